/*
 * Classifies a Wi-Fi scan result's security from its capabilities text: 1 WEP, 2 PSK, 3 EAP, else
 * 0, checked in that order.
 */
package com.cy.hahanews.common;

import android.net.wifi.ScanResult;

public class Wifi {
	public static int getSecurity(ScanResult result) {  
        if (result.capabilities.contains("WEP")) {  
            return 1;  
        } else if (result.capabilities.contains("PSK")) {  
            return 2;  
        } else if (result.capabilities.contains("EAP")) {  
            return 3;  
        }  
  
        return 0;  
    }  
}
