/*
 * Checks a requested temperature or spin speed against the step lists a washer program offers,
 * using exact text comparison. validate is the public entry point and chooses the check from the
 * Param value.
 */
package it.pelralix.core.washer.axibianca.model.chatbot;

import it.pelralix.core.models.programs.CandyWasherProgram;

public class ChatbotValidator {
    public enum Param {
        TEMPERATURE,
        SPIN_SPEED
    }

    /**
     * The default branch returns false for any Param constant that has no case here.
     */
    public static boolean validate(CandyWasherProgram program, Param parameterToCheck, Integer value) {
        switch (parameterToCheck) {
            case TEMPERATURE:
                return validateTemperature(program, value);
            case SPIN_SPEED:
                return validateSpinSpeed(program, value);
            default:
                return false;
        }
    }

    private static Integer roundTemperature(Integer temperature) {
        int roundMultiple = 10;
        double temperatureD = temperature / (double) roundMultiple + 0.5;
        return roundMultiple * (int) temperatureD;
    }

    /**
     * A temperature passes only when its decimal text equals one of the program's temperature
     * steps, ignoring case. For example, 40 passes if the steps contain "40" but fails against
     * steps "30" and "60", because no rounding is applied. A null value becomes the text "null".
     */
    private static boolean validateTemperature(CandyWasherProgram program, Integer temperature) {
        String[] temperatureSteps = program.temperatureSteps();
        for (int i = 0; i < temperatureSteps.length; i++) {
            if (temperatureSteps[i].equalsIgnoreCase(String.valueOf(temperature))) {
                return true;
            }
        }

        return false;
    }

    /**
     * The spin speed uses the same exact-text match, so 1000 passes only if a "1000" entry exists.
     */
    private static boolean validateSpinSpeed(CandyWasherProgram program, Integer spinSpeed) {
        String[] spinSteps = program.spinSteps();
        for (int i = 0; i < spinSteps.length; i++) {
            if (spinSteps[i].equalsIgnoreCase(String.valueOf(spinSpeed))) {
                return true;
            }
        }

        return false;
    }
}
