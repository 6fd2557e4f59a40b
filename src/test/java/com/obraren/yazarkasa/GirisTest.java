/*
 * Drives the start-up, login and main menu screens through the shared EkranTesti helpers, then
 * checks what they leave in shared preferences and the database. Each test opens a screen, presses
 * widgets by id and reads back toasts, dialogs, field text and SQL results. Passwords are typed
 * one digit at a time through sifreGir. Some tests set a system property or a preference before
 * opening a screen, because that screen reads the value on entry.
 */
package com.obraren.yazarkasa;

import static org.junit.jupiter.api.Assertions.*;

import com.obraren.yazarkasa.destek.SharedPreferences;

import java.time.LocalDate;

import javafx.scene.Node;

import org.junit.jupiter.api.Test;

/** Başlangıç, giriş ve ana menü. */
class GirisTest extends EkranTesti {

    /**
     * Presses one keypad button per character, named "btn0" plus that character, so "123" presses
     * btn01, btn02 and btn03.
     */
    static void sifreGir(String sifre) {
        for (char c : sifre.toCharArray()) bas("btn0" + c);
    }

    @Test
    void acilisGirisEkraninaGecerVeSinirliKullanimiBildirir() {
        ac(MainActivity.class);
        // Waits 2600 ms so the start screen can hand over to the login screen before the top
        // screen is checked.
        bekle(2600);
        assertInstanceOf(GirisEkranActivity.class, ustEkran());
        String d = diyalog();
        assertTrue(d.contains("Sınırlandırılmış Kullanım"), d);
        assertTrue(d.contains(LocalDate.now().toString()), d);
    }

    @Test
    void girisVeritabaniniHazirlarVeMenuyuAcar() {
        ac(GirisEkranActivity.class);
        sifreGir("9");
        bas("btnQ");
        assertEquals("GEÇERSİZ ŞİFRE !", toast());
        // A wrong password also clears the entry field, so the next attempt starts from empty.
        assertEquals("", yazi("editTextEkran"));

        sifreGir("123");
        bas("btnQ");
        assertInstanceOf(MenuActivity.class, ustEkran());
        assertEquals("1", ustEkran().getSharedPreferences("GIRISveri", 0).getString("GIRISadmin", ""));
        // The first successful login seeds the database: six quick-sale entries, the "Adet" unit
        // and the sample product checked below.
        assertEquals("6", sorgu("SELECT COUNT(*) FROM table_hizlisatis"));
        assertEquals("Adet", sorgu("SELECT MiktarTur FROM table_miktartur WHERE ID=1"));
        assertEquals("Su 0.5 L", sorgu("SELECT Urun FROM table_anaurun WHERE Barkod=?", "8699999000010"));

        DatabaseHelper dh = new DatabaseHelper(null);
        // After an upgrade from version 1 to 2, table_giris is expected to hold no rows.
        dh.onUpgrade(dh.getWritableDatabase(), 1, 2);
        assertEquals("0", sorgu("SELECT COUNT(*) FROM table_giris"));
    }

    @Test
    void ayardakiKodVeSilButunSifreleriSifirlar() {
        ac(GirisEkranActivity.class);
        sifreGir("123");
        bas("btnQ");
        ac(GirisEkranActivity.class);
        // The reset code is read from this system property, and it is cleared in finally so later
        // tests never see it.
        System.setProperty("yazarkasa.sifirlamakodu", "4321");
        try {
            sifreGir("4321");
            bas("btnSIL");
        } finally {
            System.clearProperty("yazarkasa.sifirlamakodu");
        }
        assertEquals("ŞİFRELER SIFIRLANDI !", toast());
        assertEquals("0", sorgu("SELECT Password FROM table_giris"));
    }

    @Test
    void menuYardimiVeKutulari() {
        ac(GirisEkranActivity.class);
        // The limited-use notice is dismissed first. After login a welcome dialog follows, and
        // "TEKRAR GÖSTERME" keeps it from opening with the menu again.
        diyalogBas("DEVAM ET");
        sifreGir("123");
        bas("btnQ");
        assertTrue(diyalog().contains("Hoşgeldiniz"));
        diyalogBas("TEKRAR GÖSTERME");
        ac(MenuActivity.class);
        assertNull(diyalog());
        String[] hedef = {"GirisEkranActivity", "StokYeniKayitActivity", "SatisYeniKayitActivity", "SatActivity",
                "StokActivity", "HizliFiyatActivity", "RaporActivity", "AyarMenuActivity"};
        // Button btnN must open hedef[N-1]; for example btn1 leads back to GirisEkranActivity and
        // btn8 to AyarMenuActivity.
        for (int i = 0; i < hedef.length; i++) {
            ac(MenuActivity.class);
            tikla("btn" + (i + 1));
            assertEquals(hedef[i], ustEkran().getClass().getSimpleName());
        }
    }

    @Test
    void yoneticiOlmayanRaporVeAyaraGiremez() {
        SharedPreferences p = ac(GirisEkranActivity.class).getSharedPreferences("GIRISveri", 0);
        // commit() writes the flag before the menu opens, so the menu sees a non-admin user: it
        // disables btn7 and btn8, the report and settings entries, and leaves btn2 usable.
        p.edit().putString("GIRISadmin", "0").commit();
        ac(MenuActivity.class);
        assertEquals("YÖNETİCİ GİRİŞ YETKİNİZ YOKTUR !", toast());
        assertTrue(EkranTesti.<Node>bul("btn7").isDisabled());
        assertTrue(EkranTesti.<Node>bul("btn8").isDisabled());
        assertFalse(EkranTesti.<Node>bul("btn2").isDisabled());
    }
}
