/*
 * Builds the maintenance tab for a vacuum cleaner: a list of maintenance items read from a raw
 * JSON resource chosen by the inherited vacuumType, plus error cards built from the errors the
 * appliance reports. onCreateView reads the demo flag and the shared appliance, builds the adapter
 * through initUI, then fetches the notification switch states from the server. Each refresh goes
 * through updateMaintenance, which rebuilds both lists with generateModels and checkErrors and
 * hands them to the adapter together. Between onResume and onPause the fragment is registered as
 * the appliance's status delegate, and onStatusUpdated refreshes only when the appliance says data
 * changed since lastUpdate. Taps coming back from the adapter open detail screens or dialogs, send
 * remote maintenance resets, or change notification settings on the server.
 */
package it.pelralix.core.vacuumcleaner.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyBlockNotificationsInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.VC_00_MaintenanceDetailActivity;
import it.pelralix.core.vacuumcleaner.adapters.VacuumMaintenanceRecyclerAdapter;
import it.pelralix.core.vacuumcleaner.converters.MaintenanceDetailModelConverter;
import it.pelralix.core.vacuumcleaner.converters.MaintenanceErrorModelConverter;
import it.pelralix.core.vacuumcleaner.converters.MaintenanceModelConverter;
import it.pelralix.core.vacuumcleaner.dialogs.MaintenanceDialog;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceAbstractModel;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceDetailModel;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceErrorModel;
import it.pelralix.core.vacuumcleaner.utils.JSONResourceReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's listener for info, reset and switch taps, and as the appliance's delegate
 * for status and found-status callbacks.
 */
public class VacuumMaintenanceFragment extends VacuumTabFragment implements VacuumMaintenanceRecyclerAdapter.VacuumMaintenanceInterface, CandyApplianceStatusUpdateInterface, CandyApplianceFoundStatusInterface {

    private static final String TAG = VacuumMaintenanceFragment.class.getName();

    private RecyclerView mRecyclerView;
    private VacuumMaintenanceRecyclerAdapter mAdapter;
    /**
     * Non-null only while a remote reset is waiting for its first reply; showWaitProgress and
     * removeWaitProgress keep at most one dialog open.
     */
    protected ProgressDialog waitDialog;
    /**
     * -1 means the list has never been filled from appliance data; isToUpdate compares against it,
     * and it is set to the current time in milliseconds on each refresh.
     */
    private long lastUpdate = -1L;
    /**
     * Last server response for notification settings, read as a map from notification key to
     * boolean; stays null until a request succeeds.
     */
    private JSONObject notificationsData;
    /**
     * Set in onCreateView; in demo mode appliance values and all network calls are replaced by
     * local demo data.
     */
    private boolean isDemo = false;

    /**
     * The type is put under "vacuum.args.type" only when it is non-empty, so an empty or null type
     * leaves the arguments bundle empty.
     */
    public static VacuumMaintenanceFragment newInstance(String type) {

        VacuumMaintenanceFragment fragment = new VacuumMaintenanceFragment();
        Bundle arguments = new Bundle();
        if (!TextUtils.isEmpty(type))
            arguments.putString("vacuum.args.type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");

        View view = inflater.inflate(R.layout.fragment_maintenance, container, false);

        // Must be set before initUI, because checkIfUpdateData takes a different branch in demo
        // mode.
        isDemo = CandyApplication.isDemo(getContext());

        // Loaded before initUI so that checkIfUpdateData can fill the list before the RecyclerView
        // is attached.
        vacuumCleaner = Utility.getSharedDataManager(getActivity()).getVacuumCleaner();

        initUI(view);

        // Runs after initUI because its success callback calls updateMaintenance, which uses
        // mAdapter.
        loadBlockNotificationsData();

        return view;
    }

    protected void initUI(View view) {
        // The adapter starts with no data; both lists arrive later through updateAll.
        mAdapter = new VacuumMaintenanceRecyclerAdapter(null, null, getContext());
        mAdapter.setListener(this);

        checkIfUpdateData();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.maintenance_list);
        mRecyclerView.setHasFixedSize(true);

