/*
 * Holds fixed SQL INSERT statements for table_anaurun, the product catalog that pairs a barcode
 * with a product name. Each constant is a complete statement that adds three rows through a
 * multi-row VALUES list. The constants depend on no shared state and can run in any order, but
 * every statement adds its rows again each time it runs.
 */
package com.obraren.yazarkasa;

/**
 * Ürün kataloğunun ÖRNEĞİ: yeni veritabanı oluşturulurken DatabaseHelper.onCreate bu
 * cümleleri çalıştırır, böylece okutulan bilinen bir barkodun adı bulunur. Gerçek katalog
 * kaynaklarda yoktur; burada her sabit birkaç sıradan market ürünü ekler (örnek barkodlar).
 */
public class AnaUrunEkle {

    /**
     * Barcodes are quoted as text literals, so every digit is stored exactly as written, leading
     * ones included, and never as a number.
     */
    public static final String sqll = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000010', 'Su 0.5 L'), ('8699999000027', 'Su 1.5 L'), ('8699999000034', 'Maden Suyu 200 ml')";

    public static final String sqll_2 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000041', 'Ekmek 250 g'), ('8699999000058', 'Simit'), ('8699999000065', 'Tam Buğday Ekmeği')";

    public static final String sqll_22 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000072', 'Süt 1 L'), ('8699999000089', 'Yoğurt 500 g'), ('8699999000096', 'Ayran 200 ml')";

    public static final String sqll_3 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000102', 'Beyaz Peynir 500 g'), ('8699999000119', 'Kaşar Peyniri 250 g'), ('8699999000126', 'Tereyağı 250 g')";

    /**
     * A doubled single quote inside an SQL string is an escaped apostrophe, so 'Yumurta 10''lu' is
     * stored as Yumurta 10'lu; a single quote there would end the literal early and break the
     * statement.
     */
    public static final String sqll_33 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000133', 'Yumurta 10''lu'), ('8699999000140', 'Yumurta 15''li'), ('8699999000157', 'Yumurta 30''lu')";

    public static final String sqll_4 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000164', 'Çay 1 kg'), ('8699999000171', 'Çay 500 g'), ('8699999000188', 'Türk Kahvesi 100 g')";

    public static final String sqll_44 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000195', 'Şeker 1 kg'), ('8699999000201', 'Küp Şeker 750 g'), ('8699999000218', 'Tuz 750 g')";

    public static final String sqll_5 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000225', 'Un 1 kg'), ('8699999000232', 'Un 5 kg'), ('8699999000249', 'Mısır Nişastası 200 g')";

    public static final String sqll_55 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000256', 'Pirinç 1 kg'), ('8699999000263', 'Bulgur 1 kg'), ('8699999000270', 'Kırmızı Mercimek 1 kg')";

    public static final String sqll_6 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000287', 'Makarna 500 g'), ('8699999000294', 'Spagetti 500 g'), ('8699999000300', 'Erişte 500 g')";

    public static final String sqll_66 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000317', 'Ayçiçek Yağı 1 L'), ('8699999000324', 'Zeytinyağı 1 L'), ('8699999000331', 'Ayçiçek Yağı 5 L')";

    public static final String sqll_7 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000348', 'Domates Salçası 830 g'), ('8699999000355', 'Biber Salçası 700 g'), ('8699999000362', 'Ketçap 400 g')";

    /**
     * Names may carry no size, as here; the Urun column takes any text.
     */
    public static final String sqll_77 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000379', 'Bisküvi'), ('8699999000386', 'Çikolatalı Gofret'), ('8699999000393', 'Kraker')";

    public static final String sqll_8 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000409', 'Cips 150 g'), ('8699999000416', 'Leblebi 200 g'), ('8699999000423', 'Ay Çekirdeği 180 g')";

    public static final String sqll_88 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000430', 'Kola 1 L'), ('8699999000447', 'Gazoz 1 L'), ('8699999000454', 'Meyve Suyu 1 L')";

    public static final String sqll_9 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000461', 'Deterjan 1.5 kg'), ('8699999000478', 'Bulaşık Deterjanı 750 ml'), ('8699999000485', 'Çamaşır Suyu 1 L')";

    /**
     * The same escaping applies here: 'Sabun 4''lü' becomes Sabun 4'lü. Any new constant must
     * follow this pattern and keep the column order Barkod, Urun.
     */
    public static final String sqll_99 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES "
            + "('8699999000492', 'Diş Macunu 75 ml'), ('8699999000508', 'Şampuan 500 ml'), ('8699999000515', 'Sabun 4''lü')";

}
