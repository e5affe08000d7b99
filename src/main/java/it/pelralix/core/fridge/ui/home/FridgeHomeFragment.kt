/*
 * Fridge home screen: it observes the fridge LiveData in the activity-scoped FridgeHomeViewModel
 * and redraws the mode label, temperatures and feature buttons on each update. After each redraw
 * it shows any pending warnings as dialogs. Views are looked up once in onCreateView, and the
 * observer registered in onCreate fills them once the fragment starts. Clicks open the
 * temperature, smart drink assistant, inventory or shopping list screens, each given the host
 * HomeActivity's applianceUid. Confirming a warning with code 4004 enqueues a reset command on the
 * appliance.
 */
package it.pelralix.core.fridge.ui.home

import it.pelralix.core.fridge.models.bot.ModeParameters
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import it.pelralix.core.R
import it.pelralix.core.databinding.FragmentFridgeHomeBinding
import it.pelralix.core.fridge.ui.FeatureType
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantActivity
import it.pelralix.core.fridge.ui.inventory.InventoryActivity
import it.pelralix.core.fridge.ui.inventory.ShoppingListActivity
import it.pelralix.core.fridge.ui.temperature.FridgeTemperatureActivity
import it.pelralix.core.models.commands.CandyFridgeCommand
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.oven.helper.DialogHelper
import it.pelralix.core.shared.utils.CNYLog

class FridgeHomeFragment : Fragment() {

    /**
     * The binding is kept for later use, because updateUI toggles button visibility through it.
     */
    private lateinit var binding: FragmentFridgeHomeBinding

    private lateinit var fridgeHomeActivity: HomeActivity

    private lateinit var viewModel: FridgeHomeViewModel

    private lateinit var tvFridgeMode: TextView

    private lateinit var tvFridgeTemperature: TextView

    private lateinit var tvFreezerTemperature: TextView

    private lateinit var fridgeContainer: RelativeLayout

    private lateinit var freezeContainer: RelativeLayout

    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throwing here guarantees that the lateinit fridgeHomeActivity and viewModel are set
        // before the observer is registered below.
        if (activity !is HomeActivity) {
            throw RuntimeException("$context parent activity must be fridge.HomeActivity")
        }

        activity?.let {
            fridgeHomeActivity = it as HomeActivity
            // The ViewModel is scoped to the host activity, so every fragment that requests it
            // from that activity gets the same instance.
            viewModel = ViewModelProviders.of(it).get(FridgeHomeViewModel::class.java)
        }

