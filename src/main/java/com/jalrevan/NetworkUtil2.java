package com.jalrevan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil2 {
    /** Converts a little-endian int IPv4 address to dotted form */
    public static final String intToIp(int i) { 
        // The low byte becomes the first octet. For example, 0x0100A8C0 becomes 192.168.0.1.
        return (i & 0xFF ) + "." +  
        	( (i >> 8 ) & 0xFF) + "." +  
        	( (i >> 16 ) & 0xFF) + "." +  
        	( i >> 24 & 0xFF) ; 
    } 
    
    /** Get the local network connection status
     * Return WIFI GPRS Network Error
     */
    public static final String getNetworkType(Context context){ 
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
        
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
        NetworkInfo mobInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
        // Wi-Fi is checked first, so the result is WIFI when both networks report available.
        if (wifiInfo != null && wifiInfo.isAvailable()) return "WIFI"; 
        else if(mobInfo!=null && mobInfo.isAvailable()) return "GPRS"; 
        else return "Network Error";
    }
    
    /** Get the DHCP server address
     * @param context
     * @return IP
     */
    public static final String getDhcpServerAddress(Context context) {
	    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	    
	    // Check Wifi is on
	    if (wifiManager.isWifiEnabled() == false)
	        System.out.println("=================");
	    
	    // Internet Protocol Address
	    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	    String localIP = intToIp(wifiInfo.getIpAddress());
	    
	    // Internet Protocol Dynamic Host Configuration Protocol 
	    DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
	    // The value returned is the DHCP server address, not this device's own Wi-Fi address.
	    String serverAddress = intToIp(dhcpInfo.serverAddress);
	    System.out.println("serverAddress-->>" + serverAddress);
	    
	    return serverAddress;
    }
}
