/*
 * Provides the shared setup for screen tests: one JavaFX stage for all classes and a new data
 * folder and empty preferences for each test. Every UI access goes through fx, which runs code on
 * the JavaFX thread and waits for the result, so helpers can be called from the test thread.
 * Helpers find nodes by id on the top screen (ustEkran), fire buttons, set text and read toasts
 * and dialogs. Database checks go through sorgu, which reads from the same database file the
 * screens use.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Context;
import com.obraren.yazarkasa.destek.SQLiteOpenHelper;
import com.obraren.yazarkasa.destek.Cursor;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Ekran testlerinin ortak düzeni: JavaFX'i başsız (Monocle) başlatır, her test için boş bir
 * veri klasörü açar, ekranları gerçek pencerede başlatır; butonlara basar, alanlara yazar,
 * Toast ve diyalogları okur.
 */
public abstract class EkranTesti {

    /**
     * Static, so every test class in the run reuses this one window.
     */
    static Stage stage;

    @BeforeAll
    static void fxBaslat() throws Exception {
        // @BeforeAll runs once per class, but the JavaFX platform can only be started once, so
        // later classes return here.
        if (stage != null) return;
        CompletableFuture<Void> hazir = new CompletableFuture<>();
        Platform.startup(() -> hazir.complete(null));
        hazir.get(30, TimeUnit.SECONDS);
        // Without this, JavaFX would exit once no window was showing.
        Platform.setImplicitExit(false);
        fx(() -> {
            stage = new Stage();
            Scene scene = new Scene(new StackPane(), 1280, 800);
            // The program's stylesheet is loaded so screens look as they do in the program.
            scene.getStylesheets().add(YazarKasa.class.getResource("yazarkasa.css").toExternalForm());
            stage.setScene(scene);
            stage.show();
        });
    }

    /** Her test boş bir veri klasörüyle (veritabanı ve ayarlar) başlar. */
    @BeforeEach
    void veriKlasoru() throws Exception {
        // Hides popups and dialogs left by the previous test so toast and diyalog cannot read
        // stale ones. The window list is copied with toList first, because hiding a window changes
        // that list.
        fx(() -> Window.getWindows().stream().filter(w -> w != stage).toList().forEach(Window::hide));
        // The open connection is closed so the next database access opens a file in the new
        // folder.
        SQLiteOpenHelper.baglantiyiKapat(DatabaseHelper.DATABASE_NAME);
        File kok = new File(System.getProperty("yazarkasa.veri", "target/test-veri"));
        kok.mkdirs();
        // The folder read here is the previous test's folder, so each new folder is created inside
        // the last one. The first test falls back to target/test-veri.
        System.setProperty("yazarkasa.veri", Files.createTempDirectory(kok.toPath(), "t").toString());
        // The static preferences map is emptied through reflection so settings such as the
        // logged-in user do not carry over between tests.
        Field f = Context.class.getDeclaredField("PREFS");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
    }

    static void fx(Runnable r) {
        fx(() -> { r.run(); return null; });
    }

