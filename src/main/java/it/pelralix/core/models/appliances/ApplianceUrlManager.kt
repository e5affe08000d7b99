/*
 * Resolves support links for the running app: the user-manual page, the technical-assistance page
 * and the support phone number, each chosen from a per-country enum table by the stored user
 * country and then by whichever brand flag on CandyApplication is set, plus a localized
 * serial-support message. Each lookup reads the country from Persistence and lowercases it,
 * applies a demo-mode override and a Swiss language split, then takes the first enum entry with
 * that country. getManualUrl first tries fixed links keyed on interface type, connectivity and
 * product type before falling back to the country table. No state is kept; every call rereads
 * persistence and the default locale.
 */
package it.pelralix.core.models.appliances

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.washer.axibianca.model.WasherInterfaceType
import java.util.Locale

/**
 * Holds no instance state; callers reach the behavior through the companion object, as in
 * ApplianceUrlManager.getPhoneNumber(), and the nested enums act as read-only lookup tables.
 */
class ApplianceUrlManager {

    companion object {
        /**
         * Returns the manual page for the stored country and active brand, or null when no entry
         * matches the country or the matched entry has no link for that brand. Example: stored
         * country "DE" with isCandy set lowercases to "de", finds GERMANY and returns its
         * candyUrl.
         */
        fun getAppManualUrl(productType: String?): String? {
            // If the stored value is null, Kotlin's toString on a nullable receiver gives the text
            // "null", which matches no table entry, so the method ends up returning null.
            var countryCode: String = Persistence.getExtraInfo(CandyDataManager.USER_DATA_COUNTRY, CandyApplication.getAppContext()).toString().lowercase()
            // Checked before the demo override, so it uses the persisted country: an isRosieres
            // build with country "it" and a washer, dryer or dishwasher product skips the table
            // entirely and returns this fixed link.
            if(isWmOrWdorTdOrDw(productType) && CandyApplication.isRosieres() && countryCode == "it") return "https://www.brand-c-fr.example/fr_FR/guide-rapide"

            // Demo mode discards the stored country: isCandy or isHoover builds use "it", any
            // other build uses "fr", so the lookup lands on ITALY or FRANCE.
            if (CandyApplication.isDemo(CandyApplication.getAppContext())) countryCode = if(CandyApplication.isCandy() || CandyApplication.isHoover()) "it" else "fr"

            // No table has a plain "ch" entry, so Switzerland is split by the device's default
            // language: "it", "de" or "fr" become "ch_it", "ch_de" or "ch_fr". Any other language
            // keeps "ch", which matches nothing and yields null. Example: stored "CH" on a
            // German-language device becomes "ch_de".
            countryCode = if (countryCode == "ch"){
                when {
                    Locale.getDefault().language == "it" -> "ch_it"
                    Locale.getDefault().language == "de" -> "ch_de"
                    Locale.getDefault().language == "fr" -> "ch_fr"
                    else -> countryCode
                }
            } else countryCode

            // firstOrNull scans entries in declaration order; the country codes in ManualUrl are
            // all distinct, so at most one entry can match.
            val userCountry = ManualUrl.values().firstOrNull { it -> it.country == countryCode }
            // Brand checks run in order, so isCandy takes precedence if both flags were true; the
            // else branch serves every other build with rosieresUrl, which only FRANCE sets, so
            // other countries give null there.
            return when {
                CandyApplication.isCandy() -> userCountry?.candyUrl
                CandyApplication.isHoover() -> userCountry?.hooverUrl
                else -> userCountry?.rosieresUrl
            }
        }

        /**
         * Uses the same country resolution as the URL lookups but has no product-type shortcut,
         * returning the brand's number from PhoneNumber or null. Example: a Hoover build in "tr"
         * gets TURKEY's hoover number, while a Candy build there gets null because candy is null.
         */
        fun getPhoneNumber(): String? {
            var countryCode: String = Persistence.getExtraInfo(CandyDataManager.USER_DATA_COUNTRY, CandyApplication.getAppContext()).toString().lowercase()
            if (CandyApplication.isDemo(CandyApplication.getAppContext())) countryCode = if(CandyApplication.isCandy() || CandyApplication.isHoover()) "it" else "fr"

            countryCode = if (countryCode == "ch"){
                when {
                    Locale.getDefault().language == "it" -> "ch_it"
                    Locale.getDefault().language == "de" -> "ch_de"
                    Locale.getDefault().language == "fr" -> "ch_fr"
                    else -> countryCode
                }
            } else countryCode

            val userCountry = PhoneNumber.values().firstOrNull { it -> it.country == countryCode }

            // Builds that are neither Candy nor Hoover read rosieres, which only ITALY and FRANCE
            // provide; in demo mode those builds map to "fr" and so get FRANCE's third number.
            return when {
                CandyApplication.isCandy() -> userCountry?.candy
                CandyApplication.isHoover() -> userCountry?.hoover
                else -> userCountry?.rosieres
            }
        }

        /**
         * Mirrors getAppManualUrl but reads the ServiceUrl table of assistance pages; its
         * isRosieres-plus-Italy shortcut returns a fixed assistance-request link instead of a
         * manual link.
         */
        fun getAppHelpUrl(productType: String?): String? {
            var countryCode: String = Persistence.getExtraInfo(CandyDataManager.USER_DATA_COUNTRY, CandyApplication.getAppContext()).toString().lowercase()
            if(isWmOrWdorTdOrDw(productType) && CandyApplication.isRosieres() && countryCode == "it") return "https://www.brand-a-it.example/it_IT/richiesta-assistenza"

            if (CandyApplication.isDemo(CandyApplication.getAppContext())) countryCode = if(CandyApplication.isCandy() || CandyApplication.isHoover()) "it" else "fr"

            countryCode = if (countryCode == "ch"){
                when {
                    Locale.getDefault().language == "it" -> "ch_it"
                    Locale.getDefault().language == "de" -> "ch_de"
                    Locale.getDefault().language == "fr" -> "ch_fr"
                    else -> countryCode
                }
            } else countryCode

            // ServiceUrl codes are distinct, so at most one entry matches; "ar" exists only in
            // ManualUrl, so an Argentine user gets null here.
            val userCountry = ServiceUrl.values().firstOrNull { it -> it.country == countryCode }
            // Example: isHoover with stored "at" finds AUSTRIA and returns its hooverUrl, which is
            // the same page GERMANY uses.
            return when {
                CandyApplication.isCandy() -> userCountry?.candyUrl
                CandyApplication.isHoover() -> userCountry?.hooverUrl
                else -> userCountry?.rosieresUrl
            }
        }

        /**
         * Matches by substring rather than equality, so any product type containing one of these
         * words counts, such as "dishwasher" or "tumble_dryer"; null returns false instead of
         * throwing.
         */
        fun isWmOrWdorTdOrDw(productType: String?): Boolean =
            when {
                productType == null -> false
                productType.contains("dishwasher") -> true
                productType.contains("tumble_dryer") -> true
                productType.contains("washer") -> true
                productType.contains("washer_dryer") -> true
                else -> false
            }

        /**
         * Builds the serial-support error text. SerialSupport holds only a "gb" entry, so for any
         * other country both values fall back to empty and the general message is returned; for
         * "gb" the number and the contact string are passed as format arguments in that order.
         */
        fun getSerialSupportMessage(): String{
            // Unlike the other lookups, there is no demo override or Swiss split here, so demo
            // builds and Swiss users use the raw persisted value.
            val countryCode: String = Persistence.getExtraInfo(CandyDataManager.USER_DATA_COUNTRY, CandyApplication.getAppContext()).toString().lowercase()
            val userCountry = SerialSupport.values().firstOrNull { it -> it.country == countryCode }
            // Every non-Candy build, including ones that are neither Candy nor Hoover, takes the
            // hoover fields.
            val ownerNumber: String = if(CandyApplication.isCandy()) userCountry?.candySite ?: "" else userCountry?.hooverSite ?: ""
            val number: String = if(CandyApplication.isCandy()) userCountry?.candyNumber ?: "" else userCountry?.hooverNumber ?: ""
            // Either value being empty selects the generic message, so the formatted string is
            // only produced when both arguments are present.
            return  if(ownerNumber.isEmpty() || number.isEmpty()) CandyStringUtility.internationalize(CandyApplication.getAppContext(),
                R.string.CNY_SERIAL_ERROR_GENERAL)
            else CandyStringUtility.internationalize(CandyApplication.getAppContext(),
                R.string.CNY_SERIAL_UK_ERROR, number, ownerNumber)
        }

        /**
         * Like getAppManualUrl but first tries fixed links chosen by interface type, connectivity
         * mode and product type; all three parameters are non-null, so the null case of
         * isWmOrWdorTdOrDw cannot arise here.
         */
        fun getManualUrl(interfaceType: String, connectivity: String, productType: String): String?{
            var countryCode: String = Persistence.getExtraInfo(CandyDataManager.USER_DATA_COUNTRY, CandyApplication.getAppContext()).toString().lowercase()
            // Same pre-demo shortcut as getAppManualUrl, so it wins over every interface-specific
            // branch below.
            if(isWmOrWdorTdOrDw(productType) && CandyApplication.isRosieres() && countryCode == "it") return "https://www.brand-c-fr.example/fr_FR/guide-rapide"

            if (CandyApplication.isDemo(CandyApplication.getAppContext())) countryCode = if(CandyApplication.isCandy() || CandyApplication.isHoover()) "it" else "fr"

            countryCode = if (countryCode == "ch"){
                when {
                    Locale.getDefault().language == "it" -> "ch_it"
                    Locale.getDefault().language == "de" -> "ch_de"
                    Locale.getDefault().language == "fr" -> "ch_fr"
                    else -> countryCode
                }
            } else countryCode

            // Resolved before the when so the fallback branch can use it; it is computed even when
            // a fixed link is returned.
            val userCountry = ManualUrl.values().firstOrNull { it -> it.country == countryCode }
            // Branches are tested top to bottom and the first true one wins, so order matters: the
            // Axi dishwasher branch precedes the general Candy dishwasher branch, otherwise a
            // wifible Axi dishwasher would get the other link. Candy branches key on Bianca,
            // SmartPro and Rapido interfaces, Hoover ones on Axi and XCare, and connectivity must
            // equal "wifible" or "dual" exactly. Some Hoover checks compare the enum from
            // fromInterfaceType, while others accept "AXI" anywhere in the string, ignoring case.
            // Anything unmatched falls through to the country table.
            return when {
                (CandyApplication.isCandy() && WasherInterfaceType.isBianca(interfaceType) && connectivity == "wifible" && (productType.contains("washer") || productType.contains("washer_dryer"))) -> "http://go.vendor-links.example/bm"
                (CandyApplication.isCandy() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.SMARTPRO && connectivity == "wifible" && (productType.contains("washer") || productType.contains("washer_dryer"))) -> "http://go.vendor-links.example/sm"
                (CandyApplication.isCandy() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.RAPIDO && connectivity == "wifible" && (productType.contains("washer") || productType.contains("washer_dryer"))) -> "http://go.vendor-links.example/rm"

                (CandyApplication.isCandy() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.BIANCA && connectivity == "wifible" && productType.contains("tumble_dryer")) -> "http://go.vendor-links.example/bm-td-ble"
                (CandyApplication.isCandy() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.SMARTPRO && connectivity == "wifible" && productType.contains("tumble_dryer")) -> "http://go.vendor-links.example/sm-td"
                (CandyApplication.isCandy() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.RAPIDO && connectivity == "wifible" && productType.contains("tumble_dryer")) -> "http://go.vendor-links.example/rm-td"
                (CandyApplication.isCandy() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.BIANCA && connectivity == "dual" && productType.contains("tumble_dryer")) -> "http://go.vendor-links.example/bm-td"
                // Axi dishwashers get the Axi link even in the Candy app
                (CandyApplication.isCandy() && WasherInterfaceType.isAxi(interfaceType) && productType.contains("dishwasher")) -> "http://go.vendor-links.example/am-dw"
                (CandyApplication.isCandy()) &&
                        ((WasherInterfaceType.isBrava(interfaceType) && productType.contains("dishwasher")) || (productType.contains("dishwasher") && connectivity == "wifible")) -> "http://go.vendor-links.example/bm-dw"

                (CandyApplication.isHoover() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.AXI && connectivity == "wifible" && (productType.contains("washer") || productType.contains("washer_dryer"))) -> "http://go.vendor-links.example/am"
                (CandyApplication.isHoover() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.XCARE && connectivity == "wifible" && (productType.contains("washer") || productType.contains("washer_dryer"))) -> "http://go.vendor-links.example/xm"
                (CandyApplication.isHoover() && interfaceType.contains("AXI", true) && connectivity == "wifible" && productType.contains("tumble_dryer")) -> "http://go.vendor-links.example/am-td-ble"
                (CandyApplication.isHoover() && WasherInterfaceType.fromInterfaceType(interfaceType) == WasherInterfaceType.XCARE && connectivity == "wifible" && productType.contains("tumble_dryer")) -> "http://go.vendor-links.example/xm-td"
                (CandyApplication.isHoover() && interfaceType.contains("AXI", true) && connectivity == "dual" && productType.contains("tumble_dryer")) -> "http://go.vendor-links.example/am-td"
                (CandyApplication.isHoover() && interfaceType.contains("AXI", true) && connectivity == "wifible" && productType.contains("dishwasher")) -> "http://go.vendor-links.example/am-dw"

                else -> {
                    // The fallback uses the entry resolved above, so the demo override and Swiss
                    // split still apply when no fixed link matched.
                    if (CandyApplication.isCandy())
                        userCountry?.candyUrl
                    else if  (CandyApplication.isHoover())
                        userCountry?.hooverUrl
                    else
                        userCountry?.rosieresUrl
                }
            }
        }
    }

