/*
 * Shows a dishwasher's programs as a sectioned, expandable list and turns the user's choices into
 * NFC commands sent to the appliance. The presenter delivers custom, machine and storable programs
 * through onProgramsDWLoaded, which builds the list model; add and remove actions update persisted
 * selections, the category map and the model together, then rebuild the adapter. Machine programs
 * go through a start dialog and end as a DW_11 start command; storable programs go through a
 * store/start dialog and end as a DW_10 store command. When a store that also asks to start
 * succeeds, a DW_11 is built from it and sent after a five-second pause. In demo mode outside
 * kiosk, no NFC is sent and the result dialog is shown directly.
 */
package it.pelralix.core.nfc.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_11_START_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishwasherNFCProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.activities.AddProgramDWActivity;
import it.pelralix.core.nfc.activities.CreateProgramWDActivity;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.adapters.NFCDWProgramsAdapter;
import it.pelralix.core.nfc.adapters.NFCProgramsAdapter;
import it.pelralix.core.nfc.dialogs.NFCDelayDisclaimerDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.dialogs.NFCStartProgramDWActivity;
import it.pelralix.core.nfc.dialogs.NFCStoreStartDWProgramActivity;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.DWStatisticsResponse;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.nfc.presenters.NFCDWProgramsPresenter;
import it.pelralix.core.persistence.Persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CandyNFCDWProgramsTab extends CandyNFCProgramsTab
{
    /**
     * Tag for the log line written at the end of onNFCCommandSuccess.
     */
    private String TAG = "ProgramsDWTab";

    /**
     * Category key to its storable programs, as given by the presenter; handleAddProgram and
     * removePrograms flip the selected flags here, so it must be loaded before either runs.
     */
    protected HashMap<String, List<CandyDishWasherNFCStorableProgram>> areas;
    protected ArrayList<CandyDishWasherNFCStorableProgram> storablePrograms;
    /**
     * Custom programs from the last load; willRemoveCustom removes entries from this list.
     */
    protected List<NFCCustomProgram> myPrograms;
    /**
     * Name of the storable program in the pending store command, set in willStoreAndStart and read
     * then cleared when a DW_10 succeeds, so only one store is tracked at a time.
     */
    private String willStoreName;

    /**
     * Read by getPlacingMessage; it stays null until onCreateView has run.
     */
    private CandyNFCDishWasher dishwasher;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Fetched before the base view is created, so the appliance is in place once the view
        // exists.
        dishwasher = Utility.getSharedDataManager(getActivity()).getDishWasherNFC();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected NFCDWProgramsPresenter getPresenter(CandyNFCProgramsTab fragment)
    {
        // The fragment argument is ignored; the presenter is always bound to this tab.
        return new NFCDWProgramsPresenter(this);
    }

    @Override
    protected NFCProgramsAdapter getProgramAdapter()
    {
        return new NFCDWProgramsAdapter(getContext(), 0,model);
    }

    @Override
    protected void updateProgramsAdapter()
    {
        // A fresh adapter is created on every call, so the delegate must be set again and the
        // whole model is re-bound instead of being notified.
        programsAdapter = new NFCDWProgramsAdapter(getContext(), 0,model);
        programsAdapter.delegate = this;
        programList.setAdapter(programsAdapter);
    }

    @Override
    protected void willRemoveCustom(ProgramsListObject item)
    {
        // The program is deleted in three places, in order: persistent storage, the in-memory
        // list, then the children of the first section of type 0.
        NFCCustomProgram p = item.customProgram;

        Persistence.deleteMyNFCWDProgram(p, getActivity());

        myPrograms.remove(p);

        ProgramsListObject lc = null;
        // The first section of type 0 is taken as the custom section.
        for(ProgramsListObject list : model)
        {
            if(list.type == 0)
            {
                lc = list;
                break;
            }
        }

        // Only that section changes; the adapter rebuild below redraws the list.
        lc.children.remove(item);
        updateProgramsAdapter();
    }

    @Override
    public void onClick(View v)
    {
        if(v == addButton)
        {
            // Request code 5 identifies this launch when its result returns.
            startActivityForResult(new Intent(getActivity().getApplicationContext(), CreateProgramWDActivity.class), 5);
        }
        else
        {
            super.onClick(v);
        }
    }

    @Override
    protected void initUI(View v)
    {
        super.initUI(v);
        // The base initUI sets up the add button; this tab then hides it.
        addButton.setVisibility(View.GONE);
    }

    @Override
    public void markAsAdded(String cat, ProgramsListObject pc)
    {
        // Marks the storable program as selected, keyed by category and program name;
        // removeStorableProgram writes the same pair with false.
        Persistence.setNFCDWProgSelected(cat, pc.storableModelDW.name, true, getContext());
    }

    @Override
    public void removeStorableProgram(String cat, String name, Context ctx)
    {
        Persistence.setNFCDWProgSelected(cat, name, false, ctx);
    }

    @Override
    public void handleStartCandyProgram(Intent data)
    {
        //Read start type
        if(data.hasExtra("START_TYPE"))
        {
            // Defaults describe an immediate start: no finish-at, zero delay.
            String startType          = data.getStringExtra("START_TYPE");
            boolean finishAt          = false;
            int delayTime             = 0;
            byte startTimeForCommand  = 0;

            // Only START_DELAY reads the delay extras; any other start type keeps the zero
            // defaults.
            if(!startType.equals("START_NOW") && startType.equals("START_DELAY"))
            {
                String delayType    = data.getStringExtra("DELAY_TYPE");
                // finishAt is true only for DELAY_TYPE_FINISHAT and later decides whether the
                // delay disclaimer can appear.
                finishAt            = "DELAY_TYPE_FINISHAT".equals(delayType);
                delayTime            = data.getIntExtra("DELAY_TIME",0);
                // Zero stays zero; any other value is cast to byte, which keeps its low eight
                // bits, so 90 stays 90.
                startTimeForCommand = (delayTime == 0)?(byte)0:(byte)delayTime;
            }
            //  Read info
            CandyProgram program = (CandyProgram)data.getSerializableExtra("PROGRAM");
            String dialogMessage  = "";
            String dialogTitle    = "";

            // Message choice: a positive delay with START_AT or FINISH_AT gives the delay
            // confirmation with the human-readable time; a positive delay with any other type
            // leaves both strings empty; no delay gives the ready-to-start text.
            if(delayTime > 0)
            {
                String str   = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String tdKey = data.getStringExtra("DELAY_TYPE");

                if("DELAY_TYPE_STARTAT".equals(tdKey))
                {
                    dialogMessage = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[] { str });
                    dialogTitle   = getString(R.string.NFC_GEN_START_DELAY);
                }
                else
                if("DELAY_TYPE_FINISHAT".equals(tdKey))
                {
                    dialogMessage = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[] { str });
                    dialogTitle   = getString(R.string.NFC_GEN_START_DELAY);
                }
            }
            else
            {
                dialogMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
                dialogTitle   = getString(R.string.NFC_GEN_READY_TO_START);
            }

            // The cast assumes the PROGRAM extra is a dishwasher program; any other type throws
            // ClassCastException here.
            CandyDishwasherNFCProgram toLaunch = (CandyDishwasherNFCProgram)program;

            // The call info holds the dialog texts plus the program name and operation used by the
            // wait dialog, and goes on the command as its tag so the success handler can show the
            // result.
            CandyNFCCallInfo info = NFCUtility.tagWith(program, getContext(), dialogMessage, dialogTitle);

            // Without an OPTIONS extra the command is sent with options 0.
            int options = 0;
            if(data.hasExtra("OPTIONS"))
                options = data.getIntExtra("OPTIONS", 0);

            // The byte delay widens back to int; getStartCommand applies it only when it is
            // positive.
            CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE toSend = getStartCommand(toLaunch, options, startTimeForCommand);

            toSend.debugLog();
            toSend.setTag(info);

            // Demo outside kiosk skips the tag write and calls the success handler with a null
            // response; the tag set above lets that handler show the result dialog.
            if (isDemo && !CandyApplication.isKiosk)
            {
                onNFCCommandSuccess(null, toSend);
                return;
            }

            //Handle ok disclaimer to send
            if(finishAt && shouldShowDelayDisclaimer())
            {
                // For finish-at delays, when the base says the disclaimer is due, the command is
                // not sent here; the dialog gets the command, its info and "1d", and reports back
                // under DELAY_DISCLAIMER.
                NFCDelayDisclaimerDialog ndd = NFCDelayDisclaimerDialog.instanceWith(toSend, info, "1d");
                ndd.setTargetFragment(this, DELAY_DISCLAIMER);
                ndd.show(getFragmentManager(), "NFCDelayDisclaimerDialog");
                return;
            }

            // The placing instruction is a string resource id supplied by the dishwasher model.
            int placingInstruction = getPlacingMessage();
            String link            = program.name.toLowerCase();
            // The wait dialog image is looked up by the lowercase program name; the command is
            // then sent through NFCLibrary with a wait dialog showing the program name, operation,
            // placing text and image.
            int imageResId    = CandyUIUtility.getResourceIdWithString(link, getContext(), "");
            //Launch as standard but without before dialog and disclaimer
            NFCLibrary.sendCommandOnTag(toSend, getWaitForStart(info.progName, info.operation, CandyStringUtility.internationalize(getContext(),placingInstruction,new String[]{""}), imageResId));
        }
    }

    @Override
    protected int getApplianceSynchIcon()
    {
        // Icon used by the base class for the appliance sync view.
        return R.drawable.phone_dishwasher_img;
    }

    /**
     * The delay is set only when positive; zero or a negative value leaves whatever init() put
     * there.
     */
    public CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE getStartCommand(CandyDishwasherNFCProgram candyDishwasherNFCProgram, int options, int delay)
    {
        CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE toSend = new CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE();

        // init() runs before any setter so the setters fill an initialised message.
        toSend.init();
        toSend.setCycleName(candyDishwasherNFCProgram.cycleName);
        toSend.setOption(options);
        if(delay > 0)
        {
            // The byte cast keeps the low eight bits of the delay.
            toSend.setDelay((byte)delay);
        }
        return toSend;
    }

    @Override
    protected void handleStoreStart(Intent data)
    {
        // Without START_TYPE, or with a type other than the three below, nothing happens.
        if(data.hasExtra("START_TYPE"))
        {
            // The cast assumes the PROGRAM extra is a storable dishwasher program.
            CandyDishWasherNFCStorableProgram cdp = (CandyDishWasherNFCStorableProgram)data.getSerializableExtra("PROGRAM");
            String startType = data.getStringExtra("START_TYPE");
            // START_NOW stores and starts with no delay; START_DELAY stores and starts with
            // DELAY_TIME, default 0; STORE only stores.
            if(startType.equals("START_NOW"))
            {
                willStoreAndStart(cdp, 0, true, data);
            }
            else
            if(startType.equals("START_DELAY"))
            {
                willStoreAndStart(cdp, data.getIntExtra("DELAY_TIME",0), true, data);
            }
            else
            if(startType.equals("STORE"))
            {
                willStore(cdp, data);
            }
        }
    }

    protected void willStoreAndStart(CandyDishWasherNFCStorableProgram storableProgram, int delay, boolean start, final Intent data)
    {
        String dialogMessage = "";
        String dialogTitle   = "";
        // Cleared at the start of every store and set again once the program is known.
        willStoreName        = null; //Name to write
        // The host activity must be the selected-dishwasher activity; otherwise this cast throws.
        CandyNFCDishWasher dshw = ((DSHW_NFC_00_ShowSelectedDishWasherPhone) getActivity()).dishwasherNFC;

        CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE toSend = new CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE();
        toSend.init();

        // Message choice: start with a delay always uses the start-at text; start without a delay
        // uses the generic started text, replaced by a specific text when the interface type is
        // "1d" or "2d" (case-insensitive); a null dishwasher keeps the generic text; store only
        // uses the stored text.
        if(start)
        {
            if(delay > 0)
            {
                String str = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                dialogMessage = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[] { str });
                dialogTitle   = getString(R.string.NFC_GEN_START_DELAY);
            }
            else
            {
                dialogMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY,new String[]{});
                if (dshw!=null && dshw.interfaceType.equalsIgnoreCase("1d"))
                    dialogMessage = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                else if (dshw!=null && dshw.interfaceType.equalsIgnoreCase("2d"))
                    dialogMessage = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                dialogTitle   = getString(R.string.NFC_GEN_READY_TO_START);

            }
        }
        else
        {
            dialogMessage = CandyStringUtility.internationalize(getContext(),R.string.NFC_PROGRAM_IS_STORED,new String[]{});
            dialogTitle   = getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM);
        }

        // Built before the command so it can be attached as the tag below.
        CandyNFCCallInfo info = NFCUtility.tagWith(storableProgram, getContext(), dialogMessage, dialogTitle);

        toSend.setCycleName(storableProgram.cycleName);
        willStoreName = storableProgram.name;
        // The option value is computed from the storable program itself, not from an intent extra.
        toSend.setOption(CandyNFCDishWasher.calculateOptions(storableProgram));
        // Unlike getStartCommand, the delay is always written here, explicitly 0 when not
        // positive.
        if(delay > 0)
        {
            toSend.setDelay((byte)delay);
        }
        else
        {
            toSend.setDelay((byte) 0);
        }
        // The start flag travels in the store command; onNFCCommandSuccess reads it with
        // isStartNow to decide on the follow-up DW_11.
        toSend.startNow(start);
        toSend.setTag(info);

        // Demo outside kiosk shows the result dialog directly, without going through
        // onNFCCommandSuccess, so no last-stored name is recorded.
        if (isDemo && !CandyApplication.isKiosk)
        {
            NFCOperationResultDialog nOperationResultDialog = NFCOperationResultDialog.instanceWith(info);
            nOperationResultDialog.show(getActivity().getSupportFragmentManager(), "");
            return;
        }

        int placingInstruction = getPlacingMessage();
        // Same wait dialog as a direct start, with the image found by the lowercase storable
        // program name.
        NFCLibrary.sendCommandOnTag(toSend, getWaitForStart(info.progName, info.operation, CandyStringUtility.internationalize(getContext(),placingInstruction, new String[]{""}), CandyUIUtility.getResourceIdWithString(storableProgram.name.toLowerCase(), getContext(), "")));
    }


    protected int getPlacingMessage()
    {
        // Depends on dishwasher set in onCreateView.
        return dishwasher.getPlacingInstruction();
    }

    protected void willStore(CandyDishWasherNFCStorableProgram storableProgram, Intent data)
    {
        // Store only: zero delay and start false, so the stored-program message and a command with
        // startNow false.
        willStoreAndStart(storableProgram, 0, false, data);
    }

    @Override
    protected void willLaunch(CandyProgram program)
    {
        // Request code 2; the DURATION cast assumes the program is a dishwasher program.
        Intent wlIntent = new Intent(getContext(), getStartingActivity());
        wlIntent.putExtra("PROGRAM",program);
        wlIntent.putExtra("DURATION",((CandyDishwasherNFCProgram)program).duration);
        startActivityForResult(wlIntent, 2);
        // Zero animation resources turn off the activity transition.
        getActivity().overridePendingTransition(0,0);
    }

    @Override
    protected Class getStartingActivity()
    {
        return NFCStartProgramDWActivity.class;
    }

    /**
     * Appends sections to the model in this order: custom (only when showMyCustom allows), machine
     * programs, then one section per category key in the HashMap's iteration order, which is
     * unspecified.
     */
    public void onProgramsDWLoaded(List<NFCCustomProgram> mPrograms, ArrayList<CandyProgram> candyPrograms, ArrayList<CandyDishWasherNFCStorableProgram> sPrograms, HashMap<String, List<CandyDishWasherNFCStorableProgram>> stPrograms)
    {
        myPrograms = mPrograms;
        areas = stPrograms;
        storablePrograms = sPrograms;
        //GROUP the result in sections
        //Add firstly my programs
        ProgramsListObject customList = new ProgramsListObject(0);

        //Encapsulate in holders
        for(NFCCustomProgram np : mPrograms)
        {
            // The custom section is filled even when it is not added to the model; custom entries
            // have an empty subtitle.
            String title = np.name;
            String subTitle = "";
            customList.addMyProgram(iconWithSelector(np.selector, getContext()), title, subTitle, true, true, false, np);
        }

        if(showMyCustom())
        {
            model.add(customList);
        }

        //Add cycles to model only if are avaliable for user! i.e. AUTOCLEAN NO!!!!
        ProgramsListObject machine = new ProgramsListObject(1);
        for(CandyProgram p : candyPrograms)
        {
            String title = CandyStringUtility.localizedPrograName(p.name, getContext());
            // An empty localization falls back to the raw name; the subtitle below falls back to
            // the raw description the same way.
            if(title.isEmpty()) title = p.name;

            //Skip auto clean
            if(title.equals("NFC_CARE_AUTO_CLEAN"))
            {
                // The test uses the title after fallback, so it matches when the localizer returns
                // that key, or returns empty for a program with that name.
                continue;
            }

            String subTitle = CandyStringUtility.localizedPrograName(p.description, getContext());
            if(subTitle.isEmpty()) subTitle = p.description;

            // A program with a null name gets the default program icon.
            int iconResId = p.name != null ? CandyUIUtility.getResourceIdWithString(p.name.toLowerCase(), getContext(), "") : R.drawable.program_icon;
            machine.addMachineProgram(iconResId, title, subTitle, true, true, false, p);
        }

        model.add(machine);

        //Add all others clustered data
        for(String key : stPrograms.keySet())
        {
            //Localize
            String locKey = CandyStringUtility.localizedPrograName(key, getContext());
            // The section shows the localized title but keeps the raw key, which removePrograms,
            // onPlusButtonTapped and handleAddProgram use for matching.
            if(locKey.isEmpty()) locKey = key;
            ProgramsListObject oven = new ProgramsListObject(locKey,key);
            List<CandyDishWasherNFCStorableProgram> ovenPs = stPrograms.get(key);

            for(int i=0;i<ovenPs.size();i++)
            {
                CandyDishWasherNFCStorableProgram tsp = ovenPs.get(i);

                String title = CandyStringUtility.localizedPrograName(tsp.name, getContext());
                if(title.isEmpty()) title = tsp.name;

                String sub = CandyStringUtility.localizedPrograName(tsp.description, getContext());
                if(sub.isEmpty()) sub= tsp.description;

                int resIDimg = CandyUIUtility.getResourceIdWithString(tsp.name.toLowerCase(), getContext(), "");

                // The item's added state comes from the storable program's persisted selected
                // flag.
                oven.addProgram(resIDimg, title, sub, true, tsp.selected, true, tsp);
            }
            // Each category section ends with a plus button that carries its key to
            // onPlusButtonTapped.
            oven.addPlusButton(key);
            model.add(oven);
        }

        // One adapter rebuild after all sections have been added.
        updateProgramsAdapter();
    }

    @Override
    protected void removePrograms(ProgramsListObject pro)
    {
        //Which cat?
        String keyCat = null;

        // Finds the category by searching the children of sections of type 2; keyCat stays null
        // when no section holds the item.
        for(ProgramsListObject po : model)
        {
            if(po.type != 2) continue;

            if(po.children.contains(pro))
            {
                keyCat = po.key;
                break;
            }
        }

        // The persisted selection is cleared only for a non-null item.
        if(pro != null)
        {
            removeStorableProgram(keyCat, pro.storableModelDW.name, getContext());
        }

        // The category's programs are looked up by the raw key found above.
        List<CandyDishWasherNFCStorableProgram> localAreaPrograms = areas.get(keyCat);

        // Only the first program with a matching name is deselected.
        for(CandyDishWasherNFCStorableProgram np : localAreaPrograms)
        {
            if(np.name.equals(pro.storableModelDW.name))
            {
                np.selected = false;
                break;
            }
        }

        //Update UI model
        for(ProgramsListObject po : model)
        {
            //Look for the object section
            if(po.type != 2) continue;
            //If is the obj
            if(!po.key.equals(keyCat)) continue;
            //Take the object
            for(ProgramsListObject tpo : po.children)
            {
                // Items are matched by storable name within the section whose key is keyCat; only
                // the first match is marked as not added.
                if(tpo.storableModelDW.name.equals(pro.storableModelDW.name))
                {
                    //Mark as removed
                    tpo.added = false;
                    break;
                }
            }
        }

        updateProgramsAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int section, long l)
    {
        // The section argument is used as the adapter position.
        ProgramsListObject po = programsAdapter.getItem(section);

        // Items of type 8 and 7 leave every open state unchanged.
        if(po.type == 8)
        {
            CandyNFCDishWasher dishwasherNFC = ((DSHW_NFC_00_ShowSelectedDishWasherPhone) getActivity()).dishwasherNFC;
        }
        else
        if(po.type == 7)
        {
            //NOTHING
        }
        else
        {
            //GET ITEM STATUS
            final boolean was = po.isOpen;
            //CLOSE ALL
            for(ProgramsListObject t : model)t.isOpen = false;

            //CHANGE STATUS
            if(!was)
            {
                // Accordion behaviour: every section closes, and the tapped one reopens only if it
                // was closed, so tapping an open section just closes it.
                po.isOpen = true;
            }

            // The model changed in place, so notifying the current adapter is enough here.
            programsAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onPlusButtonTapped(String key)
    {
        CandyNFCDishWasher dishwasherNFC = ((DSHW_NFC_00_ShowSelectedDishWasherPhone) getActivity()).dishwasherNFC;
        // Request code 1; the extras below give the addable items, the category key and the
        // section title.
        Intent intent = new Intent(getContext(), AddProgramDWActivity.class);

        List<ProgramsListObject> addable = new ArrayList<>();
        //Go through the node to filter and get the children
        for(ProgramsListObject p : model)
        {
            // With no matching section, ADDABLE_PROGRAMS and SELECTED_CAT are not set; the
            // Serializable cast requires every element to be serializable when the intent is sent.
            if(p.type == 2 && p.key.equals(key))
            {
                addable.addAll(p.addableChildren());
                intent.putExtra("ADDABLE_PROGRAMS", (Serializable) addable);
                intent.putExtra("SELECTED_CAT", key);
            }
        }

        // Same localize-or-raw fallback as the section titles.
        String title = CandyStringUtility.localizedPrograName(key, getContext());
        if(title.isEmpty()) title = key;
        intent.putExtra("SECTION_TITLE", title);

        startActivityForResult(intent, 1);
    }

    @Override
    protected void handleAddProgram(Intent data)
    {
        // Mirror of removePrograms with true: persist the selection, set the category flag, then
        // mark the list item.
        if(data.hasExtra("ADDED_PROG"))
        {
            // The returned item is matched against the model by storable name, not by reference.
            ProgramsListObject result = (ProgramsListObject)data.getSerializableExtra("ADDED_PROG");
            String keycat = data.getStringExtra("SELECTED_CAT");

            //Persist selection
            markAsAdded(keycat, result);

            //Write is selected
            List<CandyDishWasherNFCStorableProgram> localAreaPrograms = areas.get(keycat);

            // Only the first program with the same name in the category is marked selected.
            for(CandyDishWasherNFCStorableProgram p : localAreaPrograms)
            {
                if(p.name.equals(result.storableModelDW.name))
                {
                    p.selected = true;
                    break;
                }
            }

            //Update UI model
            for(ProgramsListObject po : model)
            {
                //Look for the object section
                if(po.type != 2) continue;
                //If is the obj
                if(!po.key.equals(keycat)) continue;
                //Take the object
                for(ProgramsListObject tpo : po.children)
                {
                    // Only the first child with the same storable name in the matching section is
                    // marked added.
                    if(tpo.storableModelDW.name.equals(result.storableModelDW.name))
                    {
                        //Mark as added
                        tpo.added = true;
                        break;
                    }
                }
            }

            // The adapter is rebuilt so the added state is drawn.
            updateProgramsAdapter();
        }
    }

    @Override
    protected void willStoreOrLaunch(Object cyclePro)
    {
        // Only storable dishwasher programs open the store/start dialog; any other object is
        // ignored.
        if(cyclePro instanceof CandyDishWasherNFCStorableProgram)
        {
            CandyDishWasherNFCStorableProgram w = (CandyDishWasherNFCStorableProgram)cyclePro;
            Intent launchDialog = new Intent(getContext(), NFCStoreStartDWProgramActivity.class);
            launchDialog.putExtra("PROGRAM",w);
            launchDialog.putExtra("ICON",w.iconName);
            // Request code 8; the icon name travels separately from the program.
            startActivityForResult(launchDialog, 8);
            getActivity().overridePendingTransition(0,0);
        }
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase message)
    {
        // Store success: record the last stored program, then either chain a start or show the
        // result.
        if(message instanceof CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE)
        {
            //Store right or not the tansfered program
            try{
                // Any exception while recording is swallowed so the follow-up below still runs.
                CandyNFCCallInfo info = (CandyNFCCallInfo)message.getTag();

                Persistence.setNFCExtraInfo(DWStatisticsResponse.LAST_STORED_PROG, info.progName, getContext());

                // The stored name is recorded and cleared so the next store starts from null.
                CandyNFCDishWasher.setLastTransferedProg(willStoreName, getContext());

                willStoreName = null;
            }
            catch (Exception e){}

            CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE store = (CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE)message;
            // With startNow set, a DW_11 is built from the store, keeps the same call info, is
            // flagged as a download, and is sent with the no-wait call; the early return skips the
            // progress hide and log at the end.
            if(store.isStartNow())
            {
                //Handle start
                try
                {
                    // Blocks the calling thread for five seconds before the start command is sent.
                    Thread.sleep(5000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

                CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE theStart = CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE.fromStore(store);

                theStart.setTag((CandyNFCCallInfo) message.getTag());

                // isDownload keeps the start-success branch from recording this cycle as the last
                // launched program.
                theStart.isDownload = true;

                NFCLibrary.sendCommandOnTagNoWait(theStart, getWaitForStartAfterStore());
                return;
            }
            else
            {
                //ONLY STORE
                CandyNFCCallInfo info = (CandyNFCCallInfo)message.getTag();

                //Memorizza l'ultimo stoccato
                try{Persistence.setNFCExtraInfo("nfc.last.stored", info.progName, getContext());}catch (Exception e){}

                // Store-only path: the last stored name was written above; the result dialog comes
                // from the same call info.
                NFCOperationResultDialog nOperationResultDialog = NFCOperationResultDialog.instanceWith(info);
                nOperationResultDialog.show(getActivity().getSupportFragmentManager(), "");
            }
        }
        else
        if(message instanceof CandyNFCCommandMessage_11_START_PROGRAM_CYCLE)
        {
            // The check uses the generic start-message type, but the cast requires each such
            // message reaching here to be the dishwasher variant.
            CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE aMessage = (CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE)message;

            // Only direct launches are recorded; string concatenation turns the cycle name into
            // text whatever its type.
            if(aMessage.isDownload == false)
            {
                String str = "" + aMessage.getCycleName();
                CandyNFCDishWasher.setLastLaunchedFlangiaProgram(str, getContext());
            }

            // The result dialog appears only when the tag is call info, as set by
            // handleStartCandyProgram, including its demo path.
            if(message.getTag() != null && message.getTag() instanceof CandyNFCCallInfo)
            {
                CandyNFCCallInfo info = (CandyNFCCallInfo)message.getTag();
                NFCOperationResultDialog nOperationResultDialog = NFCOperationResultDialog.instanceWith(info);
                nOperationResultDialog.show(getActivity().getSupportFragmentManager(), "");
            }
        }

        // Hides the base class's progress dialog on every path except store-with-start, which
        // returns early.
        CandyUIUtility.hideWaitProgress(getActivity(), pd);
        Log.e(TAG, "onNFCCommandSuccess");
    }


    @Override
    public boolean showMyCustom()
    {
        // Returning false keeps the custom section out of the model built in onProgramsDWLoaded.
        return false;
    }
}
