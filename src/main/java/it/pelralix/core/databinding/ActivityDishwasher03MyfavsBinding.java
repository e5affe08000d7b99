/*
 * Holds typed references to the views of the dishwasher favourites layout, so callers reach each
 * widget through a field instead of repeated id lookups. Both inflate overloads inflate
 * R.layout.activity_dishwasher_03_myfavs and pass the resulting tree to bind, the one place where
 * every field is looked up by id; the private constructor only stores what bind found. Fields
 * marked @NonNull are checked during bind, and a missing one stops construction with an exception
 * naming that id, while @Nullable fields are stored as found and may be null. Every field is
 * final, so an instance reflects the view tree as it stood when bind ran, and views added or
 * replaced later are not picked up.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyHorizontalListview;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Implementing ViewBinding lets code that only knows the interface still reach the root
 * through getRoot.
 */
public final class ActivityDishwasher03MyfavsBinding implements ViewBinding {
    /**
     * The exact view handed to bind, cast to RelativeLayout, not a child found under it. Every
     * other field is a descendant of this view, because each lookup in bind searches below it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @Nullable
    public final RelativeLayout activityDishwasher02QuickstartBackbuttonContainer;

    @NonNull
    public final Button activityDishwasher03FavoritesAllprogsPanelButtonBacktofav;

    @NonNull
    public final RelativeLayout activityDishwasher03FavoritesAllprogsPanelContainer;

    /**
     * Typed as the app's custom horizontal list view. The lookup result is assigned to a variable
     * of this type, so a view with this id but of another class fails with a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final CandyHorizontalListview activityDishwasher03FavoritesAllprogsPanelHorizontalList;

    @NonNull
    public final ImageButton activityDishwasher03FavoritesAllprogsPanelImagebuttonBacktofav;

    @NonNull
    public final Button activityDishwasher03FavoritesFavsPanelButtonAddfav;

    @NonNull
    public final RelativeLayout activityDishwasher03FavoritesFavsPanelContainer;

    @Nullable
    public final LinearLayout activityDishwasher03FavoritesFavsPanelContainerAdd;

    @Nullable
    public final LinearLayout activityDishwasher03FavoritesFavsPanelContainerBacktofav;

    @Nullable
    public final LinearLayout activityDishwasher03FavoritesFavsPanelContainerEdit;

    /**
     * Same list type as the all-programs list but under its own id, so the favourites panel and
     * the all-programs panel each get a separate list instance; both are required.
     */
    @NonNull
    public final CandyHorizontalListview activityDishwasher03FavoritesFavsPanelHorizontalList;

    @NonNull
    public final ImageButton activityDishwasher03FavoritesFavsPanelImagebuttonAdd;

    @Nullable
    public final ImageView activityDishwasher03FavoritesFavsPanelPencilImage;

    @NonNull
    public final Button activityDishwasher03FavoritesFavsPanelTitleButton;

    @NonNull
    public final ImageButton activityDishwasher03FavoritesFavsPanelTitleImagebutton;

    @NonNull
    public final RelativeLayout activityDishwasher03FavoritesParameterPanelContainer;

    @NonNull
    public final TextView activityDishwasher03FavoritesParameterProgramcode;

    @NonNull
    public final ImageView activityDishwasher03FavoritesParameterProgramicon;

    @NonNull
    public final ImageButton activityDishwasher03MyfavsImagebuttonBack;

    @NonNull
    public final TextView activityDishwasher03MyfavsLabelBack;

    @Nullable
    public final ImageView activityDishwasher03MyfavsLogo;

    @NonNull
    public final RelativeLayout activityDishwasher03MyfavsPanelsContainer;

    @Nullable
    public final HorizontalScrollView activityDishwasher03MyfavsScrollAppliances;

    @NonNull
    public final LinearLayout activityDishwasher03OptionsContainer;

    @Nullable
    public final LinearLayout activityDishwasher03QuickstartButtonscontainer;

    @NonNull
    public final ImageButton activityDishwasher03QuickstartDelaybutton;

    @Nullable
    public final RelativeLayout activityDishwasher03QuickstartDelaybuttonContainer;

    @NonNull
    public final TextView activityDishwasher03QuickstartDelaytext;

    @NonNull
    public final RelativeLayout activityDishwasher03QuickstartNextbuttonContainer;

