/*
 * Lets the user pick a delayed start, either as a start time or as a finish time, and writes the
 * resulting delay into the washer's washing-cycle command before closing. onViewCreated loads the
 * washer and reads the cycle's full remaining time, builds the spinner and buttons, wires the time
 * picker, then asks WeatherManager to refresh the forecast. Save stores the delay at once for
 * drying programs; otherwise it asks WeatherManager whether the weather improves, and its listener
 * callbacks either save or open a suggestion dialog. The delay is counted so that one hour equals
 * 2, and closing finishes the activity on phones or dismisses the parent dialog fragment
 * elsewhere.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axi.adapter.TimeTypeSpinnerAdapter;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.manager.WeatherManager;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.ui.widget.AbMaterialTimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AbDelayStartFragment extends AbStatisticsBaseFragment {
	
	protected final String TAG = this.getClass().getSimpleName();
	public static final String RETURN_VALUE = "return_value";
	public static final String EXTRA_PROGRAM_TIME = "EXTRA_PROGRAM_TIME";
	private final String FLURRY_WEATHER_SUGGEST_PAGE_NAME = "V04_03_Time_B";

	private final int WEATHER_CLEAR_SKY = 800;
	
	protected View mView;
	
	private int mProgramType;
	protected Calendar mTime;
	/**
	 * Delay as reported by the picker, where one hour equals 2; 0 means no delay and disables the
	 * save button.
	 */
	protected int mDelay;
	/**
	 * Full remaining time of the current cycle in minutes, used as the offset for the finish-time
	 * baseline.
	 */
	protected int mSelectedProgramTime = 0;
	/**
	 * True while the spinner is on "start at" (position 0) and false on "finish at"; it decides
	 * the picker baseline and how the delay is read.
	 */
	protected boolean mStartActive = true;
    protected Washer mWasher;
	protected TextView mStartsAt;
	protected TextView mEndsAt;
	protected AbMaterialTimePicker mTimePicker;
	
	private Spinner mTimeTypeSpinner;
	private AlertDialog mDialog;

	protected Preferences mPreferences;
	private WeatherManager mWeatherManager;

	private boolean mWeatherAvailable;
	
	public static AbDelayStartFragment newInstance(int programType) {
		AbDelayStartFragment fragment = new AbDelayStartFragment();
		fragment.setProgramType(programType);
		return fragment;
	}
	
	public AbDelayStartFragment() {
		// Starts at the current time so mTime is never null before the picker first reports a
		// choice.
		mTime = Calendar.getInstance();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.bianca_delay_start_fragment, container, false);
		// WeatherManager answers checkImprovement through these callbacks; when no improvement is
		// needed the delay is saved unchanged.
		mWeatherManager = new WeatherManager(getActivity(), new WeatherManager.CheckWeatherListener() {
			@Override
			public void onNoImprovement() {
				openDialogWithNoImprovement();
			}

			@Override
			public void onImprovement(int improvementOfHours, String icon) {
				openDialogWithImprovement(improvementOfHours, icon);
			}

			@Override
			public void onNoImprovementNeeded() {
				saveEndExit(0);
			}
		});

		mPreferences = Preferences.getInstance(getActivity());
		return mView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mWasher = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
		// Must be read before initPickers, because resetPicker uses it to place the finish-time
		// baseline.
		mSelectedProgramTime = mWasher.getFullRemainingTime(mWasher.getWashingCycleCommand());
		
		initUI();
		initPickers();

		mWeatherAvailable = mWeatherManager.checkUpdate(mSelectedProgramTime);
	}

	@Override
	public void onResume() {
		super.onResume();
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_delay", mWasher.serialNumber);
	}

	protected void initUI() {
		
		mTimeTypeSpinner = (Spinner) mView.findViewById(R.id.start_stop_spinner);
		
		List<String> spinnerItems = new ArrayList<>();
		
		spinnerItems.add(getString(R.string.CNY_DELAY_CONTROLLER_START_AT).toUpperCase());
		spinnerItems.add(getString(R.string.CNY_DELAY_CONTROLLER_FINISH_AT).toUpperCase());
		
		TimeTypeSpinnerAdapter adapter = TimeTypeSpinnerAdapter.build(getActivity(), spinnerItems);
		
		mTimeTypeSpinner.setAdapter(adapter);
		mTimeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				
				// Any change of mode resets the picker to that mode's baseline and clears the
				// delay.
				mStartActive = position == 0;
				selectProperPicker();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
			
		});

		mView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Utility.isPhone(getActivity())) {

					getActivity().finish();
					getActivity().overridePendingTransition(0, R.anim.slide_to_down);

				} else {

					((DialogFragment)getParentFragment()).dismiss();

				}

			}
		});


		
		mView.findViewById(R.id.bianca_delay_start_save_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Command command = mWasher.getWashingCycleCommand();
				// Drying-only programs, cycles with drying set, unnamed programs and the rapid
				// wash-and-dry program skip the weather check and save directly; the null test
				// comes before equalsIgnoreCase so an unnamed program cannot throw.
				Program program = command.getProgram();
				//non considerare Dry e QuickWashDry
				if ((program.isOnlyDry())
						|| (command.getDry() != 0)
						|| program.name == null
						|| program.name.equalsIgnoreCase("DUAL_WM_WD_PROGRAM_NAME_RAPID_WASH_AND_DRY_59_MIN")
				) {
					saveEndExit(0);
					return;
				}

				// The result comes back asynchronously through the listener set up in
				// onCreateView.
				mWeatherManager.checkImprovement(mStartActive);
			}
			
		});
		
		mView.findViewById(R.id.bianca_delay_start_reset_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resetPicker();
			}
			
		});
		
		
	}

	private void initPickers() {

		mTimePicker = (AbMaterialTimePicker ) mView.findViewById(R.id.delay_picker);
		mTimePicker.setListener(new AbMaterialTimePicker.SelectionListener() {
			@Override
			public void onTimeSelected(Calendar time, int delay) {
				mTime = time;
				mDelay = delay;
				// A zero delay puts the picker back on its baseline, and saving is allowed only
				// for a nonzero delay.
				if (delay == 0) {
					resetPicker();
				}
				mView.findViewById(R.id.bianca_delay_start_save_button).setEnabled(mDelay != 0);
				// The forecast icon follows the picked time in the current mode; an empty name
				// hides the forecast area.
				String icon = mWeatherManager.setWeatherForecast(mTimePicker.getTime().getTime(), mStartActive);
				setWeatherImage(icon);
			}
		});
	}

	protected void resetPicker() {
		// The baseline is now in start mode and now plus the program length in finish mode: a
		// 90-minute program picked at 10:00 puts the finish picker at 11:30.
		Calendar newTime = Calendar.getInstance();
		if (!mStartActive) {
			newTime.add(Calendar.MINUTE, mSelectedProgramTime);
		}
		mTimePicker.setTime(newTime);
		mDelay = 0;

		String icon = mWeatherManager.setWeatherForecast(mTimePicker.getTime().getTime(), mStartActive);
		setWeatherImage(icon);
	}

	
	

	protected void selectProperPicker() {
		resetPicker();
	}

	
	private void setWeatherImage(String imageNameStr) {
		
		LinearLayout container = (LinearLayout) mView.findViewById(R.id.delay_forecast_container);
		ImageView image = (ImageView) mView.findViewById(R.id.delay_forecast_img);

		// Does nothing when the layout has no forecast container, and hides it when there is no
		// icon name or no image view.
		if (container != null) {

			if (!TextUtils.isEmpty(imageNameStr) && (image != null)) {
				
				int imageID = Utility.getImageWithString(imageNameStr, getActivity());
				
				image.setImageResource(imageID);
				container.setVisibility(View.VISIBLE);
			} else {

				container.setVisibility(View.INVISIBLE);

			}
		}

	}

	private void saveEndExit(int timeToChange) {

		// A negative delay wraps forward by one day, 24 hours at two units each, so -4 becomes 44;
		// each extra hour in timeToChange then adds 2.
		if (mDelay < 0)
			mDelay += 24*2;

		mDelay += timeToChange * 2;

		Log.i(TAG, "Delay: " + mDelay);

		// The delay is written both to the washing-cycle command and to the washer, and the
		// delay-finish flag is set when the user chose a finish time.
		mWasher.getWashingCycleCommand().delay = mDelay;
		mWasher.getWashingCycleCommand().setDelayFinish(!mStartActive);
		((Washer)mWasher).delay = mDelay;

		if (Utility.isPhone(getActivity())) {

			getActivity().finish();
			getActivity().overridePendingTransition(0, R.anim.slide_to_down);

		} else {

			((DialogFragment)getParentFragment()).dismiss();

		}

	}

	private void openDialogWithNoImprovement() {
		// The first action resets the picker and so saves a zero delay, the second keeps the
		// chosen delay; the switch starts from the NO_MORE_WEATHER_ADVICE preference.
		mDialog = DialogHelper.showDoubleActionCustomWithSwitchDialog(
				getActivity(),
				getString(R.string.GEN_SUGGESTION),
				getString(R.string.WM_DELAY_SUGGESTION_RAINY_WITHOUT_IMPROVEMENT),
				getString(R.string.GEN_CANCEL),
				getString(R.string.WM_DELAY_WASH_ANYWAY),
				getString(R.string.GEN_SHOW_NOMORE),
				mPreferences.getBoolean("NO_MORE_WEATHER_ADVICE"),
				v -> {
					resetPicker();
					saveEndExit(0);},
				v -> {
					mDialog.dismiss();
					saveEndExit(0);
				},
				null,
				FLURRY_WEATHER_SUGGEST_PAGE_NAME
		);
	}

	private void openDialogWithImprovement(int improvementOfHours, String icon) {
		String textMessage = CandyStringUtility.internationalize(getContext(), R.string.WM_DELAY_SUGGESTION_RAINY_WITH_IMPROVEMENT_FORMAT, new String[]{String.valueOf(improvementOfHours), getString(R.string.DEL_HOURS)});
		// Uses the singular hour string when the improvement is exactly one hour.
		if (improvementOfHours==1) {
			textMessage = CandyStringUtility.internationalize(getContext(), R.string.WM_DELAY_SUGGESTION_RAINY_WITH_IMPROVEMENT_FORMAT, new String[]{String.valueOf(improvementOfHours), getString(R.string.DEL_HOUR),});
		}
		mDialog = DialogHelper.showDoubleActionCustomWithSwitchDialog(
				getActivity(),
				getString(R.string.GEN_SUGGESTION),
				textMessage,
				getString(R.string.WM_DELAY_CHANGE_TIME),
				getString(R.string.GEN_CONTINUE),
				getString(R.string.GEN_SHOW_NOMORE),
				mPreferences.getBoolean("NO_MORE_WEATHER_ADVICE"),
				v -> changeWashingTime(improvementOfHours, icon),
				v -> {
					mDialog.dismiss();
					saveEndExit(0);
				},
				null,
				FLURRY_WEATHER_SUGGEST_PAGE_NAME
		);
	}

	/**
	 * Moves the picker forward by the suggested hours and adds two units per hour to mDelay, so a
	 * delay of 4 plus 3 hours becomes 10; the icon name gets a "w" prefix before its image lookup.
	 */
	private void changeWashingTime(int improvementOfHours, String icon) {
		mWeatherManager.changeWashingTime();
		Calendar weatherTime = mTimePicker.getTime();
		weatherTime.add(Calendar.HOUR_OF_DAY, improvementOfHours);
		mTimePicker.setTime(weatherTime);
		mDelay += improvementOfHours * 2;
		setWeatherImage("w" + icon);
	}

	public void setProgramType(int ProgramType) {
		mProgramType = ProgramType;
	}
	
}
