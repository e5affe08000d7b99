/*
 * Specialises the NFC washer for the "washer_fat" product type. Programs at selector position 0
 * stay hidden, but getSortedProgram also orders the rest with PositionComparator, and
 * currentProgram in CandyWasherNFC reads that sorted list. Durations come from defaultDurationMed
 * only for CandyWasherFATProgram entries, and stored programs load through the FAT persistence
 * call. The presence and monitoring hooks repeat the parent's behaviour: bootUp marks the
 * appliance found after 500 ms, listeners are notified directly, and command and status callbacks
 * are empty.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.classes.PositionComparator;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherFATProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class CandyWasherNFCFAT extends CandyWasherNFC implements CandyApplianceConnectionInterface{

    /**
     * The parent constructor first sets "washer-nfc"; this replaces it with the value isTypeNFCFat
     * accepts.
     */
    public CandyWasherNFCFAT(Context applicationContext){
        super(applicationContext);
        productType = "washer_fat";
    }


    /**
     * Same filter as getSortedPrograms, then a sort by PositionComparator on the new list, so
     * programs itself keeps its order. getSortedPrograms, used by iconWithSelector and
     * getMaxSelectorPosition, still returns the unsorted filter.
     */
    public ArrayList<CandyProgram> getSortedProgram(){
        ArrayList<CandyProgram> sortedPrograms = new ArrayList<CandyProgram>();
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

        Collections.sort(sortedPrograms, new PositionComparator());

        return sortedPrograms;
    }


    /**
     * Repeats the parent's two-step post: a post on the inherited handler, then a new Handler on
     * that thread running checkAppliancePresence after 500 ms.
     */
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
     * Here super resolves to CandyWasherNFC, whose onStatusRequestSuccess body is empty.
     */
    protected void superProxy(){
        super.onStatusRequestSuccess(null);
    }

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

    private void addPendingNotification(CandyMessage m){
        pendingNotification.add(m);
    }


    public void checkAppliancePresence(){
        onApplianceIsPresent();
    }
    public void startMonitoring(){
        this.setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }



    public void startMonitoringAfterFound(){
        this.setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }

    /**
     * Returns defaultDurationMed only when the lookup yields a CandyWasherFATProgram; a plain
     * CandyWasherProgram or a null lookup gives 0.
     */
    public int getDurationWithSelector(int selectPos){
        CandyWasherProgram czp = getProgramWithSelector(selectPos);
        if( czp instanceof CandyWasherFATProgram){
            czp = (CandyWasherProgram) czp;
            return czp.defaultDurationMed;
        }
        return 0;
    }

    /**
     * Reads the FAT store for this uid instead of the store the parent reads.
     */
    public List<CandyWasherNFCStorableProgram> getDownalodPrograms(){
        return Persistence.loadNFCFATStorablePrograms(this.uid,ctx);
    }

    /**
     * This and the callbacks below have empty bodies, matching the parent, so responses and
     * commands change nothing.
     */
    public void onStatusRequestSuccess(JSONObject response){
        return ;
    }

    protected void updateWithStatus(CandyApplianceStatus applianceStatus){
        return;
    }
    public void stopMonitoring(){

        return ;
    }
    public void enqueueCommand(CandyCommand cc){
        return ;
    }
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command){
        return ;
    }
    protected void applyFirstStatus(JSONObject response){
        return ;
    }
    public void updateWithCommand(CandyCommand command){
        return;
    }
}
