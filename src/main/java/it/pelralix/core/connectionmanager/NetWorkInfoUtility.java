/*
 * Decides whether the device can reach a given host. isNetWorkAvailableNow reads the Wi-Fi and
 * mobile connection states from ConnectivityManager into two fields. Only when either is connected
 * does it run isOnline, which starts a single ping and uses waitFor to give it up to one second.
 * The two flags stay readable afterwards through their getters.
 */
package it.pelralix.core.connectionmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NetWorkInfoUtility {
    /**
     * Set by the last isNetWorkAvailableNow call, and kept at its earlier value when the lookup
     * throws.
     */
    private boolean isWifiEnable=false;
    private boolean isMobileNetworkAvailable=false;

    public boolean isWifiEnable() {
        return isWifiEnable;
    }

    public void setIsWifiEnable(boolean wifiEnable) {
        isWifiEnable = wifiEnable;
    }

    public boolean isMobileNetworkAvailable() {
        return isMobileNetworkAvailable;
    }

    public void setIsMobileNetworkAvailable(boolean mobileNetworkAvailable) {
        isMobileNetworkAvailable = mobileNetworkAvailable;
    }

    public boolean isNetWorkAvailableNow(final Context context, String ip){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        try{
            // If the lookup or isConnected throws, for example on a null NetworkInfo, the empty
            // catch leaves isWifiEnable unchanged.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            setIsWifiEnable(wifiInfo.isConnected());
        }
        catch (Exception e){
        }
        try {
            // Same pattern as the Wi-Fi lookup: any exception leaves isMobileNetworkAvailable at
            // its earlier value.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            setIsMobileNetworkAvailable(networkInfo.isConnected());
        }
        catch (Exception e){

        }
        if(isWifiEnable() || isMobileNetworkAvailable() ){
            // a connected network does not guarantee internet access, so the host is pinged too
            return isOnline(ip);
        }
        else{
            return false;
        }
    }

    public boolean isOnline(String ip) {
        Boolean result;
        long started = Calendar.getInstance().getTimeInMillis();
        Runtime runtime = Runtime.getRuntime();
        try {
            // Exit status 0 from ping means a reply arrived for its single attempt (-c 1); any
            // other status gives false.
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 " + ip);
            int exitValue;
            // After up to 1000 ms of waiting, exitValue throws IllegalThreadStateException if ping
            // has not ended yet, and the catch then returns false.
            boolean i=waitFor(ipProcess,1000, TimeUnit.MILLISECONDS);
            exitValue = ipProcess.exitValue();
            if(exitValue==0){
                result=true;
            }
            else result=false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        finally {
            // Runs on every path, so the elapsed milliseconds are logged for failures too.
            long finished = Calendar.getInstance().getTimeInMillis();
            Log.i("NetWork check Time", "" + (finished-started));
        }
        return result;
    }

    /**
     * Polls the process until it exits (true) or the timeout passes (false); an
     * InterruptedException from the sleep goes to the caller.
     */
    public boolean waitFor(Process ipProcess, long timeout, TimeUnit unit) throws InterruptedException {
        long startTime = System.nanoTime();
        long ret = unit.toNanos(timeout);
        while (true) {
            try {
                ipProcess.exitValue();
                return true;
            } catch(IllegalThreadStateException e) {
                if (ret > 0) {
                    // Sleeps the time left plus 1 ms, capped at 100 ms. With 1000 ms left it
                    // sleeps 100 ms, and with 30 ms left it sleeps 31 ms, so a one-second timeout
                    // gives about ten polls.
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(ret) + 1, 100));
                }
                ret = unit.toNanos(timeout) - (System.nanoTime() - startTime);
                if(ret<=0)
                    return false;
            }
        }
    }
}
