/*
 * Shows the maintenance screen for one washer: a four-column chart of tank levels A to D, an
 * offline banner, and a button that starts tank replacement. Each onResume re-reads the washer
 * from CandyDataManager by uid, toggles the banner, rebinds the replacement button and redraws the
 * chart, so levels stay current after returning from other screens. The replacement path checks
 * the local network and the washer's offline and readonly flags, then the subscription, then
 * whether a tank is empty. An empty tank goes straight to ZeligTankSetupActivity. Otherwise a
 * confirm dialog leads to ChooseTankToReplaceActivity, whose chosen tank comes back through
 * onActivityResult and is forwarded to tank setup.
 */
package it.pelralix.core.washer.zelig.ui.maintenance

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.databinding.DialogConfirmTanksRefillBinding
import it.pelralix.core.databinding.FragmentZeligMaintenanceBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.activities.HelpOnlineActivity
import it.pelralix.core.washer.axibianca.helper.DialogHelper
import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity
import it.pelralix.core.washer.zelig.helpers.ZeligHelper
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligTankSetupActivity
import java.util.Random
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import lecho.lib.hellocharts.model.Column
import lecho.lib.hellocharts.model.ColumnChartData
import lecho.lib.hellocharts.model.SubcolumnValue
import lecho.lib.hellocharts.model.Viewport

class ZeligMaintenanceFragment : Fragment() {

    lateinit var binding: FragmentZeligMaintenanceBinding
    /**
     * Last washer read by setAppliance; the click handlers and dialogs read it later, so they see
     * the washer as of the latest resume.
     */
    var washer: Washer? = null
    /**
     * Confirm dialog from showProceedDialog, kept so its own buttons can dismiss it.
     */
    var dialog: AlertDialog? = null
    /**
     * Holds whichever warning was shown last, network or subscription; each OK callback dismisses
     * through this field.
     */
    var errorDialog: AlertDialog? = null
    /**
     * Set by newInstance and used as the lookup key in setAppliance.
     */
    var uid: String = ""

    companion object {

        /**
         * Stores uid directly on the instance rather than in the arguments bundle.
         */
        fun newInstance(uid: String): ZeligMaintenanceFragment {
            val fragment = ZeligMaintenanceFragment()
            fragment.uid = uid
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZeligMaintenanceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Runs the full refresh on every resume, not just once, so changes made in tank setup or the
     * tank picker show up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        setAppliance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CandyDataManager.getInstance().getApplianceByUid(uid)

        binding.infoIcon.setOnClickListener {
            goToInfo()
        }

        binding.help.setOnClickListener {
            goToHelp()
        }

    }

    /**
     * Returns silently if the uid does not resolve to a Washer; otherwise updates the banner,
     * button and chart. The click listener is replaced on each call and captures the washer read
     * this time.
     */
    private fun setAppliance() {
        washer = CandyDataManager.getInstance().getApplianceByUid(uid) as? Washer
        val washer = washer ?: return

        // The banner shows if either the washer reports offline or the phone has no internet; both
        // must be fine to hide it.
        if (washer.offline || !CandyNetworkUtility.isInternetAvailable(
                requireContext(),
                false
            )
        ) {
            showOffline()
        } else {
            showOnline()
        }

        binding.startReplacement.setOnClickListener {
            // Replacement needs the phone on the local network and a washer that is neither
            // offline nor readonly; any failure goes to showNetworkErrorDialog, which picks the
            // message.
            if (CandyNetworkUtility.isLocalNetwork(context) && !washer.offline && !washer.readonly) {
                if (!ZeligHelper.getIsZeligSubsctiptionActive(washer.zeligSubscribed)) {
                    showNoSubscriptionDialog()
                } else {
                    // With an empty tank the confirm dialog is skipped and setup opens without a
                    // tank extra.
                    if (washer.hasEmptyTank()) {
                        startTankFlow()
                    } else {
                        showProceedDialog()
                    }
                }
            } else {
                showNetworkErrorDialog()
            }
        }

        fillData(washer)
    }

    private fun startTankFlow() {
        washer?.let {
            val intent = Intent(requireContext(), ZeligTankSetupActivity::class.java)
            intent.putExtra(ZeligTankSetupActivity.UID_EXTRA, it.uid)
            startActivity(intent)
        }
    }

    private fun goToInfo() {
        activity?.let {
            ZeligInfoActivity.show(
                it,
                localized(R.string.CNY_ZELIG_MAINTENANCE_TITLE),
                localized(R.string.CNY_ZELIG_MAINTENANCE_HELP_INFO_DESCRIPTION),
                localized(R.string.CNY_ZELIG_MAINTENANCE_HELP_INFO_NOTE)
            )
        }
    }

    /**
     * Passes the uid under the key HelpOnlineActivity expects, so ZeligNeedHelpActivity can
     * forward it unchanged.
     */
    private fun goToHelp() {
        washer?.let {
            val intent = Intent(requireContext(), ZeligNeedHelpActivity::class.java)
            intent.putExtra(HelpOnlineActivity.APPLIANCE_HELP_ONLINE, it.uid)
            startActivity(intent)
        }
    }

    private fun showOffline() {
        binding.offlineContainer.visibility = View.VISIBLE
    }

    private fun showOnline() {
        binding.offlineContainer.visibility = View.GONE
    }

    /**
     * The button listeners read the dialog field at click time, so assigning it after they are set
     * still works.
     */
    private fun showProceedDialog() {
        val dialogBinding =
            DialogConfirmTanksRefillBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // Theme id 0 makes AlertDialog fall back to the context's alertDialogTheme.
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), 0)
        builder.setView(dialogBinding.root)

