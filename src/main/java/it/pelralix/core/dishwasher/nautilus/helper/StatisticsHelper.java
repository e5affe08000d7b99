package it.pelralix.core.dishwasher.nautilus.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.model.statistics.StatisticsProgram;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class StatisticsHelper {

    /**
     * Method to create a list of demo statistics programs
     */
    private static ArrayList<StatisticsProgram> createDemoStatisticsPrograms(Context context){
        ArrayList<StatisticsProgram> stats = new ArrayList<>();
        ArrayList<Integer> demoProgramsUses = new ArrayList<>();
        demoProgramsUses.add(2);
        demoProgramsUses.add(22);
        demoProgramsUses.add(2);
        demoProgramsUses.add(1);
        demoProgramsUses.add(23);
        demoProgramsUses.add(2);
        demoProgramsUses.add(2);
        demoProgramsUses.add(5);
        demoProgramsUses.add(5);
        demoProgramsUses.add(8);
        demoProgramsUses.add(2);
        for(int i = 0; i<demoProgramsUses.size();i++){
            // The sorted program list is fetched again for every demo entry.
            Iterator iterator = Utility.getSharedDataManager((Activity)context).getNautilusDishwasher().getSortedProgram().iterator();
            while (iterator.hasNext()){
                CandyDishWasherProgram nextProgram = (CandyDishWasherProgram) iterator.next();
                // Every program sharing this position gets an entry.
                if(i+1 == nextProgram.position){
                    stats.add(new StatisticsProgram(nextProgram.name,demoProgramsUses.get(i),nextProgram.defaultDuration,nextProgram.position));
                }
            }
        }
        return stats;
    }

    /**
     * Method used to return the programs available for the Statistic card in the recycler view considering the Demo
     * parameter, if the demo parameter is true it will return a list of demo programs, false return the
     * programs of the selected dishwasher. The list is sorted by descending count, then by descending name
     */
    public static ArrayList<StatisticsProgram> getStatisticPrograms(Statistics statistics, boolean demo, Context context) {
        ArrayList<StatisticsProgram> programsStatistics = new ArrayList<>();
        if(demo){
           programsStatistics = createDemoStatisticsPrograms(context);
        }else{
            // Null statistics or a null program list yields an empty list.
            ArrayList<Integer> programsCountArray = (statistics!=null)?statistics.getPrograms():null;
            if(programsCountArray!=null){
                ArrayList<CandyProgram> arraySortedPrograms = Utility.getSharedDataManager((Activity)context).getNautilusDishwasher().getSortedProgram();
                // Index i of the counts maps to program position i+1. Counts without a matching
                // program are skipped.
                for(int i = 0; i< programsCountArray.size(); i++){
                    for (CandyProgram nextProgram: arraySortedPrograms) {
                        CandyDishWasherProgram dishwasherProgram = (CandyDishWasherProgram) nextProgram;
                        if(i+1 == nextProgram.position){
                            String programName = nextProgram.name;
                            programsStatistics.add(new StatisticsProgram(programName,programsCountArray.get(i),dishwasherProgram.defaultDuration,nextProgram.position));
                        }
                    }
                }
            }
        }
        // Descending count. Ties go by descending name, so Z sorts before A.
        Collections.sort(programsStatistics, new Comparator<StatisticsProgram>() {
            @Override
            public int compare(StatisticsProgram lhs, StatisticsProgram rhs) {
                if(rhs.getCount() != lhs.getCount()){
                    return (rhs.getCount() - lhs.getCount());
                }else{
                    return rhs.getName().compareTo(lhs.getName());
                }
            }
        });
        return programsStatistics;
    }

    /**
     * Method used to get the total time for statistics programs, both used for demo and real statistics,
     * summing count * duration of each program.
     * @param statistics selected statistics
     * @param demo true if I have to implement the demo list, false if I have to implement the real statistics
     */
    public static long getProgramsTotalTime(Statistics statistics, boolean demo, Context context){
        // Rebuilds and re-sorts the whole list on each call. The result is in whatever unit
        // defaultDuration uses. Example: 22 uses of a program lasting 120 add 2640.
        long totalTime = 0;
        ArrayList<StatisticsProgram> statsPrograms = getStatisticPrograms(statistics, demo, context);
        for (StatisticsProgram nextProgram : statsPrograms){
            Log.d("StatisticsHelper",nextProgram.getName()+"["+nextProgram.getCount()+"] duration --> "+nextProgram.getDuration());
            totalTime += nextProgram.getCount()*nextProgram.getDuration();
        }
        return totalTime;
    }
}
