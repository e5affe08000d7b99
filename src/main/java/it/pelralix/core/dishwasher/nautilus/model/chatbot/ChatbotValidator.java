/*
 * Checks a chatbot-supplied temperature or spin speed against the steps a washer program lists. It
 * compares the number's decimal text with each step string, ignoring case.
 */
package it.pelralix.core.dishwasher.nautilus.model.chatbot;

import it.pelralix.core.models.programs.CandyWasherProgram;

public class ChatbotValidator {

    public enum Param {
        TEMPERATURE,
        SPIN_SPEED
    }

    /**
     * A null param makes the switch throw NullPointerException. An empty step array, a value
     * matching no step, or a param with no case returns false.
     */
    public static boolean validate(CandyWasherProgram program, Param param, Integer value) {
        switch (param) {
            case TEMPERATURE:
                return validateTemperature(program, value);
            case SPIN_SPEED:
                return validateSpinSpeed(program, value);
        }
        return false;
    }

    private static Integer roundTemperature(Integer temperature) {
        return (int) ((temperature / 10.0) + .5) * 10;
    }

    private static boolean validateTemperature(CandyWasherProgram program, Integer value) {
        String[] steps = program.temperatureSteps();
        for (int i = 0; i < steps.length; i++) {
            // Matching is textual, so a value of 40 matches the step "40" but not "040" or "40°".
            if (steps[i].equalsIgnoreCase(String.valueOf(value))) {
                return true;
            }
        }

        return false;
    }

    private static boolean validateSpinSpeed(CandyWasherProgram program, Integer value) {
        String[] steps = program.spinSteps();
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].equalsIgnoreCase(String.valueOf(value))) {
                return true;
            }
        }

        return false;
    }

}
