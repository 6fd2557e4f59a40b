package com.obraren.yazarkasa.destek;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * android.content.Context karşılığı: tercih dosyası (SharedPreferences) ve
 * depolama erişimi.
 */
public abstract class Context {

    /**
     * The value is accepted but never read.
     */
    public static final int MODE_PRIVATE = 0;

    /**
     * One cache for all contexts, keyed by file name; access is guarded by synchronizing on the
     * map.
     */
    private static final Map<String, SharedPreferences> PREFS = new HashMap<>();

    /**
     * Kullanıcı verisinin kökü. -Dyazarkasa.veri=<dizin> verilirse o dizin
     * kullanılır; verilmezse işletim sistemine göre kullanıcı veri klasörü
     * altındaki uygulama dizini kullanılır. Dizin yoksa oluşturulur.
     */
    public static File getVeriKlasoru() {
        // The name is lower-cased, so "Windows…" matches "win" and "Mac OS X" matches "mac".
        String os = System.getProperty("os.name").toLowerCase();
        String ozel = System.getProperty("yazarkasa.veri");
        File klasor;
        if (ozel != null && !ozel.isEmpty()) {
            klasor = new File(ozel);
        } else if (os.contains("win")) {
            String appData = System.getenv("APPDATA");
            // Without APPDATA the folder lands in the home directory, e.g. ~/YazarKasa.
            if (appData == null) appData = System.getProperty("user.home");
            klasor = new File(appData, "YazarKasa");
        } else if (os.contains("mac")) {
            klasor = new File(System.getProperty("user.home"), "Library/Application Support/YazarKasa");
        } else {
            klasor = new File(System.getProperty("user.home"), ".yazarkasa");
        }
        if (!klasor.exists()) klasor.mkdirs();
        return klasor;
    }

    /**
     * android.content.SharedPreferences karşılığı. Dosyayı uygulama veri
     * klasörü altında "shared_prefs/<ad>.properties" konumunda tutar. mode
     * parametresi yalnızca imza uyumu için alınır.
     */
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // Aynı ad için her zaman aynı nesne döner.
        synchronized (PREFS) {
            SharedPreferences sp = PREFS.get(name);
            if (sp == null) {
                sp = new SharedPreferences(
                        new File(getVeriKlasoru(), "shared_prefs/" + name + ".properties"));
                PREFS.put(name, sp);
            }
            return sp;
        }
    }

    /** android.content.Context.getDatabasePath karşılığı: verilen ada sahip
     *  veritabanı dosyasının yolu. */
    public File getDatabasePath(String name) {
        return SQLiteOpenHelper.veritabaniDosyasi(name);
    }

    /** android.content.Context.getFilesDir karşılığı: uygulamaya ait kalıcı
     *  dosya klasörü. Yoksa oluşturulur. */
    public File getFilesDir() {
        File klasor = new File(getVeriKlasoru(), "files");
        if (!klasor.exists()) klasor.mkdirs();
        return klasor;
    }

    /** android.content.Context.getCacheDir karşılığı: geçici dosya klasörü. */
    public File getCacheDir() {
        File klasor = new File(getVeriKlasoru(), "cache");
        if (!klasor.exists()) klasor.mkdirs();
        return klasor;
    }
}
