/*
 * Programs tab for washer-dryers that supplies the washer-dryer presenter, adapter and start
 * screen to CandyNFCProgramsTab. It adds a drying level to start commands built from catalogue or
 * custom programs. Edits open CreateProgramWDActivity. A removal deletes the custom program from
 * persistence, the in-memory list and the first section, then rebuilds the adapter.
 */
package it.pelralix.core.nfc.fragments;

import android.content.Intent;
import android.os.Bundle;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_11_START_PROGRAM_CYCLE;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.activities.CreateProgramWDActivity;
import it.pelralix.core.nfc.adapters.NFCProgramsAdapter;
import it.pelralix.core.nfc.adapters.NFCWDProgramsAdapter;
import it.pelralix.core.nfc.dialogs.NFCStartProgramWDActivity;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.NFCWDCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.nfc.presenters.NFCWDProgramsPresenter;
import it.pelralix.core.persistence.Persistence;

public class CandyNFCWDProgramsTab extends CandyNFCProgramsTab{
    /**
     * Passed to filterwith each time the adapter is rebuilt.
     */
    public String [] filter = new String[]{"W", "D", "WD"};

    /**
     * Factory that stores the appliance uid and the new-NFC flag as fragment arguments under
     * UID_EXTRA and NEW_NFC_EXTRA.
     */
    public static CandyNFCProgramsTab get(String applianceUid, boolean newNFCs) {
        Bundle savedInstanceState = new Bundle();
        CandyNFCProgramsTab programsTab = new CandyNFCWDProgramsTab();
        savedInstanceState.putString("UID_EXTRA", applianceUid);
        savedInstanceState.putBoolean("NEW_NFC_EXTRA", newNFCs);
        programsTab.setArguments(savedInstanceState);

        return programsTab;
    }

    @Override
    protected NFCWDProgramsPresenter getPresenter(CandyNFCProgramsTab programsTab) {
        // The passed tab is ignored; the presenter is bound to this instance.
        return new NFCWDProgramsPresenter(this);
    }

    @Override
    protected NFCProgramsAdapter getProgramAdapter() {
        NFCProgramsAdapter adapter = new NFCWDProgramsAdapter(getContext(), 0, model);
        return adapter;
    }

    @Override
    protected void updateProgramsAdapter() {
        // A new adapter is built and filtered on every update instead of refreshing the old one,
        // so the delegate must be set again on it.
        programsAdapter = new NFCWDProgramsAdapter(getContext(), 0, model);
        ((NFCWDProgramsAdapter)programsAdapter).filterwith(filter);
        programsAdapter.delegate = this;
        programList.setAdapter(programsAdapter);
    }

    @Override
    public CandyNFCCommandMessage_11_START_PROGRAM_CYCLE getStartCommand(CandyProgram program, int delay) {
        CandyNFCCommandMessage_11_START_PROGRAM_CYCLE displayedcommand = super.getStartCommand(program, delay);

        // dry stays 0 when the program is not a CandyWasherDryerProgram or its dryingType is null
        // or not numeric, because the cast and parse errors are caught, and setDry is then
        // skipped; a dryingType of "2" gives setDry(2).
        Integer dry = 0;
        try {
            CandyWasherDryerProgram prgm = (CandyWasherDryerProgram) program;
            if (prgm != null && prgm.dryingType != null)
                dry = Integer.valueOf(prgm.dryingType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dry > 0)
            displayedcommand.setDry(dry);

        return displayedcommand;
    }

    @Override
    protected Class getStartingActivity() {
        return NFCStartProgramWDActivity.class;
    }

    @Override
    protected CandyNFCCommandMessage_11_START_PROGRAM_CYCLE getStartCommandFromCustomProgram(NFCCustomProgram program, int delay) {
        CandyNFCCommandMessage_11_START_PROGRAM_CYCLE command = super.getStartCommandFromCustomProgram(program, delay);
        NFCWDCustomProgram prgm = (NFCWDCustomProgram) program;

        // INFO: apro il catalogo e riprendo il programma per ricavare il dryingType
        CandyWasherProgram candyProgram = getWasher().getProgramWithSelector(prgm.dry);

        // The custom program's dry field is used as a selector to fetch the catalogue program
        // whose dryingType supplies the drying level; with no match the command is left unchanged.
        if (candyProgram != null) {
            int dry = Integer.valueOf(((CandyWasherDryerProgram)candyProgram).dryingType);
            if (dry > 0)
                command.setDry(dry);
        }

        return command;
    }

    @Override
    protected void willEditProgram(ProgramsListObject firstchildObject) {
        NFCCustomProgram toEdit = firstchildObject.customProgram;
        Intent nextintent = new Intent(getActivity().getApplicationContext(), CreateProgramWDActivity.class);
        nextintent.putExtra("PROGRAM_TO_EDIT", toEdit);
        // Request code 6 identifies the edit result when it returns.
        startActivityForResult(nextintent, 6);
    }

    @Override
    protected void willRemoveCustom(ProgramsListObject firstchildObject) {
        NFCCustomProgram del = firstchildObject.customProgram;
        // Removed from storage first, then from myPrograms and from the on-screen model.
        Persistence.deleteMyNFCWDProgram(del, getActivity());

        myPrograms.remove(del);
        ProgramsListObject section = null;
        // The first entry of type 0 is taken as the section the removed child is taken out of.
        for (ProgramsListObject childObject : model) {
            if (childObject.type == 0) {
                section = childObject;
                break;
            }
        }
        section.children.remove(firstchildObject);
        // Rebuilding the adapter makes the removal visible.
        updateProgramsAdapter();
    }
}
