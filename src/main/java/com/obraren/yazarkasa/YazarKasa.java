package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.SQLiteOpenHelper;

import java.util.Locale;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * YazarKasa uygulamasının JavaFX giriş noktası.
 * <p>
 * Başlatma sırasıyla:
 * <ol>
 *   <li>Font'lar yüklenir,</li>
 *   <li>Pencere oluşturulur, başlığı/ikonu atanır ve boyutlandırılır,</li>
 *   <li>{@link com.obraren.yazarkasa.destek.Activity#baslat(javafx.stage.Stage, Class)}
 *       ile akış {@link MainActivity}'den devam eder.</li>
 * </ol>
 */
public class YazarKasa extends Application
{
    /**
     * JavaFX başlatma akışının giriş noktası (bkz. {@link Application#start(Stage)}).
     *
     * @param stage birincil sahne
     */
    @Override
    public void start(Stage stage) {
        // Varsayılan Locale'i Türkçe'ye sabitliyoruz.
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));

        // Roboto font'larını classpath'teki `font/` klasöründen yükle.
        String[] liste = new String[] { "Roboto-Regular", "Roboto-Medium", "Roboto-Bold" };
        // Loading registers each Roboto family with JavaFX so the stylesheet can refer to it by
        // name. The size of 14 only applies to the returned Font object.
        for (String f : liste) {
            Font.loadFont(YazarKasa.class.getResourceAsStream("font/" + f + ".ttf"), 14);
        }

        Scene scene = new Scene(new StackPane(), 1280, 800);
        // If yazarkasa.css is not on the classpath, getResource returns null and toExternalForm
        // throws, which stops startup.
        scene.getStylesheets().add(YazarKasa.class.getResource("yazarkasa.css").toExternalForm());
        stage.setTitle("Yazar Kasa");
        // Pencere ikonu
        stage.getIcons().add(new Image(YazarKasa.class.getResourceAsStream("drawable/logo.png")));
        stage.setScene(scene);
        // Pencere minimum boyutlarla sınırlanıp maksimize açılır.
        stage.setMinWidth(1024);
        stage.setMinHeight(700);
        // The window opens maximized. The minimum size applies once the user restores it.
        stage.setMaximized(true);

        // Pencere kapanırken veritabanı bağlantısını kapat ve uygulamayı sonlandır.
        stage.setOnCloseRequest(e -> {
            // The database is released before System.exit(0) ends the JVM. Platform.exit is called
            // first so JavaFX is asked to stop before the process is killed.
            SQLiteOpenHelper.baglantiyiKapat(DatabaseHelper.DATABASE_NAME);
            Platform.exit();
            System.exit(0);
        });

        // Aktivite zinciri MainActivity ile başlar
        Activity.baslat(stage, MainActivity.class);
        // The first screen is set on the stage before the window becomes visible.
        stage.show();
    }
}
