/*
 * A selectable flow option; an icon counts only when its resource id is positive.
 */
package it.pelralix.core.alacarte

data class ALaCarteStepItem (
    var key: String,
    var icon: Int,
    var label: String
) {

    var id : Int = 0
    var selected = false

    fun hasIcon(): Boolean {
        return this.icon > 0
    }

}
