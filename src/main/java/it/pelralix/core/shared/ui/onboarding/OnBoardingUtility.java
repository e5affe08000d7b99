/*
 * Builds the URLs of onboarding JSON files under Constants.STATIC_BASE_URL, one for the whole app
 * and one for an appliance type and interface. Any brand containing "candy" in any letter case
 * maps to the candy path, and every other brand maps to hoover.
 */
package it.pelralix.core.shared.ui.onboarding;

import java.text.MessageFormat;

import it.pelralix.core.connectionmanager.Constants;

public class OnBoardingUtility {

    private static final String VERSION = "v2";

    private static final String APP_URL = "statics/onboarding/{0}/{1}/app/{2}/onboarding.json";
    /**
     * Example: brand "Candy" and appVersion 12 give base +
     * "statics/onboarding/v2/candy/app/12/onboarding.json"; brand must not be null because
     * toLowerCase is called on it.
     */
    public static String buildUrl(String brand, int appVersion){
        String customer = "hoover";
        String brandLowerCased = brand.toLowerCase();
        if (brandLowerCased.contains("candy")) customer = "candy";
       // String.valueOf keeps MessageFormat from formatting the number, which in many locales
       // would turn 1200 into "1,200".
       return Constants.STATIC_BASE_URL + MessageFormat.format(APP_URL, VERSION, customer, String.valueOf(appVersion));
    }

    private static final String APPLIANCE_URL = "statics/onboarding/{0}/{1}/{2}/{3}/{4}/onboarding.json";

    public static String buildApplianceUrl(String brand,String applianceType,String interfaceType, int appVersion){

        String customer = "hoover";
        String brandLowerCased = brand.toLowerCase();
        if (brandLowerCased.contains("candy")) customer = "candy";
        // The array fills placeholders {0} to {4} in order, so the appliance type comes before the
        // interface type in the path.
        String[] args = {VERSION, customer, applianceType, interfaceType,String.valueOf(appVersion)};
        return Constants.STATIC_BASE_URL + MessageFormat.format(APPLIANCE_URL, args);
    }


}
