/*
 * Shows a JavaFX date picker's calendar directly inside a modal DiyalogPenceresi with İPTAL and
 * TAMAM buttons. Only TAMAM reports the chosen date to the listener, using Android's 0-based
 * month.
 */
package com.obraren.yazarkasa.destek;

import java.time.LocalDate;

import javafx.scene.control.DatePicker;
import javafx.scene.control.skin.DatePickerSkin;

/**
 * android.app.DatePickerDialog karşılığı. Tarih seçiciyi ve TAMAM/İPTAL
 * butonlarını taşır; seçim sonucu bir OnDateSetListener üzerinden bildirilir.
 */
public class DatePickerDialog {

    /** android.app.DatePickerDialog.OnDateSetListener karşılığı. */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DiyalogPenceresi pencere = new DiyalogPenceresi();

    /** monthOfYear Android gibi 0 tabanlıdır (Ocak = 0). */
    public DatePickerDialog(Context context, OnDateSetListener listener,
            int year, int monthOfYear, int dayOfMonth) {

        // Adds 1 to turn the 0-based month into LocalDate's 1-based one (0 becomes January). An
        // invalid date makes LocalDate.of throw.
        DatePicker dp = new DatePicker(LocalDate.of(year, monthOfYear + 1, dayOfMonth));

        // Açılır takvimin içeriği doğrudan pencerenin içeriği olarak gösterilir.
        DatePickerSkin skin = new DatePickerSkin(dp);
        pencere.setIcerik(skin.getPopupContent());
        pencere.getKart().getStyleClass().add("tarih-kart");

        // Cancelling only closes the window; the listener is never called.
        pencere.butonEkle("İPTAL", pencere::kapat);
        pencere.butonEkle("TAMAM", () -> {
            pencere.kapat();
            LocalDate t = dp.getValue();
            if (listener != null && t != null) {
                // Subtracting 1 turns the month back to 0-based, so March is reported as 2.
                // Nothing is reported when the picker holds no value.
                listener.onDateSet(dp, t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
            }
        });
    }

    public void show() {
        pencere.goster();
    }

    public void dismiss() {
        pencere.kapat();
    }
}
