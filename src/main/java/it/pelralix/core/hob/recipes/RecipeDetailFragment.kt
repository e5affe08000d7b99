/*
 * Shows one hob recipe's details and lets the user start it on the cooktop. onCreate finds the
 * cooktop and recipe id, then observes the view model's current recipe; each change re-runs
 * reloadData, which fills the header views and rebuilds the horizontal list of step cards. A step
 * card of type sendData shows a button that calls startRecipe. That sends the command, or in demo
 * mode only sets the recipe identifier. After a confirmed send, scheduleNotifications queues one
 * timed push per later cooking step, and the activity finishes.
 */
package it.pelralix.core.hob.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.HobFragmentRecipeDetailBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.hob.models.CandyHobCommand
import it.pelralix.core.hob.sendcommand.SendCommand
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.extentions.plusMillisDate
import it.pelralix.core.shared.scheduler.EventFeature
import it.pelralix.core.shared.scheduler.PushScheduler
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType
import it.pelralix.core.shared.utils.CNYLog
import java.util.Date

class RecipeDetailFragment: Fragment() {
	//region Members
	private lateinit var binding: HobFragmentRecipeDetailBinding
	/**
	 * Set in onCreate. The early returns there leave it unset, and reloadData and startRecipe read
	 * it.
	 */
	lateinit var appliance: CandyCooktop
	var stepsRecyclerView: RecyclerView? = null
	/**
	 * Holds the recipe id and the observable current recipe. It is set only after the cooktop and
	 * recipe id have been found.
	 */
	lateinit var viewModel: RecipeDetailViewModel
	//endregion

	companion object {

		//region Constants
		const val RECIPE_ID = "RECIPE"
		val APPLIANCE_ID = "APPLIANCE_ID"
		//endregion

		//region Init
		fun newInstance(appliance_id: String, recipeId: String): RecipeDetailFragment {
			val fragment = RecipeDetailFragment()
			val extras = Bundle()
			extras.putString(APPLIANCE_ID, appliance_id)
			extras.putString(RECIPE_ID, recipeId)
			fragment.arguments = extras
			return fragment
		}
		//endregion
	}

	//region Life Cycle
	override fun onResume() {
		super.onResume()
		// Runs on every resume, so returning to this screen logs the page again.
		CandyAnalyticsManager.getInstance()
			.logPage("HOB V02 01 Recipe")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val extras = arguments
		// The appliance uid comes from the activity intent, not from this fragment's arguments.
		// Without it the host is sent back and nothing else is set up.
		val appliance_uid = activity?.intent?.getStringExtra(APPLIANCE_ID)
		if (appliance_uid == null) {
			activity?.onBackPressed()
			CNYLog.e("", "No Appliance Uid")
			return
		}
		val applianceBase = CandyDataManager.getInstance(activity?.applicationContext).getApplianceByUid(appliance_uid)
		if (applianceBase != null) {
			try {
				// The cast throws if the stored appliance is not a cooktop. The catch then backs
				// out instead of crashing.
				appliance = applianceBase as CandyCooktop
			} catch (e: Exception) {
				e.printStackTrace()
				activity?.onBackPressed()
				return
			}

			val recipeId: String? = extras?.getString(RECIPE_ID)
			if (recipeId == null) {
				activity?.onBackPressed()
				return
			}

			viewModel = ViewModelProviders.of(this).get(RecipeDetailViewModel::class.java)
			viewModel.recipeId = recipeId

			// Each new recipe value redraws the screen. The observer is tied to the fragment's
			// lifecycle, so it stops after the fragment is destroyed.
			viewModel.currentRecipe.observe(this){ recipe ->
				activity?.runOnUiThread {
					reloadData()
				}
			}



		} else {
			activity?.onBackPressed()
			CNYLog.e("", "No Appliance found for id $appliance_uid")
			return
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = HobFragmentRecipeDetailBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<View>(R.id.plusButton)?.setOnClickListener { v: View? -> plusTapped() }
		view.findViewById<View>(R.id.minusButton)?.setOnClickListener { v: View? -> minusTapped() }

		val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
		val stepsRecyclerView = view.findViewById<RecyclerView>(R.id.stepsRecyclerView)!!
		this.stepsRecyclerView = stepsRecyclerView
		this.stepsRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

		this.stepsRecyclerView?.layoutManager = layoutManager
		// Snaps the horizontal list so that one step card settles in view after each swipe.
		val snapHelper: PagerSnapHelper = PagerSnapHelper()
		val recyclerView = this.stepsRecyclerView
		snapHelper.attachToRecyclerView(recyclerView)

		// The adapter is set in a posted runnable, so by then the list has been laid out. Its
		// width is then known when onCreateViewHolder sizes the cards.
		this.stepsRecyclerView?.post(Runnable {
			val recyclerView = this.stepsRecyclerView
			recyclerView?.adapter = StepsAdapter()
		})

		reloadData()
	}
	//endregion

	//region Data
	private inner class StepsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val view: View = LayoutInflater.from(parent.context)
				.inflate(R.layout.hob_recipe_detail_step_card, parent, false)

			// Each card is 90% of the list width so the next card peeks in: a 1080 px list gives
			// 972 px cards. The 200 fallback applies only while the list reference is null.
			val layoutWidth = stepsRecyclerView?.let { it.width } ?: 200

			val params: ViewGroup.LayoutParams = view.layoutParams
			params.width = (layoutWidth * 0.90).toInt()
			view.layoutParams = params

			return TestViewHolder(view)
		}

