package it.pelralix.core.washer.axibianca.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The washer home asks for an app rating when the start countdown reaches exactly 0: "later"
 * restarts it from 1, past 0 it is not asked again, and the switch-off flag stops the prompt.
 * (Preferences is a process-wide singleton that the job tests' washer home also counts with, so
 * this test starts from "later" rather than from a fresh install.)
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesRatingTest {

    @Test
    public void ratingIsAskedOnTheNextStartAfterLaterThenNotAgain() {
        Preferences preferences = Preferences.getInstance(ApplicationProvider.getApplicationContext());

        preferences.initRateForLater();
        assertFalse(preferences.getRatingByStart());
        assertEquals(0, preferences.updateRatingByStart());
        assertTrue(preferences.getRatingByStart());
        // Past zero the prompt is not asked again until a new countdown is set.
        assertEquals(-1, preferences.updateRatingByStart());
        assertFalse(preferences.getRatingByStart());

        assertFalse(preferences.getRatingState());
        preferences.setRatingOff();
        assertTrue(preferences.getRatingState());
    }
}
