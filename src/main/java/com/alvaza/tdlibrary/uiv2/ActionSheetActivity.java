/*
 * Shows a sheet of tappable text rows and separator lines, split between a top and a bottom
 * container, and passes each tap to a listener supplied by the caller. Each static show method
 * stores its listener and its item array in static fields and then launches the activity in a new
 * task. onCreate inflates the layout, stores itself in a static reference and renders the stored
 * items in array order. A tap hands the row's tag and a shared commands object to the listener,
 * and that object's close() finishes the most recently created instance. Because the state is
 * static, a show call must come before the activity is created, and each show call replaces the
 * items and listener for any sheet created after it.
 */
package com.alvaza.tdlibrary.uiv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.utils.StringUtils;

public class ActionSheetActivity extends Activity {

    /**
     * Items from the most recent show call, read once in onCreate; it starts empty, so an activity
     * launched without a show call renders no rows.
     */
    private static BaseActionSheetItem[] itemsToRender = new BaseActionSheetItem[0];
    /**
     * Listener from the most recent show call; while it is null, taps reach the instance listener
     * but go no further.
     */
    private static OnSheetClickListener publicOnClickListener;
    /**
     * One command object shared by every tap; close() finishes whichever instance onCreate stored
     * last, and does nothing before any instance exists.
     */
    private static ActionSheetCommands actionSheetCommands = new ActionSheetCommands() {
        @Override
        public void close() {
            if (selfReference != null) {
                selfReference.finish();
            }
        }
    };
    /**
     * Lets the static close() reach the live activity; it is assigned in onCreate.
     */
    private static ActionSheetActivity selfReference;
    /**
     * Receives the rows and lines whose isTopMenu flag is true.
     */
    private LinearLayout topContainer;
    /**
     * Receives the rows and lines whose isTopMenu flag is false, such as the cancel row in each
     * menu.
     */
    private LinearLayout bottomContainer;

    /**
     * Tags are attached to rows and passed to the listener, which tells taps apart by comparing
     * these strings.
     */
    public static final String TAG_INFO = "TAG_INFO";
    public static final String TAG_SETTINGS = "TAG_SETTINGS";
    public static final String TAG_REMOVE = "TAG_REMOVE";
    public static final String TAG_MANUALS = "TAG_MANUALS";
    public static final String TAG_QUICK_GUIDE = "TAG_QUICK_GUIDE";
    public static final String TAG_CALL = "TAG_CALL";
    public static final String TAG_CANCEL = "TAG_CANCEL";

    /**
     * Set on every row; it reads publicOnClickListener at tap time, so a tap goes to the listener
     * that is current then, not the one present when the row was built.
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
     * With isCandy true, normal rows are blue and the remove row is red; otherwise normal rows are
     * red and the remove row is black.
     */
    public static void showSettingsMenu(Context context, OnSheetClickListener onSheetClickListener) {
        publicOnClickListener = onSheetClickListener;
        int textColor = TumbleDryerManager.getInstance().isCandy() ? R.color.replay_td_candy_blue : R.color.replay_td_candy_red;
        int removeColor = TumbleDryerManager.getInstance().isCandy() ? R.color.replay_td_candy_red : R.color.replay_td_candy_black;
        // Array order is display order within each container; here every row except cancel goes to
        // the top container.
        itemsToRender = new BaseActionSheetItem[]{
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_INFO"), textColor, 20, TAG_INFO, true),
                new ActionSheetLine(1, R.color.replay_td_candy_grey, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_SETTING"), textColor, 20, TAG_SETTINGS, true),
                new ActionSheetLine(1, R.color.replay_td_candy_grey, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_REMOVE"), removeColor, 20, TAG_REMOVE, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_CANCEL"), textColor, 20, TAG_CANCEL, false)
        };

        startActivity(context);
    }

    /**
     * Same flow as the settings menu: manuals and quick guide rows share one text colour and are
     * split by a grey line.
     */
    public static void showManualsMenu(Context context, OnSheetClickListener onSheetClickListener) {
        publicOnClickListener = onSheetClickListener;
        int textColor = TumbleDryerManager.getInstance().isCandy() ? R.color.replay_td_candy_blue : R.color.replay_td_candy_red;
        itemsToRender = new BaseActionSheetItem[]{
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_MANUALS"), textColor, 20, TAG_MANUALS, true),
                new ActionSheetLine(1, R.color.replay_td_candy_grey, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_GUIDA_RAPIDA"), textColor, 20, TAG_QUICK_GUIDE, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_CANCEL"), textColor, 20, TAG_CANCEL, false)
        };

