/*
 * Lets the user pick a delay in hours and minutes with two stepper views and reports the choice to
 * the hosting activity. onCreateView builds the views in initUI, applies the arguments bundle in
 * handleArguments, then labels the start button through updateStartAt. Every stepper change
 * arrives in onChangedValue, which updates delayHours and delayMins and calls updateStartAt again.
 * Argument flags can switch the screen into a clock-time mode (USE_NOW), drop the stepper limits
 * (OVEN) or show an economy hint tied to an hour threshold. The start and back buttons forward the
 * current delay, or a cancel, to the activity.
 */
package it.pelralix.core.activities.appliances;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;

import java.util.Calendar;

public class DelayStartFragment extends Fragment implements View.OnClickListener, CandyStepperInterface {

    /**
     * Argument keys. Hour and minute values and limits are read as strings and parsed, while
     * ECONOMIC_THRESHOLD_TIME is read with getInt. The HIDE_*, USE_NOW and OVEN keys act by
     * presence alone, whatever their value.
     */
    public static final String DEFAULT_VALUE_HOURS = "delay.fragment.default.value.hours";
    public static final String DEFAULT_VALUE_MINS = "delay.fragment.default.value.min";
    public static final String HOURS_MIN = "delay.fragment.hours.value.min";
    public static final String HOURS_MAX = "delay.fragment.hours.value.max";
    public static final String MIN_MIN = "delay.fragment.mins.value.min";
    public static final String MIN_MAX = "delay.fragment.mins.value.max";
    public static final String ECONOMIC_THRESHOLD_TIME = "delay.fragment.economicthreshold";
    public static final String HIDE_HOURS = "delay.fragment.hide.hours";
    public static final String HIDE_MINS = "delay.fragment.hide.mins";
    public static final String OVEN = "delay.mode.oven";
    public static final String USE_NOW = "use.now";

    private ImageButton imageButtonStart;
    private ImageButton imageButtonBack;
    private TextView textButtonBack;
    private TextView txtStartDelayHours;
    private TextView txtStartDelayMins;
    private TextView txtButtonStart;
    private CandyStepperView stepperHour;
    private CandyStepperView stepperMin;
    private TextView txtSuggestionMessage;
    private TextView txtSuggestionHint;
    private TextView txtSuggestionTitle;
    private TextView txtStartyBy;

    /**
     * Current delay, kept in step with the steppers; in USE_NOW mode these hold a clock time
     * rather than a delay.
     */
    private int delayHours;
    private int delayMins;
    private View hintContainer;
    /**
     * minimum is the number of hours left until the threshold hour, floored at 0; threshold is an
     * hour of day taken from ECONOMIC_THRESHOLD_TIME.
     */
    private int minimum;
    private int threshold;

    /**
     * Cleared by hideHours and hideMins; useHours also decides whether the threshold hint can be
     * used.
     */
    private boolean useHours;
    private boolean useMins;

    private boolean useHint;
    private boolean minOven;
    private CandyFragmentDelayInterface delegate;
    /**
     * Set when USE_NOW is passed; the steppers then wrap around like a clock and the button shows
     * a confirm label.
     */
    private boolean userNow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;
        rootView = inflater.inflate(R.layout.fragment_delay_start, container, false);

        // The cast throws ClassCastException if the hosting activity does not implement
        // CandyFragmentDelayInterface; updateStartAt also casts this delegate to Context.
        delegate = (CandyFragmentDelayInterface) getActivity();

        // initUI must run first because handleArguments writes into the stepper and text views
        // that initUI looks up.
        initUI(rootView);
        handleArguments(getArguments());
        updateStartAt();

        // Set again here because initUI filled these texts before handleArguments read threshold,
        // while it still held 0.
        txtSuggestionMessage.setText(CandyStringUtility.internationalize(getActivity(), R.string.DEL_EXPLANATION, new String[]{threshold+""}));
        txtSuggestionHint.setText(CandyStringUtility.internationalize(getActivity(), R.string.DEL_SUGGESTION, new String[]{threshold+""}));

