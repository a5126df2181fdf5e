/*
 * Each constant holds the position MainActivity adds its tab at, for setCurrentTab.
 */
package com.fenvonor.readycall.estate.code;

/**
 * The tabs of the main screen; getValue() is the tab's index.
 */
public enum TabType 
{
	TAB_ETC(0);
	
	private final int value;
	
	TabType(int value)
	{
		this.value = value;
	}
	public int getValue()
	{
		return value;
	}
}
