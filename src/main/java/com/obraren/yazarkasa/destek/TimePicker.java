/*
 * Holds an hour and a minute set once in the constructor. Both fields are final, so they cannot
 * change afterwards.
 */
package com.obraren.yazarkasa.destek;

/**
 * android.widget.TimePicker karşılığı: TimePickerDialog'da seçilen saat ve
 * dakikayı taşır.
 */
public class TimePicker {

    private final int saat;
    private final int dakika;

    public TimePicker(int saat, int dakika) {
        this.saat = saat;
        this.dakika = dakika;
    }
}
