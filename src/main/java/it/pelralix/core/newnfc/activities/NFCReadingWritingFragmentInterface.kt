/*
 * Implemented by flow fragments so the host can ask whether back or close should pop the back
 * stack.
 */
package it.pelralix.core.newnfc.activities

interface NFCReadingWritingFragmentInterface {
    fun canPopBack(): Boolean
    fun canPopBacWithClose(): Boolean
}
