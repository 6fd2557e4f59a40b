package com.obraren.yazarkasa.destek;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * android.database.sqlite.SQLiteDatabase karşılığı. İşlemler doğrudan
 * JDBC bağlantısı üzerinden SQL cümleleriyle yapılır.
 *
 * <p>{@code beginTransaction} / {@code setTransactionSuccessful} /
 * {@code endTransaction} döngüsü desteklenir. İç içe çağrılar
 * desteklenir; yalnızca en dıştaki {@code endTransaction} çağrısı gerçek
 * {@code commit}/{@code rollback} uygular.</p>
 */
public class SQLiteDatabase {

    private final Connection conn;
    /**
     * Used only in the closed-object message and by getPath.
     */
    private final String path; // DB yolu
    private boolean acik = true;
    private int transactionDerinlik = 0;
    private boolean transactionBasarili = false;
    private boolean transactionHata = false;

    SQLiteDatabase(Connection conn, String path) {
        this.conn = conn;
        this.path = path;
    }

    /**
     * Nesne kapatılmışsa {@link IllegalStateException} fırlatır.
     */
    private void kontrol() {
        if (!acik) {
            throw new IllegalStateException("attempt to re-open an already-closed object: " + "SQLiteDatabase: " + path);
        }
    }

    /**
     * Verilen SQL ifadesini, döndürülen satır olup olmadığına
     * bakmadan çalıştırır.
     * <p>Satır döndüren sorgular {@link #rawQuery(String, String[])}
     * üzerinden çalıştırılmalıdır.</p>
     */
    public void execSQL(String sql) {
        kontrol();
        try (Statement st = conn.createStatement()) {
            st.execute(sql);
        } catch (SQLException e) {
            throw new SQLiteException(e);

        }
    }

