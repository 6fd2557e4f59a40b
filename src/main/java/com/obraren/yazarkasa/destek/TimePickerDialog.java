/*
 * Builds a time chooser from two editable spinners, hours 0–23 and minutes 0–59, placed side by
 * side in a dialog window with cancel and confirm buttons. Only the confirm button reports the
 * spinners' current values to the listener, after closing the window; cancel just closes it.
 */
package com.obraren.yazarkasa.destek;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.layout.HBox;
import javafx.util.StringConverter;

/**
 * Android'deki {@code TimePickerDialog}'ın karşılığı: içinde saat ve dakika
 * seçicileri bulunan bir iletişim kutusu. Seçim oklarla veya elle yazılarak
 * yapılır. {@code is24HourView} parametrede yer alır ama her zaman 24 saat gösterilir.
 */
public class TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute);
    }

    private final DiyalogPenceresi pencere = new DiyalogPenceresi();

    /**
     * The context argument is never read either.
     */
    @SuppressWarnings("unused")
    public TimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay,
            int minute, boolean is24HourView) {
        Spinner<Integer> saat = sayiSecici(23, hourOfDay);
        Spinner<Integer> dakika = sayiSecici(59, minute);

        var iki = new Label(":");
        iki.getStyleClass().add("saat-ayrac");

        var kutu = new HBox(10, saat, iki, dakika);
        kutu.setAlignment(Pos.CENTER);
        pencere.setIcerik(kutu);

        pencere.butonEkle("İPTAL", pencere::kapat);
        // Values are read after the window is closed, and a null listener makes confirm behave
        // like cancel.
        pencere.butonEkle("TAMAM", () -> {
            pencere.kapat();
            if (listener != null) {
                int h = saat.getValue();
                int m = dakika.getValue();
                listener.onTimeSet(new TimePicker(h, m), h, m);
            }
        });
    }

    /** 00–max arasında döner, başı sonuna dönebilen, iki hane gösteren sayı seçici. */
    private static Spinner<Integer> sayiSecici(int max, int deger) {
        SpinnerValueFactory.IntegerSpinnerValueFactory f =
                new SpinnerValueFactory.IntegerSpinnerValueFactory(0, max, deger);
        // Stepping past either end wraps, so one step up from 23 hours gives 00.
        f.setWrapAround(true);
        f.setConverter(new StringConverter<Integer>() {
            @Override
            public String toString(Integer i) {
                // Pads to two digits, so 7 shows as 07.
                return i == null ? "" : String.format("%02d", i);
            }

            @Override
            public Integer fromString(String s) {
                try {
                    int i = Integer.parseInt(s.trim());
                    // Typed numbers are clamped, not rejected: 75 in the minute field becomes 59,
                    // and -3 becomes 0.
                    return Math.max(0, Math.min(max, i));
                } catch (NumberFormatException e) {
                    // Non-numeric text keeps the current value.
                    return f.getValue();
                }
            }
        });
        Spinner<Integer> sp = new Spinner<>(f);
        // Editable, so typed text goes through the converter's fromString.
        sp.setEditable(true);
        sp.getStyleClass().addAll("split-arrows-vertical", "saat-secici");
        return sp;
    }

    public void show() {
        pencere.goster();
    }

    /** İletişim kutusunu kapatır. */
    public void dismiss() {
        pencere.kapat();
    }
}
