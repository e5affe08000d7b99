/*
 * Shows a two-column grid of appliance care actions and turns each tap into a screen, a browser
 * link, or an NFC command exchange with the appliance. Check-up and auto-clean first open a
 * confirmation activity for a result. onActivityResult then routes that result to handleCheckup or
 * handleClean, which build a line-test, report or store-program command and pass it to NFCLibrary
 * with a runnable that shows a wait dialog and polls the tag. The NFCSendCommandInterface
 * callbacks close that dialog, show or hide the progress dialog held in pd, and chain the next
 * step: after a stored clean program comes a start command, after a line test a confirmation, and
 * after a report the result screen. The isDemo flag, set when the view is created, lets the same
 * flows run without talking to the appliance.
 */
package it.pelralix.core.nfc.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_11_START_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_12_START_LINE_TEST_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_19_GET_LINE_TEST_RESULT;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyWasherDryerNFC;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.CareFilterClearActivity;
import it.pelralix.core.nfc.activities.CheckUpResultActivity;
import it.pelralix.core.nfc.activities.HelpOnLineActivity;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.adapters.CardCareRecyclerAdapter;
import it.pelralix.core.nfc.classes.CareObject;
import it.pelralix.core.nfc.dialogs.NFCCareCheckStartConfirmedDialog;
import it.pelralix.core.nfc.dialogs.NFCCareMakeSureDrumEmpty;
import it.pelralix.core.nfc.dialogs.NFCCareWFStartCheckActivity;
import it.pelralix.core.nfc.dialogs.NFCCareWFStartCleanActivity;
import it.pelralix.core.nfc.dialogs.NFCCareWaitNFCDialog;
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as three listeners at once: the adapter delegate for card taps, the NFC library callback
 * for command outcomes, and the wait dialog's responder for cancellation.
 */
public class CandyNFCCareTab extends CandyNFCTab implements CardCareRecyclerAdapter.CardCareDelegate, NFCSendCommandInterface, NFCCareWaitNFCDialog.NFCCareWaitNFCDialogInterface {

    /**
     * Read from CandyApplication in onCreateView. When true, handleClean builds its command but
     * never sends it, and handleCheckup shows confirmations or a positive result locally.
     */
    protected boolean isDemo;
    /**
     * Extra key read from the intents returned by the confirmation activities; its values
     * "START_CHECK" and "GRAB_REPORT" pick the branch in onActivityResult and handleCheckup.
     */
    public static final String ACTION = "ACTION";
    /**
     * Holds only the most recent wait dialog. Each wait runnable replaces it, and
     * onNFCTagPresenceConfirmed dismisses whatever instance it holds at that moment.
     */
    private NFCCareWaitNFCDialog dialog;

