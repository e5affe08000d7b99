/*
 * Shows the wash program recommended from a result string and lets the user start it now or with a
 * delay. Arguments arrive in onCreate and go through setData into parseResult, which uses
 * ResultComputationHelper to turn the result JSON into a color group, color and weight clusters, a
 * WashingCycle and a tip list, all kept in fields. onViewCreated later binds the views, and
 * setupUI renders those fields, so parsing must finish before the view is built. onActivityCreated
 * binds the hosting activity as IStartWashDelegate, which receives the cycle once the user
 * confirms the reminder dialog.
 */
package it.pelralix.clickwash.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.clickwash.adapters.TipsAdapter;
import it.pelralix.clickwash.dto.WashingCycle;
import it.pelralix.clickwash.helpers.ResultComputationHelper;
import it.pelralix.clickwash.ui.interfaces.IStartWashDelegate;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.vacuumcleaner.utils.Utils;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultFragment extends Fragment {

    private RecyclerView mTipsRecyclerView;
    private Button mStartWashButton;
    private Button mDelayStartButton;

    /**
     * Null until parseResult finds both a color group and a color cluster; while null, setupUI
     * leaves the cycle text views untouched.
     */
    private WashingCycle mWashingCycle;

    private TextView mNameTextView;
    private TextView mTemperatureTextView;
    private TextView mSpinTextView;

    /**
     * Comes from the arguments, or CandyAppliance.DEFAULT_LOAD_CAPACITY_VALUE when the key is
     * absent; it feeds the weight clustering and the overload check.
     */
    private double mMaxLoadCapacity;
    /**
     * Must be a mutable list, because parseResult may append the variable message to the list the
     * helper returned.
     */
    private List<String> mTips;
    /**
     * Stays null when the activity does not implement IStartWashDelegate, and confirming the
     * dialog then has no effect.
     */
    private IStartWashDelegate mDelegate;
    private String mColorGroup;
    private String mColorCluster;
    private String mWeightCluster;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments nothing is parsed, so the screen shows empty cycle views and no tips.
        if(getArguments() != null){
            setData(getArguments());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDelegates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clickwash_result,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mNameTextView = (TextView) view.findViewById(R.id.cycle_name_text_view);
        mTemperatureTextView = (TextView) view.findViewById(R.id.cycle_temperature_value_text_view);
        mSpinTextView = (TextView) view.findViewById(R.id.cycle_spin_value_text_view);
        mTipsRecyclerView = (RecyclerView) view.findViewById(R.id.tips_recycler_view);
        mStartWashButton = (Button) view.findViewById(R.id.start_wash_button);
        mDelayStartButton = (Button) view.findViewById(R.id.delay_start_button);

        // Both buttons go through the same confirmation dialog and differ only in the delay flag
        // handed to the delegate.
        mStartWashButton.setOnClickListener(view1 -> startWash(false));
        mDelayStartButton.setOnClickListener(view1 -> startWash(true));

        // Reads the fields that setData filled during onCreate; a later call to setData does not
        // refresh these views.
        setupUI();
    }

    /**
     * Only the confirm action has a listener, and it forwards mWashingCycle with the flag; cancel
     * just closes the dialog. The Boolean is unboxed for startWashingCycle, so it must not be
     * null.
     */
    private void startWash(Boolean delay){
        DialogHelper.showDoubleActionCustomDialog( getActivity(), getString(R.string.GEN_ATTENTION), getString(R.string.CW_REMINDER_REMOTE_CONTROL), getString(R.string.CW_CONFIRM), getString(R.string.GEN_CANCEL),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDelegate != null){
                    mDelegate.startWashingCycle(mWashingCycle, delay);
                }
            }
        },null).show();
    }

    private void setupDelegates(){
        if(getActivity() instanceof IStartWashDelegate){
            mDelegate = (IStartWashDelegate) getActivity();
        }
    }

    /**
     * Missing keys are tolerated: absent groups or sub-groups give null arrays, and an absent
     * volume counts as zero. Each step feeds the next: groups give the color group, the group
     * gives the color cluster, and only when both exist are the weight cluster, cycle and tips
     * computed. A JSONException is printed, and any fields already set are kept.
     */
    private void parseResult(String result){
        try {
            Log.d("CLICK&WASH_RESULT","RESULT: " + result);
            Log.d("CLICK&WASH_RESULT","--------------------");
            JSONObject jsonObject = new JSONObject(result);
            JSONArray groupIds = jsonObject.has("groups") ? jsonObject.getJSONArray("groups") : null;
            JSONArray subGroupIds = jsonObject.has("sub-groups") ? jsonObject.getJSONArray("sub-groups") : null;
            double volume = jsonObject.has("volume") ? jsonObject.getDouble("volume") : 0;

            if(groupIds != null) {
                mColorGroup = ResultComputationHelper.getInstance().getColorGroups(groupIds);
            }

            if(mColorGroup != null){
                mColorCluster = ResultComputationHelper.getInstance().getColorCluster(mColorGroup);
            }

            // The cycle and the tips are looked up from the cluster pair, so both must be non-null
            // before the weight cluster is computed from the volume and the capacity.
            if(mColorGroup != null && mColorCluster != null){
                mWeightCluster = ResultComputationHelper.getInstance().getWeightCluster(volume,mMaxLoadCapacity);

                Log.d("CLICK&WASH_RESULT","WEIGHT: " + mWeightCluster + " COLOR: " + mColorCluster);
                mWashingCycle = ResultComputationHelper.getInstance().getWashingCycle(mColorCluster,mWeightCluster);
                mTips = ResultComputationHelper.getInstance().getTips(mColorGroup,mWeightCluster);

                // The variable message needs the raw groups as well as the sub-groups; it is
                // appended after the standard tips, so it shows last.
                if(subGroupIds != null){
                    String variableMessage = ResultComputationHelper.getInstance().getVariableMessage(groupIds,subGroupIds,mWeightCluster);
                    if(variableMessage != null){
                        mTips.add(variableMessage);
                    }
                }
            }

            // Runs even when no cycle was computed, so the overload warning can appear alone. It
            // compares the helper's weight estimate for the volume with the capacity, and
            // getString needs the fragment attached.
            if(mMaxLoadCapacity < ResultComputationHelper.getInstance().getWeight(volume)){
                DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog, getString(R.string.GEN_WARNING), getString(R.string.CW_WEIGHT_EXCESS_WEIGHT_MSG), getString(R.string.GEN_OK),null,true).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped while detached. Example: a cycle temperature of 40 is shown as "40°".
     */
    private void setupUI(){
        if(getActivity() != null){
            if(mWashingCycle != null){
                mNameTextView.setText(Utils.getString(getActivity(), mWashingCycle.getName()));
                mTemperatureTextView.setText(mWashingCycle.getTemperature() + "\u00b0");
                mSpinTextView.setText(String.valueOf(mWashingCycle.getSpin()));
            }

            // The vertical LinearLayoutManager and the adapter are installed only when there is at
            // least one tip; otherwise the RecyclerView stays without an adapter.
            if(mTips != null && !mTips.isEmpty()){
                TipsAdapter adapter = new TipsAdapter(getActivity(),mTips);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(RecyclerView.VERTICAL);
                mTipsRecyclerView.setLayoutManager(manager);
                mTipsRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Public, and also called from onCreate. It must run while the fragment is attached, because
     * parseResult uses getString and getActivity.
     */
    public void setData(Bundle data){
        mMaxLoadCapacity = data.containsKey("washing_machine_max_load_capacity") ? data.getDouble("washing_machine_max_load_capacity") : CandyAppliance.DEFAULT_LOAD_CAPACITY_VALUE;
        String result = data.containsKey("result") ? data.getString("result") : null;
        String topLeft = data.containsKey("topLeft") ? data.getString("topLeft") : null;
        String topRight = data.containsKey("topRight") ? data.getString("topRight") : null;
        String bottomLeft = data.containsKey("bottomLeft") ? data.getString("bottomLeft") : null;
        String bottomRight = data.containsKey("bottomRight") ? data.getString("bottomRight") : null;
        String corners = "Top Left " + topLeft + "\n" + "Top right "+ topRight + "\n" + "Bottom Left "+ bottomLeft + "\n" + "Bottom Right "+ bottomRight + "\n";
        parseResult(result);
    }

    /**
     * Returns the fully qualified class name, it.pelralix.clickwash.ui.fragments.ResultFragment,
     * for use as a fragment tag.
     */
    public static String getTagValue(){
        return ResultFragment.class.getName();
    }
}
