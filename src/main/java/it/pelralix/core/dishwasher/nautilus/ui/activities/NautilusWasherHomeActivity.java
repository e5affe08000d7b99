/*
 * Builds the dishwasher home and keeps it in step with the washer model in mWasher. onCreate
 * inflates the views, wires the buttons and optionally attaches the chatbot. onResume registers
 * this screen for status and command updates, and every update re-runs refreshUI on the UI thread.
 * refreshUI derives all visible state from the washer status, the offline flag, the selected
 * washing cycle command and mSending. Commands go from a button through toggleCommands (with a
 * confirmation dialog) or straight to sendCommand, then to mWasher.sendCommand, and the buttons
 * stay hidden until the answer arrives. The drawer and the options menu both go through
 * openMenuItem.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import it.candy.common.bot.Response;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.databinding.ActivityDishwasherHomeBinding;
import it.pelralix.core.databinding.DishwashingCycleSettingsBinding;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusPauseWasherCommand;
import it.pelralix.core.dishwasher.nautilus.chatbot.ChatbotManagerV2;
import it.pelralix.core.dishwasher.nautilus.helper.DialogHelper;
import it.pelralix.core.dishwasher.nautilus.interfaces.NextWashingCommandListener;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.model.command.StopCommand;
import it.pelralix.core.dishwasher.nautilus.services.ExternalService;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.shared.analytics.CNYApplianceType;
import it.pelralix.core.shared.bot.ChatBotFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Home of the Wi-Fi dishwasher (activity_dishwasher_home): the selected program with its duration
 * or the remaining time, the buttons that start, stop, pause, resume and reset the cycle, the
 * program choice, favourites, and the chatbot. The drawer opens statistics, settings, assisted
 * washing, tips, online help and the user manual.
 */