    /**
     * Parametreli varyant: {@code ?} yer tutucuları sırayla
     * {@code bindArgs} ile eşleşir. Hata durumunda
     * {@link SQLiteException} fırlatılır.
     */
    public void execSQL(String sql, Object[] bindArgs) {
        kontrol();
        try (PreparedStatement st = conn.prepareStatement(sql)) {
            bagla(st, bindArgs);
            st.execute();
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
    }

    /**
     * Bir SELECT sorgusunu çalıştırır ve {@link Cursor} döndürür.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        kontrol();
        try (PreparedStatement st = conn.prepareStatement(sql)) {
            bagla(st, selectionArgs);
            // The statement and ResultSet close as soon as this returns, so Cursor has to take
            // everything it needs in its constructor.
            if (st.execute()) {
                try (ResultSet rs = st.getResultSet()) {
                    return new Cursor(rs);
                }
            }
            // sonuç kümesi üretmeyen ifadelerde (ör. INSERT) boş imleç
            return new Cursor(null);
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
    }

    /**
     * Bir satırı tabloya ekler ve oluşturulan satırın kimliğini (id'sini) döndürür.
     *
     * <p>Hata durumunda fırlatma yerine {@code -1} döndürür; hata bilgisi
     * standart hata çıktısına yazılır.</p>
     *
     * @param table          hedef tablo
     * @param nullColumnHack değer verilmediğinde NULL eklenecek sütun
     * @param values         eklenecek değerler
     * @return satır kimliği (id'si) veya hata durumunda {@code -1}
     */
    public long insert(String table, String nullColumnHack,
                       ContentValues values) {
        try {
            // Only SQLiteException becomes -1. The IllegalStateException for a closed object still
            // propagates.
            return insertOrThrow(table, nullColumnHack, values);
        } catch (SQLiteException e) {
            System.err.println("Error inserting " + table + ": " + e.getMessage());
            return -1;
        }
    }

    /**
     * {@link #insert(String, String, ContentValues)} ile aynı işi yapar
     * fakat hata durumunda {@link SQLiteException} fırlatır.
     */
    public long insertOrThrow(String table, String nullColumnHack,
                              ContentValues values) {
        kontrol();
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(table)
                .append(" (");
        List<Object> args = new ArrayList<>();
        if (values != null && values.size() > 0) {
            StringBuilder soru = new StringBuilder();
            int i = 0;
            // Columns and args are built in the same loop, so each '?' matches its value in
            // valueSet order.
            for (Map.Entry<String, Object> e : values.valueSet()) {
                if (i > 0) {
                    sql.append(',');
                    soru.append(',');
                }
                sql.append(e.getKey());
                soru.append('?');
                args.add(e.getValue());
                i++;
            }
            sql.append(") VALUES (").append(soru).append(')');
        } else {
            // With null or empty values, a row is inserted that has only nullColumnHack set to
            // NULL.
            sql.append(nullColumnHack).append(") VALUES (NULL)");
        }

        try (PreparedStatement st = conn.prepareStatement(sql.toString())) {
            bagla(st, args.toArray());
            st.executeUpdate();
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
        // son eklenen kimliği (id'yi) oku
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT last_insert_rowid()")) {
            return rs.next() ? rs.getLong(1) : -1;
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
    }

    /**
     * Tablodaki kayıtları günceller ve etkilenen satır sayısını döndürür.
     *
     * @param table       hedef tablo
     * @param values      güncellenecek değerler
     * @param whereClause WHERE ifadesi veya {@code null} (tüm satırlar)
     * @param whereArgs   whereClause içindeki yer tutucu değerleri
     */
    public int update(String table, ContentValues values,
                      String whereClause, String[] whereArgs) {
        kontrol();
        StringBuilder sql = new StringBuilder("UPDATE ").append(table)
                .append(" SET ");
        List<Object> args = new ArrayList<>();
        int i = 0;
        // values must be non-null and hold at least one entry. An empty SET is invalid SQL and
        // fails with SQLiteException.
        for (Map.Entry<String, Object> e : values.valueSet()) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append(e.getKey()).append("=?");
            args.add(e.getValue());
            i++;
        }
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        // whereArgs go after the SET values because the WHERE placeholders follow the SET
        // placeholders in the statement.
        if (whereArgs != null) {
            for (String arg : whereArgs) {
                args.add(arg);
            }
        }
        try (PreparedStatement st = conn.prepareStatement(sql.toString())) {
            bagla(st, args.toArray());
            return st.executeUpdate();
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
    }

    /**
     * Tablodan kayıtları siler ve etkilenen satır sayısını döndürür.
     *
     * @param table       hedef tablo
     * @param whereClause WHERE ifadesi veya {@code null} (tüm satırlar)
     * @param whereArgs   whereClause içindeki yer tutucu değerleri
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        kontrol();
        String sql = "DELETE FROM " + table;
        if (whereClause != null && !whereClause.isEmpty()) {
            sql += " WHERE " + whereClause;
        }
        try (PreparedStatement st = conn.prepareStatement(sql)) {
            bagla(st, whereArgs);
            return st.executeUpdate();
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
    }

    /**
     * Bir transaction başlatır; en dıştaki çağrıda otomatik commit kapatılır.
     */
    public void beginTransaction() {
        kontrol();
        try {
            // Only the outermost begin turns off auto-commit and clears the error flag from any
            // earlier transaction.
            if (transactionDerinlik == 0) {
                conn.setAutoCommit(false);
                transactionHata = false; // yeni dış transaction temiz başlar
            }
            transactionDerinlik++;
            // The flag is reset on every begin and every end, so each level needs its own
            // setTransactionSuccessful.
            transactionBasarili = false;
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
    }

    /**
     * Geçerli transaction'ı başarılı işaretler.
     */
    public void setTransactionSuccessful() {
        // This does not check the depth or whether the object is closed; it only affects the next
        // endTransaction.
        transactionBasarili = true;
    }

    /**
     * Transaction'ı bitirir. Her beginTransaction için bir endTransaction
     * çağrılmak zorundadır. Başarı işaretlenmemiş herhangi bir düzey tüm
     * transaction'ı hatalı sayar; commit/rollback kararı yalnızca en
     * dıştaki çıkışta verilir.
     */
    public void endTransaction() {
        // An unbalanced end throws before any state changes.
        if (transactionDerinlik == 0) {
            throw new IllegalStateException("no transaction pending");
        }
        // One unmarked level rolls back everything. For example, an outer level marked successful
        // with an inner level unmarked leads to rollback.
        if (!transactionBasarili) {
            transactionHata = true;
        }
        transactionBasarili = false;
        transactionDerinlik--;
        // The depth is already decremented, so if commit or rollback throws, inTransaction()
        // reports false.
        if (transactionDerinlik == 0) {
            try {
                if (transactionHata) {
                    conn.rollback();
                } else {
                    conn.commit();
                }
                conn.setAutoCommit(true);
            } catch (SQLException e) {
                throw new SQLiteException(e);
            }
        }
    }

    /**
     * Transaction açık mı?
     */
    public boolean inTransaction() {
        return transactionDerinlik > 0;
    }

    /**
     * Veritabanı sürümünü ({@code PRAGMA user_version}) döndürür.
     * Varsayılan 0'dır.
     */
    public int getVersion() {
        kontrol();
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("PRAGMA user_version")) {
            return rs.next() ? rs.getInt(1) : 0;
        } catch (SQLException e) {
            throw new SQLiteException(e);
        }
    }

    /**
     * Veritabanı sürümünü ({@code PRAGMA user_version}) ayarlar.
     */
    public void setVersion(int version) {
        execSQL("PRAGMA user_version = " + version);
    }

    public boolean isOpen() {
        return acik;
    }

    public String getPath() {
        return path;
    }

    /**
     * Nesneyi kapalı olarak işaretler; bağlantının kendisi kapatılmaz.
     */
    public void close() {
        // After this, calls that run kontrol() throw. The transaction methods and inTransaction do
        // not check it.
        acik = false;
    }

    /**
     * Argümanları sırayla yer tutuculara bağlar.
     */
    private static void bagla(PreparedStatement st, Object[] args)
            throws SQLException {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                // null is bound as SQL NULL.
                st.setNull(i + 1, java.sql.Types.NULL);
            } else if (arg instanceof Float) {
                // float değerler double olarak bağlanır
                st.setDouble(i + 1, ((Float) arg).doubleValue());
            } else {
                // Other types are left to the driver's setObject mapping.
                st.setObject(i + 1, arg);
            }
        }
    }
}
