/*
 * Lets the user open and close a cash-register day and shows whether one is currently open.
 * onCreate wires the navigation button, four date/time picker buttons and the open/close buttons,
 * then calls VeriGetir and KasaGunuCek. VeriGetir reads the register rows from DatabaseHelper and
 * switches the screen between an open state, where only the closing fields are editable, and a
 * closed state, where only the opening fields are editable. Each confirmation dialog writes one
 * opening or closing record and calls VeriGetir again after a "1" result, so the screen follows
 * the stored state. The static AcikOlanKasaID carries the open register's ID from VeriGetir to the
 * closing dialog, with "0" meaning none is open.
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
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;

public class KasaAcKapaActivity extends Activity {

    /**
     * Asks for confirmation and then records a register opening. The dialog text always shows
     * today's date, but the record gets whatever the opening date and time fields hold at the
     * moment EVET is pressed, so an edited field is what is stored.
     */
    public void alertdiyalog_KASA_acik() {
        final TextField ette =  findViewById("editTextTarih");
        final TextField ette2 =  findViewById("editTextTarih2");
        final TextField ette_ =  findViewById("editTextTarih_");
        final TextField ette2_ =  findViewById("editTextTarih2_");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("KASA AÇILIYOR ! ");
        builder.setMessage("Bugün " + getTodayDateString() + ", Kasa Açılışını ONAYLIYORMUSUNUZ ? ");
        builder.setPositiveButton("EVET",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {

                        String DateAcilis = ette.getText().toString();
                        String TimeAcilis = ette2.getText().toString();

                        DatabaseHelper dh=new DatabaseHelper(KasaAcKapaActivity.this);
                        // Every row is checked here, not just the first. Any row with a start
                        // value and an empty end value sets the flag to 0 and blocks the opening.
                        // For example, three rows where only the last lacks an end value give flag
                        // 0, so the toast is shown and nothing is written.
                        String[] varmi = dh.getNode_TABLE_KASA_acikmi();

                        int KasaBitisTarihVarmi = 1;
                        for (int i = 0; i < varmi.length; i++) {
                            // Each row must split on ";" into at least five fields. String.split
                            // drops trailing empty strings, so vv[3] and vv[4] exist only when a
                            // later field is non-empty.
                            String[] vv = varmi[i].toString().split(";");
                            String ID = vv[0].toString();
                            String Tarih = vv[1].toString();
                            String KasaBaslangicTarih = vv[2].toString();
                            String KasaBitisTarih = vv[3].toString();
                            String AcikMi = vv[4].toString();
                            if(!KasaBaslangicTarih.equals("") && KasaBitisTarih.equals("")) {
                                KasaBitisTarihVarmi = 0;
                            }
                        }

                        // Only a "1" from addNote_TABLE_KASA_ac counts as success and refreshes
                        // the screen. Any other result leaves the screen as it was, with no
                        // message.
                        if(KasaBitisTarihVarmi > 0) {
                            String z = dh.addNote_TABLE_KASA_ac(DateAcilis, TimeAcilis);
                            if (z.equals("1")) {
                                VeriGetir();
                            }
                        } else {
                            Toast.makeText(KasaAcKapaActivity.this, "GÜN SON, Kapanış Yapılmamış ! Açılış Yapılamaz !", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        builder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Asks for confirmation and then closes the register whose ID VeriGetir last stored, using the
     * closing date and time fields.
     */
    public void alertdiyalog_KASA_kapa() {
        final TextField ette =  findViewById("editTextTarih");
        final TextField ette2 =  findViewById("editTextTarih2");
        final TextField ette_ =  findViewById("editTextTarih_");
        final TextField ette2_ =  findViewById("editTextTarih2_");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("KASA KAPANIYOR ! (Gün Sonu) ");
        builder.setMessage("Kasa Kapanışını ONAYLIYORMUSUNUZ ?\nBu İşlem Kesinlikle Geri Alınamaz !");
        builder.setPositiveButton("EVET",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        String t1_ = ette_.getText().toString();
                        String t2_ = ette2_.getText().toString();

                        String tt_ = t1_ + " " + t2_;

                        // Both closing fields must be non-empty. If either is blank, the user is
                        // told to fill them and no parsing or write happens.
                        if (!t1_.equals("") && !t2_.equals("")) {
                            // The joined text must match the pattern dd-MM-yyyy HH:mm, for example
                            // a day-month-year date, one space, then 14:05. A ParseException is
                            // rethrown as a RuntimeException, which ends the handler before
                            // anything is written.
                            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            Date d2 = null;
                            try {
                                d2 = dateFormat2.parse(tt_.toString());
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                            // This depends on VeriGetir having run since the last change, because
                            // that is the only place in this class that sets AcikOlanKasaID. "0"
                            // means the last refresh found no open register.
                            if(!AcikOlanKasaID.equals("0")) {
                                //Kasa Kapanış Kaydı Ekle
                                DatabaseHelper dh=new DatabaseHelper(KasaAcKapaActivity.this);
                                // The record is tied to the open register's ID. On a "1" result,
                                // VeriGetir runs again and switches the screen back to the closed
                                // layout with a red label.
                                String z = dh.addNote_TABLE_KASA_kapa(t1_, t2_, AcikOlanKasaID);
                                if (z.equals("1")) {
                                    VeriGetir();
                                } else {
                                    Toast.makeText(KasaAcKapaActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(KasaAcKapaActivity.this, "Kapatılacak Açık Kasa Bulunamadı !", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(KasaAcKapaActivity.this, "Kapanış Tarihi ve Saatini Belirtiniz !", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        builder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Static, so the value is shared by every instance of this class. VeriGetir sets it to the
     * open row's ID or to "0", and the closing dialog reads it.
     */
    public static String AcikOlanKasaID = "0";
    /**
     * Parallel arrays for the day selector. sp_text holds the visible labels and sp_value holds
     * the matching IDs at the same index.
     */
    String[] sp_text, sp_value = null;

    /**
     * Fills the spinnerKasa selector with stored register days behind a fixed placeholder at index
     * 0 whose value is "0". For example, two rows "7;A" and "9;B" give texts [KASA GÜNLERİ, A, B]
     * and values [0, 7, 9]. With no rows, only the placeholder remains.
     */
    public void KasaGunuCek() {
        DatabaseHelper dh = new DatabaseHelper(this);
        String[] veri = dh.getNode_TABLE_KASA_Gunu_Getir();

        sp_text = new String[veri.length + 1];
        sp_value = new String[veri.length + 1];

        sp_text[0] = "KASA GÜNLERİ";
        sp_value[0] = "0";
        if (veri.length > 0) {
            for (int y = 1; y <= veri.length; y++) {
                // The loop index is shifted by one because slot 0 holds the placeholder. Each row
                // needs at least two ";"-separated fields: the ID first, then the label.
                String[] veri00 = veri[y - 1].toString().split(";");
                String ad = veri00[1].toString();
                String id = veri00[0].toString();

                sp_text[y] = ad;
                sp_value[y] = id;
            }
        }
        ComboBox<String> sp = findViewById("spinnerKasa");
        // setAll replaces any earlier items, so calling this again does not duplicate entries. The
        // placeholder is then selected.
        sp.getItems().setAll(sp_text);
        sp.getSelectionModel().select(0);
    }

    /**
     * Returns the index of the first item that contains myString as a substring. If nothing
     * matches, it returns 0, the same index as the placeholder, so "not found" and "first item"
     * cannot be told apart. An empty myString matches index 0, because indexOf("") is 0.
     */
    public int getIndex(ComboBox<String> spinner, String myString)
    {
        for(int i=0;i<spinner.getItems().size();i++) {
            if(spinner.getItems().get(i).toString().indexOf(myString) >= 0) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Formats the day before the current moment as yyyy-MM-dd. Calendar.add rolls the month and
     * year, so the first day of a month gives the last day of the previous month.
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

    private String getTodayDateString() {
        // Stored dates use yyyy-MM-dd and times use HH:mm (24-hour). VeriGetir prefills the date
        // and time fields, which both dialogs read, from these two helpers.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    /**
     * Formats the current time as 24-hour HH:mm, for example 14:05 rather than 2:05.
     */
    private String getTodayTimeString() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(today());
    }

    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Adding 0 days leaves the calendar unchanged, so the result is simply the current moment.
     */
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }


    @Override
    protected void onCreate() {
        // The layout is set first, and every control below is then looked up by its string id.
        setContentView("activity_kasaackapa");


        final TextField ette = findViewById("editTextTarih");
        final TextField ette2 = findViewById("editTextTarih2");
        final TextField ette_ = findViewById("editTextTarih_");
        final TextField ette2_ = findViewById("editTextTarih2_");

        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Opens MenuActivity and then calls finish on this screen.
                Intent it1 = new Intent(KasaAcKapaActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                final int mYear;
                final int mMonth;
                int mDay = 0;


                // The picker opens on today's date. Calendar.MONTH is zero-based (January is 0)
                // and is passed to the dialog unchanged. The date the user picks is turned into
                // text by Zaman.tarih.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        KasaAcKapaActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The closing dialog parses its date with dd-MM-yyyy, so text
                                // written by Zaman.tarih and by VeriGetir's yyyy-MM-dd prefill
                                // goes through that parse only for the closing fields.
                                ette.setText( Zaman.tarih(year, monthOfYear, dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                final int mHour;
                int mMinute = 0;

                // The time picker opens at the current hour, from 0 to 23 via HOUR_OF_DAY, and the
                // current minute. Zaman.saat formats the chosen time into the opening time field.
                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(KasaAcKapaActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                ette2.setText(Zaman.saat(hourOfDay,minute));
                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });


        // Same date picker as above, but it writes into the closing date field ette_, which
        // VeriGetir enables only while a register is open.
        Button ibtn_ = findViewById("btnTarih_");
        ibtn_.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                final int mYear;
                final int mMonth;
                int mDay = 0;


                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        KasaAcKapaActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                ette_.setText( Zaman.tarih(year, monthOfYear, dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Time picker for the closing time field ette2_, seeded with the current hour and minute
        // like the opening one.
        Button ibtn2_ = findViewById("btnTarih2_");
        ibtn2_.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                final int mHour;
                int mMinute = 0;

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(KasaAcKapaActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                ette2_.setText(Zaman.saat(hourOfDay,minute));
                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        Button btnacilis = findViewById("buttonAcilis");
        Button btnkapanis = findViewById("buttonKapanis");

        // These buttons only show the confirmation dialogs. The database writes happen in the
        // dialogs' EVET handlers.
        btnacilis.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                alertdiyalog_KASA_acik();
            }
        });

        btnkapanis.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                alertdiyalog_KASA_kapa();
            }
        });

        // VeriGetir runs before any dialog can be opened, so the enabled fields and AcikOlanKasaID
        // match the stored state from the start.
        VeriGetir();
        KasaGunuCek();
    }

    /**
     * Sets the screen state from the register rows. Unlike the opening dialog, it checks only the
     * first row. A start value with an empty end value means open; anything else means closed.
     */
    public void VeriGetir() {
        DatabaseHelper dh = new DatabaseHelper(KasaAcKapaActivity.this);
        String[] varmi = dh.getNode_TABLE_KASA_acikmi();
        if (varmi.length > 0) {
            int KasaBitisTarihVarmi = 1;
            // The same five-field split rule applies to this first row as in the opening dialog.
            String[] vv = varmi[0].toString().split(";");
            String ID = vv[0].toString();
            String Tarih = vv[1].toString();
            String KasaBaslangicTarih = vv[2].toString();
            String KasaBitisTarih = vv[3].toString();
            String AcikMi = vv[4].toString();
            if (!KasaBaslangicTarih.equals("") && KasaBitisTarih.equals("")) {
                KasaBitisTarihVarmi = 0;
                final TextField ette = findViewById("editTextTarih");
                final TextField ette2 = findViewById("editTextTarih2");
                // Open state: the opening date and time are frozen and the closing ones become
                // editable.
                ette.setDisable(true);
                ette2.setDisable(true);
                final TextField ette_ = findViewById("editTextTarih_");
                final TextField ette2_ = findViewById("editTextTarih2_");
                ette_.setDisable(false);
                ette2_.setDisable(false);


                // The closing fields are prefilled with the current date in yyyy-MM-dd form and
                // the time in HH:mm form.
                ette_.setText(getTodayDateString());
                ette2_.setText(getTodayTimeString());
                Button btn = findViewById("btnTarih");
                Button btn2 = findViewById("btnTarih2");
                btn.setDisable(true);
                btn2.setDisable(true);
                Button btn_ = findViewById("btnTarih_");
                Button btn2_ = findViewById("btnTarih2_");
                btn_.setDisable(false);
                btn2_.setDisable(false);

                // Başlangıç değeri "tarih saat" biçiminde; iki alana bölünür
                String[] zamanayir = KasaBaslangicTarih.toString().split(" ");
                // Index 1 exists only if the stored start value contains a space. A value without
                // one throws ArrayIndexOutOfBoundsException here.
                ette.setText(zamanayir[0].toString());
                ette2.setText(zamanayir[1].toString());

                // Stores the open row's ID for the closing dialog.
                AcikOlanKasaID = ID.toString();

                // Open is shown as black text on a green background.
                Label etz = findViewById("textViewKASAPANO");
                etz.setText("KASA AÇIK");
                etz.setTextFill(Color.web("#000000"));
                etz.setStyle("-fx-background-color: #00FF00;");
            } else {
                // Resetting to "0" makes the closing dialog refuse with "Kapatılacak Açık Kasa
                // Bulunamadı !" until a register is opened again.
                AcikOlanKasaID = "0";
                final TextField ette = findViewById("editTextTarih");
                final TextField ette2 = findViewById("editTextTarih2");
                ette.setDisable(false);
                ette2.setDisable(false);
                // The opening fields are refilled with the current date and time on every refresh,
                // replacing anything typed earlier.
                ette.setText(getTodayDateString());
                ette2.setText(getTodayTimeString());
                final TextField ette_ = findViewById("editTextTarih_");
                final TextField ette2_ = findViewById("editTextTarih2_");
                // Closed state: the closing fields and their picker buttons are disabled, so no
                // closing date can be chosen.
                ette_.setDisable(true);
                ette2_.setDisable(true);

                Button btn = findViewById("btnTarih");
                Button btn2 = findViewById("btnTarih2");
                btn.setDisable(false);
                btn2.setDisable(false);
                Button btn_ = findViewById("btnTarih_");
                Button btn2_ = findViewById("btnTarih2_");
                btn_.setDisable(true);
                btn2_.setDisable(true);

                // Closed is shown as white text on a red background. The no-rows branch below uses
                // the same styling.
                Label etz = findViewById("textViewKASAPANO");
                etz.setText("KASA KAPALI");
                etz.setTextFill(Color.web("#FFFFFF"));
                etz.setStyle("-fx-background-color: #FF0000;");
            }

        } else {
            // No rows at all: same layout as the closed case, with the opening fields prefilled
            // with the current date and time.
            AcikOlanKasaID = "0";
            final TextField ette = findViewById("editTextTarih");
            final TextField ette2 = findViewById("editTextTarih2");
            ette.setDisable(false);
            ette2.setDisable(false);
            ette.setText(getTodayDateString());
            ette2.setText(getTodayTimeString());
            final TextField ette_ = findViewById("editTextTarih_");
            final TextField ette2_ = findViewById("editTextTarih2_");
            ette_.setDisable(true);
            ette2_.setDisable(true);
            Button btn = findViewById("btnTarih");
            Button btn2 = findViewById("btnTarih2");
            btn.setDisable(false);
            btn2.setDisable(false);
            Button btn_ = findViewById("btnTarih_");
            Button btn2_ = findViewById("btnTarih2_");
            btn_.setDisable(true);
            btn2_.setDisable(true);
            Label etz = findViewById("textViewKASAPANO");
            etz.setText("KASA KAPALI");
            etz.setTextFill(Color.web("#FFFFFF"));
            etz.setStyle("-fx-background-color: #FF0000;");

        }
    }


}
