/*
 * Static pass-throughs to android.util.Log at info and error level, with no filtering or
 * formatting.
 */
package com.fenvonor.readycall.estate.common;

import android.util.Log;

/**
 * The app's log, written to Android's log.
 */
public class FenvonorLog 
{
	public static void i(String tag, String msg)
	{
		Log.i(tag, msg);
	}
	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
	}
}
