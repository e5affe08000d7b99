/*
 * Warranty states; setStateToServer sends each state's value to the server.
 */
package it.pelralix.core.dg.service

enum class DGState(val value: Int) {
    WARRANTYSHOWN(0),
    PHONEPRESSED(1),
    WEBSITEPRESSED(2),
    ALREADYDONE(3),
    NOTELIGIBLE(4),
    RECALLVIEWSHOWN(5)
}
