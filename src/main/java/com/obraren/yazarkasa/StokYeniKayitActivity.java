/*
 * Lets the user enter a new stock purchase (barcode, product name, purchase price, VAT percent,
 * quantity, unit, date and time) and writes it through DatabaseHelper. onCreate wires the buttons
 * and pre-fills barcode and name from static fields of TumUrunListeleActivity and from a stored
 * preference. It also loads the unit list into sp_text and sp_value before any click can reach
 * YeniStokKaydiOlustur, which indexes sp_value. When the barcode field loses focus the product
 * name is looked up, and saving first creates the product row if the barcode is unknown.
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

public class StokYeniKayitActivity extends Activity {

	/**
	 * Returns the stored record for a barcode. Callers treat an empty string as not found and
	 * otherwise split it on ';', where slot 1 is the product name.
	 */
	public String UrunBilgiCek(String Barkod){
		DatabaseHelper dh = new DatabaseHelper(this);
		String Veri = dh.getNode_TABLE_2(Barkod.toString());
		return Veri;
	}
	/**
	 * Matches by substring rather than by equal text, so searching "gram" in ["Adet", "Kilogram"]
	 * gives 1. The result is 0 both for a match at the first item and for no match at all.
	 */
	public int getIndex(ComboBox<String> spinner, String myString){
		int index = 0;

		for (int i=0;i<spinner.getItems().size();i++){
			String aa=spinner.getItems().get(i).toString();
			if (aa.indexOf(myString) >= 0){
				index = i;
				return index;
			}
		}
		return index;
	}
	/**
	 * Collects the form, resolves the product ID and saves one stock row. An empty required field
	 * or the placeholder unit shows the fill-all-fields toast instead.
	 */
	@SuppressWarnings({ "deprecation", "unused" })
	public void YeniStokKaydiOlustur(){
		String anaurunID = "";
		String Barkod="";
		String UrunAd = "";
		String AlisFiyat="";
		String KDV = "";
		String Miktar = "";
		String MiktarTurID="";
		String Tarih="";
		String Zaman="";
		TextField barkodField = findViewById("editTextBarkod");
		TextField urunAdiField = findViewById("editTextUrunAdi");
		TextField alisFiyatField = findViewById("editTextAlisFiyat");
		TextField kdvField = findViewById("editTextKDVyuzde");
		TextField miktarField = findViewById("editTextMiktar");
		TextField tarihField = findViewById("editTextTarih");
		TextField tarih2Field = findViewById("editTextTarih2");

		ComboBox<String> miktarTurSpinner = findViewById("spinnerMiktarTur");
		int spinner_pos = miktarTurSpinner.getSelectionModel().getSelectedIndex();
		// sp_value runs parallel to the spinner items, so the selected position maps straight to a
		// unit ID. Position 0 is the placeholder, whose value is "0".
		int miktarTurIdValue = Integer.valueOf(sp_value[spinner_pos]);
		String miktarTurIdText = String.valueOf(miktarTurIdValue);
		String barkod = barkodField.getText().toString();
		if (!barkod.equals("")){
			DatabaseHelper dh = new DatabaseHelper(this);
			String veri = dh.getNode_TABLE_2(barkod);
			String[] veriayir = new  String[2];
			// A known barcode reuses the stored record: slot 0 is the barcode, 1 the name and 2
			// the product ID, so any name typed by the user is ignored.
			if (!veri.equals("")) {
				veriayir = veri.toString().split(";");
				Barkod = veriayir[0].toString();
				UrunAd = veriayir[1].toString();
				anaurunID = veriayir[2].toString();

			}else {
				Barkod = barkod.toString();
				UrunAd = urunAdiField.getText().toString();
				// The new product row is written only when a name is given. It is inserted before the
				// other fields are checked below, so it remains even when the stock record is then
				// rejected.
				anaurunID = UrunAd.equals("") ? "" : dh.addNote_TABLE_2(Barkod,UrunAd);
			}
			// These values are taken as typed. Only emptiness is checked before they reach
			// addNote_TABLE_4.
			AlisFiyat = alisFiyatField.getText().toString();
			KDV = kdvField.getText().toString();
			Miktar = miktarField.getText().toString();
			MiktarTurID = miktarTurIdText.toString();
			Tarih = tarihField.getText().toString();
			Zaman = tarih2Field.getText().toString();
			// MiktarTurID "0" means the placeholder unit is still selected.
			if (!Barkod.equals("")
					&& !UrunAd.equals("")
					&& !anaurunID.equals("")
					&& !Tarih.equals("")
					&& !Zaman.equals("")
					&& !AlisFiyat.equals("")
					&& !KDV.equals("")
					&& !Miktar.equals("")
					&& !MiktarTurID.equals("0")){
				// The string returned by the insert is shown to the user as the toast text.
				String n = dh.addNote_TABLE_4(Barkod, UrunAd, anaurunID, AlisFiyat,KDV,Miktar,MiktarTurID,Tarih,Zaman);
				Toast.makeText(this, n, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(this, "Lütfen Bütün Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show();
			}
		}else{
			// An empty barcode skips the database entirely.
			Toast.makeText(this, "Lütfen Bütün Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Parallel arrays filled by MiktarTurleriniCek: sp_text holds the labels shown and sp_value
	 * the matching unit IDs. Both stay null until that method runs.
	 */
	String[] sp_text = null;
	String[] sp_value = null;
	/**
	 * Rebuilds the unit list from records of the form "id;name" and puts a placeholder at index 0,
	 * so n records give n+1 entries. For example, records "3;Kg" and "5;Adet" give labels
	 * [placeholder, Kg, Adet] and values ["0", "3", "5"], and the placeholder is then selected.
	 */
	public void MiktarTurleriniCek(){
		DatabaseHelper dh = new DatabaseHelper(this);
		String[] veri = dh.getNode_TABLE_3();
		sp_text = new  String[veri.length+1];
		sp_value = new String[veri.length+1];
		sp_text[0] = "MİKTAR TÜRÜ SEÇİNİZ";
		sp_value[0] = "0";
		if (veri.length > 0) {
			for (int y=1;y<=veri.length;y++){
				String[] veri00 = veri[y-1].toString().split(";");
				String ad = veri00[1].toString();
				String id = veri00[0].toString();
				sp_text[y] = ad;
				sp_value[y] = id;
			}
		}
		ComboBox<String> miktarTurSpinner = findViewById("spinnerMiktarTur");
		miktarTurSpinner.getItems().setAll(sp_text);
		miktarTurSpinner.getSelectionModel().select(0);
	}
	/**
	 * Barcode read from preferences at the end of onCreate. When it is non-empty it replaces the
	 * barcode taken from TumUrunListeleActivity.
	 */
	String BARKOD = "";
	/**
	 * The layout is set first because every findViewById below looks up its controls.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate() {
		setContentView("activity_stok_yenikayit");

		Button iburunsec = findViewById("buttonUrunSec");
		iburunsec.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				TextField ettt1 = findViewById("editTextBarkod");
				TextField ettt2 = findViewById("editTextUrunAdi");

				// Before leaving, the current entries and this screen's name are parked in static
				// fields of TumUrunListeleActivity. They are read back into the form further down
				// in onCreate when this screen opens again.
				TumUrunListeleActivity.vvvBarkod = ettt1.getText().toString();
				TumUrunListeleActivity.vvvUrunAd = ettt2.getText().toString();
				TumUrunListeleActivity.vvvHangiSayfadan = "StokYeniKayitActivity";

				Intent itts = new Intent(StokYeniKayitActivity.this, TumUrunListeleActivity.class);
				startActivity(itts);
				finish();
			}
		});
		Button ib1 = findViewById("btn1");
		ib1.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Intent it1 = new Intent(StokYeniKayitActivity.this, MenuActivity.class);
				startActivity(it1);
				finish();
			}
		});
		Button btnekle = findViewById("buttonEkle");
		Button btntara = findViewById("buttonTara");
		Button btngit = findViewById("buttonSatisGit");

		final TextField textbarkod = findViewById("editTextBarkod");
		final TextField textadi = findViewById("editTextUrunAdi");
		final TextField textalisfiyat = findViewById("editTextAlisFiyat");
		final TextField textkdv = findViewById("editTextKDVyuzde");
		final TextField textmiktar = findViewById("editTextMiktar");
		final TextField texttarih = findViewById("editTextTarih");


		// Fills barcode and name from whatever the product list left in its static fields. The
		// stored preference barcode may overwrite the barcode at the end.
		String _ett2 = TumUrunListeleActivity.vvvUrunAd;
		String _ett1 = TumUrunListeleActivity.vvvBarkod;
		textadi.setText(_ett2);
		textbarkod.setText(_ett1);


		btngit.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Intent intt = new Intent(StokYeniKayitActivity.this, SatisYeniKayitActivity.class);
				startActivity(intt);
				finish();
			}
		});
		// The scan button stays in the layout but is hidden and unmanaged, so it takes no space.
		btntara.setVisible(false);
		btntara.setManaged(false);
		btnekle.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				YeniStokKaydiOlustur();
			}
		});
		Button ibtn2 = findViewById("btnTarih2");
		ibtn2.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Get Current Time
				int mHour, mMinute;
				// The picker opens at the current hour and minute in 24-hour mode.
				Calendar c = Calendar.getInstance();
				mHour = c.get(Calendar.HOUR_OF_DAY);
				mMinute = c.get(Calendar.MINUTE);

				TimePickerDialog timePickerDialog = new TimePickerDialog(StokYeniKayitActivity.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

								TextField eddtttxx = findViewById("editTextTarih2");
								eddtttxx.setText(Zaman.saat(hourOfDay,minute));
							}
						}, mHour, mMinute, true);
				timePickerDialog.show();
			}
		});

		Button ibtn = findViewById("btnTarih");
		ibtn.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				int mYear, mMonth, mDay;

				// Calendar.MONTH is zero-based, so in March the picker starts at month 2.
				// onDateSet passes its monthOfYear on to Zaman.tarih as received.
				Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog datePickerDialog = new DatePickerDialog(StokYeniKayitActivity.this,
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
		textbarkod.focusedProperty().addListener(new ChangeListener<Boolean>()
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean eski, Boolean b)
			{
				// Acts only when focus is lost (b false). A known barcode overwrites the name
				// field with the stored name, and an unknown one leaves the typed name as it is.
				if (b != true) {
					String vv = UrunBilgiCek(textbarkod.getText().toString());
					if (!vv.equals("")){
						String[] Verii = vv.split(";");
						TextField tt1 = findViewById("editTextUrunAdi");
						tt1.setText(Verii[1].toString());
					}

				}
			}
		});
		// Loaded after the handlers are attached, so sp_value is filled by the time the save
		// button can be pressed.
		MiktarTurleriniCek();
		SharedPreferences prefsz = getSharedPreferences("BARKODveri", MODE_PRIVATE);
		BARKOD = prefsz.getString("BARKODnumarasi", "");

		// Setting the text here does not move focus, so the focus listener does not refresh the
		// name field for this barcode.
		if (!BARKOD.equals("")) {
			textbarkod.setText(BARKOD.toString());
		}
			}



		}
