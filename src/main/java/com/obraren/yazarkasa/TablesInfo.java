/*
 * Holds the database table and column names as string constants, grouped by table inside the
 * nested NoteEntry class. Each group gives a TABLE_NAME constant followed by the column names of
 * that table. Several groups reuse the same column strings, such as ID, Durum, Tarih, Miktar,
 * Barkod and KasaID, so a query joining two of these tables has to qualify those columns with the
 * table name.
 */
package com.obraren.yazarkasa;

public class TablesInfo {

    /**
     * A pure holder of static constants used through the class name; for example,
     * TablesInfo.NoteEntry.TABLE_NAME_4 yields "table_stok".
     */
    public static final class NoteEntry {
        //Table
        public static final String TABLE_NAME = "notes";
        public static final String COLUMN_ID = "note_id";
        public static final String COLUMN_NOTE = "note_text";
        /**
         * The stored column name is create_data, so hand-written SQL must use this value rather
         * than the constant's name.
         */
        public static final String COLUMN_CREATE_DATE = "create_data";

        //Table
        public static final String TABLE_NAME_1 = "table_giris";
        public static final String TABLE_1_ID = "ID";
        public static final String TABLE_1_User = "User";
        public static final String TABLE_1_Password = "Password";
        /**
         * Admin, LastLogin and Durum are only names here; their types and allowed values are set
         * wherever the table is created.
         */
        public static final String TABLE_1_Admin = "Admin";
        public static final String TABLE_1_Last_Login = "LastLogin";
        public static final String TABLE_1_Durum = "Durum";

        //Table2
        public static final String TABLE_NAME_2 = "table_anaurun";
        /**
         * The stock entry screen adds a product with its barcode and name through addNote_TABLE_2
         * and keeps the returned value as anaurunID.
         */
        public static final String TABLE_2_ID = "ID";
        public static final String TABLE_2_Barkod = "Barkod";
        public static final String TABLE_2_Urun = "Urun";

        //Table3
        public static final String TABLE_NAME_3 = "table_miktartur";
        public static final String TABLE_3_ID = "ID";
        /**
         * The stock screen lists unit records as "id;name" and stores the chosen id as
         * MiktarTurID, with "0" meaning its placeholder was left selected.
         */
        public static final String TABLE_3_MiktarTur = "MiktarTur";
        public static final String TABLE_3_Durum = "Durum";

        //Table4
        public static final String TABLE_NAME_4 = "table_stok";
        public static final String TABLE_4_ID = "ID";
        /**
         * table_stok has no product-name column; the product is referred to by anaurunID and
         * Barkod.
         */
        public static final String TABLE_4_anaurunID = "anaurunID";
        public static final String TABLE_4_Barkod = "Barkod";
        public static final String TABLE_4_AlisFiyat = "AlisFiyat";
        public static final String TABLE_4_AlisKDV = "AlisKDV";
        public static final String TABLE_4_Tarih = "Tarih";
        public static final String TABLE_4_Miktar = "Miktar";
        public static final String TABLE_4_MiktarTurID = "MiktarTurID";
        public static final String TABLE_4_StokDurum = "StokDurum";

        //Table5
        public static final String TABLE_NAME_5 = "table_satis";
        public static final String TABLE_5_ID = "ID";
        public static final String TABLE_5_anaurunID = "anaurunID";
        public static final String TABLE_5_Barkod = "Barkod";
        /**
         * SatisFiyat and SatisKDV mirror AlisFiyat and AlisKDV of table_stok, and SatisDurum takes
         * the place of StokDurum.
         */
        public static final String TABLE_5_SatisFiyat = "SatisFiyat";
        public static final String TABLE_5_SatisKDV = "SatisKDV";
        public static final String TABLE_5_Tarih = "Tarih";
        public static final String TABLE_5_Miktar = "Miktar";
        public static final String TABLE_5_MiktarTurID = "MiktarTurID";
        public static final String TABLE_5_SatisDurum = "SatisDurum";

        //Table6
        public static final String TABLE_NAME_6 = "table_hizlisatis";
        public static final String TABLE_6_ID = "ID";
        public static final String TABLE_6_anaurunID = "anaurunID";
        public static final String TABLE_6_SatisID = "SatisID";
        public static final String TABLE_6_Barkod = "Barkod";
        public static final String TABLE_6_Durum = "Durum";

        //Table7
        public static final String TABLE_NAME_7 = "table_satisson";
        public static final String TABLE_7_ID = "ID";
        /**
         * FisKod is a column in both table_satisson and table_fiskod, and table_satisson also
         * holds FisKodID and SatisID.
         */
        public static final String TABLE_7_FisKod = "FisKod";
        public static final String TABLE_7_FisKodID = "FisKodID";
        public static final String TABLE_7_SatisID = "SatisID";
        public static final String TABLE_7_FisTarih = "FisTarih";
        public static final String TABLE_7_NakitKredi = "NakitKredi";
        public static final String TABLE_7_Miktar = "Miktar";
        public static final String TABLE_7_MiktarTurID = "MiktarTurID";
        public static final String TABLE_7_KasaID = "KasaID";

        //Table8
        public static final String TABLE_NAME_8 = "table_fiskod";
        public static final String TABLE_8_ID = "ID";
        public static final String TABLE_8_FisKod = "FisKod";
        public static final String TABLE_8_OlusmaTarih= "OlusmaTarih";
        public static final String TABLE_8_Tutar = "Tutar";
        public static final String TABLE_8_NakitKredi = "NakitKredi";
        public static final String TABLE_8_UserID = "UserID";
        /**
         * KasaID appears in table_satisson, table_fiskod and table_gider, while table_kasa's own
         * key column is plainly named ID.
         */
        public static final String TABLE_8_KasaID = "KasaID";

        //Table9
        public static final String TABLE_NAME_9 = "table_bilgi";
        public static final String TABLE_9_ID = "ID";
        public static final String TABLE_9_Firma = "Firma";
        public static final String TABLE_9_Telefon = "Telefon";
        public static final String TABLE_9_Adres = "Adres";
        /**
         * The constant names are upper case, as in TABLE_9_VERGINO, while the stored names are
         * mixed case, such as VergiNo; code should go through the constants so the case matches.
         */
        public static final String TABLE_9_VERGINO = "VergiNo";
        public static final String TABLE_9_VERGIDAIRE = "VergiDaire";
        public static final String TABLE_9_YETKILI = "Yetkili";

        //Table10
        public static final String TABLE_NAME_10= "table_gider";
        public static final String TABLE_10_ID = "ID";
        public static final String TABLE_10_GiderTutar = "GiderTutar";
        public static final String TABLE_10_Tarih = "Tarih";
        public static final String TABLE_10_Detay = "Detay";
        public static final String TABLE_10_Durum = "Durum";
        public static final String TABLE_10_KasaID = "KasaID";

        //Table X
        public static final String TABLE_NAME_X= "table_serino";
        public static final String TABLE_X_ID = "ID";
        public static final String TABLE_X_SeriNo = "SeriNo";
        public static final String TABLE_X_Tarih = "Tarih";


        //TableKASA
        public static final String TABLE_NAME_KASA= "table_kasa";
        public static final String TABLE_KASA_ID = "ID";
        public static final String TABLE_KASA_NAME = "Kasa";
        /**
         * A table_kasa row keeps its start and end as two separate columns, TarihBaslangic and
         * TarihBitis.
         */
        public static final String TABLE_KASA_BaslangicTarih = "TarihBaslangic";
        public static final String TABLE_KASA_BitisTarih= "TarihBitis";
        public static final String TABLE_KASA_Durum = "Durum";

    }

}