    /**
     * Support phone numbers per country; hoover and rosieres default to null, and only ITALY and
     * FRANCE supply rosieres. A null field makes getPhoneNumber return null for that brand and
     * country.
     */
    enum class PhoneNumber(
        val country: String,
        val candy: String?,
        val hoover: String? = null,
        val rosieres: String? = null){
        UK("gb", "000 555 0101",
            "000 555 0101"),
        ITALY("it", "000 555 0102",
            "000 555 0102",
            "000 555 0102"),
        CZECH_REPUBLIC("cz", "000 555 0103",
            "000 555 0103"),
        GERMANY("de", "000 555 0104",
            "000 555 0104"),
        SPAIN("es", "000 555 0105",
            "000 555 0105"),
        FRANCE("fr", "000 555 0106",
            "000 555 0107",
            "000 555 0108"),
        HOLLAND("nl", "000 555 0109",
            "000 555 0109"),
        POLAND("pl", "000 555 0110",
            "000 555 0110"),
        PORTUGAL("pt", "000 555 0111",
            "000 555 0111"),
        ROMANIA("ro", "000 555 0112",
            "000 555 0112"),
        RUSSIA("ru", "000 555 0113",
            "000 555 0113"),
        SLOVENIA("si", "000 555 0114",
            "000 555 0114"),
        SLOVAKIA("sk", "000 555 0115",
            "000 555 0115"),
        SERBIA("rs", "000 555 0116",
            "000 555 0116"),
        CROATIA("hr", "000 555 0117",
            "000 555 0117"),
        GREECE("gr", "000 555 0118",
            "000 555 0118"),
        /**
         * TURKEY has no candy number, so Candy builds there get null.
         */
        TURKEY("tr", null,
            "000 555 0119"),
        CHINA("cn", "000 555 0120",
            null),
        AUSTRIA("at", "000 555 0121",
            "000 555 0121"),
        NORWAY("no", "000 555 0122",
            "000 555 0122"),
        SWEDEN("se", "000 555 0123",
            "000 555 0123"),
        DENMARK("dk", "000 555 0124",
            "000555 0124"),
        FINLAND("fi", "000 555 0126",
            "000 555 0126"),
        /**
         * These three entries exist because the lookups turn "ch" into a language-specific code;
         * they share the same numbers.
         */
        SWITZERLAND_IT("ch_it", "000 555 0127",
            "000 555 0127"),
        SWITZERLAND_FR("ch_fr", "000 555 0127",
            "000 555 0127"),
        SWITZERLAND_DE("ch_de", "000 555 0127",
            "000 555 0127"),
        BELGIUM("be", "000 555 0128",
            "000 555 0128"),
        HUNGARY("hu", "000 555 0129",
            "000 555 0129"),
        UKRAINE("ua", "000 555 0130",
            "000 555 0130"),
        ESTONIA("ee", "000 555 0131",
            "000 555 0131"),
        LITHUANIA("lt", "000 555 0132",
            "000 555 0132"),
        LATVIA("lv", "000 555 0133",
            "0005550133"),
        /**
         * Every field of ALBANIA is null, so getPhoneNumber returns null for it in any build.
         */
        ALBANIA("al",
            null,
            null),
        BULGARIA("bg",
            "000 555 0134",
            null),
    }

