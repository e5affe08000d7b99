/*
 * Guides the user through five steps to choose a program for a dual-tech tumble dryer, then sends
 * the chosen program to the appliance. The constructor builds the steps once. Each step's model
 * function reads earlier answers from the shared flow manager by parameter name ("fabric", "dry",
 * "options", "prg") and writes a display context under "ctx0" to "ctx4". The navigation methods
 * move the manager and hand the resulting step to the view. startProgram turns the collected
 * parameters into a command, registers this presenter as the appliance's delegate and enqueues the
 * command; the success and failure callbacks deregister it and report to the view.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import it.pelralix.core.R
import it.pelralix.core.alacarte.ALCAbstractFragment
import it.pelralix.core.alacarte.ALCGenericDelaySelectFragment
import it.pelralix.core.alacarte.ALCGenericInputFragment
import it.pelralix.core.alacarte.ALCGenericOptionsFragment
import it.pelralix.core.alacarte.ALCGenericRecapFragment
import it.pelralix.core.alacarte.ALaCarteFlowManager
import it.pelralix.core.alacarte.ALaCarteFlowStep
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech
import it.pelralix.core.models.commands.CandyCommand
import it.pelralix.core.models.commands.CandyTumbleDryerCommand
import it.pelralix.core.models.programs.CandyTumbleDryerProgram
import it.pelralix.core.persistence.CandyTumbleDryerDTALaCarteAccess
import org.json.JSONObject

/**
 * Presenter managing the A-la-Carte flow for the Tumble Dryer DT
 */
class ALaCarteTumbleDryerDTPresenter(var view: ALaCarteTumbleDryerDTPresenterInterface) : CandyApplianceCommandsExecutionInterface {
    /**
     * Holds the step list and every answer and display context. Steps and startProgram share data
     * only through parameter and context keys, so a key renamed in one place must be renamed
     * everywhere it is read.
     */
    val alcManager: ALaCarteFlowManager = ALaCarteFlowManager()
    /**
     * The view must itself be both a Context and an Activity. These getters cast it on every
     * access, so a view that is neither throws a ClassCastException as soon as a step builds its
     * model or getTD runs.
     */
    private val context: Context get() = view as Context
    private val activity: Activity get() = view as Activity

    /**
     * The steps are configured once, at construction; loadFirstStep must still be called to reset
     * the session and show the first step.
     */
    init  {
        configureALCManager()
    }