public class NautilusWasherHomeActivity extends NautilusActivity implements CandyApplianceStatusUpdateInterface,
        NextWashingCommandListener, ChatBotFragment.OnChatbotListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Stays null when onCreate returns early for a missing washer, so onResume and refreshUI check
     * it before touching any view.
     */
    protected ActivityDishwasherHomeBinding mBinding;
    /**
     * Inflated into cycleSettingsContainer and attached to it, so its views are already on screen
     * once onCreate has run.
     */
    protected DishwashingCycleSettingsBinding mCycleSettings;

    protected Button mFavouritesButton;
    protected Button mDelayButton;
    protected ImageButton mZoomImageButton;

    /**
     * This one instance fills the chatbot container, decides back handling and drives the toolbar
     * title, so it exists even when the chatbot is never attached.
     */
    private final ChatBotFragment mChatBotFragment = new ChatBotFragment();
    /**
     * Receives every chatbot response through handleResult in chatbotResponse.
     */
    private final ChatbotManagerV2 mChatbotManager = new ChatbotManagerV2();

    /**
     * A command is on its way to the appliance; the buttons wait for its answer.
     */
    private boolean mSending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NautilusActivity has already finished the screen when no dishwasher is configured.
        if (mWasher == null) {
            return;
        }

        mBinding = ActivityDishwasherHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.toolbar);
        // The built-in title is hidden because toolbarTitleTextView carries the title, which
        // chatbotStateChanged later switches.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_ss);
        mBinding.toolbar.setNavigationOnClickListener(v -> mBinding.drawerLayout.openDrawer(GravityCompat.START));
        ((TextView) mBinding.toolbarTitleTextView).setText(chatbotAppTitle(mChatBotFragment));

        // The same menu resource is inflated as the options menu in onCreateOptionsMenu, and both
        // menus are handled by openMenuItem, so an item behaves the same from either place.
        mBinding.navigationFragmentContainer.inflateMenu(R.menu.menu_dw_home);
        mBinding.navigationFragmentContainer.setNavigationItemSelectedListener(this);

        mCycleSettings = DishwashingCycleSettingsBinding.inflate(getLayoutInflater(), mBinding.cycleSettingsContainer, true);
        mFavouritesButton = mCycleSettings.favouritesButton;
        mDelayButton = mCycleSettings.delayButton;
        mZoomImageButton = mCycleSettings.washSettingsZoomImageButton;

        mCycleSettings.programmeListButton.setOnClickListener(v -> openProgramActivity());
        mFavouritesButton.setOnClickListener(v -> {
            startActivity(new Intent(this, NautilusFavouritesMostUsedActivity.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });
        mZoomImageButton.setOnClickListener(v -> toggleZoom());
        // No delay screen is joined to this home.
        mDelayButton.setVisibility(View.GONE);

        // Start takes the current washing cycle command; toggleCommands ignores a null command and
        // otherwise asks for confirmation first.
        mBinding.washingCycleStartButton.setOnClickListener(v -> toggleCommands(mWasher.getWashingCycleCommand(), false));
        // The stop command's second argument is true only when the status is the delay execution
        // mode at the moment of the click.
        mBinding.washingCycleStopButton.setOnClickListener(v ->
                toggleCommands(new StopCommand(this, mWasher.getStatus() == DishWasher.WasherStatusDelayExecutionMode, mWasher), false));
        // Pause is sent at once, with no confirmation dialog.
        mBinding.washingCyclePauseButton.setOnClickListener(v -> sendCommand(new NautilusPauseWasherCommand(this, true, mWasher)));
        mBinding.washingCycleResumeButton.setOnClickListener(v -> resumePause());
        // Reset sends a stop command with false and confirmed set to true, so it skips the dialog
        // that the stop button shows.
        mBinding.washingCycleResetButton.setOnClickListener(v -> toggleCommands(new StopCommand(this, false, mWasher), true));

        // Runs once here; refreshUI never changes these two buttons afterwards.
        setButtonVisibility();

        // The fragment is added only on this branch, which is why onBackPressed checks isAdded
        // before asking it about back handling.
        if (ChatbotManagerV2.isChatbotSupported() && !mWasher.isChatbotDisabled()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.chatbot_container, mChatBotFragment).commit();
            mChatBotFragment.addUserContexts(mWasher, this);
            // The language prompt runs one second after creation, as on the other appliance homes.
            new Handler().postDelayed(() -> {
                // The check keeps the dialog from opening on a screen that closed within that
                // second.
                if (!isFinishing()) NautilusWasherHomeActivityKt.showChatbotLanguagesDialog(this);
            }, 1000);
        } else {
            mBinding.chatbotContainer.setVisibility(View.GONE);
        }
        // Runs on every creation of the screen, so each successful download overwrites the stored
        // file.
        downloadTips();
    }

    /**
     * Downloads the brand's dishwasher tips (ExternalService) to the file that the tips screens
     * read: files/nautilus/{brand}/tips/json/tips.json.
     */
    private void downloadTips() {
        new ExternalService(this, mWasher.getIpAddress(), mWasher.getEncryptionKey()).sendCommand(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                // mkdirs creates any missing folders in the path; its result is not checked, and
                // the write below reports any failure.
                File json = new File(getFilesDir(), "nautilus/" + ExternalService.brand() + "/tips/json/tips.json");
                json.getParentFile().mkdirs();
                // try-with-resources closes the stream even when writing fails; response.bytes()
                // reads the whole body into memory before writing it.
                try (FileOutputStream out = new FileOutputStream(json)) {
                    out.write(response.bytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A failed download is ignored, and no file is written.
            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are null when onCreate returned early, and then nothing is registered.
        if (mWasher == null || mBinding == null) {
            return;
        }
        // Registration here and deregistration in onPause mean updates reach the screen only while
        // it is in the foreground.
        mWasher.registerStatusDelegate(this);
        mWasher.registerCommandUpdatesListener(this);
        // Shows any change that happened while the screen was paused.
        refreshUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWasher != null) {
            mWasher.deregisterStatusDelegate(this);
            // The command listener is removed without an argument, whereas the status delegate is
            // removed by passing this.
            mWasher.deregisterCommandUpdatesListener();
        }
    }

    /**
     * Which of the favourites and zoom buttons this home shows.
     */
    public void setButtonVisibility() {
        // Both buttons are always shown on this home.
        mFavouritesButton.setVisibility(View.VISIBLE);
        mZoomImageButton.setVisibility(View.VISIBLE);
    }

    /**
     * The screen that chooses the program and its options.
     */
    protected Class getProgramActivity() {
        // openProgramActivity opens whatever class this returns.
        return NautilusProgramTabbedActivity.class;
    }

    /**
     * Continues a paused cycle: the selected washing cycle is sent again.
     */
    protected void resumePause() {
        // Resume reuses the command that start sends, and sends it without a confirmation dialog.
        sendCommand(mWasher.getWashingCycleCommand());
    }

    public ChatBotFragment getChatBotFragment() {
        return mChatBotFragment;
    }

    private void openProgramActivity() {
        startActivity(new Intent(this, getProgramActivity()));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Nothing is sent here: the zoom flag is flipped on the returned command and only the screen
     * is redrawn; with no command the click does nothing.
     */
    private void toggleZoom() {
        Command command = mWasher.getWashingCycleCommand();
        if (command == null) {
            return;
        }
        command.setZoom(!command.isZoom());
        refreshUI();
    }

    /**
     * Sends a start or stop command. Unless it is already confirmed (the chatbot asked the user,
     * or a reset), the user confirms it first.
     */
    public void toggleCommands(final Command command, boolean confirmed) {
        if (command == null) {
            return;
        }
        if (confirmed) {
            sendCommand(command);
            return;
        }
        // For a stop, the remaining time is put into WA_STOP_PENDING_BODY; for a start, the
        // message is the localized program name.
        String message = command.stop
                ? CandyStringUtility.internationalize(this, R.string.WA_STOP_PENDING_BODY, "" + mWasher.getRemainingTime())
                : CandyStringUtility.localizedPrograName(command.getProgramName(), this);
        // Confirm sends the command; cancel has no listener and only closes the dialog.
        DialogHelper.showDoubleActionCustomDialog(this,
                getString(command.stop ? R.string.WA_STOP_PENDING_TITLE : R.string.GEN_START),
                message,
                getString(R.string.GEN_CONFIRM),
                getString(R.string.GEN_CANCEL),
                v -> sendCommand(command),
                null);
    }

    /**
     * Sends the command through the dishwasher (LAN or cloud) and shows the outcome.
     */
    public void sendCommand(Command command) {
        if (command == null) {
            return;
        }
        // Setting mSending before the refresh hides all five action buttons and shows the
        // indeterminate progress bar until either callback clears it.
        mSending = true;
        refreshUI();
        mWasher.sendCommand(command, new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocal) {
                // runOnUiThread keeps the flag change and redraw on the main thread, whichever
                // thread the callback runs on.
                runOnUiThread(() -> {
                    mSending = false;
                    refreshUI();
                });
            }

            @Override
            public void onError(String errorDescription, Integer code, boolean isLocal) {
                runOnUiThread(() -> {
                    mSending = false;
                    refreshUI();
                    // The buttons are restored before the failure dialog appears.
                    showErrorDialog(R.string.GEN_OPERATION_FAILURE, null, NautilusWasherHomeActivity.this);
                });
            }
        });
    }

    /**
     * Pause counts as running, so a paused cycle still shows the time left and its progress bar,
     * and the program cannot be changed.
     */
    private boolean isRunning(int status) {
        return status == DishWasher.WasherStatusExecutionMode
                || status == DishWasher.WasherStatusDelayExecutionMode
                || status == DishWasher.WasherStatusPauseMode;
    }

    /**
     * Shows the program, the times and the buttons that fit the dishwasher's status.
     */
    protected void refreshUI() {
        // Guards the callbacks that arrive after the screen started closing or before its views
        // exist.
        if (mBinding == null || isFinishing()) {
            return;
        }
        int status = mWasher.getStatus();
        boolean running = isRunning(status);
        // Offline only when the appliance status equals APPLIANCE_STATUS_NOT_FOUND; every other
        // value counts as online.
        boolean offline = CandyAppliance.APPLIANCE_STATUS_NOT_FOUND.equals(mWasher.getApplianceStatus());
        Command command = mWasher.getWashingCycleCommand();

        // With no command, the program name and the duration text are both shown empty.
        String programName = command != null ? command.getProgramName() : "";
        mCycleSettings.washingProgramme.setText(CandyStringUtility.localizedPrograName(programName, this));

        // While running, the label reads time left from the washer; otherwise it shows the
        // command's program duration in minutes, formatted by DateTimeUtility.
        if (running) {
            mCycleSettings.washingTimeLabelTextView.setText(R.string.WA_PROGRAM_TIME_LEFT);
            mCycleSettings.washingTimeTextView.setText(mWasher.remainingTimeString());
        } else {
            mCycleSettings.washingTimeLabelTextView.setText(R.string.WA_PROGRAM_DURATION);
            mCycleSettings.washingTimeTextView.setText(command != null
                    ? DateTimeUtility.formatProgramTimeFromMinutes(this, command.getProgramDuration()) : "");
        }

        // Execution mode and every other status leave the text empty, so the status view is
        // hidden.
        String statusText = "";
        if (status == DishWasher.WasherStatusPauseMode) {
            statusText = getString(R.string.WA_STATUS_PAUSE_MODE);
        } else if (status == DishWasher.WasherStatusDelayExecutionMode) {
            statusText = getString(R.string.WA_STATUS_DELAY_START_PROGRAMMED);
        } else if (status == DishWasher.WasherStatusEndMode) {
            statusText = getString(R.string.WA_PHASE_ENDMODE);
        } else if (status == DishWasher.WasherStatusErrorMode) {
            statusText = getString(R.string.WA_PHASE_ERROMODE);
        }
        mCycleSettings.currentStatusTextView.setText(statusText);
        mCycleSettings.currentStatusTextView.setVisibility(TextUtils.isEmpty(statusText) ? View.GONE : View.VISIBLE);
        mCycleSettings.remainingTimeProgressBar.setVisibility(running ? View.VISIBLE : View.GONE);
        mCycleSettings.indeterminateProgressBar.setVisibility(mSending ? View.VISIBLE : View.GONE);
        mCycleSettings.offlineMessageTextView.setVisibility(offline ? View.VISIBLE : View.GONE);
        // The read-only message is always hidden on this home.
        mCycleSettings.readOnlyMessageTextView.setVisibility(View.GONE);
        // While running the program cannot be changed.
        mCycleSettings.programmeListButton.setEnabled(!running && !offline);

        // Example: execution mode, online and not sending shows stop and pause; pause mode shows
        // resume and reset; end or error mode shows only reset; an idle washer with a command
        // shows only start. Sending or offline hides all five.
        boolean enabled = !mSending && !offline;
        showButton(mBinding.startButtonContainerLinearLayout, enabled && !running && command != null
                && status != DishWasher.WasherStatusEndMode && status != DishWasher.WasherStatusErrorMode);
        showButton(mBinding.stopButtonContainerLinearLayout, enabled && (status == DishWasher.WasherStatusExecutionMode
                || status == DishWasher.WasherStatusDelayExecutionMode));
        showButton(mBinding.pauseButtonContainerLinearLayout, enabled && status == DishWasher.WasherStatusExecutionMode);
        showButton(mBinding.resumeButtonContainerLinearLayout, enabled && status == DishWasher.WasherStatusPauseMode);
        showButton(mBinding.resetButtonContainerLinearLayout, enabled && (status == DishWasher.WasherStatusPauseMode
                || status == DishWasher.WasherStatusEndMode || status == DishWasher.WasherStatusErrorMode));
    }

    private void showButton(View container, boolean show) {
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // region status and command updates

    @Override
    public void onStatusUpdated() {
        // A status change, a failed status update and a command change all lead to the same redraw
        // on the UI thread.
        runOnUiThread(this::refreshUI);
    }

    @Override
    public void onStatusUpdateFailed(Throwable t) {
        // A failed update also redraws, so the offline message and the buttons follow the new
        // appliance status.
        runOnUiThread(this::refreshUI);
    }

    @Override
    public void onCommandUpdated(Command command) {
        runOnUiThread(this::refreshUI);
    }

    // endregion

    // region menu and drawer

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dw_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that openMenuItem does not handle fall through to the default handling.
        return openMenuItem(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, even one that openMenuItem does not handle.
        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        return openMenuItem(item.getItemId());
    }

    /**
     * Returns true when the item was handled; each screen item opens its activity with the same
     * slide animation.
     */
    private boolean openMenuItem(int id) {
        Class<?> target = null;
        if (id == R.id.action_stats) {
            target = NautilusStatisticsActivity.class;
        } else if (id == R.id.action_settings) {
            target = NautilusSettingsActivity.class;
        } else if (id == R.id.assisted_washing) {
            target = NautilusAssistedWashingActivity.class;
        } else if (id == R.id.visual_tips) {
            target = VisualTipsActivity.class;
        } else if (id == R.id.help_online) {
            target = NautilusOnlineHelpActivity.class;
        } else if (id == R.id.user_manual) {
            // The manual URL comes from getManualUrl and opens in an external viewer; an empty or
            // null URL does nothing, yet the item still counts as handled.
            String url = getManualUrl();
            if (!TextUtils.isEmpty(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        } else if (id == R.id.action_close) {
            // Close only minimizes the chatbot and does not leave the screen.
            mChatBotFragment.setState(ChatBotFragment.State.MINIMIZED);
            return true;
        }
        // Unknown ids return false, so the caller can try its default handling.
        if (target == null) {
            return false;
        }
        startActivity(new Intent(this, target));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press before the chatbot or the activity gets it.
        if (mBinding != null && mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Default back handling runs only when the chatbot does not keep it.
        if (!mChatBotFragment.isAdded() || mChatBotFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // endregion

    // region chatbot

    @Override
    public String chatbotLanguage(@NonNull ChatBotFragment fragment) {
        // Falls back to English until a language is chosen.
        return mWasher.getChatbotLanguage() != null ? mWasher.getChatbotLanguage() : "en";
    }

    @Override
    public boolean chatbotIsEnabled(@NonNull ChatBotFragment fragment) {
        // The same flag that decided in onCreate whether the chatbot is attached at all.
        return !mWasher.isChatbotDisabled();
    }

    @NonNull
    @Override
    public String chatbotAppTitle(@NonNull ChatBotFragment fragment) {
        return getString(R.string.CNY_BIANCA);
    }

    @Override
    public int chatbotImage(@NonNull ChatBotFragment fragment) {
        return R.drawable.bianca_chatbot_sender;
    }

    @NonNull
    @Override
    public String chatbotTitle(@NonNull ChatBotFragment fragment) {
        return getString(R.string.CNY_GENERIC_PERSONAL_ASSISTANT);
    }

    @Override
    public String chatbotJwtCredentialsAssetsFileName(@NonNull ChatBotFragment fragment) {
        // The credentials asset path depends on CandyApplication.jwtBrand().
        return CandyApplication.jwtBrand() + "/dishwasher/credentials.json";
    }

    @Override
    public CNYApplianceType chatbotApplianceType() {
        // This home reports the blank appliance type to the chatbot.
        return CNYApplianceType.blank;
    }

    @Override
    public void chatbotStateChanged(@NonNull ChatBotFragment fragment, @NonNull ChatBotFragment.State oldState, @NonNull ChatBotFragment.State newState) {
        // Only a real change of state updates the toolbar title: an expanded chatbot shows the
        // assistant title, any other state shows the app title set in onCreate.
        if (oldState == newState) {
            return;
        }
        ((TextView) mBinding.toolbarTitleTextView).setText(fragment.isExpanded() ? chatbotTitle(fragment) : chatbotAppTitle(fragment));
    }

    @Override
    public void chatbotResponse(@NonNull ChatBotFragment fragment, @NonNull Response response, boolean fromSpeech) {
        // Each response goes to the manager with its speech flag, the fragment and this activity.
        mChatbotManager.handleResult(response, fromSpeech, fragment, this);
    }

    // endregion
}
