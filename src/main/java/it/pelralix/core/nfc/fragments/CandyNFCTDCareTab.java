/*
 * Supplies the Care tab rows for a tumble dryer reached over NFC and acts on them. getModel builds
 * the row list, and handleTap opens the manual, help or promotion screens and hands any other code
 * to the base class. handleCheckup and handleClean build NFC commands that go out through
 * NFCLibrary. Replies come back in onNFCCommandSuccess, which shows check-up results and, after a
 * successful store of the clean program, sends the matching start command. The isDemo flag
 * replaces tag traffic with dialogs or screens, or with nothing for cleaning, and every path reads
 * the appliance through getTumbleDryer.
 */
package it.pelralix.core.nfc.fragments;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY;
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY;
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_17_START_CHECKUP_CYCLE;
import it.candy.nfclibrary.models.tumbledryer.CandyNFCCommandMessage_TD_19_GET_TEST_CYCLE_RESULT;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.programs.CandyTumbleDryerNFCStorableProgram;
import it.pelralix.core.nfc.activities.CareSensorClearActivity;
import it.pelralix.core.nfc.activities.CheckUpResultActivity;
import it.pelralix.core.nfc.activities.CheckUpResultTDActivity;
import it.pelralix.core.nfc.activities.HelpOnLineTDActivity;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.classes.CareObject;
import it.pelralix.core.nfc.dialogs.NFCCareCheckStartConfirmedDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

