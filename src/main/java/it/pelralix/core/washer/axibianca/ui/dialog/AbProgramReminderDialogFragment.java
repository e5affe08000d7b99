/*
 * Lets the user set one program's reminder in a dialog. onCreateView looks up the stored
 * notification for the washer and program, then hands it and its time to an
 * AbProgramReminderFragment shown inside the dialog. On confirm outside demo mode, that fragment
 * saves the notification with a localized message. On success the optional ResultListener is
 * called and the dialog closes. On error an error dialog appears and this dialog stays open.
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer;
import it.pelralix.core.washer.axibianca.services.reminder.WasherReminderService;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.fragments.AbDialogFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramReminderFragment;

import kotlin.Unit;

/**
 * Tablet form of AbProgramReminderActivity: sets the reminder of a favourite program in a dialog,
 * and tells the caller when the reminder was saved.
 */
public class AbProgramReminderDialogFragment extends AbDialogFragment {

    public interface ResultListener {
        void onResult();
    }

    /**
     * These are set only through getInstanceForResult. mResultListener may be null.
     */
    private String mProgramName;
    private ResultListener mResultListener;
    /**
     * Kept in a field because the confirm callback is built before getInstance returns, and later
     * needs the fragment to call updateNotification.
     */
    private AbProgramReminderFragment mAbProgramReminderFragment;

    public static AbProgramReminderDialogFragment getInstanceForResult(String programName, ResultListener resultListener) {
        AbProgramReminderDialogFragment fragment = new AbProgramReminderDialogFragment();
        fragment.mProgramName = programName;
        fragment.mResultListener = resultListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ab_washer_reminder, container, false);

        // The cast requires the host to be an AbActivity, which supplies the washer uid for the
        // lookup and shows the error dialog.
        AbActivity activity = (AbActivity) getActivity();
        // Looks up any existing reminder by washer uid and program name, and passes its time to
        // the inner fragment so the form starts from it.
        ScheduledEventModelServer notification = WasherReminderService.getNotification(activity.getWasher().uid, mProgramName);
        mAbProgramReminderFragment = AbProgramReminderFragment.getInstance(mProgramName, notification,
                WasherReminderService.getTime(notification),
                new AbProgramReminderFragment.Listener() {
                    @Override
                    public void confirm() {
                        // Demo mode closes without sending the reminder.
                        if (CandyApplication.isDemo(getContext())) {
                            dismiss();
                        } else {
                            // The saved message is the reminder format string filled with the
                            // localized program name as its only argument.
                            mAbProgramReminderFragment.updateNotification(
                                    CandyStringUtility.internationalize(getContext(), R.string.WM_RAPIDO_REMINDER_MESSAGE_FORMAT,
                                            new String[]{CandyStringUtility.localizedPrograName(mProgramName, getContext())}),
                                    new WasherReminderService.Listener() {
                                        @Override
                                        public Unit success() {
                                            // A null listener skips the callback, and the dialog
                                            // still closes.
                                            if (mResultListener != null) {
                                                mResultListener.onResult();
                                            }
                                            dismiss();
                                            return null;
                                        }

                                        @Override
                                        public Unit error() {
                                            // Here dismiss is not called, so the reminder form
                                            // remains open behind the error dialog.
                                            activity.showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST);
                                            return null;
                                        }
                                    });
                        }
                    }

                    @Override
                    public void cancel() {
                        dismiss();
                    }
                });

        // The close button dismisses without saving, just like cancel.
        view.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
        // Placed with the child fragment manager so the reminder form lives and dies with this
        // dialog.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, mAbProgramReminderFragment).commit();

        return view;
    }
}
