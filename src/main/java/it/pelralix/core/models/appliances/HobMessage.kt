/*
 * Two hob message codes: none is 0 and cooking ended is 2.
 */
package it.pelralix.core.models.appliances

enum class HobMessage(val value: Int) {
    HobMessageNone(0),
    HobMessageCookingDidEnd(2)
}
