/*
 * Shows usage statistics for a vacuum cleaner as a grid of cards. It builds a list of stat models
 * from the appliance, or from fixed demo numbers, and hands them to a VacuumStatsRecyclerAdapter
 * that also decides each card's span. updateStats rebuilds the list when the view is created, on
 * resume after the appliance callbacks are registered, and on every status update; onPause
 * deregisters and clears the appliance, so each resume fetches it again. Tapping the calories card
 * opens a privacy dialog, then a weight picker, and the chosen weight is saved and the card
 * rebuilt. Rhapsody-type machines get a different card set than other types, and phone and larger
 * layouts order the cards differently.
 */
package it.pelralix.core.vacuumcleaner.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.MathUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.VC_00_AccessoriesUsageActivity;
import it.pelralix.core.vacuumcleaner.adapters.VacuumStatsRecyclerAdapter;
import it.pelralix.core.vacuumcleaner.converters.WeightSizesModelConverter;
import it.pelralix.core.vacuumcleaner.dialogs.MeasurementDialog;
import it.pelralix.core.vacuumcleaner.dialogs.PrivacyDialog;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsAbstractModel;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsBatteryModel;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsDoubleModelGraph;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsMeasurementModel;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsSingleModel;
import it.pelralix.core.vacuumcleaner.models.VacuumWeightSizeModel;
import it.pelralix.core.vacuumcleaner.utils.JSONResourceReader;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Listens to the adapter's card interactions, to appliance status and found-status callbacks, and
 * to results from both dialogs, which reach it through setTargetFragment.
 */