        // The owner is the fragment, and LiveData delivers values only once the owner is started.
        // That happens after onCreateView has set the lateinit views that updateUI uses.
        viewModel.fridgeLiveData.observe(this, Observer {
            updateUI(it)
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentFridgeHomeBinding.inflate(inflater, container, false)
        val view = binding.root
        initializeViews(view)

        return binding.root
    }

    /**
     * Both temperature labels and both temperature buttons open the same temperature screen.
     */
    private fun initializeViews(parent: View) {

        tvFridgeMode = parent.findViewById(R.id.tvFridgeMode)
        tvFridgeMode.setOnClickListener {
            goToActiveModeScreen()
        }

        fridgeContainer = parent.findViewById(R.id.fridgeContainer)

        tvFridgeTemperature = parent.findViewById(R.id.tvFridgeTemperature)
        tvFreezerTemperature = parent.findViewById(R.id.tvFreezerTemperature)

        freezeContainer = parent.findViewById(R.id.freezeContainer)

        parent.findViewById<Button>(R.id.btFridgeTemperature)?.setOnClickListener {
            goToTemperatures()
        }
        parent.findViewById<Button>(R.id.btFreezerTemperature)?.setOnClickListener {
            goToTemperatures()
        }

        parent.findViewById<Button>(R.id.btInventoryList)?.setOnClickListener {
            goToInventoryList()
        }

        parent.findViewById<Button>(R.id.btShoppingList)?.setOnClickListener {
            goToShoppingList()
        }

        tvFridgeTemperature.setOnClickListener {
            goToTemperatures()
        }
        tvFreezerTemperature.setOnClickListener {
            goToTemperatures()
        }
    }


    private fun updateUI(fridge: UIFridge) {



        // When a mode is active, the mode label shows and the fridge container is removed with
        // GONE. When no mode is active, the label turns INVISIBLE and keeps its space while the
        // container shows.
        tvFridgeMode.visibility = if(fridge.isModeActive) View.VISIBLE else View.INVISIBLE
        fridgeContainer.visibility = if(!fridge.isModeActive) View.VISIBLE else View.GONE

        // Freezer visibility depends on the ViewModel, not on the fridge passed in.
        if (viewModel.showFreezerTemperature()) {
            freezeContainer.visibility = View.VISIBLE
        } else {
            freezeContainer.visibility = View.GONE
        }

        if (fridge.isShoppingListSupported) {
            binding.btShoppingList?.visibility = View.VISIBLE
        } else {
            binding.btShoppingList?.visibility = View.GONE
        }

        if (fridge.isInventoryCoachSupported) {
            binding.btInventoryList?.visibility = View.VISIBLE
        } else {
            binding.btInventoryList?.visibility = View.GONE
        }

        tvFridgeMode.text = getString(fridge.activeMode.type.titleRes)

        // When the freezer block is shown, the fridge value uses the formatted string resource.
        // Otherwise it shows the bare current value.
        if (viewModel.showFreezerTemperature()) {
            tvFridgeTemperature.text =
                getString(R.string.fridge_temperature_format, fridge.fridgeTemperature.current)
        } else {
            tvFridgeTemperature.text = "${fridge.fridgeTemperature.current}"
        }

        tvFreezerTemperature.text =
            getString(R.string.freezer_temperature_format, fridge.freezerTemperature.current)

        // Warnings are re-checked after every LiveData update.
        showAllWarning()
    }

    /**
     * Nothing happens if the LiveData has no value yet. Only SMART_DRINK_ASSISTANT has its own
     * screen, and every other mode opens the temperatures.
     */
    private fun goToActiveModeScreen() {

        viewModel.fridgeLiveData.value?.let {
            if (it.activeMode.type == FeatureType.SMART_DRINK_ASSISTANT) {
                goToSmartDrinkAssistant()
            } else {
                goToTemperatures()
            }
        }
    }

    private fun goToSmartDrinkAssistant() {
        CNYLog.d(TAG, "goto Smart Drink Assistant")
        val intent = SmartDrinkAssistantActivity.newIntent(
            requireContext(),
            fridgeHomeActivity.applianceUid
        )
        startActivity(
            intent
        )
    }

    private fun goToTemperatures() {
        CNYLog.d(TAG, "goto Temperatures")
        startActivity(
            FridgeTemperatureActivity.newIntent(
                requireContext(),
                fridgeHomeActivity.applianceUid
            )
        )
    }

    /**
     * The extra key is a string literal here, so it must match the key InventoryActivity reads.
     */
    private fun goToInventoryList() {
        CNYLog.d(TAG, "goto Inventory List")
        startActivity(
            Intent(requireContext(), InventoryActivity::class.java)
                .apply {
                    putExtra("APPLIANCE_ID", fridgeHomeActivity.applianceUid)
                }
        )
    }

    private fun goToShoppingList() {
        CNYLog.d(TAG, "goto Shopping List")
        startActivity(
            Intent(requireContext(), ShoppingListActivity::class.java)
                .apply {
                    putExtra(ShoppingListActivity.APPLIANCE_ID, fridgeHomeActivity.applianceUid)
                }
        )
    }

    /**
     * This method is synchronized on the fragment instance and returns early when fridgeError
     * gives an empty list. Each warning whose dismissed flag is false gets its own dialog with one
     * OK action, and the dialog field is reassigned to each new dialog.
     */
    @Synchronized
    fun showAllWarning() {

        val warnings = viewModel.fridgeError()

        if (warnings.size == 0) {
            return
        }

        warnings.forEach { warning ->
            if (!warning.dismissed) {
                val localizeOk = R.string.GEN_OK.localized()
                dialog = DialogHelper.showSingleActionCustomDialog(
                    requireContext(),
                    R.layout.custom_dialog,
                    R.string.GEN_WARNING.localized(),
                    warning.claim,
                    localizeOk,
                    { v ->
                        // 4004: power failure warning, reset it on the appliance
                        if (warning.code == 4004) {

                            // This starts from the command the current UIFridge produces for a
                            // null mode, or a default CandyFridgeCommand when there is no fridge
                            // value. It then sets only the power-fail reset flag.
                            val command =
                                viewModel.fridgeLiveData.value?.getCommandFor(null as ModeParameters.Mode?)
                                    ?: CandyFridgeCommand()
                            command.resetPowerFail = true

                            // When there is no fridge value or no appliance, the command is not
                            // enqueued.
                            viewModel.fridgeLiveData.value?.appliance?.also {
                                it.enqueueCommand(command)
                            }
                        }
                        dialog?.dismiss()
                    },
                    false
                )
                dialog?.show()
                // The warning is marked as soon as it is shown, before the user taps OK, so later
                // calls skip this warning object.
                warning.dismissed = true
            }
        }

    }


    companion object {

        private const val TAG = "FridgeHomeFragment"

        /**
         * No arguments are needed, because all data comes from the shared ViewModel and the host
         * activity.
         */
        fun newInstance(): FridgeHomeFragment {
            return FridgeHomeFragment()
        }
    }


}
