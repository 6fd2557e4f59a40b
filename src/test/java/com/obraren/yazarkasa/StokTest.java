/*
 * Covers stock entry, sale price definition, the stock list, product renaming and the stock and
 * quantity reports on the seeded data. Helpers write sales, stock rows or unit changes straight
 * through DatabaseHelper before a screen opens, so the screen reads them on load. hazirla logs in
 * and empties the barcode and name statics of both list screens, so a value left by an earlier
 * test is not read back. Form tests fill fields by id and confirm the date and time pickers. They
 * then check both the toast and the rows written.
 */
package com.obraren.yazarkasa;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Stok girişi, satış fiyatı tanımı, stok listesi, ürün düzenleme, stok ve miktar raporları. */
class StokTest extends EkranTesti {

    @BeforeEach
    void hazirla() {
        girisYap();
        TumUrunListeleActivity.vvvBarkod = "";
        TumUrunListeleActivity.vvvUrunAd = "";
        ListedenSecActivity.vvvBarkod = "";
        ListedenSecActivity.vvvUrunAd = "";
    }

    /** "01" ürününden (stok 2, fiyat 2) şimdi 1 adet satılmış olur. */
    static void birAdetSat(String satisId) {
        DatabaseHelper dh = new DatabaseHelper(null);
        // The receipt is created with every argument "1", and its "@"-separated parts are passed
        // on in the order second, first, third.
        String[] fis = dh.addNote_TABLE_OnceFisOlustur("1", "1", "1", "1").split("@");
        dh.addNote_TABLE_Satis_UrunEkle_tek(fis[1], fis[0], fis[2], satisId, "1", "1", "1", "1");
    }

    /** Yalnız "Adet" birimi kalır. */
    static void tekBirim() {
        new DatabaseHelper(null).getWritableDatabase().execSQL("DELETE FROM table_miktartur WHERE ID>1");
    }

    /** Su 0.5 L'ye 2025-02-01 tarihli adet kadar stok girişi. */
    static void stokEkle(int adet) {
        DatabaseHelper dh = new DatabaseHelper(null);
        // Each pass adds one stock row, so stokEkle(50) adds 50 rows.
        for (int i = 0; i < adet; i++) dh.addNote_TABLE_4("8699999000010", "Su 0.5 L", "1", "3", "8", "10", "1", "2025-02-01", "10:00");
    }

    @Test
    void stokGirisi() {
        tekBirim();
        ac(StokYeniKayitActivity.class);
        yaz("editTextBarkod", "8699999000027");
        // Leaving the barcode field looks up the known product and fills its name.
        odakGecir("editTextBarkod", "editTextAlisFiyat");
        assertEquals("Su 1.5 L", yazi("editTextUrunAdi"));
        yaz("editTextAlisFiyat", "3.5");
        yaz("editTextMiktar", "24");
        sec("spinnerMiktarTur", 1);
        seciciOnayla("btnTarih");
        seciciOnayla("btnTarih2");
        // Without a tax rate the form is refused and no stock row is written.
        bas("buttonEkle");
        assertEquals("Lütfen Bütün Boş Alanları Doldurunuz !", toast());
        assertNull(sorgu("SELECT ID FROM table_stok WHERE Barkod='8699999000027'"));
        yaz("editTextKDVyuzde", "8");
        bas("buttonEkle");
        assertEquals("BAŞARIYLA EKLENDİ !", toast());
        assertEquals("24", sorgu("SELECT Miktar FROM table_stok WHERE Barkod='8699999000027' AND MiktarTurID=1"));

        // An unknown barcode needs a name. With the name empty nothing is created; with a name,
        // the product and its first stock row are saved together.
        yaz("editTextBarkod", "1234567890123");
        yaz("editTextUrunAdi", "");
        bas("buttonEkle");
        assertNull(sorgu("SELECT ID FROM table_anaurun WHERE Barkod='1234567890123'"));
        yaz("editTextUrunAdi", "Yeni Ürün");
        bas("buttonEkle");
        assertEquals("Yeni Ürün", sorgu("SELECT Urun FROM table_anaurun WHERE Barkod='1234567890123'"));
        assertEquals("1", sorgu("SELECT COUNT(*) FROM table_stok WHERE Barkod='1234567890123'"));

        yaz("editTextBarkod", "050");
        // The pick button opens the product list for "050"; choosing the first row brings its name
        // back to the form.
        bas("buttonUrunSec");
        basYazili("StokTablo", " SEÇ ", 0);
        assertInstanceOf(StokYeniKayitActivity.class, ustEkran());
        assertEquals("50 TL", yazi("editTextUrunAdi"));
    }

    @Test
    void satisFiyatiTanimlanirVeSatistaKullanilir() {
        tekBirim();
        ac(SatisYeniKayitActivity.class);
        // The unknown barcode "999" is refused even with every other field filled, and so is a
        // known barcode without a tax rate.
        yaz("editTextBarkod", "999");
        yaz("editTextSatisFiyat", "7.5");
        yaz("editTextKDVyuzde", "8");
        sec("spinnerMiktarTur", 1);
        seciciOnayla("btnTarih");
        seciciOnayla("btnTarih2");
        bas("buttonEkle");
        assertEquals("Lütfen Bütün Boş Alanları Doldurunuz !", toast());
        yaz("editTextBarkod", "8699999000027");
        yaz("editTextKDVyuzde", "");
        bas("buttonEkle");
        assertEquals("Lütfen Bütün Boş Alanları Doldurunuz !", toast());
        yaz("editTextKDVyuzde", "8");
        bas("buttonEkle");
        assertEquals("BAŞARIYLA EKLENDİ !", toast());
        assertEquals("7.5", sorgu("SELECT SatisFiyat FROM table_satis WHERE Barkod='8699999000027'"));

        // buttonGitSat opens the sales screen, where the new 7.5 price is used at once.
        bas("buttonGitSat");
        diyalogBas("TEKRAR GÖSTERME");
        bas("buttonTEMIZLE");
        yaz("editTextBarkodNum", "8699999000027");
        enter("editTextBarkodNum");
        assertEquals("7.5", yazi("textViewTOPLAM"));
    }

