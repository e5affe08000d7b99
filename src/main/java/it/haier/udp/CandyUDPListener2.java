/*
 * Listens on UDP port 55555 on a background thread for broadcast announcements, takes a MAC, a
 * device id and the sender address out of each datagram, and reports the result to a delegate on
 * the main thread. The constructor starts everything: the target MAC is normalized, the worker
 * thread starts, and a three-minute timer is scheduled. Whichever finishes first, the worker's
 * loop or the timer, calls applinceFound or applinceNotFound. Each of these captures the delegate
 * and then calls terminate, which clears the delegate, cancels the timer and stops the loops. With
 * an empty target, the first valid packet ends the search.
 */
package it.haier.udp;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class CandyUDPListener2 {

  /**
   * 3 * 60 * 1000 = 180000 ms. It is shorter than the 240000 ms socket receive timeout, so the
   * timer normally fires before receive gives up.
   */
  public static final int TIMER_TIMEOUT = 3 * 60 * 1000;
  private Context context;
  private Timer monitoringTimer;
  private String targetMac;
  
  Thread thread;
  
  public Socket socket = null;
  private CandyUDPInterface delegate;

  /**
   * FIELD_IP and FIELD_MAC choose a character filter in getStringFromBytes. DEVICE_ID (2) matches
   * neither branch, so the text it returns is not filtered.
   */
  int FIELD_IP = 0;
  int FIELD_MAC = 1;
  int DEVICE_ID = 2;
    
  int port = 55555;
  
  /**
   * keepRetrying guards the outer loop that builds a socket, and keepRunning guards the inner
   * receive loop. A match, a timeout, an error or terminate clears them.
   */
  boolean keepRetrying = true;
  boolean keepRunning = true;
  
  private boolean searching = false;

  /**
   * Searching starts here. search is private and only the constructor calls it, so each instance
   * runs one search.
   */
  public CandyUDPListener2(Context context, CandyUDPInterface delegate, String targetMac) {
    this.delegate = delegate;
    this.context = context;
    search(targetMac);
  }

  private void search(String targetMac) {
    searching = true;
    this.targetMac = targetMac;
    // Null becomes empty and colons are removed, so "00:11:AA:BB:CC:DD" is compared as
    // "0011AABBCCDD", the same form convert produces.
    if (this.targetMac==null) this.targetMac = "";
      
    this.targetMac = this.targetMac.replace(":", "");
    thread = new Thread(runnable);
    thread.start();

    startTimeoutTimer();
  }

  private void startTimeoutTimer() {
	  if (monitoringTimer == null) {
	      // The false argument makes this a non-daemon timer thread. After stopTimeoutTimer nulls
	      // the field, a later start creates a fresh timer.
	      monitoringTimer = new Timer("monitor-upd", false);
	  }
	  monitoringTimer.schedule(new TimeoutTimerTask(), TIMER_TIMEOUT);
  }

  private void stopTimeoutTimer() {

	  // Read once: the timeout's own thread and the main thread may both stop it.
	  Timer timer = monitoringTimer;
	  if (timer != null) {
	      monitoringTimer = null;
	      // purge drops cancelled tasks and cancel discards the rest. A timeout task that calls
	      // this on its own timer thread finishes its current run.
	      timer.purge();
	      timer.cancel();
	  }
  }

  class TimeoutTimerTask extends TimerTask {
	  /**
	   * Runs on the timer thread once TIMER_TIMEOUT has passed.
	   */
	  public void run() {
	      Log.d("[upd]", "upd TIMEOUT");

	    applinceNotFound();
	  }
  }	

  /**
   * The flags and the interrupt are only checked between receives. A worker blocked in receive
   * keeps waiting until a packet arrives or the socket times out.
   */
  public void terminate() {
    this.delegate = null;
    searching = false;
    stopTimeoutTimer();
    keepRetrying = false;
    keepRunning = false;
    if (thread != null) {
      thread.interrupt();
    }
  }


  public boolean isSearching() {
    return this.searching;
  }

  UDPListenerLogic runnable = new UDPListenerLogic();
  
  private class UDPListenerLogic implements Runnable {
    public void run() {
      Looper.prepare();

	try{
	    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	    if(wm != null) { 
	      // The lock lets the Wi-Fi interface pass broadcast and multicast packets up to the
	      // socket. Any failure here is only logged, and listening goes on.
	      WifiManager.MulticastLock multicastLock = wm.createMulticastLock("Log_Tag");                
	      multicastLock.acquire();
	    }
	}catch(Exception e){
	    Log.d("Wifi Exception", e.getMessage().toString()+"");
	}

	
      DatagramSocket socket;
      
      keepRetrying = true;
      keepRunning = true;
      
      ApplianceInfo info = null;
      try {
      while (keepRetrying && !Thread.interrupted()) {
	Log.e("", "1 - UDPing...");
	// The socket is created unbound so setReuseAddress can be applied, because that option must be
	// set before bind.
	socket = new DatagramSocket(null);
	socket.setReuseAddress(true);
	socket.setBroadcast(true);
	socket.setSoTimeout(60000*4);
	
	socket.bind(new InetSocketAddress(port));
	keepRunning = true;
	
	while (keepRetrying && keepRunning && !Thread.interrupted()) {
	  try {
	    Log.e("", "2 - UDPing...");
	    // A fresh 1100-byte buffer for each packet, so no bytes are left over from an earlier
	    // datagram. Longer datagrams are truncated.
	    byte[] buf2 = new byte[1100];
	    DatagramPacket packet = new DatagramPacket(buf2, buf2.length);
	    socket.receive(packet);

	    
	    if (isValid(packet)) {
	      
	      try {
		// A short payload makes substring throw inside convert. That exception is turned into a
		// null info here and does not end the loop.
		info = convert(packet);
	      } catch (Exception e){
		info = null;      
	      }
	      
	      if (info != null && !targetMac.equals("") && info.mac != null && info.mac.equals(targetMac)) {
		Log.e("debug-info"," mac match ");
		Log.d("", "appliance ip " + info.ip);
	      } else if (info != null && !targetMac.equals("")){
		Log.e("debug-info","mac " + info.mac + " doesnt match " + targetMac);
	      }
	      
	      // && binds tighter than ||. An empty target accepts any valid packet, even one whose
	      // info is null, while a set target needs a case-insensitive MAC match.
	      if (targetMac.equals("") || info != null && info.mac != null && info.mac.equalsIgnoreCase(targetMac)) {
		keepRunning = false;
		keepRetrying = false;
	      }
	    }
	  } catch (SocketTimeoutException e) {
	      keepRunning = false;
	      keepRetrying = false;

		  e.printStackTrace();
		} finally {
			Log.d(CandyUDPListener2.class.getSimpleName() ,"FINISHED INNER UDP");
		}
	  }
      }
      } catch (SocketException se) {
	keepRunning = false;
	keepRetrying = false;
	se.printStackTrace();
      } catch (IOException e) {
	keepRunning = false;
	keepRetrying = false;
	e.printStackTrace();
      } finally {
		Log.d(CandyUDPListener2.class.getSimpleName(),"FINISHED OUTER UDP");
      }
      
      // This is the Socket field, not the local DatagramSocket. Each cleanup call has its own try,
      // so one that throws does not skip the ones after it.
      if (CandyUDPListener2.this.socket!=null) {
	try {
	  CandyUDPListener2.this.socket.close();
	  CandyUDPListener2.this.socket.setReuseAddress(false);
	  CandyUDPListener2.this.socket.setSoTimeout(0);
	  CandyUDPListener2.this.socket.bind(null);
	} catch (IOException e) {
	    e.printStackTrace();
	}
	
	
	try {
	    CandyUDPListener2.this.socket.close();

	} catch (IOException e) {
	    e.printStackTrace();
	}
	try {

	    CandyUDPListener2.this.socket.shutdownInput();

	} catch (IOException e) {
	    e.printStackTrace();
	}
	try {

	    CandyUDPListener2.this.socket.shutdownOutput();

	} catch (IOException e) {
	    e.printStackTrace();
	}
      }

      // The decision rests on the last info parsed. A timeout, a socket error, a null info or a
      // MAC mismatch all lead to not found.
      if (info != null && info.mac != null && (targetMac.equalsIgnoreCase("") || info.mac.equalsIgnoreCase(targetMac))) {
		    	  applinceFound(info);
      } else {
		    	  applinceNotFound();
      }
    }
  }
  
  // Payload at offset 60: MAC from index 1, device id from index 15 up to the first 'E'
  private ApplianceInfo convert(DatagramPacket r) {
    // Takes 32 bytes at offset 60 and trims the trailing zero bytes. DEVICE_ID means no character
    // filter is applied.
    String hexa = getStringFromBytes(r.getData(), 60, 32, DEVICE_ID);
    
    Log.d("udp", ">" + hexa + "<");
    
    // Takes characters 1 to 12. For the text "X0011AABBCCDDYZ123E" this gives "0011AABBCCDD".
    String mac = hexa.substring(1, 1+12);
    
    int index = 15;
    
    // The scan stops before the last character. If there is no 'E' in a 20-character text, index
    // ends at 19 and deviceId is characters 15 to 18.
    while (index < hexa.length() -1) {
      String c = hexa.substring(index, index+1);
      if (c.equals("E")) {
	break;
      }
      index++;
    }

    String deviceId = hexa.substring(15, index);
    
    ApplianceInfo ret = new ApplianceInfo(hexa, deviceId, mac);
    // the host that announced itself, and the appliances' HTTP port when a setting names one
    String httpPort = System.getProperty("appliance.http.port");
    // When the property is "8080", ip becomes the sender's address followed by ":8080".
    ret.ip = r.getAddress().getHostAddress() + (httpPort == null ? "" : ":" + httpPort);
    // Colons are removed so the MAC matches the normalized targetMac.
    ret.mac = ret.mac.replace(":", "");
    
    return ret;
  }
  
  /**
   * A packet counts as valid when its last non-zero byte sits past index 8. Any exception marks it
   * invalid.
   */
  private boolean isValid(DatagramPacket r) {
    try {
      if (r != null && r.getData() != null) {
	if (realLength(r.getData()) > 8) {
	  return true;
	}
      }
    }
    catch (Exception e){ 	  
    }
    return false;
  }
  
  /**
   * Returns the index of the last non-zero byte, not a length: {5,0,7,0,0} gives 2. An all-zero
   * array runs below index 0 and throws, and the callers catch that.
   */
  private int realLength(byte[] array) {
    
    byte b;
    int lastIx = array.length-1;
    
    b = array[lastIx];
    
    while (b == 0) {
      b = array[--lastIx];
    }
    
    //return the last nun enpty character
    return lastIx;
  }
  
  /**
   * Returns "" when length is at most 0 or the range goes past the array. Otherwise it decodes the
   * bytes up to the last non-zero one as UTF-8.
   */
  public String getStringFromBytes(byte[] data, int ixFrom, int length, int field) {

    String st = "";

    int arrayLength = data.length;

    if (length<=0)
      return st;

    if (ixFrom>=arrayLength)
      return st;

    if (ixFrom+length>arrayLength)
      return st;

    byte[] temp = new byte[length];

    for (int a=0; a<length; a++) {
      temp[a] = data[ixFrom + a];
    }

    byte[] temp1 = Arrays.copyOf(temp, realLength(temp)+1);

    st = new String(temp, Charset.forName("UTF-8"));
    st = new String(temp1, Charset.forName("UTF-8"));

    String tempVal;
    //filter
    for (int a=0; a<st.length(); a++) {
      tempVal = st.substring(a, a+1);

      if (field==FIELD_IP) {
	if (!isIpChar(tempVal))
	  st = st.substring(0, a);
      }
      else if (field==FIELD_MAC) {
	if(!isMACChar(tempVal))
	  st = st.substring(0, a);
      }
    }

    return st;
  }

  private boolean isIpChar(String c) {

    String[] chars = {"0","1","2","3","4","5","6","7","8","9",".",":"};
    
    boolean isIpChar = false;

    for (int a=0; a<chars.length; a++) {
      if(chars[a].equals(c))
	return true;
    }

    return isIpChar;
  }

  private boolean isMACChar(String c) {

    String[] chars = {"0","1","2","3","4","5","6","7","8","9",":","A","B","C","D","E","F"};
    
    for (int a=0; a<chars.length; a++) {
      // The comparison ignores case, so "a" counts as a MAC character.
      if(chars[a].toUpperCase().equals(c.toUpperCase()))
	return true;
    }

    return false;
  }
  
  /**
   * Called from the worker thread or the timer thread. The delegate is captured before terminate
   * clears it, and the callback is posted to the main looper. A call made after terminate captures
   * null and does nothing.
   */
  void applinceNotFound() {
    final CandyUDPInterface currentDelegate = delegate;
    terminate();
    new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
		      if (currentDelegate != null) {
			currentDelegate.applianceNotFound();
		      }
      }
			    });

  }

  /**
   * Works the same way as applinceNotFound, but hands the parsed info to applianceFound on the
   * main thread.
   */
  private void applinceFound(ApplianceInfo info) {
    final ApplianceInfo result = info;
    final CandyUDPInterface currentDelegate = delegate;
    terminate();
		new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
    	public void run() {
    	  if (currentDelegate != null) {
    		currentDelegate.applianceFound(result);
    	  }
    	}
      });
  }
}
