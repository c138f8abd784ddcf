/*
 * Launches the app by placing a RadioOceanieFragment, built with this activity and 0, over the
 * activity's whole content area.
 */
package com.mitalio.vue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.mitalio.vue.fragment.RadioOceanieFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the fragment already
        // added, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new RadioOceanieFragment(this, 0)).commit();
        }
    }
}
