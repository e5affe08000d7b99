/*
 * Builds the help links for an appliance family: FAQ, support-contact and manual URLs, each chosen
 * from a region code. The ...Simplyfi methods test the code against a fixed list of codes in
 * order, return on the first hit, and fall back to the English entry for null or unmatched codes.
 * getFAQWizard, getSupportWizard and getFAQRosieres return fixed addresses, while getManualWizard
 * branches on a shorter list. URL constants join WEB_BASE_URL with a country/language path
 * segment, and manual links append a query string to WIZARD_LIBRETTO. Every member is static and
 * nothing is stored between calls.
 */
package it.pelralix.core.classes;

import android.content.Context;

import it.pelralix.core.classes.utilities.Utility;

public class CandyConstants{

    /**
     * Prefix for the FAQ, support and manual constants below; it ends in a slash so segments like
     * "EU/en/faq/" append directly.
     */
    public static final String WEB_BASE_URL = "http://help-portal.example/";

    public static final int FAQ_URL = 1;
    public static final int SUPPORT_URL = 2;
    public static final int MANUAL_URL = 3;

    /**
     * Returns one fixed address for every input, including null; regionCode is not read.
     */
    public static String getFAQWizard(String regionCode){
        return "http://assist-portal.example/GB/en/faq/";
    }

    /**
     * Null is tested first because equalsIgnoreCase on a null receiver would throw; the two-letter
     * codes then match regardless of case.
     */
    public static String getFAQSimplyfi(String regionCode) {
        if (regionCode == null) {
            return FAQ_URL_EN;
        }
        if (regionCode.equalsIgnoreCase("it")) {
            return FAQ_URL_IT;
        }
        if (regionCode.equalsIgnoreCase("es")) {
            return FAQ_URL_ES;
        }
        if (regionCode.equalsIgnoreCase("de")) {
            return FAQ_URL_DE;
        }
        if (regionCode.equalsIgnoreCase("fr")) {
            return FAQ_URL_FR;
        }
        if (regionCode.equalsIgnoreCase("ru")) {
            return FAQ_URL_RU;
        }
        if (regionCode.equalsIgnoreCase("pt")) {
            return FAQ_URL_PT;
        }
        if (regionCode.equalsIgnoreCase("pl")) {
            return FAQ_URL_PL;
        }
        if (regionCode.equalsIgnoreCase("cs")) {
            return FAQ_URL_CS;
        }
        if (regionCode.equalsIgnoreCase("EL")) {
            return FAQ_URL_EL;
        }
        // Case-sensitive substring test, unlike the checks above: "zh-TW" or "zh_CN" returns
        // FAQ_URL_ZH, but "ZH" falls through to FAQ_URL_EN.
        if (regionCode.contains("zh")) {
            return FAQ_URL_ZH;
        }
        // Codes not in the list, such as "nl" or "tr", get the same English page as null.
        return FAQ_URL_EN;
    }

    public static String getSupportWizard(String regionCode){
        return "http://assist-portal.example/GB/en/contacts";
    }

    /**
     * Same branch order, null handling and fallback as getFAQSimplyfi, returning SUPPORT_URL_*
     * instead; a region added to one list is not picked up by the other.
     */
    public static String getSupportSimplyfi(String regionCode) {
        if (regionCode == null) {
            return SUPPORT_URL_EN;
        }
        if (regionCode.equalsIgnoreCase("it")) {
            return SUPPORT_URL_IT;
        }
        if (regionCode.equalsIgnoreCase("es")) {
            return SUPPORT_URL_ES;
        }
        if (regionCode.equalsIgnoreCase("de")) {
            return SUPPORT_URL_DE;
        }
        if (regionCode.equalsIgnoreCase("fr")) {
            return SUPPORT_URL_FR;
        }
        if (regionCode.equalsIgnoreCase("ru")) {
            return SUPPORT_URL_RU;
        }
        if (regionCode.equalsIgnoreCase("pt")) {
            return SUPPORT_URL_PT;
        }
        if (regionCode.equalsIgnoreCase("pl")) {
            return SUPPORT_URL_PL;
        }
        if (regionCode.equalsIgnoreCase("cs")) {
            return SUPPORT_URL_CS;
        }
        if (regionCode.equalsIgnoreCase("EL")) {
            return SUPPORT_URL_EL;
        }
        if (regionCode.contains("zh")) {
            return SUPPORT_URL_ZH;
        }
        return SUPPORT_URL_EN;
    }