    /**
     * Technical-assistance pages per country, read by getAppHelpUrl; rosieresUrl defaults to null
     * and only FRANCE sets it.
     */
    enum class ServiceUrl(val country: String? ,
                            val candyUrl: String?,
                            val hooverUrl: String?,
                            val rosieresUrl: String? = null){
        UK("gb" , "http://www.brand-a-uk.example/en_GB/technical-assistance",
            "https://service.brand-b-uk.example/"),
        ITALY("it" , "http://www.brand-a-it.example/it_IT/assistenza-tecnica",
            "http://www.brand-b-it.example/it_IT/assistenza"),
        CZECH_REPUBLIC("cz" , "http://www.brand-ab-cz.example/cs_CZ/technicka-podpora",
            "http://www.brand-b-cz.example/cs_CZ/servis"),
        GERMANY("de" , "http://www.brand-a-de.example/de_DE/technische-hilfe",
            "http://www.brand-b-de.example/de_DE/kundendienst"),
        SPAIN("es" , "http://www.brand-a-es.example/es_ES/asistencia-tecnica",
            "http://www.brand-b-es.example/es_ES/asistencia"),
        FRANCE("fr" , "http://www.brand-a-fr.example/fr_FR/assistance-technique",
            "http://www.brand-b-fr.example/fr_FR/assistance",
            "http://www.brand-c-fr.example/fr_FR/assistance"),
        HOLLAND("nl" , "http://www.brand-a-nl.example/nl_BE/technische-ondersteuning",
            "http://www.brand-b-nl.example/nl_BE/service"),
        POLAND("pl" , "http://www.brand-a-pl.example/pl_PL/wsparcie-techniczne",
            "http://www.brand-b-pl.example/pl_PL/serwis"),
        PORTUGAL("pt" , "http://www.brand-a-pt.example/pt_PT/assistencia-tecnica",
            "http://www.brand-b-pt.example/pt_PT/assistencia"),
        ROMANIA("ro" , "http://www.brand-a-ro.example/ro_RO/asistenta-tehnica",
            "http://www.brand-b-ro.example/ro_RO/service"),
        RUSSIA("ru" , "http://www.brand-a-ru.example/ru_RU/technicheskaya-podderzhka",
            "http://www.brand-b-ru.example/ru_RU/service"),
        SLOVENIA("si" , "http://www.brand-a-si.example/sl_SI/tehnicna-podpora",
            "http://www.brand-b-si.example/sl_SI/servis"),
        SLOVAKIA("sk" , "http://www.brand-a-sk.example/sk_SK/technicka-podpora",
            "http://www.brand-b-sk.example/sk_SK/sluzby"),
        SERBIA("rs" , "http://www.brand-a-rs.example/sr_RS_latin/tehnicka-podrska",
            "http://www.brand-b-rs.example/sr_RS_latin/servis"),
        CROATIA("hr" , "http://www.brand-a-hr.example/hr_HR/tehnicka-podrska",
            "http://www.brand-b-hr.example/hr_HR/servis"),
        GREECE("gr" , "http://www.brand-a-gr.example/el_GR/tehniki-yposthrixh",
            "http://www.brand-b-gr.example/el_GR/ypostiriksi"),
        /**
         * No candyUrl for TURKEY, so Candy builds there get null from getAppHelpUrl.
         */
        TURKEY("tr" , null,
            "http://www.brand-b-tr.example/tr_TR/servis"),
        CHINA("cn" , "http://www.brand-a-cn.example/cover-4.html",
            null),
        AUSTRIA("at" , "http://www.brand-a-de.example/de_DE/technische-hilfe",
            "http://www.brand-b-de.example/de_DE/kundendienst"),
        NORWAY ("no" , "",
            "http://www.brand-b-no.example/en_GB/service"),
        SWEDEN("se" , "http://www.brand-a-se.example/en_GB/technical-assistance",
            "http://www.brand-b-se.example/en_GB/service"),
        DENMARK("dk" , "http://www.brand-a-dk.example/da_DK/teknisk-assistance",
            "http://www.brand-b-dk.example/da_DK/service"),
        FINLAND("fi" , "http://www.brand-a-fi.example/en_GB/technical-assistance",
            "http://www.brand-b-fi.example/en_GB/palvelu"),
        SWITZERLAND_IT("ch_it" , "http://www.brand-a-ch.example/it_IT/assistenza-tecnica",
            "http://www.brand-b-ch.example/it_IT/assistenza"),
        SWITZERLAND_FR("ch_fr" , "http://www.brand-a-ch.example/fr_FR/assistance-technique",
            "http://www.brand-b-ch.example/fr_FR/assistance"),
        SWITZERLAND_DE("ch_de" , "http://www.brand-a-ch.example/de_DE/technische-hilfe",
            "http://www.brand-b-ch.example/de_DE/kundendienst"),
        BELGIUM("be" , "http://www.brand-a-be.example/nl_BE/technische-ondersteuning",
            "http://www.brand-b-be.example/nl_BE/service"),
        HUNGARY("hu" , "http://www.brand-a-hu.example/hu_HU/muszaki-segitseg",
            "http://www.brand-b-hu.example/hu_HU/szerviz"),
        UKRAINE("ua" , "http://www.brand-a-ua.example/uk_UA/tekhnichna-dopomoha",
            "http://www.brand-b-ua.example/uk_UA/servis"),
        ESTONIA("ee" , "http://www.brand-a-baltics.example/et_EE/tehniline-abi",
            "http://www.brand-b-baltics.example/et_EE/teenindus"),
        LITHUANIA("lt" , "http://www.brand-a-baltics.example/lt_LT/technine-pagalba",
            "http://www.brand-b-baltics.example/lt_LT/servisas"),
        LATVIA("lv" , "http://www.brand-a-baltics.example/lv_LV/servisa-atbalsts",
            "http://www.brand-b-baltics.example/lv_LV/palidziba"),
        ALBANIA("al" , "http://www.brand-a-al.example/sq_AL/asistence-teknike",
            null),
        BULGARIA("bg" , "http://www.brand-a-bg.example/bg_BG/tehniceska-pomos",
            null),
    }

