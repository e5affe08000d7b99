/*
 * Supplies the washer-dryer programs tab with data from Persistence: the user's saved custom
 * programs and the storable programs recorded for the washer that the view currently shows.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

public class NFCWDProgramsPresenter extends NFCProgramsPresenter {

    //region init
    public NFCWDProgramsPresenter (CandyNFCProgramsTab progTab) {
        super(progTab);
    }

    @Override
    public ArrayList<ProgramsListObject> empyModel() {
        ArrayList<ProgramsListObject> sections = new ArrayList<>();

        ProgramsListObject programsSection = new ProgramsListObject(9);

        return sections;
    }

    @Override
    protected List<NFCCustomProgram> getNfcCustomPrograms () {
        return Persistence.loadMyWDPrograms(view.getContext());
    }
    @Override
    protected List<CandyWasherNFCStorableProgram> getCandyWasherNFCStorablePrograms () {
        // Storable programs are keyed by the washer's uid, so view.getWasher() must return a
        // washer.
        return Persistence.loadNFCWDStorablePrograms(view.getWasher().uid, view.getContext());
    }



}
