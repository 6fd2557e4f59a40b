package com.obraren.yazarkasa.destek;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;

/**
 * Android Activity sınıfının JavaFX karşılığı. Açılan ekranlar bir yığında
 * tutulur; en üstteki ekranın kök düğümü ana pencerenin sahnesinde gösterilir.
 * Başlatma {@link Intent} ile, kapatma finish() ile yapılır.
 */
public abstract class Activity extends Context {

    private static javafx.stage.Stage stage;
    /**
     * The screen stack is shared by every screen: the last element is the screen on display, and
     * finish() shows the new last one. The list is not synchronized.
     */
    private static final List<Activity> YIGIN = new ArrayList<>();

    private Parent root;
    private Map<String, Object> namespace;
    private Intent intent;

    /** Görünümü kurar; tıpkı Android'deki gibi setContentView burada çağrılır. */
    protected abstract void onCreate();

    /** Ekran üste gelip gösterildiğinde çağrılır. */
    protected void onResume() { }

    /** finish sonrasında çağrılır. */
    protected void onDestroy() { }

    /** Uygulamayı kurar ve ilk ekranı açar. */
    public static void baslat(javafx.stage.Stage s, Class<? extends Activity> ilkEkran) {
        stage = s;
        launch(new Intent(null, ilkEkran));
    }

    /** Ana pencere. */
    public static javafx.stage.Stage getStage() {
        return stage;
    }

    // -----------------------------------------------------------------------
    // Düzen ve görünüm
    // -----------------------------------------------------------------------

    /** Düzen dosyasını (FXML) yükler ve bu nesneyi denetleyici olarak bağlar. */
    public void setContentView(String layout) {
        // Layout names resolve under the fixed layout package, so "ana" loads
        // /com/obraren/yazarkasa/layout/ana.fxml.
        URL url = Activity.class.getResource("/com/obraren/yazarkasa/layout/" + layout + ".fxml");
        if (url == null) throw new IllegalArgumentException("Düzen bulunamadı: " + layout);
        FXMLLoader loader = new FXMLLoader(url);
        // The controller is set before load() so fx:id fields and handlers in the FXML bind to
        // this screen.
        loader.setController(this);
        try {
            root = loader.load();
        } catch (IOException e) {
            throw new RuntimeException(layout + " yüklenemedi", e);
        }
        namespace = loader.getNamespace();
        // inputType/maxLength bildirimini işle.
        for (Object o : namespace.values()) {
            if (o instanceof TextInputControl) {
                TextInputControl t = (TextInputControl) o;
                // These keys come from the control's properties map. A missing type defaults to
                // "text" and a missing maxLength is passed as -1. A non-numeric maxLength throws
                // NumberFormatException.
                Object tur = t.getProperties().get("inputType");
                Object uzunluk = t.getProperties().get("maxLength");
                if (tur != null || uzunluk != null) {
                    InputType.uygula(t,
                            tur != null ? tur.toString() : "text",
                            uzunluk != null ? Integer.parseInt(uzunluk.toString()) : -1);
                }
            }
        }
    }

    public Parent getRoot() {
        return root;
    }

    /**
     * Yüklenmiş düzenden bileşen döndürür (android.view.View.findViewById
     * karşılığı). Önce FXML ad alanında fx:id ile aranır, yoksa kök düğümde
     * '#'+id seçicisiyle aranır; ikisi de bulamazsa null döner.
     */
    @SuppressWarnings("unchecked")
    public <T extends Node> T findViewById(String id) {
        Object o = namespace != null ? namespace.get(id) : null;
        // Namespace entries that are not Nodes fall through to the CSS lookup.
        if (o instanceof Node) return (T) o;
        return root != null ? (T) root.lookup("#" + id) : null;
    }

    // -----------------------------------------------------------------------
    // Yaşam döngüsü
    // -----------------------------------------------------------------------

    public Intent getIntent() {
        return intent;
    }

    /** Yeni bir ekran açar ve yığının üstüne koyar. */
    public void startActivity(Intent intent) {
        launch(intent);
    }

    private static void launch(Intent intent) {
        Activity activity;
        try {
            activity = intent.getHedef().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        activity.intent = intent;
        // The screen is pushed before onCreate so that a finish() or startActivity() inside
        // onCreate sees it in the stack.
        YIGIN.add(activity);
        activity.onCreate();
        // onCreate içinde finish ya da başka ekran açılmışsa gösterilmez.
        if (!YIGIN.isEmpty() && YIGIN.get(YIGIN.size() - 1) == activity) {
            goster(activity);
            activity.onResume();
        }
    }

    private static void goster(Activity activity) {
        if (activity.root != null) {
            stage.getScene().setRoot(activity.root);
        }
    }

    /** Ekranı kapatır; üstteyse bir önceki ekrana döner, ekran kalmazsa uygulama biter. */
    public void finish() {
        // The screen below is shown only if the closed screen was on top. Closing a lower screen
        // leaves the display unchanged.
        boolean ustteydi = !YIGIN.isEmpty() && YIGIN.get(YIGIN.size() - 1) == this;
        YIGIN.remove(this);
        onDestroy();
        if (ustteydi && !YIGIN.isEmpty()) {
            Activity ust = YIGIN.get(YIGIN.size() - 1);
            goster(ust);
            ust.onResume();
        }
        if (YIGIN.isEmpty()) {
            // The exit is deferred and the stack checked again, so a screen started later in the
            // same event still keeps the application running.
            Platform.runLater(() -> {
                if (YIGIN.isEmpty()) Platform.exit();
            });
        }
    }

    public boolean isFinishing() {
        // This is also true for an instance that was never launched.
        return !YIGIN.contains(this);
    }

    // -----------------------------------------------------------------------
    // Mesaj döngüsü
    // -----------------------------------------------------------------------

    public void runOnUiThread(Runnable r) {
        if (Platform.isFxApplicationThread()) {
            r.run();
        } else {
            Platform.runLater(r);
        }
    }
}
