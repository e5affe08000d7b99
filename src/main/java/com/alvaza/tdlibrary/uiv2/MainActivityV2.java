/*
 * Home screen for a connected tumble dryer. It binds the shared ApplianceStatus to the layout and
 * routes button taps to background start, stop, pause and resume tasks or to other screens. On
 * models with a chatbot, it also runs a text and voice assistant. Typed text or speech goes to
 * query(), and follow-up events go to event(); both run a background call whose Response comes
 * back through ConnectChatbot. ConnectChatbot dispatches on the action string, shows and speaks
 * replies, and for cycle requests calls handleResult, which resolves a DryerProgram into
 * foundProgram and either sends a further event or starts the program. The vocalCommand flag,
 * foundProgram, the chat list and the TextToSpeech engine are shared across these callbacks, and
 * Waiter reopens listening once speech output ends.
 */
package com.alvaza.tdlibrary.uiv2;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.chatbot.ChatCustomAdapter;
import com.alvaza.tdlibrary.chatbot.ChatMessage;
import com.alvaza.tdlibrary.databinding.V2ActivityMainBinding;
import com.alvaza.tdlibrary.manager.InterfaceSingleton;
import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.manager.TDLibraryEvents;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.models.NotificationType;
import com.alvaza.tdlibrary.netowrkingv2.AsyncPauseDryManager;
import com.alvaza.tdlibrary.netowrkingv2.AsyncRemoveDevice;
import com.alvaza.tdlibrary.netowrkingv2.AsyncRestartDryManager;
import com.alvaza.tdlibrary.netowrkingv2.AsyncSearchForError;
import com.alvaza.tdlibrary.netowrkingv2.AsyncStartProgram;
import com.alvaza.tdlibrary.netowrkingv2.AsyncStopProgram;
import com.alvaza.tdlibrary.netowrkingv2.BaseAPIAccessor;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.RealmHelpers;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.realm.UserSelectedProgram;
import com.alvaza.tdlibrary.siriwaveview.DrawView;
import com.alvaza.tdlibrary.siriwaveview.UpdaterThread;
import com.alvaza.tdlibrary.utils.ConversionUtils;
import com.alvaza.tdlibrary.utils.FileUtils;
import com.alvaza.tdlibrary.utils.MappingPrograms;
import com.alvaza.tdlibrary.utils.SharedPreferencesUtils;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.candy.common.audio.CandySpeechRecognizer;
import it.candy.common.bot.DataService;
import it.candy.common.bot.DataServiceAppliance;
import it.candy.common.bot.Response;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own speech-recognizer listener (onResult, onError, onAudioLevel and the listening
 * callbacks) and as the TextToSpeech init listener, so both engines report back into this
 * instance.
 */
public class MainActivityV2 extends BaseActivityV2 implements CandySpeechRecognizer.Listener, TextToSpeech.OnInitListener {

    private static final String TAG = "com.alvaza.tdlibrary.uiv2.MainActivityV2";

    /**
     * Request code passed to requestPermissions in startListening and matched again in
     * onRequestPermissionsResult; any value works as long as both sides use it.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;

    // Actions
    private static final String ACTION_MAIN_INTENT = "ACTION_MAIN_INTENT";
    /**
     * Local broadcast actions registered in onCreate: ACTION_MAIN_INTENT rebuilds the chatbot
     * through LoadChatBot, while this one refreshes the chatbot/extra-buttons visibility.
     */
    private static final String ACTION_EXTRA_BUTTONS_INTENT = "ACTION_EXTRA_BUTTONS_INTENT";

    /**
     * Shared-preferences key read by loadExtraButtons as a boolean that defaults to true when
     * nothing is stored.
     */
    private static final String USER_REMOVED_CHAT_BOT = "USER_REMOVED_CHAT_BOT";
    /**
     * Shared-preferences key holding a language code; localeBot falls back to the device language
     * when it is absent.
     */
    private static final String USER_SELECTED_LANGUAGE = "USER_SELECTED_LANGUAGE";

    /**
     * Data-binding object for the layout; setStatus on it is called again after state changes so
     * bound views refresh.
     */
    V2ActivityMainBinding binding;

    /**
     * Chat views are looked up with findViewById inside LoadChatBot, so they stay null until that
     * method has run.
     */
    RelativeLayout addBtn;
    ListView recyclerView;
    EditText editText;
    TextToSpeech tts;
    /**
     * Replaced with a fresh instance in LoadChatBot, which also registers the user contexts on it
     * before any event or query is sent.
     */
    DataService dataService = new DataService();
    /**
     * Program chosen by the last handleResult or handleTipDryer call; later confirmation replies
     * (responseUser, ChangeDryingLevel) act on it, so it carries state between separate chatbot
     * responses.
     */
    DryerProgram foundProgram;
    /**
     * Built with English at construction; startListening discards it and builds a new one in the
     * language returned by localeBot.
     */
    CandySpeechRecognizer speechRecognizer = new CandySpeechRecognizer(this, "en", this);
    /**
     * Redraw period in milliseconds handed to the UpdaterThread created in onListeningStarted.
     */
    private static final int  REFRESH_INTERVAL_MS=50;
    /**
     * Set only once listening has started; onAudioLevel skips its drawing update while this is
     * still null.
     */
    UpdaterThread up;
    DrawView layout_2;

    /**
     * True while the input button shows a microphone icon; the TextWatcher flips it so the icon is
     * swapped only once per change between empty and non-empty text.
     */
    Boolean flagFab = true;
    /**
     * Backing list for the chat ListView; LoadMessages appends to it and welcome actions clear it.
     */
    final List<ChatMessage> chatMessageList = new ArrayList<>();

    /**
     * True while the current exchange is voice-driven; it decides whether replies are spoken and
     * whether Waiter restarts listening afterwards.
     */
    Boolean vocalCommand = false;

    /**
     * Last computed audio level for the wave animation, reset to 0 when recognition errors, is
     * cancelled or finishes.
     */
    float tr = 0;