    /**
     * Returns a single fixed address whatever the region code.
     */
    public static String getFAQRosieres(String regionCode) {
        return "http://www.brand-three.example/fr_FR/assistance";
    }

    //-- FAQ

    public static final String FAQ_URL_EN = WEB_BASE_URL+"EU/en/faq/";
    /**
     * Concatenations of constants are compile-time constants, so the methods above can return them
     * although they are declared further down.
     */
    public static final String FAQ_URL_IT = WEB_BASE_URL+"IT/it/faq/";
    public static final String FAQ_URL_ES = WEB_BASE_URL+"ES/es/faq/";
    public static final String FAQ_URL_DE = WEB_BASE_URL+"DE/de/faq/";
    public static final String FAQ_URL_FR = WEB_BASE_URL+"FR/fr/faq/";
    public static final String FAQ_URL_RU = WEB_BASE_URL+"RU/ru/faq/";
    /**
     * Private entries are reachable from outside only through getFAQSimplyfi.
     */
    private static final String FAQ_URL_PT = WEB_BASE_URL+"PT/pt/faq/";
    private static final String FAQ_URL_PL = WEB_BASE_URL+"PL/pl/faq/";
    private static final String FAQ_URL_CS = WEB_BASE_URL+"CS/cs/faq/";
    private static final String FAQ_URL_EL = WEB_BASE_URL+"EL/el/faq/";
    private static final String FAQ_URL_ZH = WEB_BASE_URL+"ZH/zh/faq/";

    //-- SUPPORT
    public static final String SUPPORT_URL_EN = WEB_BASE_URL+"EU/en/contacts/";
    /**
     * The Italian entry ends in a different path segment from the other languages.
     */
    public static final String SUPPORT_URL_IT = WEB_BASE_URL+"IT/it/contattaci/";
    public static final String SUPPORT_URL_ES = WEB_BASE_URL+"ES/es/contacts/";
    public static final String SUPPORT_URL_DE = WEB_BASE_URL+"DE/de/contacts/";
    public static final String SUPPORT_URL_FR = WEB_BASE_URL+"FR/fr/contacts/";
    public static final String SUPPORT_URL_RU = WEB_BASE_URL+"RU/ru/contacts/";
    private static final String SUPPORT_URL_PT = WEB_BASE_URL+"PT/pt/contacts/";
    private static final String SUPPORT_URL_PL = WEB_BASE_URL+"PL/pl/contacts/";
    private static final String SUPPORT_URL_CS = WEB_BASE_URL+"CS/cs/contacts/";
    private static final String SUPPORT_URL_EL = WEB_BASE_URL+"EL/el/contacts/";
    private static final String SUPPORT_URL_ZH = WEB_BASE_URL+"ZH/zh/contacts/";

    /**
     * Country/language path segments placed between WEB_BASE_URL and "download/" to form the
     * MANUAL_URL_* constants.
     */
    public static final String LANG_BASE_EN = "EU/en/";
    public static final String LANG_BASE_IT = "IT/it/";
    public static final String LANG_BASE_ES = "ES/es/";
    public static final String LANG_BASE_DE = "DE/de/";
    public static final String LANG_BASE_FR = "FR/fr/";
    public static final String LANG_BASE_RU = "RU/ru/";
    public static final String LANG_BASE_PT = "PT/pt/";
    public static final String LANG_BASE_PL = "PL/pl/";
    public static final String LANG_BASE_CS = "CS/cs/";
    private static final String LANG_BASE_EL = "EL/el/";
    private static final String LANG_BASE_ZH = "ZH/zh/";

