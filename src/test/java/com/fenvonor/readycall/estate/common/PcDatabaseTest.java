/*
 * Tests GlobalCommonFn's database paths against a PcServer holding one database named after the
 * phone ID, with "pref" given the matching IP and ID so helpers can also find it through
 * GlobalValue. Dialog saves run on a worker thread and report their outcome through the
 * "prefFlagKeys" preference, which clickAndWait marks and polls; exec and value set up and read
 * rows over their own connections.
 */
package com.fenvonor.readycall.estate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.fenvonor.readycall.estate.MainActivity;
import com.fenvonor.readycall.estate.R;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.PcServer;

@RunWith(RobolectricTestRunner.class)
public class PcDatabaseTest
{
	static final String IP = "127.0.0.1";
	static final String ID = "010-1234-5678";
	static final String[] PHONE_COLUMNS = { "call_id", "fax", "call_id_2", "call_id_3", "call_id_4",
			"call_id_5", "call_id_6", "cellphone", "cellphone2", "cellphone3", "cellphone4" };

	private PcServer server;
	private MainActivity activity;
	private SharedPreferences sp;

	@Before
	public void start() throws Exception
	{
		server = PcServer.start(PcServer.PORT, ID, "<db-password>");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		sp = activity.getSharedPreferences("pref", 0);
		sp.edit().putString("IP", IP).putString("ID", ID).commit();
	}

	@After
	public void stop() throws Exception
	{
		server.stop();
	}

	private void exec(String sql) throws Exception
	{
		try (Connection con = GlobalCommonFn.dbCon(IP, ID); Statement stmt = con.createStatement()) {
			stmt.execute(sql);
		}
	}

