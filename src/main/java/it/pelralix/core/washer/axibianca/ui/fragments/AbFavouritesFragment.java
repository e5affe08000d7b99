/*
 * Lists a washer's favourite programs and lets the user start one, open it for editing, set a
 * reminder for it or remove it. The Listener supplied through newInstance provides the favourites,
 * both when the list is first built and whenever it is reloaded. Choosing a favourite copies its
 * saved parameters into the washer's matching command. On a phone the fragment then returns the
 * program type to the calling activity and closes it, while on a tablet it tells the home activity
 * to switch to that type. Screens opened for details or reminders report back through
 * onActivityResult, which reloads the list.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkModel;
import it.pelralix.core.washer.axibianca.adapter.AbFavouritesCardAdapter;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.WasherFavouriteProgram;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.services.reminder.FavouriteAndMostUsedService;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramReminderActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbProgramReminderDialogFragment;

import java.util.List;

import kotlin.Unit;

public class AbFavouritesFragment extends AbFragment {

    /**
     * Request code for the reminder activity; its result reloads the list.
     */
    public static final int WASHER_REMINDER_CODE = 1;
    /**
     * Request code for the program detail activity; its result also reloads the list.
     */
    public static final int DETAIL_CODE = 2;

    /**
     * Extra key under which the bookmark key is passed to the reminder activity.
     */
    public static final String PROGRAM_NAME = "FAVOURITE_PROGRAM_NAME";


    AbFavouritesCardAdapter mAbFavouritesCardAdapter;


    /**
     * Must be set before onViewCreated, which asks it for the favourites right away.
     */
    private Listener mListener;


    /**
     * The listener is kept in a field only, not in the arguments.
     */
    public static AbFavouritesFragment newInstance(Listener listener) {
        AbFavouritesFragment abFavouritesFragment = new AbFavouritesFragment();
        abFavouritesFragment.setListener(listener);

        return abFavouritesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_favourite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.favourites_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the host activity, the current favourites from the listener, and
        // callbacks for choosing, removing, showing details and setting reminders.
        mAbFavouritesCardAdapter = new AbFavouritesCardAdapter((AbActivity) getActivity()
        , mListener.getFavouritePrograms(getActivity()), new AbFavouritesCardAdapter.SelectionListener() {
            @Override
            public void onSelected(CloudBookmarkModel cbm) {
                onItemSelected(cbm);
            }

            @Override
            public void remove(CloudBookmarkModel cbm) {
                // Removal happens only after the user confirms with the OK button of the
                // two-button dialog.
                DialogHelper.showDoubleActionCustomDialog(getActivity(),
                        CandyStringUtility.internationalize(getActivity(), R.string.REMOVE_OVEN_FAVORITE_ALERT_TITLE),
                        CandyStringUtility.internationalize(getActivity(), R.string.REMOVE_OVEN_FAVORITE_ALERT_BODY),
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_CANCEL),
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK),
                        null, v -> removeFavourite(cbm));
            }

            @Override
            public void onDetail(CloudBookmarkModel cbm) {
                // The bookmark value is JSON for a WasherFavouriteProgram, and its key names the
                // command to use.
                WasherFavouriteProgram program = new Gson().fromJson(cbm.getValue(), WasherFavouriteProgram.class);
                Command command = ((AbActivity) getActivity()).getWasher().getCommandByName(cbm.getKey(), getActivity());
                int programType = program.getProgramType(command);
                // On a phone the key and the raw JSON are passed to the program activity, which
                // receives the command untouched. On a tablet the saved parameters are applied to
                // the command before it goes to the dialog.
                if (Utility.isPhone(getActivity())) {
                    Intent intent = new Intent(getActivity(), AbProgramActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("EXTRA_TYPE", programType);
                    extras.putString("COMMAND_CLONE", cbm.getKey());
                    extras.putString("COMMAND_PARAMETERS", cbm.getValue());
                    intent.putExtras(extras);
                    // Started for a result so that returning from details reloads the favourites
                    // through onActivityResult.
                    startActivityForResult(intent, DETAIL_CODE);
                    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                } else {
                    AbProgramDialogFragment abProgramDialogFragment = AbProgramDialogFragment.newInstance(programType);
                    command.updateWithSerializedParameters(program, ((AbActivity) getActivity()).getWasher());
                    abProgramDialogFragment.setWashingCycleCommandClone(command);
                    abProgramDialogFragment.show(getActivity().getSupportFragmentManager(), "program_selection");

                }
            }

            @Override
            public void onReminder(CloudBookmarkModel cbm) {
                if (Utility.isPhone(getActivity())) {
                    Intent intent = new Intent(getActivity(), AbProgramReminderActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString(PROGRAM_NAME, cbm.getKey());
                    intent.putExtras(extras);
                    startActivityForResult(intent, WASHER_REMINDER_CODE);
                } else {
                    // On a tablet the dialog's callback reloads the list, taking the place of
                    // onActivityResult.
                    AbProgramReminderDialogFragment.getInstanceForResult(cbm.getKey(), () -> {
                        refreshAdapter();
                    }).show(getActivity().getSupportFragmentManager(), "washer_reminder");
                }
            }
        });
        recyclerView.setAdapter(mAbFavouritesCardAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_favourites", washer != null ? washer.serialNumber : "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads for both request codes whatever the result code, so edits made in those screens
        // appear.
        if (requestCode == WASHER_REMINDER_CODE || requestCode == DETAIL_CODE) {
            refreshAdapter();
        }

        // A returned "EXTRA_SELECTED" title is looked up among the favourites and applied as if
        // the user had chosen it in the list.
        if (data != null && data.getExtras() != null) {
            String programTitle = data.getExtras().getString("EXTRA_SELECTED");
            if (programTitle != null) {
                CloudBookmarkModel cloudBookmarkModel = mListener.getFavouriteProgram(getActivity(), programTitle);
                onItemSelected(cloudBookmarkModel);

            }
        }
    }

    /**
     * Fetches the favourites from the listener again and redraws every card.
     */
    private void refreshAdapter() {
        mAbFavouritesCardAdapter.resetList(mListener.getFavouritePrograms(getActivity()));
        mAbFavouritesCardAdapter.notifyDataSetChanged();
    }

    private void removeFavourite(CloudBookmarkModel cloudBookmarkModel) {
        // Removes the bookmark by its key and owner id. On success the list is reloaded from the
        // listener; on error nothing changes. Both callbacks return null for the Kotlin Unit type.
        FavouriteAndMostUsedService.remove(cloudBookmarkModel.getKey(), cloudBookmarkModel.getOwner_id(), new FavouriteAndMostUsedService.Listener() {
            @Override
            public Unit success() {
                mAbFavouritesCardAdapter.resetList(mListener.getFavouritePrograms(getActivity()));
                return null;
            }

            @Override
            public Unit error() {
                return null;
            }
        }, getContext());
    }

    /**
     * Applies a favourite. The command is looked up on the activity's washer, updated with the
     * deserialized parameters against the shared washer, and then set as that shared washer's
     * washing cycle command.
     */
    private void onItemSelected(CloudBookmarkModel cloudBookmarkModel) {
        Washer washer = (Washer) Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        Command command = ((AbActivity) getActivity()).getWasher().getCommandByName(cloudBookmarkModel.getKey(), getActivity());

        Gson gson = new Gson();
        command.updateWithSerializedParameters(gson.fromJson(cloudBookmarkModel.getValue(), WasherFavouriteProgram.class), washer);
        washer.setWashingCycleCommand(command);

        WasherFavouriteProgram washerFavouriteProgram = new Gson().fromJson(cloudBookmarkModel.getValue(), WasherFavouriteProgram.class);
        // The program type is derived from the saved parameters together with the updated command.
        int programType = washerFavouriteProgram.getProgramType(command);

        if (Utility.isPhone(getActivity())) {
            Intent data = new Intent();

            Bundle bundle = new Bundle();
            // The int is boxed and stored as a Serializable under "EXTRA_TYPE" for the calling
            // activity.
            bundle.putSerializable("EXTRA_TYPE", programType);
            data.putExtras(bundle);

            getActivity().setResult(Activity.RESULT_OK, data);

            // Closing the host activity is what hands the result back; the slide-down animation
            // follows.
            getActivity().finish();

            getActivity().overridePendingTransition(0, R.anim.slide_to_down);
        } else {
            // Set view to the right program type (fragment)
            ((AbWasherHomeActivity) getActivity()).setProgramType(programType);
        }
    }

    /**
     * Reloads the list straight from FavouriteAndMostUsedService using the activity washer's uid,
     * without going through the listener.
     */
    public void reloadFavourite(){
        mAbFavouritesCardAdapter.resetList(FavouriteAndMostUsedService.getFavourites(((AbActivity) getActivity()).getWasher().uid, getContext()));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }


    /**
     * Supplies the favourite bookmarks, all of them or one found by its program name.
     */
    public interface Listener {
        public List<CloudBookmarkModel> getFavouritePrograms(Activity activity);
        public CloudBookmarkModel getFavouriteProgram(Activity activity, String programName);
    }



}
