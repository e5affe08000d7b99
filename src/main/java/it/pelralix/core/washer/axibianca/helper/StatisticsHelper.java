/*
 * Builds per-program usage statistics for a washer. Either a fixed demo table of counts is used,
 * or a count list from Statistics. Entry i of the count list is matched to the program whose
 * selectorPosition is i + 1, labelled through programName, and then sorted by count.
 * getProgramsTotalTime reuses that list to compute a count-weighted average duration.
 */
package it.pelralix.core.washer.axibianca.helper;

import android.app.Activity;
import android.content.Context;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.model.statistics.StatisticsProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsHelper {

    private static final int RAPID_14_POSITION = 12;
    private static final int RAPID_30_POSITION = 13;
    private static final int RAPID_44_POSITION = 14;


    /**
     * Keyed by selectorPosition, so if two programs share a position, the one visited later
     * replaces the first; a position with no program gets no entry.
     */
    private static Map<Integer, StatisticsProgram> createDemoStatisticsPrograms(Context context) {
        String name;
        Map<Integer, StatisticsProgram> statisticsProgramMap = new HashMap<Integer, StatisticsProgram>();
        // Eleven fixed counts, so only selector positions 1 to 11 can appear in the demo result.
        ArrayList<Integer> count = new ArrayList<Integer>();
        count.add(2);
        count.add(22);
        count.add(2);
        count.add(1);
        count.add(23);
        count.add(2);
        count.add(2);
        count.add(5);
        count.add(5);
        count.add(8);
        count.add(2);


        for (int i = 0; i < count.size(); i++) {
            // The context must be an Activity, because it is cast to one to reach the shared data
            // manager.
            Washer axiBiancaWasher = Utility.getSharedDataManager((Activity) context).getAxiBiancaWasher();


            List<CandyProgram> prs = axiBiancaWasher.getSortedProgram();
            for (CandyProgram candyProgram : prs) {
                CandyWasherProgram demoProgram = (CandyWasherProgram) candyProgram;
                // Nested loops make the cost grow with counts times programs; each count lands on
                // at most one map key.
                if (i + 1 == demoProgram.selectorPosition) {
                    name = programName(axiBiancaWasher, demoProgram);
                    statisticsProgramMap.put(demoProgram.selectorPosition, new StatisticsProgram(
                            name,
                            count.get(i),
                            demoProgram.defaultTemperature,
                            demoProgram.defaultDuration,
                            demoProgram.selectorPosition));
                }
            }

        }
        return statisticsProgramMap;
    }


    public static ArrayList<StatisticsProgram> getStatisticPrograms(Statistics statisticsData,
                                                                    final boolean demo,
                                                                    final boolean showAxiBiancaRapidPrograms,
                                                                    Context mContext) {
        ArrayList<Integer> data;
        Map<Integer, StatisticsProgram> statisticsProgram = new HashMap<Integer, StatisticsProgram>();

        // Missing statistics fall back to the demo data instead of producing an empty list.
        if (demo || statisticsData == null) {
            statisticsProgram = createDemoStatisticsPrograms(mContext);
        } else {
            data = statisticsData.getPrograms();

            // A null count list leaves the map empty, so an empty list is returned.
            if (data != null) {
                Washer appliance = Utility.getSharedDataManager((Activity) (mContext)).getAxiBiancaWasher();
                /* Setting  Statistics Data*/

                List<CandyProgram> prs = appliance.getSortedProgram();
                // Reversing only changes the order in which programs are visited, which decides
                // the winner when two programs share a selector position.
                if (CandyWasher.isZelig(appliance.interfaceType)) {
                    Collections.reverse(prs);
                }

                for (int i = 0; i < data.size(); i++) {
                    for (CandyProgram candyProgram : prs) {
                        CandyWasherProgram demoProgram = (CandyWasherProgram) candyProgram;
                        if (i + 1 == demoProgram.selectorPosition) {
                            String name = programName(appliance,demoProgram);
                            statisticsProgram.put(demoProgram.selectorPosition, new StatisticsProgram(
                                    name,
                                    data.get(i),
                                    demoProgram.defaultTemperature,
                                    demoProgram.defaultDuration,
                                    demoProgram.selectorPosition));
                        }
                    }
                }
            }
        }

        // The map's values are copied into a list so they can be sorted.
        ArrayList<StatisticsProgram> statisticsProgramsArray = new ArrayList<>(statisticsProgram.values());

        // final sorting from count
        Collections.sort(statisticsProgramsArray, new Comparator<StatisticsProgram>() {
            @Override
            public int compare(final StatisticsProgram object1, final StatisticsProgram object2) {
                // descending order
                if (object2.getCount() != object1.getCount()) {
                    // Higher counts come first, and equal counts are ordered by name descending;
                    // for example, counts 23 and 22 put the 23 entry first.
                    return object2.getCount() - object1.getCount();
                } else {
                    // Reverse alphabetical order
                    return object2.getName().compareTo(object1.getName());
                }
            }
        });
        return statisticsProgramsArray;
    }

    /**
     * Returns "" for a null washer or program. A "Bianca" interface, compared ignoring case, maps
     * program code 7 to a shared rapid-program key. Other interfaces map codes 39, 71 and 103 to
     * that same key. Any other program keeps its own name.
     */
    private static String programName(CandyWasher candyWasher, CandyWasherProgram candyWasherProgram) {
        if (candyWasher == null) return "";
        if (candyWasherProgram == null) return "";
        int programCode = candyWasherProgram.programCode;
        if (candyWasher.interfaceType.equalsIgnoreCase("Bianca")) {
            if (programCode == 7) {
                return "WA_PROG_RAPID_14_30_44_MIN";
            }
        } else {
            if (programCode == 39) {
                return "WA_PROG_RAPID_14_30_44_MIN";
            } else if (programCode == 71) {
                return "WA_PROG_RAPID_14_30_44_MIN";
            } else if (programCode == 103) {
                return "WA_PROG_RAPID_14_30_44_MIN";
            }
        }
        return candyWasherProgram.name;
    }


    /**
     * Despite the name, this returns sum(count × duration) / sum(count), using integer division.
     * For example, 2 runs of 60 and 1 run of 30 give 150 / 3 = 50. The zero check avoids division
     * by zero when there are no runs.
     */
    public static long getProgramsTotalTime(Statistics data, boolean demo, Context context) {
        long avgTime = 0;
        long totalTime = 0;
        long totalProgram = 0;
        for (StatisticsProgram item : getStatisticPrograms(data, demo, false, context)) {
            totalProgram = totalProgram + item.getCount();
            totalTime = totalTime + (item.getCount() * item.getDuration());
        }

        if (totalTime != 0 && totalProgram != 0) {

            avgTime = totalTime / totalProgram;
        }
        return avgTime;

    }


}
