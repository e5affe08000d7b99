/*
 * Turns a speech transcript into a washer command. The transcript is matched against keyword rules
 * to get a program selector and a temperature, and if either is missing the result is null.
 * getCommandForWasherWithVoice calls parseCommand, which tries the simple program rules first,
 * falls back to the heuristic ones, and then requires a temperature rule. The rule set is built
 * once and kept in a static field shared by all calls. startListeningForCommand only launches the
 * system speech recognizer; the caller must get the transcript from the activity result and pass
 * it in.
 */
package it.pelralix.core.datamanager;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;

public class CandyVoiceCommandManager {
    /**
     * Null until the first parse; loadVoiceContext then builds it and reuses it on every later
     * call.
     */
    static CandyVoiceContext voiceContext;

    public static CandyWasherCommand getCommandForWasherWithVoice(String voiceCommand, CandyWasher washer) {
        // parseCommand returns either null or {programSelector, temperature}; for example, "cotone
        // a 40" yields {14, 40}.
        int[] parsedCommand = parseCommand(voiceCommand, loadVoiceContext());
        if (parsedCommand != null && parsedCommand.length == 2) {
            int program = parsedCommand[0];
            CandyWasherProgram washerProgram = washer.getProgramWithSelector(program);

            CandyWasherCommand washerCommand = new CandyWasherCommand(washerProgram);
            washerCommand.temperature = parsedCommand[1];
            return washerCommand;
        }
        return null;
    }

    private static CandyVoiceContext loadVoiceContext() {
        if (voiceContext == null) {
            voiceContext = new CandyVoiceContext();
        }
        return voiceContext;
    }

    private static int[] parseCommand(String voiceCommand, CandyVoiceContext vCtx) {
        int[] parseResult = new int[2];
        int command = detectCommand(voiceCommand, vCtx);
        if (command == -1) {
            // Runs only when no simple rule matched, so a fabric keyword beats a garment keyword;
            // "calzini 60" misses every simple rule and then maps to selector 14.
            command = heuristicDetectCommand(voiceCommand, vCtx);
        }
        if (command == -1) {
            return null;
        }
        int temperature = detectTemperature(voiceCommand, vCtx);
        if (temperature == -1) {
            return null;
        }
        parseResult[0] = command;
        parseResult[1] = temperature;
        return parseResult;
    }

    private static int detectCommand(String text, CandyVoiceContext vCtx) {
        int result = -1;
        // The first matching rule in list order wins, so text containing both "lana" and "seta"
        // gives the wool selector.
        for (CandyVoiceContext.CandyRule candyRule: vCtx.arraySimpleRule) {
            if (candyRule.matchesWithVoiceCommand(text)) {
                result = candyRule.program;
                break;
            }
        }
        return result;
    }

    private static int heuristicDetectCommand(String text, CandyVoiceContext vCtx) {
        int result = -1;
        for (CandyVoiceContext.CandyRule candyRule: vCtx.arrayHeuristicRules) {
            if (candyRule.matchesWithVoiceCommand(text)) {
                result = candyRule.program;
                break;
            }
        }
        return result;
    }

    private static int detectTemperature(String text, CandyVoiceContext vCtx) {
        int result = -1;
        for (CandyVoiceContext.CandyRule candyRule: vCtx.arrayTempsRules) {
            if (candyRule.matchesWithVoiceCommand(text)) {
                // In temperature rules the program field holds the degrees themselves, for example
                // 40.
                result = candyRule.program;
                break;
            }
        }
        return result;
    }

    public static void startListeningForCommand(Activity activity) {
        Intent commandIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        commandIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognizer's result arrives in the activity's onActivityResult under this request
        // code.
        activity.startActivityForResult(commandIntent, 1234);
    }
}
