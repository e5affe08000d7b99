/*
 * Builds the statistics tab for a J+L washer from a JLStatisticsResponse, whether freshly
 * received, loaded from storage or demo data. Each entry point first gets program durations
 * ordered by selector position, passes them to the response's elaborate step, and then hands the
 * response to onStatisticsLoaded. That method turns the response into an ordered list of display
 * models, which is posted to the fragment on the UI thread. Every path reaches the washer through
 * the hosting WSHR_NFC_00_ShowSelectedWasherPhone activity, so the view must still be attached
 * when these methods run.
 */
package it.pelralix.core.nfc.presenters;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherFATProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;
import it.pelralix.core.nfc.models.JLStatisticsResponse;
import it.pelralix.core.nfc.models.MostUsedInfo;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsDoubleModelJLSuggestionGraph;
import it.pelralix.core.nfc.models.StatsDoubleModelTable;
import it.pelralix.core.nfc.models.StatsSingleModel;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

/**
 * NFC statistic presenter for J+L
 *
 */
public class NFCJinLingStatisticPresenter extends NFCStatisticPresenter {

	
	public NFCJinLingStatisticPresenter(CandyNFCStatsTab _view) {
		super(_view);
	}
	
	/**
     * 
     * @param _response
     */
    public void useStatistics(StatisticsResponse _response) {
    	JLStatisticsResponse response = null;
    	if(_response instanceof JLStatisticsResponse){
    		response = (JLStatisticsResponse) _response;
    	}
    	int[] durations = getDurationsUsingSelectors();
    	response.elaborate(durations);
    	// The stored timestamp is set before saving, so the saved copy and the displayed one both
    	// carry it.
    	response.lastStored = Persistence.getExtraInfo("fat.last.stored", view.getContext()); 
    	saveStatistics(response);
    	onStatisticsLoaded(response);
    }
    
