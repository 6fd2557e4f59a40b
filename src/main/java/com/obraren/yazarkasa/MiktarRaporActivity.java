/*
 * Shows sale and stock quantities for one product, looked up by barcode, between two chosen dates.
 * When the barcode field loses focus, the product name is filled from the database record. The
 * fetch button passes the barcode, name and both date fields to MiktarGetir. MiktarGetir reads the
 * record, price and per-date stock data through DatabaseHelper and writes them into labels. The
 * date buttons open pickers that fill the date fields, and the two back buttons return to the menu
 * or the report screen.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.DatePickerDialog;
import com.obraren.yazarkasa.destek.Intent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

public class MiktarRaporActivity extends Activity{
    protected void onCreate()
    {
        setContentView("activity_miktarrapor");
        // Returns to the main menu and closes this screen; btnGeri below goes to RaporActivity
        // instead.
        Button ib1 = findViewById("btn1");
        ib1 .setOnAction(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {
                Intent it1 = new Intent(MiktarRaporActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        TextField ett = findViewById("editTextBarkodNum");
        TextField ett2 = findViewById("editTextAd");
        TextField ettTarih1 = findViewById("editTextTarih1");
        TextField ettTarih2 = findViewById("editTextTarih2");
        Button btngetir = findViewById("buttonGetir");



        // Runs on focus changes of the barcode field and acts only when focus is lost (b is
        // false).
        ett.focusedProperty().addListener(new ChangeListener<Boolean>()
        {

            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean eski,
                                Boolean b) {
                if (!b) {


                    // An empty string means no product matched. Otherwise the record is split on
                    // ";" and field 1 is taken as the name, so a match needs at least two fields
                    // or the index throws.
                    String vv = UrunBilgiCek(ett.getText().toString());
                    if (!vv.equals("")) {
                        String[] Verii = vv.split(";");
                        ett2.setText(Verii[1].toString());
                    }
                    if (ett.getText().toString().length()==13) {
                    }
                }
            }
        });
        // Reads all four fields when clicked, so the dates shown at that moment are the ones
        // queried.
        btngetir.setOnAction(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {
                MiktarGetir(ett.getText().toString(),ett2.getText().toString(),ettTarih1.getText().toString(),ettTarih2.getText().toString());
            }
        });
        Button ibGeri = findViewById("btnGeri");
        ibGeri .setOnAction(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {
                Intent it1 = new Intent(MiktarRaporActivity.this, RaporActivity.class);
                startActivity(it1);
                finish();

            }
        });
        Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {

                // Seeds the picker with today. Calendar.MONTH is zero-based (January is 0), and
                // the selected month comes back to onDateSet in that same convention.
                int mDay = 0;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(MiktarRaporActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                TextField eddttt = findViewById("editTextTarih1");
                                // The field is found again by id inside the callback, and the
                                // Zaman.tarih result replaces whatever text it held.
                                eddttt.setText(Zaman.tarih(year,monthOfYear,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Same as btnTarih but writes the end date into editTextTarih2.
        Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {

                int mDay = 0;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(MiktarRaporActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                TextField eddttt = findViewById("editTextTarih2");
                                eddttt.setText(Zaman.tarih(year,monthOfYear,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens, in the
     * default time zone.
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
     * Calendar.add rolls month and year when needed, so the day before the first of a month lands
     * on the previous month's last day.
     */
    private Date yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Adding zero days leaves the current date and time unchanged.
     */
    private Date today() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }

    /**
     * Does nothing when the barcode has no record. Otherwise the record must split into at least
     * three ";" fields, since index 2 is read. Both stock arrays are fetched for the barcode and
     * the tarih1–tarih2 range, but the labels are written only when the price lookup is non-empty.
     */
    public void MiktarGetir(String barkod,String urunad,String tarih1,String tarih2) {

        DatabaseHelper dh = new DatabaseHelper(this);
        String veri=dh.getNode_TABLE_2(barkod);
        String[] veriayir = new String[2];

        if (!veri.equals("")) {
            veriayir = veri.toString().split(";");
            String ID =veriayir[0].toString();
            String UrunAd =veriayir[1].toString();
            String Barkod2 =veriayir[2].toString();

            Label tvv = findViewById("textViewUrunAd");
            Label tvv2 = findViewById("textViewStokMiktar");
            Label tvv3 = findViewById("textViewSatisMiktar");
            Label tvv4 = findViewById("textViewKalanMiktar");

            // The name label is set as soon as the record exists, even if the price check below
            // later skips the quantity labels.
            tvv.setText("ÜRÜN ADI : "+UrunAd.toString());

            String UrunX=dh.getNode_TABLE_FiyatGetir(barkod);
            String[] UrunXStok1=dh.getNode_TABLE_StokDurumGetir1tarih(barkod,tarih1,tarih2);
            String[] UrunXStok2=dh.getNode_TABLE_StokDurumGetir2tarih(barkod,tarih1,tarih2);

            if (!UrunX.equals("")) {
                String satir1 = "SATIŞ MİKTAR : ";
                // Entries are joined with "-" and each entry's ";" becomes a space; {"3;x","7;y"}
                // gives "SATIŞ MİKTAR : 3 x-7 y". An empty array leaves only the prefix.
                for (int y = 0; y < UrunXStok1.length; y++) {
                    if (y!=0){
                        satir1=satir1+"-";
                    }
                    satir1 = satir1 + UrunXStok1[y].toString().replace(";", " ");
                }
                tvv3.setText(satir1);

                // The second array goes to the stock label and the first to the sale label, with
                // the same joining rule.
                String satir2 = "STOK MİKTAR : ";
                for (int z = 0; z < UrunXStok2.length; z++) {
                    if (z!=0){
                        satir2=satir2+"-";
                    }
                    satir2 = satir2 + UrunXStok2[z].toString().replace(";", " ");
                }
                tvv2.setText(satir2);


            }

        }
    }


    /**
     * Returns the raw ";"-separated product record for the barcode, or "" when there is none; the
     * focus listener relies on that empty value.
     */
    public String UrunBilgiCek(String Barkod) {
        DatabaseHelper dh = new DatabaseHelper(this);
        return dh.getNode_TABLE_2(Barkod.toString());
    }
}
