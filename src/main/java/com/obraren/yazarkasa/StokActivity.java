/*
 * Shows stock-entry records as a table of JavaFX rows, with name and barcode filters, loads more
 * rows when the list is scrolled to the bottom, and deletes a record only when no sales are
 * recorded against it. onCreate wires the buttons and the scroll listener, and every load goes
 * through StokVerileriGetir. StokVerileriGetir stores its filters in SonUrunad and SonBarkod so
 * the scroll handler and the delete path can repeat the same query. KayitSayisi holds the row
 * count requested and ToplamKayitSayisi the count the last query returned. Callers wanting a fresh
 * list clear StokTablo and reset KayitSayisi to 50 before loading, because StokVerileriGetir only
 * appends.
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
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class StokActivity extends Activity {
    /**
     * Sum of the sale quantities found for the record being deleted; reset to zero at the start of
     * each confirmation so an earlier dialog's total does not carry over.
     */
    int ToplamMiktar = 0;
    /**
     * Asks for confirmation, then deletes stock row StokIDD only if the sales found for anaurunID,
     * StokGirisTarihi and MiktarTurID add up to zero; otherwise it only shows a message. After a
     * delete it clears the table and reloads the first 50 rows with the last filters.
     */
    public void alertdiyalogSIL(final String StokIDD, final String anaurunID, final String Miktar, final String MiktarTurID,
                                final String Tarih1, final String Tarih2, final String StokGirisTarihi) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(StokActivity.this);
        builder.setCancelable(true);
        builder.setTitle("Stok Giriş Kaydını Silmek istediğinizden Emin misiniz ?");
        builder.setMessage("Silmek istediğinizden Emin misiniz ?"
                + "\nKayıtlar tamamen Silinecek!");
        builder.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToplamMiktar = 0;

                DatabaseHelper dh = new DatabaseHelper(StokActivity.this);
                // Each returned string is a ';'-separated sale row whose first field is an integer
                // quantity; fields up to index 4 are read, so each row needs at least five fields
                // or the indexing throws.
                String sonucc[] = dh.getNode_TABLE_SatisTanimlanmismi(anaurunID,StokGirisTarihi,MiktarTurID);

                if (sonucc.length > 0) {
                    for (int x = 0; x < sonucc.length; x++) {
                        String v[] = sonucc[x].toString().split(";");
                        String MMIKTAR = v[0].toString();
                        String AnaUrunAdi = v[2].toString();
                        String StokBarkod = v[1].toString();
                        String UrunMMMFiyati = v[3].toString();
                        String MiktarTurID = v[4].toString();

                        // Example: rows starting "3;" and "2;" give ToplamMiktar 5, so the record
                        // is kept. A non-integer first field makes parseInt throw
                        // NumberFormatException.
                        ToplamMiktar += Integer.parseInt(MMIKTAR.toString());
                    }
                }
                // An empty result leaves the total at zero, so a record with no sales found is
                // deleted.
                if(ToplamMiktar == 0)
                {
                    dh.deleteNote_TABLE("table_stok",StokIDD);
                    Toast.makeText(StokActivity.this,"Stok Kaydı Başarıyla Silindi ! ",Toast.LENGTH_SHORT).show();
                    // The table must be cleared before reloading, since StokVerileriGetir appends
                    // rows rather than replacing them.
                    LinearLayout ll = findViewById("StokTablo");
                    ll.getChildren().clear();
                    KayitSayisi = 50;
                    StokVerileriGetir(SonUrunad,SonBarkod,KayitSayisi);
                }
                else
                {
                    Toast.makeText(StokActivity.this,"Stok Kaydından Satış Yapılmıştır ! Silinemez ",Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Number of rows the last StokVerileriGetir query returned; the scroll handler only asks for
     * more while it is at least 50.
     */
    int ToplamKayitSayisi = 0;
    /**
     * Row count passed to the query; starts at 50, is reset to 50 on each fresh search or delete,
     * and grows by 50 each time the list is scrolled to the bottom.
     */
    int KayitSayisi = 50;
    // Son yüklemenin süzgeçleri: kaydırınca sonraki sayfa aynı sorgudan gelir.
    String SonUrunad = "", SonBarkod = "";
    /**
     * Runs the stock query with the given filters and row limit, then appends one horizontal row
     * per result to StokTablo; it never clears the table itself. The int parameter shadows the
     * field of the same name, and callers pass the field's current value.
     */
    public void StokVerileriGetir(String Urunad,String Barkod,int KayitSayisi) {
        SonUrunad = Urunad;
        SonBarkod = Barkod;
        DatabaseHelper dh = new DatabaseHelper(StokActivity.this);
        // Each result is a ';'-separated string read by index 0 to 9 into wIDDD through
        // wMiktarTurID, so every row needs at least ten fields or the indexing throws.
        final String ButunVeriler[] = dh.getNode_TABLE_StokGetir(Urunad.toString(),Barkod.toString(),KayitSayisi);

        LinearLayout linTablo = findViewById("StokTablo");
        ToplamKayitSayisi = ButunVeriler.length;

        for (int i = 0; i < ButunVeriler.length; i++) {
            final String vHepsi[] = ButunVeriler[i].toString().split(";");
            // These final values are captured by the click handlers below, which run later with
            // this row's data.
            final String wIDDD = vHepsi[0].toString();
            String wBarkod = vHepsi[1].toString();
            String wUrunad = vHepsi[2].toString();
            String wFiyat = vHepsi[3].toString();
            String wKdv = vHepsi[4].toString();
            final String wMiktar = vHepsi[5].toString();
            String wOlcumBirim = vHepsi[6].toString();
            final String wanaurunID = vHepsi[7].toString();
            final String wTarih = vHepsi[8].toString();
            final String wMiktarTurID = vHepsi[9].toString();

            LinearLayout linX = new LinearLayout();

            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);
            // Each row is 72 units tall with a 5-unit margin on every side; its cells get zero
            // width and share the row width by weight.
            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
            paramsCerceveZZ.setMargins(5.0, 5.0, 5.0, 5.0);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
            linX.setStyle("-fx-background-color: #FFFFFF;");
            linX.setPadding(new Insets(0, 0, 0, 0));
            linX.setVisible(true);
            linX.setManaged(true);
            // Alternates white and light grey backgrounds by row index so neighbouring rows stand
            // apart; this replaces the white style set just above.
            if (i % 2 == 0) {
                linX.setStyle("-fx-background-color: #FFFFFF;");
            } else {
                linX.setStyle("-fx-background-color: #F1F1F1;");
            }


            Label txtBarkod = new Label();
            // Every cell in a row takes the row index as its id, so ids repeat within a row and
            // start at 0 again on each call.
            txtBarkod.setId(String.valueOf(i));
            txtBarkod.setTextFill(Color.web("#000000"));
            txtBarkod.setFont(Font.font("Roboto", 20));
            txtBarkod.setText(vHepsi[1].toString());
            txtBarkod.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtBarkod.setAlignment(Pos.CENTER_LEFT);
            // Cell weights are barcode 14, name 20, date 14, price 9, VAT 7, quantity 7,
            // txtMiktarT 8 and button 10, a total of 89, so the name cell takes 20/89 of the row
            // width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
            LinearLayout.setLayoutParams(txtBarkod, params);

            String urunad = vHepsi[2].toString();
            // Names longer than 15 characters are cut to their first 14 plus " ..", so a
            // 16-character name shows as 17 characters; a name of exactly 15 is shown whole.
            if (urunad.length() > 15) {
                urunad = urunad.substring(0, 14) + " ..";
            }

            Label txtUrunAd = new Label();
            txtUrunAd.setId(String.valueOf(i));
            txtUrunAd.setTextFill(Color.web("#000000"));
            txtUrunAd.setFont(Font.font("Roboto", 20));
            txtUrunAd.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtUrunAd.setAlignment(Pos.CENTER_LEFT);
            txtUrunAd.setText(urunad);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 20.0);
            LinearLayout.setLayoutParams(txtUrunAd, params2);
            // Since the label may be truncated, clicking it shows the full name from vHepsi[2] in
            // a toast.
            txtUrunAd.setOnMouseClicked(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent event) {
                    Toast.makeText(StokActivity.this, vHepsi[2].toString(), Toast.LENGTH_SHORT).show();
                }
            });
            Label txtAlisFiyat = new Label();
            txtAlisFiyat.setId(String.valueOf(i));
            txtAlisFiyat.setTextFill(Color.web("#000000"));
            txtAlisFiyat.setFont(Font.font("Roboto", 20));
            txtAlisFiyat.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtAlisFiyat.setAlignment(Pos.CENTER_LEFT);
            // Price and VAT text are shown as stored with a suffix appended; no number formatting
            // is done.
            txtAlisFiyat.setText(vHepsi[3].toString() + " TL");
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 9.0);
            LinearLayout.setLayoutParams(txtAlisFiyat, params3);

            Label txtTarih = new Label();
            txtTarih.setId(String.valueOf(i));
            txtTarih.setTextFill(Color.web("#000000"));
            txtTarih.setFont(Font.font("Roboto", 20));
            txtTarih.setText(wTarih);
            txtTarih.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtTarih.setAlignment(Pos.CENTER_LEFT);
            LinearLayout.LayoutParams paramsTL = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 14.0);
            LinearLayout.setLayoutParams(txtTarih, paramsTL);

            Label txtKDV = new Label();
            txtKDV.setId(String.valueOf(i));
            txtKDV.setTextFill(Color.web("#000000"));
            txtKDV.setFont(Font.font("Roboto", 20));
            txtKDV.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtKDV.setAlignment(Pos.CENTER_LEFT);
            txtKDV.setText(vHepsi[4].toString() + "%");
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 7.0);
            LinearLayout.setLayoutParams(txtKDV, params4);

            Label txtMiktar = new Label();
            txtMiktar.setId(String.valueOf(i));
            txtMiktar.setTextFill(Color.web("#000000"));
            txtMiktar.setFont(Font.font("Roboto", 20));
            txtMiktar.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtMiktar.setAlignment(Pos.CENTER_LEFT);
            txtMiktar.setText(vHepsi[5].toString());
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 7.0);
            LinearLayout.setLayoutParams(txtMiktar, params5);

            Label txtMiktarT = new Label();
            txtMiktarT.setId(String.valueOf(i));
            txtMiktarT.setTextFill(Color.web("#000000"));
            txtMiktarT.setFont(Font.font("Roboto", 20));
            txtMiktarT.setPadding(new Insets(0, Olcu.p(10.0F), 0, Olcu.p(10.0F)));
            txtMiktarT.setAlignment(Pos.CENTER_LEFT);
            txtMiktarT.setText(vHepsi[6].toString());
            LinearLayout.LayoutParams paramsT = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 8.0);
            LinearLayout.setLayoutParams(txtMiktarT, paramsT);

            Button txtbtn = new Button();
            txtbtn.getStyleClass().add("kodbuton");
            txtbtn.setId(String.valueOf(i));
            txtbtn.setTextFill(Color.web("#FFFFFF"));
            txtbtn.setFont(Font.font("Roboto Medium", 20));
            txtbtn.setAlignment(Pos.CENTER);
            txtbtn.getStyleClass().add("buton");
            txtbtn.setStyle("-fx-background-color: #FF0000;");
            txtbtn.getStyleClass().add("golge");
            txtbtn.setText("SİL");
            LinearLayout.LayoutParams paramsTbtn = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            LinearLayout.setLayoutParams(txtbtn, paramsTbtn);
            // Passes the row's id, anaurunID, quantity and MiktarTurID, empty strings for the two
            // date parameters, and the row date as the stock entry date used to look up sales.
            txtbtn.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    alertdiyalogSIL(wIDDD, wanaurunID, wMiktar, wMiktarTurID, "", "",wTarih);
                }
            });

            // The order of adding sets the column order: barcode, name, date, price, VAT,
            // quantity, txtMiktarT and the delete button, which differs from the order the cells
            // are built in.
            linX.getChildren().add(txtBarkod);
            linX.getChildren().add(txtUrunAd);
            linX.getChildren().add(txtTarih);
            linX.getChildren().add(txtAlisFiyat);
            linX.getChildren().add(txtKDV);
            linX.getChildren().add(txtMiktar);
            linX.getChildren().add(txtMiktarT);
            linX.getChildren().add(txtbtn);
            linTablo.getChildren().add(linX);

        }
    }
    @Override
    protected void onCreate() {
        setContentView("activity_stok");
        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Each navigation button starts the next activity and then finishes this one.
                Intent it1 = new Intent(StokActivity.this, MenuActivity.class);
                StokActivity.this.startActivity(it1);
                StokActivity.this.finish();
            }
        });
        Button ib2 = findViewById("buttonYeni");
        ib2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(StokActivity.this, StokYeniKayitActivity.class);
                StokActivity.this.startActivity(it1);
                StokActivity.this.finish();
            }
        });

        TextField ett1 = findViewById("editTextAd");
        TextField ett2 = findViewById("editTextBarkodNum");
        Button btnn1 = findViewById("buttonGetir");
        Button btnn2 = findViewById("buttonHepsiGetir");
        Button btnn3 = findViewById("buttonYeni");

        // Filtered search: clears the table and resets both counters before loading, so results
        // start again from the first 50 rows matching the name and barcode fields.
        btnn1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                LinearLayout ll = findViewById("StokTablo");
                ll.getChildren().clear();

                ToplamKayitSayisi = 0;
                KayitSayisi = 50;

                StokVerileriGetir(ett1.getText().toString(),ett2.getText().toString(),KayitSayisi);
            }
        });
        // Same as the filtered search but with empty filters; the empty strings are also stored as
        // the last filters, so scrolling continues the unfiltered list.
        btnn2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                LinearLayout ll = findViewById("StokTablo");
                ll.getChildren().clear();

                ToplamKayitSayisi = 0;
                KayitSayisi = 50;

                StokVerileriGetir("","",KayitSayisi);
            }
        });
        ScrollPane scrollView = findViewById("StokListe");
        // When the list is scrolled to the bottom, load 50 more records
        scrollView.vvalueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable,
                                Number eski, Number yeni) {
                // Fires only when vvalue crosses into the maximum from below, so one load happens
                // per arrival at the bottom rather than on every change while resting there.
                if (yeni.doubleValue() >= scrollView.getVmax()
                        && eski.doubleValue() < scrollView.getVmax()) {
                    // Loads more only if the last query returned at least 50 rows. Example: the
                    // first load returns 50 rows, so scrolling down sets KayitSayisi to 100,
                    // repeats the query with the last filters and shows "100 Kayıt Yükleniyor ..";
                    // a load returning 37 rows stops paging until a new search. The table is not
                    // cleared here, so the new query's rows are appended after those already
                    // shown.
                    if(ToplamKayitSayisi >= 50) {
                        KayitSayisi = KayitSayisi + 50;
                        StokVerileriGetir(SonUrunad,SonBarkod,KayitSayisi);
                        Toast.makeText(StokActivity.this, KayitSayisi + " Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }
}