    private void saveStatistics(JLStatisticsResponse __response){
    	Persistence.saveFATStatisticResponse(__response, view.getContext());
    }
    protected int[] getDurationsu() {
		ArrayList<CandyProgram> programs =((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC.getSortedPrograms();
		int[] durations = new int[programs.size()-1];
		for (int i = 0; i < programs.size(); i++) {
			if(i == 0) continue;
			durations[i-1] = ((CandyWasherProgram)programs.get(i)).defaultDurationMed ;
		}
		return durations;
	}
	@Override
	public void loadLastStatistics() {
				//get durations
				int[] durations = getDurationsUsingSelectors();
				// A response that was saved earlier by saveStatistics is reloaded here; null means
				// nothing is stored yet.
				JLStatisticsResponse mockData = JLStatisticsResponse.load(view.getContext());
				//if last response is null return with empty model
				if (mockData != null) {
					//elaborate response
					mockData.elaborate(durations);
					//send
					onStatisticsLoaded(mockData);
				} else {
					view.getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// Without a stored response, the base class's empty model is shown
							// instead of the normal stat list.
							view.onStatisticsLoaded(getEmptyStatModel());
						}
					});
				}
	}
	protected void onStatisticsLoaded(StatisticsResponse __response) {
		JLStatisticsResponse response = (JLStatisticsResponse) __response;
		
		// The list order here is the display order: header, cluster graph, total cycles, working
		// time, most-used table, average time and health. When the response is null, the list
		// stays empty but is still posted.
		final List stats = new ArrayList<>();
		final Context ctx = view.getContext();
		String time;
		String operation;
		
		ArrayList<CandyProgram> programs =((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC.getSortedPrograms();
		
		if (response != null) {
							stats.add(createHeader(response.lastSynch,response.lastStored,view.getContext()));
				             	// overall cycles count
				            	
						
								int[] buckets = new int[]{0,0,0,0};
								ArrayList<CandyProgram> machinePrograms = ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC.getSortedPrograms();
								//check if len in the same 
								int loopLen = machinePrograms.size();
								// Counters are matched to programs by position in the sorted
								// program list, so the loop stops at whichever is shorter.
								for (int i = 0; i < response.programCounters.length && i < loopLen; i++) {
									int currentCountFromServer = response.programCounters[i];
									int clusterOfProgram = ((CandyWasherFATProgram)machinePrograms.get(i)).cluster;
									// Clusters above 3 are merged into the last of the four
									// buckets. For example, a program of cluster 5 with 7 cycles
									// adds 7 to buckets[3].
									if (clusterOfProgram > 3) clusterOfProgram = 3;
									buckets[clusterOfProgram] += currentCountFromServer;
								}
								
								stats.add(new StatsDoubleModelJLSuggestionGraph(buckets));

				            	// total cycles
								time = response.totalCycles + " " + ctx.getString(R.string.NFC_TAB_PROGRAMS);
								operation = ctx.getString(R.string.NFC_STATS_TOTAL_WASHER_ACTIVITY);
								stats.add(new StatsSingleModel(operation, time));		

				            	// total working time
								String[] times = DateTimeUtility.splitMinutes(response.totalTime);
								String min = view.getContext().getString(R.string.NFC_STATS_MINUTES);
								String hour = view.getContext().getString(R.string.NFC_STATS_HOURS);
								// splitMinutes gives hours first and minutes second, and each part
								// is followed by its localized unit string.
								time = times[0]+hour + times[1]+min;
								operation = ctx.getString(R.string.NFC_STATS_TOTAL_WORKING_TIME);
								stats.add(new StatsSingleModel(operation, time));

								// most used programs
				            								
								int progsCount = 0;
								ArrayList<MostUsedInfo> model_MUI = new ArrayList<MostUsedInfo>();
				            	if (response.mostUsedProgs !=null)
				            		for (int i: response.mostUsedProgs) {
										// Only entries of -1 or below are treated as empty slots;
										// if none are valid, a null model is passed to the table.
										if(i>-1) progsCount++; 
									}
				            	if(progsCount == 0){
				            		model_MUI = null;
				            	}else{
				            		model_MUI = createModelMUI(response, programs, progsCount);
				            	}
								stats.add(new StatsDoubleModelTable(model_MUI));
								
				            	// everage working time
								time = response.averageWT+" min";
								operation = ctx.getString(R.string.NFC_STATS_EVERAGE_WORKING_TIME);
								stats.add(new StatsSingleModel(operation, time));

				            	//check helt to set
				            	String healthPercentage = Persistence.getNFCExtraInfo("LAST_ERROR_FOR_HEALT",	view.getContext());
								// When no value has been stored, health is shown as full ("100%").
								// The value is also written back into the response.
								if(healthPercentage ==  null || healthPercentage.isEmpty()){
				            		healthPercentage = "100%";
				            	} 
								response.health = healthPercentage;
								time = response.health;
								
								operation = ctx.getString(R.string.NFC_STATS_HEALT_LEVEL);
								stats.add(new StatsSingleModel(operation, time));
				
				}
		
		view.getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				view.onStatisticsLoaded(stats);
			}
		});
	}
	@Override
	protected ArrayList<MostUsedInfo> createModelMUI(StatisticsResponse response,ArrayList<CandyProgram> _programs,int _progsCount) {
				//get max selector
				CandyWasherNFC nfc = ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC;
				// mostUsedProgs holds zero-based program indices. Adding 1 turns an index into a
				// selector position, and any selector past the washer's last position is skipped.
				int maxSelector = nfc.getMaxSelectorPosition();

				int[] mostUsedProgs = response.mostUsedProgs;
				ArrayList<MostUsedInfo> mui = new ArrayList<MostUsedInfo>();
				for (int i = 0; i < _progsCount; i++) {
					
					int selector = mostUsedProgs[i]+1;
					if(selector <= -1 || selector>maxSelector){
						continue;
					}
					CandyWasherProgram programAt = nfc.getProgramWithSelector(selector);
					// Counters are indexed by the zero-based value, not by the selector.
					int count = response.programCounters[mostUsedProgs[i]];
					String name = programAt.name;
					String finalName = CandyStringUtility.localizedPrograName(name, view.getContext());
					// The raw program name is kept when no non-empty localized name exists.
					if(finalName != null && !finalName.isEmpty()) {
						name = finalName;
					}
					int defaultTemperature = programAt.defaultTemperature;
					int temp = 2;
					// Default temperature is reduced to three levels: 2 or below gives 0, exactly
					// 3 gives 1, and anything higher gives 2. For example, defaultTemperature 4
					// gives temp 2.
					if(defaultTemperature <= 2){
						temp = 0;
					}else if (defaultTemperature == 3){
						temp = 1;
					}
					MostUsedInfo currentStats = new MostUsedInfo(count, name, temp,translate(defaultTemperature));
					mui.add(currentStats);
				}
				
				return mui;
	}
	@Override
	public void loadLastStatisticsForDemo() {
				//get durations with selectors
				int[] durations = getDurationsUsingSelectors();
				//read demo data
				StatisticsResponse mockData = JLStatisticsResponse.demo(view.getContext());
				//elaborate response
				mockData.elaborate(durations);
				//send
				onStatisticsLoaded(mockData);
	}
	/**
	 * 
	 * @return the durations of the programs ordered by selector position
	 */
	@Override
	protected int[] getDurationsUsingSelectors(){
		//get nfc appliance
		CandyWasherNFC coreAppliance = ((WSHR_NFC_00_ShowSelectedWasherPhone) view.getActivity()).washerNFC;
		ArrayList<Integer> sorter = new ArrayList<Integer>();
		int maxSelector = coreAppliance.getMaxSelectorPosition();
		// Selector positions start at 1, so durations[i-1] holds the duration for selector i. For
		// example, maxSelector 3 gives an array of three durations, for selectors 1, 2 and 3.
		for (int i = 1; i <= maxSelector; i++) {
			sorter.add(coreAppliance.getDurationWithSelector(i));
		}
		int[] durations = new int[sorter.size()];
		for (int i = 0; i < sorter.size(); i++) {
			durations[i] = sorter.get(i);
		}
		return durations;
	}
	
}
