/*
 * Shows the line items of one sales receipt as a table. onCreate loads the layout, wires two
 * buttons that open the menu or the sales report screen and then finish this one, fills the table,
 * and sets the title. The receipt id and code come from RaporActivity's static fields, so those
 * must hold values before this screen starts. StokVerileriGetir asks DatabaseHelper for the
 * receipt's rows as semicolon-separated strings and turns each one into a horizontal row of six
 * labels inside the "StokTablo" container.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class SatisRaporDetayActivity extends Activity {

    public static String vvvBarkod="";
    public static String vvvUrunAd="";

    @Override
    protected void onCreate() {

        setContentView("activity_satisrapordetay");

        // Leaves for the main menu; finish() runs after the new screen is started, so this one is
        // closed rather than kept underneath.
        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(SatisRaporDetayActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }

        });

        // Goes back to the sales report list in the same way: start it, then finish this screen.
        Button ibG = findViewById("btngeri");
        ibG.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(SatisRaporDetayActivity.this, SatisRaporActivity.class);
                startActivity(it1);
                finish();
            }

        });

        // Must come after setContentView, because the table container is looked up in the loaded
        // layout.
        StokVerileriGetir(RaporActivity.xxFISID,RaporActivity.xxFISKOD);

        Label tvv = findViewById("textViewBaslik");
        // A null xxFISKOD throws here; a code such as 1024 gives the title "1024 NOLU SATIŞ FİŞİ".
        tvv.setText(RaporActivity.xxFISKOD.toString() + " NOLU SATIŞ FİŞİ");

    }

    /**
     * Each string is expected as name;barcode;id;price;vat;quantity;unit. A string with fewer than
     * seven fields throws ArrayIndexOutOfBoundsException. String.split drops trailing empty
     * fields, so "A;123;7;5;18;2;" gives six parts and also throws. Rows are added to whatever the
     * container already holds.
     */
    public void StokVerileriGetir(String IDD,String FisKOD) {


        DatabaseHelper dh = new DatabaseHelper(this);
        String[] ButunVeriler =dh.getNode_TABLE_Satislari_Getir_Detay(IDD,FisKOD);

        LinearLayout linTablo= findViewById("StokTablo");

        for(int i = 0; i < ButunVeriler.length; i++) {

            int hangisii=i;

            String[] vHepsi = ButunVeriler[i].toString().split(";");
            String UrunAd = vHepsi[0].toString();
            String Barkod = vHepsi[1].toString();
            String Id = vHepsi[2].toString();
            String SatisFiyat = vHepsi[3].toString();
            String KDV = vHepsi[4].toString();
            String Miktar = vHepsi[5].toString();
            String MiktarTur = vHepsi[6].toString();

            LinearLayout linX = new LinearLayout();
            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
            paramsCerceveZZ.setMargins(3, 3, 3, 3);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
            // This white style is replaced by the stripe choice below.
            linX.setStyle("-fx-background-color: #FFFFFF;");
            linX.setPadding(new Insets(Olcu.p(15.0F), 0, 0, 0));
            linX.setVisible(true);
            linX.setManaged(true);
            // Stripes the rows: even indices 0, 2, 4 stay white and odd indices 1, 3 get light
            // gray, so neighbouring rows are easy to tell apart.
            if (i % 2 == 0) {

                linX.setStyle("-fx-background-color: #FFFFFF;");
            } else {
                linX.setStyle("-fx-background-color: #F1F1F1;");

            }

            Label txtBarkod = new Label();
            // All six labels of a row get the same id, the row index, so the id identifies the row
            // and not the column.
            txtBarkod.setId(String.valueOf(i));
            txtBarkod.setTextFill(Color.web("#000000"));
            txtBarkod.setFont(Font.font("Roboto", 20));
            txtBarkod.setAlignment(Pos.CENTER_LEFT);
            txtBarkod.setText(Barkod);
            // Zero width plus a weight. The six columns use weights 14, 20, 10, 8, 8 and 8, which
            // sum to 68, so the barcode gets 14/68 and the name 20/68 of the row. Changing one
            // weight shifts every column's share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
            LinearLayout.setLayoutParams(txtBarkod, params);


            Label txtUrunAd = new Label();
            txtUrunAd.setId(String.valueOf(i));
            txtUrunAd.setTextFill(Color.web("#000000"));
            txtUrunAd.setFont(Font.font("Roboto", 20));
            txtUrunAd.setAlignment(Pos.CENTER_LEFT);
            txtUrunAd.setTextAlignment(TextAlignment.LEFT);
            txtUrunAd.setText(UrunAd);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 20.0);
            LinearLayout.setLayoutParams(txtUrunAd, params2);



            // Despite its name this label shows the sale price, e.g. 12.50 becomes "12.50 TL".
            Label txtAlisFiyat = new Label();
            txtAlisFiyat.setId(String.valueOf(i));
            txtAlisFiyat.setTextFill(Color.web("#000000"));
            txtAlisFiyat.setTextAlignment(TextAlignment.LEFT);
            txtAlisFiyat.setFont(Font.font("Roboto", 20));
            txtAlisFiyat.setAlignment(Pos.CENTER_LEFT);
            txtAlisFiyat.setText(SatisFiyat + " TL");

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            LinearLayout.setLayoutParams(txtAlisFiyat, params3);


            Label txtKDV = new Label();
            txtKDV.setId(String.valueOf(i));
            txtKDV.setTextFill(Color.web("#000000"));
            txtKDV.setFont(Font.font("Roboto", 20));
            txtKDV.setAlignment(Pos.CENTER_LEFT);
            txtKDV.setTextAlignment(TextAlignment.LEFT);
            // The VAT value is shown as a rate, e.g. 18 becomes "18%".
            txtKDV.setText(KDV + "%");
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
            LinearLayout.setLayoutParams(txtKDV, params4);


            Label txtMiktar = new Label();
            txtMiktar.setId(String.valueOf(i));
            txtMiktar.setTextFill(Color.web("#000000"));
            txtMiktar.setFont(Font.font("Roboto", 20));
            txtMiktar.setAlignment(Pos.CENTER_LEFT);
            txtMiktar.setText(Miktar);
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
            LinearLayout.setLayoutParams(txtMiktar, params5);


            Label txtMiktarT = new Label();
            txtMiktarT.setId(String.valueOf(i));
            txtMiktarT.setTextFill(Color.web("#000000"));
            txtMiktarT.setFont(Font.font("Roboto", 20));
            txtMiktarT.setAlignment(Pos.CENTER_LEFT);
            txtMiktarT.setText(MiktarTur);
            LinearLayout.LayoutParams params66 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
            LinearLayout.setLayoutParams(txtMiktarT, params66);


            // The order of these adds sets the column order (barcode, name, price, VAT, quantity,
            // unit), which differs from the field order in the row string.
            linX.getChildren().add(txtBarkod);
            linX.getChildren().add(txtUrunAd);
            linX.getChildren().add(txtAlisFiyat);
            linX.getChildren().add(txtKDV);
            linX.getChildren().add(txtMiktar);
            linX.getChildren().add(txtMiktarT);

            // Rows are appended in the order the database returned them.
            linTablo.getChildren().add(linX);

        }


    }
}
