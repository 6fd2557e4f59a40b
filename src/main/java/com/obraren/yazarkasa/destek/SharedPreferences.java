/*
 * Keeps string key/value settings in memory in a Properties object loaded once from a UTF-8 file
 * at construction, and rewrites the whole file on each commit. Getters read only the in-memory
 * copy and parse on demand. An Editor buffers puts and removals in its own map until commit hands
 * them to kaydet, which applies them under the store's lock and then saves. If the initial read
 * failed, later commits still change the in-memory values but leave the file alone.
 */
package com.obraren.yazarkasa.destek;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Ayar deposu: değerler UTF-8 kodlanmış bir <b>Properties</b> dosyasında tutulur.
 *
 * <p>Her {@code commit}/{@code apply} çağrısında değişiklikler dosyaya hemen yazılır.
 */
public class SharedPreferences {

    private final File dosya;
    private final Properties veri = new Properties();
    /** Dosya okunamadıysa yazılmaz; yoksa yalnızca yeni değerlerle ezilip eski ayarlar kaybolurdu. */
    private boolean okunamadi = false;

    /**
     * If reading fails, the error is printed, the store starts empty and the file is not
     * overwritten by later commits.
     */
    SharedPreferences(File dosya) {
        this.dosya = dosya;
        if (dosya.exists()) {
            try (InputStreamReader r = new InputStreamReader(
                    new FileInputStream(dosya), StandardCharsets.UTF_8)) {
                veri.load(r);
            } catch (IOException e) {
                e.printStackTrace();
                okunamadi = true;
            }
        }
    }

    public synchronized String getString(String key, String defValue) {
        String v = veri.getProperty(key);
        return v != null ? v : defValue;
    }

    public synchronized int getInt(String key, int defValue) {
        String v = veri.getProperty(key);
        if (v == null) {
            return defValue;
        }
        try {
            // A stored value that is not a valid int, such as "abc" or "3000000000", yields
            // defValue rather than an error.
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public synchronized long getLong(String key, long defValue) {
        String v = veri.getProperty(key);
        if (v == null) {
            return defValue;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public synchronized float getFloat(String key, float defValue) {
        String v = veri.getProperty(key);
        if (v == null) {
            return defValue;
        }
        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        String v = veri.getProperty(key);
        // Unlike the numeric getters, any present value other than "true" in any letter case reads
        // as false, not as defValue.
        return v != null ? Boolean.parseBoolean(v) : defValue;
    }

    public synchronized boolean contains(String key) {
        return veri.containsKey(key);
    }

    public synchronized Map<String, ?> getAll() {
        // Returns a fresh copy holding only strings, so editing it does not touch the store, and
        // numbers come back unparsed.
        Map<String, String> m = new HashMap<>();
        for (String k : veri.stringPropertyNames()) {
            m.put(k, veri.getProperty(k));
        }
        return m;
    }

    public Editor edit() {
        return new Editor();
    }

    public class Editor {

        /**
         * A null value marks a removal; a later put on the same key overwrites the marker, and a
         * later remove overwrites a put.
         */
        private final Map<String, String> degisen = new HashMap<>();
        /**
         * Clearing runs before the buffered changes whatever the call order:
         * putString("a","1").clear() leaves a = 1 and drops every other key.
         */
        private boolean temizle = false;

        public Editor putString(String key, String value) {
            degisen.put(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            degisen.put(key, String.valueOf(value));
            return this;
        }

        public Editor putLong(String key, long value) {
            degisen.put(key, String.valueOf(value));
            return this;
        }

        public Editor putFloat(String key, float value) {
            degisen.put(key, String.valueOf(value));
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            degisen.put(key, String.valueOf(value));
            return this;
        }

        public Editor remove(String key) {
            degisen.put(key, null);
            return this;
        }

        public Editor clear() {
            temizle = true;
            return this;
        }

        /**
         * Runs synchronously, just like commit, and drops its success flag.
         */
        public void apply() {
            commit();
        }

        public boolean commit() {
            boolean yazildi = kaydet(temizle, degisen);
            // The buffer is emptied even when writing failed, so the next commit does not retry
            // the failed one, though the in-memory values already hold those changes.
            degisen.clear();
            temizle = false;
            // false when the file could not be written.
            return yazildi;
        }
    }

    private synchronized boolean kaydet(boolean temizle, Map<String, String> degisen) {
        if (temizle) {
            veri.clear();
        }
        for (Map.Entry<String, String> e : degisen.entrySet()) {
            if (e.getValue() == null) {
                veri.remove(e.getKey());
            } else {
                veri.setProperty(e.getKey(), e.getValue());
            }
        }
        // Returning before the write leaves the unreadable file untouched, while getters already
        // see the new values.
        if (okunamadi) {
            return false;
        }
        File klasor = dosya.getParentFile();
        if (klasor != null && !klasor.exists()) {
            klasor.mkdirs();
        }
        try (OutputStreamWriter w = new OutputStreamWriter(
                new FileOutputStream(dosya), StandardCharsets.UTF_8)) {
            // Writes every key, not just the changed ones, replacing the file's contents.
            veri.store(w, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
