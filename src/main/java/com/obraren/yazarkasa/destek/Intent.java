package com.obraren.yazarkasa.destek;

/**
 * android.content.Intent karşılığı; yalnızca hedef Activity sınıfını taşır.
 */
public class Intent {
    private final Class<? extends Activity> cls;

    /**
     * packageContext is not stored; only the target class is kept.
     */
    public Intent(Context packageContext, Class<? extends Activity> cls) {
        this.cls = cls;
    }

    Class<? extends Activity> getHedef() {
        return cls;
    }
}
