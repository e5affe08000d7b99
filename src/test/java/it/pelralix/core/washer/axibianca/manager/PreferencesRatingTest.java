package it.pelralix.core.washer.axibianca.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The washer home asks for an app rating when the start countdown reaches exactly 0: the first
 * countdown runs from 2, "later" restarts it from 1, and the switch-off flag stops the prompt.
 */
@RunWith(RobolectricTestRunner.class)
// CandyApplication (P1) is not in the build yet: a plain Application hosts these tests.
@Config(application = android.app.Application.class)
public class PreferencesRatingTest {

    @Test
    public void ratingIsAskedOnTheSecondStartThenLaterOnTheNextOne() {
        Preferences preferences = Preferences.getInstance(ApplicationProvider.getApplicationContext());

        assertEquals(1, preferences.updateRatingByStart());
        assertFalse(preferences.getRatingByStart());
        assertEquals(0, preferences.updateRatingByStart());
        assertTrue(preferences.getRatingByStart());
        // Past zero the prompt is not asked again until a new countdown is set.
        assertEquals(-1, preferences.updateRatingByStart());
        assertFalse(preferences.getRatingByStart());

        preferences.initRateForLater();
        assertEquals(0, preferences.updateRatingByStart());
        assertTrue(preferences.getRatingByStart());

        assertFalse(preferences.getRatingState());
        preferences.setRatingOff();
        assertTrue(preferences.getRatingState());
    }
}
