/*
 * Drives a cash-register report screen. onCreate loads the layout, sets both date fields to today
 * as yyyy-MM-dd, wires the navigation and date-picker buttons, then fills the register combo box
 * from the database. "buttonGetir" queries totals and tax rows for the entered date range with
 * register id "0". "buttonGetirKasa" queries for the chosen register with empty dates and does
 * nothing when the placeholder is chosen. sp_text and sp_value are parallel arrays that
 * KasaGunuCek fills and the register handler reads, so KasaGunuCek must run before that button is
 * used.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.DatePickerDialog;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class KasaActivity extends Activity {

    /**
     * Display names for the register combo box: index 0 is the placeholder, and index k matches
     * sp_value[k].
     */
    String[] sp_text = null;
    /**
     * Register ids as strings, parallel to sp_text; "0" at index 0 marks that no register is
     * chosen.
     */
    String[] sp_value = null;

    /**
     * Sizes both arrays one slot larger than the database result so the placeholder fits at index
     * 0. With three rows, each array gets four entries and the rows land at 1 to 3. It then
     * replaces the combo box items and selects the placeholder.
     */
    public void KasaGunuCek(){
        DatabaseHelper dh = new DatabaseHelper(this);
        String[] veri = dh.getNode_TABLE_KASA_Gunu_Getir();

        sp_text = new String[veri.length + 1];
        sp_value = new String[veri.length + 1];

        sp_text[0] = "KASA SEÇİNİZ";
        sp_value[0] = "0";

            // each row is "id;name"
            for (int y = 1; y <= veri.length; y++) {
                // Row y-1 fills slot y. A row without a ';' throws ArrayIndexOutOfBoundsException
                // at veri00[1].
                String[] veri00 = veri[y-1].toString().split(";");
                String ad = veri00[1].toString();

                String id = veri00[0].toString();

                sp_text[y] = ad;
                sp_value[y] = id;
            }

        ComboBox<String> sp = findViewById("spinnerKasa");

        sp.getItems().setAll(sp_text);
        sp.getSelectionModel().select(0);

    }


    /**
     * Returns the first item that contains myString as a substring, not an exact match. Returns 0,
     * the placeholder position, when nothing matches or the list is empty.
     */
    public int getIndex(ComboBox<String> spinner, String myString){
        for (int i=0;i<spinner.getItems().size();i++){
            if (spinner.getItems().get(i).toString().indexOf(myString)>=0){
                return i;
            }
        }
        return 0;
    }


    /**
     * Builds a new SimpleDateFormat on each call, with the same yyyy-MM-dd pattern the date fields
     * are filled with.
     */
    private String getYesterdayDateString()
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }


    private String getTodayDateString()
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    private Date yesterday()
    {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.getTime();
    }
    private Date today()
    {
        final Calendar cal = Calendar.getInstance();
        // Adding 0 days leaves the current time unchanged.
        cal.add(Calendar.DAY_OF_MONTH, 0);
        return cal.getTime();
    }

    @Override
    protected void onCreate() {
        setContentView("activity_kasa");

        final TextField ette = findViewById("editTextTarih1");
        final TextField ette2 = findViewById("editTextTarih2");


        // Both ends of the range start at today, so pressing Getir without edits covers a single
        // day.
        ette.setText(getTodayDateString());
        ette2.setText(getTodayDateString());

        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Finishing after starting MenuActivity keeps this screen from staying open behind
                // it.
                Intent it1 = new Intent(KasaActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(KasaActivity.this, RaporActivity.class);
                startActivity(it1);
                finish();
            }
        });

        Button ibtn = findViewById("btnTarih1");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mYear;
                int mMonth;
                int mDay = 0;
                // The picker opens on the current date, not on the date already in the field.
                // Calendar.MONTH is zero-based (January is 0).
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(KasaActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                ette.setText(Zaman.tarih(year,month,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });


        Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                int mYear;
                int mMonth;
                int mDay = 0;
                // Same as the first picker, except that the chosen date goes into the second
                // field.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(KasaActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                ette2.setText(Zaman.tarih(year,month,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });

        Button btnGetir = findViewById("buttonGetir");
        btnGetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                String tarih = ette.getText().toString();
                String tarih2 = ette2.getText().toString();

                // The fixed id "0" is the same value that sp_value uses for the placeholder.
                final String KasaID = "0";

                // Labels with totals are refreshed before the tax table is rebuilt; both use the
                // same range and id.
                KasaVeriGetir(tarih,tarih2,KasaID);

                VergiOdemeleriGetir(tarih,tarih2,KasaID);

            }
        });

        Button btnGetir2 = findViewById("buttonGetirKasa");
        btnGetir2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Both dates are passed as empty strings, so only the register id varies this
                // query.
                String tarih = "";
                String tarih2 = "";

                final ComboBox<String> spinnerKasa = findViewById("spinnerKasa");
                int spinner_pos;
                spinner_pos = spinnerKasa.getSelectionModel().getSelectedIndex();
                // The selected index maps straight into sp_value, which depends on the combo box
                // holding exactly sp_text in order. An index of -1 (no selection) throws here.
                int secilenID = Integer.valueOf(sp_value[spinner_pos]);

                final String KasaID = String.valueOf(secilenID);

                // With the placeholder chosen, nothing is queried and the displayed values stay as
                // they were.
                if(!KasaID.equals("0")){
                    KasaVeriGetir(tarih,tarih2,KasaID);
                    VergiOdemeleriGetir(tarih,tarih2,KasaID);
                }

            }
        });

        // Runs last, after all handlers are wired; sp_value stays null until this call completes.
        KasaGunuCek();
    }

    /**
     * Each row from the database is split on ';'. The rate is at index 1 and the amount at index
     * 2; index 0 is not used. Rows with fewer than three fields throw.
     */
    public void VergiOdemeleriGetir(String Tarih,String Tarih2,String KasaID){

        DatabaseHelper dh = new DatabaseHelper(this);

        String[] VergiToplam = dh.getNode_TABLE_Vergiler(Tarih,Tarih2,KasaID);
        LinearLayout lll = findViewById("VergiTablo");

        // Clearing first makes a repeated query replace the rows instead of appending to them.
        lll.getChildren().clear();

        for (int i = 0; i < VergiToplam.length; i++) {

            String[] vergi = VergiToplam[i].toString().split(";");
            String KDV = vergi[1].toString();
            String KDVpara = vergi[2].toString();

            // One horizontal row per tax rate, 72 high with a margin of 5 above and 5 below.
            LinearLayout linX = new LinearLayout();
            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    72.0
            );

            paramsCerceveZZ.setMargins(0.0, 5.0, 0.0, 5.0);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
            linX.setPadding(new Insets(0.0, 0.0, 0.0, 0.0));
            linX.setVisible(true);
            linX.setManaged(true);

            Label txtKod = new Label();
            // Both labels in a row get the row index i as their id, so ids repeat across the
            // table.
            txtKod.setId(String.valueOf(i));

            txtKod.setTextFill(Color.web("#000000"));
            txtKod.setFont(Font.font("Roboto", 30.0));
            txtKod.setAlignment(Pos.CENTER_LEFT);
            txtKod.setPadding(new Insets(0.0, 0.0, 0.0, Olcu.p(25.0F)));

            txtKod.setText(KDV + " % Vergi Oranı");

            // With widths of 0, weights 60 and 40 split the row width between the rate label and
            // the amount label.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 60.0);
            LinearLayout.setLayoutParams(txtKod, params);

            Label txtF = new Label();
            txtF.setId(String.valueOf(i));
            txtF.setTextFill(Color.web("#000000"));
            txtF.setFont(Font.font("Roboto", 30.0));
            txtF.setAlignment(Pos.CENTER_LEFT);
            txtF.setText(KDVpara + " TL");

            LinearLayout.LayoutParams paramsf = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 40.0);
            LinearLayout.setLayoutParams(txtF, paramsf);

            linX.getChildren().add(txtKod);
            linX.getChildren().add(txtF);
            lll.getChildren().add(linX);

        }

    }



    /**
     * Both results are '@'-separated and each needs at least two parts. KasaToplam parts 0 and 1
     * go to textViewTOPLAM and textViewTOPLAM4. GelirToplam parts 1 and 0 go to textViewTOPLAM2
     * and textViewTOPLAM3, in that swapped order.
     */
    public void KasaVeriGetir(String Tarih,String Tarih2,String KasaID){

        DatabaseHelper dh = new DatabaseHelper(this);

        String KasaToplam = dh.getNode_TABLE_KasaToplam(Tarih,Tarih2,KasaID);
        String GelirToplam = dh.getNode_TABLE_GelirToplam(Tarih,Tarih2,KasaID);

        String[] GToplam = GelirToplam.split("@");
        String[] KasaT = KasaToplam.split("@");

        Label ettKasa = findViewById("textViewTOPLAM");
        ettKasa.setText(KasaT[0].toString());

        Label ettKasaGider = findViewById("textViewTOPLAM4");
        ettKasaGider.setText(KasaT[1].toString());

        Label ettKasa2 = findViewById("textViewTOPLAM2");
        ettKasa2.setText(GToplam[1].toString());

        Label ettKasa3 = findViewById("textViewTOPLAM3");
        ettKasa3.setText(GToplam[0].toString());

        // Adds the two income parts as floats; "12.5" and "7" give 19.5, shown via String.valueOf.
        // A non-numeric part throws NumberFormatException before textViewTOPLAMG is set.
        float ToplamG = Float.parseFloat(GToplam[0]) + Float.parseFloat(GToplam[1]);

        Label ettKasaG = findViewById("textViewTOPLAMG");
        ettKasaG.setText(String.valueOf(ToplamG));


    }


}