    //MANUAL
    public static final String MANUAL_URL_EN = WEB_BASE_URL + LANG_BASE_EN + "download/";
    public static final String MANUAL_URL_IT = WEB_BASE_URL + LANG_BASE_IT + "download/";
    public static final String MANUAL_URL_ES = WEB_BASE_URL + LANG_BASE_ES + "download/";
    public static final String MANUAL_URL_DE = WEB_BASE_URL + LANG_BASE_DE + "download/";
    public static final String MANUAL_URL_FR = WEB_BASE_URL + LANG_BASE_FR + "download/";
    public static final String MANUAL_URL_RU = WEB_BASE_URL + LANG_BASE_RU + "download/";

    /**
     * Ends with "?", so a parameter string such as WIZARD_LIBRETTO_PARAM_EN is appended with no
     * separator.
     */
    public static final String WIZARD_LIBRETTO = "https://docs-archive.example/libretti/libretto.cfm?";    //param must be passed
    public static final String WIZARD_LIBRETTO_PARAM_IT = "lang=1&country=1&brand=hoover";
    public static final String WIZARD_LIBRETTO_PARAM_EN = "lang=2&country=7&brand=hoover";
    public static final String WIZARD_LIBRETTO_PARAM_DE = "lang=4&country=6&brand=hoover";

    /**
     * Chooses between two fixed addresses using Utility.isChinese(); ctx is not read.
     */
    public static String getBiancaManualUrl(Context ctx){
        if (Utility.isChinese()) {
            return "http://www.brand-cn.example/cover-25.html";
        } else {
            return "http://go.group-link.example/bm";
        }
    }
    /**
     * Follows getFAQSimplyfi's order but also accepts "nl", builds each link inline from
     * WIZARD_LIBRETTO plus per-region query parameters, and sends Chinese codes to a separate page
     * instead of a query URL.
     */
    public static String getManualSimplyfi(String regionCode) {
        if (regionCode == null) {
            return WIZARD_LIBRETTO + "lang=2&country=7&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("it")) {
            return WIZARD_LIBRETTO + "lang=1&country=1&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("es")) {
            return WIZARD_LIBRETTO + "lang=24&country=32&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("de")) {
            return WIZARD_LIBRETTO + "lang=4&country=6&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("fr")) {
            return WIZARD_LIBRETTO + "lang=3&country=2&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("nl")) {
            return WIZARD_LIBRETTO + "lang=4&country=9&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("ru")) {
            return WIZARD_LIBRETTO + "lang=225&country=31&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("pt")) {
            return WIZARD_LIBRETTO + "lang=105&country=30&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("pl")) {
            return WIZARD_LIBRETTO + "lang=2&country=29&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("cs")) {
            return WIZARD_LIBRETTO + "lang=144&country=84&brand=candy";
        }
        if (regionCode.equalsIgnoreCase("EL")) {
            return WIZARD_LIBRETTO + "lang=104&country=28&brand=candy";
        }
        // Reached only after every two-letter test has failed, and like the FAQ and support
        // lookups it matches lowercase "zh" only.
        if (regionCode.contains("zh")) {
            return "http://www.brand-cn.example/cover-25.html";
        }
        // Same query as the null case, so null and unknown codes produce identical links.
        return WIZARD_LIBRETTO + "lang=2&country=7&brand=candy";
    }

    /**
     * Handles only it, de, tr and pt: tr and pt return complete addresses not built on
     * WIZARD_LIBRETTO, and any other code, including null, gets the English parameters.
     */
    public static String getManualWizard(String regionCode) {
        if (regionCode == null) {
            return WIZARD_LIBRETTO + WIZARD_LIBRETTO_PARAM_EN;
        }
        if (regionCode.equalsIgnoreCase("it")) {
            return WIZARD_LIBRETTO + WIZARD_LIBRETTO_PARAM_IT;
        }
        if (regionCode.equalsIgnoreCase("de")) {
            return WIZARD_LIBRETTO + WIZARD_LIBRETTO_PARAM_DE;
        }
        if (regionCode.equalsIgnoreCase("tr")) {
            return "http://www.brand-tr.example/garanzia/klavuz.asp";
        }
        if (regionCode.equalsIgnoreCase("pt")) {
            return "http://www.brand-it.example/libretti/libretto.cfm?lang=105&country=30&brand=hoover";
        }
        return WIZARD_LIBRETTO + WIZARD_LIBRETTO_PARAM_EN;
    }

}
