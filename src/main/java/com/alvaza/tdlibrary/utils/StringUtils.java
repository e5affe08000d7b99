/*
 * Resolves user-facing text by resource name, preferring a brand-specific variant of each string.
 * initializeStringResourcesMap must run first. It picks the brand prefix and, on its first call
 * only, stores the context and builds a name-to-id map of R.string by reflection. Lookups try
 * prefix plus name in that map, then fall back to Android's lookup of the plain name. When neither
 * resolves, the name itself is returned, so missing keys show as-is. Strings can be read in any
 * locale through a configuration context, which lets destroyAndRebuildMessage translate a chat
 * message word by word.
 */
package com.alvaza.tdlibrary.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.Brand;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Captured on the first initializeStringResourcesMap call only. Every later lookup reads
     * resources through it.
     */
    private static Context context;
    /**
     * Last locale read from the context configuration; the lookups that take no locale refresh it.
     */
    private static Locale currentLocale;
    /**
     * Maps each R.string field name to its resource id. It is null until initialization and built
     * once, so later calls keep the first map.
     */
    private static Map<String, Integer> stringResourceMap;
    /**
     * Brand prefix put before names for the map lookup. It is empty until a brand is set and is
     * overwritten on every initialization call.
     */
    private static String prefix = "";
    private static final String PREFIX_CANDY = "__CANDY__";
    private static final String PREFIX_HOOVER = "__HOOVER__";

    /**
     * The prefix is set on every call, even after the map exists, so a later call with another
     * brand changes which variants are found. An unsupported brand throws before any state
     * changes.
     */
    public static void initializeStringResourcesMap(final Context ctx, final Brand brand) {
        switch (brand) {
            case CANDY:
                prefix = PREFIX_CANDY;
                break;
            case HOOVER:
                prefix = PREFIX_HOOVER;
                break;
            default:
                throw new RuntimeException("Provided brand configuration is not supported");
        }


        if (stringResourceMap != null) {
            return;
        }

        context = ctx;

        currentLocale = ctx.getResources().getConfiguration().locale;
        stringResourceMap = new HashMap<>();
        try {
            // field.get receives the Field itself as its target, which reflection ignores for
            // static fields such as these resource constants.
            for (Field field : R.string.class.getFields()) {
                stringResourceMap.put(field.getName(), (Integer) field.get(field));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the string through a copy of the current configuration with only the locale replaced,
     * so the shared context keeps its own locale.
     */
    private static String getStringByLocale(final int stringResId, final Locale locale) {
        final Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);

        final Context localized = context.createConfigurationContext(config);

        return localized.getResources().getString(stringResId);
    }

    private static String getStringByLocale(final int stringResId) {
        final Locale locale = context.getResources().getConfiguration().locale;
        currentLocale = locale;
        return getStringByLocale(stringResId, locale);
    }

    /**
     * Returns 0 when the package has no string resource of that name; the fallback below treats 0
     * as not found.
     */
    public static int getResourceWithString(String name, Context context) {
        final String pathToResource = "string/" + name;
        return context.getResources().getIdentifier(pathToResource, null, context.getPackageName());
    }

    /**
     * Unprefixed fallback. It returns the name itself when the resource is missing, resolves to
     * null, or any exception occurs.
     */
    private static String getStringResourceByName(String name, Locale locale) {
        try {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);

            int resourceWithString = getResourceWithString(name, context);
            if (resourceWithString == 0)
                return name;

            final String returnString = context.createConfigurationContext(config).getResources().getString(resourceWithString);

            if (returnString != null)
                return returnString;
            else
                return name;
        } catch (Exception e){
            return name;
        }
    }

    /**
     * Example: with the CANDY brand, "welcome" is first looked up as "__CANDY__welcome" and, if
     * that id exists, read in the given locale. Otherwise "welcome" is resolved directly, and if
     * that is missing too the text "welcome" is returned. The map is read without a null check, so
     * initialization must come first.
     */
    public static String getResourceStringByName(String name, Locale locale) {
        final String prefixedName = prefix + name;
        final Integer resourceId = stringResourceMap.get(prefixedName);
        if (resourceId == null) {
            // Fall back to a lookup of the unprefixed name
            return getStringResourceByName(name, locale);
        }

        return resourceId != null ? getStringByLocale(resourceId, locale) : name;
    }

    /**
     * Each missing link from context to locale returns the name untranslated rather than throwing.
     * The device locale found here is also stored in currentLocale.
     */
    public static String getResourceStringByName(String name) {
        if (name == null) {
            return name;
        }

        if(context == null){
            return name;
        }

        if(context.getResources() == null){
            return name;
        }

        if(context.getResources().getConfiguration() == null){
            return name;
        }

        Locale locale = context.getResources().getConfiguration().locale;
        currentLocale = locale;

        if(locale == null){
            return name;
        }

        return getResourceStringByName(name, locale);
    }

    public static String getResourceStringByNameAndLocal(String name, Locale locale) {
        return getResourceStringByName(name, locale);
    }

    /**
     * Short alias with the same guards and behaviour as the single-argument
     * getResourceStringByName.
     */
    public static String s(String name) {
        if (name == null) {
            return name;
        }

        if(context == null){
            return name;
        }

        if(context.getResources() == null){
            return name;
        }

        if(context.getResources().getConfiguration() == null){
            return name;
        }

        Locale locale = context.getResources().getConfiguration().locale;
        currentLocale = locale;

        if(locale == null){
            return name;
        }

        return getResourceStringByName(name, locale);
    }

    public static String s(String name, Locale locale) {
        return getResourceStringByName(name, locale);
    }

    /**
     * URL-encodes the text, then turns each '+' back into a space. Example: "a b&c" becomes
     * "a+b%26c", then "a b%26c". If the charset is unsupported, the empty string is returned.
     */
    public static String econdingUTF8(String str) {
        String result = "";
        try {
            result = URLEncoder.encode(str, "utf-8");
            result = result.replace("+", " ");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Splits only on single spaces, so runs of spaces give empty pieces, which are skipped. Each
     * word is translated as a resource name in the chat's locale, and the result starts with one
     * leading space.
     */
    public static String destroyAndRebuildMessage(String message, String language_iso) {
        String[] separated = message.split("[ ]");
        String result = "";
        for (String part : separated) {

            if (part == null)
                continue;

            if (part.length() <= 0)
                continue;

            // If the word contains any of ? . , ; anywhere, its last character is set aside and
            // added back after translation. Example: "ready?" is looked up as "ready" and gets its
            // "?" back.
            Pattern pattern = Pattern.compile("[?.,;]");
            Matcher matcher = pattern.matcher(part);

            char character = ' ';
            if (matcher.find()) {
                character = part.charAt(part.length() - 1);
                part = part.substring(0, (part.length() - 1));
            }

            part = getResourceStringByName(part, getLocaleBasedOnChatLanguage(language_iso));

            if (character != ' ')
                part += character;

            result += " " + part;
        }
        return result;
    }

    /**
     * Maps six language codes to a locale with a country; any other code keeps the en_GB default.
     */
    private static Locale getLocaleBasedOnChatLanguage(String language_iso) {

        Locale locale = new Locale("en", "GB");

        switch (language_iso) {

            case "de":
                locale = new Locale("de", "DE");
                break;
            case "en":
                locale = new Locale("en", "GB");
                break;
            case "fr":
                locale = new Locale("fr", "FR");
                break;
            case "es":
                locale = new Locale("es", "ES");
                break;
            case "ru":
                locale = new Locale("ru", "RU");
                break;
            case "it":
                locale = new Locale("it", "IT");
        }

        return locale;
    }

    /**
     * The constructor is package-private, so only code in this package can create the exception.
     */
    public static class StringResolutionRuntimeException extends RuntimeException {

        StringResolutionRuntimeException(final String message) {
            super(message);
        }
    }

}
