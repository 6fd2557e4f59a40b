/*
 * Screen that only loads the activity_detay layout, with no handlers.
 */
package com.obraren.yazarkasa;

import com.obraren.yazarkasa.destek.Activity;

public class DetayActivity extends Activity {


    @Override
    protected void onCreate() {
        setContentView("activity_detay");


    }

}
