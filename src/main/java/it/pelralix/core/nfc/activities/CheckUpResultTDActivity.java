/*
 * Shows the tumble-dryer check-up result screen and chooses which components text to display from
 * the shared tumble dryer's interface type. It records the last error code under a fixed
 * persistence key, or clears it, but only while useLastError is false.
 */
package it.pelralix.core.nfc.activities;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.persistence.Persistence;

public class CheckUpResultTDActivity extends CheckUpResultActivity {

    public static final String LAST_ERROR_FOR_HEALT_TD = "LAST_ERROR_FOR_HEALT_TD";

    @Override
    protected int getLayout() {
        return R.layout.activity_nfc_checktd_result;
    }

    @Override
    protected int getChecukComponents() {
        int s;
        CandyNFCTumbleDryer td = (CandyNFCTumbleDryer) Utility.getSharedDataManager(this).getTumbleDryerNFC();
        // A case-insensitive match on "_hp_" selects the heat-pump text. A null dryer or a null
        // interfaceType falls through to the condenser text.
        if (td != null && td.interfaceType != null && td.interfaceType.toLowerCase().contains("_hp_")) {
            s = R.string.NFC_TD_CARE_CHECK_UP_COMPONENTS_HEAT_PUMP;
        } else {
            s = R.string.NFC_TD_CARE_CHECK_UP_COMPONENTS_CONDENSER;
        }
        return s;
    }

    @Override
    protected void memorizeError(String cod) {
        // When useLastError is set, both storing and clearing are skipped, so any stored code is
        // kept unchanged.
        if (!useLastError) {
            Persistence.setNFCExtraInfo(LAST_ERROR_FOR_HEALT_TD, cod, getApplicationContext());
        }
    }

    @Override
    protected void clearLastError() {
        if (!useLastError) {
            Persistence.removeNFCExtraInfo(LAST_ERROR_FOR_HEALT_TD, getApplicationContext());
        }
    }

}
