/*
 * Routes a click on an appliance either to that appliance's control screen or, when no appliance
 * model is given, to a dialog that offers to start enrollment for that type. onClickedAppliance is
 * the single entry point. It reads demo mode, ignores appliances whose status is missing or
 * unknown, and lets the demo presenter take over for some families. Otherwise it asks
 * getDestinationIntent for a screen, chosen by type string, connectivity, product type and
 * interface type, with smaller builders for fridge, dual-tech and NFC washer screens. The tablet
 * or phone variant of each screen is resolved through the NavigatorHelpers extensions, using the
 * held activity.
 */
package it.pelralix.core.home.ui.navigator

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.appliances.dishwasher.DISH_00_ShowSelectedDishWasher
import it.pelralix.core.activities.appliances.dishwasher.DISH_00_ShowSelectedDishWasherPhone
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_00_ShowSelectedTumbleDryerDualTech
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_00_ShowSelectedTumbleDryerDualTechPhone
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDryerDualTech
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDryerDualTechPhone
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTech
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTechPhone
import it.pelralix.core.activities.appliances.hood.HOOD_00_ShowSelectedHood
import it.pelralix.core.activities.appliances.hood.HOOD_00_ShowSelectedHoodPhone
import it.pelralix.core.activities.appliances.oven.OVEN_00_ShowSelectedOven
import it.pelralix.core.activities.appliances.oven.OVEN_00_ShowSelectedOvenPhone
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasherPhone
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.datamanager.CandyUpdateManager
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.dishwasher.hnautilus.ui.activities.HNautilusWasherHomeActivity
import it.pelralix.core.dishwasher.hnautilus.ui.activities.LandscapeHomeActivity
import it.pelralix.core.home.ui.HomeActivity
import it.pelralix.core.microwave.MicrowaveActivity
import it.pelralix.core.microwave.MicrowaveActivityPhone
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.models.appliances.CandyDishWasher
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTechAxi
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.models.appliances.CandyWasherDualTech
import it.pelralix.core.models.appliances.CandyWineCooler
import it.pelralix.core.newnfc.activities.NFCHomeActivity
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone
import it.pelralix.core.nfc.activities.DSWH_NFC_00_ShowSelectedDishwasherNoNFCPhone
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridge
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridgePhone
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedWFridgeNoNFCPhone
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryer
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerNoNFCPhone
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.vacuumcleaner.VC_00_ShowSelectedVacuum
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeLandscapeActivity

import java.io.Serializable

/**
 * The activity is both the launcher of every screen and the input for the tablet/phone choice.
 * After a successful navigation it is finished unless it is a HomeActivity.
 */