        // Phones use a single column; other devices use a two-column grid where the adapter gives
        // each position its span, so a span of 2 fills a whole row and a span of 1 fills half of
        // it.
        if (Utility.isPhone(getActivity())) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else {
            GridLayoutManager lLayout = new GridLayoutManager(getContext(), 2);
            lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mAdapter.getSpanForType(position);
                }
            });
            mRecyclerView.setLayoutManager(lLayout);
        }

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isAdded()) {
            // onPause clears vacuumCleaner, so it is fetched again from the shared data manager
            // before registering.
            if (vacuumCleaner == null)
                vacuumCleaner = Utility.getSharedDataManager(getActivity()).getVacuumCleaner();

            registerAppliance();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        deregisterAppliance();
    }

    @Override
    public void onStatusApplianceChanged(String status) {

    }

    @Override
    public void onStatusUpdateFailed(Throwable error) {

    }

    private void registerAppliance() {
        if (vacuumCleaner != null) {
            vacuumCleaner.registerStatusDelegate(this);
            vacuumCleaner.registerFoundStatusDelegate(this);
        }
    }

    /**
     * Also clears the reference, so a paused fragment keeps no appliance and onResume must look it
     * up again.
     */
    private void deregisterAppliance() {
        if (vacuumCleaner != null) {
            vacuumCleaner.deregisterStatusDelegate(this);
            vacuumCleaner.deregisterFoundStatusDelegate(this);
            vacuumCleaner = null;
        }
    }

    private void loadBlockNotificationsData() {
        // On success the response replaces notificationsData and both lists are rebuilt; on
        // failure only a log line is written and notificationsData keeps its old value, so with no
        // earlier data every switch shows as inactive.
        ConnectionManager.getBlockNotificationsFromServer(getContext(), new WeakReference<CandyBlockNotificationsInterface>(new CandyBlockNotificationsInterface() {
            @Override
            public void onBlockNotificationRequestSuccess(JSONObject response) {
                notificationsData = response;
                updateMaintenance();
            }

            @Override
            public void onBlockNotificationRequestFailed(Throwable error, JSONObject response) {
                Log.d("NOTIFICATION", "ERROR");
            }
        }));
    }

    /**
     * Outside demo mode a refresh needs an adapter, an appliance whose data is ready, and
     * isToUpdate(lastUpdate) returning true; lastUpdate is stamped before the rebuild. In demo
     * mode the adapter alone is enough.
     */
    private void checkIfUpdateData() {
        if(!isDemo) {
            if (mAdapter != null && vacuumCleaner != null && vacuumCleaner.isDataReady()) {
                if (vacuumCleaner.isToUpdate(lastUpdate)) {
                    lastUpdate = System.currentTimeMillis();

                    updateMaintenance();
                }
            }
        }else{
            if(mAdapter != null)
                updateMaintenance();
        }
    }

    private void updateMaintenance() {
        mAdapter.updateAll(generateModels(), checkErrors());
    }

    /**
     * Returns an empty list when the fragment has no activity or vacuumType matches no case.
     * Otherwise each item's duration comes from its demoValue in demo mode, or from the
     * appliance's value for the item's type, and its switch state is taken from notificationsData.
     */
    private List<VacuumMaintenanceAbstractModel> generateModels() {
        List<VacuumMaintenanceAbstractModel> models = new ArrayList<>();

        if (getActivity() != null) {
            // Each supported model reads its own raw resource, and every resource is parsed with
            // the same list type and converter.
            switch (vacuumType) {
                case Rhapsody_UK:
                    JSONResourceReader readerRhapsodyUK = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_maintenance_rhapsody_uk);
                    models = readerRhapsodyUK.constructUsingGson(new TypeToken<ArrayList<VacuumMaintenanceAbstractModel>>() {
                    }.getType(), VacuumMaintenanceAbstractModel.class, new MaintenanceModelConverter(getContext()));
                    break;
                case Rhapsody:
                    JSONResourceReader readerRhapsody = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_maintenance_rhapsody);
                    models = readerRhapsody.constructUsingGson(new TypeToken<ArrayList<VacuumMaintenanceAbstractModel>>() {
                    }.getType(), VacuumMaintenanceAbstractModel.class, new MaintenanceModelConverter(getContext()));
                    break;
                case Rhapsody500:
                    JSONResourceReader readerRhapsody500 = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_maintenance_rhapsody500);
                    models = readerRhapsody500.constructUsingGson(new TypeToken<ArrayList<VacuumMaintenanceAbstractModel>>() {
                    }.getType(), VacuumMaintenanceAbstractModel.class, new MaintenanceModelConverter(getContext()));
                    break;
                case OneFi:
                    JSONResourceReader readerOne = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_maintenance);
                    models = readerOne.constructUsingGson(new TypeToken<ArrayList<VacuumMaintenanceAbstractModel>>() {
                    }.getType(), VacuumMaintenanceAbstractModel.class, new MaintenanceModelConverter(getContext()));
                    break;
                case VelocityEvo:
                    JSONResourceReader readerVelocity = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_maintenance_velocity);
                    models = readerVelocity.constructUsingGson(new TypeToken<ArrayList<VacuumMaintenanceAbstractModel>>() {
                    }.getType(), VacuumMaintenanceAbstractModel.class, new MaintenanceModelConverter(getContext()));
                    break;
                default:
                    break;
            }

            // Demo items get no notification state, so notificationIsActive keeps whatever value
            // the parsed model holds.
            if(isDemo){
                for(VacuumMaintenanceAbstractModel model : models){
                    model.setDuration(model.demoValue);
                }
            }else {
                for (VacuumMaintenanceAbstractModel model : models) {
                    model.setDuration(vacuumCleaner.getMaintenanceValue(model.type));
                    model.notificationIsActive = checkNotificationIsActive(model);
                }
            }
        }
        return models;
    }

    /**
     * Returns an empty list in demo mode or with no appliance. Rhapsody models may give several
     * cards, one for each error string the appliance reports that has a mapping; other models give
     * at most one card from the single getError value. A stringId of -1 means no card for that
     * error.
     */
    private List<VacuumMaintenanceErrorModel> checkErrors() {
        List<VacuumMaintenanceErrorModel> models = new ArrayList<>();
        int stringId;

        if(!isDemo && vacuumCleaner != null) {
            switch (vacuumType) {
                case Rhapsody_UK:
                case Rhapsody:
                    List<String> errors = vacuumCleaner.getRhapsodyErrors();
                    for (String error : errors) {
                        // Rhapsody and Rhapsody_UK share these four mappings; any other error
                        // string falls to -1 and is skipped.
                        switch (CandyVacuumCleaner.ErrorType.fromString(error)) {
                            case DUST_BIN:
                                stringId = R.string.VACUUM_RHAPSODY_DUST_BIN_ERROR;
                                break;
                            case AGITATOR:
                                stringId = R.string.VACUUM_RHAPSODY_AGITATOR_ERROR;
                                break;
                            case EXHAUST_FILTER:
                                stringId = R.string.VACUUM_RHAPSODY_EXHAUST_FILTER_ERROR;
                                break;
                            case H_SPIN_CORE:
                                stringId = R.string.VACUUM_RHAPSODY_H_SPIN_ERROR;
                                break;
                            default:
                                stringId = -1;
                                break;
                        }

                        if (stringId > -1) {
                            // The string resource holds JSON text, which is parsed straight into
                            // an error model.
                            JSONResourceReader reader = new JSONResourceReader(getString(stringId));
                            models.add(reader.constructUsingGson(VacuumMaintenanceErrorModel.class, new MaintenanceErrorModelConverter(getContext())));
                        }
                    }
                    break;
                // Rhapsody500 maps only the agitator and exhaust filter errors; dust bin and H
                // spin errors give no card.
                case Rhapsody500:
                    List<String> errors500 = vacuumCleaner.getRhapsodyErrors();
                    for (String error : errors500) {
                        switch (CandyVacuumCleaner.ErrorType.fromString(error)) {
                            case AGITATOR:
                                stringId = R.string.VACUUM_RHAPSODY_500_AGITATOR_ERROR;
                                break;
                            case EXHAUST_FILTER:
                                stringId = R.string.VACUUM_RHAPSODY_500_EXHAUST_FILTER_ERROR;
                                break;
                            default:
                                stringId = -1;
                                break;
                        }

                        if (stringId > -1) {
                            JSONResourceReader reader = new JSONResourceReader(getString(stringId));
                            models.add(reader.constructUsingGson(VacuumMaintenanceErrorModel.class, new MaintenanceErrorModelConverter(getContext())));
                        }
                    }
                    break;
                default:
                    // The hose blockage message depends on the model, and only OneFi and
                    // VelocityEvo have one; the filter blockage message is shared by every model
                    // that reaches this branch.
                    switch (vacuumCleaner.getError()) {
                        case HOSE_BLOCKAGE:
                            switch (vacuumType) {
                                case OneFi:
                                    stringId = R.string.VACUUM_ONE_FI_HOSE_BLOCKAGE_ERROR;
                                    break;
                                case VelocityEvo:
                                    stringId = R.string.VACUUM_VELOCITY_HOSE_BLOCKAGE_ERROR;
                                    break;
                                default:
                                    stringId = -1;
                                    break;
                            }
                            break;
                        case FILTER_BLOCKAGE:
                            stringId = R.string.VACUUM_FILTER_BLOCKAGE_ERROR;
                            break;
                        default:
                            stringId = -1;
                            break;
                    }

                    if (stringId > -1) {
                        JSONResourceReader reader = new JSONResourceReader(getString(stringId));
                        models.add(reader.constructUsingGson(VacuumMaintenanceErrorModel.class, new MaintenanceErrorModelConverter(getContext())));
                    }
            }
        }

        return models;
    }

    /**
     * Maps three maintenance fields to fixed keys; every other field, the exhaust filter included,
     * gets the exhaust filter key.
     */
    private String getNotificationKey(CandyVacuumCleaner.MaintenanceField field) {
        String key;

        switch (field) {
            case AGITATOR_CLEANER:
                key = "vacuum_cleaner_agitator_clean_notification";
                break;
            case BIN_STATUS:
                key = "vacuum_cleaner_bin_status_notification";
                break;
            case PRE_MOTOR_FILTER:
                key = "vacuum_cleaner_pre_motor_filter_notification";
                break;
            default:
                key = "vacuum_cleaner_exhaust_filter_notification";
                break;
        }
        return key;
    }

    /**
     * Only the first entry of notificationsKey is read. For example, keys ["a","b"] with data
     * {"a":true} give true. The result is false when the list is null or empty, no data has
     * loaded, the key is absent, or getBoolean throws because the value cannot be read as a
     * boolean.
     */
    private boolean checkNotificationIsActive(VacuumMaintenanceAbstractModel model) {
        boolean isChecked = false;

        try {
            if(model.notificationsKey != null && !model.notificationsKey.isEmpty()) {
                String key = model.notificationsKey.get(0);

                if (notificationsData != null && notificationsData.has(key))
                    isChecked = notificationsData.getBoolean(key);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return isChecked;
    }

    @Override
    public void onStatusUpdated() {
        // Appliance status pushes go through the same isToUpdate check, so repeated pushes with no
        // newer data do not rebuild the list.
        checkIfUpdateData();
    }

    @Override
    public void onErrorInfoSelected(VacuumMaintenanceErrorModel model) {
        // A tap on an error card navigates only when the card carries a detail model; otherwise
        // nothing happens.
        if (model != null) {
            if (model.detail != null)
                VC_00_MaintenanceDetailActivity.startActivity(getActivity(), model.detail);
        }
    }

    /**
     * Rhapsody models open a detail activity built from the JSON in the string resource that
     * moreInfoJsonKey points to, and an empty string opens nothing. Every other model shows a
     * MaintenanceDialog whose text, title and image are passed as arguments.
     */
    @Override
    public void onInfoSelected(VacuumMaintenanceAbstractModel model) {
        switch (vacuumType) {
            case Rhapsody_UK:
            case Rhapsody:
            case Rhapsody500:
                if (getActivity() != null) {
                    String json = getString(model.moreInfoJsonKey);

                    if (!TextUtils.isEmpty(json)) {
                        JSONResourceReader reader = new JSONResourceReader(json);
                        VacuumMaintenanceDetailModel detail = reader.constructUsingGson(VacuumMaintenanceDetailModel.class, new MaintenanceDetailModelConverter(getContext()));
                        VC_00_MaintenanceDetailActivity.startActivity(getActivity(), detail);
                    }
                }
                break;
            default:
                MaintenanceDialog dialog = new MaintenanceDialog();

                Bundle extras = new Bundle();
                extras.putString("message", model.dialogText);
                extras.putString("title", model.title);
                extras.putInt("image", model.dialogImageRes);
                dialog.setArguments(extras);

                // The dialog is shown with an empty tag.
                dialog.show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * Outside demo mode the reset goes to the server; in demo mode only the row is refreshed with
     * the appliance's current value, and no reset is made.
     */
    @Override
    public void onResetSelected(VacuumMaintenanceAbstractModel model) {
        if (model != null && mAdapter != null) {
            if(!isDemo) {
                sendRemoteReset(model);
            }else{
                mAdapter.updateModel(model.type, vacuumCleaner.getMaintenanceValue(model.type));
            }
        }
    }

    /**
     * Needs a context, an appliance and at least one remote reset key, and otherwise does nothing.
     * The current usage time is sent as the value of the first key. For keys [k1, k2, k3], k1 is
     * sent; after it succeeds the appliance is reset locally, the row is refreshed, the wait
     * dialog is closed, and then k2 and k3 are both sent without waiting on each other. Their
     * results are only logged.
     */
    public void sendRemoteReset(final VacuumMaintenanceAbstractModel model) {
        if (getContext() != null && vacuumCleaner != null && model != null && model.remoteResetKeys != null && !model.remoteResetKeys.isEmpty()) {
            // Cast to long so String.valueOf produces an integer string with no decimal part.
            long timeUsage = (long) vacuumCleaner.getTimeUsage();

            String key = model.remoteResetKeys.get(0);

            // Opened before the first request and closed in both its success and failure
            // callbacks.
            showWaitProgress();
            ConnectionManager.updateApplianceWithField(vacuumCleaner.uid, key, String.valueOf(timeUsage), getContext(), new Runnable() {
                @Override
                public void run() {
                    Log.d("REMOTE_RESET", "SUCCESS");

                    // Mirrors the reset on the local appliance so that getMaintenanceValue returns
                    // the new value for the row.
                    vacuumCleaner.serviceReset(model.type);
                    mAdapter.updateModel(model.type, vacuumCleaner.getMaintenanceValue(model.type));

                    removeWaitProgress();
                    // The remaining keys are sent after the first one succeeded
                    if (model.remoteResetKeys.size() > 1)
                        for (int i = 1; i < model.remoteResetKeys.size(); i++) {
                            String nextKey = model.remoteResetKeys.get(i);
                            ConnectionManager.updateApplianceWithField(vacuumCleaner.uid, nextKey, String.valueOf(timeUsage), getContext(), new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("REMOTE_RESET", "SUCCESS");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("REMOTE_RESET", "FAILED");
                                }
                            });
                        }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    Log.d("REMOTE_RESET", "FAILED");

                    removeWaitProgress();
                }
            });
        }
    }

    /**
     * Does nothing in demo mode or when the context, model or adapter is missing. When online,
     * every key in notificationsKey is sent with the new checked value; on success the response
     * replaces notificationsData and the lists are rebuilt. When the request fails or there is no
     * connection, the adapter is asked to redraw its rows, and notificationsData stays unchanged.
     */
    @Override
    public void onSwitchChanged(VacuumMaintenanceAbstractModel model, boolean checked) {
        if(getContext() != null && model != null && mAdapter != null) {
            if (!isDemo) {
                if (CandyNetworkUtility.isInternetAvailable(getContext(), true)) {

                    HashMap<String, Boolean> keys = new HashMap<>();
                    for (String notification : model.notificationsKey) {
                        keys.put(notification, checked);
                    }

                    ConnectionManager.setBlockNotificationsToServer(getContext(), keys, new WeakReference<CandyBlockNotificationsInterface>(new CandyBlockNotificationsInterface() {
                        @Override
                        public void onBlockNotificationRequestSuccess(JSONObject response) {
                            notificationsData = response;
                            updateMaintenance();
                        }

                        @Override
                        public void onBlockNotificationRequestFailed(Throwable error, JSONObject response) {
                            if(mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                        }
                    }));

                } else {
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A call while a dialog is already open does nothing, so repeated resets never stack dialogs.
     */
    private void showWaitProgress() {
        if (waitDialog == null) {
            waitDialog = CandyUIUtility.showWaitProgressWithBack(getActivity(), R.string.GEN_WAIT);
            waitDialog.show();
        }
    }

    private void removeWaitProgress() {
        if(waitDialog != null) {
            CandyUIUtility.hideWaitProgress(getActivity(), waitDialog);
            // Cleared so that the next showWaitProgress creates a new dialog.
            waitDialog = null;
        }
    }
}