public class CandyNFCTDCareTab extends CandyNFCCareTab {
    /**
     * Casts the host activity's washerNFC, so this fragment works only inside
     * TMBD_NFC_00_ShowSelectedTumbleDryerPhone holding a tumble dryer; any other host throws
     * ClassCastException.
     */
    private CandyNFCTumbleDryer getTumbleDryer() {
        return (CandyNFCTumbleDryer) ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone) getActivity()).washerNFC;
    }

    @Override
    protected ArrayList<CareObject> getModel() {
        // Each CareObject pairs a label with the type code that handleTap later switches on: 0
        // check-up, 2 filter clean, 3 manual, 4 help online, 5 tips, 10 promotions.
        ArrayList<CareObject> strings = new ArrayList<CareObject>();
        strings.add(new CareObject(getContext().getString(R.string.NFC_CARE_CHECK_UP),0));
        strings.add(new CareObject(getContext().getString(R.string.NFC_CARE_FILTER_CLEAN),2));
        // The manual row is offered only when a URL exists for this interface type, connectivity
        // and product type; handleTap repeats the same lookup.
        if (ApplianceUrlManager.Companion.getManualUrl(getTumbleDryer().interfaceType, getTumbleDryer().connectivity, getTumbleDryer().productType) != null){
            strings.add(new CareObject(getContext().getString(R.string.NFC_CARE_USER_MANUAL),3));
        }
        strings.add(new CareObject(getContext().getString(R.string.NFC_CARE_HELP_ONLINE),4));
        // The tips row is left out whenever CandyApplication.isHoover returns true.
        if (!CandyApplication.isHoover(getActivity())) {
            strings.add(new CareObject(getContext().getString(R.string.NFC_CARE_TIPS_N_TRICKS), 5));
        }
        // The promotions row depends on DGService.shouldDGActivityShow for this serial number at
        // the moment the list is built.
        if (DGService.shouldDGActivityShow(getTumbleDryer().serialNumber, true, getContext())){
            strings.add(new CareObject(getContext().getString(R.string.CNY_CHECK_PROMOTIONS),10));
        }
        return strings;
    }

    @Override
    public void handleTap(int type, FragmentActivity activity) {
        // Codes 0, 2 and 5 from getModel are not handled here and reach super.handleTap, as does
        // any other code.
        if (type == 7) {
            Intent intent = new Intent(getContext(), CareSensorClearActivity.class);
            startActivity(intent);
            // Zero enter and exit animations make the new screen replace this one without a
            // transition; the same applies in the other branches.
            getActivity().overridePendingTransition(0, 0);
        } else if (type == 3) {
            CandyUserData userData = CandyDataManager.loadUserData(getContext());
            if (userData != null && !TextUtils.isEmpty(userData.getCountry())){
                userData.getCountry();
            }
            CandyNFCTumbleDryer wdNFC = getTumbleDryer();
            String url = ApplianceUrlManager.Companion.getManualUrl(wdNFC.interfaceType, wdNFC.connectivity, wdNFC.productType);
            // A null URL makes the tap do nothing rather than launch a view intent with no data.
            if (url != null){
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        } else if (type == 4) {
            Intent intent = new Intent(getContext(), HelpOnLineTDActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        } else if (type == 10) {
            // The condition is checked again at tap time, so the row does nothing if it no longer
            // holds.
            if (DGService.shouldDGActivityShow(getTumbleDryer().serialNumber, true, requireContext())){
                DGActivity.show(activity, getTumbleDryer().serialNumber);
            }
        } else super.handleTap(type, activity);
    }

    @Override
    protected void handleCheckup(Intent data) {
        // The ACTION extra selects the step: START_CHECK asks the dryer to run its check-up cycle
        // and GRAB_REPORT reads the result; an Intent without the extra is ignored.
        if (data.hasExtra("ACTION")) {
            if (data.getStringExtra("ACTION").equals("START_CHECK")) {
                CandyNFCCommandMessage_TD_17_START_CHECKUP_CYCLE command = new CandyNFCCommandMessage_TD_17_START_CHECKUP_CYCLE();
                // init and then calcCRC prepare the frame in that order before it is sent, as for
                // the other commands built here.
                command.init();
                command.calcCRC();
                // In demo mode no tag is touched: the waiting dialog is shown directly and the
                // method returns.
                if (isDemo) {
                    NFCCareCheckStartConfirmedDialog dialog = NFCCareCheckStartConfirmedDialog.newInstance("1D");
                    dialog.show(getFragmentManager(), "WAIT_FOR_RESULT");
                    return;
                } else {
                    // getlWaitForCheck supplies the waiting callback; success comes back through
                    // the TD_17 branch of onNFCCommandSuccess.
                    NFCLibrary.sendCommandOnTag(command, getlWaitForCheck());
                }
            }
            if (data.getStringExtra("ACTION").equals("GRAB_REPORT")) {
                // Demo mode always shows a positive check-up result.
                if (isDemo) {
                    Intent i = new Intent(getContext(), CheckUpResultTDActivity.class);
                    i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                    startActivity(i);
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    CandyNFCCommandMessage_TD_19_GET_TEST_CYCLE_RESULT command = new CandyNFCCommandMessage_TD_19_GET_TEST_CYCLE_RESULT();
                    command.init();
                    command.calcCRC();
                    command.debugLog();
                    // The reply's first byte is interpreted in the TD_19 branch of
                    // onNFCCommandSuccess.
                    NFCLibrary.sendCommandOnTag(command, getlWaitForReport());
                }
            }
        }
    }

    @Override
    protected void handleClean(Intent data) {
        CandyNFCTumbleDryer wdNFC = getTumbleDryer();
        //search default program (which is auto clean)
        CandyNFCStorableProgram automatic_program = null;
        // Every stored extended program for this appliance uid and product type is checked without
        // breaking, so if several are named NFC_CARE_AUTO_CLEAN the last one wins; null names are
        // skipped.
        for (CandyNFCStorableProgram candyNFCStorableProgram : Persistence.loadNFCStorableExtendedPrograms(wdNFC.uid, wdNFC.productType, getContext())) {
            if (candyNFCStorableProgram.getName() != null)
                if (candyNFCStorableProgram.getName().equals("NFC_CARE_AUTO_CLEAN")) {
                    automatic_program = candyNFCStorableProgram;
                }
        }
        // With no auto clean program stored, the tap ends silently.
        if (automatic_program == null) return;

        //default program found
        String initialized_message = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
        String order_status = getString(R.string.NFC_CARE_INPROGRESS);
        // The call info carries the program name and messages; it becomes the command tag so the
        // success handler can save the name and reuse the info on the start command.
        CandyNFCCallInfo info = NFCUtility.tagWith(automatic_program, getContext(), initialized_message, order_status);
        CandyTumbleDryerNFCStorableProgram dp = CandyTumbleDryerNFCStorableProgram.with(automatic_program);
        CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY command = getStoreCommand(dp);
        // startNow(true) is what makes onNFCCommandSuccess follow the store with a TD_05 start
        // command.
        command.startNow(true);
        command.setTag(info);
        // Demo mode builds the command but sends nothing.
        if (isDemo) {
            // do nothing
        } else {
            NFCLibrary.sendCommandOnTag(command, getWaitForCleanStore());
        }

    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase command){
        // Every reply except a store reply hides the wait progress here; after a store the
        // progress stays up while the start command follows.
        if (!(command instanceof CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY)) {
            if (command instanceof CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE) {
                NFCOperationResultDialog dria = NFCOperationResultDialog.instanceWith((CandyNFCCallInfo)command.getTag());
                dria.show(getActivity().getSupportFragmentManager(), "");
            }
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
        }

        if (command instanceof CandyNFCCommandMessage_TD_17_START_CHECKUP_CYCLE) {

            String s = CandyStringUtility.internationalize(getActivity(), R.string.NFC_DW_CARE_CHECK_UP_CONFIRMATION,
                    new String[]{getString(R.string.NFC_TAB_CARE), getString(R.string.NFC_CARE_CHECK_UP), getString(R.string.NFC_CARE_LAST_REPORT)});
            NFCCareCheckStartConfirmedDialog dialog = NFCCareCheckStartConfirmedDialog.newInstanceWithMessage(s);
            dialog.show(getFragmentManager(), "WAIT_FOR_RESULT");
        } else if (command instanceof CandyNFCCommandMessage_TD_19_GET_TEST_CYCLE_RESULT) {
            //qui parsare la risposta
            byte check = response[0];
            // A byte of -1 (0xFF) or 0 counts as a passed check-up; any other value is passed on
            // as the error code, so 0x05 opens the negative result with ERROR_CODE 5.
            if (check == -1 || check == 0x00) {
                Intent i = new Intent(getContext(), CheckUpResultTDActivity.class);
                i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                startActivity(i);
                getActivity().overridePendingTransition(0, 0);
            } else {
                Intent i = new Intent(getContext(), CheckUpResultTDActivity.class);
                i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_NEGATIVE);
                i.putExtra(CheckUpResultActivity.ERROR_CODE, (int) check);
                startActivity(i);
                getActivity().overridePendingTransition(0, 0);
            }
        } else if (command instanceof CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY){
            // try to save last program stored name
            try {
                // Saves the stored program's name under nfc.td.last.stored; any failure, including
                // a missing or wrong tag, is ignored so the start step still runs.
                Persistence.setNFCExtraInfo("nfc.td.last.stored", ((CandyNFCCallInfo)command.getTag()).progName, getContext());
            } catch (Exception e){}
            try {
                // Blocks the calling thread for five seconds between the store reply and the start
                // command.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            CandyNFCCallInfo info = (CandyNFCCallInfo) command.getTag();
            CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY storeCommand = (CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY) command;
            // Whether the stored program type counts as automatic is passed to fromStore when it
            // builds the start command.
            boolean automaticProgram = CandyNFCTumbleDryer.isAutomaticProgram(storeCommand.getProgramType());
            if (storeCommand.isStartNow()) {
                // The start runs immediately with delay 0, keeps the same call info as its tag,
                // and is sent without waiting, using getWaitForStartAfterStore.
                CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY startCommand = CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY.fromStore(storeCommand, automaticProgram);
                startCommand.setDelay(0);
                startCommand.setTag(info);
                NFCLibrary.sendCommandOnTagNoWait(startCommand, getWaitForStartAfterStore());
            }
        }
    }


    /**
     * Copies each program setting from the storable program onto a fresh TD_04 command, mapping
     * the rapido level to setRapidoLaunch, and logs it; the caller then sets start-now and the
     * tag.
     */
    private CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY getStoreCommand (CandyTumbleDryerNFCStorableProgram storableProgram){
        CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY displayedcommand = new CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY();
        displayedcommand.init();
        displayedcommand.setFabricType(storableProgram.getFabricType());
        displayedcommand.setProgramType(storableProgram.getProgramType());
        displayedcommand.setProgramSelection(storableProgram.getProgramSelection());
        displayedcommand.setProgramOptions(storableProgram.getProgramOptions());
        displayedcommand.setProgramDryingLevel(storableProgram.getProgramDryingLevel());
        displayedcommand.setProgramTimeDefault(storableProgram.getProgramTimeDefault());
        displayedcommand.setProgramTimeMax(storableProgram.getProgramTimeMax());
        displayedcommand.setRapidoLaunch(storableProgram.getRapidoLevel());
        displayedcommand.debugLog();
        return displayedcommand;
    }
}
