package com.example.wclibrary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.utils.StringUtils;

/**
 * USAGE
 *
 * 1. Call one of the public static methods passing some context,
 * the implementation of the interface and maybe some other params depending on the type of the sheet menu
 *
 * 2. Use the values passed to the callback to update your state when you receive the callback (if necessary)
 *
 * 3. to add more types of views, make sure to extend from BaseActionSheetItem and provide a constructor
 *    which allows you to set each required field to each derivative.
 *    Make sure to identify the view correctly when rendering the content at runtime.
 *
 * 4. the callback sends a String which identifies the onClick event.
 *
 * 5. calling command.close() while implementing the OnSheetClickListener callback finishes the activity.
 *
 * */
public class ActionSheetActivity extends Activity {

    /**
     * Tags passed to the listener to identify the tapped item. Callers switch on them, so each
     * value must stay distinct.
     */
    public final static String TAG_CANCEL   = "TAG_CANCEL";
    public final static String TAG_EDIT     = "TAG_EDIT";
    public final static String TAG_REMOVE   = "TAG_REMOVE";
    public final static String TAG_INFO_APPLIANCE   = "TAG_INFO_APPLIANCE";

    public final static String TAG_REMOVE_ONE_BOTTLE = "TAG_REMOVE_ONE_BOTTLE";

    public final static String TAG_CAMERA = "TAG_CAMERA";
    public final static String TAG_GALLERY = "TAG_GALLERY";

    public final static String TAG_CALL     = "TAG_CALL";

    public final static String TAG_MANUALS = "TAG_MANUALS";

    private LinearLayout topContainer;
    private LinearLayout bottomContainer;

    /**
     * The static listener is read at tap time, so a later show* call redirects taps even on a
     * sheet that is already open.
     */
    private OnSheetClickListener onSheetClickListener = new OnSheetClickListener() {
        @Override
        public void onClick(String tag, ActionSheetCommands commands) {
            if (publicOnClickListener != null) {
                publicOnClickListener.onClick(tag, commands);
            }
        }
    };


    /**
     * Global state
     */
    private static OnSheetClickListener publicOnClickListener;
    /**
     * Static and shared by every instance. Each show* method overwrites it before launching, and
     * onCreate renders whatever it holds then. The empty default renders nothing.
     */
    private static BaseActionSheetItem[] itemsToRender = new BaseActionSheetItem[0];
    /**
     * Set in onCreate to the most recently created sheet; close() finishes only that instance.
     */
    private static ActionSheetActivity selfReference;


    /**
     * this will display the following options:
     *
     * Appliance Info
     * Delete Appliance
     * Cancel
     *
     * */
    public static void showSettingsMenu(Context ctx, OnSheetClickListener publicOnClickListener) {
        ActionSheetActivity.publicOnClickListener = publicOnClickListener;
        // The cancel text colour depends on the brand flag.
        int cancelButtonColor = WineCoolerManager.getInstance().isCandy() ? R.color.wc_candy_blue : R.color.wc_candy_black;

        // Items keep their array order on screen within each container; the isTop flag picks the
        // top or bottom container.
        itemsToRender = new BaseActionSheetItem[]{
                    new ActionSheetItem(StringUtils.getResourceStringByName("HOME_INFO"), R.color.wc_candy_black, 20, TAG_INFO_APPLIANCE, true),
                    new ActionSheetItem(StringUtils.getResourceStringByName("home_delete_appliance"), R.color.wc_candy_red, 20, TAG_REMOVE, false),
                    new ActionSheetItem(StringUtils.getResourceStringByName("home_delete_appliance_cancel"), cancelButtonColor, 20, TAG_CANCEL, false)
                };

        startActivity(ctx);
    }

