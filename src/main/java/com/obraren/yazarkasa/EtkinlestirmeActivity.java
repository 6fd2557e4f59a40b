/*
 * Activation screen. A typed code is checked against the fixed list in SeriNUMARASI and, on a
 * match, passed to DatabaseHelper.updateNote_TABLE_X. When the screen is created, it also reads
 * the stored record with getNode_TABLE_X; if that record's serial field is in the list, the field
 * and button are shown as activated and the button is disabled. AyarMenuActivity splits the same
 * list for its feature checks.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.Toast;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;

public class EtkinlestirmeActivity extends Activity {

    /**
     * Semicolon-separated list of accepted codes. It is public and static so other screens split
     * the same list, which means no entry may contain a semicolon.
     */
    public static String SeriNUMARASI = "J4L5X-9F7VK-3MHQ8-BG9YD-2SP4E;T6M4K-3YR8Q-PD2XN-5G7LZ-1J9WV;N8V3F-Q5KT9-X4Y6M-L8CZ7-J2R1G;F2C6L-M8Z7N-1PJ5W-H4BQ9-T7K3Y;Z7G1H-5K9LQ-X2V4M-Y8P6R-3W3FB;B3Y6X-P9M7K-2LQ8D-4F5H1-V9R2J;H4F8L-J2G7V-9M3WQ-K6P5T-1Y8ZN;Q5T7X-3M8WZ-B2L9H-Y4G6P-1K2RF;P9V4G-2Y7M5-Q1K3T-L8F6Z-J3D8N;L1H5N-9F3KQ-2M8V7-B6P4Y-T7G2J;W8Q3M-5Y6T1-K9L2H-J4F7P-2G9VZ;T2P5K-3Y8Q9-L6M4V-B7H1G-J9F2N;H9L7V-Q5K1G-2M8W4-J3F6T-Y8P2D;X3V6Q-5Y7P9-B2L1T-M8G4F-J6H2N;D4F1K-9M7YQ-L5V8T-2G6P3-J2H8W;Q7H2L-K9T5P-8M3V4-Y1G6N-J4F8Z;J8V3N-5Y7LQ-M2H6G-K4P9T-1F2D5;P9G4F-2Y7K6-Q1M8L-V5H3N-J3T2Z;M8Y5T-9F3Q7-B2K4L-G1P6H-V7N9D;K3P1G-5Y8T9-L4M7Q-J2H6F-V9D2N";
    @Override
    protected void onCreate() {
        setContentView("activity_etkinlestirme");

        // Looked up once, then used by the activation handler and by the state check at the end of
        // onCreate.
        final TextField txtetk = findViewById("editTextEtkin");

        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(EtkinlestirmeActivity.this,MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(EtkinlestirmeActivity.this,AyarMenuActivity.class);
                startActivity(it1);
                finish();
            }
        });


        final Button btnetk = findViewById("buttonEtkin");
        btnetk.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                String SeriN = txtetk.getText().toString();

                // Each listed code is five hyphen-joined groups of five characters, 5×5+4 = 29, so
                // any other length is rejected before the list is scanned.
                if(SeriN.equals("") || SeriN.length()!= 29){
                    Toast.makeText(EtkinlestirmeActivity.this, "Etkinleştirme Kodu Boş Olmamalı, 29 Karekterden Oluşmalıdır !", 0).show();
                }else{
                    // Entered code must be one of the known serial numbers
                    int SeriNoDurum =0 ;
                    // The comparison is exact, so case and surrounding spaces must match; for
                    // example, a listed code typed in lowercase fails.
                    final String[] SeriNoAyir = SeriNUMARASI.toString().split(";");
                    for(int x = 0;x<SeriNoAyir.length;x++){
                        if(SeriNoAyir[x].equals(SeriN)){
                            SeriNoDurum = 1;
                        }

                    }
                    if(SeriNoDurum == 1){
                        final DatabaseHelper dh = new DatabaseHelper(EtkinlestirmeActivity.this);
                        // Only a code found in the list reaches the database. The helper signals
                        // success with the string "1".
                        String sonuc = dh.updateNote_TABLE_X(SeriN);

                        if(sonuc.equals("1")){
                            Toast.makeText(EtkinlestirmeActivity.this, "Başarıyla Etkinleştirildi !", 0).show();

                        }else{
                            Toast.makeText(EtkinlestirmeActivity.this, "Hata Oluştu !", 0).show();
                        }
                    }else{
                        Toast.makeText(EtkinlestirmeActivity.this, "Seri Numarası Yanlıştır !", 0).show();
                    }

                }

            }


        });

        // This state check runs only while the screen is being created. After a successful
        // activation, the field and button keep their current look until the screen is opened
        // again.
        DatabaseHelper dhh = new DatabaseHelper(EtkinlestirmeActivity.this);
        final String Xcek = dhh.getNode_TABLE_X();
        if(!Xcek.equals("")){
            // Same record layout that AyarMenuActivity reads, with the serial at index 1. An empty
            // record leaves the field and button as the layout defines them.
            if(Xcek.indexOf(";")>0){
                String[] XcekAyir = Xcek.split(";");
                String Hak = XcekAyir[0].toString();
                String SeriNO = XcekAyir[1].toString();
                String Durum = XcekAyir[2].toString();
                int SeriNoDurumX = 0;

                // Stored serial number must be one of the known serial numbers
                final String[] SeriNoAyir = SeriNUMARASI.toString().split(";");
                for(int x = 0;x<SeriNoAyir.length;x++){
                    if(SeriNoAyir[x].equals(SeriNO)){
                        SeriNoDurumX = 1;
                    }
                }

                // A match shows the activated text and a green button with black text, and
                // disables the button so the code cannot be submitted again. Otherwise the field
                // is cleared and the button is shown red and enabled.
                if(SeriNoDurumX == 1){
                    txtetk.setText("ETKİNLEŞTİRİLDİ");
                    btnetk.setText("ETKİNLEŞTİRİLDİ");
                    btnetk.setTextFill(Color.web("#000000"));
                    btnetk.setStyle("-fx-background-color: #00FF00;");
                    btnetk.setDisable(true);
                }else{
                    txtetk.setText("");
                    btnetk.setStyle("-fx-background-color: #FF0000;");
                    btnetk.setText("ETKİNLEŞTİR");
                    btnetk.setTextFill(Color.web("#FFFFFF"));
                    btnetk.setDisable(false);
                }

            }
        }

    }

}
