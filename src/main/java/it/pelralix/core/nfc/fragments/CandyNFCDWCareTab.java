/*
 * Drives the dishwasher "Care" tab. It builds the list of care entries, each tagged with an
 * integer subject code, and routes taps on them to settings screens, web pages or NFC workflows.
 * Check-up and auto-clean first open a confirmation activity with the subject code as request
 * code, and onActivityResult passes the result on to handleCheckup or handleClean. Those send
 * dishwasher NFC commands, and onNFCCommandSuccess reacts to each command type. A successful
 * store-program command can chain a start-program command. The dishwasher model read in
 * onCreateView is shared state for all later methods.
 */
package it.pelralix.core.nfc.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_28_GET_LINE_TEST_CYCLE_RESULT;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_29_START_CHECKUP_CYCLE;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.CheckUpResultActivity;
import it.pelralix.core.nfc.activities.CheckUpResultDWActivity;
import it.pelralix.core.nfc.activities.DWSettingsActivity;
import it.pelralix.core.nfc.activities.DWWaterHardnessActivity;
import it.pelralix.core.nfc.activities.HelpOnLineDWActivity;
import it.pelralix.core.nfc.classes.CareObject;
import it.pelralix.core.nfc.dialogs.NFCCareCheckStartConfirmedDialog;
import it.pelralix.core.nfc.dialogs.NFCCareWFStartCheckActivity;
import it.pelralix.core.nfc.dialogs.NFCCareWFStartCleanActivity;
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.DWStatisticsResponse;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

public class CandyNFCDWCareTab extends CandyNFCCareTab {
    /**
     * Dishwasher model from the shared data manager. getModel, handleTap, addCheckupParam,
     * addReportParam and handleClean all dereference it, so it must be set before any of them
     * runs.
     */
    private CandyNFCDishWasher dishwasher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before delegating to the base class, so it is already set when the base view
        // creation runs.
        dishwasher = Utility.getSharedDataManager(getActivity()).getDishWasherNFC();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected ArrayList<CareObject> getModel() {

        // Each entry pairs a label with the subject code that handleTap and showDialog later
        // switch on, for example 8 opens settings and 0 starts the check-up flow.
        ArrayList<CareObject> ret = new ArrayList<>();
        ret.add(new CareObject(getContext().getString(R.string.NFC_DW_CARE_SETTING), 8));
        ret.add(new CareObject(getContext().getString(R.string.NFC_DW_CARE_WATERHARDNESS), 9));
        ret.add(new CareObject(getContext().getString(R.string.NFC_CARE_CHECK_UP), 0));
        ret.add(new CareObject(getContext().getString(R.string.NFC_CARE_AUTO_CLEAN), 1));
        ret.add(new CareObject(getContext().getString(R.string.NFC_CARE_FILTER_CLEAN), 2));
        ret.add(new CareObject(getContext().getString(R.string.NFC_CARE_USER_MANUAL), 3));
        ret.add(new CareObject(getContext().getString(R.string.NFC_CARE_HELP_ONLINE), 4));

        // The tips entry (code 5) is left out for the Hoover brand.
        if(!CandyApplication.isHoover(getActivity()))
        {
            ret.add(new CareObject(getContext().getString(R.string.NFC_CARE_TIPS_N_TRICKS), 5));
        }

        // The promotions entry (code 10) is added only when DGService allows it for this serial
        // number.
        if (DGService.shouldDGActivityShow(dishwasher.serialNumber, true, getContext()))
        {
            ret.add(new CareObject(this.getContext().getString(R.string.CNY_CHECK_PROMOTIONS), 10));
        }

        return ret;
    }

