/*
 * Shows a stock-entry report screen. The two date fields start at today's date, and the fetch
 * buttons clear the StokListe container before calling OdemeleriGetir. That method queries the
 * database helper for semicolon-separated stock records and appends one horizontal row of labels
 * plus a delete button per record. ToplamKayitSayisi, KayitSayisi, SonTarih1 and SonTarih2 are
 * shared between the loader and the scroll listener, so reaching the bottom of the scroll pane
 * reloads with a larger limit and the dates of the last load. A row's delete button goes through
 * alertdiyalogSIL, which removes the stock entry only when the matching sales quantities sum to
 * zero.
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

/**
 * Every view lookup in this class goes through findViewById, so the layout set in onCreate must be
 * loaded before any loader or handler runs.
 */
public class StokRaporActivity extends Activity {
    /**
     * Row count returned by the most recent OdemeleriGetir call; the scroll listener loads more
     * only while it is at least 50, so a load that returns fewer than 50 rows stops further
     * paging.
     */
    int ToplamKayitSayisi = 0;
    /**
     * Row limit passed to the stock query; both fetch buttons reset it to 50 and the scroll
     * listener raises it.
     */
    int KayitSayisi = 50;
    // Son yüklemenin tarihleri: kaydırınca sonraki sayfa aynı sorgudan gelir.
    String SonTarih1 = "", SonTarih2 = "";

