/*
 * Builds and shows the app's modal dialogs: message dialogs with one, several or two actions,
 * rating prompts, bottom-anchored reminder pickers for time, weekdays, weeks and indexed choices,
 * a list chooser, a check-up report and a progress spinner. Each public method inflates a layout,
 * wires its buttons to close the dialog and pass the user's choice to the caller's listener, shows
 * it at once and returns it. The reminder pickers share buildBottomDialog for placement and
 * sizing, and pass days and weeks to their listeners as bit masks. Several methods that take a
 * Context cast it to Activity to get a layout inflater, so they need an Activity.
 */
package it.pelralix.core.washer.axibianca.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.newnfc.activities.ReminderNfcListener;
import it.pelralix.core.newnfc.activities.TimeReminderNfcListener;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramReminderFragment;
import it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no instance state; each call builds a new, independent dialog, and the caller
 * owns the one returned.
 */
public class DialogHelper {


    /**
     * Delegates with a null page name, so no analytics page is logged.
     */
    public static AlertDialog showCustomDialog(Context context, int layoutId, String title, String message, List<String> actions, List<View.OnClickListener> listeners, boolean dismissible) {
        return showCustomDialog(context, layoutId, title, message, actions, listeners, dismissible, null);
    }

    /**
     * Needs an Activity as context because of the cast below. With two or more actions, each
     * listener is attached as is, without the dismissal that the single action adds, so those
     * listeners must close the dialog themselves through the returned object if needed.
     */
    public static AlertDialog showCustomDialog(Context context, int layoutId, String title, String message, List<String> actions, List<View.OnClickListener> listeners, boolean dismissible, String pageName) {
        // Only a non-null, non-empty page name is logged; null skips logging.
        if(!TextUtils.isEmpty(pageName))
                CandyAnalyticsManager.getInstance().logPage(pageName);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View v = ((Activity) context).getLayoutInflater().inflate(layoutId, null);
        dialogBuilder.setView(v);
        // Back presses and outside touches can't close it; only an action or the dismiss view,
        // when shown, can.
        dialogBuilder.setCancelable(false);

        // The layout passed in must contain views with the title, message, action, actions
        // container and dismiss ids.
        TextView titleTextView = (TextView) v.findViewById(R.id.title);
        TextView messageTextView = (TextView) v.findViewById(R.id.message);
        final TextView actionTextView = (TextView) v.findViewById(R.id.action);
        final LinearLayout actionsContainer = (LinearLayout) v.findViewById(R.id.actions_container_linearLayout);

        titleTextView.setText(title);
        messageTextView.setText(message);
        // Created before the listeners are built because they capture it in order to dismiss it.
        final AlertDialog dialog = dialogBuilder.create();

        // Exactly one action: the fixed action view is used and the generated container is hidden.
        // listeners must then hold at least one entry, though that entry may be null.
        if (actions.size() == 1) {
            // Runs the caller's listener first and then always dismisses, so a single-action
            // dialog closes on tap even with a null listener.
            View.OnClickListener listener = (actionview) -> {
                if (listeners.get(0) != null) {
                    listeners.get(0).onClick(actionview);
                }
                dialog.dismiss();
            };
            actionTextView.setText(actions.get(0));
            actionTextView.setOnClickListener(listener);
            actionTextView.setVisibility(TextView.VISIBLE);
            actionsContainer.setVisibility(LinearLayout.GONE);
        } else if (actions.size() > 1) {
            // Two or more actions: the typeface is loaded once from the app assets and shared by
            // all generated views.
            Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_bold.ttf");

            // Top margin for each generated action, in raw pixels, not scaled by density.
            int pixel = 16;
            // One view per action, stacked in list order; for actions ["Retry", "Cancel"] the
            // container gets two centred bold entries, Retry above Cancel.
            for (int i = 0; i < actions.size(); i++) {
                AbTypedFaceTextView actionTextTextView = new AbTypedFaceTextView(context);
                actionTextTextView.setText(actions.get(i));
                // Default no-op listener, kept when listeners is shorter than actions, so extra
                // actions respond to taps but do nothing; a null entry in listeners is passed to
                // setOnClickListener unchanged.
                View.OnClickListener listener = (actionview) -> {
                };
                if (listeners.size() > i) {
                    listener = listeners.get(i);
                }

                LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linParams.setMargins(0, pixel, 0, 0);
                linParams.gravity = Gravity.CENTER_HORIZONTAL;
                actionTextTextView.setLayoutParams(linParams);
                actionTextTextView.setTypeface(face, Typeface.BOLD);
                // Size 22 in the default unit of setTextSize, scaled pixels.
                actionTextTextView.setTextSize(22);
                actionTextTextView.setOnClickListener(listener);
                actionsContainer.addView(actionTextTextView);
            }

            // The generated list takes the place of the single action view.
            actionTextView.setVisibility(TextView.GONE);
            actionsContainer.setVisibility(LinearLayout.VISIBLE);
        } else {
            // No actions: both action areas are hidden, which leaves the dismiss view, if enabled,
            // as the only way to close the dialog.
            actionTextView.setVisibility(TextView.GONE);
            actionsContainer.setVisibility(LinearLayout.GONE);
        }

        View close = v.findViewById(R.id.dismiss);
        // Hidden when not dismissible, so a dialog with no actions and dismissible false can't be
        // closed by the user and must be dismissed by the caller through the returned object.
        close.setVisibility(!dismissible ? View.GONE : View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Shown before returning, so callers get a dialog already on screen and keep it only to
        // dismiss it later.
        dialog.show();
        return dialog;
    }

    /**
     * Shows a fixed feedback layout whose only button closes it; no result is reported to the
     * caller.
     */
    public static Dialog showRatingDialog(Activity activity) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        View view = (View) activity.getLayoutInflater().inflate(R.layout.rating_feedback_dialog, null);
        dialogBuilder.setView(view);
        // Not cancellable, so the OK button is the way to close it.
        dialogBuilder.setCancelable(false);

        final Button okButton = (Button) view.findViewById(R.id.ok_action);
        final Dialog dialog = dialogBuilder.create();
        okButton.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * hours and minutes should fall within 0 to 23 and 0 to 59 to match the picker ranges. On
     * confirm the dialog closes first, then the listener gets the picked hour and minute as plain
     * integers, e.g. 7 and 5 for a wheel showing 07:05; cancel only closes.
     */
    public static Dialog showReminderTimeDialog(Activity activity, int hours, int minutes, AbProgramReminderFragment.TimeReminderListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_time_dialog);

        // Lookups go through the dialog because buildBottomDialog has already set the content; the
        // layout must contain both buttons and both pickers.
        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        //HOURS
        final String[] hours_values = new String[24];
        // Two-digit labels, so hour 7 shows as "07"; index i holds the label for value i because
        // the range starts at 0.
        for (int i = 0; i < 24; i++)
            hours_values[i] = String.format("%02d", i);

        final NumberPicker hoursPicker = (NumberPicker) dialog.findViewById(R.id.hours_picker);
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(23);
        hoursPicker.setValue(hours);
        // 24 labels for the 24 values 0 to 23, one per wheel position.
        hoursPicker.setDisplayedValues(hours_values);
        hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });

        //MINUTES
        final String[] minutes_values = new String[60];
        // Same scheme for minutes: 60 labels, e.g. minute 5 shows as "05".
        for (int i = 0; i < 60; i++)
            minutes_values[i] = String.format("%02d", i);

        final NumberPicker minutesPicker = (NumberPicker) dialog.findViewById(R.id.minutes_picker);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        minutesPicker.setValue(minutes);
        minutesPicker.setDisplayedValues(minutes_values);
        minutesPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });

        // Both wheels are read when the button is tapped, so the listener gets what the user
        // scrolled to, not the start values.
        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            // The dialog is dismissed before the listener is called.
            confirmButtonListener.onClick(view, hoursPicker.getValue(), minutesPicker.getValue());
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * Same wheels, ranges and confirm order as showReminderTimeDialog; only the listener type
     * differs.
     */
    public static Dialog showReminderTimeNfcDialog(Activity activity, int hours, int minutes, TimeReminderNfcListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_time_dialog);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        //HOURS
        final String[] hours_values = new String[24];
        for (int i = 0; i < 24; i++)
            hours_values[i] = String.format("%02d", i);

        final NumberPicker hoursPicker = (NumberPicker) dialog.findViewById(R.id.hours_picker);
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(23);
        hoursPicker.setValue(hours);
        hoursPicker.setDisplayedValues(hours_values);
        hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });

        //MINUTES
        final String[] minutes_values = new String[60];
        for (int i = 0; i < 60; i++)
            minutes_values[i] = String.format("%02d", i);

        final NumberPicker minutesPicker = (NumberPicker) dialog.findViewById(R.id.minutes_picker);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        minutesPicker.setValue(minutes);
        minutesPicker.setDisplayedValues(minutes_values);
        minutesPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });

        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            confirmButtonListener.onClick(view, hoursPicker.getValue(), minutesPicker.getValue());
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * days is a bit mask with Sunday at 0x01, then Monday 0x02 up to Saturday 0x40, one bit per
     * weekday; higher bits are ignored. On confirm the dialog closes and the mask of ticked boxes
     * goes to the listener.
     */
    public static Dialog showReminderDaysNfcDialog(Activity activity, int days, ReminderNfcListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_day_dialog);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        CheckBox mondayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_monday);
        CheckBox tuesdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_tuesday);
        CheckBox wednesdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_wednesday);
        CheckBox thursdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_thursday);
        CheckBox fridayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_friday);
        CheckBox saturdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_saturday);
        CheckBox sundayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_sunday);

        // Only ticks boxes, never clears them, so days with their bit off keep the layout's
        // initial state; days 0x41 starts with Saturday and Sunday ticked.
        if ((days & 0x40) == 0x40)
            saturdayCheckBox.setChecked(true);
        if ((days & 0x20) == 0x20)
            fridayCheckBox.setChecked(true);
        if ((days & 0x10) == 0x10)
            thursdayCheckBox.setChecked(true);
        if ((days & 0x08) == 0x08)
            wednesdayCheckBox.setChecked(true);
        if ((days & 0x04) == 0x04)
            tuesdayCheckBox.setChecked(true);
        if ((days & 0x02) == 0x02)
            mondayCheckBox.setChecked(true);
        if ((days & 0x01) == 0x01)
            sundayCheckBox.setChecked(true);

        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            // Rebuilds the mask with the same bit per day; the bits never overlap, so the sum
            // equals a bitwise OR. Monday and Friday ticked give 0x02 + 0x20 = 0x22, which is 34;
            // none ticked gives 0.
            int selected = (mondayCheckBox.isChecked() ? 0x02 : 0x00)
                    + (tuesdayCheckBox.isChecked() ? 0x04 : 0x00)
                    + (wednesdayCheckBox.isChecked() ? 0x08 : 0x00)
                    + (thursdayCheckBox.isChecked() ? 0x10 : 0x00)
                    + (fridayCheckBox.isChecked() ? 0x20 : 0x00)
                    + (saturdayCheckBox.isChecked() ? 0x40 : 0x00)
                    + (sundayCheckBox.isChecked() ? 0x01 : 0x00);
            // The listener gets the mask after the dialog has been dismissed.
            confirmButtonListener.onClick(view, selected);
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * values gives one label per index and needs at least one entry, since the highest index is
     * its length minus one; selectedValue is an index into it. On confirm the listener gets the
     * picked index, not its label: for values {"1", "2", "3"} with "2" picked it receives 1.
     */
    public static Dialog showReminderNfcDialog(Activity activity, String title, String[] values, int selectedValue, ReminderNfcListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_picker_dialog);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        TextView titleTextView = (TextView) dialog.findViewById(R.id.title);
        titleTextView.setText(title);

        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.picker);
        picker.setMinValue(0);
        // Indices 0 to length-1 map one to one onto values.
        picker.setMaxValue(values.length - 1);
        picker.setValue(selectedValue);
        picker.setDisplayedValues(values);
        // The formatter gives the same labels as the displayed values, values[n] for index n.
        picker.setFormatter((n) -> {
            return values[n];
        });

        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            confirmButtonListener.onClick(view, picker.getValue());
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * weeks is a bit mask: 0x01 first, 0x02 second, 0x04 third and 0x08 last week; other bits are
     * ignored. Confirm closes the dialog and passes on the rebuilt mask.
     */
    public static Dialog showReminderWeeksNfcDialog(Activity activity, int weeks, ReminderNfcListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_weeks_dialog);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        CheckBox firstWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_first_week);
        CheckBox secondWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_second_week);
        CheckBox thirdWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_third_week);
        CheckBox lastWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_last_week);

        // Only bits that are on tick a box; weeks 0x05 starts with the first and third boxes
        // ticked.
        if ((weeks & 0x01) == 0x01)
            firstWeekCheckBox.setChecked(true);
        if ((weeks & 0x02) == 0x02)
            secondWeekCheckBox.setChecked(true);
        if ((weeks & 0x04) == 0x04)
            thirdWeekCheckBox.setChecked(true);
        if ((weeks & 0x08) == 0x08)
            lastWeekCheckBox.setChecked(true);

        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            // Sum of disjoint bits, equal to an OR; first and last ticked give 0x01 + 0x08 = 0x09.
            int selected = (firstWeekCheckBox.isChecked() ? 0x01 : 0x00)
                    + (secondWeekCheckBox.isChecked() ? 0x02 : 0x00)
                    + (thirdWeekCheckBox.isChecked() ? 0x04 : 0x00)
                    + (lastWeekCheckBox.isChecked() ? 0x08 : 0x00);
            confirmButtonListener.onClick(view, selected);
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * Plain Dialog pinned to the bottom of the screen, built but not shown. Phones get a
     * full-width window; otherwise the width is half the display width in pixels, for example 1600
     * px gives 800. Height wraps the content. The content is set here because callers look up
     * views on the returned dialog.
     */
    private static Dialog buildBottomDialog(Activity activity, int resourceId) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(resourceId);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        if (Utility.isPhone(activity)) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
            // Half the display width; the cast below truncates, so 1081 px gives 540.
            double width = displaymetrics.widthPixels * (0.5);

            dialog.getWindow().setLayout((int) width,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        return dialog;
    }

    /**
     * Same bits, checkbox ids and confirm order as showReminderWeeksNfcDialog, with the program
     * reminder listener type.
     */
    public static Dialog showReminderWeeksDialog(Activity activity, int weeks, AbProgramReminderFragment.ReminderListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_weeks_dialog);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        CheckBox firstWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_first_week);
        CheckBox secondWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_second_week);
        CheckBox thirdWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_third_week);
        CheckBox lastWeekCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_last_week);

        if ((weeks & 0x01) == 0x01)
            firstWeekCheckBox.setChecked(true);
        if ((weeks & 0x02) == 0x02)
            secondWeekCheckBox.setChecked(true);
        if ((weeks & 0x04) == 0x04)
            thirdWeekCheckBox.setChecked(true);
        if ((weeks & 0x08) == 0x08)
            lastWeekCheckBox.setChecked(true);

        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            // Disjoint bits summed; second and third ticked give 0x06.
            int selected = (firstWeekCheckBox.isChecked() ? 0x01 : 0x00)
                    + (secondWeekCheckBox.isChecked() ? 0x02 : 0x00)
                    + (thirdWeekCheckBox.isChecked() ? 0x04 : 0x00)
                    + (lastWeekCheckBox.isChecked() ? 0x08 : 0x00);
            confirmButtonListener.onClick(view, selected);
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * Weekday picker with the same Sunday-first mask as showReminderDaysNfcDialog; the listener
     * gets the rebuilt mask after the dialog closes.
     */
    public static Dialog showReminderDaysDialog(Activity activity, int days, AbProgramReminderFragment.ReminderListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_day_dialog);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        CheckBox mondayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_monday);
        CheckBox tuesdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_tuesday);
        CheckBox wednesdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_wednesday);
        CheckBox thursdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_thursday);
        CheckBox fridayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_friday);
        CheckBox saturdayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_saturday);
        CheckBox sundayCheckBox = (CheckBox) dialog.findViewById(R.id.active_reminder_sunday);

        // Saturday 0x40 down to Sunday 0x01; a full week, 0x7F, ticks all seven boxes.
        if ((days & 0x40) == 0x40)
            saturdayCheckBox.setChecked(true);
        if ((days & 0x20) == 0x20)
            fridayCheckBox.setChecked(true);
        if ((days & 0x10) == 0x10)
            thursdayCheckBox.setChecked(true);
        if ((days & 0x08) == 0x08)
            wednesdayCheckBox.setChecked(true);
        if ((days & 0x04) == 0x04)
            tuesdayCheckBox.setChecked(true);
        if ((days & 0x02) == 0x02)
            mondayCheckBox.setChecked(true);
        if ((days & 0x01) == 0x01)
            sundayCheckBox.setChecked(true);

        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            // All seven ticked give 0x7F, which is 127; none ticked give 0.
            int selected = (mondayCheckBox.isChecked() ? 0x02 : 0x00)
                    + (tuesdayCheckBox.isChecked() ? 0x04 : 0x00)
                    + (wednesdayCheckBox.isChecked() ? 0x08 : 0x00)
                    + (thursdayCheckBox.isChecked() ? 0x10 : 0x00)
                    + (fridayCheckBox.isChecked() ? 0x20 : 0x00)
                    + (saturdayCheckBox.isChecked() ? 0x40 : 0x00)
                    + (sundayCheckBox.isChecked() ? 0x01 : 0x00);
            confirmButtonListener.onClick(view, selected);
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * Indexed picker like showReminderNfcDialog: the listener gets the chosen index into values,
     * and values must not be empty.
     */
    public static Dialog showReminderDialog(Activity activity, String title, String[] values, int selectedValue, AbProgramReminderFragment.ReminderListener confirmButtonListener) {
        final Dialog dialog = buildBottomDialog(activity,R.layout.reminder_picker_dialog);

        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        TextView titleTextView = (TextView) dialog.findViewById(R.id.title);
        titleTextView.setText(title);

        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.picker);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setValue(selectedValue);
        picker.setDisplayedValues(values);
        // Labels come from values by index, the same as the displayed values.
        picker.setFormatter((n) -> {
            return values[n];
        });

        confirmButton.setOnClickListener((view) -> {
            dialog.dismiss();
            // The index is reported, not the label.
            confirmButtonListener.onClick(view, picker.getValue());
        });

        cancelButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

        return dialog;
    }

    /**
     * Rating prompt with two button rows: the rate row shows until the user moves the stars, then
     * the send row replaces it. Which button closes the dialog decides what is written to
     * Preferences; cancel writes nothing.
     */
    public static AlertDialog showRatingDialog(Activity activity, AbWasherHomeActivity.RatingListener confirmButtonListener) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        Preferences preferences = Preferences.getInstance(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.rating_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        final Button noButton = view.findViewById(R.id.no_action);
        final Button laterButton = view.findViewById(R.id.later_action);
        final Button cancelButton = view.findViewById(R.id.cancel_button);
        final Button sendButton = view.findViewById(R.id.send_button);
        final AppCompatRatingBar ratingBar = view.findViewById(R.id.app_ratingBar);

        final AlertDialog dialog = dialogBuilder.create();
        // Later closes the dialog, then records the later choice through Preferences.
        laterButton.setOnClickListener((v) -> {
            dialog.dismiss();
            preferences.initRateForLater();
        });
        // No closes the dialog, then records the refusal through Preferences.
        noButton.setOnClickListener((v) -> {
            dialog.dismiss();
            preferences.initRateForNo();
        });
        // Cancel only closes the dialog and writes no preference, so the stored prompt state stays
        // as it was.
        cancelButton.setOnClickListener((v) -> {
            dialog.dismiss();

        });
        // The rating is read when Send is tapped and passed with the activity; then the same
        // preference as No is written, so sending and refusing end in the same stored state.
        sendButton.setOnClickListener((v) -> {
            dialog.dismiss();
            confirmButtonListener.onClick(v,ratingBar.getRating(),activity);
            preferences.initRateForNo();
        });

        TextView messageTextView = (TextView) view.findViewById(R.id.message);
        // Any rating change swaps the visible row and the message; nothing here swaps them back,
        // so once the stars are set only the send row remains.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                view.findViewById(R.id.rate_buttons).setVisibility(View.GONE);
                view.findViewById(R.id.send_buttons).setVisibility(View.VISIBLE);
                messageTextView.setText(R.string.WM_RAPIDO_RATING_APP);
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * Create a Custom Dialog with 2 action
     * @param context the current context
     * @param title String title
     * @param message String message
     * @param action1 first action name
     * @param action2 second action name
     * @param onClickListener1 first action listener
     * @param onClickListener2 second action listener
     * @return return the AlertDialog object
     */
    public static AlertDialog showDoubleActionCustomDialog(Context context, String title, String message,
                                                           String action1, String action2,
                                                           View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
        // Both actions call their listener, which may be null, and then always close the dialog;
        // back presses and outside touches don't close it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        // Needs an Activity as context because of this cast.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_double_action_dialog, null);
        dialogBuilder.setView(v);
        dialogBuilder.setCancelable(false);

        TextView titleTextView = (TextView) v.findViewById(R.id.title);
        TextView messageTextView = (TextView) v.findViewById(R.id.message);
        final Button positiveAction = (Button) v.findViewById(R.id.positive_action);
        final Button negativeAction = (Button) v.findViewById(R.id.negative_action);

        titleTextView.setText(title);
        messageTextView.setText(message);
        final AlertDialog dialog = dialogBuilder.create();

        positiveAction.setText(action1);
        // The caller's listener runs first, then the dialog closes whatever the listener did.
        positiveAction.setOnClickListener((actionview) -> {
            if (onClickListener1 != null) {
                onClickListener1.onClick(actionview);
            }
            dialog.dismiss();
        });

        negativeAction.setText(action2);
        negativeAction.setOnClickListener((actionview) -> {
            if (onClickListener2 != null) {
                onClickListener2.onClick(actionview);
            }
            dialog.dismiss();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Create a Custom Dialog with 2 action
     * @param context the current context
     * @param title String title
     * @param message String message
     * @param action1 first action name
     * @param action2 second action name
     * @param switchMessage switch text
     * @param switchState true if switch must be on, false otherwise
     * @param onClickListener1 first action listener
     * @param onClickListener2 second action listener
     * @param switchListener switch listener, if not null enable the switch, if null hide the switch
     * @return return the AlertDialog object
     */
    public static AlertDialog showDoubleActionCustomWithSwitchDialog(Context context, String title, String message,
                                                                     String action1, String action2, String switchMessage, boolean switchState,
                                                           View.OnClickListener onClickListener1, View.OnClickListener onClickListener2, View.OnClickListener switchListener) {
        // Delegates with a null page name, so nothing is logged.
        return showDoubleActionCustomWithSwitchDialog(context,title, message, action1, action2, switchMessage, switchState,onClickListener1, onClickListener2,switchListener,null);
    }

    /**
     * Create a Custom Dialog with 2 action
     * @param context the current context
     * @param title String title
     * @param message String message
     * @param action1 first action name
     * @param action2 second action name
     * @param switchMessage switch text
     * @param switchState true if switch must be on, false otherwise
     * @param onClickListener1 first action listener
     * @param onClickListener2 second action listener
     * @param switchListener switch listener, if not null enable the switch, if null hide the switch
     * @param customPageName string value to be used for custom page analytics
     * @return return the AlertDialog object
     */
    public static AlertDialog showDoubleActionCustomWithSwitchDialog(Context context, String title, String message,
                                                                     String action1, String action2, String switchMessage, boolean switchState,
                                                                     View.OnClickListener onClickListener1, View.OnClickListener onClickListener2, View.OnClickListener switchListener,String customPageName) {

        // Logged only for a non-empty name, before anything is built.
        if(!TextUtils.isEmpty(customPageName))
            CandyAnalyticsManager.getInstance().logPage(customPageName);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_double_action_switch_dialog, null);
        dialogBuilder.setView(v);
        dialogBuilder.setCancelable(false);

        TextView titleTextView = (TextView) v.findViewById(R.id.title);
        TextView messageTextView = (TextView) v.findViewById(R.id.message);
        final TextView switchMessageTextView = (TextView) v.findViewById(R.id.switch_message);
        final Button positiveAction = (Button) v.findViewById(R.id.positive_action);
        final Button negativeAction = (Button) v.findViewById(R.id.negative_action);

        final LinearLayout switchBox = (LinearLayout) v.findViewById(R.id.dialog_switch_container);
        final SwitchCompat switchCompat = (SwitchCompat) v.findViewById(R.id.dialog_switchCompat);
        // The switch row shows only when a listener is given; its start state is set before the
        // click listener is attached. Tapping the switch doesn't close the dialog.
        if (switchListener != null) {
            switchBox.setVisibility(View.VISIBLE);
            switchCompat.setChecked(switchState);
            // Each click on the switch goes to switchListener with the SwitchCompat as the view,
            // so the listener can read isChecked from it.
            switchCompat.setOnClickListener(switchListener::onClick);
        } else {
            switchBox.setVisibility(View.GONE);
        }

        titleTextView.setText(title);
        messageTextView.setText(message);
        // Set even when the switch row is hidden, where it has no visible effect.
        switchMessageTextView.setText(switchMessage);
        final AlertDialog dialog = dialogBuilder.create();

        positiveAction.setText(action1);
        // As in showDoubleActionCustomDialog, the listener runs first and the dialog always
        // closes.
        positiveAction.setOnClickListener((actionview) -> {
            if (onClickListener1 != null) {
                onClickListener1.onClick(actionview);
            }
            dialog.dismiss();
        });

        negativeAction.setText(action2);
        negativeAction.setOnClickListener((actionview) -> {
            if (onClickListener2 != null) {
                onClickListener2.onClick(actionview);
            }
            dialog.dismiss();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Delegates with a null page name.
     */
    public static AlertDialog showSingleActionCustomDialog(Context context, int layoutId, String title, String message, String btn, View.OnClickListener actionButtonListener, boolean dismissible) {
        return showSingleActionCustomDialog(context,layoutId,title,message,btn,actionButtonListener,dismissible,null);
    }

    /**
     * Wraps the button text and listener into one-element lists, so showCustomDialog takes its
     * single-action branch: a tap runs actionButtonListener, which may be null, and then closes
     * the dialog.
     */
    public static AlertDialog showSingleActionCustomDialog(Context context, int layoutId, String title, String message, String btn, View.OnClickListener actionButtonListener, boolean dismissible,String pageName) {
        List<String> actions = new ArrayList<>();
        actions.add(btn);

        List<View.OnClickListener> actionButtonListenerList = new ArrayList<>();
        actionButtonListenerList.add(actionButtonListener);

        return showCustomDialog(context, layoutId, title, message, actions, actionButtonListenerList, dismissible,pageName);
    }

    /**
     * onClickListener gets the index of the tapped item in arrayLanguage. The dialog is not
     * cancellable and is not returned, so the caller has no handle to it.
     */
    public static void showListDialog(Context context, String title, String[] arrayLanguage, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // A null title falls back to the app name; an empty title is kept as is.
        builder.setTitle(title==null? context.getString(R.string.app_name): title)
                .setItems(arrayLanguage, onClickListener)
                .setCancelable(false);
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * With a listener, tapping the action only calls it and leaves the dialog open, so the
     * listener must close it through the returned dialog; without a listener, the tap just closes
     * it.
     */
    public static AlertDialog showFullCheckupStatusDialog(Context context, String message, final View.OnClickListener actionButtonListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.checkup_report_dialog, null);
        dialogBuilder.setView(v);
        dialogBuilder.setCancelable(false);

        final TextView actionTextTextView = (TextView) v.findViewById(R.id.checkup_report_action_TypedFaceTextView);
        TextView messageTextView = (TextView) v.findViewById(R.id.checkup_report_message_TypedFaceTextView);
        messageTextView.setText(message);

        final AlertDialog alertDialog = dialogBuilder.create();
        actionTextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionButtonListener != null){
                    actionButtonListener.onClick(v);
                }else {
                    alertDialog.dismiss();
                }
            }
        });
        actionTextTextView.setVisibility(TextView.VISIBLE);

        // A failure to show is printed and swallowed; the dialog is still returned, possibly not
        // on screen.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return alertDialog;
    }

    /**
     * Spinner dialog the user can't close; the caller must keep the returned dialog and dismiss it
     * when the work ends.
     */
    public static AlertDialog showProgressDialog(Context context){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.ProgressDialogTheme);
        dialogBuilder.setView(R.layout.progress_dialog);
        final AlertDialog progressDialog = dialogBuilder.create();

        // Must run before show, because window features can't be requested once the content has
        // been added.
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);

        // Show the Alert Dialog box, ignoring any failure
        try{
            progressDialog.show();
        }catch (Exception e){
        }

        return progressDialog;
    }

}
