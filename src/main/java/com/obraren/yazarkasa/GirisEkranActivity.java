/*
 * Runs the login screen of the cash register app: the digit buttons build a PIN in the field
 * EkranVeri, and GİR checks it against the login table through DatabaseHelper. On success it
 * stores the user's fields in the "GIRISveri" preferences and opens MenuActivity. The first GİR
 * press on an empty database also seeds default units, six main products with their price, stock
 * and quick-menu rows. Each time the screen opens, it records a first-use date if none exists and
 * checks the stored serial number against EtkinlestirmeActivity.SeriNUMARASI. When there is no
 * serial, or it does not match, it shows the restricted-use notice.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.DialogInterface;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.SharedPreferences;
import com.obraren.yazarkasa.destek.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;

public class GirisEkranActivity extends Activity {

    // TANITIM DİALOGUNU GÖSTERME
    public void TanitimDialog() {
        // Builds a cancelable dialog with an empty title and message; its ANLADIM button has an
        // empty listener, so pressing it only dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton("ANLADIM",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }











    /**
     * Formats the date one day before now as yyyy-MM-dd, using the default calendar and time zone
     * from Calendar.getInstance().
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    /**
     * Moves one calendar day back from the current moment and keeps the time of day; Calendar
     * handles month and year rollover, so on the first of a month this gives the last day of the
     * previous month.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private Date today() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }













    /**
     * Shows the restricted-use notice, with the given date placed at the start of the message;
     * DEVAM ET only dismisses it, while KAPAT ends the whole process through System.exit(0).
     */
    public void alertdiyalog(String tarih){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Ornekfirma Yazar Kasa Uygulamasından Merhaba !");
        builder.setMessage(tarih+" tarihinde uygulamaya ilk girişinizi yaptınız, Şu anda 'Sınırlandırılmış Kullanım' yapıyorsunuz.\nAyarlar menüsünden 'ETKİNLEŞTİRME' yapabilirsiniz.\nStandart Giriş şifresi '123' dür.");
        builder.setPositiveButton("DEVAM ET",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setNegativeButton("KAPAT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
                finish();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }



    /**
     * Digit buffer shared by every keypad handler; the digit buttons append to it, and it is
     * emptied after a failed login and after each SİL press.
     */
    String EkranVeri="";

    /**
     * Delegates the password reset to DatabaseHelper.updateNote_TABLE_1 and then confirms with a
     * toast; the only caller here is the SİL handler, and only when the reset code matches.
     */
    protected void ButunSifreleriSifirla(){
        DatabaseHelper db= new DatabaseHelper(this);
        db.updateNote_TABLE_1();
        Toast.makeText(this,"ŞİFRELER SIFIRLANDI !",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate() {
        // The findViewById lookups below depend on the control ids defined in this layout, so
        // renaming an id there breaks the matching lookup here.
        setContentView("activity_girisekran");


        PasswordField ett = findViewById("editTextEkran");
        Button btnGIR = findViewById("btnQ");


        btnGIR.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent e) {
                // Reads the field's own text, not EkranVeri, so text typed straight into the field
                // is also checked.
                String icVeri = ett.getText().toString();
                DatabaseHelper db = new DatabaseHelper(GirisEkranActivity.this);


                // GİRİŞ VERİSi VARMI YOKMU kontrolü yapıyor, yok ise ekliyor
                String girisverisivarmi = db.getNode_TABLE_1_verivarmi();
                // Seeding runs on the first GİR press, not when the screen opens, and it runs
                // before the password lookup so the login table already has its row; any value
                // other than "1" from the check counts as an empty database.
                if(!girisverisivarmi.equals("1")) {
                    db.addNote_TABLE_1(); // GİRİŞ TABLOSUNA ekle
                    db.addNote_TABLE_FirmaBilgi("","","","","","");
                    db.addNote_TABLE_3("Adet",1);
                    db.addNote_TABLE_3("Paket",1);
                    db.addNote_TABLE_3("Koli",1);
                    db.addNote_TABLE_3("Kutu",1);
                    db.addNote_TABLE_3("Poşet",1);

                    // Each ID returned here links the matching TABLE_4 and TABLE_5 rows to their
                    // main product, so the six codes must stay in the same order in all three
                    // blocks.
                    String anaurunID_0 = db.addNote_TABLE_2("00025","0.25 TL");
                    String anaurunID_1 = db.addNote_TABLE_2("01","1 TL");
                    String anaurunID_2 = db.addNote_TABLE_2("05","5 TL");
                    String anaurunID_3 = db.addNote_TABLE_2("010","10 TL");
                    String anaurunID_4 = db.addNote_TABLE_2("050","50 TL");
                    String anaurunID_5 = db.addNote_TABLE_2("0100","100 TL");

                    db.addNote_TABLE_4("00025","0.25 TL",anaurunID_0,"0.25","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_4("01","1 TL",anaurunID_1,"1","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_4("05","5 TL",anaurunID_2,"5","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_4("010","10 TL",anaurunID_3,"10","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_4("050","50 TL",anaurunID_4,"50","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_4("0100","100 TL",anaurunID_5,"100","0","1000","1","2025-01-01","00:01:00");

                    db.addNote_TABLE_5("00025","0.25 TL",anaurunID_0,"0.25","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_5("01","1 TL",anaurunID_1,"1","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_5("05","5 TL",anaurunID_2,"5","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_5("010","10 TL",anaurunID_3,"10","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_5("050","50 TL",anaurunID_4,"50","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_5("0100","100 TL",anaurunID_5,"100","0","2025-01-01","00:01:00","1");

                    // The quick-menu entries reuse the same six codes and labels as the main
                    // products above.
                    db.addNote_TABLE_HizliMenu("00025","0.25 TL");
                    db.addNote_TABLE_HizliMenu("01","1 TL");
                    db.addNote_TABLE_HizliMenu("05","5 TL");
                    db.addNote_TABLE_HizliMenu("010","10 TL");
                    db.addNote_TABLE_HizliMenu("050","50 TL");
                    db.addNote_TABLE_HizliMenu("0100","100 TL");

                }


                // A login succeeds only when the result has a ';' after its first character.
                // Fields [0], [1] and [3] are saved and [2] is skipped; for example, "5;kasa;x;1"
                // stores id 5, user kasa and admin 1.
                String Sonuc = db.getNode_TABLE_1(icVeri);
                if(Sonuc.indexOf(";")>0){
                    Toast.makeText(GirisEkranActivity.this, "BAŞARIYLA GİRİŞ YAPILDI !", Toast.LENGTH_SHORT).show();
                    // GİRİŞ DEĞERLERİNİ KAYDET
                    String[] iccVeri = Sonuc.split(";");
                    SharedPreferences prefs = getSharedPreferences("GIRISveri", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Clearing and applying first removes every key left by an earlier login
                    // before the new values are written.
                    editor.clear();
                    editor.apply();
                    editor.putString("GIRISid", iccVeri[0].toString());
                    editor.putString("GIRISuser", iccVeri[1].toString());
                    editor.putString("GIRISadmin", iccVeri[3].toString());
                    editor.apply();

                    // The login screen is finished right after the menu starts, so it does not
                    // stay open behind the menu.
                    Intent intt = new Intent(GirisEkranActivity.this, MenuActivity.class);
                    startActivity(intt);
                    finish();

                }else{
                    // After a failed attempt, both the buffer and the field are emptied so the
                    // next attempt starts blank.
                    EkranVeri="";
                    ett.setText(EkranVeri);
                    Toast.makeText(GirisEkranActivity.this, "GEÇERSİZ ŞİFRE !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Pressing Enter in the field fires GİR, so both paths run the same login handler.
        ett.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(final ActionEvent e) {
                btnGIR.fire();
            }
        });




        Button btn0 = findViewById("btn00");
        Button btn1 = findViewById("btn01");
        Button btn2 = findViewById("btn02");
        Button btn3 = findViewById("btn03");
        Button btn4 = findViewById("btn04");
        Button btn5 = findViewById("btn05");
        Button btn6 = findViewById("btn06");
        Button btn7 = findViewById("btn07");
        Button btn8 = findViewById("btn08");
        Button btn9 = findViewById("btn09");
        Button btnSil = findViewById("btnSIL");



        // Every digit button appends to EkranVeri and then rewrites the whole field from it, so
        // any characters typed directly into the field are replaced on the next button press.
        btn1.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "1";
                ett.setText(EkranVeri);
            }
        });

        btn2.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "2";
                ett.setText(EkranVeri);
            }
        });

        btn3.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "3";
                ett.setText(EkranVeri);
            }
        });

        btn4.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "4";
                ett.setText(EkranVeri);
            }
        });

        btn5.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "5";
                ett.setText(EkranVeri);
            }
        });

        btn6.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "6";
                ett.setText(EkranVeri);
            }
        });

        btn7.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "7";
                ett.setText(EkranVeri);
            }
        });

        btn8.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "8";
                ett.setText(EkranVeri);
            }
        });

        btn9.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "9";
                ett.setText(EkranVeri);
            }
        });

        btn0.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                EkranVeri += "0";
                ett.setText(EkranVeri);
            }
        });



        // SİL tuşu: ayarda verilen sıfırlama kodu (-Dyazarkasa.sifirlamakodu) girilmişse tüm
        // şifreleri sıfırlar, ekranı temizler. Kod verilmemişse sıfırlama yapılmaz.
        btnSil.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent event) {
                // The match is tested against EkranVeri, so only digits entered with the on-screen
                // buttons can trigger the reset. The buffer is cleared whether or not the code
                // matched.
                String SifirlamaKodu = System.getProperty("yazarkasa.sifirlamakodu", "");
                if(!SifirlamaKodu.equals("") && EkranVeri.equals(SifirlamaKodu)){
                    ButunSifreleriSifirla();
                }
                EkranVeri="";
                ett.setText(EkranVeri);
            }
        });




            // AÇILIŞ TARİHİ ÖĞRENMEK İÇİN İLK KAYIT YI SAKLA
            DatabaseHelper dh= new DatabaseHelper(this);
            // An empty result means no record exists yet. Otherwise the record is ';'-separated,
            // with the serial number in [1] and the first-use date in [2]; field [0] is not used.
            String Xcek = dh.getNode_TABLE_X();
            if (Xcek.equals("")){
                // İLK KERE UYGULAMAYI AÇIYORSUN
                dh.addNote_TABLE_X_baslangic(getTodayDateString());
                // SINIRLAMALI KULLANIM İÇİN İLK DEFA AÇILIŞTA GÖRÜNTÜLENECEK DİYALOG KUTUSU
                alertdiyalog(getTodayDateString()); // BURADA TARİH BİLGİSİ GÖNDERİYORUZ
            }
            else{
                // SERİ NO, YADA AÇILIŞ TARİHİ TANIMLANMIŞ, VERİLERE BAKALIM
                String[] XcekAyir = Xcek.split(";");
                XcekAyir[0].toString();
                String SeriNO = XcekAyir[1].toString();
                String Tarih = XcekAyir[2].toString();

                // With no stored date, today is saved and shown in the notice; with a date but no
                // serial, the notice shows the stored date instead.
                if(Tarih.equals("")){
                    // AÇILIŞ TARİHİ YOK, ŞİMDİ KAYDET
                    dh.addNote_TABLE_X_baslangic(getTodayDateString());
                    // SINIRLAMALI KULLANIM İÇİN İLK DEFA AÇILIŞTA GÖRÜNTÜLENECEK DİYALOG KUTUSU
                    alertdiyalog(getTodayDateString());

                }else if(!Tarih.equals("") && SeriNO.equals("")){
                    // AÇILIŞ TARİHİ VAR AMA SERİ NO YOK

                    // SINIRLAMALI KULLANIM DİYALOG KUTUSU
                    alertdiyalog(Tarih); // BURADA KAYITLI TARİH BİLGİSİ GÖNDERİYORUZ
                }

                // A non-empty serial is valid only if it equals one ';'-separated entry of
                // EtkinlestirmeActivity.SeriNUMARASI. For example, with the list "A;B" and a
                // stored "B", the flag becomes 1 and no notice is shown.
                if(!SeriNO.equals("")){
                    // SERİ NOYU DOĞRULA
                    int SeriNoDurumX = 0;
                    String[] SeriNoAyir = EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                    // The loop does not stop at a match; once the flag is set to 1, nothing resets
                    // it.
                    for(int x=0;x<SeriNoAyir.length;x++){
                        if(SeriNoAyir[x].equals(SeriNO)){
                            SeriNoDurumX = 1;
                        }
                    }

                    if(SeriNoDurumX != 1){
                        // SERİ NO DOĞRU DEĞİL,
                        alertdiyalog(Tarih); // BURADA KAYITLI TARİH BİLGİSİ GÖNDERİYORUZ
                    }
                }
            }











    }
}
