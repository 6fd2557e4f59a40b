/*
 * Backs up and restores the application's SQLite database file from a desktop screen. onCreate
 * wires four buttons: two navigate away, one opens a confirm dialog that copies the live database
 * into the user's Downloads folder under a timestamped name, and one opens a chain of dialogs that
 * ends in a file chooser. A chosen file reaches onActivityResult with request code 1001, is
 * checked for a .db ending, and is copied over the live database by YedektenGeriYukle. Both copies
 * go through FileChannel transfers and report their outcome with a toast and a boolean.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.Context;
import com.obraren.yazarkasa.destek.DialogInterface;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.SQLiteOpenHelper;
import com.obraren.yazarkasa.destek.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.stream.Stream;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.stage.FileChooser;

public class VeritabaniYedekActivity extends Activity
{
    /**
     * selectedfile is set in onActivityResult for every non-null chooser result, before the
     * extension check decides whether it is restored.
     */
    String str="";File p_path = null;File selectedfile=null;
    /**
     * Second step of the restore flow, reached from the confirm dialog in alertdiyalog2; the
     * cancel button has an empty handler, so dismissing it does nothing.
     */
    public void Alert_Bildirim()
    {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setCancelable(true);
        b.setTitle("BİLDİRİM");
        b.setMessage("Veritabanını içe aktarmak için .db dosyasını seçiniz !");

        b.setPositiveButton("SEÇ ve İÇE AKTAR", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                FileChooser fc = new FileChooser();
                fc.setTitle("Veritabanı Dosyası Seç");
                fc.getExtensionFilters().addAll(
                        new FileChooser.ExtensionFilter("Veritabanı Dosyası", "*.db"),
                        new FileChooser.ExtensionFilter("Tüm Dosyalar", "*.*")
                );
                // showOpenDialog blocks until the chooser closes and returns null when the user
                // cancels, which onActivityResult ignores.
                File secilen = fc.showOpenDialog(Activity.getStage());
                // 1001 is the request code onActivityResult checks, so the two values must stay
                // the same.
                onActivityResult(1001, secilen);
            }
        });

        b.setNegativeButton("İptal", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog d = b.create();
        d.show();

    }
    /**
     * Handles the chooser result, doing nothing unless the code is 1001 and a file was picked.
     */
    protected void onActivityResult(int requestCode, File data) {
        if (requestCode == 1001 && data != null) {
            selectedfile = data;
            String yol = selectedfile.getPath();
            // Takes the last three characters of the path, so "yedek.db" gives ".db" and is
            // restored, while "yedek.sqlite" gives "ite" and only shows the toast.
            String yoll = yol.substring(yol.length() - 3, yol.length());
        if (selectedfile!=null && !selectedfile.equals("") && yoll.equals(".db")) {

            secilenDB=selectedfile;
            YedektenGeriYukle(VeritabaniYedekActivity.this,secilenDB);
        } else {
            Toast.makeText(VeritabaniYedekActivity.this, ".db Veritabanı Dosyasını Seçiniz !", Toast.LENGTH_SHORT).show();
        }
        }
    }




    /**
     * Reads a semicolon-separated file in the windows-1254 charset and returns "1" when the whole
     * file was read, or "0" after any exception.
     */
    private String readCSV(File uri) {
        String durum="0";
        int ToplamKayitSayisi = 0;

        try {
            InputStream inputStream = new FileInputStream(uri);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, Charset.forName("windows-1254"))
            );

            String line;


            while ((line = reader.readLine()) != null) {
                // Double quotes are stripped before splitting, so a field like "abc" becomes abc.
                line = line.replaceAll("\"", "");
                String[] columns = line.split(";");

                // Rows with fewer than seven columns are skipped.
                if (columns.length < 7) {
                    continue;
                }


            }
            durum = "1";
            reader.close();
            Toast.makeText(VeritabaniYedekActivity.this, "Toplam " + String.valueOf(ToplamKayitSayisi) + " Kayıt Başarıyla Eklenmiştir !", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            durum = "0";
            Toast.makeText(VeritabaniYedekActivity.this, "CSV okunamadı: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return durum;
    }
    /**
     * Confirm dialog for the backup; only the TAMAM button goes on to YedekAl.
     */
    public void alertdiyalog(String baslik, String detay) {

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setCancelable(true);
        b.setTitle(baslik);
        b.setMessage(detay);

        b.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String YedekAdi="YazarKasa_DB_";
                // The pattern uses hyphens between all date and time fields, so the name has no
                // colons, and a second-level timestamp gives each backup taken in a different
                // second its own file.
                YedekAdi=YedekAdi+getTodayDateString()+".db";
                YedekAl(VeritabaniYedekActivity.this,YedekAdi.toString());
            }
        });

        b.setNegativeButton("İPTAL", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog d = b.create();
        d.show();
    }
    /**
     * Confirm dialog for the restore; TAMAM opens Alert_Bildirim, which asks for the file.
     */
    public void alertdiyalog2(String baslik, String detay) {

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setCancelable(true);
        b.setTitle(baslik);
        b.setMessage(detay);

        b.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Alert_Bildirim();
            }
        });

        b.setNegativeButton("İPTAL", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog d = b.create();
        d.show();
    }
    /**
     * Receives the same file as selectedfile, but only after it passes the .db check.
     */
    File secilenDB=null;
    ArrayList<String> yedekDosyalar = null;

    /**
     * Returns the names of the plain files directly inside dir, without subdirectories and without
     * descending into them.
     */
    public String[] listFilesUsingJavaIO(String dir) {
        return Stream.of(new File(dir).listFiles())
                .filter(file -> !file.isDirectory())
                .map(File::getName)
                .toArray(String[]::new);
    }

    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return dateFormat.format(today());
    }

    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

        private Date today() {
            final Calendar cal = Calendar.getInstance();
            // Adding zero days leaves the calendar at the current instant.
            cal.add(Calendar.DATE, +0);
            return cal.getTime();
        }

    /**
     * Overwrites the live database file with the given backup and returns true on success.
     */
    public Boolean YedektenGeriYukle(Context context,File yedekismi) {
        File path = context.getDatabasePath(DatabaseHelper.DATABASE_NAME);
        String db_path = path.getAbsolutePath();
        try {
            // current DB Paths here
            File currentDB = new File(db_path);
            // Both files must exist; otherwise nothing is touched and false is returned.
            if (currentDB.exists() && yedekismi.exists()) {
                  // The connection held under the database name is closed before its file is
                  // replaced.
                  SQLiteOpenHelper.baglantiyiKapat(DatabaseHelper.DATABASE_NAME);
                  // Opening a FileOutputStream truncates the live file, so after the transfer it
                  // holds only the backup's bytes; try-with-resources closes both channels.
                  try (FileChannel src = new FileInputStream(yedekismi).getChannel();
                       FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                      dst.transferFrom(src, 0, src.size());
                  }
                  Toast.makeText(context, "Veritabanı Başarıyla Yüklendi."
                            , Toast.LENGTH_LONG).show();
                  return true;
            }
             else {
             Toast.makeText(context, "Veritabanı Bulunamadı", Toast.LENGTH_LONG).show();
             return false;
            }
        }
        catch (Exception e)
        {
            Toast.makeText(context, "Hata Oluştu: " + e.getMessage()
                    , Toast.LENGTH_LONG).show();
            return false;
        }
    }


    /**
     * Copies the live database into the user's Downloads folder under yedekismi and returns true
     * on success.
     */
    public boolean YedekAl(Context context,String yedekismi) {
        File path = context.getDatabasePath(DatabaseHelper.DATABASE_NAME);
        String db_path = path.getAbsolutePath();
        File sd = new File(System.getProperty("user.home"), "Downloads");
        if (!sd.exists()) {
            sd.mkdirs(); // Gerekirse oluştur
        }

        try {
            // If the folder cannot be written, for example because mkdirs failed, no copy is
            // attempted and false is returned.
            if (sd.canWrite()) {
                // current DB Paths here
                File currentDB = new File(db_path);
                // An existing file with the same name is overwritten, because the output stream
                // truncates it.
                File backupDB = new File(sd, yedekismi); // yedek ismi dinamik, db  uzantılı
                // When the live database does not exist yet, the backup is refused with a toast
                // rather than writing an empty file.
                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    Toast.makeText(context, "İndirilenler Dizinine Yedek Alındı"
                            , Toast.LENGTH_LONG).show();
                    return true;
                }
                else {
                    Toast.makeText(context, "Veritabanı Bulunamadı", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            else
            {
                Toast.makeText(context, "Etkin bir harici bellek bulunamadı"
                        , Toast.LENGTH_LONG).show();
                return false;
            }

        }
        catch (Exception e)
        {
            Toast.makeText(context, "Hata Oluştu: " + e.getMessage()
                    , Toast.LENGTH_LONG).show();
            return false;
        }
    }
    /**
     * Loads the layout and attaches handlers by control id, so each id must exist in the layout.
     */
    @Override
    protected void onCreate() {
        setContentView("activity_veritabani_yedek");

        Button ib1 = findViewById("btn1");
        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Starts the menu screen and finishes this one, so it is not left behind the new
                // screen.
                Intent it1 = new Intent(VeritabaniYedekActivity.this, MenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        Button ibGeri = findViewById("btnGeri");
        ibGeri.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                Intent it1 = new Intent(VeritabaniYedekActivity.this, AyarMenuActivity.class);
                startActivity(it1);
                finish();
            }
        });

        Button btnYedekAl         = findViewById("buttonVeritabaniYedekAl");
        Button btnYedekYukle       = findViewById("buttonVeritabaniYedekYukle");

        btnYedekAl.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Backup waits for confirmation; YedekAl runs only from the dialog's TAMAM button.
                alertdiyalog("VERİTABANI YEDEKLEMESİ YAPILACAK !","ONAYLIYOR MUSUNUZ ?");
                    }
        });

        btnYedekYukle.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Restore takes two confirmations: this dialog and then the file-selection notice.
                alertdiyalog2("SEÇTİĞİNİZ VERİ TABANI GERİ YÜKLENECEK!","ONAYLIYOR MUSUNUZ ?");
            }
        });


    }

    /**
     * Copies source to destination with transferTo from position 0 for in.size() bytes.
     */
    private void copy(File source, File destination) throws IOException {
        FileChannel in = new FileInputStream(source).getChannel();
        FileChannel out = new FileOutputStream(destination).getChannel();
        try {
            in.transferTo(0, in.size(), out);
        } catch (Exception e) {
            return;
        } finally {
            // Both channels are closed in finally, whether the transfer returns normally or
            // throws.
            if (in != null) in.close();
            if (out != null) out.close();
        }
    }


}
