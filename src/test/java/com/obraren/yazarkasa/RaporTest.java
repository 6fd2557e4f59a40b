/*
 * Exercises the report screens against a small fixed data set written straight through
 * DatabaseHelper. veriHazirla opens a till for today, defines a price, writes two receipts through
 * fis and adds one expense, so each test can check totals, tax and list rows against known
 * numbers. Every test logs in first through hazirla. Long lists get 50 extra rows and are checked
 * with hepsiniGetirVeKaydir, which expects the full count after scrolling.
 */
package com.obraren.yazarkasa;

import static org.junit.jupiter.api.Assertions.*;

import com.obraren.yazarkasa.destek.Activity;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Rapor menüsü, kasa açılış/kapanış, kasa toplamları ve KDV, fiş raporu, fiyat ve miktar raporları, giderler. */
class RaporTest extends EkranTesti {

    /**
     * Today's date in ISO form (yyyy-MM-dd). It dates both the till and the expense, so date
     * filters set to today include them.
     */
    static final String BUGUN = LocalDate.now().toString();

    @BeforeEach
    void hazirla() {
        girisYap();
    }

    /** Bir kasa, %18 KDV'li bir fiyat (ID 7), 2 x 10 TL nakit ve 1 x 5 TL kredi satış, 3 TL gider. */
    static void veriHazirla() {
        DatabaseHelper dh = new DatabaseHelper(null);
        dh.addNote_TABLE_KASA_ac(BUGUN, "00:00");
        // Both cash units below sell under this price, passed as "7"; the credit receipt uses the
        // seeded price "3".
        dh.addNote_TABLE_5("8699999000010", "", "1", "10", "18", "2025-06-01", "00:00", "1");
        fis(dh, "1", "20", "7", "2");
        fis(dh, "0", "5", "3", "1");
        dh.addNote_TABLE_10("3", BUGUN + " 10:00", "Su", "1");
    }

    /**
     * Creates a receipt header and splits the returned "@"-separated string. It passes the parts
     * on as second, first, third to add one sale line of miktar units; the remaining arguments are
     * fixed at "1".
     */
    static void fis(DatabaseHelper dh, String nakitKredi, String tutar, String satisId, String miktar) {
        String[] f = dh.addNote_TABLE_OnceFisOlustur(nakitKredi, tutar, "1", "1").split("@");
        dh.addNote_TABLE_Satis_UrunEkle_tek(f[1], f[0], f[2], satisId, miktar, "1", nakitKredi, "1");
    }

    @Test
    void raporMenusuHerEkraniAcar() {
        String[][] butonlar = {{"buttonKasa", "KasaActivity"}, {"buttonGiderler", "GiderlerActivity"},
                {"buttonGiderYap", "GiderYeniKayitActivity"}, {"buttonSatisislemRapor", "SatisRaporActivity"},
                {"buttonSatisRapor", "SatisUrunRaporActivity"}, {"buttonStokRapor", "StokRaporActivity"},
                {"buttonMiktarRapor", "MiktarRaporActivity"}, {"buttonSatisMiktarRapor", "SatisMiktarActivity"},
                {"buttonKasaAcKapa", "KasaAcKapaActivity"}, {"btn1", "MenuActivity"}};
        // Each button is pressed from a freshly opened report menu, so a screen left open by one
        // press cannot affect the next.
        for (String[] b : butonlar) {
            ac(RaporActivity.class);
            bas(b[0]);
            Activity a = ustEkran();
            assertEquals(b[1], a.getClass().getSimpleName());
        }
    }

    @Test
    void kasaAcilirVeKapanir() {
        ac(KasaAcKapaActivity.class);
        assertEquals("KASA KAPALI", yazi("textViewKASAPANO"));
        // With no open till and empty date fields, closing first reports that a date and time are
        // missing.
        bas("buttonKapanis");
        diyalogBas("EVET");
        assertEquals("Kapanış Tarihi ve Saatini Belirtiniz !", toast());
        yaz("editTextTarih", "2025-12-12");
        yaz("editTextTarih2", "08:15");
        // Opening stores the two fields joined as "2025-12-12 08:15" in TarihBaslangic.
        bas("buttonAcilis");
        diyalogBas("EVET");
        assertEquals("KASA AÇIK", yazi("textViewKASAPANO"));
        assertEquals("2025-12-12 08:15", sorgu("SELECT TarihBaslangic FROM table_kasa"));
        // A second opening while the till is open is refused and adds no row.
        bas("buttonAcilis");
        diyalogBas("EVET");
        assertEquals("GÜN SON, Kapanış Yapılmamış ! Açılış Yapılamaz !", toast());
        assertEquals("1", sorgu("SELECT COUNT(*) FROM table_kasa"));
        // Closing reads the underscored fields, so the end time lands in TarihBitis of the same
        // row.
        yaz("editTextTarih_", "2025-12-13");
        yaz("editTextTarih2_", "21:30");
        bas("buttonKapanis");
        diyalogBas("EVET");
        assertEquals("KASA KAPALI", yazi("textViewKASAPANO"));
        assertEquals("2025-12-13 21:30", sorgu("SELECT TarihBitis FROM table_kasa"));
        bas("buttonKapanis");
        diyalogBas("EVET");
        assertEquals("Kapatılacak Açık Kasa Bulunamadı !", toast());
    }

