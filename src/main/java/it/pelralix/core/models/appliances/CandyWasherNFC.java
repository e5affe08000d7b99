/*
 * Models an NFC-configured washing machine that never polls the appliance. Presence is reported as
 * found locally, and the status, command and monitoring hooks inherited from CandyWasher are
 * either empty or only mark the appliance found and notify registered listeners. Most of the real
 * work is program bookkeeping over the inherited programs list: hiding selector position 0,
 * looking programs up by selector, and deriving icons, durations and the highest selector. The
 * spin speed helpers turn a spin speed label into an index into a speed list whose shape depends
 * on interfaceType, so isNFCFusion and isNFCLCD decide the branch every speed method takes.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.newnfc.models.CNYNFCWasherProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

public class CandyWasherNFC extends CandyWasher implements CandyApplianceConnectionInterface{

    public static final int WasherStatusNoState =  0x00;
    public static final int WasherStatusSelectionMode = 0x01;
    public static final int WasherStatusExecutionMode = 0x02;
    public static final int WasherStatusPauseMode = 0x03;
    public static final int WasherStatusDelayStartSelectionMode = 0x04;
    public static final int WasherStatusDelayExecutionMode = 0x05;
    public static final int WasherStatusErrorMode = 0x06;
    public static final int WasherStatusEndMode = 0x07;



    /**
     * Phase codes run from 0x00 to 0x07, with 0xFF kept apart for phases that do not apply.
     */
    public static final int WasherPhaseNoPhase=	 0x00;
    public static final int WasherPhasePrewash=0x01;
    public static final int WasherPhaseWash=0x02;
    public static final int WasherPhaseRinse=0x03;
    public static final int WasherPhaseLastRinse=0x04;
    public static final int WasherPhaseEndMode=0x05;
    public static final int WasherPhaseDrying=0x06;
    public static final int WasherPhaseErroMode=0x07;
    public static final int WasherPhaseNonApplicable=0xFF;

    /**
     * Each option is a distinct power of two, so several can share one int through bitwise OR and
     * be tested with AND.
     */
    public static final int Washer3DOptionPreWash = 0x1;
    public static final int Washer3DOptionHygiene = 0x2;
    public static final int Washer3DOptionGoodNight = 0x4;
    public static final int Washer3DOptionAntiCrease = 0x8;
    public static final int Washer3DOptionRinse1 = 0x10;
    public static final int Washer3DOptionRinse2 = 0x20;
    public static final int Washer3DOptionRinse3 = 0x40;


    public static final int kWasherNoDelay = 0xFF;




    public static String UnloadingWaterError = "Pippo Baudo Scarica";

    private Timer washerEnabler;
    private static final int WASHER_DISABLED_PERIOD = 70000;

    private long remoteStopTimeMillis;
    private volatile boolean remotelyStopped;

    private int status;
    /**
     * Selector position of the running program; currentProgram matches it against each program's
     * selectorPosition.
     */
    public int program;
    public int phase;
    public int remainingTime;
    public int delay;
    public int shouldHideETA = 0;
    public ArrayList<CandyMessage> pendingNotification = new ArrayList<>();


    private int temperature;
    private int spinSpeed;
    private int soilLevel;


    /**
     * Empty, so commands applied to this model leave its fields unchanged.
     */
    public void updateWithCommand(CandyCommand command){
    }

    /**
     * Empty override, so status objects handed in by the base class are not applied to this model.
     */
    @Override
    protected void updateWithStatus(CandyApplianceStatus applianceStatus){
    }



    /**
     * Empty, so the first raw status is ignored as well.
     */
    @Override
    protected void applyFirstStatus(JSONObject rawData){
    }



    public CandyWasherNFC(Context applicationContext){
        super(applicationContext);
        // The value that isTypeNFC accepts directly.
        productType = "washer-nfc";
    }

    /**
     * Posts to the inherited handler first, then, on that handler's thread, builds a second
     * Handler and schedules checkAppliancePresence 500 ms later. The no-argument Handler
     * constructor binds to the current thread's Looper, which is present there because the code is
     * already running from a handler post.
     */
    @Override
    public void bootUp(){

        handler.post(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                Runnable mPendingRunnablePresence = new Runnable() {
                    @Override
                    public void run() {
                        checkAppliancePresence();
                    }
                };
                handler.postDelayed(mPendingRunnablePresence, 500);
            }
        });
    }

    /**
     * Filters without reordering: copies every program whose selectorPosition is not 0, keeps list
     * order, and returns an empty list when programs is null. The singular getSortedProgram, which
     * CandyWasherNFCFAT overrides, is a separate method.
     */
    public ArrayList<CandyProgram> getSortedPrograms(){
        ArrayList<CandyProgram> sortedPrograms = new ArrayList<>();
        if(this.programs == null){
            return sortedPrograms;
        }

        CandyProgram f;
        for(int i = 0 ; i < this.programs.size();i++){
            f=(CandyProgram)programs.get(i);

            //ADD ALL BUT PROGRAMS WITH 0 POSITION
            if(f.selectorPosition!=0)
                sortedPrograms.add(f);
        }
        return sortedPrograms;
    }

    //NFC ACCESSIBILITY
    public static String pseudoNetworkLegacy(){
        return "CANDYWASHMACHINE-****";
    }
    public static String pseudoNetwork(){
        return "WIFIWASHMACHINE-****";
    }
    public static String rootNetworkLegacy(){
        return "CANDYWASH";
    }

    public static String rootNetwork(){
        return "WIFIWASH";
    }


    /**
     * Calls the base onStatusRequestSuccess with a null response, going past the empty override in
     * this class.
     */
    protected void superProxy(){
        super.onStatusRequestSuccess(null);
    }

    /**
     * Calls onStatusUpdated on each registered delegate synchronously on the caller's thread, in
     * the order the collection iterates.
     */
    public void notifyStatusListeners(){
        for(CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates) {
            casui.onStatusUpdated();
        }
    }


    @Override
    protected String getReadStatusUrl(){
        return  "";
    }

    @Override
    protected void __checkAppliancePresence(){
        //simulo il riscontro di presenza
        this.setApplianceStatus("appliance.status.found");
    }

    /**
     * Appends without checking for duplicates; the list is also public and can be changed
     * directly.
     */
    private void addPendingNotification(CandyMessage m){
        pendingNotification.add(m);
    }

    /**
     * Scans getSortedProgram for the first program whose selectorPosition equals program and
     * returns null when none matches. Each entry is cast to CandyWasherProgram, so the list must
     * hold only that type.
     */
    public CandyWasherProgram currentProgram(){
        ArrayList<CandyProgram> sortedPrograms = getSortedProgram();
        for(int i = 0; i< sortedPrograms.size(); i++) {
            CandyWasherProgram f = (CandyWasherProgram)sortedPrograms.get(i);
            if(f.selectorPosition==this.program){
                return f;
            }
        }
        return null;
    }

    @Override
    public ArrayList<Integer> getOptionsExclusions(){
        ArrayList<Integer> res = new ArrayList<>();
        if(interfaceType!=null && interfaceType.equalsIgnoreCase("4d")){
            res.add((Integer)112);
        }else{
            res.add((Integer)7);
            res.add((Integer)112);
        }
        return res;
    }

    public String getType(){
        return "washer";
    }


    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject rawData){
        return CandyWasherStatus.statusWithResponse(rawData);
    };
    protected String getStatusKey(){
        return CandyWasherStatus.getStatusKey();
    };


    /**
     * Reports presence straight away without contacting the appliance; bootUp reaches this after
     * its 500 ms delay.
     */
    public void checkAppliancePresence(){
        onApplianceIsPresent();
    }
    /**
     * Marks the appliance found and notifies listeners at once; nothing is actually watched, and
     * stopMonitoring has nothing to undo.
     */
    public void startMonitoring(){
        this.setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
        return;
    }
    public void stopMonitoring(){

        return ;
    }
    /**
     * Commands are dropped: nothing is queued or sent, and onCommandSendSuccessful likewise
     * ignores its arguments.
     */
    public void enqueueCommand(CandyCommand cc){
        return ;
    }
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command){
        return ;
    }

    public void startMonitoringAfterFound(){
        this.setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }
    /**
     * Empty, so only superProxy reaches the base status handling.
     */
    public void onStatusRequestSuccess(JSONObject response){
        return ;
    }

    /**
     * type must be non-null because equals is called on it, while inter may be null since the
     * literal is the receiver. Accepts "washer-nfc", or "washer" with interface "nfc".
     */
    public static boolean isTypeNFC(String type, String inter){
        if(type.equals("washer-nfc")){
            return true;
        }
        if(type.equals("washer")){
            if("nfc".equals(inter)){
                return true;
            }
        }
        return false;
    }

    /**
     * Same shape as isTypeNFC but keyed on "washer_fat"; a "washer" with interface "nfc" passes
     * both checks, so the order callers test them in decides the result.
     */
    public static boolean isTypeNFCFat(String type,String inter){
        if(type.equals("washer_fat")){
            return true;
        }
        if(type.equals("washer")){
            if("nfc".equals(inter)){
                return true;
            }
        }
        return false;
    }


    /**
     * Finds the first non-zero-position program at selectorPos and returns the resource id
     * CandyUIUtility gives for its lowercased name with an empty third argument; 0 when nothing
     * matches or the match has no name.
     */
    public int iconWithSelector(int selectorPos,Context context){
        CandyProgram program;
        ArrayList<CandyProgram> sortedPrograms = getSortedPrograms();

        for(int i = 0; i< sortedPrograms.size(); i++) {
            program = (CandyProgram) sortedPrograms.get(i);
            if(program.selectorPosition==selectorPos){
                if(program.name==null)
                    return 0;
                return CandyUIUtility.getResourceIdWithString(program.name.toLowerCase(), context,"");
            }
        }

        return 0;
    }

    /**
     * Starts from 0, so no programs, or only position-0 programs (already filtered out), give 0;
     * positions 3, 7, 5 give 7.
     */
    public int getMaxSelectorPosition(){
        int max=0;
        CandyProgram _cdp;
        ArrayList<CandyProgram> sortedPrograms = getSortedPrograms();

        for(int i = 0; i< sortedPrograms.size(); i++) {
            _cdp = (CandyProgram) sortedPrograms.get(i);
            if(_cdp.selectorPosition > max)
                max = _cdp.selectorPosition;
        }

        return max;
    }
    /**
     * Reads defaultDuration when this is a CandyWasherNFCFAT and defaultDurationMed otherwise; the
     * instanceof test also turns a null lookup into 0. CandyWasherNFCFAT supplies its own version
     * of this method.
     */
    public int getDurationWithSelector(int selectPos){
        boolean isFat = this instanceof CandyWasherNFCFAT;
        CandyWasherProgram czp = getProgramWithSelector(selectPos);

        if( czp instanceof CandyWasherProgram){
            if(isFat){
                czp = (CandyWasherProgram) czp;
                return czp.defaultDuration;
            }else{
                czp = (CandyWasherProgram) czp;
                return czp.defaultDurationMed;
            }
        }
        return 0;
    }

    /**
     * Remembers the selector of the first program whose lowercased name contains "_rapid_" and
     * returns true as soon as a later rapid program shares it; later ones are compared only with
     * that first. Rapid programs at positions 4, 6, 4 give true, at 4, 6, 6 give false.
     */
    public boolean hasMultipleRapidSameSelector(){
        int refSelector = -1;
        for(int i = 0 ; i<this.programs.size(); i++){
            CandyProgram p = programs.get(i);
            if(p.name!=null && p.name.toLowerCase().contains("_rapid_")){
                if( refSelector == -1)
                    refSelector = p.selectorPosition;
                else{
                    if( p.selectorPosition == refSelector)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Same case-insensitive "_rapid_" test as hasMultipleRapidSameSelector, with null giving
     * false.
     */
    public boolean isRapid(String s){
        return s!=null && s.toLowerCase().contains("_rapid_");
    }

    /**
     * Loads persisted storable programs for this appliance's uid; CandyWasherNFCFAT swaps in the
     * FAT loader.
     */
    public List<CandyWasherNFCStorableProgram> getDownalodPrograms(){
        return Persistence.loadNFCStorablePrograms(this.uid,ctx);
    }

    /**
     * Needs interfaceType set; matching is a case-insensitive substring test, so one value can
     * satisfy both this and isNFCLCD.
     */
    public boolean isNFCFusion(){
        return this.interfaceType.toLowerCase().contains("3d") || this.interfaceType.toLowerCase().contains("fusion");
    }

    public boolean isNFCLCD(){
        return this.interfaceType.toLowerCase().contains("4d") || this.interfaceType.toLowerCase().contains("lcd");
    }

    /**
     * For LCD or Fusion interfaces, the largest maximumSpinSpeed among washer programs, or 0 if
     * there are none; every other interface gets 4. nfcSpeeds and nfcSpinSpeed use the result as
     * an index into a speed list, not as a speed.
     */
    public int maxNFCSpinSpeed(){
        if(isNFCLCD() || isNFCFusion()){
            int max = 0;
            for(CandyProgram program : programs){
                if(program instanceof CandyWasherProgram && ((CandyWasherProgram) program).maximumSpinSpeed >max){
                    max = ((CandyWasherProgram) program).maximumSpinSpeed;
                }
            }
            return max;
        }
        return 4;
    }


    /**
     * Parses s and checks it is at most max; any parse failure, including a null or non-numeric
     * label, yields false.
     */
    private boolean isSpeedValid(String s,int max){
        boolean res = false;
        try{
            Integer spin = Integer.parseInt(s);
            res = spin <=max;
        }catch (Exception e){}


        return res;

    }
    /**
     * For LCD or Fusion, reads the entry at index maxNFCSpinSpeed as the cap and keeps only
     * numeric entries not above it; the cap stays 1000 when that index is past the end or its
     * entry is not a number. A list 400, 800, 1200, 1400 with a maximum index of 2 caps at 1200
     * and drops 1400. The filtered result comes from Arrays.asList, so it is fixed-size.
     */
    public List<String> nfcSpeeds(){
        List<String> res = null;
        if (!isNFCLCD() && !isNFCFusion()){
            res = CNYNFCWasherProgram.getSpinSpeedsOther();
        } else{
            res = CNYNFCWasherProgram.getSpinSpeedsFusionLcd();
            //LIMIT WITH MAXSPIN DEFINED BY PROGRAMS
            int max = 1000;
            if(maxNFCSpinSpeed()<res.size()){
                try{
                    max = Integer.parseInt(res.get(maxNFCSpinSpeed()));
                }catch (Exception e){e.printStackTrace();}
            }

            final int valid = max;

            res = Arrays.asList(res.stream().filter(s->isSpeedValid(s,valid)).toArray(String[]::new));
        }
        return res;
    }
    /**
     * Maps a label to an index into nfcSpeeds, rebuilding that list on each lookup. Keyword tests
     * ignore case but indexOf matches exactly. For LCD or Fusion, "max" gives the last index,
     * "1000/1200" prefers 1200, then 1000, then 0, and an unknown label falls back to
     * maxNFCSpinSpeed; other interfaces return 4 for "max" and 3 for "1000/1200".
     */
    public int nfcSpinSpeed(String spin_speed){
        if(isNFCFusion() || isNFCLCD()) {
            if(spin_speed.toLowerCase().equals("max")){
                return nfcSpeeds().size()-1;
            }
            if( spin_speed.toLowerCase().equals("1000/1200")){
                int i = nfcSpeeds().indexOf("1200");
                if(i>=0) return i;
                i = nfcSpeeds().indexOf("1000");
                if(i>=0) return i;
                return 0;
            }
            int p = nfcSpeeds().indexOf(spin_speed);
            if(p>=0)
                return p;
            return maxNFCSpinSpeed();
        }else{
            if(spin_speed.toLowerCase().equals("max")){
                return maxNFCSpinSpeed();
            }
            if( spin_speed.toLowerCase().equals("1000/1200")){
                return 3;
            }
            int p = nfcSpeeds().indexOf(spin_speed);
            if(p>=0)
                return p;
            return maxNFCSpinSpeed();
        }
    }

    /**
     * Returns "0" when the index falls past the end; nfcSpinSpeed and nfcSpeeds are each computed
     * once for the check and again for the lookup.
     */
    public String nfcSpinSpeedString(String spin_speed){
        if (nfcSpinSpeed(spin_speed) >= nfcSpeeds().size()) {
            return "0";
        }
        return nfcSpeeds().get(nfcSpinSpeed(spin_speed));
    }
}