        startActivity(context);
    }


    /**
     * The first two rows are grey headings with an empty tag; they still forward taps, so the
     * listener receives "" for them.
     */
    public static void showCallCustomerServiceMenu(Context context, OnSheetClickListener onSheetClickListener) {

        publicOnClickListener = onSheetClickListener;
        int color = R.color.replay_td_candy_red;
        if(TumbleDryerManager.getInstance().isCandy()){
            color = R.color.replay_td_candy_blue;
        }
        itemsToRender = new BaseActionSheetItem[]{
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_SERVICE_CLIENT"), R.color.replay_td_candy_separator_grey, 20, "", true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_GUIDA_RAPIDA"), R.color.replay_td_candy_separator_grey, 20, "", true),
                new ActionSheetLine(1, R.color.replay_td_candy_grey, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_CHIAMA"), color, 20, TAG_CALL, true),
                new ActionSheetItem(StringUtils.getResourceStringByName("HOME_CANCEL"), color, 20, TAG_CANCEL, false)
        };

        startActivity(context);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
     * context, start the sheet.
     */
    private static void startActivity(Context context) {
        Intent intent = new Intent(context, ActionSheetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v2_activity_action_sheet);

        topContainer = findViewById(R.id.top_container);
        bottomContainer = findViewById(R.id.bottom_container);

        // Assigned before rendering, so close() works as soon as any row can be tapped.
        selfReference = this;
        renderContent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each item goes into one container; an item of neither subclass adds nothing.
     */
    private void renderContent() {
        for (BaseActionSheetItem itemToRender : itemsToRender) {
            if (itemToRender instanceof ActionSheetItem) {
                makeAndAddText((ActionSheetItem) itemToRender);
            } else if (itemToRender instanceof ActionSheetLine) {
                makeAndAddLine((ActionSheetLine) itemToRender);
            }
        }
    }

    private void makeAndAddLine(ActionSheetLine item) {
        View lineView = new View(this);
        lineView.setBackgroundColor(getResources().getColor(item.lineColorResource));
        LinearLayout.LayoutParams lineLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is converted from dp to pixels, so a 1 dp line on a density 3.0 screen is 3
        // px tall.
        lineLayoutParam.height = dpToPx(this, item.dpHeight);
        lineView.setLayoutParams(lineLayoutParam);

        if (item.isTopMenu) {
            topContainer.addView(lineView);
        } else {
            bottomContainer.addView(lineView);
        }
    }

    private void makeAndAddText(ActionSheetItem itemToRender) {
        FontTextView tv = new FontTextView(this);
        tv.setText(itemToRender.label);
        tv.setTag(itemToRender.onClickTag);
        // dpSize is applied in sp units, so 20 means 20 sp and follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemToRender.dpSize);
        int padding = dpToPx(this, 15);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(getResources().getColor(itemToRender.textColorResource));

        // The lambda captures this row's item, so each row always reports its own tag.
        tv.setOnClickListener(v -> {
            onSheetClickListener.onClick(itemToRender.onClickTag, actionSheetCommands);
        });

        if (itemToRender.isTopMenu) {
            topContainer.addView(tv);
        } else {
            bottomContainer.addView(tv);
        }
    }

    /**
     * Holds only the choice of container, shared by text rows and lines.
     */
    private static class BaseActionSheetItem {
        public boolean isTopMenu;
    }

    private static class ActionSheetItem extends BaseActionSheetItem {
        public String label;
        public int textColorResource;
        public int dpSize;
        public boolean isBold;
        public String onClickTag;

        ActionSheetItem(String label, int textColorResource, int dpSize, String onClickTag, boolean isTopMenu) {
            this.label = label;
            this.textColorResource = textColorResource;
            this.dpSize = dpSize;
            this.isBold = isBold;
            this.onClickTag = onClickTag;
            this.isTopMenu = isTopMenu;
        }
    }

    private static class ActionSheetLine extends BaseActionSheetItem {
        public int dpHeight;
        public int lineColorResource;

        ActionSheetLine(int dpHeight, int lineColorResource, boolean isTopMenu) {
            this.dpHeight = dpHeight;
            this.lineColorResource = lineColorResource;
            this.isTopMenu = isTopMenu;
        }
    }

    public interface ActionSheetCommands {
        void close();
    }

    public interface OnSheetClickListener {
        void onClick(String tag, ActionSheetCommands commands);
    }



    /**
     * applyDimension multiplies by the screen density and the cast drops the fraction; for
     * example, 15 dp at density 2.625 is 39.375, which becomes 39 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Uses the scaled density, so the result follows the user's font size setting as well as the
     * screen density.
     */
    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
