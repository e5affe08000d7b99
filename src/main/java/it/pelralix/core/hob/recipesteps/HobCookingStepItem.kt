/*
 * Turns one recipe step into the display state of a cooking-step row: its numbered title, its
 * text, and whether it is completed, current or future, with matching progress and minutes.
 */
package it.pelralix.core.hob.recipesteps

import it.pelralix.core.R
import it.pelralix.core.hob.recipes.HobRecipeStep
import it.pelralix.core.shared.extentions.localizeAndFromat

class HobCookingStepItem( step: HobRecipeStep,
                          cookingOffset: Int,
                          total: Int,
                          currentStep: Int,
                          currentStepProgress: Double,
                          currentStepRemainingMinutes : Int) {
    var step :HobRecipeStep = step
    var title: String
    var body: String
    var state: HobCookingStepItemState = HobCookingStepItemState.future
    var progress: Double = 0.0
    var minutesLeft: Int = 0

    init {
        // Makes the step index relative to the first cooking step; for example, step.position 5
        // with cookingOffset 3 gives 2, which is titled as step 3 of total.
        val position = step.position - cookingOffset
        this.step = step
        this.title = R.string.HOB_STEP_N_OF_N.localizeAndFromat((position+1).toString(), total.toString())
        this.body = step.text
        this.state = HobCookingStepItemState.future
        // With position 2, a currentStep of 2 marks the row current with the given progress and
        // minutes. A currentStep of 4 marks it completed with progress 1.0 and minutesLeft 0, and
        // a lower currentStep leaves it future at 0.
        if (currentStep == position) {
            this.state = HobCookingStepItemState.current;
            this.progress = currentStepProgress;
            this.minutesLeft = currentStepRemainingMinutes;
        }
        if (currentStep > position) {
            this.state = HobCookingStepItemState.completed;
            this.progress = 1.0;
        }
    }
}
