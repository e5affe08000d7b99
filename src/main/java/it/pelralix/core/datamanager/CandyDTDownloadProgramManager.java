/*
 * Loads a three-column CSV asset into a singleton list and answers which parent names belong to a
 * given output cycle, ordered by priority. The constructor reads the file on the calling thread,
 * dropping the first row and any row that lacks exactly three fields. It then schedules the
 * delegate's onDataInitCompleted on a java.util.Timer thread 100 ms later. A later initWith call
 * with a delegate notifies it at once, on the caller's thread. Lookups go through getInstance,
 * which builds the singleton without a delegate from the application context if no initWith has
 * run.
 */
package it.pelralix.core.datamanager;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.voicecontrol.classes.CSVUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CandyDTDownloadProgramManager {
	public static final String DELICATI = "DELICATI";
	public static final String NORMALE = "NORMALE";
	public static final String MOLTO = "MOLTO";
	public static final String COTONE = "COTONE";
	public static final String SINTETICI = "SINTETICI";
	public static final String LANA = "LANA";
	public static final String COLORATI = "COLORATI";
	public static final String SCURI = "SCURI";
	
	public static final String BIANCHI = "BIANCHI";
	public static final String POCO = "POCO";
	public static final String WASH_N_DRY = "WASH_N_DRY";
	public static final String DRY = "DRY";
	public static final String WASH = "WASH";

		
	private static CandyDTDownloadProgramManager mInstance;
	private ArrayList<ProgramDownloadInfo> downloadProgramInfos;
	
	
	
	private static final String TAG ="ALC_WASH";

	
	public static void initWith(final Context ctx,final CandyDTDownloadProgramManagerDelegate initDelegate) {
		if(mInstance==null){
			mInstance = new CandyDTDownloadProgramManager(ctx,initDelegate);
		}
		else{
			mInstance.notifyDelegateInited(initDelegate);
		}
	}
	/**
	 * With no delegate, nothing is told when loading ends; an existing instance is left as it is.
	 */
	public static void initWith(final Context ctx) {
		if(mInstance==null){
			mInstance = new CandyDTDownloadProgramManager(ctx,null);
		}
		
	}
	
	private static CandyDTDownloadProgramManager getInstance(){
		if(mInstance==null){
			initWith(CandyApplication.getAppContext());
		}
		return mInstance;
	}
	
	public CandyDTDownloadProgramManager(final Context ctx,final CandyDTDownloadProgramManagerDelegate initDelegate) {
		loadDownloadProgramData(ctx,initDelegate);
		// The callback runs on the timer's own thread, not on the thread that called the
		// constructor.
		new Timer().schedule(new TimerTask() {


			@Override
			public void run() {
				notifyDelegateInited(initDelegate);
			}
		}, 100);
	}
	
	
	private void loadDownloadProgramData(final Context ctx,final CandyDTDownloadProgramManagerDelegate initDelegate){
		this.downloadProgramInfos = new ArrayList<CandyDTDownloadProgramManager.ProgramDownloadInfo>();
		List<String[]> info = CSVUtils.readCVSLines("dt_download_conversion/prog_download.csv", ctx);
		
		int i =0;
		for (String[] line : info) {
			// Row 0 is the header.
			if(i==0){
				i++;
				continue;
			}
			ProgramDownloadInfo dti = new ProgramDownloadInfo(line);
			// Rows the constructor rejected have a null outputCycle and are dropped here.
			if(dti.isValid())
				this.downloadProgramInfos.add(dti);
			
		}
		

		
	}

	private void notifyDelegateInited(
			CandyDTDownloadProgramManagerDelegate initDelegate) {
		if(initDelegate!=null){
			initDelegate.onDataInitCompleted();
		}
		
	}
	
	//-----------------------------------------------------------------------------------------------------------------------------------------------------------
	// associa il codice programma al codice output ciclo
	//-----------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public static ArrayList<String> getProgramDownloadWithParentId(String parentName ){
		// The argument is compared, ignoring case, with each row's first column (outputCycle), not
		// with parentName. The result is the third column of every matching row, lowest priority
		// number first, with duplicates kept. Example: rows (X,2,A) and (x,1,B) searched with "X"
		// give [B, A]. A null argument matches nothing and gives an empty list.
		ArrayList<ProgramDownloadInfo> out = new ArrayList<ProgramDownloadInfo>();
		ArrayList<String> parentNameOut = new ArrayList<String>();
		for (ProgramDownloadInfo dewic : getInstance().downloadProgramInfos) {
			if(dewic.matches(parentName)){
				out.add(dewic);
			}
		}
		// The sort is stable, so rows with equal priority keep their file order.
		Collections.sort(out);
		for (ProgramDownloadInfo progdl : out) {
			parentNameOut.add(progdl.parentName);
		}
		return parentNameOut;
	}
	

	
	/******** INNER CLASSES ********/
	public class ProgramDownloadInfo implements Comparable<ProgramDownloadInfo>{
		
		String outputCycle=null;
		int priorityCycle=0;
		String parentName="";
	
		public ProgramDownloadInfo(String[] line2) {
			
			// Any other field count leaves outputCycle null, which isValid reports as invalid.
			if(line2!= null && line2.length == 3){
				this.outputCycle = line2[0];
				this.priorityCycle= Utility.parseInt(line2[1]);
				this.parentName= line2[2];
			
				
			}
		
		}
		
		public boolean isValid(){
			return outputCycle !=null  ;
			
		}
		
		public boolean matches(String id){

			return id!=null && id.equalsIgnoreCase(this.outputCycle);
		}

		@Override
		public int compareTo(ProgramDownloadInfo another) {
			// Orders rows by ascending priority.
			return this.priorityCycle - another.priorityCycle;
		}
		
	}
	
	/**
	 * Called when loading ends; the constructor determines which thread makes the call.
	 */
	public interface CandyDTDownloadProgramManagerDelegate{
		
		public void onDataInitCompleted();
		
	}
	
	
}
