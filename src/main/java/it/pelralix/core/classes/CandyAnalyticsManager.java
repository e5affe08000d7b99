/*
 * Lazily created singleton that forwards analytics to FlurryAgent. startFlurrySession builds the
 * agent with a key read from the properties. startTracking sets the Flurry user id, but only when
 * the user changes. The event, timed-event and page methods pass straight through to Flurry, with
 * page names prefixed by "PAGE_".
 */
package it.pelralix.core.classes;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import it.pelralix.core.datamanager.CandyPropertiesManager;
import it.pelralix.core.shared.utils.CNYLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class CandyAnalyticsManager
{
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CandyAnalyticsManager instance = null;
    private static String TAG = "[analytics]";
    
    private String user = null;
    
    public static CandyAnalyticsManager getInstance()
    {
        if(instance == null)
        {
            instance = new CandyAnalyticsManager();
        }
        return instance;
    }
    
    public void startFlurrySession(Context ctx)
    {
        // The result is discarded. The call is made before getFlurryKey reads a property through
        // the static getProperty.
        CandyPropertiesManager.getInstance(ctx);
        // Flurry logging is on at INFO level, and uncaught exceptions are not captured.
        new FlurryAgent.Builder().withLogEnabled(true).withCaptureUncaughtExceptions(false).withLogLevel(Log.INFO).build(ctx, getFlurryKey());
    }
    
    private String getFlurryKey()
    {
        return CandyPropertiesManager.getProperty("flurryKey");
    }
    
    private void log(String log)
    {
        // Every message from this class is written at error level under TAG.
        CNYLog.e(TAG, log);
    }
    
    public void startTracking(String username, Context ctx)
    {
        log("Did start tracking analytics");
        // A null username is treated as "", so the comparison below and setUserId get a non-null
        // value.
        if(username == null)
        {
            username = "";
        }
        // The comparison ignores case: "Bob" after "bob" keeps the old id and does not log a
        // restart.
        if(this.user == null || !this.user.equalsIgnoreCase(username))
        {
            this.user = username;
            FlurryAgent.setUserId(username);
            log("Flurry session STARTED");
        }
    }
    
    public void logEvent(String __event)
    {
        FlurryAgent.logEvent(__event);
    }
    
    public void logEvent(String __event, HashMap<String, String> __params)
    {
        FlurryAgent.logEvent(__event, __params);
    }
    
    public void startTimingEvent(String event)
    {
        this.startTimingEventWithParameters(event, null);
    }
    
    public void startTimingEventWithParameters(String __event, HashMap<String, String> __params)
    {
        // The true flag starts a timed event. finishTimingEventWithParameters ends it, and the
        // parameterless variants pass null.
        FlurryAgent.logEvent(__event, __params, true);
    }
    
    public void finishTimingEvent(String event)
    {
        this.finishTimingEventWithParameters(event, null);
    }
    
    public void finishTimingEventWithParameters(String __event, HashMap<String, String> __params)
    {
        FlurryAgent.endTimedEvent(__event, __params);
    }
    
    public void logPage(String pageName)
    {
        CNYLog.d(TAG, "logpage("+pageName+")");
        // For example, "global_settings" is logged as "PAGE_global_settings".
        FlurryAgent.logEvent("PAGE_"+pageName);
    }
    
    public void logPage(String pageName, HashMap<String, String> __params)
    {
        CNYLog.d(TAG, "logpage("+pageName+")");
        FlurryAgent.logEvent("PAGE_"+pageName, __params);
    }
    
    private String md5fy(String md5) 
    {
        MessageDigest md;
        try
        {
            md = MessageDigest.getInstance("MD5");
            md.update(md5.getBytes());
            byte[] hash = md.digest();
            StringBuffer h = new StringBuffer();
            for (int i = 0; i<hash.length; i++)
            {
                int v = hash[i] & 0xFF;
                h.append(Integer.toHexString(v));
            }

            return h.toString();
            
        }
        catch (NoSuchAlgorithmException e)
        {
            
            e.printStackTrace();
        }
        return "";
    }

}
