package it.pelralix.core.washer.zelig.interfaces

/**
 * Implemented by the screens that host the Zelig tank setup flow: the flow's fragments ask their
 * host to close it, with a confirmation unless dontAsk is true.
 */
interface CloseZeligSetupInterface {
    fun requestZeligClose(dontAsk: Boolean = false)
}
