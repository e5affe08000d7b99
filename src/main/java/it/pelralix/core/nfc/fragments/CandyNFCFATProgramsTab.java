/*
 * Adapts the NFC programs tab for FAT appliances, turning list taps and results from launched
 * screens into NFC command messages. Rows live in the inherited model list. Its first type 0 entry
 * holds the user's custom programs, and its type 2 entries are categories matched by key. Each
 * change to it goes with matching changes to myPrograms, areas or Persistence and ends with
 * updateProgramsAdapter. Start requests become a FAT_START_BEZEL command and store requests a
 * FAT_STORE command; onNFCCommandSuccess follows a successful store-and-start with a FAT_START
 * command before showing the result dialog.
 */
package it.pelralix.core.nfc.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_27_FAT_START_BEZEL_PROGRAM_CYCLE;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyWasherDryerNFC;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherFATProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.activities.AddProgramActivity;
import it.pelralix.core.nfc.activities.AddProgramWDActivity;
import it.pelralix.core.nfc.activities.CreateProgramActivity;
import it.pelralix.core.nfc.activities.CreateProgramJLActivity;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.customviews.CandyWasherFatNFCStorableProgram;
import it.pelralix.core.nfc.dialogs.NFCDelayDisclaimerDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.dialogs.NFCStartProgramFATActivity;
import it.pelralix.core.nfc.dialogs.NFCStoreStartDWProgramActivity;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.nfc.presenters.NFCProgramsJLPresenter;
import it.pelralix.core.nfc.presenters.NFCProgramsPresenter;
import it.pelralix.core.persistence.Persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CandyNFCFATProgramsTab extends CandyNFCProgramsTab {

    @Override
    protected void initUI(View v)
    {
        super.initUI(v);
        addButton.setVisibility(View.GONE);
    }

    @Override
    protected NFCProgramsPresenter getPresenter(CandyNFCProgramsTab view) {
        // Ignores the passed view and binds the JL presenter to this tab.
        return new NFCProgramsJLPresenter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProgramsListObject obj = programsAdapter.getItem(position);
        if (obj.type == 8)
        {
            if (((WSHR_NFC_00_ShowSelectedWasherPhone)getActivity()).washerNFC instanceof CandyWasherDryerNFC)
            {
                Intent intent = new Intent(getContext(), AddProgramWDActivity.class);
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(getContext(), AddProgramActivity.class);
                startActivity(intent);
            }
        }
        else
        if (obj.type != 7)
        {
            // toggle the tapped item, closing all the others
            boolean alreadyOpen=obj.isOpen;
            // alreadyOpen must be read before this loop clears every flag. Tapping an open row
            // leaves all rows closed; tapping a closed row opens just that one.
            for (ProgramsListObject element:model){
                element.isOpen = false;
            }
            if(alreadyOpen==false)obj.isOpen=true;
            programsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlusButtonTapped(String arg) {
        Intent i;
        if (((WSHR_NFC_00_ShowSelectedWasherPhone)getActivity()).washerNFC instanceof CandyWasherDryerNFC)
        {
            i = new Intent(getContext(), AddProgramWDActivity.class);
        }
        else
        {
            i = new Intent(getContext(), AddProgramActivity.class);
        }
        // If no type 2 entry has key arg, ADDABLE_PROGRAMS and SELECTED_CAT are never set and the
        // screen opens with only a title. If two entries shared the key, the list would collect
        // both sets of children and the extra would be overwritten with the combined list.
        List<ProgramsListObject> programmiAggiungibili = new ArrayList<>();
        for (ProgramsListObject obj:model)
        {
            if (obj.type == 2)
            {
                if(obj.key.equals(arg))
                {
                    programmiAggiungibili.addAll(obj.addableChildren());
                    i.putExtra("ADDABLE_PROGRAMS", (Serializable)programmiAggiungibili);
                    i.putExtra("SELECTED_CAT", arg);
                }
            }
        }
        String description = CandyStringUtility.localizedPrograName(arg, getContext());
        // The localized name is preferred; an empty one falls back to the raw key, so a key with
        // no translation still yields a title.
        i.putExtra("SECTION_TITLE", (description.isEmpty()?arg:description));
        startActivityForResult(i, 1);
    }

    @Override
    protected void willStoreOrLaunch(Object o) {
        CandyDishWasherNFCStorableProgram program = (CandyDishWasherNFCStorableProgram) o;
        Intent intent = new Intent(getContext(), NFCStoreStartDWProgramActivity.class);
        intent.putExtra("PROGRAM", program);
        intent.putExtra("ICON", program.iconName);
        startActivityForResult(intent, 8);
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    protected void willEditProgram(ProgramsListObject selectedObject) {
        NFCCustomProgram selectedProgramme = selectedObject.customProgram;
        if (CandyApplication.isJinling(getContext())) {
            Intent intent = new Intent(getActivity().getApplicationContext(), CreateProgramJLActivity.class);
            intent.putExtra("PROGRAM_TO_EDIT", selectedProgramme);
            startActivityForResult(intent, 5);
        }else{
            Intent intent = new Intent(getActivity().getApplicationContext(), CreateProgramActivity.class);
            intent.putExtra("PROGRAM_TO_EDIT", selectedProgramme);
            startActivityForResult(intent, 6);
        }
    }

    @Override
    protected void willRemoveCustom(ProgramsListObject selectedObject) {
        NFCCustomProgram selectedProgramme = selectedObject.customProgram;
        Persistence.deleteMyNFCProgram(selectedProgramme, getActivity());
        myPrograms.remove(selectedProgramme);
        ProgramsListObject programsContainer = null;
        for (ProgramsListObject arg:model) {
            if (arg.type == 0) {
                programsContainer = arg;
                break;
            }
        }
        programsContainer.children.remove(selectedObject);
        updateProgramsAdapter();
    }


    @Override
    protected void handleStoreStart(Intent data) {
        if (data.hasExtra("START_TYPE")) {
            CandyWasherNFCStorableProgram prog = (CandyWasherNFCStorableProgram) data.getSerializableExtra("PROGRAM");
            String type = data.getStringExtra("START_TYPE");
            if (type.equals("START_NOW")) {
                willStoreAndStart(prog, 0, true, data);
            } else if (type.equals("START_DELAY")) {
                int delay = data.getIntExtra("DELAY_TIME", 0);
                willStoreAndStart(prog, delay, true, data);
            } else if (type.equals("STORE")) {
                willStore(prog, data);
            }
        }
    }

    /**
     * Adds a newly created custom program to myPrograms and as a row in the first type 0 entry,
     * with the washer's icon for the program's selector, then rebuilds the adapter.
     */
    protected void handleCreationProgram(Intent data) {
        CandyWasherNFC washerNfc = ((WSHR_NFC_00_ShowSelectedWasherPhone)getActivity()).washerNFC;
        NFCCustomProgram customProgram = (NFCCustomProgram) data.getSerializableExtra("CREATED_PROGRAM");
        myPrograms.add(customProgram);
        ProgramsListObject programsContainer = null;
        for (ProgramsListObject arg:model) {
            if (arg.type == 0) {
                programsContainer = arg;
                break;
            }
        }
        int finalProgramOption = customProgram.selector;
        programsContainer.addMyProgram(washerNfc.iconWithSelector(finalProgramOption, getActivity()), customProgram.name, "", true, true, false, customProgram);
        updateProgramsAdapter();
    }

    @Override
    protected void handleStartCustomProgram(Intent data) {
        CandyWasherNFC washerNfc = ((WSHR_NFC_00_ShowSelectedWasherPhone)getActivity()).washerNFC;
        String name = washerNfc.model;
        NFCCustomProgram program = (NFCCustomProgram) data.getSerializableExtra("PROGRAM");
        int finalProgramOption = program.selector;
        washerNfc.iconWithSelector(finalProgramOption, getActivity());
        if (data.hasExtra("START_TYPE")) {
            String type = data.getStringExtra("START_TYPE");
            int delay = 0;
            if (type.equals("START_NOW")) {
                delay = 0;
            } else if (type.equals("START_DELAY")) {
                delay = data.getIntExtra("DELAY_TIME", 0);
            }
            String description, pleaseSelectProgramInCycloAnche;
            // A positive delay picks the confirmation text by DELAY_TYPE. STARTAT and FINISHAT
            // both embed the human-readable time, and any other value leaves both strings empty.
            if (delay>0) {
                String delayHumanReadable = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delayType = data.getStringExtra("DELAY_TYPE");
                if ("DELAY_TYPE_STARTAT".equals(delayType)) {
                    description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{delayHumanReadable});
                    pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_START_DELAY);
                }
                else if ("DELAY_TYPE_FINISHAT".equals(delayType)) {
                    description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{delayHumanReadable});
                    pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_START_DELAY);
                }
                else {
                    description = "";
                    pleaseSelectProgramInCycloAnche = "";
                }
            } else {
                // With no delay, the generic started message is replaced for washers whose
                // interfaceType is 1d or 2d, compared ignoring case.
                description = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
                if (washerNfc!=null && washerNfc.interfaceType.equalsIgnoreCase("1d")) description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                else if (washerNfc!=null && washerNfc.interfaceType.equalsIgnoreCase("2d")) description = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_READY_TO_START);
            }
            CandyNFCCallInfo tag = NFCUtility.tagWith(program, getContext(), description, pleaseSelectProgramInCycloAnche);
            handleStartJLCustomProgram(program, tag, description, pleaseSelectProgramInCycloAnche, false);
        }
    }

    private void handleStartJLCustomProgram(NFCCustomProgram program, CandyNFCCallInfo tag, String description, String pleaseSelectProgramInCycloAnche, boolean isDelayStart) {
    }

    @Override
    public void handleStartCandyProgram(Intent data) {
        CandyWasherNFC washerNfc = ((WSHR_NFC_00_ShowSelectedWasherPhone)getActivity()).washerNFC;
        byte pos = -1;
        if (data.hasExtra("START_TYPE")) {
            boolean isDelayStart = false;
            int delay = 0;
            String type = data.getStringExtra("START_TYPE");
            if (type.equals("START_NOW")) {
                delay = 0;
                pos = -1;
            } else if (type.equals("START_DELAY")) {
                String dType = data.getStringExtra("DELAY_TYPE");
                // Only finish-at delays count as delay starts, and only those can bring up the
                // disclaimer dialog; a start-at delay is sent directly.
                isDelayStart = "DELAY_TYPE_FINISHAT".equals(dType);
                delay = data.getIntExtra("DELAY_TIME", 0);
                pos = delay == 0 ? -1 : (byte)delay;
            } else {
                pos = 0;
            }
            CandyProgram program = (CandyProgram) data.getSerializableExtra("PROGRAM");
            String description, pleaseSelectProgramInCycloAnche;
            // In demo mode the program is also recorded through storeLastProgram.
            if (CandyApplication.isDemo(getContext())&& washerNfc instanceof CandyWasherNFC)
                storeLastProgram(program, getContext());
            if (delay>0) {
                String delayHumanReadable = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delayType = data.getStringExtra("DELAY_TYPE");
                if ("DELAY_TYPE_STARTAT".equals(delayType)) {
                    description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{delayHumanReadable});
                    pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_START_DELAY);
                }
                else if ("DELAY_TYPE_FINISHAT".equals(delayType)) {
                    description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{delayHumanReadable});
                    pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_START_DELAY);
                }
                else {
                    description = "";
                    pleaseSelectProgramInCycloAnche = "";
                }
            } else {
                description = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
                if (washerNfc!=null && washerNfc.interfaceType.equalsIgnoreCase("1d")) description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                else if (washerNfc!=null && washerNfc.interfaceType.equalsIgnoreCase("2d")) description = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_READY_TO_START);
            }
            CandyNFCCallInfo tag = NFCUtility.tagWith(program, getContext(), description, pleaseSelectProgramInCycloAnche);
            // The program is cast to CandyWasherProgram here, and handleStartCandyJLProgram then
            // acts only on CandyWasherFATProgram instances.
            handleStartCandyJLProgram((CandyWasherProgram)program, tag, description, pleaseSelectProgramInCycloAnche, isDelayStart, pos);
        }
    }

    private void handleStartCandyJLProgram(CandyProgram program, CandyNFCCallInfo tag, String description, String pleaseSelectProgramInCycloAnche, boolean isDelayStart, byte pos) {
        // Returns silently for any program that is not a CandyWasherFATProgram.
        if (!(program instanceof CandyWasherFATProgram)) return;
        CandyWasherFATProgram realProgram = (CandyWasherFATProgram)program;
        // The bezel start command carries the selector position, pos as its delay and the call
        // tag; onNFCCommandSuccess reads that tag to build the result dialog.
        CandyNFCCommandMessage_27_FAT_START_BEZEL_PROGRAM_CYCLE select_2 = new CandyNFCCommandMessage_27_FAT_START_BEZEL_PROGRAM_CYCLE();
        select_2.init();
        select_2.setSelectorPosition(realProgram.selectorPosition);
        select_2.setDelat(pos);
        select_2.setTag(tag);
        // Demo mode skips the NFC exchange and reports success at once, which shows the result
        // dialog through the bezel branch of onNFCCommandSuccess. A finish-at delay shows the
        // disclaimer first when shouldShowDelayDisclaimer allows it, handing the dialog the
        // command to send. Otherwise the command is sent behind a wait screen with the placing
        // instruction and an icon looked up from the lower-cased program name.
        if (isDemo) {
            onNFCCommandSuccess(null, select_2);
        } else if (isDelayStart && shouldShowDelayDisclaimer()) {
            NFCDelayDisclaimerDialog disclaimerFragment = NFCDelayDisclaimerDialog.instanceWith(select_2, tag, "1d");
            disclaimerFragment.setTargetFragment(this, DELAY_DISCLAIMER);
            disclaimerFragment.show(getFragmentManager(), "NFCDelayDisclaimerDialog");
        } else {
            int resourceIdWithString = CandyUIUtility.getResourceIdWithString(program.name.toLowerCase(), getContext(), "");
            NFCLibrary.sendCommandOnTag(select_2, getWaitForStart(tag.progName, tag.operation, CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{}), resourceIdWithString));
        }
    }

    @Override
    protected void handleAddProgram(Intent data) {
        if (data.hasExtra("ADDED_PROG"))
        {
            ProgramsListObject p = (ProgramsListObject) data.getSerializableExtra("ADDED_PROG");
            String category = data.getStringExtra("SELECTED_CAT");
            Persistence.setNFCFATProgSelected(category, p.storableModel.name, true, getContext());
            markAsAdded(category, p);
            // The category from the result must have a list in areas for this loop to run.
            List<CandyWasherNFCStorableProgram> list = areas.get(category);
            for (CandyWasherNFCStorableProgram prog:list) {
                if (prog.name.equals(p.storableModel.name)) {
                    prog.selected = true;
                    break;
                }
            }
            for (ProgramsListObject p2 : model) {
                if (p2.type == 2) {
                    if (p2.key.equals(category)) {
                        for (ProgramsListObject cp : p2.children) {
                            if (cp.storableModel.name.equals(p.storableModel.name)) {
                                cp.added = true;
                                break;
                            }
                        }
                    }
                }
            }
            updateProgramsAdapter();
        }
    }

    @Override
    protected void willStoreAndStart(CandyWasherNFCStorableProgram actualStorableProgram, int delayPosition, boolean startNow, Intent intent) {
        String description = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
        String pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_READY_TO_START);
        CandyNFCCallInfo tag = NFCUtility.tagWith(actualStorableProgram, getContext(), description, pleaseSelectProgramInCycloAnche);
        willStoreAndStartJL(actualStorableProgram, delayPosition, startNow, intent, tag, delayPosition > 0);
    }

    @Override
    protected void willStore(CandyWasherNFCStorableProgram program, Intent intent) {
        String description = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
        String pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_READY_TO_START);
        CandyNFCCallInfo tag = NFCUtility.tagWith(program, getContext(), description, pleaseSelectProgramInCycloAnche);
        willStoreAndStartJL(program, 0, false, intent, tag, false);
    }

    private void willStoreAndStartJL(CandyWasherNFCStorableProgram actualStorableProgram, int delayPosition, boolean startNow, Intent intent, CandyNFCCallInfo tag, boolean isDelayStart) {
        // Expects a CandyWasherFatNFCStorableProgram and turns it into a store command flagged
        // with startNow. onNFCCommandSuccess reads that flag later to decide whether to follow up
        // with a start command.
        CandyWasherFatNFCStorableProgram prog = (CandyWasherFatNFCStorableProgram) actualStorableProgram;
        final CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE store = prog.toFatStorableCommand();
        store.startNow(startNow);
        store.setTag(tag);
        store.debugLog();
        String description;
        String pleaseSelectProgramInCycloAnche;
        if (startNow)
        {
            if (delayPosition>0)
            {
                String delayHumanReadable = intent.getStringExtra("DELAY_TIME_HUMANREADABLE");
                description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{delayHumanReadable});
                pleaseSelectProgramInCycloAnche = getString(R.string.NFC_GEN_START_DELAY);
            }
            else
            {
                description = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
                pleaseSelectProgramInCycloAnche = getString(R.string.NFC_CARE_INPROGRESS);
            }
        }
        else {
            description = CandyStringUtility.internationalize(getContext(),R.string.NFC_PROGRAM_IS_STORED, new String[]{});
            pleaseSelectProgramInCycloAnche = getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM);
        }
        // Demo mode shows the result dialog at once and sends nothing. Otherwise the delay byte is
        // the positive delayPosition, or -1 when there is none, so both delayPosition 0 and a
        // store-only call give -1.
        if (isDemo) {
            NFCOperationResultDialog f = NFCOperationResultDialog.instanceWith(tag);
            f.show(getActivity().getSupportFragmentManager(), "");
        }
        else {
            if (delayPosition > 0) {
                store.setDelay((byte) delayPosition);
            } else {
                store.setDelay((byte) -1);
            }
            // Delayed starts may show the disclaimer first, with the prepared command; every other
            // case sends the command at once behind the placing-instruction wait screen.
            if (isDelayStart && shouldShowDelayDisclaimer()) {
                NFCDelayDisclaimerDialog disclaimerFragment = NFCDelayDisclaimerDialog.instanceWith(store, tag, "1d");
                disclaimerFragment.setTargetFragment(this, DELAY_DISCLAIMER);
                disclaimerFragment.show(getFragmentManager(), "NFCDelayDisclaimerDialog");
            } else {
                int resourceIdWithString = CandyUIUtility.getResourceIdWithString(actualStorableProgram.name.toLowerCase(), getContext(), "");
                NFCLibrary.sendCommandOnTag(store, getWaitForStart(tag.progName, tag.operation, CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{}), resourceIdWithString));
            }
        }
    }

    @Override
    public void onNFCCommandSuccess(byte[] readResponse, CandyNFCCommandMessageBase message) {
        if (message instanceof CandyNFCCommandMessage_27_FAT_START_BEZEL_PROGRAM_CYCLE)
        {
            Object tag = message.getTag();
            if (tag!=null && (tag instanceof CandyNFCCallInfo))
            {
                NFCOperationResultDialog f = NFCOperationResultDialog.instanceWith((CandyNFCCallInfo) tag);
                f.show(getActivity().getSupportFragmentManager(), "");
            }
        }
        else if (message instanceof CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE)
        {
            try {
                Persistence.setNFCExtraInfo("fat.last.stored", ((CandyNFCCallInfo)message.getTag()).progName, getContext());
            } catch (Exception e) {
            }
            CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE sProg = (CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE) message;
            if (sProg.isStartNow())
            {
                // the stored program is started with a separate command
                try {
                    // Waits five seconds (5 * 1000 ms) before the start command goes out. That
                    // command carries the stored command's delay and the same tag, and the early
                    // return skips hideWaitProgress, so the wait indicator stays up while the
                    // start runs.
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                byte delay = sProg.startDelay();
                CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE selectionCommand = sProg.toStartCommand();
                selectionCommand.setDelay(delay);
                selectionCommand.setTag((CandyNFCCallInfo)message.getTag());
                NFCLibrary.sendCommandOnTagNoWait(selectionCommand, getWaitForStartAfterStore());
                return;
            }
            else
            {
                CandyNFCCallInfo tag = (CandyNFCCallInfo) message.getTag();
                try {
                    // A store-only result also records the name under nfc.last.stored before the
                    // dialog is shown.
                    Persistence.setNFCExtraInfo("nfc.last.stored", tag.progName, getContext());
                } catch (Exception e) {
                }
                NFCOperationResultDialog f = NFCOperationResultDialog.instanceWith(tag);
                f.show(getActivity().getSupportFragmentManager(), "");
            }

        }
        else if (message instanceof CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE)
        {
            Object tag = message.getTag();
            if (tag!=null && (tag instanceof CandyNFCCallInfo))
            {
                NFCOperationResultDialog f = NFCOperationResultDialog.instanceWith((CandyNFCCallInfo) tag);
                f.show(getActivity().getSupportFragmentManager(), "");
            }
        }
        // Reached on every path except the chained start, and closes the progress indicator pd.
        CandyUIUtility.hideWaitProgress(getActivity(), pd);
    }

    @Override
    public void onClick(View v) {
        // A tap on addButton opens the JL creation screen with request code 5, the same code
        // willEditProgram uses on its JL path.
        if (v == addButton)
        {
            Intent i = new Intent(getActivity().getApplicationContext(), CreateProgramJLActivity.class);
            startActivityForResult(i, 5);
        }
    }

    @Override
    protected Class getStartingActivity() {
        // Supplies the FAT start screen class to the base tab.
        return NFCStartProgramFATActivity.class;
    }

    @Override
    public boolean showMyCustom() {
        return false;
    }
}