    @NonNull
    public final ImageButton activityDishwasher03QuickstartStartbutton;

    @NonNull
    public final TextView activityDishwasher03QuickstartStartbuttonText;

    @Nullable
    public final LinearLayout activityDishwasher03RecapContainer;

    @NonNull
    public final TextView activityDishwasher03TxtSelectedProgramDescription;

    @NonNull
    public final TextView activityDishwasher03TxtSelectedProgramName;

    @Nullable
    public final ImageView activityDishwasherFavBg;

    @Nullable
    public final ImageView activityDishwasherFavBottomShelf;

    @Nullable
    public final ImageView activityDishwasherFavTopShelf;

    @NonNull
    public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

    @Nullable
    public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

    @Nullable
    public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

    /**
     * A nullable RelativeLayout, separate from the LinearLayout field
     * activityDishwasher03FavoritesFavsPanelContainerAdd. The two come from different ids, so
     * either one can be present or absent without affecting the other.
     */
    @Nullable
    public final RelativeLayout activityWash03FavoritesFavsPanelContainerAdd;

    @NonNull
    public final RelativeLayout delayEntryPoint;

    /**
     * Required, unlike imageView2; its id is taken exactly as written, R.id.imageView1, with the
     * capital V.
     */
    @NonNull
    public final ImageView imageView1;

    @Nullable
    public final ImageView imageView2;

    /**
     * Required: bind throws if this TextView is missing, so callers can change its text or
     * visibility without a null check.
     */
    @NonNull
    public final TextView noFavsPresent;

    @Nullable
    public final ImageView phoneApplianceIconLarge;

    @Nullable
    public final ImageView phoneApplianceIconLargeSelected;

    @Nullable
    public final ScrollView scrollView1;