    // PROGRESS MSG
    protected ProgressDialog pd;
    public CandyNFCCareTab() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_care, container,false);
    	ArrayList<CareObject> dataModel = getModel();
        final CardCareRecyclerAdapter adapter = new CardCareRecyclerAdapter(dataModel,R.layout.card_care_item,this,getContext() );
    	RecyclerView caresList = (RecyclerView) v.findViewById(R.id.cares_list);
		caresList.setHasFixedSize(true);
        // Two columns, so the six cards the model can hold fill three rows.
        GridLayoutManager llm = new GridLayoutManager(getContext(),2);
        caresList.setLayoutManager(llm);
        caresList.setAdapter(adapter);
        // Set before the view is returned, so the flag is ready before any card can be tapped.
        isDemo = CandyApplication.isDemo(getContext());
    	return v;
    }

    /**
     * The integer given with each card is the code that handleTap switches on: 0 check-up, 1 auto
     * clean, 2 filter clean, 3 manual, 4 help online, 5 tips. Codes stay fixed even when optional
     * cards are left out.
     */
    protected ArrayList<CareObject> getModel(){
        ArrayList<CareObject> model = new ArrayList<>();
        model.add(new CareObject(getContext().getString(R.string.NFC_CARE_CHECK_UP), 0));
        model.add(new CareObject(getContext().getString(R.string.NFC_CARE_AUTO_CLEAN), 1));
        model.add(new CareObject(getContext().getString(R.string.NFC_CARE_FILTER_CLEAN), 2));
        // The manual card appears only when this lookup returns a URL; handleTap repeats the same
        // lookup before opening it.
        if(ApplianceUrlManager.Companion.getAppManualUrl("dishwasher")!=null){
            model.add(new CareObject(getContext().getString(R.string.NFC_CARE_USER_MANUAL), 3));
        }
        model.add(new CareObject(getContext().getString(R.string.NFC_CARE_HELP_ONLINE), 4));
        if(!CandyApplication.isHoover(getActivity())) { // no tips for hoover

            model.add(new CareObject(getContext().getString(R.string.NFC_CARE_TIPS_N_TRICKS), 5));
        }
        return model;
    }

    /*
    *   ON CARD TAPPED
     */
    @Override
    public void onCardTapped(int type) {
        handleTap(type,getActivity());
    }

    /**
     * Codes 0 and 1 go through showDialog and come back later through onActivityResult. Codes 2
     * and 4 open in-app screens, and 3 and 5 open a browser with ACTION_VIEW. Any other code does
     * nothing.
     */
    public void handleTap(int type, FragmentActivity activity){
        CandyApplication.getBrand(getContext());
        switch (type) {
            case 0:
                showDialog(0);
                break;
            case 1:
                showDialog(1);
                break;
            case 3:
                CandyUserData userData = CandyDataManager.loadUserData(getContext());
                if (userData != null && !TextUtils.isEmpty(userData.getCountry())) {
                    userData.getCountry();
                }
                String manualUrl = ApplianceUrlManager.Companion.getAppManualUrl("dishwasher");
                // A null URL silently skips the browser; getModel applies the same check, so in
                // that case the card is not offered at all.
                if(manualUrl!=null){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(manualUrl));
                    startActivity(browserIntent);
                }
                break;
            case 4:
                Intent i = new Intent(getContext(), HelpOnLineActivity.class);
                startActivity(i);
                // Passing 0 for both animations switches screens without a transition; the same
                // call follows every activity start in this class.
                getActivity().overridePendingTransition(0, 0);
                break;
            case 2:
                Intent filter = new Intent(getContext(), CareFilterClearActivity.class);
                startActivity(filter);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 5:
                String url = Utility.getTipsUrl();
                Intent bi = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(bi);
                break;
            default:

                break;
        }
    }

    /**
     * The request code equals subj, so onActivityResult can tell the check-up result (0) from the
     * clean result (1). Only the check-up intent goes through addCheckupParam first.
     */
    protected void showDialog(int subj){
        switch (subj){
            case 0:
                Intent checkup = new Intent(getContext(), NFCCareWFStartCheckActivity.class);
                addCheckupParam(checkup);
                startActivityForResult(checkup, subj);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 1:
                Intent clean = new Intent(getContext(), NFCCareWFStartCleanActivity.class);
                startActivityForResult(clean, subj);
                getActivity().overridePendingTransition(0, 0);
                break;
            default:
                break;
        }


    }

    /**
     * Only subject 6 is handled. It opens the drum-empty confirmation, whose OK result returns
     * with request code 6 and goes straight to handleCheckup.
     */
    private void showDialog(int subj, Intent data){
        switch (subj){
            case 6:
                Intent checkup = new Intent(getContext(), NFCCareMakeSureDrumEmpty.class);
                startActivityForResult(checkup, subj);
                getActivity().overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Empty in this class; because it is protected, an override can put extras on the check-up
     * intent before it is launched.
     */
    protected void addCheckupParam(Intent i){
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results reach the switch. NFC must also be enabled: otherwise a disabled-NFC
        // dialog is shown and the result is dropped, so the user has to start the action again.
        if(resultCode == Activity.RESULT_OK){
            if (!NFCUtility.isNFCEnable(getActivity())){
                NFCDisabledDialog disabledDialog = new NFCDisabledDialog();
                disabledDialog.show(getFragmentManager(),"NFCDisabledDialog");
                return;
            }
            switch (requestCode){
                case 0:
                    // START_CHECK adds the drum-empty step (request 6) before the line test, while
                    // GRAB_REPORT goes straight to handleCheckup. handleCheckup then acts on the
                    // ACTION carried by whichever result intent it receives.
                    if(data!=null && data.getStringExtra(ACTION).equals("START_CHECK")){
                         showDialog(6,data);
                    }else{
                        if(data!=null && data.getStringExtra(ACTION).equals("GRAB_REPORT")){
                            handleCheckup(data);
                        }
                    }
                    break;
                case 6:
                    handleCheckup(data);
                    break;
                case 1:
                    handleClean(data);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }

        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * HANDLE CLEAN LOGIC
     * @param data
     */
    protected void handleClean(Intent data) {
        // The host activity must be WSHR_NFC_00_ShowSelectedWasherPhone, because the selected
        // washer is read from it; any other host fails the cast.
        WSHR_NFC_00_ShowSelectedWasherPhone activity =
                (WSHR_NFC_00_ShowSelectedWasherPhone) getActivity();
        CandyWasherNFC washer = activity.washerNFC;
        ArrayList<CandyWasherNFCStorableProgram> list;
        // Washer-dryers keep their storable programs in a separate list; both lists are keyed by
        // the washer uid.
        if (washer instanceof CandyWasherDryerNFC) {
            list = (ArrayList<CandyWasherNFCStorableProgram>) Persistence.loadNFCWDStorablePrograms(washer.uid, getContext());

        } else {
            list = (ArrayList<CandyWasherNFCStorableProgram>) Persistence.loadNFCStorablePrograms(washer.uid, getContext());
        }
        CandyWasherNFCStorableProgram clean = null;
        // There is no break, so when several entries are named "NFC_CARE_AUTO_CLEAN" the last one
        // wins. If none matches, the method returns with no message to the user.
        for (CandyWasherNFCStorableProgram swap : list) {
            if (swap.name != null && swap.name.equals("NFC_CARE_AUTO_CLEAN")) {
                clean = swap;
            }
        }
        if (clean == null)
            return;

        // Starts from the generic message and replaces it when interfaceType is "1d" or "2d",
        // ignoring case. For example "2D" gives the 2D text, and any other value keeps the generic
        // one.
        String tmpDialogMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY);


        if (washer != null && washer.interfaceType.equalsIgnoreCase("1d")) {
            tmpDialogMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D);
        } else if (washer != null && washer.interfaceType.equalsIgnoreCase("2d")) {
            tmpDialogMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D);
        }


        String dialogTitle = getString(R.string.NFC_CARE_INPROGRESS);

        // The call info travels as the command's tag, so onNFCCommandSuccess can read progName
        // from it and pass it on to the start command and its result dialog.
        CandyNFCCallInfo callInfo = NFCUtility.tagWith(clean, getContext(), tmpDialogMessage,
                dialogTitle);


        // Every field of the store command comes from the matched stored program.
        CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE storeMessage = new CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE();
        storeMessage.init();
        storeMessage.setChartPage(clean.chart_page);
        storeMessage.setSubCycle(clean.subcycle);
        storeMessage.setDefTemp(clean.defaultTemperature);
        storeMessage.setMaxTemp(clean.maxTemperature);
        storeMessage.setDefSoil(clean.defaultSoil);
        storeMessage.setDefSpin(clean.defaultSpeed);
        storeMessage.setMaxSpin(clean.maxSpeed);
        // Option strings may carry a "0x" prefix, which is removed. A single digit is left-padded
        // to two, so "0x8" becomes "08". Only the first element of the converted array is kept as
        // the option byte; the same steps repeat for the second and third option.
        String ab = clean.availableOptions0.replace("0x","");
        if(ab.length()==1){
            ab ="0"+ab;
        }
        byte o1 = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(ab)[0];
        String bc = clean.availableOptions1.replace("0x","");
        if(bc.length()==1){
            bc ="0"+bc;
        }
        byte o2 = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(bc)[0];
        String cd = clean.availableOptions2.replace("0x","");
        if(cd.length()==1){
            cd ="0"+cd;
        }
        byte o3 = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(cd)[0];
        storeMessage.setOpt1(o1);
        storeMessage.setOpt2(o2);
        storeMessage.setOpt3(o3);
        storeMessage.setCharge1(clean.chargeLevel0);
        storeMessage.setCharge2(clean.chargeLevel1);
        storeMessage.setCharge3(clean.chargeLevel2);

        // This flag is what makes onNFCCommandSuccess follow a successful store with a start
        // command.
        storeMessage.startNow(true);

        storeMessage.setTag(callInfo);
        if (isDemo) {
            // demo mode: nothing is sent to the appliance
        } else {
            // The runnable from getWaitForCleanStore is handed to the library together with the
            // store command.
            NFCLibrary.sendCommandOnTag(storeMessage, getWaitForCleanStore());

        }

    }

    /**
     * Shows the wait dialog with the store-specific arguments and registers this fragment as its
     * responder, so a cancel reaches onWaitNFCCanceled. After 500 ms on a new Timer thread, it
     * passes STDriver's current command to sendCommandKiosk or sendCommand, depending on
     * CandyApplication.isKiosk, with this fragment as the callback.
     */
    protected Runnable getWaitForCleanStore(){
        return new Runnable() {
            @Override
            public void run() {
                // Stored in the field so onNFCTagPresenceConfirmed can dismiss this instance once
                // the tag is found.
                dialog = new NFCCareWaitNFCDialog();
                Bundle b = getStartStoreBundle();
                dialog.setArguments(b);
                dialog.responder = CandyNFCCareTab.this;
                dialog.show(getFragmentManager(), "");
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(CandyApplication.isKiosk){
                            NFCLibrary.sendCommandKiosk(STDriver.getCommand(), "", CandyNFCCareTab.this);
                        }else {
                            NFCLibrary.sendCommand(STDriver.getCommand(), CandyNFCCareTab.this);
                        }
                    }
                }, 500);
            }
        };
    }

    /**
     * Arguments for the clean wait dialog: title, message and an icon taken from
     * getApplianceSynchIcon, which is protected and returns the washer image by default.
     */
    protected Bundle getStartStoreBundle(){
        Bundle b = new Bundle();
        b.putString("title", getString(R.string.NFC_CARE_AUTO_CLEAN));
        b.putString("message", CandyStringUtility.internationalize(getContext(), R.string.NFC_CARE_AUTO_CLEAN_NFC_ON, ""));
        b.putInt("app_icon", getApplianceSynchIcon());
        return b;
    }
    protected int getApplianceSynchIcon(){
        return R.drawable.phone_washer_img;
    }

    /**
     * Does nothing unless the intent carries ACTION. The two checks are separate ifs, so each
     * value runs only its own branch. CRC is computed after init, once the message content is set.
     */
    protected void handleCheckup(Intent data) {
        if(data.hasExtra(ACTION)){
            if(data.getStringExtra(ACTION).equals("START_CHECK")){
                // SEND COMMAND TO WASHER
                CandyNFCCommandMessage_12_START_LINE_TEST_CYCLE startLineTest = new CandyNFCCommandMessage_12_START_LINE_TEST_CYCLE();
                startLineTest.init();
                startLineTest.calcCRC();

                if (isDemo) {

                    WSHR_NFC_00_ShowSelectedWasherPhone activity =
                            (WSHR_NFC_00_ShowSelectedWasherPhone)getActivity();
                    String type = activity.washerNFC.interfaceType;
                    String typeStr = "1D";
                    // The label defaults to "1D" and becomes "2D" only when interfaceType equals
                    // "2d" ignoring case; a null type stays "1D".
                    if(type!=null && type.equalsIgnoreCase("2d")){
                        typeStr = "2D";
                    }
                    NFCCareCheckStartConfirmedDialog confirmDialog =
                            NFCCareCheckStartConfirmedDialog.newInstance(typeStr);
                    confirmDialog.show(getFragmentManager(),"WAIT_FOR_RESULT");
                    scheduleNofiticationForResult();

                }else{
                    // On success this command leads onNFCCommandSuccess to the same confirmation
                    // dialog the demo branch shows here.
                    NFCLibrary.sendCommandOnTag(startLineTest,getlWaitForCheck());

                }
            }
            // In demo mode the result screen always reports a positive outcome. Otherwise command
            // 19 is sent, and its first response byte decides the outcome in onNFCCommandSuccess.
            if(data.getStringExtra(ACTION).equals("GRAB_REPORT")) {
                if (isDemo) {
                    Intent i = new Intent(getContext(), CheckUpResultActivity.class);
                    i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                    startActivity(i);
                    getActivity().overridePendingTransition(0,0);
                } else {
                    //GRAB REPORT COMMAND TO WASHER
                    CandyNFCCommandMessage_19_GET_LINE_TEST_RESULT report = new CandyNFCCommandMessage_19_GET_LINE_TEST_RESULT();
                    report.init();
                    report.calcCRC();
                    report.debugLog();
                    NFCLibrary.sendCommandOnTag(report, getlWaitForReport());
                }
            }
        }
    }



    // WAIT DIALOGS TO LET USER TAP THE APPLIANCE
    protected Runnable getlWaitForCheck(){
        return new Runnable() {
            @Override
            public void run() {
                willWaitForCheck();
            }
        };
    }

    /**
     * Same wait-and-poll pattern as the clean store, but the dialog gets no arguments, and the
     * command is re-sent 500 ms later on a Timer thread.
     */
    private void willWaitForCheck() {
        dialog = new NFCCareWaitNFCDialog();
        dialog.responder = this;
        dialog.show(getFragmentManager(),"");
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(CandyApplication.isKiosk){
                    NFCLibrary.sendCommand(STDriver.getCommand(),CandyNFCCareTab.this);
                }else {
                    NFCLibrary.sendCommand(STDriver.getCommand(), CandyNFCCareTab.this);
                }
            }
        }, 500);
    }

    protected Runnable getlWaitForReport(){
        return new Runnable() {
            @Override
            public void run() {
                willWaitForReport();
            }
        };
    }

    /**
     * Dialog arguments come from addReportParam. Unlike the other waits, the non-kiosk path skips
     * sending when STDriver.getCommand() returns null.
     */
    private void willWaitForReport() {
        dialog = new NFCCareWaitNFCDialog();
        Bundle b = new Bundle();
        addReportParam(b);
        dialog.setArguments(b);
        dialog.responder = this;
        dialog.show(getFragmentManager(),"");
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(CandyApplication.isKiosk){
                    NFCLibrary.sendCommandKiosk(STDriver.getCommand(), "", CandyNFCCareTab.this);
                }else {
                    CandyNFCCommandMessageBase test = STDriver.getCommand();
                    if(test!=null) {
                        NFCLibrary.sendCommand(test, CandyNFCCareTab.this);
                    }
                }
            }
        }, 500);
    }

    /**
     * Protected hook; the default sets only the message key, using the check-up NFC prompt.
     */
    protected void addReportParam(Bundle b){
        b.putString("message", CandyStringUtility.internationalize(getContext(), R.string.NFC_CARE_CHECK_UP_NFC_ON, ""));
    }

    /*
        NFC GEST METHOD
     */

    @Override
    public void onNFCCommandFailure(Exception errorMessage, CandyNFCCommandMessageBase messageBase) {
        CandyUIUtility.hideWaitProgress(getActivity(), pd);
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase messageBase) {

        // Every message except the store command hides the progress dialog, and a start command
        // also shows its result dialog from the call info tag. The store command keeps progress
        // visible because a start command follows it below.
        if (!(messageBase instanceof CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE)) {
            if (messageBase instanceof CandyNFCCommandMessage_11_START_PROGRAM_CYCLE) {
                CandyNFCCallInfo call = (CandyNFCCallInfo) messageBase.getTag();
                DialogFragment newFragment = NFCOperationResultDialog.instanceWith(call);
                newFragment.show(getActivity().getSupportFragmentManager(), "");
            }
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
        }
        // The appliance has accepted the line test, so the same type-labelled confirmation as the
        // demo path is shown.
        if(messageBase instanceof CandyNFCCommandMessage_12_START_LINE_TEST_CYCLE){
            WSHR_NFC_00_ShowSelectedWasherPhone activity =
                    (WSHR_NFC_00_ShowSelectedWasherPhone)getActivity();
            String type = activity.washerNFC.interfaceType;
            String typeStr = "1D";
            if(type!=null && type.equalsIgnoreCase("2d")){
                typeStr = "2D";
            }
            NFCCareCheckStartConfirmedDialog confirmDialog =
                    NFCCareCheckStartConfirmedDialog.newInstance(typeStr);
            confirmDialog.show(getFragmentManager(),"WAIT_FOR_RESULT");
            scheduleNofiticationForResult();
        }else if(messageBase instanceof CandyNFCCommandMessage_19_GET_LINE_TEST_RESULT){
            // A first response byte of 0 or 0xFF counts as positive; any other value is negative
            // and passed on as a signed int. For example, byte 0x05 gives error code 5, and 0xFE
            // gives -2.
            if(response[0]==0 || response[0]==(byte)0xFF){
                Intent i = new Intent(getContext(), CheckUpResultActivity.class);
                i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                startActivity(i);
                getActivity().overridePendingTransition(0,0);
            }else{
                Intent i = new Intent(getContext(), CheckUpResultActivity.class);
                i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_NEGATIVE);
                i.putExtra(CheckUpResultActivity.ERROR_CODE,(int) response[0]);
                startActivity(i);
                getActivity().overridePendingTransition(0,0);
            }
        } else {
            // Records the program name under "nfc.last.stored". Any exception, such as a tag of
            // another type, is ignored so the start step still runs.
            if (messageBase instanceof CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE) {
                try {
                    Persistence.setNFCExtraInfo("nfc.last.stored"
                            , ((CandyNFCCallInfo) messageBase.getTag()).progName
                            , getContext());
                } catch (Exception e) {
                }
                try {
                    // Blocks the thread that delivered this callback for 5000 ms before the start
                    // command is built; an interruption is only logged.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                CandyNFCCallInfo callInfo = (CandyNFCCallInfo) messageBase.getTag();
                CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE startStored = (CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE) messageBase;
                // handleClean always sets startNow, so the clean flow always continues here.
                // Temperature, soil and spin are copied from the store message; the remaining
                // fields are fixed values. The same call info tag goes along so the result dialog
                // can use it.
                if(startStored.isStartNow()){
                    CandyNFCCommandMessage_11_START_PROGRAM_CYCLE startNow = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
                    startNow.init();
                    int temperature = startStored.getDefaultTemp();
                    int soilage = startStored.getDefaultSoil();
                    int spin = startStored.getDefaultSpin();
                    startNow.setSelector(15);
                    startNow.setTemperature(temperature);
                    startNow.setSoil(soilage);
                    startNow.setSpin(spin);
                    startNow.setDry(0);
                    startNow.setDelay(255);
                    startNow.setOpt1((byte) 0);
                    startNow.setOpt2((byte) 0);
                    startNow.setOpt3((byte)0);
                    startNow.setXR((byte) 0);
                    startNow.setTag(callInfo);
                    // The runnable from getWaitForStartAfterStore shows no dialog; it only
                    // schedules the delayed polling.
                    NFCLibrary.sendCommandOnTagNoWait(startNow, getWaitForStartAfterStore());
                }
            }
        }
    }

    @Override
    public void onUpdateJob(int chunk, int totalChunk, CandyNFCCommandMessageBase messageBase) {

    }

    /**
     * Unlike the other wait runnables, this one opens no wait dialog, because the progress dialog
     * from the store step is still visible. It only sends STDriver's current command after 500 ms,
     * through the kiosk or normal path.
     */
    protected Runnable getWaitForStartAfterStore(){
        return new Runnable() {
            @Override
            public void run() {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(CandyApplication.isKiosk){
                            NFCLibrary.sendCommandKiosk(STDriver.getCommand(), "", CandyNFCCareTab.this);
                        }else {
                            NFCLibrary.sendCommand(STDriver.getCommand(), CandyNFCCareTab.this);
                        }
                    }
                }, 500);
            }
        };
    }

    /**
     * Dialogs must be touched on the main thread, hence runOnUiThread. dismissAllowingStateLoss
     * avoids an exception if the activity has already saved its state. A new progress dialog is
     * created only when none is showing, so repeated confirmations do not stack.
     */
    @Override
    public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase messageBase) {
        // TAG PRESENT
        // ENABLE UI


        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                if (pd == null || !pd.isShowing()) {
                    pd = CandyUIUtility.showWaitProgress(getActivity(), R.string.GEN_WAIT);
                    pd.show();
                }
            }
        });


    }

    /*
        NFC DIALOG RESPONSE
    */
    @Override
    public void onWaitNFCCanceled(DialogFragment dialog) {
        // interruptWait asks STDriver to stop its pending wait; the dialog field is not cleared
        // here.
        STDriver.getCommand();
        STDriver.interruptWait();
    }

    /**
     * Has no body; both the demo and real line-test paths call it after showing the confirmation.
     */
    private void scheduleNofiticationForResult(){
    }
}
