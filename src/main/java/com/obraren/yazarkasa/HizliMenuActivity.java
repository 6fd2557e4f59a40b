/*
 * Shows and edits a list of quick-menu entries, each with a barcode and a product name.
 * ButunVerileriGoster rebuilds the whole StokTablo list from the database; add and delete actions
 * write to the database and then call it again so the screen matches the stored rows. Leaving the
 * barcode field looks up the product name for that barcode and fills it in. The two text fields
 * are shared with TumUrunListeleActivity through its static vvvBarkod and vvvUrunAd fields. These
 * carry the typed values to that screen and back, and onCreate pre-fills the fields from them.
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
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class HizliMenuActivity extends Activity{
    public void ButunVerileriGoster(){

        //VERİLERİ GETİR
        DatabaseHelper dh=new DatabaseHelper(this);
        // Each entry is parsed below as "id;name;barcode" split on ';'. An entry with fewer than
        // three fields throws ArrayIndexOutOfBoundsException and stops the rebuild part way.
        String[] ButunVeriler=dh.getNode_TABLE_Hizlimenu();


        //TABLONUN TEMİZLEYELİM ÖNCE

        LinearLayout linTablo = findViewById("StokTablo");
        // This method is called again after every add or delete, so the old rows must be removed
        // first or every refresh would append a second copy of the list.
        linTablo.getChildren().clear();


        for (int i = 0; i < ButunVeriler.length; i++)
        {
            String[] vHepsi = ButunVeriler[i].toString().split(";");
            // The id is kept final so the delete handler of this row can capture it after the loop
            // has moved on.
            final String IDD = vHepsi[0].toString();
            final String UrunAD = vHepsi[1].toString();
            final String Barkod = vHepsi[2].toString();



            //ANA ÇERÇEVE
            LinearLayout linX = new LinearLayout();
            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);

            // The row is full width and 72 high, with a 5 margin on every side.
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    72);

            paramsCerceveZZ.setMargins(5,5,5,5);

            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
            // The alternating color chosen below replaces this style, so the white here only
            // matters if that branch is removed.
            linX.setStyle("-fx-background-color: #FFFFFF;");
            linX.setPadding(new Insets(0, 0, 0, 0));
            linX.setVisible(true);
            linX.setManaged(true);


            //ÜSTÜNE RENK KOY

            if (i % 2 == 0)
            {
                // Even rows are white and odd rows light grey, so i = 0, 1, 2 gives white, grey,
                // white.
                linX.setStyle("-fx-background-color: #FFFFFF;");
            }
            else
            {
                linX.setStyle("-fx-background-color: #F1F1F1;");
            }






            Label txtBarkod = new Label();
            // The barcode label, the name label and the delete button of a row all get the same
            // id, the row index, so ids are unique per row but not per control.
            txtBarkod.setId(String.valueOf(i));
            txtBarkod.setTextFill(Color.web("#000000"));
            txtBarkod.setFont(Font.font("Roboto", 20));
            txtBarkod.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
            txtBarkod.setAlignment(Pos.CENTER_LEFT);
            txtBarkod.setText(Barkod);
            // Width 0 with a third argument follows the Android-style (width, height, weight)
            // shape. The three cells get 20, 30 and 10 here, so the barcode takes 1/3, the name
            // 1/2 and the button 1/6 of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 20);
            LinearLayout.setLayoutParams(txtBarkod, params);


            Label txtUrunAd = new Label();
            txtUrunAd.setId(String.valueOf(i));
            txtUrunAd.setTextFill(Color.web("#000000"));
            txtUrunAd.setFont(Font.font("Roboto", 20));
            txtUrunAd.setText(UrunAD);
            txtUrunAd.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
            txtUrunAd.setAlignment(Pos.CENTER_LEFT);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 30);
            LinearLayout.setLayoutParams(txtUrunAd, params2);


            Button txtbtn = new Button();
            txtbtn.getStyleClass().add("kodbuton");
            txtbtn.setId(String.valueOf(i));
            txtbtn.setTextFill(Color.web("#FFFFFF"));
            txtbtn.setFont(Font.font("Roboto Medium", 20));
            txtbtn.setAlignment(Pos.CENTER);
            txtbtn.getStyleClass().add("buton");
            txtbtn.setStyle("-fx-background-color: #FF0000;");
            txtbtn.getStyleClass().add("golge");
            txtbtn.setText("SİL");
            LinearLayout.LayoutParams paramsbtn = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 10);
            LinearLayout.setLayoutParams(txtbtn, paramsbtn);


            txtbtn.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent event)
                {
                    DatabaseHelper dhh=new DatabaseHelper(HizliMenuActivity.this);
                    // The captured IDD is passed to the delete call with the table name
                    // "table_hizlisatis".
                    dhh.deleteNote_TABLE_6("table_hizlisatis", String.valueOf(IDD));

                    Toast.makeText(HizliMenuActivity.this, "Başarıyla Kaldırıldı !", Toast.LENGTH_SHORT).show();
                    // Rebuilding clears the table, including the row whose button was pressed, and
                    // redraws the list from the database.
                    ButunVerileriGoster();
                }
            });



            //SATIRIN İÇERİKLERİNİ EKLE
            linX.getChildren().add(txtBarkod);
            linX.getChildren().add(txtUrunAd);
            linX.getChildren().add(txtbtn);


            //BURADA LİNEARLAYOUT DİKEY OLAN TABLODA EKLENİR
            linTablo.getChildren().add(linX);
        }







    }

    public String UrunBilgiCek(String Barkod){
        DatabaseHelper dh=new DatabaseHelper(this);
        // Returns the raw record for the barcode. The focus listener below treats an empty string
        // as "not found" and otherwise reads the name from field 1 of the ';'-split record.
        String Veri=dh.getNode_TABLE_2(Barkod.toString());

        return Veri;

    }

    /**
     * Reads both fields at the moment of the call and passes them to the insert without checking
     * for empty values. The caller refreshes the list afterwards.
     */
    public void HizliMenuIcerikEkle(){

        TextField ett1 = findViewById("editTextBarkodNum");
        TextField ett2 = findViewById("editTextAd");

        String Barkod=ett1.getText().toString();
        String UrunAd=ett2.getText().toString();

        //EKLENECEKLER
        DatabaseHelper dh=new DatabaseHelper(this);
        dh.addNote_TABLE_HizliMenu(Barkod,UrunAd);


    }

    @Override
    protected void onCreate()
    {
        setContentView("activity_hizli_menu");


        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(HizliMenuActivity.this, MenuActivity.class);
                startActivity(it1);
                // finish closes this screen after the target is started, so back navigation does
                // not return here. The same applies to the other navigation buttons.
                finish();
            }
        });


        Button ibgeri = findViewById("btnGeri");
        ibgeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(HizliMenuActivity.this, AyarMenuActivity.class);
                startActivity(it1);
                finish();
            }
        });


        Button btt = findViewById("buttonYeni");
        btt.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Insert first and refresh second, so the new entry is already stored when the
                // list is reloaded.
                HizliMenuIcerikEkle();
                ButunVerileriGoster();
            }
        });



        TextField ett1 = findViewById("editTextBarkodNum");
        TextField ett2 = findViewById("editTextAd");

        // Pre-fill from the static fields that buttonGetir sets before leaving. Values typed here
        // survive the trip to TumUrunListeleActivity and back.
        ett1.setText(TumUrunListeleActivity.vvvBarkod);
        ett2.setText(TumUrunListeleActivity.vvvUrunAd);

        Button bttsil = findViewById("buttonSil");
        bttsil.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                ett1.setText("");
                ett2.setText("");
            }
        });

        Button btt2 = findViewById("buttonHepsiGetir");
        btt2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                ButunVerileriGoster();
            }
        });


        Button btt22 = findViewById("buttonGetir");
        btt22.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The current text is saved into the shared static fields before navigating,
                // because this screen is finished and its fields are lost.
                TumUrunListeleActivity.vvvBarkod=ett1.getText().toString() ;
                TumUrunListeleActivity.vvvUrunAd=ett2.getText().toString() ;
                // Records this screen's name as the origin page for TumUrunListeleActivity.
                TumUrunListeleActivity.vvvHangiSayfadan="HizliMenuActivity";
                //KAYDET VE SAYFA DEĞİŞSİN
                Intent it1 = new Intent(HizliMenuActivity.this, TumUrunListeleActivity.class);
                startActivity(it1);
                finish();
            }
        });






        String Barkod=ett1.getText().toString();
        String UrunAd=ett2.getText().toString();

        //BARKOD ALANINDAN ÇIKINCA ÜRÜN ADINI GETİR
        ett1.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean eski, Boolean yeni) {
                // yeni is false when the barcode field loses focus, which is when the name is
                // looked up. Gaining focus does nothing.
                if (!yeni) {

                    String vv=UrunBilgiCek(ett1.getText().toString());
                    if (!vv.equals(""))
                    {
                        String[] Verii=vv.split(";");
                        // Only the name field is overwritten. If the barcode is unknown, whatever
                        // name was typed stays.
                        ett2.setText(Verii[1].toString());
                    }

                }
            }
        });



        // Fills the list once when the screen opens, before any button is pressed.
        ButunVerileriGoster();
    }
}
