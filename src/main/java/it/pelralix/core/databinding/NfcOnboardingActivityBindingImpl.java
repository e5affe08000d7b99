/*
 * Concrete binding for nfc_onboarding_activity, with no variables and no observed fields. The
 * static block records which bindings-array slot each view id fills. The public constructor hands
 * that map to mapBindings, which walks the root and returns a five-slot array: slot 0 holds the
 * ConstraintLayout root and slots 1 to 4 hold the views given to the superclass. After
 * construction, invalidateAll marks the binding dirty and requests a rebind. executeBindings only
 * clears the flag, since there is nothing to write into the views.
 */
package it.pelralix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public class NfcOnboardingActivityBindingImpl extends NfcOnboardingActivityBinding {
  /**
   * Null because this layout has no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Nonzero means a rebind is pending; it starts at -1 until invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  // Maps each view id to its index in the bindings array.
  static {
    sViewsWithIds.put(R.id.imageView7, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.dots, 3);
    sViewsWithIds.put(R.id.end, 4);
  }

  public NfcOnboardingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 5 is one more than the highest index in sViewsWithIds, which leaves slot 0 for the
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NfcOnboardingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TabLayout) bindings[3], (TextView) bindings[4],
        (ImageView) bindings[1], (ViewPager) bindings[2]);
    mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on root so the library can find
    // it from the view.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until executeBindings has run once.
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0, there is no observed field whose change could
    // need a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
