/*
 * A Command that starts a washer check-up. It is named from the check-up string resource and
 * marked as not a washing cycle. It keeps its own reference to the washer so that both parameter
 * methods can pick the key from the washer's interface type.
 */
package it.pelralix.core.washer.axibianca.model.command;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.HashMap;
import java.util.Map;

public class CheckupCommand extends Command {
    public static final int PROGRAM_DURATION_SECS = 479;

    public static final int DEMO_PROGRAM_DURATION_SECS = 15;

    private Washer washer;

    public CheckupCommand(Context c, Washer m) {
        super(c, m);
        this.washer = m;
        mProgramName = c.getString(R.string.CNY_CHECK_UP);
        isWashingCycle = false;
    }

    @Override
    public String getParameterString() {
        // Both forms must choose the same key: StartCheckUp when the lower-cased interface type
        // contains the HWASH700 type text, otherwise CheckUpState, always with value 1. A null
        // washer takes the CheckUpState branch, and this body has no Write=1 prefix.
        return washer != null && washer.interfaceType.toLowerCase().contains(Washer.WasherType.HWASH700.type) ? "StartCheckUp=1" : "CheckUpState=1";
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parametersMap = new HashMap<>();
        if (washer != null && washer.interfaceType.toLowerCase().contains(Washer.WasherType.HWASH700.type)) {
            parametersMap.put("StartCheckUp", Integer.toString(1));
        } else {
            parametersMap.put("CheckUpState", Integer.toString(1));
        }
        return parametersMap;
    }
}
