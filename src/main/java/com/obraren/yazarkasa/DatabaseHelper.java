/*
 * Stores and queries all data for a point-of-sale app in one SQLite database: users, products,
 * units, stock entries, sale prices, receipts and their item lines, expenses, register sessions
 * and company details. Every method gets its own database handle, does one job and usually closes
 * the handle, so no connection or cursor is shared between calls. Results come back as plain
 * strings: status codes, single values, or rows flattened into ';'-joined fields, sometimes with
 * several values joined by '@'. A sale is a table_fiskod receipt header, then one table_satisson
 * line per item that points at the header and at a table_satis price row.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.ContentValues;
import com.obraren.yazarkasa.destek.Context;
import com.obraren.yazarkasa.destek.Cursor;
import com.obraren.yazarkasa.destek.Log;
import com.obraren.yazarkasa.destek.SQLiteDatabase;
import com.obraren.yazarkasa.destek.SQLiteOpenHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Extends the helper base class with a fixed database name and version. Getters that use SELECT *
 * read columns by their position in the CREATE statements, so the column order there is part of
 * what every getter relies on.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Information
    public static final String DATABASE_NAME = "database_yazarkasa_1.db";

    // database version
    public static final int DATABASE_VERSION = 1;

    // Creating table query--------giriş sayfaları------------------
    public static final String TABLE_NOTE_CREATE_1 =
            "CREATE TABLE table_giris (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "User TEXT,"
                    + "Password TEXT,"
                    + "Admin INTEGER,"
                    + "LastLogin TEXT,"
                    + "Durum INTEGER)";


    // Creating table query--------ANA ÜRÜN------------------
    public static final String TABLE_NOTE_CREATE_2 =
            "CREATE TABLE table_anaurun (ID INTEGER PRIMARY KEY AUTOINCREMENT, " + "Barkod TEXT, Urun TEXT)";


    // Creating table query--------MİKTARTUR------------------
    public static final String TABLE_NOTE_CREATE_3 =
            "CREATE TABLE table_miktartur (ID INTEGER PRIMARY KEY AUTOINCREMENT, " + "MiktarTur TEXT, Durum INTEGER)";

    // Creating table query--------STOK------------------
    // StokDurum 1 ise stokta var demektir
    public static final String TABLE_NOTE_CREATE_4 =
            "CREATE TABLE table_stok (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "anaurunID INTEGER, "
                    + "Barkod TEXT,"
                    + "AlisFiyat REAL,"
                    + "AlisKDV INTEGER,"
                    + "Miktar INTEGER,"
                    + "MiktarTurID INTEGER,"
                    + "StokDurum INTEGER,"
                    + "Tarih DATETIME)";


    // Creating table query--------SATIŞ------------------
    public static final String TABLE_NOTE_CREATE_5 =
            "CREATE TABLE table_satis (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "anaurunID INTEGER, "
                    + "Barkod TEXT,"
                    + "SatisFiyat REAL,"
                    + "SatisKDV INTEGER,"
                    + "Miktar INTEGER,"
                    + "MiktarTurID INTEGER,"
                    + "SatisDurum INTEGER,"
                    + "Tarih DATETIME)";


    // Creating table query--------HIZLISATIS------------------
    public static final String TABLE_NOTE_CREATE_6 =
            "CREATE TABLE table_hizlisatis (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " anaurunID INTEGER,"
                    + " Barkod TEXT,"
                    + "SatisID INTEGER,"
                    + "Durum INTEGER)";

    // Creating table query--------SATISDANSONRAMİKTAR------------------
    public static final String TABLE_NOTE_CREATE_7 =
            "CREATE TABLE table_satisson (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "FisKod INTEGER, "
                    + "FisKodID INTEGER,"
                    + "SatisID INTEGER,"
                    + "FisTarih DATETIME,"
                    + "Miktar INTEGER,"
                    + "MiktarTurID INTEGER,"
                    + "NakitKredi INTEGER,"
                    + "KasaID INTEGER)";


    // Creating table query--------FİŞKOD------------------
    //açık kasa KasaID gösterir
    public static final String TABLE_NOTE_CREATE_8 =
            "CREATE TABLE table_fiskod (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "FisKod INTEGER, "
                    + "Tutar REAL,"
                    + "NakitKredi INTEGER,"
                    + "OlusmaTarih DATETIME, "
                    + "UserID INTEGER,"
                    + "KasaID INTEGER)";

    // Creating table query--------BİLGİ------------------ --> Güncelleme var
    public static final String TABLE_NOTE_CREATE_9 =
            "CREATE TABLE table_bilgi (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "Firma TEXT,"
                    + "Telefon TEXT,"
                    + "Adres TEXT,"
                    + "VergiNo TEXT,"
                    + "VergiDaire TEXT,"
                    + "Yetkili TEXT)";


    // Creating table query--------GİDER------------------
    public static final String TABLE_NOTE_CREATE_10 =
            "CREATE TABLE table_gider (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "GiderTutar REAL,"
                    + "Tarih DATETIME,"
                    + "Detay TEXT,"
                    + "Durum INTEGER,"
                    + "KasaID INTEGER)";


    // Creating table query--------X sayfası------------------
    public static final String TABLE_NOTE_CREATE_X =
            "CREATE TABLE table_serino (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "SeriNo TEXT,"
                    + "Tarih DATETIME)";


    // Creating table query--------KASA bilgileri------------------
    public static final String TABLE_NOTE_CREATE_KASA =
            "CREATE TABLE table_kasa (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "Kasa TEXT,"
                    + "TarihBaslangic DATETIME,"
                    + "TarihBitis DATETIME,"
                    + "Durum INTEGER)";




    public DatabaseHelper(Context context) {
        // Every DatabaseHelper, whatever the context, points at the same database file, because
        // the name and the version are both constants.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds all twelve tables on a fresh database, then runs the AnaUrunEkle statements. Those
     * statements run only after every CREATE has finished, so they can use any table. onUpgrade
     * calls this method again after it drops the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //database de tüm tablolar baştan oluşturuluyor

        //KASA KASA KASA KASA KASA
        db.execSQL(TABLE_NOTE_CREATE_KASA);
        //X
        db.execSQL(TABLE_NOTE_CREATE_X);
        //Giriş sayfaları
        db.execSQL(TABLE_NOTE_CREATE_1);
        //Ürünler
        db.execSQL(TABLE_NOTE_CREATE_2);
        //Birimler
        db.execSQL(TABLE_NOTE_CREATE_3);
        //Stoklar
        db.execSQL(TABLE_NOTE_CREATE_4);
        //Satışlar
        db.execSQL(TABLE_NOTE_CREATE_5);
        //Hızlısatışlar
        db.execSQL(TABLE_NOTE_CREATE_6);
        //Satış HAREKETLERİ
        db.execSQL(TABLE_NOTE_CREATE_7);
        //Satış HAREKETLERİ üst
        db.execSQL(TABLE_NOTE_CREATE_8);
        //Bilgi
        db.execSQL(TABLE_NOTE_CREATE_9);
        //GİDER
        db.execSQL(TABLE_NOTE_CREATE_10);


        //TÜM ÜRÜNLER EKLENİR (AnaUrunEkle)
        db.execSQL(AnaUrunEkle.sqll);
        db.execSQL(AnaUrunEkle.sqll_2);
        db.execSQL(AnaUrunEkle.sqll_22);
        db.execSQL(AnaUrunEkle.sqll_3);
        db.execSQL(AnaUrunEkle.sqll_33);
        db.execSQL(AnaUrunEkle.sqll_4);
        db.execSQL(AnaUrunEkle.sqll_44);
        db.execSQL(AnaUrunEkle.sqll_5);
        db.execSQL(AnaUrunEkle.sqll_55);
        db.execSQL(AnaUrunEkle.sqll_6);
        db.execSQL(AnaUrunEkle.sqll_66);
        db.execSQL(AnaUrunEkle.sqll_7);
        db.execSQL(AnaUrunEkle.sqll_77);
        db.execSQL(AnaUrunEkle.sqll_8);
        db.execSQL(AnaUrunEkle.sqll_88);
        db.execSQL(AnaUrunEkle.sqll_9);
        db.execSQL(AnaUrunEkle.sqll_99);

    }

    /**
     * Does not migrate any data. Every table that onCreate makes is dropped, including table_kasa
     * and table_serino, and is then rebuilt and reseeded. Users, receipts, stock and expenses are
     * all lost whenever the version changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets each drop succeed even when that table was never created in this
        // database.
        db.execSQL("DROP TABLE IF EXISTS table_kasa");
        db.execSQL("DROP TABLE IF EXISTS table_serino");
        db.execSQL("DROP TABLE IF EXISTS table_giris");
        db.execSQL("DROP TABLE IF EXISTS table_anaurun");
        db.execSQL("DROP TABLE IF EXISTS table_miktartur");
        db.execSQL("DROP TABLE IF EXISTS table_fiskod");
        db.execSQL("DROP TABLE IF EXISTS table_stok");
        db.execSQL("DROP TABLE IF EXISTS table_satis");
        db.execSQL("DROP TABLE IF EXISTS table_hizlisatis");
        db.execSQL("DROP TABLE IF EXISTS table_satisson");
        db.execSQL("DROP TABLE IF EXISTS table_bilgi");
        db.execSQL("DROP TABLE IF EXISTS table_gider");
        // Rebuilding through onCreate keeps the schema and the seed data defined in a single
        // place.
        onCreate(db);
    }


    /**
     * Has no WHERE clause, so every row in table_giris gets the same fixed password and Admin "1".
     * With several users, getNode_TABLE_1 then matches only the newest of them, because it looks
     * users up by password alone.
     */
    public void updateNote_TABLE_1() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Password", "0");
        cv.put("Admin", "1");
        db.update("table_giris", cv, null, null);

    }

    /**
     * Moves every receipt owned by user Kaynak to user Hedef and returns the number of changed
     * rows as text. For example, reassigning three receipts from user 4 to user 7 returns "3", and
     * a Kaynak with no receipts returns "0". getNode_TABLE_8_verivarmi reports whether a user owns
     * any receipt.
     */
    public String updateNote_TABLE_Kullanici_veri(String Kaynak, String Hedef) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("UserID", Hedef);

        long l = db.update("table_fiskod", cv, "UserID=?", new String[]{Kaynak});

        return String.valueOf(l);
    }


    /**
     * Copies a product's barcode onto every sale price row linked to it by anaurunID. The
     * anaurunID written is the same value that is matched, so only Barkod really changes.
     * getNode_TABLE_FiyatGetir and getNode_TABLE_StokGetir_Ara find price rows by Barkod, so after
     * updateNote_TABLE_anaurun changes a barcode these rows must follow it or they stop being
     * found.
     */
    public void updateNote_TABLE_anaurun_SatisTable(String Barkod, String IDD) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Barkod", Barkod);
        cv.put("anaurunID", IDD);

        db.update("table_satis", cv, "anaurunID=?", new String[]{IDD});

    }


    /**
     * Does the same for stock rows. getNode_TABLE_StokDurumGetir2 totals table_stok by Barkod, so
     * this keeps existing stock counted under the product's new barcode.
     */
    public void updateNote_TABLE_anaurun_StokTable(String Barkod, String IDD) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Barkod", Barkod);
        cv.put("anaurunID", IDD);

        db.update("table_stok", cv, "anaurunID=?", new String[]{IDD});

    }

    /**
     * Changes a product's barcode and name by primary key and returns the number of rows updated:
     * 1 on a match, 0 when no row has ID IDD. Linked table_satis and table_stok rows keep the old
     * barcode until updateNote_TABLE_anaurun_SatisTable and updateNote_TABLE_anaurun_StokTable are
     * called with the same IDD.
     */
    public long updateNote_TABLE_anaurun(String Barkod, String Urunad, String IDD) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Barkod", Barkod);
        cv.put("Urun", Urunad);

        return db.update("table_anaurun", cv, "ID=?", new String[]{IDD});
    }


    /**
     * Records an expense in table_gider with Durum 1 and the given register session. Returns "1"
     * when the insert gives a non-negative row id, otherwise "0".
     */
    public String addNote_TABLE_10(String OdemeTutar, String Tarih, String Detay, String KasaID) {
        // Removing ';' stops these values from splitting into extra fields when getNode_TABLE_10
        // joins expense columns back together with ';'.
        Tarih=Tarih.replace(";","");
        Detay=Detay.replace(";","");
        OdemeTutar=OdemeTutar.replace(";","");

        String SONUC = "";


        SQLiteDatabase db = this.getWritableDatabase();
        //***************************************************************************
        //*****************       GİDER ÜZERİNE İŞLEM YAPILACAK         *************
        //***************************************************************************
        // Set column values
        ContentValues cv = new ContentValues();
        // OdemeTutar must parse as a float. "12.5" works, but "12,5" makes Float.parseFloat throw
        // NumberFormatException before anything is written.
        cv.put("GiderTutar", Float.parseFloat(OdemeTutar));
        cv.put("Tarih", Tarih);
        cv.put("Detay", Detay);
        cv.put("Durum", "1");
        cv.put("KasaID", KasaID);
        // Insert row
        long result = db.insert("table_gider", null, cv);
        if (result > -1) {
            SONUC = "1";
        } else {
            SONUC = "0";
        }

        db.close();
        return SONUC.toString();

    }


    /**
     * Creates the receipt header that item lines attach to. Returns "rowId@FisKod@timestamp", for
     * example "42@yyyyMMdd-HHmmss-1@yyyy-MM-dd HH:mm:ss" filled with the current time. The three
     * parts match the FisKodID, FisKod and FisTarih parameters of
     * addNote_TABLE_Satis_UrunEkle_tek. getNode_TABLE_Satislari_Getir_Detay later finds the lines
     * by that same FisKodID and FisKod pair. A failed insert returns an empty string.
     */
    public String addNote_TABLE_OnceFisOlustur(String NakitKredi, String Tutar, String UserID, String KasaID) {
        NakitKredi=NakitKredi.replace(";","");
        Tutar=Tutar.replace(";","");
        String SONUC = "";
        String FisKOD = "";
        // The date part and the time part each use their own new Date(), formatted in the default
        // locale.
        String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String currentTime = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());

        //RAND ÜRETİLİYOR
        Random rnd = new Random();
        // nextInt(3) gives 0, 1 or 2. Two receipts made in the same second therefore share a
        // FisKod one time in three, so FisKod is not a key by itself. Receipt lookups pair it with
        // the header's row id, stored in the lines as FisKodID.
        String rndd = String.valueOf(rnd.nextInt(3));
        FisKOD = currentDate + "-" + currentTime + "-" + rndd;

        // This second timestamp is the sortable "yyyy-MM-dd HH:mm:ss" text stored in OlusmaTarih.
        // The date-range queries compare it as text against bounds ending in " 00:00:00" and "
        // 23:59:59".
        String currentDateVT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String currentTimeVT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        String z = currentDateVT + " " + currentTimeVT;

        SQLiteDatabase db = this.getWritableDatabase();

        //***************************************************************************
        //*****************      FİŞKOD VERİTABANINA EKLENK             *************
        //***************************************************************************
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("FisKod", FisKOD.toString());
        // Tutar must parse as a float, or NumberFormatException is thrown before the insert.
        // NakitKredi is stored as given; getNode_TABLE_GelirToplam counts 1 as cash and 0 as
        // credit.
        cv.put("Tutar", Float.parseFloat(Tutar));
        cv.put("NakitKredi", NakitKredi);
        cv.put("OlusmaTarih", z);
        cv.put("UserID", UserID);
        cv.put("KasaID", KasaID);
        // Insert row
        long result = db.insert("table_fiskod", null, cv);

        if (result > -1) {
            SONUC = String.valueOf(result) + "@" + FisKOD.toString() + "@" + z;
        } else {
            SONUC = "";
        }

        db.close();

        return SONUC.toString();
    }


    /**
     * Adds one item line to a receipt. FisKod, FisKodID and FisTarih come from the result of
     * addNote_TABLE_OnceFisOlustur, SatisID points at the table_satis price row, and Miktar with
     * MiktarTurID give the quantity and unit. The insert result is returned as text without a
     * check. These lines feed the sold-quantity totals, the stock checks and the VAT report.
     */
    public String addNote_TABLE_Satis_UrunEkle_tek(String FisKod, String FisKodID, String FisTarih, String SatisID,
                                                   String Miktar, String MiktarTurID, String NakitKredi, String KasaID) {
        FisKod=FisKod.replace(";","");
        FisKodID=FisKodID.replace(";","");
        FisTarih=FisTarih.replace(";","");
        SatisID=SatisID.replace(";","");
        Miktar=Miktar.replace(";","");
        MiktarTurID=MiktarTurID.replace(";","");
        NakitKredi=NakitKredi.replace(";","");

        String sSONUC = "";

        SQLiteDatabase db = this.getWritableDatabase();

        //***************************************************************************
        //*****************      SATIŞ HAREKETİ VERİTABANINA EKLENİR    *************
        //***************************************************************************
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("FisKod", FisKod);
        cv.put("FisKodID", FisKodID);
        cv.put("FisTarih", FisTarih);
        cv.put("SatisID", SatisID);
        cv.put("Miktar", Miktar);
        cv.put("MiktarTurID", MiktarTurID);
        cv.put("NakitKredi", NakitKredi);
        cv.put("KasaID", KasaID);

        // Insert row
        long result = db.insert("table_satisson", null, cv);

        sSONUC = String.valueOf(result);
        db.close();

        return sSONUC;

    }


    /**
     * Adds a barcode to the quick-sale list with Durum 1 and returns the new row id as text.
     * UrunAd has ';' removed but is not stored, and anaurunID and SatisID stay empty.
     * getNode_TABLE_Hizlimenu gets the name by joining table_anaurun on Barkod, so a barcode with
     * no product row never shows up in that list.
     */
    public String addNote_TABLE_HizliMenu(String Barkod, String UrunAd) {
        Barkod=Barkod.replace(";","");
        UrunAd=UrunAd.replace(";","");

        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Barkod", Barkod);
        cv.put("Durum", 1);

        // Insert row
        long result = db.insert("table_hizlisatis", null, cv);
        if (result > -1) {
            // Başarıyla eklendi
            Log.i("DatabaseHelper", "İçerik başarıyla kaydedildi");
        } else {
            Log.i("DatabaseHelper", "İçerik kaydedilemedi");
        }
        db.close();
        return String.valueOf(result);
    }


    /**
     * Inserts a table_serino row with an empty SeriNo and the given date, and returns its id.
     * updateNote_TABLE_X fills SeriNo later, and getNode_TABLE_X reads the row back.
     */
    public String addNote_TABLE_X_baslangic(String tarih) {
        tarih=tarih.replace(";","");
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("SeriNo", "");
        cv.put("Tarih", tarih);
        // Insert row
        long result = db.insert("table_serino", null, cv);
        db.close();
        return String.valueOf(result);
    }

    /**
     * Adds one administrator named "Standart Kullanıcı" with a fixed password; Durum and LastLogin
     * stay unset. getNode_TABLE_1_verivarmi shows whether table_giris already has any row. Calling
     * this method twice creates two identical users.
     */
    public void addNote_TABLE_1() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Admin", "1");
        cv.put("User", "Standart Kullanıcı");
        cv.put("Password", "123");
        // Insert row
        long result = db.insert("table_giris", null, cv);
        if (result > -1) {
            // Başarıyla eklendi
            Log.i("DatabaseHelper", "Kaydedildi");
        } else {
            Log.i("DatabaseHelper", "Hata Oluştu");
        }
        db.close();
    }

    /**
     * Adds a product and returns its new row id as text. A negative id is treated as failure and
     * is only logged. Duplicate barcodes are accepted, and getNode_TABLE_2 then resolves such a
     * barcode to the newest of those products.
     */
    public String addNote_TABLE_2(String Barkod, String UrunAd) {
        Barkod=Barkod.replace(";","");
        UrunAd=UrunAd.replace(";","");
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Barkod", Barkod);
        cv.put("Urun", UrunAd);

        // Insert row
        long result = db.insert("table_anaurun", null, cv);
        if (result > -1) {
            // Başarıyla eklendi
            Log.i("DatabaseHelper", "Not başarıyla kaydedildi");
        } else {
            Log.i("DatabaseHelper", "Not kaydedilemedi");
        }
        db.close();
        return String.valueOf(result);


    }

    /**
     * Adds a unit with the given Durum and returns a Turkish status message, not "1"/"0".
     * getNode_TABLE_3 lists only units with Durum 1, while getNode_MiktarTurAdiCek and
     * getNode_MiktarTurIDCek ignore Durum.
     */
    public String addNote_TABLE_3(String MiktarTur, Integer Durum) {
        MiktarTur=MiktarTur.replace(";","");
        String son = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("MiktarTur", MiktarTur);
        cv.put("Durum", Durum);
        // Insert row
        long result = db.insert("table_miktartur", null, cv);

        if (result > -1) {
            son = "BAŞARIYLA KAYDEDİLDİ";
        } else {
            son = "HATA OLUŞTU";
        }

        db.close();
        return son;
    }

    /**
     * Runs the given SQL text unchanged on the writable database, with no parameters and no
     * result. Any removal of ';' is left to the caller.
     */
    public void addNote_TABLE_BUTUNURUNLERIEKLE(String sql) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql);
        db.close();

    }

    /**
     * Opens a register session named "KASA " plus the date, with TarihBaslangic set to "Tarih
     * Zaman" and an empty TarihBitis. If either argument is empty, nothing is written and "0" is
     * returned. Closing also sets Durum to 1, so TarihBitis is the only field that differs between
     * an open session and a closed one.
     */
    public String addNote_TABLE_KASA_ac(String Tarih, String Zaman) {
        String son = "0";
        if (!Tarih.equals("") && !Zaman.equals("")) {
            String KasaADI = "KASA " + Tarih;

            SQLiteDatabase db = this.getWritableDatabase();
            // Set column values
            ContentValues cv = new ContentValues();
            cv.put("Kasa", KasaADI);
            cv.put("TarihBaslangic", Tarih + " " + Zaman);
            cv.put("TarihBitis", "");
            cv.put("Durum", "1");
            // Insert row
            long result = db.insert("table_kasa", null, cv);

            if (result > -1) {
                son = "1";
            } else {
                son = "0";
            }

            db.close();
        }
        return son;
    }


    /**
     * Closes session IDD by writing "Tarih Zaman" into TarihBitis; Durum stays 1. The update count
     * is only compared with -1, so an IDD that matches no row still returns "1". An empty date or
     * time returns "0" without touching the database.
     */
    public String addNote_TABLE_KASA_kapa(String Tarih, String Zaman, String IDD) {
        String son = "0";
        if (!Tarih.equals("") && !Zaman.equals("")) {
            String TarihSon = Tarih + " " + Zaman;
            SQLiteDatabase db = this.getWritableDatabase();
            // Set column values
            ContentValues cv = new ContentValues();
            cv.put("TarihBitis", TarihSon);
            cv.put("Durum", 1);
            long result = db.update("table_kasa", cv, "ID=?", new String[]{IDD});

            if (result > -1) {
                son = "1";
            } else {
                son = "0";
            }

            db.close();
        }
        return son;
    }


    /// table_giris kullanımı için metotlar----------YENİ EKLENECEK KULLANICIII
    public String addNote_TABLE_Kullanicilar(String AD, String SIFRE, String YONETICI) {
        // Creates an active user (Durum "1") with the given name, password and admin flag, and
        // returns "1" or "0". Nothing here checks for duplicates. getNode_SifreVarMi reports
        // whether a password is already in use, which matters because getNode_TABLE_1 finds users
        // by password alone.
        AD=AD.replace(";","");
        SIFRE=SIFRE.replace(";","");
        YONETICI=YONETICI.replace(";","");

        String son = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("User", AD);
        cv.put("Password", SIFRE);
        cv.put("Admin", YONETICI);
        cv.put("Durum", "1");
        // Insert row
        long result = db.insert("table_giris", null, cv);

        if (result > -1) {
            son = "1";
        } else {
            son = "0";
        }

        db.close();
        return son;
    }

    /// table_giris kullanımı için metotlar----------KULLANICIII DURUMUNUİŞLEMİİ
    public String updateNote_TABLE_Kullanicilar_DURUM(String IDD, String DURUM) {
        // Flips a user's active flag. DURUM is the current state, so "1" writes "0", and anything
        // else, including "0" or an empty string, writes "1". Returns "1" unless the update result
        // is negative.
        IDD=IDD.replace(";","");
        DURUM=DURUM.replace(";","");

        String SonDURUM = "0";
        if (DURUM.equals("1")) {
            SonDURUM = "0";
        } else {
            SonDURUM = "1";
        }

        String son = "";

        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Durum", SonDURUM);
        long result = db.update("table_giris", cv, "ID=?", new String[]{IDD});
        if (result > -1) {
            son = "1";
        } else {
            son = "0";
        }
        db.close();

        return son;
    }


    /**
     * Sets SeriNo on every table_serino row, since there is no WHERE clause. Both ';' and '@' are
     * removed because those are the two separators this class uses in its joined results.
     */
    public String updateNote_TABLE_X(String SeriNo) {
        SeriNo=SeriNo.replace(";","");
        SeriNo=SeriNo.replace("@","");
        String son = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("SeriNo", SeriNo);
        long result = db.update("table_serino", cv, null, null);
        if (result > -1) {
            son = "1";
        } else {
            son = "0";
        }
        db.close();

        return son;
    }


    ///table_bilgi kullanımı için metotlar----------YENİ BİLGİ EKLEME---------
    public String addNote_TABLE_FirmaBilgi(String Field1, String Field2, String Field3, String Field4, String Field5, String Field6) {
        // Inserts a company details row and returns "1" or "0". getNode_TABLE_bilgicek keeps only
        // the last row it reads, and updateNote_TABLE_FirmaBilgi overwrites every row in the same
        // way. Inserting a second row therefore gives no second, separate record.
        String son = "";
        Field1=Field1.replace(";","");
        Field2=Field2.replace(";","");
        Field3=Field3.replace(";","");
        Field4=Field4.replace(";","");
        Field5=Field5.replace(";","");
        Field6=Field6.replace(";","");
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Firma", Field1);
        cv.put("Telefon", Field2);
        cv.put("Adres", Field3);
        cv.put("VergiNo", Field4);
        cv.put("VergiDaire", Field5);
        cv.put("Yetkili", Field6);
        // Insert row
        long result = db.insert("table_bilgi", null, cv);

        if (result > -1) {
            son = "1";
        } else {
            son = "0";
        }

        db.close();
        return son;
    }

    ///table_bilgi kullanımı için metotlar----------GÜNCELLEME---------
    public String updateNote_TABLE_FirmaBilgi(String Field1, String Field2, String Field3, String Field4, String Field5, String Field6) {
        // Overwrites Firma, Telefon, Adres, VergiNo, VergiDaire and Yetkili on every table_bilgi
        // row, as no WHERE clause is given. On an empty table nothing changes and the result is
        // still "1".
        Field1=Field1.replace(";","");
        Field2=Field2.replace(";","");
        Field3=Field3.replace(";","");
        Field4=Field4.replace(";","");
        Field5=Field5.replace(";","");
        Field6=Field6.replace(";","");
        String son = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("Firma", Field1);
        cv.put("Telefon", Field2);
        cv.put("Adres", Field3);
        cv.put("VergiNo", Field4);
        cv.put("VergiDaire", Field5);
        cv.put("Yetkili", Field6);
        long result = db.update("table_bilgi", cv, null, null);
        if (result > -1) {
            son = "1";
        } else {
            son = "0";
        }
        db.close();

        return son;
    }


    /// table_giris kullanımı için metotlar----------KULLANICIII KAYIT GÜNCELLEME
    public String updateNote_TABLE_Kullanicilar(String IDD, String AD, String SIFRE, String YONETICI, String DURUM) {
        // Rewrites the name, password, admin flag and Durum of user IDD; LastLogin is not touched.
        // Durum is written exactly as passed, not toggled as in
        // updateNote_TABLE_Kullanicilar_DURUM. Returns "1" unless the update result is negative.
        String son = "";

        SQLiteDatabase db = this.getWritableDatabase();
        // Set column values
        ContentValues cv = new ContentValues();
        cv.put("User", AD);
        cv.put("Password", SIFRE);
        cv.put("Admin", YONETICI);
        cv.put("Durum", DURUM);
        long result = db.update("table_giris", cv, "ID=?", new String[]{IDD});

        if (result > -1) {
            son = "1";
        } else {
            son = "0";
        }

        db.close();

        return son;
    }


    /**
     * Records a stock entry with purchase price, VAT rate, quantity and unit, marked StokDurum 1
     * so that getNode_TABLE_StokDurumGetir2 counts it. anaurunID, Miktar, MiktarTurID and KDV must
     * be whole numbers and AlisFiyat a float, or parsing throws NumberFormatException. UrunAd has
     * ';' removed but is not stored. Returns a Turkish message, not "1"/"0".
     */
    public String addNote_TABLE_4(String Barkod, String UrunAd, String anaurunID, String AlisFiyat, String KDV,
                                  String Miktar, String MiktarTurID, String Tarih, String Zaman) {
        Barkod=Barkod.replace(";","");
        UrunAd=UrunAd.replace(";","");
        anaurunID=anaurunID.replace(";","");
        AlisFiyat=AlisFiyat.replace(";","");
        KDV=KDV.replace(";","");
        Miktar=Miktar.replace(";","");
        MiktarTurID=MiktarTurID.replace(";","");
        Tarih=Tarih.replace(";","");
        Zaman=Zaman.replace(";","");

        String son = "";

        SQLiteDatabase db = this.getWritableDatabase();
        // Parsing and then reformatting with the same "yyyy-MM-dd HH:mm" pattern normalises the
        // stored text, so that text comparison sorts it correctly. For example, a time of "9:5"
        // comes back as "09:05". A value that cannot be parsed is rethrown unchecked as a
        // RuntimeException.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date s = null;
        try {
            s = formatter.parse(Tarih + " " + Zaman);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        String pubdate = formatter.format(s);

        ContentValues cv = new ContentValues();
        cv.put("Barkod", Barkod.toString());
        cv.put("anaurunID", Integer.parseInt(anaurunID));
        cv.put("Miktar", Integer.parseInt(Miktar));
        cv.put("MiktarTurID", Integer.parseInt(MiktarTurID));
        cv.put("AlisFiyat", Float.parseFloat(AlisFiyat));
        cv.put("AlisKDV", Integer.parseInt(KDV));
        cv.put("StokDurum", 1);
        cv.put("Tarih", pubdate);


        long insertedRowId = db.insert("table_stok", null, cv);
        if (insertedRowId >= 0) {
            son = "BAŞARIYLA EKLENDİ !";
        } else {
            son = "HATA OLUŞTU";
        }

        return son.toString();
    }

    /**
     * Defines a sale price for a product: SatisFiyat, VAT rate and unit, with SatisDurum 1 and the
     * normalised time. Miktar stays empty, because sold quantities live in table_satisson.
     * getNode_TABLE_FiyatGetir and getNode_TABLE_SatGetir_Fiseekle both take the newest such row
     * for a barcode. Adding a row is how a price change takes effect, while older rows stay in
     * place for past receipt lines.
     */
    public String addNote_TABLE_5(String Barkod, String UrunAd, String anaurunID, String SatisFiyat, String KDV,
                                  String Tarih, String Zaman, String MiktarTurID) {
        Barkod=Barkod.replace(";","");
        UrunAd=UrunAd.replace(";","");
        anaurunID=anaurunID.replace(";","");
        SatisFiyat=SatisFiyat.replace(";","");
        KDV=KDV.replace(";","");
        Tarih=Tarih.replace(";","");
        Zaman=Zaman.replace(";","");
        MiktarTurID=MiktarTurID.replace(";","");
        String son = "";

        SQLiteDatabase db = this.getWritableDatabase();
        // Uses the same parse-and-reformat step as the stock entry, so sale and stock times share
        // the "yyyy-MM-dd HH:mm" shape.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date s = null;
        try {
            s = formatter.parse(Tarih + " " + Zaman);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        String pubdate = formatter.format(s);

        ContentValues cv = new ContentValues();
        cv.put("Barkod", Barkod.toString());
        cv.put("anaurunID", Integer.parseInt(anaurunID));
        cv.put("SatisFiyat", Float.parseFloat(SatisFiyat));
        cv.put("SatisKDV", Integer.parseInt(KDV));
        cv.put("MiktarTurID", Integer.parseInt(MiktarTurID));
        cv.put("SatisDurum", 1);
        cv.put("Tarih", pubdate);

        long insertedRowId = db.insert("table_satis", null, cv);
        if (insertedRowId >= 0) {
            son = "BAŞARIYLA EKLENDİ !";
        } else {
            son = "HATA OLUŞTU";
        }

        return son.toString();
    }

    /**
     * Deletes the row with the given ID from the named table, the same operation as
     * deleteNote_TABLE. tabl must be one of the tables created in onCreate, all of which use ID as
     * their key.
     */
    public void deleteNote_TABLE_6(String tabl, String IDD) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tabl, "ID=?", new String[]{IDD});
        db.close();
    }


    /**
     * Deletes a receipt header by ID. Its table_satisson lines keep their FisKodID and still count
     * in the quantity and VAT sums, which never join table_fiskod. The delete count is compared
     * with 0, so "1" comes back even when no row matched.
     */
    public String deleteNote_TABLE_Satis_Rapor(String IDD) {
        String son = "";
        SQLiteDatabase db = this.getWritableDatabase();
        long sn = db.delete("table_fiskod", "ID=?", new String[]{IDD});
        db.close();
        if (sn >= 0) {
            son = "1";
        } else {
            son = "0";
        }

        return son.toString();
    }


    /**
     * Deletes a sale price row by ID. Receipt lines that point at it through SatisID then drop out
     * of every query that inner-joins table_satis, such as the quantity and VAT reports and the
     * receipt details.
     */
    public String deleteNote_TABLE_Satis_Urun_Rapor(String IDD) {
        String son = "";
        SQLiteDatabase db = this.getWritableDatabase();
        long sn = db.delete("table_satis", "ID=?", new String[]{IDD});
        db.close();
        if (sn >= 0) {
            son = "1";
        } else {
            son = "0";
        }

        return son.toString();
    }

    /**
     * Deletes one expense by ID, which removes it from getNode_TABLE_10 and from the expense sum
     * in getNode_TABLE_KasaToplam. Returns "1" whenever the delete count is not negative.
     */
    public String deleteNote_TABLE_10(String IDD) {
        String son = "";
        SQLiteDatabase db = this.getWritableDatabase();
        long sn = db.delete("table_gider", "ID=?", new String[]{IDD});
        db.close();
        if (sn >= 0) {
            son = "1";
        } else {
            son = "0";
        }

        return son.toString();
    }


    public void deleteNote_TABLE(String tabl, String IDD) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tabl, "ID=?", new String[]{IDD});
        db.close();
    }

    /**
     * Empties the named table, because both the WHERE clause and its arguments are null. With
     * AUTOINCREMENT, SQLite keeps later ids from reusing the removed ones.
     */
    public void deleteNote_TABLE_ALL(String tabl) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tabl, null, null);
        db.close();
    }

    /**
     * Deletes a user by ID without touching their receipts, which keep the old UserID.
     * updateNote_TABLE_Kullanici_veri can move those receipts to another user first.
     */
    public void deleteNote_TABLE_Kullanici(String IDD) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("table_giris", "ID=?", new String[]{IDD});
        db.close();
    }

    /**
     * Finds a user by password alone. It takes the newest row (highest ID) whose Password equals
     * GelenVeri and returns every column followed by ';', as
     * ID;User;Password;Admin;LastLogin;Durum;. An empty string means no match. Durum is returned
     * but not used as a filter.
     */
    public String getNode_TABLE_1(String GelenVeri) {
        String AllData = "";
        String selection = "Password = ?";
        String[] selectionArgs = {GelenVeri};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_giris WHERE " + selection + " ORDER BY ID DESC LIMIT 1", selectionArgs);
        if (c.moveToFirst()) {
            do {
                // The column count comes from the cursor, so a column added to table_giris would
                // show up here automatically, at the end.
                for (int i = 0; i < c.getColumnCount(); i++) //Tüm sütun sayısınca döngü
                {
                    AllData = AllData + c.getString(i) + ";";
                }
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData.toString();
    }


    /**
     * Returns "1" when table_giris has at least one row and "0" when it is empty. The loop only
     * visits rows to set the flag.
     */
    public String getNode_TABLE_1_verivarmi() {

        String AllData = "0";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_giris", null);
        if (c.moveToFirst()) {
            do {
                AllData = "1";
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData.toString();
    }


    /**
     * Returns "1" when user UserID owns at least one receipt in table_fiskod, and "0" otherwise.
     */
    public String getNode_TABLE_8_verivarmi(String UserID) {

        String AllData = "0";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_fiskod WHERE UserID=?", new String[]{UserID});
        if (c.moveToFirst()) {
            do {
                AllData = "1";
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData.toString();
    }


    /**
     * Lists up to 365 register sessions, newest start first, each as
     * ID;Kasa;TarihBaslangic;TarihBitis;Durum; with a trailing ';'.
     */
    public String[] getNode_TABLE_KASA_Gunu_Getir() {
        String[] AllData = null;
        int say = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_kasa ORDER BY TarihBaslangic DESC LIMIT 365", null);
        // The array is sized from the cursor's row count before reading, so say never goes past
        // its end, and an empty table gives a zero-length array instead of null.
        AllData = new String[c.getCount()];
        if (c.moveToFirst()) {
            do {
                AllData[say] =
                        c.getInt(0) + ";" +
                                c.getString(1) + ";" +
                                c.getString(2) + ";" +
                                c.getString(3) + ";" +
                                c.getInt(4) + ";";
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }

    /**
     * Builds the quick-sale list in insertion order, each entry as ID;Urun;Barkod with the
     * quick-sale row's ID. The inner join on Barkod drops entries whose barcode has no product,
     * and repeats an entry once for each product that shares its barcode.
     */
    public String[] getNode_TABLE_Hizlimenu() {
        String[] AllData;
        int say = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT table_hizlisatis.ID AS IDD, table_anaurun.Urun AS Urun, table_anaurun.Barkod AS Barkod FROM table_hizlisatis INNER JOIN table_anaurun ON table_anaurun.Barkod=table_hizlisatis.Barkod ORDER BY table_hizlisatis.ID ASC", null);
        AllData = new String[c.getCount()];
        if (c.moveToFirst()) {
            do {
                AllData[say] = String.valueOf(c.getInt(0)) + ";" +
                        c.getString(1) + ";" +
                        c.getString(2);
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }


    /**
     * Resolves a barcode to the newest product row that uses it and returns Barkod;Urun;ID with no
     * trailing ';', or an empty string when nothing matches. getNode_TABLE_Satislari_Getir_Detay
     * splits this result and uses element 1, the product name.
     */
    public String getNode_TABLE_2(String GelenVeri) {
        String AllData = "";
        String selection = "Barkod = ?";
        String[] selectionArgs = {GelenVeri};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_anaurun WHERE " + selection + " ORDER BY ID DESC LIMIT 1", selectionArgs);

        if (c.moveToFirst()) {
            do {
                AllData = AllData + c.getString(1) + ";" + c.getString(2) + ";" + c.getInt(0);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData.toString();
    }

    /**
     * Finds the newest sale price row for xBarkod whose Tarih is earlier than the current time,
     * joined with its unit and product. It comes back as one entry of seven ';'-separated fields
     * starting Barkod;Urun;SatisFiyat;KDV;ID;MiktarTurID. xUrunAd is not used. A miss gives an
     * array holding a single empty string, not a zero-length array.
     */
    public String[] getNode_TABLE_SatGetir_Fiseekle(String xUrunAd, String xBarkod) {

        // The current time is built as "yyyy-MM-dd HH:mm:ss" and compared as text with the stored
        // "yyyy-MM-dd HH:mm". A row saved in the current minute still counts as earlier, because
        // its shorter text is a prefix of the current time.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT table_satis.Barkod AS Barkod, table_anaurun.Urun AS Urun, table_satis.SatisFiyat AS SatisFiyat, table_satis.SatisKDV AS KDV, table_satis.ID AS IDD, table_satis.MiktarTurID AS MiktarTurID, table_miktartur.MiktarTur AS MiktarTur  FROM table_satis INNER JOIN table_miktartur ON table_miktartur.ID=table_satis.MiktarTurID INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod WHERE table_satis.Barkod=? AND table_satis.Tarih<? ORDER BY table_satis.Tarih DESC LIMIT 1", new String[]{xBarkod, currentDate + " " + currentTime});
       String[] AllData = null;
        if (c.getCount() != 0) {

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] = c.getString(0) + ";" +
                            c.getString(1) + ";" +
                            c.getFloat(2) + ";" +
                            c.getInt(3) + ";" +
                            c.getInt(4) + ";" +
                            c.getInt(5) + ";" +
                            c.getInt(6);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else {
            AllData = new String[1];
            AllData[0] = "";
        }

        return AllData;
    }

    /**
     * Pages through stock entries joined with product names, newest Tarih first, 50 at a time.
     * KayitSayisi marks the end of the wanted page: 50 gives rows 1 to 50 (OFFSET 0) and 100 gives
     * rows 51 to 100 (OFFSET 50). Each entry is
     * ID;anaurunID;Barkod;AlisFiyat;AlisKDV;Miktar;MiktarTurID;StokDurum;Tarih;Urun.
     */
    public String[] getNode_TABLE_Stoklari_Getir(String Tarih1, String Tarih2, int KayitSayisi) {
        String[] AllData = null;

        // The date filter applies only when both dates are given. It keeps rows strictly between
        // Tarih1 00:00:00 and Tarih2 23:59:59; if either date is empty, the unfiltered branch runs
        // instead.
        if (!Tarih1.equals("") && !Tarih2.equals("")) {

            SQLiteDatabase db = this.getReadableDatabase();

            // This join is on anaurunID, so a stock row whose product no longer exists disappears
            // from the list, even if a product with the same barcode does exist.
            Cursor c = db.rawQuery(
                    "SELECT table_stok.ID AS ID," +
                            "table_stok.anaurunID AS anaurunID," +
                            "table_stok.Barkod AS Barkod," +
                            "table_stok.AlisFiyat AS AlisFiyat," +
                            "table_stok.AlisKDV AS AlisKDV," +
                            "table_stok.Miktar AS Miktar," +
                            "table_stok.MiktarTurID AS MiktarTurID," +
                            "table_stok.StokDurum AS StokDurum," +
                            "table_stok.Tarih AS Tarih," +
                            "table_anaurun.Urun AS Urun"
                            + " "
                            + "FROM table_stok"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.ID=table_stok.anaurunID" + " "
                            + "WHERE"
                            + " "
                            + "table_stok.Tarih>?"
                            + " "
                            + "AND  "
                            + "table_stok.Tarih<?"
                            + " "
                            + "ORDER BY"
                            + " "
                            + "table_stok.Tarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), new String[]{Tarih1 + " 00:00:00", Tarih2 + " 23:59:59"});

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] = c.getInt(0) + ";" +
                            c.getInt(1) + ";" +
                            c.getString(2) + ";" +
                            c.getFloat(3) + ";" +
                            c.getInt(4) + ";" +
                            c.getInt(5) + ";" +
                            c.getInt(6) + ";" +
                            c.getInt(7) + ";" +
                            c.getString(8) + ";" +
                            c.getString(9);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else {

            SQLiteDatabase db = this.getReadableDatabase();

            Cursor c = db.rawQuery(
                    "SELECT" + " " +
                            " table_stok.ID AS ID," +
                            "table_stok.anaurunID AS anaurunID," +
                            "table_stok.Barkod AS Barkod," +
                            "table_stok.AlisFiyat AS AlisFiyat," +
                            "table_stok.AlisKDV AS AlisKDV," +
                            "table_stok.Miktar AS Miktar," +
                            "table_stok.MiktarTurID AS MiktarTurID," +
                            "table_stok.StokDurum AS StokDurum," +
                            "table_stok.Tarih AS Tarih," +
                            "table_anaurun.Urun AS Urun"
                            + " "
                            + "FROM table_stok"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.ID=table_stok.anaurunID" + " "
                            + "ORDER BY table_stok.Tarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), null);

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] = c.getInt(0) + ";" +
                            c.getInt(1) + ";" +
                            c.getString(2) + ";" +
                            c.getFloat(3) + ";" +
                            c.getInt(4) + ";" +
                            c.getInt(5) + ";" +
                            c.getInt(6) + ";" +
                            c.getInt(7) + ";" +
                            c.getString(8) + ";" +
                            c.getString(9);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }

        return AllData;
    }


    /**
     * Uses the same paging and optional date filter as getNode_TABLE_Stoklari_Getir, but over sale
     * price rows, newest Tarih first. Each entry is
     * ID;anaurunID;Barkod;SatisFiyat;SatisKDV;MiktarTurID;SatisDurum;Tarih;Urun.
     */
    public String[] getNode_TABLE_Satis_Urunleri_Getir(String Tarih1, String Tarih2, int KayitSayisi) {
        String[] AllData = null;

        if (!Tarih1.equals("") && !Tarih2.equals("")) {

            SQLiteDatabase db = this.getReadableDatabase();

            Cursor c = db.rawQuery(
                    "SELECT" + " " +
                            "table_satis.ID AS ID," +
                            "table_satis.anaurunID AS anaurunID," +
                            "table_satis.Barkod AS Barkod," +
                            "table_satis.SatisFiyat AS SatisFiyat," +
                            "table_satis.SatisKDV AS SatisKDV," +
                            "table_satis.MiktarTurID AS MiktarTurID," +
                            "table_satis.SatisDurum AS SatisDurum," +
                            "table_satis.Tarih AS Tarih," +
                            "table_anaurun.Urun AS Urun"
                            + " "
                            + "FROM table_satis"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.ID=table_satis.anaurunID" + " "
                            + "WHERE"
                            + " "
                            + "table_satis.Tarih>?"
                            + " "
                            + "AND  "
                            + "table_satis.Tarih<?"
                            + " "
                            + "ORDER BY"
                            + " "
                            + "table_satis.Tarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), new String[]{Tarih1 + " 00:00:00", Tarih2 + " 23:59:59"});

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] = c.getInt(0) + ";" +
                            c.getInt(1) + ";" +
                            c.getString(2) + ";" +
                            c.getFloat(3) + ";" +
                            c.getInt(4) + ";" +
                            c.getInt(5) + ";" +
                            c.getInt(6) + ";" +
                            c.getString(7) + ";" +
                            c.getString(8);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else {

            SQLiteDatabase db = this.getReadableDatabase();

            Cursor c = db.rawQuery(
                    "SELECT" + " " +
                            "table_satis.ID AS ID," +
                            "table_satis.anaurunID AS anaurunID," +
                            "table_satis.Barkod AS Barkod," +
                            "table_satis.SatisFiyat AS SatisFiyat," +
                            "table_satis.SatisKDV AS SatisKDV," +
                            "table_satis.MiktarTurID AS MiktarTurID," +
                            "table_satis.SatisDurum AS SatisDurum," +
                            "table_satis.Tarih AS Tarih," +
                            "table_anaurun.Urun AS Urun"
                            + " "
                            + "FROM table_satis"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.ID=table_satis.anaurunID" + " "
                            + "ORDER BY table_satis.Tarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), null);

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] = c.getInt(0) + ";" +
                            c.getInt(1) + ";" +
                            c.getString(2) + ";" +
                            c.getFloat(3) + ";" +
                            c.getInt(4) + ";" +
                            c.getInt(5) + ";" +
                            c.getInt(6) + ";" +
                            c.getString(7) + ";" +
                            c.getString(8);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }

        return AllData;
    }


    /**
     * Pages receipt headers, newest OlusmaTarih first, as
     * ID;FisKod;Tutar;NakitKredi;OlusmaTarih;UserID; without KasaID. KasaID "0" with both dates
     * empty lists everything. KasaID "0" in any other case filters by date range. Any other KasaID
     * filters by that session only and ignores the dates. If no branch matches, the result stays
     * null.
     */
    public String[] getNode_TABLE_Satislari_Getir(String Tarih1, String Tarih2, int KayitSayisi, String KasaID) {
        String[] AllData = null;
        if (KasaID.equals("0") && Tarih1.equals("") && Tarih2.equals("")) {
            SQLiteDatabase db = this.getReadableDatabase();
            // Here the offset is a bound parameter, while the other branches append it to the SQL
            // text. Both give OFFSET KayitSayisi - 50.
            Cursor c =
                    db.rawQuery("SELECT * FROM table_fiskod"
                            + " "
                            + "ORDER BY table_fiskod.OlusmaTarih DESC LIMIT 50 OFFSET ?", new String[]{String.valueOf(KayitSayisi - 50)});

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] =
                            c.getInt(0) + ";" +
                                    c.getString(1) + ";" +
                                    c.getFloat(2) + ";" +
                                    c.getString(3) + ";" +
                                    c.getString(4) + ";" +
                                    c.getInt(5) + ";";
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else if (KasaID.equals("0")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT * FROM table_fiskod"
                            + " "
                            + "WHERE"
                            + " "
                            + "table_fiskod.OlusmaTarih>?"
                            + " "
                            + "AND "
                            + " "
                            + "table_fiskod.OlusmaTarih<?"
                            + " "
                            + "ORDER BY table_fiskod.OlusmaTarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), new String[]{Tarih1 + " 00:00:00", Tarih2 + " 23:59:59"});

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] =
                            c.getInt(0) + ";" +
                                    c.getString(1) + ";" +
                                    c.getFloat(2) + ";" +
                                    c.getString(3) + ";" +
                                    c.getString(4) + ";" +
                                    c.getInt(5) + ";";
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else if (!KasaID.equals("0")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT * FROM table_fiskod"
                            + " "
                            + "WHERE"
                            + " "
                            + "table_fiskod.KasaID=?"
                            + " "
                            + "ORDER BY table_fiskod.OlusmaTarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), new String[]{KasaID});

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] =
                            c.getInt(0) + ";" +
                                    c.getString(1) + ";" +
                                    c.getFloat(2) + ";" +
                                    c.getString(3) + ";" +
                                    c.getString(4) + ";" +
                                    c.getInt(5) + ";";
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }
        return AllData;
    }


    /**
     * Totals sold quantity per sale price row and unit from receipt lines, as
     * sum;Barkod;MiktarTur;. For example, lines of 2 and 3 pieces against the same SatisID and
     * unit give one entry starting "5;". The dates are optional as in the other reports and filter
     * on the line's FisTarih. Lines whose price row or unit no longer exists are dropped by the
     * inner joins.
     */
    public String[] getNode_TABLE_Satislari_Getir_Miktar(String Tarih1, String Tarih2, int KayitSayisi) {
        String[] AllData = null;

        if (!Tarih1.equals("") && !Tarih2.equals("")) {

            SQLiteDatabase db = this.getReadableDatabase();

            Cursor c = db.rawQuery("SELECT SUM(table_satisson.Miktar) AS Miktar,"
                    + " "
                    + "table_satis.Barkod, table_miktartur.MiktarTur"
                    + " "
                    + "FROM table_satisson"
                    + " "
                    + "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID"
                    + " "
                    + "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID"
                    + " "
                    + "WHERE"
                    + " "
                    + "table_satisson.FisTarih>?"
                    + " "
                    + "AND  "
                    + "table_satisson.FisTarih<?"
                    + " "
                    + "GROUP BY table_satisson.SatisID, table_satisson.MiktarTurID" + " "
                    + "ORDER BY"
                    + " "
                    + "table_satisson.FisTarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), new String[]{Tarih1 + " 00:00:00", Tarih2 + " 23:59:59"});

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] =
                            c.getInt(0) + ";" +
                                    c.getString(1) + ";" +
                                    c.getString(2) + ";";
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else {


            SQLiteDatabase db = this.getReadableDatabase();

            Cursor c = db.rawQuery("SELECT SUM(table_satisson.Miktar) AS Miktar,"
                    + " "
                    + "table_satis.Barkod, table_miktartur.MiktarTur"
                    + " "
                    + "FROM table_satisson"
                    + " "
                    + "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID"
                    + " "
                    + "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID"
                    + " "
                    + "GROUP BY table_satisson.SatisID, table_satisson.MiktarTurID" + " "
                    + "ORDER BY"
                    + " "
                    + "table_satisson.FisTarih DESC LIMIT 50 OFFSET " + (KayitSayisi - 50), null);

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] =
                            c.getInt(0) + ";" +
                                    c.getString(1) + ";" +
                                    c.getString(2) + ";";
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }
        return AllData;
    }


    /**
     * Lists expenses newest first as ID;GiderTutar;Tarih;Detay;Durum, following table_gider's
     * column order but leaving out KasaID. When both dates are set, only expenses strictly inside
     * the day range are kept; otherwise every expense comes back, with no paging.
     */
    public String[] getNode_TABLE_10(String Tarih1, String Tarih2) {
        String[] AllData = null;

        if (!Tarih1.equals("") && !Tarih2.equals("")) {


            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT * FROM table_gider"
                            + " "
                            + "WHERE"
                            + " "
                            + "table_gider.Tarih>?"
                            + " "
                            + "AND "
                            + " "
                            + "table_gider.Tarih<?"
                            + " "
                            + "ORDER BY table_gider.Tarih DESC", new String[]{Tarih1 + " 00:00:00", Tarih2 + " 23:59:59"});

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] =
                            c.getString(0) + ";" +
                                    c.getFloat(1) + ";" +
                                    c.getString(2) + ";" +
                                    c.getString(3) + ";" +
                                    c.getInt(4);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();

        } else {


            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT * FROM table_gider"
                            + " "
                            + "ORDER BY table_gider.Tarih DESC", null);

            AllData = new String[c.getCount()];
            int say = 0;
            if (c.moveToFirst()) {
                do {
                    AllData[say] =
                            c.getString(0) + ";" +
                                    c.getFloat(1) + ";" +
                                    c.getString(2) + ";" +
                                    c.getString(3) + ";" +
                                    c.getInt(4);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }
        return AllData;
    }


    /**
     * Searches products whose barcode contains xBarkod or whose name contains xUrunAd, oldest ID
     * first, 50 per page with the same KayitSayisi offset rule. An empty search term becomes "%%",
     * which matches every non-null value, so leaving one term empty lists all products. Entries
     * are ID;Barkod;Urun.
     */
    public String[] getNode_TABLE_AnaUrunGetir(String xUrunAd, String xBarkod, int KayitSayisi) {
        String[] AllData = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c =
                db.rawQuery("SELECT *"
                        + " "
                        + "FROM table_anaurun"
                        + " "
                        + "WHERE table_anaurun.Barkod LIKE ? OR  table_anaurun.Urun LIKE ?"
                        + " "
                        + "ORDER BY table_anaurun.ID ASC LIMIT 50 OFFSET " + (KayitSayisi - 50), new String[]{"%" + xBarkod + "%", "%" + xUrunAd + "%"});


        AllData = new String[c.getCount()];
        int say = 0;
        if (c.moveToFirst()) {
            do {

                AllData[say] =
                        c.getInt(0) + ";" +
                                c.getString(1) + ";" +
                                c.getString(2);
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }

    /**
     * Sums the quantity of product anaurunID sold in unit MiktarTurID on receipt lines dated after
     * StokGirisTarihi, compared as text with FisTarih. The unit is fixed by the WHERE clause, so
     * the GROUP BY gives at most one row, as sum;Barkod;SatisID;anaurunID;MiktarTurID. No matching
     * sales gives an empty array.
     */
    public String[] getNode_TABLE_SatisTanimlanmismi(String anaurunID, String StokGirisTarihi, String MiktarTurID) {
        String[] AllData = null;
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor c =
                db.rawQuery("SELECT" +
                        " " +
                        "SUM(table_satisson.Miktar) AS MMIKTAR," +
                        "table_satis.Barkod AS Barkod," +
                        "table_satis.ID AS ID," +
                        "table_satis.anaurunID AS anaurunID," +
                        "table_satis.MiktarTurID AS MiktarTurID" +
                        " " +
                        "FROM table_satis" +
                        " " +
                        "INNER JOIN table_satisson ON table_satisson.SatisID=table_satis.ID" +
                        " " +
                        "WHERE" +
                        " " +
                        "table_satis.anaurunID=?" +
                        " " +
                        "AND" +
                        " " +
                        "table_satisson.FisTarih>?" +
                        " " +
                        "AND" +
                        " " +
                        "table_satisson.MiktarTurID=?" +
                        " " +
                        "GROUP BY table_satisson.MiktarTurID" +
                        " " +
                        "ORDER BY table_satis.Tarih DESC", new String[]{anaurunID, StokGirisTarihi, MiktarTurID});


        // When several price rows of the product were sold, Barkod and the IDs come from just one
        // of the grouped rows, while the sum covers all of them.
        AllData = new String[c.getCount()];
        int say = 0;
        if (c.moveToFirst()) {
            do {
                AllData[say] = c.getInt(0) + ";" + c.getString(1) + ";" + c.getInt(2) + ";" + c.getInt(3) + ";" + c.getInt(4);
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }

    /**
     * Returns one "ID;" entry for each unit in which sale price row SatisID appears on receipt
     * lines. An empty array means no receipt line references that row.
     */
    public String[] getNode_TABLE_Satinalma_Gerceklesmismi(String SatisID) {
        String[] AllData = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c =
                db.rawQuery("SELECT table_satisson.ID AS ID FROM table_satisson WHERE table_satisson.SatisID=?" +
                        " GROUP BY table_satisson.MiktarTurID ORDER BY table_satisson.FisTarih DESC", new String[]{SatisID});

        AllData = new String[c.getCount()];
        int say = 0;
        if (c.moveToFirst()) {
            do {
                AllData[say] = c.getInt(0) + ";";
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }


    /**
     * Pages stock rows whose barcode contains xBarkod, newest ID first, joined with unit name and
     * product; xUrunAd is not used. Entries are
     * ID;Barkod;Urun;AlisFiyat;AlisKDV;Miktar;MiktarTur;anaurunID;Tarih;MiktarTurID. Stock rows
     * with an unknown unit or product are dropped by the inner joins.
     */
    public String[] getNode_TABLE_StokGetir(String xUrunAd, String xBarkod, int KayitSayisi) {
        String[] AllData = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c =
                db.rawQuery(""
                                + "SELECT"
                                + " "
                                + "table_stok.ID AS wID, "
                                + "table_stok.Barkod AS wBarkod, "
                                + "table_anaurun.Urun AS wUrun, "
                                + "table_stok.AlisFiyat AS wAlisFiyat, "
                                + "table_stok.AlisKDV AS wAlisKDV, "
                                + "table_stok.Miktar AS wMiktar, "
                                + "table_miktartur.MiktarTur AS wMiktarTur, "
                                + "table_anaurun.ID AS anaurunID, "
                                + "table_stok.Tarih AS Tarih, "
                                + "table_stok.MiktarTurID AS MiktarTurID"
                                + " "
                                + "FROM table_stok"
                                + " "
                                + "INNER JOIN table_miktartur ON table_miktartur.ID=table_stok.MiktarTurID" + " "
                                + "INNER JOIN table_anaurun ON table_anaurun.ID=table_stok.anaurunID" + " "
                                + "WHERE table_stok.Barkod" + " "
                                + "LIKE ?" + " "
                                + "ORDER BY table_stok.ID DESC LIMIT 50 OFFSET " + (KayitSayisi - 50),
                        new String[]{"%" + xBarkod + "%"});

        AllData = new String[c.getCount()];
        int say = 0;
        if (c.moveToFirst()) {
            do {
                AllData[say] =
                        c.getString(0) + ";" +
                                c.getString(1) + ";" +
                                c.getString(2) + ";" +
                                c.getString(3) + ";" +
                                c.getString(4) + ";" +
                                c.getString(5) + ";" +
                                c.getString(6) + ";" +
                                c.getInt(7) + ";" +
                                c.getString(8) + ";" +
                                c.getInt(9);

                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }


    /**
     * Searches sale price rows joined to products on Barkod, with one entry per barcode. It
     * searches by name only, barcode only, either, or neither (all rows). The four branches cover
     * every empty and non-empty combination, so c is always set before it is read. Entries are
     * ID;Barkod;Urun;SatisFiyat;SatisKDV, 50 per page with the KayitSayisi offset rule.
     */
    public String[] getNode_TABLE_StokGetir_Ara(String xUrunAd, String xBarkod, int KayitSayisi) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        if (!xUrunAd.equals("") && xBarkod.equals("")) {
            c = db.rawQuery(""
                            + "SELECT"
                            + " "
                            + "table_satis.ID AS wID, "
                            + "table_satis.Barkod AS wBarkod, "
                            + "table_anaurun.Urun AS wUrun, "
                            + "table_satis.SatisFiyat AS wSatisFiyat, "
                            + "table_satis.SatisKDV AS wSatisKDV"
                            + " "
                            + "FROM table_satis"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod" + " "
                            + "WHERE table_anaurun.Urun LIKE ?"
                            + " "
                            + "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET " + (KayitSayisi - 50),
                    new String[]{"%" + xUrunAd + "%"});

        } else if (xUrunAd.equals("") && !xBarkod.equals("")) {
            c = db.rawQuery(""
                            + "SELECT"
                            + " "
                            + "table_satis.ID AS wID, "
                            + "table_satis.Barkod AS wBarkod, "
                            + "table_anaurun.Urun AS wUrun, "
                            + "table_satis.SatisFiyat AS wSatisFiyat, "
                            + "table_satis.SatisKDV AS wSatisKDV"
                            + " "
                            + "FROM table_satis"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod" + " "
                            + "WHERE table_satis.Barkod LIKE ?"
                            + " "
                            + "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET " + (KayitSayisi - 50),
                    new String[]{"%" + xBarkod + "%"});
        } else if (!xUrunAd.equals("") && !xBarkod.equals("")) {
            c = db.rawQuery(""
                            + "SELECT"
                            + " "
                            + "table_satis.ID AS wID, "
                            + "table_satis.Barkod AS wBarkod, "
                            + "table_anaurun.Urun AS wUrun, "
                            + "table_satis.SatisFiyat AS wSatisFiyat, "
                            + "table_satis.SatisKDV AS wSatisKDV"
                            + " "
                            + "FROM table_satis"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod" + " "
                            + "WHERE (table_satis.Barkod LIKE ?) OR (table_anaurun.Urun LIKE ?)"
                            + " "
                            + "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET " + (KayitSayisi - 50),
                    new String[]{"%" + xBarkod + "%", "%" + xUrunAd + "%"});

        } else if (xUrunAd.equals("") && xBarkod.equals("")) {
            c = db.rawQuery(""
                            + "SELECT"
                            + " "
                            + "table_satis.ID AS wID, "
                            + "table_satis.Barkod AS wBarkod, "
                            + "table_anaurun.Urun AS wUrun, "
                            + "table_satis.SatisFiyat AS wSatisFiyat, "
                            + "table_satis.SatisKDV AS wSatisKDV"
                            + " "
                            + "FROM table_satis"
                            + " "
                            + "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod" + " "
                            + "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET " + (KayitSayisi - 50),
                    null);

        }


        // The GROUP BY picks which row of each barcode group supplies ID, price and VAT; the ORDER
        // BY only sorts the groups afterwards.
        String[] AllData = new String[c.getCount()];
        int say = 0;
        if (c.moveToFirst()) {
            do {
                AllData[say] =
                        c.getString(0) + ";" +
                                c.getString(1) + ";" +
                                c.getString(2) + ";" +
                                c.getString(3) + ";" +
                                c.getString(4);

                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }

    /**
     * Lists one receipt's items in the order they were added, matched on both FisKodID and FisKod.
     * Each entry is Urun;Barkod;FisTarih;SatisFiyat;SatisKDV;Miktar;MiktarTur. The name comes from
     * getNode_TABLE_2, and the unit name comes from getNode_MiktarTurAdiCek using the price row's
     * MiktarTurID rather than the line's own. Both helpers open and close the database on their
     * own for every row.
     */
    public String[] getNode_TABLE_Satislari_Getir_Detay(String IDD, String FisKOD) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT" + " "
                + "table_satis.Barkod AS Barkod,  "
                + "table_satisson.FisTarih AS FisTarih, "
                + "table_satis.SatisFiyat AS SatisFiyat,"
                + " table_satis.SatisKDV AS SatisKDV,"
                + " "
                + "table_satisson.Miktar AS Miktar,"
                + " "
                + "table_satis.MiktarTurID AS MiktarTurID"
                + " "
                + "FROM table_satisson"
                + " "
                + "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID"
                + " "
                + "WHERE table_satisson.FisKodID=?"
                + " "
                + "AND "
                + " "
                + "table_satisson.FisKod=?"
                + " "
                + "ORDER BY table_satisson.ID ASC", new String[]{IDD, FisKOD});

        String MiktarTur = "";
        String[] AllData = new String[c.getCount()];
        int say = 0;
        if (c.moveToFirst()) {
            do {

                String UrunAdCek = getNode_TABLE_2(c.getString(0));
                // Ürün tablosunda olmayan barkodun adı boş kalır.
                String[] uac = UrunAdCek.equals("") ? new String[]{"", ""} : UrunAdCek.split(";");

                MiktarTur = getNode_MiktarTurAdiCek(String.valueOf(c.getInt(5)));


                // uac[1] is the product name, because getNode_TABLE_2 returns Barkod;Urun;ID.
                AllData[say] =
                        uac[1].toString() + ";" +
                                c.getString(0) + ";" +
                                c.getString(1) + ";" +
                                c.getFloat(2) + ";" +
                                c.getInt(3) + ";" +
                                c.getInt(4) + ";" +
                                MiktarTur;
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();


        return AllData;
    }


    /**
     * Returns a barcode's current price as SatisFiyat;Tarih;ID from the newest active (SatisDurum
     * 1) table_satis row. The fields are columns 3, 8 and 0 of that table, read by position. An
     * empty string means the barcode has no active price.
     */
    public String getNode_TABLE_FiyatGetir(String GelenVeri) {
        String AllData = "";
        String selection = "Barkod = ?";
        String[] selectionArgs = {GelenVeri};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_satis WHERE " + selection + " AND SatisDurum=1 ORDER BY ID DESC LIMIT 1", selectionArgs);
        if (c.moveToFirst()) {
            do {
                AllData = AllData + c.getString(3) + ";" + c.getString(8) + ";" + c.getString(0);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData.toString();
    }


    /**
     * Totals quantities sold for a barcode from receipt lines, one SUM;MiktarTur entry per unit,
     * highest unit ID first. For example, lines of 2 and 4 in one unit give a single entry
     * starting "6;". A barcode that was never sold gives an empty array.
     */
    public String[] getNode_TABLE_StokDurumGetir1(String GelenVeri) {
        String[] AllDataMiktar = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("" +
                "SELECT SUM(table_satisson.Miktar) AS ToplamMiktar, " +
                "table_miktartur.MiktarTur" +
                " " +
                "FROM table_satisson" +
                " " +
                "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID" +
                " " +
                "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID" +
                " " +
                "WHERE table_satis.Barkod=?" +
                " " +
                "GROUP BY table_satisson.MiktarTurID ORDER BY table_satisson.MiktarTurID DESC" +
                "", new String[]{GelenVeri});


        AllDataMiktar = new String[c.getCount()];

        int say1 = 0;
        if (c.moveToFirst()) {
            do {
                AllDataMiktar[say1] = c.getInt(0) + ";" + c.getString(1);
                say1++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        return AllDataMiktar;
    }


    /**
     * Totals stock received for a barcode per unit from rows with StokDurum 1. It uses the same
     * SUM;MiktarTur shape and unit order as getNode_TABLE_StokDurumGetir1, so the two arrays can
     * be matched by unit name. A unit may appear in one array and be missing from the other.
     */
    public String[] getNode_TABLE_StokDurumGetir2(String GelenVeri) {
        String[] AllDataMiktar2 = null;
        SQLiteDatabase db2 = this.getReadableDatabase();
        Cursor c2 = db2.rawQuery(
                "SELECT SUM(table_stok.Miktar) AS ToplamMiktar2, table_miktartur.MiktarTur" +
                        " " +
                        "FROM table_stok" +
                        " " +
                        "INNER JOIN table_miktartur ON table_miktartur.ID = table_stok.MiktarTurID" +
                        " " +
                        "WHERE table_stok.Barkod=?" +
                        " " +
                        "AND table_stok.StokDurum=1" +
                        " " +
                        "GROUP BY table_stok.MiktarTurID ORDER BY table_stok.MiktarTurID DESC" +
                        "", new String[]{GelenVeri});

        AllDataMiktar2 = new String[c2.getCount()];


        int say2 = 0;
        if (c2.moveToFirst()) {
            do {
                AllDataMiktar2[say2] = c2.getInt(0) + ";" + c2.getString(1);
                say2++;
            } while (c2.moveToNext());
        }
        c2.close();
        db2.close();

        return AllDataMiktar2;
    }


    /**
     * Date-limited form of getNode_TABLE_StokDurumGetir1: only lines with FisTarih strictly
     * between tarih1 00:00:00 and tarih2 23:59:59 count. Empty dates are not treated as "no
     * filter". The upper bound becomes " 23:59:59", which sorts below any stored date starting
     * with a digit, so nothing matches.
     */
    public String[] getNode_TABLE_StokDurumGetir1tarih(String GelenVeri, String tarih1, String tarih2) {
        String[] AllDataMiktar = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("" +
                "SELECT SUM(table_satisson.Miktar) AS ToplamMiktar, " +
                "table_miktartur.MiktarTur" +
                " " +
                "FROM table_satisson" +
                " " +
                "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID" +
                " " +
                "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID" +
                " " +
                "WHERE table_satis.Barkod=?" +
                " " +
                "AND table_satisson.FisTarih>?" + " AND table_satisson.FisTarih<?" +
                " " +
                "GROUP BY table_satisson.MiktarTurID ORDER BY table_satisson.MiktarTurID DESC" +
                "", new String[]{GelenVeri, tarih1 + " 00:00:00", tarih2 + " 23:59:59"});


        AllDataMiktar = new String[c.getCount()];

        int say1 = 0;
        if (c.moveToFirst()) {
            do {
                AllDataMiktar[say1] = c.getInt(0) + ";" + c.getString(1);
                say1++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        return AllDataMiktar;
    }


    /**
     * Does the same date limiting for received stock, comparing table_stok.Tarih with the same day
     * bounds and still requiring StokDurum 1.
     */
    public String[] getNode_TABLE_StokDurumGetir2tarih(String GelenVeri, String tarih1, String tarih2) {
        String[] AllDataMiktar2 = null;
        SQLiteDatabase db2 = this.getReadableDatabase();
        Cursor c2 = db2.rawQuery(
                "SELECT SUM(table_stok.Miktar) AS ToplamMiktar2, table_miktartur.MiktarTur" +
                        " " +
                        "FROM table_stok" +
                        " " +
                        "INNER JOIN table_miktartur ON table_miktartur.ID = table_stok.MiktarTurID" +
                        " " +
                        "WHERE table_stok.Barkod=?" +
                        " " +
                        "AND table_stok.StokDurum=1 AND table_stok.Tarih>?" + " AND table_stok.Tarih<?" +
                        " " +
                        "GROUP BY table_stok.MiktarTurID ORDER BY table_stok.MiktarTurID DESC" +
                        "", new String[]{GelenVeri, tarih1 + " 00:00:00", tarih2 + " 23:59:59"});

        AllDataMiktar2 = new String[c2.getCount()];

        int say2 = 0;
        if (c2.moveToFirst()) {
            do {
                AllDataMiktar2[say2] = c2.getInt(0) + ";" + c2.getString(1);
                say2++;
            } while (c2.moveToNext());
        }
        c2.close();
        db2.close();


        return AllDataMiktar2;
    }


    public String getNode_TABLE_KasaToplam(String Tarih, String Tarih2, String KasaID) {
        Tarih=Tarih.replace(";","");
        Tarih2=Tarih2.replace(";","");
        float AllDataGelir = 0;

        float AllDataGider = 0;

        if (KasaID.equals("0")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT" +
                            " " +
                            "*" +
                            " " +
                            "FROM table_fiskod" +
                            " " +
                            "WHERE" + " " +
                            "table_fiskod.OlusmaTarih>?" +
                            " " +
                            "AND" +
                            " " +
                            "table_fiskod.OlusmaTarih<?" +
                            " " +
                            "ORDER BY table_fiskod.OlusmaTarih DESC", new String[]{Tarih + " 00:00:00", Tarih2 + " 23:59:59"});

            if (c.moveToFirst()) {
                do {
                    // Column 2 of table_fiskod is Tutar, so moving that column in the schema would
                    // change this total.
                    AllDataGelir += c.getFloat(2);
                } while (c.moveToNext());
            }
            c.close();
            db.close();


            SQLiteDatabase dbb = this.getReadableDatabase();
            Cursor cc =
                    dbb.rawQuery("SELECT * FROM table_gider"
                            + " "
                            + "WHERE"
                            + " "
                            + "table_gider.Tarih>?"
                            + " "
                            + "AND "
                            + "table_gider.Tarih<?"
                            + " "
                            + "ORDER BY table_gider.Tarih DESC", new String[]{Tarih + " 00:00:00", Tarih2 + " 23:59:59"});

            if (cc.moveToFirst()) {
                do {
                    // Column 1 of table_gider is GiderTutar.
                    AllDataGider += cc.getFloat(1);
                } while (cc.moveToNext());
            }
            cc.close();
            db.close();
        } else {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT" +
                            " " +
                            "*" +
                            " " +
                            "FROM table_fiskod" +
                            " " +
                            "WHERE" + " " +
                            "table_fiskod.KasaID=?"
                            + " "
                            + "ORDER BY table_fiskod.OlusmaTarih DESC", new String[]{KasaID});
            if (c.moveToFirst()) {
                do {
                    AllDataGelir += c.getFloat(2);
                } while (c.moveToNext());
            }
            c.close();
            db.close();

            SQLiteDatabase dbb = this.getReadableDatabase();
            Cursor cc =
                    dbb.rawQuery("SELECT * FROM table_gider"
                            + " "
                            + "WHERE"
                            + " "
                            + "table_gider.KasaID=?"
                            + " "
                            + "ORDER BY table_gider.Tarih DESC", new String[]{KasaID});

            if (cc.moveToFirst()) {
                do {
                    AllDataGider += cc.getFloat(1);
                } while (cc.moveToNext());
            }
            cc.close();
            db.close();
        }
        float AllData = AllDataGelir - AllDataGider;

        return String.valueOf(AllData) + "@" + String.valueOf(AllDataGider);
    }


    public String getNode_TABLE_GelirToplam(String Tarih, String Tarih2, String KasaID) {
        Tarih=Tarih.replace(";","");
        Tarih2=Tarih2.replace(";","");
        float AllDataGelirNAKIT = 0;
        float AllDataGelirKREDI = 0;

        if (KasaID.equals("0")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT" +
                            " " +
                            "*" +
                            " " +
                            "FROM table_fiskod" +
                            " " +
                            "WHERE" + " " +
                            "table_fiskod.OlusmaTarih>?"
                            + " "
                            + "AND "
                            + "table_fiskod.OlusmaTarih<?"
                            + " "
                            + "ORDER BY table_fiskod.OlusmaTarih DESC", new String[]{Tarih + " 00:00:00", Tarih2 + " 23:59:59"});

            if (c.moveToFirst()) {
                do {
                    // Column 3 of table_fiskod is NakitKredi and column 2 is Tutar.
                    if (c.getInt(3) == 1) {
                        AllDataGelirNAKIT += c.getFloat(2);//nakit
                    } else if (c.getInt(3) == 0) {
                        AllDataGelirKREDI += c.getFloat(2);//kredi
                    }


                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT" +
                            " " +
                            "*" +
                            " " +
                            "FROM table_fiskod" +
                            " " +
                            "WHERE" + " " +
                            "table_fiskod.KasaID=?"
                            + " "
                            + "ORDER BY table_fiskod.OlusmaTarih DESC", new String[]{KasaID});

            if (c.moveToFirst()) {
                do {
                    if (c.getInt(3) == 1) {
                        AllDataGelirNAKIT += c.getFloat(2);//nakit
                    } else if (c.getInt(3) == 0) {
                        AllDataGelirKREDI += c.getFloat(2);//kredi
                    }
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }

        return String.valueOf(AllDataGelirNAKIT) + "@" + String.valueOf(AllDataGelirKREDI);
    }


    /**
     * Returns the session with the latest start, in the ID;Kasa;TarihBaslangic;TarihBitis;Durum;
     * form, or an empty array when there is none. Durum is 1 whether the session is open or
     * closed, so an empty TarihBitis is the only sign that addNote_TABLE_KASA_kapa has not run on
     * it.
     */
    public String[] getNode_TABLE_KASA_acikmi() {
        String[] v = null;
        int say = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_kasa ORDER BY table_kasa.TarihBaslangic DESC LIMIT 1", null);
        v = new String[c.getCount()];
        if (c.moveToFirst()) {
            do {
                v[say] =
                        c.getInt(0) + ";" +
                                c.getString(1) + ";" +
                                c.getString(2) + ";" +
                                c.getString(3) + ";" +
                                c.getInt(4) + ";";
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return v;
    }


    /**
     * Lists every user as ID;User;, in table order, inactive ones included.
     */
    public String[] getNode_TABLE_Kullanicilar_Cek() {
        String[] v = null;
        int say = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_giris", null);
        v = new String[c.getCount()];
        if (c.moveToFirst()) {
            do {
                v[say] =
                        c.getInt(0) + ";" +
                                c.getString(1) + ";";
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return v;
    }


    /**
     * Returns the user name for IDD, or an empty string when no row has that ID.
     */
    public String getNode_TABLE_Kullanicilar_Cek_idile(String IDD) {
        String v = "";
        int say = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_giris WHERE table_giris.ID=?", new String[]{IDD});

        if (c.moveToFirst()) {
            do {
                v = c.getString(1);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return v;
    }


    /**
     * Lists users with admins first (Admin DESC) as ID;User;Password;Admin;LastLogin;Durum. With
     * both terms empty, every user is listed. Otherwise both are substring matches joined by AND,
     * and an empty term becomes "%%", so a search by name alone still works.
     */
    public String[] getNode_TABLE_Kullanicilar(String AD, String SIFRE) {
        String[] v = null;

        if (AD.equals("") && SIFRE.equals("")) {

            int say = 0;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM table_giris ORDER BY table_giris.Admin DESC", null);
            v = new String[c.getCount()];
            if (c.moveToFirst()) {
                do {
                    v[say] =
                            c.getInt(0) + ";" +
                                    c.getString(1) + ";" +
                                    c.getString(2) + ";" +
                                    c.getInt(3) + ";" +
                                    c.getString(4) + ";" +
                                    c.getInt(5);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else {

            int say = 0;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT * FROM table_giris " +
                            "WHERE table_giris.User LIKE ? AND table_giris.Password LIKE ?" +
                            " " +
                            "ORDER BY table_giris.Admin DESC", new String[]{"%" + AD + "%", "%" + SIFRE + "%"});
            v = new String[c.getCount()];
            if (c.moveToFirst()) {
                do {
                    v[say] =
                            c.getInt(0) + ";" +
                                    c.getString(1) + ";" +
                                    c.getString(2) + ";" +
                                    c.getInt(3) + ";" +
                                    c.getString(4) + ";" +
                                    c.getInt(5);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }
        return v;
    }


    /**
     * Builds the VAT report, one Fiyat;KDV;KDVpara entry per VAT rate. KDVpara is the SQL sum of
     * price × quantity × rate / 100 over every line at that rate; a line of 3 at 10.0 with rate 18
     * adds 5.4. KasaID "0" filters by FisTarih range; any other value filters by the line's
     * KasaID.
     */
    public String[] getNode_TABLE_Vergiler(String Tarih, String Tarih2, String KasaID) {
        String[] v = null;



        if (KasaID.equals("0")) {
            Tarih=Tarih.replace(";","");
            Tarih2=Tarih2.replace(";","");

            float Fiyat = 0;
            float KDV = 0;
            int say = 0;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT " +
                            "table_satisson.Miktar AS Miktar, " +
                            "table_satisson.SatisID AS SatisID, " +
                            "table_satis.SatisFiyat AS SatisFiyat, " +
                            "table_satis.SatisKDV AS SatisKDV, " +
                            "SUM(((table_satis.SatisFiyat)*(table_satisson.Miktar)*table_satis.SatisKDV)/100) AS GercekKDV" +
                            " " +
                            "FROM table_satisson" +
                            " " +
                            "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID" +
                            " " +
                            "WHERE " +
                            "table_satisson.FisTarih>?" +
                            " " +
                            "AND " +
                            "table_satisson.FisTarih<?" +
                            " " +
                            "GROUP BY table_satis.SatisKDV ORDER BY table_satisson.FisTarih DESC", new String[]{Tarih + " 00:00:00", Tarih2 + " 23:59:59"});


            v = new String[c.getCount()];
            if (c.moveToFirst()) {
                do {
                    // Fiyat is worked out in Java from the one Miktar and SatisFiyat that the
                    // grouped row carries, which SQLite takes from a single line of the group.
                    Fiyat = c.getFloat(2) * c.getInt(0);
                    // KDV holds the rate itself in a float, so a rate of 18 prints as "18.0".
                    KDV = (c.getInt(3));
                    float KDVpara = (c.getFloat(4));
                    v[say] = String.valueOf(Fiyat) + ";" + String.valueOf(KDV) + ";" + String.valueOf(KDVpara);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();

        } else {
            Tarih=Tarih.replace(";","");
            Tarih2=Tarih2.replace(";","");

            float Fiyat = 0;
            float KDV = 0;
            int say = 0;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c =
                    db.rawQuery("SELECT " +
                            "table_satisson.Miktar AS Miktar, " +
                            "table_satisson.SatisID AS SatisID, " +
                            "table_satis.SatisFiyat AS SatisFiyat, " +
                            "table_satis.SatisKDV AS SatisKDV, " +
                            "SUM(((table_satis.SatisFiyat)*(table_satisson.Miktar)*table_satis.SatisKDV)/100) AS GercekKDV" +
                            " " +
                            "FROM table_satisson" +
                            " " +

                            "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID" +
                            " " +
                            "WHERE " +

                            "table_satisson.KasaID=?"
                            + " "
                            + "GROUP BY table_satis.SatisKDV ORDER BY table_satisson.FisTarih DESC", new String[]{KasaID});


            v = new String[c.getCount()];
            if (c.moveToFirst()) {
                do {
                    Fiyat = c.getFloat(2) * c.getInt(0);
                    KDV = (c.getInt(3));
                    float KDVpara = (c.getFloat(4));
                    v[say] = String.valueOf(Fiyat) + ";" + String.valueOf(KDV) + ";" + String.valueOf(KDVpara);
                    say++;
                } while (c.moveToNext());
            }
            c.close();
            db.close();

        }

        return v;
    }


    /**
     * Lists active units (Durum 1) sorted by name as ID;MiktarTur, with no trailing ';'.
     */
    public String[] getNode_TABLE_3() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_miktartur WHERE Durum=1 ORDER BY MiktarTur ASC", null);

        String[] AllData = new String[c.getCount()];
        int say = 0;
        if (c.moveToFirst()) {
            do {
                int IDD = c.getInt(0);
                String MKtur = c.getString(1); // columnIndex = 1 for MiktarTur
                AllData[say] = String.valueOf(IDD) + ";" + MKtur;
                say++;
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return AllData;
    }


    /**
     * Returns the last table_serino row the cursor reaches as ID;SeriNo;Tarih, or an empty string
     * when the table is empty.
     */
    public String getNode_TABLE_X() {
        String v = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_serino", null);

        if (c.moveToFirst()) {
            do {
                v = String.valueOf(c.getInt(0)) + ";" + c.getString(1) + ";" + c.getString(2);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return v;
    }


    ///table_bilgi kullanımı için metotlar----------bilgi cekme---------
    public String[] getNode_TABLE_bilgicek() {
        // The array always has seven slots: the ID, then the six company fields. With no
        // table_bilgi row they all stay null, and with several rows the last one read fills them.
        String[] v = new String[7];
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM table_bilgi", null);

        if (c.moveToFirst()) {
            do {
                v[0] = String.valueOf(c.getInt(0));
                v[1] = c.getString(1).toString();
                v[2] = c.getString(2).toString();
                v[3] = c.getString(3).toString();
                v[4] = c.getString(4).toString();
                v[5] = c.getString(5).toString();
                v[6] = c.getString(6).toString();
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return v;
    }


    /**
     * Returns a unit name by ID whatever its Durum, or an empty string when the ID is unknown.
     */
    public String getNode_MiktarTurAdiCek(String MiktarTurID) {
        String MiktarTur = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT table_miktartur.MiktarTur AS MiktarTur FROM table_miktartur WHERE table_miktartur.ID=?",
                new String[]{MiktarTurID});

        if (c.moveToFirst()) {
            do {
                MiktarTur = c.getString(0);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return MiktarTur;
    }

    /**
     * Returns the ID of the unit whose name matches exactly, or "0" when none matches. An empty
     * name makes substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    public String getNode_MiktarTurIDCek(String MiktarTur) {
        int uzunluk=MiktarTur.length();
        MiktarTur=MiktarTur.toLowerCase();
        MiktarTur=MiktarTur.substring(0,1).toUpperCase().toString()+MiktarTur.substring(1,uzunluk).toString();

        String MiktarTurID = "0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT table_miktartur.ID FROM table_miktartur WHERE table_miktartur.MiktarTur=?",
                new String[]{MiktarTur});

        if (c.moveToFirst()) {
            do {
                MiktarTurID = String.valueOf(c.getInt(0));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return MiktarTurID;
    }


    /**
     * Returns 1 when some user already has password Sifre, and 0 otherwise. getNode_TABLE_1 finds
     * users by password alone, so a shared password would make it pick only the newest of those
     * users.
     */
    public Integer getNode_SifreVarMi(String Sifre, String IDD) {

        int durum = 0;

        // With IDD set, that user's own row is left out, so re-saving a user with an unchanged
        // password is not a clash. With IDD empty, every user is checked.
        if (!IDD.equals("")) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM table_giris WHERE table_giris.Password=? AND table_giris.ID!=?", new String[]{Sifre, IDD});

            if (c.moveToFirst()) {
                do {
                    durum = 1;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } else {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM table_giris WHERE table_giris.Password=?", new String[]{Sifre});

            if (c.moveToFirst()) {
                do {
                    durum = 1;
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }
        return durum;
    }


}