class HomeNavigator(
        val activity: FragmentActivity,
        private val demoPresenter: DemoChooserPresenter
    ){

    // region OnClickAppliences

    /**
     * **@param** *type* the string of appliance type
     */
    fun onClickedAppliance(type: String, model: CandyAppliance?, data: Uri? = null) {
        // Demo mode is read once here and then drives both the null-model branch and the presenter
        // hand-off below.
        val demo: Boolean = CandyApplication.isDemo(CandyApplication.getAppContext())
        // A null model means no appliance of this type is available. In demo mode only
        // "vacuum_cleaner" (case-insensitive) goes to the demo presenter; every other case asks
        // for enrollment, and nothing else in this method runs.
        if(model == null) {
            if (demo) {
                if ("vacuum_cleaner".equals(type, true)) {
                    demoPresenter.chooseVacuumCleaner()
                } else {
                    askForEnrollment(type)
                }
            } else {
                askForEnrollment(type)
            }
            return
        }
        // When the status is null or "appliance.status.unknown", the click does nothing at all.
        if(model.applianceStatus != null && model.applianceStatus != "appliance.status.unknown" ){
            // The search is started only when the appliance is offline and not already searching.
            // Navigation continues either way.
            if(model.offline && !model.isSearching) {
                model.searchAppliance()
            }
            // In demo mode, the washer, dishwasher and tumble dryer families and the vacuum
            // cleaner are handled entirely by the presenter; other types fall through to normal
            // navigation.
            if (demo && showChooser(type))
                return

            val destinationIntent = getDestinationIntent(type, model, demo)

            // Any incoming data URI is copied onto the destination so that screen receives it.
            if(data !=null && destinationIntent != null){
                destinationIntent.data = data
            }

            // Avoids relaunching the screen already shown. A null intent gives a null component,
            // which never equals the activity's component name, so that case falls through.
            if(destinationIntent?.component == activity.componentName){
                return
            }

            if(destinationIntent != null) {
                activity.startActivity(destinationIntent)
                activity.overridePendingTransition(0, 0)
            }else {
                // With no intent, Axi Bianca tumble dryers and wine coolers start their own
                // screens. Any other model returns here, so the current activity is not finished.
                if (CandyTumbleDryerDualTechAxi.isAxiBianca(type, model.interfaceType, model.connectivity) && model is CandyTumbleDryerDualTechAxi) {
                    model.startActivityTD()
                } else if(model is CandyWineCooler){
                    model.startActivity()
                }else{
                    return
                }

            }
            // HomeActivity is kept underneath the new screen; any other host is closed so the new
            // screen replaces it.
            if(activity !is HomeActivity){
                activity.finish()
            }

        }
    }


    /**
     * Returns true only when one of the four families matched and the presenter was asked to
     * choose; false lets the caller continue with normal navigation.
     */
    private fun showChooser(applianceType: String): Boolean {
        var canStart = true
        if (CandyWasher.isWasherFamily(applianceType)) {
            demoPresenter.chooseWasherType()
        } else if (CandyDishWasher.isDishWasherFamily(applianceType)) {
            demoPresenter.chooseDishWasherType()
        }else if (CandyTumbleDryerDualTech.isTumbleDryerFamily(applianceType)) {
            demoPresenter.choosetTumbleDryer();
        }else if ("vacuum_cleaner".equals(applianceType, ignoreCase = true)) {
            demoPresenter.chooseVacuumCleaner()
        }else{
            canStart = false
        }
        return canStart;
    }

    private fun getDestinationIntent(type: String, model: CandyAppliance, isDemo: Boolean): Intent? {
        val appContext: Context = CandyApplication.getAppContext()
        var intent: Intent? = null
        // Type strings are compared exactly; connectivity strings are compared ignoring case.
        if(("washer" == type || "washer_dryer" == type) && model.connectivity.equals("wifible", ignoreCase = true)){
            intent = getIntentInternal(AbWasherHomeLandscapeActivity::class.java, AbWasherHomeActivity::class.java)
            intent.putExtra(AbWasherHomeActivity.UID, model.uid)
        } else if ("washer" == type && !CandyWasherDualTech.isDualTech(model.productType, model.interfaceType, model.connectivity)) {
            intent = getIntentInternal(WSHR_00_ShowSelectedWasher::class.java, WSHR_00_ShowSelectedWasherPhone::class.java)
        }else if("oven" == type){
            // New-interface ovens use one activity with no tablet/phone split. Older ovens pick
            // their variant through Utility.detectPhone.
            val clazz = if(CandyOven.isNewOven(model.interfaceType)){
                it.pelralix.core.oven.ui.activities.HomeActivity::class.java
            }else{
                Utility.detectPhone(OVEN_00_ShowSelectedOven::class.java, OVEN_00_ShowSelectedOvenPhone::class.java, activity)
            }
            intent = Intent(appContext, clazz)
            intent.putExtra("APPLIANCE_UID", model.uid)
        }else if("dishwasher" == type && CandyDishWasher.isNewBleAppiance(model.connectivity)) {
            intent = getIntentInternal(LandscapeHomeActivity::class.java, HNautilusWasherHomeActivity::class.java)
        } else if ("dishwasher" == type && !model.connectivity.equals("nfc", ignoreCase = true)) {
            intent = getIntentInternal(DISH_00_ShowSelectedDishWasher::class.java, DISH_00_ShowSelectedDishWasherPhone::class.java)
        } else if ("dishwasher" == type && model.connectivity.equals("nfc", ignoreCase = true)) {
            intent = getIntentInternalDemoOrNFC(DISH_00_ShowSelectedDishWasher::class.java, DSHW_NFC_00_ShowSelectedDishWasherPhone::class.java, DSWH_NFC_00_ShowSelectedDishwasherNoNFCPhone::class.java)
        } else if ("fridge" == type) {
            intent = getFridgeIntent(appContext, model)
        }else if ("hood" == type) {
            intent = getIntentInternal(HOOD_00_ShowSelectedHood::class.java, HOOD_00_ShowSelectedHoodPhone::class.java)
        }else if ("hob" == type) {
            // A "hob" model that is not a CandyCooktop leaves the intent null, so the click ends
            // without navigating.
            if(model is CandyCooktop){
                intent  = it.pelralix.core.hob.home.HomeActivity.getIntent(activity, model)
            }
        } else if ("washer-nfc" == type) {
            intent = getWasherIntent("washer-nfc", model.uid)
        } else if ("washer_fat" == type) {
            intent = getWasherIntent("washer_fat", model.uid)
        } else if("microwave" == type || "sous_vide" == type || "smart_steam" == type) {
            // The shared static flag is reset to false each time one of these three types is
            // opened.
            MicrowaveActivity.alreadyShownOOTB = false
            intent = getIntentInternal(MicrowaveActivity::class.java, MicrowaveActivityPhone::class.java)
            val b = Bundle()
            // All three types share one activity, and this extra tells it which type it is
            // showing.
            b.putSerializable("appliance_type", type as Serializable)
            intent.putExtras(b)
        } else if (CandyWasherDualTech.isDualTech(model.productType, model.interfaceType, model.connectivity)) {
            intent = getDualTechIntent(model)
        }else if ("washer_dryer" == type) {
            intent = getWasherIntent("washer_dryer", model.uid)
        }else if ("tumble_dryer" == type && model.connectivity.equals("nfc", ignoreCase = true)) {
            intent = getIntentInternalDemoOrNFC(TMBD_NFC_00_ShowSelectedTumbleDryer::class.java, TMBD_NFC_00_ShowSelectedTumbleDryerPhone::class.java, TMBD_NFC_00_ShowSelectedTumbleDryerNoNFCPhone::class.java)
        }else if (CandyTumbleDryerDualTech.isDualTech(model.productType, model.interfaceType, model.connectivity)) {
            intent = getIntentInternal(TMBL_00_ShowSelectedTumbleDryerDualTech::class.java, TMBL_00_ShowSelectedTumbleDryerDualTechPhone::class.java)
        }else if("vacuum_cleaner" == type){
            intent = VC_00_ShowSelectedVacuum.getStartIntent(appContext, model.interfaceType)
        }
        return intent
    }

    /**
     * Returns null for a null model. NFC connectivity (case-insensitive) uses the NFC-aware phone
     * choice; any other connectivity, including null, opens the fridge HomeActivity with the uid.
     */
    private fun getFridgeIntent(context: Context, model: CandyAppliance?): Intent? {
         return if(model == null) null else if(model.connectivity != null  && model.connectivity!!.equals("nfc", ignoreCase = true)) {
                getIntentInternalDemoOrNFC(FRDG_NFC_00_ShowSelectedFridge::class.java, FRDG_NFC_00_ShowSelectedFridgePhone::class.java, FRDG_NFC_00_ShowSelectedWFridgeNoNFCPhone::class.java)
            } else {
                val i = Intent(context, it.pelralix.core.fridge.ui.home.HomeActivity::class.java)
                i.putExtra("APPLIANCE_UID", model.uid)
                i
            }
    }

    /**
     * Matches productType ignoring case. Any product type other than "washer" or "washer_dryer"
     * yields null.
     */
    private fun getDualTechIntent(model: CandyAppliance?): Intent? {
        var intent: Intent? = null
        if (model != null) {
            if (model.productType.equals("washer", ignoreCase = true)) {
                intent = getIntentInternal(WSHR_00_ShowSelectedWasherDualTech::class.java, WSHR_00_ShowSelectedWasherDualTechPhone::class.java)
            } else if (model.productType.equals("washer_dryer", ignoreCase = true)) {
                intent = getIntentInternal(WSHR_00_ShowSelectedWasherDryerDualTech::class.java, WSHR_00_ShowSelectedWasherDryerDualTechPhone::class.java)
            }
        }
        return intent
    }

    private fun getWasherIntent(washerType: String, uid: String): Intent {
        // All three class arguments are NFCHomeActivity, so the tablet, phone and NFC checks all
        // resolve to the same screen. The two extras tell it which washer to show.
        val intent = getIntentInternalDemoOrNFC(NFCHomeActivity::class.java, NFCHomeActivity::class.java, NFCHomeActivity::class.java)
        intent.putExtra("WASHER_TYPE", washerType)
        intent.putExtra("APPLIANCE_UID", uid)
        return intent
    }

    // endregion
    // region OnClickAskAddAppliance

    private fun askForEnrollment(type: String) {
        val appContext: Context = CandyApplication.getAppContext()
        // When isInternetAvailable reports false, no dialog is shown.
        if(!CandyNetworkUtility.isInternetAvailable(appContext, true)) return

        // The localized type name is formatted into the dialog body.
        val applianceTypeLocalized: String = CandyStringUtility.applianceTypeWithA(type, appContext)
        val buildersr = AlertDialog.Builder(appContext)

        buildersr
        .setTitle(R.string.HOME_ADD_APPLIANCE_ALERT_TITLE)
        .setMessage(R.string.HOME_ADD_APPLIANCE_ALERT_BODY.localizeAndFromat(applianceTypeLocalized))
        .setPositiveButton(R.string.GEN_YES,DialogInterface.OnClickListener { dialog, which ->
            val app = CandyApplication.getAppContext()
            CandyApplication.updateChecker(app)
            CandyUpdateManager.stopWatching()
            // Temp enrollment data is cleared before the new type is stored. Reversing these two
            // calls would wipe the type just set.
            CandyDataManager.clearEnrollmentTempData(app)
            CandyDataManager.setEnrollmentTempType(type, app)
            // The app status is set to "enrolling.appliance" before the enrollment screen opens.
            CandyDataManager.updateAppStatus("enrolling.appliance", app)
            // Enrollment starts at the purchase-date screen. Here the host activity is finished
            // unconditionally, even when it is a HomeActivity.
            val intent = getIntentInternal(NRLM_NFC_06_EnterPurchaseDateActivity::class.java, NRLM_NFC_06_EnterPurchaseDatePhoneActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
            return@OnClickListener
        })
        .setNegativeButton(R.string.GEN_NO,  DialogInterface.OnClickListener { dialog, which ->
            return@OnClickListener
        })
        .create()
        .show()
    }
    // endregion

}
