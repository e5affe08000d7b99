/*
 * A typed holder for the views of the add-wine-bottle layout, with one final field per view and
 * all fields filled once by the protected constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_add_wine_bottle, and bind casts the
 * result of ViewDataBinding.bind for the same layout. ActivityAddWineBottleBindingImpl supplies
 * the located views and the binding logic. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The single-argument inflate creates the views with no
 * parent and unattached.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontEditTextView;
import com.example.wclibrary.components.WCFontTextView;

public abstract class ActivityAddWineBottleBinding extends ViewDataBinding {
  @NonNull
  public final WCFontTextView addNoteTitle;

  @NonNull
  public final WCFontEditTextView addNotes;

  @NonNull
  public final ToggleButton big;

  @NonNull
  public final LinearLayout bottomContainerTwo;

  /**
   * btnZoneDown and btnZoneUp have ids but no bound expression, so the subclass never sets their
   * text.
   */
  @NonNull
  public final ToggleButton btnZoneDown;

  @NonNull
  public final ToggleButton btnZoneUp;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final WCFontTextView categoryTitle;

  /**
   * The subclass gives champagne, red, rose and white, as well as sparkling and still, the same
   * localized string for both the on and off text. Their caption therefore does not change with
   * the checked state.
   */
  @NonNull
  public final ToggleButton champagne;

  @NonNull
  public final WCFontEditTextView degrees;

  @NonNull
  public final WCFontEditTextView editTextProduct;

  @NonNull
  public final WCFontEditTextView editTextWineName;

  @NonNull
  public final WCFontEditTextView grapes;

  @NonNull
  public final RelativeLayout homeToolBar;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The subclass passes null for this field, for linearLayout4 and for midContainer, so these
   * three hold no view in that binding.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayoutCategory;

  @NonNull
  public final LinearLayout linearLayoutWineType;

  @NonNull
  public final LinearLayout linearLayoutZone;

  @NonNull
  public final ToggleButton little;

  @NonNull
  public final ToggleButton medium;

  @NonNull
  public final FrameLayout midContainer;

  @NonNull
  public final ImageButton minusBtn;

  @NonNull
  public final WCFontTextView modifyBtn;

  @NonNull
  public final WCFontTextView numBottles;

  @NonNull
  public final ImageButton plusBtn;

  @NonNull
  public final WCFontTextView productTitle;

  @NonNull
  public final ToggleButton red;

  @NonNull
  public final ImageView rightButtonRightSide;

  @NonNull
  public final ToggleButton rose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToggleButton sparkling;

  @NonNull
  public final ToggleButton still;

  /**
   * The numbered textView fields are titles whose text the subclass sets from localized string
   * keys when it binds.
   */
  @NonNull
  public final WCFontTextView textView10;

  @NonNull
  public final WCFontTextView textView11;

  @NonNull
  public final WCFontTextView textView18;

  @NonNull
  public final WCFontTextView textView3;

  @NonNull
  public final WCFontTextView textView7;

  @NonNull
  public final WCFontTextView textView8;

  @NonNull
  public final WCFontTextView textView9;

  @NonNull
  public final WCFontTextView toolBarTitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final WCFontEditTextView wherefrom;

  @NonNull
  public final ToggleButton white;

  @NonNull
  public final ImageView wineImage;

  @NonNull
  public final CardView wineImageCard;

  @NonNull
  public final WCFontEditTextView year;

  /**
   * Only stores the views that the subclass has already located. _localFieldCount goes on to
   * ViewDataBinding, and the subclass passes 0 because the layout observes no fields.
   */
  protected ActivityAddWineBottleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WCFontTextView addNoteTitle, WCFontEditTextView addNotes, ToggleButton big,
      LinearLayout bottomContainerTwo, ToggleButton btnZoneDown, ToggleButton btnZoneUp,
      Button buttonCancel, Button buttonSave, WCFontTextView categoryTitle, ToggleButton champagne,
      WCFontEditTextView degrees, WCFontEditTextView editTextProduct,
      WCFontEditTextView editTextWineName, WCFontEditTextView grapes, RelativeLayout homeToolBar,
      ImageView leftButton, LinearLayout linearLayout, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayoutCategory,
      LinearLayout linearLayoutWineType, LinearLayout linearLayoutZone, ToggleButton little,
      ToggleButton medium, FrameLayout midContainer, ImageButton minusBtn,
      WCFontTextView modifyBtn, WCFontTextView numBottles, ImageButton plusBtn,
      WCFontTextView productTitle, ToggleButton red, ImageView rightButtonRightSide,
      ToggleButton rose, ScrollView scrollView, ToggleButton sparkling, ToggleButton still,
      WCFontTextView textView10, WCFontTextView textView11, WCFontTextView textView18,
      WCFontTextView textView3, WCFontTextView textView7, WCFontTextView textView8,
      WCFontTextView textView9, WCFontTextView toolBarTitle, ConstraintLayout viewContainer,
      WCFontEditTextView wherefrom, ToggleButton white, ImageView wineImage,
      CardView wineImageCard, WCFontEditTextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoteTitle = addNoteTitle;
    this.addNotes = addNotes;
    this.big = big;
    this.bottomContainerTwo = bottomContainerTwo;
    this.btnZoneDown = btnZoneDown;
    this.btnZoneUp = btnZoneUp;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.categoryTitle = categoryTitle;
    this.champagne = champagne;
    this.degrees = degrees;
    this.editTextProduct = editTextProduct;
    this.editTextWineName = editTextWineName;
    this.grapes = grapes;
    this.homeToolBar = homeToolBar;
    this.leftButton = leftButton;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutCategory = linearLayoutCategory;
    this.linearLayoutWineType = linearLayoutWineType;
    this.linearLayoutZone = linearLayoutZone;
    this.little = little;
    this.medium = medium;
    this.midContainer = midContainer;
    this.minusBtn = minusBtn;
    this.modifyBtn = modifyBtn;
    this.numBottles = numBottles;
    this.plusBtn = plusBtn;
    this.productTitle = productTitle;
    this.red = red;
    this.rightButtonRightSide = rightButtonRightSide;
    this.rose = rose;
    this.scrollView = scrollView;
    this.sparkling = sparkling;
    this.still = still;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView18 = textView18;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolBarTitle = toolBarTitle;
    this.viewContainer = viewContainer;
    this.wherefrom = wherefrom;
    this.white = white;
    this.wineImage = wineImage;
    this.wineImageCard = wineImageCard;
    this.year = year;
  }

  /**
   * Uses the default binding component, so the caller does not need to supply one.
   */
  @NonNull
  public static ActivityAddWineBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_add_wine_bottle with a null parent and attachToRoot
   * false, so the caller must add the returned root view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivityAddWineBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWineBottleBinding>inflateInternal(inflater, R.layout.activity_add_wine_bottle, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, the inflated views get layout params from that
   * parent but are not added to it.
   */
  @NonNull
  public static ActivityAddWineBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWineBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWineBottleBinding>inflateInternal(inflater, R.layout.activity_add_wine_bottle, root, attachToRoot, component);
  }

  /**
   * Works on a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityAddWineBottleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWineBottleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding class registered for
    // R.layout.activity_add_wine_bottle.
    return (ActivityAddWineBottleBinding)bind(component, view, R.layout.activity_add_wine_bottle);
  }
}
