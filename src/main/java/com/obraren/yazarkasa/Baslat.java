/*
 * Hands startup to JavaFX, which launches YazarKasa as the application.
 */
package com.obraren.yazarkasa;

import javafx.application.Application;

public class Baslat {

    public static void main(String[] args) {
        Application.launch(YazarKasa.class, args);
    }
}
