/*
 * Shows a scrollable table of stock records in the view "StokTablo": a gray header row first, then
 * one row per record returned by DatabaseHelper for the current name and barcode filter, each row
 * ending in a " SEÇ " button. Three static strings carry state between screens. vvvUrunAd and
 * vvvBarkod are the filter for the query, and a row's button overwrites them with that row's
 * values. vvvHangiSayfadan names the screen that the back and select buttons open. onCreate wires
 * the buttons and a scroll listener, then builds the header and the first batch of 50. Reaching
 * the bottom of the scroll area raises the record limit by 50 and appends another batch.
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

public class TumUrunListeleActivity  extends Activity 
{

    /**
     * Length of the array from the most recent query, set in StokVerileriGetir. The scroll
     * listener asks for more rows only while this is at least 50, and an empty result sets it to
     * 0.
     */
    int ToplamKayitSayisi=0;
    /**
     * Static, so it outlives this screen. It is passed as the barcode filter on each query and is
     * overwritten when a row's button is pressed.
     */
    public static String vvvBarkod="";
    public static String vvvUrunAd="";
    /**
     * Compared against four fixed screen names by the back and select buttons. Any other value,
     * including the initial empty string, matches no branch, so the press opens nothing and this
     * screen stays open.
     */
    public static String vvvHangiSayfadan="";
    
    /**
     * Record limit passed to the query: 50 at first, then 50 more per bottom hit, e.g. 50, then
     * 100, then 150. StokVerileriGetir's parameter of the same name shadows this field inside that
     * method.
     */
    int KayitSayisi=50;
    
    /**
     * Builds the screen from the "activity_tumurunlisteleme" layout, which must provide the ids
     * btn1, btnGeri, StokListe and StokTablo looked up below.
     */
    @Override
    protected void onCreate()
    {
        setContentView("activity_tumurunlisteleme");

        // btn1 always opens MenuActivity and finishes this screen, whatever vvvHangiSayfadan
        // holds.
        final Button ib1= findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>()
	{
            @Override
            public void handle(ActionEvent event)
            {
		Intent it1 = new Intent(TumUrunListeleActivity.this, MenuActivity.class);
                startActivity(it1);
		finish();
            }
	});
        
        final Button ibG= findViewById("btnGeri");
        ibG.setOnAction(new EventHandler<ActionEvent>()
	{
            @Override
            public void handle(ActionEvent event)
            {
                // Picks the screen to return to from the static field, so the caller must set
                // vvvHangiSayfadan before this screen opens.
                String HangiSayfa=vvvHangiSayfadan;
                if(HangiSayfa.equals("SatActivity"))
                {
                    Intent it1 = new Intent(TumUrunListeleActivity.this, SatActivity.class);
                    startActivity(it1);
                    finish();
                }  
                else if(HangiSayfa.equals("SatisYeniKayitActivity"))
                {
                    Intent it1 = new Intent(TumUrunListeleActivity.this, SatisYeniKayitActivity.class);
                    startActivity(it1);
                    finish();
                }  
                else if(HangiSayfa.equals("StokYeniKayitActivity"))
                {
                    Intent it1 = new Intent(TumUrunListeleActivity.this, StokYeniKayitActivity.class);
                    startActivity(it1);
                    finish();
                }   
                else if(HangiSayfa.equals("HizliMenuActivity"))
                {
                    Intent it1 = new Intent(TumUrunListeleActivity.this, HizliMenuActivity.class);
                    startActivity(it1);
                    finish();
                }                
            }
	});
      
        // reaching the bottom of the list loads 50 more records
        ScrollPane scrollView = findViewById("StokListe");
                // Listens to the vertical scroll position of StokListe to detect when the user
                // reaches the end of the list.
                scrollView.vvalueProperty().addListener(
                        new ChangeListener<Number>() {
                @Override
                public void changed(
                        ObservableValue<? extends Number> property,
                        Number eski,
                        Number yeni) {
                    // Acts only on the change that crosses onto the bottom: the old value was
                    // below vmax and the new one is at or above it. Further events while already
                    // at the bottom do not trigger repeat loads.
                    if (yeni.doubleValue() >= scrollView.getVmax() && eski.doubleValue() < scrollView.getVmax()) {                        
                        
                        // The last query must have returned at least 50 records. A short result,
                        // e.g. 30, stops any further loading from scrolling.
                        if(ToplamKayitSayisi >=50)
                        {
                            // The field grows before the query, so the query is asked for e.g. 100
                            // records on the first bottom hit. StokTablo is not cleared, so the
                            // returned rows are added after the ones already shown.
                            KayitSayisi =KayitSayisi+50;
                            StokVerileriGetir(vvvUrunAd, vvvBarkod, KayitSayisi);
                            // The toast shows the new limit, e.g. "100 Kayıt Yükleniyor ..".
                            Toast.makeText(TumUrunListeleActivity.this, KayitSayisi+" Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                        } 
                       
                    }
                }
            });
            
        // The header must be added before the data so that it is the first child of StokTablo and
        // the records follow beneath it.
        icerikMenusunuGetir();
        StokVerileriGetir(vvvUrunAd, vvvBarkod, KayitSayisi);

    }
    
    /**
     * Adds one header row to StokTablo using the same height, margins and column weights as the
     * data rows, so the column titles sit above their values.
     */
    public void icerikMenusunuGetir()
    {
        LinearLayout linTablo = findViewById("StokTablo");
        LinearLayout linX = new LinearLayout();

        linX.getChildren().clear();
        linX.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 72.0);

        // A 3-unit margin on all four sides, the same as each data row, with a fixed height of 72.
        paramsCerceveZZ.setMargins(3, 3, 3, 3); // LEFT,TOP,RIGHT,BOTTOM

        linX.setGravity(Pos.CENTER_LEFT); // yazı ortalama

        linX.setStyle("-fx-background-color: #FFFFFF;");

        LinearLayout.setLayoutParams(linX, 
                paramsCerceveZZ);

        linX.setPadding(new Insets(0.0, 0.0, 0.0, 0.0));
        linX.setVisible(true);
        linX.setManaged(true);
       
        // This replaces the white style set a few lines above, so the header ends up gray
        // (#F1F1F1).
        linX.setStyle("-fx-background-color: #F1F1F1;");
        
        Label txtBarkod = new Label();
        txtBarkod.setTextFill(Color.web("#000000"));
        txtBarkod.setFont(Font.font("Roboto", 20));
        txtBarkod.setText("BARKOD");
        txtBarkod.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
        txtBarkod.setAlignment(Pos.CENTER_LEFT);
        // Zero width plus weight 14 sizes the barcode column. The data rows use the same weight,
        // as do the name column (22) and the button column (10).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0.0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                14.0
        );
        LinearLayout.setLayoutParams(txtBarkod, 
                params);
                
        Label txtUrunAd = new Label();
                txtUrunAd.setTextFill(Color.web("#000000"));
                txtUrunAd.setFont(Font.font("Roboto", 20));
                txtUrunAd.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtUrunAd.setAlignment(Pos.CENTER_LEFT);
                txtUrunAd.setTextAlignment(TextAlignment.LEFT);
                txtUrunAd.setText("ÜRÜN AD");
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        22.0
                );
                LinearLayout.setLayoutParams(txtUrunAd, 
                        params2);
                Label txtAlisFiyat = new Label();
                txtAlisFiyat.setTextFill(Color.web("#000000"));
                txtAlisFiyat.setTextAlignment(TextAlignment.LEFT);
            txtAlisFiyat.setFont(Font.font("Roboto", 20));
           txtAlisFiyat.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
        txtAlisFiyat.setAlignment(Pos.CENTER_LEFT);
                txtAlisFiyat.setText("FİYAT");
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        10.0
                );
                LinearLayout.setLayoutParams(txtAlisFiyat, 
                        params3);
                Label txtFiyatCins = new Label();
                txtFiyatCins.setTextFill(Color.web("#000000"));
                txtFiyatCins.setFont(Font.font("Roboto", 20));
                txtFiyatCins.setText("PARA CİNSİ");
                txtFiyatCins.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtFiyatCins.setAlignment(Pos.CENTER_LEFT);
                txtFiyatCins.setTextAlignment(TextAlignment.LEFT);
                LinearLayout.LayoutParams paramsTL = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        8.0
                );
                LinearLayout.setLayoutParams(txtFiyatCins, 
                        paramsTL);
                Label txtKDV = new Label();
                txtKDV.setTextFill(Color.web("#000000"));
                txtKDV.setFont(Font.font("Roboto", 20));
                txtKDV.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtKDV.setAlignment(Pos.CENTER_LEFT);
                txtKDV.setTextAlignment(TextAlignment.LEFT);
                txtKDV.setText("KDV ORANI");
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        8.0
                );
                LinearLayout.setLayoutParams(txtKDV, 
                        params4);

                // A placeholder matching the select button in each data row. It is hidden but
                // still managed, so it keeps its weight 10 slot and the header's columns line up
                // with the rows.
                final Button txtbtn = new Button();
                txtbtn.getStyleClass().add("kodbuton");
                txtbtn.setTextFill(Color.web("#FFFFFF"));
               
                txtbtn.setFont(Font.font("Roboto Medium", 20));
                
                txtbtn.setAlignment(Pos.CENTER);
                txtbtn.getStyleClass().add("buton");
                txtbtn.setStyle("-fx-background-color:" + "#FF0000" + ";");
                txtbtn.getStyleClass().add("golge");
                txtbtn.setPadding(new Insets(Olcu.p(3), Olcu.p(3), Olcu.p(3), Olcu.p(3)));
                txtbtn.setText("");
                txtbtn.setVisible(false);
        
                // The header holds the barcode title, then the name title, then the hidden
                // placeholder, in the same order as the children of each data row.
                linX.getChildren().add(txtBarkod);
                linX.getChildren().add(txtUrunAd);
         
                LinearLayout.setLayoutParams(txtbtn, 
                        new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        10.0
                ));

                linX.getChildren().add(txtbtn);

              linTablo.getChildren().add(linX);
    }
  
    /**
     * Queries stock records by name and barcode up to the given count, records how many came back,
     * and appends one row per record to StokTablo. Each record is a semicolon-separated string
     * read at indexes 1 to 4, so it needs at least five fields, or the index access throws. A null
     * name or barcode throws at toString. An empty result adds no rows and sets ToplamKayitSayisi
     * to 0.
     */
    public void StokVerileriGetir(String Urunad,String Barkod,int KayitSayisi) 
    {
        
        DatabaseHelper dh=new DatabaseHelper(this);
        String[] ButunVeriler=dh.getNode_TABLE_StokGetir_Ara( Urunad.toString(), Barkod.toString(),KayitSayisi);

        LinearLayout linTablo = findViewById("StokTablo");
        
        // Stores the count so that the scroll listener can decide whether another batch is worth
        // requesting.
        ToplamKayitSayisi=ButunVeriler.length;
        
        for(int i=0;i<ButunVeriler.length;i++)
        {
                final int hangisii=i;

                // Splits one record into fields, e.g. "7;8690001;Su;5,00;8" gives [1]="8690001"
                // (barcode), [2]="Su" (name), [3]="5,00" and [4]="8". String.split drops trailing
                // empty fields, so a record ending in an empty field yields a shorter array.
                final String[] vHepsi=ButunVeriler[i].toString().split(";");

                LinearLayout linX = new LinearLayout();

                linX.getChildren().clear();
                linX.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 72.0);

                paramsCerceveZZ.setMargins(3, 3, 3, 3); // LEFT,TOP,RIGHT,BOTTOM

                linX.setGravity(Pos.CENTER_LEFT); // yazı ortalama

                linX.setStyle("-fx-background-color: #FFFFFF;");

                LinearLayout.setLayoutParams(linX, 
                        paramsCerceveZZ);

                linX.setPadding(new Insets(0.0, 0.0, 0.0, 0.0));
                linX.setVisible(true);
                linX.setManaged(true);
               
                // Alternates row colors, and this overrides the white style set above. Index 0 is
                // white, 1 is gray and 2 is white again, so the first record stands out against
                // the gray header.
                if (i % 2 == 0) {
                    linX.setStyle("-fx-background-color: #FFFFFF;");
                }
                else {
                    linX.setStyle("-fx-background-color: #F1F1F1;");
                }
                
                Label txtBarkod = new Label();
                // Each node in the row gets the record's index as its id, so several nodes share
                // one id.
                txtBarkod.setId(String.valueOf(i));
                txtBarkod.setTextFill(Color.web("#000000"));
                txtBarkod.setFont(Font.font("Roboto", 20));
                txtBarkod.setText(vHepsi[1].toString());
                txtBarkod.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtBarkod.setAlignment(Pos.CENTER_LEFT);
                txtBarkod.setTextAlignment(TextAlignment.LEFT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        14.0
                );
                LinearLayout.setLayoutParams(txtBarkod, 
                        params);
                Label txtUrunAd = new Label();
                txtUrunAd.setId(String.valueOf(i));
                txtUrunAd.setTextFill(Color.web("#000000"));
                txtUrunAd.setFont(Font.font("Roboto", 20));
                txtUrunAd.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtUrunAd.setAlignment(Pos.CENTER_LEFT);
                txtUrunAd.setTextAlignment(TextAlignment.LEFT);
                txtUrunAd.setText(vHepsi[2].toString());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        22.0
                );
                LinearLayout.setLayoutParams(txtUrunAd, 
                        params2);
                Label txtAlisFiyat = new Label();
                txtAlisFiyat.setId(String.valueOf(i));
                txtAlisFiyat.setTextFill(Color.web("#000000"));
                txtAlisFiyat.setTextAlignment(TextAlignment.LEFT);
            txtAlisFiyat.setFont(Font.font("Roboto", 20));
           txtAlisFiyat.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
        txtAlisFiyat.setAlignment(Pos.CENTER_LEFT);
                // The price field is shown with a " TL" suffix, e.g. "5,00 TL".
                txtAlisFiyat.setText(vHepsi[3].toString()+" TL");
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        10.0
                );
                LinearLayout.setLayoutParams(txtAlisFiyat, 
                        params3);
                Label txtFiyatCins = new Label();
                txtFiyatCins.setId(String.valueOf(i));
                txtFiyatCins.setTextFill(Color.web("#000000"));
                txtFiyatCins.setFont(Font.font("Roboto", 20));
                txtFiyatCins.setText("TL");
                txtFiyatCins.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtFiyatCins.setAlignment(Pos.CENTER_LEFT);
                txtFiyatCins.setTextAlignment(TextAlignment.LEFT);
                LinearLayout.LayoutParams paramsTL = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        8.0
                );
                LinearLayout.setLayoutParams(txtFiyatCins, 
                        paramsTL);
                Label txtKDV = new Label();
                txtKDV.setId(String.valueOf(i));
                txtKDV.setTextFill(Color.web("#000000"));
                txtKDV.setFont(Font.font("Roboto", 20));
                txtKDV.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtKDV.setAlignment(Pos.CENTER_LEFT);
                txtKDV.setTextAlignment(TextAlignment.LEFT);
                // The rate field is shown with a "% KDV" suffix, e.g. "8% KDV".
                txtKDV.setText(vHepsi[4].toString()+"% KDV");
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        8.0
                );
                LinearLayout.setLayoutParams(txtKDV, 
                        params4);

                final Button txtbtn = new Button();
                txtbtn.getStyleClass().add("kodbuton");
                txtbtn.setId(String.valueOf(i));
                txtbtn.setTextFill(Color.web("#FFFFFF"));
               
                txtbtn.setFont(Font.font("Roboto Medium", 20));
                
                txtbtn.getStyleClass().add("buton");
                txtbtn.setStyle("-fx-background-color:" + "#FF0000" + ";");
                txtbtn.getStyleClass().add("golge");
                txtbtn.setPadding(new Insets(Olcu.p(3), Olcu.p(3), Olcu.p(3), Olcu.p(3)));
                txtbtn.setText(" SEÇ ");
                
                txtbtn.getStyleClass().add("buton");
                txtbtn.setStyle("-fx-background-color:" + "#FF0000" + ";");

                // Weight 10 matches the header's hidden placeholder, so the buttons sit under that
                // empty slot.
                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(
                        0.0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        10.0
                );
               LinearLayout.setLayoutParams(txtbtn, 
                        params00);


                // Each handler captures its own row's vHepsi array, so the press writes that
                // record's name and barcode into the static fields. If vvvHangiSayfadan matches
                // one of the four names, it then opens that screen and finishes this one. With no
                // match, the fields are still updated but no screen opens.
                txtbtn.setOnAction(new EventHandler<ActionEvent>()
                {
                    @Override
                    public void handle(ActionEvent event)
                    {
                        vvvUrunAd=vHepsi[2].toString();
                        vvvBarkod=vHepsi[1].toString();
                        
                        String HangiSayfa=vvvHangiSayfadan;
                        if(HangiSayfa.equals("SatActivity"))
                        {
                            Intent it1 = new Intent(TumUrunListeleActivity.this, SatActivity.class);
                            startActivity(it1);
                            finish();
                        }  
                        else if(HangiSayfa.equals("SatisYeniKayitActivity"))
                        {
                            Intent it1 = new Intent(TumUrunListeleActivity.this, SatisYeniKayitActivity.class);
                            startActivity(it1);
                            finish();
                        }  
                        else if(HangiSayfa.equals("StokYeniKayitActivity"))
                        {
                            Intent it1 = new Intent(TumUrunListeleActivity.this, StokYeniKayitActivity.class);
                            startActivity(it1);
                            finish();
                        }   
                        else if(HangiSayfa.equals("HizliMenuActivity"))
                        {
                            Intent it1 = new Intent(TumUrunListeleActivity.this, HizliMenuActivity.class);
                            startActivity(it1);
                            finish();
                        }                        
                    }
                });
        
                // Each data row holds the barcode, the name and the select button, in the same
                // order as the header, and is appended after the rows added earlier.
                linX.getChildren().add(txtBarkod);
                linX.getChildren().add(txtUrunAd);
                linX.getChildren().add(txtbtn);

              linTablo.getChildren().add(linX);
        }
    }
    
}
