/*
 * Gives typed references to the views of the settings-home layout, so callers do not have to look
 * each view up by hand. Both inflate overloads build the view tree from
 * R.layout.activity_app_08_settings_home and hand its root to bind. bind looks up every child by
 * id and stops at the first required view it cannot find, throwing NullPointerException with that
 * view's resource name. Otherwise bind passes every lookup to the private constructor. The
 * resulting object holds 25 required references that are never null and 7 optional ones that are
 * null whenever the layout lacks that id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances can only be created through bind, because the constructor is private. Every field is
 * final, so a binding always points at the views found when bind ran; a newly inflated tree needs
 * a new binding.
 */
public final class ActivityApp08SettingsHomeBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four container fields are required; bind throws if any of them is absent, so code using
   * them never needs a null check.
   */
  @NonNull
  public final RelativeLayout activityApp08HomeSettingsButtonsContainer1;

  @NonNull
  public final RelativeLayout activityApp08HomeSettingsButtonsContainer2;

  @NonNull
  public final RelativeLayout activityApp08HomeSettingsButtonsContainer3;

  @NonNull
  public final RelativeLayout activityApp08HomeSettingsButtonsContainer4;

  /**
   * A plain Button, unlike the ImageButton fields; the layout's view at this id must really be a
   * Button or the lookup fails with a cast error.
   */
  @NonNull
  public final Button activityApp08HomeSettingsCloseButton;

  @NonNull
  public final ImageView activityApp08HomeSettingsCloseImg;

  @NonNull
  public final TextView activityApp08HomeSettingsCloseTxt;

  @NonNull
  public final ImageButton activityApp08HomeSettingsImagebuttonFaq;

  @NonNull
  public final ImageButton activityApp08HomeSettingsImagebuttonManual;

  @NonNull
  public final ImageButton activityApp08HomeSettingsImagebuttonRemove;

  @NonNull
  public final ImageButton activityApp08HomeSettingsImagebuttonSupport;

  /**
   * The cancel and confirm image buttons for removal are bound separately from the popup that
   * holds them; all three are required.
   */
  @NonNull
  public final ImageButton activityApp08HomeSettingsRemoveImagebuttonCancel;

  @NonNull
  public final ImageButton activityApp08HomeSettingsRemoveImagebuttonConfirm;

  /**
   * Required like the views inside it; bind does not check that the two remove buttons actually
   * sit inside this view.
   */
  @NonNull
  public final RelativeLayout activityApp08HomeSettingsRemovePopup;

  @NonNull
  public final TextView activityApp08HomeSettingsRemoveText;

  @NonNull
  public final TextView activityApp08HomeSettingsRemoveTextTxtCancel;

  @NonNull
  public final TextView activityApp08HomeSettingsRemoveTxtConfirm;

  @NonNull
  public final TextView activityApp08HomeSettingsTitle;

  @NonNull
  public final TextView activityApp08HomeSettingsTxtBack;

  @NonNull
  public final TextView activityApp08HomeSettingsTxtFaq;

  @NonNull
  public final TextView activityApp08HomeSettingsTxtManual;

  @NonNull
  public final TextView activityApp08HomeSettingsTxtRemove;

  @NonNull
  public final TextView activityApp08HomeSettingsTxtSupport;

  @NonNull
  public final TextView activityApp08HomeSettingsTxtVersion;

  /**
   * Optional: bind stores null here when the inflated layout has no view with this id, so every
   * use must check for null first.
   */
  @Nullable
  public final ImageView activityGenSettingsBg;

  @Nullable
  public final ImageView activityGenSettingsHugeBox;

  @Nullable
  public final ImageView activityGenSettingsTopShelf;

  @Nullable
  public final HorizontalScrollView activityHmeHomeScrollAppliances;

  @Nullable
  public final ImageView activityNrlm01Bg;

  /**
   * Required despite sitting among the optional fields; if this id is missing, bind throws instead
   * of storing null.
   */
  @NonNull
  public final ImageButton activityNrlm02QuickstartImagebuttonBack;

  /**
   * Optional like the other nullable image fields; it is null when the layout lacks this id.
   */
  @Nullable
  public final ImageView imageView1;

  @Nullable
  public final ImageView imageView3;

  private ActivityApp08SettingsHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityApp08HomeSettingsButtonsContainer1,
      @NonNull RelativeLayout activityApp08HomeSettingsButtonsContainer2,
      @NonNull RelativeLayout activityApp08HomeSettingsButtonsContainer3,
      @NonNull RelativeLayout activityApp08HomeSettingsButtonsContainer4,
      @NonNull Button activityApp08HomeSettingsCloseButton,
      @NonNull ImageView activityApp08HomeSettingsCloseImg,
      @NonNull TextView activityApp08HomeSettingsCloseTxt,
      @NonNull ImageButton activityApp08HomeSettingsImagebuttonFaq,
      @NonNull ImageButton activityApp08HomeSettingsImagebuttonManual,
      @NonNull ImageButton activityApp08HomeSettingsImagebuttonRemove,
      @NonNull ImageButton activityApp08HomeSettingsImagebuttonSupport,
      @NonNull ImageButton activityApp08HomeSettingsRemoveImagebuttonCancel,
      @NonNull ImageButton activityApp08HomeSettingsRemoveImagebuttonConfirm,
      @NonNull RelativeLayout activityApp08HomeSettingsRemovePopup,
      @NonNull TextView activityApp08HomeSettingsRemoveText,
      @NonNull TextView activityApp08HomeSettingsRemoveTextTxtCancel,
      @NonNull TextView activityApp08HomeSettingsRemoveTxtConfirm,
      @NonNull TextView activityApp08HomeSettingsTitle,
      @NonNull TextView activityApp08HomeSettingsTxtBack,
      @NonNull TextView activityApp08HomeSettingsTxtFaq,
      @NonNull TextView activityApp08HomeSettingsTxtManual,
      @NonNull TextView activityApp08HomeSettingsTxtRemove,
      @NonNull TextView activityApp08HomeSettingsTxtSupport,
      @NonNull TextView activityApp08HomeSettingsTxtVersion,
      @Nullable ImageView activityGenSettingsBg, @Nullable ImageView activityGenSettingsHugeBox,
      @Nullable ImageView activityGenSettingsTopShelf,
      @Nullable HorizontalScrollView activityHmeHomeScrollAppliances,
      @Nullable ImageView activityNrlm01Bg,
      @NonNull ImageButton activityNrlm02QuickstartImagebuttonBack, @Nullable ImageView imageView1,
      @Nullable ImageView imageView3) {
    // Each field is assigned once from the parameter of the same name; the argument order in
    // bind's call must match this parameter list exactly, since many parameters share a type and a
    // swap would still compile.
    this.rootView = rootView;
    this.activityApp08HomeSettingsButtonsContainer1 = activityApp08HomeSettingsButtonsContainer1;
    this.activityApp08HomeSettingsButtonsContainer2 = activityApp08HomeSettingsButtonsContainer2;
    this.activityApp08HomeSettingsButtonsContainer3 = activityApp08HomeSettingsButtonsContainer3;
    this.activityApp08HomeSettingsButtonsContainer4 = activityApp08HomeSettingsButtonsContainer4;
    this.activityApp08HomeSettingsCloseButton = activityApp08HomeSettingsCloseButton;
    this.activityApp08HomeSettingsCloseImg = activityApp08HomeSettingsCloseImg;
    this.activityApp08HomeSettingsCloseTxt = activityApp08HomeSettingsCloseTxt;
    this.activityApp08HomeSettingsImagebuttonFaq = activityApp08HomeSettingsImagebuttonFaq;
    this.activityApp08HomeSettingsImagebuttonManual = activityApp08HomeSettingsImagebuttonManual;
    this.activityApp08HomeSettingsImagebuttonRemove = activityApp08HomeSettingsImagebuttonRemove;
    this.activityApp08HomeSettingsImagebuttonSupport = activityApp08HomeSettingsImagebuttonSupport;
    this.activityApp08HomeSettingsRemoveImagebuttonCancel = activityApp08HomeSettingsRemoveImagebuttonCancel;
    this.activityApp08HomeSettingsRemoveImagebuttonConfirm = activityApp08HomeSettingsRemoveImagebuttonConfirm;
    this.activityApp08HomeSettingsRemovePopup = activityApp08HomeSettingsRemovePopup;
    this.activityApp08HomeSettingsRemoveText = activityApp08HomeSettingsRemoveText;
    this.activityApp08HomeSettingsRemoveTextTxtCancel = activityApp08HomeSettingsRemoveTextTxtCancel;
    this.activityApp08HomeSettingsRemoveTxtConfirm = activityApp08HomeSettingsRemoveTxtConfirm;
    this.activityApp08HomeSettingsTitle = activityApp08HomeSettingsTitle;
    this.activityApp08HomeSettingsTxtBack = activityApp08HomeSettingsTxtBack;
    this.activityApp08HomeSettingsTxtFaq = activityApp08HomeSettingsTxtFaq;
    this.activityApp08HomeSettingsTxtManual = activityApp08HomeSettingsTxtManual;
    this.activityApp08HomeSettingsTxtRemove = activityApp08HomeSettingsTxtRemove;
    this.activityApp08HomeSettingsTxtSupport = activityApp08HomeSettingsTxtSupport;
    this.activityApp08HomeSettingsTxtVersion = activityApp08HomeSettingsTxtVersion;
    this.activityGenSettingsBg = activityGenSettingsBg;
    this.activityGenSettingsHugeBox = activityGenSettingsHugeBox;
    this.activityGenSettingsTopShelf = activityGenSettingsTopShelf;
    this.activityHmeHomeScrollAppliances = activityHmeHomeScrollAppliances;
    this.activityNrlm01Bg = activityNrlm01Bg;
    this.activityNrlm02QuickstartImagebuttonBack = activityNrlm02QuickstartImagebuttonBack;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
  }

  /**
   * Returns the view bind received. After either inflate overload, that is the inflated layout
   * root, never the parent passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Field access only; the same instance is returned on every call.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static ActivityApp08SettingsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build the root's layout params; attachToParent only decides whether the
   * root is then added to it.
   */
  @NonNull
  public static ActivityApp08SettingsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, because LayoutInflater would otherwise return the
    // parent, and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.activity_app_08_settings_home, parent, false);
    // A true flag requires a non-null parent; with a null parent this call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the layout resource lacks any required id, even though inflation itself
    // succeeded.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order inside a labeled block. The first null result
   * breaks out, leaving its id in id for the error message. If every required view is found, the
   * block returns before the throw is reached.
   */
  @NonNull
  public static ActivityApp08SettingsHomeBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read the id of the lookup
    // that failed.
    int id;
    // A break from any check jumps past the return to the error path; a normal exit from the block
    // is impossible because it ends in a return.
    missingId: {
      // Lookup order decides which id is reported. For example, if both container_2 and the title
      // are missing, the break at container_2 leaves its id here, and the message names
      // container_2.
      id = R.id.activity_app_08_home_settings_buttons_container_1;
      // The generic lookup returns whatever type the assignment expects; if the view with this id
      // is not a RelativeLayout, a ClassCastException is thrown instead of the missing-view error.
      RelativeLayout activityApp08HomeSettingsButtonsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsButtonsContainer1 == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_buttons_container_2;
      RelativeLayout activityApp08HomeSettingsButtonsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsButtonsContainer2 == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_buttons_container_3;
      RelativeLayout activityApp08HomeSettingsButtonsContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsButtonsContainer3 == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_buttons_container_4;
      RelativeLayout activityApp08HomeSettingsButtonsContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsButtonsContainer4 == null) {
        break missingId;
      }

      // Button is checked the same way; any other view type at this id gives a cast error at this
      // line.
      id = R.id.activity_app_08_home_settings_close_button;
      Button activityApp08HomeSettingsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsCloseButton == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_close_img;
      ImageView activityApp08HomeSettingsCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsCloseImg == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_close_txt;
      TextView activityApp08HomeSettingsCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsCloseTxt == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_imagebutton_faq;
      ImageButton activityApp08HomeSettingsImagebuttonFaq = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsImagebuttonFaq == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_imagebutton_manual;
      ImageButton activityApp08HomeSettingsImagebuttonManual = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsImagebuttonManual == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_imagebutton_remove;
      ImageButton activityApp08HomeSettingsImagebuttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsImagebuttonRemove == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_imagebutton_support;
      ImageButton activityApp08HomeSettingsImagebuttonSupport = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsImagebuttonSupport == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_remove_imagebutton_cancel;
      ImageButton activityApp08HomeSettingsRemoveImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsRemoveImagebuttonCancel == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_remove_imagebutton_confirm;
      ImageButton activityApp08HomeSettingsRemoveImagebuttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsRemoveImagebuttonConfirm == null) {
        break missingId;
      }

      // The popup is required and looked up from rootView like all the others, not from inside a
      // container.
      id = R.id.activity_app_08_home_settings_remove_popup;
      RelativeLayout activityApp08HomeSettingsRemovePopup = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsRemovePopup == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_remove_text;
      TextView activityApp08HomeSettingsRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsRemoveText == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_remove_text_txt_cancel;
      TextView activityApp08HomeSettingsRemoveTextTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsRemoveTextTxtCancel == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_remove_txt_confirm;
      TextView activityApp08HomeSettingsRemoveTxtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsRemoveTxtConfirm == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_title;
      TextView activityApp08HomeSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsTitle == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_txt_back;
      TextView activityApp08HomeSettingsTxtBack = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsTxtBack == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_txt_faq;
      TextView activityApp08HomeSettingsTxtFaq = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsTxtFaq == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_txt_manual;
      TextView activityApp08HomeSettingsTxtManual = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsTxtManual == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_txt_remove;
      TextView activityApp08HomeSettingsTxtRemove = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsTxtRemove == null) {
        break missingId;
      }

      id = R.id.activity_app_08_home_settings_txt_support;
      TextView activityApp08HomeSettingsTxtSupport = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsTxtSupport == null) {
        break missingId;
      }

      // Last check in the first run of required views; if all of them pass, id still holds this
      // value until it is reassigned for the back button.
      id = R.id.activity_app_08_home_settings_txt_version;
      TextView activityApp08HomeSettingsTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (activityApp08HomeSettingsTxtVersion == null) {
        break missingId;
      }

      // Optional views: not required to be present in the layout
      ImageView activityGenSettingsBg = ViewBindings.findChildViewById(rootView, R.id.activity_gen_settings_bg);

      // Optional lookups pass the id directly and never touch id, and a null result is simply
      // stored.
      ImageView activityGenSettingsHugeBox = ViewBindings.findChildViewById(rootView, R.id.activity_gen_settings_huge_box);

      // Same optional pattern; a missing view gives a null field, not an exception.
      ImageView activityGenSettingsTopShelf = ViewBindings.findChildViewById(rootView, R.id.activity_gen_settings_top_shelf);

      // The only optional field of type HorizontalScrollView; a view of another type at this id
      // would still cause a cast error.
      HorizontalScrollView activityHmeHomeScrollAppliances = ViewBindings.findChildViewById(rootView, R.id.activity_hme_home_scroll_appliances);

      // Optional; stored as null when absent.
      ImageView activityNrlm01Bg = ViewBindings.findChildViewById(rootView, R.id.activity_nrlm_01_bg);

      // id is reassigned before this required lookup, so a missing back button is reported by its
      // own name and not by txt_version's.
      id = R.id.activity_nrlm_02_quickstart_imagebutton_back;
      ImageButton activityNrlm02QuickstartImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02QuickstartImagebuttonBack == null) {
        break missingId;
      }

      // The two remaining optional images follow the back button check; they are skipped if that
      // check breaks out.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);

      // Optional; a missing view only leaves the field null.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);

      // The cast means rootView must be a RelativeLayout; any other root type fails here with
      // ClassCastException after every child lookup has already passed.
      return new ActivityApp08SettingsHomeBinding((RelativeLayout) rootView,
          activityApp08HomeSettingsButtonsContainer1, activityApp08HomeSettingsButtonsContainer2,
          activityApp08HomeSettingsButtonsContainer3, activityApp08HomeSettingsButtonsContainer4,
          activityApp08HomeSettingsCloseButton, activityApp08HomeSettingsCloseImg,
          activityApp08HomeSettingsCloseTxt, activityApp08HomeSettingsImagebuttonFaq,
          activityApp08HomeSettingsImagebuttonManual, activityApp08HomeSettingsImagebuttonRemove,
          activityApp08HomeSettingsImagebuttonSupport,
          activityApp08HomeSettingsRemoveImagebuttonCancel,
          activityApp08HomeSettingsRemoveImagebuttonConfirm, activityApp08HomeSettingsRemovePopup,
          activityApp08HomeSettingsRemoveText, activityApp08HomeSettingsRemoveTextTxtCancel,
          activityApp08HomeSettingsRemoveTxtConfirm, activityApp08HomeSettingsTitle,
          activityApp08HomeSettingsTxtBack, activityApp08HomeSettingsTxtFaq,
          activityApp08HomeSettingsTxtManual, activityApp08HomeSettingsTxtRemove,
          activityApp08HomeSettingsTxtSupport, activityApp08HomeSettingsTxtVersion,
          activityGenSettingsBg, activityGenSettingsHugeBox, activityGenSettingsTopShelf,
          activityHmeHomeScrollAppliances, activityNrlm01Bg, activityNrlm02QuickstartImagebuttonBack,
          imageView1, imageView3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partially filled binding; a missing required view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