    /**
     * Formats yesterday as yyyy-MM-dd, with a four-digit year and zero-padded month and day, in
     * the default time zone.
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

    /**
     * Same format for the current date; onCreate uses it to prefill both date fields.
     */
    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    /**
     * Subtracts one day through Calendar, so month and year boundaries roll back correctly.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Adding zero days leaves the calendar at the current moment, so this returns now including
     * the time of day; only the formatter drops the time.
     */
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }

    /**
     * Running sales total for the delete check; it is reset at the start of every confirmation so
     * an earlier dialog's sum never carries over.
     */
    int ToplamMiktar = 0;
    /**
     * Asks for confirmation before deleting a stock entry: anaurunID, StokGirisTarihi and
     * MiktarTurID select the sales records to check, and StokIDD picks the row to delete.
     */
    public void alertdiyalogSIL(final String StokIDD, final String anaurunID, final String Miktar, final String MiktarTurID, final String Tarih1, final String Tarih2, final String StokGirisTarihi) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Stok Giriş Kaydını Silmek istediğinizden Emin misiniz ?");
        builder.setMessage("Silmek istediğinizden Emin misiniz ?\nKayıtlar tamamen Silinecek!");
        builder.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
                ToplamMiktar = 0;
                DatabaseHelper dhh = new DatabaseHelper(StokRaporActivity.this);
                // Each returned string is semicolon-separated with the sold quantity in field 0;
                // the other fields are split out but not summed.
                String[] sonucc = dhh.getNode_TABLE_SatisTanimlanmismi(anaurunID, StokGirisTarihi, MiktarTurID);
                if (sonucc.length > 0) {
                    for (int x = 0; x < sonucc.length; x++) {
                        String[] v = sonucc[x].toString().split(";");
                        String MMIKTAR = v[0].toString();
                        String MMIKTARTUR = v[2].toString();
                        // These loop-local names shadow the parameters only inside the loop body;
                        // the deletion below still uses the StokIDD parameter.
                        String StokIDD = v[1].toString();
                        String anaurunID = v[3].toString();
                        String Durum = v[4].toString();
                        // Integer.parseInt throws on a non-integer quantity, which aborts the
                        // handler before any deletion. Example: quantities 3 and 2 give 5, so the
                        // entry is kept.
                        ToplamMiktar+=Integer.parseInt(MMIKTAR.toString());
                    }
                }
                // Zero covers both an empty sales result and records whose quantities are all 0,
                // e.g. a single record with quantity 0 still allows the delete.
                if(ToplamMiktar==0){
                    dhh.deleteNote_TABLE("table_stok",StokIDD);
                    Toast.makeText(StokRaporActivity.this, "Stok Kaydı Başarıyla Silindi ! ", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(StokRaporActivity.this, "Stok Kaydından Satış Yapılmıştır ! Silinemez ", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // The HAYIR listener is empty, so no data changes on that choice.
        builder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs the stock query for the date range and row limit and appends one row per result to
     * StokListe without clearing it first; callers that want a fresh list clear it beforehand.
     */
    public void OdemeleriGetir(String Tarih1, String Tarih2, int KayitSayisi){
        // Saved before the query so the scroll listener can request the next page with the same
        // range.
        SonTarih1 = Tarih1;
        SonTarih2 = Tarih2;
        DatabaseHelper dh = new DatabaseHelper(StokRaporActivity.this);
        // Each element is a semicolon-separated record with ten fields in order: IDd, anaurunID,
        // Barkod, alisFiyat, kdv, miktar, miktarturid, durum, tarih, urunad. A record with fewer
        // fields throws ArrayIndexOutOfBoundsException, and the numeric fields throw
        // NumberFormatException on bad text.
        String[] ButunVeriler = dh.getNode_TABLE_Stoklari_Getir(Tarih1.toString(),Tarih2.toString(),KayitSayisi);
        int IDd = 0;
        int anaurunID = 0;
        String Barkod = "";
        float alisFiyat = 0;
        int kdv = 0;
        int miktar=0;
        int miktarturid = 0;
        int durum=0;
        String tarih = "";
        String urunad = "";
        LinearLayout linTablo = findViewById("StokListe");
        // Counts the rows of this load only; the scroll listener compares it with 50, e.g. 30 rows
        // stop paging while 73 rows from a limit of 100 still allow another load.
        ToplamKayitSayisi = ButunVeriler.length;
        for (int i = 0; i < ButunVeriler.length; i++) {
                String[] vHepsi = ButunVeriler[i].toString().split(";");
            IDd = Integer.parseInt(vHepsi[0].toString());
            anaurunID = Integer.parseInt(vHepsi[1].toString());
            Barkod = vHepsi[2].toString();
            alisFiyat = Float.parseFloat(vHepsi[3].toString());
            kdv = Integer.parseInt(vHepsi[4].toString());
            miktar = Integer.parseInt(vHepsi[5].toString());
            miktarturid = Integer.parseInt(vHepsi[6].toString());
            durum = Integer.parseInt(vHepsi[7].toString());
            tarih =vHepsi[8].toString();
            urunad =vHepsi[9].toString();
                // Final copies are needed because the anonymous click handler can capture only
                // effectively final locals, and the variables above are reassigned on every
                // iteration.
                final String zzIDdd=String.valueOf(IDd);
                final String zzanaurunIDD=String.valueOf(anaurunID);
                final String zzMiktar=String.valueOf(miktar);
                final String zzMiktarTurID=String.valueOf(miktarturid);
                final String zzTarih=tarih.toString();

                //arkaplan
                LinearLayout linX = new LinearLayout();
                linX.getChildren().clear();
                linX.setOrientation(LinearLayout.HORIZONTAL);
            // Each row has a fixed height of 72 with a margin of 5 on every side.
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams
                    (-1, 72);
            paramsCerceveZZ.setMargins(5, 5, 5, 5);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);

            // Alternating background by index: rows 0 and 2 are #FFFFFF and row 1 is #F1F1F1.
            if (i % 2 == 0) {
                    linX.setStyle("-fx-background-color: #FFFFFF;");
                } else {
                    linX.setStyle("-fx-background-color: #F1F1F1;");
                }

                linX.setPadding(new Insets(0, 0, 0, 0));
                linX.setVisible(true);
                linX.setManaged(true);

                Label txtBr = new Label();
                // Every cell of a row gets the row index as its id, so ids repeat across the cells
                // of a row and are not unique in the view tree.
                txtBr.setId(String.valueOf(i));
                txtBr.setTextFill(Color.web("#000000"));
                txtBr.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtBr.setAlignment(Pos.CENTER_LEFT);
                txtBr.setFont(Font.font("Roboto", 20));
                txtBr.setText(Barkod);
            // Zero width plus a weight sizes the columns by weight; the cells added to the row use
            // 14, 18, 14, 9, 8, 7, 8 and 10.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,14);
            LinearLayout.setLayoutParams(txtBr, params);

                // Full name kept for the click toast before the displayed text is shortened.
                final String uzunad = urunad;
                // Names longer than 15 characters show their first 14 plus " ..": a 20-character
                // name shows 14 characters and the suffix, while a 15-character name appears
                // whole.
                if(urunad.length()>15){
                    urunad= urunad.substring(0,14)+" ..";
                }
                Label txtU = new Label();
                txtU.setId(String.valueOf(i));
                txtU.setTextFill(Color.web("#000000"));
                txtU.setFont(Font.font("Roboto", 20));
                txtU.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtU.setAlignment(Pos.CENTER_LEFT);
                txtU.setText(urunad);
            LinearLayout.LayoutParams paramsU = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,18);
            LinearLayout.setLayoutParams(txtU, paramsU);
            // Clicking the shortened name shows the full name in a toast.
            txtU.setOnMouseClicked(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    Toast.makeText(StokRaporActivity.this, uzunad, Toast.LENGTH_SHORT).show();
                }
            });

                Label txtTarih = new Label();
                txtTarih.setId(String.valueOf(i));
                txtTarih.setTextFill(Color.web("#000000"));
                txtTarih.setFont(Font.font("Roboto", 20));
                txtTarih.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtTarih.setAlignment(Pos.CENTER_LEFT);
                txtTarih.setText(tarih.toString());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,14);
            LinearLayout.setLayoutParams(txtTarih, params2);

                Label txtTutar = new Label();
                txtTutar.setId(String.valueOf(i));
                txtTutar.setTextFill(Color.web("#000000"));
                txtTutar.setFont(Font.font("Roboto", 20));
                txtTutar.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtTutar.setAlignment(Pos.CENTER_LEFT);
                // alisFiyat is a float, so the text uses its float form, e.g. 12.5 prints as "12.5
                // TL" and 10 as "10.0 TL".
                txtTutar.setText(alisFiyat + " TL");
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,9);
            LinearLayout.setLayoutParams(txtTutar, params3);

                Label txtTutarKDV = new Label();
                txtTutarKDV.setId(String.valueOf(i));
                txtTutarKDV.setTextFill(Color.web("#000000"));
                txtTutarKDV.setFont(Font.font("Roboto", 20));
                txtTutarKDV.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtTutarKDV.setAlignment(Pos.CENTER_LEFT);
                txtTutarKDV.setText(kdv + "%");
            LinearLayout.LayoutParams paramsKdv = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,8);
            LinearLayout.setLayoutParams(txtTutarKDV, paramsKdv);

                Label txtMiktar = new Label();
                txtMiktar.setId(String.valueOf(i));
                txtMiktar.setTextFill(Color.web("#000000"));
                txtMiktar.setFont(Font.font("Roboto", 20));
                txtMiktar.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtMiktar.setAlignment(Pos.CENTER_LEFT);
                txtMiktar.setText(zzMiktar);
            LinearLayout.LayoutParams paramsM = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,7);
            LinearLayout.setLayoutParams(txtMiktar, paramsM);

            // One extra database lookup per row turns the quantity-type id into its display text.
            String mtCins = dh.getNode_MiktarTurAdiCek(zzMiktarTurID);
                Label txtMiktarC = new Label();
                txtMiktarC.setId(String.valueOf(i));
                txtMiktarC.setTextFill(Color.web("#000000"));
                txtMiktarC.setFont(Font.font("Roboto", 20));
                txtMiktarC.setPadding(new Insets(0, Olcu.p(10), 0, Olcu.p(10)));
                txtMiktarC.setAlignment(Pos.CENTER_LEFT);
                txtMiktarC.setText(mtCins.toString());
            LinearLayout.LayoutParams paramsMC = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,8);
            LinearLayout.setLayoutParams(txtMiktarC, paramsMC);

                Button txtbtn2 = new Button();
                txtbtn2.getStyleClass().add("kodbuton");
                txtbtn2.setId(String.valueOf(i));
                txtbtn2.setTextFill(Color.web("#FFFFFF"));
                txtbtn2.setFont(Font.font("Roboto Medium",20));
                txtbtn2.setAlignment(Pos.CENTER);
            txtbtn2.getStyleClass().add("buton");
            txtbtn2.setStyle("-fx-background-color: #FF0000;");

            txtbtn2.getStyleClass().add("golge");
                txtbtn2.setText("SİL");
            txtbtn2.getStyleClass().add("buton");
            txtbtn2.setStyle("-fx-background-color: #FF0000;");
            LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,10);
            LinearLayout.setLayoutParams(txtbtn2, params22);
                // The handler passes the row's captured values, the row's date as StokGirisTarihi,
                // and the date range of this load.
                txtbtn2.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle( ActionEvent event) {
                        String ddID = zzIDdd.toString();
                        alertdiyalogSIL(zzIDdd,zzanaurunIDD,zzMiktar,zzMiktarTurID,Tarih1,Tarih2,zzTarih);
                    }
                });

                Button txtbtnDetay = new Button();
                txtbtnDetay.getStyleClass().add("kodbuton");
                txtbtnDetay.setId(String.valueOf(i));
                txtbtnDetay.setTextFill(Color.web("#FFFFFF"));
                txtbtnDetay.setFont(Font.font("Roboto Medium",20));
                txtbtnDetay.setAlignment(Pos.CENTER);
            txtbtnDetay.getStyleClass().add("buton");
            txtbtnDetay.setStyle("-fx-background-color: #FF0000;");

            txtbtnDetay.getStyleClass().add("golge");
            txtbtnDetay.setText("DETAY");
            txtbtnDetay.getStyleClass().add("buton");
            txtbtnDetay.setStyle("-fx-background-color: #FF0000;");


            LinearLayout.LayoutParams paramsD = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT,10);
                paramsD.setMargins(0, 0, 5, 0);
                LinearLayout.setLayoutParams(txtbtnDetay, paramsD);
                txtbtnDetay.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle( ActionEvent event) {
                    }
                });


                // Child order sets column order: Barkod, urunad, tarih, alisFiyat, kdv, miktar,
                // quantity-type text, then the SİL button.
                linX.getChildren().add(txtBr);
                linX.getChildren().add(txtU);
            linX.getChildren().add(txtTarih);
                linX.getChildren().add(txtTutar);
                linX.getChildren().add(txtTutarKDV);
                linX.getChildren().add(txtMiktar);
                linX.getChildren().add(txtMiktarC);
                linX.getChildren().add(txtbtn2);
                // Rows are appended after whatever StokListe already holds.
                linTablo.getChildren().add(linX);

            }
        }


    @Override
    protected void onCreate() {
        setContentView("activity_stokrapor");
        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle( ActionEvent event) {
                // Opens the menu screen, then calls finish() on this one.
                Intent it1 = new Intent(StokRaporActivity.this,MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle( ActionEvent event) {
                // Goes back to the report screen, also finishing this one.
                Intent it1 = new Intent(StokRaporActivity.this,RaporActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button btnGetir = findViewById("buttonGetir");
        Button btnHepsiGetir = findViewById("buttonHepsiGetir");
        btnGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle( ActionEvent event) {

                // Clearing here keeps OdemeleriGetir from appending to a previous result.
                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();
                TextField ett1 = findViewById("editTextTarih1");
                TextField ett2 = findViewById("editTextTarih2");
                final String Tarih1 = ett1.getText().toString();
                final String Tarih2 = ett2.getText().toString();

                // Both fields must be non-empty; no format check is done here, and the text goes
                // straight to the query.
                if(!Tarih1.equals("") && !Tarih2.equals("")){
                    // Reset so paging for the new range starts again from a limit of 50.
                    ToplamKayitSayisi=0;
                    KayitSayisi =50;
                    OdemeleriGetir(Tarih1,Tarih2,KayitSayisi);
                }else{
                    Toast.makeText(StokRaporActivity.this,"Tarih Belirtiniz !",Toast.LENGTH_SHORT).show();
                }

            }
        });
        btnHepsiGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle( ActionEvent event) {
                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();
                ToplamKayitSayisi=0;
                KayitSayisi =50;
                // Both dates are passed as empty strings, which also become SonTarih1 and
                // SonTarih2, so scroll paging repeats this same request with a larger limit.
                OdemeleriGetir("","",KayitSayisi);
            }
        });


        Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle( ActionEvent event) {
                int mDay=0;
                // The dialog opens on today's date; Calendar.MONTH is zero-based (January is 0)
                // and is passed to the dialog unchanged.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog datePickerDialog = new DatePickerDialog(StokRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet( DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        TextField eddttt = findViewById("editTextTarih1");
                        // Zaman.tarih formats the picked date into the first field; the list is
                        // not refreshed until a fetch button is pressed.
                        eddttt.setText(Zaman.tarih(year, monthOfYear, dayOfMonth));

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle( ActionEvent event) {
                int mDay=0;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog datePickerDialog = new DatePickerDialog(StokRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet( DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        TextField eddttt = findViewById("editTextTarih2");
                        // Same as the first picker, but it writes into the second date field.
                        eddttt.setText(Zaman.tarih(year, monthOfYear, dayOfMonth));

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        final ScrollPane scrollView = findViewById("StokListeScc");
        scrollView.vvalueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed( ObservableValue<? extends Number> observable, Number eski, Number yeni ) {
                // SCROLL DOWN
                if ( yeni.doubleValue() >= scrollView.getVmax() && eski.doubleValue() < scrollView.getVmax() ) {

                    // The condition above fires only on the change that crosses into the bottom,
                    // because the old value must be below vmax, so resting at the bottom does not
                    // retrigger a load.
                    if(ToplamKayitSayisi>=50){
                        // The limit grows by 50 per trigger (50, 100, 150, ...); the next page
                        // keeps the dates of the last load.
                        KayitSayisi+=50;
                        OdemeleriGetir(SonTarih1,SonTarih2 ,KayitSayisi);
                        // The toast shows the new limit, e.g. "100 Kayıt Yükleniyor .." on the
                        // first trigger after a fresh fetch.
                        Toast.makeText(StokRaporActivity.this, KayitSayisi + " Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // Both fields default to today's date, so Getir can be pressed at once with today as both
        // bounds.
        TextField ett1 = findViewById("editTextTarih1");
        TextField ett2 = findViewById("editTextTarih2");
        ett1.setText(getTodayDateString());
        ett2.setText(getTodayDateString());
    }
}
