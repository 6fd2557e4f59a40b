/*
 * Copies every row of a JDBC ResultSet into memory when it is built, so the ResultSet is not read
 * again after construction. Navigation moves an index that runs from -1 (before the first row) to
 * the row count (after the last). Every getter reads the current row through deger, which rejects
 * a closed cursor and a position outside the rows. The typed getters turn null into zero and read
 * text through a strtod-like number prefix, and getString prints floating values with gFormat.
 * close only sets a flag; the rows stay in memory.
 */
package com.obraren.yazarkasa.destek;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * android.database.Cursor karşılığı: sonuç kümesinin tüm satırlarını
 * kurulurken belleğe alır.
 */
public class Cursor {

    private final String[] kolonlar;
    private final List<Object[]> satirlar = new ArrayList<>();
    /**
     * Starts at -1, so the first moveToNext lands on row 0.
     */
    private int pos = -1;
    private boolean kapali = false;

    /**
     * A null result set gives an empty cursor with zero columns. Labels and values use JDBC's
     * 1-based indexes.
     */
    Cursor(ResultSet rs) throws SQLException {
        if (rs == null) {
            kolonlar = new String[0];
            return;
        }
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        kolonlar = new String[n];
        for (int i = 0; i < n; i++) kolonlar[i] = md.getColumnLabel(i + 1);
        while (rs.next()) {
            Object[] satir = new Object[n];
            for (int i = 0; i < n; i++) satir[i] = rs.getObject(i + 1);
            satirlar.add(satir);
        }
    }

    public int getCount() {
        return satirlar.size();
    }

    public int getPosition() {
        return pos;
    }

    /** İmleci verilen konuma taşır. Konum -1 (ilkinden önce) ile satır
     *  sayısı (sondan sonra) arasında kalmalıdır; sınır dışı değerler sınıra
     *  kırpılır. */
    public boolean moveToPosition(int position) {
        // Example: with 3 rows, moveToPosition(7) sets pos to 3 (after the last row) and returns
        // false; moveToPosition(-5) sets it to -1.
        if (position < -1) position = -1;
        if (position > satirlar.size()) position = satirlar.size();
        pos = position;
        return pos >= 0 && pos < satirlar.size();
    }

    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    public boolean moveToLast() {
        // On an empty cursor this asks for position -1, which leaves the cursor before the first
        // row and returns false.
        return moveToPosition(satirlar.size() - 1);
    }

    public boolean moveToNext() {
        return moveToPosition(pos + 1);
    }

    public boolean moveToPrevious() {
        return moveToPosition(pos - 1);
    }

    public boolean move(int offset) {
        return moveToPosition(pos + offset);
    }

    public boolean isFirst() {
        return pos == 0 && !satirlar.isEmpty();
    }

    public boolean isLast() {
        return !satirlar.isEmpty() && pos == satirlar.size() - 1;
    }

    /**
     * An empty cursor counts as both before-first and after-last, whatever pos holds.
     */
    public boolean isBeforeFirst() {
        return satirlar.isEmpty() || pos == -1;
    }

    public boolean isAfterLast() {
        return satirlar.isEmpty() || pos == satirlar.size();
    }

    public int getColumnCount() {
        return kolonlar.length;
    }

    public String[] getColumnNames() {
        return kolonlar.clone();
    }

    public String getColumnName(int columnIndex) {
        return kolonlar[columnIndex];
    }

    /** Ad araması büyük/küçük harfe duyarsızdır; "tablo.kolon" biçiminde
     *  verilirse yalnızca son noktadan sonraki kısım aranır. */
    public int getColumnIndex(String columnName) {
        // Example: "urun.ad" is searched as "ad". When labels repeat, the first matching column
        // wins.
        int nokta = columnName.lastIndexOf('.');
        if (nokta != -1) columnName = columnName.substring(nokta + 1);
        for (int i = 0; i < kolonlar.length; i++) {
            if (kolonlar[i].equalsIgnoreCase(columnName)) return i;
        }
        return -1;
    }

    public int getColumnIndexOrThrow(String columnName) {
        int i = getColumnIndex(columnName);
        if (i < 0) throw new IllegalArgumentException("column '" + columnName + "' does not exist");
        return i;
    }

    private Object deger(int columnIndex) {
        if (kapali) throw new IllegalStateException("Cursor kapalı");
        if (pos < 0 || pos >= satirlar.size()) {
            throw new IllegalStateException("Index " + pos + " requested, with a size of " + satirlar.size());
        }
        // columnIndex is not range-checked here, so a bad index throws
        // ArrayIndexOutOfBoundsException.
        return satirlar.get(pos)[columnIndex];
    }

    public boolean isNull(int columnIndex) {
        return deger(columnIndex) == null;
    }

