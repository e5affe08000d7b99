/*
 * Shows a pop-up as its own activity, with a title, optional HTML content and either one button or
 * a left/right pair. Callers use the two static show methods. These store the click callback in
 * static fields, pack the texts and flags into the launch intent and start the activity. onCreate
 * reads the extras back and wires each button to finish and then call the stored callback. Because
 * the callbacks are static, each launch replaces those of any earlier one, and they stay set after
 * the pop-up closes.
 */
package com.example.wclibrary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.wclibrary.R;

public class PopUpActivity extends Activity {

  /**
   * Extra keys shared by showPopUp, which writes them, and onCreate, which reads them back.
   */
  private static final String IS_SINGLE_BUTTON_POP_UP = "IS_SINGLE_BUTTON_POP_UP";
  private static final String TITLE = "TITLE";
  private static final String CONTENT = "CONTENT";
  private static final String IS_CONTENT_CENTERED = "IS_CONTENT_CENTERED";
  private static final String SINGLE_BUTTON_LABEL = "SINGLE_BUTTON_LABEL";
  private static final String LEFT_BUTTON_LABEL = "LEFT_BUTTON_LABEL";
  private static final String RIGHT_BUTTON_LABEL = "RIGHT_BUTTON_LABEL";

  public interface SingleButtonClicked {
    void onClick();
  }

  public interface DoubleButtonClicked {
    void leftButtonClicked();
    void rightButtonClicked();
  }

  /**
   * showPopUp overwrites both on every call, setting the unused one to null; the click handlers in
   * onCreate read them when a button is pressed.
   */
  private static SingleButtonClicked publicSingleButtonClicked;
  private static DoubleButtonClicked publicDoubleButtonClicked;

  private TextView titleText;
  private TextView contentText;

  private TextView buttonSingle;
  private TextView buttonLeft;
  private TextView buttonRight;

  public static void showSingleButtonPopUp(Context context, String title, String content, boolean isContentCentered,
                                           String singleButtonLabel,
                                           SingleButtonClicked singleButtonClicked) {
    // Single-button form: both pair labels are empty strings and no double callback is kept.
    showPopUp(context, true, title, content, isContentCentered, singleButtonLabel, "", "", singleButtonClicked, null);
  }

  public static void showTwoButtonPopUp(Context context, String title, String content, boolean isContentCentered,
                                        String leftButtonLabel, String rightButtonLabel,
                                        DoubleButtonClicked doubleButtonClicked) {
    // Two-button form: the single label is empty and no single callback is kept.
    showPopUp(context, false, title, content, isContentCentered, "", leftButtonLabel, rightButtonLabel, null, doubleButtonClicked);
  }

  private static void showPopUp(Context context, boolean isSingleButtonPopUp, String title,  String content, boolean isContentCentered,
                                String singleButtonLabel, String leftButtonLabel, String rightButtonLabel,
                                SingleButtonClicked singleButtonClicked, DoubleButtonClicked doubleButtonClicked) {
    publicSingleButtonClicked = singleButtonClicked;
    publicDoubleButtonClicked = doubleButtonClicked;
    Intent intent = new Intent(context, PopUpActivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(IS_SINGLE_BUTTON_POP_UP, isSingleButtonPopUp);
    bundle.putString(TITLE, title);
    bundle.putString(CONTENT, content);
    bundle.putBoolean(IS_CONTENT_CENTERED, isContentCentered);
    bundle.putString(SINGLE_BUTTON_LABEL, singleButtonLabel);
    bundle.putString(LEFT_BUTTON_LABEL, leftButtonLabel);
    bundle.putString(RIGHT_BUTTON_LABEL, rightButtonLabel);
    intent.putExtras(bundle);
    // NEW_TASK lets a Context that is not an Activity, such as an application context, start this
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.v2_activity_popup);

    Bundle bundle = getIntent().getExtras();
    boolean isSingleButtonPopUp = bundle.getBoolean(IS_SINGLE_BUTTON_POP_UP);
    String title = bundle.getString(TITLE);
    String content = bundle.getString(CONTENT);
    boolean isContentCentered = bundle.getBoolean(IS_CONTENT_CENTERED);
    String singleButtonLabel = bundle.getString(SINGLE_BUTTON_LABEL);
    String leftButtonLabel = bundle.getString(LEFT_BUTTON_LABEL);
    String rightButtonLabel = bundle.getString(RIGHT_BUTTON_LABEL);

    titleText = (TextView) findViewById(R.id.title_text);
    contentText = (TextView) findViewById(R.id.content_text);
    buttonSingle = (TextView) findViewById(R.id.button_single);
    buttonLeft = (TextView) findViewById(R.id.button_left);
    buttonRight = (TextView) findViewById(R.id.button_right);
    ViewSwitcher viewSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher);

    // child 0 holds the single button, child 1 the two buttons
    viewSwitcher.setDisplayedChild(isSingleButtonPopUp ? 0 : 1);

    titleText.setText(title);
    // Content is GONE when null or empty; otherwise Html.fromHtml renders it, so markup in the
    // content becomes styled text.
    contentText.setVisibility(content == null || content.equals("") ? View.GONE : View.VISIBLE);
    contentText.setText(content != null ? Html.fromHtml(content) : "");
    // Gravity 0 sets no gravity flags, so uncentered content keeps its default alignment.
    contentText.setGravity(isContentCentered ? Gravity.CENTER : 0);
    buttonSingle.setText(singleButtonLabel);
    buttonLeft.setText(leftButtonLabel);
    buttonRight.setText(rightButtonLabel);

    // Each button finishes the activity first and then calls its stored callback if one is set.
    // finish() only schedules the close, so the callback still runs within this click.
    buttonSingle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
        if (publicSingleButtonClicked != null) {
          publicSingleButtonClicked.onClick();
        }
      }
    });

    buttonRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
        if (publicDoubleButtonClicked != null) {
          publicDoubleButtonClicked.rightButtonClicked();
        }
      }
    });

    buttonLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
        if (publicDoubleButtonClicked != null) {
          publicDoubleButtonClicked.leftButtonClicked();
        }
      }
    });
  }

  /**
   * Left empty so the back key does nothing; the pop-up closes only through one of its buttons.
   */
  @Override
  public void onBackPressed() {
  }
}
