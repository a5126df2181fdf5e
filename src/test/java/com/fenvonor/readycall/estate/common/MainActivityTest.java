/*
 * Drives GlobalCommonFn's dialog and intent helpers on a Robolectric MainActivity: each test calls
 * a helper, takes the newest AlertDialog from ShadowAlertDialog, clicks a button or list item,
 * idles the main looper so posted work runs, then checks the started intent, the static iTempFlag
 * or the preferences.
 */
package com.fenvonor.readycall.estate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvonor.readycall.estate.MainActivity;
import com.fenvonor.readycall.estate.R;
import com.fenvonor.readycall.estate.code.TabType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity activity;

	@Before
	public void start()
	{
		// setup() runs onCreate through onResume, so the TabHost is already registered with the
		// application.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static AlertDialog dialog()
	{
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(int button)
	{
		dialog().getButton(button).performClick();
		// Click handlers may post to the main looper; idling runs them before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clickItem(int item)
	{
		shadowOf(dialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted()
	{
		// Removes and returns the oldest started intent not yet read, or null if none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startRegistersTabHostWithEtcTab()
	{
		GlobalValue app = (GlobalValue) activity.getApplication();
		assertSame(activity.getTabHost(), app.getTabHost());
		// Index 0 gives the "etc" tag only because MainActivity adds that tab first.
		app.getTabHost().setCurrentTab(TabType.TAB_ETC.getValue());
		assertEquals("etc", app.getTabHost().getCurrentTabTag());
	}

	@Test
	public void callPhoneDialsOneOrPickedNumber()
	{
		GlobalCommonFn.CallPhone(activity, "010-1234-5678");
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-1234-5678", dial.getDataString());

		// A comma-separated list opens a picker instead of dialling; item 1 is the second number.
		GlobalCommonFn.CallPhone(activity, "02-123-4567,010-1234-5678");
		assertNull(nextStarted());
		clickItem(1);
		assertEquals("tel:010-1234-5678", nextStarted().getDataString());

		AlertDialog picker = dialog();
		// A two-digit string starts nothing and opens no dialog, so the earlier picker stays the
		// latest.
		GlobalCommonFn.CallPhone(activity, "12");
		assertSame(picker, dialog());
		assertNull(nextStarted());
	}

	@Test
	public void sendSmsToOneAllOrPickedNumber()
	{
		GlobalCommonFn.SendSms(activity, "010-1234-5678");
		click(AlertDialog.BUTTON_POSITIVE);
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("010-1234-5678", sms.getStringExtra("address"));

		String numbers = "02-123-4567,010-1234-5678";
		GlobalCommonFn.SendSms(activity, numbers);
		// For two numbers the picker has three items: 0 sends to the whole list, 1 to the first
		// number and 2 to the second.
		clickItem(0);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(numbers, nextStarted().getStringExtra("address"));

		GlobalCommonFn.SendSms(activity, numbers);
		clickItem(2);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("010-1234-5678", nextStarted().getStringExtra("address"));
	}

	@Test
	public void sendSmsOfficeHandsNumberToEtcTab()
	{
		GlobalCommonFn.SendSms(activity, "02-123-4567,010-1234-5678");
		clickItem(1);
		// Neutral stores the picked number under the sms key in "pref", switches to the etc tab
		// and starts no intent.
		click(AlertDialog.BUTTON_NEUTRAL);
		String key = activity.getString(R.string.sms_sending_phone_numbers);
		assertEquals("02-123-4567", activity.getSharedPreferences("pref", 0).getString(key, null));
		assertEquals(TabType.TAB_ETC.getValue(), activity.getTabHost().getCurrentTab());
		assertEquals("02-123-4567", ((TextView) activity.getTabHost().getCurrentView()).getText().toString());
		assertNull(nextStarted());
	}

	@Test
	public void messageBoxButtonsSetTempFlag()
	{
		// iTempFlag is one static shared by all dialogs: kind 2 gives 1 on positive and 0 on
		// negative, kind 3 gives -1 on negative and 0 on neutral, and kind 4 gives the clicked
		// item's index.
		GlobalCommonFn.MessageBox(2, activity, "t", "m");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, GlobalCommonFn.iTempFlag);
		GlobalCommonFn.MessageBox(2, activity, "t", "m");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, GlobalCommonFn.iTempFlag);
		GlobalCommonFn.MessageBox(3, activity, "t", "m");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(-1, GlobalCommonFn.iTempFlag);
		GlobalCommonFn.MessageBox(3, activity, "t", "m");
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, GlobalCommonFn.iTempFlag);
		GlobalCommonFn.MessageBox(4, activity, "t", null, new String[] { "a", "b", "c" });
		clickItem(2);
		assertEquals(2, GlobalCommonFn.iTempFlag);
		// The two-argument form has a fixed title and a neutral button that leaves 0.
		GlobalCommonFn.MessageBox(activity, "m");
		assertEquals("ReadyCall 확인", shadowOf(dialog()).getTitle().toString());
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, GlobalCommonFn.iTempFlag);
	}

	@Test
	public void inputMsgBoxGivesTextOnOkAndNullOnCancel()
	{
		final String[] got = new String[1];
		GlobalCommonFn.InputMsgBoxReturnListner listener = new GlobalCommonFn.InputMsgBoxReturnListner()
		{
			public void inputMsgBoxReturnListner(String obj)
			{
				got[0] = obj;
			}
		};
		// With no field passed, OK returns the default text; an empty passed field returns "", and
		// Cancel passes null.
		GlobalCommonFn.inputMsgBox(activity, "t", "m", "memo", null, listener);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("memo", got[0]);

		EditText field = new EditText(activity);
		GlobalCommonFn.inputMsgBox(activity, "t", "m", null, field, listener);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("", got[0]);

		GlobalCommonFn.inputMsgBox(activity, "t", "m", "memo", null, listener);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertNull(got[0]);
	}

	@Test
	public void newMemulSaveShowsNotYetMessage()
	{
		GlobalCommonFn.NewMemulSave(activity, "010-1234-5678");
		// Only the message is compared with the resource; the dialog's buttons are not exercised.
		assertEquals(activity.getString(R.string.developer_delay_message),
				shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void deviceHelpers() throws Exception
	{
		TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
		// The operator name decides the result: "Android" counts as an emulator, a carrier name
		// does not.
		shadowOf(tm).setNetworkOperatorName("Android");
		assertTrue(GlobalCommonFn.isEmulator(activity));
		shadowOf(tm).setNetworkOperatorName("SKTelecom");
		assertFalse(GlobalCommonFn.isEmulator(activity));
		assertTrue(GlobalCommonFn.getStackTrace(new IllegalStateException("boom"))
				.contains("IllegalStateException: boom"));
	}
}
