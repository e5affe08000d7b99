/*
 * Shows a maintenance check of the dryer: door, water tank and filter state, an overall result
 * line, a solve-problem button and a countdown of cycles, all read from the shared ApplianceStatus
 * singleton. renderAll redraws every part in a fixed order. It runs once in onCreateView and again
 * whenever ApplianceStatus.uiStatus reports a change while the fragment is resumed. The check-up
 * buttons either confirm and start an AsyncStartCheckup or, when the dryer cannot start a program,
 * open StartingBlockedActivity; the solve-problem button runs AsyncSearchForError.
 */
package com.alvaza.tdlibrary.uiv2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2FragmentMaintenanceBinding;
import com.alvaza.tdlibrary.manager.TDLibraryEvents;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.NotificationType;
import com.alvaza.tdlibrary.netowrkingv2.AsyncSearchForError;
import com.alvaza.tdlibrary.netowrkingv2.AsyncStartCheckup;
import com.alvaza.tdlibrary.uiv2.PopUpActivity;
import com.alvaza.tdlibrary.uiv2.StartingBlockedActivity;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.Objects;

public class MaintenanceFragment extends Fragment
{
    private V2FragmentMaintenanceBinding binding;
    /**
     * Static, so every instance shares it and it outlives a recreated fragment. renderDoor sets it
     * once the open-door notification is sent, and nothing in this class clears it, so that
     * notification goes out at most once while the class stays loaded.
     */
    private static boolean MSG_DOOR_OPEN = false;
    private Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable observable, int i)
        {
            // The redraw touches views, so it is posted to the UI thread whatever thread the
            // property change arrives on; the callback is only registered between onResume and
            // onPause, while an activity is attached.
            getActivity().runOnUiThread(() -> {
                MaintenanceFragment.this.renderAll();
            });
        }
    };

    public MaintenanceFragment()
    {
        // Required empty public constructor
    }

    public static MaintenanceFragment newInstance()
    {
        MaintenanceFragment fragment = new MaintenanceFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (V2FragmentMaintenanceBinding) DataBindingUtil.inflate(inflater, R.layout.v2_fragment_maintenance, container, false);

        // Both this button and fullCheckBtn end in startCheckUpButtonPressed, so they behave the
        // same.
        binding.startCheckupButton.setOnClickListener(view -> {
            startCheckUpButtonPressed();
        });

        binding.btSolveProblem.setOnClickListener(view -> {
            (new AsyncSearchForError(getActivity().getBaseContext())).execute();
        });

        binding.fullCheckBtn.setOnClickListener(view -> {
            openCheckUpPopup();
        });


        // Draws the current status at once so the view is filled before the first change callback
        // arrives.
        renderAll();
        return binding.getRoot();
    }

    private void startCheckUpButtonPressed()
    {
        // The user is asked to confirm only when the dryer can start a program; otherwise
        // StartingBlockedActivity is shown and no check-up is attempted.
        if (ApplianceStatus.canDryerStartProgram())
        {
            PopUpActivity.showTwoButtonPopUp(getActivity().getBaseContext(),
                    StringUtils.getResourceStringByName("MAINTENANCE_ATTEMPTION"),
                    StringUtils.getResourceStringByName("MAINTENANCE_MSG_START_CHECKUP"),
                    true,
                    StringUtils.getResourceStringByName("MAINTENANCE_CANCEL"),
                    StringUtils.getResourceStringByName("MAINTENANCE_CONTINUE"),
                    new PopUpActivity.DoubleButtonClicked()
                    {
                        @Override
                        public void rightButtonClicked()
                        {
                            // The right button carries the continue label, so only that choice
                            // launches the check-up task; the left, cancel, handler does nothing.
                            AsyncStartCheckup asyncTask = new AsyncStartCheckup(getActivity().getBaseContext());
                            asyncTask.execute();
                        }

                        @Override
                        public void leftButtonClicked()
                        {

                        }
                    }
            );
        }
        else
            {
                Utilities.safeStartNewActivity(getActivity().getBaseContext(), StartingBlockedActivity.class);
            }
    }


    @Override
    public void onResume()
    {
        // Registering here and removing in onPause limits live redraws to the time the fragment is
        // resumed. The maintenance toggle is paired the opposite way: false on resume, true on
        // pause.
        ApplianceStatus.instance().uiStatus.addOnPropertyChangedCallback(this.onPropertyChangedCallback);

        ApplianceStatus.toggleMaintenanceViewUpdate(false);
        super.onResume();
    }

    @Override
    public void onPause()
    {
        ApplianceStatus.toggleMaintenanceViewUpdate(true);
        ApplianceStatus.instance().uiStatus.removeOnPropertyChangedCallback(this.onPropertyChangedCallback);
        super.onPause();
    }

    /**
     * Order matters. The total status is first reset to the good message, then door, tank and
     * filter may each overwrite it with their own error, so the last failing check wins; for
     * example, an open door and a dirty filter show the filter error. renderSolveProblemButton
     * runs after them because in demo mode it reads the colour they leave behind.
     */
    private void renderAll()
    {
        renderTotalStatusOk();
        renderDoor();
        renderTank();
        renderFilter();
        renderSolveProblemButton();
        renderProgressBar();
        setCycleBar();
    }


    private void renderTotalStatusOk()
    {
        binding.totalStatusLabel.setText(StringUtils.getResourceStringByName("MAINTENANCE_RESULT_CHECKUP_BODY"));
        binding.totalStatusContent.setText(StringUtils.getResourceStringByName("MAINTENANCE_RESULT_CHECKUP_GOOD"));
        binding.totalStatusContent.setTextColor(getResources().getColor((R.color.replay_td_candy_green)));
    }

    private void renderTotalStatusWithError(String errorName)
    {
        binding.totalStatusLabel.setText(StringUtils.getResourceStringByName("MAINTENANCE_RESULT_CHECKUP_BAD"));
        binding.totalStatusContent.setText(StringUtils.getResourceStringByName(errorName));
        binding.totalStatusContent.setTextColor(getResources().getColor((R.color.replay_td_hoover_red)));
    }

    /**
     * Error code meaning no fault; outside demo mode any other parsed value makes the
     * solve-problem button visible.
     */
    private static final int NO_ERROR_CODE = 0;

    private void renderDoor()
    {

        if (!isDoorClosed())
        {
            binding.iconDoor.setImageResource(R.drawable.ico_check_porta_off);
            binding.labelDoorResult.setText(StringUtils.getResourceStringByName("MAINTENANCE_DOOR_OPEN"));
            renderTotalStatusWithError("MAINTENANCE_DOOR");
            // Only the first open door seen raises the notification, guarded by the static flag.
            if (MSG_DOOR_OPEN == false)
            {
                TDLibraryEvents.emitDisplayNotification( NotificationType.END_REMOTE_CONTROL,StringUtils.getResourceStringByName("MAINTENANCE_OPENED_DOOR"));
                MSG_DOOR_OPEN = true;
            }
        }
        else
        {
            binding.iconDoor.setImageResource(R.drawable.ico_check_porta_on);
            binding.labelDoorResult.setText(StringUtils.getResourceStringByName("MAINTENANCE_DOOR_CLOSED"));
        }
    }

    private void renderTank()
    {
        // Here the "on" icon means good: an empty tank passes and a full one is reported as an
        // error.
        if (isTankEmpty())
        {
            binding.iconTank.setImageResource(R.drawable.ico_check_tanica_on);
            binding.labelTankResult.setText(StringUtils.getResourceStringByName("MAINTENANCE_TANK_EMPTY"));
        }
        else
        {
            binding.iconTank.setImageResource(R.drawable.ico_check_tanica_off);
            binding.labelTankResult.setText(StringUtils.getResourceStringByName("MAINTENANCE_TANK_FULL"));
            renderTotalStatusWithError("MAINTENANCE_TANK");
        }
    }

    private void renderFilter()
    {

        if (isFilterClean())
        {
            binding.iconFilter.setImageResource(R.drawable.ico_check_filtro_on);
            binding.labelFilterResult.setText(StringUtils.getResourceStringByName("MAINTENANCE_FILTER_CLEAN"));
        }
        else
        {
            binding.iconFilter.setImageResource(R.drawable.ico_check_filtro_off);
            binding.labelFilterResult.setText(StringUtils.getResourceStringByName("MAINTENANCE_FILTER_DIRTY"));
            renderTotalStatusWithError("MAINTENANCE_FILTER");
        }
    }
    /**
     * The status fields are strings; only "1" counts as closed, so null or any other value is
     * treated as an open door.
     */
    private boolean isDoorClosed()
    {
        return Objects.equals(ApplianceStatus.instance().currentStatusParameters_DoorState, "1");
    }

    private boolean isTankEmpty()
    {
        // Only "0" counts as empty; null or any other value is treated as a full tank and reported
        // as an error.
        return Objects.equals(ApplianceStatus.instance().currentStatusParameters_WaterTankFull, "0");
    }

    private boolean isFilterClean()
    {
        // Only "0" counts as clean; any other value, null included, marks the filter dirty.
        return Objects.equals(ApplianceStatus.instance().currentStatusParameters_CleanFilter, "0");
    }

    private void renderSolveProblemButton()
    {
        // The status string is parsed with 0xFF as the fallback. That fallback is nonzero, so
        // whenever it is used the button is shown outside demo mode.
        int errorCode = Utilities.safeParseInt(ApplianceStatus.instance().currentStatusParameters_CodiceErrore, 0xFF);

        // In demo mode the real error code is ignored and the button follows the result line
        // instead. It shows whenever the text colour is not the good green, meaning the door, tank
        // or filter check failed in this redraw.
        if (TumbleDryerManager.getInstance().isDemo())
        {
            if (binding.totalStatusContent.getCurrentTextColor() != getResources().getColor(R.color.replay_td_candy_green))
            {
                binding.btSolveProblem.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.btSolveProblem.setVisibility(View.GONE);
            }
        }
        else if (errorCode != NO_ERROR_CODE)
        {
            binding.btSolveProblem.setVisibility(View.VISIBLE);
        }
        else
            {
                binding.btSolveProblem.setVisibility(View.GONE);
            }
    }

    private void renderProgressBar()
    {
        binding.notificheCheckupProgressBar.setVisibility(View.VISIBLE);
        // Counts down to the next multiple of 100 cycles: with 230 total cycles, 230 % 100 is 30
        // and the bar shows 70; at exactly 200 it shows 100.
        binding.notificheCheckupProgressBar.setProgress(100 - (ApplianceStatus.instance().totalCycles % 100));
    }

    private void setCycleBar()
    {
        // Same remaining-cycle figure as the progress bar, so 230 total cycles reads "70 cicli".
        binding.notificheCheckupCounter.setText((100 - (ApplianceStatus.instance().totalCycles % 100)) + " cicli");
    }

    private void openCheckUpPopup()
    {
        startCheckUpButtonPressed();
    }
}
