/*
 * Splash screen that shows activity_main and, through a self-reposting timer, opens
 * GirisEkranActivity after about two seconds.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;
import com.obraren.yazarkasa.destek.Handler;
import com.obraren.yazarkasa.destek.Intent;

public class MainActivity extends Activity {
    Handler handle = null;
    Runnable runnable = null;
    int zaman;

    @Override
    protected void onCreate() {
        setContentView("activity_main");

        zaman = 0;
        handle = new Handler();

        runnable = new Runnable() {
            public void run() {
                zaman++;
                // The first run happens immediately with zaman at 1, then two reposts one second
                // apart bring it to 3, so navigation happens roughly 2000 ms after onCreate.
                if (zaman == 3) {
                    handle.removeCallbacks(runnable);
                    Intent intent = new Intent(MainActivity.this, GirisEkranActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                handle.postDelayed(runnable, 1000L);
            }
        };

        runnable.run();
    }

}
