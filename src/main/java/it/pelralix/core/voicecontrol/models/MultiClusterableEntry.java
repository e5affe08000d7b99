/*
 * One vocabulary row that maps a key to a cluster. An optional multi-cluster replaces both key and
 * cluster when a caller sets useMulticluster.
 */
package it.pelralix.core.voicecontrol.models;

public class MultiClusterableEntry {

    public static int CLOTHES_TYPE = 1;
    public static int FABRIC_TYPE = 2;

    public String key;
    public String cluster;
    public String multiCluster;
    /**
     * Defaults to false and has effect only when multiCluster is non-empty.
     */
    public boolean useMulticluster;
    public int type;
    public int priority = 0;

    /**
     * Expects at least two cells, key and cluster; a third cell, if present, becomes multiCluster.
     * The caller supplies the type.
     */
    public static MultiClusterableEntry initWith(String[] __data, int __type)
    {
        MultiClusterableEntry option = new MultiClusterableEntry();

        option.key = __data[0];
        option.cluster = __data[1];
        if (__data.length > 2)
            option.multiCluster = __data[2];
        option.type = __type;

        return option;
    }

    public boolean isMultiCluster()
    {
        return (multiCluster != null && !multiCluster.isEmpty());
    }

    @Override
    public String toString() {
        return "MultiClusterableEntry " + "k=" + key +
                " cluster=" + cluster +
                " multiCluster=" + multiCluster;
    }

    public String getKey()
    {
        // With row ["k","c","m"] and useMulticluster true, getKey and getCluster both return "m".
        // With the flag false they return "k" and "c".
        return (isMultiCluster() && useMulticluster) ? multiCluster : key;
    }

    public String getCluster()
    {
        return (isMultiCluster() && useMulticluster) ? multiCluster : cluster;
    }

    /**
     * Uses a strict comparison, so equal priorities, such as both at the default 0, return false.
     */
    public boolean moreImportantThan(MultiClusterableEntry __otherOption)
    {
        return (priority > __otherOption.priority);
    }
}
