/*
 * Lists recorded expenses between two dates and lets the user delete them. onCreate prefills both
 * date fields with today's date in yyyy-MM-dd form and wires the buttons. buttonGetir passes the
 * two field values to OdemeleriGetir, while buttonHepsiGetir passes two empty strings.
 * OdemeleriGetir queries DatabaseHelper.getNode_TABLE_10, clears the StokListe container and
 * builds one row per returned record from its ";"-separated fields. Each row's delete button
 * removes that record and then rebuilds the list with the same date bounds.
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

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class GiderlerActivity  extends Activity {

    /**
     * Rebuilds the list from scratch. The container is cleared first, so repeated calls, including
     * the one after a delete, do not stack duplicate rows, and an empty result leaves the
     * container empty. Each record string is split on ";" and read by position: 0 is the record
     * number, 1 the amount, 2 the date and 3 the detail.
     */
    public void OdemeleriGetir(String Tarih1,String Tarih2) {


        DatabaseHelper dh = new DatabaseHelper(GiderlerActivity.this);
        String[] ButunVeriler = dh.getNode_TABLE_10(Tarih1.toString(),Tarih2.toString());

        LinearLayout linTablo = findViewById("StokListe");
        linTablo.getChildren().clear();
        for (int i = 0; i < ButunVeriler.length; i++) {

            String[] vHepsi = ButunVeriler[i].toString().split(";");

            LinearLayout linX = new LinearLayout();
            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);

            // Each row spans the full width, has a fixed height of 72.0 and a 5.0 margin on every
            // side.
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
            paramsCerceveZZ.setMargins(5.0, 5.0, 5.0, 5.0);
            linX.setGravity(Pos.CENTER);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
            linX.setStyle("-fx-background-color: #FFFFFF;");
            linX.setPadding(new Insets(0.0, 0.0, 0.0, 0.0));
            linX.setVisible(true);
            linX.setManaged(true);

            // Alternates row colors by index and overrides the white set above: rows 0, 2 and 4
            // stay white, while rows 1, 3 and 5 turn light grey.
            if (i % 2 == 0) {
                linX.setStyle("-fx-background-color: #FFFFFF;");
            } else {
                linX.setStyle("-fx-background-color: #F1F1F1;");
            }


            Label txtKayitNO = new Label();
            // Every control in a row gets the row index as its id, so ids repeat within a row and
            // are not record numbers.
            txtKayitNO.setId(String.valueOf(i));
            txtKayitNO.setTextFill(Color.web("#000000"));
            txtKayitNO.setFont(Font.font("Roboto", 20.0));
            txtKayitNO.setText("Kayıt NO : " +  vHepsi[0].toString());
            txtKayitNO.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            txtKayitNO.setAlignment(Pos.CENTER_LEFT);
            // A width of 0.0 leaves the width to the weights. The controls added to the row weigh
            // 12, 12, 14, 24 and 10, a total of 72, so this label takes 12/72 (one sixth) of the
            // row and the detail label takes a third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0.0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    12.0
            );
            LinearLayout.setLayoutParams(txtKayitNO, params);


            Label txtGiderTutar = new Label();
            txtGiderTutar.setId(String.valueOf(i));
            txtGiderTutar.setTextFill(Color.web("#000000"));
            txtGiderTutar.setFont(Font.font("Roboto", 20.0));
            txtGiderTutar.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            txtGiderTutar.setAlignment(Pos.CENTER_LEFT);
            txtGiderTutar.setText(vHepsi[1].toString() + " TL");    //TUTAR
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    0.0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    12.0
            );
            LinearLayout.setLayoutParams(txtGiderTutar, params2);


            // Only the text before the first space is shown, so a stored date-time value displays
            // just its date part; a value without a space is shown whole.
            String[] tt = vHepsi[2].toString().split(" ");
            Label txtTarih = new Label();
            txtTarih.setId(String.valueOf(i));
            txtTarih.setTextFill(Color.web("#000000"));
            txtTarih.setFont(Font.font("Roboto", 20.0));

            txtTarih.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            txtTarih.setAlignment(Pos.CENTER_LEFT);
            txtTarih.setText(tt[0].toString());
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    0.0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    14.0
            );
            LinearLayout.setLayoutParams(txtTarih, params3);

            String Detayy = vHepsi[3].toString();
            // Long details are cut to their first 50 characters plus " ..", so an 80-character
            // detail shows as 53 characters.
            if (Detayy.length() > 50) {
                Detayy = Detayy.substring(0, 50).toString() + " ..";
            }

            Label txtDetay = new Label();
            txtDetay.setId(String.valueOf(i));
            txtDetay.setTextFill(Color.web("#000000"));
            txtDetay.setFont(Font.font("Roboto", 20.0));
            txtDetay.setText(Detayy);
            txtDetay.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
            txtDetay.setAlignment(Pos.CENTER_LEFT);
            LinearLayout.LayoutParams paramsTL = new LinearLayout.LayoutParams(
                    0.0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    24.0
            );
            LinearLayout.setLayoutParams(txtDetay, paramsTL);

            Button txtbtn = new Button();
            txtbtn.getStyleClass().add("kodbuton");
            txtbtn.setId(String.valueOf(i));
            txtbtn.setTextFill(Color.web("#FFFFFF"));
            txtbtn.setFont(Font.font("Roboto Medium", 20.0));
            txtbtn.setAlignment(Pos.CENTER);
            txtbtn.getStyleClass().add("buton");
            txtbtn.setStyle("-fx-background-color: #FF0000;");
            txtbtn.getStyleClass().add("golge");
            txtbtn.setText("DÜZENLE");
            txtbtn.getStyleClass().add("buton");
            txtbtn.setStyle("-fx-background-color: #FF0000;");
            LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(
                    0.0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    10.0
            );
            params11.setMargins(0.0, 0.0, 5.0, 0.0);
            LinearLayout.setLayoutParams(txtbtn, params11);
            txtbtn.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                }
            });

            Button txtbtn2 = new Button();
            txtbtn2.getStyleClass().add("kodbuton");
            txtbtn2.setId(String.valueOf(i));
            txtbtn2.setTextFill(Color.web("#FFFFFF"));
            txtbtn2.setFont(Font.font("Roboto Medium", 20.0));
            txtbtn2.setAlignment(Pos.CENTER);
            txtbtn2.getStyleClass().add("buton");
            txtbtn2.setStyle("-fx-background-color: #FF0000;");
            txtbtn2.getStyleClass().add("golge");
            txtbtn2.setText("SİL");
            txtbtn2.getStyleClass().add("buton");
            txtbtn2.setStyle("-fx-background-color: #FF0000;");
            LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(
                    0.0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    10.0
            );
            params22.setMargins(0.0, 0.0, 5.0, 0.0);
            LinearLayout.setLayoutParams(txtbtn2, params22);
            txtbtn2.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {

                    // Captures this row's record number and the method's date bounds. After a
                    // successful delete ("1") the list is reloaded with the same range; any other
                    // result leaves the list unchanged.
                    String kno = vHepsi[0].toString();
                    DatabaseHelper dhh = new DatabaseHelper(GiderlerActivity.this);
                    String sonuc = dhh.deleteNote_TABLE_10(kno);
                    if (sonuc.equals("1")) {
                        Toast.makeText(GiderlerActivity.this, "Başarıyla Silindi !", Toast.LENGTH_SHORT).show();
                        OdemeleriGetir(Tarih1,Tarih2);
                    } else {
                        Toast.makeText(GiderlerActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The order of adding sets the left-to-right order: number, amount, date, detail, then
            // the delete button.
            linX.getChildren().add(txtKayitNO);
            linX.getChildren().add(txtGiderTutar);
            linX.getChildren().add(txtTarih);
            linX.getChildren().add(txtDetay);
            linX.getChildren().add(txtbtn2);


            linTablo.getChildren().add(linX);
        }

    }

    @Override
    protected void onCreate() {

        setContentView("activity_giderler");

        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Starts the menu screen and finishes this one; btnGeri below does the same for
                // the report screen.
                Intent it1 = new Intent(GiderlerActivity.this, MenuActivity.class);
                startActivity(it1);
                GiderlerActivity.this.finish();
            }
        });

        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(GiderlerActivity.this, RaporActivity.class);
                startActivity(it1);
                GiderlerActivity.this.finish();
            }
        });

        Button btnGetir = findViewById("buttonGetir");
        Button btnHepsiGetir = findViewById("buttonHepsiGetir");

        btnGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                TextField ett1 = findViewById("editTextTarih1");
                TextField ett2 = findViewById("editTextTarih2");

                String Tarih1 = ett1.getText().toString();
                String Tarih2 = ett2.getText().toString();
                // Both dates must be non-empty. Their format is not checked here and reaches the
                // query exactly as typed.
                if (Tarih1.equals("") || Tarih2.equals("")){
                    Toast.makeText(GiderlerActivity.this, "Tarih Belirtiniz !", Toast.LENGTH_SHORT).show();
                }else{
                    OdemeleriGetir(Tarih1,Tarih2);
                }
            }
        });

        btnHepsiGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Unlike buttonGetir, there is no field check: both bounds are empty strings
                // whatever the date fields hold.
                OdemeleriGetir("","");
            }
        });
        Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mYear = 0;
                int mMonth = 0;
                int mDay = 0;
                // Opens on today's date; Calendar.MONTH is zero-based and is passed as the
                // starting month. The picked date, formatted by Zaman.tarih, goes into
                // editTextTarih1, the lower bound read by buttonGetir.
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(GiderlerActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                TextField eddttt = findViewById("editTextTarih1");
                                eddttt.setText(Zaman.tarih(year,monthOfYear,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mYear = 0;
                int mMonth = 0;
                int mDay = 0;
                // Same flow as btnTarih, but it fills editTextTarih2, the upper bound.
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(GiderlerActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                TextField eddttt = findViewById("editTextTarih2");
                                eddttt.setText(Zaman.tarih(year,monthOfYear,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        TextField ett1 = findViewById("editTextTarih1");
        TextField ett2 = findViewById("editTextTarih2");


        // Both bounds default to today, so pressing buttonGetir right away asks for today's
        // expenses. The list itself stays empty until a button is pressed.
        ett1.setText(getTodayDateString());
        ett2.setText(getTodayDateString());



    }

    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }
    /**
     * Formats the current date as a four-digit year, two-digit month and two-digit day with
     * leading zeros, in the default time zone.
     */
    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }
    private Date yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Adding 0 days leaves the calendar at the current moment, so this returns now, time of day
     * included; formatting keeps only the date.
     */
    private Date today() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }

}
