/*
 * Closes a dialog and reports its button clicks to listeners through OnClickListener.
 */
package com.obraren.yazarkasa.destek;

/**
 * android.content.DialogInterface karşılığı: diyalogu kapatma ve buton
 * tıklamalarını bildirme.
 */
public interface DialogInterface {

    void dismiss();

    void cancel();

    /** Bir diyalog butonuna tıklanınca çağrılır; which Android'deki gibi -1, -2 ya da -3'tür. */
    interface OnClickListener {
        void onClick(DialogInterface dialog, int which);
    }
}
