/*
 * Turns colour statistics and a load volume into wash recommendations, using a JSON configuration
 * read once from the app assets into a single shared instance. createInstance must run before
 * getInstance returns anything but null. A typical path is getColorGroups to get a colour group,
 * getColorCluster to reduce it to a cluster, and getWeightCluster to bucket the load against the
 * machine capacity. The two cluster names are then used as keys for getWashingCycle and getTips.
 * getVariableMessage reads the same group statistics plus subgroup statistics and picks a
 * localized message for the weight cluster.
 */
package it.pelralix.clickwash.helpers;

import android.content.Context;
import android.util.Log;

import it.pelralix.clickwash.core.Constants;
import it.pelralix.clickwash.dto.WashingCycle;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultComputationHelper {

    /**
     * Kept so that getTips and getVariableMessage can resolve string resources after construction.
     */
    private Context mContext;

    /**
     * Parsed configuration; the lookup methods read the top-level keys "weightClusters",
     * "cycleClusters", "tipsAssociations" and "tips" from it.
     */
    private JSONObject mConfiguration;

    public static ResultComputationHelper instance;

    /**
     * Returns null until createInstance has been called at least once.
     */
    public static ResultComputationHelper getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the instance; later calls keep the first Context and the already
     * parsed configuration.
     */
    public static void createInstance(Context context) {
        if (instance == null)
            instance = new ResultComputationHelper(context);
    }

    private ResultComputationHelper(Context context) {
        this.mContext = context;
        try {
            // The whole asset is read into one buffer and parsed; on an IOException or
            // JSONException the error is printed and mConfiguration stays null.
            InputStream is = context.getResources().getAssets().open("clickwash/click&wash_configuration.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            this.mConfiguration = new JSONObject(json);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each array element is an object of group-name-to-percentage pairs, merged into one map; a
     * key seen again overwrites the earlier value. Groups not present count as 0.0.
     */
    public String getColorGroups(JSONArray colorsGroupStats) {
        Map<String, Double> groupsStats = new HashMap<>();
        for (int i = 0; i < colorsGroupStats.length(); i++) {
            try {
                JSONObject groupStats = colorsGroupStats.getJSONObject(i);
                Iterator<String> keys = groupStats.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Double value = groupStats.getDouble(key);
                    groupsStats.put(key, value);
                }

            } catch (JSONException e) {
                // A bad element is skipped from the failing key on; keys already put from it stay
                // in the map.
                e.printStackTrace();
            }
        }

        double colored2Value = 0.0;
        double whites2Value = 0.0;
        double darks2Value = 0.0;

        if (groupsStats.containsKey("Colored2"))
            colored2Value = groupsStats.get("Colored2");
        if (groupsStats.containsKey("Whites2"))
            whites2Value = groupsStats.get("Whites2");
        if (groupsStats.containsKey("Darks2"))
            darks2Value = groupsStats.get("Darks2");

        double colored2PlusDarks2 = colored2Value + darks2Value;

        Log.d("CLICK&WASH_RESULT", "COLORED: " + colored2Value + " WHITES: " + whites2Value + " - DARKS: " + darks2Value + " - COLO+DARK :" + colored2PlusDarks2);

        // A load with Colored2 above 85 is "Colored2" outright; otherwise whites are weighed
        // against colored plus darks. Example: Whites2 90, Colored2 8, Darks2 5 gives a sum of 13,
        // at most 15, so "Whites2"; with Whites2 60, Colored2 30 and Darks2 10 the sum is 40, so
        // "MixedWithAlert1".
        if (colored2Value <= 85.0) {
            if (whites2Value > colored2PlusDarks2) {
                if (colored2PlusDarks2 <= 15.0) {
                    return "Whites2";
                } else if (colored2PlusDarks2 < 20.0) {
                    return "MixedWithAlert3"; //alert 3
                } else {
                    return "MixedWithAlert1"; //alert 1
                }

            } else if (whites2Value < colored2PlusDarks2) {
                // Dark-dominant loads: Whites2 up to 10 is "Darks2", below 15 is the alert-2 mix,
                // and 15 or more falls through to alert 1.
                if (whites2Value <= 10.0) {
                    return "Darks2";
                } else if (whites2Value < 15.0) {
                    return "MixedWithAlert2"; //alert 2
                }
            }

            // Also reached when whites equal colored plus darks exactly.
            return "MixedWithAlert1"; // alert 1
        } else
            return "Colored2";
    }

    /**
     * Collapses the three alert variants into "Mixed" so that cycle and tip lookups need only four
     * colour keys; an unknown name gives null, and a null argument throws NullPointerException
     * from the string switch.
     */
    public String getColorCluster(String colorGroup) {
        switch (colorGroup) {
            case "Colored2":
                return "Colored2";
            case "Darks2":
                return "Darks2";
            case "Whites2":
                return "Whites2";
            case "MixedWithAlert1":
            case "MixedWithAlert2":
            case "MixedWithAlert3":
                return "Mixed";
            default:
                return null;
        }
    }

    /**
     * Divides by 10 and then by 1000, so a volume of 80000 gives 8.0.
     */
    public double getWeight(double volume) {
        return volume / 10 / 1000;
    }

    /**
     * Picks "Large", "Medium" or "Small" from the thresholds under weightClusters for this machine
     * capacity, falling back to "Medium" when the configuration, the capacity entry or a value
     * can't be read.
     */
    public String getWeightCluster(double volume, double washMachineMaxWeight) {
        try {
            double weight = getWeight(volume);

            JSONObject weightClusters = null;
            if (mConfiguration.has("weightClusters"))
                weightClusters = mConfiguration.getJSONObject("weightClusters");

            if (weightClusters != null) {
                JSONObject clustersPerWeight = null;

                DecimalFormat df = new DecimalFormat("0.#");
                // The capacity is formatted with at most one decimal to match the configuration
                // keys: 8.0 becomes "8" and 7.5 stays "7.5".
                String key = df.format(washMachineMaxWeight);

                if (weightClusters.has(key))
                    clustersPerWeight = weightClusters.getJSONObject(key);

                if (clustersPerWeight != null) {
                    // A missing threshold stays 0, so every non-negative weight passes it; without
                    // "3/4" the result is always "Large".
                    double cluster_3_4Weight = 0;
                    double cluster_1_4Weight = 0;
                    if (clustersPerWeight.has("3/4"))
                        cluster_3_4Weight = clustersPerWeight.getDouble("3/4");
                    if (clustersPerWeight.has("1/4"))
                        cluster_1_4Weight = clustersPerWeight.getDouble("1/4");

                    if (weight >= cluster_3_4Weight)
                        return "Large";
                    if (weight >= cluster_1_4Weight)
                        return "Medium";
                    return "Small";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "Medium";
    }

    /**
     * Walks cycleClusters[colorCluster][weightCluster] and wraps the object found in a
     * WashingCycle; returns null if any level is missing or unreadable.
     */
    public WashingCycle getWashingCycle(String colorCluster, String weightCluster) {
        try {
            JSONObject cyclesConfiguration = null;
            if (mConfiguration.has("cycleClusters"))
                cyclesConfiguration = mConfiguration.getJSONObject("cycleClusters");

            if (cyclesConfiguration != null) {

                JSONObject cy = null;
                if (cyclesConfiguration.has(colorCluster))
                    cy = cyclesConfiguration.getJSONObject(colorCluster);

                if (cy != null) {
                    JSONObject wc = null;
                    if (cy.has(weightCluster))
                        wc = cy.getJSONObject(weightCluster);

                    if (wc != null) {
                        return new WashingCycle(wc);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * tipsAssociations[colorCluster][weightCluster] holds indices into the top-level "tips" array;
     * each tip text there is used as a string-resource name and the resolved string is added in
     * index order. Missing levels give an empty list.
     */
    public List<String> getTips(String colorCluster, String weightCluster) {
        List<String> results = new ArrayList<>();

        try {
            JSONObject tipsAssociations = null;
            if (mConfiguration.has("tipsAssociations"))
                tipsAssociations = mConfiguration.getJSONObject("tipsAssociations");

            if (tipsAssociations != null) {
                JSONObject ccTips = null;
                if (tipsAssociations.has(colorCluster))
                    ccTips = tipsAssociations.getJSONObject(colorCluster);

                if (ccTips != null) {
                    JSONArray wcTips = null;
                    if (ccTips.has(weightCluster))
                        wcTips = ccTips.getJSONArray(weightCluster);

                    if (wcTips != null) {
                        JSONArray tips = null;
                        if (mConfiguration.has("tips"))
                            tips = mConfiguration.getJSONArray("tips");

                        if (tips != null) {
                            for (int i = 0; i < wcTips.length(); i++) {
                                // Indices not below the length of "tips" are skipped.
                                if (tips.length() > wcTips.getInt(i)) {
                                    String text = tips.getString(wcTips.getInt(i));
                                    int id = Utils.getResourceId(mContext, text, "string");
                                    results.add(mContext.getString(id));
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error stops the walk, but the tips collected so far are still returned.
            e.printStackTrace();
        }

        return results;
    }

    /**
     * Builds the same merged maps as getColorGroups for groups and subgroups, then chooses a
     * message key by checking, in order, whites, colored and darks above 95, otherwise one of
     * three mixed messages. The weightCluster picks the variant of that key.
     */
    public String getVariableMessage(JSONArray colorsGroupStats, JSONArray colorsSubgroupStats, String weightCluster) {
        String result = "";
        Map<String, Double> groupsStats = new HashMap<>();
        for (int i = 0; i < colorsGroupStats.length(); i++) {
            try {
                JSONObject groupStats = colorsGroupStats.getJSONObject(i);
                Iterator<String> keys = groupStats.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Double value = groupStats.getDouble(key);
                    groupsStats.put(key, value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Map<String, Double> subgroupsStats = new HashMap<>();
        for (int i = 0; i < colorsSubgroupStats.length(); i++) {
            try {
                JSONObject subgroupStats = colorsSubgroupStats.getJSONObject(i);
                Iterator<String> keys = subgroupStats.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Double value = subgroupStats.getDouble(key);
                    subgroupsStats.put(key, value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        double colored2Value = 0.0;
        double whites2Value = 0.0;
        double darks2Value = 0.0;

        if (groupsStats.containsKey("Colored2"))
            colored2Value = groupsStats.get("Colored2");
        if (groupsStats.containsKey("Whites2"))
            whites2Value = groupsStats.get("Whites2");
        if (groupsStats.containsKey("Darks2"))
            darks2Value = groupsStats.get("Darks2");

        if (whites2Value > 95.0) {
            double whitesValue = 0.0;
            double lightsValue = 0.0;

            if (subgroupsStats.containsKey("Whites"))
                whitesValue = subgroupsStats.get("Whites");
            if (subgroupsStats.containsKey("Lights"))
                lightsValue = subgroupsStats.get("Lights");

            // A tie between Whites and Lights selects the Lights message.
            if (whitesValue > lightsValue) {
                result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.WHITES.getMessage(weightCluster));
            } else {
                result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.LIGHTS.getMessage(weightCluster));
            }
        } else if (colored2Value > 95.0) {
            double warmColored = 0.0;
            double coldColored = 0.0;

            if (subgroupsStats.containsKey("Warm Colored"))
                warmColored = subgroupsStats.get("Warm Colored");
            // The subgroup key is "Cold colored" with a lower-case c, unlike "Warm Colored"; it
            // must match the incoming statistics exactly.
            if (subgroupsStats.containsKey("Cold colored"))
                coldColored = subgroupsStats.get("Cold colored");

            // A tie between warm and cold selects the cold message.
            if (warmColored > coldColored) {
                result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.WARM_COLORED.getMessage(weightCluster));
            } else {
                result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.COLD_COLORED.getMessage(weightCluster));
            }
        } else if (darks2Value > 95.0) {
            result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.DARKS.getMessage(weightCluster));
        } else {
            // The mixed thresholds here are 10 for both sides, not the 15, 20 and 10 used by
            // getColorGroups. Example: Whites2 92, Colored2 5, Darks2 3 gives a sum of 8, so
            // MIXED_3.
            double colored2PlusDarks2 = colored2Value + darks2Value;
            if (whites2Value > colored2PlusDarks2 && colored2PlusDarks2 < 10.0) {
                result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.MIXED_3.getMessage(weightCluster));
            } else if (whites2Value < colored2PlusDarks2 && whites2Value < 10.0) {
                result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.MIXED_2.getMessage(weightCluster));
            } else {
                result = Utils.getString(this.mContext, Constants.VariableMessageKeyEnum.MIXED_1.getMessage(weightCluster));
            }
        }
        return result;
    }
}
