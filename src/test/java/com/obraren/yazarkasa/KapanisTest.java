/*
 * Checks that closing the main window shuts the shared database connection. A connection is opened
 * first and the application window is started. A close request is then fired under a security
 * manager that turns System.exit into an exception, and any query on the earlier connection must
 * then fail.
 */
package com.obraren.yazarkasa;

import static org.junit.jupiter.api.Assertions.*;

import com.obraren.yazarkasa.destek.SQLiteDatabase;
import com.obraren.yazarkasa.destek.SQLiteException;

import java.security.Permission;

import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.Test;

/** Pencere kapanınca veritabanı bağlantısı kapanır (JavaFX de durduğu için ayrı sınıfta). */
class KapanisTest extends EkranTesti {

    @Test
    @SuppressWarnings("removal")
    void pencereKapaninacaBaglantiKapanir() {
        SQLiteDatabase db = new DatabaseHelper(null).getWritableDatabase();
        Stage pencere = fx(() -> {
            Stage s = new Stage();
            new YazarKasa().start(s);
            return s;
        });
        // System.exit testi bitirmesin diye engellenir
        System.setSecurityManager(new SecurityManager() {
            // Granting every other permission lets the rest of the test run normally under this
            // manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("çıkış");
            }
        });
        try {
            // The exit attempt in the close handler now throws instead of stopping the JVM, so the
            // close request is expected to end in an exception.
            assertThrows(RuntimeException.class,
                    () -> fx(() -> pencere.fireEvent(new WindowEvent(pencere, WindowEvent.WINDOW_CLOSE_REQUEST))));
        } finally {
            // Removing the manager in finally means later tests run without it even if the
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertThrows(SQLiteException.class, () -> db.rawQuery("SELECT 1", null));
    }
}
