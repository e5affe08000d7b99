/*
 * Serializable record of one discovered appliance: device id, IP and MAC. It is sent through a
 * Bundle to CandyUDPHandler.
 */
package it.haier.udp;

import java.io.Serializable;

public class ApplianceInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String deviceid;
	public String ip;
	public String mac;
		
	public ApplianceInfo(String deviceid,String ip, String mac){
		this.deviceid = deviceid;
		this.ip = ip;
		this.mac = mac;
		// Overwrites the raw MAC with a colon-free copy. A null mac throws NullPointerException
		// here.
		this.mac = mac.replace(":", "");
		
	}
	
	@Override
	public String toString(){
		return "[ device id:"+ deviceid + "| ip:"+ ip + "| mac :"+mac +"]";
	}
	

}
