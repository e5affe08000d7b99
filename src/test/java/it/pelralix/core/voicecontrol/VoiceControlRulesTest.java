package it.pelralix.core.voicecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.RichWords;

/**
 * How the dishwasher voice assistant (J41) reads an answer: the most demanding of the dishes named
 * wins, a warning is raised when they are far apart, and unknown words are left unrecognised.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceControlRulesTest {

    @Test
    public void mostDemandingDishesWinAndFarApartOnesRaiseAWarning() {
        VoiceControlDWManager voice = VoiceControlDWManager.with(ApplicationProvider.getApplicationContext());

        ArrayList glassesAndPots = voice.chooseMaterial("glasses and pots");
        assertEquals("INTENSIVE", ((MultiClusterableEntry) glassesAndPots.get(1)).getCluster());
        assertTrue(voice.warningRaised);
        assertEquals(2, voice.errorCode);

        ArrayList platesAndPots = voice.chooseMaterial("plates and pots");
        assertEquals("INTENSIVE", ((MultiClusterableEntry) platesAndPots.get(1)).getCluster());
        assertFalse(voice.warningRaised);

        ArrayList bikes = voice.chooseMaterial("bikes");
        assertNull(bikes.get(1));
        assertFalse(((ArrayList<RichWords>) bikes.get(0)).get(0).recognized);
    }
}
