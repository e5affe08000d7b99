/*
 * Shows one oven recipe fetched from a remote API and, when the user starts it, hands the chosen
 * portion, recipe, cavity and pre-heat choice back to the hosting activity as its result. onCreate
 * reads the appliance id and cavity flags from the activity intent and the recipe id from the
 * fragment arguments, resolves the oven, then subscribes to the recipe request. The success
 * handler stores the recipe and calls reloadData, which onViewCreated also calls, so whichever of
 * the two happens last fills the screen. The plus and minus buttons move portionIndex and refresh
 * the portion labels through updateUnitLabel. On double-cavity ovens the cook buttons pass through
 * checkCompatibleProgram, and possibly a cavity chooser and a program confirmation dialog, before
 * startRecipe; alertDialog holds the one dialog currently shown.
 */
package it.pelralix.core.ove

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers

import it.pelralix.core.R
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.appliances.CandyOvenDoubleCavity
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.oven.Constants
import it.pelralix.core.oven.helper.DialogHelper
import it.pelralix.core.oven.ui.activities.recipes.api.Recipe
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient
import it.pelralix.core.oven.ui.activities.recipes.api.RecipePortion
import it.pelralix.core.oven.ui.interfaces.IChooseCavityListener
import it.pelralix.core.shared.extentions.localized

/**
 * The hosting activity's intent must carry APPLIANCE_UID and the arguments must carry RECIPE_ID;
 * without either, onCreate backs out of the screen.
 */
class DetailRecipeFragment() : Fragment() {

    /**
     * Index into recipe.portions of the portion on screen; minusTapped and plusTapped keep it
     * between 0 and size - 1.
     */
    var portionIndex: Int = 0
    /**
     * Stays null until the API call succeeds; reloadData treats null as still loading and hides
     * the root view.
     */
    var recipe: Recipe? = null
    var stepsRecyclerView: RecyclerView? = null
    var recipeId: String? = null
    /**
     * Read only for analytics; page and start events are logged only when it is non-null.
     */
    var referanceCode: String? = null
    //region appliance
    lateinit var oven: CandyOven
    /**
     * These three flags come from the launching intent; the two cooking flags feed the enabled
     * state of each option in the cavity chooser.
     */
    var isDoubleCavity: Boolean = false
    var upperCavityCooking: Boolean = false
    var lowerCavityCooking: Boolean = false
    //endregion

    var alertDialog: AlertDialog? = null
    /**
     * Fixed to UPPER in onCreate for single-cavity ovens, otherwise set by the cavity chooser;
     * sent as the CAVITY extra, so a double-cavity oven without a separator starts with it still
     * null.
     */
    var cavity: Constants.CavityType? = null

    /**
     * Indexes the list directly, so portionIndex must be inside it; on an empty portions list
     * portions[0] throws.
     */
    val currentPortion: RecipePortion?
        get() {
            val portions = recipe?.portions

            return if (portions != null) {
                portions[portionIndex]
            } else null
        }

    /**
     * Stays false unless the confirmation dialog's pre-heat switch is read; sent as the PRE_HEAT
     * extra.
     */
    var mPreHeat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applianceUid = activity?.intent?.getStringExtra("APPLIANCE_UID")
        //region double Cavity
        isDoubleCavity = activity?.intent?.getBooleanExtra(DOUBLE_CAVITY,false) ?: false
        // Both default to false when the intent lacks them.
        upperCavityCooking = activity?.intent?.getBooleanExtra(UPPER_CAVITY_COOKING,false) ?: false
        lowerCavityCooking = activity?.intent?.getBooleanExtra(LOWER_CAVITY_COOKING,false) ?: false
        if (!isDoubleCavity) {
            cavity = Constants.CavityType.UPPER
        }
        //endregion

        if (applianceUid == null) {
            // Returning here leaves oven uninitialized; recipe also stays null, so reloadData
            // stops before it ever reads oven.
            activity?.onBackPressed()
            Log.e("","No Appliance Uid")
            return
        }

        val baseAppliance = CandyDataManager.getInstance(activity?.applicationContext).getApplianceByUid(applianceUid)
        if(baseAppliance == null){
            activity?.onBackPressed()
            Log.e("","No Appliance found for id $applianceUid")
            return
        } else {
            try{
                // A stored appliance that is not a CandyOven throws ClassCastException here, which
                // the catch turns into leaving the screen.
                oven = baseAppliance as CandyOven
            } catch (e:Exception) {
                e.printStackTrace()

                activity?.onBackPressed()

                return
            }
        }

