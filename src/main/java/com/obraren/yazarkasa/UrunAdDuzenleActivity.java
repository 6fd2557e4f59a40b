/*
 * Lists products from the database that match the name and barcode fields, lets the user pick one
 * into the edit fields, and writes the edited name and barcode back. StokVerileriGetir asks the
 * helper for up to KayitSayisi rows and appends one table row per product to the StokTablo layout,
 * each with a button that copies its values into the three text fields. The fetch button clears
 * the table and resets the limit to 50, and scrolling to the bottom raises the limit by 50 and
 * fetches again. The edit button needs a record number; SorguPencere then asks for confirmation,
 * and OnaylaKayit updates the product, then the stock and sales tables only if that update
 * succeeds.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.DialogInterface;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;
import com.obraren.yazarkasa.destek.Toast;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class UrunAdDuzenleActivity extends Activity {

	
	/**
	 * Row limit passed to the query: it starts at 50, the fetch and clear buttons set it back to
	 * 50, and each scroll to the bottom adds 50.
	 */
	int KayitSayisi = 50;
	
	public void StokVerileriGetir(String Urunad,String Barkod,int KayitSayisi)
	{
		
		
		DatabaseHelper dh = new DatabaseHelper( this );
		// Calling toString on a String returns the same text, so the name and barcode go to the
		// helper unchanged.
		String[] ButunVeriler = dh.getNode_TABLE_AnaUrunGetir(Urunad.toString(),Barkod.toString(),KayitSayisi );
		LinearLayout linTablo = findViewById ( "StokTablo" );
		
		// Holds only this call's row count, not a running total, so the scroll listener judges
		// whether to page by the latest fetch alone.
		ToplamKayitSayisi= ButunVeriler.length;
		
		for(int i=0;i<ButunVeriler.length;i++)
		{

			
			// Each row is split on ';' with the record number at index 0, barcode at 1 and name at
			// 2. A row with fewer than three fields throws ArrayIndexOutOfBoundsException and
			// stops the loop.
			String[] vHepsi = ButunVeriler[i].toString().split(";");
			String wUrunAd = vHepsi[2].toString();
			String wBarkod = vHepsi[1].toString();
			String wKayitNo = vHepsi[0].toString();
			
			
			LinearLayout linX = new LinearLayout();
			linX.getChildren().clear();
			
			linX.setOrientation(LinearLayout.HORIZONTAL);
			// Every row fills the width with a fixed height of 72 and a margin of 5 on each side.
			LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 72.0 );
			paramsCerceveZZ.setMargins( 5.0, 5.0, 5.0, 5.0 );
			linX.setGravity( Pos.CENTER_LEFT );
			
			LinearLayout.setLayoutParams( linX, paramsCerceveZZ );
			
			
			linX.setStyle( "-fx-background-color: #FFFFFF;");
			linX.setPadding( new Insets( 0, 0, 0, 0 ) );
			linX.setVisible( true );
			linX.setManaged( true );
			
			
			Label txtKNO = new Label(  );
			// All four controls in a row get the same id, the loop index, so ids repeat within a
			// row.
			txtKNO.setId( String.valueOf( i ) );
			txtKNO.setTextFill( Color.web( "#000000" ) );
			txtKNO.setFont( Font.font( "Roboto", 20.0 ) );
			txtKNO.setPadding( new Insets( 0, Olcu.p( 10.0F ), 0, Olcu.p( 10.0F ) ) );
			txtKNO.setAlignment( Pos.CENTER_LEFT );
			txtKNO.setText( "Kayıt NO : " + wKayitNo );
			
			// The widths share one row by weight: 10, 14, 26 and 12 make 62, so the name label
			// gets about 26/62, or 42%, and the record number about 16%.
			LinearLayout.LayoutParams paramsu = new LinearLayout.LayoutParams( 0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0 );
			LinearLayout.setLayoutParams( txtKNO, paramsu );
			
			
			
			Label txtBarkod = new Label(  );
			txtBarkod.setId( String.valueOf( i ) );
			txtBarkod.setTextFill( Color.web( "#000000" ) );
			txtBarkod.setFont( Font.font( "Roboto", 20.0 ) );
			txtBarkod.setPadding( new Insets( 0, Olcu.p( 10.0F ), 0, Olcu.p( 10.0F ) ) );
			txtBarkod.setAlignment( Pos.CENTER_LEFT );

			txtBarkod.setText( wBarkod );
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0 );
			LinearLayout.setLayoutParams( txtBarkod, params );
			
			
			
			Label txtUrunAd = new Label(  );
			txtUrunAd.setId( String.valueOf( i ) );
			txtUrunAd.setTextFill( Color.web( "#000000" ) );
			txtUrunAd.setFont( Font.font( "Roboto", 20.0 ) );
			txtUrunAd.setPadding( new Insets( 0, Olcu.p( 10.0F ), 0, Olcu.p( 10.0F ) ) );
			txtUrunAd.setAlignment( Pos.CENTER_LEFT );

			txtUrunAd.setText( wUrunAd );
			
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams( 0.0, LinearLayout.LayoutParams.MATCH_PARENT, 26.0 );
			LinearLayout.setLayoutParams( txtUrunAd, params2 );
			
			 
			Button txtbtn = new Button(  );

			txtbtn.getStyleClass().add("kodbuton");
			txtbtn.setId( String.valueOf( i ) );
			txtbtn.setTextFill( Color.web( "#FFFFFF" ) );
			txtbtn.setFont( Font.font( "Roboto Medium", 20.0 ) );
			txtbtn.setAlignment( Pos.CENTER );
			
			txtbtn.getStyleClass().add("buton");
    		txtbtn.setStyle( "-fx-background-color: #FF0000;");
    		txtbtn.getStyleClass().add("golge");

			txtbtn.setText( "DÜZENLEMEK İÇİN SEÇ" );
			txtbtn.setPadding( new Insets( Olcu.p( 5.0F ), Olcu.p( 10.0F ), Olcu.p( 5.0F ), Olcu.p( 10.0F ) ) );
			
			// The handler captures this row's own record number, name and barcode, so each button
			// fills the fields with the values from its row.
			txtbtn.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {

				TextField ettNo = findViewById("editTextKayitNo");
				
				TextField ett1 = findViewById("editTextAd"); 
				    
                TextField ett2 = findViewById("editTextBarkodNum");
				    
				    
				ettNo.setText(wKayitNo);
				ett1.setText(wUrunAd);
				ett2.setText(wBarkod);

			

			}
		});
			
			
			

			linX.getChildren().add( txtKNO );
			linX.getChildren().add( txtBarkod );
			linX.getChildren().add( txtUrunAd );
			
			
			// Set just before the button is added, with weight 12, after the three labels so the
			// button sits at the right end.
			LinearLayout.setLayoutParams( txtbtn, new LinearLayout.LayoutParams( 0.0, LinearLayout.LayoutParams.MATCH_PARENT, 12.0 ) );
			linX.getChildren().add( txtbtn );
			
			linTablo.getChildren().add(linX);
		}
		
		
	}
	
	
	/**
	 * Read by the scroll listener: paging goes on only while the last fetch returned at least 50
	 * rows.
	 */
	int ToplamKayitSayisi = 0;
	@Override
	protected void onCreate()
	{
		// Must run before any findViewById lookup, since the controls below are found by id in
		// this layout.
		setContentView("activity_urunadduzenle"); 
	
		
		
		Button ib1 = findViewById("btn1");
		ib1.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
    		Intent it1 = new Intent(UrunAdDuzenleActivity.this, MenuActivity.class );
    		startActivity(it1);
    		finish();
			}
		});

		Button imm = findViewById("btnGeri");
		imm.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
    		Intent it1 = new Intent(UrunAdDuzenleActivity.this, AyarMenuActivity.class );
    		startActivity(it1);
    		finish();
			}
		});


		TextField ettNo = findViewById("editTextKayitNo"); 
		TextField ett1 = findViewById("editTextAd"); 
		TextField ett2 = findViewById("editTextBarkodNum"); 
		Button btnn1 = findViewById( "buttonGetir" );
		Button btnn2 = findViewById( "buttonTemizle" );
		Button btnn3 = findViewById( "buttonDuzenle" );
		
		
		btnn1.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				LinearLayout ll = findViewById("StokTablo");
				// Clearing the table first means each press of fetch shows only the new result,
				// starting again from 50 rows.
				ll.getChildren().clear();
				ToplamKayitSayisi = 0;
				KayitSayisi = 50;
				StokVerileriGetir(ett1.getText().toString(),ett2.getText().toString(),KayitSayisi);
			}
		});
		
		btnn2.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
			
			// Only the fields and the row limit are reset; the rows already in the table stay on
			// screen.
			ettNo.setText( "" );
			ett1.setText( "" );
			ett2.setText( "" );
			
			KayitSayisi=50;
			
			}
		});
		
		btnn3.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				
				// An empty record-number field shows a toast instead of the dialog, so no update
				// is attempted without a selected record.
				if (!"".equals( ettNo.getText() ) ) {
					SorguPencere();
				}
				else
				{
					Toast.makeText( UrunAdDuzenleActivity.this, "Kayıt Numarası ile Ürün Seçiniz !", Toast.LENGTH_SHORT ).show();
				}
				
				
			}
		});
		
		// Liste sonuna kaydırıldığında 50 kayıt daha yüklenir
		final ScrollPane scrollView = findViewById("StokListe");
		scrollView.vvalueProperty().addListener(new ChangeListener<Number>() {
		     @Override
		     public void changed(ObservableValue<? extends Number> observable, Number eski, Number yeni)
		     {
		         // Fires only when the value crosses to the bottom (old below vmax, new at or
		         // above it), so resting at the bottom does not fetch again. For example, a first
		         // fetch of 50 rows followed by a scroll to the end raises the limit to 100 and
		         // shows "100 Kayıt Yükleniyor ..".
		         if((yeni.doubleValue() >= scrollView.getVmax() && eski.doubleValue() < scrollView.getVmax()) && ToplamKayitSayisi >= 50)
		         {
		        	 KayitSayisi+=50;
		        	 StokVerileriGetir(ett1.getText().toString(),ett2.getText().toString(),KayitSayisi);
		        	 Toast.makeText( UrunAdDuzenleActivity.this, KayitSayisi+" Kayıt Yükleniyor ..", Toast.LENGTH_SHORT ).show();
		         }
		     }
		});	
    		
		
		
	}
	
	
	/**
	 * The dialog can be cancelled, and only EVET runs OnaylaKayit. HAYIR and cancelling leave the
	 * data unchanged, and any exception from the update is printed and not shown to the user.
	 */
	public void SorguPencere()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Barkod Numarasındaki yapacağınız değişiklik, BÜTÜN kayıtları Etkileyecektir !");
        builder.setMessage("O ürün için artık o Barkod Numarası kullanılacaktır, İşlemi Onaylıyor musunuz?");
        builder.setPositiveButton("EVET",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	
                    	
                		try 
                		{
                			OnaylaKayit();
                		} catch (Exception e) 
                		{
                			e.printStackTrace();
                		}
                		
                		
                    }
                });
        builder.setNegativeButton("HAYIR",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

	
	
	/**
	 * The fields are read again here, so any edits made after selecting a row are what gets saved.
	 */
	public String OnaylaKayit()
	{
		
		
		TextField zettNo = findViewById("editTextKayitNo"); 
		TextField zett1 = findViewById("editTextAd"); 	    
		TextField zett2 = findViewById("editTextBarkodNum");
		    
		String xBarkod = zett2.getText().toString();
		String xUrun = zett1.getText().toString();
		String xID = zettNo.getText().toString();
		
		
		DatabaseHelper dhh = new DatabaseHelper( this );
		// A result of -1 or lower shows the error toast and skips the stock and sales updates; any
		// other value counts as success.
		long l = dhh.updateNote_TABLE_anaurun(xBarkod, xUrun, xID);

		if (l > -1) 
		{
		
		// Both tables get the new barcode keyed by the record number. Their results are not
		// checked, so the success toast appears whatever they return.
		dhh.updateNote_TABLE_anaurun_StokTable(xBarkod, xID);
		dhh.updateNote_TABLE_anaurun_SatisTable(xBarkod, xID);
		Toast.makeText( this, "Ürün Kaydı Başarıyla Düzenlendi !", Toast.LENGTH_SHORT ).show();	
		
		}
		else {
			
	      Toast.makeText( this, "Hata Oluştu", Toast.LENGTH_SHORT ).show();		
			
			
		}
		
    
	// The returned string is always empty, and SorguPencere does not use it.
	return ""	;
}
	
	
	
}
