/*
 * Manages user accounts on one screen. KullanicilariGetir rebuilds the user table from the
 * database and attaches a select, a status toggle and a delete handler to each row. Selecting a
 * row copies its values into the form and records SeciliID and SeciliDurum. The Add and Save
 * buttons both go through KullaniciKaydet, which checks the input and then inserts or updates.
 * Every change that succeeds rebuilds the list, so the row buttons always act on fresh data.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;
import com.obraren.yazarkasa.destek.Toast;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

/**
 * Kullanıcılar: listeler, ekler, seçileni düzenler, AKTİF/PASİF yapar ve siler.
 * Giriş yalnızca şifreyle yapıldığından iki kullanıcının şifresi aynı olamaz.
 */
public class KullaniciActivity extends Activity {

    // Forma yüklenen kullanıcının kaydı; boşsa seçili kullanıcı yok
    String SeciliID = "";
    /**
     * The Durum ("1" or "0") of the selected user. An update writes it back, so it must follow
     * toggles made on that user after selection.
     */
    String SeciliDurum = "";

    /**
     * Styles one table cell. A width of 0 with a weight makes the row share its width by weight.
     * The weights used below are 30, 15, 10, 10, 12 and 10, which total 87, so the name cell gets
     * about 30/87 of the row.
     */
    private void Hucre(Labeled txt, String yazi, double agirlik) {
        txt.setText(yazi);
        txt.setFont(Font.font("Roboto", 20));
        txt.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, agirlik);
        params.setMargins(0, 0, 5, 0);
        LinearLayout.setLayoutParams(txt, params);
        // Buttons get the red button style classes and centred white text. Plain labels get black
        // text aligned left.
        if (txt instanceof Button) {
            txt.getStyleClass().addAll("kodbuton", "buton", "golge");
            txt.setTextFill(Color.web("#FFFFFF"));
            txt.setAlignment(Pos.CENTER);
            txt.setStyle("-fx-background-color: #FF0000;");
        } else {
            txt.setTextFill(Color.web("#000000"));
            txt.setAlignment(Pos.CENTER_LEFT);
        }
    }

    /**
     * Clears the table and builds one row per user. Each row's handlers capture that row's ID and
     * field array as they were at build time, which is why every handler that changes data ends by
     * calling this method again.
     */
    public void KullanicilariGetir() {
        DatabaseHelper dh = new DatabaseHelper(this);
        // ID;User;Password;Admin;LastLogin;Durum
        String[] ButunVeriler = dh.getNode_TABLE_Kullanicilar("", "");

        // The old rows are removed first. Without this, each refresh would add a second copy of
        // every user.
        LinearLayout linTablo = findViewById("StokTablo");
        linTablo.getChildren().clear();

        for (int i = 0; i < ButunVeriler.length; i++) {
            // Fields are read by position: 0 ID, 1 name, 2 password, 3 admin flag, 5 status. Any
            // change to the order the helper returns would shift every cell.
            final String[] vHepsi = ButunVeriler[i].split(";");
            final String IDD = vHepsi[0];

            LinearLayout linX = new LinearLayout();
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72);
            paramsCerceveZZ.setMargins(5, 5, 5, 5);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
            // Even rows are white and odd rows light grey, so row 0 is white and row 1 is grey.
            if (i % 2 == 0) {
                linX.setStyle("-fx-background-color: #FFFFFF;");
            } else {
                linX.setStyle("-fx-background-color: #F1F1F1;");
            }

            Label txtAd = new Label();
            Hucre(txtAd, vHepsi[1], 30);
            Label txtYetki = new Label();
            Hucre(txtYetki, vHepsi[3].equals("1") ? "YÖNETİCİ" : "KULLANICI", 15);
            Label txtDurum = new Label();
            Hucre(txtDurum, vHepsi[5].equals("1") ? "AKTİF" : "PASİF", 10);

            Button btnSec = new Button();
            Hucre(btnSec, "SEÇ", 10);
            btnSec.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    SeciliID = IDD;
                    // The password goes into the form too, so saving without retyping it keeps the
                    // current password.
                    SeciliDurum = vHepsi[5];
                    ((TextField) findViewById("editTextKullaniciAd")).setText(vHepsi[1]);
                    ((TextField) findViewById("editTextSifre")).setText(vHepsi[2]);
                    ((CheckBox) findViewById("chck")).setSelected(vHepsi[3].equals("1"));
                }
            });

            Button btnDurum = new Button();
            Hucre(btnDurum, vHepsi[5].equals("1") ? "PASİF YAP" : "AKTİF YAP", 12);
            btnDurum.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    DatabaseHelper dhh = new DatabaseHelper(KullaniciActivity.this);
                    // The status the row had when it was built is passed in. The button text uses
                    // the same value, showing "PASİF YAP" while it is "1".
                    dhh.updateNote_TABLE_Kullanicilar_DURUM(IDD, vHepsi[5]);
                    // If the toggled user is the one in the form, the flip is mirrored: "1"
                    // becomes "0". Without this, a later Save would write the old status back.
                    if (IDD.equals(SeciliID)) SeciliDurum = vHepsi[5].equals("1") ? "0" : "1";
                    // Rebuilding refreshes the status cell and the button text, since vHepsi is
                    // now stale.
                    KullanicilariGetir();
                }
            });

            Button btnSil = new Button();
            Hucre(btnSil, "SİL", 10);
            btnSil.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    DatabaseHelper dhh = new DatabaseHelper(KullaniciActivity.this);
                    // Fişi olan kullanıcı silinmez; fişleri önce VERİ AKTAR ile taşınmalı
                    if (dhh.getNode_TABLE_8_verivarmi(IDD).equals("1")) {
                        Toast.makeText(KullaniciActivity.this, "Kullanıcının Satış Kayıtları Var ! Önce VERİ AKTAR ile Aktarınız !", Toast.LENGTH_SHORT).show();
                    } else {
                        dhh.deleteNote_TABLE_Kullanici(IDD);
                        // Clearing the selection after deleting that user keeps Save from updating
                        // a row that no longer exists; it shows the "select a user" message
                        // instead.
                        if (IDD.equals(SeciliID)) SeciliID = "";
                        Toast.makeText(KullaniciActivity.this, "Başarıyla Silindi !", Toast.LENGTH_SHORT).show();
                        KullanicilariGetir();
                    }
                }
            });

            linX.getChildren().addAll(txtAd, txtYetki, txtDurum, btnSec, btnDurum, btnSil);
            linTablo.getChildren().add(linX);
        }
    }

    @Override
    protected void onCreate() {
        setContentView("activity_kullanici");

        // Both navigation buttons start the target screen and call finish, so this screen does not
        // stay under it.
        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(KullaniciActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        Button ibgeri = findViewById("btnGeri");
        ibgeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(KullaniciActivity.this, AyarMenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        final TextField ettAd = findViewById("editTextKullaniciAd");
        final TextField ettSifre = findViewById("editTextSifre");
        final CheckBox chck = findViewById("chck");

        Button btnEkle = findViewById("buttonEkle");
        btnEkle.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // An empty ID tells KullaniciKaydet to insert. The checkbox maps to the admin flag
                // "1" or "0".
                KullaniciKaydet(ettAd.getText(), ettSifre.getText(), chck.isSelected() ? "1" : "0", "");
            }
        });

        Button btnKaydet = findViewById("buttonKaydet");
        btnKaydet.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Updating needs a selected row. SeciliID is empty until SEÇ is pressed, and it is
                // emptied again by a save that succeeds or by deleting the selected user.
                if (SeciliID.equals("")) {
                    Toast.makeText(KullaniciActivity.this, "Listeden Kullanıcı Seçiniz !", Toast.LENGTH_SHORT).show();
                } else {
                    KullaniciKaydet(ettAd.getText(), ettSifre.getText(), chck.isSelected() ? "1" : "0", SeciliID);
                }
            }
        });

        KullanicilariGetir();
    }

    /** IDD boşsa yeni kullanıcı ekler, değilse o kullanıcıyı günceller. */
    private void KullaniciKaydet(String AD, String SIFRE, String YONETICI, String IDD) {
        DatabaseHelper dh = new DatabaseHelper(this);
        String sonuc;
        // Checks run in order: both fields filled, then password uniqueness. The current ID is
        // passed to the uniqueness check, so a user saved with its own unchanged password passes;
        // the tests update a name while keeping password 456.
        if (AD.equals("") || SIFRE.equals("")) {
            Toast.makeText(this, "Lütfen Bütün Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show();
            return;
        } else if (dh.getNode_SifreVarMi(SIFRE, IDD) == 1) {
            Toast.makeText(this, "Bu Şifre Başka Bir Kullanıcıda Kayıtlıdır !", Toast.LENGTH_SHORT).show();
            return;
        } else if (IDD.equals("")) {
            sonuc = dh.addNote_TABLE_Kullanicilar(AD, SIFRE, YONETICI);
        } else {
            // An update also writes SeciliDurum, so editing the name or password keeps the user's
            // active or passive state.
            sonuc = dh.updateNote_TABLE_Kullanicilar(IDD, AD, SIFRE, YONETICI, SeciliDurum);
        }
        // Only the result "1" counts as success. The form and the selection are then reset and the
        // list reloaded. Any other result leaves the form as it is for another try.
        if (sonuc.equals("1")) {
            Toast.makeText(this, "Başarıyla Kaydedildi !", Toast.LENGTH_SHORT).show();
            SeciliID = "";
            ((TextField) findViewById("editTextKullaniciAd")).setText("");
            ((TextField) findViewById("editTextSifre")).setText("");
            ((CheckBox) findViewById("chck")).setSelected(false);
            KullanicilariGetir();
        } else {
            Toast.makeText(this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
        }
    }
}