    @Test
    void kasaToplamlariVeKdv() {
        veriHazirla();
        ac(KasaActivity.class);
        // Both fetch buttons must give the same figures for the till at spinner index 1.
        for (String getir : new String[] {"buttonGetir", "buttonGetirKasa"}) {
            sec("spinnerKasa", 1);
            bas(getir);
            // From veriHazirla: 20 cash plus 5 credit is 25 gross, and 25 minus the 3 expense
            // leaves 22.
            assertEquals("22.0", yazi("textViewTOPLAM"));
            assertEquals("3.0", yazi("textViewTOPLAM4"));
            assertEquals("5.0", yazi("textViewTOPLAM2"));
            assertEquals("20.0", yazi("textViewTOPLAM3"));
            assertEquals("25.0", yazi("textViewTOPLAMG"));
            assertEquals(2, satirSayisi("VergiTablo"));
            // Joins every label in the tax table into one string; 3.6 TL matches 18% of the 20
            // cash sale.
            String kdv = fx(() -> ((javafx.scene.Parent) bul("VergiTablo")).lookupAll(".label").stream()
                    .map(n -> ((javafx.scene.control.Label) n).getText()).toList().toString());
            assertTrue(kdv.contains("3.6 TL"), kdv);
        }
    }

    @Test
    void fisRaporuDetayVeSilme() {
        veriHazirla();
        ac(SatisRaporActivity.class);
        bas("buttonGetirKasa");
        assertEquals("Kasa Seçimi Yapınız !", toast());
        sec("spinnerKasa", 1);
        bas("buttonGetirKasa");
        assertEquals(2, satirSayisi("StokListe"));
        // An empty start date is rejected; with today's date both receipts show again.
        yaz("editTextTarih1", "");
        bas("buttonGetir");
        assertEquals("Tarih Belirtiniz !", toast());
        yaz("editTextTarih1", BUGUN);
        bas("buttonGetir");
        assertEquals(2, satirSayisi("StokListe"));
        bas("buttonHepsiGetir");
        assertEquals(2, satirSayisi("StokListe"));

        basYazili("StokListe", "DETAY", 0);
        assertInstanceOf(SatisRaporDetayActivity.class, ustEkran());
        String baslik = yazi("textViewBaslik");
        assertTrue(baslik.endsWith(" NOLU SATIŞ FİŞİ"));
        // Removing the title suffix leaves the receipt code. Together with RaporActivity.xxFISID,
        // that code must select exactly as many table_satisson rows as the detail table shows.
        String fisKod = baslik.replace(" NOLU SATIŞ FİŞİ", "");
        assertEquals(sorgu("SELECT COUNT(*) FROM table_satisson WHERE FisKod=? AND FisKodID=?", fisKod, RaporActivity.xxFISID), "" + satirSayisi("StokTablo"));
        bas("btngeri");
        bas("buttonGetir");
        basYazili("StokListe", "SİL", 0);
        diyalogBas("EVET");
        assertEquals("Başarıyla Silindi !", toast());
        assertEquals(1, satirSayisi("StokListe"));
        assertEquals("1", sorgu("SELECT COUNT(*) FROM table_fiskod"));
        // Fifty more cash receipts plus the one left after the deletion make 51, the count the
        // scrolled list must reach.
        for (int i = 0; i < 50; i++) fis(new DatabaseHelper(null), "1", "10", "7", "1");
        yaz("editTextTarih2", "2020-01-02");
        hepsiniGetirVeKaydir("StokListe", "StokListeScc", 51);
    }