    private ActivityDishwasher03MyfavsBinding(@NonNull RelativeLayout rootView,
            @Nullable RelativeLayout activityDishwasher02QuickstartBackbuttonContainer,
            @NonNull Button activityDishwasher03FavoritesAllprogsPanelButtonBacktofav,
            @NonNull RelativeLayout activityDishwasher03FavoritesAllprogsPanelContainer,
            @NonNull CandyHorizontalListview activityDishwasher03FavoritesAllprogsPanelHorizontalList,
            @NonNull ImageButton activityDishwasher03FavoritesAllprogsPanelImagebuttonBacktofav,
            @NonNull Button activityDishwasher03FavoritesFavsPanelButtonAddfav,
            @NonNull RelativeLayout activityDishwasher03FavoritesFavsPanelContainer,
            @Nullable LinearLayout activityDishwasher03FavoritesFavsPanelContainerAdd,
            @Nullable LinearLayout activityDishwasher03FavoritesFavsPanelContainerBacktofav,
            @Nullable LinearLayout activityDishwasher03FavoritesFavsPanelContainerEdit,
            @NonNull CandyHorizontalListview activityDishwasher03FavoritesFavsPanelHorizontalList,
            @NonNull ImageButton activityDishwasher03FavoritesFavsPanelImagebuttonAdd,
            @Nullable ImageView activityDishwasher03FavoritesFavsPanelPencilImage,
            @NonNull Button activityDishwasher03FavoritesFavsPanelTitleButton,
            @NonNull ImageButton activityDishwasher03FavoritesFavsPanelTitleImagebutton,
            @NonNull RelativeLayout activityDishwasher03FavoritesParameterPanelContainer,
            @NonNull TextView activityDishwasher03FavoritesParameterProgramcode,
            @NonNull ImageView activityDishwasher03FavoritesParameterProgramicon,
            @NonNull ImageButton activityDishwasher03MyfavsImagebuttonBack,
            @NonNull TextView activityDishwasher03MyfavsLabelBack,
            @Nullable ImageView activityDishwasher03MyfavsLogo,
            @NonNull RelativeLayout activityDishwasher03MyfavsPanelsContainer,
            @Nullable HorizontalScrollView activityDishwasher03MyfavsScrollAppliances,
            @NonNull LinearLayout activityDishwasher03OptionsContainer,
            @Nullable LinearLayout activityDishwasher03QuickstartButtonscontainer,
            @NonNull ImageButton activityDishwasher03QuickstartDelaybutton,
            @Nullable RelativeLayout activityDishwasher03QuickstartDelaybuttonContainer,
            @NonNull TextView activityDishwasher03QuickstartDelaytext,
            @NonNull RelativeLayout activityDishwasher03QuickstartNextbuttonContainer,
            @NonNull ImageButton activityDishwasher03QuickstartStartbutton,
            @NonNull TextView activityDishwasher03QuickstartStartbuttonText,
            @Nullable LinearLayout activityDishwasher03RecapContainer,
            @NonNull TextView activityDishwasher03TxtSelectedProgramDescription,
            @NonNull TextView activityDishwasher03TxtSelectedProgramName,
            @Nullable ImageView activityDishwasherFavBg,
            @Nullable ImageView activityDishwasherFavBottomShelf,
            @Nullable ImageView activityDishwasherFavTopShelf,
            @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
            @Nullable LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint,
            @Nullable RelativeLayout activityShowSelectedApplianceApplianceimageContainer,
            @Nullable RelativeLayout activityWash03FavoritesFavsPanelContainerAdd,
            @NonNull RelativeLayout delayEntryPoint, @NonNull ImageView imageView1,
            @Nullable ImageView imageView2, @NonNull TextView noFavsPresent,
            @Nullable ImageView phoneApplianceIconLarge,
            @Nullable ImageView phoneApplianceIconLargeSelected,
            @Nullable ScrollView scrollView1) {
        // No assignment here reads another field, so the order of these assignments has no effect
        // on the result.
        this.rootView = rootView;
        this.activityDishwasher02QuickstartBackbuttonContainer = activityDishwasher02QuickstartBackbuttonContainer;
        this.activityDishwasher03FavoritesAllprogsPanelButtonBacktofav = activityDishwasher03FavoritesAllprogsPanelButtonBacktofav;
        this.activityDishwasher03FavoritesAllprogsPanelContainer = activityDishwasher03FavoritesAllprogsPanelContainer;
        this.activityDishwasher03FavoritesAllprogsPanelHorizontalList = activityDishwasher03FavoritesAllprogsPanelHorizontalList;
        this.activityDishwasher03FavoritesAllprogsPanelImagebuttonBacktofav = activityDishwasher03FavoritesAllprogsPanelImagebuttonBacktofav;
        this.activityDishwasher03FavoritesFavsPanelButtonAddfav = activityDishwasher03FavoritesFavsPanelButtonAddfav;
        this.activityDishwasher03FavoritesFavsPanelContainer = activityDishwasher03FavoritesFavsPanelContainer;
        this.activityDishwasher03FavoritesFavsPanelContainerAdd = activityDishwasher03FavoritesFavsPanelContainerAdd;
        this.activityDishwasher03FavoritesFavsPanelContainerBacktofav = activityDishwasher03FavoritesFavsPanelContainerBacktofav;
        this.activityDishwasher03FavoritesFavsPanelContainerEdit = activityDishwasher03FavoritesFavsPanelContainerEdit;
        this.activityDishwasher03FavoritesFavsPanelHorizontalList = activityDishwasher03FavoritesFavsPanelHorizontalList;
        this.activityDishwasher03FavoritesFavsPanelImagebuttonAdd = activityDishwasher03FavoritesFavsPanelImagebuttonAdd;
        this.activityDishwasher03FavoritesFavsPanelPencilImage = activityDishwasher03FavoritesFavsPanelPencilImage;
        this.activityDishwasher03FavoritesFavsPanelTitleButton = activityDishwasher03FavoritesFavsPanelTitleButton;
        this.activityDishwasher03FavoritesFavsPanelTitleImagebutton = activityDishwasher03FavoritesFavsPanelTitleImagebutton;
        this.activityDishwasher03FavoritesParameterPanelContainer = activityDishwasher03FavoritesParameterPanelContainer;
        this.activityDishwasher03FavoritesParameterProgramcode = activityDishwasher03FavoritesParameterProgramcode;
        this.activityDishwasher03FavoritesParameterProgramicon = activityDishwasher03FavoritesParameterProgramicon;
        this.activityDishwasher03MyfavsImagebuttonBack = activityDishwasher03MyfavsImagebuttonBack;
        this.activityDishwasher03MyfavsLabelBack = activityDishwasher03MyfavsLabelBack;
        this.activityDishwasher03MyfavsLogo = activityDishwasher03MyfavsLogo;
        this.activityDishwasher03MyfavsPanelsContainer = activityDishwasher03MyfavsPanelsContainer;
        this.activityDishwasher03MyfavsScrollAppliances = activityDishwasher03MyfavsScrollAppliances;
        this.activityDishwasher03OptionsContainer = activityDishwasher03OptionsContainer;
        this.activityDishwasher03QuickstartButtonscontainer = activityDishwasher03QuickstartButtonscontainer;
        this.activityDishwasher03QuickstartDelaybutton = activityDishwasher03QuickstartDelaybutton;
        this.activityDishwasher03QuickstartDelaybuttonContainer = activityDishwasher03QuickstartDelaybuttonContainer;
        this.activityDishwasher03QuickstartDelaytext = activityDishwasher03QuickstartDelaytext;
        this.activityDishwasher03QuickstartNextbuttonContainer = activityDishwasher03QuickstartNextbuttonContainer;
        this.activityDishwasher03QuickstartStartbutton = activityDishwasher03QuickstartStartbutton;
        this.activityDishwasher03QuickstartStartbuttonText = activityDishwasher03QuickstartStartbuttonText;
        this.activityDishwasher03RecapContainer = activityDishwasher03RecapContainer;
        this.activityDishwasher03TxtSelectedProgramDescription = activityDishwasher03TxtSelectedProgramDescription;
        this.activityDishwasher03TxtSelectedProgramName = activityDishwasher03TxtSelectedProgramName;
        this.activityDishwasherFavBg = activityDishwasherFavBg;
        this.activityDishwasherFavBottomShelf = activityDishwasherFavBottomShelf;
        this.activityDishwasherFavTopShelf = activityDishwasherFavTopShelf;
        this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
        this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
        this.activityShowSelectedApplianceApplianceimageContainer = activityShowSelectedApplianceApplianceimageContainer;
        this.activityWash03FavoritesFavsPanelContainerAdd = activityWash03FavoritesFavsPanelContainerAdd;
        this.delayEntryPoint = delayEntryPoint;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.noFavsPresent = noFavsPresent;
        this.phoneApplianceIconLarge = phoneApplianceIconLarge;
        this.phoneApplianceIconLargeSelected = phoneApplianceIconLargeSelected;
        this.scrollView1 = scrollView1;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
     * layout type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance on every call; no view is created or looked up here.
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the root element are not resolved against
     * any container. Use the three-argument form when the eventual parent is known.
     */
    @NonNull
    public static ActivityDishwasher03MyfavsBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is false, so the null parent is never touched and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView below throws a
     * NullPointerException after inflation has already run.
     */
    @NonNull
    public static ActivityDishwasher03MyfavsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while forcing attach to false lets the inflater build layout
        // parameters suited to that parent without adding the view; attaching is then decided
        // once, below, by attachToParent alone.
        View root = inflater.inflate(R.layout.activity_dishwasher_03_myfavs, parent, false);
        if (attachToParent) {
            // Happens before bind, so if bind throws for a missing required view, the root has
            // already been added to parent and stays there.
            parent.addView(root);
        }
        // Binding the freshly inflated tree means any missing required view surfaces here, as the
        // exception thrown at the end of bind.
        return bind(root);
    }

