/*
 * Builds the home screen's appliance list: views are fetched on the Android main thread, then
 * mapped by product type to a name, icon and route, filtered and sorted on the io scheduler.
 * getAllEnergy reuses that list and adds a Wi-Fi based energy flag. A separate helper supplies
 * fixed demo energy levels.
 */
package it.pelralix.core.home.repository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.customviews.CandyApplianceView
import it.pelralix.core.home.models.NavigationRoute
import it.pelralix.core.home.models.UIAppliance
import it.pelralix.core.home.models.UIEnergyAppliance
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyDishWasher
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.models.appliances.CandyWasher

object AppliancesRepository {

    /**
     * Emits on the io thread, so UI callers must switch back to the main thread. Views with
     * unmapped or hidden product types are dropped, and sortedBy is stable, so appliances with the
     * same route keep their fetched order.
     */
    fun getAllSimple(): Single<List<UIAppliance>> {
        return getAppliancesViews()
            .observeOn(Schedulers.io())
            .map { appliances -> (appliances
                .map { view -> mapToUIAppliance(view) }.filterNotNull().sortedBy { getSortIndex(it.route) })
            }
    }

    /**
     * The flag is true when the connectivity string contains "wifi" in any case, so "WiFi" or
     * "nfc,WIFI" both count; each subscription repeats the full fetch.
     */
    fun getAllEnergy(): Single<List<UIEnergyAppliance>> =
        getAllSimple().map { it.map { appliance ->
            UIEnergyAppliance(appliance.name, appliance.icon, appliance.route, appliance.view, isEnergyUsageSupported = appliance.view.model.connectivity.contains("wifi", true)) }
        }

    /**
     * Get the appliance views.
     */
    private fun getAppliancesViews(): Single<List<CandyApplianceView>> {
        // The lookup runs only when subscribed, on the main thread set by subscribeOn, and
        // succeeds with whatever list CandyUIUtility returns; an exception it throws becomes the
        // Single's error.
        return Single.create<List<CandyApplianceView>> { emitter ->
            emitter.onSuccess(CandyUIUtility.getAppliancesViews(CandyApplication.getAppContext(), null))
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns null for any product type not listed, which filterNotNull removes. Several types
     * collapse to one route: washer, washer-nfc and washer_fat all open WASHER, the last two with
     * the NFC label.
     */
    private fun mapToUIAppliance(view: CandyApplianceView): UIAppliance? =
        when (view.model.productType) {
            "washer-nfc" -> {
                UIAppliance(R.string.NFC_GEN_WASHER, R.drawable.ic_appliance_washer, NavigationRoute.WASHER, view)
            }
            "washer_fat" -> {
                UIAppliance(R.string.NFC_GEN_WASHER, R.drawable.ic_appliance_washer, NavigationRoute.WASHER, view)
            }
            "sous_vide" -> {
                UIAppliance(R.string.GEN_SOUS_VIDE, R.drawable.ic_appliance_sousvide, NavigationRoute.SOUS_VIDE, view)
            }
            "tumble_dryer" -> {
                UIAppliance(R.string.NFC_TD_GEN_TUMBLER_NFC, R.drawable.ic_appliance_dryer, NavigationRoute.TUMBLE_DRYER, view)
            }
            "oven" -> {
                UIAppliance(R.string.GEN_OVEN, R.drawable.ic_appliance_oven_new, NavigationRoute.OVEN, view)
            }
            "microwave" -> {
                UIAppliance(R.string.GEN_MICROWAVE, R.drawable.ic_appliance_microwave, NavigationRoute.MICROWAVE_OVEN, view)
            }
            "hob" -> {
                UIAppliance(R.string.GEN_COOKTOP, R.drawable.ic_appliance_hob, NavigationRoute.HOB, view)
            }
            "hood" -> {
                UIAppliance(R.string.GEN_HOOD, R.drawable.ic_appliance_hood, NavigationRoute.HOOD, view)
            }
            "fridge" -> {
                UIAppliance(R.string.GEN_FRIDGE, R.drawable.ic_appliance_fridge_new, NavigationRoute.FRIDGE, view)
            }
            "winecool" -> {
                UIAppliance(R.string.GEN_WINE_COOLER, R.drawable.ic_appliance_winecooler, NavigationRoute.WINE_COOLER, view)
            }
            "chest_freezer" -> {
                // In demo mode chest freezers are hidden by returning null, so they never reach
                // the list.
                if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
                    null
                } else {
                    UIAppliance(R.string.GEN_CHEST_FREEZER, R.drawable.ic_appliance_chestfreezer, NavigationRoute.CHEST_FREEZER, view)
                }
            }
            "washer" -> {
                UIAppliance(R.string.GEN_WASHER, R.drawable.ic_appliance_washer, NavigationRoute.WASHER, view)
            }
            "washer_dryer" -> {
                UIAppliance(R.string.GEN_WASHER_DRYER, R.drawable.ic_appliance_washerdryer, NavigationRoute.WASHER_DRYER, view)
            }
            "washer_dryer_dual" -> {
                UIAppliance(R.string.GEN_WASHER_DRYER, R.drawable.ic_appliance_washerdryer, NavigationRoute.WASHER_DRYER, view)
            }
            "dishwasher" -> {
                UIAppliance(R.string.NFC_DW_GEN_DISHWASHERNFC, R.drawable.ic_appliance_dishwasher, NavigationRoute.DISHWASHER, view)
            }
            "smart_steam" -> {
                UIAppliance(R.string.GEN_SMART_STEAM, R.drawable.ic_appliance_smartsteam, NavigationRoute.SMART_STEAM, view)
            }
            "vacuum_cleaner" -> {
                UIAppliance(R.string.GEN_VACUUM_CLEANER, R.drawable.ic_appliance_vacumcleaner, NavigationRoute.VACUUM_CLEANER, view)
            }
            else -> {
                null
            }
        }

    /**
     * A lower index lists first, and gaps of ten leave room for new routes. The when is an
     * exhaustive expression, so a new NavigationRoute constant will not compile until it is given
     * an index here. For example, a fetched oven, washer and washer_dryer sort as washer (10),
     * washer_dryer (20), oven (50).
     */
    private fun getSortIndex(route: NavigationRoute): Int =
        when (route) {
            NavigationRoute.HOME -> 0
            NavigationRoute.WASHER -> 10
            NavigationRoute.WASHER_DRYER -> 20
            NavigationRoute.TUMBLE_DRYER -> 30
            NavigationRoute.DISHWASHER -> 40
            NavigationRoute.OVEN -> 50
            NavigationRoute.SMART_STEAM -> 60
            NavigationRoute.MICROWAVE_OVEN -> 70
            NavigationRoute.SOUS_VIDE -> 80
            NavigationRoute.FRIDGE -> 90
            NavigationRoute.WINE_COOLER -> 100
            NavigationRoute.CHEST_FREEZER -> 110
            NavigationRoute.HOB -> 120
            NavigationRoute.HOOD -> 130
            NavigationRoute.VACUUM_CLEANER -> 140
        }

    /**
     * Returns a fixed level per appliance class for demo mode; the first matching is-check wins,
     * and any other class gets 75.
     */
    fun getEnergyLevelForDemo(appliance: CandyAppliance): Int {
        return when(appliance) {
            is CandyDishWasher -> 25
            is CandyWasher -> 50
            is CandyFridge -> 100
            else -> 75
        }
    }

}
