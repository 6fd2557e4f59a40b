/*
 * Runs the settings screens end to end through EkranTesti, each test on a fresh database that the
 * login in hazirla prepares. Tests open a screen, type into fields, press buttons and read toasts.
 * They then check the database with direct SQL through sorgu. Several tests check how screens
 * interact: a user added on one screen logs in on another, receipts block user deletion, and a
 * restored backup replaces later data.
 */
package com.obraren.yazarkasa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Ayarlar menüsü, firma bilgileri, etkinleştirme, kullanıcılar, veri aktarma, yedek ve CSV içe aktarma. */
class AyarTest extends EkranTesti {

    /**
     * Logging in creates the first user with password 123. Later tests rely on that user being ID
     * 1 and on that password being taken.
     */
    @BeforeEach
    void hazirla() {
        girisYap();
    }

    @Test
    void ayarMenusuVeEtkinlestirmeGerektirenler() {
        String[][] acik = {{"buttonBilgi", "AyarActivity"}, {"buttonKullanici", "KullaniciActivity"},
                {"buttonEtkinlestirme", "EtkinlestirmeActivity"}, {"buttonImport", "IceAktarActivity"},
                {"btn1", "MenuActivity"}};
        // The menu is reopened each time because pressing a button replaces the top screen.
        for (String[] b : acik) {
            ac(AyarMenuActivity.class);
            bas(b[0]);
            assertEquals(b[1], ustEkran().getClass().getSimpleName());
        }
        // On a fresh, unactivated database these buttons only show the activation toast, and the
        // menu stays on top.
        for (String b : new String[] {"buttonHizliMenu", "buttonAnaUrunAdDuzenle", "buttonVT", "buttonVeriAktar"}) {
            ac(AyarMenuActivity.class);
            bas(b);
            assertEquals("Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", toast());
            assertInstanceOf(AyarMenuActivity.class, ustEkran());
        }
    }

    @Test
    void firmaBilgileriKaydedilir() {
        // The screen is opened again so the fields are filled from storage, not left over from
        // typing.
        ac(AyarActivity.class);
        yaz("editTextFirma", "Köşe Bakkal");
        yaz("editTextTel", "0212 555 00 00");
        yaz("editTextYetkili", "Ayşe");
        bas("buttonKaydet");
        assertEquals("Başarıyla Güncellendi !", toast());
        ac(AyarActivity.class);
        assertEquals("Köşe Bakkal", yazi("editTextFirma"));
        assertEquals("0212 555 00 00", yazi("editTextTel"));
        assertEquals("Ayşe", yazi("editTextYetkili"));
    }

    @Test
    void etkinlestirmeKoduDenetlenir() {
        // A three-character code fails the length rule first. A 29-character code in the right
        // shape then reaches the serial check and is rejected, and the stored SeriNo stays
        // unchanged.
        ac(EtkinlestirmeActivity.class);
        yaz("editTextEtkin", "ABC");
        bas("buttonEtkin");
        assertEquals("Etkinleştirme Kodu Boş Olmamalı, 29 Karekterden Oluşmalıdır !", toast());
        yaz("editTextEtkin", "AAAAA-AAAAA-AAAAA-AAAAA-AAAAA");
        bas("buttonEtkin");
        assertEquals("Seri Numarası Yanlıştır !", toast());
        assertEquals("", sorgu("SELECT SeriNo FROM table_serino"));
    }

