package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.databinding.NfcReminderHomeBinding
import it.pelralix.core.newnfc.adapters.NFCReminderAdapter
import it.pelralix.core.newnfc.models.NFCWasherReminderService
import it.pelralix.core.shared.scheduler.PushScheduler

/**
 * The washing reminders of the NFC washer in APPLIANCE_UID: the list of scheduled reminders, or an
 * explanation when there are none, and a button to create a new one.
 */
class NFCReminderActivity : CandyCompactActivity() {
    private val TAG = "NFCReminderActivity"
    private lateinit var binding: NfcReminderHomeBinding
    private lateinit var applianceUid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NfcReminderHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val uid = this.intent?.getStringExtra(NFCHomeActivity.APPLIANCE_UID)
        if (uid == null) {
            this.finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }
        this.applianceUid = uid

        binding.back.setOnClickListener { this.finish() }
        binding.createNewButton.setOnClickListener {
            val intent = Intent(this, NFCNewReminderActivity::class.java)
            intent.putExtra(NFCHomeActivity.APPLIANCE_UID, applianceUid)
            startActivity(intent)
        }
        binding.nfcRecyclerReminder.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Reminders may have been added or removed on the screens opened from here, so the list is
     * read again each time: first as the scheduler's cache holds it, then as the cloud lists it
     * once it answers (the reload the reminder's screen starts beside its create may answer after
     * the create and leave the cache without the new reminder).
     */
    override fun onResume() {
        super.onResume()
        if (!this::applianceUid.isInitialized) return
        showReminders()
        PushScheduler.getInstance().loadScheduledEvents({ if (!isDestroyed) showReminders() }, { })
    }

    private fun showReminders() {
        val reminders = NFCWasherReminderService.getNotifications(applianceUid) ?: emptyList()
        binding.nfcRecyclerReminder.adapter = NFCReminderAdapter(reminders, this, applianceUid)
        binding.recyleFrameLayout.visibility = if (reminders.isEmpty()) View.GONE else View.VISIBLE
        binding.readWriteFrameLayout.visibility = if (reminders.isEmpty()) View.VISIBLE else View.GONE
    }
}
