/*
 * Loads six text fields from DatabaseHelper.getNode_TABLE_bilgicek when the screen is created, and
 * writes them back through updateNote_TABLE_FirmaBilgi when the save button is pressed. Two other
 * buttons leave, for MenuActivity or AyarMenuActivity. The fields are looked up by id in both
 * places, and their order must match between the indexes of the array that is read and the
 * arguments of the update call.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.Toast;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;

public class AyarActivity extends Activity {


    @Override
    protected void onCreate() {
        setContentView("activity_ayar");


        Button ib1 = findViewById("btn1");
        // btn1 goes straight to MenuActivity, skipping the settings menu that btnGeri returns to.
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(AyarActivity.this,MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(AyarActivity.this,AyarMenuActivity.class);
                startActivity(it1);
                finish();

            }
        });


        Button btnn = findViewById("buttonKaydet");
        btnn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                final TextField ett1 = findViewById("editTextFirma");
                final TextField ett2 = findViewById("editTextTel");
                final TextField ett3 = findViewById("editTextFirmaAdres");
                final TextField ett4 = findViewById("editTextVergiNo");
                final TextField ett5 = findViewById("editTextVergiD");
                final TextField ett6 = findViewById("editTextYetkili");

                final DatabaseHelper dh = new DatabaseHelper(AyarActivity.this);
                // The text is read at click time, so whatever is in the fields is saved, empty
                // strings included. The argument order must stay aligned with indexes 1 to 6 used
                // in BilgileriDoldur.
                String son = dh.updateNote_TABLE_FirmaBilgi(ett1.getText().toString(), ett2.getText().toString(), ett3.getText().toString(), ett4.getText().toString(), ett5.getText().toString(), ett6.getText().toString());

                // The helper reports success as the string "1"; any other returned value shows the
                // error toast.
                if(son.equals("1")) {
                    Toast.makeText(AyarActivity.this, "Başarıyla Güncellendi !",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AyarActivity.this, "Hata Oluştu !",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Called last, after the layout is set and the buttons are wired, so the form opens
        // showing the stored values.
        BilgileriDoldur();

    }

    /**
     * Reads one stored record as a string array and copies elements 1 to 6, in order, into the six
     * fields; element 0 is never read.
     */
    public void BilgileriDoldur() {

        DatabaseHelper dh = new DatabaseHelper(AyarActivity.this);

        String[] AllDataX = dh.getNode_TABLE_bilgicek();
        // An empty array means there is nothing to show, and it gets the error toast instead of
        // filling any field.
        if(AllDataX.length > 0) {
            String firma = AllDataX[1].toString();
            String tel = AllDataX[2].toString();
            String firmaAdres = AllDataX[3].toString();
            String vergiNo = AllDataX[4].toString();
            String vergiD = AllDataX[5].toString();
            String yetkili = AllDataX[6].toString();

            final TextField ett1 = findViewById("editTextFirma");
            final TextField ett2 = findViewById("editTextTel");
            final TextField ett3 = findViewById("editTextFirmaAdres");
            final TextField ett4 = findViewById("editTextVergiNo");
            final TextField ett5 = findViewById("editTextVergiD");
            final TextField ett6 = findViewById("editTextYetkili");

            // Empty stored values are skipped, so that field keeps whatever text the layout gave
            // it instead of being blanked.
            if(!firma.equals("")){ett1.setText(firma);}
            if(!tel.equals("")){ett2.setText(tel);}
            if(!firmaAdres.equals("")){ett3.setText(firmaAdres);}
            if(!vergiNo.equals("")){ett4.setText(vergiNo);}
            if(!vergiD.equals("")){ett5.setText(vergiD);}
            if(!yetkili.equals("")){ett6.setText(yetkili);}
        }else{
            Toast.makeText(AyarActivity.this, "Hata Oluştu !",Toast.LENGTH_SHORT).show();
        }
    }
}
