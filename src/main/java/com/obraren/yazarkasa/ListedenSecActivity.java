/*
 * Shows a pickable list of stock records and returns the chosen one to the screen that opened it.
 * onCreate wires the menu and back buttons, adds a scroll listener, builds a header row, then
 * fills the StokTablo layout with one row per database record matching the static vvvUrunAd and
 * vvvBarkod filters. Each row's SEÇ button writes that record's name and barcode back into those
 * same static fields, then starts the screen named by vvvHangiSayfadan and finishes this one.
 * Reaching the bottom of the scroll pane raises the requested count by 50 and queries again.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;
import com.obraren.yazarkasa.destek.Toast;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class ListedenSecActivity extends Activity {

    /**
     * Number of rows returned by the most recent StokVerileriGetir call; the scroll listener reads
     * it to decide whether to request more.
     */
    int ToplamKayitSayisi = 0;
    /**
     * The static fields act as both the incoming search filter and the outgoing selection, and
     * being static they keep their values after finish() is called.
     */
    public static String vvvBarkod = "";
    public static String vvvUrunAd = "";
    /**
     * Compared against three class names in the back and select handlers; the initial empty string
     * matches none, so both buttons then do nothing.
     */
    public static String vvvHangiSayfadan = "";
    /**
     * Count passed to the database query; starts at 50 and grows by 50 on each bottom-of-scroll
     * load, e.g. 50, then 100, then 150.
     */
    int KayitSayisi = 50;

    @Override
    protected void onCreate() {
        setContentView("activity_listedensec");

        Button menuButton = findViewById("btn1");
        menuButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(ListedenSecActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        // Returns to whichever of the three calling screens vvvHangiSayfadan names, without
        // changing the static barcode and name fields.
        Button backButton = findViewById("btnGeri");
        backButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                String HangiSayfa = vvvHangiSayfadan;
                if (HangiSayfa.equals("SatActivity")) {
                    Intent it1 = new Intent(ListedenSecActivity.this, SatActivity.class);
                    startActivity(it1);
                    finish();
                }  else if (HangiSayfa.equals("SatisYeniKayitActivity")) {
                    Intent it1 = new Intent(ListedenSecActivity.this, SatisYeniKayitActivity.class);
                    startActivity(it1);
                    finish();
                } else if (HangiSayfa.equals("StokYeniKayitActivity")) {
                    Intent it1 = new Intent(ListedenSecActivity.this, StokYeniKayitActivity.class);
                    startActivity(it1);
                    finish();
                }
            }
        });

        final ScrollPane scrollView = findViewById("StokListe");
        scrollView.vvalueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                // Fires only on the transition into the bottom position (old value below vmax, new
                // at or past it), so lingering at the bottom or small bounces there do not trigger
                // repeated loads.
                if (newValue.doubleValue() >= scrollView.getVmax() && oldValue.doubleValue() < scrollView.getVmax()) {
                    // Alt sınıra ulaşıldığında yapılmak istenen işlemler
                    if (ToplamKayitSayisi >= 50){
                        KayitSayisi = KayitSayisi + 50;
                        StokVerileriGetir(vvvUrunAd,vvvBarkod,KayitSayisi);
                        Toast.makeText(ListedenSecActivity.this, KayitSayisi + " Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The header is added first so the data rows appended by StokVerileriGetir appear below it
        // in StokTablo.
        icerikMenusunuGetir();
        StokVerileriGetir(vvvUrunAd,vvvBarkod,KayitSayisi);

    }

    /**
     * Builds one header row with the same column widths and weights as the data rows so the column
     * titles line up with the values beneath them.
     */
    public void icerikMenusunuGetir(){
        LinearLayout kayitTablo = findViewById("StokTablo");

        //TABLO BAŞLIK
        LinearLayout kayitSatir = new LinearLayout();
        kayitSatir.getChildren().clear();
        kayitSatir.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params24 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
        params24.setMargins(3.0, 3.0, 3.0, 3.0);
        kayitSatir.setGravity(Pos.CENTER_LEFT);
        LinearLayout.setLayoutParams(kayitSatir,params24);
        kayitSatir.setStyle("-fx-background-color: #FFFFFF;");
        kayitSatir.setPadding(new javafx.geometry.Insets(0, 0, 0, 0));
        kayitSatir.setVisible(true);
        kayitSatir.setManaged(true);
        // This later style call replaces the white background set just above, so the header ends
        // up gray.
        kayitSatir.setStyle("-fx-background-color: #F1F1F1;");

        Label oBarkod = new Label();
        oBarkod.setTextFill(Color.web("#000000"));
        oBarkod.setFont(Font.font("Roboto", 20.0));
        oBarkod.setText("BARKOD");
        oBarkod.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
        oBarkod.setAlignment(Pos.CENTER_LEFT);
        // Header and data rows both use width 0 with weights 14, 22, 10, 8 and 10 for barcode,
        // name, price, VAT and button, keeping columns aligned.
        LinearLayout.LayoutParams oBarkodParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
        LinearLayout.setLayoutParams(oBarkod,oBarkodParams);

        Label oUrunAd = new Label();
        oUrunAd.setTextFill(Color.web("#000000"));
        oUrunAd.setFont(Font.font("Roboto", 20.0));
        oUrunAd.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
        oUrunAd.setAlignment(Pos.CENTER_LEFT);
        oUrunAd.setTextAlignment(TextAlignment.LEFT);
        oUrunAd.setText("ÜRÜN AD");
        LinearLayout.LayoutParams oUrunAdParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 22.0);
        LinearLayout.setLayoutParams(oUrunAd,oUrunAdParams);

        Label oAlisFiyat = new Label();
        oAlisFiyat.setTextFill(Color.web("#000000"));
        oAlisFiyat.setTextAlignment(TextAlignment.LEFT);
        oAlisFiyat.setFont(Font.font("Roboto", 20.0));
        oAlisFiyat.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
        oAlisFiyat.setAlignment(Pos.CENTER_LEFT);
        oAlisFiyat.setText("FİYAT");
        LinearLayout.LayoutParams oAlisFiyatParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
        LinearLayout.setLayoutParams(oAlisFiyat,oAlisFiyatParams);

        Label oFiyatCins = new Label();
        oFiyatCins.setTextFill(Color.web("#000000"));
        oFiyatCins.setFont(Font.font("Roboto", 20.0));
        oFiyatCins.setText("PARA CİNSİ");
        oFiyatCins.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
        oFiyatCins.setAlignment(Pos.CENTER_LEFT);
        oFiyatCins.setTextAlignment(TextAlignment.LEFT);
        LinearLayout.LayoutParams oFiyatCinsParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
        LinearLayout.setLayoutParams(oFiyatCins,oFiyatCinsParams);

        Label oKDV = new Label();
        oKDV.setTextFill(Color.web("#000000"));
        oKDV.setFont(Font.font("Roboto", 20.0));
        oKDV.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
        oKDV.setAlignment(Pos.CENTER_LEFT);
        oKDV.setTextAlignment(TextAlignment.LEFT);
        oKDV.setText("KDV ORANI");
        LinearLayout.LayoutParams oKDVParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
        LinearLayout.setLayoutParams(oKDV,oKDVParams);

        Button btnSec = new Button();
        btnSec.getStyleClass().add("kodbuton");
        btnSec.setTextFill(Color.web("#FFFFFF"));
        btnSec.setFont(Font.font("Roboto Medium", 20.0));
        btnSec.setAlignment(Pos.CENTER);
        btnSec.getStyleClass().add("buton");
        btnSec.setStyle("-fx-background-color: #FF0000;");
        btnSec.getStyleClass().add("golge");
        btnSec.setPadding(new javafx.geometry.Insets(Olcu.p(3.0F), Olcu.p(3.0F), Olcu.p(3.0F), Olcu.p(3.0F)));
        btnSec.setText("");
        // The placeholder button is invisible but still added with the same 10 weight, so it keeps
        // the space the SEÇ buttons take in data rows.
        btnSec.setVisible(false);

        kayitSatir.getChildren().add(oBarkod);
        kayitSatir.getChildren().add(oUrunAd);
        kayitSatir.getChildren().add(oAlisFiyat);
        kayitSatir.getChildren().add(oKDV);
        LinearLayout.setLayoutParams(btnSec, new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0));
        kayitSatir.getChildren().add(btnSec);
        kayitTablo.getChildren().add(kayitSatir);

    }

    /**
     * Queries stock by product name and barcode and appends one row per result to StokTablo; it
     * does not remove rows already in the table.
     */
    public void StokVerileriGetir(String KayitUrunAdi,String KayitBarkod,int KayitSayi){


        DatabaseHelper db = new DatabaseHelper(ListedenSecActivity.this);
        // Each returned string is a semicolon-separated record whose fields 1 to 4 are read below
        // as barcode, name, price and VAT rate; field 0 is not used here.
        String dizi[] = db.getNode_TABLE_StokGetir_Ara(KayitUrunAdi.toString(),KayitBarkod.toString(),KayitSayi);
        LinearLayout kayitTablo = findViewById("StokTablo");

        // Stored before the rows are built so the scroll listener sees the size of this result
        // set.
        ToplamKayitSayisi = dizi.length;

        for (int i = 0; i < dizi.length; i++) {
            int hangisii = i;
            // Declared final so the SEÇ handler can capture this row's fields; a record with fewer
            // than five fields throws ArrayIndexOutOfBoundsException at the index reads below.
            final String[] Degisken = dizi[i].toString().split(";");

            LinearLayout kayitSatir = new LinearLayout();
            kayitSatir.getChildren().clear();
            kayitSatir.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params24 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
            params24.setMargins(3.0, 3.0, 3.0, 3.0);
            kayitSatir.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(kayitSatir,params24);
            kayitSatir.setStyle("-fx-background-color: #FFFFFF;");
            kayitSatir.setPadding(new Insets(0, 0, 0, 0));
            kayitSatir.setVisible(true);
            kayitSatir.setManaged(true);

            // Alternates backgrounds by index, even rows white and odd rows gray, overriding the
            // white set a few lines above.
            if (i % 2 == 0) {
                kayitSatir.setStyle("-fx-background-color: #FFFFFF;");
            } else {
                kayitSatir.setStyle("-fx-background-color: #F1F1F1;");
            }

            Label oBarkod = new Label();
            // Every control in a row gets the row index as its id, so ids repeat across the cells
            // of one row.
            oBarkod.setId(String.valueOf(i));
            oBarkod.setTextFill(Color.web("#000000"));
            oBarkod.setFont(Font.font("Roboto", 20.0));
            oBarkod.setText(Degisken[1].toString());
            oBarkod.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            oBarkod.setAlignment(Pos.CENTER_LEFT);
            oBarkod.setTextAlignment(TextAlignment.LEFT);
            LinearLayout.LayoutParams oBarkodParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
            LinearLayout.setLayoutParams(oBarkod,oBarkodParams);

            Label oUrunAd = new Label();
            oUrunAd.setId(String.valueOf(i));
            oUrunAd.setTextFill(Color.web("#000000"));
            oUrunAd.setFont(Font.font("Roboto", 20.0));
            oUrunAd.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            oUrunAd.setAlignment(Pos.CENTER_LEFT);
            oUrunAd.setTextAlignment(TextAlignment.LEFT);
            oUrunAd.setText(Degisken[2].toString());
            LinearLayout.LayoutParams oUrunAdParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 22.0);
            LinearLayout.setLayoutParams(oUrunAd,oUrunAdParams);

            Label oAlisFiyat = new Label();
            oAlisFiyat.setId(String.valueOf(i));
            oAlisFiyat.setTextFill(Color.web("#000000"));
            oAlisFiyat.setTextAlignment(TextAlignment.LEFT);
            oAlisFiyat.setFont(Font.font("Roboto", 20.0));
            oAlisFiyat.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            oAlisFiyat.setAlignment(Pos.CENTER_LEFT);
            // Appends the currency to the raw stored value, e.g. "12.50" becomes "12.50 TL".
            oAlisFiyat.setText(Degisken[3].toString()+" TL");
            LinearLayout.LayoutParams oAlisFiyatParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            LinearLayout.setLayoutParams(oAlisFiyat,oAlisFiyatParams);

            Label oFiyatCins = new Label();
            oFiyatCins.setId(String.valueOf(i));
            oFiyatCins.setTextFill(Color.web("#000000"));
            oFiyatCins.setFont(Font.font("Roboto", 20.0));
            oFiyatCins.setText("TL");
            oFiyatCins.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            oFiyatCins.setAlignment(Pos.CENTER_LEFT);
            oFiyatCins.setTextAlignment(TextAlignment.LEFT);
            LinearLayout.LayoutParams oFiyatCinsParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
            LinearLayout.setLayoutParams(oFiyatCins,oFiyatCinsParams);

            Label oKDV = new Label();
            oKDV.setId(String.valueOf(i));
            oKDV.setTextFill(Color.web("#000000"));
            oKDV.setFont(Font.font("Roboto", 20.0));
            oKDV.setPadding(new javafx.geometry.Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            oKDV.setAlignment(Pos.CENTER_LEFT);
            oKDV.setTextAlignment(TextAlignment.LEFT);
            // Formats the rate as a suffix, e.g. "18" becomes "18% KDV".
            oKDV.setText(Degisken[4].toString()+"% KDV");
            LinearLayout.LayoutParams oKDVParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
            LinearLayout.setLayoutParams(oKDV,oKDVParams);

            Button btnSec = new Button();
            btnSec.getStyleClass().add("kodbuton");
            btnSec.setId(String.valueOf(i));
            btnSec.setTextFill(Color.web("#FFFFFF"));
            btnSec.setFont(Font.font("Roboto Medium", 20.0));
            btnSec.getStyleClass().add("buton");
            btnSec.setStyle("-fx-background-color: #FF0000;");
            btnSec.getStyleClass().add("golge");
            btnSec.setPadding(new javafx.geometry.Insets(Olcu.p(3.0F), Olcu.p(3.0F), Olcu.p(3.0F), Olcu.p(3.0F)));
            btnSec.setText(" SEÇ ");
            btnSec.getStyleClass().add("buton");
            btnSec.setStyle("-fx-background-color: #FF0000;");
            LinearLayout.LayoutParams tgResimParams = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            LinearLayout.setLayoutParams(btnSec, tgResimParams);

            // Writes the selection into the static fields before starting the calling screen; if
            // vvvHangiSayfadan matches none of the three names, the fields still change but the
            // screen stays open.
            btnSec.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    vvvUrunAd = Degisken[2].toString();
                    vvvBarkod = Degisken[1].toString();
                    String HangiSayfa = vvvHangiSayfadan;
                    if (HangiSayfa.equals("SatActivity")) {
                        Intent it1 = new Intent(ListedenSecActivity.this, SatActivity.class);
                        startActivity(it1);
                        finish();
                    }  else if (HangiSayfa.equals("SatisYeniKayitActivity")) {
                        Intent it1 = new Intent(ListedenSecActivity.this, SatisYeniKayitActivity.class);
                        startActivity(it1);
                        finish();
                    } else if (HangiSayfa.equals("StokYeniKayitActivity")) {
                        Intent it1 = new Intent(ListedenSecActivity.this, StokYeniKayitActivity.class);
                        startActivity(it1);
                        finish();
                    }
                }
            });

            kayitSatir.getChildren().add(oBarkod);
            kayitSatir.getChildren().add(oUrunAd);
            kayitSatir.getChildren().add(oAlisFiyat);
            kayitSatir.getChildren().add(oKDV);
            kayitSatir.getChildren().add(btnSec);
            kayitTablo.getChildren().add(kayitSatir);

        }
    }

}
