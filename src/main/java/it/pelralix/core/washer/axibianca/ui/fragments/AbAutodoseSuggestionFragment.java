/*
 * Shows a read-only suggestion of liquid and solid detergent doses, each drawn as a step bar out
 * of a fixed maximum of four with an "n/4" label, and passes close taps to a listener. newInstance
 * stores the two values and the listener in fields before the fragment is attached. onCreate loads
 * the washer, onCreateView inflates the layout and note text, and onViewCreated fills the bars
 * from the stored values. onResume logs the page view with the washer's serial number, so it
 * depends on onCreate having loaded mWasher.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.dialog.AbProgramSettingsFragment;
import it.pelralix.core.washer.axibianca.ui.widget.AbStepProgressBar;

public class AbAutodoseSuggestionFragment extends AbStatisticsBaseFragment {

    protected Preferences mPreferences;
    private AutodoseSuggestionListener listener;
    protected View mView;
    private AbStepProgressBar mLiquidStepProgressBar;
    private AbStepProgressBar mSolidStepProgressBar;
    private int mSolidValue;
    private int mLiquidValue;
    /**
     * Shared scale for both bars and both labels; a liquid value of 3 is drawn as three of four
     * steps and labelled "3/4".
     */
    private int maxValue = 4;
    protected Washer mWasher;

    public interface AutodoseSuggestionListener {
        void close();
    }

    /**
     * The doses are set directly on the new instance's fields, so they must be supplied here for
     * initUi to show anything other than zero.
     */
    public static AbAutodoseSuggestionFragment newInstance(int liquidValue, int solidValue, AutodoseSuggestionListener listener) {
        AbAutodoseSuggestionFragment fragment = new AbAutodoseSuggestionFragment();
        fragment.setListener(listener);
        fragment.mSolidValue = solidValue;
        fragment.mLiquidValue = liquidValue;
        return fragment;
    }

    public void setListener(AutodoseSuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWasher = CandyDataManager.getInstance(getContext()).getAxiBiancaWasher();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.autodose_suggestion_fragment, container, false);
        TextView description = mView.findViewById(R.id.note);
        description.setText(CandyStringUtility.internationalize(getActivity(), R.string.WM_RAPIDO_DETERGENT_DOSE_SUGGESTION_NOTE_DESCRIPTION, new String[0]));
        mPreferences = Preferences.getInstance(getActivity());
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads mWasher.serialNumber, which onCreate must already have filled.
        FirebaseAnalyticsManager.INSTANCE.logPage(new AbProgramSettingsFragment(), "washer_edit_autodose", mWasher.serialNumber);
    }

    protected void initUi() {

        mLiquidStepProgressBar = (AbStepProgressBar) mView.findViewById(R.id.liquid_step_progress_bar);
        mLiquidStepProgressBar.setValue(maxValue, mLiquidValue);

        mSolidStepProgressBar = (AbStepProgressBar) mView.findViewById(R.id.solid_step_progress_bar);
        mSolidStepProgressBar.setValue(maxValue, mSolidValue);

        // A dose row is hidden when its value is zero or below, so a suggestion of 0 liquid shows
        // only the solid row.
        mView.findViewById(R.id.liquid_dose).setVisibility(mLiquidValue > 0 ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.solid_dose).setVisibility(mSolidValue > 0 ? View.VISIBLE : View.GONE);

        ((TextView) mView.findViewById(R.id.solid_value)).setText(mSolidValue + "/" +maxValue);
        ((TextView) mView.findViewById(R.id.liquid_value)).setText(mLiquidValue + "/" + maxValue);

        // Taps call the listener given to newInstance or setListener; it has to be set before the
        // view is shown.
        mView.findViewById(R.id.close).setOnClickListener((v -> listener.close()));

    }
}
