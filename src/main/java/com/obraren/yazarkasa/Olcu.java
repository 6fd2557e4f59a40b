package com.obraren.yazarkasa;

public final class Olcu
{
    /**
     * Tasarim icin kullanilan cihazin YOGUNLUGU
     */
    public static final float TASARIM_YOGUNLUK = 2.0f;

    /**
     * Uygulamanin calisacagi cihazin YOGUNLUGU
     */
    public static final float YOGUNLUK = 1.0f;


    /**
     * Eski ifadeyi yeni yogunluga gore yeni degere cevirir.
     * @param eskiPx eski değer
     * @return yeni değer
     */
    public static int p(float eskiPx)
    {
        // Scales by YOGUNLUK / TASARIM_YOGUNLUK. For example, 15 gives 7.5, which Math.round turns
        // into 8.
        return Math.round( ((eskiPx / TASARIM_YOGUNLUK) * YOGUNLUK) );
    }

    private Olcu()
    {

    }
}