    /**
     * Manual-search pages per country, read by getAppManualUrl and by the fallback of
     * getManualUrl; only FRANCE sets rosieresUrl, and ARGENTINA appears in no other table.
     */
    enum class ManualUrl(val country: String? ,
                         val candyUrl: String?,
                         val hooverUrl: String?,
                         val rosieresUrl: String? = null){
        UK("gb" , "http://www.brand-a-uk.example/en_GB/user-manual",
            "https://www.brand-b-uk.example/en_GB/search-for-manual"),
        ITALY("it" , "http://www.brand-a-it.example/it_IT/libretto-ricerca",
            "http://www.brand-b-it.example/it_IT/ricerca-libretto"),
        GERMANY("de" , "http://www.brand-a-de.example/de_DE/benutzerhandbuch",
            "http://www.brand-b-de.example/de_DE/bedienungsanleitung-suchen"),
        SPAIN("es" , "http://www.brand-a-es.example/es_ES/manual-usuario",
            "http://www.brand-b-es.example/es_ES/buscar-manual"),
        FRANCE("fr" , "http://www.brand-a-fr.example/fr_FR/notice-utilisation",
            "http://www.brand-b-fr.example/fr_FR/rechercher-une-notice",
            "http://www.brand-c-fr.example/fr_FR/rechercher-une-notice"),
        RUSSIA("ru" , "http://www.brand-a-ru.example/ru_RU/instrukcii",
            "http://www.brand-b-ru.example/ru_RU/poisk-instrukcii"),
        PORTUGAL("pt" , "http://www.brand-a-pt.example/pt_PT/manual-de-utilizador",
            "http://www.brand-b-pt.example/pt_PT/procurar-o-manual"),
        CZECH_REPUBLIC("cz" , "http://www.brand-ab-cz.example/cs_CZ/domaci-spotrebice/navody-k-pouziti",
            "http://www.brand-b-cz.example/cs_CZ/vyhledat-navod"),
        SLOVAKIA("sk" , "http://www.brand-a-sk.example/sk_SK/domace-spotrebice/navody-na-obsluhu",
            "http://www.brand-b-sk.example/sk_SK/vyhladavanie-navodov"),
        POLAND("pl" , "http://www.brand-a-pl.example/pl_PL/instrukcje-obslugi",
            "http://www.brand-b-pl.example/pl_PL/wyszukaj-instrukcje-obslugi"),
        HOLLAND("nl" , "http://www.brand-a-nl.example/nl_BE/gebruikershandleiding",
            "http://www.brand-b-nl.example/nl_BE/zoeken-naar-handleiding"),
        GREECE("gr" , "http://www.brand-a-gr.example/el_GR/odhgies-xrhshs",
            "http://www.brand-b-gr.example/el_GR/anazitisi-gia-odhgies"),
        ROMANIA("ro" , "http://www.brand-a-ro.example/ro_RO/manual-instructiuni",
            "http://www.brand-b-ro.example/ro_RO/cauta-manual"),
        SLOVENIA("si" , "http://www.brand-a-si.example/sl_SI/navodila-za-uporabo",
            "http://www.brand-b-si.example/sl_SI/iskanje-navodil-za-uporabo"),
        SERBIA("rs" , "http://www.brand-a-rs.example/sr_RS_latin/uputstva-za-upotrebu",
            "http://www.brand-b-rs.example/sr_RS_latin/pretraga-uputstva"),
        TURKEY("tr" , null,
            "http://www.brand-b-tr.example/tr_TR/kilavuz-ara"),
        AUSTRIA("at" , "http://www.brand-a-de.example/de_DE/benutzerhandbuch",
            "http://www.brand-b-de.example/de_DE/kundendienst"),
        BELGIUM("be" , "http://www.brand-a-be.example/nl_BE/gebruikershandleiding",
            "http://www.brand-b-be.example/nl_BE/zoeken-naar-handleiding"),
        /**
         * The Swiss entries are named differently from those in the other tables, but lookups
         * compare only the country code, which is the same "ch_de", "ch_fr" and "ch_it".
         */
        SWITZERLAND_GERMAN("ch_de" , "http://www.brand-a-ch.example/de_DE/benutzerhandbuch",
            "http://www.brand-b-ch.example/de_DE/kundendienst"),
        SWITZERLAND_FRENCH("ch_fr" , "http://www.brand-a-ch.example/fr_FR/notice-utilisation",
            "http://www.brand-b-ch.example/fr_FR/rechercher-une-notice"),
        SWITZERLAND_ITALIAN("ch_it" , "http://www.brand-a-ch.example/it_IT/libretto-ricerca",
            "http://www.brand-b-ch.example/it_IT/ricerca-libretto"),
        DENMARK("dk" , "http://www.brand-a-dk.example/da_DK/brugermanualer",
            "http://www.brand-b-dk.example/da_DK/s-g-efter-brugsanvisning"),
        FINLAND("fi" , "http://www.brand-a-fi.example/en_GB/user-manual",
            "http://www.brand-b-fi.example/en_GB/search-for-manual"),
        HUNGARY("hu" , "http://www.brand-a-hu.example/hu_HU/felhasznaloi-kezikonyv",
            "http://www.brand-b-hu.example/hu_HU/kezikonyv-kereses"),
        CROATIA("hr" , "http://www.brand-a-hr.example/hr_HR/tehnicka-podrska",
            "http://www.brand-b-hr.example/hr_HR/pretraga-uputa-za-upotrebu"),
        /**
         * NORWAY has no candyUrl, so Candy builds there get null unless a fixed link in
         * getManualUrl matches first.
         */
        NORWAY ("no" , null,
            "http://www.brand-b-no.example/en_GB/search-for-manual"),
        SWEDEN("se" , "http://www.brand-a-se.example/en_GB/user-manual",
            "http://www.brand-b-se.example/en_GB/search-for-manual"),
        UKRAINE("ua" , "http://www.brand-a-ua.example/uk_UA/instruktsii",
            "http://www.brand-b-ua.example/uk_UA/poshuk-instrukcii"),
        CHINA("cn" , "http://www.brand-a-cn.example/cover-4.html",
            null),
        LATVIA("lv" , "http://www.brand-a-baltics.example/lv_LV/lietotaja-rokasgramata",
            "http://www.brand-b-baltics.example/lv_LV/rokasgramatas-meklesana"),
        ESTONIA("ee" , "http://www.brand-a-baltics.example/et_EE/kasutusjuhend",
            "http://www.brand-b-baltics.example/et_EE/otsi-kasutajajuhendit"),
        LITHUANIA("lt" , "http://www.brand-a-baltics.example/lt_LT/vartotojo-vadovas",
            "http://www.brand-b-baltics.example/lt_LT/ieskoti/vartotojo/vadovo"),
        ARGENTINA("ar" , "https://www.brand-a-ar.example/manuales",
            null),
        ALBANIA("al" , "http://www.brand-a-al.example/sq_AL/manual-perdorimi",
            null),
        BULGARY("bg" , "http://www.brand-a-bg.example/bg_BG/r-kovodstvo-instrukcii",
            null)
    }

    /**
     * Serial-support contact data with non-null fields, so a matched entry yields two strings and
     * the generic message is chosen only when a field is empty or no entry matches.
     */
    enum class SerialSupport(val country: String?,
                             val candyNumber: String,
                             val candySite: String,
                             val hooverNumber: String,
                             val hooverSite: String){
        UK("gb" , "00005550135", "support@vendor-service.example",
            "00005550135", "support@vendor-service.example"),
    }
}