    @Test
    void kullanicilarEklenirDuzenlenirVeSilinir() {
        ac(KullaniciActivity.class);
        // The only row at first is the user created by login.
        assertEquals(1, satirSayisi("StokTablo"));
        bas("buttonEkle");
        assertEquals("Lütfen Bütün Boş Alanları Doldurunuz !", toast());
        yaz("editTextKullaniciAd", "Kasiyer");
        yaz("editTextSifre", "123");
        bas("buttonEkle");
        // "123" is the login user's password, so adding another user with it is refused.
        assertEquals("Bu Şifre Başka Bir Kullanıcıda Kayıtlıdır !", toast());
        yaz("editTextSifre", "456");
        bas("buttonEkle");
        assertEquals(2, satirSayisi("StokTablo"));
        // A new user is stored as a non-admin (Admin=0) and active (Durum=1).
        String id = sorgu("SELECT ID FROM table_giris WHERE User='Kasiyer' AND Password='456' AND Admin=0 AND Durum=1");
        assertNotNull(id);

        // The index counts only buttons whose text matches, across the whole list.
        basYazili("StokTablo", "SEÇ", 1);
        assertEquals("Kasiyer", yazi("editTextKullaniciAd"));
        basYazili("StokTablo", "PASİF YAP", 0);
        assertEquals("0", sorgu("SELECT Durum FROM table_giris WHERE ID=?", id));
        yaz("editTextKullaniciAd", "Kasiyer Ali");
        bas("buttonKaydet");
        // The name changes while Durum stays 0. This shows that the toggle after selection reached
        // SeciliDurum and was not overwritten.
        assertEquals("Kasiyer Ali", sorgu("SELECT User FROM table_giris WHERE ID=? AND Durum=0", id));

        DatabaseHelper dh = new DatabaseHelper(null);
        // A receipt for this user makes deletion refused. The receipt ID is the part of the
        // returned text before "@".
        String fis = dh.addNote_TABLE_OnceFisOlustur("1", "5", id, "1").split("@")[0];
        basYazili("StokTablo", "SİL", 1);
        assertEquals("Kullanıcının Satış Kayıtları Var ! Önce VERİ AKTAR ile Aktarınız !", toast());
        dh.deleteNote_TABLE_Satis_Rapor(fis);
        // The user is selected again so that deleting clears the selection, which makes the later
        // Save report that no user is selected.
        basYazili("StokTablo", "SEÇ", 1);
        basYazili("StokTablo", "SİL", 1);
        assertEquals("Başarıyla Silindi !", toast());
        assertEquals(1, satirSayisi("StokTablo"));
        bas("buttonKaydet");
        assertEquals("Listeden Kullanıcı Seçiniz !", toast());
    }

    @Test
    void eklenenKullaniciSifresiyleGirer() {
        ac(KullaniciActivity.class);
        yaz("editTextKullaniciAd", "Kasiyer");
        yaz("editTextSifre", "456");
        bas("buttonEkle");
        ac(GirisEkranActivity.class);
        // Keys 4, 5, 6 and then btnQ log in with password 456. The name of the user who logged in
        // is saved under GIRISuser.
        for (String t : new String[] {"btn04", "btn05", "btn06"}) bas(t);
        bas("btnQ");
        assertInstanceOf(MenuActivity.class, ustEkran());
        assertEquals("Kasiyer", ustEkran().getSharedPreferences("GIRISveri", 0).getString("GIRISuser", ""));
    }

    @Test
    void fislerKullanicilarArasindaAktarilir() {
        DatabaseHelper dh = new DatabaseHelper(null);
        dh.addNote_TABLE_Kullanicilar("Silinecek", "1", "0");
        dh.addNote_TABLE_Kullanicilar("Hedef", "2", "0");
        // Removing user 2 leaves a gap in the IDs. The final count on UserID=3 therefore shows
        // that the transfer uses the chosen user's ID, not its list position.
        dh.deleteNote_TABLE_Kullanici("2");
        dh.addNote_TABLE_OnceFisOlustur("1", "5", "1", "1");
        dh.addNote_TABLE_OnceFisOlustur("0", "7", "1", "1");
        ac(VeriAktarActivity.class);
        bas("buttonSimdiAktar");
        assertEquals("Hedef ve Kaynak Kullanıcıları Seçmelisiniz", toast());
        // Pressing transfer before both lists are set gives the warning above.
        sec("spinnerKaynak", 1);
        sec("spinnerHedef", 2);
        bas("buttonSimdiAktar");
        assertEquals("Veriler Başarıyla Aktarıldı !", toast());
        // Both receipts of user 1 now belong to user 3.
        assertEquals("2", sorgu("SELECT COUNT(*) FROM table_fiskod WHERE UserID=3"));
    }