    private fun configureALCManager() {
        alcManager.let {

            // Fabric step: the values are the codes saved as "fabric", the labels are the
            // localized texts, and the icons line up with them by index, so all three lists must
            // keep the same order and length.
            val step0 = ALaCarteFlowStep(0).apply {
                title = R.string.TD_ALC_WHICH_FABRIC
                fragment = ALCGenericInputFragment()
                parameterName = "fabric"
                // The local map named context shadows the Context property only from its
                // declaration onward; the getString calls above it still reach the view.
                createModelFunction = {
                    val icons = listOf("washer_icon_cotton", "washer_icon_synthetic", "washer_icon_delicates", "washer_icon_wool")
                    val labels = listOf("COTONE", "SINTETICI", "DELICATI", "LANA")
                    val append = listOf(context.getString(R.string.WA_ALC_COTTON), context.getString(R.string.WA_ALC_SYNTHETIC), context.getString(R.string.WA_ALC_DELICATE), context.getString(R.string.WA_ALC_WOOL))
                    val context = linkedMapOf<String, Any>(
                            "icons" to icons,
                            "values" to labels,
                            "labels" to append
                    )

                    alcManager.putContext("ctx0", context)
                }
            }

            val step1 = ALaCarteFlowStep(1).apply {
                title = R.string.NFC_VOICE_CONTROL_WHICH_DRY
                fragment = ALCGenericInputFragment()
                parameterName = "dry"
                // Wool offers a single fixed choice, found by comparing the fabric code "LANA"
                // while ignoring case; every other fabric offers the four dry levels.
                createModelFunction = {
                    val fabric = alcManager.getParameter("fabric") as String

                    if (fabric.equals("lana", true)) {
                        // The recap step recognizes FISSO and then leaves the dry level out of its
                        // description.
                        val icons = listOf("dryer_stiro")
                        val labels = listOf("FISSO")
                        val append = listOf(context.getString(R.string.WD_ALC_DRY_LEVEL_STIRO))

                        val context = linkedMapOf<String, Any>(
                                "icons" to icons,
                                "values" to labels,
                                "labels" to append
                        )
                        alcManager.putContext("ctx1", context)
                    } else {
                        // These four value codes are the ones getDryLabelWithValue maps back to
                        // labels and startProgram converts through dryingLevelFromALC.
                        val icons = listOf("dryer_stiro", "dryer_appendino", "dryer_armadio", "dryer_extra")
                        val labels = listOf("IRON", "HANG", "STORE", "BONE")
                        val append = listOf(context.getString(R.string.TD_DRY_LEVEL_IRON_DRY), context.getString(R.string.TD_DRY_LEVEL_HANG_DRY), context.getString(R.string.TD_DRY_LEVEL_STORE_DRY), context.getString(R.string.TD_DRY_LEVEL_BONE_DRY))
                        val context = linkedMapOf<String, Any>(
                                "icons" to icons,
                                "values" to labels,
                                "labels" to append
                        )
                        alcManager.putContext("ctx1", context)
                    }
                }
            }

            val step2 = ALaCarteFlowStep(2).apply {
                title = R.string.GEN_SELECT_YOUR_OPTIONS
                fragment = ALCGenericOptionsFragment()
                parameterName = "options"
                // Looks up the program for the chosen fabric and dry pair. When none matches, a
                // fresh program named Cotton is used, so later steps always find a non-null "prg".
                createModelFunction = {
                    var program = CandyTumbleDryerDTALaCarteAccess.getProgramForFabricAndDry(alcManager.getParameter("fabric") as String, alcManager.getParameter("dry") as String, getTD(), context);
                    if (program == null) {
                        program = CandyTumbleDryerProgram()
                        program.name = "Cotton"
                    }
                    alcManager.putContext("ctx2", linkedMapOf<String, Any>("prg" to program))
                    alcManager.putParameter("prg", program)
                }
            }

            val step3 = ALaCarteFlowStep(3).apply {
                title = R.string.OV_MF_RECAP
                fragment = ALCGenericRecapFragment()
                // Builds the recap title and text. For example, dry HANG with options "3" gives
                // the localized dry-level caption, ": " and the hang label, then a newline and the
                // appliance's options string if that string is non-empty. When options is present
                // it must be an integer string.
                createModelFunction = {
                    val prg = alcManager.getParameter("prg") as CandyTumbleDryerProgram
                    val dry = alcManager.getParameter("dry") as String
                    val options = alcManager.getParameter("options") as String?
                    val prgname = CandyStringUtility.localizedPrograName(prg.name, context)
                    var description = StringBuilder()
                    if (!dry.equals("fisso", true)) {
                        description.append(context.getString(R.string.WASHER_DRYER_ALC_DRY_LEVEL))
                        description.append(": ")
                        description.append(getDryLabelWithValue(dry, context))
                    }

                    if (options != null) {
                        val optionsString = getTD().getOptionsString(options.toInt())
                        if (!TextUtils.isEmpty(optionsString)) {
                            description.append("\n")
                            description.append(optionsString)
                        }
                    }

                    alcManager.putContext("ctx3", linkedMapOf<String, Any>("title" to prgname, "description" to description.toString()))
                }
            }

            // The delay step has no title resource and seeds the delay picker with a default value
            // of 8.
            val step4 = ALaCarteFlowStep(4).apply {
                title = 0
                fragment = ALCGenericDelaySelectFragment()
                createModelFunction = {
                    alcManager.putContext("ctx4", linkedMapOf<String, Any>("default_delay" to 8))
                }
            }
            val steps = arrayListOf(step0, step1, step2, step3, step4);
            alcManager.steps = steps
        }
    }

    /**
     * Clears earlier answers through resetSession before showing the first step.
     */
    fun loadFirstStep() {
        alcManager.resetSession()
        loadCurrentFragment()
    }

