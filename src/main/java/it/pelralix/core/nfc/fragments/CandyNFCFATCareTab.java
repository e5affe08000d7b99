/*
 * Specializes the washer care tab for appliances using the FAT command set over NFC, covering auto
 * clean, the line check-up and its report. Auto clean looks up a stored program named
 * NFC_CARE_AUTO_CLEAN, turns it into a store command flagged to start now, and sends it on the
 * tag. When the store succeeds, the success handler records the program name, waits five seconds
 * and sends the matching start command, whose success shows the operation result. The check-up
 * starts a line test cycle and later fetches its result, opening a positive or negative result
 * screen from the first response byte. In demo mode no command is sent, and the check-up paths
 * show fixed outcomes instead.
 */
package it.pelralix.core.nfc.fragments;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_28_FAT_START_LINE_TEST_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_30_FAT_GET_TEST_CYCLE_RESULT;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.CheckUpResultActivity;
import it.pelralix.core.nfc.activities.CheckUpResultTDActivity;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.customviews.CandyWasherFatNFCStorableProgram;
import it.pelralix.core.nfc.dialogs.NFCCareCheckStartConfirmedDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

public class CandyNFCFATCareTab extends CandyNFCCareTab {
    @Override
    public void handleTap(int id, FragmentActivity act) {
        // Tap id 3 opens an external web page through an ACTION_VIEW intent; every other id keeps
        // the base care tab behavior.
        if (id == 3){
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.washer-maker.example/cover-25.html"));
            startActivity(i);
        }
        else{
            super.handleTap(id, act);
        }
    }

