/*
 * Base for modal activities: finishing plays slide_to_down as the exit animation and nothing as
 * the enter animation.
 */
package it.pelralix.clickwash.ui.activities;

import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class ModalActivity<T extends ViewDataBinding> extends BaseActivity<T> {
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_down);
    }
}
