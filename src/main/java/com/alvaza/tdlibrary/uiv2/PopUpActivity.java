/*
 * Pop-up activity with a title, optional HTML content and either one button or two. The static
 * show methods pass the texts as intent extras and keep the click callbacks in static fields.
 * onCreate reads the extras, picks the button row, and each button finishes the activity and then
 * calls its callback. Because the callbacks are static, showing a new pop-up replaces the ones
 * stored for the previous pop-up.
 */
package com.alvaza.tdlibrary.uiv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alvaza.tdlibrary.R;

public class PopUpActivity extends Activity {

  private static final String IS_SINGLE_BUTTON_POP_UP = "IS_SINGLE_BUTTON_POP_UP";
  private static final String TITLE = "TITLE";
  private static final String CONTENT = "CONTENT";
  private static final String IS_CONTENT_CENTERED = "IS_CONTENT_CENTERED";
  private static final String SINGLE_BUTTON_LABEL = "SINGLE_BUTTON_LABEL";
  private static final String LEFT_BUTTON_LABEL = "LEFT_BUTTON_LABEL";
  private static final String RIGHT_BUTTON_LABEL = "RIGHT_BUTTON_LABEL";

  /**
   * Callbacks cannot travel in a Bundle, so they are kept here. Every showPopUp call overwrites
   * both fields, leaving the unused one null.
   */
  private static SingleButtonClicked publicSingleButtonClicked;
  private static DoubleButtonClicked publicDoubleButtonClicked;

  private TextView titleText;
  private TextView contentText;
  private TextView buttonSingle;
  private TextView buttonLeft;
  private TextView buttonRight;

  /**
   * Show a pop up with a single button
   */
  public static void showSingleButtonPopUp(Context currentContext, String title, String content, boolean isContentCentered, String buttonLabel, SingleButtonClicked singleButtonClicked) {
    // The two-button labels are passed as "" and the double-button callback as null.
    showPopUp(currentContext, true, title, content, isContentCentered, buttonLabel, "", "", singleButtonClicked, null);
  }

  public static void showTwoButtonPopUp(Context currentContext, String title, String content, boolean isContentCentered, String leftButtonLabel, String rightButtonLabel, DoubleButtonClicked doubleButtonClicked) {
    showPopUp(currentContext, false, title, content, isContentCentered, "", leftButtonLabel, rightButtonLabel, null, doubleButtonClicked);
  }

  private static void showPopUp(Context currentContext, boolean isSingleButtonPopUp, String title, String content, boolean isContentCentered, String singleButtonLabel, String leftButtonLabel, String rightButtonLabel, SingleButtonClicked singleButtonClicked, DoubleButtonClicked doubleButtonClicked) {
    publicSingleButtonClicked = singleButtonClicked;
    publicDoubleButtonClicked = doubleButtonClicked;
    Intent intent = new Intent(currentContext, PopUpActivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(IS_SINGLE_BUTTON_POP_UP, isSingleButtonPopUp);
    bundle.putString(TITLE, title);
    bundle.putString(CONTENT, content);
    bundle.putBoolean(IS_CONTENT_CENTERED, isContentCentered);
    bundle.putString(SINGLE_BUTTON_LABEL, singleButtonLabel);
    bundle.putString(LEFT_BUTTON_LABEL, leftButtonLabel);
    bundle.putString(RIGHT_BUTTON_LABEL, rightButtonLabel);
    intent.putExtras(bundle);
    // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    currentContext.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.v2_activity_popup);
    final Bundle bundle = getIntent().getExtras();
    final boolean isSingleButtonPopUp = bundle.getBoolean(IS_SINGLE_BUTTON_POP_UP);
    final String title = bundle.getString(TITLE);
    final String content = bundle.getString(CONTENT);
    final boolean isContentCentered = bundle.getBoolean(IS_CONTENT_CENTERED);
    final String singleButtonLabel = bundle.getString(SINGLE_BUTTON_LABEL);

    final String leftButtonLabel = bundle.getString(LEFT_BUTTON_LABEL);
    final String rightButtonLabel = bundle.getString(RIGHT_BUTTON_LABEL);

    titleText = (TextView) findViewById(R.id.title_text);
    contentText = (TextView) findViewById(R.id.content_text);
    buttonSingle = (TextView) findViewById(R.id.button_single);
    buttonLeft = (TextView) findViewById(R.id.button_left);
    buttonRight = (TextView) findViewById(R.id.button_right);
    ViewSwitcher viewSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher);
    // Child 0 is the single-button row and child 1 the two-button row; the labels for the hidden
    // row are still set below.
    viewSwitcher.setDisplayedChild(isSingleButtonPopUp ? 0 : 1);

    titleText.setText(title);
    // Content is hidden when it is null or "" and otherwise parsed as HTML, so "<b>Hi</b>"
    // displays "Hi" in bold.
    contentText.setVisibility(content != null && !content.equals("") ? View.VISIBLE : View.GONE);
    contentText.setText(content != null ? Html.fromHtml(content) : "");
    contentText.setGravity(isContentCentered ? Gravity.CENTER : Gravity.NO_GRAVITY);
    buttonSingle.setText(singleButtonLabel);
    buttonLeft.setText(leftButtonLabel);
    buttonRight.setText(rightButtonLabel);

    // finish() is called before the callback, so the callback runs while this pop-up is already
    // closing and can open another pop-up, which replaces the static callbacks.
    buttonSingle.setOnClickListener(v -> {
      finish();
      if (publicSingleButtonClicked != null) {
        publicSingleButtonClicked.onClick();
      }
    });

    buttonRight.setOnClickListener(v -> {
      finish();
      if (publicDoubleButtonClicked != null) {
        publicDoubleButtonClicked.rightButtonClicked();
      }
    });
    buttonLeft.setOnClickListener(v -> {
      finish();
      if (publicDoubleButtonClicked != null) {
        publicDoubleButtonClicked.leftButtonClicked();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Back press is ignored, so the pop up closes only through its buttons.
  }

  /**
   * Callback for the only button of a single-button pop-up.
   */
  public interface SingleButtonClicked {
    void onClick();
  }

  /**
   * Callbacks for the two-button pop-up, one for each side.
   */
  public interface DoubleButtonClicked {
    void rightButtonClicked();

    void leftButtonClicked();
  }

}
