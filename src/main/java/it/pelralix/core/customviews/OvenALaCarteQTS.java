/*
 * Shows a quantity button next to a unit button. init binds the delegate, stores the quantity
 * value and sets the localized unit text, with both buttons starting dimmed at about half opacity.
 * A click on either button passes the stored value to the delegate's onClickedQuantity.
 * setQuantitySelected brightens both when the given value matches. terminate clears the delegate
 * so later clicks do nothing.
 */
package it.pelralix.core.customviews;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.oven.OVEN_01_ALaCarteOven;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class OvenALaCarteQTS extends LinearLayout implements View.OnClickListener {

    private OVEN_01_ALaCarteOven delegate;

    private final Button lblQT;
    private final Button lblMS;

    protected Context ctx;

    String value, ms;

    public OvenALaCarteQTS(Context context) {
        super(context);

        // An Activity context is swapped for the application context, which is then used for
        // inflation and fonts.
        if(context instanceof Activity)
            this.ctx = context.getApplicationContext();
        else
            this.ctx = context;

        LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.cell_oven_qts, this);

        lblQT = (Button) findViewById(R.id.selection_qt);
        lblQT.setOnClickListener(this);

        lblMS = (Button) findViewById(R.id.selection_ms);
        lblMS.setOnClickListener(this);
    }

    public void init(OVEN_01_ALaCarteOven delegate, String val, String ms)
    {
        this.delegate = delegate;

        this.value = val;
        this.ms = ms;

        lblQT.setText(val + "");
        lblQT.setAlpha(0.49803922F);

        CandyUIUtility.setFont(lblQT, this.ctx);

        this.lblMS.setText(CandyStringUtility.localizedPrograName(ms, ctx));
        lblMS.setAlpha(0.49803922F);
        CandyUIUtility.setFont(lblMS, this.ctx);
    }

    @Override
    public void onClick(View v)
    {
        if(v == lblQT || v == lblMS) {
            if(delegate != null)
                this.delegate.onClickedQuantity(this.value);
        }
    }

    public void setQuantitySelected( String val) {
        // A null val throws here. Before init, value is null, so any non-null val compares
        // unequal.
        boolean bSelected = val.equals(this.value);

        lblQT.setAlpha(bSelected ? 1.0F : 0.49803922F);
        // Both ternaries give the same result, so the unit button always has the same alpha as the
        // quantity button.
        lblMS.setAlpha(!bSelected ? 0.49803922F : 1.0F);
    }

    public void terminate() {
        delegate = null;
    }
}
