/*
 * Builds and shows AlertDialogs from inflated layouts, sets their title and message text, and
 * wires action views to click listeners. Each method that returns the dialog returns it already
 * shown, so the caller can dismiss it later. The single-action variants wrap one label and one
 * listener into lists and go through the general showCustomDialog path. The double-action, switch,
 * checkup and progress dialogs each use a fixed layout of their own. Every dialog here is made
 * non-cancelable, so it closes only through its own action or dismiss views or through the caller.
 * The methods that inflate layouts themselves cast the context to Activity.
 */
package it.pelralix.core.dishwasher.nautilus.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.widget.AbTypedFaceTextView;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    /**
     * Same as the full overload with no second title, so the title_2 view keeps whatever
     * visibility the layout gives it.
     */
    public static AlertDialog showCustomDialog(Context context, int layoutId, String title, String message,
                                  final List<String> actionList, final List<View.OnClickListener> actionListenerList,
                                               final boolean isCancelable) {
        return showCustomDialog(context,layoutId,title,null,message,actionList,actionListenerList,isCancelable);
    }

    /**
     * The layout must supply views with the ids title, message, action,
     * actions_container_linearLayout and dismiss, plus title_2 when title2 is non-null. Otherwise
     * the lookups return null and the calls on them throw. The size of actionList picks one of
     * three forms of the action area: one label, several labels, or none.
     */
    public static AlertDialog showCustomDialog(Context context,int layoutId, String title, String title2, String message,
                                  final List<String> actionList, final List<View.OnClickListener> actionListenerList,
                                  final boolean isCancelable) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        // A context that is not an Activity throws ClassCastException here.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View mView = inflater.inflate(layoutId, null);
        mBuilder.setView(mView);
        // Back presses and outside taps do not close the dialog. Only the single action, the
        // dismiss view or the caller can close it.
        mBuilder.setCancelable(false);
        TextView titleTextView = (TextView) mView.findViewById(R.id.title);
        TextView messageTextView = (TextView) mView.findViewById(R.id.message);
        TextView action = (TextView) mView.findViewById(R.id.action);
        LinearLayout actionLayout = (LinearLayout) mView.findViewById(R.id.actions_container_linearLayout);
        titleTextView.setText(title);
        messageTextView.setText(message);

        if(title2 != null){
            TextView title2TextView = (TextView) mView.findViewById(R.id.title_2);
            title2TextView.setText(title2);
            title2TextView.setVisibility(View.VISIBLE);
        }


        // The dialog is created before the listeners so the anonymous classes below can capture it
        // and dismiss it.
        final AlertDialog dialog = mBuilder.create();
        if(actionList.size() == 1){
            View.OnClickListener clickListenerAction = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener at index 0 may be null, but an entry must exist, because an
                    // empty actionListenerList throws here. A click runs the listener and then
                    // always dismisses.
                    if(actionListenerList.get(0)!=null){actionListenerList.get(0).onClick(v);}
                    dialog.dismiss();
                }
            };
            action.setText(actionList.get(0));
            action.setOnClickListener(clickListenerAction);
            action.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
        }else if (actionList.size()>1){
            // The bold font is loaded from assets once and shared by every generated label.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_bold.ttf");
            for (int i = 0; i<actionList.size(); i++){
                AbTypedFaceTextView  tfTextView= new AbTypedFaceTextView  (context);
                // Listeners are matched to labels by index. Labels past the end of
                // actionListenerList get a no-op, and a null entry inside the list is passed
                // through, which leaves that label with no listener.
                tfTextView.setText(actionList.get(i));
                // these actions do not dismiss the dialog
                View.OnClickListener clickListenerAction = (actionListenerList.size()>i)
                        ?actionListenerList.get(i)
                        :new View.OnClickListener() { public void onClick(View v) {}};


                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so each label sits 16 px below the view before it
                // whatever the screen density.
                layoutParams.setMargins(0,16,0,0);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                tfTextView.setLayoutParams(layoutParams);
                tfTextView.setTypeface(typeface,Typeface.BOLD);
                // 22 is read as sp, the default unit of setTextSize(float).
                tfTextView.setTextSize(22f);
                tfTextView.setOnClickListener(clickListenerAction);
                actionLayout.addView(tfTextView);
            }
            action.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        }else {
            action.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        }
        // The dismiss listener is attached even when the view is hidden. It only closes the dialog
        // and calls no caller listener.
        mView.findViewById(R.id.dismiss).setVisibility(isCancelable ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Inflates custom_double_action_dialog, which needs title, message, positive_action and
     * negative_action views. Each button runs its listener when it is non-null and then always
     * dismisses, so a listener cannot keep the dialog open.
     */
    public static AlertDialog showDoubleActionCustomDialog(Context context, String title, String message,
                                              String actionPositive, String actionNegative,
                                              final View.OnClickListener actionOnClickListener,
                                              final View.OnClickListener actionOnClickListener2) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View mView = inflater.inflate(R.layout.custom_double_action_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        TextView titleTextView = (TextView) mView.findViewById(R.id.title);
        TextView messageTextView = (TextView) mView.findViewById(R.id.message);
        Button actionPositiveButton = (Button) mView.findViewById(R.id.positive_action);
        Button actionNegativeButton = (Button) mView.findViewById(R.id.negative_action);
        titleTextView.setText(title);
        messageTextView.setText(message);

        final AlertDialog dialog = mBuilder.create();
        actionPositiveButton.setText(actionPositive);
        actionPositiveButton.setOnClickListener(v -> {
            if(actionOnClickListener!=null){actionOnClickListener.onClick(v);}
            dialog.dismiss();
        });
        actionNegativeButton.setText(actionNegative);
        actionNegativeButton.setOnClickListener(v -> {
            if(actionOnClickListener2!=null){actionOnClickListener2.onClick(v);}
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Works like showDoubleActionCustomDialog, with an added switch row from
     * custom_double_action_switch_dialog.
     */
    public static AlertDialog showDoubleActionCustomWithSwitchDialog(Context context, String title, String message,
                                                           String actionPositive, String actionNegative, String switchMessage, boolean switchStatus,
                                                           final View.OnClickListener actionOnClickListener,
                                                           final View.OnClickListener actionOnClickListener2, final View.OnClickListener switchOnClickListener) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View mView = inflater.inflate(R.layout.custom_double_action_switch_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        TextView titleTextView = (TextView) mView.findViewById(R.id.title);
        TextView messageTextView = (TextView) mView.findViewById(R.id.message);
        TextView switchMessageTextView = (TextView) mView.findViewById(R.id.switch_message);
        Button actionPositiveButton = (Button) mView.findViewById(R.id.positive_action);
        Button actionNegativeButton = (Button) mView.findViewById(R.id.negative_action);

        LinearLayout switchContainer = (LinearLayout) mView.findViewById(R.id.dialog_switch_container);
        SwitchCompat switchCompat = (SwitchCompat) mView.findViewById(R.id.dialog_switchCompat);

        // A null switch listener hides the whole switch container and ignores switchStatus. The
        // switch message text is set either way.
        if (switchOnClickListener != null) {
            switchContainer.setVisibility(View.VISIBLE);
            switchCompat.setChecked(switchStatus);
            // Toggling the switch passes the switch view to the listener and leaves the dialog
            // open.
            switchCompat.setOnClickListener(switchOnClickListener::onClick);
        } else {
            switchContainer.setVisibility(View.GONE);
        }

        titleTextView.setText(title);
        messageTextView.setText(message);
        switchMessageTextView.setText(switchMessage);

        final AlertDialog dialog = mBuilder.create();
        actionPositiveButton.setText(actionPositive);
        actionPositiveButton.setOnClickListener(v -> {
            if(actionOnClickListener!=null){actionOnClickListener.onClick(v);}
            dialog.dismiss();
        });
        actionNegativeButton.setText(actionNegative);
        actionNegativeButton.setOnClickListener(v -> {
            if(actionOnClickListener2!=null){actionOnClickListener2.onClick(v);}
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Method to show a dialog with personalized parameters if you need to show a dialog with a layout personalization
     * you can create an xml equals to the custom_dialog layout making the same assignment to find view
     *
     * @param context             context of the application
     * @param title               title of the dialog
     * @param message             message of the dialog
     * @param action              action message
     * @param actionOnClickListener OnClickListener fot the action
     * @param isCancelable        true to show the dismiss button, false otherwise
     */
    public static AlertDialog showSingleActionCustomDialog(Context context,int layoutId, String title,
                                              String message, String action, final View.OnClickListener actionOnClickListener,
                                              final boolean isCancelable) {
        // Delegates with no second title.
        return showSingleActionCustomDialog(context,layoutId, title, null, message, action, actionOnClickListener, isCancelable);
    }
    public static AlertDialog showSingleActionCustomDialog(Context context, int layoutResId, String title, String title2,
                                              String message, String action, final View.OnClickListener actionOnClickListener,
                                              final boolean isCancelable) {
        // Wraps the one label and its listener into single-element lists so showCustomDialog takes
        // its one-action branch, where a null listener is allowed.
        final List<String> actionList = new ArrayList<>();
        actionList.add(action);
        final List<View.OnClickListener> actionListenerList = new ArrayList<>();
        actionListenerList.add(actionOnClickListener);
        return showCustomDialog(context,layoutResId,title,title2,message,actionList,actionListenerList,isCancelable);
    }

    /**
     * Method to show a list dialog
     *
     * @param context         context of the application
     * @param title           title of the dialog
     * @param langName        array of elements to show in the list
     * @param langDialogClick listener for the click action
     */
    public static void showListDialog(Context context, String title, String[] langName, DialogInterface.OnClickListener langDialogClick) {
        // The title falls back to the app name when it is null. Tapping an item calls
        // langDialogClick with that item's index, and an AlertDialog built with setItems dismisses
        // itself after the tap. Nothing is returned, so the caller cannot close the dialog any
        // other way.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title != null ? title : context.getString(R.string.app_name))
                .setItems(langName, langDialogClick).setCancelable(false);
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Method to show the checkup report dialog
     *
     * @param context             context of the application
     * @param message             message of the dialog
     * @param actionOnClickListener OnClickListener fot the action
     */
    public static AlertDialog showFullCheckupStatusDialog(Context context, String message, final View.OnClickListener actionOnClickListener) {

        // Inflates checkup_report_dialog, which must contain the message and action views looked
        // up below. The action runs the listener, if there is one, and then dismisses.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View mView = inflater.inflate(R.layout.checkup_report_dialog, null);
        builder2.setView(mView);
        builder2.setCancelable(false);
        TextView dialogAction = (TextView) mView.findViewById(R.id.checkup_report_action_TypedFaceTextView);
        TextView dialogMessage = (TextView) mView.findViewById(R.id.checkup_report_message_TypedFaceTextView);
        dialogMessage.setText(message);
        final AlertDialog dialog = builder2.create();
        dialogAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionOnClickListener!=null){actionOnClickListener.onClick(v);}
                dialog.dismiss();
            }
        });
        dialogAction.setVisibility(View.VISIBLE);
        // If show() fails, the exception is printed and the dialog is still returned without
        // having been shown.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Shows an untitled, non-cancelable dialog with the progress_dialog layout and
     * ProgressDialogTheme. The caller is responsible for dismissing it.
     */
    public static AlertDialog showProgressDialog(Context context) {
        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.ProgressDialogTheme);
        b.setView(R.layout.progress_dialog);
        AlertDialog alertDialog = b.create();
        // The no-title feature is requested after create() but before show(). A window feature
        // must be requested before the window content is installed, and that happens when the
        // dialog is first shown.
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        // Exceptions from show() are swallowed without logging, and the dialog is returned whether
        // or not it appeared.
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
        return alertDialog;
    }


}
