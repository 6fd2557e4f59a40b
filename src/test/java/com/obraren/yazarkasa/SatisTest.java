/*
 * Drives the sales screen, the price lookup, the pick-from-list screens and the quick menu editor
 * on the seeded data set. satisAc opens the sales screen, closes its help dialog when one shows
 * and empties the basket, so each sale starts from a zero total. Tests add items by barcode, by
 * quick-menu button or by list selection, and watch textViewTOPLAM. They then check the receipt
 * rows written on payment. Tests that need an open till write it through DatabaseHelper before
 * opening the screen.
 */
package com.obraren.yazarkasa;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Satış ekranı, fiyat gör, ürün seçme listeleri ve hızlı menü. */
class SatisTest extends EkranTesti {

    @BeforeEach
    void hazirla() {
        girisYap();
    }

    static void satisAc() {
        ac(SatActivity.class);
        // The dialog is dismissed only when shown, so the helper works whether or not it opens.
        if (diyalog() != null) diyalogBas("TEKRAR GÖSTERME");
        bas("buttonTEMIZLE");
    }

    @Test
    void sepeteEklenirToplamIzlenirVeNakitOdenir() {
        new DatabaseHelper(null).addNote_TABLE_KASA_ac("2026-01-01", "08:00");
        satisAc();
        yaz("editTextBarkodNum", "05");
        // Enter adds the item, then clears the field and keeps focus on it for the next entry.
        enter("editTextBarkodNum");
        assertEquals("", yazi("editTextBarkodNum"));
        assertSame(bul("editTextBarkodNum"), fx(() -> stage.getScene().getFocusOwner()));
        // The quick-menu button only fills the barcode with "010"; buttonYeni then adds it, taking
        // the total from 5 to 15.
        basYazili("hizliMenu", "10 TL", 0);
        assertEquals("010", yazi("editTextBarkodNum"));
        bas("buttonYeni");
        assertEquals("15.0", yazi("textViewTOPLAM"));
        // GETİR -> listeden SEÇ, alanlar dolu döner
        yaz("editTextBarkodNum", "0100");
        yaz("editTextAd", "");
        bas("buttonGetir");
        assertInstanceOf(ListedenSecActivity.class, ustEkran());
        assertEquals(2, satirSayisi("StokTablo"));
        basYazili("StokTablo", " SEÇ ", 0);
        assertInstanceOf(SatActivity.class, ustEkran());
        assertEquals("0100", yazi("editTextBarkodNum"));
        assertEquals("100 TL", yazi("editTextAd"));
        bas("buttonYeni");
        assertEquals("115.0", yazi("textViewTOPLAM"));
        // "+" on row 0 adds 5, giving 120. Of the two "-" presses only one lowers the total, back
        // to 115, so the row's quantity is not taken below one.
        basYazili("StokTablo", "+", 0);
        assertEquals("120.0", yazi("textViewTOPLAM"));
        basYazili("StokTablo", "-", 0);
        basYazili("StokTablo", "-", 0);
        assertEquals("115.0", yazi("textViewTOPLAM"));

        // Cash payment writes one receipt of 115 with NakitKredi 1 and one table_satisson row for
        // each of the three basket lines, then empties the basket.
        bas("buttonONAY2");
        diyalogBas("EVET");
        assertTrue(diyalog().contains("ÖDEME TAMAMLANDI ! FİŞ NUMARASI : "));
        assertEquals("115", sorgu("SELECT Tutar FROM table_fiskod"));
        assertEquals("1", sorgu("SELECT NakitKredi FROM table_fiskod"));
        assertEquals("1", sorgu("SELECT UserID FROM table_fiskod"));
        assertEquals("1", sorgu("SELECT KasaID FROM table_fiskod"));
        assertEquals("3", sorgu("SELECT COUNT(*) FROM table_satisson WHERE KasaID=1 AND NakitKredi=1"));
        assertEquals(0, satirSayisi("StokTablo"));
        assertEquals("0", yazi("textViewTOPLAM"));
        diyalogBas("TAMAM");
        yaz("editTextBarkodNum", "05");
        enter("editTextBarkodNum");
        // ONAY1 records its payment with NakitKredi 0.
        bas("buttonONAY1");
        diyalogBas("EVET");
        assertEquals("5", sorgu("SELECT Tutar FROM table_fiskod WHERE NakitKredi=0"));
        assertEquals("0", yazi("textViewTOPLAM"));
    }

    @Test
    void sonSatirSilininceToplamSifirlanir() {
        satisAc();
        yaz("editTextBarkodNum", "05");
        enter("editTextBarkodNum");
        assertEquals("5.0", yazi("textViewTOPLAM"));
        // Fires the button at child index 7 of the only basket row, which removes the row; the
        // total then shows "0.0".
        fx(() -> ((javafx.scene.control.Button) ((javafx.scene.Parent) ((javafx.scene.Parent) ustEkran()
                .findViewById("StokTablo")).getChildrenUnmodifiable().get(0)).getChildrenUnmodifiable().get(7)).fire());
        assertEquals(0, satirSayisi("StokTablo"));
        assertEquals("0.0", yazi("textViewTOPLAM"));
    }

