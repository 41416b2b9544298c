/*
 * Classifies the active connection as a number and reduces it to a usable or unusable test. Only
 * zero counts as unusable.
 */
package com.evrotia.gray;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

	public static boolean isNetworkUsable(Context context) {
		return getConnectingType(context) != 0;
	}
	
	/**
	 * Returns 0 with no active network, 1 for Wi-Fi, 3 for EDGE, GPRS or CDMA, 4 for LTE, 10 for
	 * other mobile subtypes and 100 for any other type.
	 */
	private static int getConnectingType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			if(info.getType()==ConnectivityManager.TYPE_WIFI){
				return 1;
			}else{
				if(info.getType() == ConnectivityManager.TYPE_MOBILE){
					switch (info.getSubtype()) {  
					case TelephonyManager.NETWORK_TYPE_EDGE:          
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_CDMA:    
						return 3;
					case TelephonyManager.NETWORK_TYPE_LTE:
						return 4;
					default:    
						return 10;
					}
				}
				return 100;
			}
		}else{
			return 0;
		}
	}
	
}
