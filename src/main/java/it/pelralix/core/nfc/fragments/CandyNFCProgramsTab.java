/*
 * Shows an appliance's programs in an expandable list and sends the chosen program to the machine
 * over NFC. A presenter loads user-made, machine and storable programs into onProgramsLoaded,
 * which fills the shared model list that the adapter draws. Row buttons open start, store, edit or
 * add activities, and onActivityResult routes each result by its request code to a handler. The
 * handlers build a start or store command, tag it with call info, and then either fake success in
 * demo mode or send it to the tag behind a wait dialog. Library callbacks dismiss that dialog,
 * show progress and end with a result dialog; a store-and-start sends a separate start command
 * after the store succeeds.
 */
package it.pelralix.core.nfc.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_11_START_PROGRAM_CYCLE;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.appliances.CandyWasherDryerNFC;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.activities.AddProgramActivity;
import it.pelralix.core.nfc.activities.AddProgramWDActivity;
import it.pelralix.core.nfc.activities.CreateProgramActivity;
import it.pelralix.core.nfc.activities.CreateProgramWDActivity;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.adapters.NFCProgramsAdapter;
import it.pelralix.core.nfc.classes.WMTDSynchInfo;
import it.pelralix.core.nfc.dialogs.NFCCareWaitNFCDialog;
import it.pelralix.core.nfc.dialogs.NFCDelayDisclaimerDialog;
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.dialogs.NFCProgramStartDialog;
import it.pelralix.core.nfc.dialogs.NFCStartProgramActivity;
import it.pelralix.core.nfc.dialogs.NFCStoreStartProgramActivity;
import it.pelralix.core.nfc.dialogs.NFCWaitNFCDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.nfc.presenters.NFCProgramsPresenter;
import it.pelralix.core.persistence.Persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CandyNFCProgramsTab extends CandyNFCTab implements AdapterView.OnItemClickListener, NFCProgramStartDialog.NFCStartProgramDialogInterface, NFCProgramsAdapter.NFCProgramsDelegate,NFCCareWaitNFCDialog.NFCCareWaitNFCDialogInterface,
        NFCSendCommandInterface, View.OnClickListener, NFCDelayDisclaimerDialog.DelayDisclaimerInterface {
    /**
     * Request codes for startActivityForResult; onActivityResult matches on them to pick the
     * handler for each child activity's result, so each code must stay distinct.
     */
    protected  static final int ADD_PROGRAMS = 1;
    protected static final int LAUNCH_CANDY_PROGRAM = 2;
    protected static final int LAUNCH_CUSTOM_PROGRAM = 3;
    /**
     * Public so other screens can use the same codes; CREATE_PROGRAM leads to
     * handleEditCreationProgram with edit false, and EDIT_PROGRAM leads to it with edit true.
     */
    public static final int CREATE_PROGRAM = 5;
    public static final int EDIT_PROGRAM = 6;
    protected static final int STORE_LAUNCH_STORABLE = 8;
    public static final String NEW_NFC_EXTRA = "NEW_NFC_EXTRA";

    /**
     * Request code given to the delay disclaimer dialog through setTargetFragment; the dialog
     * reports back through onDislaimerDismissed, not through onActivityResult.
     */
    protected static int DELAY_DISCLAIMER = 40;

    /**
     * Shared row list: the adapter is built over this same list, so changes made here show up once
     * the adapter is rebuilt or notified.
     */
    protected ArrayList<ProgramsListObject> model;
    protected NFCProgramsAdapter programsAdapter;
    protected ListView programList;
    protected FloatingActionButton addButton;

    private static final String TAG = "ProgramsTab";
    /**
     * Argument key for the appliance uid that getWasher looks up first.
     */
    public static final String UID_EXTRA = "UID_EXTRA";
    private Activity mActivity;

    /**
     * Preference key under which storeLastProgram and storeLastDownloadProgram save the name of
     * the last program used.
     */
    public static final String LAST_WM_PROGRAM = "last.wm.program";

    /**
     * Fragment tag for the wait dialog shown in onStartDialogStartProgram.
     */
    public static String WAIT_FOR_NFC_DIALOG = "WAIT_FOR_NFC_DIALOG";

    /**
     * Resolves the target appliance in a fixed order: first the uid argument, used only if it maps
     * to a CandyWasherNFC; then the washerNFC field of either host activity type; and last the
     * shared data manager. A uid that maps to some other appliance type falls through to the host
     * activity.
     */
    public CandyWasherNFC getWasher(){
        if(getArguments()!=null && getArguments().getString(UID_EXTRA)!=null){
            String gotId = getArguments().getString(UID_EXTRA);
            if(CandyDataManager.getInstance().getApplianceByUid(gotId) instanceof CandyWasherNFC){
                return (CandyWasherNFC)CandyDataManager.getInstance().getApplianceByUid(gotId);
            }
        }
        if(getActivity() instanceof WSHR_NFC_00_ShowSelectedWasherPhone){
            return ((WSHR_NFC_00_ShowSelectedWasherPhone)getActivity()).washerNFC;
        }else if(getActivity() instanceof TMBD_NFC_00_ShowSelectedTumbleDryerPhone){
            return ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone)getActivity()).washerNFC;
        } else return Utility.getSharedDataManager(getActivity()).getWasherNFC();

    }

    /**
     * Returns false when there are no arguments or the NEW_NFC_EXTRA key is missing, so fragments
     * built without get() count as not new.
     */
    public boolean inNewNFC(){
        if(getArguments()!=null && getArguments().containsKey(NEW_NFC_EXTRA)){
            return getArguments().getBoolean(NEW_NFC_EXTRA);
        }else return false;
    }

    /**
     * Storable programs grouped by category key. Its selected flags are kept in step with the
     * added flags on the category rows in handleAddProgram and removePrograms.
     */
    protected HashMap<String,List<CandyWasherNFCStorableProgram>> areas = new HashMap<>();
    protected ArrayList<CandyWasherNFCStorableProgram> storablePrograms;
    /**
     * User-made programs. handleEditCreationProgram and willRemoveCustom change this list
     * alongside the custom drawer's children.
     */
    protected List<NFCCustomProgram> myPrograms;
    NFCProgramsPresenter presenter;

    /**
     * Set when the view is created and cleared on the first onResume, so programs load once per
     * view and not on every return from a child activity.
     */
    protected boolean willLoadPrograms;

    /**
     * Factory that stores the uid and the new-NFC flag as arguments, which Android keeps when it
     * re-creates the fragment, unlike constructor fields.
     */
    public static CandyNFCProgramsTab get(String uid, boolean isNF){
        Bundle arguments = new Bundle();
        CandyNFCProgramsTab fragment = new CandyNFCProgramsTab();
        arguments.putString(UID_EXTRA,uid);
        arguments.putBoolean(NEW_NFC_EXTRA,isNF);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Read again on every onResume; when true and the app is not in kiosk mode, the command paths
     * skip the tag and show their results straight away.
     */
    protected boolean isDemo;

    public CandyNFCProgramsTab() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_programs, container, false);
        // The presenter must exist before initUI, because initUI takes its starting model from
        // presenter.empyModel().
        presenter = getPresenter(this);

        initUI(rootView);
        willLoadPrograms = true;

        return rootView;
    }

    /**
     * Overridable hook; the base version ignores its parameter and always builds an
     * NFCProgramsPresenter bound to this fragment.
     */
    protected NFCProgramsPresenter getPresenter(CandyNFCProgramsTab candyNFCProgramsTab) {
        return new NFCProgramsPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(willLoadPrograms){
            willLoadPrograms = false;
            // The presenter answers through onProgramsLoaded, which appends rows to model;
            // clearing the flag first keeps later resumes from appending a second set.
            presenter.loadPrograms();
        }
        isDemo = CandyApplication.isDemo(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            // Guarded because onDestroy can run without onCreateView ever having created the
            // presenter.
            presenter.onDestroy();
        }
    }

    /**
     * Wires the list to an adapter over the presenter's starting model and makes this fragment
     * both the adapter delegate and the click listener for the list and the add button.
     */
    protected void initUI(View rootView) {

        //setup data
        this.model = presenter.empyModel();
        this.programsAdapter = getProgramAdapter();
        this.programsAdapter.delegate = this;
        this.programList = (ListView) rootView.findViewById(R.id.programs_list);
        this.programList.setAdapter(this.programsAdapter);
        this.programList.setOnItemClickListener(this);
        this.addButton = (FloatingActionButton) rootView.findViewById(R.id.programs_add_program);
        addButton.setOnClickListener(this);
        ColorStateList csl = ContextCompat.getColorStateList(getContext(), R.color.fab_tintocolor);
        addButton.setBackgroundTintList(csl);
    }

    /**
     * Overridable so subclasses can supply their own adapter; it must be built over model, because
     * later code changes model and rebuilds from it.
     */
    protected NFCProgramsAdapter getProgramAdapter() {
        return new NFCProgramsAdapter(getContext(),0,model);
    }

    /**
     * Taps are handled by row type: a type 8 row is a plus button and opens the add screen for its
     * key, a type 7 row does nothing here, and any other row works as an accordion header.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        ProgramsListObject clickProgram = programsAdapter.getItem(pos);
        if(clickProgram.type==8){
            onPlusButtonTapped(clickProgram.plusButtonKey);
        } else if(clickProgram.type==7){
            //internal list selection
        } else {
            //root
            boolean wasOpen = clickProgram.isOpen;
            //first close
            for(ProgramsListObject o : model){
                o.isOpen = false;
            }
            if(!wasOpen){
                clickProgram.isOpen = true;
            }
            programsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Picks the washer-dryer add screen or the plain one from the appliance type. It then passes
     * the addable children of the type 2 row whose key equals the tapped category, along with a
     * display title.
     */
    @Override
    public void onPlusButtonTapped(String category) {
        Intent addProgramsIntent;
        if (getWasher() instanceof CandyWasherDryerNFC){
            addProgramsIntent = new Intent(getContext(),AddProgramWDActivity.class);
        }
        else
            addProgramsIntent = new Intent(getContext(),AddProgramActivity.class);

        List<ProgramsListObject> toBeAdded = new ArrayList<>();
        for(ProgramsListObject o : model){
            // The extras are only set when a row matches; with no match the add screen opens with
            // just the section title.
            if(o.type==2 && o.key.equals(category)){
                ProgramsListObject addable = o;
                toBeAdded.addAll(addable.addableChildren());
                addProgramsIntent.putExtra("ADDABLE_PROGRAMS",
                        (Serializable)toBeAdded);
                addProgramsIntent.putExtra("SELECTED_CAT", category);
            }
        }
        String toShow = CandyStringUtility.localizedPrograName(category,
                getContext());
        // When no localized text is found the raw category key is shown, e.g. a key with no
        // translation is displayed as it is.
        toShow = toShow.isEmpty()?category:toShow;
        addProgramsIntent.putExtra("SECTION_TITLE", toShow);

        // The chosen program comes back as ADD_PROG under ADD_PROGRAMS and is handled by
        // handleAddProgram.
        startActivityForResult(addProgramsIntent,ADD_PROGRAMS);
    }

    /**
     * Dispatch by row type and button index: type 3 machine rows only launch (button 0); type 4
     * custom rows launch, edit or remove (buttons 0, 1, 2); type 7 storable rows store-or-launch
     * (0) or remove (1). Any other combination is ignored.
     */
    @Override
    public void onButtonTapped(int buttonId, ProgramsListObject obj) {
        if(obj.type==3){
            if(buttonId==0){
                willLaunch(obj.candyProgram);
            }

        }else if(obj.type==4){
            if(buttonId==0){
                willLaunch(obj.customProgram);
            } else if(buttonId==1){
                willEditProgram(obj);
            } else if(buttonId==2){
                willRemoveCustom(obj);
            }
        } else if(obj.type==7){
            if(buttonId==0){
                // A storable row carries one of two models; storableModel is tried first, then
                // storableModelDW.
                if(obj.storableModel!=null){
                    willStoreOrLaunch(obj.storableModel);
                }else if(obj.storableModelDW!=null){
                    willStoreOrLaunch(obj.storableModelDW);
                }
            }else if(buttonId==1){
                removePrograms(obj);
            }
        }
    }

    /**
     * Opens the store/start chooser for a storable program; its choice returns under
     * STORE_LAUNCH_STORABLE to handleStoreStart. The zero transition turns off the activity
     * animation.
     */
    private void willStoreOrLaunch(CandyWasherNFCStorableProgram obj) {

        Intent launch = new Intent(getContext(), NFCStoreStartProgramActivity.class);
        launch.putExtra("PROGRAM", obj);
        launch.putExtra("ICON", obj.iconName);
        startActivityForResult(launch, STORE_LAUNCH_STORABLE);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Opens the creation screen prefilled with the custom program; the edited copy returns as
     * EDITCREATED_PROGRAM under EDIT_PROGRAM.
     */
    protected void willEditProgram(ProgramsListObject obj) {
        NFCCustomProgram program = obj.customProgram;
        Intent intent = new Intent(getActivity().getApplicationContext(),CreateProgramActivity.class);
        intent.putExtra("PROGRAM_TO_EDIT",program);
        startActivityForResult(intent,EDIT_PROGRAM);
    }

    /**
     * Removes the custom program in three places that must stay consistent: persistent storage,
     * myPrograms, and the children of the first type 0 drawer. It expects that drawer to be in
     * model, which onProgramsLoaded ensures while showMyCustom returns true.
     */
    protected void willRemoveCustom(ProgramsListObject obj) {
        NFCCustomProgram myProg = obj.customProgram;
        Persistence.deleteMyNFCProgram(myProg,getActivity());
        myPrograms.remove(myProg);
        ProgramsListObject toEdit = null;
        for(ProgramsListObject inner : model){
            if(inner.type == 0){
                toEdit = inner;
                break;
            }
        }
        toEdit.children.remove(obj);
        updateProgramsAdapter();

    }

    /**
     * Only start mode 1 does anything: it shows the wait-for-NFC dialog with an empty program
     * parameter, targeted at this fragment. Other modes are ignored.
     */
    @Override
    public void onStartDialogStartProgram(DialogFragment dialog, int startMode) {
        if (startMode == 1) {
            Bundle args = new Bundle();
            args.putString("dialog.param.program","");

            NFCWaitNFCDialog nfcRanDialog = new NFCWaitNFCDialog();
            nfcRanDialog.setArguments(args);
            nfcRanDialog.setTargetFragment(this,0);
            nfcRanDialog.show(getFragmentManager(),WAIT_FOR_NFC_DIALOG);
        }
    }




    /**
     * Presenter callback that builds the rows in a fixed order: the custom drawer (only if
     * showMyCustom), the machine drawer, then one row per storable category. Rows are appended to
     * model, which is why onResume loads only once per view.
     */
    public void onProgramsLoaded(List<NFCCustomProgram> myProgs,ArrayList<CandyProgram> programs,
                                 ArrayList<CandyWasherNFCStorableProgram> storables,
                                 HashMap<String,List<CandyWasherNFCStorableProgram>> areas) {
        // Keeps the loaded collections, because the edit, add and remove handlers later update
        // them in place.
        myPrograms = myProgs;
        this.areas = areas;
        storablePrograms = storables;
        //build the list

        //programs created by the user
        ProgramsListObject myProgramsDrawer = new ProgramsListObject(0);
        for(NFCCustomProgram exists : myProgs){
            String expectedName = exists.name;
            // Each custom row gets the appliance icon for its selector and no description.
            myProgramsDrawer.addMyProgram(iconWithSelector(exists.selector,getContext()),
                    expectedName,"",true,true,false,exists);
        }
        if(showMyCustom()){
            model.add(myProgramsDrawer);
        }



        //programs of the machine
        ProgramsListObject machineDrawer = new ProgramsListObject(1);
        for(CandyProgram p : programs){
            String name = CandyStringUtility.localizedPrograName(p.name,
                    getContext());
            name = name.isEmpty()?p.name:name;
            // Checked after localization, so only a program whose displayed name is exactly
            // NFC_CARE_AUTO_CLEAN is left out of the machine list.
            if(name.equals("NFC_CARE_AUTO_CLEAN")){continue;}
            String description = CandyStringUtility.localizedPrograName(p.description,
                    getContext());
            description = description.isEmpty()?p.description:description;
            int res;
            // The icon is looked up by the lowercased program name; a null name falls back to the
            // generic program icon.
            if(p.name!=null){
                res = CandyUIUtility.getResourceIdWithString(p.name.toLowerCase(),getContext(),"");
            }
            else res = R.drawable.program_icon;

            machineDrawer.addMachineProgram(res,name,
                    description,true,true,false,p);
        }
        model.add(machineDrawer);

        //storable programs, grouped by category
        for(String categoryK : areas.keySet()){
            String categoryL = CandyStringUtility.localizedPrograName(categoryK,
                    getContext());
            categoryL = categoryL.isEmpty()?categoryK:categoryL;
            ProgramsListObject categoryProgram = new ProgramsListObject(categoryL,categoryK);
            List<CandyWasherNFCStorableProgram> programs_cat = areas.get(categoryK);
            for(int i=0;i<programs_cat.size();i++){
                CandyWasherNFCStorableProgram p = programs_cat.get(i);
                String pName = CandyStringUtility.localizedPrograName(p.name,
                        getContext());
                pName = pName.isEmpty()?p.name:pName;
                String pDescription = CandyStringUtility.localizedPrograName(p.description,
                        getContext());
                pDescription = pDescription.isEmpty()?p.description:pDescription;
                int res = CandyUIUtility.getResourceIdWithString(p.name.toLowerCase(),getContext(),"");
                // Each program's stored selected flag becomes the row's added state, so choices
                // made earlier with markAsAdded show again after a reload.
                categoryProgram.addProgram(res,pName,
                        pDescription, true,p.selected,true,p);
            }
            // The plus button goes last in each category and carries the raw key, which
            // onPlusButtonTapped matches against the category row's key.
            categoryProgram.addPlusButton(categoryK);
            model.add(categoryProgram);
        }
        updateProgramsAdapter();
    }

    protected int iconWithSelector(int selectorPos, Context ctx) {
        return getWasher().iconWithSelector(selectorPos,ctx);
    }

    /**
     * Builds a new adapter over model instead of notifying the old one; the delegate has to be set
     * again because the new adapter starts without it.
     */
    protected void updateProgramsAdapter(){
        this.programsAdapter = new NFCProgramsAdapter(getContext(),0,model);
        this.programsAdapter.delegate = this;
        this.programList.setAdapter(this.programsAdapter);
    }

    /**
     * Only RESULT_OK with a known request code is handled here; anything else, including a
     * cancelled child activity, goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == ADD_PROGRAMS){
                handleAddProgram(data);
                return;
            } else if (requestCode==CREATE_PROGRAM){
                handleEditCreationProgram(data,false);
                return;
            } else if (requestCode==EDIT_PROGRAM){
                handleEditCreationProgram(data,true);
                return;
            } else if(requestCode == LAUNCH_CANDY_PROGRAM){
                // The three launch paths share this check: the NFC-disabled dialog is shown when
                // NFC is off outside demo mode, or when the device is not a phone, which blocks
                // even demo mode.
                if ((!isDemo && !NFCUtility.isNFCEnable(getActivity())) || !Utility.isPhone(getActivity())) {
                    final NFCDisabledDialog dialog = new NFCDisabledDialog();
                    dialog.show(getFragmentManager(),"NFCDisabledDialog");
                    return;
                }
                handleStartCandyProgram(data);
                return;
            } else if(requestCode == LAUNCH_CUSTOM_PROGRAM){
                if ((!isDemo && !NFCUtility.isNFCEnable(getActivity())) || !Utility.isPhone(getActivity())) {
                    final NFCDisabledDialog dialog = new NFCDisabledDialog();
                    dialog.show(getFragmentManager(),"NFCDisabledDialog");
                    return;
                }
                handleStartCustomProgram(data);
                return;
            } else if(requestCode == STORE_LAUNCH_STORABLE){
                if ((!isDemo && !NFCUtility.isNFCEnable(getActivity())) || !Utility.isPhone(getActivity())) {
                    final NFCDisabledDialog dialog = new NFCDisabledDialog();
                    dialog.show(getFragmentManager(),"NFCDisabledDialog");
                    return;
                }
                handleStoreStart(data);
                return;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing without START_TYPE. START_NOW stores and starts with delay 0, START_DELAY uses
     * DELAY_TIME (0 if absent), and STORE only transfers the program. Any other value is ignored.
     */
    protected void handleStoreStart(Intent data) {
        if(data.hasExtra("START_TYPE")){
            CandyWasherNFCStorableProgram mProgram = (CandyWasherNFCStorableProgram)
                    data.getSerializableExtra("PROGRAM");
            String actionType = data.getStringExtra("START_TYPE");
            if(actionType.equals("START_NOW")){
                willStoreAndStart(mProgram,0,true,data);
            } else if(actionType.equals("START_DELAY")){
                willStoreAndStart(mProgram,data.getIntExtra("DELAY_TIME",0),true,data);
            } else if(actionType.equals("STORE")){
                willStore(mProgram,data);
            }
        }
    }

    /**
     * Reads the program from EDITCREATED_PROGRAM when editing and from CREATED_PROGRAM when
     * creating; a missing extra ends the call without changes.
     */
    protected void handleEditCreationProgram(Intent data, boolean edit) {
        CandyWasherNFC oven = getWasher();

        NFCCustomProgram mProgram = edit ? (NFCCustomProgram) data.getSerializableExtra("EDITCREATED_PROGRAM") :
                (NFCCustomProgram)data.getSerializableExtra("CREATED_PROGRAM");
        if(mProgram==null) return;

        int removeIndex = -1;
        // When editing, the old entry is found by dbSerial and dropped, so the edited copy
        // replaces it instead of appearing twice. The new copy always goes to the end of
        // myPrograms.
        if(edit) {
            for (int i = 0; i < myPrograms.size(); i++) {
                if (myPrograms.get(i).dbSerial == mProgram.dbSerial) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex >= 0) {
                myPrograms.remove(removeIndex);
            }
        }
        myPrograms.add(mProgram);

        //custom program drawer
        ProgramsListObject myProgramsDrawer = null;
        for(ProgramsListObject inner : model){
            if(inner.type == 0){
                myProgramsDrawer = inner;
                break;
            }
        }
        // The row is removed and added again so it picks up the new name and selector icon; this
        // needs a type 0 drawer in model.
        myProgramsDrawer.removeMyProgram(mProgram);
        String expectedName = mProgram.name;
        myProgramsDrawer.addMyProgram(oven.iconWithSelector(mProgram.selector,getActivity()),
                expectedName,"",true,true,false,mProgram);
        updateProgramsAdapter();
    }

    /**
     * Turns the chosen custom program and start options into a start command and sends it, or
     * fakes success in demo mode. START_NOW gives delay 0 with a command delay of -1; START_DELAY
     * with DELAY_TIME 0 gives the same; any other action gives delay 0 but a command delay of 0.
     */
    protected void handleStartCustomProgram(Intent data) {
        CandyWasherNFC oven = getWasher();
        String machine_model = oven.model;
        NFCCustomProgram mProgram = (NFCCustomProgram)data.getSerializableExtra("PROGRAM");
        int iconRes = oven.iconWithSelector(mProgram.selector,getActivity());
        if(data.hasExtra("START_TYPE")){
            String actionType = data.getStringExtra("START_TYPE");
            boolean isFinishAt = false;
            int startDelay;
            byte customStartDelay = 0;
            if(actionType.equals("START_NOW")){
                startDelay = 0;
                customStartDelay = -1;
            }else if(actionType.equals("START_DELAY")){
                String startDelayType = data.getStringExtra("DELAY_TYPE");
                isFinishAt = "DELAY_TYPE_FINISHAT".equals(startDelayType);

                startDelay = data.getIntExtra("DELAY_TIME",0);
                // The cast keeps only the low 8 bits: a delay of 5 gives 5, while 200 gives -56.
                customStartDelay = (startDelay == 0)?-1:(byte)startDelay;
            }else{
                startDelay=0;
            }

            String descriptionOperationEN;
            String nameOperationEN;
            // Delayed starts show the start-at or finish-at message built from the human-readable
            // time; an unknown delay type leaves both texts empty.
            if(startDelay > 0){
                String delayHumanReadable = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delayType = data.getStringExtra("DELAY_TYPE");
                if("DELAY_TYPE_STARTAT".equals(delayType)){
                    descriptionOperationEN = CandyStringUtility.
                            internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE,
                                    new String[]{delayHumanReadable});
                    nameOperationEN = getString(R.string.NFC_GEN_START_DELAY);

                }
                else if("DELAY_TYPE_FINISHAT".equals(delayType)){
                    descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE,
                            new String[]{delayHumanReadable});
                    nameOperationEN = getString(R.string.NFC_GEN_START_DELAY);
                }else{
                    descriptionOperationEN = "";
                    nameOperationEN = "";
                }

            }else{
                descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
                // For immediate starts the generic message is replaced by a 1d or 2d version,
                // compared without regard to case, when the appliance reports that interface type.
                if(oven != null && oven.interfaceType.equalsIgnoreCase("1d")){
                    descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[0]);
                }else if(oven != null && oven.interfaceType.equalsIgnoreCase("2d")){
                    descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[0]);
                }
                nameOperationEN = getString(R.string.NFC_GEN_READY_TO_START);
            }

            // The call info is attached to the command so the success callback can build its
            // result dialog from the program name and operation.
            CandyNFCCallInfo callSite = NFCUtility.tagWith(mProgram,getContext(),descriptionOperationEN,nameOperationEN);
            CandyNFCCommandMessage_11_START_PROGRAM_CYCLE toWriteHex = getStartCommandFromCustomProgram(mProgram, customStartDelay);
            toWriteHex.setTag(callSite);
            if(isDemo && !CandyApplication.isKiosk) {
                onNFCCommandSuccess(null,toWriteHex);
            }else {
                // A finish-at start first shows the disclaimer, unless the user chose not to see
                // it again; sending then happens in onDislaimerDismissed with the icon the dialog
                // passes back.
                if(isFinishAt && shouldShowDelayDisclaimer()) {
                    NFCDelayDisclaimerDialog dialog = NFCDelayDisclaimerDialog.instanceWith(toWriteHex, callSite,
                            oven.interfaceType);
                    dialog.setTargetFragment(this, DELAY_DISCLAIMER);
                    dialog.show(getFragmentManager(),"NFCDelayDisclaimerDialog");
                }
                else {
                    // The wait runnable shows the placing dialog and polls for the command; the
                    // appliance icon for the program's selector is shown in that dialog.
                    NFCLibrary.sendCommandOnTag(toWriteHex, getWaitForStart(callSite.progName, callSite.operation,
                            CandyStringUtility.internationalize(getContext(),
                                    R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{""}), iconRes));
                }
            }
        }
    }

    /**
     * Builds a start command from the custom program's selector and its temperature, soil and
     * spin, which are stored as strings and parsed as integers; text that is not a number throws
     * NumberFormatException. Dry, the three options and XR are all zero.
     */
    protected CandyNFCCommandMessage_11_START_PROGRAM_CYCLE getStartCommandFromCustomProgram(NFCCustomProgram mProgram, int startDelay) {
        int c_sel = mProgram.selector;
        int c_temp = Integer.parseInt(mProgram.temp);
        int c_soil = Integer.parseInt(mProgram.soil);
        int c_spin = Integer.parseInt(mProgram.spin);

        CandyNFCCommandMessage_11_START_PROGRAM_CYCLE cycleMessageHex = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
        cycleMessageHex.init();
        cycleMessageHex.setSelector(c_sel);
        cycleMessageHex.setTemperature(c_temp);
        cycleMessageHex.setSoil(c_soil);
        cycleMessageHex.setSpin(c_spin);
        cycleMessageHex.setDry(0);
        cycleMessageHex.setDelay(startDelay);
        cycleMessageHex.setOpt1((byte) 0);
        cycleMessageHex.setOpt2((byte) 0);
        cycleMessageHex.setOpt3((byte) 0);
        cycleMessageHex.setXR((byte) 0);
        return cycleMessageHex;
    }

    /**
     * The disclaimer is shown until a no.more entry exists in the NFC extra info.
     */
    protected boolean shouldShowDelayDisclaimer() {
        return Persistence.getNFCExtraInfo("no.more",getContext()) == null;
    }

    /**
     * Same flow as handleStartCustomProgram, but for a machine program: the command uses the
     * program's defaults and the icon comes from its name. In demo mode the program name is also
     * saved as the last program for a CandyWasherNFC.
     */
    public void handleStartCandyProgram(Intent data){
        CandyWasherNFC oven = getWasher();

        if(data.hasExtra("START_TYPE")){
            String actionType = data.getStringExtra("START_TYPE");
            boolean isFinishAt = false;
            int startDelay;
            byte customStartDelay = 0;

            if(actionType.equals("START_NOW")){
                startDelay = 0;
                customStartDelay = -1;
            }else if(actionType.equals("START_DELAY")){
                String startDelayType = data.getStringExtra("DELAY_TYPE");
                isFinishAt = "DELAY_TYPE_FINISHAT".equals(startDelayType);

                startDelay = data.getIntExtra("DELAY_TIME",0);
                customStartDelay = (startDelay == 0)?-1:(byte)startDelay;
            }else{
                startDelay=0;
            }


            CandyProgram mProgram = (CandyProgram)data.getSerializableExtra("PROGRAM");
            // This asks the application directly instead of reading the isDemo field set in
            // onResume.
            if (CandyApplication.isDemo(getContext()) && oven instanceof CandyWasherNFC) {
                storeLastProgram(mProgram, getContext());
            }

            String descriptionOperationEN;
            String nameOperationEN;
            if(startDelay > 0){
                String delayHumanReadable = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delayType = data.getStringExtra("DELAY_TYPE");
                if("DELAY_TYPE_STARTAT".equals(delayType)){
                    descriptionOperationEN = CandyStringUtility.
                            internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE,
                                    new String[]{delayHumanReadable});
                    nameOperationEN = getString(R.string.NFC_GEN_START_DELAY);

                }
                else if("DELAY_TYPE_FINISHAT".equals(delayType)){
                    descriptionOperationEN = CandyStringUtility.
                            internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE,
                                    new String[]{delayHumanReadable});
                    nameOperationEN = getString(R.string.NFC_GEN_START_DELAY);
                }else{
                    descriptionOperationEN = "";
                    nameOperationEN = "";
                }

            }else{
                descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
                if(oven != null && oven.interfaceType.equalsIgnoreCase("1d")){
                    descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[0]);
                }else if(oven != null && oven.interfaceType.equalsIgnoreCase("2d")){
                    descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[0]);
                }
                nameOperationEN = getString(R.string.NFC_GEN_READY_TO_START);
            }



            // The program is cast to CandyWasherProgram here and in getStartCommand; any other
            // CandyProgram subtype would throw ClassCastException.
            CandyWasherProgram mWProgram = (CandyWasherProgram)mProgram;
            CandyNFCCallInfo callSite = NFCUtility.tagWith(mProgram,getContext(),descriptionOperationEN,nameOperationEN);
            CandyNFCCommandMessage_11_START_PROGRAM_CYCLE toWriteHex = getStartCommand(mProgram, customStartDelay);
            toWriteHex.setTag(callSite);
            if(isDemo && !CandyApplication.isKiosk) {
                // go ahead, fake it
                onNFCCommandSuccess(null,toWriteHex);
            }else {
                if(isFinishAt && shouldShowDelayDisclaimer()) {
                    NFCDelayDisclaimerDialog dialog = NFCDelayDisclaimerDialog.instanceWith(toWriteHex, callSite,
                            oven.interfaceType);
                    dialog.setTargetFragment(this, DELAY_DISCLAIMER);
                    dialog.show(getFragmentManager(),"NFCDelayDisclaimerDialog");
                }
                else {
                    int icon = CandyUIUtility.getResourceIdWithString(mWProgram.name.toLowerCase(), getContext(), "");
                    NFCLibrary.sendCommandOnTag(toWriteHex, getWaitForStart(callSite.progName, callSite.operation, CandyStringUtility.internationalize(getContext(),
                            R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{""}), icon));
                }
            }
        }
    }

    /**
     * Builds a start command from the washer program's selector position and its default
     * temperature, soil level and spin speed. Dry, options and XR are zero, and startDelay is
     * passed on unchanged.
     */
    public CandyNFCCommandMessage_11_START_PROGRAM_CYCLE getStartCommand(CandyProgram candyprogram, int startDelay){
        CandyWasherProgram mProgram = (CandyWasherProgram)candyprogram;
        int selector = ((CandyWasherProgram)mProgram).selectorPosition;
        int temperature = ((CandyWasherProgram)mProgram).defaultTemperature;
        int soil = ((CandyWasherProgram)mProgram).defaultSoilLevel;
        int spin = ((CandyWasherProgram)mProgram).defaultSpinSpeed;

        CandyNFCCommandMessage_11_START_PROGRAM_CYCLE cycleMessageHex = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
        cycleMessageHex.init();
        cycleMessageHex.setSelector(selector);
        cycleMessageHex.setTemperature(temperature);
        cycleMessageHex.setSoil(soil);
        cycleMessageHex.setSpin(spin);
        cycleMessageHex.setDry(0);
        cycleMessageHex.setDelay(startDelay);
        cycleMessageHex.setOpt1((byte) 0);
        cycleMessageHex.setOpt2((byte) 0);
        cycleMessageHex.setOpt3((byte) 0);
        cycleMessageHex.setXR((byte) 0);
        return cycleMessageHex;
    }

    /**
     * Saves the selection by category and program name so that onProgramsLoaded marks the row as
     * added after a reload.
     */
    public void markAsAdded(String category, ProgramsListObject pr){
        Persistence.setNFCProgSelected(category,pr.storableModel.name,true,getContext());
    }

    /**
     * Marks the returned program as added in three places: persistent storage, the matching entry
     * in areas, and the child row of the matching category. It then rebuilds the adapter. Without
     * ADDED_PROG nothing changes.
     */
    protected void handleAddProgram(Intent data){
        if (data.hasExtra("ADDED_PROG")) {
            ProgramsListObject obj = (ProgramsListObject)data.getSerializableExtra("ADDED_PROG");
            String category = data.getStringExtra("SELECTED_CAT");
            markAsAdded(category,obj);
            List<CandyWasherNFCStorableProgram> framePrograms = areas.get(category);
            // Programs are matched by name inside the category, and only the first match is
            // marked.
            for(CandyWasherNFCStorableProgram single : framePrograms){
                if(single.name.equals(obj.storableModel.name)){
                    single.selected = true;
                    break;
                }
            }
            for(ProgramsListObject candidate : model){
                if(candidate.type == 2){
                    if(candidate.key.equals(category)){
                        for(ProgramsListObject obj2 : candidate.children){
                            if(obj2.storableModel.name.equals(obj.storableModel.name)){
                                obj2.added = true;
                                break;
                            }
                        }
                    }
                }
            }
            updateProgramsAdapter();
        }
    }

    /**
     * Finds the category row that contains obj, clears the persisted selection, and resets the
     * selected flag in areas and the added flag on the row. obj must be a child of some type 2 row
     * so that currentCat and areas.get(currentCat) are not null.
     */
    protected void removePrograms(ProgramsListObject obj) {
        String currentCat = null;
        for(ProgramsListObject candidate : model) {
            if (candidate.type == 2) {
                if(candidate.children.contains(obj)){
                    currentCat = candidate.key;
                    break;
                }
            }
        }
        if(obj!=null) {
            removeStorableProgram(currentCat, obj.storableModel.name, getContext());
        }

        List<CandyWasherNFCStorableProgram> framePrograms = areas.get(currentCat);
        for(CandyWasherNFCStorableProgram single : framePrograms){
            if(single.name.equals(obj.storableModel.name)){
                single.selected = false;
                break;
            }
        }

            //update current element
            for (ProgramsListObject candidate : model) {
                if (candidate.type == 2) {
                    if (candidate.key.equals(currentCat)) {
                        for (ProgramsListObject obj2 : candidate.children) {
                            if (obj2.storableModel.name.equals(obj.storableModel.name)) {
                                obj2.added = false;
                                break;
                            }
                        }
                    }
                }
            }
        updateProgramsAdapter();
        }

    public void removeStorableProgram(String category,String progName, Context ctx){
        Persistence.setNFCProgSelected(category,progName,false,ctx);
    }

    /**
     * Opens the start screen for a custom program with an estimated duration; the result returns
     * under LAUNCH_CUSTOM_PROGRAM to handleStartCustomProgram.
     */
    private void willLaunch(NFCCustomProgram obj) {
        String soilLevel = obj.soil;
        int duration = getDuration(obj.selector,soilLevel);
        Intent launch = new Intent(getContext(), getStartingActivity());
        launch.putExtra("PROGRAM", obj);
        launch.putExtra("DURATION",duration);
        startActivityForResult(launch, LAUNCH_CUSTOM_PROGRAM);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Overload for custom programs; it takes the same launch path as willLaunch for a custom
     * program.
     */
    private void willStoreOrLaunch(NFCCustomProgram obj) {
        String soilLevel = obj.soil;
        int duration = getDuration(obj.selector,soilLevel);
        Intent launch = new Intent(getContext(), getStartingActivity());
        launch.putExtra("PROGRAM", obj);
        launch.putExtra("DURATION",duration);
        startActivityForResult(launch, LAUNCH_CUSTOM_PROGRAM);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Estimates duration from the machine program with the same selector, using the soil level:
     * "4" gives the maximum duration, "2" the medium one, and any other value the minimum. It
     * returns 0 when no washer program has that selector.
     */
    protected int getDuration(int selector, String soilLevel) {
        CandyProgram candProg = getWasher().getProgramWithSelector(selector);
        if(candProg==null || !(candProg instanceof CandyWasherProgram)) return 0;
        if(soilLevel.equals("4")){
            return ((CandyWasherProgram)candProg).defaultDurationMax;
        }else if(soilLevel.equals("2")){
            return ((CandyWasherProgram)candProg).defaultDurationMed;
        }else{
            return ((CandyWasherProgram)candProg).defaultDurationMin;
        }
    }

    /**
     * Opens the start screen for a machine program using its medium default duration; the result
     * returns under LAUNCH_CANDY_PROGRAM to handleStartCandyProgram.
     */
    protected void willLaunch(CandyProgram program){
        Intent launch = new Intent(getContext(), getStartingActivity());
        launch.putExtra("PROGRAM", program);
        launch.putExtra("DURATION",((CandyWasherProgram)program).defaultDurationMed);
        startActivityForResult(launch, LAUNCH_CANDY_PROGRAM);
        getActivity().overridePendingTransition(0,0);
    }

    /**
     * Overridable so subclasses can use another start screen; both launch paths use it.
     */
    protected Class getStartingActivity() {
        return NFCStartProgramActivity.class;
    }

    /**
     * Store-only transfer: no delay and no start afterwards.
     */
    protected void willStore(CandyWasherNFCStorableProgram p, Intent data){
        willStoreAndStart(p,0,false,data);
    }

    /**
     * Builds a store command from the storable program's chart page, subcycle, temperature, soil,
     * spin, option and charge fields. It sets the delay and the start-now flag, which
     * onNFCCommandSuccess reads back to decide whether a start command must follow the store.
     */
    protected void willStoreAndStart(CandyWasherNFCStorableProgram p, int startDelay, boolean willStart,Intent data){
        CandyWasherNFC washer = getWasher();

        CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE cycleStore = new CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE();
        cycleStore.init();
        String descriptionOperationEN;
        String nameOperationEN;
        CandyNFCCallInfo callSite;
        if(willStart) {
            // Only a store-and-start records the program as the last downloaded one.
            storeLastDownloadProgram(p,getContext());
            if(startDelay > 0){
                // Delayed store-and-start always uses the start-at message, whatever delay type
                // was chosen.
                String delayHumanReadable = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                descriptionOperationEN = CandyStringUtility.
                        internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE,
                                new String[]{delayHumanReadable});
                nameOperationEN = getString(R.string.NFC_GEN_START_DELAY);
            }else{
                descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
                if(washer != null && washer.interfaceType.equalsIgnoreCase("1d")){
                    descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[0]);
                }else if(washer != null && washer.interfaceType.equalsIgnoreCase("2d")){
                    descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[0]);
                }
                nameOperationEN = getString(R.string.NFC_GEN_READY_TO_START);
            }
        }
        else {
            descriptionOperationEN = CandyStringUtility.internationalize(getContext(), R.string.NFC_PROGRAM_IS_STORED, new String[0]);
            nameOperationEN = getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM);
        }
        callSite = NFCUtility.tagWith(p,getContext(),descriptionOperationEN,nameOperationEN);

        cycleStore.setChartPage(p.chart_page);
        cycleStore.setSubCycle(p.subcycle);
        cycleStore.setDefTemp(p.defaultTemperature);
        cycleStore.setMaxTemp(p.maxTemperature);
        cycleStore.setDefSoil(p.defaultSoil);
        cycleStore.setDefSpin(p.defaultSpeed);
        cycleStore.setMaxSpin(p.maxSpeed);
        // Each option field is a hex text with an optional 0x prefix, padded to two digits before
        // conversion; e.g. "0x5" becomes "5", then "05", and gives the byte 0x05.
        String inner = p.availableOptions0;inner = inner.replace("0x","");
        if(inner.length()==1){
            inner = "0"+inner;
        }
        byte opt1 = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(inner)[0];
                inner = p.availableOptions1;inner = inner.replace("0x","");
        if(inner.length()==1){
            inner = "0"+inner;
        }
        byte opt2 = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(inner)[0];
                inner = p.availableOptions2;inner = inner.replace("0x","");
        if(inner.length()==1){
            inner = "0"+inner;
        }
        byte opt3 = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(inner)[0];
        cycleStore.setOpt1(opt1);
        cycleStore.setOpt2(opt2);
        cycleStore.setOpt3(opt3);
        cycleStore.setCharge1(p.chargeLevel0);
        cycleStore.setCharge2(p.chargeLevel1);
        cycleStore.setCharge3(p.chargeLevel2);
        // A positive delay is cast to a byte; zero or less becomes -1, the same value the start
        // paths use for an immediate start.
        if(startDelay > 0){
            cycleStore.setDelay((byte)startDelay);
        }else{
            cycleStore.setDelay((byte)-1);
        }

        cycleStore.startNow(willStart);
        cycleStore.setTag(callSite);
        // In demo mode the result dialog is shown at once, so the success callback does not run:
        // nfc.last.stored is not saved and no start command follows.
        if(isDemo && !CandyApplication.isKiosk) {
            NFCOperationResultDialog.instanceWith(callSite).show(getActivity().getSupportFragmentManager(),"");
        }else {
            // The placing instruction depends on whether the program will start or only be stored.
            int toBeApplied = getPlacingMessage(willStart);
            int programIcon = CandyUIUtility.getResourceIdWithString(p.name.toLowerCase(), getContext(), "");
            NFCLibrary.sendCommandOnTag(cycleStore, getWaitForStart(callSite.progName, callSite.operation,
                    CandyStringUtility.internationalize(getContext(), toBeApplied, new String[]{""}), programIcon));
        }
    }

    protected int getPlacingMessage(boolean willStart) {
        int toBeApplied = R.string.NFC_GEN_PLACING_INSTRUCTION;
        if(!willStart){
            toBeApplied = R.string.NFC_GEN_STATS_PLACING_INSTRUCTION;
        }
        return toBeApplied;
    }

    /**
     * Builds the runnable to hand to NFCLibrary.sendCommandOnTag: it shows the placing dialog with
     * this fragment as responder, keeps it in the dialog field for onNFCTagPresenceConfirmed, and
     * after 500 ms sends whatever STDriver.getCommand returns.
     */
    protected Runnable getWaitForStart(final String progName, final String operation, final String placingMessage, final int iconRes){
        final Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                dialog = new NFCCareWaitNFCDialog();
                Bundle args = new Bundle();
                args.putString("title", progName);
                args.putString("subtitle", operation);
                args.putString("message", placingMessage);
                args.putInt("icon", iconRes);
                // The appliance image comes from getApplianceSynchIcon, so subclasses can show a
                // different appliance.
                args.putInt("app_icon", getApplianceSynchIcon());
                dialog.setArguments(args);
                dialog.responder = CandyNFCProgramsTab.this;
                dialog.show(getFragmentManager(), "");

                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        CandyNFCCommandMessageBase toSend = STDriver.getCommand();
                        // Kiosk mode goes through the kiosk send call with an empty extra
                        // argument; both routes report back to this fragment.
                        if(CandyApplication.isKiosk) {
                            NFCLibrary.sendCommandKiosk(toSend,"",CandyNFCProgramsTab.this);
                        }else {
                            NFCLibrary.sendCommand(toSend, CandyNFCProgramsTab.this);
                        }
                    }
                }, 500);
            }

        };

        return mRunnable;
    }

    /**
     * Overridable; the base tab shows the washer phone image.
     */
    protected int getApplianceSynchIcon() {
        return R.drawable.phone_washer_img;
    }

    /**
     * Used for the start that follows a store: like getWaitForStart, but without its own dialog,
     * since the progress dialog from the store step is still showing.
     */
    protected Runnable getWaitForStartAfterStore(){
        final Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        CandyNFCCommandMessageBase toSend = STDriver.getCommand();
                        if(CandyApplication.isKiosk) {
                            NFCLibrary.sendCommandKiosk(toSend,"",CandyNFCProgramsTab.this);
                        }else {
                            NFCLibrary.sendCommand(toSend, CandyNFCProgramsTab.this);
                        }
                    }
                }, 500);
            }

        };

        return mRunnable;
    }


    @Override
    public void onWaitNFCCanceled(DialogFragment dialog) {

        STDriver.getCommand();//stop command transmission
        STDriver.interruptWait();//UI, stop command transmission
    }

    /**
     * On failure the progress dialog is hidden and the error is only logged; no result dialog is
     * shown.
     */
    @Override
    public void onNFCCommandFailure(Exception error, CandyNFCCommandMessageBase commandMessageBase) {
        CandyUIUtility.hideWaitProgress(getActivity(),pd);
        Log.e(TAG, "onNFCCommandFailure");
    }

    @Override
    public void onUpdateJob(int writeProgress, int totalChunksToWrite, CandyNFCCommandMessageBase toSend) {

    }

    /**
     * Handles both command kinds. After a store that should start, it waits 5 seconds on this
     * thread and then sends a start command built from the stored defaults and delay. After a
     * plain store or a start it shows the result dialog from the command's call info.
     */
    @Override
    public void onNFCCommandSuccess(final byte[] retData, CandyNFCCommandMessageBase toSend) {
        if(toSend instanceof CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE) {
            // Failures while saving the last stored program name are ignored so the callback can
            // continue.
            try {
                CandyNFCCallInfo i = (CandyNFCCallInfo) toSend.getTag();
                Persistence.setNFCExtraInfo("nfc.last.stored", i.progName, getContext());
            } catch (Exception e) {
            }

            //if it's start now
            CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE toDo = (CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE) toSend;
            if (toDo.isStartNow()) {
                //wait 5 sec
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // then send the START command
                byte delay = toDo.startDelay();

                CandyNFCCommandMessage_11_START_PROGRAM_CYCLE message = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
                message.init();
                int temp = toDo.getDefaultTemp();
                int soil = toDo.getDefaultSoil();
                int spin = toDo.getDefaultSpin();
                // The start command uses a fixed selector of 15 instead of the program's own
                // selector.
                message.setSelector(15);
                message.setTemperature(temp);
                message.setSoil(soil);
                message.setSpin(spin);
                message.setDry(0);
                message.setDelay(delay);
                message.setOpt1((byte) 0);
                message.setOpt2((byte) 0);
                message.setOpt3((byte) 0);
                message.setXR((byte) 0);

                message.setTag((CandyNFCCallInfo) toSend.getTag());
                NFCLibrary.sendCommandOnTagNoWait(message, getWaitForStartAfterStore());
                // Returning here skips hideWaitProgress, so the progress dialog stays up until the
                // follow-up start command succeeds or fails.
                return;
            } else {
                CandyNFCCallInfo i = (CandyNFCCallInfo) toSend.getTag();
                try {
                    Persistence.setNFCExtraInfo("nfc.last.stored", i.progName, getContext());
                } catch (Exception e) {
                }
                NFCOperationResultDialog.instanceWith(i).show(getActivity().getSupportFragmentManager(), "");
            }
        } else if(toSend instanceof CandyNFCCommandMessage_11_START_PROGRAM_CYCLE){
            // Only commands tagged with call info produce a dialog; a demo start gets here through
            // a direct call with null return data.
            if(toSend.getTag()!=null && toSend.getTag() instanceof CandyNFCCallInfo){
                CandyNFCCallInfo callInfo = (CandyNFCCallInfo) toSend.getTag();
                NFCOperationResultDialog.instanceWith(callInfo).show(getActivity().getSupportFragmentManager(), "");
            }
        }
        CandyUIUtility.hideWaitProgress(getActivity(),pd);
        Log.e(TAG, "onNFCCommandSuccess");
    }

    protected ProgressDialog pd;
    private NFCCareWaitNFCDialog dialog;
    /**
     * Runs its work on the UI thread because it touches dialogs. It dismisses the placing dialog
     * and shows the progress dialog only if none is showing, so a second tag confirmation during
     * store-and-start does not stack another.
     */
    @Override
    public void onNFCTagPresenceConfirmed(final CandyNFCCommandMessageBase message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(dialog != null){dialog.dismissAllowingStateLoss();}
                if(pd==null || !pd.isShowing()) {
                    pd = CandyUIUtility.showWaitProgress(getActivity(), R.string.GEN_WAIT);
                    pd.show();
                }
            }
        });
    }

    /**
     * The add button opens the washer-dryer creation screen or the plain one, with the result
     * under CREATE_PROGRAM; for a tumble dryer it does nothing.
     */
    @Override
    public void onClick(View v) {
        if(v==addButton){
            CandyWasherNFC appl = getWasher();
            if(appl instanceof CandyWasherDryerNFC) {
                startActivityForResult(new Intent(getActivity().getApplicationContext(), CreateProgramWDActivity.class), CREATE_PROGRAM);
            }else if(appl instanceof CandyNFCTumbleDryer){

            }else {
                startActivityForResult(new Intent(getActivity().getApplicationContext(), CreateProgramActivity.class), CREATE_PROGRAM);
            }
        }
    }

    /**
     * Called by the delay disclaimer after the user accepts it; it sends the prepared command the
     * same way as the non-disclaimer path, using the icon passed back.
     */
    @Override
    public void onDislaimerDismissed(CandyNFCCommandMessageBase command, CandyNFCCallInfo callinfo, int icon) {
        NFCLibrary.sendCommandOnTag(command, getWaitForStart(callinfo.progName, callinfo.operation,
                CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_PLACING_INSTRUCTION,
                        new String[]{""}), icon));
    }

    /**
     * Saves the program name only when WMTDSynchInfo knows it for the current brand's app id;
     * otherwise the stored last program is left as it was.
     */
    protected void storeLastProgram(CandyProgram prog, Context ctx){
        String name = prog.name;
        String appId = CandyApplication.isHoover(CandyApplication.getBrand(ctx))?"hoover":"candy";
        if(!WMTDSynchInfo.flangiaProgramInMap(name, appId)) return;
        //the program is there
        CandyPreferencesManager.putString(LAST_WM_PROGRAM,name);
    }

    /**
     * Same as storeLastProgram, but checked against the map of downloadable programs, with no
     * brand check.
     */
    private void storeLastDownloadProgram(CandyWasherNFCStorableProgram prog, Context ctx){
        String name = prog.name;
        if(!WMTDSynchInfo.downloadProgramInMap(name)) return;
        //the program is there
        CandyPreferencesManager.putString(LAST_WM_PROGRAM,name);
    }

    private boolean showDelayDiscalimer() {
        return true;
    }

    public void onProgramsExtendedLoaded(List<NFCCustomProgramExtended> myProgs, ArrayList<CandyProgram> programs, ArrayList<CandyWasherNFCStorableProgram> storables, HashMap<String, List<CandyWasherNFCStorableProgram>> areas) {
    }



    @Override
    public void onStartDialogUploadProgram(DialogFragment dialog) {

    }



    /**
     * onProgramsLoaded adds the custom-program drawer only when this returns true; the base tab
     * always adds it, and the removal and edit paths rely on that drawer being there.
     */
    public boolean showMyCustom(){
        return true;
    }

    /**
     * Overload that does nothing; calls whose argument's static type is neither a storable nor a
     * custom program resolve to it.
     */
    protected void willStoreOrLaunch(Object obj) {

    }
}