    /**
     * this will display the following options:
     *
     * Modify bottle
     * Delete one bottle (only when there is more than one bottle)
     * Delete bottles
     * Cancel
     *
     * */
    public static void showEditMenuForInventory(WCBottle bottle, Context ctx, OnSheetClickListener publicOnClickListener) {
        ActionSheetActivity.publicOnClickListener = publicOnClickListener;
        int defaultButtonTextColor = WineCoolerManager.getInstance().isCandy() ? R.color.wc_candy_blue : R.color.wc_candy_black;

        // Only an exact count of 1 omits the delete-one item. Any other count, including 0, gets
        // the longer menu with TAG_REMOVE_ONE_BOTTLE.
        if(bottle.numberOfBottles == 1){
            itemsToRender = new BaseActionSheetItem[]{
                    new ActionSheetItem(StringUtils.getResourceStringByName("inventory_modify_bottle"), defaultButtonTextColor, 20, TAG_EDIT, true),
                    new ActionSheetLine(1, R.color.wc_candy_grey, true),
                    new ActionSheetItem(StringUtils.getResourceStringByName("inventory_delete_bottles"), R.color.wc_candy_red, 20, TAG_REMOVE, true),
                    new ActionSheetItem(StringUtils.getResourceStringByName("inventory_cancel"), defaultButtonTextColor, 20, TAG_CANCEL, false)
            };
        }
        else{
            itemsToRender = new BaseActionSheetItem[]{
                    new ActionSheetItem(StringUtils.getResourceStringByName("inventory_modify_bottle"), defaultButtonTextColor, 20, TAG_EDIT, true),
                    new ActionSheetLine(1, R.color.wc_candy_grey, true),
                    new ActionSheetItem(StringUtils.getResourceStringByName("inventory_delete_bottle"), R.color.wc_candy_red, 20, TAG_REMOVE_ONE_BOTTLE, true),
                    new ActionSheetLine(1, R.color.wc_candy_grey, true),
                    new ActionSheetItem(StringUtils.getResourceStringByName("inventory_delete_bottles"), R.color.wc_candy_red, 20, TAG_REMOVE, true),
                    new ActionSheetItem(StringUtils.getResourceStringByName("inventory_cancel"), defaultButtonTextColor, 20, TAG_CANCEL, false)
            };
        }

        startActivity(ctx);
    }


    /**
     * this will display the following options:
     *
     * Choose picture
     * Take picture
     * Cancel
     *
     * */
    public static void showModifyPhotoForInventory(Context ctx, OnSheetClickListener publicOnClickListener) {
        ActionSheetActivity.publicOnClickListener = publicOnClickListener;
        int defaultButtonTextColor = WineCoolerManager.getInstance().isCandy() ? R.color.wc_candy_blue : R.color.wc_candy_black;

        itemsToRender = new BaseActionSheetItem[]{
                new ActionSheetItem(StringUtils.getResourceStringByName("inventory_edit_photo_choose_picture"), defaultButtonTextColor , 20, TAG_GALLERY, true),
                new ActionSheetLine(1, R.color.wc_candy_grey, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("inventory_edit_photo_take_picture"), defaultButtonTextColor , 20, TAG_CAMERA, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("inventory_edit_photo_cancel"), R.color.wc_candy_red , 20, TAG_CANCEL, false),
        };

        startActivity(ctx);
    }

    /**
     * this will display the following options:
     *
     * Manuals
     * Cancel
     *
     * */
    public static void showManualsMenu(Context ctx, OnSheetClickListener publicOnClickListener){

        ActionSheetActivity.publicOnClickListener = publicOnClickListener;
        int defaultButtonTextColor = WineCoolerManager.getInstance().isCandy() ? R.color.wc_candy_blue : R.color.wc_candy_red;

        itemsToRender = new BaseActionSheetItem[]{
                new ActionSheetItem(StringUtils.getResourceStringByName("home_manual_title"), defaultButtonTextColor, 20, TAG_MANUALS, true),
                new ActionSheetLine(1, R.color.wc_candy_grey, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("home_delete_appliance_cancel"), defaultButtonTextColor, 20, TAG_CANCEL, false),
        };

        startActivity(ctx);
    }

    /**
     * this will display the following options:
     * Two informational lines (grey, not clickable actions)
     * Call (red/blue)
     * Cancel (red/blue)
     *
     * */
    public static void showCallCustomerServiceMenu(Context ctx, OnSheetClickListener publicOnClickListener) {
        ActionSheetActivity.publicOnClickListener = publicOnClickListener;
        int defaultButtonTextColor = WineCoolerManager.getInstance().isCandy() ? R.color.wc_candy_blue : R.color.wc_candy_red;

        itemsToRender = new BaseActionSheetItem[]{
                new ActionSheetItem(StringUtils.getResourceStringByName("") , R.color.wc_candy_separator_grey , 20, "", true),
                new ActionSheetLine(1, R.color.wc_candy_grey, true),

                new ActionSheetItem(StringUtils.getResourceStringByName(""), R.color.wc_candy_separator_grey, 18, "", true),
                new ActionSheetLine(1, R.color.wc_candy_grey, true),

                new ActionSheetItem(StringUtils.getResourceStringByName(""), defaultButtonTextColor, 20, TAG_CALL, true),

                new ActionSheetItem(StringUtils.getResourceStringByName("") , defaultButtonTextColor , 20, TAG_CANCEL, false)
        };

        startActivity(ctx);
    }

