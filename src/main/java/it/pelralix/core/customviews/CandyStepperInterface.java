package it.pelralix.core.customviews;

import android.view.View;

/**
 * Told when a stepper (CandyStepperView, CandyTextStepperView) changes: the new value (an index
 * for the text stepper), the stepper and the direction of the step.
 */
public interface CandyStepperInterface {
    void onChangedValue(int value, View view, int direction);
}
