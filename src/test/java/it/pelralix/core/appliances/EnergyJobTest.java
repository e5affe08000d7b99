package it.pelralix.core.appliances;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyEnergyGraphView;
import it.pelralix.core.p2.P2Appliances;

/**
 * J12: the old home's energy status screen opens the energy summary, which shows the signed-in user's washer's
 * energy levels of the current week as the cloud keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyJobTest {

    @After
    public void tearDown() {
        P2Appliances.reset();
    }

    @Test
    public void summaryShowsTheWeekLevelsFromTheCloud() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // the user's washer in the cloud
        JSONObject inCloud = P2Appliances.inCloud("washer", "wifi", "");
        // a level for every day around today: Monday 0 (off), Tuesday 1, ... Thursday 3, Friday 0, ...
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -400);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (int i = 0; i < 800; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            P2Appliances.cloud().putEnergyLevel(inCloud, f.format(day.getTime()), ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7) % 4);
        }
        P2Appliances.signedIn(app, inCloud, "127.0.0.1:9");
        // the phone is online (signedIn() leaves it on the LAN only)
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // the old home's energy button opens the energy status, whose stats button opens the summary
        Activity home = Robolectric.buildActivity(APP_01_HomeActivityPhone.class).setup().get();
        home.findViewById(R.id.common_energy_button_selected).performClick();
        Activity status = follow(home);
        assertTrue(status instanceof APP_04_EnergyStatus);
        status.findViewById(R.id.activity_app_04_energy_status_imagebutton_stats).performClick();
        Activity summary = follow(status);
        assertTrue(summary instanceof APP_05_EnergySummary);

        // the levels the graph draws, Monday to Sunday, once the cloud has answered
        CandyEnergyGraphView graph = summary.findViewById(R.id.energy_summary);
        java.lang.reflect.Field levels = CandyEnergyGraphView.class.getDeclaredField("levels");
        levels.setAccessible(true);
        P2Appliances.await(() -> graph.getVisibility() == View.VISIBLE && get(levels, graph) != null);
        assertArrayEquals(new int[]{0, 1, 2, 3, 0, 1, 2}, (int[]) levels.get(graph));
        assertTrue(((TextView) summary.findViewById(R.id.energy_date_container)).getText().length() > 0);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    private static Object get(java.lang.reflect.Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
