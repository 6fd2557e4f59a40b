/*
 * Builds the main menu screen and routes the user to the other screens. onCreate loads the layout
 * and shows the getting-started dialog unless the YARDIM preferences hold YARDIMbit "1". It then
 * copies the login values from GIRISveri into the instance fields and resets the stored barcode.
 * Finally it attaches a click handler to each of btn1 through btn8. Each handler opens its screen
 * and finishes this one. btn7 and btn8 are enabled only when GIRISadmin is "1".
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.DialogInterface;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;
import com.obraren.yazarkasa.destek.SharedPreferences;
import com.obraren.yazarkasa.destek.Toast;

import java.util.ArrayList;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

public class MenuActivity extends Activity{

    /**
     * Builds the getting-started dialog with six numbered setup steps and shows it; it can be
     * cancelled. onCreate calls it only while YARDIMbit in the YARDIM preferences is not "1". The
     * negative button is what makes that value "1".
     */
    public void alertdiyalogYARDIM() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
        builder.setCancelable(true);

        builder.setTitle("Demosoft Yazar Kasa Uygulamasına Hoşgeldiniz!\nBaşlarken yapılması gerekenler aşağıda sıralanmıştır.");
        builder.setMessage("1 - Önce Ürün Stok Girişi yapmanız ve KDV dahil fiyatı ile 'STOK TANIMLA' bölümünden ürün eklemeniz gerekmektedir.\n"+
        "2 - Daha sonra ürün satış fiyatını belirlemek için 'SATIŞ TANIMLA' bölünden Fiyat belirlenmelidir.\n"+
        "3 - Satış işlemlerine başlayabilmek için, 'RAPOR' bölümünden 'Kasayı Açma' işlemini gerçekleşrirmeniz gerek.\n"+
        "4 - Artık 'SATIŞ' bölümünden satılacak ürünler seçilerek Satış işlemi gerçekleştirilebilir.\n" +
        "5 - Gerçekleşen Satışları ve Stok Durumunu 'RAPOR' bölümünden takip edilebilirsiniz.\n" +
        "6 - Gün sonu yaparken gene 'Kasayı Kapatarak' işlemlerinizi bitirebilirsiniz!");


        // The handler body is empty, so this button adds no action of its own and the dialog will
        // appear again on the next onCreate.
        builder.setPositiveButton("TAMAM HAYDİ BAŞLAYALIM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("TEKRAR GÖSTERME", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Persists the "don't show again" choice by opening the same YARDIM preferences
                // that onCreate reads.
                SharedPreferences prefsYARDIM = getSharedPreferences("YARDIM", MODE_PRIVATE);
                SharedPreferences.Editor editorYARDIM = prefsYARDIM.edit();

                // Clearing removes every key in YARDIM, not only YARDIMbit, before the flag is
                // written back as "1".
                editorYARDIM.clear();
                editorYARDIM.apply();

                editorYARDIM.putString("YARDIMbit","1");
                editorYARDIM.apply();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Filled in onCreate from the GIRISveri preferences; a missing key leaves the value as the
     * empty string.
     */
    String GIRISid="";
    String GIRISuser="";
    String GIRISadmin="";
    /**
     * Static, so these lists, the index and the total belong to the class rather than to one
     * screen and can be reached as MenuActivity.name from other classes without an instance.
     */
    public static ArrayList<String> listeSATISID = new ArrayList<String>();
    public static ArrayList<String> listeBARKOD = new ArrayList<String>();
    public static ArrayList<String> listeMIKTAR = new ArrayList<String>();
    public static ArrayList<String> listeSATISFIYAT = new ArrayList<String>();
    public static ArrayList<String> listeURUNAD = new ArrayList<String>();
    public static ArrayList<String> listeMIKTARTURID = new ArrayList<String>();
    public static int indexi = 0;
    public static float ToplamTutar = 0;

    protected void onCreate()
    {

        setContentView("activity_menu");

        // A missing key reads as "", so a first run or cleared preferences count the same as "not
        // dismissed" and show the dialog.
        SharedPreferences prefsYARDIM = getSharedPreferences("YARDIM", MODE_PRIVATE);
        String YARDIMbit=prefsYARDIM.getString("YARDIMbit","");
        if (!YARDIMbit.equals("1")) {
            alertdiyalogYARDIM();
        }

        SharedPreferences prefs = getSharedPreferences("GIRISveri", MODE_PRIVATE);
        GIRISid=prefs.getString("GIRISid","");
        GIRISuser=prefs.getString("GIRISuser","");
        GIRISadmin=prefs.getString("GIRISadmin","");

        // Clears all of BARKODveri and stores BARKODnumarasi as "", so returning to the menu
        // discards any barcode kept from an earlier screen.
        SharedPreferences prefs2 = getSharedPreferences("BARKODveri", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs2.edit();
        editor.clear();
        editor.apply();

        editor.putString("BARKODnumarasi", "");
        editor.apply();

        // All eight buttons follow one pattern: start the target screen, then call finish() so
        // this menu is closed rather than kept beneath it.
        LinearLayout ib1 = findViewById("btn1");
        ib1 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, GirisEkranActivity.class);
                startActivity(it1);
                finish();

            }
        });



        LinearLayout ib2 = findViewById("btn2");
        ib2 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, StokYeniKayitActivity.class);
                startActivity(it1);
                finish();

            }
        });


        LinearLayout ib3 = findViewById("btn3");
        ib3 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, SatisYeniKayitActivity.class);
                startActivity(it1);
                finish();

            }
        });

        LinearLayout ib4 = findViewById("btn4");
        ib4 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, SatActivity.class);
                startActivity(it1);
                finish();

            }
        });

        LinearLayout ib5 = findViewById("btn5");
        ib5 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, StokActivity.class);
                startActivity(it1);
                finish();

            }
        });

        LinearLayout ib6 = findViewById("btn6");
        ib6 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, HizliFiyatActivity.class);
                startActivity(it1);
                finish();

            }
        });

        LinearLayout ib7 = findViewById("btn7");
        // Any value other than exactly "1", including "" when no login data was stored, disables
        // the report button. The warning toast is raised here and again for btn8, so a non-admin
        // user gets two toasts.
        if (GIRISadmin.equals("1")) {
            ib7.setDisable(false);
        }else {
            ib7.setDisable(true);
            Toast.makeText(this, "YÖNETİCİ GİRİŞ YETKİNİZ YOKTUR !",
                    Toast.LENGTH_SHORT).show();
        }
        // The handler is attached whether or not the button was disabled above; the disable flag
        // alone blocks the click.
        ib7 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, RaporActivity.class);
                startActivity(it1);
                finish();

            }
        });

        LinearLayout ib8 = findViewById("btn8");
        if (GIRISadmin.equals("1")) {
            ib8.setDisable(false);
        }else {
            ib8.setDisable(true);
            Toast.makeText(this, "YÖNETİCİ GİRİŞ YETKİNİZ YOKTUR !",
                    Toast.LENGTH_SHORT).show();
        }
        ib8 .setOnMouseClicked(new EventHandler<MouseEvent>()
        {
            @Override
            public void handle(MouseEvent event)
            {
                Intent it1 = new Intent(MenuActivity.this, AyarMenuActivity.class);
                startActivity(it1);
                finish();

            }
        });



    }

}
