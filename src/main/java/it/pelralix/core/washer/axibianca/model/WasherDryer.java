/*
 * Washer variant that sets its product type to "washer_dryer" and reports that drying is
 * supported.
 */
package it.pelralix.core.washer.axibianca.model;

import android.content.Context;

public class WasherDryer extends Washer {
    public WasherDryer(Context ctx) {
        super(ctx);
        this.productType = "washer_dryer";
    }

    @Override
    public boolean supportsDry() {
        return true;
    }
}