    @Test
    void bilinmeyenBarkodKapaliKasaVeBosSepet() {
        SatActivity.AcikOlanKasaID = "1"; // başka bir veritabanında açık kalmış kasa
        satisAc();
        yaz("editTextBarkodNum", "123");
        enter("editTextBarkodNum");
        // A barcode with no sale price is rejected; "01" has one and is added.
        assertEquals("Ürün Satış Fiyatı Belirlenmemiştir !", toast());
        yaz("editTextBarkodNum", "01");
        enter("editTextBarkodNum");
        // Payment is refused with the closed-till dialog even though AcikOlanKasaID was set.
        bas("buttonONAY1");
        assertTrue(diyalog().contains("KASA KAPALIDIR ! "));
        diyalogBas("TAMAM");
        new DatabaseHelper(null).addNote_TABLE_KASA_ac("2026-01-01", "08:00");
        satisAc();
        // With a till open but the basket emptied by satisAc, payment is refused and no receipt
        // row exists.
        bas("buttonONAY1");
        assertTrue(diyalog().contains("SATILACAK ÜRÜN SEÇİLMEDİ ! "));
        assertNull(sorgu("SELECT ID FROM table_fiskod"));
    }

    @Test
    void fiyatGor() {
        ac(HizliFiyatActivity.class);
        yaz("editTextBarkodNum", "050");
        bas("buttonGetir");
        assertEquals("50 TL", yazi("textViewUrunAd"));
        assertEquals("FİYAT : 50 TL", yazi("textViewFiyat"));
        assertEquals("Fiyat Güncelleme Tarih : 2025-01-01 00:01", yazi("textView3"));
        assertEquals("Stok : 1000 Adet", yazi("textView5"));
        // 8699999000027 is a product with no price, so the price shows "-"; for the unknown "999",
        // name and stock show "-" as well.
        yaz("editTextBarkodNum", "8699999000027");
        bas("buttonGetir");
        assertEquals("FİYAT : - TL", yazi("textViewFiyat"));
        yaz("editTextBarkodNum", "999");
        bas("buttonGetir");
        assertEquals("-", yazi("textViewUrunAd"));
        assertEquals("Stok : -", yazi("textView5"));
    }

    @Test
    void urunListesiElliserYuklenirVeGeriSecimsizDoner() {
        DatabaseHelper dh = new DatabaseHelper(null);
        for (int i = 0; i < 55; i++) {
            // Builds 13-digit barcodes, from 8699999010000 for i = 0 up to 8699999010054, each
            // priced 2 with 8% tax.
            String b = "86999990" + (10000 + i);
            dh.addNote_TABLE_5(b, "", dh.addNote_TABLE_2(b, "Ürün " + i), "2", "8", "2025-01-01", "10:00", "1");
        }
        // Empty statics and StokYeniKayitActivity as the origin make the back button return there
        // with no selection.
        TumUrunListeleActivity.vvvBarkod = "";
        TumUrunListeleActivity.vvvUrunAd = "";
        TumUrunListeleActivity.vvvHangiSayfadan = "StokYeniKayitActivity";
        ac(TumUrunListeleActivity.class);
        // The first load shows 51 rows; scrolling to the end loads the rest, for 62.
        assertEquals(51, satirSayisi("StokTablo"));
        sonunaKaydir("StokListe");
        assertEquals(62, satirSayisi("StokTablo"));
        bas("btnGeri");
        assertInstanceOf(StokYeniKayitActivity.class, ustEkran());
        assertEquals("", yazi("editTextBarkod"));
    }

    @Test
    void hizliMenuyeEklenirSilinirVeGetirBarkoduArar() {
        TumUrunListeleActivity.vvvBarkod = "";
        TumUrunListeleActivity.vvvUrunAd = "";
        ac(HizliMenuActivity.class);
        yaz("editTextBarkodNum", "8699999000010");
        // Moving focus off the barcode fills the name from the product table.
        odakGecir("editTextBarkodNum", "editTextAd");
        assertEquals("Su 0.5 L", yazi("editTextAd"));
        bas("buttonYeni");
        assertEquals(7, satirSayisi("StokTablo"));
        // Deleting row 0 removes an older entry: the newest table_hizlisatis row by ID still holds
        // the barcode just added.
        basYazili("StokTablo", "SİL", 0);
        assertEquals("Başarıyla Kaldırıldı !", toast());
        assertEquals(6, satirSayisi("StokTablo"));
        assertEquals("8699999000010", sorgu("SELECT Barkod FROM table_hizlisatis ORDER BY ID DESC"));

        bas("buttonSil");
        yaz("editTextBarkodNum", "050");
        // Searching "050" lists two products; picking the first fills both fields back on the
        // quick menu editor.
        bas("buttonGetir");
        assertEquals(2, satirSayisi("StokTablo"));
        basYazili("StokTablo", " SEÇ ", 0);
        assertInstanceOf(HizliMenuActivity.class, ustEkran());
        assertEquals("050", yazi("editTextBarkodNum"));
        assertEquals("50 TL", yazi("editTextAd"));

        satisAc();
        // The new entry shows on the sales screen as a button with an uppercase label.
        basYazili("hizliMenu", "SU 0.5 L", 0);
    }
}