        dialogBinding.positiveAction.setOnClickListener {
            handlePositiveAction()
            dialog?.dismiss()
        }

        dialogBinding.negativeAction.setOnClickListener {
            dialog?.dismiss()
        }

        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Rechecks hasEmptyTank on the cached washer at tap time; an empty tank still goes straight to
     * setup, otherwise the user picks a tank first.
     */
    private fun handlePositiveAction() {
        washer?.let {
            if (it.hasEmptyTank()) {
                val intent = Intent(requireContext(), ZeligTankSetupActivity::class.java)
                intent.putExtra(ZeligTankSetupActivity.UID_EXTRA, it.uid)
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), ChooseTankToReplaceActivity::class.java)
                // The picked tank comes back in onActivityResult under REQUEST_TANK.
                startActivityForResult(intent, ChooseTankToReplaceActivity.REQUEST_TANK)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ChooseTankToReplaceActivity.REQUEST_TANK && resultCode == Activity.RESULT_OK) {
            // A missing intent gives null and a missing extra gives -1; launchRefill treats both
            // as no choice.
            launchRefill(data?.getIntExtra(ChooseTankToReplaceActivity.TANK_RESULT, -1))
        }
    }

    /**
     * Only a real tank number opens setup, passed along with the uid. For example, a result of 2
     * sends TANK_EXTRA 2, while null or -1 does nothing.
     */
    private fun launchRefill(tank: Int?) {
        if (tank != null && tank != -1) {
            washer?.let {
                val intent = Intent(requireContext(), ZeligTankSetupActivity::class.java)
                intent.putExtra(ZeligTankSetupActivity.TANK_EXTRA, tank)
                intent.putExtra(ZeligTankSetupActivity.UID_EXTRA, it.uid)
                startActivity(intent)
            }
        }
    }

    /**
     * A readonly, offline or searching washer gets the shared notice from AbWasherHomeActivity.
     * The local-network warning below therefore shows only when the washer itself is usable but
     * the phone failed the local network check.
     */
    private fun showNetworkErrorDialog() {
        val washer = washer ?: return

        if (washer.readonly || washer.offline || washer.isSearching) {
            AbWasherHomeActivity.showOfflineReadOnly(washer, context)
            return
        }

        // The OK callback reads errorDialog when tapped, after this assignment has run.
        errorDialog = DialogHelper.showSingleActionCustomDialog(
            requireContext(),
            R.layout.custom_dialog,
            localized(R.string.GEN_WARNING),
            localized(R.string.CNY_ZELIG_OUTDOORE_DESCRIPTION),
            localized(R.string.GEN_OK),
            { errorDialog?.dismiss() },
            false
        )

        errorDialog?.show()
    }

    /**
     * Shares errorDialog with the network warning, so only the most recent of the two is tracked.
     */
    private fun showNoSubscriptionDialog() {
        errorDialog = DialogHelper.showSingleActionCustomDialog(
            requireContext(),
            R.layout.custom_dialog,
            localized(R.string.GEN_WARNING),
            localized(R.string.UNRECOGNIZED_PROFILE_MESSAGE_ENROLLMENT),
            localized(R.string.GEN_OK),
            { errorDialog?.dismiss() },
            false
        )

        errorDialog?.show()
    }

    /**
     * Builds one bar per tank, A to D in order, on a 0 to 100 scale. A tank above 20 uses
     * candy_color8, and one at or below 20 uses candy_color7; the color is always chosen from the
     * washer's real value. In demo mode, the default from CandyApplication.isDemo, bar heights are
     * random from 0 to 99. Example: percentageA 15 in normal mode gives a bar 15 high in
     * candy_color7.
     */
    private fun fillData(washer: Washer, demo: Boolean = CandyApplication.isDemo()) {
        // values is reassigned per tank so each Column gets its own list; percentage is indexed 0
        // to 3 in the order the tanks are added.
        var values: MutableList<SubcolumnValue> = ArrayList()
        val axisValues: MutableList<AxisValue> = ArrayList()
        val columns: MutableList<Column> = ArrayList()
        val valuesTop: MutableList<AxisValue> = ArrayList()
        val percentage: MutableList<Int> = ArrayList()

        //tank A
        if (washer.percentageA > 20) {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageA
            )
            values.add(
                SubcolumnValue(
                    percentage[0].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color8
                    )
                )
            )
        } else {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageA
            )
            values.add(
                SubcolumnValue(
                    percentage[0].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color7
                    )
                )
            )
        }
        columns.add(Column(values))

        //tank B
        values = ArrayList()
        if (washer.percentageB > 20) {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageB
            )
            values.add(
                SubcolumnValue(
                    percentage[1].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color8
                    )
                )
            )
        } else {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageB
            )
            values.add(
                SubcolumnValue(
                    percentage[1].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color7
                    )
                )
            )
        }
        columns.add(Column(values))

        //tank C
        values = ArrayList()
        if (washer.percentageC > 20) {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageC
            )
            values.add(
                SubcolumnValue(
                    percentage[2].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color8
                    )
                )
            )
        } else {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageC
            )
            values.add(
                SubcolumnValue(
                    percentage[2].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color7
                    )
                )
            )
        }
        columns.add(Column(values))

        //tank D
        values = ArrayList()
        if (washer.percentageD > 20) {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageD
            )
            values.add(
                SubcolumnValue(
                    percentage[3].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color8
                    )
                )
            )
        } else {
            percentage.add(
                if (demo) Random().nextInt(100) else washer.percentageD
            )
            values.add(
                SubcolumnValue(
                    percentage[3].toFloat(),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.candy_color7
                    )
                )
            )
        }
        columns.add(Column(values))

        // The left axis marks only 0, 20 and 100, so the 20 line lines up with the color
        // threshold.
        axisValues.add(AxisValue(0f).setLabel("0%"))
        axisValues.add(AxisValue(20f).setLabel("20%"))
        axisValues.add(AxisValue(100f).setLabel("100%"))

        // Bottom labels sit at x positions 0 to 3, matching each tank's column index.
        valuesTop.add(AxisValue(0f).setLabel("A"))
        valuesTop.add(AxisValue(1f).setLabel("B"))
        valuesTop.add(AxisValue(2f).setLabel("C"))
        valuesTop.add(AxisValue(3f).setLabel("D"))

        val topLabels: MutableList<AxisValue> = ArrayList()
        // Top labels print the washer's stored percentages, even in demo mode.
        topLabels.add(AxisValue(0f).setLabel("${washer.percentageA}%"))
        topLabels.add(AxisValue(1f).setLabel("${washer.percentageB}%"))
        topLabels.add(AxisValue(2f).setLabel("${washer.percentageC}%"))
        topLabels.add(AxisValue(3f).setLabel("${washer.percentageD}%"))

        val axisX = Axis()
        axisX.setValues(valuesTop)
        axisX.setTextSize(13)


        val axisXtop = Axis()
        axisXtop.setValues(topLabels)
        axisXtop.setTextSize(13)
        axisXtop.setTextColor(Color.BLACK)

        // setHasLines draws a guide line at each mark; 7 label characters leaves room for "100%".
        val axis = Axis().setHasLines(true)
        axis.setValues(axisValues)
        axis.setMaxLabelChars(7)
        axis.setTextSize(10)

        // leave some headroom above the 100% line
        val v1 = binding.columnChartView.maximumViewport
        // Copies the current maximum viewport to keep its horizontal bounds, then fixes the
        // vertical range to 0 through 103.
        val viewport = Viewport(v1)
        viewport.bottom = 0f
        viewport.top = 100f + 3

        var dataNormal = ColumnChartData(columns as List<Column>?)
        dataNormal.axisXTop = axisXtop
        dataNormal.axisXBottom = axisX
        dataNormal.axisYLeft = axis


        binding.columnChartView.apply {
            columnChartData = dataNormal
            // With automatic viewport calculation off and both viewports set explicitly, the chart
            // keeps the fixed 0 to 103 range instead of one fitted to the bars; disabling zoom
            // stops the user changing it.
            isViewportCalculationEnabled = false
            maximumViewport = viewport
            currentViewport = viewport
            isZoomEnabled = false
        }

    }


}
