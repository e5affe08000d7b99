/*
 * Gathers three program lists for the programs tab and passes them to the view in one callback.
 * The lists are the saved custom programs from persistence, the appliance's sorted factory
 * programs, and the NFC storable programs loaded by the appliance uid. The storable programs are
 * also grouped into a map keyed by area. Subclasses override the protected loaders to change the
 * sources while reusing the grouping in loadPrograms. The view must still be set: after onDestroy
 * clears it, any load or loader call fails on the null reference.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NFCProgramsPresenter
{
    protected CandyNFCProgramsTab view;

    public NFCProgramsPresenter(CandyNFCProgramsTab progTab)
    {
        this.view = progTab;
    }

    public void onDestroy()
    {
        view = null;
    }

    /**
     * Prepara il modello di programmi quando non e` disponibile.
     *
     * @return il modello vuoto.
     */
    public ArrayList<ProgramsListObject> empyModel()
    {
        return new ArrayList<>();
    }

    /**
     * Carica tutti i programmi, li accorpa per area, e li mostra.
     */
    public void loadPrograms()
    {
        List<NFCCustomProgram> programs = getNfcCustomPrograms();

        ArrayList<CandyProgram> machinePrograms = getMachinePrograms();

        HashMap<String, List<CandyWasherNFCStorableProgram>> nfcProgramsAreas = new HashMap<>();

        // The cast requires the loader to return an ArrayList. The view receives this full list,
        // auto-clean entry included, while only the area map below skips that entry.
        ArrayList<CandyWasherNFCStorableProgram> nfcStorablePrograms =
                (ArrayList<CandyWasherNFCStorableProgram>) getCandyWasherNFCStorablePrograms();
        for (CandyWasherNFCStorableProgram p : nfcStorablePrograms)
        {
            if (p.name.equals("NFC_CARE_AUTO_CLEAN"))
                continue;
            String area = p.area;
            List<CandyWasherNFCStorableProgram> sps;
            // Each area gets one list, created the first time that area is seen, so programs keep
            // their load order inside their area. A null area also becomes a key, since HashMap
            // accepts a null key.
            if (nfcProgramsAreas.containsKey(area))
                sps = nfcProgramsAreas.get(area);
            else
            {
                sps = new ArrayList<>();
                nfcProgramsAreas.put(area, sps);
            }
            sps.add(p);
        }

        view.onProgramsLoaded(programs, machinePrograms, nfcStorablePrograms, nfcProgramsAreas);

    }

    protected List<NFCCustomProgram> getNfcCustomPrograms()
    {
        List<NFCCustomProgram> programs = Persistence.loadMyPrograms(view.getContext());
        return programs;
    }

    protected ArrayList<CandyProgram> getMachinePrograms()
    {
        ArrayList<CandyProgram> programs = new ArrayList<>();

        CandyWasherNFC appliance = view.getWasher();
        // With no washer or no sorted list, an empty list is returned rather than null. Entries
        // with a null name are dropped along with the auto-clean one.
        if (appliance == null) return programs;

        ArrayList<CandyProgram> temp = appliance.getSortedPrograms();
        if (temp == null) return programs;

        for (CandyProgram p : temp)
        {
            if (p.name != null && !"NFC_CARE_AUTO_CLEAN".equals(p.name))
                programs.add(p);
        }

        return programs;
    }

    protected List<CandyWasherNFCStorableProgram> getCandyWasherNFCStorablePrograms()
    {
        // Needs getWasher to return a non-null appliance, because its uid is read directly with no
        // check.
        List<CandyWasherNFCStorableProgram> storableDWPrograms =
                Persistence.loadNFCStorablePrograms(view.getWasher().uid, view.getContext());
        return storableDWPrograms;
    }

}
