/*
 * Builds the report menu screen: onCreate loads the activity_rapor layout, looks up nine buttons
 * in it and gives each a click handler. Every handler follows the same three steps: it creates an
 * Intent for one target activity, starts it and then closes this screen. No values are passed to
 * the next screen through the Intent.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Intent;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;

public class RaporActivity extends Activity {
    /**
     * Public static, so any class can read or replace them. Within this class they only receive
     * their empty starting values, and onCreate never touches them.
     */
    public static String xxFISID = "",xxFISKOD="";
    @Override
    protected void onCreate() {
        // Loaded first, because every findViewById call below looks up its id in this layout.
        setContentView(R.layout.activity_rapor);
        // Each lookup assumes the id in activity_rapor names a Button. A control of another type
        // fails at the assignment, so the handlers after it are never wired.
        Button ib1 = findViewById(R.id.btn1);
        // The handler ignores the ActionEvent. Only the target class in the Intent differs between
        // the buttons.
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, MenuActivity.class);
                startActivity(it1);
                // finish runs after startActivity, so this menu closes once the chosen screen is
                // started instead of staying behind it.
                finish();
            }
        });
        Button ibb1 = findViewById(R.id.buttonKasa);
        ibb1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, KasaActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibb2 = findViewById(R.id.buttonGiderler);
        ibb2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, GiderlerActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibb3 = findViewById(R.id.buttonGiderYap);
        ibb3.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, GiderYeniKayitActivity.class);
                startActivity(it1);
                finish();
            }
        });
        // The id names do not match the class names one to one: buttonSatisislemRapor opens
        // SatisRaporActivity, while buttonSatisRapor below opens SatisUrunRaporActivity.
        Button ibb44 = findViewById(R.id.buttonSatisislemRapor);
        ibb44.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, SatisRaporActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibb4 = findViewById(R.id.buttonSatisRapor);
        ibb4.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, SatisUrunRaporActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibb5 = findViewById(R.id.buttonStokRapor);
        ibb5.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, StokRaporActivity.class);
                startActivity(it1);
                finish();
            }
        });
        Button ibb6 = findViewById(R.id.buttonMiktarRapor);
        ibb6.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, MiktarRaporActivity.class);
                startActivity(it1);
                finish();
            }
        });
        // Likewise, buttonSatisMiktarRapor opens SatisMiktarActivity, so when tracing a button, go
        // by the class in its Intent rather than by its id.
        Button ibb7 = findViewById(R.id.buttonSatisMiktarRapor);
        ibb7.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(RaporActivity.this, SatisMiktarActivity.class);
                startActivity(it1);
                finish();
            }
        });
        // Last of the nine buttons. Its parameter is named event1 but, as in the others, the event
        // is never read.
        Button ibbKAK = findViewById(R.id.buttonKasaAcKapa);
        ibbKAK.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event1) {
                Intent it1 = new Intent(RaporActivity.this, KasaAcKapaActivity.class);
                startActivity(it1);
                finish();
            }
        });

    }
}
