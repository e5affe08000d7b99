/*
 * Lists the three display states a cooking-step row can have relative to the running step.
 */
package it.pelralix.core.hob.recipesteps

enum class HobCookingStepItemState {
    completed,
    current,
    future
}
