/*
 * Builds a sales-product report screen: each sale row returned by DatabaseHelper becomes a
 * horizontal row with barcode, name, date, price, unit name and a delete button inside the
 * StokListe container. OdemeleriGetir is the single loader and only appends rows. The Getir and
 * Hepsi Getir buttons and a successful delete first clear StokListe, reset the row limit
 * KayitSayisi to 50 and then call it. The scroll listener raises the limit and reloads with the
 * dates saved in SonTarih1 and SonTarih2, but only while ToplamKayitSayisi, which each load sets,
 * is at least 50. Deletion needs a confirmation dialog and is refused when a related-record lookup
 * returns any entries.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.DatePickerDialog;
import com.obraren.yazarkasa.destek.DialogInterface;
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
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class SatisUrunRaporActivity extends Activity {

    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

    /**
     * The yyyy-MM-dd pattern zero-pads month and day, so these strings compare alphabetically in
     * the same order as the dates they stand for.
     */
    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so on the first of a month this yields
        // the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        // Adding zero days leaves the calendar untouched, so this returns the current instant in
        // the default time zone.
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }
    int ToplamMiktar = 0;

    /**
     * Shows a cancelable yes/no dialog for the sale record whose id is SatisIDD; all database work
     * happens only inside the EVET handler.
     */
    public void alertdiyalogSIL(final String SatisIDD) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);

            builder.setTitle("Satış Giriş Kaydını Silmek istediğinizden Emin misiniz ?");
            builder.setMessage("Silmek istediğinizden Emin misiniz ?\nKayıtlar tamamen Silinecek!");
            builder.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    final DatabaseHelper dhh = new DatabaseHelper(SatisUrunRaporActivity.this);
                    // Any entry returned here blocks deletion; the delete call below runs only
                    // when the array is empty.
                    String[] sonucc = dhh.getNode_TABLE_Satinalma_Gerceklesmismi(SatisIDD);
                    if(sonucc.length>0){
                        // One toast is shown per returned entry, so three entries give three
                        // identical messages, and nothing is deleted.
                        for(int x=0;x<sonucc.length;x++){
                            String zz=sonucc[x].toString();
                            String vvbb[]=zz.split(";");
                            String aIdd=vvbb[0].toString();

                            Toast.makeText(SatisUrunRaporActivity.this, "Tanımlanan Fiyat verisi, Satış esnasında kullanılmıştır. Silinemedi !", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                    // The helper reports success as the string "1"; any other value, including an
                    // empty one, takes the error branch.
                    String SilmeDurumu = dhh.deleteNote_TABLE_Satis_Urun_Rapor(SatisIDD);
                    if (SilmeDurumu.equals("1")) {
                        Toast.makeText(SatisUrunRaporActivity.this, "Satış Kaydı Başarıyla Silinmiştir.", Toast.LENGTH_SHORT).show();
                        // The list is cleared before reloading because OdemeleriGetir only
                        // appends; the reload starts again at 50 rows with the last dates used.
                        LinearLayout linTablo = findViewById("StokListe");
                        linTablo.getChildren().clear();
                        KayitSayisi = 50;
                        OdemeleriGetir(SonTarih1, SonTarih2, KayitSayisi);
                    } else {
                        Toast.makeText(SatisUrunRaporActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
                    }
                    }

                }
            });
            // HAYIR does nothing beyond closing the dialog; setCancelable(true) also lets it be
            // dismissed without choosing.
            builder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

    }
    /**
     * Row limit for the next query; every fresh load resets it to 50 and the scroll listener adds
     * 50 per page.
     */
    int KayitSayisi=50;
    // Son yüklemenin tarihleri: kaydırınca sonraki sayfa aynı sorgudan gelir.
    String SonTarih1 = "", SonTarih2 = "";

    /**
     * The parameter KayitSayisi hides the field of the same name, so this method reads only the
     * value passed in and never changes the field.
     */
    public void OdemeleriGetir(String Tarih1, String Tarih2, int KayitSayisi){
        // Saved before querying so that later scroll pages and the post-delete reload repeat the
        // same date range.
        SonTarih1 = Tarih1;
        SonTarih2 = Tarih2;

        final DatabaseHelper dh = new DatabaseHelper(SatisUrunRaporActivity.this);

        // Each element is one semicolon-separated row, read by position below: id, main product
        // id, barcode, price, kdv, unit type id, status, date and product name.
        final String[] ButunVeriler = dh.getNode_TABLE_Satis_Urunleri_Getir(Tarih1.toString(), Tarih2.toString(), KayitSayisi);
        int IDd=0;
        int anaurunID=0;
        String Barkod="";
        float satisFiyat=0;
        int kdv=0;
        int miktarturid=0;
        int durum=0;
        String tarih="";
        String urunad="";

        // Records how many rows this query returned; the scroll listener compares it with 50 to
        // decide whether another page may exist.
        ToplamKayitSayisi = ButunVeriler.length;

        LinearLayout linTablo = findViewById("StokListe");
        for (int i = 0; i < ButunVeriler.length; i++) {
            // Verileri ekrana yazdır..
            String zz = ButunVeriler[i].toString();
            // Every row needs at least nine fields, with fields 0, 1, 4, 5 and 6 as integers and
            // field 3 as a float; a malformed row throws and stops the loop, leaving only the
            // earlier rows on screen.
            String vHepsi[] = zz.split(";");
            IDd = Integer.parseInt(vHepsi[0].toString());
            anaurunID = Integer.parseInt(vHepsi[1].toString());
            Barkod=vHepsi[2].toString();
            satisFiyat=Float.parseFloat(vHepsi[3].toString());
            kdv=Integer.parseInt(vHepsi[4].toString());
            miktarturid=Integer.parseInt(vHepsi[5].toString());
            durum=Integer.parseInt(vHepsi[6].toString());
            tarih=vHepsi[7].toString();
            urunad=vHepsi[8].toString();

            // The loop variables are reassigned on every pass, so each row's click handlers
            // capture their own final copies here.
            final String zzIDdd = String.valueOf(IDd);
            final String zzAnaUrunID = String.valueOf(anaurunID);
            final String zzMiktarTurID = String.valueOf(miktarturid);

            final LinearLayout linX = new LinearLayout();
            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);
            // Full width and a fixed height of 72, with 5 on every side, so the rows stack with a
            // gap between them.
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
            paramsCerceveZZ.setMargins(5, 5, 5, 5);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);

            // Even indexes get white and odd indexes light grey, giving the list alternating
            // stripes.
            if(i%2 == 0) {
                linX.setStyle("-fx-background-color: #FFFFFF;");
            }
            else{
                linX.setStyle("-fx-background-color: #F1F1F1;");
            }
            linX.setPadding(new Insets(0,0,0,0));
            linX.setVisible(true);
            linX.setManaged(true);

            Label txtBr = new Label();
            txtBr.setId(String.valueOf(i));
            txtBr.setTextFill(Color.web("#000000"));
            txtBr.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtBr.setAlignment(Pos.CENTER_LEFT);
            txtBr.setFont(javafx.scene.text.Font.font("Roboto",20));

            txtBr.setText(Barkod);
            // Widths are split by weight among the six children added below: 14 + 18 + 14 + 10 + 8
            // + 10 = 74, so the barcode takes 14/74 of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);

            LinearLayout.setLayoutParams(txtBr, params);

            // The untruncated name is kept for the click toast before urunad is shortened.
            final String  uzunad = urunad;
            // Names longer than 15 characters keep their first 14 and gain " ..", so a
            // 20-character name shows as 17 characters; a name of exactly 15 is shown whole.
            if(urunad.length()>15){
                urunad=urunad.substring(0,14)+" ..";
            }

            Label txtU = new Label();
            txtU.setId(String.valueOf(i));
            txtU.setTextFill(Color.web("#000000"));
            txtU.setFont(javafx.scene.text.Font.font("Roboto",20));
            txtU.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtU.setAlignment(Pos.CENTER_LEFT);
            txtU.setText(urunad);
            LinearLayout.LayoutParams paramsU = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 18.0);
            LinearLayout.setLayoutParams(txtU, paramsU);
            txtU.setOnMouseClicked(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    // Clicking the shortened name shows the full name captured before truncation.
                    Toast.makeText(SatisUrunRaporActivity.this,uzunad, Toast.LENGTH_SHORT).show();
                }
            });

            Label txtTarih = new Label();
            txtTarih.setId(String.valueOf(i));
            txtTarih.setTextFill(Color.web("#000000"));
            txtTarih.setFont(javafx.scene.text.Font.font("Roboto",20));
            txtTarih.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtTarih.setAlignment(Pos.CENTER_LEFT);
            txtTarih.setText(tarih.toString());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
            LinearLayout.setLayoutParams(txtTarih, params2);

            Label txtTutar = new Label();
            txtTutar.setId(String.valueOf(i));
            txtTutar.setTextFill(Color.web("#000000"));
            txtTutar.setFont(javafx.scene.text.Font.font("Roboto",20));
            txtTutar.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtTutar.setAlignment(Pos.CENTER_LEFT);
            // The float is concatenated as is, so 12.5 shows as "12.5 TL" and 10 as "10.0 TL".
            txtTutar.setText(satisFiyat+" TL");
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            LinearLayout.setLayoutParams(txtTutar, params3);

            // This runs one extra database lookup for every row, so a page of 100 rows makes 100
            // unit-name queries on top of the main query.
            final String mtCins = dh.getNode_MiktarTurAdiCek(zzMiktarTurID);

            Label txtMiktarC = new Label();
            txtMiktarC.setId(String.valueOf(i));
            txtMiktarC.setTextFill(Color.web("#000000"));
            txtMiktarC.setFont(javafx.scene.text.Font.font("Roboto",20));
            txtMiktarC.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtMiktarC.setAlignment(Pos.CENTER_LEFT);
            txtMiktarC.setText(mtCins.toString());
            LinearLayout.LayoutParams paramsMC = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
            LinearLayout.setLayoutParams(txtMiktarC, paramsMC);


            final Button txtbtn2 = new Button();
            txtbtn2.getStyleClass().add("kodbuton");
            txtbtn2.setId(String.valueOf(i));
            txtbtn2.setTextFill(Color.web("#FFFFFF"));
            txtbtn2.setFont(javafx.scene.text.Font.font("Roboto Medium",20));
            txtbtn2.setAlignment(Pos.CENTER);
            txtbtn2.getStyleClass().add("buton");
            txtbtn2.setStyle("-fx-background-color: #FF0000;");
            txtbtn2.getStyleClass().add("golge");

            txtbtn2.setText("SİL");
           txtbtn2.getStyleClass().add("buton");
            txtbtn2.setStyle("-fx-background-color: #FF0000;");

            LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            params22.setMargins(0, 0, 5, 0); // left, top, right, bottom
            LinearLayout.setLayoutParams(txtbtn2, params22);
            // The delete button passes this row's database id, not its screen index, to the
            // confirmation dialog.
            txtbtn2.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    alertdiyalogSIL(zzIDdd);
                }
            });


            final Button txtbtnDetay = new Button();
            txtbtnDetay.getStyleClass().add("kodbuton");
            txtbtnDetay.setId(String.valueOf(i));
            txtbtnDetay.setTextFill(Color.web("#FFFFFF"));
            txtbtnDetay.setFont(javafx.scene.text.Font.font("Roboto Medium",20));
            txtbtnDetay.setAlignment(Pos.CENTER);
            txtbtnDetay.getStyleClass().add("buton");
            txtbtnDetay.setStyle("-fx-background-color: #FF0000;");
            txtbtnDetay.getStyleClass().add("golge");

            txtbtnDetay.setText("DETAY");
            LinearLayout.LayoutParams paramsD = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            paramsD.setMargins(0, 0, 5, 0); // left, top, right, bottom
            LinearLayout.setLayoutParams(txtbtnDetay, paramsD);
            txtbtnDetay.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                }
            });

            // The order of these adds fixes the column order: barcode, name, date, price, unit and
            // then delete.
            linX.getChildren().add(txtBr);
            linX.getChildren().add(txtU);
            linX.getChildren().add(txtTarih);
            linX.getChildren().add(txtTutar);
            linX.getChildren().add(txtMiktarC);
            linX.getChildren().add(txtbtn2);
            // Rows go after whatever StokListe already holds; callers that want a fresh list clear
            // it first.
            linTablo.getChildren().add(linX);

        }

    }

    /**
     * Row count of the most recent load; a fresh load sets it to 0 before querying.
     */
    int ToplamKayitSayisi=0;
    @Override
    protected void onCreate() {
        // Loads the screen layout first; every findViewById call below depends on it.
        setContentView("activity_satisurunrapor");
        final Button btn1 = findViewById("btn1");
        btn1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The report screen is finished after starting the menu, so it is removed rather
                // than left behind the new screen.
                Intent it1 = new Intent(SatisUrunRaporActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        final Button btnGeri = findViewById("btnGeri");
        btnGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Goes back to the report list and finishes this screen, in the same way as btn1.
                Intent it1 = new Intent(SatisUrunRaporActivity.this, RaporActivity.class);
                startActivity(it1);
                finish();
            }
        });


        final Button btnGetir = findViewById("buttonGetir");
        final Button btnHepsiGetir = findViewById("buttonHepsiGetir");
        btnGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();
                TextField ett1 = findViewById("editTextTarih1");
                TextField ett2 = findViewById("editTextTarih2");
                String Tarih1 = ett1.getText().toString();
                String Tarih2 = ett2.getText().toString();
                // Both fields must be non-empty; otherwise only a toast appears, and the list,
                // already cleared above, stays empty.
                if(!Tarih1.equals("") && !Tarih2.equals("")) {
                    ToplamKayitSayisi = 0;
                    KayitSayisi=50;
                    OdemeleriGetir(Tarih1,Tarih2,KayitSayisi);
                }
                else{
                    Toast.makeText(SatisUrunRaporActivity.this, "Tarih Belirtiniz !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnHepsiGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();
                ToplamKayitSayisi = 0;
                KayitSayisi=50;
                // Empty strings are passed as both dates and saved in SonTarih1 and SonTarih2, so
                // later scroll pages also query with empty dates.
                OdemeleriGetir("","",KayitSayisi);

            }
        });


        final Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mDay = 0;
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The dialog opens on today's date; Calendar.MONTH is zero-based and is passed
                // through unchanged.
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisUrunRaporActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                TextField eddttt = findViewById("editTextTarih1");
                                // The chosen date is written into the start-date field; the list
                                // reloads only when Getir is pressed.
                                eddttt.setText(Zaman.tarih(year, monthOfYear, dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        final Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mDay = 0;
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisUrunRaporActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same as the start-date picker, but fills the end-date field.
                                TextField eddttt = findViewById("editTextTarih2");
                                eddttt.setText(Zaman.tarih(year, monthOfYear, dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        final ScrollPane scrollView = findViewById("StokListeScc");
        scrollView.vvalueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number eski, Number yeni) {
                // This fires only when the position crosses onto the bottom, old below Vmax and
                // new at it, so staying at the bottom does not reload again. The check compares
                // with a fixed 50, so a load at limit 100 that returned 70 rows still allows
                // another page.
                if(yeni.doubleValue() >= scrollView.getVmax() && eski.doubleValue() < scrollView.getVmax() && ToplamKayitSayisi>=50){
                // your action on scroll end
                    // The limit grows by 50 each time the end is reached: 50, then 100, then 150.
                    // The toast shows the new limit. The next page keeps the last load's dates.
                    KayitSayisi=KayitSayisi+50;
                    // The list is not cleared before this call, so the rows it returns are added
                    // after those already in StokListe.
                    OdemeleriGetir(SonTarih1,SonTarih2,KayitSayisi);
                    // The toast runs after the reload returns and reports the new limit, not the
                    // number of rows actually loaded.
                    Toast.makeText(SatisUrunRaporActivity.this,KayitSayisi+" Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                }

            }
        });


        TextField ett1 = findViewById("editTextTarih1");
        TextField ett2 = findViewById("editTextTarih2");


        // Both fields start at today's date; onCreate loads no rows, and the list stays empty
        // until Getir or Hepsi Getir is pressed.
        ett1.setText(getTodayDateString());
        ett2.setText(getTodayDateString());




    }
}
