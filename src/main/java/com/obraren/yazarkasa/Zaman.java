package com.obraren.yazarkasa;

import java.util.Locale;

/**
 * Tarih/saat için merkezi biçimlendirme yardımcıları.
 * <p>
 * Aylar 0-tabanlı olarak alınır (Ocak=0, Aralık=11).
 */
public final class Zaman {
    /**
     * Holds only static helpers and cannot be instantiated.
     */
    private Zaman() {}

    /**
     * Yıl/ay/gün bileşenlerinden ISO tarih dizgisi üretir.
     *
     * @param yil             tam yıl (örn. 2024)
     * @param aySifirTabanli  0-tabanlı ay (0=Ocak, 11=Aralık)
     * @param gun             ayın günü (1..31)
     * @return {@code YYYY-MM-DD} biçiminde tarih dizgisi
     */
    public static String tarih(int yil, int aySifirTabanli, int gun) {
        // Ocak ay=0 olarak gelir; ISO için +1
        return String.format(Locale.US, "%04d-%02d-%02d", yil, aySifirTabanli + 1, gun);
    }

    /**
     * Saat/dakika bileşenlerinden kısa saat dizgisi üretir.
     *
     * @param saat     saatin 24-saatlik değeri (0..23)
     * @param dakika   dakika (0..59)
     * @return {@code HH:MM} biçiminde saat dizgisi
     */
    public static String saat(int saat, int dakika) {
        // Locale.US keeps the digits ASCII even though YazarKasa sets the default locale to tr-TR.
        // For example, saat(9, 5) gives "09:05". Values are not range-checked.
        return String.format(Locale.US, "%02d:%02d", saat, dakika);
    }
}
