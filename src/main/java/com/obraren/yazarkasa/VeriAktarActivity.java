/*
 * Moves data from one user to another, chosen in two combo boxes. Both boxes are filled from the
 * same user list with a prompt at position 0 whose value is "0". Parallel arrays keep each display
 * name and its user ID at the same index as the combo item. Aktar maps each selected index to its
 * ID, calls the database helper only when both are real users, and reports the result by toast.
 * onCreate wires the navigation and transfer buttons and then loads both lists, so the arrays are
 * filled before a transfer can run.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.Toast;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;

public class VeriAktarActivity extends Activity {

	
	/**
	 * Returns the first item whose text equals myString, or 0 when none does. Position 0 is also
	 * the prompt entry.
	 */
	public int getIndex(ComboBox<String> spinner, String myString)
    {
		for ( int i = 0; i < spinner.getItems().size(); i++ )
        {
			// With duplicate names the first match wins, so a later entry with the same text is
			// never returned.
			if ( spinner.getItems().get( i ).toString().equals( myString ) )
			{
				return i;
			}
		}
    	return 0;
    }
	
	/**
	 * Display names and IDs for the source box; index i here matches combo item i. They stay null
	 * until KullaniciCekKaynak runs.
	 */
	String[] sp_text1 = null ;
    String[] sp_value1 = null ;

    String[] sp_text2 = null ;
    String[] sp_value2 = null ;

	
	/**
	 * Each helper row is "id;name". The loop starts at 1 so the prompt keeps slot 0; for example,
	 * 3 users give arrays of length 4 with the users at 1 to 3.
	 */
	public void KullaniciCekKaynak()
	{
		DatabaseHelper dh =	new DatabaseHelper( this );
		
	    String[] veri = dh.getNode_TABLE_Kullanicilar_Cek();
	    
	    sp_text1 = new String[ veri.length + 1 ];
	sp_value1 = new String[ veri.length + 1 ];
	    
	    sp_text1[ 0 ] = "KAYNAK KULLANICI SEÇİNİZ";
	    sp_value1[ 0 ] = "0";
	    
	    for ( int y = 1; y <= veri.length; y++ )
		{
	    	String[] veri00 =	veri[ y - 1 ].toString().split( ";" );
	    	
	    	String ad =	veri00[ 1 ].toString();
	    	String id =	veri00[ 0 ].toString();
	    	
	    	sp_text1[ y ] = ad;
	    	sp_value1[ y ] = id;
		}
	    
	    ComboBox<String> sp =	findViewById( "spinnerKaynak" );
        // setAll replaces any earlier items, so reloading does not duplicate entries.
        sp.getItems().setAll( sp_text1 );
	    // Selecting the prompt means a transfer is refused until the user picks a real source.
	    sp.getSelectionModel().select( 0 );
	}
	
	
	/**
	 * Same as KullaniciCekKaynak but for the target box and its own arrays, with its own query to
	 * the helper.
	 */
	public void KullaniciCekHedef()
	{
		DatabaseHelper dh =	new DatabaseHelper( this );
		
	    String[] veri = dh.getNode_TABLE_Kullanicilar_Cek();
	    
	    sp_text2 = new String[ veri.length + 1 ];
	sp_value2 = new String[ veri.length + 1 ];
	    
	    sp_text2[ 0 ] = "HEDEF KULLANICI SEÇİNİZ";
	    sp_value2[ 0 ] = "0";
	    
	    for ( int y = 1; y <= veri.length; y++ )
		{
	    	String[] veri00 =	veri[ y - 1 ].toString().split( ";" );
	    	
	    	String ad =	veri00[ 1 ].toString();
	    	String id =	veri00[ 0 ].toString();
	    	
	    	sp_text2[ y ] = ad;
	    	sp_value2[ y ] = id;
		}
	    
	    ComboBox<String> sp =	findViewById( "spinnerHedef" );
        sp.getItems().setAll( sp_text2 );
	    sp.getSelectionModel().select( 0 );
	}

	protected void Aktar()
	{
		ComboBox<String> spinnerKaynak = findViewById("spinnerKaynak");
		// KaynakID and HedefID are the user IDs of the chosen entries, from sp_value1 and sp_value2.
		String KaynakID = sp_value1[spinnerKaynak.getSelectionModel().getSelectedIndex()];
		
		
		ComboBox<String> spinnerHedef = findViewById("spinnerHedef");
		String HedefID = sp_value2[spinnerHedef.getSelectionModel().getSelectedIndex()];
		
		// The prompt's value is "0", so a real user must be chosen in both lists.
		if (!KaynakID.equals( "0" ) && !HedefID.equals( "0" )) {
			
			
			DatabaseHelper dh = new DatabaseHelper( this );
			// The helper returns its result as text; Integer.parseInt throws NumberFormatException
			// if it is not a whole number.
			String Xdurum = dh.updateNote_TABLE_Kullanici_veri(KaynakID, HedefID);

			
			
			// The helper returns the number of receipts moved; any count, even 0, is a success.
			if (Integer.parseInt( Xdurum ) >= 0) 
			{
				Toast.makeText( this, "Veriler Başarıyla Aktarıldı !", Toast.LENGTH_SHORT ).show();
				
			}
			else
			{
				Toast.makeText( this, "Hata Olustu !", Toast.LENGTH_SHORT ).show();
			}
			
			
		}
		else
		{
			Toast.makeText( this, "Hedef ve Kaynak Kullanıcıları Seçmelisiniz", Toast.LENGTH_SHORT ).show();
			
		}
		
	}
	
	
	@Override
	protected void onCreate()
	{
		setContentView("activity_veriaktar"); 
		
		
		Button imm = findViewById("btnGeri");
		imm.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
    		Intent it1 = new Intent(VeriAktarActivity.this, AyarMenuActivity.class );
    		startActivity(it1);
    		finish();
			}
		});


		
		Button ib1 = findViewById("btn1");
		ib1.setOnAction( new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
    		Intent it1 = new Intent(VeriAktarActivity.this, MenuActivity.class );
    		startActivity(it1);
    		finish();
			}
		});
		
    	
    	Button btnaktar = findViewById("buttonSimdiAktar");
    	btnaktar.setOnAction( new EventHandler<ActionEvent>() {
    		@Override
    		public void handle(ActionEvent event) {

    			Aktar();
    			

    		}
    	});
		
		// Loads both lists after the buttons are wired. The two calls do not depend on each other,
		// so their order does not matter.
		KullaniciCekHedef();
		KullaniciCekKaynak();

	}
	
	
	
	
}
