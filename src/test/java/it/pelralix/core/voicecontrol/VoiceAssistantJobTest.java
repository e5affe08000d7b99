/*
 * Drives the dishwasher voice assistant under Robolectric. A dishwasher with an eco and an
 * intensive program is enrolled through NfcHome, and its screen's voice control menu item opens
 * the assistant. Each of three questions is answered by handing back a speech recognizer result,
 * and the suggested program's rendered texts are then checked.
 */
package it.pelralix.core.voicecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.NfcHome;
import it.pelralix.core.nfc.activities.VoiceAssistantDWActivity;
import it.pelralix.core.p2.P2Appliances;

/**
 * J41: the voice assistant opened from the NFC dishwasher's menu turns what the user says about
 * the dishes, the load and the dirt into a suggested program of the dishwasher.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantJobTest {

    /**
     * The rule-managed driver sets up and ends the app around each test method.
     */
    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void spokenAnswersGiveTheSuggestedProgram() throws Exception {
        // The two programs differ in id, name key and position; the three answers are expected to
        // lead to the second one.
        CandyAppliance dishwasher = NfcHome.enrolled(driver, "dishwasher", "DW_LED",
                P2Appliances.programJson("p1", "NFC_DW_PROGRAM_LED_ECO", 1, "cycle_name", "1"),
                P2Appliances.programJson("p2", "NFC_DW_PROGRAM_LED_INTENSIVE", 2, "cycle_name", "2"));
        Activity screen = NfcHome.open(driver, dishwasher);
        shadowOf(screen).clickMenuItem(R.id.action_voicecontrol);
        // The menu click only records the activity start; step() advances the driver so that
        // current() returns the newly started screen.
        driver.step();
        Activity voice = driver.current();
        assertEquals(VoiceAssistantDWActivity.class, voice.getClass());

        ViewGroup steps = voice.findViewById(R.id.content_voice_sections_container);
        for (String said : new String[]{"dirty pots and pans", "it is full", "very dirty"}) {
            // Each pass answers the container's last child, so the step in use is the one added
            // most recently.
            ViewGroup step = (ViewGroup) steps.getChildAt(steps.getChildCount() - 1);
            step.findViewById(R.id.cell_voice_control_mic).performClick();
            // The captured intent is needed to route the recognizer's reply back to the screen
            // that asked for it.
            Intent asked = shadowOf(voice).getNextStartedActivityForResult().intent;
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
            // RESULT_OK with EXTRA_RESULTS holding the phrase makes it the recognizer's only
            // candidate.
            shadowOf(voice).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said))));
            step.findViewById(R.id.cell_voice_control_button_confirm).performClick();
        }

        // Idling runs the pending main-looper work after the last confirm before the suggestion is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(voice, "suggested");
        TextView suggested = voice.findViewById(R.id.cell_nfc_program_title);
        // the program's word and its description, not their keys
        assertEquals("Intensive", suggested.getText().toString());
        TextView description = voice.findViewById(R.id.cell_nfc_program_descr);
        assertEquals("Pots and pans with heavy, dried-on dirt", description.getText().toString());
    }
}
