/*
 * Shows one washer program's details and, when the user confirms, builds a start-program NFC
 * command from it and hands it to the reading/writing screen. The program arrives as a
 * serializable extra under NAME_KEY, and an optional appliance UUID arrives under UUID_KEY.
 * onCreate must store the program before setUI runs, because setUI, setDetergent and startCommand
 * all read the lateinit field. startCommand checks NFC hardware, device type and NFC state before
 * anything is sent, and sends the user to a not-supported screen or an alert otherwise.
 */
package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import it.candy.nfclibrary.interfaces.NFCSendCommandInterface
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase
import it.candy.nfclibrary.models.CandyNFCCommandMessage_11_START_PROGRAM_CYCLE
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.nfc.NFCUtility
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.newnfc.models.CNYNFCWasherProgram
import it.pelralix.core.shared.extentions.localized

import java.io.Serializable

class NFCStartProgramActivity: CandyCompactActivity() , NFCSendCommandInterface {


    /**
     * Set only in onCreate once the extra has been cast; reading it before then throws.
     */
    lateinit var program: CNYNFCWasherProgram

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfc_start_program_activity)
        findViewById<RelativeLayout>(R.id.back).setOnClickListener {
            finish()
        }

        // The safe cast yields null both when the extra is missing and when it holds another type,
        // so either case ends the screen here before the lateinit field is touched.
        val program = intent.getSerializableExtra(NAME_KEY) as? CNYNFCWasherProgram
        if (program == null) {
            finish()
            return
        }

        this.program = program

        setUI()
    }

    fun setUI() {
        findViewById<TextView>(R.id.program_name).setText(this.program.name.localized())
        findViewById<TextView>(R.id.program_description).setText(this.program.desc.localized())
        findViewById<TextView>(R.id.program_temperature).setText(this.program.temperatureString)
        findViewById<TextView>(R.id.program_spin).setText(this.program.spinSpeedString)

        setDetergent()

        // An empty load level hides both the label and its value instead of showing a blank row.
        if (this.program.maxLoadLevel == "") {
            findViewById<TextView>(R.id.program_charge_label).visibility = View.GONE
            findViewById<TextView>(R.id.program_charge).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.program_charge).setText(this.program.maxLoadLevel)
        }

        findViewById<Button>(R.id.select).setOnClickListener {
            startCommand()
        }

    }

    fun startCommand() {
        // Both NFC hardware and a phone-class device are required; failing either goes to the
        // not-supported screen, while NFC merely switched off only gets an alert.
        if (NFCUtility.isNFCPresent(this) && Utility.isPhone(this)) {
            if (NFCUtility.isNFCEnable(this)) {
                val message =
                    CandyStringUtility.internationalize(
                        this,
                        R.string.NFC_GEN_WASH_STARTED_ENJOY
                    )
                val inProgress = getString(R.string.NFC_CARE_INPROGRESS)
                // The tag bundles the program with the localized confirmation text and the
                // in-progress text, and is attached to the command below.
                val tag =
                    NFCUtility.tagWith(
                        this.program,
                        this,
                        message,
                        inProgress
                    )
                val nfcCommand =
                    CandyNFCCommandMessage_11_START_PROGRAM_CYCLE()
                // init runs before the setters so the values set next are not overwritten.
                nfcCommand.init()
                // Selector, temperature, spin and soil come from the program; the remaining fields
                // get fixed values.
                nfcCommand.setSelector(this.program.selector)
                nfcCommand.setTemperature(this.program.temperature)
                nfcCommand.setSpin(this.program.spinSpeed)
                nfcCommand.setSoil(this.program.soilLevel)
                nfcCommand.setDelay(-1)
                nfcCommand.setDry(0)
                nfcCommand.setOpt1(0)
                nfcCommand.setOpt2(0)
                nfcCommand.setOpt3(0)
                nfcCommand.setXR(0)
                nfcCommand.setTag(tag)


                nfcCommand.debugLog()

                //Openning new activity
                val i = Intent(
                    this,
                    NFCReadingWritingActivity::class.java
                )
                // The single command goes in an array under the same key literal the statistics
                // screen uses for its batch of commands, so the next screen receives one shape
                // from both callers.
                i.putExtra("NFC_Statistics", arrayOf(nfcCommand) as Serializable)

                // The UUID received by this screen is passed on unchanged, or an empty string when
                // it was not supplied.
                val uuid = intent.getStringExtra(UUID_KEY) ?: ""
                i.putExtra("NFC_Statistic_UID", uuid)

                startActivity(i)
            } else {
                val title =
                    R.string.NEW_NFC_ALERT_NFC_SWITCHED_OFF_TITLE
                val message =
                    R.string.NEW_NFC_ALERT_NFC_SWITCHED_OFF_BODY
                val okButton = R.string.GEN_OK
                CandyUIUtility.showNaivePopup(title, message, okButton, this)
            }
        } else {
            //Openning new activity
            val i = Intent(this, NFCNotSupportedNFCActivity::class.java)
            startActivity(i)
        }
    }

    fun setDetergent() {
        val detergetDescLabel = findViewById<TextView>(R.id.detergetDescLabel)
        val detergetLiquidImageView = findViewById<ImageView>(R.id.detergetLiquidImageView)
        val detergetPowderImageView = findViewById<ImageView>(R.id.detergetPowderImageView)
        val detergetDelicatesImageView = findViewById<ImageView>(R.id.detergetDelicatesImageView)

        // Lowercasing makes the match case-insensitive; "candeggina" reuses the liquid icon, and
        // any value not listed shows both the liquid and powder icons with the combined label.
        when (program.detergentType.lowercase()) {
            "liquido" -> {
                detergetDescLabel.text = "NEW_NFC_WM_WIZARD_DETERGENT_LIQUID".localized()
                detergetLiquidImageView.visibility = View.VISIBLE
                detergetPowderImageView.visibility = View.GONE
                detergetDelicatesImageView.visibility = View.GONE
            }
            "polvere" -> {
                detergetDescLabel.text = "NEW_NFC_WM_WIZARD_DETERGENT_POWDER".localized()
                detergetLiquidImageView.visibility = View.GONE
                detergetPowderImageView.visibility = View.VISIBLE
                detergetDelicatesImageView.visibility = View.GONE
            }
            "delicati" -> {
                detergetDescLabel.text = "NEW_NFC_WM_WIZARD_DETERGENT_DELICATES".localized()
                detergetLiquidImageView.visibility = View.GONE
                detergetPowderImageView.visibility = View.GONE
                detergetDelicatesImageView.visibility = View.VISIBLE
            }
            "candeggina" -> {
                detergetDescLabel.text = "NEW_NFC_WM_WIZARD_DETERGENT_BLEACH".localized()
                detergetLiquidImageView.visibility = View.VISIBLE
                detergetPowderImageView.visibility = View.GONE
                detergetDelicatesImageView.visibility = View.GONE
            }
            else -> {
                detergetDescLabel.text = "NEW_NFC_WM_WIZARD_DETERGENT_POWDER_LIQUID".localized()
                detergetLiquidImageView.visibility = View.VISIBLE
                detergetPowderImageView.visibility = View.VISIBLE
                detergetDelicatesImageView.visibility = View.GONE
            }
        }
    }

    /**
     * The NFC callbacks are empty here, since the command is sent from the next screen rather than
     * from this one.
     */
    override fun onNFCCommandSuccess(
        readResponse: ByteArray?,
        message: CandyNFCCommandMessageBase?
    ) {

    }

    override fun onNFCCommandFailure(
        exception: Exception?,
        message: CandyNFCCommandMessageBase?
    ) {

    }

    override fun onNFCTagPresenceConfirmed(message: CandyNFCCommandMessageBase?) {

    }

    override fun onUpdateJob(
        currentChunk: Int,
        numOfChunks: Int,
        message: CandyNFCCommandMessageBase?
    ) {

    }

    companion object {
        /**
         * Extra keys callers must use when starting this screen: UUID_KEY for the appliance id and
         * NAME_KEY for the program.
         */
        val UUID_KEY = "UUID_KEY"
        val NAME_KEY = "NAME_KEY"
    }
}
