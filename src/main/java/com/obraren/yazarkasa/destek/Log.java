/*
 * Prints each message to standard output as "I/tag: msg" or "D/tag: msg". The private constructor
 * prevents instances.
 */
package com.obraren.yazarkasa.destek;

/**
 * android.util.Log karşılığı: iletileri etiketiyle standart çıktıya yazar.
 */
public final class Log {

    private Log() {
    }

    public static void i(String tag, String msg) {
        System.out.println("I/" + tag + ": " + msg);
    }

    public static void d(String tag, String msg) {
        System.out.println("D/" + tag + ": " + msg);
    }
}
