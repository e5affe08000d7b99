/*
 * Hosts the NFC read/write flow as a stack of fragments, starting with NFC01PreperationFragment.
 * The statistic uid from the intent is saved in shared preferences and also passed to that
 * fragment. The command array from the intent is served to fragments through commands(). The
 * header back button and the system back key both ask the first fragment in the manager, through
 * NFCReadingWritingFragmentInterface, whether to pop the back stack.
 */
package it.pelralix.core.newnfc.activities

import android.os.Bundle
import android.widget.RelativeLayout
import com.alvaza.tdlibrary.utils.SharedPreferencesUtils
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase
import it.pelralix.core.R
import it.pelralix.core.activities.CandyFragmentActivity
import it.pelralix.core.newnfc.fragments.NFC01PreperationFragment

class NFCReadingWritingActivity : CandyFragmentActivity(), NFCReadingWritingActivityInterface {
    lateinit var attachment: Array<CandyNFCCommandMessageBase>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.nfc_reading_writing_activity)
        findViewById<RelativeLayout>(R.id.back).setOnClickListener {
            this.close()
        }

        val manager = this.supportFragmentManager
        val transaction = manager.beginTransaction()
        // The statistic uid is read twice from the intent, and a missing value is stored and
        // passed as an empty string.
        SharedPreferencesUtils.putString(this, "NFC_KEY_FOR_UIDD", this.intent.getStringExtra("NFC_Statistic_UID").orEmpty())
        transaction.replace(R.id.read_write_frame_layout, NFC01PreperationFragment.newInstance(this.intent.getStringExtra("NFC_Statistic_UID").orEmpty()))
        transaction.commit()

        // This unchecked cast throws if the extra is absent or is not an array of
        // CandyNFCCommandMessageBase.
        this.attachment = this.intent.getSerializableExtra("NFC_Statistics") as Array<CandyNFCCommandMessageBase>
    }

    override fun commands(): Array<CandyNFCCommandMessageBase> {
        return this.attachment
    }

    /**
     * Passing true swaps the header click for a no-op, and passing false restores close(). The
     * system back key is not affected; it still goes through onBackPressed.
     */
    override fun disableExit(value: Boolean) {
        if (value) {
            findViewById<RelativeLayout>(R.id.back).setOnClickListener { }
        } else {
            findViewById<RelativeLayout>(R.id.back).setOnClickListener {
                this.close()
            }
        }
    }

    override fun finishActivty() {
        this.close()
    }

    /**
     * Pops one fragment when the first fragment allows it through canPopBacWithClose. Otherwise it
     * finishes the activity, which also happens when that fragment does not implement the
     * interface.
     */
    fun close() {
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment != null) {
            if (fragment is NFCReadingWritingFragmentInterface) {
                if (fragment.canPopBacWithClose()) {
                    this.supportFragmentManager.popBackStack()
                    return
                }
            }
        }
        this.finish()
    }

    /**
     * super is never called, so the system back key never finishes the activity. It only pops when
     * the first fragment's canPopBack allows it, and otherwise does nothing.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment != null) {
            if (fragment is NFCReadingWritingFragmentInterface) {
                if (fragment.canPopBack()) {
                    this.supportFragmentManager.popBackStack()
                }
            }
        }
    }
}
