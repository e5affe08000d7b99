/*
 * Listens for UDP broadcasts on port 55555 to find an appliance, optionally the one with a given
 * MAC, and reports the outcome to a Handler. search stores the target MAC, runs UDPListenerLogic
 * on a new thread and arms a 60-second timer. The thread binds a reusable broadcast socket and
 * reads packets until a valid one matches or the socket times out. It then sends a connected
 * message carrying the ApplianceInfo or an error message. The timer task sends an error and calls
 * terminate, which clears the Handler, cancels the timer, drops the loop flags and interrupts the
 * thread; packets are decoded by convert through getStringFromBytes and realLength.
 */
package it.pelralix.core.udpdiscovery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import it.haier.udp.ApplianceInfo;
import it.pelralix.core.classes.utilities.Utility;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class CandyUDPListener2 {
    /**
     * Field selectors for getStringFromBytes: FIELD_IP and FIELD_MAC cut the string at the first
     * character outside their set, while DEVICE_ID applies no filter.
     */
    int FIELD_IP = 0;
    int FIELD_MAC = 1;
    int DEVICE_ID = 2;
    public Socket socket=null;
    int port = 55555;
    /**
     * Loop flags shared by the listener thread and terminate; keepRetrying controls rebinding the
     * socket, keepRunning the receive loop.
     */
    boolean keepRetrying = true;
    boolean keepRunning = true;
    private Handler delegate;
    UDPListenerLogic runnable = new UDPListenerLogic();
    Thread t;
    public Context ctx ;
    private Timer monitoringTimer;

    private String targetMac;
    public CandyUDPListener2(Handler delegate ){
        this.delegate = delegate;
    }


    /**
     * mac must not be null, because the thread calls equals on it; an empty string accepts the
     * first valid packet from any appliance. Calling search again starts another thread and
     * schedules another timeout on the same timer.
     */
    public void search(String mac){
        this.targetMac = mac;
        t = new Thread(runnable);
        t.start();
        startTimeoutTimer();

    }

    private void startTimeoutTimer(){
        if (monitoringTimer == null) {
            monitoringTimer = new java.util.Timer("monitor-upd", false);
        }

        // One-shot task after 60 seconds, the same length as the socket's receive timeout, so
        // whichever fires first ends the search.
        monitoringTimer.schedule(new TimeoutTimerTask(), 60000l);
    }

    private void stopTimeoutTimer(){

        if (monitoringTimer != null) {
            monitoringTimer.cancel();
            monitoringTimer = null;
        }
    }

    /**
     * Nulling delegate makes handleResult and the timer task skip their messages when they run
     * afterwards; the cleared flags and the interrupt end both loops at their next check.
     */
    public void terminate(){
        delegate = null;
        stopTimeoutTimer();
        keepRetrying = false;
        keepRunning = false;
        if(t!=null)
        {
            t.interrupt();
        }
    }

    class TimeoutTimerTask extends TimerTask {
        @Override
        public void run() {
            Utility.logMessage("[upd]", "upd TIMEOUT", ctx);

            if(delegate==null)
            {
                return;
            }
            // dispatchMessage runs the Handler's handling code directly on this timer thread
            // instead of queuing it, and the same holds for handleResult on the listener thread.
            Message handlerMessage = delegate.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("HANDLER_MESS_TYPE", "HANDLER_MESS_ERROR");
            handlerMessage.setData(bundle);
            if(delegate!=null)
            {
                delegate.dispatchMessage(handlerMessage);
            }
            terminate();
        }
    }

    private class UDPListenerLogic implements Runnable{
        @Override
        public void run() {
            ApplianceInfo result = null;
            // Reset here so a runnable left stopped by an earlier terminate can run again.
            keepRetrying = true;
            keepRunning = true;
            while (keepRetrying &&  !Thread.interrupted()) {
                DatagramSocket sock = null;
                try {
                    Log.e("", "UDPing...");
                    // Created unbound so setReuseAddress takes effect before bind; the 60-second
                    // timeout ends a blocking receive with SocketTimeoutException.
                    sock = new DatagramSocket(null);
                    sock.setReuseAddress(true);
                    sock.setBroadcast(true);
                    sock.setSoTimeout(60000);
                    SocketAddress sockaddr = new InetSocketAddress(port);
                    sock.bind(sockaddr);
                    keepRunning = true;
                    while (keepRetrying && keepRunning && !Thread.interrupted()) {
                        Log.e("", "UDPing...");
                        // A fresh 110-byte buffer for each packet; longer datagrams are cut to 110
                        // bytes and unused bytes stay zero, which isValid relies on to find the
                        // real length.
                        byte[] recBuf = new byte[110];
                        DatagramPacket packet = new DatagramPacket(recBuf, recBuf.length);
                        try {
                            sock.receive(packet);
                            if(isValid(packet))
                            {
                                try
                                {
                                    // Any decoding failure, such as a string too short for the MAC
                                    // substring, leaves result null, so the packet cannot match a
                                    // non-empty target.
                                    result = convert(packet);
                                }catch (Exception e) {
                                    result = null;
                                }
                                // This logging check is case-sensitive, but the stop check below
                                // ignores case, so a MAC differing only in case is logged as a
                                // mismatch yet still accepted.
                                if(result != null && !targetMac.equals(""))
                                {
                                    if(result.mac != null && result.mac.equals(targetMac))
                                    {
                                        Log.e("debug-info"," mac match ");
                                        Utility.logMessage("", "appliance ip " + result.ip, ctx);
                                    }
                                    else
                                    {
                                        Log.e("debug-info","mac " + result.mac + " doesnt match " + targetMac);
                                    }
                                }
                                // With an empty target the loop stops at the first valid packet
                                // even when conversion failed; the final check then reports an
                                // error.
                                if(targetMac.equals("") || (result!=null && result.mac!=null && result.mac.equalsIgnoreCase(targetMac)))
                                {
                                    keepRunning = false;
                                    keepRetrying = false;
                                }
                            }
                        }catch (SocketTimeoutException a)
                        {
                            // A timeout ends both loops; the last decoded result is still checked
                            // after the loop.
                            keepRunning = false;
                            keepRetrying = false;
                        }
                    }
                } catch (SocketException b) {
                    keepRunning = false;
                    keepRetrying = false;
                } catch (IOException b) {
                    keepRunning = false;
                    keepRetrying = false;
                } finally {
                    if (sock != null) {
                        sock.close();
                    }
                }
            }

            // After a timeout, result may hold the last non-matching packet, so the target is
            // checked again; only a matching MAC, or any decoded MAC when the target is empty, is
            // reported as connected.
            if(result!=null && result.mac!=null && (targetMac.equalsIgnoreCase("") || result.mac.equalsIgnoreCase(targetMac)))
            {
                handleResult(result);
            }
            else
            {
                handleResult(null);
            }
            if(socket!=null)
            {
                try {
                    socket.close();
                    socket.setReuseAddress(false);
                    socket.setSoTimeout(0);
                    socket.bind(null);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    socket.shutdownInput();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    socket.shutdownOutput();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        private void handleResult(ApplianceInfo result) {
            if(delegate!=null)
            {
                Message handlerMessage = delegate.obtainMessage();
                Bundle bundle = new Bundle();
                if(result!=null)
                {
                    // The ApplianceInfo goes in as a Serializable under "appliance.info", next to
                    // the message type the receiver switches on.
                    bundle.putSerializable("appliance.info", result);
                    bundle.putString("HANDLER_MESS_TYPE", "HANDLER_MESS_CONNECTED");
                }
                else
                {
                    bundle.putString("HANDLER_MESS_TYPE", "HANDLER_MESS_ERROR");
                }
                handlerMessage.setData(bundle);
                delegate.dispatchMessage(handlerMessage);
            }
        }
    }
    private ApplianceInfo convert(DatagramPacket packet) {
        // Device info is the 32 bytes from offset 60, trimmed of trailing zero bytes and decoded
        // as UTF-8 without character filtering.
        String info = getStringFromBytes(packet.getData(),60,32,DEVICE_ID);
        Utility.logMessage("udp", ">" +info+"<", ctx);

        // The MAC is characters 1 to 12. The scan from index 15 finds the first "E" before the
        // last character, and cic is the text from 15 up to it: "xAABBCCDDEEFFxx123E4" gives mac
        // "AABBCCDDEEFF" and cic "123". Without an "E", the last character is left out, and
        // strings shorter than 13 characters throw.
        String mac = info.substring(1, 13);
        int i;
        for ( i = 15; i < info.length()-1; i++ ) {
            String c = info.substring(i,i+1);
            if ( c.equals("E"))
                break;
        }
        String cic = info.substring(15, i);

        ApplianceInfo packetInfo = new ApplianceInfo(info,cic,mac);
        // The IP is taken from the datagram's sender address, not from the payload.
        packetInfo.ip = packet.getAddress().getHostAddress();

        return packetInfo;
    }
    private boolean isValid(DatagramPacket packet) {
        try {
            // Valid means the last non-zero byte sits at index 9 or later; an all-zero buffer
            // makes realLength throw, which is caught here as invalid.
            if(packet!=null && packet.getData()!=null && realLength(packet.getData())>8)
            {
                return true;
            }
            return false;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    // Index of the last non-zero byte
    private int realLength(byte[] bytes)
    {
        // Walks back from the end while bytes are zero, so {5, 7, 0, 0} gives 1; an all-zero array
        // runs past index 0 and throws ArrayIndexOutOfBoundsException.
        int fbp = bytes
                .length - 1;

        byte fb = (byte) bytes
                [fbp];

        while (fb == 0)
        {
            fbp = fbp - 1;

            fb = (byte) bytes
                    [fbp];
        }

        return fbp;
    }

//Method reading the string from the byte-array
    public String getStringFromBytes(byte[] bytes,
        int stIndex,
        int itmLen,
        int fld)
    {
        String rs = "";

        byte [] tb;

        // Returns an empty string when the length is not positive or the slice does not fit inside
        // the array.
        if (itmLen <= 0) return rs;

        int tLen = bytes
                .length;

        if (stIndex >= tLen) return rs;

        // Last index of the slice: start 60 and length 32 give 91, which fits the 110-byte packet
        // buffer.
        int teIdx = stIndex + itmLen - 1;

        if (teIdx >= tLen) return rs;

        tb = new byte [itmLen];

        for (int i = 0; i < itmLen; i++)
        {
            tb[i] = bytes
                    [stIndex + i];
        }

        // Keeps the slice up to its last non-zero byte; an all-zero slice throws from realLength,
        // and convert's caller catches it.
        byte[] copiedBytes = Arrays.copyOf(tb, realLength(tb)+1);

        String st = new String(tb ,Charset.forName("UTF-8"));


        rs = new String(copiedBytes, Charset.forName("UTF-8"));
        for (int i=0; i<rs.length(); i++ )
        {
            String chr = rs.substring(i, i + 1);

            if
            (
                fld == FIELD_IP
                        &&
                        !
                                (
                                        isIpChar(chr)
                                )
            )
            {
                rs = rs.substring (0, i);
            }
            else if
            (
                fld == FIELD_MAC
                        &&
                        !
                                (
                                        isMACChar(chr)
                                )
            )
            {
                rs = rs.substring (0, i);
            }
        }

        return rs;
    }
    private boolean isIpChar(String c) {

        // Digits, dots and colons.
        String [] chrs = new String [] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", ":" };

        for (String ch: chrs )
        {
            if (ch.equals (c)) return true;
        }

        return false;
    }

    private boolean isMACChar(String c) {

        String [] chrs = new String [] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ":", "A", "B", "C", "D", "E", "F" };

        for (String ch: chrs )
        {
            // Both sides are upper-cased, so lowercase hex digits count as MAC characters.
            if (ch.toUpperCase().equals(c.toUpperCase())) return true;
        }

        return false;
    }


}
