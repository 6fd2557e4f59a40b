/*
 * Builds a paged list of sales receipts read from DatabaseHelper, filtered by a date range, by a
 * register picked from a combo box, or not filtered at all. onCreate fills the register combo box
 * through KasaGunuCek, wires the navigation, filter, date-picker and scroll controls, and sets
 * both date fields to today. Every load goes through OdemeleriGetir, which records the dates it
 * used in SonTarih1 and SonTarih2 and the row count in ToplamKayitSayisi. The scroll listener
 * reads these fields, plus SecilenKasaID and KayitSayisi, to request a larger page with the same
 * filter. KasaGunuCek must run before the register button handler, because that handler indexes
 * sp_value by the combo box selection.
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
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class SatisRaporActivity extends Activity {

    /**
     * Id of the register last chosen for loading, passed to every OdemeleriGetir call, including
     * paging and the reload after a delete; the date-range and list-all buttons reset it to "0",
     * the same value as the combo box placeholder.
     */
    public String SecilenKasaID = "0";
    /**
     * Parallel arrays filled by KasaGunuCek: sp_text holds the combo box labels and sp_value holds
     * the register id at the same index, with the placeholder at index 0, so a selected index maps
     * directly to an id.
     */
    String[] sp_text=null,sp_value=null;

    /**
     * Splits each row from getNode_TABLE_KASA_Gunu_Getir on ';', taking field 0 as the id and
     * field 1 as the label; a row with fewer than two fields raises
     * ArrayIndexOutOfBoundsException. The arrays are one longer than the result, so combo box
     * index y holds row y-1; for example, three rows give four entries.
     */
    public void KasaGunuCek()
    {
        DatabaseHelper dh = new DatabaseHelper(this);
        String[] veri  = dh.getNode_TABLE_KASA_Gunu_Getir();
        sp_text = new String[veri.length+1];
        sp_value = new String[veri.length+1];
        
        sp_text[0] = "KASA SEÇİNİZ";
        sp_value[0] = "0";
        
        for(int y = 1;y <= veri.length;y++)
        {
            String[] veri00 = veri[y-1].toString().split(";");
            String ad = veri00[1].toString();
            String id = veri00[0].toString();

            sp_text[y] = ad;
            sp_value[y] = id;
        }
        
        ComboBox<String> sp = findViewById("spinnerKasa");
        sp.getItems().setAll(sp_text);
        // Selecting index 0 leaves the placeholder chosen, so the register button handler reads a
        // valid index rather than -1.
        sp.getSelectionModel().select(0);
        
    }
    
    
    /**
     * Returns the index of the first item that contains myString as a substring, not as an exact
     * match; when nothing matches it returns 0, the same result as a match on the first item, so a
     * caller cannot tell the two apart.
     */
    public int getIndex(ComboBox<String> spinner, String myString) {
        for (int i = 0; i < spinner.getItems().size(); i++) {
            if (spinner.getItems().get(i).toString().indexOf(myString) >= 0) {
                return i;
            }
        }
        return 0;
    }
    
   

    /**
     * Both date helpers format with the yyyy-MM-dd pattern in the default time zone; onCreate
     * writes the output of getTodayDateString into both date fields.
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }
    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    private Date yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    private Date today() {
        Calendar cal = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment, so today() returns the time
        // of the call, not midnight.
        cal.add(Calendar.DATE, +0);
        return cal.getTime();
    }

     /**
      * Asks for confirmation before deleting a receipt. FisNo appears only in the message, while
      * IDD is the key passed to deleteNote_TABLE_Satis_Rapor. Tarih1 and Tarih2 are the dates of
      * the list the row came from and are reused to reload it.
      */
     public void alertdiyalogSIL(String FisNo,String IDD,String Tarih1,String Tarih2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Satış Fişini Silmek istediğinizden Emin misiniz ?");
        builder.setMessage(""+FisNo+" numaralı Satış Fişini Silmek istediğinizden Emin misiniz ?\nKayıtlar tamamen Silinecek!");
        builder.setPositiveButton("EVET",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        DatabaseHelper dhh = new DatabaseHelper(SatisRaporActivity.this);
                        String sonuc =  dhh.deleteNote_TABLE_Satis_Rapor(IDD);

                        // Only the exact string "1" counts as success; any other result shows the
                        // error toast and leaves the list as it is.
                        if(sonuc.equals("1")) {
                            Toast.makeText(SatisRaporActivity.this, "Başarıyla Silindi !", Toast.LENGTH_SHORT).show();
                            LinearLayout linTablo = findViewById("StokListe");
                            // The list is cleared and the limit reset to 50 before reloading,
                            // because OdemeleriGetir only adds rows. The reload keeps the current
                            // SecilenKasaID, so a list filtered by register stays filtered.
                            linTablo.getChildren().clear();
                            KayitSayisi = 50;
                            OdemeleriGetir(Tarih1,Tarih2,KayitSayisi,SecilenKasaID);
                        }
                        else     {
                            Toast.makeText(SatisRaporActivity.this,"Hata Oluştu !",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.setNegativeButton("HAYIR",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * Row limit passed to the query; each load button resets it to 50, and the scroll listener
     * raises it by 50 per page, giving 50, 100, 150 and so on.
     */
    int KayitSayisi = 50;
    // Son yüklemenin tarihleri: kaydırınca sonraki sayfa aynı sorgudan gelir.
    String SonTarih1 = "", SonTarih2 = "";

     /**
      * Queries up to KayitSayisi rows for the given dates and register, then adds one horizontal
      * row per result to StokListe without clearing it, so a caller that wants a fresh list clears
      * it first. The parameter KayitSayisi shadows the field of the same name. Each result is a
      * ';'-separated string whose fields are used as follows: 0 receipt id, 1 receipt number, 2
      * amount, 3 payment type, 4 date, 5 user id.
      */
     public void OdemeleriGetir(String Tarih1,String Tarih2,int KayitSayisi,String KasaID)
     {
         // Recorded before the query so the scroll listener can request the next page with the
         // same dates.
         SonTarih1 = Tarih1;
         SonTarih2 = Tarih2;
         DatabaseHelper dh = new DatabaseHelper(this);
         String[] ButunVeriler  = dh.getNode_TABLE_Satislari_Getir(Tarih1.toString(),Tarih2.toString(),KayitSayisi,KasaID);

         LinearLayout linTablo = findViewById("StokListe");

         // Row count of this load, read by the scroll listener; a count below 50 stops any further
         // page from being requested.
         ToplamKayitSayisi = ButunVeriler.length;
         for(int i = 0 ; i < ButunVeriler.length;i++)
         {
             // Declared final so the button handlers below capture this row's fields; each handler
             // keeps its own row's values.
             final String[] vHepsi = ButunVeriler[i].toString().split(";");
             LinearLayout linX = new LinearLayout();
             linX.getChildren().clear();
             linX.setOrientation(LinearLayout.HORIZONTAL);

             // Row height is fixed at 72, and the children use zero width with weights 14, 16, 10,
             // 14, 9, 10 and 10, so a column's share is its weight over 83; for example, the date
             // column gets 16/83 of the row.
             LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
             paramsCerceveZZ.setMargins(5.0, 5.0, 5.0, 5.0);

             linX.setGravity(Pos.CENTER_LEFT);
             LinearLayout.setLayoutParams(linX, paramsCerceveZZ);

             // Even-indexed rows are white and odd ones light grey, with the index counted within
             // this load.
             if (i % 2 == 0) {
                 linX.setStyle("-fx-background-color: #FFFFFF;");
             } else {
                 linX.setStyle("-fx-background-color: #F1F1F1;");
             }
             linX.setPadding(new Insets(0.0, 0.0, 0.0, 0.0));
             linX.setVisible(true);
             linX.setManaged(true);


             Label txtFisKod = new Label();
             txtFisKod.setId(String.valueOf(i));
             txtFisKod.setTextFill(Color.web("#000000"));
             txtFisKod.setFont(Font.font ("Roboto", 20));
             txtFisKod.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
             txtFisKod.setAlignment(Pos.CENTER_LEFT);
             txtFisKod.setText("Fiş NO : "+vHepsi[1].toString());
             LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
             LinearLayout.setLayoutParams(txtFisKod, params);


             Label txtTarih = new Label();
             txtTarih.setId(String.valueOf(i));
             txtTarih.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
             txtTarih.setAlignment(Pos.CENTER_LEFT);
             txtTarih.setTextFill(Color.web("#000000"));
             txtTarih.setFont(Font.font ("Roboto", 20));
             txtTarih.setText(vHepsi[4].toString());
             LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 16.0);
             LinearLayout.setLayoutParams(txtTarih, params2);

             Label txtTutar = new Label();
             txtTutar.setId(String.valueOf(i));
             txtTutar.setTextFill(Color.web("#000000"));
             txtTutar.setFont(Font.font ("Roboto", 20));
             txtTutar.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
             txtTutar.setAlignment(Pos.CENTER_LEFT);
             txtTutar.setText(vHepsi[2].toString()+" TL");
             LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
             LinearLayout.setLayoutParams(txtTutar, params3);


             // Payment type "1" is shown as NAKİT; every other value, including an empty one, is
             // shown as KREDİ.
             String uu = vHepsi[3].toString();
             if(uu.equals("1"))
             {
                 uu = "NAKİT";
             }
             else
             {
                 uu = "KREDİ";
             }

             Label txtDetay = new Label();
             txtDetay.setId(String.valueOf(i));
             txtDetay.setTextFill(Color.web("#000000"));
             txtDetay.setFont(Font.font ("Roboto", 20));
             txtDetay.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
             txtDetay.setAlignment(Pos.CENTER_LEFT);
             txtDetay.setText(uu);
             LinearLayout.LayoutParams paramsTL = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
             LinearLayout.setLayoutParams(txtDetay, paramsTL);


             // One user lookup per row, using field 5 as the user id.
             String kim =  dh.getNode_TABLE_Kullanicilar_Cek_idile(vHepsi[5].toString());

             // A name longer than 16 characters is cut to its first 15 characters plus " ..", so a
             // 20-character name becomes 15 characters and the suffix; a name of exactly 16
             // characters is kept whole.
             if(kim.length() > 16) {
                 kim = kim.substring(0,15)+" ..";
             }

             Label txtKim = new Label();
             txtKim.setId(String.valueOf(i));
             txtKim.setTextFill(Color.web("#000000"));
             txtKim.setFont(Font.font ("Roboto", 20));
             txtKim.setPadding(new Insets(0.0, Olcu.p(10.0F), 0.0, Olcu.p(10.0F)));
             txtKim.setAlignment(Pos.CENTER_LEFT);
             txtKim.setText(kim);
             LinearLayout.LayoutParams paramskim = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 9.0);
             LinearLayout.setLayoutParams(txtKim, paramskim);


             // The delete button passes field 0 as the key and field 1 for the message, along with
             // this load's Tarih1 and Tarih2, so the reload after deletion uses the same dates.
             Button txtbtn2 = new Button();
             txtbtn2.getStyleClass().add("kodbuton");
             txtbtn2.setId(String.valueOf(i));
             txtbtn2.setTextFill(Color.web("#FFFFFF"));
             txtbtn2.setFont(Font.font ("Roboto Medium", 20));
             txtbtn2.setAlignment(Pos.CENTER);
             txtbtn2.getStyleClass().add("buton");
             txtbtn2.setStyle("-fx-background-color: #FF0000;");
             txtbtn2.getStyleClass().add("golge");
             txtbtn2.setText("SİL");
             txtbtn2.getStyleClass().add("buton");
             txtbtn2.setStyle("-fx-background-color: #FF0000;");
             LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
             params22.setMargins(0.0, 0.0, 5.0, 0.0);
             LinearLayout.setLayoutParams(txtbtn2, params22);

              txtbtn2.setOnAction(new EventHandler<ActionEvent>() {
                  @Override
                  public void handle(ActionEvent event) {

                      String kno  = vHepsi[0].toString();
                      alertdiyalogSIL(vHepsi[1].toString(),kno,Tarih1,Tarih2);

                  }
              });


             Button txtbtnDetay = new Button();
             txtbtnDetay.getStyleClass().add("kodbuton");
             txtbtnDetay.setId(String.valueOf(i));
             txtbtnDetay.setTextFill(Color.web("#FFFFFF"));
             txtbtnDetay.setFont(Font.font ("Roboto Medium", 20));
             txtbtnDetay.setAlignment(Pos.CENTER);
             txtbtnDetay.getStyleClass().add("buton");
             txtbtnDetay.setStyle("-fx-background-color: #FF0000;");
             txtbtnDetay.getStyleClass().add("golge");
             txtbtnDetay.setText("DETAY");
             txtbtnDetay.getStyleClass().add("buton");
             txtbtnDetay.setStyle("-fx-background-color: #FF0000;");
             LinearLayout.LayoutParams paramsD = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
             paramsD.setMargins(0.0, 0.0, 5.0, 0.0);
             LinearLayout.setLayoutParams(txtbtnDetay, paramsD);

             txtbtnDetay.setOnAction(new EventHandler<ActionEvent>() {
                 @Override
                 public void handle(ActionEvent event) {

                     // The selected receipt is handed over through static fields on RaporActivity,
                     // which must be set before SatisRaporDetayActivity starts; this screen then
                     // finishes.
                     RaporActivity.xxFISID = vHepsi[0].toString();
                     RaporActivity.xxFISKOD = vHepsi[1].toString();
                     Intent it1 = new Intent(SatisRaporActivity.this, SatisRaporDetayActivity.class);
                     startActivity(it1);
                     finish();

                 }
             });

             // The order of these adds sets the column order: number, date, amount, payment type,
             // user, DETAY, SİL.
             linX.getChildren().add(txtFisKod);
             linX.getChildren().add(txtTarih);
             linX.getChildren().add(txtTutar);
             linX.getChildren().add(txtDetay);
             linX.getChildren().add(txtKim);
             linX.getChildren().add(txtbtnDetay);
             linX.getChildren().add(txtbtn2);

             linTablo.getChildren().add(linX);


         }

     }
    /**
     * Zero until the first load; the load buttons also reset it to 0 before querying.
     */
    int ToplamKayitSayisi = 0;
    
   
    
    @Override
    protected void onCreate() {
        setContentView("activity_satisrapor");


        // Must run before the register button is used, since its handler indexes sp_value.
        KasaGunuCek();


        final Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent e) {

                Intent it1 = new Intent(SatisRaporActivity.this,MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        final Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {


                Intent it1 = new Intent(SatisRaporActivity.this,RaporActivity.class);
                startActivity(it1);
                finish();

            }
        });
		
		final Button btnGetir = findViewById("buttonGetir");
        final Button btnHepsiGetir = findViewById("buttonHepsiGetir");
        final Button   btnG = findViewById("buttonGetirKasa");
        btnG.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {

                // Register filter: the list is cleared and both dates are passed empty, so only
                // the register id narrows the query.
                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();

                 String Tarih1 = "";
                String Tarih2 = "";
					
					ComboBox<String> spinnerKasa = findViewById("spinnerKasa");
					int spinner_pos = spinnerKasa.getSelectionModel().getSelectedIndex();
					// The selected index maps to the sp_value entry at the same index.
					// Integer.valueOf throws NumberFormatException if the stored id is not an
					// integer, and the round trip normalises the id, so "07" becomes "7".
					int secilenID = Integer.valueOf(sp_value[spinner_pos]);
					SecilenKasaID = String.valueOf(secilenID);
					
					// Index 0 is the placeholder with value "0", so choosing it shows a toast
					// instead of loading.
					if(!SecilenKasaID.equals("0")) {
                    ToplamKayitSayisi = 0;
                    KayitSayisi = 50;
                    OdemeleriGetir(Tarih1,Tarih2,KayitSayisi,SecilenKasaID);
					}
					else {
						   Toast.makeText(SatisRaporActivity.this,"Kasa Seçimi Yapınız !",Toast.LENGTH_SHORT).show();
					}

            }
        });

        btnGetir.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {

                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();

                TextField ett1  = findViewById("editTextTarih1");
                TextField ett2  = findViewById("editTextTarih2");
                String Tarih1 = ett1.getText().toString();
                String Tarih2 = ett2.getText().toString();

                 // Both fields must be non-empty; their text is passed as typed, with no format
                 // check, and the register filter is reset to "0".
                 if((!Tarih1.equals("")&&(!Tarih2.equals("")))) {
                   SecilenKasaID  = "0";
                    ToplamKayitSayisi = 0;
                    KayitSayisi = 50;
                    OdemeleriGetir(Tarih1,Tarih2,KayitSayisi,SecilenKasaID);
                }
                else {
                    Toast.makeText(SatisRaporActivity.this,"Tarih Belirtiniz !",Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnHepsiGetir.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {

                LinearLayout linTablo = findViewById("StokListe");
                linTablo.getChildren().clear();

                ToplamKayitSayisi = 0;
                KayitSayisi = 50;
                // Empty dates and register "0" list every receipt.
                SecilenKasaID = "0";
                OdemeleriGetir("","",KayitSayisi,SecilenKasaID);

            }
        });


        final Button ibtn = findViewById("btnTarih");
        ibtn.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {

                // The picker opens on today's date, with Calendar.MONTH zero-based; the picked
                // values go to Zaman.tarih, and its result is written into the first date field.
                int mDay=0;

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);;
                int mMonth = c.get(Calendar.MONTH);

                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        TextField eddttt = findViewById("editTextTarih1");
                        eddttt.setText(com.obraren.yazarkasa.Zaman.tarih(year,monthOfYear,dayOfMonth));
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });


        final Button ibtn2 = findViewById("btnTarih2");
        ibtn2.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {

                // Works like the first picker but writes into the second date field.
                int mDay=0;

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);;
                int mMonth = c.get(Calendar.MONTH);

                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        TextField eddttt = findViewById("editTextTarih2");
                        eddttt.setText(com.obraren.yazarkasa.Zaman.tarih(year,monthOfYear,dayOfMonth));
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });


        final TextField tt1 = findViewById("editTextTarih1");
        final TextField tt2 = findViewById("editTextTarih2");

        // Both dates start as today in yyyy-MM-dd form, so pressing the date button without edits
        // queries the current day.
        tt1.setText(getTodayDateString());
        tt2.setText(getTodayDateString());



        ScrollPane scrollView = findViewById("StokListeScc");
        scrollView.vvalueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable,Number eski, Number yeni) {
                // Fires only on the change that reaches the bottom from above it, so staying at
                // the bottom does not trigger repeated loads.
                if (yeni.doubleValue() >= scrollView.getVmax() && (eski.doubleValue() < scrollView.getVmax())){


                    // The limit grows by 50, for example from 50 to 100, only when the last load
                    // returned 50 or more rows; the query then runs again with the stored filter.
                    if(ToplamKayitSayisi >= 50) {
                        KayitSayisi = KayitSayisi + 50;
                        // Reuses the last load's dates and SecilenKasaID, so later pages keep the
                        // same filter as the first load.
                        OdemeleriGetir(SonTarih1,SonTarih2,KayitSayisi,SecilenKasaID);
                        // The toast reports the new limit, for example "100 Kayıt Yükleniyor ..",
                        // and is shown after the query has already run.
                        Toast.makeText(SatisRaporActivity.this, ""+KayitSayisi + " Kayıt Yükleniyor ..",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }



}
