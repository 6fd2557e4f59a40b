/*
 * Shows a scrollable table of sold quantities per product for a date range. onCreate wires the
 * buttons, fills both date fields with today and listens to the scroll pane. The two fetch buttons
 * clear the table, reset the page size to 50 and call OdemeleriGetir, which asks DatabaseHelper
 * for up to KayitSayisi sale rows, looks up each product's name by barcode and adds one row of
 * four labels per sale. OdemeleriGetir stores the dates it was given in SonTarih1 and SonTarih2
 * and the row count in ToplamKayitSayisi, and the scroll listener reads these to repeat the same
 * query with a page size 50 larger.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.DatePickerDialog;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;
import com.obraren.yazarkasa.destek.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class SatisMiktarActivity extends Activity {


 /**
  * Formats the moment one day before now with the same four-digit-year, month, day pattern that
  * getTodayDateString uses.
  */
 private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }
    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }
    /**
     * Calendar.add with -1 days rolls over month and year boundaries, so the first of a month
     * yields the last day of the month before.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    /**
     * Adding zero days leaves the calendar at the current moment, so this returns now, including
     * the time of day.
     */
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }


    /**
     * Page size handed to the query: 50 after each fetch button, then raised by 50 each time the
     * list is scrolled to the bottom.
     */
    int KayitSayisi =50;
    // Son yüklemenin tarihleri: kaydırınca sonraki sayfa aynı sorgudan gelir.
    String SonTarih1 = "", SonTarih2 = "";
    /**
     * Adds rows to the StokListe layout without clearing it first; both fetch buttons clear the
     * table before calling this, while the scroll listener does not.
     */
    public void OdemeleriGetir(String Tarih1,String Tarih2,int KayitSayisi) {
        // Saved before the query runs, so the scroll listener repeats exactly this date range,
        // including the empty strings passed by the "all" button.
        SonTarih1 = Tarih1;
        SonTarih2 = Tarih2;




        DatabaseHelper dh = new DatabaseHelper ( this );


        // Each returned string is one sale row with at least three semicolon-separated fields:
        // quantity, barcode and quantity type, in that order.
        String[] ButunVeriler = dh.getNode_TABLE_Satislari_Getir_Miktar(Tarih1.toString(),Tarih2.toString(),KayitSayisi);


        LinearLayout   linTablo = findViewById("StokListe");
        // Drives paging: the scroll listener loads more only while this count is at least 50, so a
        // first page of, say, 37 rows stops further loads.
        ToplamKayitSayisi = ButunVeriler.length;

        for (int i=0; i < ButunVeriler.length; i++)
        {

            String vHepsi[] = ButunVeriler[i].toString ().split (";");
            String  xMiktar = vHepsi[0].toString(); //X miktar
            String  xBarkod = vHepsi[1].toString(); //X Urun Barkod KODU..
            String  xMiktarTur = vHepsi[2].toString(); //X miktar Türü




            DatabaseHelper dhh = new DatabaseHelper(this);

            // The product record is fetched by barcode and split on semicolons as well; only field
            // 1 is shown, as the product name column.
            String xUrun[]=dhh.getNode_TABLE_2(xBarkod).toString().split(";");

            LinearLayout linX = new LinearLayout();
            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);
            // Each row fills the table's width and is 72 units tall, with a 5-unit margin on every
            // side.
            LinearLayout.LayoutParams paramsCerceveZZ = (new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    72
            ));

            paramsCerceveZZ.setMargins(5, 5, 5, 5);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);


            // Even indexes get white and odd ones light grey, so rows 0, 2, 4 are white and rows
            // 1, 3 are grey.
            if (i % 2 == 0) {

                linX.setStyle("-fx-background-color: #FFFFFF;");


            } else {

                linX.setStyle("-fx-background-color: #F1F1F1;");

            }


            linX.setPadding(new Insets( 0 ,  0,  0, 0));
            linX.setVisible(true);
            linX.setManaged(true);


            Label txtBarkod = new Label();
            txtBarkod.setId(String.valueOf(i));
            txtBarkod.setPadding(new Insets( 0 , Olcu.p(10), 0, Olcu.p(10)));
            txtBarkod.setAlignment(Pos.CENTER_LEFT);
            txtBarkod.setTextFill(Color.web("#000000"));
            txtBarkod.setFont(Font.font("Roboto", 20));
            txtBarkod.setText(xBarkod);
            txtBarkod.setTextAlignment(TextAlignment.LEFT);


            // With width 0 the weights alone split the row: 16 + 24 + 9 + 9 = 58, so the barcode
            // takes 16/58, about 28%, and the product name takes 24/58, about 41%.
            LinearLayout.LayoutParams params2 = (new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    16
            ));
            LinearLayout.setLayoutParams(txtBarkod, params2);






            Label txtUrun = new Label();
            txtUrun.setId(String.valueOf(i));
            txtUrun.setTextFill(Color.web("#000000"));
            txtUrun.setFont(Font.font("Roboto", 20));
            txtUrun.setTextAlignment(TextAlignment.LEFT);
            txtUrun.setPadding(new Insets( 0 , Olcu.p(10), 0, Olcu.p(10)));
            txtUrun.setAlignment(Pos.CENTER_LEFT);
            txtUrun.setText(xUrun[1].toString());

            LinearLayout.LayoutParams params3 = (new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    24
            ));
            LinearLayout.setLayoutParams(txtUrun, params3);

            Label txtMiktar = new Label();
            txtMiktar.setId(String.valueOf(i));
            txtMiktar.setTextFill(Color.web("#000000"));
            txtMiktar.setFont(Font.font("Roboto", 20));

            txtMiktar.setPadding(new Insets( 0 , Olcu.p(10), 0, Olcu.p(10)));
            txtMiktar.setAlignment(Pos.CENTER_LEFT);
            txtMiktar.setText(xMiktar);
            txtMiktar.setTextAlignment(TextAlignment.LEFT);


            LinearLayout.LayoutParams paramsTL = (new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    9
            ));
            LinearLayout.setLayoutParams(txtMiktar, paramsTL);


            Label txtMiktarT = new Label();
            txtMiktarT.setId(String.valueOf(i));
            txtMiktarT.setTextFill(Color.web("#000000"));
            txtMiktarT.setFont(Font.font("Roboto", 20));
            txtMiktarT.setTextAlignment(TextAlignment.LEFT);

            txtMiktarT.setPadding(new Insets( 0 , Olcu.p(10), 0, Olcu.p(10)));
            txtMiktarT.setAlignment(Pos.CENTER_LEFT);
            txtMiktarT.setText(xMiktarTur);

            LinearLayout.LayoutParams paramskim = (new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    9
            ));
            LinearLayout.setLayoutParams(txtMiktarT, paramskim);



            // Children are added in the order barcode, product name, quantity and quantity type,
            // which sets the left-to-right column order.
            linX.getChildren().add(txtBarkod);
            linX.getChildren().add(txtUrun);
            linX.getChildren().add(txtMiktar);

           linX.getChildren().add(txtMiktarT);


            linTablo.getChildren().add(linX);

        }


    }



    /**
     * Reset to 0 by both fetch buttons before they call OdemeleriGetir, which then overwrites it
     * with the returned row count.
     */
    int ToplamKayitSayisi=0;
    @Override
    protected void onCreate() {
        setContentView("activity_satismiktar");







        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) {

                // finish closes this screen after the menu opens, so it does not stay open behind
                // it.
                Intent it1 = new Intent(SatisMiktarActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });



        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) {

                // The back button returns to RaporActivity and closes this screen the same way.
                Intent it1 = new Intent(SatisMiktarActivity.this, RaporActivity.class);
                startActivity(it1);
                finish();
            }
        });





        Button btnGetir = findViewById("buttonGetir");
		Button btnHepsiGetir = findViewById("buttonHepsiGetir");

        btnGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) {

                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();



                TextField ett1  =  findViewById("editTextTarih1");
                TextField ett2 =  findViewById("editTextTarih2");

                String Tarih1 = ett1.getText().toString();
                String Tarih2 = ett2.getText().toString();


                // Both date fields must be non-empty; otherwise only a toast is shown, and the
                // table stays cleared.
                if(!Tarih1.equals("") && !Tarih2.equals("")){

                    // A new search starts over from a 50-row page, however far the previous
                    // results had been scrolled.
                    ToplamKayitSayisi=0;
                    KayitSayisi =  50;
                    OdemeleriGetir(Tarih1,Tarih2,KayitSayisi);



                }else{

                    Toast.makeText(SatisMiktarActivity.this,  "Tarih Belirtiniz !",Toast.LENGTH_SHORT).show();

                }


            }});


		
		        btnHepsiGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) {

                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();

                ToplamKayitSayisi=0;
                KayitSayisi =  50;
                // Empty strings for both dates are passed straight to the query and stored as the
                // dates that later pages reuse.
                OdemeleriGetir("","",KayitSayisi);


            }});





        Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) {

                // Get Current Date
                final int mDay;
                // The picker opens on today's date; Calendar months are zero-based, and the same
                // zero-based month comes back in monthOfYear.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisMiktarActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {



                                // The picked date is written only into the first date field; the
                                // Getir button reads it from there later.
                                TextField eddttt  =  findViewById("editTextTarih1");
                                eddttt.setText(Zaman.tarih(year, monthOfYear, dayOfMonth));


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();





            }});













        Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) {

                // Get Current Date
                final int mDay;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisMiktarActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {



                                // This picker fills the second, end date field; otherwise it
                                // matches the first picker.
                                TextField eddttt  =  findViewById("editTextTarih2");
                                eddttt.setText(Zaman.tarih(year, monthOfYear, dayOfMonth));


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }});




        TextField tt1  =  findViewById("editTextTarih1");
        TextField tt2 =  findViewById("editTextTarih2");

        // Both fields start at today, so pressing Getir right away fetches only today's range.
        tt1.setText(  getTodayDateString());
        tt2.setText(  getTodayDateString());


        ScrollPane scrollView = findViewById("StokListeScc");
        // The listener reacts only when the scroll value reaches vmax from below it, for example
        // moving from 0.97 to 1.0 when vmax is 1.0. Staying at the bottom or moving within the
        // list does not load anything.
        scrollView.vvalueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number eski, Number yeni) {

                // Load the next page when the list is scrolled to the bottom
                if (yeni.doubleValue() >=scrollView.getVmax() && eski.doubleValue()<scrollView.getVmax()) {


                    if ( ToplamKayitSayisi >= 50) {

                        // The query is repeated with a page size 50 larger, for example 50
                        // becoming 100, using the saved dates rather than what is now in the text
                        // fields.
                        KayitSayisi =  KayitSayisi+50  ;
					 	OdemeleriGetir(SonTarih1,SonTarih2,KayitSayisi) ;

                        // The toast shows the new page size, such as "100 Kayıt Yükleniyor ..",
                        // after the rows have already been added.
                        Toast.makeText(SatisMiktarActivity.this ,  KayitSayisi+" Kayıt Yükleniyor .."  ,Toast.LENGTH_SHORT).show();
					}

                }

            }
        });








    }


}
