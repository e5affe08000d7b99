/*
 * Tumble-dryer variant of the programs presenter. The host activity must be
 * TMBD_NFC_00_ShowSelectedTumbleDryerPhone, whose washerNFC field is read and cast to
 * CandyNFCTumbleDryer. The overrides load custom programs from the tumble-dryer store, and
 * extended storable programs by uid and product type. Each storable program is wrapped as a
 * CandyTumbleDryerNFCStorableProgram so that the parent's washer-typed lists can hold it.
 * loadPrograms is replaced to send extended custom programs through onProgramsExtendedLoaded, and
 * in demo mode it also leaves DUAL_TD programs out of the area map.
 */
package it.pelralix.core.nfc.presenters;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NFCTDProgramsPresenter extends NFCProgramsPresenter
{

    public NFCTDProgramsPresenter(CandyNFCProgramsTab progTab)
    {
        super(progTab);
    }

    @Override
    protected List<NFCCustomProgram> getNfcCustomPrograms()
    {

        return Persistence.loadMyTDPrograms(view.getContext());
    }


    private Context getContext()
    {
        return view.getContext();
    }

    @Override
    protected ArrayList<CandyProgram> getMachinePrograms()
    {
        // The appliance and its sorted list are used without null checks, so both must exist when
        // this runs.
        ArrayList<CandyProgram> temp
                = ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone) view.getActivity()).washerNFC.getSortedPrograms();

        ArrayList<CandyProgram> programs = new ArrayList<>();
        for (CandyProgram p : temp)
            if (p.name != null && !"NFC_CARE_AUTO_CLEAN".equals(p.name))
                programs.add(p);

        return programs;
    }

    @Override
    protected List<CandyWasherNFCStorableProgram> getCandyWasherNFCStorablePrograms()
    {
        CandyNFCTumbleDryer appliance = getTumbleDryer();
        List<CandyNFCStorableProgram> list =
                Persistence.loadNFCStorableExtendedPrograms(appliance.uid, appliance.productType, getContext());

        // Returning an ArrayList keeps the cast in loadPrograms valid. The wrapped programs keep
        // the order of the persisted list.
        List<CandyWasherNFCStorableProgram> list2 = new ArrayList<>();
        for (CandyNFCStorableProgram p : list)
            list2.add(CandyTumbleDryerNFCStorableProgram.with(p));

        return list2;
    }

    private CandyNFCTumbleDryer getTumbleDryer()
    {
        CandyNFCTumbleDryer appliance = (CandyNFCTumbleDryer) ((TMBD_NFC_00_ShowSelectedTumbleDryerPhone) view.getActivity()).washerNFC;
        return appliance;
    }

    @Override
    public void loadPrograms()
    {
        // carica i programmi piazzati sul tumbledryer
        CandyNFCTumbleDryer appliance = getTumbleDryer();
        List<NFCCustomProgramExtended> programsExtended = Persistence.loadCustomProgramExtended(appliance, getContext());

        // carica i programmi factory
        ArrayList<CandyProgram> machinePrograms = getMachinePrograms();

        // carica i programmi nfc
        HashMap<String, List<CandyWasherNFCStorableProgram>> nfcProgramsAreas = new HashMap<>();

        ArrayList<CandyWasherNFCStorableProgram> nfcStorablePrograms =
                (ArrayList<CandyWasherNFCStorableProgram>) getCandyWasherNFCStorablePrograms();

        // compila la lista dei programmi per area (nfcProgramsAreas)
        for (CandyWasherNFCStorableProgram p : nfcStorablePrograms)
        {
            // nel demo esclude anche i programmi che iniziano con "DUAL_TD"
            if (p.name.equals("NFC_CARE_AUTO_CLEAN")
                    || CandyApplication.isDemo(getContext()) && p.name.startsWith("DUAL_TD"))
                continue;
            String area = p.area;
            List<CandyWasherNFCStorableProgram> sps;
            if (nfcProgramsAreas.containsKey(area))
            {
                sps = nfcProgramsAreas.get(area);
            }
            else
            {
                sps = new ArrayList<>();
                nfcProgramsAreas.put(area, sps);
            }
            sps.add(p);
        }

        // As in the parent, the flat list still holds the skipped entries; only the area map
        // leaves them out.
        view.onProgramsExtendedLoaded(programsExtended,machinePrograms,nfcStorablePrograms,nfcProgramsAreas);
    }
}
