/*
 * Typed read-only views over the raw fields of HobRecipeStep. The step type is mapped through
 * HobRecipeStepType.from, and the power and time strings are parsed to Int, giving null when a
 * value is missing or not numeric.
 */
package it.pelralix.core.hob.recipes

val HobRecipeStep.step_type: HobRecipeStepType?
    get() {
        return stepTypeEnum?.let {
            HobRecipeStepType.from(it)
        }
    }

val HobRecipeStep.power_15: Int?
    get() = power_15String?.toIntOrNull()

val HobRecipeStep.time_15: Int?
    get() = time_15String?.toIntOrNull()

val HobRecipeStep.power_9: Int?
    get() = power_9String?.toIntOrNull()

val HobRecipeStep.time_9: Int?
    get() = time_9String?.toIntOrNull()