    @Override
    public void handleTap(int processingSubject, FragmentActivity c) {
        // Codes 8, 9, 4, 5 and 10 are handled here. Every other code, including 0 and 1, goes to
        // the base class at the end of the chain.
        if (processingSubject == 8) {
            Intent intent = new Intent(getContext(), DWSettingsActivity.class);
            startActivity(intent);
            // Passing 0, 0 disables the enter and exit animations. Every screen switch in this
            // class does the same.
            getActivity().overridePendingTransition(0, 0);

        } else if (processingSubject == 9) {
            Intent intent = new Intent(getContext(), DWWaterHardnessActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);

        }  else if (processingSubject == 4) {
            Intent intent = new Intent(getContext(), HelpOnLineDWActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(0,0);

        } else if (processingSubject == 5)
        {
            // The tips URL depends on the brand and is opened with any app that handles
            // ACTION_VIEW.
            String url = CandyNFCDishWasher.getTipsUrl(CandyApplication.getBrand(getContext()));
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }
        else if (processingSubject == 10)
        {
            // The same condition is checked again at tap time, because the list may have been
            // built earlier, when the answer could have been different.
            if (DGService.shouldDGActivityShow(dishwasher.serialNumber, true, requireContext()))
            {
                DGActivity.show(c, dishwasher.serialNumber);
            }
        }
        else
        {
            super.handleTap(processingSubject, c);
        }

    }


    @Override
    protected void addCheckupParam(Intent intent) {
        // The check-up confirmation activity reads the dishwasher's placing instruction under the
        // key "param.message".
        intent.putExtra("param.message", dishwasher.getPlacingInstruction());
    }

    @Override
    protected void showDialog(int processingSubject) {

        // The request code equals the subject code, so onActivityResult can tell the flows apart:
        // 0 is check-up and 1 is auto-clean. Any other code does nothing here.
        switch (processingSubject) {
            case 0:
                Intent intentCheckUp = new Intent(getContext(), NFCCareWFStartCheckActivity.class);
                addCheckupParam(intentCheckUp);
                startActivityForResult(intentCheckUp, processingSubject);
                getActivity().overridePendingTransition(0,0);
                break;

            case 1:
                Intent intentAutoClean = new Intent(getContext(), NFCCareWFStartCleanActivity.class);
                addAutocleanParam(intentAutoClean);
                startActivityForResult(intentAutoClean, processingSubject);
                getActivity().overridePendingTransition(0,0);
                break;

        }
    }

    private void addAutocleanParam(Intent intent) {
        // This passes the string resource id as an int, not resolved text, so the receiver must
        // resolve it itself.
        intent.putExtra("MESS", R.string.NFC_DW_CARE_AUTO_CLEAN_DESCRIPTION);
    }

    @Override
    protected void addReportParam(Bundle bundle)
    {
        int reportID = dishwasher.getReportMessageResource();
        // The report message resource is formatted with a single empty-string argument.
        String message = CandyStringUtility.internationalize(getContext(), reportID, new String[]{""});
        bundle.putString("message", message);
        bundle.putInt("app_icon", getApplianceSynchIcon());
    }

    @Override
    protected int getApplianceSynchIcon()
    {
        return R.drawable.phone_dishwasher_img;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored.
        if(resultCode == Activity.RESULT_OK)
        {
            // If NFC is off, only the disabled dialog is shown and the pending check-up or clean
            // request is dropped. The user has to start again.
            if(NFCUtility.isNFCEnable(getActivity()) == false)
            {
                NFCDisabledDialog nfcDisabledDialog = new NFCDisabledDialog();
                nfcDisabledDialog.show(getFragmentManager(), "NFCDisabledDialog");

            }
            else {

                // Request codes match the ones set in showDialog.
                if (requestCode == 0) {
                    handleCheckup(data);
                } else if (requestCode == 1) {
                    handleClean(data);
                }
            }
        }
    }

    @Override
    protected void handleCheckup(Intent data)
    {

        // The confirmation activity tells which step the user chose through the "ACTION" extra.
        // Without it nothing happens.
        if (data.hasExtra("ACTION"))//gestione action
        {
            String checkupAction = data.getStringExtra("ACTION");

            if (checkupAction.equals("START_CHECK"))//check up, start
            {
                CandyNFCCommandMessage_DW_29_START_CHECKUP_CYCLE startCheckUpMsg = new CandyNFCCommandMessage_DW_29_START_CHECKUP_CYCLE();
                // The message is initialised before its CRC is computed, so the CRC covers the
                // final content.
                startCheckUpMsg.init();
                startCheckUpMsg.calcCRC();

                // In demo mode no tag is written. The wait dialog is shown at once with the fixed
                // argument "1D".
                if(isDemo){
                    NFCCareCheckStartConfirmedDialog dialog = NFCCareCheckStartConfirmedDialog.newInstance("1D");
                    dialog.show(getFragmentManager(), "WAIT_FOR_RESULT");
                }
                else {
                    // The reply comes back through onNFCCommandSuccess, which opens the
                    // confirmation dialog for this command type.
                    NFCLibrary.sendCommandOnTag(startCheckUpMsg, getlWaitForCheck());
                }
            }

            if (checkupAction.equals("GRAB_REPORT"))
            {
                // Demo mode always reports a positive check-up result.
                if (isDemo){
                    Intent intentCheckUpDW = new Intent(getContext(), CheckUpResultDWActivity.class);
                    intentCheckUpDW.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                    startActivity(intentCheckUpDW);
                    getActivity().overridePendingTransition(0, 0);
                }
                else {
                    CandyNFCCommandMessage_DW_28_GET_LINE_TEST_CYCLE_RESULT getLineTestCycleRes = new CandyNFCCommandMessage_DW_28_GET_LINE_TEST_CYCLE_RESULT();
                    getLineTestCycleRes.init();
                    getLineTestCycleRes.calcCRC();
                    getLineTestCycleRes.debugLog();
                    // The result bytes reach onNFCCommandSuccess, where the first byte decides
                    // positive or negative.
                    NFCLibrary.sendCommandOnTag(getLineTestCycleRes, getlWaitForReport());
                }
            }
        }

    }

    @Override
    public void onNFCCommandSuccess(byte [] responseSegments, CandyNFCCommandMessageBase commandSent)
    {
        // The flag is true only for a store-program command. That command defers hiding the
        // progress and may be followed by a start command below.
        boolean storeCycleCommand = true;

        if(!(commandSent instanceof CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE))
        {
            storeCycleCommand = false;

            //in this case if the command is executed onfc can terminate

            if(commandSent instanceof CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE)
            {
                //handle tag for wait
                CandyNFCCallInfo tag = (CandyNFCCallInfo) commandSent.getTag(); //just cause it's dw this cast can be done

                //show NFC wait
                NFCOperationResultDialog.instanceWith(tag).show(getActivity().getSupportFragmentManager(),"");
            }

            // For every command except store-program, the wait progress is hidden here, because no
            // further command follows.
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
        }


        if(commandSent instanceof CandyNFCCommandMessage_DW_29_START_CHECKUP_CYCLE)
        {
            //finish writing on nfc and start wait on dialog -> no wait on tag;
            NFCCareCheckStartConfirmedDialog dialog = NFCCareCheckStartConfirmedDialog.newInstanceWithMessage(CandyStringUtility.internationalize(getActivity(),R.string.NFC_DW_CARE_CHECK_UP_CONFIRMATION, new String[] {getString(R.string.NFC_TAB_CARE),getString(R.string.NFC_CARE_CHECK_UP),getString(R.string.NFC_CARE_LAST_REPORT)})); //can be done this is dw
            dialog.show(getFragmentManager(), "WAIT_FOR_RESULT");
        }
        else if(commandSent instanceof CandyNFCCommandMessage_DW_28_GET_LINE_TEST_CYCLE_RESULT)
        {

            // Only the first response byte is read. It must be present, or indexing throws.
            byte errorCode = responseSegments[0];

            // Both 0xFF and 0x00 count as "no error" and open the positive result screen.
            if(errorCode == (byte)0xFF || errorCode == (byte)0x00)
            {
                Intent intentCheckUpDW = new Intent(getContext(), CheckUpResultDWActivity.class);
                intentCheckUpDW.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                startActivity(intentCheckUpDW);
                getActivity().overridePendingTransition(0,0);

            }
            else
            {
                Intent intentCheckUpDW = new Intent(getContext(), CheckUpResultDWActivity.class);
                intentCheckUpDW.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_NEGATIVE);
                // The cast sign-extends the byte, so a byte of 0x85 is passed as -123 rather than
                // 133.
                intentCheckUpDW.putExtra(CheckUpResultActivity.ERROR_CODE, (int)errorCode);
                startActivity(intentCheckUpDW);
                getActivity().overridePendingTransition(0,0);

            }
        }
        if(storeCycleCommand)
        {

            //remember the name of the program just stored
            try {
                // Any failure while casting the tag or saving the name is swallowed, so the start
                // step below still runs.
                CandyNFCCallInfo tag = (CandyNFCCallInfo) commandSent.getTag();
                Persistence.setNFCExtraInfo(DWStatisticsResponse.LAST_STORED_PROG, tag.progName,getContext());
            } catch (Exception e) {

            }

            try {
                // Pauses the calling thread for five seconds before the start command is sent.
                Thread.sleep(5000);                 //1000 milliseconds is one second.
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }

            // The tag is cast again outside the try block. If it is not a CandyNFCCallInfo, this
            // line throws.
            CandyNFCCallInfo tag = (CandyNFCCallInfo) commandSent.getTag();

            CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE storeProgCommand = ((CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE)commandSent);
            // Only commands built with startNow(true), such as the auto-clean store in
            // handleClean, are followed by a start command.
            if(storeProgCommand.isStartNow())
            {
                CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE startProgCMDCmd = CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE.fromStore( (CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE)(commandSent));


                //set delay -> 00 avvio immediato ignorando la scelta del partial start.
                startProgCMDCmd.setDelay((byte)0);
                // The start command reuses the store command's tag. When it succeeds, the DW_11
                // branch above passes that tag to the result dialog.
                startProgCMDCmd.setTag(tag);

                NFCLibrary.sendCommandOnTagNoWait(startProgCMDCmd, getWaitForStartAfterStore());
            }
        }
    }


