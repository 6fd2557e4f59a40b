/*
 * Imports products from a user-chosen CSV file. The import button opens a confirmation dialog
 * whose positive button shows a file chooser and passes the chosen file to onActivityResult with
 * request code 1001. That method runs readCSV and shows a toast based on its "1" or "0" result.
 * readCSV decodes the file as windows-1254, strips double quotes, and splits each line on ';'. For
 * each data row it finds or creates the product by barcode, then writes a stock record and a
 * sale-price record when their fields are filled. Database writes happen row by row as the file is
 * read.
 */
package com.obraren.yazarkasa;

import com.opencsv.CSVReader;
import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.DialogInterface;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.Log;
import com.obraren.yazarkasa.destek.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.stage.FileChooser;

public  class IceAktarActivity extends Activity
{
    @Override
    protected void onCreate()
    {
        setContentView("activity_iceaktar");


        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(IceAktarActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });



        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(IceAktarActivity.this, AyarMenuActivity.class);
                startActivity(it1);
                finish();
            }
        });




        Button btnnn = findViewById("buttonSec");
        btnnn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // ALERT BİLDİRİM SEÇ KAYDET VE KAPAT
                Alert_Bildirim();
            }
        });




    }





    public void Alert_Bildirim()
    {

        // setCancelable(true) lets the dialog be dismissed without either button, which, like the
        // İptal button, imports nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(IceAktarActivity.this);
        builder.setCancelable(true);
        builder.setTitle("BİLDİRİM");
        builder.setMessage("Ürünleri içe aktarmak için .CSV dosyasını seçiniz !");
        builder.setPositiveButton("SEÇ ve İÇE AKTAR",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {

                        FileChooser fc = new FileChooser();
                        fc.setTitle("CSV Dosyası Seç");
                        // The CSV filter is listed first so it is the initial choice, and "Tüm
                        // Dosyalar" allows files with other extensions.
                        fc.getExtensionFilters().addAll(
                                new FileChooser.ExtensionFilter("CSV Dosyası", "*.csv", "*.CSV"),
                                new FileChooser.ExtensionFilter("Tüm Dosyalar", "*.*")
                        );

                        // showOpenDialog blocks until the user picks a file or cancels; on cancel
                        // it returns null, which onActivityResult ignores.
                        File secilen = fc.showOpenDialog(Activity.getStage());
                        // 1001 is the only request code onActivityResult acts on.
                        onActivityResult(1001, secilen);

                    }
                });

        builder.setNegativeButton("İptal",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {

                    }
                });


        AlertDialog dialog = builder.create();
        dialog.show();

    }



    File p_path = null ;
    File selectedfile = null;

    protected void onActivityResult(int requestCode, File data) {
        // A null file means the chooser was cancelled, so nothing is imported and no toast is
        // shown.
        if (requestCode == 1001 && data != null) {
            selectedfile = data;
            if (selectedfile != null)
            {
                // readCSV has already shown its own count or error toast, so each import ends with
                // two toasts.
                str = readCSV(selectedfile);
                if (str.equals("1")){
                    Toast.makeText(this, "VERİLER BAŞARIYLA İÇEAKTARILDI !", Toast.LENGTH_SHORT).show();
                }else
                {
                    Toast.makeText(this, "HATA OLUŞTU !", Toast.LENGTH_SHORT).show();
                }

            }
        }



    }

    int ss = 0;
    /**
     * Reads the file as UTF-8 with opencsv and only logs each row, without writing anything. It
     * returns "1" when the whole file was read and "0" after any exception.
     */
    public String getUrlContents(File selectedfile)
    {
        String son = "0";
        try {
            InputStream inputStream = new FileInputStream(selectedfile);
            Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            CSVReader csvReader = new CSVReader(reader);
            String[] row;
            while ((row = csvReader.readNext()) != null) {
                Log.d("CSV", "Row: " + Arrays.toString(row));
            }
            csvReader.close();
            son = "1";
        } catch (Exception e) {
            son = "0";
                    e.printStackTrace();
            Toast.makeText(this, "Dosya okunamadı: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return son;
    }


    String str="0";


    public void Alert_Hepsiniiceaktar(){

        AlertDialog.Builder builder = new AlertDialog.Builder(IceAktarActivity.this);
        builder.setCancelable(true);
        builder.setTitle("BİLDİRİM");
        builder.setMessage("Tüm Veriler İçeaktarılacak Onaylıyor musunuz?");
        builder.setPositiveButton("İÇE AKTAR",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {

                    }
                });

        builder.setNegativeButton("İptal",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {

                    }
                });


        AlertDialog dialog = builder.create();
        dialog.show();



    }


    /**
     * Returns "1" when the whole file was read and "0" on any exception. Rows inserted before a
     * failure stay in the database.
     */
    private  String readCSV(File uri) {

        String durum="0";
        int ToplamKayitSayisi=0;
        try
        {
            InputStream inputStream = null;
            inputStream = new FileInputStream(uri);



            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, Charset.forName("windows-1254")));
            String line;

            while ((line = reader.readLine()) != null)
            {
                // All double quotes are removed before splitting, so a ';' inside a quoted field
                // still splits it into two columns.
                line = line.replaceAll("\"","");
                // String.split drops trailing empty strings. A line such as "1;a;2;3;4;ADET;"
                // gives 6 columns and is skipped by the check below.
                String[] columns = line.split(";");

                // Lines with fewer than 7 columns are skipped without being counted; extra columns
                // beyond the seventh are ignored.
                if (columns.length >= 7)
                {
                    //UYGUN KOLONLA GELMIŞ DEMEKTIR
                    //VERİLERİ AL EKLE

                    if (ToplamKayitSayisi>0)
                    {
                        //İLK SATIRA DOKUNMA BAŞLIKTIR


                        String xBARKOD=columns[0].toString();
                        // The column order is barcode, name, purchase price, sale price, stock
                        // count, unit name, VAT.
                        String xURUNAD=columns[1].toString();
                        String xALISFIYAT=columns[2].toString();
                        String xSATISFIYAT=columns[3].toString();
                        String xSTOKADET=columns[4].toString();
                        String xMIKTARCINSI=columns[5].toString();
                        String xKDV=columns[6].toString();

                        String xID="";

                        // Date and time are taken from the clock for each row, formatted as
                        // yyyy-MM-dd and HH:mm, and stored with both the stock and the price
                        // records.
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); // Tarih formatı
                        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm"); // Saat formatı
                        String Tarih = sdf.format(calendar.getTime());
                        String Zaman = sdf2.format(calendar.getTime());


                        //BARKOD ÜRÜN TABLOSUNA EKLE
                        if (!xBARKOD.equals(""))
                        {
                            DatabaseHelper dh=new DatabaseHelper(this);
                            // An empty result means the barcode is new. Otherwise the record is
                            // read as "barcode;name;id", and the stored name replaces the name
                            // from the CSV.
                            String veri=dh.getNode_TABLE_2(xBARKOD);
                            String[] veriayir = new String[2];
                            if (!veri.equals(""))
                            {
                                veriayir = veri.toString().split(";");
                                xBARKOD=veriayir[0].toString();
                                xURUNAD=veriayir[1].toString();
                                xID=veriayir[2].toString();
                            }
                            else
                            {
                                xBARKOD=xBARKOD.toString();
                                xURUNAD=xURUNAD.toString();
                                // For a new barcode, the insert returns the id used by the stock
                                // and price records.
                                xID=dh.addNote_TABLE_2(xBARKOD, xURUNAD);
                            }



                            //STOK TABLOSUNA EKLE

                            String xMIKTARTURID=dh.getNode_MiktarTurIDCek(xMIKTARCINSI);

                            // The stock record needs the purchase price and stock count. The price
                            // record below needs the sale price instead. Each check stands alone,
                            // so a row can produce one record without the other.
                            if (!xBARKOD.equals("") && !xURUNAD.equals("") && !xID.equals("") && !xALISFIYAT.equals("") &&  !xSTOKADET.equals("") &&  !xMIKTARTURID.equals("0") &&   !xKDV.equals(""))
                            {
                                dh.addNote_TABLE_4(xBARKOD, xURUNAD, xID, xALISFIYAT, xKDV, xSTOKADET, xMIKTARTURID,Tarih, Zaman);

                            }




                            if (!xBARKOD.equals("") && !xURUNAD.equals("") && !xID.equals("") && !Tarih.equals("") && !Zaman.equals("") && !xKDV.equals("") && !xSATISFIYAT.equals("") && !xMIKTARTURID.equals("0"))
                            {
                                dh.addNote_TABLE_5(xBARKOD, xURUNAD, xID, xSATISFIYAT,  xKDV,  Tarih,  Zaman, xMIKTARTURID);

                            }


                        }
                    }

                    // The counter also counts the header line, so a header plus 3 data rows gives
                    // a toast of 4. Rows with an empty barcode are counted even though nothing is
                    // written.
                    ToplamKayitSayisi++;
                }
            }

            // durum is set before close, so if close throws, the catch block resets it to "0".
            durum="1";
            reader.close();

            //Kaç kayıt içeaktarıldığı yaz
            Toast.makeText(this, "Toplam " +String.valueOf(ToplamKayitSayisi) +" Kayıt Başarıyla Eklenmiştir !", Toast.LENGTH_SHORT).show();


        } catch (Exception e) {
            e.printStackTrace();
            durum="0";
            Toast.makeText(this, "CSV okunamadı: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return durum;
    }




}
