/*
 * Builds a modal dialog from the settings collected by Builder: a title label, a message label and
 * up to three buttons, all placed on a DiyalogPenceresi, which does the actual showing, closing
 * and cancel handling. Each button closes the window first and then calls its listener with -3
 * (neutral), -2 (negative) or -1 (positive). dismiss and cancel both only close the window.
 * Builder.create makes the dialog without showing it, and Builder.show makes it and shows it at
 * once.
 */
package com.obraren.yazarkasa.destek;

import javafx.scene.control.Label;

/**
 * android.app.AlertDialog karşılığı. İçerik yalnızca başlık + mesajdır;
 * en çok üç buton (olumlu/olumsuz/nötr) eklenebilir.
 */
public class AlertDialog implements DialogInterface {

    private final DiyalogPenceresi pencere = new DiyalogPenceresi();

    private AlertDialog(Builder b) {
        pencere.setIptalEdilebilir(b.cancelable);

        Label baslik = new Label(b.title != null ? b.title.toString() : "");
        baslik.getStyleClass().add("diyalog-baslik");
        baslik.setWrapText(true);
        // Turning off both managed and visible takes a missing title out of the layout completely,
        // so no empty gap is left above the message.
        baslik.setManaged(b.title != null);
        baslik.setVisible(b.title != null);

        Label mesaj = new Label(b.message != null ? b.message.toString() : "");
        mesaj.getStyleClass().add("diyalog-mesaj");
        mesaj.setWrapText(true);
        mesaj.setManaged(b.message != null);
        mesaj.setVisible(b.message != null);

        pencere.setIcerik(baslik, mesaj);
        // The buttons are added in this order to a right-aligned row, so the positive button ends
        // up rightmost and the neutral one leftmost.
        if (b.neutralText != null) pencere.butonEkle(b.neutralText, () -> tikla(b.neutralListener, -3));
        if (b.negativeText != null) pencere.butonEkle(b.negativeText, () -> tikla(b.negativeListener, -2));
        if (b.positiveText != null) pencere.butonEkle(b.positiveText, () -> tikla(b.positiveListener, -1));
    }

    private void tikla(DialogInterface.OnClickListener l, int which) {
        // The window is closed before the listener runs, so isShowing already returns false inside
        // the listener.
        pencere.kapat();
        if (l != null) l.onClick(this, which);
    }

    /** Kurulduktan sonra iptal edilebilirliği değiştirir. */
    public void setCancelable(boolean iptalEdilebilir) {
        pencere.setIptalEdilebilir(iptalEdilebilir);
    }

    public void show() {
        pencere.goster();
    }

    public boolean isShowing() {
        return pencere.acikMi();
    }

    @Override
    public void dismiss() {
        pencere.kapat();
    }

    @Override
    public void cancel() {
        pencere.kapat();
    }

    /** android.app.AlertDialog.Builder karşılığı. */
    public static class Builder {

        private CharSequence title;
        private CharSequence message;
        /**
         * Defaults to true, the same default DiyalogPenceresi starts with, so a dialog is
         * cancellable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        private CharSequence positiveText, negativeText, neutralText;
        private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;

        /**
         * The context is ignored; no state is taken from it.
         */
        @SuppressWarnings("unused") // Context yalnızca imza uyumu için alınır
        public Builder(Context context) {
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        /** Diyalogu kurar ama göstermez. */
        public AlertDialog create() {
            return new AlertDialog(this);
        }

        /** Diyalogu kurup gösterir. */
        public AlertDialog show() {
            AlertDialog d = create();
            d.show();
            return d;
        }
    }
}