		override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
			val holder = viewHolder as TestViewHolder

			// Reads the step at this adapter position straight from the view model's current
			// recipe. The title shows the step's own position over the total count, with "0" when
			// the step or its position is null.
			val step: HobRecipeStep? = viewModel.currentRecipe.value?.let{ info -> info.preparationSteps()?.get(index)}

			val listSize = viewModel.currentRecipe.value?.let{ it -> it.preparationSteps()?.size} ?: 0
			holder.titleLabel.text = R.string.HOB_STEP_N_OF_N.localizeAndFromat(step?.position?.toString() ?: "0", listSize.toString())

			holder.textLabel.text = step?.text

			val type: HobRecipeStepType? = step?.let{ step -> step.step_type}
			// Only steps of type sendData show the start button. The listener is set on every bind
			// anyway.
			holder.button.visibility = if(type == HobRecipeStepType.sendData) View.VISIBLE else View.GONE
			holder.button.setOnClickListener{ startRecipe() }
		}

		override fun getItemCount(): Int {
			return viewModel.currentRecipe.value?.let{ it -> it.preparationSteps()?.size} ?: 0
		}
	}

	inner class TestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var titleLabel: TextView = itemView.findViewById<TextView>(R.id.titleLabel)
		var textLabel: TextView = itemView.findViewById<TextView>(R.id.textLabel)
		var button: Button = itemView.findViewById<Button>(R.id.start_button)
	}
	//endregion

	//region Actions
	fun reloadData() {
		// The whole screen stays invisible until a recipe is loaded. If the view is already gone,
		// no binding work is done.
		if (viewModel.currentRecipe.value == null) {
			view?.visibility = View.INVISIBLE
			return
		} else {
			view ?: return
			view?.visibility = View.VISIBLE
		}

		val info = viewModel.currentRecipe.value ?: return

		val imagePath = HobRecipeAPIClient.shared.imagePath(info.image)
		Utility.imageAsyncToImageView(context, imagePath, binding.recipeImageView)

		binding.nameLabel.text = info.title
		// The portions line is written only when both the count and the unit are present, for
		// example "4" and a unit gives "4 <unit>". Otherwise the previous text stays.
		viewModel.currentRecipe.value?.portions?.let { portions ->
			viewModel.currentRecipe.value?.portions_unit?.let { portionsUnit ->
				binding.unitLabel?.let { unitLabel ->
					unitLabel.text = "$portions $portionsUnit"
				}
			}
		}

		binding.preparationValueLabel.text =
			"${info.preparation_time} ${R.string.GEN_SHORT_MINUTES.localized()}"
		binding.cookingValueLabel.text =
			"${info.cooking_time} ${R.string.GEN_SHORT_MINUTES.localized()}"

		binding.caloriesContainer.visibility = View.GONE

		val imagePathIngredient = info.ingredients_image
		// An empty ingredients image path hides the image view instead of loading an empty URL.
		if (imagePathIngredient != "") {
			val imagePath = HobRecipeAPIClient.shared.imagePath(imagePathIngredient)
			Utility.imageAsyncToImageView(context, imagePath, binding.ingredientsImageView)
			binding.ingredientsImageView.visibility = View.VISIBLE
		} else {
			binding.ingredientsImageView.visibility = View.GONE
		}

		binding.ingredientsLabel.text = info.ingredientsString()
		binding.tipsLabel.text = info.suggested_pan

		val hasSchedule = appliance.zones[2].isWorking || appliance.offline || appliance.readonly

		// A fresh adapter is set on every reload, so all step cards are rebuilt with the current
		// recipe.
		stepsRecyclerView?.post(Runnable {
			val recyclerView = stepsRecyclerView
			recyclerView?.adapter = StepsAdapter()
		})
	}

	fun startRecipe() {
		val info = viewModel.currentRecipe.value
		info ?: return

		val command = CandyHobCommand(appliance, info)
		context?.let {
			// Demo mode sends no command: it only records the recipe position on the appliance and
			// closes. No notifications are scheduled in this case.
			if (CandyApplication.isDemo(activity)) {
				appliance.setRecipeIdentifierDemo(info.position)
				activity?.finish()
			} else {
				// The lambda checks success: the command counts as applied only when the
				// fragment's appliance reports this recipe's position for the recipe's zone. The
				// trailing block runs after that and schedules pushes before closing.
				SendCommand(it, appliance, command, { hob ->
					val zone = info.zone
					val currentRecipeId = appliance.recipeIdentifier(zone)
					if (currentRecipeId != null && currentRecipeId == info.position) {
						true
					} else {
						false
					}
				}) {
					scheduleNotifications(appliance, info)
					activity?.finish()
				}
			}
		}
	}

	/**
	 * Schedules a push for each cooking step except the first. Each push fires at the sum of the
	 * earlier steps' minutes. With times 5, 10 and 3, step two fires after 5 minutes and step
	 * three after 15.
	 */
	fun scheduleNotifications(hob: CandyCooktop, recipe: HobRecipe) {
		recipe.cookingSteps()?.let{ cookingSteps ->
			var first = true
			var delay = 0
			cookingSteps.forEach{ step ->
				val time_15 = if (hob.has15Levels()) step.time_15 else step.time_9
				if (first) {
					first = false
					CNYLog.d("RECIPE", "SKIP first: ${step.text}")
				} else {
					// delay is in minutes, so it is multiplied by 60000 to give milliseconds.
					val date = Date().plusMillisDate(60000 * delay)

					//push
					val eventUid = "${recipe.id}-${step.position}"
					val event = PushScheduler.instance
						.generateEventModel(
							step.text,
							date,
							hob.uid,
							EventFeature.HobRecipeStep,
							eventUid,
							PushSchedulerRecipientType.ClientDevice,
							PushSchedulerTargetType.Appliance)
					PushScheduler.instance
						.createOrUpdate(event,
							{
								CNYLog.d("RECIPE", "SKIP first: ${step.text}")
							},
							{
								CNYLog.d("RECIPE", "SKIP first: ${step.text}")
							},
							{ e ->
								CNYLog.d("RECIPE", "SKIP first: ${step.text}")
							})
				}
				// This runs for the skipped first step too, so its duration still delays every
				// later push. A null time adds nothing.
				time_15?.let {
					delay += it
				}
			}
		}
	}

	fun plusTapped() {
		viewModel.incrementPortions()
	}

	fun minusTapped() {
		viewModel.decrementPortions()
	}
	//endregion
}
