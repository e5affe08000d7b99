/*
 * Loads the program lists for a J+L washer's programs tab and hands them to the fragment in one
 * call. Saved custom programs and storable programs come from the FAT-specific persistence
 * methods. The washer's own sorted programs come from the hosting activity. The view is cleared by
 * onDestroy, so these calls must not run after that.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NFCProgramsJLPresenter extends NFCProgramsPresenter {
	
	/**
	 * constructor of presenter, save an instace of fragment
	 * @param progTab
	 */
	public NFCProgramsJLPresenter(CandyNFCProgramsTab progTab) {
		super(progTab);
	}

    /**
     * This is called from parent fragment for say this is destroyed
     */
    @Override
    public void onDestroy(){
     this.view = null;
    }  
	
    /**
     * 
     * @return en empty model with size is ZERO
     */
	@Override
	public ArrayList<ProgramsListObject> empyModel() {
		return new ArrayList<ProgramsListObject>();
	}

	@Override
	public void loadPrograms() {
		//declaration of models
		List<NFCCustomProgram> myPrograms; 
		ArrayList<CandyProgram> candyProgram;
		ArrayList<CandyWasherNFCStorableProgram> nfcPrograms;
		HashMap<String, List<CandyWasherNFCStorableProgram>> containerMyPrograms = new HashMap<>();
		
		//retrieve programs from many source
		myPrograms = Persistence.loadMyFatPrograms(view.getContext());
		CandyWasherNFC nfc = ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC;
		ArrayList<CandyProgram> spaceProgram = nfc.getSortedPrograms();
		ArrayList<CandyProgram> filterSpaceProgram = new ArrayList<CandyProgram>();
		// Programs without a name and the auto-clean program are left out of the machine list
		// shown to the user.
		for (CandyProgram candyProgram2 : spaceProgram) {
			if (candyProgram2.name == null || "NFC_CARE_AUTO_CLEAN".equals(candyProgram2.name)) {
				continue;
			}
			filterSpaceProgram.add(candyProgram2);
			
		}
		candyProgram = filterSpaceProgram;
		
		// The storable programs are scoped to this washer through its uid.
		nfcPrograms = (ArrayList<CandyWasherNFCStorableProgram>) Persistence.loadNFCFATStorablePrograms(nfc.uid, view.getContext());
		// Auto clean is skipped only when grouping, so the full nfcPrograms list passed to the
		// view still contains it. Each area's list keeps the order in which the programs were
		// loaded.
		for (CandyWasherNFCStorableProgram currentProgram : nfcPrograms) {
			//skip the auto clean program
			if (currentProgram.name.equals("NFC_CARE_AUTO_CLEAN")) continue;
			//group programs by area
			List<CandyWasherNFCStorableProgram> containerProgramsArea;
			String areaName = currentProgram.area;
			if(containerMyPrograms.containsKey(areaName)){
				containerProgramsArea = containerMyPrograms.get(areaName);
			} else {
				containerProgramsArea = new ArrayList<CandyWasherNFCStorableProgram>();
				containerMyPrograms.put(areaName, containerProgramsArea);
			}
			containerProgramsArea.add(currentProgram);
		}
		
		//send to view
		this.view.onProgramsLoaded(myPrograms, candyProgram, nfcPrograms, containerMyPrograms);
	}

}