    @Test
    void fiyatRaporuKullanilanFiyatiSilmez() {
        veriHazirla();
        DatabaseHelper dh = new DatabaseHelper(null);
        // A second, later price of 11 for the same barcode, which no sale uses.
        dh.addNote_TABLE_5("8699999000010", "", "1", "11", "18", "2025-07-01", "00:00", "1");
        ac(SatisUrunRaporActivity.class);
        // Starting at 2025-05-31, only the prices dated 2025-06-01 and 2025-07-01 pass; without a
        // filter all 8 price rows show.
        yaz("editTextTarih1", "2025-05-31");
        bas("buttonGetir");
        assertEquals(2, satirSayisi("StokListe"));
        bas("buttonHepsiGetir");
        assertEquals(8, satirSayisi("StokListe"));
        // Row 1 holds a price already used in a sale, so its deletion is refused. Row 0 is the
        // unused 11 price, and removing it leaves 7 rows in table_satis.
        basYazili("StokListe", "SİL", 1);
        diyalogBas("EVET");
        assertEquals("Tanımlanan Fiyat verisi, Satış esnasında kullanılmıştır. Silinemedi !", toast());
        basYazili("StokListe", "SİL", 0);
        diyalogBas("EVET");
        assertEquals("Satış Kaydı Başarıyla Silinmiştir.", toast());
        assertNull(sorgu("SELECT ID FROM table_satis WHERE SatisFiyat=11"));
        assertEquals("7", sorgu("SELECT COUNT(*) FROM table_satis"));
        // The 7 remaining prices plus 50 new ones give the 57 rows expected after scrolling.
        for (int i = 0; i < 50; i++) dh.addNote_TABLE_5("8699999000010", "", "1", "12", "18", "2025-07-02", "00:00", "1");
        yaz("editTextTarih1", "2020-01-01");
        yaz("editTextTarih2", "2020-01-02");
        hepsiniGetirVeKaydir("StokListe", "StokListeScc", 57);
    }

    @Test
    void satisMiktarlari() {
        veriHazirla();
        ac(SatisMiktarActivity.class);
        // Two rows, one per sold product; the cash sale of two Su 0.5 L units reads as quantity 2
        // with its unit.
        bas("buttonGetir");
        assertEquals(2, satirSayisi("StokListe"));
        String satirlar = fx(() -> ((javafx.scene.Parent) bul("StokListe")).lookupAll(".label").stream()
                .map(n -> ((javafx.scene.control.Label) n).getText()).toList().toString());
        assertTrue(satirlar.contains("8699999000010, Su 0.5 L, 2, Adet"), satirlar);
        // A 2020 range excludes everything, while "all" ignores the dates.
        yaz("editTextTarih1", "2020-01-01");
        yaz("editTextTarih2", "2020-01-02");
        bas("buttonGetir");
        assertEquals(0, satirSayisi("StokListe"));
        bas("buttonHepsiGetir");
        assertEquals(2, satirSayisi("StokListe"));
        DatabaseHelper dh = new DatabaseHelper(null);
        // Each pass adds a price and sells one unit under it, using i as that price's ID, which
        // relies on IDs 8 to 56 being given in insert order. The 49 new rows plus the 2 existing
        // ones make 51.
        for (int i = 8; i < 57; i++) {
            dh.addNote_TABLE_5("8699999000010", "", "1", "10", "18", "2025-06-01", "00:00", "1");
            fis(dh, "1", "10", "" + i, "1");
        }
        hepsiniGetirVeKaydir("StokListe", "StokListeScc", 51);
    }

    @Test
    void giderlerListelenirVeSilinir() {
        veriHazirla();
        ac(GiderlerActivity.class);
        yaz("editTextTarih1", BUGUN);
        yaz("editTextTarih2", BUGUN);
        bas("buttonGetir");
        // The one 3 TL expense dated today is listed, and deleting it needs no confirmation.
        assertEquals(1, satirSayisi("StokListe"));
        basYazili("StokListe", "SİL", 0);
        assertEquals("Başarıyla Silindi !", toast());
        bas("buttonHepsiGetir");
        assertEquals(0, satirSayisi("StokListe"));
    }

    @Test
    void yeniGider() {
        GiderYeniKayitActivity.AcikOlanKasaID = "1"; // başka bir veritabanında açık kalmış kasa
        ac(GiderYeniKayitActivity.class);
        // Without an open till, saving shows the closed-till dialog.
        bas("buttonEkle");
        assertTrue(diyalog().contains("KASA KAPALIDIR ! "));
        diyalogBas("TAMAM");
        new DatabaseHelper(null).addNote_TABLE_KASA_ac(BUGUN, "00:00");
        ac(GiderYeniKayitActivity.class);
        yaz("editTextDetay", "Kira");
        yaz("editTextOdemeFiyat", "150.5");
        // Detail and amount alone are not enough; the date and time pickers must be confirmed as
        // well.
        bas("buttonEkle");
        assertEquals("Boş Alanları Doldurunuz !", toast());
        seciciOnayla("btnTarih");
        seciciOnayla("btnTarih2");
        bas("buttonEkle");
        assertEquals("Ödeme Başarıyla Kaydedildi !", toast());
        // The expense is tied to the till opened above, ID 1.
        assertEquals("150.5", sorgu("SELECT GiderTutar FROM table_gider WHERE KasaID=1 AND Detay='Kira'"));
    }
}
