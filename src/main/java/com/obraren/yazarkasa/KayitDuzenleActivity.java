/*
 * Shows the stock record edit layout and wires a single button, "btn1", that opens MenuActivity
 * and finishes this screen. No other handlers are set here, so the layout's other controls do
 * nothing from this class.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;

public class KayitDuzenleActivity extends Activity {

    @Override
    protected void onCreate() {
        setContentView("activity_stok_kayitduzenle");

        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(KayitDuzenleActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

    }

}