        return rootView;
    }

    /**
     * Needs a non-null bundle, since containsKey is called on it directly. Later blocks override
     * earlier ones: the threshold block replaces the DEFAULT_VALUE_HOURS value, and USE_NOW
     * replaces both the hour and the minute values.
     */
    private void handleArguments(Bundle arguments) {

        useMins = true;
        useHours = true;

        if (arguments.containsKey(HIDE_HOURS)) {
            hideHours();
        } else {
            if (arguments.containsKey(DEFAULT_VALUE_HOURS)) {
                delayHours = CandyStringUtility.intValue(arguments.getString(DEFAULT_VALUE_HOURS));
                stepperHour.setValue(delayHours);
            }

            if (arguments.containsKey(HOURS_MIN)) {
                int value = CandyStringUtility.intValue(arguments.getString(HOURS_MIN));
                stepperHour.setMin(value);
            }

            if (arguments.containsKey(HOURS_MAX)) {
                int value = CandyStringUtility.intValue(arguments.getString(HOURS_MAX));
                stepperHour.setMax(value);
            }
        }



        if (arguments.containsKey(HIDE_MINS)) {
            hideMins();
        } else {
            if (arguments.containsKey(DEFAULT_VALUE_MINS)) {
                delayMins = CandyStringUtility.intValue(arguments.getString(DEFAULT_VALUE_MINS));
                stepperMin.setValue(delayMins);
            }

            if (arguments.containsKey(MIN_MIN)) {
                int value = CandyStringUtility.intValue(arguments.getString(MIN_MIN));
                stepperMin.setMin(value);
            }

            if (arguments.containsKey(MIN_MAX)) {
                int value = CandyStringUtility.intValue(arguments.getString(MIN_MAX));
                stepperMin.setMax(value);
            }
        }



        // With threshold 22 at 18:xx, the hour stepper starts at 4, which reaches the threshold
        // hour. At 23:xx the difference is -1 and is raised to 0. Skipped when hours are hidden.
        if (arguments.containsKey(ECONOMIC_THRESHOLD_TIME) && useHours) {
            useHint = true;
            threshold = arguments.getInt(ECONOMIC_THRESHOLD_TIME);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            minimum = threshold - hour;
            if (minimum < 0) {
                minimum = 0;
            }

            stepperHour.setValue(minimum);
            delayHours = minimum;
        }

        // Turns the steppers into an hh:mm picker that starts at the current time, with ":"
        // between them and the minutes label hidden.
        if (arguments.containsKey(USE_NOW)) {
            userNow = true;
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);

            delayHours = hour;
            stepperHour.setValue(hour);
            stepperHour.setMax(23);
            stepperHour.use2Digits = true;
            delayMins = min;

            stepperMin.setValue(min);
            stepperMin.setMax(59);
            stepperMin.use2Digits = true;

            txtStartyBy.setText(R.string.GEN_START);
            txtStartDelayHours.setText(":");
            txtStartDelayMins.setVisibility(View.GONE);
        }

        // Clears the steppers' willUseMin and willUseMax flags. onChangedValue then stops the
        // chosen time from falling before the current clock time.
        if (arguments.containsKey(OVEN)) {
            minOven = true;
            stepperHour.willUseMin = false;
            stepperHour.willUseMax = false;
            stepperMin.willUseMin = false;
            stepperMin.willUseMax = false;
        }

    }

    /**
     * Refreshes the start button label and, when the threshold hint is on, decides which
     * suggestion texts show. Called after setup and after every stepper change.
     */
    private void updateStartAt() {
        if (userNow) {
            txtButtonStart.setText(R.string.GEN_CONFIRM);
            return;
        }

        // The label shows the start time computed from now plus the chosen delay.
        String startTime = DateTimeUtility.getStartTimeFromNow(delayHours, delayMins);
        txtButtonStart.setText(CandyStringUtility.internationalize((Context) delegate, R.string.DEL_START_AT_BUTTON, new String[]{ startTime }));

        if (useHint) {
            // minimum is recomputed from the current hour because time may have passed since
            // handleArguments ran.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            minimum = threshold - hour;
            if (minimum < 0) {
                minimum = 0;
            }

            if (hour > threshold) {
                hintContainer.setVisibility(View.INVISIBLE);
                return;
            }
            if (delayHours > minimum) {
                hintContainer.setVisibility(View.INVISIBLE);
                return;
            } else {
                hintContainer.setVisibility(View.INVISIBLE);
                // With threshold 22 at 18:xx, a delay of 4 gives 22, so the title and explanation
                // show. A delay of 2 gives 20, so only the suggestion hint shows.
                if (delayHours + hour >= threshold) {
                    txtSuggestionTitle.setVisibility(View.VISIBLE);
                    txtSuggestionMessage.setVisibility(View.VISIBLE);
                    txtSuggestionHint.setVisibility(View.GONE);

                } else {
                    txtSuggestionTitle.setVisibility(View.GONE);
                    txtSuggestionMessage.setVisibility(View.GONE);
                    txtSuggestionHint.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void hideMins() {
        stepperMin.setVisibility(View.GONE);
        txtStartDelayMins.setVisibility(View.GONE);
        useMins = false;
    }

    private void hideHours() {
        stepperHour.setVisibility(View.GONE);
        txtStartDelayHours.setVisibility(View.GONE);
        useHours = false;
    }

    /**
     * Looks up every view, sets fonts and resets the delay to 0 hours 0 minutes. The fragment
     * passes itself to both steppers, so their changes arrive in onChangedValue.
     */
    private void initUI(View rootView) {

        hintContainer = rootView.findViewById(R.id.fragment_delay_hint_container);

        txtStartyBy = (TextView) rootView.findViewById(R.id.fragment_delay_start_by_txt);
        CandyUIUtility.setFont(txtStartyBy, getActivity());

        stepperHour = (CandyStepperView) rootView.findViewById(R.id.fragment_delay_stepper_hours);
        stepperHour.init(0, 99, 0, 1, false, true, this);
        delayHours = 0;
        txtStartDelayHours = (TextView) rootView.findViewById(R.id.fragment_delay_hours_txt);
        CandyUIUtility.setFont(txtStartDelayHours, getActivity());

        stepperMin = (CandyStepperView) rootView.findViewById(R.id.fragment_delay_stepper_mins);
        stepperMin.init(0, 59, 0, 1, true, true, this);
        txtStartDelayMins = (TextView) rootView.findViewById(R.id.fragment_delay_mins_txt);
        CandyUIUtility.setFont(txtStartDelayMins, getActivity());
        delayMins = 0;

        imageButtonStart = (ImageButton) rootView.findViewById(R.id.fragment_delay_start_imagebutton);
        imageButtonStart.setOnClickListener(this);

        txtButtonStart = (TextView) rootView.findViewById(R.id.fragment_delay_start_text);
        CandyUIUtility.setFont(txtButtonStart, getActivity());

        imageButtonBack = (ImageButton) rootView.findViewById(R.id.fragment_delay_back_imagebutton);
        imageButtonBack.setOnClickListener(this);

        textButtonBack = (TextView) rootView.findViewById(R.id.fragment_delay_back_text);
        CandyUIUtility.setFontBackButton(textButtonBack, getActivity());

        txtSuggestionTitle = (TextView) rootView.findViewById(R.id.fragment_delay_suggestion_title_txt);
        CandyUIUtility.setFont(txtSuggestionTitle, getActivity());

        txtSuggestionMessage = (TextView) rootView.findViewById(R.id.fragment_delay_suggestion_text_txt);
        CandyUIUtility.setFont(txtSuggestionMessage, getActivity());

        txtSuggestionMessage.setText(CandyStringUtility.iosString(getString(R.string.DEL_EXPLANATION), "" + threshold));

        txtSuggestionHint = (TextView) rootView.findViewById(R.id.fragment_delay_suggestion_hint_txt);
        CandyUIUtility.setFont(txtSuggestionHint, getActivity());

        txtSuggestionHint.setText(CandyStringUtility.iosString(getString(R.string.DEL_SUGGESTION), "" + threshold));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; with a null delegate, neither button does anything.
        if (v == imageButtonStart) {
            if(delegate != null){
                delegate.onStartedWithDelay(delayHours, delayMins);
            }
        } else if (v == imageButtonBack) {
            if(delegate != null)
                delegate.onDelayStartCancel();
        }
    }

    /**
     * Stepper callback that stores the new value, then applies the USE_NOW wrap-around and the
     * OVEN lower bound before refreshing the label.
     */
    @Override
    public void onChangedValue(int value, View view, int direction) {
        if(view == stepperHour){
            delayHours = value;
        }else if(view == stepperMin){
            delayMins = value;
        }

        if(userNow){
            if(view == stepperHour){
                int hour = value;
                // Wraps the clock: a step down from 0 (value -1) becomes 23, and a step up from 23
                // (value 24) becomes 0. Minutes wrap the same way between 59 and 0.
                if(hour < 0){
                    hour = 23;
                }
                if(hour > 23){
                    hour = 0;
                }
                stepperHour.setValue(hour);
                delayHours = hour;
            }
            if(view == stepperMin){
                int min = value;
                if(min < 00){
                    min = 59;
                }
                if(min > 59){
                    min = 00;
                }
                stepperMin.setValue(min);
                delayMins = min;
            }
        }
        // In OVEN mode the values are compared with the current clock time. When the chosen hour
        // is earlier than now, or is the same hour with an earlier minute, the hour stepper is
        // reset to the current hour. When direction is zero or negative it is reset to five hours
        // before the current hour instead. At 14:30, choosing 13 with a negative direction sets
        // the stepper to 9. delayHours takes the incoming value, not base.
        if(minOven ){
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            if(delayHours < hour) {
                int base = hour;
                if(direction <= 0){
                    base = hour - 5;
                }

                stepperHour.setValue(base);
                delayHours = value;
            } else if (delayHours == hour) {
                if (delayMins < min) {
                    int base = hour;
                    if(direction <= 0){
                        base = hour - 5;
                    }
                    stepperHour.setValue(base);
                    delayHours = value;
                }
            }
        }

        updateStartAt();
    }

}
