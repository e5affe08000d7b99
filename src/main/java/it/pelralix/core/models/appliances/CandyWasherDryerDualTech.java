/*
 * Washer-dryer variant of the dual-tech washer. It sets the product type and adds static helpers
 * that map dry settings between numeric codes, string resources and the keys "EXTRA", "ARMADIO",
 * "STIRO" and "FISSO". Wool-drying support depends on whether programs with given names are found
 * through getProgramWithName.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.R;

import java.util.ArrayList;

public class CandyWasherDryerDualTech extends CandyWasherDualTech {
    public CandyWasherDryerDualTech(Context context) {
        super(context);
        // Set after the parent constructor, so it replaces any product type assigned there.
        productType = "washer_dryer";
    }

    public static String dryWithValue(String key, Context ctx)
    {
        // A null or unparseable key leaves value at 0, which selects WASHER_DRY_TYPE_NONE. A
        // number outside 0–9, such as "10" or "-1", throws ArrayIndexOutOfBoundsException.
        int value = 0;
        try
        {
            value = Integer.parseInt(key);
        }
        catch (Exception e)
        {
            // error
        }

        // The index is the numeric dry code, so key "6" gives WASHER_DRY_TYPE_DRY_90. This table
        // must stay in the same order as the one in dryLabelResourceWithValue.
        int resources[] = new int[10];

        resources[0] = R.string.WASHER_DRY_TYPE_NONE;
        resources[1] = R.string.WASHER_DRY_TYPE_EXTRA_DRY;
        resources[2] = R.string.WASHER_DRY_TYPE_PRONTO_ARMADIO;
        resources[3] = R.string.WASHER_DRY_TYPE_PRONTO_STIRO;
        resources[4] = R.string.WASHER_DRY_TYPE_COOLDOWN;
        resources[5] = R.string.WASHER_DRY_TYPE_DRY_120;
        resources[6] = R.string.WASHER_DRY_TYPE_DRY_90;
        resources[7] = R.string.WASHER_DRY_TYPE_DRY_60;
        resources[8] = R.string.WASHER_DRY_TYPE_DRY_30;
        resources[9] = R.string.DUAL_WM_WD_PROGRAM_NAME_WOOL_DRY;

        return ctx.getString(resources[value]);
    }

    /**
     * Same lookup as dryWithValue, with the same fallback to 0 and the same 0–9 range, but it
     * returns the resource id instead of resolving the string.
     */
    public static int dryLabelResourceWithValue(String key)
    {

        int value = 0;
        try
        {
            value = Integer.parseInt(key);
        }
        catch (Exception e)
        {
            // error
        }

        int resources[] = new int[10];

        resources[0] = R.string.WASHER_DRY_TYPE_NONE;
        resources[1] = R.string.WASHER_DRY_TYPE_EXTRA_DRY;
        resources[2] = R.string.WASHER_DRY_TYPE_PRONTO_ARMADIO;
        resources[3] = R.string.WASHER_DRY_TYPE_PRONTO_STIRO;
        resources[4] = R.string.WASHER_DRY_TYPE_COOLDOWN;
        resources[5] = R.string.WASHER_DRY_TYPE_DRY_120;
        resources[6] = R.string.WASHER_DRY_TYPE_DRY_90;
        resources[7] = R.string.WASHER_DRY_TYPE_DRY_60;
        resources[8] = R.string.WASHER_DRY_TYPE_DRY_30;
        resources[9] = R.string.DUAL_WM_WD_PROGRAM_NAME_WOOL_DRY;

        return resources[value];

    }

    /**
     * Maps each key to its code without regard to case, so ["extra","Stiro"] gives ["1","3"]. An
     * empty list gives null. Any "FISSO" returns an empty array at once, dropping earlier entries.
     * Unknown items leave a null slot, and a null item throws.
     */
    public static String[] dryValuesWithKey(ArrayList<String> items)
    {
        int count = items.size();
        if (count == 0)
            return null;

        String params[] = new String[count];

        for (int i = 0; i < count; i++)
        {
            String item = items.get(i);
            if (item.equalsIgnoreCase("EXTRA"))
                params[i] = "1";
            if (item.equalsIgnoreCase("ARMADIO"))
                params[i] = "2";
            if (item.equalsIgnoreCase("STIRO"))
                params[i] = "3";
            if (item.equalsIgnoreCase("FISSO"))
                return new String[]{};
        }

        return params;
    }

    /**
     * Reverses dryValuesWithKey. Both null and "9" map to "FISSO", and any other code, including
     * "0", returns null.
     */
    public static String dryKeyValuesWithValue(String value)
    {
        if (value == null)
            return "FISSO";

        if (value.equalsIgnoreCase("1"))
            return "EXTRA";
        if (value.equalsIgnoreCase("2"))
            return "ARMADIO";
        if (value.equalsIgnoreCase("3"))
            return "STIRO";
        if (value.equalsIgnoreCase("9"))
            return "FISSO";

        return null;
    }

    @Override
    public boolean canDryWool()
    {
        return getProgramWithName("DUAL_WM_WD_PROGRAM_NAME_WOOL_DRY") != null;
    }

    @Override
    public boolean canDryWoolAfterWash()
    {
        return getProgramWithName("DUAL_WM_WD_PROGRAM_NAME_WOOL") != null;
    }
}
