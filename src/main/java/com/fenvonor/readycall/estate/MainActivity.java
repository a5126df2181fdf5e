/*
 * Builds the main tabbed screen: one tab whose content is a TextView showing the SMS number saved
 * in "pref", refreshed by a listener whenever that key changes, and the TabHost is handed to the
 * GlobalValue application so other code can switch tabs.
 */
package com.fenvonor.readycall.estate;

import android.app.TabActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenvonor.readycall.estate.common.GlobalValue;

/**
 * The main screen. Its TabHost is registered in GlobalValue, and the etc tab shows the number that
 * SendSms hands over with "사무실".
 */
public class MainActivity extends TabActivity 
{
	private TextView etcView;
	// Preferences hold their listeners only weakly, so the activity keeps it.
	private SharedPreferences.OnSharedPreferenceChangeListener smsNumberListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Mode 0 is MODE_PRIVATE; GlobalValue reads the same "pref" file.
		final SharedPreferences sp = getSharedPreferences("pref", 0);
		final String numberKey = getString(R.string.sms_sending_phone_numbers);
		
		etcView = new TextView(this);
		// Before any number is saved the tab shows an empty string.
		etcView.setText(sp.getString(numberKey, ""));
		smsNumberListener = new SharedPreferences.OnSharedPreferenceChangeListener()
		{
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
			{
				// The listener fires for every key in the file, so only the number key touches the
				// view.
				if(numberKey.equals(key))
					etcView.setText(prefs.getString(key, ""));
			}
		};
		sp.registerOnSharedPreferenceChangeListener(smsNumberListener);
		
		TabHost tabHost = getTabHost();
		// TabType.TAB_ETC.getValue() is 0, the first tab added.
		tabHost.addTab(tabHost.newTabSpec("etc").setIndicator("기타")
				.setContent(new TabHost.TabContentFactory()
				{
					public View createTabContent(String tag)
					{
						return etcView;
					}
				}));
		((GlobalValue) getApplication()).setTabHost(tabHost);
	}
}
