/*
 * Describes one flow step: index, fragment, title, model callback, parameter name.
 */
package it.pelralix.core.alacarte

data class ALaCarteFlowStep (var index: Int) {

    var fragment: ALCAbstractFragment? = null
    var title = 0
    var createModelFunction: () -> Unit = {}
    var parameterName :String = ""

}
