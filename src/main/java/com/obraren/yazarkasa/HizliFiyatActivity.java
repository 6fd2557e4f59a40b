/*
 * Builds the quick price lookup screen: a barcode entered in the field is looked up through
 * DatabaseHelper, which fills the product name, price and price-update date labels. The same
 * lookup fills two summary lines built from the stock queries. The field is prefilled from the
 * "BARKODveri" preferences, but a lookup runs only when Getir is pressed. Other buttons return to
 * MenuActivity or open StokYeniKayitActivity, and both close this screen.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.SharedPreferences;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

public class HizliFiyatActivity extends Activity {

    /**
     * Barcode read from preferences in onCreate; here it is only used to prefill the input field.
     */
    String BARKOD="";

    /**
     * Fills the five labels for the given barcode; an unknown barcode or a product without a price
     * resets the labels to "-" so no values remain from the previous product.
     */
    public void BarkodKoddanUrunGetir(String barkod){
        DatabaseHelper dh= new DatabaseHelper(this);
        String veri = dh.getNode_TABLE_2(barkod);
        String[] veriayir = new String[2]; // [0]  Sıra  /  [1] ÜrünAd

        if(!veri.equals("")) {
            // The product record is split on ';', with the product name in field [1]; the
            // two-element array created above is replaced by this split result.
            veriayir = veri.toString().split(";");
            String UrunAd = veriayir[1].toString();

            Label tvv = findViewById("textViewUrunAd");
            Label tvv2 = findViewById("textViewFiyat");
            Label tvv3 = findViewById("textView3");
            Label tvv4 = findViewById("textView4");
            Label tvv5 = findViewById("textView5");

            tvv.setText(UrunAd.toString());

            String UrunX = dh.getNode_TABLE_FiyatGetir(barkod);
            String[] UrunXStok1 = dh.getNode_TABLE_StokDurumGetir1(barkod);
            String[] UrunXStok2 = dh.getNode_TABLE_StokDurumGetir2(barkod);
            if (!UrunX.equals("")) {
                // The price record holds the price in [0] and its update date in [1].
                String[] acc = UrunX.toString().split(";");
                tvv2.setText("FİYAT : " + acc[0].toString() + " TL");
                tvv3.setText("Fiyat Güncelleme Tarih : " + acc[1].toString());



                // Each stock row has its ';' replaced by a space, and rows are joined with '-'.
                // For example, rows "2;Adet" and "1;Koli" give "Satış : 2 Adet-1 Koli"; with no
                // rows, only the prefix is left.
                String satir1 = "Satış : ";
                for (int y = 0; y < UrunXStok1.length; y++) {
                    if (y != 0) {
                        satir1 = satir1 + "-";
                    }
                    satir1 = satir1 + UrunXStok1[y].toString().replace(";"," ");
                }
                tvv4.setText(satir1);

                String satir2 = "Stok : ";
                for (int z = 0; z < UrunXStok2.length; z++) {
                    if (z != 0) {
                        satir2 = satir2 + "-";
                    }
                    satir2 = satir2 + UrunXStok2[z].toString().replace(";"," ");
                }
                tvv5.setText(satir2);

            } else {
                // Satış fiyatı olmayan üründe önceki ürünün fiyatı ve stoku kalmaz.
                tvv2.setText("FİYAT : - TL");
                tvv3.setText("Fiyat Güncelleme Tarih : -");
                tvv4.setText("Stok Durum : -");
                tvv5.setText("Stok : -");
            }


        }else{
            // A barcode with no product record also clears the name label, which the no-price
            // branch above leaves showing the found name.
            Label tvv = findViewById("textViewUrunAd");
            Label tvv2 = findViewById("textViewFiyat");
            Label tvv3 = findViewById("textView3");
            Label tvv4 = findViewById("textView4");
            Label tvv5 = findViewById("textView5");
            tvv.setText("-");
            tvv2.setText("FİYAT : - TL");
            tvv3.setText("Fiyat Güncelleme Tarih : -");
            tvv4.setText("Stok Durum : -");
            tvv5.setText("Stok : -");
        }




    }





    @Override
    protected void onCreate() {
        setContentView("activity_hizlifiyat");





        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(HizliFiyatActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        TextField ett = findViewById("editTextBarkodNum");
        Button btngetir = findViewById("buttonGetir");
        Button btntara = findViewById("buttonTara");
        Button btnyeni = findViewById("buttonYeni");

        btngetir.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                BarkodKoddanUrunGetir(ett.getText().toString());
            }
        });

        // The scan button is hidden, and with setManaged(false) it also takes no space in the
        // layout.
        btntara.setVisible(false);
        btntara.setManaged(false);

        btnyeni.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(HizliFiyatActivity.this, StokYeniKayitActivity.class);
                startActivity(it1);
                finish();
            }
        });



        SharedPreferences prefsz = getSharedPreferences("BARKODveri", MODE_PRIVATE); // kayıtlı BARKOD verisini al
        BARKOD = prefsz.getString("BARKODnumarasi", ""); //"BARKODnumarasi" kaydını bulamazsa "" döndür

        // The saved barcode is only put into the field; the labels stay empty until Getir is
        // pressed.
        if(!BARKOD.equals("")){
            ett.setText(BARKOD.toString());
        }









    }
}
