/*
 * Keeps a queue of statistics upload jobs in the stats_upload_jobs table. addJob queues a uid,
 * timestamp and counters text; getJob reads the single row that sorts first by timestamp, then
 * started_at; updateStartAtJob stamps started_at on a row found by serial. removeJob deletes one
 * row by serial, and removeJobs deletes every row of a uid.
 */
package it.pelralix.core.persistence;

import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public class PersistenceStatistics extends Persistence {

    /**
     * Deletes every queued job for the uid, whatever its serial.
     */
    public static void removeJobs(String __uid, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        Map<String, String> __map = new HashMap<>();

        __map.put(":uid:", __uid);

        __db.executeUpdate("DELETE FROM  stats_upload_jobs where uid = :uid:", __map);
    }

    public static void addJob(String __uid, String __timestamp, String __counters, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        Map<String, String> __map = new HashMap<>();

        __map.put(":uid:", __uid);
        __map.put(":timestamp:", __timestamp);
        __map.put(":counters:", __counters);

        // The insert runs through executeUpdate; serial and started_at are not set here.
        __db.executeUpdate("INSERT INTO stats_upload_jobs (uid, timestamp, counters) VALUES (:uid:, :timestamp:, :counters:)", __map);
    }

    /**
     * Returns [serial, uid, timestamp, counters] as strings, or null when the table is empty or no
     * cursor comes back; started_at only affects ordering.
     */
    public static String[] getJob(Context __ctx)  {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        Cursor __cursor = __db.executeSelect("SELECT serial, uid, timestamp, counters, started_at FROM stats_upload_jobs ORDER BY timestamp, started_at LIMIT 1", null);

        String[] __job = null;

        if(__cursor != null && __cursor.moveToNext()) {

            String __serial = __cursor.getString(0);
            String __uid = __cursor.getString(1);
            String __timestamp = __cursor.getString(2);
            String __counters = __cursor.getString(3);

            __job = new String[]{__serial, __uid, __timestamp, __counters};
        }

        DatabaseAccess.clearCursor(__cursor);

        return __job;
    }

    public static void updateStartAtJob(String __serial, String __startAt, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        Map<String, String> __map = new HashMap<>();

        __map.put(":started_at:", __startAt);
        __map.put(":serial:", __serial);

        // The serial, as returned in slot 0 by getJob, identifies the row to stamp.
        __db.executeUpdate("UPDATE stats_upload_jobs SET started_at = :started_at: WHERE serial = :serial:", __map);
    }

    public static void removeJob(String __serial, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        Map<String, String> __map = new HashMap<>();

        __map.put(":serial:", __serial);

        __db.executeUpdate("DELETE FROM  stats_upload_jobs where serial = :serial:", __map);
    }
}
