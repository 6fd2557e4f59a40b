package com.obraren.yazarkasa.destek;

import javafx.animation.FadeTransition;
import javafx.animation.PauseTransition;
import javafx.animation.SequentialTransition;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.util.Duration;

/**
 * Android'deki {@code Toast}'ın karşılığı: pencerenin altında belli bir süre kalıp
 * kendiliğinden kaybolan kısa bilgi mesajı.
 *
 * <p>Aynı anda yalnız bir mesaj gösterilir; yenisi gelince eskisi hemen gider.
 */
public class Toast {

    /**
     * Any duration other than LENGTH_LONG gets the short display time.
     */
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    /** Aynı anda açık yalnız bir tane var; üst üste binmesin. */
    private static Popup acik;

    private final String text;
    private final int duration;

    private Toast(CharSequence text, int duration) {
        // A null text is shown as an empty label.
        this.text = text != null ? text.toString() : "";
        this.duration = duration;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(text, duration);
    }

    public void show() {
        Stage ana = Activity.getStage();
        if (ana == null) {
            // With no stage the message is dropped silently.
            return; // aktif form yok.
        }

        // Öncekinin süresi dolmadan yenisi gelirse eskisi hemen gitsin, yoksa ikisi
        // üst üste kalıp hangisinin ne dediği belirsizleşir.
        if (acik != null) {
            acik.hide();
        }

        Label l = new Label(text);
        l.getStyleClass().add("toast");
        l.setWrapText(true);
        // At least 300 px wide, otherwise 60% of the window: a 1000 px window gives 600.
        l.setMaxWidth(Math.max(300, ana.getWidth() * 0.6));
        // Ana sahnenin stilleri mesaja da uygulanır.
        Scene sahne = ana.getScene();
        l.getStylesheets().addAll((java.util.Collection<String>)sahne.getStylesheets());

        final Popup p = new Popup();
        p.getContent().add(l);
        p.setAutoFix(true);
        acik = p;

        // Etiketin boyutu gösterildikten sonra belli olduğu için konum show'dan sonra ayarlanır.
        p.show(ana);
        // Centres the popup horizontally and places its bottom 64 px above the window's bottom
        // edge.
        p.setX(ana.getX() + (ana.getWidth() - l.getWidth()) / 2.0);
        p.setY(ana.getY() + ana.getHeight() - l.getHeight() - 64);
        
        PauseTransition bekle = new PauseTransition(
                Duration.millis(duration == LENGTH_LONG ? 3500 : 2000));
        FadeTransition sol = new FadeTransition(Duration.millis(250), l);
        sol.setToValue(0);
        SequentialTransition st = new SequentialTransition(bekle, sol);
        st.setOnFinished(e -> {
            p.hide();
            // A newer toast may already have replaced acik; clearing it then would leave that
            // popup unreachable by the next show.
            if (acik == p) {
                acik = null;
            }
        });
        st.play();
    }
}
