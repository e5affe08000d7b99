// Stand-in for the RMSwitch library's com.rm.rmswitch.RMSwitch (no registry serves it), not the
// real thing: a two-state switch view that toggles when tapped, shows the toggle drawable of its
// state and tells its observers when the state changes.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class RMSwitch extends ImageView {

    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean isChecked);
    }

    private final List<RMSwitchObserver> observers = new ArrayList<>();
    private boolean checked;
    private int switchDesign;
    private Drawable checkedDrawable;
    private Drawable notCheckedDrawable;

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Observers hear of a change of state only, as with a compound button's listener: setting the
     * state it already has notifies nobody.
     */
    public void setChecked(boolean checked) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        showToggle();
        if (!changed) {
            return;
        }
        for (RMSwitchObserver observer : new ArrayList<>(observers)) {
            observer.onCheckStateChange(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setSwitchDesign(int switchDesign) {
        this.switchDesign = switchDesign;
    }

    public void setSwitchToggleCheckedDrawable(Drawable drawable) {
        this.checkedDrawable = drawable;
        showToggle();
    }

    public void setSwitchToggleNotCheckedDrawable(Drawable drawable) {
        this.notCheckedDrawable = drawable;
        showToggle();
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        observers.add(observer);
    }

    private void showToggle() {
        Drawable drawable = checked ? checkedDrawable : notCheckedDrawable;
        if (drawable == null) {
            // with no toggle drawables given, the library draws its own track: here one coloured by the state
            GradientDrawable track = new GradientDrawable();
            track.setCornerRadius(64f);
            track.setColor(checked ? 0xFF43A047 : 0xFF9E9E9E);
            drawable = track;
        }
        setImageDrawable(drawable);
    }
}
