/*
 * A tab that lists tumble-dryer programs and turns the user's choices into NFC commands for the
 * dryer. The presenter loads the data, and onProgramsExtendedLoaded rebuilds the shared model
 * list: a custom-program section, a machine-program section and one section per storable-program
 * area. Taps open start, create, edit or add activities. Their results return to
 * handleStartCandyProgram, handleStartCustomProgram or willStoreAndStart, which build a start or
 * store command, attach a call-info tag holding the result texts, and either send it through
 * NFCLibrary or, in demo mode without kiosk, pass it straight to onNFCCommandSuccess.
 * onNFCCommandSuccess shows the result dialogs and, for a store that should also start, sends a
 * follow-up start command.
 */
package it.pelralix.core.nfc.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_11_START_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY;
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerNFCProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.activities.AddProgramTDActivity;
import it.pelralix.core.nfc.activities.CreateProgramTDActivity;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.classes.WMTDSynchInfo;
import it.pelralix.core.nfc.dialogs.NFCDelayDisclaimerDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.dialogs.NFCStartProgramTDActivity;
import it.pelralix.core.nfc.dialogs.NFCTDSynchDialog;
import it.pelralix.core.nfc.dialogs.NFCWarningOperationResultDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.nfc.models.NFCTDCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.nfc.presenters.NFCProgramsPresenter;
import it.pelralix.core.nfc.presenters.NFCTDProgramsPresenter;
import it.pelralix.core.persistence.Persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CandyNFCTDProgramsTab extends CandyNFCProgramsTab {

    /**
     * Fragment-manager tag under which showSynchDialogWith shows the synch dialog.
     */
    public static String SYNCH_DIALOG = "WAIT_FOR_NFC_DIALOG";
    private View buttonSynchWithWasher;
    /**
     * Custom programs from the last load. It is assigned only in onProgramsExtendedLoaded, so
     * handleCreationProgram and willRemoveCustom need a load to have finished first.
     */
    private List<NFCCustomProgramExtended> myProgramsExtended;
    /**
     * Set after a start response reports the door open. While it is set, a further door-open
     * response shows a generic dialog instead of the warning list. Only a response with no
     * warnings clears it; a response whose warnings do not include the door leaves it unchanged.
     */
    private boolean door_open_warning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_td_programs, container, false);
        // The presenter is created before initUI so the inherited UI setup can already reach it.
        presenter = getPresenter(this);
        initUI(view);
        willLoadPrograms = true;
        return view;
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // Extra button for this tab; registering this fragment as its listener routes its clicks
        // to onClick.
        buttonSynchWithWasher = view.findViewById(R.id.progrmas_synch_washer);
        buttonSynchWithWasher.setOnClickListener(this);
        TextView textView = view.findViewById(R.id.programs_synch_washer_text);
        CandyUIUtility.setFontNFC(textView, getContext());
    }

    /**
     * Factory method so the tab gets the tumble-dryer presenter; subclasses can supply another
     * one.
     */
    protected NFCProgramsPresenter getPresenter(CandyNFCProgramsTab programsTab) {
        return new NFCTDProgramsPresenter(programsTab);
    }

    @Override
    protected int iconWithSelector(int selectorPosition, Context context) {
        // Requires the host activity to be the tumble-dryer activity, otherwise the cast throws;
        // the icon comes from the appliance model it holds.
        CandyWasherNFC tumbleDryer = ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone) getActivity()).washerNFC;
        return tumbleDryer.iconWithSelector(selectorPosition, context);
    }

    @Override
    public void onClick(View view) {
        // The synch and add buttons are handled here, and every other view goes to the superclass.
        // The create activity is started with request code 5, so its result comes back through the
        // inherited result handling.
        if (view == buttonSynchWithWasher) {
            startSynch();
        } else if (view == addButton) {
            Intent intent = new Intent(getActivity().getApplicationContext(), CreateProgramTDActivity.class);
            startActivityForResult(intent, 5);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onButtonTapped(int index, ProgramsListObject object) {
        // Only the first button of a type 4 row is intercepted; it opens the start screen for that
        // custom program, and other buttons or types keep the inherited behaviour.
        if (object.type == 4 && index == 0) {
            NFCCustomProgramExtended customProgram = object.getCustomProgramExtended();
            willLaunch(customProgram);
        } else {
            super.onButtonTapped(index, object);
        }
    }

    /**
     * Opens the start screen for a custom program, passing the program and its selector's
     * duration, with request code 3; the chosen start options return with that result.
     */
    private void willLaunch(NFCCustomProgramExtended nfcCustomProgram) {
        // The cast assumes the custom program is the tumble-dryer subtype; any other subtype
        // throws here.
        int duration = getDuration(((NFCTDCustomProgram) nfcCustomProgram).getSelectorPosition());
        Intent intent = new Intent(getContext(), getStartingActivity());
        intent.putExtra("PROGRAM", nfcCustomProgram);
        intent.putExtra("DURATION", duration);
        startActivityForResult(intent, 3);
        // Passing 0 for both animations makes the activity switch appear without a transition.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Returns 0 when the appliance has no program at that selector, so the start screen still gets
     * a duration.
     */
    protected int getDuration(int selector) {
        CandyWasherProgram program = getTumbleDryer().getProgramWithSelector(selector);
        return program != null ? ((CandyTumbleDryerNFCProgram) program).getDuration() : 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 8 rows open the add screen without waiting for a result, type 7 rows ignore taps,
        // and other rows act as an accordion.
        ProgramsListObject object = programsAdapter.getItem(position);
        if (object.type == 8) {
            startActivity(new Intent(getContext(), AddProgramTDActivity.class));
        } else if (object.type != 7) {
            // The old state is saved before the loop closes every row. Tapping an open row leaves
            // all rows closed; tapping a closed row leaves only that row open.
            boolean newState = object.isOpen;
            for (ProgramsListObject object1 : model) {
                object1.isOpen = false;
            }
            if (!newState) {
                object.isOpen = true;
            }
            programsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlusButtonTapped(String sectionName) {
        Intent intent = new Intent(getContext(), AddProgramTDActivity.class);
        // The list collects the addable children of each type 2 section whose key matches. The
        // same list object is put in the extras, so several matching sections would send their
        // children together.
        List addableProgList = new ArrayList<>();
        for (ProgramsListObject object : model) {
            if (object.type == 2 && object.key.equals(sectionName)) {
                addableProgList.addAll(object.addableChildren());
                intent.putExtra("ADDABLE_PROGRAMS", (Serializable) addableProgList);
                intent.putExtra("SELECTED_CAT", sectionName);
            }
        }
        // Uses the localized section name as the title and falls back to the raw key when
        // localization returns an empty string. The result uses request code 1.
        String compulsoryText = CandyStringUtility.localizedPrograName(sectionName, getContext());
        String key = compulsoryText.isEmpty() ? sectionName : compulsoryText;
        intent.putExtra("SECTION_TITLE", key);
        startActivityForResult(intent, 1);
    }

    /**
     * Finds a dryer program that matches the last washer program saved in preferences, first with
     * the brand-specific lookup and then with the download lookup, and shows the synch dialog or a
     * notice popup.
     */
    private void startSynch() {
        String last_washer_prog = CandyPreferencesManager.getString("last.wm.program");
        // Brand key for the first lookup, chosen from the application's brand check.
        String brand = CandyApplication.isHoover(CandyApplication.getBrand(getContext())) ? "hoover" : "candy";
        String synchProg = WMTDSynchInfo.searchFlangiaProgram(last_washer_prog, brand);
        // The fallback runs only when the first lookup returns null; an empty string from it skips
        // the fallback and ends in the notice popup.
        if (synchProg == null) {
            synchProg = WMTDSynchInfo.searchDownloadProgram(last_washer_prog);
        }
        // Both null and empty results mean no matching program, and the user gets the notice popup
        // instead of the dialog.
        if (!TextUtils.isEmpty(synchProg)) {
            showSynchDialogWith(synchProg);
        } else {
            CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NFC_TD_SYNCH_NO_PROG, R.string.GEN_OK, getActivity());
        }
    }

    private void showSynchDialogWith(String synchProg) {
        Bundle bundle = new Bundle();
        bundle.putString("program", synchProg);
        DialogFragment dialog = new NFCTDSynchDialog();
        dialog.setArguments(bundle);
        // Setting this fragment as target lets the dialog reach the tab after the user chooses;
        // the program name goes in the "program" argument.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), SYNCH_DIALOG);
    }

    /**
     * Adds the newly created program to myProgramsExtended and as a row in the first type 0
     * section of model, then refreshes the list. A type 0 section exists only when showMyCustom()
     * was true at load time.
     */
    protected void handleCreationProgram(Intent data) {
        CandyWasherNFC tumbleDryer = ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone) getActivity()).washerNFC;
        NFCTDCustomProgram nfcCustom = (NFCTDCustomProgram) data.getSerializableExtra("CREATED_PROGRAM");
        myProgramsExtended.add(nfcCustom);
        ProgramsListObject notice = null;
        for (ProgramsListObject section : model) {
            if (section.type == 0) {
                notice = section;
                break;
            }
        }
        String name = nfcCustom.getName();
        // The row icon is resolved from the program's selector position on the appliance model.
        int resId = tumbleDryer.iconWithSelector(nfcCustom.getSelectorPosition(), getActivity());
        notice.addMyProgramExtended(resId, name, "", true, true, false, nfcCustom);
        updateProgramsAdapter();
    }

    @Override
    protected void willEditProgram(ProgramsListObject object) {
        // Opens the create screen in edit mode with the existing program and request code 6.
        NFCCustomProgramExtended customProgram = object.getCustomProgramExtended();
        Intent intent = new Intent(getActivity().getApplicationContext(), CreateProgramTDActivity.class);
        intent.putExtra("PROGRAM_TO_EDIT", customProgram);
        startActivityForResult(intent, 6);
    }

    @Override
    public void handleStartCandyProgram(Intent data) {
        CandyNFCTumbleDryer tumbleDryer = getTumbleDryer();
        // Options default to 0 when the screen returned none.
        int options = data.hasExtra("OPTIONS") ? data.getIntExtra("OPTIONS", 0) : 0;
        if (data.hasExtra("START_TYPE")) {
            boolean finishAt = false;
            byte delayTime = 0;
            String text = data.getStringExtra("START_TYPE");
            int digit = 0;
            if (text.equals("START_NOW")) {

            } else if (text.equals("START_DELAY")) {
                finishAt = "DELAY_TYPE_FINISHAT".equals(data.getStringExtra("DELAY_TYPE"));
                digit = data.getIntExtra("DELAY_TIME", 0);
                // A DELAY_TIME of 0 keeps the delay at 0; any other value is cast to a byte, for
                // example 4 becomes 4.
                delayTime = digit == 0 ? delayTime : (byte) digit;
            }

            String message = "";
            String partialToAppend = "";
            CandyProgram cdProgTd = (CandyProgram) data.getSerializableExtra("PROGRAM");
            // The texts depend on digit, not on START_TYPE. A START_DELAY with DELAY_TIME 0 gets
            // the started texts, and a positive delay whose type is neither start-at nor finish-at
            // leaves both texts empty.
            if (digit > 0) {
                String timeLevel = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delay_type = data.getStringExtra("DELAY_TYPE");
                if ("DELAY_TYPE_STARTAT".equals(delay_type)) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{timeLevel});
                    partialToAppend = getString(R.string.NFC_GEN_START_DELAY);
                } else if ("DELAY_TYPE_FINISHAT".equals(delay_type)) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{timeLevel});
                    partialToAppend = getString(R.string.NFC_GEN_START_DELAY);
                }
            } else {
                message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
                // The generic started text is replaced when the appliance interface type is "1d"
                // or "2d", compared case-insensitively.
                if (tumbleDryer != null && tumbleDryer.interfaceType.equalsIgnoreCase("1d")) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                } else if (tumbleDryer != null && tumbleDryer.interfaceType.equalsIgnoreCase("2d")) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                }
                partialToAppend = getString(R.string.NFC_GEN_READY_TO_START);
            }

            CandyTumbleDryerNFCProgram cdProgWashNFC = (CandyTumbleDryerNFCProgram) cdProgTd;
            // The tag carries the program name, operation and the two texts; result dialogs and
            // the waiting screen read it later.
            CandyNFCCallInfo tag = NFCUtility.tagWith(cdProgTd, getContext(), message, partialToAppend);
            CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY command =
                    getBezelStartCommandTD(cdProgWashNFC, delayTime, options);
            command.setTag(tag);
            // Demo mode without kiosk skips NFC and reports success at once with no response
            // payload.
            if (isDemo && !CandyApplication.isKiosk) {
                onNFCCommandSuccess(null, command);
                return;
            }
            // A finish-at delay may first pass through the disclaimer dialog. It receives the
            // command and tag and answers this fragment with request code DELAY_DISCLAIMER, so
            // nothing is sent here in that case.
            if (finishAt && shouldShowDelayDisclaimer()) {
                NFCDelayDisclaimerDialog dialog = NFCDelayDisclaimerDialog.
                        instanceWith(command, tag, tumbleDryer.interfaceType);
                dialog.setTargetFragment(this, DELAY_DISCLAIMER);
                dialog.show(getFragmentManager(), "NFCDelayDisclaimerDialog");
            } else {
                String programStringResourceName = cdProgWashNFC.name;
                // The waiting-screen image is looked up as a resource named after the lowercased
                // program name.
                int resId = CandyUIUtility.getResourceIdWithString(programStringResourceName.toLowerCase(), getContext(), "");
                NFCLibrary.sendCommandOnTag(command, getWaitForStart(tag.progName, tag.operation,
                        CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{""}),
                        resId));
            }
        }
    }

    @Override
    protected Class getStartingActivity() {
        return NFCStartProgramTDActivity.class;
    }

    /**
     * Builds the start command from a machine program's defaults. Automatic programs send their
     * default drying level with time 0, and other programs send their default time with drying
     * level 0. For example, drying 3 and time 2 become 3 and 0 for an automatic program, or 0 and
     * 2 for a timed one.
     */
    public CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY getBezelStartCommandTD
            (CandyTumbleDryerNFCProgram program, int delay, int options) {
        CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY command = new CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY();
        // init runs before the setters so they write into an initialised message.
        command.init();

        int selectorPos = program.selectorPosition;
        int dry = program.getDefaultDryingLevel();
        int time = program.getDefaultTimeLevel();
        if (CandyNFCTumbleDryer.isAutomaticProgram(program)) {
            time = 0;
        } else {
            dry = 0;
        }
        command.setSelectorPosition(selectorPos);
        command.setSelectedOptions(options);
        command.setDryingLevel(dry);
        command.setTimeLevel(time);
        // Machine-program starts always send rapido 0; only custom programs carry their own value.
        command.setRapido(0);
        command.setDelay(delay);
        command.debugLog();
        return command;
    }

    @Override
    protected void willStoreAndStart(CandyWasherNFCStorableProgram program, int delay, boolean startAfter, Intent data) {
        if (program instanceof CandyTumbleDryerNFCStorableProgram) {
            CandyWasherNFC tumbleDryer = getTumbleDryer();
            CandyTumbleDryerNFCStorableProgram nfcStorable = (CandyTumbleDryerNFCStorableProgram) program;
            CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY command = getStoreCommand(nfcStorable);
            command.startNow(startAfter);

            String partialToAppend = "";
            String message = "";
            if (startAfter) {
                if (delay > 0) {
                    // A delayed start after storing always uses the start-at confirmation text;
                    // there is no finish-at variant on this path.
                    String timeLevel = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{timeLevel});
                    partialToAppend = getString(R.string.NFC_GEN_START_DELAY);
                } else {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
                    if (tumbleDryer != null && tumbleDryer.interfaceType.equalsIgnoreCase("1d")) {
                        message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                    } else if (tumbleDryer != null && tumbleDryer.interfaceType.equalsIgnoreCase("2d")) {
                        message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                    }
                    partialToAppend = getString(R.string.NFC_GEN_READY_TO_START);
                }
            } else {
                message = CandyStringUtility.internationalize(getContext(), R.string.NFC_PROGRAM_IS_STORED, new String[]{});
                partialToAppend = getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM);
            }

            CandyNFCCallInfo tag = NFCUtility.tagWith(program, getContext(), message, partialToAppend);
            // A delay of 0 or less is sent as 0; a positive delay is cast to a byte.
            if (delay > 0) {
                command.setDelay((byte) delay);
            } else {
                command.setDelay((byte) 0);
            }
            // Store commands reach onNFCCommandSuccess, where isStartNow decides whether a start
            // command follows.
            command.startNow(startAfter);
            command.setTag(tag);
            if (isDemo && !CandyApplication.isKiosk) {
                onNFCCommandSuccess(null, command);
                return;
            }

            // Store-only transfers use a different placing instruction on the waiting screen than
            // store-and-start.
            int placing_message = R.string.NFC_GEN_PLACING_INSTRUCTION;
            if (!startAfter) {
                placing_message = R.string.NFC_GEN_STATS_PLACING_INSTRUCTION;
            }
            final String programStringResourceName = program.name;
            int resId = CandyUIUtility.getResourceIdWithString(programStringResourceName.toLowerCase(), getContext(), "");
            NFCLibrary.sendCommandOnTag
                    (command, getWaitForStart(tag.progName, tag.operation,
                            CandyStringUtility.internationalize(getContext(),
                                    placing_message, new String[]{""}), resId));
        }
    }

    /**
     * Copies the program's eight store fields into a fresh store command. Delay and the start flag
     * are set by willStoreAndStart.
     */
    private CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY getStoreCommand(CandyTumbleDryerNFCStorableProgram program) {
        CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY command = new CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY();
        command.init();

        command.setFabricType(program.getFabricType());
        command.setProgramType(program.getProgramType());
        command.setProgramSelection(program.getProgramSelection());
        command.setProgramOptions(program.getProgramOptions());
        command.setProgramDryingLevel(program.getProgramDryingLevel());
        command.setProgramTimeDefault(program.getProgramTimeDefault());
        command.setProgramTimeMax(program.getProgramTimeMax());
        command.setRapidoLaunch(program.getRapidoLevel());

        command.debugLog();
        return command;
    }

    /**
     * Same host-activity cast as iconWithSelector, narrowed to the tumble-dryer model; it throws
     * if the held appliance is another type.
     */
    private CandyNFCTumbleDryer getTumbleDryer() {
        CandyWasherNFC tumbleDryer = ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone) getActivity()).washerNFC;
        return (CandyNFCTumbleDryer) tumbleDryer;
    }

    @Override
    protected int getDuration(int selector, String soil) {
        CandyWasherNFC tumbleDryer = ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone) getActivity()).washerNFC;
        CandyWasherProgram program = tumbleDryer.getProgramWithSelector(selector);
        if (program != null && program instanceof CandyTumbleDryerNFCProgram) {
            CandyTumbleDryerNFCProgram nfcProgram = (CandyTumbleDryerNFCProgram) program;
            return program.defaultDurationMin;
        } else {
            return 0;
        }
    }

    @Override
    protected void handleStartCustomProgram(Intent data) {
        CandyNFCTumbleDryer tumbleDryer = getTumbleDryer();
        NFCTDCustomProgram program = (NFCTDCustomProgram) data.getSerializableExtra("PROGRAM");
        // The icon is resolved before START_TYPE is checked, so this runs even when no start
        // follows.
        int resID = tumbleDryer.iconWithSelector(program.getSelectorPosition(), getActivity());
        if (data.hasExtra("START_TYPE")) {
            boolean finishAt = false;
            byte delayTime = 0;
            String text = data.getStringExtra("START_TYPE");
            int timeLevel = 0;
            if (text.equals("START_NOW")) {

            } else if (text.equals("START_DELAY")) {
                finishAt = "DELAY_TYPE_FINISHAT".equals(data.getStringExtra("DELAY_TYPE"));
                timeLevel = data.getIntExtra("DELAY_TIME", 0);
                // A DELAY_TIME of 0 keeps the delay at 0; any other value is cast to a byte.
                delayTime = timeLevel == 0 ? delayTime : (byte) timeLevel;
            }
            String message = "";
            String partialToAppend = "";
            if (timeLevel > 0) {
                String timeHuman = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delay_type = data.getStringExtra("DELAY_TYPE");
                if ("DELAY_TYPE_STARTAT".equals(delay_type)) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{timeHuman});
                    partialToAppend = getString(R.string.NFC_GEN_START_DELAY);
                } else if ("DELAY_TYPE_FINISHAT".equals(delay_type)) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{timeHuman});
                    partialToAppend = getString(R.string.NFC_GEN_START_DELAY);
                }
            } else {
                message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
                if (tumbleDryer != null && tumbleDryer.interfaceType.equalsIgnoreCase("1d")) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                } else if (tumbleDryer != null && tumbleDryer.interfaceType.equalsIgnoreCase("2d")) {
                    message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                }
                partialToAppend = getString(R.string.NFC_GEN_READY_TO_START);
            }

            // The extended variant builds the tag from a custom program rather than a machine
            // program.
            CandyNFCCallInfo tag = NFCUtility.tagWithExtended(program, getContext(), message, partialToAppend);
            CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY command = getStartCommandFromExtendedCustomProgram(program, delayTime);
            command.setTag(tag);
            if (isDemo && !CandyApplication.isKiosk) {
                onNFCCommandSuccess(null, command);
                return;
            }
            // As for machine programs, a finish-at delay may go through the disclaimer dialog
            // instead of being sent here.
            if (finishAt && shouldShowDelayDisclaimer()) {
                NFCDelayDisclaimerDialog dialog = NFCDelayDisclaimerDialog.
                        instanceWith(command, tag, tumbleDryer.interfaceType);
                dialog.setTargetFragment(this, DELAY_DISCLAIMER);
                dialog.show(getFragmentManager(), "NFCDelayDisclaimerDialog");
            } else {
                NFCLibrary.sendCommandOnTag(command, getWaitForStart(tag.progName, tag.operation,
                        CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{""}),
                        resID));
            }
        }
    }

    /**
     * Marks a storable tumble-dryer program as selected, both in memory and in persistence; other
     * storable types are left unchanged.
     */
    public void markAsAdded(String area, ProgramsListObject object) {
        if (object.storableModel instanceof CandyTumbleDryerNFCStorableProgram) {
            CandyTumbleDryerNFCStorableProgram nfcStorableProgram =
                    (CandyTumbleDryerNFCStorableProgram) object.storableModel;
            nfcStorableProgram.selected = true;
            Persistence.setExtendedStorableProgramSelected(nfcStorableProgram.getStorable(), true, getContext());
        }
    }

    /**
     * Finds the type 2 section whose children contain the row, and that section's key is used as
     * the area. The row is deselected in persistence, then the first program with the same name in
     * that area's list is deselected and the matching child row is marked as not added. Matching
     * is by program name, so only the first entry with that name is cleared.
     */
    protected void removePrograms(ProgramsListObject object) {
        String toRemoveArea = null;
        for (ProgramsListObject section : model) {
            if (section.type == 2) {
                if (section.children.contains(object)) {
                    toRemoveArea = section.key;
                    break;
                }
            }
        }

        if (object != null) {
            removeStorableProgram(object, getContext());
        }

        for (CandyWasherNFCStorableProgram toRemoveProgram :
                areas.get(toRemoveArea)) {
            if (toRemoveProgram.name.equals(object.storableModel.name)) {
                toRemoveProgram.selected = false;
                break;
            }
        }

        for (ProgramsListObject section : model) {
            if (section.type == 2 && section.key.equals(toRemoveArea)) {
                for (ProgramsListObject item : section.children) {
                    if (item.storableModel.name.equals(object.storableModel.name)) {
                        item.added = false;
                        break;
                    }
                }
            }
        }

        updateProgramsAdapter();
    }

    /**
     * Mirrors markAsAdded with false.
     */
    private void removeStorableProgram(ProgramsListObject object, Context context) {
        if (object.storableModel instanceof CandyTumbleDryerNFCStorableProgram) {
            CandyTumbleDryerNFCStorableProgram nfcStorableProgram =
                    (CandyTumbleDryerNFCStorableProgram) object.storableModel;
            nfcStorableProgram.selected = false;
            Persistence.setExtendedStorableProgramSelected(nfcStorableProgram.getStorable(), false, getContext());
        }
    }

    /**
     * Builds a start command from a custom program's stored values. For subtypes other than the
     * tumble-dryer custom program, only init and the delay are applied.
     */
    protected CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY getStartCommandFromExtendedCustomProgram(NFCCustomProgramExtended customProgram, int delay) {
        CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY command = new CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY();
        command.init();

        if (customProgram instanceof NFCTDCustomProgram) {
            NFCTDCustomProgram custom = (NFCTDCustomProgram) customProgram;
            int selectorPos = custom.getSelectorPosition();
            int options = custom.getProgramOptions();
            int dry = custom.getProgramDryingLevel();
            int time = custom.getProgramTimeLevel();
            int rapido = custom.getRapido();

            command.setSelectorPosition(selectorPos);
            command.setSelectedOptions(options);
            command.setDryingLevel(dry);
            command.setTimeLevel(time);
            command.setRapido(rapido);
        }

        command.setDelay(delay);

        return command;
    }

    /**
     * Deletes the custom program from persistence, from myProgramsExtended and from the first type
     * 0 section's rows, then refreshes. Like handleCreationProgram, it needs that section to
     * exist.
     */
    protected void willRemoveCustom(ProgramsListObject object) {
        NFCCustomProgramExtended toRemove = object.getCustomProgramExtended();
        Persistence.deleteNFCCustomExtendedProgram(toRemove, getActivity());
        myProgramsExtended.remove(toRemove);

        ProgramsListObject customSection = null;
        for (ProgramsListObject section : model) {
            if (section.type == 0) {
                customSection = section;
                break;
            }
        }

        customSection.children.remove(object);
        updateProgramsAdapter();
    }

    /**
     * Starts a program by name at once; a null name does nothing.
     */
    public void start(String prgName) {
        if (prgName == null) {
            return;
        }
        CandyProgram selProg = CandyNFCTumbleDryer.progWithName(prgName, getContext());
        handleStartCandyProgramNow(selProg);
    }

    /**
     * Sends the generic start command with only init and the tag set; the program affects only the
     * tag texts and the waiting-screen image.
     */
    private void handleStartCandyProgramNow(CandyProgram cdProg) {
        CandyTumbleDryerNFCProgram cdProgWashNFC = (CandyTumbleDryerNFCProgram) cdProg;
        String message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
        String partialToAppend = getString(R.string.NFC_GEN_READY_TO_START);
        CandyNFCCallInfo tag = NFCUtility.tagWith(cdProgWashNFC, getContext(), message, partialToAppend);
        CandyNFCCommandMessage_11_START_PROGRAM_CYCLE command_11_start = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
        command_11_start.init();
        command_11_start.setTag(tag);
        if (isDemo && !CandyApplication.isKiosk) {
            onNFCCommandSuccess(null, command_11_start);
            return;
        }
        int placingImage = CandyUIUtility.getResourceIdWithString(cdProg.name.toLowerCase(), getContext(), "");
        NFCLibrary.sendCommandOnTag(command_11_start, getWaitForStart(tag.progName, tag.operation,
                CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{""}),
                placingImage));
    }

    /**
     * Builds the same generic start command as handleStartCandyProgramNow; only the tag texts
     * differ. They follow the delay type, and an unknown delay type leaves them empty.
     */
    public void startDelay(String prog, String delay_type, String timeHuman) {
        if (prog == null) {
            return;
        }
        CandyProgram selProg = CandyNFCTumbleDryer.progWithName(prog, getContext());
        String message = "";
        String partialToAppend = "";
        if ("DELAY_TYPE_STARTAT".equals(delay_type)) {
            message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{timeHuman});
            partialToAppend = getString(R.string.NFC_GEN_START_DELAY);
        } else if ("DELAY_TYPE_FINISHAT".equals(delay_type)) {
            message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{timeHuman});
            partialToAppend = getString(R.string.NFC_GEN_START_DELAY);
        }

        CandyNFCCallInfo tag = NFCUtility.tagWith(selProg, getContext(), message, partialToAppend);
        CandyNFCCommandMessage_11_START_PROGRAM_CYCLE command_11_start = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
        command_11_start.init();
        command_11_start.setTag(tag);
        if (isDemo && !CandyApplication.isKiosk) {
            onNFCCommandSuccess(null, command_11_start);
            return;
        }
        int placingImage = CandyUIUtility.getResourceIdWithString(selProg.name.toLowerCase(), getContext(), "");
        NFCLibrary.sendCommandOnTag(command_11_start, getWaitForStart(tag.progName, tag.operation,
                CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{""}),
                placingImage));
    }

    /**
     * Receives a sent or demo command. A store command records the stored program name and either
     * chains a start or shows the result dialog. A start command checks the response's warning
     * byte and shows a warning or success dialog. Other command types only reach the final
     * progress hide.
     */
    public void onNFCCommandSuccess(byte[] responsePayload, CandyNFCCommandMessageBase successMessage) {
        if (successMessage instanceof CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY) {

            try {
                // Any exception while saving the name is ignored so the success flow continues.
                Persistence.setNFCExtraInfo("nfc.td.last.stored", ((CandyNFCCallInfo) successMessage.getTag()).progName, getContext());
            } catch (Exception e) {
            }

            CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY command_04_store =
                    (CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY) successMessage;
            // isStartNow returns the flag set by willStoreAndStart.
            if (command_04_store.isStartNow()) {
                try {
                    // Waits 5000 ms before the follow-up start command; the wait blocks whichever
                    // thread delivered this callback.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                byte delay = command_04_store.startDelay();
                CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY startCommand = CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY.
                        fromStore(command_04_store, CandyNFCTumbleDryer.isAutomaticProgram(command_04_store.getProgramType()));
                startCommand.setDelay(delay);
                startCommand.setTag((CandyNFCCallInfo) successMessage.getTag());
                // The store's delay and tag are copied so the start result shows the same texts.
                // The no-wait send uses the after-store waiting screen.
                NFCLibrary.sendCommandOnTagNoWait(startCommand, getWaitForStartAfterStore());
            } else {
                CandyNFCCallInfo tag = (CandyNFCCallInfo) successMessage.getTag();

                // Store-only succeeded: remember the stored program name.
                try {
                    // Store-only success also writes the name under a second key besides the one
                    // written above.
                    Persistence.setNFCExtraInfo("nfc.last.stored", tag.progName, getContext());
                } catch (Exception e) { /* ignore */ }

                NFCOperationResultDialog dialog = NFCOperationResultDialog.instanceWith(tag);
                dialog.show(getActivity().getSupportFragmentManager(), "");
            }
        } else if (successMessage instanceof CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY) {
            if (successMessage.getTag() != null && successMessage.getTag() instanceof CandyNFCCallInfo) {
                // Warnings are decoded from byte 6 of the response, so this path needs a payload
                // of at least 7 bytes.
                ArrayList<Integer> warnings = CandyNFCTumbleDryer.getWarnings(
                        responsePayload[6]);
                if (warnings != null && warnings.size() > 0) {
                    // Example: a first door-open response sets the flag and shows the warnings. A
                    // second door-open response replaces the tag message and shows the dialog with
                    // an empty warning list, then returns. A response with no warnings resets the
                    // flag.
                    if (CandyNFCTumbleDryer.isDoorOpen(warnings)) {
                        if (door_open_warning) {
                            CandyNFCCallInfo tag = (CandyNFCCallInfo) successMessage.getTag();
                            tag.message = "CALL TECH ASSISTANT";
                            NFCWarningOperationResultDialog dialog = NFCWarningOperationResultDialog.
                                    instanceWith(tag, new ArrayList<Integer>());
                            dialog.show(getActivity().getSupportFragmentManager(), "");
                            return;
                        }
                        door_open_warning = true;
                    }
                    NFCWarningOperationResultDialog dialog = NFCWarningOperationResultDialog.
                            instanceWith((CandyNFCCallInfo) successMessage.getTag(), warnings);
                    dialog.show(getActivity().getSupportFragmentManager(), "");
                } else {
                    door_open_warning = false;
                    NFCOperationResultDialog dialog = NFCOperationResultDialog.
                            instanceWith((CandyNFCCallInfo) successMessage.getTag());

                    dialog.show(getActivity().getSupportFragmentManager(), "");
                }
            }
        }
        // Hides the shared wait-progress dialog after the branches above.
        CandyUIUtility.hideWaitProgress(getActivity(), pd);
    }

    /**
     * Rebuilds model from scratch and stores the loaded lists for later edits. Section order is:
     * custom programs (only if showMyCustom()), machine programs, then one section per area in the
     * HashMap's iteration order, which is not defined.
     */
    @Override
    public void onProgramsExtendedLoaded(List<NFCCustomProgramExtended> myPrograms, ArrayList<CandyProgram> machinesProgram, ArrayList<CandyWasherNFCStorableProgram> storableProgramList, HashMap<String, List<CandyWasherNFCStorableProgram>> areasMap) {
        model = presenter.empyModel();
        myProgramsExtended = myPrograms;
        areas = areasMap;
        storablePrograms = storableProgramList;

        ProgramsListObject myProgramsSection = new ProgramsListObject(0);
        for (NFCCustomProgramExtended customProgram : myPrograms) {
            // Custom rows are added with icon 0.
            myProgramsSection.addMyProgramExtended(0, customProgram.getName(), "", true, true,
                    false, customProgram);
        }

        if (showMyCustom()) {
            model.add(myProgramsSection);
        }

        ProgramsListObject machinePrograms = new ProgramsListObject(1);

        for (CandyProgram program : machinesProgram) {
            String noticeProgName = CandyStringUtility.localizedPrograName(program.name, getContext());
            String progName = noticeProgName.isEmpty() ? program.name : noticeProgName;
            // && binds tighter than ||, so a program is skipped when its display name is
            // "NFC_CARE_AUTO_CLEAN", or when in demo mode and its raw name starts with
            // "NFC_DUAL_". The first check uses the localized name, falling back to the raw name
            // when localization is empty.
            if (progName.equals("NFC_CARE_AUTO_CLEAN")
                    || CandyApplication.isDemo(getContext())
                    && program.name.startsWith("NFC_DUAL_")) {
                continue;
            }
            String descriptionNotice = CandyStringUtility.localizedPrograName(program.description, getContext());
            String description = descriptionNotice.isEmpty() ? program.description : descriptionNotice;
            // A null program name falls back to the default program icon.
            int resId = program.name != null ?
                    CandyUIUtility.getResourceIdWithString(program.name.toLowerCase(), getContext(), "") : R.drawable.program_icon;
            machinePrograms.addMachineProgram(resId, progName, description, true, true, false, program);
        }
        model.add(machinePrograms);

        for (String section : areasMap.keySet()) {
            String titleNotice = CandyStringUtility.localizedPrograName(section, getContext());
            String title = titleNotice.isEmpty() ? section : titleNotice;
            ProgramsListObject sectionObject = new ProgramsListObject(title, section);
            List<CandyWasherNFCStorableProgram> programs = areasMap.get(section);
            for (int i = 0; i < programs.size(); i++) {
                CandyWasherNFCStorableProgram program = programs.get(i);
                String nameNotice = CandyStringUtility.localizedPrograName(program.name, getContext());
                String name = nameNotice.isEmpty() ? program.name : nameNotice;
                String noticeDescription = CandyStringUtility.localizedPrograName(program.description, getContext());
                String description = noticeDescription.isEmpty() ? program.description : noticeDescription;
                int resId = CandyUIUtility.getResourceIdWithString(program.name.toLowerCase(), getContext(), "");
                // Each storable row's added state comes from the program's selected flag, which
                // markAsAdded and removePrograms update.
                sectionObject.addProgram(resId, name, description, true, program.selected, true, program);
            }
            // The plus button carries the raw area key; onPlusButtonTapped matches it against
            // section keys.
            sectionObject.addPlusButton(section);
            model.add(sectionObject);
        }
        updateProgramsAdapter();
    }

    /**
     * Ignores the returned data and reloads every program through the presenter instead of
     * changing model in place.
     */
    protected void handleEditCreationProgram(Intent data, boolean isEditing) {
        presenter.loadPrograms();
    }
}
