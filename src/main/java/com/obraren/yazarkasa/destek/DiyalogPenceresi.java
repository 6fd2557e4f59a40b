/*
 * Provides the window shared by the dialogs: a transparent, application-modal stage sized over the
 * main window, holding a full-size background pane with a centered card. Callers fill the card
 * with setIcerik and add buttons with butonEkle, in either order, and the button row is kept as
 * the card's last child. When the dialog is cancellable, Esc or a click on the background closes
 * it and then runs the optional iptalOlunca callback. The main scene's stylesheets and owner are
 * taken once, in the constructor.
 */
package com.obraren.yazarkasa.destek;

import java.util.Locale;

import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * Diyalog sınıflarının ortak iskeleti: ana pencereyi kaplayan saydam, modal
 * bir pencere; ortasında içerik ve butonları taşıyan bir kart bulunur.
 * İptal edilebilirse Esc tuşu ya da kartın dışına tıklama diyalogu kapatır.
 */
class DiyalogPenceresi {

    private final Stage pencere = new Stage(StageStyle.TRANSPARENT);
    private final StackPane zemin = new StackPane();
    private final VBox kart = new VBox();
    private final HBox butonlar = new HBox(8);
    private boolean iptalEdilebilir = true;
    private Runnable iptalOlunca;

    DiyalogPenceresi() {
        kart.getStyleClass().add("diyalog-kart");
        // Capping the card's maximum size at its preferred size keeps the StackPane from
        // stretching it, so it stays centered.
        kart.setMaxWidth(Region.USE_PREF_SIZE);
        kart.setMaxHeight(Region.USE_PREF_SIZE);

        butonlar.setAlignment(Pos.CENTER_RIGHT);

        zemin.getStyleClass().add("diyalog-zemin");
        zemin.getChildren().add(kart);
        // Yalnızca kartın dışına (zemine) tıklanınca iptal edilir.
        zemin.setOnMouseClicked(e -> {
            // A click inside the card targets the card or one of its children, not the background,
            // so only clicks outside the card cancel.
            if (e.getTarget() == zemin && iptalEdilebilir) iptal();
        });

        Scene scene = new Scene(zemin);
        scene.setFill(Color.TRANSPARENT);
        Stage ana = Activity.getStage();
        if (ana != null) {
            // The stylesheets are copied once, so later changes on the main scene do not reach
            // this dialog; with no main stage, it has neither styles nor an owner.
            scene.getStylesheets().addAll(ana.getScene().getStylesheets());
            pencere.initOwner(ana);
        }
        scene.setOnKeyPressed(e -> {
            if (e.getCode() == KeyCode.ESCAPE && iptalEdilebilir) iptal();
        });

        pencere.initModality(Modality.APPLICATION_MODAL);
        pencere.setScene(scene);
    }

    VBox getKart() {
        return kart;
    }

    /** Kartın içeriğini verilen düğümlerle değiştirir; butonlar varsa sona eklenir. */
    void setIcerik(Node... n) {
        // setAll also removes the button row, which is why it is appended again, so the buttons
        // stay below the content.
        kart.getChildren().setAll(n);
        if (!butonlar.getChildren().isEmpty()) {
            kart.getChildren().add(butonlar);
        }
    }

    Button butonEkle(CharSequence yazi, Runnable tiklaninca) {
        // Upper-casing in the Turkish locale maps i to İ, so "iptal" becomes "İPTAL".
        Button b = new Button(yazi.toString().toUpperCase(Locale.forLanguageTag("tr-TR")));
        b.getStyleClass().add("diyalog-buton");
        b.setOnAction(e -> tiklaninca.run());
        butonlar.getChildren().add(b);
        // The first button added puts the row into the card; later buttons only join the row.
        if (!kart.getChildren().contains(butonlar)) kart.getChildren().add(butonlar);
        return b;
    }

    void setIptalEdilebilir(boolean b) {
        iptalEdilebilir = b;
    }

    void setIptalOlunca(Runnable r) {
        iptalOlunca = r;
    }

    /** Pencereyi ana pencerenin konum ve boyutuna getirip gösterir. */
    void goster() {
        // Position and size are copied from the main window on every show, so the overlay covers
        // it even after it has moved or been resized.
        Stage ana = Activity.getStage();
        if (ana != null) {
            pencere.setX(ana.getX());
            pencere.setY(ana.getY());
            pencere.setWidth(ana.getWidth());
            pencere.setHeight(ana.getHeight());
        }
        pencere.show();
        kart.requestFocus();
    }

    void kapat() {
        pencere.close();
    }

    boolean acikMi() {
        return pencere.isShowing();
    }

    private void iptal() {
        // The window is closed before the callback runs, so the callback sees the dialog already
        // closed.
        kapat();
        if (iptalOlunca != null) iptalOlunca.run();
    }
}
