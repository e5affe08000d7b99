/*
 * Edits the reminder attached to one favourite program of the washer. The program name comes from
 * the intent, and the existing scheduled notification and its time are looked up for that washer
 * and name. Both go to a fragment whose listener decides what confirm and cancel do. Confirming
 * sends the updated notification with a localized message and closes only on success; in demo mode
 * it closes without sending. Every exit uses the same slide-back animation.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer;
import it.pelralix.core.washer.axibianca.services.reminder.WasherReminderService;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramReminderFragment;

import kotlin.Unit;

public class AbProgramReminderActivity extends AbActivity {

    private static final String TAG = "AbProgramReminderActivity";

    private AbProgramReminderFragment mAbProgramReminderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab_washer_reminder);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The intent must carry extras; a missing name would reach the lookup as null.
        String name = getIntent().getExtras().getString("FAVOURITE_PROGRAM_NAME");
        ScheduledEventModelServer notification = WasherReminderService.getNotification(getWasher().uid, name);
        // The listener reads this field only later, at confirm time, by which point the assignment
        // has completed.
        mAbProgramReminderFragment = AbProgramReminderFragment.getInstance(name, notification,
                WasherReminderService.getTime(notification),
                new AbProgramReminderFragment.Listener() {
                    @Override
                    public void confirm() {

                        // Demo mode skips the server update entirely and just closes.
                        if (CandyApplication.isDemo(getBaseContext())) {
                            finish();
                            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

                        } else {

                            // The message is built from a format string whose only argument is the
                            // localized program name.
                            mAbProgramReminderFragment.updateNotification(
                                    CandyStringUtility.internationalize(getBaseContext(), R.string.WM_RAPIDO_REMINDER_MESSAGE_FORMAT,
                                            new String[]{CandyStringUtility.localizedPrograName(name, getBaseContext())}),
                                    new WasherReminderService.Listener() {
                                        @Override
                                        public Unit success() {
                                            finish();
                                            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                                            // The Kotlin listener expects a Unit return, and this
                                            // Java side returns null for it.
                                            return null;
                                        }

                                        @Override
                                        public Unit error() {
                                            // On error the screen stays open so the user can
                                            // confirm again or cancel.
                                            showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST);
                                            return null;
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void cancel() {
                        finish();
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                    }
                });


        // Behaves the same as cancel: it closes without saving.
        toolbar.findViewById(R.id.close_button).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        changeFragment(mAbProgramReminderFragment);
    }

    public void changeFragment(Fragment fragment) {

        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The animations are set before replace so that they apply to this transaction.
        mFragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        mFragmentTransaction.replace(R.id.fragment_container, fragment);
        mFragmentTransaction.commit();
    }
}