    /**
     * Accepts any view whose tree matches this layout, not only one produced by inflate. The view
     * must be a RelativeLayout, or the cast at the end throws a ClassCastException, and it does so
     * only after every required lookup has succeeded.
     */
    @NonNull
    public static ActivityDishwasher03MyfavsBinding bind(@NonNull View rootView) {
        // Views absent from some layout variants may be null; a missing required view aborts with its id.
        int id;
        // Labeled block: each failed required lookup breaks out of it, skipping the return and
        // falling through to the throw below. id is assigned inside the argument of every lookup,
        // so at the moment of a break it still holds the id whose view was missing.
        missingId: {
            // Optional lookup: id is updated but nothing is checked, so a missing view simply
            // yields null and the next lookup overwrites id. Lookups search only below rootView,
            // not rootView itself.
            RelativeLayout activityDishwasher02QuickstartBackbuttonContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_02_quickstart_backbutton_container);

            // Example: if this lookup returns null, id equals
            // R.id.activity_dishwasher_03_favorites_allprogs_panel_button_backtofav when the break
            // runs, the exception names that id, and none of the later lookups run.
            Button activityDishwasher03FavoritesAllprogsPanelButtonBacktofav = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_allprogs_panel_button_backtofav);
                    if (activityDishwasher03FavoritesAllprogsPanelButtonBacktofav == null) {
                        break missingId;
                    }

