/*
 * Runs the sales screen of a cash register, using JavaFX controls through activity-style helper
 * classes. onCreate reads the user id and the open register, wires the fields and buttons, builds
 * the quick-product grid and redraws the cart. The cart is held in six parallel lists on
 * MenuActivity plus the counter MenuActivity.indexi, all kept at the same positions.
 * SatisListeEkle appends a product or merges it into an existing line, while SatisListeEkleDIZIBAS
 * rebuilds every row and ToplamTutar from those lists. Paying goes from a button, through the
 * open-register and nonzero-total checks and a confirmation dialog, to OdemeOnayla1 or
 * OdemeOnayla2, which write a receipt and one sale row per cart line and then empty the cart.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.AlertDialog;
import com.obraren.yazarkasa.destek.DialogInterface;
import com.obraren.yazarkasa.destek.Intent;
import com.obraren.yazarkasa.destek.LinearLayout;
import com.obraren.yazarkasa.destek.SharedPreferences;
import com.obraren.yazarkasa.destek.Toast;

import java.util.Locale;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class SatActivity extends Activity {
    /**
     * Id of the register that was open when VeriGetir last ran, with "0" meaning none. Because it
     * is static it is not tied to one instance of this screen. The payment buttons check it before
     * opening any dialog, and it is passed to both the receipt and every sale row.
     */
    public static String AcikOlanKasaID = "0";
    /**
     * Finds the open register from the first record returned. When no record comes back,
     * AcikOlanKasaID is "0".
     */
    public void VeriGetir(){
        DatabaseHelper dh = new DatabaseHelper(this);
        // Each record comes back as one ;-separated string, and only the first record is examined.
        String[] varmi = dh.getNode_TABLE_KASA_acikmi();
        // Reset first so that an empty result or a closed first record both leave "0", and never a
        // leftover id from an earlier call.
        AcikOlanKasaID = "0";
        if (varmi.length > 0){
            String[] vv = varmi[0].toString().split(";");
            String ID = vv[0].toString();
            String KasaGunSonuID = vv[1].toString();
            String KasaBaslangicTarih = vv[2].toString();
            String KasaBitisTarih = vv[3].toString();
            String KasaGunSonuTarih = vv[4].toString();
            int KasaBitisTarihVarmi = 1;
            // A register counts as open only when its start date is filled and its end date is
            // still empty. For a record whose field 0 is "7", field 2 holds a start date and field
            // 3 is blank, the id becomes "7". A filled end date keeps "0".
            if (!KasaBaslangicTarih.equals("") && KasaBitisTarih.equals("")){
                KasaBitisTarihVarmi = 0;
                AcikOlanKasaID = ID.toString();

            }
            else {
                AcikOlanKasaID = "0";
            }



        }
    }

    /**
     * Shows the first-run help dialog, which onCreate calls unless the YARDIM2 preference already
     * holds "1". The positive button only closes it, so the help comes back on the next start.
     */
    public void alertdiyalogYARDIM(){

        //Burada Uyari için Setting ayarlarini yapiyoruz.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Demo Yazar Kasa Uygulamasına Hoşgeldiniz!\nBaşlarken yapılması gerekenler aşağıda sıralanmıştır.");
        builder.setMessage("1 - Ürün barkod numarasını veya ürün adını bir kısmını yazıp 'GETİR' butonu ile ürün seçimi yapabilirsiniz \n" +
                "2 - USB veya Bluetooth Barkod Okuyucu ile direkt ürünü ekleyebilirsiniz.\n" +
                "3 - Satış işlemini gerçekleştirmek için (Nakit Ödemelerde) NAKİT, (Kredi Kartı ve Bankacılık işlemleriyle) KREDİ yi seçebilirsiniz.");
        builder.setPositiveButton("TAMAM ANLADIM", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("TEKRAR GÖSTERME", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button empties the YARDIM2 preferences and then writes YARDIMbit2 =
                // "1", the exact value onCreate tests to skip this dialog.
                SharedPreferences.Editor editorYARDIM = getSharedPreferences("YARDIM2", MODE_PRIVATE).edit();
                editorYARDIM.clear();
                editorYARDIM.apply();
                editorYARDIM.putString("YARDIMbit2", "1");
                editorYARDIM.apply();

            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();

    }
    /**
     * User id read from the GIRISveri preferences in onCreate (an empty string if absent) and
     * stored on the receipt by both payment methods.
     */
    public String UserID = "0";
    /**
     * Completes a card sale with payment type "0", which the result dialog shows as KREDİ.
     * addNote_TABLE_OnceFisOlustur has to return an "@"-separated reply. A reply without "@" shows
     * an error toast and writes no sale rows.
     */
    public void OdemeOnayla1(){
        DatabaseHelper dh = new DatabaseHelper(this);
        // ToplamTutar is read when EVET is pressed, not when the dialog was opened.
        String FisSonuc = dh.addNote_TABLE_OnceFisOlustur("0", String.valueOf(ToplamTutar), UserID, AcikOlanKasaID);

        if (FisSonuc.contains("@") && !FisSonuc.equals("")){
            String sSatisID = "";
            String sMiktar = "";
            String sMiktarTurID = "";
            String sNakitKredi = "0";
            String sBarkod = "";
            // s[0] goes to every sale row as the receipt id, s[1] is the receipt code shown in the
            // toast and dialog, and s[2] is copied onto each sale row.
            String[] s = FisSonuc.split("@");
            String sFisKodID = s[0].toString();
            String sFisKod = s[1].toString();
            String sTarih = s[2].toString();
            // One insert per cart line, read by the same index from the parallel lists. After the
            // result dialog the cart is emptied as TEMİZLE does, so it cannot be charged twice.
            for(int ss = 0; ss < MenuActivity.listeSATISID.size(); ss++) {
                // Sale id, quantity and unit-type id are taken from the same index. The lists
                // therefore have to be the same length, or get() fails partway after earlier rows
                // are already written.
                sSatisID = MenuActivity.listeSATISID.get(ss).toString();
                sMiktar = MenuActivity.listeMIKTAR.get(ss).toString();
                sBarkod = MenuActivity.listeBARKOD.get(ss).toString();
                sMiktarTurID = MenuActivity.listeMIKTARTURID.get(ss).toString();
                dh.addNote_TABLE_Satis_UrunEkle_tek(sFisKod, sFisKodID, sTarih, sSatisID, sMiktar, sMiktarTurID, sNakitKredi, AcikOlanKasaID);
            }

            Toast.makeText(SatActivity.this, "Satis Gerçekleşti ! Fiş Numarası : " + sFisKod, Toast.LENGTH_SHORT).show();
            // The result dialog is built before TEMİZLE fires, because that handler resets
            // ToplamTutar to 0. Swapping the two calls would report 0 TL.
            alertdiyalog_satissonuc(String.valueOf(ToplamTutar), "0", sFisKod);
            ((Button) findViewById("buttonTEMIZLE")).fire();
        }
        else {
            Toast.makeText(SatActivity.this, "Fiş Oluşturulurken Hata Oluştu, Tekrar deneyiz !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as OdemeOnayla1, but with payment type "1", which the result dialog shows as
     * NAKİT. The two bodies differ only in that code, so an edit to the flow has to be made in
     * both to keep cash and card alike.
     */
    public void OdemeOnayla2(){
        DatabaseHelper dh = new DatabaseHelper(this);
        String FisSonuc = dh.addNote_TABLE_OnceFisOlustur("1", String.valueOf(ToplamTutar), UserID, AcikOlanKasaID);
        if (FisSonuc.contains("@") && !FisSonuc.equals("")){
            String sSatisID = "";
            String sMiktar = "";
            String sMiktarTurID = "";
            String sNakitKredi = "1";
            String sBarkod = "";
            String[] s = FisSonuc.split("@");
            String sFisKodID = s[0].toString();
            String sFisKod = s[1].toString();
            String sTarih = s[2].toString();
            // As in the card path, every line is written with the same receipt code, receipt id,
            // date and AcikOlanKasaID.
            for(int ss = 0; ss < MenuActivity.listeSATISID.size(); ss++) {
                sSatisID = MenuActivity.listeSATISID.get(ss).toString();
                sMiktar = MenuActivity.listeMIKTAR.get(ss).toString();
                sBarkod = MenuActivity.listeBARKOD.get(ss).toString();
                sMiktarTurID = MenuActivity.listeMIKTARTURID.get(ss).toString();
                dh.addNote_TABLE_Satis_UrunEkle_tek(sFisKod, sFisKodID, sTarih, sSatisID, sMiktar, sMiktarTurID, sNakitKredi, AcikOlanKasaID);
            }

            Toast.makeText(SatActivity.this, "Satis Gerçekleşti ! Fiş Numarası : " + sFisKod, Toast.LENGTH_SHORT).show();
            // Again the dialog is built before TEMİZLE resets the total, so it shows the amount
            // just charged.
            alertdiyalog_satissonuc(String.valueOf(ToplamTutar), "1", sFisKod);
            ((Button) findViewById("buttonTEMIZLE")).fire();
        }
        else {
            Toast.makeText(SatActivity.this, "Fiş Oluşturulurken Hata Oluştu, Tekrar deneyiz !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Turns the payment code into a label: "1" becomes NAKİT, "0" becomes KREDİ, and any other
     * value is shown as given. paramiktar is the float total as text, so "37.5" with "1" gives
     * "37.5 TL NAKİT ile Ödeme Yapıldı".
     */
    public void alertdiyalog_satissonuc(String paramiktar, String NakitKredi, String FisNo){
        if (NakitKredi.equals("1")){
            NakitKredi = "NAKİT";
        }
        else if(NakitKredi.equals("0")) {
            NakitKredi = "KREDİ";
        }

        //Burada Uyari için Setting ayarlarini yapiyoruz.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        // FisNo is the code part of the receipt reply, the same value shown in the toast.
        builder.setTitle("ÖDEME TAMAMLANDI ! FİŞ NUMARASI : " + FisNo);
        builder.setMessage(paramiktar + " TL " + NakitKredi + " ile Ödeme Yapıldı");
        builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();

    }
    /**
     * Shown by either payment button when the register is open but ToplamTutar is exactly 0, for
     * example when the cart is empty.
     */
    public void alertdiyalog_KASA_BOS(){

        //Burada Uyari için Setting ayarlarini yapiyoruz.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("SATILACAK ÜRÜN SEÇİLMEDİ ! ");
        builder.setMessage("Lütfen Önce Satılacak Ürünü Seçiniz !");
        builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();

    }
    /**
     * Shown when AcikOlanKasaID is "0". The payment buttons test the register before the total, so
     * with no open register even a full cart gets this dialog.
     */
    public void alertdiyalog_KASA_DURUM(){

        //Burada Uyari için Setting ayarlarini yapiyoruz.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("KASA KAPALIDIR ! ");
        builder.setMessage("Kasa Kapalıdır, Satış yapabilmedik için, Rapor Bölümünden Kasayı AÇINIZ");
        builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();

    }
    /**
     * Confirmation for card payment. veri is only the amount shown, and OdemeOnayla1 reads
     * ToplamTutar again itself. Any exception thrown while saving is printed and swallowed, so the
     * user gets no dialog about it, only whatever toast came before the failure.
     */
    public void alertdiyalog1(String veri){

        //Burada Uyari için Setting ayarlarini yapiyoruz.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Kredi ile Ödeme Yapılacak, Onaylıyor musunuz?");
        builder.setMessage(veri + " TL Kredi ile Ödeme Yapılacak, Onaylıyor musunuz?");
        builder.setPositiveButton("EVET", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    OdemeOnayla1();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }
    /**
     * Cash counterpart of alertdiyalog1, leading to OdemeOnayla2, with errors handled the same
     * way.
     */
    public void alertdiyalog2(String veri){

        //Burada Uyari için Setting ayarlarini yapiyoruz.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Nakit ile Ödeme Yapılacak, Onaylıyor musunuz?");
        builder.setMessage(veri + " TL Nakit ile Ödeme Yapılacak, Onaylıyor musunuz?");
        builder.setPositiveButton("EVET", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    OdemeOnayla2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }
    /**
     * Barcode restored from the BARKODveri preferences at the end of onCreate. An empty value
     * leaves the input fields as they were.
     */
    String BARKOD = "";
    /**
     * Looks up one product by barcode. The focus listener in onCreate treats an empty result as
     * not found, and otherwise splits it on ";" and uses field 1 for the name field.
     */
    public String UrunBilgiCek(String Barkod){
        DatabaseHelper dh = new DatabaseHelper(this);
        String Veri = dh.getNode_TABLE_2(Barkod.toString());
        return Veri;
    }
    /**
     * Rebuilds the quick-product grid from getNode_TABLE_Hizlimenu. Each ;-separated record
     * becomes one button carrying its name (field 1) and barcode (field 2). Buttons fill rows of
     * sutunSayisi, and a new row starts at every index divisible by it.
     */
    public void HizliMenuyuGetir() {
        DatabaseHelper dh = new DatabaseHelper(this);
        String[] ButunVeriler = dh.getNode_TABLE_Hizlimenu();

        LinearLayout linTablo = findViewById("hizliMenu");

        // Cleared first so that calling this again does not stack a second set of buttons under
        // the first.
        linTablo.getChildren().clear();


        Node aciklama = findViewById("aciklama");
        // The hint node is visible and takes layout space only when there are no quick items at
        // all.
        aciklama.setVisible(!(ButunVeriler.length > 0));
        aciklama.setManaged(!(ButunVeriler.length > 0));

        // sutunSayisi and butonYukseklik are read from R.integer.hizli_kolon and
        // R.dimen.hizli_btn_h. bosluk is the value of Olcu.p(4f), used as the margin on all four
        // sides of each cell.
        int sutunSayisi = R.integer.hizli_kolon;
        double butonYukseklik = R.dimen.hizli_btn_h;
        int bosluk = Olcu.p(4f);

        // Stays null until the loop's first pass, where index 0 always opens a row. The filler
        // step reuses whichever row was last.
        LinearLayout satir = null;

        for (int i = 0; i < ButunVeriler.length; i++) {
            // Field 0 is split off but not used here; only the name and barcode reach the button.
            String[] vHepsi = ButunVeriler[i].toString().split(";");
            String ID = vHepsi[0].toString();
            String UrunAD = vHepsi[1].toString();
            final String Barkod = vHepsi[2].toString();

            // Names longer than 21 characters are cut to their first 20 plus "..", so a
            // 25-character name shows as 22 characters, while a name of exactly 21 stays whole.
            if (UrunAD.length() > 21) {
                UrunAD = UrunAD.substring(0, 20) + "..";
            }
            // Copied into a final variable because UrunAD is reassigned above and could not be
            // captured by the click handler.
            final String urun = UrunAD.toString();

            // Her 3 butonda yeni satır
            if (i % sutunSayisi == 0) {
                // With sutunSayisi = 4, for example, indexes 0, 4 and 8 each open a new horizontal
                // row that is added to the grid.
                satir = new LinearLayout();
                satir.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.setLayoutParams(satir, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linTablo.getChildren().add(satir);
            }

            // Buton oluştur
            Button button = new Button();
            button.getStyleClass().add("kodbuton");
            button.setId(String.valueOf(i));
            button.setTextFill(Color.web("#FFFFFF"));
            button.getStyleClass().add("buton");
            button.setStyle("-fx-background-color: #FF0000;");
            button.getStyleClass().add("golge");
            button.setFont(Font.font("Roboto Medium", 20));
            button.setAlignment(Pos.CENTER);

            button.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    // Clicking does not add anything to the cart. It only fills the barcode and
                    // name fields, and adding is left to buttonYeni or Enter in the barcode field.
                    TextField err = findViewById("editTextBarkodNum");
                    TextField err2 = findViewById("editTextAd");
                    err.setText(Barkod.toString());
                    err2.setText(urun.toString());
                }
            });

            // Upper-cased with Turkish rules, so "i" becomes "İ". The click handler still writes
            // the shortened mixed-case name into the name field.
            button.setText(UrunAD.toUpperCase(Locale.forLanguageTag("tr-TR")));
            button.setWrapText(true);
            button.setTextAlignment(javafx.scene.text.TextAlignment.CENTER);

            button.setPadding(new Insets(
                    Olcu.p(6f),
                    Olcu.p(6f),
                    Olcu.p(6f),
                    Olcu.p(6f)
            ));

            // Butonu esit genislikte ekle
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, butonYukseklik, 1.0);
            params.setMargins(bosluk, bosluk, bosluk, bosluk);
            LinearLayout.setLayoutParams(button, params);

            satir.getChildren().add(button);
        }

        // Son satirda bos hucre varsa doldur
        int eksik = ButunVeriler.length % sutunSayisi;
        // For example, 7 items with 4 columns leave eksik = 3, so one empty Region is added and
        // the last row's three buttons keep the same width as full rows. When the count divides
        // evenly, or there are no items, nothing is added.
        if (eksik > 0) {
            for (int i = eksik; i < sutunSayisi; i++) {
                Region bosHucre = new Region();
                LinearLayout.setLayoutParams(bosHucre, new LinearLayout.LayoutParams(0.0, butonYukseklik, 1.0));
                satir.getChildren().add(bosHucre);
            }
        }
    }
    /**
     * Running cart total as a float. SatisListeEkleDIZIBAS resets and recomputes it,
     * SatisListeEkle adds a new line's amount, and both payment buttons require it to be nonzero.
     */
    float ToplamTutar = 0.0f;
    /**
     * Redraws the whole cart from the six MenuActivity lists and recomputes ToplamTutar from zero,
     * then writes it to textViewTOPLAM. Every quantity change, removal, merge and TEMİZLE ends
     * here, so afterwards the rows on screen follow list order.
     */
    public void SatisListeEkleDIZIBAS() {

        ToplamTutar = 0.0f;

        LinearLayout linTablo = findViewById("StokTablo");
        linTablo.getChildren().clear();

        // s freezes the loop index for the row's handlers. Each handler acts on position s and
        // then redraws all rows, so the index it uses matches the list at the time of the click.
        for (int u = 0; u < MenuActivity.listeSATISID.size(); u++) {
            final int s = u;
            // Entries with an empty sale id get no row and add nothing to the total.
            if (!MenuActivity.listeSATISID.get(s).equals(null) && !MenuActivity.listeSATISID.get(s).equals("")) {
                String SATISID = MenuActivity.listeSATISID.get(s).toString();
                String BARKOD = MenuActivity.listeBARKOD.get(s).toString();
                String MIKTAR = MenuActivity.listeMIKTAR.get(s).toString();
                String SATISFIYAT = MenuActivity.listeSATISFIYAT.get(s).toString();
                String URUNAD = MenuActivity.listeURUNAD.get(s).toString();
                String MIKTARTURID = MenuActivity.listeMIKTARTURID.get(s).toString();

                DatabaseHelper dh = new DatabaseHelper(this);
                // One database lookup per row turns the stored unit-type id into the name shown
                // next to the quantity.
                String MIKTARTUR = dh.getNode_MiktarTurAdiCek(MIKTARTURID);

                if (!SATISID.equals("") && !SATISID.equals(null)) {
                    LinearLayout linX = new LinearLayout();
                    linX.getChildren().clear();
                    linX.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
                    paramsCerceveZZ.setMargins(5.0, 5.0, 5.0, 5.0);
                    linX.setGravity(Pos.CENTER_LEFT);
                    LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
                    linX.setPadding(new Insets(0.0f, 0.0f, 0.0f, 0.0f));
                    linX.setVisible(true);
                    linX.setManaged(true);
                    linX.setId(String.valueOf(u));

                    // Barkod
                    Label txtBarkod = new Label();
                    txtBarkod.setId(String.valueOf(u));
                    txtBarkod.setTextFill(Color.web("#000000"));
                    txtBarkod.setFont(Font.font("Roboto", 20.0));
                    txtBarkod.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
                    txtBarkod.setAlignment(Pos.CENTER_LEFT);
                    txtBarkod.setText(BARKOD);
                    txtBarkod.setTextAlignment(javafx.scene.text.TextAlignment.LEFT);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 15.0);
                    LinearLayout.setLayoutParams(txtBarkod, params);

                    // Urun Ad
                    if (URUNAD.length() > 21) {
                        URUNAD = URUNAD.substring(0, 20) + "..";
                    }
                    Label txtUrunAd = new Label();
                    txtUrunAd.setId(String.valueOf(u));
                    txtUrunAd.setTextFill(Color.web("#000000"));
                    txtUrunAd.setFont(Font.font("Roboto", 20.0));
                    txtUrunAd.setText(URUNAD);
                    txtUrunAd.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
                    txtUrunAd.setAlignment(Pos.CENTER_LEFT);
                    txtUrunAd.setTextAlignment(javafx.scene.text.TextAlignment.LEFT);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 15.0);
                    LinearLayout.setLayoutParams(txtUrunAd, params2);

                    // Fiyat
                    Label txtSatisFiyat = new Label();
                    txtSatisFiyat.setId(String.valueOf(u));
                    txtSatisFiyat.setTextFill(Color.web("#000000"));
                    txtSatisFiyat.setTextAlignment(javafx.scene.text.TextAlignment.CENTER);
                    txtSatisFiyat.setFont(Font.font("Roboto", 20.0));
                    txtSatisFiyat.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
                    txtSatisFiyat.setAlignment(Pos.CENTER);
                    txtSatisFiyat.setStyle("-fx-background-color: #00FF00;");
                    txtSatisFiyat.setText(SATISFIYAT + " TL");
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
                    LinearLayout.setLayoutParams(txtSatisFiyat, params3);

                    // KDV
                    Label txtKDV = new Label();
                    txtKDV.setId(String.valueOf(u));
                    txtKDV.setTextFill(Color.web("#000000"));
                    txtKDV.setFont(Font.font("Roboto", 20.0));
                    txtKDV.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
                    txtKDV.setAlignment(Pos.CENTER_LEFT);
                    txtKDV.setText("%");
                    txtKDV.setTextAlignment(javafx.scene.text.TextAlignment.LEFT);
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
                    LinearLayout.setLayoutParams(txtKDV, params4);

                    // Miktar TextField
                    final TextField txtMiktar = new TextField();
                    // Shows the stored quantity. The + and - handlers read this field, not the
                    // list, so a number typed here becomes the base for the next step.
                    txtMiktar.setText(MIKTAR);
                    txtMiktar.setId(String.valueOf(u));
                    txtMiktar.setStyle("-fx-text-fill: #000000;");
                    txtMiktar.setFont(Font.font("Roboto", 20.0));
                    txtMiktar.getStyleClass().add("cerceve");
                    txtMiktar.setAlignment(Pos.CENTER);
                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 5.0);
                    LinearLayout.setLayoutParams(txtMiktar, params5);

                    // Buton Artı
                    Button txtbtnArti = new Button();
                    txtbtnArti.getStyleClass().add("kodbuton");
                    txtbtnArti.setId(String.valueOf(u));
                    txtbtnArti.setTextFill(Color.web("#FFFFFF"));
                    txtbtnArti.setFont(Font.font("Roboto Medium", 30.0));
                    txtbtnArti.setAlignment(Pos.CENTER);
                    txtbtnArti.getStyleClass().add("buton");
                    txtbtnArti.setStyle("-fx-background-color: #FF0000;");
                    txtbtnArti.getStyleClass().add("golge");
                    txtbtnArti.setText("+");
                    txtbtnArti.setTextAlignment(javafx.scene.text.TextAlignment.CENTER);
                    txtbtnArti.setPadding(new Insets(0.0f, 0.0f, 0.0f, 0.0f));
                    LinearLayout.LayoutParams paramsArti = new LinearLayout.LayoutParams(0.0, Olcu.p(96.0f), 8.0);
                    paramsArti.setMargins(0.0, 0.0, 10.0, 0.0);
                    LinearLayout.setLayoutParams(txtbtnArti, paramsArti);
                    txtbtnArti.setOnAction(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                            // Adds one to the field's value, stores it at position s and redraws.
                            // "2" becomes "3", and the line adds one more unit price to the total.
                            // Text that is not an integer makes parseInt throw
                            // NumberFormatException.
                            int nsayi = Integer.parseInt(txtMiktar.getText().toString()) + 1;
                            if (nsayi > 0) {
                                MenuActivity.listeMIKTAR.set(s, String.valueOf(nsayi));
                                SatisListeEkleDIZIBAS();
                            }
                        }
                    });

                    // Buton Eksi
                    Button txtbtnEksi = new Button();
                    txtbtnEksi.getStyleClass().add("kodbuton");
                    txtbtnEksi.setId(String.valueOf(u));
                    txtbtnEksi.setTextFill(Color.web("#FFFFFF"));
                    txtbtnEksi.setFont(Font.font("Roboto Medium", 30.0));
                    txtbtnEksi.setAlignment(Pos.CENTER);
                    txtbtnEksi.getStyleClass().add("buton");
                    txtbtnEksi.setStyle("-fx-background-color: #FF0000;");
                    txtbtnEksi.getStyleClass().add("golge");
                    txtbtnEksi.setTextAlignment(javafx.scene.text.TextAlignment.CENTER);
                    txtbtnEksi.setText("-");
                    txtbtnEksi.setPadding(new Insets(0.0f, 0.0f, 0.0f, 0.0f));
                    LinearLayout.LayoutParams paramsEksi = new LinearLayout.LayoutParams(0.0, Olcu.p(96.0f), 8.0);
                    paramsEksi.setMargins(0.0, 0.0, 10.0, 0.0);
                    LinearLayout.setLayoutParams(txtbtnEksi, paramsEksi);
                    txtbtnEksi.setOnAction(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                            int nsayi = Integer.parseInt(txtMiktar.getText().toString()) - 1;
                            // Only results above zero are stored, so a quantity never drops below
                            // 1 this way. From "1" the click does nothing, and taking the line out
                            // is left to the trash button.
                            if (nsayi > 0) {
                                MenuActivity.listeMIKTAR.set(s, String.valueOf(nsayi));
                                SatisListeEkleDIZIBAS();
                            }
                        }
                    });

                    // Miktar Tur
                    Label txtMiktarTur = new Label();
                    txtMiktarTur.setId(String.valueOf(MenuActivity.indexi));
                    txtMiktarTur.setTextFill(Color.web("#000000"));
                    txtMiktarTur.setFont(Font.font("Roboto", 20.0));
                    txtMiktarTur.setText(MIKTARTUR);
                    txtMiktarTur.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
                    txtMiktarTur.setAlignment(Pos.CENTER);
                    LinearLayout.LayoutParams paramstxtMiktarTur = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 5.0);
                    LinearLayout.setLayoutParams(txtMiktarTur, paramstxtMiktarTur);

                    // Silme Butonu
                    Button txtbtn = new Button();
                    txtbtn.getStyleClass().add("kodbuton");
                    txtbtn.setId(String.valueOf(u));
                    // The trash icon is loaded with a path relative to this class's package.
                    txtbtn.setGraphic(new ImageView(new Image(SatActivity.class.getResource("drawable/trash.png").toExternalForm())));

                    LinearLayout.LayoutParams paramstxtbtn = new LinearLayout.LayoutParams(0.0, Olcu.p(96.0f), 8.0);
                    LinearLayout.setLayoutParams(txtbtn, paramstxtbtn);
                    txtbtn.setOnAction(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                            // Removes index s from all six lists so they stay aligned, and
                            // redraws. It then sets indexi to the new size, so the next
                            // SatisListeEkle appends at the end.
                            MenuActivity.listeSATISID.remove(s);
                            MenuActivity.listeBARKOD.remove(s);
                            MenuActivity.listeMIKTAR.remove(s);
                            MenuActivity.listeSATISFIYAT.remove(s);
                            MenuActivity.listeURUNAD.remove(s);
                            MenuActivity.listeMIKTARTURID.remove(s);
                            SatisListeEkleDIZIBAS();
                            MenuActivity.indexi = MenuActivity.listeSATISID.size();
                        }
                    });

                    // Layoutlari doldur
                    linX.getChildren().add(txtBarkod);
                    linX.getChildren().add(txtUrunAd);
                    linX.getChildren().add(txtSatisFiyat);
                    linX.getChildren().add(txtMiktar);
                    linX.getChildren().add(txtbtnArti);
                    linX.getChildren().add(txtbtnEksi);
                    linX.getChildren().add(txtMiktarTur);
                    linX.getChildren().add(txtbtn);

                    linTablo.getChildren().add(linX);

                    // The line total is quantity × price as floats, so 3 × 12.5 adds 37.5.
                    ToplamTutar += Float.parseFloat(MIKTAR) * Float.parseFloat(SATISFIYAT);
                }
            }
        }
        Label tTOPLAM = findViewById("textViewTOPLAM");
        // Written once after the loop. With an empty cart this shows "0.0".
        tTOPLAM.setText(String.valueOf(ToplamTutar));
    }
    /**
     * Adds the product matching the name and barcode fields to the cart. Record fields used: 0
     * barcode, 1 name, 2 unit price, 3 KDV, 4 sale id, 5 unit-type id. A new product is appended
     * at indexi with quantity 1 and its row drawn directly. A product already in the cart is
     * merged instead and the whole cart redrawn.
     */
    public void SatisListeEkle(){

        TextField ett1 = findViewById("editTextAd");
        TextField ett2 = findViewById("editTextBarkodNum");
        Label tTOPLAM = findViewById ("textViewTOPLAM");

        String Urunad = ett1.getText().toString();
        String Barkod = ett2.getText().toString();

        DatabaseHelper dh = new DatabaseHelper(this);
        String[] ButunVeriler = dh.getNode_TABLE_SatGetir_Fiseekle(Urunad.toString(), Barkod.toString());

        final LinearLayout linTablo = findViewById("StokTablo");

        // Only the first record is used, so ButunVeriler needs at least one element. An empty
        // first element is reported as a product without a sale price.
        if (!ButunVeriler[0].equals("")) {
            String[] vHepsi = ButunVeriler[0].toString().split(";");
            String MiktarTurAdi = dh.getNode_MiktarTurAdiCek(vHepsi[5].toString());
            String URUNSatisIDD = vHepsi[4].toString();

            // Captures the slot this row will occupy. Its +, - and delete handlers keep using that
            // index until a redraw replaces the row.
            int satirSirasi = MenuActivity.indexi;

            LinearLayout linX = new LinearLayout();
            linX.getChildren().clear();
            linX.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams paramsCerceveZZ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72.0);
            paramsCerceveZZ.setMargins(5.0, 5.0, 5.0, 5.0);
            linX.setGravity(Pos.CENTER_LEFT);
            LinearLayout.setLayoutParams(linX, paramsCerceveZZ);
            linX.setPadding(new Insets(0.0f, 0.0f, 0.0f, 0.0f));
            linX.setVisible(true);
            linX.setManaged(true);
            linX.setId(String.valueOf(MenuActivity.indexi));

            // Barkod TextView
            Label txtBarkod = new Label();
            txtBarkod.setId(String.valueOf(MenuActivity.indexi));
            txtBarkod.setTextFill(Color.web("#000000"));
            txtBarkod.setFont(Font.font("Roboto", 20.0));
            txtBarkod.setTextAlignment(TextAlignment.LEFT);
            txtBarkod.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
            txtBarkod.setAlignment(Pos.CENTER_LEFT);
            txtBarkod.setText(vHepsi[0].toString());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 15.0);
            LinearLayout.setLayoutParams(txtBarkod, params);

            // Urun Ad TextView
            String URUNAD = vHepsi[1].toString();
            if (URUNAD.length() > 21) {
                URUNAD = URUNAD.substring(0, 20) + "..";
            }

            final Label txtUrunAd = new Label();
            txtUrunAd.setId(String.valueOf(MenuActivity.indexi));
            txtUrunAd.setTextFill(Color.web("#000000"));
            txtUrunAd.setFont(Font.font("Roboto", 20.0));
            txtUrunAd.setText(URUNAD);
            txtUrunAd.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
            txtUrunAd.setAlignment(Pos.CENTER_LEFT);
            txtUrunAd.setTextAlignment(TextAlignment.LEFT);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 15.0);
            LinearLayout.setLayoutParams(txtUrunAd, params2);

            // Satis Fiyat TextView
            final Label txtSatisFiyat = new Label();
            txtSatisFiyat.setId(String.valueOf(MenuActivity.indexi));
            txtSatisFiyat.setTextFill(Color.web("#000000"));
            txtSatisFiyat.setTextAlignment(TextAlignment.CENTER);
            txtSatisFiyat.setFont(Font.font("Roboto", 20.0));
            txtSatisFiyat.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
            txtSatisFiyat.setAlignment(Pos.CENTER);
            txtSatisFiyat.setStyle("-fx-background-color: #00FF00;");
            txtSatisFiyat.setText(vHepsi[2].toString() + " TL");
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            LinearLayout.setLayoutParams(txtSatisFiyat, params3);

            // KDV TextView
            final Label txtKDV = new Label();
            txtKDV.setId(String.valueOf(MenuActivity.indexi));
            txtKDV.setTextFill(Color.web("#000000"));
            txtKDV.setFont(Font.font("Roboto", 20.0));
            txtKDV.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
            txtKDV.setAlignment(Pos.CENTER_LEFT);
            txtKDV.setTextAlignment(TextAlignment.LEFT);
            txtKDV.setText(vHepsi[3].toString() + "%");
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 10.0);
            LinearLayout.setLayoutParams(txtKDV, params4);

            // Miktar TextField
            final TextField txtMiktar = new TextField();
            // A new line starts at quantity 1. In the merge branch this is overwritten with the
            // old quantity plus one before it is stored.
            txtMiktar.setText("1");
            txtMiktar.setId(String.valueOf(MenuActivity.indexi));
            txtMiktar.setStyle("-fx-text-fill: #000000;");
            txtMiktar.setFont(Font.font("Roboto", 20.0));
            txtMiktar.getStyleClass().add("cerceve");
            txtMiktar.setAlignment(Pos.CENTER);
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 5.0);
            LinearLayout.setLayoutParams(txtMiktar, params5);

            // Arti Butonu
            Button txtbtnArti = new Button();
            txtbtnArti.getStyleClass().add("kodbuton");
            txtbtnArti.setId(String.valueOf(MenuActivity.indexi));
            txtbtnArti.setTextFill(Color.web("#FFFFFF"));
            txtbtnArti.setFont(Font.font("Roboto Medium", 30.0));
            txtbtnArti.getStyleClass().add("buton");
            txtbtnArti.setStyle("-fx-background-color: #FF0000;");
            txtbtnArti.getStyleClass().add("golge");
            txtbtnArti.setText("+");
            txtbtnArti.setTextAlignment(TextAlignment.CENTER);
            txtbtnArti.setPadding(new Insets(0.0f, 0.0f, 0.0f, 0.0f));
            LinearLayout.LayoutParams paramsArti = new LinearLayout.LayoutParams(0.0, Olcu.p(96.0f), 8.0);
            paramsArti.setMargins(0.0, 0.0, 10.0, 0.0);
            LinearLayout.setLayoutParams(txtbtnArti, paramsArti);
            txtbtnArti.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    int nsayi = Integer.parseInt(txtMiktar.getText().toString()) + 1;
                    if (nsayi > 0) {
                        MenuActivity.listeMIKTAR.set(satirSirasi, String.valueOf(nsayi));
                        SatisListeEkleDIZIBAS();
                    }
                }
            });

            // Eksi Butonu
            Button txtbtnEksi = new Button();
            txtbtnEksi.getStyleClass().add("kodbuton");
            txtbtnEksi.setId(String.valueOf(MenuActivity.indexi));
            txtbtnEksi.setTextFill(Color.web("#FFFFFF"));
            txtbtnEksi.setFont(Font.font("Roboto Medium", 30.0));
            txtbtnEksi.getStyleClass().add("buton");
            txtbtnEksi.setStyle("-fx-background-color: #FF0000;");
            txtbtnEksi.getStyleClass().add("golge");
            txtbtnEksi.setText("-");
            txtbtnEksi.setTextAlignment(TextAlignment.CENTER);
            txtbtnEksi.setPadding(new Insets(0.0f, 0.0f, 0.0f, 0.0f));
            LinearLayout.LayoutParams paramsEksi = new LinearLayout.LayoutParams(0.0, Olcu.p(96.0f), 8.0);
            paramsEksi.setMargins(0.0, 0.0, 10.0, 0.0);
            LinearLayout.setLayoutParams(txtbtnEksi, paramsEksi);
            txtbtnEksi.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    int nsayi = Integer.parseInt(txtMiktar.getText().toString()) - 1;
                    if (nsayi > 0) {
                        MenuActivity.listeMIKTAR.set(satirSirasi, String.valueOf(nsayi));
                        SatisListeEkleDIZIBAS();
                    }
                }
            });

            // Miktar Tur TextView
            Label txtMiktarTur = new Label();
            txtMiktarTur.setId(String.valueOf(MenuActivity.indexi));
            txtMiktarTur.setTextFill(Color.web("#000000"));
            txtMiktarTur.setTextAlignment(TextAlignment.CENTER);
            txtMiktarTur.setFont(Font.font("Roboto", 20.0));
            txtMiktarTur.setPadding(new Insets(0.0f, Olcu.p(10.0f), 0.0f, Olcu.p(10.0f)));
            txtMiktarTur.setAlignment(Pos.CENTER);
            txtMiktarTur.setText(MiktarTurAdi);
            LinearLayout.LayoutParams paramstxtMiktarTur = new LinearLayout.LayoutParams(0.0, LinearLayout.LayoutParams.MATCH_PARENT, 5.0);
            LinearLayout.setLayoutParams(txtMiktarTur, paramstxtMiktarTur);

            // Sil Butonu
            Button txtbtn = new Button();
            txtbtn.getStyleClass().add("kodbuton");
            txtbtn.setId(String.valueOf(MenuActivity.indexi));
            txtbtn.setGraphic(new ImageView(new Image(SatActivity.class.getResource("drawable/trash.png").toExternalForm())));
            LinearLayout.LayoutParams paramstxtbtn = new LinearLayout.LayoutParams(0.0, Olcu.p(96.0f), 8.0);
            LinearLayout.setLayoutParams(txtbtn, paramstxtbtn);
            txtbtn.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    // Removes position satirSirasi from all six lists so they stay aligned.
                    MenuActivity.listeSATISID.remove(satirSirasi);
                    MenuActivity.listeBARKOD.remove(satirSirasi);
                    MenuActivity.listeMIKTAR.remove(satirSirasi);
                    MenuActivity.listeSATISFIYAT.remove(satirSirasi);
                    MenuActivity.listeURUNAD.remove(satirSirasi);
                    MenuActivity.listeMIKTARTURID.remove(satirSirasi);
                    SatisListeEkleDIZIBAS();
                    MenuActivity.indexi = MenuActivity.listeSATISID.size();
                }
            });

            // Eger ayni urun daha once eklendiyse
            if (MenuActivity.listeSATISID.contains(URUNSatisIDD)) {
                String yy = String.valueOf(MenuActivity.listeSATISID.indexOf(URUNSatisIDD));
                int mmiktar = Integer.parseInt(MenuActivity.listeMIKTAR.get(Integer.parseInt(yy))) + 1;
                txtMiktar.setText(String.valueOf(mmiktar));

                float ToplamTutardanCikart = Float.parseFloat(String.valueOf(MenuActivity.listeSATISFIYAT.get(Integer.parseInt(yy)))) *
                        Float.parseFloat(String.valueOf(MenuActivity.listeMIKTAR.get(Integer.parseInt(yy))));
                ToplamTutar = ToplamTutar - ToplamTutardanCikart;

                MenuActivity.listeSATISID.remove(Integer.parseInt(yy));
                MenuActivity.listeBARKOD.remove(Integer.parseInt(yy));
                MenuActivity.listeMIKTAR.remove(Integer.parseInt(yy));
                MenuActivity.listeSATISFIYAT.remove(Integer.parseInt(yy));
                MenuActivity.listeURUNAD.remove(Integer.parseInt(yy));
                MenuActivity.listeMIKTARTURID.remove(Integer.parseInt(yy));
                // Lowered so that the re-insert lands at the last position of the now-shorter
                // lists. The indexi++ after the inserts restores it.
                MenuActivity.indexi--;

                MenuActivity.listeSATISID.add(MenuActivity.indexi, vHepsi[4].toString());
                MenuActivity.listeBARKOD.add(MenuActivity.indexi, vHepsi[0].toString());
                MenuActivity.listeMIKTAR.add(MenuActivity.indexi, txtMiktar.getText().toString());
                MenuActivity.listeSATISFIYAT.add(MenuActivity.indexi, vHepsi[2].toString());
                MenuActivity.listeURUNAD.add(MenuActivity.indexi, vHepsi[1].toString());
                MenuActivity.listeMIKTARTURID.add(MenuActivity.indexi, vHepsi[5].toString());
                MenuActivity.indexi++;

                // The redraw recomputes ToplamTutar from the lists, so the total shown comes from
                // that pass. The prepared row linX is not attached in this branch.
                SatisListeEkleDIZIBAS();
            } else {
                // New product: appended at indexi in all six lists, after which indexi advances.
                // The prepared row is added directly instead of redrawing the cart.
                MenuActivity.listeSATISID.add(MenuActivity.indexi, vHepsi[4].toString());
                MenuActivity.listeBARKOD.add(MenuActivity.indexi, vHepsi[0].toString());
                MenuActivity.listeMIKTAR.add(MenuActivity.indexi, txtMiktar.getText().toString());
                MenuActivity.listeSATISFIYAT.add(MenuActivity.indexi, vHepsi[2].toString());
                MenuActivity.listeURUNAD.add(MenuActivity.indexi, vHepsi[1].toString());
                MenuActivity.listeMIKTARTURID.add(MenuActivity.indexi, vHepsi[5].toString());
                MenuActivity.indexi++;

                // Layoutlari doldur
                linX.getChildren().add(txtBarkod);
                linX.getChildren().add(txtUrunAd);
                linX.getChildren().add(txtSatisFiyat);
                linX.getChildren().add(txtMiktar);
                linX.getChildren().add(txtbtnArti);
                linX.getChildren().add(txtbtnEksi);
                linX.getChildren().add(txtMiktarTur);
                linX.getChildren().add(txtbtn);

                linTablo.getChildren().add(linX);

                // Adds quantity × price for this line only. For example, 1 × 12.5 raises a total
                // of 25.0 to 37.5, which is then shown.
                ToplamTutar = ToplamTutar + (Float.parseFloat(txtMiktar.getText().toString()) *
                        Float.parseFloat(vHepsi[2].toString()));
                tTOPLAM.setText(String.valueOf(ToplamTutar));
            }
        } else {
            Toast.makeText(SatActivity.this, "Ürün Satış Fiyatı Belirlenmemiştir !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Order matters here. The layout has to be set before any findViewById. VeriGetir fills
     * AcikOlanKasaID before the payment buttons can be pressed. The saved barcode is applied after
     * the ListedenSecActivity prefill, so it wins. SatisListeEkleDIZIBAS runs last to redraw the
     * cart the static lists still hold.
     */
    @Override
    protected void onCreate(){
        setContentView("activity_sat");

        //KullaniciID cekme
        SharedPreferences prefs = getSharedPreferences("GIRISveri", MODE_PRIVATE);
        // An absent GIRISid gives an empty UserID, replacing the "0" default.
        UserID = prefs.getString("GIRISid", "");

        //Yardim Gosterme
        SharedPreferences prefsYARDIM = getSharedPreferences("YARDIM2", MODE_PRIVATE);
        // Any value other than "1", including a missing key, shows the help dialog.
        String YARDIMbit2 = prefsYARDIM.getString("YARDIMbit2", "");
        if (!YARDIMbit2.equals("1")) {
            alertdiyalogYARDIM();
        }

        VeriGetir();

        LinearLayout ust = findViewById("ust");
        ImageView zin   = findViewById("zin");
        ImageView zout  = findViewById("zout");

        // zin and zout toggle the ust panel. Opening shows ust and zout and hides zin, and closing
        // does the reverse, so after each click exactly one of the two icons is showing.
        zin.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                ust.setVisible(true);
                ust.setManaged(true);
                zout.setVisible(true);
                zout.setManaged(true);
                zin.setVisible(false);
                zin.setManaged(false);
            }
        });
        zout.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                ust.setVisible(false);
                ust.setManaged(false);
                zin.setVisible(true);
                zin.setManaged(true);
                zout.setVisible(false);
                zout.setManaged(false);
            }
        });

        Button ib1 = findViewById("btn1");

        ib1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                //Ekran Gecisi Menüye Don ana menu
                Intent it1 = new Intent(SatActivity.this, MenuActivity.class);
                // Switches to MenuActivity and finishes this screen. The cart stays in
                // MenuActivity's static lists.
                startActivity(it1);
                finish();
            }
        });

        HizliMenuyuGetir();
        TextField ett1 = findViewById("editTextAd");
        TextField ett2 = findViewById("editTextBarkodNum");
        //Listeden seçme yoluyla gelindiyse veriyi alma
        if (!ListedenSecActivity.vvvUrunAd.equals("") && !ListedenSecActivity.vvvBarkod.equals("")){
            ett2.setText(ListedenSecActivity.vvvBarkod);
            ett1.setText(ListedenSecActivity.vvvUrunAd);
        }
        ett2.requestFocus();
        //Barkod okutulup Enter gelince urunu listeye ekle
        ett2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                SatisListeEkle();
                // The field is emptied and keeps the focus, so the next scan starts afresh.
                ett2.setText("");
                ett2.requestFocus();
            }
        });
        // On losing focus, a non-empty lookup result fills the name field from its field 1. The
        // barcode text stays as typed, and the cart does not change.
        ett2.focusedProperty().addListener((observableValue, s, b) -> {
            if (!b) {
                //focus odagi kaybolunca yapilacaklar.
                String vv = UrunBilgiCek(ett2.getText().toString());
                if (!vv.equals("")) {
                    String[] Verii = vv.split(";");
                    ett1.setText(Verii[1].toString());
                }

            }
        });

        Button btnonay1= findViewById("buttonONAY1");
        btnonay1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Card payment: the register check comes first, then the total. The float
                // comparison is exact, so any nonzero total passes.
                if(!AcikOlanKasaID.equals("0")) {
                    if (ToplamTutar != 0) {
                        alertdiyalog1(String.valueOf(ToplamTutar));
                    }
                    else {
                        alertdiyalog_KASA_BOS();
                    }
                }
                else {
                    alertdiyalog_KASA_DURUM();
                }
            }
        });
        Button btnonay2= findViewById("buttonONAY2");
        btnonay2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Cash payment with the same two checks, leading to alertdiyalog2.
                if(!AcikOlanKasaID.equals("0")) {
                    if (ToplamTutar != 0) {
                        alertdiyalog2(String.valueOf(ToplamTutar));
                    }
                    else {
                        alertdiyalog_KASA_BOS();
                    }
                }
                else {
                    alertdiyalog_KASA_DURUM();
                }
            }
        });


        final Button btnekle = findViewById("buttonYeni");
        final Button btntara = findViewById("buttonTara");
        final Button btngetir = findViewById("buttonGetir");
        final Button btntemizle = findViewById("buttonTEMIZLE");
        final Button btnbos = findViewById("buttonTxtTemiz");

        btnbos.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Clears only the two input fields and leaves the cart untouched.
                ett1.setText("");
                ett2.setText("");
                ett2.requestFocus();
            }
        });

        btntemizle.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Empties all six lists and resets indexi, so the next add starts at position 0.
                // OdemeOnayla1 and OdemeOnayla2 fire this handler after each sale.
                MenuActivity.listeMIKTARTURID.clear();
                MenuActivity.listeSATISID.clear();
                MenuActivity.listeMIKTAR.clear();
                MenuActivity.listeBARKOD.clear();
                MenuActivity.listeSATISFIYAT.clear();
                MenuActivity.listeURUNAD.clear();
                MenuActivity.indexi = 0;
                ToplamTutar = 0.0f;
                SatisListeEkleDIZIBAS();
                ett1.setText("");
                ett2.setText("");
                Label txtt = findViewById("textViewTOPLAM");
                // SatisListeEkleDIZIBAS has just written "0.0" for the empty cart, and this
                // replaces it with "0".
                txtt.setText("0");
            }
        });

        btngetir.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The current field texts and the source screen name go into ListedenSecActivity's
                // static fields. finish() then ends this screen, and onCreate reads the two values
                // back when it runs again.
                ListedenSecActivity.vvvBarkod = ett2.getText().toString();
                ListedenSecActivity.vvvUrunAd = ett1.getText().toString();
                ListedenSecActivity.vvvHangiSayfadan = "SatActivity";//Hangi sayfadan geldigini gostermek icin
                Intent it1 = new Intent(SatActivity.this, ListedenSecActivity.class);
                startActivity(it1);
                finish();
            }
        });
        // The scan button is hidden and takes no layout space, so scanned codes arrive only
        // through Enter in the barcode field.
        btntara.setVisible(false);
        btntara.setManaged(false);

        btnekle.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // Adds when at least one of the two fields has text. With both empty nothing
                // happens.
                if (!ett1.getText().toString().equals("") || !ett2.getText().toString().equals("")) {
                    SatisListeEkle();
                }
            }
        });

        //Kayitli Barkodu Cekme
        SharedPreferences prefsza = getSharedPreferences("BARKODveri", MODE_PRIVATE);
        // A saved barcode replaces any prefill from ListedenSecActivity and clears the name field.
        BARKOD = prefsza.getString("BARKODnumarasi", "");
        if (!BARKOD.equals("")) {
            ett2.setText(BARKOD.toString());
            ett1.setText("");
        }

        // Draws a row for every entry still in the static cart lists, so the cart reappears after
        // another screen, and sets the total label.
        SatisListeEkleDIZIBAS();



    }
}