    @Override
    protected void handleClean(Intent data) {
        // The raw double cast lets the persisted list be read as washer storable programs. The
        // host activity must be WSHR_NFC_00_ShowSelectedWasherPhone, since its washer uid selects
        // which programs are loaded.
        ArrayList<CandyWasherNFCStorableProgram> nfcFATStorablePrograms = (ArrayList<CandyWasherNFCStorableProgram>) (ArrayList) Persistence.loadNFCFATStorablePrograms(((WSHR_NFC_00_ShowSelectedWasherPhone)getActivity()).washerNFC.uid, getContext());
        CandyWasherNFCStorableProgram target = null;
        // There is no break, so if several programs share the name, the last one in the list is
        // used.
        for (CandyWasherNFCStorableProgram p: nfcFATStorablePrograms) {
            if (p.name!=null && p.name.equals("NFC_CARE_AUTO_CLEAN")) target = p;
        }
        // With no auto clean program stored, the request does nothing.
        if (target==null) return;
        String success = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});

        String inprogress =  getString(R.string.NFC_CARE_INPROGRESS);
        // The call info carries the success and in-progress texts and travels as the command tag,
        // so the store response and the later start response can both reuse it.
        CandyNFCCallInfo info = NFCUtility.tagWith(target, getContext(), success, inprogress);
        CandyWasherFatNFCStorableProgram customView = (CandyWasherFatNFCStorableProgram) target;
        CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE command = customView.toFatStorableCommand();

        // startNow makes the store success handler chain the start command after the store.
        command.startNow(true);
        command.setTag(info);
        // Demo mode stops after building the command, so nothing reaches the tag.
        if (isDemo) return;
        NFCLibrary.sendCommandOnTag(command, getWaitForCleanStore());
    }

    @Override
    protected void handleCheckup(Intent data) {
        // Intents without ACTION are ignored; START_CHECK and GRAB_REPORT are checked
        // independently of each other.
        if (data.hasExtra("ACTION")){
            if(data.getStringExtra("ACTION").equals("START_CHECK")){
                CandyNFCCommandMessage_28_FAT_START_LINE_TEST_CYCLE command = new CandyNFCCommandMessage_28_FAT_START_LINE_TEST_CYCLE();
                command.init();
                command.calcCRC();
                // Demo mode shows the waiting dialog with the 1D argument at once, with no tag
                // exchange.
                if (isDemo){
                    NFCCareCheckStartConfirmedDialog check = NFCCareCheckStartConfirmedDialog.newInstance("1D");
                    check.show(getFragmentManager(), "WAIT_FOR_RESULT");
                    return;
                }
                NFCLibrary.sendCommandOnTag(command, getlWaitForCheck());
            }
            if(data.getStringExtra("ACTION").equals("GRAB_REPORT")){
                // Demo mode always opens the TD result screen with a positive result, without any
                // NFC exchange.
                if (isDemo){
                    Intent i = new Intent(getContext(), CheckUpResultTDActivity.class);
                    i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                    startActivity(i);
                    getActivity().overridePendingTransition(0, 0);
                    return;
                }
                CandyNFCCommandMessage_30_FAT_GET_TEST_CYCLE_RESULT command = new CandyNFCCommandMessage_30_FAT_GET_TEST_CYCLE_RESULT();
                command.init();
                command.calcCRC();
                command.debugLog();
                NFCLibrary.sendCommandOnTag(command, getlWaitForReport());
            }
        }
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase command){
        // Store responses leave the wait progress up because a start command may still follow.
        // Every other command hides it, and a start response also shows the result dialog built
        // from its tag.
        if (!(command instanceof CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE)) {

            if (command instanceof CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE)
                NFCOperationResultDialog.instanceWith((CandyNFCCallInfo) command.getTag()).show(getActivity().getSupportFragmentManager(),"");
            CandyUIUtility.hideWaitProgress(getActivity(), pd);
        }

        if (command instanceof CandyNFCCommandMessage_28_FAT_START_LINE_TEST_CYCLE){
            String interfaceType = ((WSHR_NFC_00_ShowSelectedWasherPhone) getActivity()).washerNFC.interfaceType;
            // Any interface type other than 2d, in any letter case, gives 1D, and so does a null
            // type.
            NFCCareCheckStartConfirmedDialog check = NFCCareCheckStartConfirmedDialog.newInstance(interfaceType != null && interfaceType.equalsIgnoreCase("2d") ? "2D" : "1D" );
            check.show(getFragmentManager(), "WAIT_FOR_RESULT");
        }else if (command instanceof CandyNFCCommandMessage_30_FAT_GET_TEST_CYCLE_RESULT){
            // Only the first byte is read. Both 0xFF and 0x00 count as a passed check, and any
            // other value is passed on as an error code. The int cast keeps Java's sign, so 0x85
            // arrives as -123.
            byte errorByte = response[0];
            if (errorByte == (byte)0xFF || errorByte == (byte)0x00){
                Intent i = new Intent(getContext(), CheckUpResultActivity.class);
                i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_POSITIVE);
                startActivity(i);
                getActivity().overridePendingTransition(0, 0);
            }else {
                Intent i = new Intent(getContext(), CheckUpResultActivity.class);
                i.putExtra(CheckUpResultActivity.RESULT_VALUE, CheckUpResultActivity.RESULT_VALUE_NEGATIVE);
                i.putExtra(CheckUpResultActivity.ERROR_CODE, (int) errorByte);
                startActivity(i);
                getActivity().overridePendingTransition(0, 0);
            }
        } else if (command instanceof CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE){
            try {
                // Remembers the name of the last stored program under the key fat.last.stored.
                Persistence.setNFCExtraInfo("fat.last.stored", ((CandyNFCCallInfo) command.getTag()).progName, getContext());
            } catch (Exception e) {

            }
            try {
                // Blocks this callback for five seconds between the store response and the start
                // command.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            CandyNFCCallInfo info = (CandyNFCCallInfo) command.getTag();


            CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE simpleStore = (CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE) command;
            // Only stores flagged startNow, as handleClean sets, are followed by a start. The
            // start command reuses the same call info, so its result dialog shows the same texts.
            if (simpleStore.isStartNow()) {
                CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE startCommand = simpleStore.toStartCommand();
                startCommand.setTag(info);
                NFCLibrary.sendCommandOnTagNoWait(startCommand, getWaitForStartAfterStore());
            }
        }
    }
}