    /** Kayan noktalı değerler C printf('%g') biçiminde yazılır (bkz. gFormat);
     *  BLOB alanlar metin olarak okunamaz. */
    public String getString(int columnIndex) {
        Object v = deger(columnIndex);
        if (v == null) return null;
        // Example: 0.1 gives "0.1" and 1234567.0 gives "1.23457e+06".
        if (v instanceof Double || v instanceof Float) return gFormat(((Number) v).doubleValue());
        if (v instanceof byte[]) {
            throw new IllegalStateException("BLOB alan metin olarak okunamaz");
        }
        return v.toString();
    }

    public long getLong(int columnIndex) {
        Object v = deger(columnIndex);
        if (v == null) return 0L;
        if (v instanceof Number) return ((Number) v).longValue();
        // Metin değerlerde baştaki sayı öneki alınır ("7abc" → 7, "3.9" → 3, "2e1" → 20).
        return (long) metinSayi(v.toString());
    }

    public int getInt(int columnIndex) {
        // The narrowing cast wraps instead of clamping: 3000000000 becomes -1294967296.
        return (int) getLong(columnIndex);
    }

    public short getShort(int columnIndex) {
        return (short) getLong(columnIndex);
    }

    /** Metin değerlerde baştaki sayı öneki alınır; önek yoksa 0 döner. */
    public double getDouble(int columnIndex) {
        Object v = deger(columnIndex);
        if (v == null) return 0.0;
        if (v instanceof Number) return ((Number) v).doubleValue();
        return metinSayi(v.toString());
    }

    public float getFloat(int columnIndex) {
        return (float) getDouble(columnIndex);
    }

    public byte[] getBlob(int columnIndex) {
        Object v = deger(columnIndex);
        if (v == null) return null;
        if (v instanceof byte[]) return (byte[]) v;
        // Values that are not byte arrays are returned as the UTF-8 bytes of their text.
        return v.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public void close() {
        kapali = true;
    }

    public boolean isClosed() {
        return kapali;
    }

    /**
     * C printf('%g') karşılığı: altı anlamlı haneye yuvarlar, sondaki sıfırları
     * siler; üs -4'ten küçükse ya da 6 ve üstündeyse bilimsel biçime geçer.
     */
    static String gFormat(double d) {
        if (Double.isNaN(d)) return "nan";
        if (Double.isInfinite(d)) return d > 0 ? "inf" : "-inf";
        // 1.0 / -0.0 is negative infinity, which is how negative zero is told apart from zero.
        if (d == 0.0) return 1.0 / d < 0 ? "-0" : "0";
        // new BigDecimal(d) holds the exact binary value, which is then rounded half-even to 6
        // significant digits.
        BigDecimal bd = new BigDecimal(d).round(new MathContext(6, RoundingMode.HALF_EVEN));
        // Example: 1234567.0 rounds to unscaled 123457 with scale -1, so the exponent is 6 - (-1)
        // - 1 = 6 and scientific form is used.
        int us = bd.precision() - bd.scale() - 1; // bilimsel gösterimdeki üs
        if (us >= -4 && us < 6) {
            BigDecimal s = bd.stripTrailingZeros();
            // Stripping 100000 gives 1E+5 with a negative scale; setting the scale back to 0
            // prints "100000" instead of "1E+5".
            if (s.scale() < 0) s = s.setScale(0);
            return s.toPlainString();
        }
        // Example: 0.00001 has exponent -5; moving the point five places right gives 1.00000,
        // which strips to "1", so the result is "1e-05".
        BigDecimal m = bd.movePointLeft(us).stripTrailingZeros();
        String mStr = m.scale() < 0 ? m.setScale(0).toPlainString() : m.toPlainString();
        int a = Math.abs(us);
        return mStr + "e" + (us < 0 ? "-" : "+") + (a < 10 ? "0" + a : String.valueOf(a));
    }

    /**
     * C strtod benzeri: baştaki ve sondaki boşluğu atar, en uzun sayı önekini
     * alır, önek yoksa sıfır döndürür ("abc" → 0.0).
     */
    private static double metinSayi(String s) {
        s = s.trim();
        int i = 0, n = s.length();
        // Example: "  -3.5kg" is cut to "-3.5". A text with no digits, such as "+" or ".", makes
        // parseDouble throw, and the catch returns 0.0.
        if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) i++;
        while (i < n && Character.isDigit(s.charAt(i))) i++;
        if (i < n && s.charAt(i) == '.') {
            i++;
            while (i < n && Character.isDigit(s.charAt(i))) i++;
        }
        if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < n && (s.charAt(j) == '+' || s.charAt(j) == '-')) j++;
            // The exponent is taken only if a digit follows it, so "2e" and "2e+" both read as 2.
            if (j < n && Character.isDigit(s.charAt(j))) {
                while (j < n && Character.isDigit(s.charAt(j))) j++;
                i = j;
            }
        }
        try {
            return Double.parseDouble(s.substring(0, i));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