public class VacuumStatsFragment extends VacuumTabFragment implements VacuumStatsRecyclerAdapter.VacuumStatsAdapterInterface,
        CandyApplianceStatusUpdateInterface, CandyApplianceFoundStatusInterface, MeasurementDialog.MeasurementDialogInterface, PrivacyDialog.PrivacyDialogInterface {

    private final static String TAG = VacuumStatsFragment.class.getCanonicalName();

    /**
     * Multiplier in the calories estimate, which is last-usage minutes times user weight times
     * this value, rounded; for example 70 and 20 minutes give 92.4, shown as 92.
     */
    private final static float CALORIES_COEFFICIENT = 0.066f;
    /**
     * Minutes of last usage shown in demo mode, also used as the minutes in the demo calories
     * estimate.
     */
    private final static int DEMO_LAST_USAGE_VALUE = 20;
    /**
     * Measurement types passed to MeasurementDialog and returned as type in onElementSelected; 100
     * is added to each for the request code, giving 101 for weight and 100 for time.
     */
    private final static int MEASUREMENT_TYPE_WEIGHT = 1;
    private final static int MEASUREMENT_TYPE_TIME = 0;

    private TextView txtNoStatsFound;
    /**
     * Holds the not-found message; it stays visible until updateStats sees demo mode or ready
     * appliance data.
     */
    private View txtNoStatsFoundContainer;
    private RecyclerView recyclerView;
    private VacuumStatsRecyclerAdapter mAdapter;
    /**
     * Last built card list; once it is non-null, the total and average activity cards are taken
     * from it and updated in place instead of being recreated.
     */
    private List<VacuumStatsAbstractModel> dataList;
    /**
     * Time of the last rebuild, passed to isToUpdate; -1 means no rebuild yet, and deregistration
     * resets it so the next registration starts over.
     */
    private long lastUpdate = -1;
    private boolean isDemo;
    /**
     * Weight options loaded from a raw JSON resource when the weight dialog first opens; the
     * dialog's selected position indexes this list.
     */
    private List<VacuumWeightSizeModel> weightSizeModelList;
    /**
     * Stored user weight, read in onCreateView; -1 means none chosen, so the calories card shows
     * --- and tapping it opens the privacy dialog first.
     */
    private int userWeight = -1;
    /**
     * Set from Utility.isPhone; true selects a 2-column grid and the phone card order, false a
     * 4-column grid and the other order.
     */
    private boolean isIphone;

    /**
     * Stores the type under vacuum.args.type; a null or empty type leaves the key out of the
     * arguments.
     */
    public static VacuumStatsFragment newInstance(String __type) {
        VacuumStatsFragment fragment = new VacuumStatsFragment();
        Bundle args = new Bundle();
        if(!TextUtils.isEmpty(__type)) {
            args.putString("vacuum.args.type", __type);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public VacuumStatsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");

        // Demo mode and the stored weight are read before initUI, because initUI calls
        // updateStats, which builds cards from both.
        isDemo = CandyApplication.isDemo(getContext());
        userWeight = CandyPreferencesManager.getInt("vacuum.rhapsodyWeight", -1);

        View _view = inflater.inflate(R.layout.fragment_vacuum_stats, container, false);
        initUI(_view);
        return _view;
    }

    /**
     * Builds the views and grid only while attached, then tries a first build; the adapter starts
     * with no data.
     */
    protected void initUI(final View __rootView) {
        if (isAdded()) {

            isIphone = Utility.isPhone(getActivity());

            mAdapter = new VacuumStatsRecyclerAdapter(null, getContext());
            mAdapter.setListener(this);

            recyclerView = (RecyclerView) __rootView.findViewById(R.id.stats_list);
            recyclerView.setHasFixedSize(true);
            txtNoStatsFoundContainer = __rootView.findViewById(R.id.no_stats_found_container);
            txtNoStatsFoundContainer.setVisibility(View.VISIBLE);
            txtNoStatsFound = WidgetLib.getAsTextView(R.id.no_stats_found, __rootView);
            txtNoStatsFound.setText(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_STATS_NOT_FOUND, ""));
            CandyUIUtility.setFontNFC(txtNoStatsFound, getContext());

            if (isIphone) {

                final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
                // The lookup asks the adapter for each position's span, so the column count here
                // and the adapter's span sizes must agree.
                mLayoutManager.setSpanSizeLookup(new VacuumStatsSpanSizeLookup(true));
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter);
            } else {
                final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
                mLayoutManager.setSpanSizeLookup(new VacuumStatsSpanSizeLookup(false));
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter);
            }

            // In demo mode this fills the grid at once; otherwise it does something only if
            // vacuumCleaner is already set.
            updateStats();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(isAdded()) {
            // onPause clears the appliance, so it is fetched again from the shared data manager on
            // each resume.
            if(vacuumCleaner == null) {
                vacuumCleaner = Utility.getSharedDataManager(getActivity()).getVacuumCleaner();
            }

            if(mAdapter != null) {
                // Pushes the last built list back to the adapter; it is still null if no list has
                // been built yet.
                mAdapter.updateAll(dataList);
            }

            registerAppliance();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        deregisterAppliance();
    }

    /**
     * Subscribes to both callbacks, then rebuilds, so data that is already ready shows without
     * waiting for the next update.
     */
    private void registerAppliance() {
        if(vacuumCleaner != null) {
            vacuumCleaner.registerStatusDelegate(this);
            vacuumCleaner.registerFoundStatusDelegate(this);
            updateStats();
        }
    }

    /**
     * Removes both subscriptions, drops the appliance and resets lastUpdate; it pairs with
     * registerAppliance on each pause and resume.
     */
    private void deregisterAppliance() {
        if(vacuumCleaner != null) {
            vacuumCleaner.deregisterStatusDelegate(this);
            vacuumCleaner.deregisterFoundStatusDelegate(this);
            vacuumCleaner = null;
            lastUpdate = -1;
        }
    }

    /**
     * Demo mode rebuilds on every call. Otherwise a rebuild needs the adapter, ready appliance
     * data and isToUpdate accepting lastUpdate, which is stamped just before the rebuild.
     */
    private void updateStats() {
        if(isDemo) {
            dataList = getStatsList();
            if(txtNoStatsFoundContainer != null) {
                txtNoStatsFoundContainer.setVisibility(View.GONE);
            }
            if(mAdapter != null) {
                mAdapter.updateAll(dataList);
            }
        } else if(vacuumCleaner != null){
            if(mAdapter != null && vacuumCleaner.isDataReady() && vacuumCleaner.isToUpdate(lastUpdate)) {
                lastUpdate = System.currentTimeMillis();
                dataList = getStatsList();
                mAdapter.updateAll(dataList);
            }

            // The not-found message is hidden whenever data is ready, even when this call skipped
            // the rebuild.
            if(vacuumCleaner.isDataReady()){
                if(txtNoStatsFoundContainer != null) {
                    txtNoStatsFoundContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rhapsody, Rhapsody_UK and Rhapsody500 get the Rhapsody card set, and every other type gets
     * the default set. dataList still holds the previous list while the new one is built, so the
     * model builders can reuse its items.
     */
    private List<VacuumStatsAbstractModel> getStatsList(){
        List<VacuumStatsAbstractModel> _list = null;
        if(vacuumType == CandyVacuumCleaner.InterfaceType.Rhapsody || vacuumType == CandyVacuumCleaner.InterfaceType.Rhapsody_UK
                || vacuumType == CandyVacuumCleaner.InterfaceType.Rhapsody500 ){
            _list = getRhapsodyStatsList();
        } else {
            _list = getDefaultStatsList();
        }
        return _list;
    }

    /**
     * Five cards with total activities at index 0, the index reused for non-Rhapsody-family types;
     * the phone puts the graph third, larger screens put it last.
     */
    private List<VacuumStatsAbstractModel> getDefaultStatsList() {
        List<VacuumStatsAbstractModel> mList = new ArrayList<>();
        if(isIphone) {
            mList.add(createModelStatTotalActivities());
            mList.add(createModelStatAverageActivity());
            mList.add(createModelStatGraphAverageActivity());
            mList.add(createModelStatTotalAreaCovered());
            mList.add(createModelStatAverageSpeed());
        } else {
            mList.add(createModelStatTotalActivities());
            mList.add(createModelStatAverageActivity());
            mList.add(createModelStatTotalAreaCovered());
            mList.add(createModelStatAverageSpeed());
            mList.add(createModelStatGraphAverageActivity());
        }
        return mList;
    }

    /**
     * Six cards led by battery, so total activities sits at index 1, the index reused when
     * isRhapsodyFamily is true; the phone puts the working-mode chart fourth, larger screens put
     * it last.
     */
    private List<VacuumStatsAbstractModel> getRhapsodyStatsList() {
        List<VacuumStatsAbstractModel> mList = new ArrayList<>();
        if(isIphone) {
            mList.add(createModelBatteryStatus());
            mList.add(createModelStatTotalActivities());
            mList.add(createModelStatTotalAreaCovered());
            mList.add(createModelStatChartWorkingMode());
            mList.add(createModelLastUsage());
            mList.add(createModelCaloriesBurned());
        } else {
            mList.add(createModelBatteryStatus());
            mList.add(createModelStatTotalActivities());
            mList.add(createModelStatTotalAreaCovered());
            mList.add(createModelLastUsage());
            mList.add(createModelCaloriesBurned());
            mList.add(createModelStatChartWorkingMode());
        }
        return mList;
    }

    /**
     * Demo uses 70 with accessory mode, and without an appliance it falls back to 60 with
     * accessory mode; otherwise it uses the appliance's battery usage and machine mode.
     */
    private VacuumStatsAbstractModel createModelBatteryStatus() {
        final String mTitle = CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_BATTERY_STATUS, "");
        VacuumStatsBatteryModel mModel = isDemo ?
                new VacuumStatsBatteryModel(mTitle, 70, CandyVacuumCleaner.MachineMode.ACCESSORY) :
                vacuumCleaner != null ?
                new VacuumStatsBatteryModel(mTitle, vacuumCleaner.getBatteryUsage(), vacuumCleaner.getMachineMode()) :
                new VacuumStatsBatteryModel(mTitle, 60, CandyVacuumCleaner.MachineMode.ACCESSORY);
        return mModel;
    }

    /**
     * Demo values 4320 minutes, 72 hours and 3 days are the same span. With a previous list, the
     * model at index 1 for the Rhapsody family or 0 otherwise is cast and updated in place;
     * without one, a new model is built in which only the hours entry is given true.
     */
    private VacuumStatsAbstractModel createModelStatTotalActivities() {
        final float _minutes = isDemo ? 4320f : vacuumCleaner.getTimeUsageWithUnit(CandyVacuumCleaner.TimeUsageUnit.MINUTES);
        final float _hours = isDemo ? 72f : vacuumCleaner.getTimeUsageWithUnit(CandyVacuumCleaner.TimeUsageUnit.HOURS);
        final float _days = isDemo ? 3f : vacuumCleaner.getTimeUsageWithUnit(CandyVacuumCleaner.TimeUsageUnit.DAYS);
        VacuumStatsMeasurementModel mmModel = null;
        if(dataList != null) {
            int _index = vacuumType.isRhapsodyFamily() ? 1 : 0;
            mmModel = (VacuumStatsMeasurementModel) dataList.get(_index);
            mmModel.updateValues(_minutes, _hours, _days);
        } else {
            List<VacuumStatsMeasurementModel.VacuumStatsMeasurementValue> mList = new ArrayList<>();
            mList.add(new VacuumStatsMeasurementModel.VacuumStatsMeasurementValue(_minutes,
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_MINUTES_UNIT, ""),
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_MINUTES, ""), false));
            mList.add(new VacuumStatsMeasurementModel.VacuumStatsMeasurementValue(_hours,
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_HOURS_UNIT, ""),
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_HOURS, ""), true));
            mList.add(new VacuumStatsMeasurementModel.VacuumStatsMeasurementValue(_days,
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_DAYS_UNIT, ""),
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_DAYS, ""), false));

            mmModel = new VacuumStatsMeasurementModel(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_TOTAL_ACTIVITIES, ""), mList);
        }
        return mmModel;
    }

    /**
     * Average minutes per day and days per month, with 54 and 12 in demo. A previous list of more
     * than one item is reused by casting index 2 for the Rhapsody family or 1 otherwise; a new
     * model gives true only to the minutes entry.
     */
    private VacuumStatsAbstractModel createModelStatAverageActivity() {
        final float _minutes = isDemo ? 54 : vacuumCleaner.getAverageActivityTime(CandyVacuumCleaner.AverageActivityUnit.MIN_FOR_DAY);
        final float _days = isDemo ? 12 : vacuumCleaner.getAverageActivityTime(CandyVacuumCleaner.AverageActivityUnit.DAYS_FOR_MONTH);
        VacuumStatsMeasurementModel mmModel = null;
        if(dataList != null && dataList.size() > 1) {
            int _index = vacuumType.isRhapsodyFamily() ? 2 : 1;
            mmModel = (VacuumStatsMeasurementModel) dataList.get(_index);
            mmModel.updateValues(_minutes, _days);
        } else {
            List<VacuumStatsMeasurementModel.VacuumStatsMeasurementValue> mList = new ArrayList<>();
            mList.add(new VacuumStatsMeasurementModel.VacuumStatsMeasurementValue(_minutes,
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_MIN_DAY, ""),
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_MIN_DAY, ""), true));
            mList.add(new VacuumStatsMeasurementModel.VacuumStatsMeasurementValue(_days,
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_DAYS_MONTH, ""),
                    CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_DAYS_MONTH, ""), false));
            mmModel = new VacuumStatsMeasurementModel(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_AVERAGE_ACTIVITY, ""), mList);
        }
        return mmModel;
    }

    /**
     * Two slices that add up to 100, the hose percentage and its remainder; demo 59 gives 59 and
     * 41. Detail is turned off.
     */
    private VacuumStatsAbstractModel createModelStatGraphAverageActivity() {
        List<VacuumStatsDoubleModelGraph.VacuumStatsGraphValue> mList = new ArrayList<>();
        float _firstValue = isDemo ? 59f : vacuumCleaner.getHosePercentage();
        mList.add(new VacuumStatsDoubleModelGraph.VacuumStatsGraphValue(_firstValue, CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_HOSE_MODE, "")));
        mList.add(new VacuumStatsDoubleModelGraph.VacuumStatsGraphValue(100-_firstValue, CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_NORMAL_MODE, "")));

        VacuumStatsDoubleModelGraph mModel = new VacuumStatsDoubleModelGraph(mList);
        mModel.title = CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_AVERAGE_ACTIVITY, "");
        mModel.showDetail = false;
        return mModel;
    }

    private VacuumStatsAbstractModel createModelStatTotalAreaCovered() {
        // The value ends in HTML markup that renders a superscript 2 after m, so it is meant to be
        // shown as HTML.
        final String _value = (isDemo ? "459" : MathUtility.getFloatString(vacuumCleaner.getAreaCovered())) + "m<sup><small>2</small></sup>";
        VacuumStatsSingleModel mModel = new VacuumStatsSingleModel(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_AREA_COVERED, ""),
                _value);
        return mModel;
    }

    private VacuumStatsAbstractModel createModelStatAverageSpeed() {
        // Demo shows 0.5 followed by the localized meters-per-second unit.
        final String _value = MathUtility.getFloatString(isDemo ? 0.5f : vacuumCleaner.getAverageSpeed()) + CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_METERS_SECOND, "");
        VacuumStatsSingleModel mModel = new VacuumStatsSingleModel(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_AVERAGE_SPEED, ""),
                _value);
        return mModel;
    }

    /**
     * Rhapsody and Rhapsody_UK chart stick time against its remainder with detail on, so demo 30
     * gives 30 and 70. Every other type, Rhapsody500 included, charts main as 100 minus
     * accessories time, so demo 70 gives 30 main and 70 accessories, with detail off. Labels are
     * lowercased, then given a capital first letter.
     */
    private VacuumStatsAbstractModel createModelStatChartWorkingMode() {
        List<VacuumStatsDoubleModelGraph.VacuumStatsGraphValue> mList = new ArrayList<>();
        boolean _showDetails;
        if(vacuumType == CandyVacuumCleaner.InterfaceType.Rhapsody || vacuumType == CandyVacuumCleaner.InterfaceType.Rhapsody_UK){
            _showDetails = true;
            final float _value = isDemo ? 30f : vacuumCleaner.getStickTimePercentage();
            mList.add(new VacuumStatsDoubleModelGraph.VacuumStatsGraphValue(_value,
                    StringUtils.capitalize(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CHART_STICK, "").toLowerCase())));
            mList.add(new VacuumStatsDoubleModelGraph.VacuumStatsGraphValue(100-_value,
                    StringUtils.capitalize(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CHART_ACCESSORIES, "").toLowerCase())));
        } else {
            _showDetails = false;
            final float _value = isDemo ? 70f : vacuumCleaner.getAccessoriesTimePercentage();
            mList.add(new VacuumStatsDoubleModelGraph.VacuumStatsGraphValue(100-_value,
                    StringUtils.capitalize(CandyStringUtility.internationalize(getContext(), R.string.RHAPSODY_ACCESSORY_MAIN, "").toLowerCase())));
            mList.add(new VacuumStatsDoubleModelGraph.VacuumStatsGraphValue(_value,
                    StringUtils.capitalize(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CHART_ACCESSORIES, "").toLowerCase())));
        }
        VacuumStatsDoubleModelGraph mModel = new VacuumStatsDoubleModelGraph(mList);
        mModel.title = CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CHART_WORKING_MODE, "");
        mModel.showDetail = _showDetails; // only for rhapsody
        return mModel;
    }

    private VacuumStatsAbstractModel createModelLastUsage() {
        // Demo shows 20 and no appliance shows 0, each followed by the localized minutes unit.
        final String _value = String.valueOf(isDemo ? DEMO_LAST_USAGE_VALUE : (vacuumCleaner != null ? vacuumCleaner.getLastUsageTotalTime() : 0)) + CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_MINUTES_UNIT_EXT, "");
        VacuumStatsSingleModel mModel = new VacuumStatsSingleModel(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_LAST_USAGE, ""),
                _value);
        return mModel;
    }

    /**
     * Needs a positive stored weight; for example weight 80 and 15 minutes give 79.2, shown as 79.
     * interactionType 2 marks this card as the one onInteractionItemSelected reacts to.
     */
    private VacuumStatsAbstractModel createModelCaloriesBurned() {
        String _value;
        if(userWeight > 0) {
            int _caloriesKcal = -1;
            if(isDemo) {
                _caloriesKcal = Math.round(userWeight * DEMO_LAST_USAGE_VALUE * CALORIES_COEFFICIENT);
            } else {
                if(vacuumCleaner != null) {
                    _caloriesKcal = Math.round(vacuumCleaner.getLastUsageTotalTime() * userWeight * CALORIES_COEFFICIENT);
                }
            }

            // The value stays -1 only outside demo mode when there is no appliance, and then the
            // card shows ---.
            if(_caloriesKcal > -1) {
                _value = String.valueOf(_caloriesKcal) + CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CALORIES, "");
            } else {
                _value = "---";
            }
        } else {
            _value = "---";
        }
        VacuumStatsSingleModel mModel = new VacuumStatsSingleModel(CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CALORIES_BURNED, ""),
                _value);
        mModel.subtitle = CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CALORIES_BURNED_NOTE, "");
        mModel.interactionType = 2;
        return mModel;
    }

    private void showWeightDialog(int _position) {
        // The options are parsed with Gson and WeightSizesModelConverter the first time, and
        // parsed again if an earlier parse gave an empty list.
        if(weightSizeModelList == null || weightSizeModelList.isEmpty()) {
            JSONResourceReader reader = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_weight_sizes);
            weightSizeModelList = reader.constructUsingGson(new TypeToken<ArrayList<VacuumWeightSizeModel>>(){}.getType(),
                    VacuumWeightSizeModel.class, new WeightSizesModelConverter(getContext()));
        }
        if(weightSizeModelList != null) {
            List<String> mList = new ArrayList<>();
            for (VacuumWeightSizeModel model : weightSizeModelList) {
                mList.add(CandyStringUtility.internationalize(getContext(), model.label, ""));
            }

            MeasurementDialog mDialog = new MeasurementDialog();
            // Request code 101 marks the weight flow. itemPosition carries the calories card's
            // adapter position, which onElementSelected uses as type_value.
            mDialog.setTargetFragment(this, MEASUREMENT_TYPE_WEIGHT + 100);

            Bundle mArgs = new Bundle();
            mArgs.putString("title", CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CALORIES_BURNED_SELECT, ""));
            mArgs.putStringArrayList("measurementList", new ArrayList<String>(mList));
            mArgs.putInt("itemPosition", _position);
            mArgs.putInt("measurementType", MEASUREMENT_TYPE_WEIGHT);
            mDialog.setArguments(mArgs);

            mDialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onMeasureSelected(int _type, List<VacuumStatsMeasurementModel.VacuumStatsMeasurementValue> _items) {
        List<String> mList = new ArrayList<>();
        ArrayList<String> mPureList = new ArrayList<>();
        VacuumStatsMeasurementModel.VacuumStatsMeasurementValue _value;
        for(int i=0; i<_items.size(); ++i) {
            _value = _items.get(i);
            mList.add(_value.label);
            mPureList.add(_value.label);
        }

        mList.toArray(new String[mList.size()]);

        MeasurementDialog mDialog = new MeasurementDialog();
        mDialog.setTargetFragment(this, MEASUREMENT_TYPE_TIME + 100);

        Bundle mArgs = new Bundle();
        mArgs.putString("title", CandyStringUtility.internationalize(getContext(), R.string.VACUUM_CLEANER_CHANGE_UNITS, ""));
        mArgs.putStringArrayList("measurementList", mPureList);
        mArgs.putInt("itemPosition", _type);
        mArgs.putInt("measurementType", MEASUREMENT_TYPE_TIME);
        mDialog.setArguments(mArgs);
        mDialog.show(getFragmentManager(), "");
    }

    @Override
    public void showChartDetail() {
        // Chart detail opens the accessories usage activity.
        VC_00_AccessoriesUsageActivity.startActivity(getActivity());
    }

    @Override
    public void onInteractionItemSelected(int _position, VacuumStatsAbstractModel _model) {
        if(_model.interactionType == 2) {
            if (userWeight < 0) {
                PrivacyDialog mDialog = new PrivacyDialog();
                mDialog.setTargetFragment(this, MEASUREMENT_TYPE_WEIGHT + 100);

                Bundle mArgs = new Bundle();
                mArgs.putInt("itemPosition", _position);
                mDialog.setArguments(mArgs);
                mDialog.show(getFragmentManager(), "");
            } else {
                showWeightDialog(_position);
            }
        }
    }

    @Override
    public void onStatusApplianceChanged(String __applianceStatus) {

    }

    @Override
    public void onStatusUpdated() {
        updateStats();
    }

    @Override
    public void onStatusUpdateFailed(Throwable error) {

    }

    @Override
    public void onElementSelected(int type, int type_value, int position) {
        if(type != MEASUREMENT_TYPE_WEIGHT) {
            mAdapter.refreshStat(type_value, position);
        } else {
            userWeight = weightSizeModelList.get(position).weightValue;
            CandyPreferencesManager.putInt("vacuum.rhapsodyWeight", userWeight);

            if(type_value >= 0) {
                mAdapter.updateSingleItem(type_value, createModelCaloriesBurned());
            } else {
                updateStats();
            }
        }
    }

    @Override
    public void onCheckConfirm(boolean isChecked, int type_value) {
        if(isChecked) {
            showWeightDialog(type_value);
        }
    }

    /**
     * Gives each position the span the adapter reports for the layout kind and the current
     * vacuumType, over the 2- or 4-column grid chosen in initUI.
     */
    private class VacuumStatsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private boolean isPhone;

        public VacuumStatsSpanSizeLookup(boolean isPhone) {
            this.isPhone = isPhone;
        }

        @Override
        public int getSpanSize(int i) {
            return mAdapter.requestSpanSize(i, isPhone, vacuumType);
        }
    }
}
