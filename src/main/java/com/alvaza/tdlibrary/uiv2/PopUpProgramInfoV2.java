/*
 * Shows a modal pop-up with a title, optional HTML content and either one button or a left/right
 * pair of buttons, and reports which button was pressed. Callers use showSingleButtonPopUp or
 * showTwoButtonPopUp, and both go through showPopUp. showPopUp stores the callbacks in static
 * fields and packs the texts and flags into Intent extras. onCreate reads the extras back, picks
 * the button row through a ViewSwitcher, and wires each button to close the screen and then call
 * the matching stored callback. The callbacks live in static fields rather than in the Intent, so
 * opening a second pop-up replaces those of the first.
 */
package com.alvaza.tdlibrary.uiv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;

public class PopUpProgramInfoV2 extends Activity {

    public interface SingleButtonClicked {
        void onClick();
    }

    public interface DoubleButtonClicked {

        void leftButtonClicked();
        void rightButtonClicked();
    }

    /**
     * Extra keys shared by showPopUp, which writes them, and onCreate, which reads them, so both
     * sides must use these same constants.
     */
    private static final String IS_SINGLE_BUTTON_POP_UP = "IS_SINGLE_BUTTON_POP_UP";
    private static final String TITLE = "TITLE";
    private static final String CONTENT = "CONTENT";
    private static final String IS_CONTENT_CENTERED = "IS_CONTENT_CENTERED";
    private static final String SINGLE_BUTTON_LABEL = "SINGLE_BUTTON_LABEL";
    private static final String LEFT_BUTTON_LABEL = "LEFT_BUTTON_LABEL";
    private static final String RIGHT_BUTTON_LABEL = "RIGHT_BUTTON_LABEL";

    private TextView titleText;
    private TextView contentText;

    private Button buttonSingle;
    private TextView buttonLeft;
    private TextView buttonRight;

    /**
     * These are static so they survive the Intent hop into the new activity. showPopUp always sets
     * both, and the one the chosen pop-up type does not use is left null.
     */
    private static PopUpActivity.SingleButtonClicked publicSingleButtonClicked;
    private static PopUpActivity.DoubleButtonClicked publicDoubleButtonClicked;

    public static void showSingleButtonPopUp(Context context, String title, String content, boolean isContentCentered, String buttonLabel, PopUpActivity.SingleButtonClicked clicked) {

        // The two-button labels are passed as empty strings and the two-button callback as null.
        // onCreate still sets those texts, but the ViewSwitcher keeps the two-button row off
        // screen.
        showPopUp(context, true, title, content, isContentCentered, buttonLabel, "", "", clicked, null);
    }

    public static void showTwoButtonPopUp(Context context, String title, String content, boolean isContentCentered, String leftButtonLabel, String rightButtonLabel, PopUpActivity.DoubleButtonClicked clicked) {

        // Here the single-button label is empty and the single-button callback is null, mirroring
        // showSingleButtonPopUp.
        showPopUp(context, false, title, content, isContentCentered, "", leftButtonLabel, rightButtonLabel, null, clicked);
    }


    private static void showPopUp(Context context, boolean isSingleButtonPopUp, String title, String content, boolean isContentCentered, String singleButtonLabel, String leftButtonLabel, String rightButtonLabel, PopUpActivity.SingleButtonClicked scc, PopUpActivity.DoubleButtonClicked dcc) {

        publicSingleButtonClicked = scc;
        publicDoubleButtonClicked = dcc;

        Intent intent = new Intent(context, PopUpProgramInfoV2.class);
        Bundle args = new Bundle();
        args.putBoolean(IS_SINGLE_BUTTON_POP_UP, isSingleButtonPopUp);
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        args.putBoolean(IS_CONTENT_CENTERED, isContentCentered);
        args.putString(SINGLE_BUTTON_LABEL, singleButtonLabel);
        args.putString(LEFT_BUTTON_LABEL, leftButtonLabel);
        args.putString(RIGHT_BUTTON_LABEL, rightButtonLabel);
        intent.putExtras(args);
        // Android requires this flag when startActivity is called from a Context that is not an
        // Activity, such as an application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v2_pop_up_program_info);

        // Expects the extras written by showPopUp. A missing boolean reads as false, which selects
        // the two-button layout, and a missing string reads as null.
        Bundle args = getIntent().getExtras();

        boolean isSingleButtonPopUp = args.getBoolean(IS_SINGLE_BUTTON_POP_UP);
        String title = args.getString(TITLE);
        String content = args.getString(CONTENT);
        boolean isContentCentered = args.getBoolean(IS_CONTENT_CENTERED);
        String singleButtonLabel = args.getString(SINGLE_BUTTON_LABEL);
        String leftButtonLabel = args.getString(LEFT_BUTTON_LABEL);
        String rightButtonLabel = args.getString(RIGHT_BUTTON_LABEL);

        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        buttonSingle = (Button) findViewById(R.id.button_single);
        buttonLeft = (TextView) findViewById(R.id.button_left);
        buttonRight = (TextView) findViewById(R.id.button_right);

        ViewSwitcher viewSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher);
        // Child 0 holds the single button and child 1 holds the left/right pair, so the child
        // order in the layout must match this mapping.
        viewSwitcher.setDisplayedChild(isSingleButtonPopUp ? 0 : 1);

        titleText.setText(title);

        // Null or empty content hides the view entirely instead of leaving a blank gap. Non-empty
        // content is parsed as HTML, so markup such as bold text or line breaks is rendered.
        contentText.setVisibility(content != null && !content.equals("") ? View.VISIBLE : View.GONE);
        contentText.setText(content != null ? Html.fromHtml(content) : "");

        contentText.setGravity(isContentCentered ? Gravity.CENTER : Gravity.NO_GRAVITY);


        buttonSingle.setText(singleButtonLabel);
        buttonLeft.setText(leftButtonLabel);
        buttonRight.setText(rightButtonLabel);

        // Each listener finishes the activity first and then calls the stored callback, so the
        // callback runs while this screen is closing. The null check covers pop-ups opened without
        // a callback.
        buttonSingle.setOnClickListener((View view) -> {

            finish();
            if (publicSingleButtonClicked != null)
                publicSingleButtonClicked.onClick();
        });

        buttonRight.setOnClickListener((View view) -> {

            finish();
            if (publicDoubleButtonClicked != null)
                publicDoubleButtonClicked.rightButtonClicked();

        });

        buttonLeft.setOnClickListener((View view) -> {

            finish();
            if (publicDoubleButtonClicked != null)
                publicDoubleButtonClicked.leftButtonClicked();

        });

        // For non-Candy branding, the title colour and the single button's background are replaced
        // with the colours named here. For Candy, the layout's own values stay.
        if (!TumbleDryerManager.getInstance().isCandy()) {

            titleText.setTextColor(getResources().getColor(R.color.replay_td_hoover_red));
            buttonSingle.setBackgroundResource(R.color.replay_td_candy_black_40);
        }

    }

    //consume Back Button
    @Override
    public void onBackPressed() {
    }

}
