/*
 * Drives the dishwasher programs tab. loadPrograms takes the machine's programs from the hosting
 * activity's dishwasher and the programs stored for that dishwasher's uid. It groups the stored
 * ones by area and hands everything to the view. Both lookups cast the view's activity to
 * DSHW_NFC_00_ShowSelectedDishWasherPhone, so the presenter only works inside that activity.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.fragments.CandyNFCDWProgramsTab;
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NFCDWProgramsPresenter extends NFCProgramsPresenter {

    public NFCDWProgramsPresenter(CandyNFCProgramsTab view) {
        super(view);
    }


    @Override
    public void loadPrograms() {
        List<NFCCustomProgram> nfcCustomPrograms = getNfcCustomPrograms();
        ArrayList<CandyProgram> machinePrograms = getMachinePrograms();

        // Maps each area to its stored programs in list order. The auto-clean program is kept out
        // of the groups, but the full list passed to the view still contains it.
        HashMap<String, List<CandyDishWasherNFCStorableProgram>> extraPrograms = new HashMap<>();
        ArrayList<CandyDishWasherNFCStorableProgram> candyDishwasherNFCStorablePrograms = (ArrayList<CandyDishWasherNFCStorableProgram>) getCandyDishwasherNFCStorablePrograms();

        for (CandyDishWasherNFCStorableProgram dishWasherNFCStorableProgram : candyDishwasherNFCStorablePrograms) {

            if(dishWasherNFCStorableProgram.name.equals("NFC_CARE_AUTO_CLEAN")){
                continue;
            }

            List<CandyDishWasherNFCStorableProgram> extraProgramsList;
            String category = dishWasherNFCStorableProgram.area;
            if (extraPrograms.containsKey(category)) {
                extraProgramsList = extraPrograms.get(category);
            } else {
                extraProgramsList = new ArrayList<>();
                extraPrograms.put(category, extraProgramsList);
            }
            extraProgramsList.add(dishWasherNFCStorableProgram);
        }

        // Only a CandyNFCDWProgramsTab receives the result; with any other view the loaded data is
        // dropped.
        if(view instanceof CandyNFCDWProgramsTab){
            ((CandyNFCDWProgramsTab)view).onProgramsDWLoaded(nfcCustomPrograms,machinePrograms,candyDishwasherNFCStorablePrograms,extraPrograms);
        }

    }

    /**
     * The dishwasher tab has no default entries, so the empty model is an empty list.
     */
    @Override
    public ArrayList<ProgramsListObject> empyModel() {

        ArrayList<ProgramsListObject> programsListObjects = new ArrayList<>();

        return programsListObjects;
    }


    /**
     * Custom programs are not offered for the dishwasher, so the view always gets an empty list
     * here.
     */
    @Override
    protected List<NFCCustomProgram> getNfcCustomPrograms() {
        return new ArrayList<>();
    }

    /**
     * Keeps the dishwasher's sorted order but drops programs with no name and the auto-clean
     * program.
     */
    @Override
    protected ArrayList<CandyProgram> getMachinePrograms() {
        ArrayList<CandyProgram> sortedPrograms = ((DSHW_NFC_00_ShowSelectedDishWasherPhone) view.getActivity()).dishwasherNFC.getSortedPrograms();
        ArrayList<CandyProgram> prg = new ArrayList<>();
        for (CandyProgram candyProgram : sortedPrograms) {
            final String name = candyProgram.name;
            if(name!=null&&!"NFC_CARE_AUTO_CLEAN".equals(name)) {
                prg.add(candyProgram);
            }
        }
        return prg;
    }

    /**
     * Stored programs are looked up by the uid of the dishwasher currently shown in the activity.
     */
    protected List<CandyDishWasherNFCStorableProgram> getCandyDishwasherNFCStorablePrograms() {
         return Persistence.loadNFCDWtorablePrograms(((DSHW_NFC_00_ShowSelectedDishWasherPhone) view.getActivity()).dishwasherNFC.uid, view.getContext());
    }

}
