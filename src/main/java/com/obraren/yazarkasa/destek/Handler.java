package com.obraren.yazarkasa.destek;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.animation.PauseTransition;
import javafx.util.Duration;

/**
 * android.os.Handler karşılığı: her gönderim için bir PauseTransition kurar,
 * süre dolunca işi JavaFX uygulama iş parçacığında çalıştırır. Gecikme
 * milisaniye cinsindendir.
 */
public class Handler {

    // Her iş için henüz çalışmamış bekleyen zamanlayıcılar.
    private final Map<Runnable, List<PauseTransition>> bekleyen = new HashMap<>();

    public boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        // Zero or negative delays are raised to 1 ms, so even post() runs later and never inline.
        PauseTransition p = new PauseTransition(Duration.millis(Math.max(1, delayMillis)));
        // Timers are keyed by the Runnable instance. Posting the same instance twice keeps two
        // timers, and removeCallbacks stops both.
        bekleyen.computeIfAbsent(r, k -> new ArrayList<>()).add(p);
        p.setOnFinished(e -> { // çalışan zamanlayıcı bekleyenlerden çıkarılır
            List<PauseTransition> l = bekleyen.get(r);
            if (l != null) { l.remove(p); if (l.isEmpty()) bekleyen.remove(r); }
            r.run();
        });
        p.play();
        return true;
    }

    public void removeCallbacks(Runnable r) {
        List<PauseTransition> l = bekleyen.remove(r);
        // A stopped transition never fires onFinished, so the job does not run.
        if (l != null) l.forEach(PauseTransition::stop);
    }
}