	private String value(String sql) throws Exception
	{
		try (Connection con = GlobalCommonFn.dbCon(IP, ID); Statement stmt = con.createStatement();
				ResultSet rs = stmt.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static AlertDialog dialog()
	{
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Clicks a button of the latest dialog and waits for the outcome the save thread leaves. */
	private int clickAndWait(int button) throws Exception
	{
		// 99 is a marker no outcome uses: a save leaves 1 when stored, 0 on cancel, -1 when
		// refused by the data or settings and -2 when the input is too short.
		sp.edit().putInt("prefFlagKeys", 99).commit();
		dialog().getButton(button).performClick();
		// Up to 200 polls of 50 ms, about ten seconds, idling the looper so main-thread posts run;
		// a timeout returns 99 and fails the assert.
		for(int i = 0; i < 200 && sp.getInt("prefFlagKeys", 99) == 99; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return sp.getInt("prefFlagKeys", 99);
	}

	private static String today()
	{
		return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
	}

	@Test
	public void connectsAndReportsClosedPort() throws Exception
	{
		GlobalCommonFn.dbCon(IP, ID).close();
		// iFlag is a shared static, 0 after a connection and -1 after a failure, so it is reset to
		// -1 to see each call set it again.
		assertEquals(0, GlobalCommonFn.iFlag);
		GlobalCommonFn.iFlag = -1;
		// no address given: GlobalValue's settings
		GlobalCommonFn.dbCon("", "").close();
		assertEquals(0, GlobalCommonFn.iFlag);
		GlobalCommonFn.iFlag = -1;
		GlobalCommonFn.dbConnect(IP, ID).close();
		assertEquals(0, GlobalCommonFn.iFlag);
		assertEquals("[success]", GlobalCommonFn.isOpenServerPort(ID, IP, PcServer.PORT));

		server.stop();
		try {
			GlobalCommonFn.dbCon(IP, ID);
			fail("no server");
		} catch (Exception e) {
			assertEquals(-1, GlobalCommonFn.iFlag);
		}
		// dbCon throws when nothing listens, but dbConnect returns null instead.
		assertNull(GlobalCommonFn.dbConnect(IP, ID));
		assertEquals("[false]포트 2638번이 닫혀있습니다.", GlobalCommonFn.isOpenServerPort(ID, IP, PcServer.PORT));
	}

	@Test
	public void comparePhoneCountsEveryColumn() throws Exception
	{
		// Puts the number in a different column of each of 11 rows, so a count of 11 shows every
		// phone column is searched.
		for(int i = 0; i < PHONE_COLUMNS.length; i++)
			exec("INSERT INTO phone (seqnum, " + PHONE_COLUMNS[i] + ") VALUES (" + (i + 1) + ", '02-123-4567')");
		assertEquals(11, GlobalCommonFn.ComparePhone(IP, ID, "02-123-4567"));
		try (Connection con = GlobalCommonFn.dbCon(IP, ID)) {
			assertEquals(11, GlobalCommonFn.ComparePhone(con, "02-123-4567"));
			assertEquals(0, GlobalCommonFn.ComparePhone(con, "02-999-9999"));
			exec("DROP TABLE phone");
			// A missing table gives -1 rather than an exception, as does the address form with no
			// server.
			assertEquals(-1, GlobalCommonFn.ComparePhone(con, "02-123-4567"));
		}
		server.stop();
		assertEquals(-1, GlobalCommonFn.ComparePhone(IP, ID, "02-123-4567"));
	}

	@Test
	public void newCustomerSaveInsertsAndLinksRecords() throws Exception
	{
		exec("INSERT INTO phone (seqnum, call_id, name) VALUES (5, '031-111-2222', '기존')");
		exec("INSERT INTO Call_Log (seqnum, call_id) VALUES (0, '010-2222-3333')");
		exec("INSERT INTO CallSent_Log (seqnum, call_id) VALUES (0, '02-123-4567')");
		exec("INSERT INTO Call_Memo (name_code, call_id, call_memo) VALUES (0, '010-2222-3333', 'm')");
		// A leftover address prefills the form; after a successful save NewAddr is emptied and the
		// stored addr has "\n" as "\r\n".
		sp.edit().putString("NewAddr", "서울시\n중구").commit();

		GlobalCommonFn.NewCustomerSave(activity, "01022223333");
		EditText phone = dialog().findViewById(R.id.editTextNewCustomerPhone);
		// The form shows the raw digits, but call_id and call_id_2 are stored in the same dashed
		// forms numToPhone gives.
		assertEquals("01022223333", phone.getText().toString());
		((EditText) dialog().findViewById(R.id.editTextNewCustomerName)).setText(" 홍길동 ");
		((EditText) dialog().findViewById(R.id.EditTextNewCustomerPhone2)).setText("021234567");
		assertEquals(1, clickAndWait(AlertDialog.BUTTON_POSITIVE));

		assertEquals("", sp.getString("NewAddr", null));
		// The new row takes seqnum 6, one above the highest existing 5, with the name trimmed and
		// ctrlcode 0.
		assertEquals("홍길동|010-2222-3333|02-123-4567|서울시\r\n중구|일반|" + today() + "|0",
				value("SELECT name||'|'||call_id||'|'||call_id_2||'|'||addr||'|'||member_code||'|'"
						+ "||inputdate||'|'||ctrlcode FROM phone WHERE seqnum = 6"));
		// SYSTEM code 4 must then hold 2, and log and memo rows at 0 matching either number move
		// to 6.
		assertEquals("2", value("SELECT system_values FROM SYSTEM WHERE code = 4"));
		assertEquals("6", value("SELECT seqnum FROM Call_Log"));
		assertEquals("6", value("SELECT seqnum FROM CallSent_Log"));
		assertEquals("6", value("SELECT name_code FROM Call_Memo"));
	}

	@Test
	public void newCustomerSaveRejectsDuplicateShortNameCancelAndMissingSettings() throws Exception
	{
		exec("INSERT INTO phone (seqnum, cellphone2) VALUES (1, '010-2222-3333')");
		GlobalCommonFn.NewCustomerSave(activity, "010-2222-3333");
		((EditText) dialog().findViewById(R.id.editTextNewCustomerName)).setText("홍길동");
		// The number already sits in cellphone2 of row 1, so the save is refused with -1, the
		// message lands in "prefFlagResults" and the name is kept in NewName.
		assertEquals(-1, clickAndWait(AlertDialog.BUTTON_POSITIVE));
		assertTrue(sp.getString("prefFlagResults", "").contains("홍길동님의 010-2222-3333번이 중복된 번호입니다."));
		assertEquals("홍길동", sp.getString("NewName", null));

		GlobalCommonFn.NewCustomerSave(activity, "010-4444-5555");
		((EditText) dialog().findViewById(R.id.editTextNewCustomerName)).setText("홍");
		((EditText) dialog().findViewById(R.id.editTextNewCustomerAddr)).setText("부산");
		// A one-character name gives -2 and inserts nothing, and the typed address is kept for the
		// next form.
		assertEquals(-2, clickAndWait(AlertDialog.BUTTON_POSITIVE));
		assertEquals("부산", sp.getString("NewAddr", null));
		assertEquals("1", value("SELECT count(*) FROM phone"));

		GlobalCommonFn.NewCustomerSave(activity, "010-4444-5555");
		assertEquals("부산", ((EditText) dialog().findViewById(R.id.editTextNewCustomerAddr)).getText().toString());
		// Cancel reports 0 and clears the kept address.
		assertEquals(0, clickAndWait(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("", sp.getString("NewAddr", null));

		// An empty IP setting means no connection details, so the save is refused with -1.
		sp.edit().putString("IP", "").commit();
		GlobalCommonFn.NewCustomerSave(activity, "010-4444-5555");
		((EditText) dialog().findViewById(R.id.editTextNewCustomerName)).setText("홍길동");
		assertEquals(-1, clickAndWait(AlertDialog.BUTTON_POSITIVE));
		assertTrue(sp.getString("prefFlagResults", "").contains("데이터베이스 연결정보가 없습니다."));
	}

	@Test
	public void newCallMemoLinksCustomerAndProperty() throws Exception
	{
		exec("INSERT INTO phone (seqnum, call_id, cellphone) VALUES (3, '02-555-1234', '010-2222-3333')");
		exec("INSERT INTO memul (seqnum, ju_phone2) VALUES (7, '02-555-1234')");
		GlobalCommonFn.NewCallMemo(activity, "010-2222-3333");
		((EditText) shadowOf(dialog()).getView()).setText("매물 문의\n다음주 방문");
		assertEquals(1, clickAndWait(AlertDialog.BUTTON_POSITIVE));
		// The memo takes name_code 3 from the row holding the number as cellphone, that row's
		// call_id, and memul_code 7 from the memul row whose ju_phone2 matches it; that row's
		// lasteditdate becomes today.
		assertEquals("7|3|" + today() + "|02-555-1234|매물 문의\r\n다음주 방문",
				value("SELECT memul_code||'|'||name_code||'|'||call_date||'|'||call_id||'|'||call_memo FROM Call_Memo"));
		assertEquals(today(), value("SELECT lasteditdate FROM memul WHERE seqnum = 7"));
	}

	@Test
	public void newCallMemoRejectsShortMemoUnknownNumberAndCancel() throws Exception
	{
		GlobalCommonFn.NewCallMemo(activity, "010-2222-3333");
		((EditText) shadowOf(dialog()).getView()).setText(" abc ");
		// A memo of three characters after trimming is refused as too short, and the trimmed text
		// is kept for the next dialog.
		assertEquals(-2, clickAndWait(AlertDialog.BUTTON_POSITIVE));
		assertEquals("abc", sp.getString("NewCallMemo", null));

		GlobalCommonFn.NewCallMemo(activity, "010-2222-3333");
		assertEquals("abc", ((EditText) shadowOf(dialog()).getView()).getText().toString());
		((EditText) shadowOf(dialog()).getView()).setText("새 고객 상담");
		// A number no phone row holds gives -1, and the memo is still kept.
		assertEquals(-1, clickAndWait(AlertDialog.BUTTON_POSITIVE));
		assertEquals("새 고객 상담", sp.getString("NewCallMemo", null));

		GlobalCommonFn.NewCallMemo(activity, "010-2222-3333");
		assertEquals(0, clickAndWait(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("", sp.getString("NewCallMemo", null));
		assertEquals("0", value("SELECT count(*) FROM Call_Memo"));
	}
}
