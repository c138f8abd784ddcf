/*
 * Launches MainActivity under Robolectric and reads the expected names from the bundled oceania
 * resource, one JSON object per line. It waits for the adapter to fill, then binds every row and
 * checks the texts in order and that the window keeps the screen on.
 */
package com.mitalio.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitalio.R;
import com.mitalio.vue.adapters.CountryAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheBundledCountriesInOrderAndKeepsTheScreenOn() throws Exception {
        // setup() runs create, start and resume, so the fragment's views exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> expected = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getResources().openRawResource(R.raw.oceania)));
        // Each line must be a complete JSON object with a name key, or the test fails with an
        // exception.
        for (String line; (line = reader.readLine()) != null; ) {
            expected.add(new JSONObject(line).getString("name"));
        }
        RecyclerView rv = activity.findViewById(R.id.rvCountries);
        CountryAdapter adapter = (CountryAdapter) rv.getAdapter();
        // Polls at most 500 times at 10 ms, about 5 seconds, running pending main-looper tasks, in
        // case the list fills after setup.
        for (int i = 0; i < 500 && adapter.getItemCount() < expected.size(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding rows directly covers every item, including those never laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            shown.add(((TextView) holder.itemView).getText().toString());
        }
        assertEquals(expected, shown);
        // A non-zero result means the keep-screen-on bit is set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
