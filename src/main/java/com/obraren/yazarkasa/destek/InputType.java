package com.obraren.yazarkasa.destek;

import javafx.scene.control.TextFormatter;
import javafx.scene.control.TextInputControl;

/**
 * android.text.InputType karşılığı. Yalnızca text / number /
 * numberDecimal / phone türleri desteklenir.
 */
public final class InputType {

    /** TYPE_CLASS_TEXT (Android: 0x00000001). */
    public static final int TYPE_CLASS_TEXT = 0x00000001;
    /** TYPE_CLASS_NUMBER (Android: 0x00000002). */
    public static final int TYPE_CLASS_NUMBER = 0x00000002;
    /** TYPE_CLASS_PHONE (Android: 0x00000003). */
    public static final int TYPE_CLASS_PHONE = 0x00000003;
    /** TYPE_NUMBER_FLAG_DECIMAL (Android: 0x00002000). */
    public static final int TYPE_NUMBER_FLAG_DECIMAL = 0x00002000;

    private InputType() {
        // yardımcı sınıf; üretilmez
    }

    /**
     * EditText.setInputType benzeri: sayı / ondalık sayı / telefon
     * türlerinde yazılabilir karakterleri kısıtlar; metin türünde
     * kısıtlama koymaz.
     *
     * @param f   hedef öğe
     * @param tur InputType sabitlerinin birleşimi
     */
    public static void uygula(TextInputControl f, int tur) {
        String ad;
        // The decimal flag is tested first, so TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL
        // (0x2002) becomes "numberDecimal". The other branches compare only the low four bits,
        // which hold the class: 0x2002 & 0x0F = 2.
        if ((tur & TYPE_NUMBER_FLAG_DECIMAL) != 0) {
            ad = "numberDecimal";
        } else if ((tur & 0x0F) == TYPE_CLASS_NUMBER) {
            ad = "number";
        } else if ((tur & 0x0F) == TYPE_CLASS_PHONE) {
            ad = "phone";
        } else {
            ad = "text";
        }
        // -1 means no length limit, so the text type ends up with no formatter at all.
        uygula(f, ad, -1);
    }

    /**
     * {@link #uygula(TextInputControl,int)} için ad tabanlı karşılık.
     * {@code tur} "number" (yalnızca rakam), "numberDecimal" (rakam ve
     * '.'), "phone" (rakam + '+', '-', parantez, boşluk, #, *) veya başka
     * bir değer olabilir. {@code maxLength} negatif değilse metin en fazla
     * o kadar karakter olabilir. Kısıtlama gerekmiyorsa hiçbir şey kurulmaz.
     */
    static void uygula(TextInputControl t, String tur, int maxLength) {
        // "numberDecimal" also contains "number", so the decimal type runs the digit check too and
        // additionally allows '.'.
        boolean rakam = tur.contains("number");
        boolean ondalik = tur.contains("numberDecimal");
        boolean telefon = tur.contains("phone");
        if (!rakam && !telefon) {
            // metin alanlarında yalnızca uzunluk sınırı varsa filtre kurulur
            if (maxLength < 0) {
                return;
            }
        }
        t.setTextFormatter(new TextFormatter<String>(c -> {
            // Only edits made while the control has focus are filtered. Text set in code on an
            // unfocused control passes unchecked, including the length limit.
            if (t.isFocused() && c.isContentChange()) {
                String eklenen = c.getText();
                if (ondalik) {
                    // A comma is turned into '.' before checking, so both keys enter the decimal
                    // separator.
                    eklenen = eklenen.replace(',', '.');
                    c.setText(eklenen);
                }
                for (int i = 0; i < eklenen.length(); i++) {
                    char ch = eklenen.charAt(i);
                    if (rakam && !Character.isDigit(ch)
                            && !(ondalik && ch == '.')) {
                        // Returning null rejects the whole change. A paste with one bad character
                        // inserts nothing.
                        return null;
                    }
                    if (telefon && !Character.isDigit(ch)
                            && "+-() #*".indexOf(ch) < 0) {
                        return null;
                    }
                }
                String yeni = c.getControlNewText();
                // This checks the full resulting text, so a second dot is rejected even when the
                // two dots arrive in separate edits.
                if (ondalik && yeni.indexOf('.') != yeni.lastIndexOf('.')) {
                    return null;    // en fazla bir ondalık nokta
                }
                if (maxLength >= 0 && yeni.length() > maxLength) {
                    return null;
                }
            }
            return c;
        }));
    }
}
