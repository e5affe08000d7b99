package it.pelralix.core.oven.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.R;
import it.pelralix.core.oven.Constants.CavityType;
import it.pelralix.core.oven.ui.interfaces.IChooseCavityListener;
import it.pelralix.core.oven.ui.widget.AbTypedFaceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that inflate dialog layouts and wire their buttons. All but the cavity chooser
 * cast the context to Activity, so passing any other Context throws ClassCastException.
 */
public class DialogHelper {

    /**
     * Shows custom dialog with specified layout, actions and listeners for actions
     * @param context - The Context to use.
     * @param layoutToUse - Custom dialog's layout to use to styles the dialog.
     * @param title - The title of the dialog.
     * @param message - The standard message of the dialog.
     * @param actions - List of titles for the action buttons.
     * @param listeners - List of OnClickListeners for the action buttons, linked by position with the titles of the buttons
     * @param showDismiss - The flag for the dismiss button to be shown or not.
     * @return - The created dialog, if it needs to be manipulated.
     */
    public static AlertDialog showCustomDialog(final Context context, int layoutToUse,
                                               String title, String message,
                                               List<String> actions, List<OnClickListener> listeners, boolean showDismiss) {


        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = ((Activity) context).getLayoutInflater()
                .inflate(layoutToUse, null);
        builder.setView(dialogLayout);
        // Not cancelable: back and outside touches do nothing, so only an action or the dismiss
        // view can close the dialog.
        builder.setCancelable(false);


        // The layout must define title, message, action, actions_container_linearLayout and
        // dismiss, or these lookups return null and the calls below throw.
        TextView titleTextView = (TextView) dialogLayout.findViewById(R.id.title);
        TextView messageTextView = (TextView) dialogLayout.findViewById(R.id.message);
        TextView actionButtonTextView = (TextView) dialogLayout.findViewById(R.id.action);
        LinearLayout actionsContainerLinearLayout = (LinearLayout) dialogLayout.findViewById(R.id.actions_container_linearLayout);

        titleTextView.setText(title);
        messageTextView.setText(message);

        // Created before the listeners are built so each click handler can capture it and dismiss
        // it.
        final AlertDialog customDialog = builder.create();
        // One action uses the layout's own action view and hides the container. The listener list
        // must then hold at least one entry, even if it is null.
        if (actions.size() == 1) {
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener is allowed; the dialog is dismissed after the caller's
                    // listener runs.
                    if (listeners.get(0) != null)
                        listeners.get(0).onClick(view);
                    customDialog.dismiss();
                }
            };
            actionButtonTextView.setText(actions.get(0));
            actionButtonTextView.setOnClickListener(listener);
            actionButtonTextView.setVisibility(View.VISIBLE);
            actionsContainerLinearLayout.setVisibility(View.GONE);

        } else {
            // With several actions, buttons run only the caller's listener and never dismiss, so
            // the dialog stays open unless that listener or the dismiss view closes it.
            if (actions.size() > 1) {
                // Loaded once per call and shared by every generated button.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_bold.ttf");
                for (int iLoop = 0; iLoop < actions.size(); iLoop++) {
                    AbTypedFaceTextView dialogButton = new AbTypedFaceTextView(context);
                    dialogButton.setText(actions.get(iLoop));
                    // No-op default, so actions without a matching listener still get a button
                    // that does nothing.
                    OnClickListener listener = new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    };
                    // Listeners may be shorter than actions; extra listeners beyond the actions
                    // are ignored.
                    if (listeners.size() > iLoop)
                        listener = listeners.get(iLoop);
                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes raw pixels, so the 16 px gap between stacked buttons does
                    // not scale with density.
                    lParams.setMargins(0, 16, 0, 0);
                    lParams.gravity = Gravity.CENTER_HORIZONTAL;
                    dialogButton.setLayoutParams(lParams);
                    // Overrides whatever font the button's own constructor applied.
                    dialogButton.setTypeface(typeface, Typeface.BOLD);
                    dialogButton.setTextSize(22.0f);
                    dialogButton.setOnClickListener(listener);
                    // Buttons are appended in list order, so action i is paired with listener i.
                    actionsContainerLinearLayout.addView(dialogButton);
                }
                actionButtonTextView.setVisibility(View.GONE);
                actionsContainerLinearLayout.setVisibility(View.VISIBLE);
            } else {
                // With no actions, only the dismiss view can close the dialog, and only when
                // showDismiss is true.
                actionButtonTextView.setVisibility(View.GONE);
                actionsContainerLinearLayout.setVisibility(View.GONE);
            }
        }


        // The dismiss listener is attached even when the view is hidden.
        dialogLayout.findViewById(R.id.dismiss).setVisibility(showDismiss ? View.VISIBLE : View.GONE);
        dialogLayout.findViewById(R.id.dismiss).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });


        // Callers receive a dialog that is already showing.
        customDialog.show();

        return customDialog;
    }

    /**
     * Shows custom dialog with double action possibility, eg. used to confirm or cancel an operation.
     * @param context - The Context to use.
     * @param title - The title of the dialog.
     * @param message - The standard message of the dialog.
     * @param positiveString - The title for the positive button.
     * @param negativeString - The title for the negative button.
     * @param positiveListener - OnClickListener for the positive button.
     * @param negativeListener - OnClickListener for the negative button.
     * @return - The created dialog, if it needs to be manipulated.
     */
    public static AlertDialog showDoubleActionCustomDialog(final Context context, String title, String message,
                                                           String positiveString, String negativeString,
                                                           OnClickListener positiveListener, OnClickListener negativeListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The layout must define title, message, positive_action and negative_action.
        View dialogLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_double_action_dialog, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);

        TextView titleTextView = (TextView) dialogLayout.findViewById(R.id.title);
        TextView messageTextView = (TextView) dialogLayout.findViewById(R.id.message);
        Button positiveButton = (Button) dialogLayout.findViewById(R.id.positive_action);
        Button negativeButton = (Button) dialogLayout.findViewById(R.id.negative_action);

        titleTextView.setText(title);
        messageTextView.setText(message);

        final AlertDialog customDialog = builder.create();

        positiveButton.setText(positiveString);
        // The caller's listener runs first, then the dialog closes; a null listener just closes
        // it.
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            customDialog.dismiss();
        });
        negativeButton.setText(negativeString);
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
            customDialog.dismiss();
        });

        customDialog.show();

        return customDialog;
    }

    /**
     * Shows custom dialog with double action possibility, eg. used to confirm or cancel an operation,
     * and possibly customizable second-level actions, like a switch.
     * @param context - The Context to use.
     * @param title - The title of the dialog.
     * @param message - The standard message of the dialog.
     * @param positiveString - The title for the positive button.
     * @param negativeString - The title for the negative button.
     * @param secondLevelMessage - The message for the secondary action.
     * @param isSecondLevelChecked - State of the secondary action.
     * @param positiveListener - OnClickListener for the positive button.
     * @param negativeListener - OnClickListener for the negative button.
     * @param secondLevelActionListener - OnCLickListener for the secondary action. If left NULL, no listener will be applied and no
     *                                  second action will be drawn.
     * @return - The created dialog, if it needs to be manipulated.
     */
    public static AlertDialog showDoubleActionCustomWithSwitchDialog(final Context context, String title, String message,
                                                                     String positiveString, String negativeString,
                                                                     String secondLevelMessage, boolean isSecondLevelChecked,
                                                                     OnClickListener positiveListener, OnClickListener negativeListener,
                                                                     OnClickListener secondLevelActionListener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_double_action_switch_dialog, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);

        TextView titleTextView = (TextView) dialogLayout.findViewById(R.id.title);
        TextView messageTextView = (TextView) dialogLayout.findViewById(R.id.message);
        TextView switchMessageTextView = (TextView) dialogLayout.findViewById(R.id.switch_message);
        Button positiveButton = (Button) dialogLayout.findViewById(R.id.positive_action);
        Button negativeButton = (Button) dialogLayout.findViewById(R.id.negative_action);
        LinearLayout switchContainerLinearLayout = (LinearLayout) dialogLayout.findViewById(R.id.dialog_switch_container);
        SwitchCompat switchCompat = (SwitchCompat) dialogLayout.findViewById(R.id.dialog_switchCompat);

        // The switch row is shown only when a listener is given. Its initial state is set before
        // the listener is attached, and each click passes the switch view to the caller.
        if (secondLevelActionListener != null) {
            switchContainerLinearLayout.setVisibility(View.VISIBLE);
            switchCompat.setChecked(isSecondLevelChecked);
            switchCompat.setOnClickListener(secondLevelActionListener::onClick);
        } else {
            switchContainerLinearLayout.setVisibility(View.GONE);
        }

        titleTextView.setText(title);
        messageTextView.setText(message);
        // Set even when the switch row is hidden.
        switchMessageTextView.setText(secondLevelMessage);

        final AlertDialog customDialog = builder.create();

        positiveButton.setText(positiveString);
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            customDialog.dismiss();
        });
        negativeButton.setText(negativeString);
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
            customDialog.dismiss();
        });

        customDialog.show();

        return customDialog;
    }

    /**
     * Shows custom dialog with single action possibility.
     * @param context - The Context to use.
     * @param layoutToUse - Custom dialog's layout to use to styles the dialog.
     * @param title - The title of the dialog.
     * @param message - The standard message of the dialog.
     * @param action - The title of the single action button.
     * @param listenerOnAction - The OnClickListener for the single action button.
     * @param showDismiss - The flag for the dismiss button to be shown or not.
     * @return - The created dialog, if it needs to be manipulated.
     */
    public static AlertDialog showSingleActionCustomDialog(Context context, int layoutToUse,
                                                           String title, String message,
                                                           String action, OnClickListener listenerOnAction,
                                                           boolean showDismiss) {

        // Wraps the single action in one-element lists, so showCustomDialog takes its
        // single-action branch and dismisses after the listener.
        List<String> actions = new ArrayList<String>();
        actions.add(action);
        List<OnClickListener> listeners = new ArrayList<OnClickListener>();
        listeners.add(listenerOnAction);

        return showCustomDialog(context, layoutToUse, title, message, actions, listeners, showDismiss);
    }

    /**
     * Shows custom dialog with a listed list of selectable items.
     * @param ctx - The Context to use.
     * @param title - The title for the list.
     * @param items - The items in the list.
     * @param listener - DialogInterface.OnClickListener for the items, linked by position with the items array.
     */
    public static void showListDialog(Context ctx, String title, String[] items, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // A null title falls back to the app name. Tapping an item passes its index to the
        // listener.
        builder.setTitle(
                title != null
                        ? title
                        : ctx.getString(R.string.app_name))
                .setItems(items, listener)
                .setCancelable(false);

        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Shows custom progress dialog.
     * @param context - The Context to use.
     * @return - The created dialog.
     */
    public static AlertDialog showProgressDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialogTheme);
        builder.setView(R.layout.progress_dialog);
        AlertDialog alertDialog = builder.create();
        // Must run before show(), because a window feature cannot be requested once content has
        // been added.
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        // Any exception from show() is ignored, so the returned dialog may not be showing.
        try {
            alertDialog.show();
        }
        catch (Exception e) {}

        return alertDialog;
    }

    /**
     * Builds the dialog for cavity choice, without showing it.
     */
    public static AlertDialog showCavityChooserDialog(Context context, String title, String message,
                                                      String confirmTitle,
                                                      CavityType preSelectedCavity,
                                                      boolean disableUpperCavity,
                                                      boolean disableLowerCavity,
                                                      boolean showDismiss,
                                                      final IChooseCavityListener listener) {
        // Returned unshown and left cancelable; LayoutInflater.from lets any Context work here,
        // unlike the other helpers.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.oven_recipe_cavity_choose_dialog, null);

        TextView titleTextView = dialogLayout.findViewById(R.id.title);
        TextView messageTextView = dialogLayout.findViewById(R.id.message);
        ImageButton dismissImageButton = dialogLayout.findViewById(R.id.dismiss);
        Button upperCavityButton = dialogLayout.findViewById(R.id.upper_cavity_button);
        Button lowerCavityButton = dialogLayout.findViewById(R.id.lower_cavity_button);
        TextView confirmActionTextView = dialogLayout.findViewById(R.id.action);
        TextView cancelTextView = dialogLayout.findViewById(R.id.cancel);

        titleTextView.setText(title);
        messageTextView.setText(message);
        if (!showDismiss) {
            dismissImageButton.setVisibility(View.GONE);
        }

        // A busy cavity is disabled and gets no click listener, so it can never be selected.
        if (disableUpperCavity) {
            upperCavityButton.setText(R.string.OV_UPPER_BUTTON_BUSY);
            disableButton(upperCavityButton);
        }
        else {
            upperCavityButton.setText(R.string.OV_UPPER_BUTTON);
            enableButton(upperCavityButton);
            upperCavityButton.setOnClickListener(v -> {
                // Selecting one cavity marks it active and resets the other, unless the other is
                // disabled, so the disabled background stays.
                activateButton(upperCavityButton);
                if (!disableLowerCavity) {
                    deactivateButton(lowerCavityButton);
                }
                // The listener may be null; selection still updates the buttons.
                if (listener != null) {
                    listener.onCavityChoosen(CavityType.UPPER);
                }
            });
        }

        if (disableLowerCavity) {
            lowerCavityButton.setText(R.string.OV_LOWER_BUTTON_BUSY);
            disableButton(lowerCavityButton);
        }
        else {
            lowerCavityButton.setText(R.string.OV_LOWER_BUTTON);
            enableButton(lowerCavityButton);
            lowerCavityButton.setOnClickListener(v -> {
                activateButton(lowerCavityButton);
                if (!disableUpperCavity) {
                    deactivateButton(upperCavityButton);
                }
                if (listener != null) {
                    listener.onCavityChoosen(CavityType.LOWER);
                }
            });
        }

        confirmActionTextView.setText(confirmTitle);
        // Confirm only notifies the listener; it does not dismiss the dialog.
        confirmActionTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });

        builder.setView(dialogLayout);

        return builder.create();
    }

    /**
     * Marks the button as the selected cavity.
     *
     * @param toActivateButton
     */
    private static void activateButton(Button toActivateButton) {
        toActivateButton.setEnabled(true);
        toActivateButton.setBackgroundResource(R.color.candy_color1);
    }

    /**
     * Marks the button as not selected, keeping it enabled.
     *
     * @param toDeactivateButton
     */
    private static void deactivateButton(Button toDeactivateButton) {
        toDeactivateButton.setEnabled(true);
        toDeactivateButton.setBackgroundResource(R.color.oven_cavity_choose_color);
    }

    /**
     * Disable button when cavity is busy.
     *
     * @param toDisableButton
     */
    private static void disableButton(Button toDisableButton) {
        toDisableButton.setEnabled(false);
        toDisableButton.setBackgroundResource(R.drawable.ic_cavity_disabled);
    }

    /**
     * Enable button when cavity is not busy.
     *
     * @param toEnableButton
     */
    private static void enableButton(Button toEnableButton) {
        // Enabled cavities start with the unselected background, so neither cavity looks chosen
        // when the dialog opens.
        deactivateButton(toEnableButton);
    }
}