    fun nextStep() {
        alcManager.moveToStep(ALaCarteFlowManager.ALCDirection.FORWARD)
        loadCurrentFragment()
    }

    /**
     * After moving back, asks the manager whether the flow should end. If so, the view is told to
     * quit and no fragment is loaded.
     */
    fun prevStep() {
        alcManager.moveToStep(ALaCarteFlowManager.ALCDirection.BACKWARD)

        if (alcManager.quitALC()) {
            view.onQuit()
        } else {
            loadCurrentFragment()
        }
    }

    /**
     * The manager decides which step the skip lands on; that step is then shown.
     */
    fun skipStep() {
        alcManager.skipStep()
        loadCurrentFragment()
    }

    /**
     * If the manager returns no current step, nothing is sent to the view.
     */
    private fun loadCurrentFragment() {
        val step = alcManager.getStep()
        step?.let { view.onStepReady(step) }
    }

    /**
     * Maps a dry value code to its localized label by exact, case-sensitive match; any other code,
     * including FISSO, yields an empty string.
     */
    fun getDryLabelWithValue(value: String, context: Context) : String {
        when (value) {
            "IRON" -> return context.getString(R.string.TD_DRY_LEVEL_IRON_DRY)
            "HANG" -> return context.getString(R.string.TD_DRY_LEVEL_HANG_DRY)
            "STORE" -> return context.getString(R.string.TD_DRY_LEVEL_STORE_DRY)
            "BONE" -> return context.getString(R.string.TD_DRY_LEVEL_BONE_DRY)
        }

        return ""
    }

    /**
     * Looks the dual-tech dryer up from the shared data manager again on every call and casts it
     * to the dual-tech type.
     */
    fun getTD(): CandyTumbleDryerDualTech = Utility.getSharedDataManager(activity).tumbleDryerDualTech as CandyTumbleDryerDualTech

    /**
     * Builds and sends the start command. The dry level is set only when the program allows it,
     * and timeLevel is then forced to "0". An options value of 0 or less leaves optionMask
     * untouched.
     */
    fun startProgram(delay: Int) {
        getTD().let {
            val prg = alcManager.getParameter("prg") as CandyTumbleDryerProgram
            val options: String? = alcManager.getParameter("options") as String?
            val dry = alcManager.getParameter("dry") as String

            val command = CandyTumbleDryerCommand(prg)
            if(prg.canSetDryLevel()) {
                command.dryLevel = "${CandyTumbleDryerDualTech.dryingLevelFromALC(dry)}"
                command.timeLevel = "0"
            }

            if(options != null && options.toInt() > 0) {
                command.optionMask = options.toInt()
            }

            command.start = true
            command.appliance = it
            view.onStartSending()
            // Registration comes before enqueueing, so this presenter is already the delegate when
            // the result arrives.
            it.registerCommandsExecutionDelegate(this)
            it.enqueueCommand(command)
        }

    }

    /**
     * On success, shouldHideETA is reset to 0 and the appliance state is updated from the sent
     * command; the presenter then deregisters and notifies the view.
     */
    override fun onCommandSendSuccessful(response: JSONObject?, command: CandyCommand?) {
        getTD().let {
            it.shouldHideETA = 0
            it.updateWithCommand(command)
            it.deregisterCommandsExecutionDelegate(this)
            view.onCompleteSending()
        }
    }

    /**
     * On failure the appliance state is not updated; the presenter only deregisters and passes the
     * error to the view.
     */
    override fun onCommandSendFailure(e: Throwable?, errorResponse: JSONObject?, command: CandyCommand?) {
        getTD().let {
            it.deregisterCommandsExecutionDelegate(this)
            view.onFailedSending(e)
        }
    }

    /**
     * Callbacks the hosting screen implements: a step is ready, sending has started, sending
     * completed, sending failed, or the flow should close.
     */
    interface ALaCarteTumbleDryerDTPresenterInterface {
        fun onStepReady(frag: ALCAbstractFragment?)
        fun onStartSending()
        fun onCompleteSending()
        fun onFailedSending(e: Throwable?)
        fun onQuit()
    }
}