    private static void startActivity(Context ctx) {

        /// start action sheet menu
        Intent intent = new Intent(ctx, ActionSheetActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }




    /**
     * Instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_action_sheet);
        topContainer = findViewById(R.id.top_container);
        bottomContainer = findViewById(R.id.bottom_container);
        // Assigned before rendering so that a close() from any item tap finishes this instance.
        selfReference = this;
        renderContent();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the sheet without invoking the listener, so callers never receive
        // TAG_CANCEL for it.
        super.onBackPressed();
    }

    private void renderContent() {
        // Items are rendered in array order; any subclass other than the two handled here is
        // skipped.
        for (BaseActionSheetItem item : itemsToRender) {
            if (item instanceof ActionSheetItem) {
                makeAndAddText((ActionSheetItem) item);
            } else if (item instanceof ActionSheetLine) {
                makeAndAddLine((ActionSheetLine) item);
            }
        }
    }


    private void makeAndAddLine(ActionSheetLine actionSheetLine) {

        View itemLine = new View(this);
        itemLine.setBackgroundColor(getResources().getColor(actionSheetLine.lineColorResource));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is truncated to whole pixels. 1 dp is 2 px at density 2.0, but 0 px at
        // density 0.75.
        layoutParams.height = dpToPx(this, actionSheetLine.dpHeight);

        itemLine.setLayoutParams(layoutParams);

        if(actionSheetLine.isTopMenu){
            topContainer.addView(itemLine);
        }
        else{
            bottomContainer.addView(itemLine);
        }

    }

    private void makeAndAddText(final ActionSheetItem actionSheetItem) {
        WCFontTextView actionSheetItemView = new WCFontTextView(this);
        actionSheetItemView.setText(actionSheetItem.label);
        // The click handler uses the tag captured from the item, not this view tag.
        actionSheetItemView.setTag(actionSheetItem.onClickTag);

        // dpSize is applied in sp, so 20 means 20 sp and follows the user's font scale.
        actionSheetItemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, actionSheetItem.dpSize);
        // Padding is 15 dp on every side, e.g. 45 px at density 3.0.
        int padding = dpToPx(this, 15.0f);
        actionSheetItemView.setPadding(padding, padding, padding, padding);

        actionSheetItemView.setGravity(Gravity.CENTER);

        actionSheetItemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        actionSheetItemView.setTextColor(getResources().getColor(actionSheetItem.textColorResource));

        actionSheetItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes the static commands, whose close() finishes selfReference, the
                // last sheet created.
                onSheetClickListener.onClick(actionSheetItem.onClickTag, actionSheetCommands);
            }
        });

        /// add view to main container
        if(actionSheetItem.isTopMenu){
            topContainer.addView(actionSheetItemView);
        }
        else{
            bottomContainer.addView(actionSheetItemView);
        }
    }


    //--------------------------------------------------------------------------
    // Interface
    //--------------------------------------------------------------------------

    private static ActionSheetCommands actionSheetCommands = new ActionSheetCommands() {
        @Override
        public void close() {
            // Does nothing if no sheet has been created yet.
            if (selfReference != null) {
                selfReference.finish();
            }
        }
    };

    /**
     * Listener
     */
    public interface OnSheetClickListener {
        /**
         * Called with the tag of the tapped item, plus commands for closing the sheet.
         */
        void onClick(String onClickTag, ActionSheetCommands commands);
    }

    public interface ActionSheetCommands {
        void close();
    }


    //--------------------------------------------------------------------------
    // Model
    //--------------------------------------------------------------------------
    private static class BaseActionSheetItem{
        /**
         * Picks the container: true for topContainer, false for bottomContainer.
         */
        boolean isTopMenu;
    }


    private static class ActionSheetItem extends BaseActionSheetItem{
        String label;
        int textColorResource;
        /**
         * Used as a text size in sp units.
         */
        int dpSize;
        String onClickTag;


        /**
         * isTop decides the container, and array order decides the position within it.
         */
        ActionSheetItem(String label, int textColorResource, int dpSize, String onClickTag, boolean isTop) {
            this.label = label;
            this.textColorResource = textColorResource;
            this.dpSize = dpSize;
            this.onClickTag = onClickTag;
            this.isTopMenu = isTop;
        }
    }

    private static class ActionSheetLine extends BaseActionSheetItem{
        int dpHeight;
        int lineColorResource;

        /**
         * dpHeight is the line thickness, converted to pixels when rendered.
         */
        ActionSheetLine(int dpHeight, int lineColorResource, boolean isTop) {
            this.dpHeight = dpHeight;
            this.lineColorResource = lineColorResource;
            this.isTopMenu = isTop;
        }
    }


    //--------------------------------------------------------------------------
    // Utilities
    //--------------------------------------------------------------------------

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param context Context to get resources and device specific display metrics
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int dpToPx(Context context, float dp){
        // applyDimension returns a float, and the cast truncates toward zero. 15 dp at density
        // 2.625 is 39.375, giving 39 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * This method converts scale-independent pixels to device specific pixels.
     *
     * @param context Context to get resources and device specific display metrics
     * @param sp A value in sp (scale independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to sp depending on device density
     */
    public static int spToPx(Context context, float sp){
        // Uses scaledDensity, which includes the font scale. 20 sp at scaledDensity 3.0 is 60 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