    /**
     * On the JavaFX thread the call runs directly, since waiting on a runLater from that thread
     * would never finish. Otherwise it is queued and awaited for up to 30 seconds. Any failure or
     * timeout is rethrown as a RuntimeException.
     */
    static <T> T fx(Callable<T> c) {
        if (Platform.isFxApplicationThread()) {
            try {
                return c.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        try {
            return f.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Ekranı programın yaptığı gibi açar ve açılan ekranı döndürür. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T ac(Class<T> ekran) {
        // Returns whatever ends up on top after starting, cast to the requested type.
        fx(() -> Activity.baslat(stage, ekran));
        return (T) ustEkran();
    }

    /** Yığının en üstündeki (gösterilen) ekran. */
    static Activity ustEkran() {
        // Reads Activity's private YIGIN list; its last element is the screen being shown.
        return fx(() -> {
            Field f = Activity.class.getDeclaredField("YIGIN");
            f.setAccessible(true);
            List<?> yigin = (List<?>) f.get(null);
            return (Activity) yigin.get(yigin.size() - 1);
        });
    }

    static <T extends Node> T bul(String id) {
        return fx(() -> ustEkran().<T>findViewById(id));
    }

    static void bas(String id) {
        fx(() -> ((Button) ustEkran().findViewById(id)).fire());
    }

    /** kap içindeki (ör. bir liste) verilen yazılı butonlardan sıra'ncısına basar. */
    static void basYazili(String kap, String yazi, int sira) {
        fx(() -> {
            Parent p = ustEkran().findViewById(kap);
            List<Button> l = new ArrayList<>();
            // Buttons carry the "button" style class, so this finds every button under the
            // container and keeps those with matching text. sira 1 means the second match.
            for (Node n : p.lookupAll(".button")) {
                if (yazi.equals(((Button) n).getText())) l.add((Button) n);
            }
            l.get(sira).fire();
        });
    }

    /** kap içindeki satır (çocuk) sayısı. */
    static int satirSayisi(String kap) {
        // Only direct children are counted, which for the list containers is the number of rows.
        return fx(() -> ((Parent) ustEkran().findViewById(kap)).getChildrenUnmodifiable().size());
    }

    /** Açılır listede verilen sıradakini seçer. */
    static void sec(String id, int sira) {
        fx(() -> ((javafx.scene.control.ComboBox<?>) ustEkran().findViewById(id)).getSelectionModel().select(sira));
    }

    /** Tarih ya da saat seçicisini açar ve olduğu gibi (bugün, şimdi) onaylar. */
    static void seciciOnayla(String buton) {
        bas(buton);
        diyalogBas("TAMAM");
    }

    /** Odağı alandan alıp başka alana verir (alandan çıkış). */
    static void odakGecir(String alan, String sonraki) {
        fx(() -> {
            bul(alan).requestFocus();
            bul(sonraki).requestFocus();
        });
    }

    /** Bir alanda Enter'a basar. */
    static void enter(String id) {
        fx(() -> ((TextInputControl) ustEkran().findViewById(id)).fireEvent(new javafx.event.ActionEvent()));
    }

    /** Listeyi sonuna kaydırır; liste bir sonraki sayfayı yükler. */
    static void sonunaKaydir(String id) {
        fx(() -> {
            javafx.scene.control.ScrollPane sp = ustEkran().findViewById(id);
            // The value is first set to the minimum so that setting the maximum is a real change
            // and fires its listeners even if the list is already at the bottom.
            sp.setVvalue(sp.getVmin());
            sp.setVvalue(sp.getVmax());
        });
    }

    /**
     * HEPSİNİ GETİR ilk 50 satırı listeler; sonuna kaydırınca sonraki sayfa aynı sorgudan gelir ve
     * liste son satıra uzar (tarih ya da süzgeç alanlarında başka değer olsa da).
     */
    static void hepsiniGetirVeKaydir(String liste, String kaydirma, int son) {
        bas("buttonHepsiGetir");
        org.junit.jupiter.api.Assertions.assertEquals(50, satirSayisi(liste));
        sonunaKaydir(kaydirma);
        org.junit.jupiter.api.Assertions.assertEquals(son, satirSayisi(liste));
    }

    /** Bir düğüme (ör. menü kutusu) fareyle tıklar. */
    static void tikla(String id) {
        fx(() -> {
            Node n = ustEkran().findViewById(id);
            // Sends a single primary-button click marked as still since press, so handlers that
            // check for clicks accept it.
            n.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, true, false, true, null));
        });
    }

    static void yaz(String id, String yazi) {
        fx(() -> ((TextInputControl) ustEkran().findViewById(id)).setText(yazi));
    }

    static String yazi(String id) {
        return fx(() -> {
            Node n = ustEkran().findViewById(id);
            // Labels and buttons are read through Labeled; anything else is treated as a text
            // input.
            return n instanceof Labeled ? ((Labeled) n).getText() : ((TextInputControl) n).getText();
        });
    }

    /** Gösterilmekte olan Toast'ın yazısı; yoksa null. */
    static String toast() {
        return fx(() -> {
            for (Window w : Window.getWindows()) {
                // A toast is a showing Popup whose content includes a node with the "toast" style
                // class. The first one found is returned.
                if (w instanceof Popup && w.isShowing()) {
                    for (Node n : ((Popup) w).getContent()) {
                        if (n.getStyleClass().contains("toast")) return ((Label) n).getText();
                    }
                }
            }
            return null;
        });
    }

    /** Açık diyalogların başlık ve mesajları; diyalog yoksa null. */
    static String diyalog() {
        return fx(() -> {
            StringBuilder s = new StringBuilder();
            for (Parent kart : diyalogKartlari()) {
                kart.lookupAll(".label").forEach(n -> s.append(((Label) n).getText()).append('\n'));
            }
            // Without any dialog labels the result is null, not an empty string.
            return s.length() == 0 ? null : s.toString();
        });
    }

    /** Açık diyaloglardan birinde verilen yazılı butona basar. */
    static void diyalogBas(String buton) {
        fx(() -> {
            for (Parent kart : diyalogKartlari()) {
                for (Node n : kart.lookupAll(".button")) {
                    if (((Button) n).getText().equals(buton)) {
                        ((Button) n).fire();
                        return;
                    }
                }
            }
            // An AssertionError is not an Exception, so on the JavaFX thread it escapes fx as it
            // is. From the test thread it arrives wrapped in a RuntimeException; either way the
            // test fails.
            throw new AssertionError("diyalogda buton yok: " + buton);
        });
    }

    private static List<Parent> diyalogKartlari() {
        List<Parent> kartlar = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            // Dialogs are found as extra showing stages whose root has the diyalog-zemin style
            // class. The root's first child is taken as the card holding labels and buttons.
            if (w instanceof Stage && w != stage && w.isShowing()
                    && w.getScene().getRoot().getStyleClass().contains("diyalog-zemin")) {
                kartlar.add((Parent) ((Parent) w.getScene().getRoot()).getChildrenUnmodifiable().get(0));
            }
        }
        return kartlar;
    }

    /** Giriş ekranından 123 ile girer (yeni veritabanını hazırlar) ve menüye gelir. */
    static void girisYap() {
        // On a fresh database a dialog asks to continue. Keys 1, 2, 3 and btnQ then log in with
        // 123, and a welcome dialog has to be closed before the menu.
        ac(GirisEkranActivity.class);
        diyalogBas("DEVAM ET");
        for (String t : new String[] {"btn01", "btn02", "btn03"}) bas(t);
        bas("btnQ");
        diyalogBas("TAMAM HAYDİ BAŞLAYALIM");
    }

    /** Veritabanından tek bir değer okur. */
    static String sorgu(String sql, String... args) {
        // Returns the first column of the first row as text, or null when the query finds no rows.
        Cursor c = new DatabaseHelper(null).getReadableDatabase().rawQuery(sql, args);
        return c.moveToFirst() ? c.getString(0) : null;
    }

    /**
     * An interrupt during the wait is rethrown as an unchecked exception.
     */
    static void bekle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