    @Override
    protected void handleClean(Intent intent) {

        CandyDishWasherNFCStorableProgram nfcAutoCleanProgram = null;
        CandyNFCCallInfo tag;
        // Scans every saved program for this dishwasher. There is no break, so if several are
        // named "NFC_CARE_AUTO_CLEAN", the last one wins.
        for (CandyDishWasherNFCStorableProgram program : Persistence.loadNFCDWtorablePrograms(dishwasher.uid, getContext())) {
            if (program.name != null && program.name.equals("NFC_CARE_AUTO_CLEAN")) {
                nfcAutoCleanProgram = program;
            }
        }

        // If no auto-clean program has been saved, the request ends silently, with no message to
        // the user.
        if (nfcAutoCleanProgram == null) {
            return;
        }
        String message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});
        String operationInProgressMessage = getContext().getString(R.string.NFC_CARE_INPROGRESS);
        // The tag carries the texts for success and for "in progress" into the NFC callbacks.
        tag = NFCUtility.tagWith(nfcAutoCleanProgram, getContext(), message, operationInProgressMessage);

        CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE dw10 = new CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE();
        dw10.init();
        dw10.setCycleName(nfcAutoCleanProgram.cycleName);
        dw10.setOption(CandyNFCDishWasher.calculateOptions(nfcAutoCleanProgram));
        // Marks the command so that onNFCCommandSuccess follows the store step with an immediate
        // start command.
        dw10.startNow(true);
        dw10.setTag(tag);

        // In demo mode the command is built but never sent.
        if(!isDemo){
            NFCLibrary.sendCommandOnTag(dw10, getWaitForCleanStore());
        }

    }

    @Override
    protected Bundle getStartStoreBundle() {
        // This bundle holds the title, message and icon for the auto-clean "store" prompt. The
        // message is formatted with one empty-string argument.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.NFC_CARE_AUTO_CLEAN));
        String message = CandyStringUtility.internationalize(getContext(), R.string.NFC_CARE_AUTO_CLEAN_NFC_ON, new String[] {""});
        bundle.putString("message", message);
        bundle.putInt("app_icon", getApplianceSynchIcon());
        return bundle;
    }
}
