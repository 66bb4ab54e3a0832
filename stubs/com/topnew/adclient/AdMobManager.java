// Stand-in for the ad client, which no registry here serves: ready while online; show() logs.
package com.topnew.adclient;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class AdMobManager {

	public static boolean isReady(Application application) {
		NetworkInfo network = ((ConnectivityManager) application
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void show() {
		Log.i("AdMobManager", "ad shown");
	}
}
