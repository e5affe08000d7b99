/*
 * The fragment shows one setting's label and a picker, and feeds each increase or decrease step
 * into the shared ProgramSettingParameter. After each step it redraws the picker text from the
 * parameter's index and unit. Confirm reports the parameter's current value. setSettingParameter
 * must be called before the view is created, because onCreateView reads the parameter at once. The
 * parameter object keeps any index change made here; back only reports the earlier value.
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.ProgramSettingParameter;
import it.pelralix.core.washer.axibianca.ui.fragments.AbFragment;
import it.pelralix.core.washer.axibianca.ui.widget.AbSettingsPicker;

/**
 * Edits one program setting (spin, temperature, soil, steam...) with a picker over the values of
 * its ProgramSettingParameter; confirm hands the chosen value to the listener, back the one that
 * was set before.
 */
public class AbProgramSettingsFragment extends AbFragment {

    public interface ProgramSettingsListener {
        void confirm(String value);

        void back(String value);
    }

    /**
     * Set only through newInstance; both click handlers check it for null before calling.
     */
    private ProgramSettingsListener mListener;
    private ProgramSettingParameter mSettingParameter;

    public static AbProgramSettingsFragment newInstance(ProgramSettingsListener listener) {
        AbProgramSettingsFragment fragment = new AbProgramSettingsFragment();
        fragment.mListener = listener;
        return fragment;
    }

    public void setSettingParameter(ProgramSettingParameter settingParameter) {
        mSettingParameter = settingParameter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_settings_fragment, container, false);

        TextView label = view.findViewById(R.id.setting_label);
        AbSettingsPicker picker = view.findViewById(R.id.setting_picker);
        // Captured before the picker can change anything, so back can report the value as it was
        // when the view was built.
        String initialValue = mSettingParameter.getValue();

        label.setText(mSettingParameter.getLabel());
        picker.setDisplayData(mSettingParameter);
        picker.setTextValue(mSettingParameter.getIndex(), mSettingParameter.getUnitMeasure());
        picker.setListener(new AbSettingsPicker.SelectionListener() {
            @Override
            public void increase() {
                mSettingParameter.increase();
                // The picker text follows the model: it is redrawn from the parameter's new index
                // rather than from the picker's own state.
                picker.setTextValue(mSettingParameter.getIndex(), mSettingParameter.getUnitMeasure());
            }

            @Override
            public void decrease() {
                mSettingParameter.decrease();
                picker.setTextValue(mSettingParameter.getIndex(), mSettingParameter.getUnitMeasure());
            }

            @Override
            public void set(int val) {
                // Unlike increase and decrease, no setTextValue call follows this index change.
                mSettingParameter.setIndex(val);
            }
        });

        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (mListener != null) {
                // Read at click time, so it reflects every step taken since the view was built.
                mListener.confirm(mSettingParameter.getValue());
            }
        });
        view.findViewById(R.id.back).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.back(initialValue);
            }
        });
        return view;
    }
}
