/*
 * Binds the parametric settings layout, R.layout.activity_app_02_settings_parametric, to typed
 * fields so callers can reach its views directly. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id, turns the included back-button view into its
 * own binding, and only then calls the private constructor. The result holds thirteen view
 * references plus that one nested binding, none of them null, all fixed at bind time.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Implements ViewBinding, so generic code can take the root through getRoot without knowing this
 * layout.
 */
public final class ActivityApp02SettingsParametricBinding implements ViewBinding {
	  /**
	   * Root of the bound tree; bind casts its argument to RelativeLayout, so the layout's root
	   * element has to be one.
	   */
	  @NonNull
	    private final RelativeLayout rootView;

	    @NonNull
	    public final LinearLayout activityApplianceSettingsDataContainer;
	    @NonNull
	    public final TextView activityApplianceSettingsDataLblModel;
	    @NonNull
	    public final TextView activityApplianceSettingsDataLblPurchase;
	    @NonNull
	    public final TextView activityApplianceSettingsDataLblSerial;
	    @NonNull
	    public final ImageButton activityApplianceSettingsImagebuttonRemove;
	    @NonNull
	    public final TextView activityApplianceSettingsLblTitle;
	    @NonNull
	    public final ImageView activityApplianceSettingsLogo;
	    @NonNull
	    public final HorizontalScrollView activityApplianceSettingsScrollAppliances;
	    /**
	     * Looked up on its own rather than through the scroll view above; every lookup searches
	     * all descendants of the root, so where this view sits in the tree does not matter to
	     * bind.
	     */
	    @NonNull
	    public final LinearLayout activityApplianceSettingsScrollAppliancesInsertpoint;
	    @NonNull
	    public final TextView activityApplianceSettingsTxtRemove;
	    @NonNull
	    public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;
	    /**
	     * Holds the binding built from the included view, not the included view itself; bind
	     * creates it right after finding the include by id.
	     */
	    @NonNull
	    public final IncludeTabletBackbuttonBinding backcontainer;
	    @NonNull
	    public final RecyclerView buttonsList;
	    @NonNull
	    public final ImageView imageView2;

