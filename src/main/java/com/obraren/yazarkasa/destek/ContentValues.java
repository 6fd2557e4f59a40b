/*
 * Keeps column/value pairs in a LinkedHashMap, accepting String, Integer or Float values, which
 * are stored as Object. Putting an existing key replaces its value but keeps its first position.
 * valueSet returns the map's own entry set, not a copy.
 */
package com.obraren.yazarkasa.destek;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * android.content.ContentValues karşılığı: eklenecek ya da güncellenecek
 * sütun adı / değer çiftleri. Sıra korunur; SQLiteDatabase sütunları bu
 * sırayla yazar.
 */
public class ContentValues {

    private final Map<String, Object> degerler = new LinkedHashMap<>();

    public void put(String key, String value) {
        degerler.put(key, value);
    }

    public void put(String key, Integer value) {
        degerler.put(key, value);
    }

    public void put(String key, Float value) {
        degerler.put(key, value);
    }

    public int size() {
        return degerler.size();
    }

    public Set<Map.Entry<String, Object>> valueSet() {
        return degerler.entrySet();
    }
}