        val recipe = arguments?.getString(RECIPE_ID)
        if (recipe != null) {
            this.recipeId = recipe
            this.referanceCode = arguments?.getString(REFERANCE_CODE)

            // Falls back to "en" when the oven has no chatbotLanguage.
            RecipeAPIClient.getInstance()
                .getRecipeObservable(recipe,oven.chatbotLanguage ?: "en")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The subscriber already runs on the main thread; the post moves the
                    // assignment and reloadData to a later pass of the main loop.
                    val mainHandler = Handler(Looper.getMainLooper())

                    mainHandler.post(Runnable {
                        this.recipe = it.data

                        // If the view is not created yet, reloadData returns and onViewCreated
                        // fills the screen later.
                        reloadData()
                    })
                }, {
                    // Error
                    it.printStackTrace()

                    // Any request error closes the screen.
                    activity?.onBackPressed()
                })
        } else {
            // Without a recipe id there is nothing to load, so the screen closes.
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_oven_recipe_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged once per view creation and only when a reference code was passed.
        if (referanceCode != null) {
            CandyAnalyticsManager.getInstance().logPage(
                "Oven.Recipe.Detail.Opened",
                hashMapOf(
                    "type" to "app",
                    "recipe" to referanceCode!!
                )
            )
        }

        // Fills the screen if the recipe already arrived; otherwise reloadData only hides the view
        // until it does.
        reloadData()
    }

    /**
     * Binds every part of the screen from recipe and oven, and can run more than once; each run
     * rebinds the click listeners and sets a new steps adapter.
     */
    fun reloadData() {
        val recipe = this.recipe
        // Loading...
        if (recipe == null) {
            view?.visibility = View.INVISIBLE
            return
        }

        // The recipe can arrive before onCreateView, in which case the subscriber's call ends
        // here.
        if (this.view == null) {
            return
        }

        view?.visibility = View.VISIBLE

        // Image
        val imageView = view?.findViewById<ImageView>(R.id.recipeImageView)
        Utility.imageAsyncToImageView(context, recipe.image, imageView)

        // Name
        val nameLabel = view?.findViewById<TextView>(R.id.nameLabel)
        nameLabel?.text = recipe.title

        // Ingredients
        view?.findViewById<View>(R.id.plusButton)?.setOnClickListener {
            plusTapped()
        }

        view?.findViewById<View>(R.id.minusButton)?.setOnClickListener {
            minusTapped()
        }

        // Set the label
        updateUnitLabel()

        // Steps
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The !! throws if the layout has no stepsRecyclerView.
        stepsRecyclerView = view?.findViewById<RecyclerView>(R.id.stepsRecyclerView)!!

        stepsRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        stepsRecyclerView?.layoutManager = layoutManager

        // Makes the horizontal list stop on one step card per swipe.
        PagerSnapHelper().attachToRecyclerView(stepsRecyclerView)

        // Run a post on UI thread to make sure everything is visible, and adapter gets the correct dimensions
        stepsRecyclerView?.post {
            stepsRecyclerView?.adapter = TestAdapter()
        }

        // Tags
        val tagsLabel = view?.findViewById<TextView>(R.id.tagsLabel)
        // For tags ["Vegan", "Quick"] the label reads "Vegan, Quick"; null tags set the text to
        // null.
        tagsLabel?.text = recipe.tags?.joinToString(", ")


        // Cook
        view?.findViewById<View>(R.id.cookButton)?.setOnClickListener {
            if (isDoubleCavity) {
                val errorString = checkCompatibleProgram()
                if(errorString != null) {
                    showProgramAlertDialog(errorString)
                } else {
                    if (oven.isSeparatorPresent) {
                        // La recipe può essere cotta su uno o entrambi piani -> chiedere all'utente quale piano usare
                        showCavityChooseDialog()
                    } else {
                        startRecipe()
                    }
                }
            } else {
                startRecipe()
            }
        }
        // Same flow as the cook button.
        view?.findViewById<View>(R.id.startButton)?.setOnClickListener {
            if (isDoubleCavity) {
                val errorString = checkCompatibleProgram()
                if(errorString != null) {
                    showProgramAlertDialog(errorString)
                } else {
                    if (oven.isSeparatorPresent) {
                        // La recipe può essere cotta su uno o entrambi piani -> chiedere all'utente quale piano usare
                        showCavityChooseDialog()
                    } else {
                        startRecipe()
                    }
                }
            } else {
                startRecipe()
            }
        }
        if (isDoubleCavity) {
            // && binds tighter than ||, so the buttons hide when the oven is offline, read-only,
            // or both cavities are cooking; one busy cavity keeps them visible. The casts throw if
            // the DOUBLE_CAVITY flag was set for an oven of another type.
            if((oven as CandyOvenDoubleCavity).offline
                || (oven as CandyOvenDoubleCavity).readonly
                || (oven as CandyOvenDoubleCavity).cooking && (oven as CandyOvenDoubleCavity).cookingLow) {
                view?.findViewById<View>(R.id.cookButton)?.visibility = View.INVISIBLE
                view?.findViewById<View>(R.id.startButton)?.visibility = View.INVISIBLE
            } else {
                view?.findViewById<View>(R.id.cookButton)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.startButton)?.visibility = View.VISIBLE
            }
        } else {
            // Single-cavity ovens hide both buttons while cooking, offline or read-only.
            if(oven.cooking || oven.offline || oven.readonly){
                view?.findViewById<View>(R.id.cookButton)?.visibility = View.INVISIBLE
                view?.findViewById<View>(R.id.startButton)?.visibility = View.INVISIBLE
            } else {
                view?.findViewById<View>(R.id.cookButton)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.startButton)?.visibility = View.VISIBLE
            }
        }

        updateKeepheatSection()
    }

    /**
     * Only an explicit keepHeat of true shows the area; null and false both hide it with GONE, so
     * it takes no space.
     */
    fun updateKeepheatSection() {
        // The keep-heat area is shown only when the recipe enables keep-heat
        if(recipe?.keepHeat != null) {
            if(recipe?.keepHeat == true){
                view?.findViewById<View>(R.id.keepheat_area)?.visibility = View.VISIBLE

                val temperatureView = view?.findViewById<TextView>(R.id.keepheat_temperature)
                val containerView = view?.findViewById<TextView>(R.id.keepheat_container)

                // Missing values show "-"; a temperature of 65 reads "65°C".
                if(recipe?.keepHeatContainer != null){
                    containerView?.text = recipe?.keepHeatContainer
                } else {
                    containerView?.text = "-"
                }

                if(recipe?.keepHeatTemperature != null){
                    temperatureView?.text = "${recipe?.keepHeatTemperature}°C"
                } else {
                    temperatureView?.text = "-"
                }

            } else {
                view?.findViewById<View>(R.id.keepheat_area)?.visibility = View.GONE
            }
        } else {
            view?.findViewById<View>(R.id.keepheat_area)?.visibility = View.GONE
        }
    }

    fun showCavityChooseDialog() {
        // Cleared so the user must pick again; confirming with nothing picked does nothing.
        this.cavity = null

        resetAlertDialog()

        val portion = currentPortion
        // A null program means the portion has no program for that cavity.
        val upper = portion?.ovenCookingProgram(oven, Constants.CavityType.UPPER)
        val lower = currentPortion?.ovenCookingProgram(oven, Constants.CavityType.LOWER)
        // An option is enabled when its intent flag is set or its program is null; for example,
        // upperCavityCooking false with an upper program found disables the upper option.
        val upperEnabled = this.upperCavityCooking || upper == null
        val lowerEnabled = this.lowerCavityCooking  || lower == null
        var message = localized(R.string.OV_CAVITY_SELECTION_DESCRIPTION)
        // Fills the message's placeholder with one empty argument.
        message = CandyStringUtility.internationalize(context, message, *arrayOf(""))

        alertDialog = DialogHelper.showCavityChooserDialog(
            context,
            localized(R.string.GEN_ALERT_NOTICE),
            message,
            localized(R.string.GEN_OK),
            cavity,
            upperEnabled,
            lowerEnabled,
            false,
            object : IChooseCavityListener {
                override fun onCavityChoosen(cavityType: Constants.CavityType) {
                    cavity = cavityType
                }

                // LOWER uses the lower program and any other choice uses the upper one; a missing
                // program shows the not-supported alert instead of the confirmation.
                override fun onConfirm() {
                    if (cavity != null) {
                        if (cavity == Constants.CavityType.LOWER) {
                            if (lower != null) {
                                showRunningProgramAlertDialog(recipe, currentPortion, lower)
                            } else {
                                showProgramAlertDialog(localized(R.string.OV_DOUBLE_CAVITY_RECIPE_PROGRAM_NOT_SUPPORTED))
                            }
                        } else {
                            if (upper != null) {
                                showRunningProgramAlertDialog(recipe, currentPortion, upper)
                            } else {
                                showProgramAlertDialog(localized(R.string.OV_DOUBLE_CAVITY_RECIPE_PROGRAM_NOT_SUPPORTED))
                            }
                        }
                    }
                }
            }
        )

        alertDialog?.show()
    }

    /**
     * Confirmation dialog showing program, temperature, duration and a pre-heat switch; proceeding
     * stores the switch in mPreHeat and calls startRecipe.
     */
    private fun showRunningProgramAlertDialog(
        recipeModel: Recipe?,
        recipePortionModel: RecipePortion?,
        program: CandyOvenProgram
    ) {
        resetAlertDialog()

        // Runs after the previous dialog is dismissed, so a null recipe or portion leaves no
        // dialog on screen.
        if(recipeModel == null || recipePortionModel == null){
            return
        }

        val dialogTitle = localized(R.string.GEN_WARNING)
        var dialogBody = ""
        val dialogOk = localized(R.string.GEN_OK)

        dialogBody = CandyStringUtility.internationalize(context, dialogBody, *arrayOf(""))

        alertDialog = DialogHelper.showSingleActionCustomDialog(
            context,
            R.layout.oven_program_alert_dialog,
            dialogTitle,
            dialogBody,
            dialogOk,
            null,
            true
        )

        alertDialog?.let{ dialog -> 
            dialog.findViewById<TextView>(R.id.program)?.text = localized(program.name)

            // Shows "0°" when the portion has no oven temperature.
            val temperature = recipePortionModel.ovenTemperature() ?: "0°"
            dialog.findViewById<TextView>(R.id.temperature)?.text = temperature

            val duration = recipePortionModel.ovenCookingMinutes
            // A portion of 45 minutes reads "45" followed by the localized short minutes unit.
            dialog.findViewById<TextView>(R.id.duration)?.text = "$duration ${localized(R.string.GEN_SHORT_MINUTES)}"

            // The pre-heat switch is always offered, while the recipe title rows are hidden.
            dialog.findViewById<LinearLayout>(R.id.pre_heat_container)?.visibility = View.VISIBLE

            dialog.findViewById<TextView>(R.id.recipe_title)?.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.recipe)?.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.cancel_button)?.apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.findViewById<TextView>(R.id.action)?.apply {
                text = getString(R.string.CNY_PROCEED)
                setOnClickListener {
                    dialog.dismiss()

                    // The !! throws if the dialog layout has no pre_heat switch.
                    mPreHeat = dialog.findViewById<SwitchCompat>(R.id.pre_heat)?.isChecked!!

                    startRecipe()
                }
            }
        }
    }

    /**
     * Single-button dialog for a message; the cancel button container is hidden so only OK
     * remains.
     */
    private fun showProgramAlertDialog(alertBody: String) {

        resetAlertDialog()

        val dialogTitle = localized(R.string.GEN_WARNING)
        var dialogBody = alertBody
        val dialogOk = localized(R.string.GEN_OK)

        dialogBody = CandyStringUtility.internationalize(context, dialogBody, *arrayOf(""))

        alertDialog = DialogHelper.showSingleActionCustomDialog(
            context,
            R.layout.oven_simple_alert_dialog,
            dialogTitle,
            dialogBody,
            dialogOk,
            null,
            true
        )

        alertDialog?.let { dialog ->

            dialog.findViewById<LinearLayout>(R.id.cancel_button_container)?.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.action)?.apply {
                text = getString(R.string.GEN_OK)
                setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

    }

    /**
     * Returns null when the recipe can start, or else the localized reason. No portion or program
     * gives not-supported, and a read-only program gives only-manual. With the separator in, the
     * temperature must be in range and an upper or lower match passes, while a whole-oven-only
     * match asks to remove the separator. Without the separator a whole-oven match passes, while
     * an upper or lower-only match asks to insert it. The program is looked up with no cavity,
     * unlike in the chooser.
     */
    private fun checkCompatibleProgram() : String? {
        val portion = recipe?.portions?.get(portionIndex)
        if (portion != null) {
            val program = portion.ovenCookingProgram(oven)
            if(program != null){
                if(program.isReadOnly) {
                    // only add manually
                    val localized = localized(R.string.OV_DOUBLE_CAVITY_RECIPE_PROGRAM_ONLY_MANUAL)
                    return localized
                } else {
                    if(oven.isSeparatorPresent){
                        if(checkIfCanManageTemperature()) {
                            if(oven.isCompatibleProgram(program!!, Constants.CavityType.UPPER) || oven.isCompatibleProgram(program!!, Constants.CavityType.LOWER)){
                                return null
                            } else if(oven.isCompatibleProgram(program!!, Constants.CavityType.TOTAL)) {
                                return localized(R.string.OV_DOUBLE_CAVITY_RECIPE_REMOVE_SEPARATOR)
                            } else {
                                return localized(R.string.OV_DOUBLE_CAVITY_RECIPE_PROGRAM_NOT_SUPPORTED)
                            }
                        } else {
                            return localized(R.string.OV_ALERT_DOUBLE_CAVITY_TEMPERATURE)
                        }
                    } else {
                        if(oven.isCompatibleProgram(program!!, Constants.CavityType.TOTAL)) {
                            return null
                        } else if (oven.isCompatibleProgram(program!!, Constants.CavityType.UPPER) || oven.isCompatibleProgram(program!!, Constants.CavityType.LOWER)) {
                            return localized(R.string.OV_DOUBLE_CAVITY_RECIPE_INSERT_SEPARATOR)
                        } else {
                            return localized(R.string.OV_DOUBLE_CAVITY_RECIPE_PROGRAM_NOT_SUPPORTED)
                        }
                    }
                }
            } else {
                return localized(R.string.OV_DOUBLE_CAVITY_RECIPE_PROGRAM_NOT_SUPPORTED)
            }
        }

        return localized(R.string.OV_DOUBLE_CAVITY_RECIPE_PROGRAM_NOT_SUPPORTED)
    }

    private fun checkIfCanManageTemperature() : Boolean {
        val portion = recipe?.portions?.get(portionIndex)
        // Uses 40 when the portion or its temperature value is missing; both bounds are inclusive.
        val temperature = portion?.ovenTemperatureValue() ?: 40
        return temperature >= Constants.Temperature.RECIPE_MIN_TEMPERATURE
                && temperature <= Constants.Temperature.RECIPE_MAX_TEMPERTURE
    }

    /**
     * Keeps at most one dialog on screen: each show method calls this before building its own.
     */
    private fun resetAlertDialog() {
        if(alertDialog != null) {
            alertDialog!!.dismiss()
            alertDialog = null
        }
    }

    /**
     * Does nothing without a current portion. Otherwise it logs the start event when a reference
     * code exists and finishes the activity with RESULT_OK and the result extras.
     */
    fun startRecipe() {
        val portion = currentPortion ?: return
        val portions = recipe?.portions
        if (portions != null && portions.contains(portion)) {
            // indexOf returns the first portion equal to this one, so with equal duplicates the
            // sent index can differ from the field portionIndex, which this local shadows.
            val portionIndex = portions.indexOf(portion)

            if (referanceCode != null) {
                CandyAnalyticsManager.getInstance().logEvent(
                    "Oven.Recipe.Starded",
                    hashMapOf(
                        "type" to "app",
                        "recipe" to referanceCode!!
                    )
                )
            }


            // putExtra needs Serializable or Parcelable values, so Recipe, RecipePortion and the
            // cavity enum are sent as such.
            val intent = Intent().apply {
                putExtra("CAVITY", cavity)
                putExtra("RESULT_PORTION_RECIPE", portion)
                putExtra("RESULT_RECIPE", recipe)
                putExtra("RESULT_PORTION_INDEX", portionIndex)
                putExtra("PRE_HEAT",mPreHeat)
            }

            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * Stops at 0; the labels are refreshed even when the index does not change.
     */
    fun minusTapped() {
        if (this.portionIndex > 0) {
            portionIndex--
        }

        updateUnitLabel()
    }

    /**
     * With 3 portions and index 2, 3 > 3 is false, so the index stays 2; null portions leave it
     * unchanged.
     */
    fun plusTapped() {
        val portions = recipe?.portions
        if (portions != null) {
            if (portions.size > this.portionIndex + 1) {
                portionIndex++
            }
        }

        updateUnitLabel()
    }

    /**
     * Refreshes every label that depends on the current portion or on recipe-wide values; it is
     * called from reloadData and after each plus or minus.
     */
    fun updateUnitLabel() {
        // Set label
        val unitLabel = view?.findViewById<View>(R.id.unitLabel) as? TextView
        val portion = currentPortion
        val quantity = portion?.quantities
        val measure = portion?.kind
        // Only written when all three are present; otherwise the previous text stays. Quantity 4
        // and kind K read "4 K".
        if (unitLabel != null && quantity != null && measure != null) {
            unitLabel.text = "$quantity $measure"
        }

        // Preparation
        val preparationLabel = view?.findViewById<TextView>(R.id.preparationLabel)

        // Cooking
        val cookingValueLabel = view?.findViewById<TextView>(R.id.cookingValueLabel)

        // Bounds check before indexing; out of range, both labels are cleared.
        if (recipe?.portions != null && recipe?.portions?.size!! > portionIndex) {
            val recipePortionModel = recipe?.portions!![portionIndex]

            preparationLabel?.text = "${recipePortionModel.preparationMinutes} ${localized(R.string.GEN_SHORT_MINUTES)}"
            cookingValueLabel?.text = "${recipePortionModel.ovenCookingMinutes} ${localized(R.string.GEN_SHORT_MINUTES)}"
        } else {
            preparationLabel?.text = ""
            cookingValueLabel?.text = ""
        }

        // Calories
        if (recipe?.nutritionalValue != null && recipe?.nutritionalValue!! > 0) {
            view?.findViewById<View>(R.id.calories_container)?.visibility = View.VISIBLE

            view?.findViewById<TextView>(R.id.kcal)?.text =
                "${recipe?.nutritionalValue} ${localized(R.string.VACUUM_CLEANER_CALORIES)}"
        } else {
            view?.findViewById<View>(R.id.calories_container)?.visibility = View.GONE
        }

        val programValueLabel = view?.findViewById<TextView>(R.id.programValueLabel)
        val temperatureValueLabel = view?.findViewById<TextView>(R.id.temperatureValueLabel)
        val timeValueLabel = view?.findViewById<TextView>(R.id.timeValueLabel)
        // A null program or name sets the label to null.
        programValueLabel?.text = portion?.ovenCookingProgram(oven)?.name?.let { localized(it) }
        temperatureValueLabel?.text = portion?.ovenTemperature()
        // Missing minutes give an empty string.
        timeValueLabel?.text =  "${portion?.ovenCookingMinutes ?: ""}"

        val ingredientsLabel = view?.findViewById<TextView>(R.id.ingredientsLabel)
        ingredientsLabel?.text = portion?.ingredientsString()
        val ingredientsImageview = view?.findViewById<ImageView>(R.id.ingredientsImageview)
        // Glide loads only when the view, recipe and context exist and the URL is non-empty; an
        // empty URL hides the image.
        if(ingredientsImageview != null) {
            if(recipe != null && context != null) {
                val imageURL = recipe?.ingredientsImage
                if(imageURL != null && imageURL.isNotEmpty()) {
                    ingredientsImageview?.visibility = View.VISIBLE
                    Glide.with(this.context!!).load(recipe!!.ingredientsImage!!).into(ingredientsImageview)
                } else {
                    ingredientsImageview?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * One card per step of the current portion; each bind reads currentPortion afresh.
     */
    private inner class TestAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.oven_recipe_detail_step_card, parent, false)

            // Each card takes 90% of the list width
            val width = stepsRecyclerView?.width ?: 200
            val lp = v.layoutParams
            lp.width = (width * 0.9).toInt()
            v.layoutParams = lp

            return TestViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates TestViewHolder.
            holder as TestViewHolder

            val portion = currentPortion
            val step = portion?.steps?.get(position)

            // Set up data
            holder.titleLabel?.text = "Step ${step?.number ?: 0}"
            holder.textLabel?.text = step?.description
        }

        override fun getItemCount(): Int {
            val portion = currentPortion
            return portion?.steps?.size ?: 0
        }
    }

    inner class TestViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up both labels once per holder; each is null when the card layout lacks it or it
         * is not a TextView.
         */
        var titleLabel: TextView? = itemView.findViewById<View>(R.id.titleLabel) as? TextView
        var textLabel: TextView? = itemView.findViewById<View>(R.id.textLabel) as? TextView
    }

    /**
     * Keys for the fragment arguments and the launching intent extras; they must match what the
     * launching code puts there.
     */
    companion object {
        const val RECIPE_ID = "RECIPE"
        const val REFERANCE_CODE = "REFERANCE_CODE"

        const val DOUBLE_CAVITY = "DOUBLE_CAVITY"
        const val UPPER_CAVITY_COOKING = "UPPER_CAVITY_COOKING"
        const val LOWER_CAVITY_COOKING = "LOWER_CAVITY_COOKING"
    }
}
