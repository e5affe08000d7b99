/*
 * Turns speech into a RichWords list through VoiceUtility and sets recognized on every item, with
 * no dictionary lookup or entry selection.
 */
package it.pelralix.core.voicecontrol;

import it.pelralix.core.voicecontrol.classes.VoiceUtility;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;

public class VoiceControlRFManager {

    public static ArrayList<RichWords> analyze(String speech) {

        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(speech);

        ArrayList<RichWords> richWords = VoiceUtility.getRichWords(words);

        for (RichWords currentRichWords : richWords) {
            currentRichWords.recognized = true;
        }

        return richWords;
    }
}
