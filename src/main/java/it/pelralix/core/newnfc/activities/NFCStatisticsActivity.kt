/*
 * Shows the stored NFC statistics of one appliance and starts a new NFC read of its counters. The
 * appliance is looked up by the UID extra in onCreate, and the screen closes when no appliance
 * matches. onResume rebuilds the UI every time the screen becomes visible, so statistics saved by
 * the reading screen show up on return. startNewReading builds the counter-request commands and
 * passes them, together with the same UID, to the reading/writing screen.
 */
package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase
import it.candy.nfclibrary.models.CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS
import it.candy.nfclibrary.models.CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER
import it.candy.nfclibrary.models.CandyNFCCommandMessage_03_GET_SPIN_COUNTER
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.nfc.NFCUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.newnfc.fragments.NFCStatisticsTemperature
import it.pelralix.core.newnfc.fragments.NFCStatisticsTotalProgramsFragment
import it.pelralix.core.washer.axibianca.model.statistics.Statistics

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Main NFC Statistics screen
 */
class NFCStatisticsActivity  : CandyCompactActivity() {


    /**
     * Null until onCreate finds a matching appliance; setUI and getWasher read it.
     */
    var appliance: CandyAppliance? = null
    /**
     * Holds the received UID even when no appliance matches; a missing extra becomes an empty
     * string.
     */
    var applianceUid : String? = null

    companion object {
        const val NFC_Statistics = "NFC_Statistics"
        const val NFC_Statistic_UID = "NFC_Statistic_UID"
        const val NFC_KEY_FOR_UIDD = "NFC_KEY_FOR_UIDD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // The UID key is the same one the start-program screen writes, so both flows identify the
        // appliance the same way.
        val id = intent.getStringExtra(NFC_Statistic_UID)?: ""
        applianceUid = id
        val applianceF = CandyDataManager.getInstance(this).getApplianceByUid(id)

        if (applianceF != null) {
            appliance = applianceF
            setContentView(R.layout.nfc_statistics_activity)
            findViewById<Button>(R.id.start_read_flow).setOnClickListener {
                startNewReading()
            }

            findViewById<RelativeLayout>(R.id.back).setOnClickListener {
                finish()
            }
        } else {
            Log.e("TAG", "No Appliance found for id $id")
            // Without a layout, onResume would fail to build the UI
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        setUI()
        // The serial number is logged when known, and an empty string otherwise.
        FirebaseAnalyticsManager.logPage(this,"washer_nfc_statistics", appliance?.serialNumber ?: "")
    }

    fun startNewReading() {
        // Checks run in order: NFC hardware and phone device, then NFC enabled, then demo mode;
        // only a non-demo app with NFC on reaches the reading screen.
        if (NFCUtility.isNFCPresent(this) && Utility.isPhone(this)) {
            if (NFCUtility.isNFCEnable(this)) {
                if (CandyApplication.isDemo(this)) {
                    val title: Int =
                        R.string.DEMO_MODE_EXIT_TITLE
                    val message: Int =
                        R.string.GEN_DEMO_MODE
                    val positiveButtonText: Int =
                        R.string.GEN_OK
                    CandyUIUtility.showNaivePopup(
                        title,
                        message,
                        positiveButtonText,
                        this
                    )
                } else {



                    //Openning new activity
                    val i = Intent(
                        this,
                        NFCReadingWritingActivity::class.java
                    )

                    val nfcCommand01 =
                        CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS()
                    // Each command is initialised before its CRC is computed, so the checksum
                    // covers the initialised fields.
                    nfcCommand01.init()
                    nfcCommand01.calcCRC()

                    val nfcCommand02 =
                        CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER()
                    nfcCommand02.init()
                    nfcCommand02.calcCRC()

                    val nfcCommand03 =
                        CandyNFCCommandMessage_03_GET_SPIN_COUNTER()

                    nfcCommand03.init()
                    nfcCommand03.calcCRC()

                    // The commands are sent as an array under the NFC_Statistics key, and the
                    // receiving screen gets them in that order.
                    i.putExtra(
                        "NFC_Statistics",
                        arrayOf<CandyNFCCommandMessageBase>(
                            nfcCommand01,
                            nfcCommand02
                        ) as Serializable
                    )

                    // The UID is read again from this screen's intent rather than from
                    // applianceUid, with the same empty-string fallback.
                    val id = intent.getStringExtra(NFC_Statistic_UID) ?: ""

                    i.putExtra(NFC_Statistic_UID, id)

                    startActivity(i)
                }
            } else {
                val title: Int =
                    R.string.NEW_NFC_ALERT_NFC_SWITCHED_OFF_TITLE
                val message: Int =
                    R.string.NEW_NFC_ALERT_NFC_SWITCHED_OFF_BODY
                val okButton: Int = R.string.GEN_OK
                CandyUIUtility.showNaivePopup(title, message, okButton, this)
            }
        } else {
            //Openning new activity
            val i = Intent(this, NFCNotSupportedNFCActivity::class.java)
            startActivity(i)
        }
    }

    fun setUI() {
        // Statistics are built from whatever the appliance has stored, so a null appliance still
        // yields an object whose fields can be read below.
        val statistics = Statistics(appliance?.getStoredStatistics(), true)

        val circleFragment = NFCStatisticsTemperature.newInstance()
        val totalFragment = NFCStatisticsTotalProgramsFragment.newInstance()

        // Both graph containers get fresh fragment instances on every call, because onResume calls
        // this method again each time.
        val secondBackStack = supportFragmentManager.beginTransaction()
        secondBackStack.replace(R.id.circle_graph_NFC, circleFragment)
        secondBackStack.replace(R.id.total_graph_NFC, totalFragment)
        secondBackStack.commit()
        circleFragment.updateStatistics(statistics)
        totalFragment.updateStatistics(statistics)

        // Used only for the demo case; the pattern gives day-month-year followed by hours and
        // minutes in the device's default locale.
        val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm")
        val oldDate = statistics.getDateLastUpdate()
        var date = ""
        try {
            // With no stored update date, demo mode shows the current time and normal mode shows
            // the not-executed text; a stored date is shown exactly as saved.
            if (oldDate == "" || oldDate == null) {
                if(CandyApplication.isDemo(this))
                {
                    date =formatter.format(Date())
                }
                else
                {
                    date = getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE_NOT_EXECUTED)
                }

            } else {
                date = oldDate
            }
        } catch (e: Exception) {
            // On an exception the date stays empty, so the label ends up blank.
            e.printStackTrace()
        }

        findViewById<TextView>(R.id.nfc_last_update_description).setText(date)

    }

    /**
     * Returns the appliance found in onCreate, or null if the lookup has not succeeded.
     */
    fun getWasher(): CandyAppliance? {
        return appliance
    }
}
