/*
 * Lets the user switch automatic dosing of detergent and softener on or off for the stored washer
 * and sends the choice to it. The switches start from the washer's current consumable level.
 * Confirming builds an autodose command from their states and sends it through the washer. The
 * fragment is dismissed through the listener on success, after a fixed delay in demo mode, or at
 * once on cancel or close.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.washer.axi.model.command.AxiAutodoseWasherCommand;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.ConsumableLevel;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;

import org.json.JSONObject;

public class AbAutodoseFragment extends AbStatisticsBaseFragment {

    /**
     * Must be set through newInstance before any button is tapped, because every dismissal calls
     * it without a null check.
     */
    private AutodoseListener listener;

    protected Washer mWasher;
    protected ConsumableLevel mConsumableLevel;
    protected View mView;
    protected Preferences mPreferences;

    public interface AutodoseListener {
        void close();
    }

    public static AbAutodoseFragment newInstance(AutodoseListener autodoseListener) {
        AbAutodoseFragment fragment = new AbAutodoseFragment();
        fragment.setListener(autodoseListener);

        return fragment;
    }

    public void setListener(AutodoseListener l) {
        listener = l;
    }

    private AbAutodoseFragment() {
        FLURRY_PAGE_NAME = "V09_02_Autodose";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWasher = CandyDataManager.getInstance(getContext()).getAxiBiancaWasher();
        // Requires a washer to be stored already; its consumable level gives the initial switch
        // states.
        mConsumableLevel = mWasher.getConsumableLevel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.autodose_fragment, container, false);

        mPreferences = Preferences.getInstance(getActivity());

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUi();
    }

    protected void initUi() {

        // This button sends only the two switch states; no hardness value is sent from here.
        mView.findViewById(R.id.confirm_hardness).setOnClickListener(v -> { confirmSelection(); });
        mView.findViewById(R.id.cancel).setOnClickListener(v -> { listener.close(); });
        mView.findViewById(R.id.close).setOnClickListener(v -> { listener.close(); });

        ((SwitchCompat) mView.findViewById(R.id.detergent_autodose_switch)).setChecked(mConsumableLevel.isDetergentOn());
        ((SwitchCompat) mView.findViewById(R.id.softener_autodose_switch)).setChecked(mConsumableLevel.isSoftenerOn());

    }

    protected void confirmSelection() {

        mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        AxiAutodoseWasherCommand command = new AxiAutodoseWasherCommand(getActivity(),
                ((SwitchCompat) mView.findViewById(R.id.detergent_autodose_switch)).isChecked(),
                ((SwitchCompat) mView.findViewById(R.id.softener_autodose_switch)).isChecked(), mWasher);

        // In demo mode nothing is sent, and the fragment closes after 3000 ms as if the command
        // had succeeded.
        if (CandyApplication.isDemo(getActivity())) {
            (new Handler()).postDelayed(() -> {
                listener.close();
            }, 3000);

        } else {
            command.failureListener = new CandyCommand.OnFailureListener() {
                @Override
                public void onError(boolean offline, Throwable e) {
                    // The failure can arrive after the fragment is detached, when there is no
                    // activity to show the dialog.
                    if (getActivity() == null)
                        return;
                    ((AbActivity) getActivity()).showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST);

                }
            };

            command.completeListener = new CandyCommand.OnCompleteListener() {
                @Override
                public void onComplete(boolean offline, JSONObject response) {
                    // Success closes the fragment through the listener; the response content is
                    // not read.
                    listener.close();
                }
            };

            // The washer does the actual sending, with the listeners attached above.
            mWasher.sendAutodose(command);
        }
    }
}
