/*
 * Screen for entering a new sale record. onCreate fills the quantity-type combo box from the
 * database, prefills barcode and product name from the static fields of ListedenSecActivity or a
 * saved barcode, and wires navigation, product-selection and date/time buttons. When the barcode
 * field loses focus, the product name is looked up. The add button runs YeniSatisKaydiOlustur,
 * which needs sp_value to be filled first by MiktarTurleriniCek; it checks every field and then
 * writes the record with addNote_TABLE_5.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.DatePickerDialog;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.SharedPreferences;
import com.obraren.yazarkasa.destek.TimePicker;
import com.obraren.yazarkasa.destek.TimePickerDialog;
import com.obraren.yazarkasa.destek.Toast;

import java.util.Calendar;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

public class SatisYeniKayitActivity extends Activity {
	
	/**
	 * Parallel arrays aligned with the combo box items: sp_text holds the shown names and sp_value
	 * the matching ids, with index 0 as the placeholder entry.
	 */
	String[] sp_text = null;  	
	String[] sp_value = null;
		
	/**
	 * Each row from getNode_TABLE_3 is read as "id;name". For example, rows ["3;Kg"] give sp_text
	 * ["MİKTAR TÜRÜ SEÇİNİZ","Kg"] and sp_value ["0","3"]. With no rows, only the placeholder is
	 * left, so no valid quantity type can be chosen.
	 */
	public void MiktarTurleriniCek(){
		
		DatabaseHelper dh = new DatabaseHelper(this);
		String[] veri = dh.getNode_TABLE_3();
		
		sp_text = new String[veri.length+1];  	
	    sp_value = new String[veri.length+1]; 
	    
	    sp_text[0] = "MİKTAR TÜRÜ SEÇİNİZ";
	    sp_value[0] = "0";
	    
	    if(veri.length>0){	    
	    	 for (int y=1;y<=veri.length;y++) {
	    		 String[] veri00 = veri[y-1].toString().split(";");	                   
                 String ad = veri00[1].toString();
                 String id = veri00[0].toString();
		         sp_text[y] = ad;
			     sp_value[y] = id;
	         }	    
	    }
	    
	    ComboBox<String> sp= findViewById("spinnerMiktarTur");
		sp.getItems().setAll(sp_text);
		// Selecting the placeholder means the value stays "0" until the user picks a type, and
		// YeniSatisKaydiOlustur rejects "0".
		sp.getSelectionModel().select(0);
		
	}
	
	/**
	 * Returns the raw product row for the barcode. The blur listener treats "" and "0" as no
	 * product.
	 */
	public String UrunBilgiCek(String Barkod){
		
		DatabaseHelper dh = new DatabaseHelper(this);
		String Veri = dh.getNode_TABLE_2(Barkod.toString());
		
		return Veri;
	}
	
	/**
	 * Returns the first item that contains myString anywhere in it, not only an exact match, and 0
	 * when none does. For example, "Ad" against ["MİKTAR TÜRÜ SEÇİNİZ","Adet"] gives 1. An empty
	 * myString always gives 0, because indexOf("") is 0.
	 */
	public int getIndex(ComboBox<String> spinner, String myString) {
		for (int i = 0; i < spinner.getItems().size(); i++) {
            if (spinner.getItems().get(i).toString().indexOf(myString) >= 0) {
                return i;
            }
		}
		return 0;
	}
	
	
	public void YeniSatisKaydiOlustur(){
		
		String anaurunID    = "";
		String Barkod       = "";
		String UrunAd       = "";
		String AlisFiyat    = "";
		String SatisFiyat   = "";
		String KDV          = "";
		String Tarih        = "";
		String Zaman        = "";
		
		TextField ett1 = findViewById("editTextBarkod");
		TextField ett2 = findViewById("editTextUrunAdi");
		TextField ett4 = findViewById("editTextSatisFiyat");
		TextField ett5 = findViewById("editTextKDVyuzde");
		TextField ett6 = findViewById("editTextTarih");
		TextField ett7 = findViewById("editTextTarih2");
			
		ComboBox<String> miktarTurSpinner = findViewById("spinnerMiktarTur");   
		
		int spinner_pos = miktarTurSpinner.getSelectionModel().getSelectedIndex();
	    // The selected index is mapped to its id through sp_value, so this needs
	    // MiktarTurleriniCek to have run. The trip through int turns an id such as "03" into "3".
	    int miktarTurIdValue = Integer.valueOf(sp_value[spinner_pos]);
	    String XTurMiktar = String.valueOf(miktarTurIdValue);
		
	    String barkod = ett1.getText().toString();
	    
	    // An empty barcode is rejected at once, before any database lookup.
	    if(!barkod.equals("")){
					
			    DatabaseHelper dh = new DatabaseHelper(this);
			    String veri = dh.getNode_TABLE_2(barkod);
			    
			    String[] veriayir = new String[2];
			    
			    // "" from getNode_TABLE_2 means no product for this barcode. Barkod, UrunAd and
			    // anaurunID then stay empty, and the check below fails.
			    if(!veri.equals("")){
			        // The product row is split as fields separated by ";". Index 1 is taken as the
			        // product name and index 2 as anaurunID, while Barkod comes from the typed
			        // text rather than from the row.
			        veriayir = veri.toString().split(";");
			        Barkod       = barkod.toString();
					UrunAd       = veriayir[1].toString();
					anaurunID    = veriayir[2].toString();
			    }
			    
			    SatisFiyat   = ett4.getText().toString();
				KDV          = ett5.getText().toString();
				Tarih        = ett6.getText().toString();
				Zaman        = ett7.getText().toString();
				
				// Every text field must be non-empty and a real quantity type must be chosen.
				// XTurMiktar "0" means the placeholder is still selected.
				if(Barkod.equals("") || UrunAd.equals("") || anaurunID.equals("") || Tarih.equals("") || Zaman.equals("") || KDV.equals("") || SatisFiyat.equals("") || XTurMiktar.equals("0")){
					 Toast.makeText(this, "Lütfen Bütün Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show();
				 }else{
				 
					 // The string returned by the insert is shown to the user as is.
					 String n = dh.addNote_TABLE_5(Barkod, UrunAd, anaurunID, SatisFiyat, KDV, Tarih, Zaman, XTurMiktar);
					 Toast.makeText(this, n, Toast.LENGTH_SHORT).show();
				 }			 	
			 
	    }else{
	    	Toast.makeText(this, "Lütfen Bütün Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show(); 	
	    }
		    
	}
	
	@Override protected void onCreate() {        			
	
		setContentView("activity_satis_yenikayit");
			
		// These static fields are set by the product-select button before it opens
		// ListedenSecActivity, so typed values survive the round trip to the list screen.
		String _ett2 = ListedenSecActivity.vvvUrunAd;
		String _ett1 = ListedenSecActivity.vvvBarkod;	
		
		TextField tt1 = findViewById("editTextUrunAdi");
		tt1.setText(_ett2);
		tt1.setDisable(false);
		
		TextField etee= findViewById("editTextBarkod");
		etee.setText(_ett1);
		
		etee.focusedProperty().addListener( new ChangeListener<Boolean>()
	    {
	       @Override
	       public void changed(final ObservableValue<? extends Boolean> observable, final Boolean eski, final Boolean yeni)
			{
				// The listener runs only when the field loses focus, so the product name is looked
				// up once editing ends, not on every keystroke. The name field is overwritten only
				// when a product row is found.
				if (!yeni)
				{
					//on blur
					String vv = UrunBilgiCek(etee.getText().toString());
					
					if(!vv.equals("") && !vv.equals("0")){
					 String[] Verii = vv.split(";");
					 
					 TextField tt1 = findViewById("editTextUrunAdi");
					 tt1.setText(Verii[1].toString());
					}
				}
			}
	    });
		
		Button ib1= findViewById("btn1");
		    ib1.setOnAction(new EventHandler<ActionEvent>() {
				@Override
				public void handle(ActionEvent event) {
				    	// Each navigation button starts the next screen and then finishes this
				    	// one, so this screen is not kept open behind it.
				    	Intent it1 = new Intent(SatisYeniKayitActivity.this, MenuActivity.class);
				    	startActivity(it1);
				    	SatisYeniKayitActivity.this.finish();
				}
			 });
		    
		Button ib2= findViewById("buttonTara");
		  // setManaged(false) also removes the hidden scan button from layout, so it takes no
		  // space.
		  ib2.setVisible(false);
		  ib2.setManaged(false);
			 
		Button ibsat= findViewById("buttonGitSat");
			 ibsat.setOnAction(new EventHandler<ActionEvent>() {
				@Override
				public void handle(ActionEvent event) {
					
					Intent it1 = new Intent(SatisYeniKayitActivity.this, SatActivity.class);
					startActivity(it1);
				    SatisYeniKayitActivity.this.finish();
					
				}
			 });
			 
		Button ibstok= findViewById("buttonGitStok");
				 ibstok.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {
						
						Intent it1 = new Intent(SatisYeniKayitActivity.this, StokYeniKayitActivity.class);
						startActivity(it1);
					    SatisYeniKayitActivity.this.finish();
						
					}
				 });
			 
		Button ib3= findViewById("buttonEkle");
				 ib3.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {
						
						YeniSatisKaydiOlustur();
						
					}
				 });
				 
		Button iburunsec= findViewById("buttonUrunSec");
				 iburunsec.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event) {
						
						TextField ettt1= findViewById("editTextBarkod");
						TextField ettt2= findViewById("editTextUrunAdi");
						
						ListedenSecActivity.vvvBarkod        = ettt1.getText().toString();
						ListedenSecActivity.vvvUrunAd        = ettt2.getText().toString();
						// The name of this activity is stored along with the current field values
						// before leaving.
						ListedenSecActivity.vvvHangiSayfadan = "SatisYeniKayitActivity";
						
						Intent itts = new Intent(SatisYeniKayitActivity.this, ListedenSecActivity.class);
					    startActivity(itts);
					    SatisYeniKayitActivity.this.finish();
						
					}
				 });		 
			 
		Button btntarih = findViewById("btnTarih");
        // tarih sec fonksiyonu
		Button btntarih2 = findViewById("btnTarih2");

        btntarih.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {				

                // Burada Takvimi açıyoruz
                final Calendar c = Calendar.getInstance();
                // The date dialog opens on today's date. Calendar.MONTH is zero-based and is
                // passed to the dialog unchanged.
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisYeniKayitActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                    int monthOfYear, int dayOfMonth) {
                                // Eğer Tamam butonu seçilirse textbox'a yılımızı ve günü yazdırıyoruz.							
								TextField ettt = findViewById("editTextTarih");
                                // The chosen year, month and day are passed to Zaman.tarih, and
                                // its result becomes the date text that YeniSatisKaydiOlustur
                                // reads.
                                ettt.setText(Zaman.tarih(year,monthOfYear,dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
		
		btntarih2.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {				

                final Calendar c = Calendar.getInstance();
                // HOUR_OF_DAY gives the current hour as 0 to 23, which is the starting value for
                // the time dialog.
                int mHour   = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(SatisYeniKayitActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // if the Ok button was tapped, set text of textbox to specified time
							
							TextField edddd = findViewById("editTextTarih2");
                            // The text from Zaman.saat fills editTextTarih2, which
                            // YeniSatisKaydiOlustur reads as the time.
                            edddd.setText(Zaman.saat(hourOfDay, minute));
                            }
										
                        }, mHour, mMinute, true);
                timePickerDialog.show();
				
            }			
				
         });			 
			 
	    //Urun Birimlerini Cek				 
	    MiktarTurleriniCek();
	    
	    TextField textbarkod= findViewById("editTextBarkod");
		
		// A non-empty saved barcode replaces the one prefilled from ListedenSecActivity. setText
		// does not move focus, so the product name for this barcode is looked up only after the
		// field is focused and then left.
		SharedPreferences     prefsz    = getSharedPreferences("BARKODveri", MODE_PRIVATE);
	    String BARKOD = prefsz.getString("BARKODnumarasi", "");
		
		if(!BARKOD.equals("")){
		   textbarkod.setText(BARKOD.toString());
		}				 
			 
	}
	
	
}
