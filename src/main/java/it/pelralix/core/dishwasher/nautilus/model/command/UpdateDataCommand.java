/*
 * Sends two tablet counts for a DishWasher. The constructor stores them, and getParameterString
 * appends each through addParam, AVAILABLE_TABS first and then TABS_BOX_SIZE. getParametersMap
 * keys them by the same Param names as decimal strings.
 */
package it.pelralix.core.dishwasher.nautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class UpdateDataCommand extends Command {

    /**
     * These are boxed counts, stored as passed in. Both must be non-null before getParametersMap
     * runs, because Integer.toString unboxes them and a null would throw NullPointerException.
     */
    Integer mAvailable_tabs;
    Integer mTabs_box_size;

    public UpdateDataCommand(Context context, Integer available_tabs, Integer tabs_box_size, DishWasher nautilus) {
        super(context, nautilus);
        mAvailable_tabs = available_tabs;
        mTabs_box_size = tabs_box_size;
    }

    @Override
    public String getParameterString() {
        StringBuilder sb  = new StringBuilder();

        sb.append(addParam(Param.AVAILABLE_TABS, mAvailable_tabs));
        sb.append(addParam(Param.TABS_BOX_SIZE, mTabs_box_size));
        Log.d(TAG, "Body parameters: " + sb.toString());
        return sb.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> params = new HashMap<>();
        params.put(Param.AVAILABLE_TABS.getParamName(), Integer.toString(mAvailable_tabs));
        params.put(Param.TABS_BOX_SIZE.getParamName(), Integer.toString(mTabs_box_size));
        return params;
    }
}
