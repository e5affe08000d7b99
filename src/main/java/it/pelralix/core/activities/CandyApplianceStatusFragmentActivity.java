/*
 * Appliance status screen base that shows undismissed errors and messages as overlay fragments and
 * keeps an error-count badge in sync. About half a second after each resume it shows errors first,
 * looks at messages only when no undismissed error remains, then refreshes the counter; dismissing
 * an error repeats that sequence. The errorsFragment and messagesFragment fields hold the fragment
 * currently added, are reused to push new lists and are set back to null by the close callbacks.
 * All data comes from getApplianceModel, which returns null here, so every handler returns early
 * unless a subclass supplies a model. initUI must run once the layout is set, since the counter
 * uses the views it looks up.
 */
package it.pelralix.core.activities;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.ErrorsFragment;
import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.interfaces.FragmentErrorInterface;
import it.pelralix.core.interfaces.FragmentMessageInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyWarning;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity which has methods about errors and messages dealing.
 */
public class CandyApplianceStatusFragmentActivity extends CandyFragmentActivity
		implements FragmentErrorInterface, FragmentMessageInterface, OnClickListener {

	/**
	 * Error fragment currently attached, or null; non-null means later calls update it instead of
	 * adding another.
	 */
	public ErrorsFragment errorsFragment;

	private View									 errorCountContainer;
	private TextView								 errorCountText;
	private Button									 errorCountButton;
	public MessagesFragment messagesFragment;

	public void initUI() {
		// Views are looked up in the current content layout; a missing button makes the
		// setOnClickListener call throw, so the layout must contain these ids.
		errorCountContainer = (View) findViewById(R.id.appliance_status_error_count_container);
		errorCountText = (TextView) findViewById(R.id.appliance_status_error_count_text);
		CandyUIUtility.setFont(errorCountText, this);
		errorCountButton = (Button) findViewById(R.id.appliance_status_error_count_button);
		errorCountButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The badge button opens the full error list, dismissed errors included.
				CandyApplianceStatusFragmentActivity.this.showAllWarning();
			}
		});

		// ---Set Version Label---
		CandyUIUtility.addVersionTo(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), this);
	}



	/**
	 * method which handle error staff
	 */
	protected synchronized int handleErrorPresence() {

		// Returns the number of undismissed errors now shown, or 0 when the activity is finishing,
		// no model exists, or none remain; a 0 result tells callers to move on to messages. Being
		// synchronized on the activity, it cannot interleave with the other synchronized handlers.
		if (isFinishing()) {
			return 0;
		}
		if (getApplianceModel() == null) {
			return 0;
		}
		ArrayList<CandyWarning> currentErrors;

		// The badge counts all errors, dismissed or not: with 3 errors of which 2 are dismissed it
		// shows 3 while the fragment gets 1.
		updateErrorCounter();

		// retrieve new errors not dismissed
		currentErrors = getApplianceModel().getUndismissedError();

		if (errorsFragment != null) {
			// An attached fragment is refreshed in place; when the list is now empty it is removed
			// and the field cleared.
			errorsFragment.updateWith(currentErrors);
			// mean that user dismissed all errors
			if (currentErrors.size() == 0) {
				closeError(errorsFragment);
				return 0;
			}
		} else {
			if (currentErrors.size() == 0)
				return 0;
			// First undismissed error: a fragment is created with the list under the "errors" key
			// and added to the error_entry_point container.
			errorsFragment = new ErrorsFragment();

			Bundle args = new Bundle();
			args.putSerializable("errors", currentErrors);
			errorsFragment.setArguments(args);

			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.error_entry_point, errorsFragment);
			transaction.commit();
		}
		return currentErrors.size();

	}

	/**
	 * Launch fragment to show all errors
	 */
	protected synchronized void showAllWarning() {
		if (this.isFinishing()) {
			return;
		}
		if (getApplianceModel() == null) {
			return;
		}
		// Takes the model's full errors list, not only undismissed ones, so dismissed errors
		// appear again.
		ArrayList<CandyWarning> currentErrors = getApplianceModel().errors;

		if (currentErrors.size() == 0) {
			return;
		}

		if (errorsFragment != null) {
			errorsFragment.updateWith(currentErrors);
		} else {
			errorsFragment = new ErrorsFragment();

			Bundle args = new Bundle();
			args.putSerializable("errors", currentErrors);
			errorsFragment.setArguments(args);

			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.error_entry_point, errorsFragment);
			transaction.commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// check errors and messages after a short delay
		Timer time = new Timer();
		// The Timer runs the task on its own thread after 500 ms; the work is posted back to the
		// UI thread because it touches fragments and views.
		time.schedule(new TimerTask() {
			@Override
			public void run() {
				CandyApplianceStatusFragmentActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Messages are handled only when no error is showing, so an error hides
						// pending messages until it is dismissed.
						if (CandyApplianceStatusFragmentActivity.this.handleErrorPresence() == 0) {
							CandyApplianceStatusFragmentActivity.this.handleMessagePresence();

						}
						CandyApplianceStatusFragmentActivity.this.updateErrorCounter();
					}
				});
			}
		}, 500);

	}

	@Override
	public void willdry(boolean shouldClose, CandyMessage messageToClose) {
	}

	@Override
	public void closeError(ErrorsFragment errorFragment) {
		// hide errorFragment

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The field is cleared whichever fragment was passed, so the next handleErrorPresence adds
		// a fresh one.
		transaction.remove(errorFragment);
		transaction.commit();
		if (errorsFragment != null) {
			errorsFragment = null;
		}
	}

	protected void updateErrorCounter() {

		// Views must be touched on the main thread; from any other thread the update is posted
		// with runOnUiThread.
		if (Utility.isMainThread()) {
			__updateErrorCounter();
		} else {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					__updateErrorCounter();
				}
			});
		}
	}

	protected void __updateErrorCounter() {
		if (getApplianceModel() == null) {
			return;
		}

		// Counts every error in the model; zero hides the badge container, otherwise the number is
		// shown as text.
		int errorCount = getApplianceModel().errors.size();
		if (errorCount == 0) {
			errorCountContainer.setVisibility(View.GONE);
		} else {

			errorCountText.setText("" + errorCount);
			errorCountContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void heatClosed(boolean confirmedOperation, MessagesFragment mess) {

		// The message fragment is removed and forgotten whatever confirmedOperation says.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(mess);
		transaction.commit();
		if (messagesFragment != null) {

			messagesFragment = null;
		}

	}

	/*
	 * ----------------------------------------------------------------------
	 * MESSAGE METHOD
	 * ----------------------------------------------------------------------
	 */

	protected synchronized int handleMessagePresence() {
		if (isFinishing()) {
			return 0;
		}
		if (getApplianceModel() == null) {
			return 0;
		}
		ArrayList<CandyMessage> currentMessages;

		// retrieve new messages not dismissed
		currentMessages = getApplianceModel().getUndismissedMessage();
		// Updating in place happens only for a visible fragment; a non-null but hidden one falls
		// to the else branch, where it is kept and no new one is added while messages remain.
		if (messagesFragment != null && messagesFragment.isVisible()) {
			messagesFragment.updateWith(currentMessages);
			// mean that user dismissed all messages
			if (currentMessages.size() == 0) {
				closeMessage(messagesFragment, null);
				messagesFragment = null;
				return 0;
			}
		} else {
			if (currentMessages.size() == 0) {
				// No messages: the reference is dropped without removing any fragment from the
				// manager.
				messagesFragment = null;
				return 0;
			}
			if (messagesFragment == null) {
				// Created with the list under the "messages" key and added to the
				// message_entry_point container.
				messagesFragment = new MessagesFragment();

				Bundle args = new Bundle();
				args.putSerializable("messages", currentMessages);
				messagesFragment.setArguments(args);

				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.add(R.id.message_entry_point, messagesFragment);
				transaction.commit();
			}
		}
		// Returns the number of undismissed messages, whether the fragment was updated, kept or
		// newly added.
		return currentMessages.size();
	}

	/**
	 * method called from fragment when user need to close it
	 */
	@Override
	public void closeMessage(MessagesFragment messageFragment, CandyMessage messageToClose) {
		// Removes the fragment it receives and clears messagesFragment, so the next
		// handleMessagePresence can add a new one.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(messageFragment);
		transaction.commit();
		if (messagesFragment != null) {

			messagesFragment = null;
		}

	}

	@Override
	public void closeMessageAndTumble(MessagesFragment messageFragment) {
		// Only removes the fragment and clears the field; no tumbling is triggered here.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(messageFragment);
		transaction.commit();
		if (messagesFragment != null) {
			messagesFragment = null;
		}
	}

	/**
	 * delete the message fragment
	 *
	 * @param messageFragment
	 */
	public void closeMessage(MessagesFragment messageFragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(messageFragment);
		transaction.commit();
		if (messagesFragment != null) {
			messagesFragment = null;
		}
	}// closeMessage

	/**
	 * method called when the dialog fragment wants that the app will tumble
	 */

	public void doTumbling() {
	}

	@Override
	public void tumble() {
		// Delegates to doTumbling, which is empty here; a subclass overrides it to act.
		doTumbling();
	}

	@Override
	public void dismissed(CandyWarning error) {
		// Marks the warning object in place, then re-runs the error-then-message sequence so the
		// display reflects the change.
		error.dismissed = true;

		if (handleErrorPresence() == 0) {
			handleMessagePresence();
		}
	}

	@Override
	public void closeMessageAcceptAction(CandyMessage messageToClose, boolean processMessage,
			MessagesFragment messageFragment) {
		// When the action is not processed the fragment stays open and the field is untouched.
		if (!processMessage)
			return;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(messageFragment);
		transaction.commit();
		if (messagesFragment != null) {
			messagesFragment = null;
		}

	}// closeMessageAcceptAction

	/**
	 * Returns null here; a subclass overrides it to supply the appliance whose errors and messages
	 * are shown.
	 */
	public CandyAppliance getApplianceModel() {
		return null;
	}

	/**
	 * Empty; the badge button uses its own listener set in initUI.
	 */
	@Override
	public void onClick(View v) {

	}

}// CandyApplianceStatusFragmentActivity