            // Lookups run strictly top to bottom, so when several required views are missing, only
            // the first one in this order is reported.
            RelativeLayout activityDishwasher03FavoritesAllprogsPanelContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_allprogs_panel_container);
                    if (activityDishwasher03FavoritesAllprogsPanelContainer == null) {
                        break missingId;
                    }

            CandyHorizontalListview activityDishwasher03FavoritesAllprogsPanelHorizontalList = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_allprogs_panel_horizontal_list);
                    if (activityDishwasher03FavoritesAllprogsPanelHorizontalList == null) {
                        break missingId;
                    }

            ImageButton activityDishwasher03FavoritesAllprogsPanelImagebuttonBacktofav = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_allprogs_panel_imagebutton_backtofav);
                    if (activityDishwasher03FavoritesAllprogsPanelImagebuttonBacktofav == null) {
                        break missingId;
                    }

            Button activityDishwasher03FavoritesFavsPanelButtonAddfav = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_button_addfav);
                    if (activityDishwasher03FavoritesFavsPanelButtonAddfav == null) {
                        break missingId;
                    }

            RelativeLayout activityDishwasher03FavoritesFavsPanelContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_container);
                    if (activityDishwasher03FavoritesFavsPanelContainer == null) {
                        break missingId;
                    }

            // Three optional LinearLayouts in a row; none is checked, so any of them may be absent
            // while the required views around them are still enforced.
            LinearLayout activityDishwasher03FavoritesFavsPanelContainerAdd = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_container_add);

            LinearLayout activityDishwasher03FavoritesFavsPanelContainerBacktofav = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_container_backtofav);

            LinearLayout activityDishwasher03FavoritesFavsPanelContainerEdit = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_container_edit);

            // Required again: the favourites list must exist even when the optional add, back and
            // edit containers above are all missing.
            CandyHorizontalListview activityDishwasher03FavoritesFavsPanelHorizontalList = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_horizontal_list);
                    if (activityDishwasher03FavoritesFavsPanelHorizontalList == null) {
                        break missingId;
                    }

            ImageButton activityDishwasher03FavoritesFavsPanelImagebuttonAdd = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_imagebutton_add);
                    if (activityDishwasher03FavoritesFavsPanelImagebuttonAdd == null) {
                        break missingId;
                    }

            // Optional pencil image; a null here does not stop binding.
            ImageView activityDishwasher03FavoritesFavsPanelPencilImage = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_pencil_image);

            Button activityDishwasher03FavoritesFavsPanelTitleButton = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_title_button);
                    if (activityDishwasher03FavoritesFavsPanelTitleButton == null) {
                        break missingId;
                    }

            ImageButton activityDishwasher03FavoritesFavsPanelTitleImagebutton = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_favs_panel_title_imagebutton);
                    if (activityDishwasher03FavoritesFavsPanelTitleImagebutton == null) {
                        break missingId;
                    }

            RelativeLayout activityDishwasher03FavoritesParameterPanelContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_parameter_panel_container);
                    if (activityDishwasher03FavoritesParameterPanelContainer == null) {
                        break missingId;
                    }

            // Required TextView; bind fails on it if it is absent, before the program icon lookup
            // below runs.
            TextView activityDishwasher03FavoritesParameterProgramcode = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_parameter_programcode);
                    if (activityDishwasher03FavoritesParameterProgramcode == null) {
                        break missingId;
                    }

            ImageView activityDishwasher03FavoritesParameterProgramicon = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_favorites_parameter_programicon);
                    if (activityDishwasher03FavoritesParameterProgramicon == null) {
                        break missingId;
                    }

            ImageButton activityDishwasher03MyfavsImagebuttonBack = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_myfavs_imagebutton_back);
                    if (activityDishwasher03MyfavsImagebuttonBack == null) {
                        break missingId;
                    }

            TextView activityDishwasher03MyfavsLabelBack = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_myfavs_label_back);
                    if (activityDishwasher03MyfavsLabelBack == null) {
                        break missingId;
                    }

            // The logo is optional, so layouts without it still bind.
            ImageView activityDishwasher03MyfavsLogo = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_myfavs_logo);

            // Required container; its absence throws even if every view after it is present.
            RelativeLayout activityDishwasher03MyfavsPanelsContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_myfavs_panels_container);
                    if (activityDishwasher03MyfavsPanelsContainer == null) {
                        break missingId;
                    }

            // Optional HorizontalScrollView, stored as null when this layout lacks it.
            HorizontalScrollView activityDishwasher03MyfavsScrollAppliances = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_myfavs_scroll_appliances);

            LinearLayout activityDishwasher03OptionsContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_options_container);
                    if (activityDishwasher03OptionsContainer == null) {
                        break missingId;
                    }

            LinearLayout activityDishwasher03QuickstartButtonscontainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_quickstart_buttonscontainer);

            // The delay button is required but its container below is nullable; the two are
            // checked separately, and nothing here verifies that the button sits inside that
            // container.
            ImageButton activityDishwasher03QuickstartDelaybutton = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_quickstart_delaybutton);
                    if (activityDishwasher03QuickstartDelaybutton == null) {
                        break missingId;
                    }

            RelativeLayout activityDishwasher03QuickstartDelaybuttonContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_quickstart_delaybutton_container);

            TextView activityDishwasher03QuickstartDelaytext = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_quickstart_delaytext);
                    if (activityDishwasher03QuickstartDelaytext == null) {
                        break missingId;
                    }

            // The next-button container is required, unlike the delay-button container above it.
            RelativeLayout activityDishwasher03QuickstartNextbuttonContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_quickstart_nextbutton_container);
                    if (activityDishwasher03QuickstartNextbuttonContainer == null) {
                        break missingId;
                    }

            ImageButton activityDishwasher03QuickstartStartbutton = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_quickstart_startbutton);
                    if (activityDishwasher03QuickstartStartbutton == null) {
                        break missingId;
                    }

            TextView activityDishwasher03QuickstartStartbuttonText = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_quickstart_startbutton_text);
                    if (activityDishwasher03QuickstartStartbuttonText == null) {
                        break missingId;
                    }

            // Optional recap container; null is stored when it is absent.
            LinearLayout activityDishwasher03RecapContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_recap_container);

            TextView activityDishwasher03TxtSelectedProgramDescription = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_txt_selected_program_description);
                    if (activityDishwasher03TxtSelectedProgramDescription == null) {
                        break missingId;
                    }

            TextView activityDishwasher03TxtSelectedProgramName = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_03_txt_selected_program_name);
                    if (activityDishwasher03TxtSelectedProgramName == null) {
                        break missingId;
                    }

            ImageView activityDishwasherFavBg = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_fav_bg);

            // The id is matched exactly as R.id.activity__dishwasher_fav_bottom_shelf, with the
            // double underscore, while the field name has none; searching the layout by field name
            // will not find this id.
            ImageView activityDishwasherFavBottomShelf = ViewBindings.findChildViewById(rootView, id = R.id.activity__dishwasher_fav_bottom_shelf);

            ImageView activityDishwasherFavTopShelf = ViewBindings.findChildViewById(rootView, id = R.id.activity_dishwasher_fav_top_shelf);

            // Required despite the different prefix of its id; a missing view here throws like any
            // other required lookup.
            RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_nrlm_02_register_appliancedata_scroll_container);
                    if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
                        break missingId;
                    }

            // The next three lookups are optional and are stored as found, null included.
            LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id = R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

            RelativeLayout activityShowSelectedApplianceApplianceimageContainer = ViewBindings.findChildViewById(rootView, id = R.id.activity_show_selected_appliance_applianceimage_container);

            RelativeLayout activityWash03FavoritesFavsPanelContainerAdd = ViewBindings.findChildViewById(rootView, id = R.id.activity_wash_03_favorites_favs_panel_container_add);

            // Required; a missing delay entry point throws with its id in the message.
            RelativeLayout delayEntryPoint = ViewBindings.findChildViewById(rootView, id = R.id.delay_entry_point);
                    if (delayEntryPoint == null) {
                        break missingId;
                    }

            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id = R.id.imageView1);
                    if (imageView1 == null) {
                        break missingId;
                    }

            // Optional, unlike imageView1 above.
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id = R.id.imageView2);

            // Last required lookup; every lookup after it is optional, so once this one passes,
            // bind always reaches the return.
            TextView noFavsPresent = ViewBindings.findChildViewById(rootView, id = R.id.no_favs_present);
                    if (noFavsPresent == null) {
                        break missingId;
                    }

            // The remaining three lookups are optional and cannot stop binding.
            ImageView phoneApplianceIconLarge = ViewBindings.findChildViewById(rootView, id = R.id.phone_appliance_icon_large);

            ImageView phoneApplianceIconLargeSelected = ViewBindings.findChildViewById(rootView, id = R.id.phone_appliance_icon_large_selected);

            ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id = R.id.scrollView1);

            // Reached only when every required lookup succeeded. The cast requires rootView to be
            // a RelativeLayout, and the arguments follow the constructor's parameter order one for
            // one.
            return new ActivityDishwasher03MyfavsBinding((RelativeLayout) rootView,
                    activityDishwasher02QuickstartBackbuttonContainer,
                    activityDishwasher03FavoritesAllprogsPanelButtonBacktofav,
                    activityDishwasher03FavoritesAllprogsPanelContainer,
                    activityDishwasher03FavoritesAllprogsPanelHorizontalList,
                    activityDishwasher03FavoritesAllprogsPanelImagebuttonBacktofav,
                    activityDishwasher03FavoritesFavsPanelButtonAddfav,
                    activityDishwasher03FavoritesFavsPanelContainer,
                    activityDishwasher03FavoritesFavsPanelContainerAdd,
                    activityDishwasher03FavoritesFavsPanelContainerBacktofav,
                    activityDishwasher03FavoritesFavsPanelContainerEdit,
                    activityDishwasher03FavoritesFavsPanelHorizontalList,
                    activityDishwasher03FavoritesFavsPanelImagebuttonAdd,
                    activityDishwasher03FavoritesFavsPanelPencilImage,
                    activityDishwasher03FavoritesFavsPanelTitleButton,
                    activityDishwasher03FavoritesFavsPanelTitleImagebutton,
                    activityDishwasher03FavoritesParameterPanelContainer,
                    activityDishwasher03FavoritesParameterProgramcode,
                    activityDishwasher03FavoritesParameterProgramicon,
                    activityDishwasher03MyfavsImagebuttonBack,
                    activityDishwasher03MyfavsLabelBack,
                    activityDishwasher03MyfavsLogo,
                    activityDishwasher03MyfavsPanelsContainer,
                    activityDishwasher03MyfavsScrollAppliances,
                    activityDishwasher03OptionsContainer,
                    activityDishwasher03QuickstartButtonscontainer,
                    activityDishwasher03QuickstartDelaybutton,
                    activityDishwasher03QuickstartDelaybuttonContainer,
                    activityDishwasher03QuickstartDelaytext,
                    activityDishwasher03QuickstartNextbuttonContainer,
                    activityDishwasher03QuickstartStartbutton,
                    activityDishwasher03QuickstartStartbuttonText,
                    activityDishwasher03RecapContainer,
                    activityDishwasher03TxtSelectedProgramDescription,
                    activityDishwasher03TxtSelectedProgramName,
                    activityDishwasherFavBg,
                    activityDishwasherFavBottomShelf,
                    activityDishwasherFavTopShelf,
                    activityNrlm02RegisterAppliancedataScrollContainer,
                    activityNrlmConnectapplianceScrollAppliancesInsertpoint,
                    activityShowSelectedApplianceApplianceimageContainer,
                    activityWash03FavoritesFavsPanelContainerAdd,
                    delayEntryPoint,
                    imageView1,
                    imageView2,
                    noFavsPresent,
                    phoneApplianceIconLarge,
                    phoneApplianceIconLargeSelected,
                    scrollView1);
        }
        // Reached only through break missingId. getResourceName gives the full name in
        // package:type/entry form; for example, a missing back label yields the full name of
        // R.id.activity_dishwasher_03_myfavs_label_back. This local variable shares the label's
        // spelling, which Java allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so it passes up through inflate and its callers
        // unless caught; the message is the fixed prefix followed by the resolved id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
