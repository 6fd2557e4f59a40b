package com.obraren.yazarkasa.destek;

/**
 * android.database.sqlite.SQLiteException karşılığı: veritabanı
 * işlemlerinde fırlatılan, JDBC istisnalarını sarmalayan çalışma
 * zamanı istisnası.
 */
public class SQLiteException extends RuntimeException {

    public SQLiteException(String message) {
        super(message);
    }

    public SQLiteException(Throwable cause) {
        // The cause's message is copied, so getMessage() shows the JDBC text, as in insert's error
        // output.
        super(cause.getMessage(), cause);
    }
}
