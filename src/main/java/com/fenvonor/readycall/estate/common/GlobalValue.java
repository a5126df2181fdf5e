/*
 * Application object shared by the whole app: MainActivity stores its TabHost here for later tab
 * switches, and the two getters read the connection settings from "pref" afresh on every call,
 * giving an empty string when a setting is unset.
 */
package com.fenvonor.readycall.estate.common;

import android.app.Application;
import android.content.Context;
import android.widget.TabHost;

/**
 * The application: holds the main screen's TabHost and gives the connection settings, the "pref"
 * values "IP" (the PC's address) and "ID" (the device number).
 */
public class GlobalValue extends Application 
{
	// dbCon asks a new GlobalValue(), which has no context of its own, so the settings are read
	// through the running application.
	private static Context appContext;
	private TabHost tabHost;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Until onCreate sets this, appContext is null and both setting getters fail.
		appContext = this;
	}
	
	public TabHost getTabHost()
	{
		return tabHost;
	}
	public void setTabHost(TabHost tabHost)
	{
		this.tabHost = tabHost;
	}
	
	public String getMyServerIpAddr()
	{
		return appContext.getSharedPreferences("pref", 0).getString("IP", "");
	}
	public String getMyServerPhoneId()
	{
		return appContext.getSharedPreferences("pref", 0).getString("ID", "");
	}
}
