/*
 * Models an NFC dishwasher whose monitoring hooks do no polling but report the appliance as found
 * or present at once. Program lookups read the inherited programs list, either filtering by or
 * casting to CandyDishwasherNFCProgram, and match programs by cycleName or by position. Static
 * helpers pack the five wash options into a bit mask. They also use Persistence to keep the last
 * program sent to the machine under one of two keys, and saving either key clears the other.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishwasherNFCProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CandyNFCDishWasher extends CandyDishWasher{

    /**
     * Bit values for the mask built by calculateDWNFCOption. Each starts as a distinct power of
     * two, so the sum of the selected flags equals their bitwise OR.
     */
    public static int
            TAB_OPTION = 1,
            ECO_OPTION = 2,
            EXTRA_DRY_OPTION = 4,
            HALF_LOAD_OPTION = 8,
            OPEN_DOOR_OPTION = 16;

    public static final String LAST_LAUNCHED_FLANGIA_PROGRAM= "LAST_TRANSFERRED_FLANGIA_PROGRAM";

    public static final String LAST_TRANSFERRED_PROGRAM= "LAST_TRANSFERRED_PROGRAM";


    /**
     * Interface type names that getPlacingInstruction matches against interfaceType, ignoring
     * case.
     */
    public static final String DIGIT_FS_INTERFACE = "DIGIT_FS";
    public static final String LED_FS_INTERFACE = "LED_FS";
    public static final String DIGIT_BI_INTERFACE = "DIGIT_BI";
    public static final String LED_BI_INTERFACE = "LED_BI";
    public static final String DIGIT_HALF_INTERFACE = "DIGIT_HALF";
    public static final String LED_HALF_INTERFACE = "LED_HALF";


    public CandyNFCDishWasher(Context ctx) {
        super(ctx);
        this.productType = "dishwasher";
    }

    protected void applyFirstStatus(JSONObject jsonObject){

    }

    @Override
    public void stopMonitoring(){
        //nothing on NFC
    }

    @Override
    public void checkAppliancePresence(){
        // Reports presence at once, without any check.
        onApplianceIsPresent();

    }

    /**
     * Sets the same found status as startMonitoringAfterFound and notifies listeners; nothing is
     * polled.
     */
    public void startMonitoring() {
        setApplianceStatus("appliance.status.found");
        this.notifyStatusListeners();


    }

    public void startMonitoringAfterFound(){

        setApplianceStatus("appliance.status.found");
        this.notifyStatusListeners();
    }

    /**
     * Keeps only the CandyDishwasherNFCProgram entries, in their list order; nothing is reordered.
     */
    public ArrayList<CandyProgram> getSortedPrograms() {

        ArrayList<CandyProgram> sortedProgs= new ArrayList<>();
        for (int i=0;i<programs.size();i++){
            if (programs.get(i) instanceof CandyDishwasherNFCProgram)
                sortedProgs.add(((CandyDishwasherNFCProgram)programs.get(i)));
        }

        return sortedProgs;
    }



    /**
     * Example: tab and half load give 1 + 8 = 9, and no flags give 0.
     */
    public static int calculateDWNFCOption (boolean hasTab, boolean hasECO, boolean hasExtraDry, boolean hasHalfLoad, boolean hasOpenDoor){
        int option = 0;
        if (hasTab)
            option += TAB_OPTION;
        if (hasECO)
            option += ECO_OPTION;
        if (hasExtraDry)
            option += EXTRA_DRY_OPTION;
        if (hasHalfLoad)
            option += HALF_LOAD_OPTION;
        if (hasOpenDoor)
            option += OPEN_DOOR_OPTION;

        return option;
    }

    public int iconWithSelector(int selectValue, Context context) {
        return 0;
    }

    public boolean isDigit() {

        // A null-safe, case-insensitive substring test, so both DIGIT_FS and digit_half count as
        // digit.
        return (interfaceType != null && interfaceType.toLowerCase().contains("digit"));
    }

    public CandyDishwasherNFCProgram getProgramWithCycleIndex(int index) {

        for (CandyProgram prog : getSortedPrograms()) {

            if (prog instanceof  CandyDishwasherNFCProgram){
                CandyDishwasherNFCProgram dishwasherProgram = (CandyDishwasherNFCProgram) prog;

                // Compares the program's cycleName field with the index. The first match wins, and
                // the result is null when nothing matches.
                if (dishwasherProgram.cycleName == index)
                    return dishwasherProgram;
            }

        }

        return null;
    }

    public int getPlacingInstruction() {
        int resId = 0;

        // equalsIgnoreCase returns false for a null interfaceType, so null and unknown types both
        // fall through to the DIGIT_FS text.
        if (DIGIT_FS_INTERFACE.equalsIgnoreCase(interfaceType))
            resId = R.string.NFC_DW_PLACING_INSTRUCTION_DIGIT_FS;
        else if (LED_FS_INTERFACE.equalsIgnoreCase(interfaceType))
            resId = R.string.NFC_DW_PLACING_INSTRUCTION_LED_FS;
        else if (DIGIT_BI_INTERFACE.equalsIgnoreCase(interfaceType))
            resId = R.string.NFC_DW_PLACING_INSTRUCTION_DIGIT_BI;
        else if (LED_BI_INTERFACE.equalsIgnoreCase(interfaceType))
            resId = R.string.NFC_DW_PLACING_INSTRUCTION_LED_BI;
        else if (DIGIT_HALF_INTERFACE.equalsIgnoreCase(interfaceType))
            resId = R.string.NFC_DW_PLACING_INSTRUCTION_DIGIT_HALF;
        else if (LED_HALF_INTERFACE.equalsIgnoreCase(interfaceType))
            resId = R.string.NFC_DW_PLACING_INSTRUCTION_LED_HALF;
        else
            resId = R.string.NFC_DW_PLACING_INSTRUCTION_DIGIT_FS;
        return resId;

    }

    public int getReportMessageResource() {
        return getPlacingInstruction();
    }

    public int getEnergyLevel() {
        return 0;
    }

    public static int calculateOptions(CandyDishWasherNFCStorableProgram program) {
        return CandyNFCDishWasher.calculateDWNFCOption(program.hasTab(),program.hasEco(), program.hasXDry(), program.hasHalfLoad(), program.hasOpenDoor());
    }


    public static String loadLastTransferedProg(Context ctx) {

        return Persistence.getNFCExtraInfo(LAST_TRANSFERRED_PROGRAM,ctx);

    }

    public static void setLastTransferedProg(String progName, Context ctx) {

        // Removing the flangia key first means at most one last-program record is kept by these
        // setters.
        Persistence.removeNFCExtraInfo(LAST_LAUNCHED_FLANGIA_PROGRAM,ctx);

        Persistence.setNFCExtraInfo(LAST_TRANSFERRED_PROGRAM, progName,ctx);



    }

    public static String loadLastFlangiaProgram(Context ctx){
        return Persistence.getNFCExtraInfo(LAST_LAUNCHED_FLANGIA_PROGRAM,ctx);
    }

    public static void setLastLaunchedFlangiaProgram(String cycleName, Context ctx){
        // Mirrors setLastTransferedProg: it clears the transferred-program key before saving the
        // cycle name.
        Persistence.removeNFCExtraInfo(LAST_TRANSFERRED_PROGRAM,ctx);
        Persistence.setNFCExtraInfo(LAST_LAUNCHED_FLANGIA_PROGRAM, cycleName,ctx);
    }

    public CandyDishwasherNFCProgram getNFCProgramWithPosition(int i) {
        // Returns the first program whose position equals i. The cast assumes that program is a
        // CandyDishwasherNFCProgram, and there is no type check here.
        for (CandyProgram prog : programs)
            if (prog.position == i)
                return (CandyDishwasherNFCProgram) prog;

        return null;
    }


    public List<CandyDishWasherNFCStorableProgram> getStorablePrograms() {
        return Persistence.loadNFCDWtorablePrograms(this.uid, ctx);
    }

    public ArrayList<CandyProgram> getSortedProgramsWithCycleName() {
        ArrayList<CandyProgram> sortedProgs= new ArrayList<>();
        // Unlike getSortedPrograms, this casts every entry without filtering and keeps the list
        // order.
        for (int i=0;i<programs.size();i++)
            sortedProgs.add(((CandyDishwasherNFCProgram)programs.get(i)));

        return sortedProgs;
    }

    public CandyDishwasherNFCProgram getProgramWithProgramPosition(int i) {
        for (CandyProgram prog : programs)
            if (prog.position == i) {
                // Only the first program at position i is considered. If it is not the NFC type,
                // the search stops and returns null instead of looking further.
                if (prog instanceof CandyDishwasherNFCProgram)
                    return (CandyDishwasherNFCProgram) prog;
                else
                    break;
            }

        return null;
    }

    public ArrayList<CandyProgram> getSortedProgramsWithPosition() {

        ArrayList<CandyProgram> sortedProgs= new ArrayList<>();
        // Walks positions 1 to programs.size(), so the result is ordered by position. Programs at
        // position 0, gaps and positions above the count are dropped. Example: three programs at
        // positions 1, 2 and 5 give only the first two.
        for (int i=1;i<programs.size()+1;i++){
            CandyDishwasherNFCProgram prog = getProgramWithProgramPosition(i);
            if (prog != null)
                sortedProgs.add(prog);
        }
        return sortedProgs;
    }

    public static String getTipsUrl(String brand) {
        // The result of isCandy is not used, so every brand gets the same address.
        CandyApplication.isCandy(brand);
        String url = "http://go.brand.example/smarttouch/dishwasher/tips/";
        return  url;

    }
}