    @Test
    void stokListesiYeniVeSilme() {
        birAdetSat("2");
        ac(StokActivity.class);
        bas("buttonHepsiGetir");
        assertEquals(6, satirSayisi("StokTablo"));
        // Filtering by "05" narrows the six rows to two.
        yaz("editTextBarkodNum", "05");
        bas("buttonGetir");
        assertEquals(2, satirSayisi("StokTablo"));
        bas("buttonHepsiGetir");
        // After one sale under satisId "2", deleting row 4 is refused as already sold from. Row 0
        // is removed instead, leaving 5 stock rows.
        basYazili("StokTablo", "SİL", 4);
        diyalogBas("EVET");
        assertEquals("Stok Kaydından Satış Yapılmıştır ! Silinemez ", toast());
        basYazili("StokTablo", "SİL", 0);
        diyalogBas("EVET");
        assertEquals("Stok Kaydı Başarıyla Silindi ! ", toast());
        assertEquals("5", sorgu("SELECT COUNT(*) FROM table_stok"));
        // The 5 remaining rows plus 50 new ones make the 55 expected after scrolling.
        stokEkle(50);
        yaz("editTextBarkodNum", "05");
        hepsiniGetirVeKaydir("StokTablo", "StokListe", 55);
        bas("buttonYeni");
        assertInstanceOf(StokYeniKayitActivity.class, ustEkran());
    }

    @Test
    void urunAdiVeBarkoduDuzenlenir() {
        ac(UrunAdDuzenleActivity.class);
        // Editing before a product is chosen is refused.
        bas("buttonDuzenle");
        assertEquals("Kayıt Numarası ile Ürün Seçiniz !", toast());
        yaz("editTextBarkodNum", "0100");
        yaz("editTextAd", "100 TL");
        bas("buttonGetir");
        assertEquals(1, satirSayisi("StokTablo"));
        // Selecting the row puts the product ID into editTextKayitNo, which the checks below use.
        basYazili("StokTablo", "DÜZENLEMEK İÇİN SEÇ", 0);
        String no = yazi("editTextKayitNo");
        yaz("editTextBarkodNum", "0101");
        yaz("editTextAd", "Yüz TL");
        bas("buttonDuzenle");
        diyalogBas("EVET");
        // The new barcode is written to the product and also to its stock and price rows, matched
        // by anaurunID.
        assertEquals("Ürün Kaydı Başarıyla Düzenlendi !", toast());
        assertEquals("Yüz TL", sorgu("SELECT Urun FROM table_anaurun WHERE ID=? AND Barkod='0101'", no));
        assertEquals("0101", sorgu("SELECT Barkod FROM table_stok WHERE anaurunID=?", no));
        assertEquals("0101", sorgu("SELECT Barkod FROM table_satis WHERE anaurunID=?", no));
    }

    @Test
    void stokRaporu() {
        ac(StokRaporActivity.class);
        // Before a start date is typed the list stays empty; from 2025-01-01 all six stock rows
        // show.
        bas("buttonGetir");
        assertEquals(0, satirSayisi("StokListe"));
        yaz("editTextTarih1", "2025-01-01");
        bas("buttonGetir");
        assertEquals(6, satirSayisi("StokListe"));
        basYazili("StokListe", "SİL", 0);
        diyalogBas("EVET");
        assertEquals("Stok Kaydı Başarıyla Silindi ! ", toast());
        bas("buttonHepsiGetir");
        assertEquals(5, satirSayisi("StokListe"));
        yaz("editTextTarih1", "");
        bas("buttonGetir");
        assertEquals("Tarih Belirtiniz !", toast());
        // The 5 rows left after the deletion plus 50 new ones make the 55 expected after
        // scrolling.
        stokEkle(50);
        yaz("editTextTarih1", "2020-01-01");
        yaz("editTextTarih2", "2020-01-02");
        hepsiniGetirVeKaydir("StokListe", "StokListeScc", 55);
    }

    @Test
    void miktarRaporu() {
        // Two sales of one unit each make the sold quantity 2, while stock for "01" between
        // 2025-01-01 and today reads 1000 Adet.
        birAdetSat("2");
        birAdetSat("2");
        ac(MiktarRaporActivity.class);
        yaz("editTextBarkodNum", "01");
        yaz("editTextTarih1", "2025-01-01");
        yaz("editTextTarih2", LocalDate.now().toString());
        bas("buttonGetir");
        assertEquals("ÜRÜN ADI : 1 TL", yazi("textViewUrunAd"));
        assertEquals("STOK MİKTAR : 1000 Adet", yazi("textViewStokMiktar"));
        assertEquals("SATIŞ MİKTAR : 2 Adet", yazi("textViewSatisMiktar"));
    }
}
