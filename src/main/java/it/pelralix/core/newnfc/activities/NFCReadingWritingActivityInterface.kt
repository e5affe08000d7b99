/*
 * Lets flow fragments get the NFC command messages, block or restore the header back button, and
 * close the host activity.
 */
package it.pelralix.core.newnfc.activities

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase

interface NFCReadingWritingActivityInterface {
    fun commands(): Array<CandyNFCCommandMessageBase>
    fun disableExit(value: Boolean)
    fun finishActivty()
}
