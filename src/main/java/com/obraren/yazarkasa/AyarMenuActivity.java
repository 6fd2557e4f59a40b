/*
 * Settings menu that sends each button to another screen. MenuActivity, AyarActivity,
 * KullaniciActivity, EtkinlestirmeActivity and IceAktarActivity open directly. Four buttons, for
 * HizliMenuActivity, UrunAdDuzenleActivity, VeritabaniYedekActivity and VeriAktarActivity, first
 * read the stored record with getNode_TABLE_X. They open their screen only when that record's
 * serial field matches an entry of EtkinlestirmeActivity.SeriNUMARASI, the same check
 * EtkinlestirmeActivity runs on the same record. Each of the four handlers repeats the check
 * inline, so a change to the record format or the list must be made in every copy.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.Toast;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;

public class AyarMenuActivity extends Activity {


    @Override
    protected void onCreate() {
        setContentView("activity_ayarmenu");

        // btn1 jumps to MenuActivity. Every navigation in this menu calls startActivity for the
        // target and then finish() on this screen.
        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(AyarMenuActivity.this,MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });




        Button ibb6 = findViewById("buttonHizliMenu");
        ibb6.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The record is read again on every click, so a change to the stored record takes
                // effect here without rebuilding this menu.
                DatabaseHelper dhh = new DatabaseHelper(AyarMenuActivity.this);
                final String Xcek = dhh.getNode_TABLE_X();
                // The record is expected as semicolon-separated fields with the serial at index 1;
                // for example, "a;S;b" gives SeriNO = "S". If the record is empty, or its first
                // semicolon is at index 0, neither inner branch runs and the click has no visible
                // effect.
                if(!Xcek.equals("")){
                    if(Xcek.indexOf(";")>0){
                        String[] XcekAyir = Xcek.split(";");
                        String Hak = XcekAyir[0].toString();
                        String SeriNO = XcekAyir[1].toString();
                        String Durum = XcekAyir[2].toString();
                        int SeriNoDurumX = 0;

                        // Stored serial number must be one of the known serial numbers
                        final String[] SeriNoAyir = EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        // The loop does not stop at the first match. SeriNoDurumX only ever moves
                        // from 0 to 1, so duplicate entries in the list change nothing.
                        for(int x = 0;x<SeriNoAyir.length;x++){
                            if(SeriNoAyir[x].equals(SeriNO)){
                                SeriNoDurumX = 1;
                            }
                        }
                        // Only a serial that is still in the list opens the screen. A stored
                        // serial that is missing from the list shows the activation toast, the
                        // same as an unactivated install.
                        if (SeriNoDurumX == 1) {
                            Intent it1 = new Intent(AyarMenuActivity.this, HizliMenuActivity.class);
                            startActivity(it1);
                            finish();
                        } else {
                            Toast.makeText(AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
        Button ibb7 = findViewById("buttonBilgi");
        ibb7.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The company-details screen, AyarActivity, opens without any activation check.
                Intent it1 = new Intent(AyarMenuActivity.this,AyarActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibb8 = findViewById("buttonKullanici");
        ibb8.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // KullaniciActivity is also reached without reading the stored record.
                Intent it1 = new Intent(AyarMenuActivity.this,KullaniciActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibb9 = findViewById("buttonAnaUrunAdDuzenle");
        ibb9.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Same inline activation check as the quick-menu button, here guarding
                // UrunAdDuzenleActivity. Keep it in step with the other three copies.
                DatabaseHelper dhh = new DatabaseHelper(AyarMenuActivity.this);
                final String Xcek = dhh.getNode_TABLE_X();
                if(!Xcek.equals("")){
                    if(Xcek.indexOf(";")>0){
                        String[] XcekAyir = Xcek.split(";");
                        String Hak = XcekAyir[0].toString();
                        String SeriNO = XcekAyir[1].toString();
                        String Durum = XcekAyir[2].toString();
                        int SeriNoDurumX = 0;

                        // Stored serial number must be one of the known serial numbers
                        final String[] SeriNoAyir = EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        for(int x = 0;x<SeriNoAyir.length;x++){
                            if(SeriNoAyir[x].equals(SeriNO)){
                                SeriNoDurumX = 1;
                            }
                        }
                        if (SeriNoDurumX == 1) {
                            Intent it1 = new Intent(AyarMenuActivity.this, UrunAdDuzenleActivity.class);
                            startActivity(it1);
                            finish();
                        } else {
                            Toast.makeText(AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
        Button ibb10 = findViewById("buttonVT");
        ibb10.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Same activation check again, here guarding VeritabaniYedekActivity.
                DatabaseHelper dhh = new DatabaseHelper(AyarMenuActivity.this);
                final String Xcek = dhh.getNode_TABLE_X();
                if(!Xcek.equals("")){
                    if(Xcek.indexOf(";")>0){
                        String[] XcekAyir = Xcek.split(";");
                        String Hak = XcekAyir[0].toString();
                        String SeriNO = XcekAyir[1].toString();
                        String Durum = XcekAyir[2].toString();
                        int SeriNoDurumX = 0;

                        // Stored serial number must be one of the known serial numbers
                        final String[] SeriNoAyir = EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        for(int x = 0;x<SeriNoAyir.length;x++){
                            if(SeriNoAyir[x].equals(SeriNO)){
                                SeriNoDurumX = 1;
                            }
                        }
                        if (SeriNoDurumX == 1) {
                            Intent it1 = new Intent(AyarMenuActivity.this, VeritabaniYedekActivity.class);
                            startActivity(it1);
                            finish();
                        } else {
                            Toast.makeText(AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        Button ibbVA = findViewById("buttonVeriAktar");
        ibbVA.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Same activation check, here guarding VeriAktarActivity.
                DatabaseHelper dhh = new DatabaseHelper(AyarMenuActivity.this);
                final String Xcek = dhh.getNode_TABLE_X();
                if(!Xcek.equals("")){
                    if(Xcek.indexOf(";")>0){
                        String[] XcekAyir = Xcek.split(";");
                        String Hak = XcekAyir[0].toString();
                        String SeriNO = XcekAyir[1].toString();
                        String Durum = XcekAyir[2].toString();
                        int SeriNoDurumX = 0;

                        // Stored serial number must be one of the known serial numbers
                        final String[] SeriNoAyir = EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        for(int x = 0;x<SeriNoAyir.length;x++){
                            if(SeriNoAyir[x].equals(SeriNO)){
                                SeriNoDurumX = 1;
                            }
                        }
                        if (SeriNoDurumX == 1) {
                            Intent it1 = new Intent(AyarMenuActivity.this, VeriAktarActivity.class);
                            startActivity(it1);
                            finish();
                        } else {
                            Toast.makeText(AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });

        Button ibbX = findViewById("buttonEtkinlestirme");
        ibbX.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // The activation screen itself is never gated, so an install that has not been
                // activated can always reach it.
                Intent it1 = new Intent(AyarMenuActivity.this,EtkinlestirmeActivity.class);
                startActivity(it1);
                finish();

            }
        });
        Button iDDDz = findViewById("buttonImport");
        iDDDz.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Import opens IceAktarActivity with no activation check, unlike the
                // VeriAktarActivity button above.
                Intent it1 = new Intent(AyarMenuActivity.this,IceAktarActivity.class);
                startActivity(it1);
                finish();

            }
        });


    }

}
