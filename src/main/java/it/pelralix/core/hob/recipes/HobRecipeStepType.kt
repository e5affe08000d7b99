/*
 * Maps integer step type codes to named step kinds.
 */
package it.pelralix.core.hob.recipes

enum class HobRecipeStepType(val value: Int) {
    preparation(0),
    sendData(1),
    cooking(2),
    suggestion(3);
    companion object {
        /**
         * Gives null for any id outside 0 to 3 rather than throwing.
         */
        fun from(id: Int) = values().firstOrNull { it.value == id }
    }
}