    /**
     * Rebuilds the whole chatbot session on ACTION_MAIN_INTENT, including a new DataService, a new
     * TextToSpeech engine and a new welcome event.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LoadChatBot();
        }
    };

    /**
     * Reapplies the chatbot/extra-buttons visibility, but only for models that have a chatbot.
     */
    private BroadcastReceiver broadcastReceiver_Functions = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ApplianceStatus.isModelWithChatbot()){
                loadExtraButtons();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Realm is initialized first because the demo branch below clears and refills stored
        // programs during this same onCreate.
        RealmHelpers.initializeRealm(this);

        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the layout is inflated with it.
        setTheme(TumbleDryerManager.getInstance().getTheme());

        this.binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_main);

        // Both receivers are unregistered in onDestroy; they listen on the app-local broadcast bus
        // only.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(ACTION_MAIN_INTENT));
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver_Functions, new IntentFilter(ACTION_EXTRA_BUTTONS_INTENT));

        // In demo mode the stored programs are wiped and rebuilt from bundled JSON assets,
        // choosing the asset pair by brand.
        if (StatusManagerV2.isDemo) {

            DryerProgram.cleanRealm();

            if (TumbleDryerManager.getInstance().isCandy()) {
                loadDemoApplianceProgramsCandy();
                loadDemoTDWifiProgramsCandy();
            } else {
                loadDemoApplianceProgramsHoover();
                loadDemoTDWifiProgramsHoover();
            }
        }

        // Binds the shared status singleton so the layout's expressions read from it.
        binding.setStatus(ApplianceStatus.instance());

        binding.homeToolBar.setOnLeftButtonClickListener((v) -> finishActivityGracefully());
        binding.homeToolBar.setOnRightButtonLeftSideClickListener((v) -> startNewActivity(MaintenanceActivity.class));
        binding.homeToolBar.setOnRightButtonRightSideClickListener((v) -> openSettingsActionSheet());

        binding.favouritesDelayStart.setFavouriteOnClickListener((v) -> startNewActivity(FavoritesMostUsedActivity.class));
        binding.favouritesDelayStart.setDelayedStartOnClickListener((v) -> startNewActivity(DelayedStartActivity.class));

        // While a cycle runs or waits for delayed start, a tap shows info about the current
        // program. Otherwise it opens the program screen for the user's saved selection, or, if
        // none is saved, for the program decoded from the appliance's current recipe id.
        binding.programSelector.setEntireButtonSurfaceOnClickListener((v) -> {
            ApplianceStatus status = ApplianceStatus.instance();
            MainActivityUIState state = status.uiStatus.get();
            if (state == MainActivityUIState.RUNNING || state == MainActivityUIState.DELAY_START) {
                showCurrentDryerProgramInfoPopUp();
            } else {
                UserSelectedProgram selectedProgram = UserSelectedProgram.getUserSelectedProgram();

                DryerProgram program;
                if (!Objects.equals(selectedProgram, null)) {
                    program = selectedProgram.getDryerProgram();
                } else {
                    program = RecipeIdEncodings.dryerProgramFromRecipeId(status.currentStatusParameters_RecipeId);
                }

                if (program == null) {
                    return;
                }
                // Classification order matters: extra is tested before timed, and timed before
                // dry-level/standard. A program that matches none of them opens nothing.
                DryerProgramUIType type = null;
                if (program.isExtraProgram()) {
                    type = DryerProgramUIType.EXTRA;
                } else if (program.isTimedProgram()) {
                    type = DryerProgramUIType.TIMED;
                } else if (program.getSet_dry_level().equals("1") ||
                        program.isStandardProgram()) {
                    type = DryerProgramUIType.STANDARD;
                }
                if (type == null) {
                    return;
                }
                ProgramActivityV2.startActivity(getBaseContext(), program, type, ProgramActivityV2.ProgramActivityUIType.SELECTING_PROGRAM);
            }
        });

        // The button's meaning depends on the UI state: SELECTION and END_MODE start a program,
        // RUNNING, PAUSE and DELAY_START send a stop, and OFFLINE or any other state does nothing.
        binding.startArea.setOnStartStopButtonClickListener((v) -> {
            ApplianceStatus status = ApplianceStatus.instance();
            MainActivityUIState state = status.uiStatus.get();

            switch (state) {
                case OFFLINE:
                    break;
                case SELECTION:
                    startProgramButtonPressed(status);
                    break;
                case RUNNING:
                    new AsyncStopProgram(getBaseContext()).execute();
                    break;
                case PAUSE:
                    new AsyncStopProgram(getBaseContext()).execute();
                    break;
                case DELAY_START:
                    new AsyncStopProgram(getBaseContext()).execute();
                    break;
                case END_MODE:
                    startProgramButtonPressed(status);
                    break;
                default:
                    break;
            }
        });

        // Only RUNNING (pause) and PAUSE (resume) act; every other state ignores the tap.
        binding.startArea.setOnPlayPauseButtonClickListener((v) -> {
            ApplianceStatus status = ApplianceStatus.instance();
            MainActivityUIState state = status.uiStatus.get();

            switch (state) {
                case OFFLINE:
                    break;
                case SELECTION:
                    break;
                case RUNNING:
                    new AsyncPauseDryManager(getBaseContext()).execute();
                    break;
                case PAUSE:
                    new AsyncRestartDryManager(getBaseContext()).execute();
                    break;
                case DELAY_START:
                    break;
                case END_MODE:
                    break;
                default:
                    break;
            }
        });

        // Copies the brand from the manager into the status when the status has none. If both are
        // missing, an error notification is emitted and the activity is closed.
        if (ApplianceStatus.instance().brand == null) {
            if (TumbleDryerManager.getInstance().getBrand() == null) {
                TDLibraryEvents.emitDisplayNotification(NotificationType.ERROR_MANAGEMENT, "Brand is null, I can't proceed");
                // finish() only schedules closing, so the rest of onCreate still runs after this
                // branch.
                finish();
            } else {
                ApplianceStatus.instance().brand = TumbleDryerManager.getInstance().getBrand().getStringValue();
            }
        }

        if (ApplianceStatus.instance().uiStatus.get() == MainActivityUIState.OFFLINE) {
            Toast.makeText(this, "OFFLINE!", Toast.LENGTH_LONG).show();
        }

        // All chatbot wiring happens only for models with a chatbot; otherwise addBtn and editText
        // are never looked up or used.
        if (ApplianceStatus.isModelWithChatbot()){

            // Must run before the listeners below, because it assigns addBtn and editText via
            // findViewById; calling setOnClickListener on them earlier would hit null fields.
            LoadChatBot();

            binding.btnFunctions.setOnClickListener((v) -> startNewActivity(FunctionsActivity.class));
            // Returning true consumes every touch on the overlay, so views underneath it do not
            // receive taps.
            binding.overlayWarningArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // With typed text, the button sends it as a non-vocal query. With an empty field, it
            // switches to voice mode instead: it opens the chat panel, starts the recognizer and
            // arms a 50-second timeout.
            addBtn.setOnClickListener((v) -> {
                String txt = editText.getText().toString().trim();
                if (!txt.equals("")) {
                    vocalCommand = false;
                    LoadMessages(new ChatMessage(txt, "user"));
                    binding.backgroundMic.setImageResource(R.drawable.img_mic_on);

                    closeKeyboard();

                    query(txt, false);
                } else {
                    // vocalCommand is set before OpenChatbot so that OpenChatbot also shows the
                    // wave panel.
                    vocalCommand = true;
                    OpenChatbot();
                    startListening();
                    binding.backgroundMic.setImageResource(R.drawable.img_mic_on);
                    // 50,000 ms total with 1,000 ms ticks. Only onFinish does anything, closing
                    // the chat after 50 seconds unless speech output is still playing.
                    new MyCounter(50000, 1000).start();
                }
                // Cleared in both branches, which in turn fires the TextWatcher with empty text.
                editText.setText("");
            });
            editText.setOnClickListener((v) -> OpenChatbot());

            // Leaves the chat panel and stops the recognizer. The extra setStatus in remote
            // control repeats the rebinding that CloseChatbot already does.
            binding.navBar.setOnRightButtonClickListener((v) -> {
                CloseChatbot();
                if (ApplianceStatus.instance().isInRemoteControl()) {
                    binding.setStatus(ApplianceStatus.instance());
                }
                stopListening();
            });

            binding.navBar.setOnLeftButtonClickListener((v) -> finishActivityGracefully());

            binding.btCloseMic.setOnClickListener((v) -> {
                vocalCommand = false;
                CloseChatbot();
                stopListening();
            });

            // Swaps the button icon between send and microphone as the trimmed text becomes
            // non-empty or empty.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int lengthText = s.toString().trim().length();

                    if (lengthText != 0 && flagFab) {
                        MainActivityV2.this.binding.backgroundMic.setImageResource(R.drawable.ic_send_white_24dp);
                        flagFab = false;
                        MainActivityV2.this.binding.panelWave.setVisibility(View.GONE);
                    } else if (s.toString().trim().length() == 0 && vocalCommand.equals(false)) {
                        MainActivityV2.this.binding.backgroundMic.setImageResource(R.drawable.img_mic_off);
                        flagFab = true;
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }

        // Four shortcut tiles, opening the drying wizard, the first tips page, help, and the
        // manuals action sheet.
        binding.extraHomeOptions.setTopRightOnClickListener((v) -> startNewActivity(WizardDryingStep1Activity.class));
        binding.extraHomeOptions.setBottomRightOnClickListener((v) -> ActivityTips.startActivityFirstPage(getBaseContext()));
        binding.extraHomeOptions.setTopLeftOnClickListener((v) -> startNewActivity(HelpActivity.class));
        binding.extraHomeOptions.setBottomLeftOnClickListener((v) -> openManualsActionSheet());

        // Runs for every model; for models without a chatbot it shows the extra buttons instead of
        // the chat area.
        loadExtraButtons();

        // Downloads the tips image archive only when its local directory does not exist yet.
        if (!FileUtils.isDirectoryImageExist(getApplicationContext(), BaseAPIAccessor.getTipsImagesUrl())) {
            BaseAPIAccessor.downloadZipFile(this, getApplicationContext());
        }

        // Search for the appliance error when the dryer reports state 7 (Stato TD == 7).
        if (ApplianceStatus.instance() != null && ApplianceStatus.instance().currentStatusParameters_StatoTD != null &&
                ApplianceStatus.instance().currentStatusParameters_StatoTD.equals("7")) {
            new AsyncSearchForError(getBaseContext()).execute();
        }

    }

    /**
     * Hides the home controls and shows the chat navigation bar. The wave panel appears only in
     * voice mode.
     */
    private void OpenChatbot() {
        binding.navBar.setVisibility(View.VISIBLE);
        binding.homeToolBar.setVisibility(View.GONE);
        binding.toolbarSelectorSpace.setVisibility(View.GONE);
        binding.programSelector.setVisibility(View.GONE);
        binding.programStatusArea.setVisibility(View.GONE);
        binding.startArea.setVisibility(View.GONE);
        binding.selectorIdleStatusSpacer.setVisibility(View.GONE);
        binding.overlayWarningArea.setVisibility(View.GONE);
        if (vocalCommand) {
            binding.panelWave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses OpenChatbot, also hiding the keyboard and wave panel and stopping the recognizer.
     * Rebinding the status lets the restored views pick up the current appliance state.
     */
    private void CloseChatbot() {
        binding.navBar.setVisibility(View.GONE);
        binding.homeToolBar.setVisibility(View.VISIBLE);
        binding.toolbarSelectorSpace.setVisibility(View.VISIBLE);
        binding.programSelector.setVisibility(View.VISIBLE);
        binding.programStatusArea.setVisibility(View.VISIBLE);
        binding.startArea.setVisibility(View.VISIBLE);
        binding.selectorIdleStatusSpacer.setVisibility(View.VISIBLE);
        binding.overlayWarningArea.setVisibility(View.VISIBLE);

        closeKeyboard();

        binding.panelWave.setVisibility(View.GONE);

        stopListening();
        binding.setStatus(ApplianceStatus.instance());
    }

    /**
     * Same hiding as OpenChatbot but also hides the chat list; it does not touch the wave panel or
     * the recognizer.
     */
    private void OpenButtonsExtra() {
        binding.navBar.setVisibility(View.VISIBLE);
        binding.homeToolBar.setVisibility(View.GONE);
        binding.toolbarSelectorSpace.setVisibility(View.GONE);
        binding.programSelector.setVisibility(View.GONE);
        binding.programStatusArea.setVisibility(View.GONE);
        binding.startArea.setVisibility(View.GONE);
        binding.selectorIdleStatusSpacer.setVisibility(View.GONE);
        binding.overlayWarningArea.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        closeKeyboard();
    }

    /**
     * Central handler for every chatbot Response. It checks the action string against a chain of
     * independent if-blocks, so at most the block whose action matches runs. After the chain it
     * closes the chat panel; any exception is logged and swallowed, which also skips that close.
     * In voice mode many branches start a Waiter, which reopens the panel and restarts listening
     * once the spoken reply ends.
     */
    public void ConnectChatbot(Response response){

        try {

            if (response != null) {

                // CYCLE_START
                if (response.getQueryResult().getAction().equals("command_cycle_start.ask_confirmation")) {
                    // The reply text is shown here only when the bot sent no parameters. With
                    // parameters, handleResult takes over and sends a program-specific follow-up
                    // event.
                    if (response.getQueryResult().getParameters().isEmpty()) {
                        ChatMessage chatMessage = new ChatMessage(response.getQueryResult().getFulfillmentText(), "bot");
                        LoadMessages(chatMessage);

                        if (vocalCommand) {
                            tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                            // Waiter waits until speech output stops, then restarts listening so
                            // the user can answer by voice.
                            new Waiter().execute();
                        }
                    }
                    // Runs regardless of the parameters check; it resolves foundProgram from the
                    // output contexts and may send a CYCLE_START_* event whose reply re-enters
                    // this method.
                    handleResult(response, vocalCommand);
                }

                // User confirm action
                if (response.getQueryResult().getAction().equals("command_cycle_start.confirmation_yes")) {
                    // responseUser starts foundProgram, so this depends on an earlier
                    // ask_confirmation or edit reply having set it.
                    responseUser(response);
                }
                if (response.getQueryResult().getAction().equals("command_cycle_start.confirmation_no")) {
                    ChatMessage chatMessage = new ChatMessage(response.getQueryResult().getFulfillmentText(), "bot");
                    LoadMessages(chatMessage);
                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // A "no" reply ends the conversation: the recognizer is stopped and the panel
                    // closes without starting anything.
                    stopListening();
                    CloseChatbot();
                }


                // conferma ok program EDIT
                if (response.getQueryResult().getAction().equals("command_cycle_start.edit_confirmation_yes")) {
                    responseUser(response);
                }
                if (response.getQueryResult().getAction().equals("command_cycle_start.edit_confirmation_no")) {
                    ChatMessage chatMessage = new ChatMessage(response.getQueryResult().getFulfillmentText(), "bot");
                    LoadMessages(chatMessage);
                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                    stopListening();
                    CloseChatbot();
                }


                // LAST CYCLE
                if (response.getQueryResult().getAction().equals("command_appliance_cycle_last.ask_confirmation")) {
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));

                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                // Restarts the last program: the saved user selection if there is one, otherwise
                // the program decoded from the appliance's current recipe id.
                if (response.getQueryResult().getAction().equals("command_appliance_cycle_last.confirmation_yes")) {
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    ApplianceStatus applianceStatus = ApplianceStatus.instance();

                    UserSelectedProgram selectedProgram = UserSelectedProgram.getUserSelectedProgram();
                    DryerProgram program;
                    if (!Objects.equals(selectedProgram, null)){
                        program = selectedProgram.getDryerProgram();
                    } else {
                        program = RecipeIdEncodings.dryerProgramFromRecipeId(applianceStatus.currentStatusParameters_RecipeId);
                    }
                    startProgram(program);
                }

                if (response.getQueryResult().getAction().equals("command_appliance_cycle_last.confirmation_no")) {
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                    stopListening();
                    CloseChatbot();
                }

                // WELCOME
                if (response.getQueryResult().getAction().equals("input.welcome")) {
                    // A welcome reply starts a fresh conversation, so earlier messages are dropped
                    // before the greeting is added.
                    chatMessageList.clear();
                    ChatMessage chatMessage = new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot");
                    LoadMessages(chatMessage);
                }

                if (response.getQueryResult().getAction().equals("command_cycle_start.fixed_time_event")) {
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                //ENDS CYCLE
                if (response.getQueryResult().getAction().equals("command_appliance_cycle_end.ask_confirmation")) {
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));

                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("command_appliance_cycle_end.confirmation_yes")) {
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));

                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                    }

                    stopListening();

                    new AsyncStopProgram(getBaseContext()).execute();

                    CloseChatbot();

                }
                if (response.getQueryResult().getAction().equals("command_appliance_cycle_end.confirmation_no")) {
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));

                    if (vocalCommand) {
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                    }

                    stopListening();
                    CloseChatbot();

                }

                // if action == "" ==> Help General or a plain answer
                if (response.getQueryResult().getAction().equals("")) {
                    // An empty action means either the general help intent, which keeps the
                    // conversation open, or any other plain answer, which ends it.
                    String displayName = response.getQueryResult().getIntent().getDisplayName();
                    if (displayName != null && Objects.equals(displayName, "help.general")) {
                        LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                        if (vocalCommand) {
                            tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                            new Waiter().execute();
                        }
                    } else {
                        // Not the help intent: the answer is shown and spoken, then listening
                        // stops and the panel closes.
                        LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                        if (vocalCommand) {
                            tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                        stopListening();
                        CloseChatbot();
                    }
                }


                // Status questions are answered partly from local appliance state. With no running
                // cycle (null status, NO_STATE, SELECTION or END_MODE), a local canned message
                // replaces the bot's text.
                if (response.getQueryResult().getAction().equals("get_appliance_cycle_info")) {

                    // no cycle in execution
                    if (ApplianceStatus.instance().uiStatus == null ||
                            ApplianceStatus.instance().uiStatus.get() == MainActivityUIState.NO_STATE ||
                            ApplianceStatus.instance().uiStatus.get() == MainActivityUIState.SELECTION ||
                            ApplianceStatus.instance().uiStatus.get() == MainActivityUIState.END_MODE) {

                        ChatMessage chatMessage = new ChatMessage(StringUtils.getResourceStringByName("CHATBOT_NO_CYCLE_IN_EXECUTION"), "bot");
                        LoadMessages(chatMessage);
                        // se vocalCommand e true  falar a resposta do bot
                        if (vocalCommand) {
                            tts.speak(chatMessage.getMsgText(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                        // Returning here skips the CloseChatbot call after the dispatch chain, so
                        // the panel stays open.
                        return;
                    } else {
                        LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));

                        if (vocalCommand){
                            tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                            try {
                                // Later speak calls use QUEUE_FLUSH, which drops any utterance
                                // still playing; the two-second pause gives the bot's text time to
                                // be heard first.
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Each parameter value names what was asked: "timetoend", "timetostart" or
                        // "cyclerunning". Values are read as Gson elements and converted with
                        // getAsString.
                        Map param = response.getQueryResult().getParameters();

                        if (param != null){
                            for (String key : (Set<String>) param.keySet()) {
                                JsonElement item = (JsonElement) param.get(key);
                                String value = item.getAsString();

                                // The end time shown is MainActivityStateResolver.value_stima, put
                                // after the program-end and "at" resource strings.
                                if (Objects.equals(value, "timetoend")) {
                                    ChatMessage chatMessage = new ChatMessage(StringUtils.getResourceStringByName("CHATBOT_PROGRAM_END") + " " +
                                            StringUtils.getResourceStringByName("CHATBOT_AT") + " " + MainActivityStateResolver.value_stima,
                                            "bot");

                                    LoadMessages(chatMessage);

                                    if (vocalCommand) {
                                        tts.speak(chatMessage.getMsgText(), TextToSpeech.QUEUE_FLUSH, null);
                                    }

                                }

                                if (Objects.equals(value, "timetostart")) {
                                    try {
                                        String currentDelVal = ApplianceStatus.instance().currentStatusParameters_DelVal;
                                        UserSelectedProgram userSelectedProgram = UserSelectedProgram.getUserSelectedProgram();

                                        String dayUserSelected;
                                        // Compares the Date getDay() values (day of week) of the
                                        // planned start and of when it was set; a larger start
                                        // value gives "tomorrow", anything else "today".
                                        if (userSelectedProgram.getFutureStartDate().getDay() >
                                                userSelectedProgram.getDateOfEstablishedFutureDate().getDay()) {
                                            dayUserSelected = StringUtils.getResourceStringByName("CHATBOT_TOMORROW");
                                        } else {
                                            dayUserSelected = StringUtils.getResourceStringByName("CHATBOT_TODAY");
                                        }
                                        ChatMessage chatMessage;
                                        // A non-null DelVal means a delayed start is set. The time
                                        // is built from the start Date's hours and minutes joined
                                        // by a colon, e.g. 21 and 30 give 21:30.
                                        if (!Objects.equals(currentDelVal, null)) {
                                            Date date = userSelectedProgram.getFutureStartDate();
                                            chatMessage = new ChatMessage(StringUtils.getResourceStringByName("CHATBOT_PROGRAM_START") + " " +
                                                    dayUserSelected + " " + StringUtils.getResourceStringByName("CHATBOT_AT") + " " +
                                                    date.getHours() + ":" + date.getMinutes(), "bot");
                                        } else {
                                            chatMessage = new ChatMessage(StringUtils.getResourceStringByName("CHATBOT_NO_CYCLE_IN_EXECUTION"), "bot");
                                        }

                                        LoadMessages(chatMessage);
                                        // verifica se e vocal
                                        if (vocalCommand) {
                                            tts.speak(chatMessage.getMsgText(), TextToSpeech.QUEUE_FLUSH, null);
                                        }
                                    } catch (Exception ex) {
                                        Log.d("Crash timetostart", ex.toString());
                                    }
                                }

                                if (Objects.equals(value, "cyclerunning")) {
                                    ChatMessage chatMessage;
                                    // Only when StatoTD equals "2" is the running program's UI
                                    // name reported; any other value gives the no-cycle message.
                                    if (Objects.equals(ApplianceStatus.instance().currentStatusParameters_StatoTD, "2")) {
                                        String nameProgram = ApplianceStatus.instance().uiProgram.get().getNameForUI();
                                        chatMessage = new ChatMessage(StringUtils.getResourceStringByName("CHATBOT_CYCLE_IN_EXECUTION") + " " + nameProgram, "bot");

                                    } else {
                                        chatMessage = new ChatMessage(StringUtils.getResourceStringByName("CHATBOT_NO_CYCLE_IN_EXECUTION"), "bot");
                                    }
                                    LoadMessages(chatMessage);
                                    // se vocalCommand e true  falar a resposta do bot
                                    if (vocalCommand) {
                                        tts.speak(chatMessage.getMsgText(), TextToSpeech.QUEUE_FLUSH, null);
                                    }
                                }
                            }
                        }
                    }
                }

                if (response.getQueryResult().getAction().equals("tip_dryer")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("tip_dryer.01")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                // Confirming a drying tip goes through handleTipDryer, which resolves the program
                // and applies the chosen drying level before starting it.
                if (response.getQueryResult().getAction().equals("tip_dryer.confirmation_yes")){
                    handleTipDryer(response);
                }

                if (response.getQueryResult().getAction().equals("input.unknown")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("command_cycle_start.fixed_dry_event")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("command_cycle_start.download")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("command_cycle_start.edit_drying_event")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }


                // An edit request reuses handleResult, whose EDIT_DRYING path answers it with a
                // CYCLE_START_EDIT_DRYING_CHOICE event.
                if (response.getQueryResult().getAction().equals("command_cycle_start.edit")){
                    handleResult(response, vocalCommand);
                }


                if (response.getQueryResult().getAction().equals("command_cycle_start.edit_choice")){

                    // The fulfillment text is rewritten by StringUtils.destroyAndRebuildMessage in
                    // the bot's language before it is shown. It is rewritten a second time, the
                    // same way, for speech.
                    String newTxt = StringUtils.destroyAndRebuildMessage(response.getQueryResult().getFulfillmentText(), localeBot(this).getLanguage());
                    LoadMessages(new ChatMessage(newTxt, "Bot"));

                    if (vocalCommand){
                        String newTxt2 = StringUtils.destroyAndRebuildMessage(response.getQueryResult().getFulfillmentText(), localeBot(this).getLanguage());
                        tts.speak(newTxt2, TextToSpeech.QUEUE_FLUSH, null);

                        new Waiter().execute();
                    }

                }

                if (response.getQueryResult().getAction().equals("command_cycle_start.edit_drying_type")){
                    // The level is stored on foundProgram before the reply is shown, so a later
                    // confirmation starts the program with the edited level.
                    ChangeDryingLevel(response);
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("help_cycle_description")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("help_option_description")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                        new Waiter().execute();
                    }
                }

                if (response.getQueryResult().getAction().equals("help_error_code")){
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                    if (vocalCommand){
                        tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                }

                // Same reset as input.welcome: the history is cleared before the greeting.
                if (response.getQueryResult().getAction().equals("general_default_welcome")){
                    chatMessageList.clear();
                    LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
                }
            }

            // Closes the panel after every handled response. In voice mode a pending Waiter
            // reopens it once the reply has been spoken.
            CloseChatbot();
        } catch (Exception ex) {
                // Errors anywhere in the dispatch, for example a response missing its query
                // result, are only logged here.
                Log.d("CRASH NAO IDENTIFICADO", ex.toString());
        }
    }

    /**
     * Reads the DryingType parameter from the output context whose name ends in "paramsctx" and
     * stores its settings value as foundProgram's default drying level. This requires foundProgram
     * to be set already.
     */
    private void ChangeDryingLevel(Response response){
        JsonArray outputContexts = response.getQueryResult().getOutputContexts();
        if (outputContexts == null) {
            return;
        }
        JsonObject parameters = null;
        for (int i = 0; i < outputContexts.size(); i++) {
            JsonObject jsonElement = outputContexts.get(i).getAsJsonObject();
            if (jsonElement != null && jsonElement.has("name") && jsonElement.get("name").getAsString().endsWith("paramsctx")) {
                parameters = jsonElement.get("parameters").getAsJsonObject();
            }
        }

        // The bot value is upper-cased before ConversionUtils maps it to the settings encoding
        // used by setDefault_drying_level.
        String dry_level = ConversionUtils.getDryLevelForSettings(parameters.get("DryingType").getAsString().toUpperCase());
        foundProgram.setDefault_drying_level(dry_level);
    }

    /**
     * Unlike handleResult, this takes the parameters of the last output context regardless of its
     * name, resolves the Cycle parameter to foundProgram and passes on to the EDIT_DRYING handler.
     */
    protected void handleTipDryer(Response response){
        JsonArray outputContexts = response.getQueryResult().getOutputContexts();
        if (outputContexts == null) {
            return;
        }
        JsonObject parameters = null;
        for (int i = 0; i < outputContexts.size(); i++) {
            JsonObject jsonElement = outputContexts.get(i).getAsJsonObject();
            // Each pass overwrites parameters, so with several contexts only the last one counts.
            parameters = jsonElement.get("parameters").getAsJsonObject();
        }
        if (parameters == null) {
            return;
        }

        String cycle = parameters.get("Cycle").getAsString();

        foundProgram = SelectProgram(cycle);

        CYCLE_START_EDIT_DRYING(response, foundProgram, parameters);
    }

    /**
     * Looks through the output contexts for one whose name ends in "paramsctx" or in the second
     * accepted suffix; the last match wins. It resolves its Cycle parameter to foundProgram, then
     * picks a CYCLE_START_* handler by program kind. RuntimeExceptions are logged, not thrown.
     */
    protected void handleResult(Response response, boolean vocalCommand){
        try {
            if (response != null) {

                JsonArray outputContexts = response.getQueryResult().getOutputContexts();
                if (outputContexts == null) {
                    return;
                }

                JsonObject parameters = null;

                // Null entries are skipped; contexts without a "name" member never match either
                // suffix.
                for (int i = 0; i < outputContexts.size(); i++) {
                    JsonObject jsonElement = outputContexts.get(i).getAsJsonObject();

                    if (jsonElement != null) {
                        if (jsonElement.has("name") && jsonElement.get("name").getAsString().endsWith("paramsctx")) {
                            parameters = jsonElement.get("parameters").getAsJsonObject();
                        } else if (jsonElement.has("name") && jsonElement.get("name").getAsString().endsWith("_actions_on_google")) {
                            parameters = jsonElement.get("parameters").getAsJsonObject();
                        }
                    }
                }
                if (parameters != null){
                    // SelectProgram may return null, in which case nothing further is sent.
                    String cycle = parameters.get("Cycle").getAsString();

                    foundProgram = SelectProgram(cycle);

                    if (foundProgram != null) {
                        // Programs whose names start with the wool prefix, or equal the
                        // anti-odours name, are treated as fixed-time whatever their flags say.
                        // Other non-extra programs go to edit-drying if their dry level can be
                        // set, fixed-time if timed, and fixed-drying otherwise. Extra programs go
                        // to the download flow.
                        if (foundProgram.getName().startsWith("NFC_TD_PROGRAM_NAME_WOOL")){
                            CYCLE_START_FIXED_TIME(response, foundProgram, parameters);
                        } else if (foundProgram.getName().equals("NFC_TD_PROGRAM_NAME_ANTI_ODOURS")){
                            CYCLE_START_FIXED_TIME(response, foundProgram, parameters);
                        } else if (!foundProgram.isExtraProgram()){
                            // Set_dry_level "1" marks a program whose drying level the user can
                            // change, so the bot offers a choice instead of a fixed level.
                            if (foundProgram.getSet_dry_level().equals("1")){ // dry_level
                                CYCLE_START_EDIT_DRYING(response, foundProgram, parameters);
                            } else if (foundProgram.isTimedProgram()){
                                CYCLE_START_FIXED_TIME(response, foundProgram, parameters);
                            } else {
                                CYCLE_START_FIXED_DRYING(response, foundProgram, parameters);
                            }
                        } else {
                            CYCLE_START_DOWNLOAD(response, foundProgram, parameters);
                        }
                    }
                }
            }
        } catch (RuntimeException ex){
            Log.d("CRASH VERIFY TYPE PROG", ex.toString());
        }
    }

    /**
     * Shown and spoken like other replies, then starts foundProgram with its defaults; in voice
     * mode the recognizer is stopped first so the confirmation ends the exchange.
     */
    protected void responseUser(Response response){
        LoadMessages(new ChatMessage(response.getQueryResult().getFulfillmentText(), "Bot"));
        if (vocalCommand) {
            tts.speak(response.getQueryResult().getFulfillmentText(), TextToSpeech.QUEUE_FLUSH, null);
            stopListening();
        }
        // foundProgram comes from the preceding handleResult call; if it is null, startProgram
        // throws and the caller's catch in ConnectChatbot logs it.
        startProgram(foundProgram);
        CloseChatbot();
    }

    void stopListening(){
        speechRecognizer.stopListening();
    }

    /**
     * A new recognizer is created on each start so that it uses the current chatbot language.
     * Without the record-audio permission, the permission is requested instead, and
     * onRequestPermissionsResult retries.
     */
    void startListening(){

        stopListening();

        String language = localeBot(this).getLanguage();

        // The old instance is stopped just above before its reference is replaced.
        speechRecognizer = new CandySpeechRecognizer(this, language, this);

        if (speechRecognizer.checkPermissions()){
            speechRecognizer.startListening();
        } else {
            // The permission request returns later through onRequestPermissionsResult with
            // REQUEST_RECORD_AUDIO_PERMISSION.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startListening();
            } else {
                LoadMessages(new ChatMessage(StringUtils.getResourceStringByNameAndLocal("PERMISSIONS_CHATBOT_SETTINGS_RATIONALE_MESSAGE",
                        localeBot(this)), "Bot"));
            }
        }
    }


    /**
     * Starts a program immediately from the start button. If the dryer refuses starts, a blocking
     * screen opens instead. Without a saved selection, the program decoded from the recipe id is
     * started with its defaults; otherwise the saved selection and its settings are used.
     */
    private void startProgramButtonPressed(ApplianceStatus status) {
        if (!ApplianceStatus.canDryerStartProgram()) {
            // the dryer cannot start a program right now
            startNewActivity(StartingBlockedActivity.class);
            return;
        }

        UserSelectedProgram selectedProgram = UserSelectedProgram.getUserSelectedProgram();
        if (selectedProgram==null){
            DryerProgram program = RecipeIdEncodings.dryerProgramFromRecipeId(status.currentStatusParameters_RecipeId);

            // These checks are independent, not else-if, so when several flags are true the last
            // wins. A program that is both timed and standard is sent as STANDARD.
            DryerProgramUIType type = null;
            if (program.isExtraProgram()) {
                type = DryerProgramUIType.EXTRA;
            }
            if (program.isTimedProgram()) {
                type = DryerProgramUIType.TIMED;
            }
            if (program.isStandardProgram()) {
                type = DryerProgramUIType.STANDARD;
            }
            // The false flag with two current Dates requests an immediate, non-delayed start.
            new AsyncStartProgram(getBaseContext(), program, type,
                    program.isProgramAnticreaseEnabled(),
                    program.isProgramBestironingEnabled(),
                    program.getDefault_drying_level(),
                    Utilities.safeParseInt(program.getDefault_time_level(), 0),
                    false, new Date(), new Date()
            ).execute();
        } else {
            // Clearing the delayed-start flag and saving it first means this button always starts
            // now, even if a delayed start had been prepared.
            selectedProgram.setUseDelayedStart(false);
            UserSelectedProgram.storeOrUpdate(selectedProgram);

            new AsyncStartProgram(getBaseContext(), selectedProgram.getDryerProgram(),
                    selectedProgram.getDryerProgramUIType(),
                    selectedProgram.isAnticreaseEnabled(),
                    selectedProgram.isBestironingEnabled(),
                    selectedProgram.getDryLevel(),
                    selectedProgram.getTimingValue(), false,
                    selectedProgram.getDateOfEstablishedFutureDate(), selectedProgram.getFutureStartDate()).execute();
        }
    }

    /**
     * Both options ask InterfaceSingleton for a URL and open it only when one is returned. The
     * sheet is closed for every tag, including unknown ones.
     */
    private void openManualsActionSheet() {
        ActionSheetActivity.showManualsMenu((getBaseContext()), new ActionSheetActivity.OnSheetClickListener() {
            @Override
            public void onClick(String tag, ActionSheetActivity.ActionSheetCommands actionSheetCommands) {

                String brand = TumbleDryerManager.getInstance().getBrand().getStringValue();
                String interfaceType = TumbleDryerManager.getInstance().getInterfaceType();
                String connectivity = TumbleDryerManager.getInstance().getConnectivity();
                String productType = TumbleDryerManager.getInstance().getProductType();
                String language = Locale.getDefault().getLanguage().toUpperCase();

                String requestManual;
                switch (tag){
                    // The quick guide comes from onRequestHelp with no arguments, while manuals
                    // are requested by interface type, connectivity and product type.
                    case "TAG_QUICK_GUIDE":
                        requestManual = InterfaceSingleton.getINSTANCE().onRequestHelp();
                        if (!Objects.equals(requestManual, null)){
                            Utilities.openWebsite(getBaseContext(), requestManual);
                        }
                        break;
                    case "TAG_MANUALS":
                        requestManual = InterfaceSingleton.getINSTANCE().onRequestManual(interfaceType, connectivity, productType);
                        if (!Objects.equals(requestManual, null)){
                            Utilities.openWebsite(getBaseContext(), requestManual);
                        }
                        break;

                    default:
                }
                
                // Runs after the switch for every tag, so the sheet always closes once an option
                // is chosen.
                actionSheetCommands.close();

            }
        });
    }

    /**
     * Routes the three settings-sheet tags to the settings screen, the removal confirmation or the
     * info screen, then closes the sheet.
     */
    private void openSettingsActionSheet() {
        ActionSheetActivity.showSettingsMenu(this, new ActionSheetActivity.OnSheetClickListener() {
            @Override
            public void onClick(String tag, ActionSheetActivity.ActionSheetCommands actionSheetCommands) {
                switch (tag) {
                    case "TAG_SETTINGS":
                        startNewActivity(SettingsActivity.class);
                        break;
                    case "TAG_REMOVE":
                        showRemoveDevicePopUp();
                        break;
                    case "TAG_INFO":
                        startNewActivity(InformationActivity.class);
                        break;
                    default:
                }
                actionSheetCommands.close();
            }
        });
    }

    /**
     * Only the right (confirm) button acts; the left (cancel) button just lets the pop-up close.
     */
    private void showRemoveDevicePopUp() {
        PopUpActivity.showTwoButtonPopUp(this, StringUtils.getResourceStringByName("REMOVE_APPLIANCE_TITLE"),
                StringUtils.getResourceStringByName("REMOVE_APPLIANCE_BODY"), true,
                StringUtils.getResourceStringByName("REMOVE_APPLIANCE_CANCEL"),
                StringUtils.getResourceStringByName("REMOVE_APPLIANCE_CONFIRM"), new PopUpActivity.DoubleButtonClicked() {
                    @Override
                    public void rightButtonClicked() {
                        informServerClearAllDataAndCloseActivity();
                    }

                    @Override
                    public void leftButtonClicked() {
                    }
                });
    }

    /**
     * Builds an HTML body describing the running program and its options and shows it in a
     * single-button pop-up.
     */
    private void showCurrentDryerProgramInfoPopUp() {
        ApplianceStatus status = ApplianceStatus.instance();

        DryerProgram program;
        // In remote control the program comes from the recipe id; otherwise it is looked up from
        // the selector position in currentStatusParameters_Pr.
        if (status.isInRemoteControl()) {
            program = RecipeIdEncodings.dryerProgramFromRecipeId(status.currentStatusParameters_RecipeId);
        } else {
            program = DryerProgram.getStandardProgramFromSelector(status.currentStatusParameters_Pr);
        }

        String optionsStatusText = "";
        // Each option is on when its status field equals "1"; Opt1 is anticrease, Opt2 drying
        // level and Opt3 best-ironing.
        boolean isAnticreaseOn = Objects.equals(status.currentStatusParameters_Opt1, "1");
        boolean isDryLevelOn = Objects.equals(status.currentStatusParameters_Opt2, "1");
        boolean isBestironingOn = Objects.equals(status.currentStatusParameters_Opt3, "1");

        if (isAnticreaseOn) {
            optionsStatusText += String.format("%s<br>", "<b>" + StringUtils.getResourceStringByName("PROGRAM_ANTICREASE") + "</b><br>");
        }

        if (isBestironingOn) {
            optionsStatusText += String.format("%s<br>", "<b>" + StringUtils.getResourceStringByName("TD_OPTION_BESTIRONING") + "</b><br>");
        }

        if (isDryLevelOn) {
            optionsStatusText += StringUtils.getResourceStringByName("HOME_POPUP_INFO_PROGRAM_DRYER_LEVEL") + "<br>" +
                    "<b>" + StringUtils.getResourceStringByName(ConversionUtils.getDryLevelForUI(status.currentStatusParameters_DryLev)) + "</b><br>";
        }

        // With no option on, a single dash is shown instead of an empty section.
        if (optionsStatusText.length() == 0) {
            optionsStatusText = "-";
        }

        // Layout is intro, blank line, name label, bold program name, blank line, options label,
        // options text. For example, with only anticrease on, the options text is the bold
        // anticrease label followed by two line breaks.
        String popupBodyTxt = String.format("%s<br><br>%s<br>%s<br><br>%s<br>%s",
                StringUtils.getResourceStringByName("HOME_POPUP_INFO_PROGRAM_BODY"),
                StringUtils.getResourceStringByName("HOME_POPUP_INFO_PROGRAM_NAME_PROGRAM"),
                "<b>" + program.getNameForUI() + "</b>",
                StringUtils.getResourceStringByName("HOME_POPUP_INFO_PROGRAM_OPTIONS"),
                optionsStatusText);

        PopUpProgramInfoV2.showSingleButtonPopUp(getBaseContext(), StringUtils.getResourceStringByName("HOME_POPUP_INFO_PROGRAM_TITLE"),
                popupBodyTxt, false,
                StringUtils.getResourceStringByName("HOME_POPUP_INFO_PROGRAM_CLOSE_BUTTON"), null);
    }

    /**
     * Tells the server to remove the appliance. Only on success are the locally stored programs
     * for it deleted and the screen closed; on failure an error pop-up is shown and local data
     * stays.
     */
    private void informServerClearAllDataAndCloseActivity() {
        AsyncRemoveDevice asyncRemoveDevice = new AsyncRemoveDevice(new AsyncRemoveDevice.OnRemoveCompleted() {
            @Override
            public void onCompleted(boolean result) {
                if (result) {
                    // Local programs are deleted only after the server confirms, so a failed
                    // request leaves the device data untouched.
                    DryerProgram.removeAllProgramsForCurrentAppliance();

                    finishActivityGracefully();
                } else {
                    PopUpActivity.showSingleButtonPopUp(getBaseContext(),
                            StringUtils.getResourceStringByName("HOME_ERROR"),
                            StringUtils.getResourceStringByName("HOME_COULD_NOT_REMOVE"),
                            true,
                            StringUtils.getResourceStringByName("HOME_POPUP_INFO_PROGRAM_CLOSE_BUTTON"),
                            null);
                }
            }
        });
        asyncRemoveDevice.execute();
    }

    private void finishActivityGracefully() {
        finish();
    }

    @Override
    protected void onResume() {
        // The status polling thread is (re)started each time the screen comes to the foreground.
        StatusManagerV2.startApplianceStatusThread();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen the same way as the toolbar's left button.
        finishActivityGracefully();
    }

    /**
     * Resolves a bot cycle name to a stored program. An exact key match wins. Failing that, each
     * fallback group containing the name is tried entry by entry, and the first entry with a
     * stored program is returned. For example, if the name is in a group [X, name, Y] and only Y
     * is stored, Y's program is returned.
     */
    private DryerProgram SelectProgram(String cycle){
        if (cycle == null){
            return null;
        }

        DryerProgram program = SelectProgram2(cycle);
        if (program != null) {
            return program;
        }

        // Groups are visited in the key order of the mapping's keySet; a name that appears in
        // several groups is tried in each in turn until one yields a program.
        for (int priority : MappingPrograms.fallbackCycleToSearchProgramNameByPriorityMapping.keySet()) {
            List<String> groupOfFallbackCycle = MappingPrograms.fallbackCycleToSearchProgramNameByPriorityMapping.get(priority);

            if (groupOfFallbackCycle.contains(cycle)) {
                for (String cycleEntry : groupOfFallbackCycle) {
                    program = SelectProgram2(cycleEntry);

                    if (program != null) {
                        return program;
                    }
                }
            }
        }
        // Reached only when nothing matched, so the result here is null.
        return program;

    }

    /**
     * Scans all program keys for an exact, case-sensitive match against the cycle name; a null
     * name returns null without fetching the mapping.
     */
    private DryerProgram SelectProgram2(String cycle){
        Map<String, DryerProgram> mapping = DryerProgram.getAllProgramsMapping();
        if (cycle != null){
            Set<String> keys = mapping.keySet();
            for (String key : keys) {
                if (key.equals(cycle)){
                    return mapping.get(key);
                }
            }
        }
        return null;
    }

    /**
     * Starts a program with its own defaults: it records them as the user's selection, sends the
     * start request and refreshes the UI. Classification here tests dry-level/standard before
     * timed, unlike the program selector handler in onCreate.
     */
    private void startProgram(DryerProgram program) {
        // A program matching none of the three kinds is sent with a null type.
        DryerProgramUIType type = null;
        if (program.isExtraProgram()) {
            type = DryerProgramUIType.EXTRA;
        } else if (program.getSet_dry_level().equals("1") ||
                program.isStandardProgram()) {
            type = DryerProgramUIType.STANDARD;
        } else if (program.isTimedProgram()) {
            type = DryerProgramUIType.TIMED;
        }

        // Saving the selection first means the home selector and later start-button presses see
        // this program as the chosen one.
        UserSelectedProgram.updateUserSelectedProgram(program, type,
                program.isProgramAnticreaseEnabled(), program.isProgramBestironingEnabled(),
                program.getDefault_drying_level(),
                Utilities.safeParseInt(program.getDefault_time_level(), 0),
                false,
                new Date(), new Date());

        // Same values as stored above, with false plus two current Dates for an immediate start.
        new AsyncStartProgram(getBaseContext(), program, type,
                program.isProgramAnticreaseEnabled(),
                program.isProgramBestironingEnabled(),
                program.getDefault_drying_level(),
                Utilities.safeParseInt(program.getDefault_time_level(), 0),
                false, new Date(),new Date()).execute();

        binding.setStatus(ApplianceStatus.instance());
        CloseChatbot();
    }

    /**
     * Appends the message and attaches a new adapter over the whole list, so the ListView redraws
     * every message each time.
     */
    public void LoadMessages(ChatMessage value){
        chatMessageList.add(value);
        // The resource id passed is 0; the adapter receives the live list, not a copy of it.
        ChatCustomAdapter adapter = new ChatCustomAdapter(getBaseContext(), 0, chatMessageList);

        recyclerView.setAdapter(adapter);
        scrollMyListViewToBottom();
    }

    private void scrollMyListViewToBottom() {
        // Posting delays the scroll until the ListView has processed the new adapter, so getCount
        // reflects the added message.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setSelection(recyclerView.getCount() - 1);
            }
        });
    }

    /**
     * Only the first recognition hypothesis is used; it is shown as a user message and sent as a
     * vocal query. An empty result list is ignored.
     */
    @Override
    public void onResult(ArrayList<String> data, float[] scores) {

        if (data.size() == 0) {
            return;
        }

        vocalCommand = true;
        LoadMessages(new ChatMessage(data.get(0),"user"));
        query(data.get(0), true);

    }

    /**
     * Errors only reset the wave level; the panel and vocalCommand stay as they were.
     */
    @Override
    public void onError(String message) {
        tr=0;
    }

    /**
     * Converts the recognizer's RMS level into an exponential wave amplitude. For example, rms 0
     * gives 20^0 = 1, tr = 100 and setPRog(180); rms 14.14 gives 20, tr = 2000 and setPRog(3600).
     * Negative values are treated like their absolute value.
     */
    @Override
    public void onAudioLevel(float rms) {

        if(!Objects.equals(up, null)) {
            float value = Math.abs(rms);

            // Dividing by 14.14 makes every 14.14 units of level multiply the amplitude by 20.
            double ampl = Math.pow(20.0D, value / 14.14D);
            this.tr = (float)ampl * 100.0F;
            Log.d("RMS",value+" = "+ampl);
            this.up.setPRog(this.tr * 1.8F);
        }
    }

    /**
     * A new updater thread is created and started on every listening start, redrawing the root
     * DrawView every REFRESH_INTERVAL_MS milliseconds.
     */
    @Override
    public void onListeningStarted() {
        layout_2 = (DrawView) binding.root;
        up = new UpdaterThread(REFRESH_INTERVAL_MS, layout_2, this);
        up.start();

    }
    @Override
    public void onListeningCanceled() {
        tr=0;
    }
    @Override
    public void onListeningFinished() {
        tr=0;
    }

    /**
     * Hides the soft keyboard for whichever view has focus; with nothing focused it does nothing.
     */
    private void closeKeyboard() {
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * For a first cycle request, this sends the CYCLE_START_FIXED_DRYING event with the cycle key,
     * the user's wording and the program's default drying level name. For the fixed-drying and
     * unknown actions it shows and speaks the bot text, then waits to listen again.
     */
    private void CYCLE_START_FIXED_DRYING(Response response, DryerProgram foundProgram, JsonObject parameters){

        if (response != null) {
            try {
                // Cycle and Cycle.original must both be present in the parameters; a missing one
                // throws and is logged below.
                if (response.getQueryResult().getAction().equals("command_cycle_start.ask_confirmation")) {
                    if (parameters != null) {
                        String cycle = parameters.get("Cycle").getAsString();
                        String cycleOriginal = parameters.get("Cycle.original").getAsString();
                        String dryingTypeName = ConversionUtils.getDryLevelForUI(foundProgram.getDefault_drying_level());

                        HashMap<String, java.io.Serializable> params = new HashMap<>();
                        params.put("Cycle", cycle);
                        params.put("CycleName", cycleOriginal);
                        params.put("DryingTypeName", dryingTypeName);

                        event("CYCLE_START_FIXED_DRYING",params);
                    }
                } else if (response.getQueryResult().getAction().equals("command_cycle_start.fixed_drying_event")) {
                    String txt = foundProgram.getNameForUI();
                    String dryType = ConversionUtils.getDryLevelForUI(foundProgram.getDefault_drying_level());
                    // Fills the reply template by replacing $CycleOriginal with the program's UI
                    // name and $DryingTypeName with its default drying level name.
                    String newTxt = response.getQueryResult().getFulfillmentText().replace("$CycleOriginal", txt).replace("$DryingTypeName", dryType);

                    LoadMessages(new ChatMessage(newTxt, "Bot"));
                    tts.speak(newTxt, TextToSpeech.QUEUE_FLUSH, null);

                    new Waiter().execute();

                } else if (response.getQueryResult().getAction().equals("input.unknown")) {
                    String newTxt = response.getQueryResult().getFulfillmentText();

                    LoadMessages(new ChatMessage(newTxt, "Bot"));
                    tts.speak(newTxt, TextToSpeech.QUEUE_FLUSH, null);

                    new Waiter().execute();
                }
            } catch (Exception ex) {
                Log.d("CRASH FIXED DRYING", ex.toString());
            }
        }

    }

    /**
     * Sends the CYCLE_START_FIXED_TIME event for a first cycle request; any other action is
     * ignored here.
     */
    private void CYCLE_START_FIXED_TIME(Response response, DryerProgram foundProgram, JsonObject parameters){

            try {
                if (response != null) {
                    if (response.getQueryResult().getAction().equals("command_cycle_start.ask_confirmation")){
                        if (parameters != null) {
                            HashMap<String, java.io.Serializable> params = new HashMap<>();
                            params.put("Cycle", parameters.get("Cycle").getAsString());
                            params.put("CycleName", parameters.get("Cycle.original").getAsString());
                            // The program's duration is passed as TimeInMinutes, for the bot to
                            // put into its confirmation.
                            params.put("TimeInMinutes", foundProgram.getDuration());

                            event("CYCLE_START_FIXED_TIME", params);
                        }
                    }
                }
            } catch (Exception ex){
                Log.d("CRASH PROG FIXED TIMED", ex.toString());
            }



    }

    /**
     * Handles the edit-drying flow. A first request sends the default level name translated to the
     * bot language. An edit request sends the list of selectable levels. A tip confirmation
     * applies the chosen level and starts the program.
     */
    private void CYCLE_START_EDIT_DRYING(Response response, DryerProgram foundProgram, JsonObject parameters) {

        if (response != null) {
            try {
                if (response.getQueryResult().getAction().equals("command_cycle_start.ask_confirmation")) {
                    if (parameters != null) {
                        String paramDryingTypeName = ConversionUtils.getDryLevelForUI(foundProgram.getDefault_drying_level());
                        paramDryingTypeName = getDryingLevelByLanguage(paramDryingTypeName);

                        HashMap<String, java.io.Serializable> params = new HashMap<>();
                        params.put("Cycle", parameters.get("Cycle").getAsString());
                        params.put("CycleName", parameters.get("Cycle.original").getAsString());
                        params.put("DryingTypeName", paramDryingTypeName);

                        event("CYCLE_START_EDIT_DRYING", params);
                    }
                } else if (response.getQueryResult().getAction().equals("command_cycle_start.edit")) {

                    HashMap<String, java.io.Serializable> params = new HashMap<>();
                    params.put("Cycle", parameters.get("Cycle").getAsString());
                    params.put("CycleName", parameters.get("CycleName").getAsString());
                    params.put("CycleType", parameters.get("CycleType").getAsString());

                    // SET DEFAULT VALUE
                    if (Objects.equals(foundProgram.getSet_dry_level(), "0") && !Objects.equals(foundProgram.getDefault_drying_level(), "0")) {
                        // A program whose level cannot be set but has a non-zero default offers
                        // only that one level; unknown defaults add no ParamN.
                        switch (foundProgram.getDefault_drying_level()) {
                            case "1":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("1"));
                                break;
                            case "2":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("2"));
                                break;
                            case "3":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("3"));
                                break;
                            case "4":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("4"));
                                break;
                            default:
                                break;
                        }
                    } else if (Objects.equals(foundProgram.getSet_dry_level(), "1")) {
                        // A settable program offers its default and every higher level, up to 4.
                        // For example, default "2" gives Param1 = level 2, Param2 = level 3 and
                        // Param3 = level 4, while default "4" gives only Param1.
                        switch (foundProgram.getDefault_drying_level()) {
                            case "1":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("1"));
                                params.put("Param2", ConversionUtils.getDryLevelForUI("2"));
                                params.put("Param3", ConversionUtils.getDryLevelForUI("3"));
                                params.put("Param4", ConversionUtils.getDryLevelForUI("4"));
                                break;
                            case "2":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("2"));
                                params.put("Param2", ConversionUtils.getDryLevelForUI("3"));
                                params.put("Param3", ConversionUtils.getDryLevelForUI("4"));
                                break;
                            case "3":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("3"));
                                params.put("Param2", ConversionUtils.getDryLevelForUI("4"));
                                break;
                            case "4":
                                params.put("Param1", ConversionUtils.getDryLevelForUI("4"));
                                break;
                            default:
                                break;
                        }
                    }
                    // The bot's reply to this event returns as command_cycle_start.edit_choice and
                    // is shown in ConnectChatbot.
                    event("CYCLE_START_EDIT_DRYING_CHOICE", params);

                } else if (response.getQueryResult().getAction().equals("input.unknown")) {
                    String txt = response.getQueryResult().getFulfillmentText();
                    LoadMessages(new ChatMessage(txt, "Bot"));
                    if (vocalCommand) {
                        tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    new Waiter().execute();
                } else if (response.getQueryResult().getAction().equals("tip_dryer.confirmation_yes")) {
                    // Both foundProgram and parameters come from handleTipDryer, which calls this
                    // only for tip confirmations.
                    String response_msg = response.getQueryResult().getFulfillmentText();

                    LoadMessages(new ChatMessage(response_msg, "Bot"));
                    if (vocalCommand) {
                        tts.speak(response_msg, TextToSpeech.QUEUE_FLUSH, null);
                    }

                    // "drying_type" is used when present; otherwise the level is read from
                    // "DryingLevel". Both are upper-cased and mapped to the settings encoding
                    // before the program starts.
                    if (!parameters.has("drying_type")){
                        String dry_level = ConversionUtils.getDryLevelForSettings(parameters.get("DryingLevel").getAsString().toUpperCase());
                        foundProgram.setDefault_drying_level(dry_level);
                    } else {
                        String dry_level = ConversionUtils.getDryLevelForSettings(parameters.get("drying_type").getAsString().toUpperCase());
                        foundProgram.setDefault_drying_level(dry_level);
                    }

                    startProgram(foundProgram);
                }
            } catch (Exception ex) {
                Log.d("CRASH PROG EDIT DRYING", ex.toString());
            }
        }

    }

    /**
     * Chooses the chatbot language from the stored preference or the device language. Only en, it,
     * fr, de, es and ru are kept; any other code, e.g. "pt", falls back to English.
     */
    public static Locale localeBot(Context context) {
        String language = SharedPreferencesUtils.getString(context, USER_SELECTED_LANGUAGE, Locale.getDefault().getLanguage());

        Locale myLocale = new Locale("it","");
        switch(language){
            case "en": // English
                myLocale = new Locale("en","");
                break;
            case "it": // Italiano
                myLocale = new Locale("it","");
                break;
            case "fr": // Français
                myLocale = new Locale("fr","");
                break;
            case "de": // Deutsch
                myLocale = new Locale("de","");
                break;
            case "es": // Español
                myLocale = new Locale("es","");
                break;
            case "ru": // Русский
                myLocale = new Locale("ru","");
                break;
            // The Italian value set before the switch is always overwritten, so English is the
            // effective fallback.
            default:
                myLocale = new Locale("en","");
                break;
        }

        return myLocale;
    }

    /**
     * Looks up a resource string by name in the chatbot's language rather than the app's default
     * locale.
     */
    private String getDryingLevelByLanguage(String message){
        Locale locale = localeBot(this);
        String msg = StringUtils.getResourceStringByNameAndLocal(message, locale);
        return msg;
    }

    /**
     * Handles extra programs: a first request sends CYCLE_START_DOWNLOAD with the cycle key and
     * the user's wording, an unknown action shows and speaks the bot text, and a tip confirmation
     * starts the program.
     */
    private void CYCLE_START_DOWNLOAD(Response response, DryerProgram foundProgram, JsonObject parameters){

        if (response != null) {
            try {
                if (response.getQueryResult().getAction().equals("command_cycle_start.ask_confirmation")) {
                    if (parameters != null) {
                        HashMap<String, java.io.Serializable> params = new HashMap<>();

                        params.put("Cycle", parameters.get("Cycle").getAsString());
                        params.put("CycleName", parameters.get("Cycle.original").getAsString());

                        event("CYCLE_START_DOWNLOAD", params);
                    }
                } else if (response.getQueryResult().getAction().equals("input.unknown")){
                    String txt = response.getQueryResult().getFulfillmentText();
                    LoadMessages(new ChatMessage(txt, "Bot"));

                    if (vocalCommand){
                        tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    new Waiter().execute();
                } else if (response.getQueryResult().getAction().equals("tip_dryer.confirmation_yes")) {
                    String response_msg = response.getQueryResult().getFulfillmentText();
                    LoadMessages(new ChatMessage(response_msg, "Bot"));
                    if (vocalCommand) {
                        tts.speak(response_msg, TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // The program is started with its stored defaults; no drying level is read
                    // from the parameters in this flow.
                    startProgram(foundProgram);
                }
            } catch (Exception ex){
                Log.d("CRASH PROGRAMA DOWNLOAD", ex.toString());
            }
        }

    }

    /**
     * Called once the engine created in LoadChatBot is ready. It reports by toast and log if the
     * engine failed or the language is unavailable; in either case later speak calls still go to
     * the same engine.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // The speech language is fixed to Italy's locale here, whatever localeBot returns for
            // the chat text.
            int result = tts.setLanguage(Locale.ITALY);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getApplicationContext(), "Language not supported", Toast.LENGTH_LONG).show();
                Log.e("TTS", "Language is not supported");
            }

        } else {
            Toast.makeText(this, "TTS Initilization Failed", Toast.LENGTH_LONG).show();
            Log.e("TTS", "Initilization Failed");

        }

    }

    /**
     * Reads a bundled JSON array of appliance programs and stores each element. An I/O or parse
     * error is only printed, so programs created before the failure stay stored.
     */
    private void loadDemoApplianceProgramsHoover(){
        try {
            InputStream is = getApplicationContext().getAssets().open("demo_programs_hoover.json");

            // available() is used as the whole asset size and a single read fills the buffer; the
            // bytes are then decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);
            JSONArray arr = new JSONArray(json);

            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonBody = arr.getJSONObject(i);
                DryerProgram.createApplianceProgram(jsonBody);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same loading pattern as the other demo loaders, but each element is stored as a Wi-Fi
     * program through createTDWiFiProgram.
     */
    private void loadDemoTDWifiProgramsCandy(){
        try {
            InputStream is = getApplicationContext().getAssets().open("demo_tdwifi_programs_candy.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            JSONArray arr = new JSONArray(json);

            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonBody = arr.getJSONObject(i);
                DryerProgram.createTDWiFiProgram(jsonBody);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wi-Fi program list for the other brand, loaded the same way.
     */
    private void loadDemoTDWifiProgramsHoover(){
        try {
            InputStream is = getApplicationContext().getAssets().open("demo_tdwifi_programs_hoover.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            JSONArray arr = new JSONArray(json);

            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonBody = arr.getJSONObject(i);
                DryerProgram.createTDWiFiProgram(jsonBody);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appliance program list for the other brand, stored with createApplianceProgram.
     */
    private void loadDemoApplianceProgramsCandy(){
        try {
            InputStream is = getApplicationContext().getAssets().open("demo_programs_candy.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            JSONArray arr = new JSONArray(json);

            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonBody = arr.getJSONObject(i);
                DryerProgram.createApplianceProgram(jsonBody);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a chatbot session: it binds the chat views, builds a new DataService with user
     * contexts from the manager's appliance data, creates the speech engine and sends the
     * "Welcome" event. It runs from onCreate and again on each ACTION_MAIN_INTENT broadcast.
     */
    public void LoadChatBot(){
        recyclerView = (ListView) findViewById(R.id.recyclerView);

        editText = (EditText) findViewById(R.id.editText);
        addBtn = (RelativeLayout) findViewById(R.id.addBtn);

        dataService = new DataService();

        DataServiceAppliance dataServiceAppliance = new DataServiceAppliance(
                TumbleDryerManager.getInstance().getUserId(),
                TumbleDryerManager.getInstance().getApplianceId(),
                TumbleDryerManager.getInstance().isDemo(),
                TumbleDryerManager.getInstance().getSerialNumber(),
                TumbleDryerManager.getInstance().getInterfaceType()
        );

        // Contexts are registered before any event so the bot sees user, appliance, demo flag,
        // serial number and interface type.
        dataService.addUserContexts(dataServiceAppliance, this);

        // The engine is not ready until onInit runs, so speak calls made before that may produce
        // no audio.
        tts = new TextToSpeech(this, this);
        binding.editText.setHint(StringUtils.getResourceStringByName("HOME_PERSONAL_ASSISTANT_MESSAGE_PLACEHOLDER", localeBot(this)));
        // The reply comes back through ConnectChatbot, where welcome actions clear the history and
        // show the greeting.
        event("Welcome", null);
    }

    /**
     * Builds the credentials asset path for the bot: one directory for the brand tested here, the
     * other for every other brand, followed by /tumbledryer/credentials.json.
     */
    String jwt() {
        String brandDirectoryCredentials = TumbleDryerManager.getInstance().getBrand() == Brand.HOOVER
                ? "hoover"
                : "candy";

        return brandDirectoryCredentials.concat("/tumbledryer/credentials.json");
    }


    /**
     * Sends a named event with optional parameters on a background thread. A failure shows a
     * localized error message (spoken in voice mode) and yields null. A non-null reply is
     * dispatched through ConnectChatbot on the main thread.
     */
    void event(final String eventName, final HashMap<String, java.io.Serializable> params){

        new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... v)
            {
                try {
                    return dataService.event(jwt(), localeBot(MainActivityV2.this).getLanguage(), eventName, params);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error message touches views and the speech engine, so it is posted to
                    // the UI thread from the background task.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String text = StringUtils.getResourceStringByName("CNY_BOT_ERROR_REQUEST",localeBot(MainActivityV2.this));
                            ChatMessage chatMessage = new ChatMessage(text, "bot");
                            LoadMessages(chatMessage);
                            if (vocalCommand) {
                                tts.speak(chatMessage.getMsgText(), TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    });
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Response response)
            {
                super.onPostExecute(response);
                // Null means the request failed and the error was already shown, so there is
                // nothing to dispatch.
                if (response == null){
                    return;
                }

                ConnectChatbot(response);

            }
        }.execute();
    }

    /**
     * Sends free text to the bot the same way event sends events: background call, error message
     * on failure, ConnectChatbot on success.
     */
    void query(final String text, boolean vocal){

        // The status manager is told about each query and whether it was spoken, before the
        // request starts.
        StatusManagerV2.didQueryChatbot(vocal);

        new AsyncTask<String, Void, Response>() {
            @Override
            protected Response doInBackground(String... texts)
            {
                try {
                    return dataService.query(jwt(), localeBot(MainActivityV2.this).getLanguage(), text);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String text = StringUtils.getResourceStringByName("CNY_BOT_ERROR_REQUEST", localeBot(MainActivityV2.this));
                            ChatMessage chatMessage = new ChatMessage(text, "bot");
                            LoadMessages(chatMessage);
                            if (vocalCommand) {

                                tts.speak(chatMessage.getMsgText(),TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    });
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Response response)
            {
                super.onPostExecute(response);

                if (response == null){
                    return;
                }
                ConnectChatbot(response);
            }
        }.execute(text);
    }

    /**
     * Voice-mode timeout started by the microphone button; ticks are ignored.
     */
    public class MyCounter extends CountDownTimer {
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) { }

        /**
         * If speech output is still playing at the deadline, nothing happens and the panel stays
         * open; there is no second timeout.
         */
        public void onFinish() {

            if (!MainActivityV2.this.tts.isSpeaking()){
                vocalCommand = false;
                CloseChatbot();
            }
        }
    }

    /**
     * Static so it holds no implicit reference to this activity. It shows a non-cancellable
     * progress dialog, saves the downloaded archive body under the tips-images location on a
     * background thread, then dismisses the dialog.
     */
    public static class SaveZipFileToDisk extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progressDialog;
        private Context mContext;
        private Activity mActivity;
        private ResponseBody responseBodyFile;

        public SaveZipFileToDisk(Activity mActivity, Context mContext, ResponseBody responseBodyFile) {
            this.mContext = mContext;
            this.mActivity = mActivity;
            this.responseBodyFile = responseBodyFile;
            Log.i(TAG, "SaveZipFileToDisk");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // If creating or showing the dialog throws, the download still proceeds; onPostExecute
            // dismisses whatever dialog object was created.
            try {
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Saving runs off the UI thread because it writes the whole response body to disk.
            FileUtils.saveToDisk(mContext, responseBodyFile, BaseAPIAccessor.getTipsImagesUrl());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Releases what onCreate and LoadChatBot acquired: both local receivers and the speech engine,
     * stopped before shutdown.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver_Functions);

        if(tts != null){
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Polls once a second in the background until speech output ends. In voice mode it then
     * restarts the recognizer and reopens the chat panel, so listening resumes only after the
     * reply has been spoken.
     */
    class Waiter extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // isSpeaking is checked before each one-second sleep, so a reply that has already
            // finished returns at once.
            while (MainActivityV2.this.tts.isSpeaking()) {

                try {
                    Thread.sleep(1 * 1000);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Checked after the wait, so closing the microphone or the timeout during playback
            // stops the restart.
            if (vocalCommand) {
                startListening();
                OpenChatbot();
            }
        }

    }

    /**
     * Shows the chat area and command bar, hiding the extra buttons, only for chatbot models whose
     * stored flag is true (the default). Any other case shows the extra buttons instead.
     */
    public void loadExtraButtons(){
        if (ApplianceStatus.isModelWithChatbot() &&
                SharedPreferencesUtils.getBoolean(this, USER_REMOVED_CHAT_BOT, true)){

            binding.ChatBotArea.setVisibility(View.VISIBLE);
            binding.barCommandChatbot.setVisibility(View.VISIBLE);

            binding.extraButtons.setVisibility(View.GONE);

        } else {

            binding.ChatBotArea.setVisibility(View.GONE);
            binding.barCommandChatbot.setVisibility(View.GONE);

            binding.extraButtons.setVisibility(View.VISIBLE);
        }
    }

}
