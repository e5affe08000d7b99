package it.pelralix.core.nfc.presenters;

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

/**
 * Loads custom, machine and storable programs, groups the storable ones by area and hands all of
 * them to the fragment.
 */
public class NFCFunctionsPresenter {
	
	/**
	 * the fragment that call update again
	 */
	protected CandyNFCProgramsTab view;
	
	
	/**
	 * constructor of presenter, save an instace of fragment
	 * @param progTab
	 */
	public NFCFunctionsPresenter(CandyNFCProgramsTab progTab) {
		this.view = progTab;
	}

    /**
     * This is called from parent fragment for say this is destroyed
     */
    public void onDestroy(){
     // After this loadPrograms and the getters would dereference a null view.
     this.view = null;
    }  
	
    /**
     * 
     * @return en empty model with size is ZERO
     */
	public ArrayList<ProgramsListObject> empyModel() {
		return new ArrayList<ProgramsListObject>();
	}

	public void loadPrograms() {
		//retrieve programs from many source
		List<NFCCustomProgram> myPrograms = getNfcCustomPrograms();
		
		ArrayList<CandyProgram> candyProgram = getMachinePrograms();
		
		// Area order is not kept by HashMap. Within an area, programs keep the order of
		// nfcPrograms. A null area becomes its own key.
		HashMap<String, List<CandyWasherNFCStorableProgram>> containerMyPrograms = new HashMap<>();
		// The cast throws ClassCastException unless Persistence returns an ArrayList.
		ArrayList<CandyWasherNFCStorableProgram> nfcPrograms = (ArrayList<CandyWasherNFCStorableProgram>) getCandyWasherNFCStorablePrograms();
		// Auto clean is left out only of the grouping. nfcPrograms is passed to the view with it
		// still included.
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
	
	/**
	 * Retrieve user custom program
	 * @return 
	 */
	protected List<NFCCustomProgram> getNfcCustomPrograms() {
		return Persistence.loadMyPrograms(view.getContext());
	}
	
	/**
	 * Retrieve the washer programs, without unnamed ones and auto clean
	 * @return
	 */
	protected ArrayList<CandyProgram> getMachinePrograms() {
		// The fragment must be hosted by WSHR_NFC_00_ShowSelectedWasherPhone, or the cast throws.
		ArrayList<CandyProgram> spaceProgram = ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC.getSortedPrograms();
		ArrayList<CandyProgram> filterSpaceProgram = new ArrayList<CandyProgram>();
		for (CandyProgram candyProgram : spaceProgram) {
			// Null is checked first, and equals is called on the literal, so an unnamed program
			// never throws.
			if (candyProgram.name == null || "NFC_CARE_AUTO_CLEAN".equals(candyProgram.name)) {
				continue;
			}
			filterSpaceProgram.add(candyProgram);
		}
		return filterSpaceProgram;
	}
	
	/**
	 * Retrieve the storable programs saved for the washer
	 * @return
	 */
	protected List<CandyWasherNFCStorableProgram> getCandyWasherNFCStorablePrograms() {
		return Persistence.loadNFCStorablePrograms(((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC.uid, view.getContext());
	}

}