	    /**
	     * Private, so instances come only from bind after each argument has passed its null check;
	     * values are stored as given. With five TextView and two ImageView parameters, a reordered
	     * call would still compile and mix up fields.
	     */
	    private ActivityApp02SettingsParametricBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout activityApplianceSettingsDataContainer, @NonNull TextView activityApplianceSettingsDataLblModel, @NonNull TextView activityApplianceSettingsDataLblPurchase, @NonNull TextView activityApplianceSettingsDataLblSerial, @NonNull ImageButton activityApplianceSettingsImagebuttonRemove, @NonNull TextView activityApplianceSettingsLblTitle, @NonNull ImageView activityApplianceSettingsLogo, @NonNull HorizontalScrollView activityApplianceSettingsScrollAppliances, @NonNull LinearLayout activityApplianceSettingsScrollAppliancesInsertpoint, @NonNull TextView activityApplianceSettingsTxtRemove, @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer, @NonNull IncludeTabletBackbuttonBinding backcontainer, @NonNull RecyclerView buttonsList, @NonNull ImageView imageView2) {
	        this.rootView = rootView;
	        this.activityApplianceSettingsDataContainer = activityApplianceSettingsDataContainer;
	        this.activityApplianceSettingsDataLblModel = activityApplianceSettingsDataLblModel;
	        this.activityApplianceSettingsDataLblPurchase = activityApplianceSettingsDataLblPurchase;
	        this.activityApplianceSettingsDataLblSerial = activityApplianceSettingsDataLblSerial;
	        this.activityApplianceSettingsImagebuttonRemove = activityApplianceSettingsImagebuttonRemove;
	        this.activityApplianceSettingsLblTitle = activityApplianceSettingsLblTitle;
	        this.activityApplianceSettingsLogo = activityApplianceSettingsLogo;
	        this.activityApplianceSettingsScrollAppliances = activityApplianceSettingsScrollAppliances;
	        this.activityApplianceSettingsScrollAppliancesInsertpoint = activityApplianceSettingsScrollAppliancesInsertpoint;
	        this.activityApplianceSettingsTxtRemove = activityApplianceSettingsTxtRemove;
	        this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
	        this.backcontainer = backcontainer;
	        this.buttonsList = buttonsList;
	        this.imageView2 = imageView2;
	    }

	    /**
	     * Returns the same RelativeLayout that bind received.
	     */
	    @Override
	    @NonNull
	    public RelativeLayout getRoot() {
	        return rootView;
	    }

	    /**
	     * Delegates with no parent and no attach, so the root comes back detached, and its layout_
	     * attributes only take effect once a caller adds it to a parent.
	     */
	    @NonNull
	    public static ActivityApp02SettingsParametricBinding inflate(@NonNull LayoutInflater inflater) {
	        return inflate(inflater, null, false);
	    }

	    /**
	     * Passes false to LayoutInflater.inflate so the inflater builds layout params from parent
	     * yet the inflated root, not parent, is returned; addView then attaches it, which requires
	     * a non-null parent whenever attachToParent is true.
	     */
	    @NonNull
	    public static ActivityApp02SettingsParametricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	        View root = inflater.inflate(R.layout.activity_app_02_settings_parametric, parent, false);
	        if (attachToParent) {
	            parent.addView(root);
	        }
	        return bind(root);
	    }

	    /**
	     * Works on any tree that holds these ids, not just one produced by inflate. Each lookup
	     * stores its id in id first, so a break leaves id naming the view that was absent.
	     */
	    @NonNull
	    public static ActivityApp02SettingsParametricBinding bind(@NonNull View rootView) {
	        // Looks up every required child view; the first missing one is reported by its resource name.
	        int id;
	        // A break out of this labelled block skips the return and lands on the error code
	        // below it.
	        missingId: {
	            // Lookups run in this order, so if both the data container and imageView2 are
	            // missing, only the data container is named in the exception.
	            id = R.id.activity_appliance_settings_data_container;
	            LinearLayout activityApplianceSettingsDataContainer = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsDataContainer == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_data_lbl_model;
	            TextView activityApplianceSettingsDataLblModel = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsDataLblModel == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_data_lbl_purchase;
	            TextView activityApplianceSettingsDataLblPurchase = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsDataLblPurchase == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_data_lbl_serial;
	            TextView activityApplianceSettingsDataLblSerial = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsDataLblSerial == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_imagebutton_remove;
	            ImageButton activityApplianceSettingsImagebuttonRemove = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsImagebuttonRemove == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_lbl_title;
	            TextView activityApplianceSettingsLblTitle = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsLblTitle == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_logo;
	            ImageView activityApplianceSettingsLogo = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsLogo == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_scroll_appliances;
	            HorizontalScrollView activityApplianceSettingsScrollAppliances = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsScrollAppliances == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_scroll_appliances_insertpoint;
	            LinearLayout activityApplianceSettingsScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsScrollAppliancesInsertpoint == null) {
	                break missingId;
	            }

	            id = R.id.activity_appliance_settings_txt_remove;
	            TextView activityApplianceSettingsTxtRemove = ViewBindings.findChildViewById(rootView, id);
	            if (activityApplianceSettingsTxtRemove == null) {
	                break missingId;
	            }

	            id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
	            RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
	            if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
	                break missingId;
	            }

	            // The include is fetched as a plain View because its binding is built from it
	            // next; a null here breaks out like the other lookups, so the nested bind below is
	            // reached only with a non-null view.
	            id = R.id.backcontainer;
	            View backcontainer = ViewBindings.findChildViewById(rootView, id);
	            if (backcontainer == null) {
	                break missingId;
	            }
	            // Runs before the remaining lookups, so if this call throws, buttons_list and
	            // imageView2 are never searched for.
	            IncludeTabletBackbuttonBinding binding_backcontainer = IncludeTabletBackbuttonBinding.bind(backcontainer);

	            // Stored without an adapter or layout manager being set; a RecyclerView shows no
	            // items until the caller supplies both.
	            id = R.id.buttons_list;
	            RecyclerView buttonsList = ViewBindings.findChildViewById(rootView, id);
	            if (buttonsList == null) {
	                break missingId;
	            }

	            id = R.id.imageView2;
	            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
	            if (imageView2 == null) {
	                break missingId;
	            }

	            // The root is cast only after every child and the nested binding succeed, so a
	            // root of the wrong class fails with ClassCastException rather than a missing-view
	            // message.
	            return new ActivityApp02SettingsParametricBinding((RelativeLayout) rootView,
	                    activityApplianceSettingsDataContainer, activityApplianceSettingsDataLblModel,
	                    activityApplianceSettingsDataLblPurchase, activityApplianceSettingsDataLblSerial,
	                    activityApplianceSettingsImagebuttonRemove, activityApplianceSettingsLblTitle,
	                    activityApplianceSettingsLogo, activityApplianceSettingsScrollAppliances,
	                    activityApplianceSettingsScrollAppliancesInsertpoint, activityApplianceSettingsTxtRemove,
	                    activityNrlm02RegisterAppliancedataScrollContainer, binding_backcontainer, buttonsList,
	                    imageView2);
	        }
	        // getResourceName turns the int id into its package:type/entry name, so a missing
	        // buttons list appears as a name ending in id/buttons_list.
	        String missingId = rootView.getResources().getResourceName(id);
	        // Throwing keeps bind's @NonNull return honest; a caller that wants to tolerate a
	        // missing view must catch this exception.
	        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	    }
}
