/*
 * Records a new expense against the cash register that is currently open. onCreate first calls
 * VeriGetir, which looks up the open register and caches its ID in the static AcikOlanKasaID. It
 * then wires the navigation, save and date/time picker buttons. The pickers fill the date and time
 * text fields. The save button runs YeniOdemeYap, which refuses to save while AcikOlanKasaID is
 * "0", validates the fields, joins date and time into one normalized timestamp and hands amount,
 * timestamp, detail and register ID to DatabaseHelper.addNote_TABLE_10.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.DatePickerDialog;
import com.obraren.yazarkasa.destek.DialogInterface;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.TimePicker;
import com.obraren.yazarkasa.destek.TimePickerDialog;
import com.obraren.yazarkasa.destek.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

public class GiderYeniKayitActivity  extends Activity {
    /**
     * Static, so every instance shares it. "0" means no open register was found; any other value
     * is the register ID written with each new expense. VeriGetir has to set it before
     * YeniOdemeYap reads it.
     */
    public static String AcikOlanKasaID = "0";

    /**
     * Reads only the first row of the register query. The row is split on ";" into ID, name,
     * start date, end date and Durum. Durum is always a number, so the split keeps all five.
     */
    public void VeriGetir() {
        DatabaseHelper dh = new DatabaseHelper(this);
        String[] varmi = dh.getNode_TABLE_KASA_acikmi();
        // When no row comes back, there is no open register.
        AcikOlanKasaID = "0";
        if (varmi.length > 0) {
            String[] vv = varmi[0].toString().split(";");

            String ID = vv[0].toString();
            String KasaSahibi = vv[1].toString();

            String KasaBaslangicTarih = vv[2].toString();
            String KasaBitisTarih = vv[3].toString();
            String KasaAciklama = vv[4].toString();

            Boolean KasaBitisTarihVarmi = false;
            // A register counts as open only when it has a start date and no end date. For
            // example, a start set with an empty end yields its ID, while any non-empty end date
            // leaves "0".
            if (KasaBaslangicTarih.equals("") || !KasaBitisTarih.equals("")) {
                AcikOlanKasaID = "0";
            } else {
                KasaBitisTarihVarmi = true;
                String[] bt = KasaBaslangicTarih.toString().split(" ");

                AcikOlanKasaID = ID.toString();
            }
        }
    }
    /**
     * Shown when no register is open. The button's listener has no body, so closing the dialog
     * changes nothing and no expense is saved.
     */
    public void alertdiyalog_KASA_DURUM(){
        final AlertDialog.Builder photoDialog = new AlertDialog.Builder(GiderYeniKayitActivity.this);
        photoDialog.setCancelable(true);
        photoDialog.setTitle("KASA KAPALIDIR ! ");
        photoDialog.setMessage("Kasa Kapalıdır, Gider yapabilmedik için, Rapor Bölümünden Kasayı AÇINIZ");
        photoDialog.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = photoDialog.create();
        dialog.show();

    }

    /**
     * The checks run in a fixed order, and the first failure shows its message and stops: no open
     * register, any empty field, a detail of 255 or more characters, then an unparseable date and
     * time. A row is written only when all of them pass.
     */
    public void YeniOdemeYap(){
        TextField ettT1 = findViewById("editTextTarih");
        TextField ettT2 = findViewById("editTextTarih2");
        TextField ett2 = findViewById("editTextDetay");
        TextField ett3 = findViewById("editTextOdemeFiyat");

        String oTarih1 = ettT1.getText().toString();
        String oTarih2 = ettT2.getText().toString();
        String oDetay = ett2.getText().toString();
        String oOdemeFiyat = ett3.getText().toString();


        if (AcikOlanKasaID.equals("0")){
            //KASA AÇIK DEĞİL
            alertdiyalog_KASA_DURUM();
        }else{
            if (oTarih1.equals("") || oTarih2.equals("") || oDetay.equals("")  || oOdemeFiyat.equals("") ){
                Toast.makeText(GiderYeniKayitActivity.this, "Boş Alanları Doldurunuz !" , Toast.LENGTH_SHORT).show();
            }else{
                // The test is strictly less than 255, so 254 characters is the longest detail
                // accepted, which matches the message below.
                if (oDetay.length() < 255){
                    String oTarih = "";
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date s = null;
                    try {
                        // Date and time are joined with a space to fit the pattern. parse(String)
                        // reads from the start and need not consume all the text, so the ":00"
                        // appended after the minutes by the time picker is ignored. Default
                        // lenient parsing also rolls out-of-range values over; for example, month
                        // 13 becomes January of the following year.
                        s = formatter.parse(oTarih1 + " " + oTarih2);
                    } catch (ParseException e) {
                        Toast.makeText(GiderYeniKayitActivity.this, "Tarih ve Saati Belirtiniz !" , Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Formatting the parsed Date back with the same pattern stores a uniform
                    // "yyyy-MM-dd HH:mm" string, with any seconds dropped.
                    oTarih = formatter.format(s);

                    DatabaseHelper dh = new DatabaseHelper(GiderYeniKayitActivity.this);
                    String Sonuc = dh.addNote_TABLE_10(oOdemeFiyat, oTarih, oDetay, AcikOlanKasaID);
                    // Only "1" and "0" get a message; any other result is silent. The fields are
                    // not cleared after a save, so pressing the button again writes another row.
                    if (Sonuc.equals("1")) {
                        Toast.makeText(GiderYeniKayitActivity.this, "Ödeme Başarıyla Kaydedildi !" , Toast.LENGTH_SHORT).show();
                    } else if (Sonuc.equals("0")) {
                        Toast.makeText(GiderYeniKayitActivity.this, "Hata Oluştu !" , Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(GiderYeniKayitActivity.this, "Metin Uzunluğu 254 karekterden uzun olamaz !" , Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate() {

        setContentView("activity_gider_yenikayit");



        // Must run before the save button is used, because YeniOdemeYap only reads the cached
        // AcikOlanKasaID and never queries the register itself.
        VeriGetir();

        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Starts the menu screen and finishes this one, so any unsaved input is lost.
                Intent it1 = new Intent(GiderYeniKayitActivity.this, MenuActivity.class);
                startActivity(it1);
                GiderYeniKayitActivity.this.finish();
            }
        });



        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(GiderYeniKayitActivity.this, RaporActivity.class);
                startActivity(it1);
                GiderYeniKayitActivity.this.finish();
            }
        });


        Button btnKaydet = findViewById("buttonEkle");
        btnKaydet.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                YeniOdemeYap();
            }
        });
        Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mHour = 0;
                int mMinute = 0;
                // The dialog opens at the current hour and minute. The chosen time goes into
                // editTextTarih2 with ":00" added, which YeniOdemeYap later reads.
                Calendar c = Calendar.getInstance();
                 mHour = c.get(Calendar.HOUR_OF_DAY);
                 mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(GiderYeniKayitActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                TextField eddtttxx = findViewById("editTextTarih2");
                                eddtttxx.setText(Zaman.saat(hourOfDay,minute) + ":00");
                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });
        Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mYear = 0;
                int mMonth = 0;
                int mDay = 0;
                // Calendar.MONTH is zero-based and is passed as-is for the starting month.
                // onDateSet hands monthOfYear to Zaman.tarih unchanged, and the result goes into
                // editTextTarih.
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(GiderYeniKayitActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                TextField eddttt = findViewById("editTextTarih");
                                eddttt.setText(Zaman.tarih(year,monthOfYear,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

}