    @Test
    void yedekAlinirVeGeriYuklenir() throws Exception {
        // Pointing user.home at a temporary folder makes the backup go to its Downloads folder,
        // where the test can list it.
        File ev = Files.createTempDirectory("ev").toFile();
        System.setProperty("user.home", ev.getPath());
        VeritabaniYedekActivity ekran = ac(VeritabaniYedekActivity.class);
        bas("buttonVeritabaniYedekAl");
        diyalogBas("TAMAM");
        assertEquals("İndirilenler Dizinine Yedek Alındı", toast());
        File[] yedekler = new File(ev, "Downloads").listFiles();
        assertEquals(1, yedekler.length);
        // The backup name is YazarKasa_DB_ followed by digits and dashes, ending in .db.
        assertTrue(yedekler[0].getName().matches("YazarKasa_DB_[0-9-]+\\.db"));

        // This product is added after the backup, so a restore must remove it.
        new DatabaseHelper(null).addNote_TABLE_2("5555555555555", "Yedekten Sonra");
        // A file that does not end in .db is refused before anything is loaded.
        fx(() -> ekran.onActivityResult(1001, new File(ev, "yedek.txt")));
        assertEquals(".db Veritabanı Dosyasını Seçiniz !", toast());
        fx(() -> ekran.onActivityResult(1001, yedekler[0]));
        assertEquals("Veritabanı Başarıyla Yüklendi.", toast());
        assertNull(sorgu("SELECT ID FROM table_anaurun WHERE Barkod='5555555555555'"));
        // The restored database has the six stock rows it had when the backup was taken.
        assertEquals("6", sorgu("SELECT COUNT(*) FROM table_stok"));
    }

    @Test
    void csvIceAktarilir() throws Exception {
        File csv = Files.createTempFile("urunler", ".csv").toFile();
        // The file uses the Turkish Windows code page, ";" separators and a header row. It mixes
        // quoted and unquoted fields to check that quotes are removed.
        Files.write(csv.toPath(), ("BARKOD;ÜRÜN;ALIŞ;SATIŞ;STOK;BİRİM;KDV\n"
                + "8699999000034;Maden Suyu;4;6;48;adet;8\n"
                + "\"2000000000011\";\"Çiğ Köfte\";20;30;10;Paket;1\n").getBytes(Charset.forName("windows-1254")));
        IceAktarActivity ekran = ac(IceAktarActivity.class);
        fx(() -> ekran.onActivityResult(1001, csv));
        assertEquals("VERİLER BAŞARIYLA İÇEAKTARILDI !", toast());
        // An existing barcode keeps its catalog name; "Maden Suyu" from the file does not replace
        // it.
        assertEquals("Maden Suyu 200 ml", sorgu("SELECT Urun FROM table_anaurun WHERE Barkod='8699999000034'"));
        String id = sorgu("SELECT ID FROM table_anaurun WHERE Barkod='2000000000011' AND Urun='Çiğ Köfte'");
        // The unit "Paket" is stored as MiktarTurID 2, and the new product gets its quantity and
        // sale price.
        assertEquals("10", sorgu("SELECT Miktar FROM table_stok WHERE anaurunID=? AND MiktarTurID=2", id));
        assertEquals("30", sorgu("SELECT SatisFiyat FROM table_satis WHERE anaurunID=?", id));
        // The existing product gets stock 48 under MiktarTurID 1 for "adet".
        assertEquals("48", sorgu("SELECT Miktar FROM table_stok WHERE Barkod='8699999000034' AND MiktarTurID=1"));
    }
}
