/*
 * Opens a SQLite file in the data folder's databases directory through JDBC and keeps one
 * connection per absolute path in a static map shared by every helper instance, so two helpers
 * naming the same file share one connection. Both get methods follow the same path: reuse a live
 * cached connection, or open a new one, run the version check and cache it only if the check
 * succeeds. The version check, and with it onCreate, onUpgrade and onOpen, runs only when a
 * connection is newly opened, not on each call.
 */
package com.obraren.yazarkasa.destek;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Android'deki {@code SQLiteOpenHelper}'ın karşılığı: veritabanı dosyasını açar,
 * ilk oluşturmada {@link #onCreate}, sürüm değişiminde {@link #onUpgrade} çağrılır.
 *
 * <p>Veritabanı bir <b>SQLite</b> dosyasıdır (JDBC: {@code jdbc:sqlite:dosya}).
 * Aynı dosyaya ait bağlantı önbellekte tutulur ve tekrar kullanılır.
 */
public abstract class SQLiteOpenHelper {

    /**
     * Keyed by absolute file path; every read and change is guarded by locking this map itself.
     */
    private static final Map<String, Connection> BAGLANTILAR = new HashMap<>();

    private final String name;
    private final int version;

    public SQLiteOpenHelper(Context context, String name, Object factory, int version) {
        this.name = name;
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int eskiSurum, int yeniSurum);

    public void onOpen(SQLiteDatabase db) {
    }

    public String getDatabaseName() {
        return name;
    }

    /** Veritabanı dosyasının konumu: veri klasöründe {@code databases/}. */
    public static File veritabaniDosyasi(String name) {
        // Calling this creates the databases folder if it is absent, even when it is only used to
        // close a connection.
        File klasor = new File(Context.getVeriKlasoru(), "databases");
        if (!klasor.exists()) {
            klasor.mkdirs();
        }
        return new File(klasor, name);
    }

    public SQLiteDatabase getWritableDatabase() {
        return openDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return openDatabase();
    }

    private SQLiteDatabase openDatabase() {
        File dosya = veritabaniDosyasi(name);
        String yol = dosya.getAbsolutePath();
        synchronized (BAGLANTILAR) {
            try {
                Connection conn = BAGLANTILAR.get(yol);
                // A closed cached connection is treated as if none were cached, so reopening it
                // runs the version check again.
                if (conn == null || conn.isClosed()) {
                    conn = DriverManager.getConnection("jdbc:sqlite:" + yol);
                    try {
                        SQLiteDatabase yeni = new SQLiteDatabase(conn, yol);
                        surumKontrol(yeni); // hata olursa bağlantı kapatılır ve önbelleğe alınmaz
                    } catch (RuntimeException e) {
                        conn.close();
                        throw e;
                    }
                    BAGLANTILAR.put(yol, conn);
                }
                // Each call wraps the shared connection in a fresh SQLiteDatabase; the wrapper
                // used for the version check is not the one returned.
                return new SQLiteDatabase(conn, yol);
            } catch (SQLException e) {
                throw new SQLiteException(e);
            }
        }
    }

    private void surumKontrol(SQLiteDatabase db) {
        int eski = db.getVersion();
        // Example: stored 2 and target 3 calls onUpgrade(db, 2, 3) and then stores 3; stored 4 and
        // target 3 throws, the transaction ends without success, and openDatabase closes the
        // connection without caching it.
        if (eski != version) {
            db.beginTransaction();
            try {
                if (eski == 0) {
                    onCreate(db);
                } else if (eski < version) {
                    onUpgrade(db, eski, version);
                } else {
                    throw new SQLiteException("Can't downgrade database from version "
                            + eski + " to " + version);
                }
                // Geçişte bir adım başarısız olursa tek transaction içinde kalır:
                // ya hepsi işlenir ya hiçbiri, disk yarım migration hâliyle baş başa kalmaz.
                db.setVersion(version);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        onOpen(db);
    }

    /**
     * Also removes and closes the connection for any other helper using the same file.
     */
    public synchronized void close() {
        baglantiyiKapat(name);
    }

    /** Bağlantıyı önbellekten çıkarır ve kapatır. */
    public static void baglantiyiKapat(String name) {
        String yol = veritabaniDosyasi(name).getAbsolutePath();
        synchronized (BAGLANTILAR) {
            Connection conn = BAGLANTILAR.remove(yol);
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
