/*
 * Looks up brand-specific string resources by name, and initializeStringResourcesMap must run
 * first. On its first call it sets the brand prefix and maps every R.string field name to its id
 * by reflection. getResourceStringByName then prepends the prefix, finds the id and loads the text
 * in the locale the context currently reports.
 */
package com.example.wclibrary.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Xml;

import com.example.wclibrary.R;
import com.example.wclibrary.models.Brand;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Template for retrieving brand specific string resources
 */
public class StringUtils {

    public static class StringResolutionRuntimeException extends RuntimeException {
        StringResolutionRuntimeException(String message) {
            super(message);
        }
    }

    private static final String PREFIX_CANDY =  "__candy__";
    private static final String PREFIX_HOOVER =  "__hoover__";
    private Xml xml;
    private static Locale currentLocale;
    private static String prefix = "";
    private static Map<String,Integer> stringResourceMap;
    private static Context context;

    /**
     * The prefix is reset on every call, but the map and context are kept from the first call, so
     * later calls only switch the brand.
     */
    public static void initializeStringResourcesMap(Context ctx, Brand brand) {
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

        if (stringResourceMap == null) {
            context = ctx;

            currentLocale = context.getResources().getConfiguration().locale;
            stringResourceMap = new HashMap<>();

            try {
                for (Field field : R.string.class.getFields()) {
                    // R.string fields are static, so the object passed to get is ignored.
                    stringResourceMap.put(field.getName(), (Integer) field.get(field));
                }
            } catch (IllegalAccessException exception) {
                exception.printStackTrace();
            }
        }
    }

    private static String getStringByLocale(int resId) {
        // The locale is read again on each lookup, so a changed device locale is picked up without
        // initializing again.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        currentLocale = context.getResources().getConfiguration().locale;

        conf.setLocale(currentLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources().getString(resId);
    }

    /**
     * With prefix __candy__, programs_page_title is looked up as __candy__programs_page_title, and
     * if that name is absent the bare key is returned. A call before initialization fails on the
     * null map.
     */
    public static String getResourceStringByName(String name) {
        String resourceName = prefix + name;
        Integer resourceId = stringResourceMap.get(resourceName);
        if (resourceId == null) {
            return name;
        } else {
            try {
                return getStringByLocale(resourceId);
            } catch (StringResolutionRuntimeException exception) {
               throw new StringResolutionRuntimeException(String.format("Could not find a valid resource for provided string: %s", name));
            }
        }
    }

    // shortcut for getResourceStringByName
    public static String s(String identifier) {
        return getResourceStringByName(identifier);
    }
}
