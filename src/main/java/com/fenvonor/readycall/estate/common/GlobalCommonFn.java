/*
 * Static helpers shared by the app's screens: Korean phone-number formatting, alert and input
 * dialogs, dialer and SMS intents, HTTP GET and POST through Commons HttpClient, and JDBC access
 * to a database server on the network. The database path runs the dbConnect or dbCon overloads
 * down to a five-argument version. That version probes the TCP port with isOpenServerPort before
 * calling DriverManager, and it leaves a status code in the static iFlag. The save dialogs
 * (NewCustomerSave, NewCallMemo) collect input and run sqlInsertCustomerQuery or
 * sqlInsertCallMemoQuery on a worker thread. They report the outcome only by writing a code and a
 * message into the "pref" shared preferences under prefKey and prefResult, so callers read those
 * keys after the dialog closes. numToPhone produces the dashed number form that these dialogs
 * store, compare and check lengths on.
 */
package com.fenvonor.readycall.estate.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvonor.readycall.estate.R;
import com.fenvonor.readycall.estate.code.TabType;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;

public class GlobalCommonFn 
{
	/**
	 * The preference keys under which the save dialogs leave their outcome code and message.
	 */
	static final String prefKey = "prefFlagKeys";
	static final String prefResult = "prefFlagResults";

	/**
	 * Looks up android.os.SystemProperties by reflection, because that class is not part of the
	 * public SDK, and calls its static get(String). The class object passed as the receiver is
	 * ignored, since the method is static. Any lookup or invocation failure propagates as the
	 * declared Exception.
	 */
	private static String getSystemProperty(String name) throws Exception
	{
		Class c = Class.forName("android.os.SystemProperties");
		Method get = c.getMethod("get", String.class);
		return (String)(get.invoke(c, name));
	}
	
	/**
	 * Treats the device as an emulator only when the telephony network operator name is exactly
	 * "Android"; any other name, including an empty one, gives false. The literal is compared
	 * first, so a null operator name gives false instead of throwing.
	 */
	public static boolean isEmulator(Activity activity) throws Exception {
	    TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
	    String operator = tm.getNetworkOperatorName();
	    if("Android".equals(operator))
	    	return true;
	    else
	    	return false;
	}
	
	/**
	 * Estimates a byte length by counting each char below 0x80 as 1 and every other char as 2, so
	 * "ab가" gives 1 + 1 + 2 = 4. A null string throws NullPointerException, and an empty string
	 * gives 0.
	 */
	public static int CountByte(String str) {
		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) < 0x80) {
				count++;
			}
			else {
				count = count + 2;	// 유니코드의 경우 한글은 2바이트
			}
		}
		return count;
	}
	
	/**
	 * Callback for inputMsgBox: it receives the entered text when OK is pressed and null when
	 * Cancel is pressed.
	 */
	public interface InputMsgBoxReturnListner
	{
		void inputMsgBoxReturnListner(String obj);
	}
	
	/**
	 * Shows a dialog with a text field and delivers the result asynchronously through the
	 * listener; the method itself returns as soon as the dialog is shown. A caller may pass its
	 * own EditText, for example one with filters or hints; when it is null a plain one is created.
	 * The field starts with inputStr, or empty for null.
	 */
	public static void inputMsgBox(Context context, String title, String msg,
			String inputStr, EditText editInputMsg, final InputMsgBoxReturnListner listener)
	{
		final Context context_ = context;
		int imgId = R.drawable.readycall;
		Resources resources = context_.getResources();
		
			if(editInputMsg == null)
			{
				editInputMsg =  new EditText(context_);
			}
			editInputMsg.setText(inputStr == null ? "" : inputStr);
			// editInputMsg is reassigned above, so a final copy is needed before the anonymous
			// click handler can capture it.
			final EditText editInputMsg_ = editInputMsg;
			AlertDialog alert_ = new AlertDialog.Builder(context_) 
			.setIcon(resources.getDrawable(imgId)) 
			.setMessage(msg) 
			.setTitle(title) 
			.setView(editInputMsg)  
			.setPositiveButton(R.string.alert_dialog_ok,
					 new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					// getText() is checked for null so that OK always hands the listener a string,
					// which lets callers tell OK with an empty field ("") apart from Cancel
					// (null).
					String outStr = editInputMsg_.getText() != null ? 
							editInputMsg_.getText().toString() : "";
					listener.inputMsgBoxReturnListner(outStr);
						dialog.cancel();
				}
			})

			.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() 
			{
				// "닫기" 버튼을 눌럿을 때 다이얼로그를 닫는다.
				public void onClick(DialogInterface dialog, int id) 
				{
					// Both buttons call the listener unconditionally, so a null listener throws
					// NullPointerException on the first click rather than when the dialog is
					// built.
					listener.inputMsgBoxReturnListner(null);
					dialog.cancel();
				}
			}).create();

			alert_.show();
	}

	/**
	 * Status left by the last dbConnect or dbCon call: 0 success, -1 closed port or connection
	 * failure, -2 JDBC driver class not found. It is one static field shared by all callers, so a
	 * later connection attempt overwrites an earlier result.
	 */
	static int iFlag = 0;
	static int iDbFlag = 0;
	/**
	 * Value stored by the most recent MessageBox click: 1 or 0 for Yes/No, 1, -1 or 0 for the
	 * three-button type, or the picked index for the list type.
	 */
	static int iTempFlag = 0;
	/**
	 * One 7000 ms budget is used for the socket probe and the HTTP connection and read timeouts.
	 * ConnectionTimeoutInSeconds is 7000 / 1000 = 7 and feeds the JDBC login and query timeouts.
	 */
	static final int ConnectionTimeoutInMilliseconds = 7000;
	static final int ConnectionTimeoutInSeconds = ConnectionTimeoutInMilliseconds/1000;
	
	/**
	 * Shortcut with a fixed title and the single-OK dialog (type 1).
	 */
	public static int MessageBox(Context context, 
								String strMessage)
	{
		return MessageBox(context, "ReadyCall 확인",strMessage);
	}
	public static int MessageBox(Context context, 
								String strTitle, String strMessage)
	{
		return MessageBox(1, context, strTitle, strMessage);
	}
	public static int MessageBox(int type, Context context, 
								String strTitle, String strMessage)
	{
		return MessageBox(type, context, strTitle, strMessage, null);
	}
    /**
     * The type chooses the buttons: 2 gives Yes/No, 3 gives Yes/No/OK, 4 gives a pick list built
     * from strList (strMessage is not set for it), and any other value gives a single OK.
     * AlertDialog.show() returns without waiting for a click, so the value returned is iTempFlag
     * as left by an earlier click; the handlers of this dialog update it later on the UI thread.
     */
    public static int MessageBox(int type, Context context, 
    							String strTitle, String strMessage, String[] strList)
    {
    	int imgId = R.drawable.readycall;
		Resources resources = context.getResources();
    	
        switch(type)
        {
            case 2:	//Yes Or No
                new AlertDialog.Builder(context)
                    .setTitle(strTitle)
                    .setMessage(strMessage)
                    .setIcon(resources.getDrawable(imgId)) 
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //Yes 누른 경우
                        	iTempFlag = 1;
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //No 누른 경우
                        	iTempFlag = 0;
                        }
                    })
                    .show();
                break;

            case 3: //0,1,-1 3가지 사용
                new AlertDialog.Builder(context)
                    .setTitle(strTitle)
                    .setMessage(strMessage)
                    .setIcon(resources.getDrawable(imgId)) 
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //Yes 누른 경우
                        	iTempFlag = 1;
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //No 누른 경우
                        	iTempFlag = -1;
                        }
                    })
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //확인 누른경우
                        	iTempFlag = 0;
                        }
                    })
                    .show();
                break;
                
            case 4:					// 목록선택
                new AlertDialog.Builder(context)
                .setTitle(strTitle)
                .setIcon(resources.getDrawable(imgId)) 
                .setItems(strList, new DialogInterface.OnClickListener(){
                	public void onClick(DialogInterface dialog, int whichButton) {
                		// whichButton is the zero-based index of the picked strList entry.
                		iTempFlag = whichButton;
                    }
                })
                .show();
                break;
            case 1:
            default:
                new AlertDialog.Builder(context)
                        .setTitle(strTitle)
                        .setMessage(strMessage)
                        .setIcon(resources.getDrawable(imgId)) 
                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //확인 누른 경우
                            	iTempFlag = 0;
                            }
                        }).show();
                break;
        }
        return iTempFlag;
    }
    
	public static void logWrite(String msg)
	{
		System.out.println(msg);
	}
	
	/**
	 * Chooses the password by device number: three listed numbers use the second password and
	 * every other number uses the default one. The choice is then handed to the three-argument
	 * overload, which picks the host and port.
	 */
	public static Connection dbConnect(String ip, String deviceNum)
	{
		if(deviceNum.equals("031-555-0101") || deviceNum.equals("031-555-0102") || deviceNum.equals("031-555-0103"))
			return dbConnect(ip, deviceNum, "<db-password-2>");
		return dbConnect(ip, deviceNum, "<db-password>");
	}
	/**
	 * Picks the host and port: one device number uses port 2637, one is sent to a fixed LAN
	 * address on port 2638, and all others use the given ip on port 2638. The user is always
	 * "dba".
	 */
	public static Connection dbConnect(String ip, String deviceNum, String passwd)
	{
		if(deviceNum.equals("031-555-0101"))
		{
			return dbConnect(ip, "2637", deviceNum, "dba",passwd);
		}
		else if(deviceNum.equals("010-5555-0104"))
		{
			ip = "192.168.0.7";
			return dbConnect(ip, "2638", deviceNum, "dba",passwd);
		}
		else
		{
			return dbConnect(ip, "2638", deviceNum, "dba",passwd);
		}
	}
	public static Connection dbConnect(String ip, String port, String deviceNum, String passwd)
	{
		return dbConnect(ip, port, deviceNum, "dba", passwd);
	}
	/**
	 * Loads the jdbc2 driver class, probes the port, then connects, and returns null instead of
	 * throwing. iFlag tells why a null came back: -2 for a missing driver class, -1 for a closed
	 * port or a SQLException from DriverManager. For host h, port "2638" and an unmapped device
	 * number d the URL is "jdbc:sybase:Tds:h:2638/d?CHARSET=eucksc".
	 */
	public static Connection dbConnect(String ip, String port,String deviceNum, 
			 String user, String passwd)
	{
		try {
			Class.forName("com.sybase.jdbc2.jdbc.SybDriver");						
		} catch (ClassNotFoundException e) {
			iFlag = -2;			// 라이브러리 첨부 요망 디바이스설치사용못함
			System.out.println(e);
			return null;
		}
		Connection con;
		try {
			String url = "jdbc:sybase:Tds:"+ip+":"+port+"/" + isDBName(deviceNum) +"?CHARSET=eucksc";
			// In this overload iFlag is 0 before the port probe. A closed port returns null with
			// iFlag -1.
			iFlag = 0;		// 0:성공,  -1:네트워크에러, -2:애뮬레이션 불가능
			 
			// The login timeout is static DriverManager state for the whole process, so this
			// 7-second value also applies to every later DriverManager connection, not only this
			// one.
			DriverManager.setLoginTimeout(ConnectionTimeoutInSeconds);
			// Integer.parseInt throws NumberFormatException for a non-numeric port. That exception
			// is not a SQLException, so it leaves this method instead of producing null. The probe
			// fails an unreachable server within the 7000 ms socket timeout, before the driver
			// tries to log in.
			String errorCode = isOpenServerPort(isDBName(deviceNum), ip, Integer.parseInt(port));
			if(errorCode.equals("[success]") == false)
			{
				iFlag = -1;
				return null;
			}
			con = DriverManager.getConnection( url, user, passwd);
		} catch (SQLException e) {
			System.out.println(e);
			iFlag = -1;
			return null;
		}
		return con;
	}
	
	/**
	 * Maps a few known device numbers to fixed database names; any other value, including an
	 * unknown number, becomes the database name itself. The comparisons are exact, so a number
	 * with other dashes or spacing falls through to the default. A null argument throws
	 * NullPointerException.
	 */
	public static String isDBName(String deviceNum)
	{
		if(deviceNum.equals("031-555-0101"))		//Android용 DB 설치한 대표폰
			return "best";
		if(deviceNum.equals("031-555-0105"))
			return "welcome";
		if(deviceNum.equals("031-555-0103"))
			return "clinicdb";
		if(deviceNum.equals("031-555-0102"))
			return "officedb";
		if(deviceNum.equals("031-555-0106"))
			return "bank";
		if(deviceNum.equals("031-555-0107"))
			return "db-server.example";
		if(deviceNum.equals("031-555-0108"))
			return "db-server.example";
		return deviceNum;
	}
	/**
	 * Asks a web service by HTTP POST for the server address registered for these credentials. The
	 * form fields are phone=IP, number=Phone and num=serialNum. A reply containing "[Success]"
	 * yields the text after its first "]", for example "[Success]abc" gives "abc". Any other reply
	 * becomes a user message in a thrown Exception. A failure on the first lookup address leads to
	 * one retry on a second address.
	 */
	public static String getMyServerIP(String IP, String Phone, 
										String serialNum, String URL) throws Exception
	{
		// An IP argument that is null or shorter than 7 characters fails at once with an
		// empty-message Exception, before any network call and without trying the second address.
		if(IP == null || IP.length() < 7)
		{
			throw new Exception("");
		}
		String returnStr = null;
		
		try { 
			PostMethod post = new PostMethod(URL);
			post.addParameter("phone", IP);
			post.addParameter("number", Phone);
			post.addParameter("num", serialNum);
			returnStr = PostUrlConnectting(post);

			// matches() must match the whole string, so the leading and trailing .* let
			// "[Success]" appear anywhere in the reply. split with limit 2 keeps everything after
			// the first "]", so a bare "[Success]" returns an empty string and a value that itself
			// contains "]" stays whole.
			if(returnStr.matches(".*\\[Success\\].*"))
			{
				String strs[] = returnStr.trim().split("]", 2);         
				String myIPAS = strs[1];
				FenvonorLog.i("ReadyCall","서버아이피 체크 성공 = \"" + myIPAS + "\"");
				return myIPAS;
			}
			else
			{
				FenvonorLog.i("ReadyCall", "서버아이피 체크 접속실패 결과값(str) : \"" + returnStr + "\"");
				// Known numeric replies are turned into user messages: "1" unregistered phone, "0"
				// the program on the server PC is stopped, "-1" missing password or ID, "-10" no
				// data for the ID, "-100" wrong or unregistered password. Anything else gets a
				// generic retry message. Each branch ends in the throw below, so a non-success
				// reply never returns normally.
				if(returnStr.trim().equals("1"))
				{
					returnStr = "등록되지 않은 휴대폰번호입니다." +
							" 레디콜에 등록문의해 주십시오.\n" +
							"\ncompany.example" +
							"\n031-555-0107" +
							"\nsupport@company.example";
				}
				else if(returnStr.trim().equals("0"))
				{
					returnStr = "대표PC의 레디콜 프로그램이 종료상태입니다." +
							" 대표PC의 레디콜이 정상적으로 작동되어야 합니다.";
				}
				else if(returnStr.trim().equals("-1"))
				{
					returnStr = "패스워드나 접속아이디를 입력하지 않았습니다." +
							" 등록 또는 가입하실분은 연락주십시오. \n" +
							"company.example 또는 " +
							"031-555-0107로 연락주십시오.";
				}
				else if(returnStr.trim().equals("-10"))
				{
					returnStr = "접속아이디와 관련된 정보가 없습니다." +
							" company.example 또는 031-555-0107로 연락주십시오.";
				}
				else if(returnStr.trim().equals("-100"))
				{
					returnStr = "패스워드가 틀리거나 패스워드를 등록하지 않았습니다.\n" +
							"등록할 경우 ReadyCall (031-555-0107)로 전화주셔야 합니다.";
				}
				else
				{
					returnStr = "특정할 수 없는 오류에 의하여 접속이 안돼고 있습니다. 잠시후 다시 시도해 주십시오." +
							"\ncompany.example 031-555-0107";
				}
				// This throw lands in the catch just below. On the first address, even these
				// server replies therefore lead to one retry against the second address.
				throw new Exception(returnStr);
			}
		} catch (Exception e)
		{
			// 첫 번째 주소에서 실패한 경우에만 다른 주소로 다시 시도한다
			if(!URL.equals("http://server1.example/readycall/check/viewmyserveripis.php"))
				throw new Exception("\n인터넷 접속 에러 : " + e.toString().trim() +
						"\n3G 나 Wifi 연결을 확인하신 후 다시 연결해 주십시오." +
						"\ncompany.example 031-555-0107" +
						"\nmyPhone : " + returnStr,e);
		}
		// Reached only when the call used the first address and failed. The retry passes a
		// different address, so a failure there throws instead of recursing, and there are at most
		// two attempts. The thrown text ends with returnStr, which holds the raw reply, the
		// translated message, or null when nothing was read.
		return getMyServerIP(IP, Phone, serialNum, "http://www.company.example/readycall/check/viewmyserveripis.php");
	}
	
	/**
	 * Same password choice as the two-argument dbConnect, but with four device numbers in the
	 * second-password group.
	 */
	public static Connection dbCon(String ip, String deviceNum) throws Exception
	{
		if(deviceNum.equals("031-555-0101") || deviceNum.equals("031-555-0106") ||
			deviceNum.equals("031-555-0102") || deviceNum.equals("031-555-0103"))
			return dbCon(ip, deviceNum, "<db-password-2>");
		return dbCon(ip, deviceNum, "<db-password>");
	}
	/**
	 * Port 2637 for one device number and 2638 for all others. Unlike the matching dbConnect
	 * overload, no device number is sent to a different host.
	 */
	public static Connection dbCon(String ip, String deviceNum, String passwd) throws Exception
	{
		if(deviceNum.equals("031-555-0101"))
		{
			return dbCon(ip, "2637", deviceNum, "dba",passwd);
		}
		else
		{
			return dbCon(ip, "2638", deviceNum, "dba",passwd);
		}
	}
	public static Connection dbCon(String ip, String port, 
								String deviceNum, String Passwd) throws Exception
	{
		return dbCon(ip, port, deviceNum, "dba", Passwd);
	}

	/**
	 * Throwing counterpart of the five-argument dbConnect: failures come back as an Exception that
	 * wraps the cause, and iFlag is still set as a side effect. It loads the jdbc4 driver class
	 * rather than the jdbc2 one.
	 */
	public static Connection dbCon(String ip, String port,
								String deviceNum, String User,
								String Passwd) throws Exception
	{
		String IP = ip;
		// If either the ip or the device number is null or shorter than 3 characters, both are
		// replaced together by the values a new GlobalValue instance reports. A usable ip is
		// therefore never mixed with a stored device number, or the other way round.
		if((ip == null || ip.length() < 3) || (deviceNum == null || deviceNum.length() < 3))
		{
			GlobalValue global = new GlobalValue();
			IP = global.getMyServerIpAddr();
			deviceNum = global.getMyServerPhoneId();
		}
		
		try 
		{
			Class.forName("com.sybase.jdbc4.jdbc.SybDriver");						
			DriverManager.setLoginTimeout(ConnectionTimeoutInSeconds);
		} 
		catch (Exception e) 
		{
			iFlag = -2;			// 라이브러리 첨부 요망 디바이스설치사용못함
			throw new Exception(e);
		}
		Connection con;
		try 
		{
			String type = "Tds";
			String charset = "CHARSET=eucksc";
			String url = "jdbc:sybase:"+type+":"
			+IP +":"	//ip
			+port		//port
			+"/" + isDBName(deviceNum)		//dbName
			+"?"+charset;
			// iFlag is set to -1 before the attempt and to 0 only after getConnection returns. Any
			// exit in between, including the closed-port throw below, leaves -1.
			iFlag = -1;		// 0:성공,  -1:네트워크에러, -2:애뮬레이션 불가능

			// Same port probe as in dbConnect. Here a closed port throws a bare Exception, which
			// the catch wraps again, so the caller does not see the "[false]" text from
			// isOpenServerPort.
			String errorCode = isOpenServerPort(isDBName(deviceNum), IP, Integer.parseInt(port));
			if(errorCode.equals("[success]") == false)
				throw new Exception();		// 서버포트가 닫혀있습니다.
			con = DriverManager.getConnection( url, User, Passwd);
			iFlag = 0;
		} 
		catch (Exception e) 
		{
			System.out.println(e);
			iFlag = -1;
			throw new Exception(e);
		}
		return con;
	}

	/**
	 * True only when every char is an ASCII digit from '0' to '9'. null gives false, but an empty
	 * string gives true because the loop never runs. Full-width and other Unicode digits give
	 * false.
	 */
	public static boolean isNumber(String strNumber)
	{
		if(strNumber==null)return false;
		for(int i=0;i<strNumber.length();i++)
		{
		  if(strNumber.charAt(i)<'0' 
			  || strNumber.charAt(i)>'9')
		    return false;
		}
		return true;
	}

	/**
	 * For three known kind labels, returns a small HTML page whose meta refresh moves to a
	 * relative search or log page after 1 second, with callID appended as the phone parameter. A
	 * null callID becomes "", so the URL then ends in "phone=". Any other or null kind returns the
	 * plain label text "조회하기" instead of HTML.
	 */
	public static String isOtherPage(String kind,String callID)
	{
		if (callID == null) callID = "";
		if(kind != null && kind.equals("고객조회"))
			return "<HTML><HEAD><meta http-equiv=\"refresh\" content=\"1;url=./Search?phone=" + callID + "\">" +
					"</HEAD><BODY>잠시후 고객조회화면으로 이동합니다.</BODY></HTML>";
		if(kind != null && kind.equals("매물조회"))
			return "<HTML><HEAD><meta http-equiv=\"refresh\" content=\"1;url=./MSearch?phone=" + callID + "\">" +
					"</HEAD><BODY>잠시후 매물조회화면으로 이동합니다.</BODY></HTML>";
		if(kind != null && kind.equals("수신기록"))
			return "<HTML><HEAD><meta http-equiv=\"refresh\" content=\"1;url=" +  "./\">" +
					"</HEAD><BODY>잠시후 수신기록화면으로 이동합니다.</BODY></HTML>";
		return "조회하기";
	}
	/**
	 * Counts rows of table phone where Call_ID, FAX, Call_ID_2 to Call_ID_6 or cellphone to
	 * cellphone4 equals strPhone. It opens and closes its own connection through dbCon. A result
	 * of -1 means the count could not be obtained for any reason, including a failed connection,
	 * so it does not mean "no match".
	 */
	public static int ComparePhone(String ip, String deviceNum, String strPhone)
	{
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rst = null;
		int count = -1;
		try
		{ 
			con = dbCon(ip,deviceNum);
			stmt = con.prepareStatement("SELECT count(*) FROM phone "
				+ "WHERE Call_ID = ? "
				+ "OR FAX = ? "
				+ "OR Call_ID_2 = ? "
				+ "OR Call_ID_3 = ? "
				+ "OR Call_ID_4 = ? "
				+ "OR Call_ID_5 = ? "
				+ "OR Call_ID_6 = ? "
				+ "OR cellphone = ? "
				+ "OR cellphone2 = ? "
				+ "OR cellphone3 = ? "
				+ "OR cellphone4 = ? ;");
			// The same value is bound to all 11 placeholders, one per column in the WHERE clause.
			// Adding a column means adding a placeholder and raising this bound together.
			for(int i = 1; i <= 11; i++)
				stmt.setString(i, strPhone);
			stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
			rst = stmt.executeQuery();
			if(rst.next())
			{
				count = rst.getInt(1);
			}
		}
		catch (Exception e)
		{
			// 실패하면 -1을 돌려준다
		}
		finally
	    {
			// Closed in reverse order of opening. Each close has its own try, so a failure in one
			// does not skip the others.
			try { if (rst != null) rst.close(); } catch(SQLException sqle) { }
    		try {  if (stmt != null) stmt.close(); } catch(SQLException sqle) { }
			try { if (con != null) con.close(); } catch(SQLException sqle) { }
	    }
		return count;
	}
	/**
	 * Same count, but on a connection the caller owns and keeps open, so several checks and an
	 * insert can share one session, as sqlInsertCustomerQuery does. Returns -1 on SQLException or
	 * when no row comes back. Any exception other than SQLException propagates.
	 */
	public static int ComparePhone(Connection con, String strPhone)
	{
		int count = -1;
		PreparedStatement stmt = null;
		ResultSet rst = null;
			try{
			stmt = con.prepareStatement("SELECT count(*) FROM phone "
				+ "WHERE Call_ID = ? "
				+ "OR FAX = ? "
				+ "OR Call_ID_2 = ? "
				+ "OR Call_ID_3 = ? "
				+ "OR Call_ID_4 = ? "
				+ "OR Call_ID_5 = ? "
				+ "OR Call_ID_6 = ? "
				+ "OR cellphone = ? "
				+ "OR cellphone2 = ? "
				+ "OR cellphone3 = ? "
				+ "OR cellphone4 = ? ;");
			for(int i = 1; i <= 11; i++)
				stmt.setString(i, strPhone);
			stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
			rst = stmt.executeQuery();
			count = rst.next() ? rst.getInt(1) : -1;
			// These explicit closes mean the finally calls close a second time. JDBC defines close
			// on an already closed ResultSet or Statement as having no effect.
			rst.close();
			stmt.close();
		} catch (SQLException e) {
			count = -1;
			System.out.println(e);
		}
			finally
		    {
		        if (rst != null) try { rst.close(); } catch(SQLException sqle) {}
		        if (stmt != null) try {stmt.close(); } catch(SQLException sqle) {}
		    }
			System.out.println("중복입력되어있는 전화번호 " + count);
		  return count;
	}
	/**
	 * Keeps only the ASCII digits of Str and groups them with dashes by length and prefix. "02"
	 * takes a 2-digit head; the listed mobile, internet and regional prefixes take 3 digits; "15",
	 * "16" and "05" take a 4-digit head; "003" to "009" take 5. For example "010 1234 5678" gives
	 * "010-1234-5678", "0212345678" gives "02-1234-5678", and "0311234567" gives "031-123-4567".
	 */
	public static String numToPhone(String Str)
	{
		if(Str!=null && Str != "")
		{
			String phoneNum="";
			for(int i=0;i<Str.length();i++)
			{
				char num = Str.charAt(i);
				if(num=='0' ||
				 num=='1' ||
				 num=='2' ||
				 num=='3' ||
				 num=='4' ||
				 num=='5' ||
				 num=='6' ||
				 num=='7' ||
				 num=='8' ||
				 num=='9')
					phoneNum += Str.charAt(i);
				else continue;
			}
			// If no digit was found, phoneNum is still the same "" literal it was initialised
			// with, because string literals are interned. The reference test then fails and the
			// else branch returns "".
			if(phoneNum!=null && phoneNum != "")
			{
			
				switch(phoneNum.length())
				{
				// One or two digits are returned unchanged.
				case 1:
				case 2:
					break;
				// Three to five digits get at most one dash. For example, "1588" becomes "1588-",
				// and the trailing-dash step below trims it back to "1588". A three-digit "158"
				// fails the length test of the 4-digit branch and is left as it is.
				case 3:
				case 4:
				case 5:
					if(phoneNum.substring(0, 2).equals("02"))//SEOUL
						phoneNum = phoneNum.substring(0, 2) + "-" +
									phoneNum.substring(2);
					else if(phoneNum.substring(0, 3).equals("001")||
							phoneNum.substring(0, 3).equals("002")||
							phoneNum.substring(0, 3).equals("070")||
							phoneNum.substring(0, 3).equals("010")||
							phoneNum.substring(0, 3).equals("011")||
							phoneNum.substring(0, 3).equals("016")||
							phoneNum.substring(0, 3).equals("017")||
							phoneNum.substring(0, 3).equals("018")||
							phoneNum.substring(0, 3).equals("019")||
							phoneNum.substring(0, 3).equals("031")||//GEONGGI
							phoneNum.substring(0, 3).equals("032")||//INCHUN
							phoneNum.substring(0, 3).equals("033")||//GANGWON
							phoneNum.substring(0, 3).equals("041")||//CHUNG-NAM
							phoneNum.substring(0, 3).equals("042")||//DAECHUN
							phoneNum.substring(0, 3).equals("043")||//CHUNG-BUK
							phoneNum.substring(0, 3).equals("044")||//SEJONG
							phoneNum.substring(0, 3).equals("051")||//BUSAN
							phoneNum.substring(0, 3).equals("052")||//ULSAN
							phoneNum.substring(0, 3).equals("053")||//DAEGU
							phoneNum.substring(0, 3).equals("054")||//KYUNGBUK
							phoneNum.substring(0, 3).equals("055")||//KYUNGNAM
							phoneNum.substring(0, 3).equals("061")||//JEONNAM
							phoneNum.substring(0, 3).equals("062")||//KWANGJU
							phoneNum.substring(0, 3).equals("063")||//JEONBUK
							phoneNum.substring(0, 3).equals("064"))//JEJU
						phoneNum = phoneNum.substring(0, 3) + "-" +
										phoneNum.substring(3);
					else if(phoneNum.length() > 3 && (phoneNum.substring(0, 2).equals("15")||
							phoneNum.substring(0, 2).equals("16")||
							phoneNum.substring(0, 2).equals("05")))
						phoneNum = phoneNum.substring(0, 4) + "-" +
										phoneNum.substring(4);
					else
						break;
					break;
				// Six to eight digits: "02" numbers split 2-3-rest, so "0212345" gives
				// "02-123-45". Listed and unknown 3-digit prefixes take one dash after 3 digits,
				// so "0311234" gives "031-1234".
				case 6:
				case 7:
				case 8:
					if(phoneNum.substring(0, 2).equals("02"))//SEOUL
						phoneNum = phoneNum.substring(0, 2) + "-" +
									phoneNum.substring(2, 5) + "-" +
									phoneNum.substring(5);
					else if(phoneNum.substring(0, 3).equals("001")||
							phoneNum.substring(0, 3).equals("002")||
							phoneNum.substring(0, 3).equals("070")||
							phoneNum.substring(0, 3).equals("010")||
							phoneNum.substring(0, 3).equals("011")||
							phoneNum.substring(0, 3).equals("016")||
							phoneNum.substring(0, 3).equals("017")||
							phoneNum.substring(0, 3).equals("018")||
							phoneNum.substring(0, 3).equals("019")||
							phoneNum.substring(0, 3).equals("031")||//GEONGGI
							phoneNum.substring(0, 3).equals("032")||//INCHUN
							phoneNum.substring(0, 3).equals("033")||//GANGWON
							phoneNum.substring(0, 3).equals("041")||//CHUNG-NAM
							phoneNum.substring(0, 3).equals("042")||//DAECHUN
							phoneNum.substring(0, 3).equals("043")||//CHUNG-BUK
							phoneNum.substring(0, 3).equals("044")||//SEJONG
							phoneNum.substring(0, 3).equals("051")||//BUSAN
							phoneNum.substring(0, 3).equals("052")||//ULSAN
							phoneNum.substring(0, 3).equals("053")||//DAEGU
							phoneNum.substring(0, 3).equals("054")||//KYUNGBUK
							phoneNum.substring(0, 3).equals("055")||//KYUNGNAM
							phoneNum.substring(0, 3).equals("061")||//JEONNAM
							phoneNum.substring(0, 3).equals("062")||//KWANGJU
							phoneNum.substring(0, 3).equals("063")||//JEONBUK
							phoneNum.substring(0, 3).equals("064"))//JEJU
						phoneNum = phoneNum.substring(0, 3) + "-" +
										phoneNum.substring(3);
					else if(phoneNum.substring(0, 2).equals("15")||
							phoneNum.substring(0, 2).equals("16")||
							phoneNum.substring(0, 2).equals("05"))
						phoneNum = phoneNum.substring(0, 4) + "-" +
										phoneNum.substring(4);
					else if(phoneNum.substring(0, 3).equals("003")||
							phoneNum.substring(0, 3).equals("004")||
							phoneNum.substring(0, 3).equals("005")||
							phoneNum.substring(0, 3).equals("006")||
							phoneNum.substring(0, 3).equals("007")||
							phoneNum.substring(0, 3).equals("008")||
							phoneNum.substring(0, 3).equals("009"))
						phoneNum = phoneNum.substring(0, 5) + "-" +
										phoneNum.substring(5);
					else
						phoneNum = phoneNum.substring(0, 3) + "-" +
										phoneNum.substring(3);
					break;
				// Nine digits: "021234567" gives "02-123-4567" and "010123456" gives
				// "010-123-456". The "003" to "009" prefixes keep a single dash after 5 digits.
				case 9:
					if(phoneNum.substring(0, 2).equals("02"))//SEOUL
						phoneNum = phoneNum.substring(0, 2) + "-" +
									phoneNum.substring(2, 5) + "-" +
									phoneNum.substring(5);
					else if(phoneNum.substring(0, 3).equals("001")||
							phoneNum.substring(0, 3).equals("002")||
							phoneNum.substring(0, 3).equals("070")||
							phoneNum.substring(0, 3).equals("010")||
							phoneNum.substring(0, 3).equals("011")||
							phoneNum.substring(0, 3).equals("016")||
							phoneNum.substring(0, 3).equals("017")||
							phoneNum.substring(0, 3).equals("018")||
							phoneNum.substring(0, 3).equals("019")||
							phoneNum.substring(0, 3).equals("031")||//GEONGGI
							phoneNum.substring(0, 3).equals("032")||//INCHUN
							phoneNum.substring(0, 3).equals("033")||//GANGWON
							phoneNum.substring(0, 3).equals("041")||//CHUNG-NAM
							phoneNum.substring(0, 3).equals("042")||//DAECHUN
							phoneNum.substring(0, 3).equals("043")||//CHUNG-BUK
							phoneNum.substring(0, 3).equals("044")||//SEJONG
							phoneNum.substring(0, 3).equals("051")||//BUSAN
							phoneNum.substring(0, 3).equals("052")||//ULSAN
							phoneNum.substring(0, 3).equals("053")||//DAEGU
							phoneNum.substring(0, 3).equals("054")||//KYUNGBUK
							phoneNum.substring(0, 3).equals("055")||//KYUNGNAM
							phoneNum.substring(0, 3).equals("061")||//JEONNAM
							phoneNum.substring(0, 3).equals("062")||//KWANGJU
							phoneNum.substring(0, 3).equals("063")||//JEONBUK
							phoneNum.substring(0, 3).equals("064"))//JEJU
						phoneNum = phoneNum.substring(0, 3) + "-" +
										phoneNum.substring(3, 6) + "-" +
										phoneNum.substring(6);
					else if(phoneNum.substring(0, 2).equals("15")||
							phoneNum.substring(0, 2).equals("16")||
							phoneNum.substring(0, 2).equals("05"))
						phoneNum = phoneNum.substring(0, 4) + "-" +
										phoneNum.substring(4, 7) + "-" +
										phoneNum.substring(7);
					else if(phoneNum.substring(0, 3).equals("003")||
							phoneNum.substring(0, 3).equals("004")||
							phoneNum.substring(0, 3).equals("005")||
							phoneNum.substring(0, 3).equals("006")||
							phoneNum.substring(0, 3).equals("007")||
							phoneNum.substring(0, 3).equals("008")||
							phoneNum.substring(0, 3).equals("009"))
						phoneNum = phoneNum.substring(0, 5) + "-" +
										phoneNum.substring(5);
					else
					phoneNum = phoneNum.substring(0, 3) + "-" +
									phoneNum.substring(3, 6) + "-" +
									phoneNum.substring(6);
					break;
				// Ten digits: "02" numbers become 2-4-4, and listed and unknown 3-digit prefixes
				// become 3-3-4. "15", "16" and "05" become 4-3-3, so "1588123456" gives
				// "1588-123-456".
				case 10:
					if(phoneNum.substring(0, 2).equals("02"))//SEOUL
						phoneNum = phoneNum.substring(0, 2) + "-" +
									phoneNum.substring(2, 6) + "-" +
									phoneNum.substring(6);
					else if(phoneNum.substring(0, 3).equals("001")||
							phoneNum.substring(0, 3).equals("002")||
							phoneNum.substring(0, 3).equals("070")||
							phoneNum.substring(0, 3).equals("010")||
							phoneNum.substring(0, 3).equals("011")||
							phoneNum.substring(0, 3).equals("016")||
							phoneNum.substring(0, 3).equals("017")||
							phoneNum.substring(0, 3).equals("018")||
							phoneNum.substring(0, 3).equals("019")||
							phoneNum.substring(0, 3).equals("031")||//GEONGGI
							phoneNum.substring(0, 3).equals("032")||//INCHUN
							phoneNum.substring(0, 3).equals("033")||//GANGWON
							phoneNum.substring(0, 3).equals("041")||//CHUNG-NAM
							phoneNum.substring(0, 3).equals("042")||//DAECHUN
							phoneNum.substring(0, 3).equals("043")||//CHUNG-BUK
							phoneNum.substring(0, 3).equals("044")||//SEJONG
							phoneNum.substring(0, 3).equals("051")||//BUSAN
							phoneNum.substring(0, 3).equals("052")||//ULSAN
							phoneNum.substring(0, 3).equals("053")||//DAEGU
							phoneNum.substring(0, 3).equals("054")||//KYUNGBUK
							phoneNum.substring(0, 3).equals("055")||//KYUNGNAM
							phoneNum.substring(0, 3).equals("061")||//JEONNAM
							phoneNum.substring(0, 3).equals("062")||//KWANGJU
							phoneNum.substring(0, 3).equals("063")||//JEONBUK
							phoneNum.substring(0, 3).equals("064"))//JEJU
						phoneNum = phoneNum.substring(0, 3) + "-" +
										phoneNum.substring(3, 6) + "-" +
										phoneNum.substring(6);
					else if(phoneNum.substring(0, 2).equals("15")||
							phoneNum.substring(0, 2).equals("16")||
							phoneNum.substring(0, 2).equals("05"))
						phoneNum = phoneNum.substring(0, 4) + "-" +
										phoneNum.substring(4, 7) + "-" +
										phoneNum.substring(7);
					else if(phoneNum.substring(0, 3).equals("003")||
							phoneNum.substring(0, 3).equals("004")||
							phoneNum.substring(0, 3).equals("005")||
							phoneNum.substring(0, 3).equals("006")||
							phoneNum.substring(0, 3).equals("007")||
							phoneNum.substring(0, 3).equals("008")||
							phoneNum.substring(0, 3).equals("009"))
						phoneNum = phoneNum.substring(0, 5) + "-" +
										phoneNum.substring(5);
					else
						phoneNum = phoneNum.substring(0, 3) + "-" +
										phoneNum.substring(3, 6) + "-" +
										phoneNum.substring(6);
					break;
				// Eleven digits: 3-digit prefixes become 3-4-4, so "01012345678" gives
				// "010-1234-5678". "003" to "009" become 5-3-3, and "02" numbers become 2-4-5.
				case 11:
					if(phoneNum.substring(0, 2).equals("02"))//SEOUL
						phoneNum = phoneNum.substring(0, 2) + "-" +
									phoneNum.substring(2, 6) + "-" +
									phoneNum.substring(6);
					else if(phoneNum.substring(0, 3).equals("001")||
							phoneNum.substring(0, 3).equals("002")||
							phoneNum.substring(0, 3).equals("070")||
							phoneNum.substring(0, 3).equals("010")||
							phoneNum.substring(0, 3).equals("011")||
							phoneNum.substring(0, 3).equals("016")||
							phoneNum.substring(0, 3).equals("017")||
							phoneNum.substring(0, 3).equals("018")||
							phoneNum.substring(0, 3).equals("019")||
							phoneNum.substring(0, 3).equals("031")||//GEONGGI
							phoneNum.substring(0, 3).equals("032")||//INCHUN
							phoneNum.substring(0, 3).equals("033")||//GANGWON
							phoneNum.substring(0, 3).equals("041")||//CHUNG-NAM
							phoneNum.substring(0, 3).equals("042")||//DAECHUN
							phoneNum.substring(0, 3).equals("043")||//CHUNG-BUK
							phoneNum.substring(0, 3).equals("044")||//SEJONG
							phoneNum.substring(0, 3).equals("051")||//BUSAN
							phoneNum.substring(0, 3).equals("052")||//ULSAN
							phoneNum.substring(0, 3).equals("053")||//DAEGU
							phoneNum.substring(0, 3).equals("054")||//KYUNGBUK
							phoneNum.substring(0, 3).equals("055")||//KYUNGNAM
							phoneNum.substring(0, 3).equals("061")||//JEONNAM
							phoneNum.substring(0, 3).equals("062")||//KWANGJU
							phoneNum.substring(0, 3).equals("063")||//JEONBUK
							phoneNum.substring(0, 3).equals("064"))//JEJU
						phoneNum = phoneNum.substring(0, 3) + "-" +
										phoneNum.substring(3, 7) + "-" +
										phoneNum.substring(7);
					else if(phoneNum.substring(0, 2).equals("15")||
							phoneNum.substring(0, 2).equals("16")||
							phoneNum.substring(0, 2).equals("05"))
						phoneNum = phoneNum.substring(0, 4) + "-" +
										phoneNum.substring(4, 7) + "-" +
										phoneNum.substring(7);
					else if(phoneNum.substring(0, 3).equals("003")||
							phoneNum.substring(0, 3).equals("004")||
							phoneNum.substring(0, 3).equals("005")||
							phoneNum.substring(0, 3).equals("006")||
							phoneNum.substring(0, 3).equals("007")||
							phoneNum.substring(0, 3).equals("008")||
							phoneNum.substring(0, 3).equals("009"))
						phoneNum = phoneNum.substring(0, 5) + "-" +
										phoneNum.substring(5, 8) + "-" +
										phoneNum.substring(8);
					else
						phoneNum = phoneNum.substring(0, 3) + "-" +
									phoneNum.substring(3, 7) + "-" +
									phoneNum.substring(7);
					break;
				// Twelve or more digits: the recognised head moves into Str with a dash, and the
				// rest is appended in groups of four. For example, "0101234567890" gives the head
				// "010-" and the rest "1234-5678-90", for "010-1234-5678-90". With an unknown
				// prefix Str is reset to "" and the whole digit string is grouped by four from the
				// start.
				default:
					if(phoneNum.substring(0, 2).equals("02"))//SEOUL
					{
						Str = phoneNum.substring(0, 2) + "-";
						phoneNum = phoneNum.substring(2);
					}						
					else if(phoneNum.substring(0, 3).equals("001")||
							phoneNum.substring(0, 3).equals("002")||
							phoneNum.substring(0, 3).equals("070")||
							phoneNum.substring(0, 3).equals("010")||
							phoneNum.substring(0, 3).equals("011")||
							phoneNum.substring(0, 3).equals("016")||
							phoneNum.substring(0, 3).equals("017")||
							phoneNum.substring(0, 3).equals("018")||
							phoneNum.substring(0, 3).equals("019")||
							phoneNum.substring(0, 3).equals("031")||//GEONGGI
							phoneNum.substring(0, 3).equals("032")||//INCHUN
							phoneNum.substring(0, 3).equals("033")||//GANGWON
							phoneNum.substring(0, 3).equals("041")||//CHUNG-NAM
							phoneNum.substring(0, 3).equals("042")||//DAECHUN
							phoneNum.substring(0, 3).equals("043")||//CHUNG-BUK
							phoneNum.substring(0, 3).equals("044")||//SEJONG
							phoneNum.substring(0, 3).equals("051")||//BUSAN
							phoneNum.substring(0, 3).equals("052")||//ULSAN
							phoneNum.substring(0, 3).equals("053")||//DAEGU
							phoneNum.substring(0, 3).equals("054")||//KYUNGBUK
							phoneNum.substring(0, 3).equals("055")||//KYUNGNAM
							phoneNum.substring(0, 3).equals("061")||//JEONNAM
							phoneNum.substring(0, 3).equals("062")||//KWANGJU
							phoneNum.substring(0, 3).equals("063")||//JEONBUK
							phoneNum.substring(0, 3).equals("064"))//JEJU
					{
						Str = phoneNum.substring(0, 3) + "-";
						phoneNum = phoneNum.substring(3);
					}
					else if(phoneNum.substring(0, 2).equals("15")||
							phoneNum.substring(0, 2).equals("16")||
							phoneNum.substring(0, 2).equals("05"))
					{
						Str = phoneNum.substring(0, 4) + "-";
						phoneNum = phoneNum.substring(4);
					}
					else if(phoneNum.substring(0, 3).equals("003")||
							phoneNum.substring(0, 3).equals("004")||
							phoneNum.substring(0, 3).equals("005")||
							phoneNum.substring(0, 3).equals("006")||
							phoneNum.substring(0, 3).equals("007")||
							phoneNum.substring(0, 3).equals("008")||
							phoneNum.substring(0, 3).equals("009"))
					{
						Str = phoneNum.substring(0, 5) + "-";
						phoneNum = phoneNum.substring(5);
					}
					else Str="";
					// 나머지 번호는 4자리마다 '-'로 나눈다
					for(int i=0;i<phoneNum.length();i++)
					{
						if(i%4!=0||i==0)
							Str+=phoneNum.charAt(i);
						else Str+="-"+phoneNum.charAt(i);
					}
					phoneNum = Str;
					break;
				}
				// 길게 입력한 경우 잘라주기 위하여
				if(phoneNum.length()>25)
				{
					if(phoneNum.charAt(24)=='-')
						phoneNum = phoneNum.substring(0,24) + phoneNum.substring(25,26);
					else phoneNum = phoneNum.substring(0,25);
				}
				// Removes a trailing dash left by a split at the very end of the digits, as in the
				// 3-to-5-digit case.
				if(phoneNum.charAt(phoneNum.length()-1) == '-') 
					phoneNum = phoneNum.substring(0,phoneNum.length()-1);
				if(phoneNum.length()>0 && phoneNum != "")
					return phoneNum;
				else
					return "발신표시제한";
			}
			else
			{
				System.out.println("입력된 정보에서 번호가 없음.");
				return "";
			}
		}
		else
		{
			System.out.println("입력된 정보자체가없음.");
			return "";
		}
	}
	
	/**
	 * Checks reachability by opening a plain TCP connection with the 7000 ms timeout and closing
	 * it at once. Returns "[success]" or a "[false]" message naming the port, and callers test the
	 * result with equals("[success]").
	 */
	public static String isOpenServerPort(String deviceNum,String ip, int port)
    {
        final Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), ConnectionTimeoutInMilliseconds);
            socket.close();
            // The loop closes again and waits 70 ms until isClosed() reports true. After a close()
            // that returned normally it already reports true, so the body normally does not run.
            while (socket.isClosed() == false) 
            {
            	socket.close();
                SystemClock.sleep(70);
            }
        } catch (Exception e) {
        	// Any exception, whether an unresolvable host, a refused connection or a timeout,
        	// yields this closed-port message.
        	return "[false]포트 "+port+"번이 닫혀있습니다.";
        }
        return "[success]";
    }
	
	/**
	 * Sends a GET to URL, following redirects, with 7000 ms read and connection-manager timeouts,
	 * and returns the response body whatever the HTTP status. Failures return "error : " plus the
	 * exception message instead of throwing, so callers have to inspect the text. statusCode stays
	 * -1 in the log when no response arrived.
	 */
	public static String GetUrlConnectting(String URL)
	{
		String str = null;
		GetMethod _get = null;
		int statusCode = -1;
		HttpClient client = null;
		try {
			client = new HttpClient(new MultiThreadedHttpConnectionManager());
			HttpClientParams params = new HttpClientParams();
			
			params.setSoTimeout(ConnectionTimeoutInMilliseconds);
			params.setConnectionManagerTimeout(ConnectionTimeoutInMilliseconds);
			client.setParams(params);
			
			_get = new GetMethod(URL);	// 입력URL
			_get.setFollowRedirects(true);
			statusCode = client.executeMethod(_get);
			
			str = _get.getResponseBodyAsString();
		} catch (Exception e) {
			str = "error : "+e.getMessage();
			FenvonorLog.e("ReadyCall","Post에러코드:"+statusCode+", 내용:"+str);
		}
		finally 
		{
			// Hands the connection back to the manager even when reading the body failed.
			if (_get != null)
				_get.releaseConnection();
		}
		
		return str;
	}
	/**
	 * Uses the shared 7000 ms value for both the connect and the read timeout.
	 */
	public static String PostUrlConnectting(PostMethod _post)
	{
		return PostUrlConnectting(_post,ConnectionTimeoutInMilliseconds);
	}
	/**
	 * Runs the POST on a new thread and joins it immediately, so the caller still blocks for the
	 * whole request while the socket I/O happens on another thread. Failures come back as "error :
	 * " followed by a stack trace rather than as exceptions. The given timeout applies both to
	 * connecting and to each read.
	 */
	public static String PostUrlConnectting(PostMethod _post, int ConnectionTimeoutInMilli)
	{
		final PostMethod post = _post;
		String str = null;
		// A one-element array, because the anonymous thread can only capture final locals. It
		// carries the IOException text out of run().
		final String[] errorStr = new String[1];
		final MultiThreadedHttpConnectionManager manager = new MultiThreadedHttpConnectionManager();
		try 
		{
			final HttpClient client = new HttpClient(manager);
			client.getHttpConnectionManager().getParams()
			.setConnectionTimeout(ConnectionTimeoutInMilli);
			client.getHttpConnectionManager().getParams()
			.setSoTimeout(ConnectionTimeoutInMilli);
			
			Thread thread = new Thread()
			{
				public void run()
				{
					try {
						// An IOException here is kept and returned in place of the response body.
						client.executeMethod(post);
					} catch (IOException e) {
						errorStr[0] = "error : "+GlobalCommonFn.getStackTrace(e);
						FenvonorLog.e("ReadyCall","Post에러코드:0, 내용:"+errorStr[0]);
					}
				}
			};
			thread.start();
			// join() guarantees that the thread's writes to errorStr and to the post are visible
			// on this thread, so they can be read directly afterwards.
			thread.join();
			
			// A recorded error takes precedence. Otherwise the body is read here, while the
			// connection is still held and before the finally releases it.
			str = errorStr[0] != null ? errorStr[0] : post.getResponseBodyAsString();
		} catch (Exception e) {
			str = "error : "+getStackTrace(e); 
			FenvonorLog.e("ReadyCall","Post에러코드:-1, 내용:"+str);
		}
		finally 
		{
			// The connection goes back to its manager on every path, including after an error,
			// and the manager then closes it.
			post.releaseConnection();
			// Each call creates its own manager, and shutting it down here closes that manager's
			// connections, so nothing pooled outlives the request.
			manager.shutdown();
		}
		
		return str;
	}
	
	/**
	 * Posts to the default address. Any IOException from the two-argument form, HttpException
	 * included, is replaced by a new IOException without the original message or cause.
	 */
	public static String connectOpenApi(Hashtable params) throws IOException {
		try {
			return connectOpenApi(params, null);
		} catch (IOException e) {
			
			throw new IOException();
		}
	}
	
	/**
	 * Sends every entry of params as a form field of a POST to url, or to a fixed default address
	 * when url is null or empty, and returns the body. Keys and values must be Strings, or the
	 * casts throw ClassCastException. HttpException and IOException are rethrown as new instances
	 * without the original message, and the connection is released and the manager shut down on
	 * every path.
	 */
	public static String connectOpenApi(Hashtable params, String url) throws IOException
	{
		String strPostUrl;
		if (url != null && url.length() > 0) {
			strPostUrl = url;
		} else {
			strPostUrl = "http://www.company.example/readycall/check/viewmyserveripispost.php";
		}
        
		MultiThreadedHttpConnectionManager manager = new MultiThreadedHttpConnectionManager();
		HttpClient client = new HttpClient(manager);

		PostMethod post = new PostMethod(strPostUrl);

		String key;
		String value;
		Enumeration enm = params.keys();
		while (enm.hasMoreElements()) {
			key = (String) enm.nextElement();
			if (key.equals("message")) {
				String message = (String) params.get(key);
				// The UTF-8 bytes of the message become one char per byte through ISO-8859-1
				// ("8859_1"). HttpClient 3 encodes form fields as ISO-8859-1 by default, so the
				// bytes that go out are the original UTF-8; a three-byte Hangul syllable becomes
				// three chars here. Other fields skip this step.
				value = new String(message.getBytes("UTF-8"), "8859_1");
			} else {
				value = (String) params.get(key);
			}
			post.addParameter(key, value);
		}
		
		String str = "";
		try
		{
			client.getHttpConnectionManager().getParams()
			.setConnectionTimeout(ConnectionTimeoutInMilliseconds);
			client.getHttpConnectionManager().getParams()
			.setSoTimeout(ConnectionTimeoutInMilliseconds);
			client.executeMethod(post);
			str = post.getResponseBodyAsString();
		} catch (HttpException e) {
			throw new HttpException();
		} catch (IOException e) {
			throw new IOException();
		} finally {
			post.releaseConnection();
			manager.shutdown();
		}
		
     return str;
	}
	
	/**
	 * Opens the dialer for one number or for a comma-separated list. ACTION_DIAL only shows the
	 * number and does not place the call. Input whose formatted form is shorter than 4 chars,
	 * including null and digitless strings, is ignored, because numToPhone returns "" for those.
	 * With several numbers, a chooser lists the split parts, and each part goes into the tel: URI
	 * as typed, not reformatted.
	 */
	public static void CallPhone(Context context, String strPhoneNo)
	{
		if(numToPhone(strPhoneNo).length()<4)
		{
			return;
		}
		final Context context_ = context;
		
		final String[] strPhoneNo_ = strPhoneNo.trim().split(",");

		if(strPhoneNo_.length==1)
		{
			Toast.makeText(context_, strPhoneNo + "번으로 전화를 겁니다.", Toast.LENGTH_SHORT).show();
	    	Intent i = new Intent(Intent.ACTION_DIAL); 
			// The single-number case passes the original untrimmed string, not the formatted one.
			i.setData(Uri.parse("tel:"+strPhoneNo)); 
			context_.startActivity(i);
		}
		else
		{
			new AlertDialog.Builder(context_)
	        .setTitle("어떤번호로 걸까요?")
	        .setItems(strPhoneNo_, new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int whichButton)
	            {
	            	Toast.makeText(context_, strPhoneNo_[whichButton] + "번으로 전화를 겁니다.", Toast.LENGTH_SHORT).show();
	        		Intent call = new Intent(Intent.ACTION_DIAL);
	       			call.setData(Uri.parse("tel:"+strPhoneNo_[whichButton]));
	       			context_.startActivity(call);
	            }
	      }).show(); 
		}
	}
	
	/**
	 * Offers to text one number or one of several comma-separated numbers. "확 인" opens the
	 * messaging app through ACTION_VIEW with the vnd.android-dir/mms-sms type, the number in
	 * "address" and an empty body. "사무실" instead stores the number in the "pref" preferences under
	 * the key named by R.string.sms_sending_phone_numbers, sets the R.string.etc_key entry to 0,
	 * and switches the application's tab host to TAB_ETC. The application object must be a
	 * GlobalValue, or the cast throws ClassCastException.
	 */
	public static void SendSms(Context context, String strPhoneNo)
	{
		if(numToPhone(strPhoneNo).length()<4)
		{
			return;
		}
		
		final int imgId = R.drawable.readycall;
		Resources resources = context.getResources();
		
		final Context context_ = context;
		// Mode 0 is Context.MODE_PRIVATE. "pref" is the same file the save dialogs below use for
		// drafts and results.
		final SharedPreferences sp = context_.getSharedPreferences("pref", 0);
		final GlobalValue myApp = (GlobalValue) context_.getApplicationContext();
		final SharedPreferences.Editor edit = sp.edit();
		final String SmsMessage = "";

		final String[] strPhoneNo_ = strPhoneNo.trim().split(",");
		if(strPhoneNo_.length==1)
		{
			new AlertDialog.Builder(context_)
			.setTitle(R.string.sms_send_title)
			.setMessage(R.string.sms_send_questions)
		    .setIcon(resources.getDrawable(imgId))
		    .setPositiveButton("확 인", new DialogInterface.OnClickListener(){
		        public void onClick(DialogInterface dialog, int whichButton)
		        {
		        	Toast.makeText(context_, strPhoneNo + "번으로 문자메시지를 보냅니다.", Toast.LENGTH_SHORT).show();
	        		Intent sms = new Intent(Intent.ACTION_VIEW);
	        		sms.putExtra("sms_body",SmsMessage);
	        		sms.putExtra("address",strPhoneNo);
	        		sms.setType("vnd.android-dir/mms-sms");
	       			context_.startActivity(sms);
		        }
		    })
		    .setNegativeButton("취 소", new DialogInterface.OnClickListener(){
		        public void onClick(DialogInterface dialog, int whichButton){
		        }
		    })
		    .setNeutralButton("사무실", new DialogInterface.OnClickListener(){
		        public void onClick(DialogInterface dialog, int whichButton)
		        {
		        	edit.putString(resources.getString(R.string.sms_sending_phone_numbers), strPhoneNo);
		    		edit.putInt(resources.getString(R.string.etc_key), 0);
		    		// commit() writes both values synchronously, before the tab switch happens.
		    		edit.commit();
		    		myApp.getTabHost().setCurrentTab(TabType.TAB_ETC.getValue());
		        }
			}).show();
		}
		else
		{
			// 첫 항목은 전체 번호로 보내기
			final List<String> list = new ArrayList<String>();
			// The "send to all" entry at index 0 shifts every number by one, so list index i shows
			// strPhoneNo_[i - 1]. Index 0 sends the whole original comma-separated string as a
			// single address.
			list.add("전체보내기");
			for(int i=0;i<strPhoneNo_.length;i++)
			{
				list.add(strPhoneNo_[i]);
			}
			
			final String[] smsList = new String[list.size()];
			list.toArray(smsList);
			
			new AlertDialog.Builder(context_)
	        .setTitle("어떤번호로 보낼까요?")
	        .setItems(smsList, new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int whichButton){
		        	// strPhoneNumber must stay effectively final, because the three nested button
		        	// handlers capture it.
		        	String strPhoneNumber = (whichButton==0? strPhoneNo : smsList[whichButton]);
		            new AlertDialog.Builder(context_)
			        .setTitle(R.string.sms_send_title)
			        .setMessage(R.string.sms_send_questions)
				    .setIcon(resources.getDrawable(imgId))
				    .setPositiveButton("확 인", new DialogInterface.OnClickListener(){
				        public void onClick(DialogInterface dialog, int whichButton)
				        {
				        	Toast.makeText(context_, strPhoneNumber + "번으로 문자메시지를 보냅니다.", Toast.LENGTH_SHORT).show();
			        		Intent sms = new Intent(Intent.ACTION_VIEW);
			        		sms.putExtra("sms_body",SmsMessage);
			        		sms.putExtra("address",strPhoneNumber);
			        		sms.setType("vnd.android-dir/mms-sms");
			       			context_.startActivity(sms);
				        }
				    })
				    .setNegativeButton("취 소", new DialogInterface.OnClickListener(){
				        public void onClick(DialogInterface dialog, int whichButton){
				        }
				    })
				    .setNeutralButton("사무실", new DialogInterface.OnClickListener(){
				        public void onClick(DialogInterface dialog, int whichButton)
				        {
				        	edit.putString(resources.getString(R.string.sms_sending_phone_numbers), strPhoneNumber);
				    		edit.putInt(resources.getString(R.string.etc_key), 0);
				    		edit.commit();
				    		myApp.getTabHost().setCurrentTab(TabType.TAB_ETC.getValue());
				        }
				    })
				    .show();
		    	}
		    }).show();
		}
	}
	
	/**
	 * Shows a new-customer form prefilled with strPhoneNo and with draft values from the "pref"
	 * preferences, and saves it on a worker thread. The method returns nothing; the outcome goes
	 * to prefKey and prefResult as 1 saved, -1 database failure, -2 name under 2 chars or
	 * formatted phone under 2 chars, and 0 cancelled. Drafts are kept under the "New..." keys
	 * after -2 or -1, so the next call reopens the form with them, and cleared after success or
	 * cancel.
	 */
	public static void NewCustomerSave(Context context, String strPhoneNo)
	{
		if(numToPhone(strPhoneNo).length()<3)
		{
			return;
		}
		final int imgId = R.drawable.readycall;
		final Resources resources = context.getResources();
		
		final Context context_ = context; 
        LayoutInflater factory = (LayoutInflater)
        context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout 	= factory.inflate(R.layout.alert_dialog_new_customer_save, null);

        final SharedPreferences sp = context_.getSharedPreferences("pref", 0);
        final SharedPreferences.Editor sp_edit = sp.edit();
        final EditText editTextNewCustomerName;
        final EditText editTextNewCustomerPhone;
        final EditText editTextNewCustomerAddr;
        final EditText editTextNewCustomerEtc;
        final EditText editTextNewCustomerPhone2;
        final EditText EditTextNewCustomerPhone3;
        final EditText EditTextNewCustomerPhone4;
        final EditText EditTextNewCustomerPhone5;
        final EditText EditTextNewCustomerPhone6;
        final EditText EditTextNewCustomerCellPhone1;
        final EditText EditTextNewCustomerCellPhone2;
        final EditText EditTextNewCustomerCellPhone3;
        final EditText EditTextNewCustomerCellPhone4;
        final EditText EditTextFax;
        editTextNewCustomerName = layout.findViewById(R.id.editTextNewCustomerName);
        editTextNewCustomerPhone = layout.findViewById(R.id.editTextNewCustomerPhone);
        editTextNewCustomerAddr = layout.findViewById(R.id.editTextNewCustomerAddr);
        editTextNewCustomerEtc = layout.findViewById(R.id.EditTextNewCustomerEtc);
        editTextNewCustomerPhone2 = layout.findViewById(R.id.EditTextNewCustomerPhone2);
        EditTextNewCustomerPhone3 = layout.findViewById(R.id.EditTextNewCustomerPhone3);
        EditTextNewCustomerPhone4 = layout.findViewById(R.id.EditTextNewCustomerPhone4);
        EditTextNewCustomerPhone5 = layout.findViewById(R.id.EditTextNewCustomerPhone5);
        EditTextNewCustomerPhone6 = layout.findViewById(R.id.EditTextNewCustomerPhone6);
        EditTextNewCustomerCellPhone1 = layout.findViewById(R.id.EditTextNewCustomerCellPhone1);
        EditTextNewCustomerCellPhone2 = layout.findViewById(R.id.EditTextNewCustomerCellPhone2);
        EditTextNewCustomerCellPhone3 = layout.findViewById(R.id.EditTextNewCustomerCellPhone3);
        EditTextNewCustomerCellPhone4 = layout.findViewById(R.id.EditTextNewCustomerCellPhone4);
        EditTextFax = layout.findViewById(R.id.EditTextFax);
        // The main phone field comes from the argument; no draft key is read or written for it.
        editTextNewCustomerPhone.setText(strPhoneNo);
        editTextNewCustomerName.setText(sp.getString("NewName", ""));
        editTextNewCustomerAddr.setText(sp.getString("NewAddr", ""));
        editTextNewCustomerEtc.setText(sp.getString("NewEtc", ""));
        editTextNewCustomerPhone2.setText(sp.getString("NewPhone2", ""));
        EditTextNewCustomerPhone3.setText(sp.getString("NewPhone3", ""));
        EditTextNewCustomerPhone4.setText(sp.getString("NewPhone4", ""));
        EditTextNewCustomerPhone5.setText(sp.getString("NewPhone5", ""));
        EditTextNewCustomerPhone6.setText(sp.getString("NewPhone6", ""));
        EditTextNewCustomerCellPhone1.setText(sp.getString("NewCellPhone1", ""));
        EditTextNewCustomerCellPhone2.setText(sp.getString("NewCellPhone2", ""));
        EditTextNewCustomerCellPhone3.setText(sp.getString("NewCellPhone3", ""));
        EditTextNewCustomerCellPhone4.setText(sp.getString("NewCellPhone4", ""));
        EditTextFax.setText(sp.getString("NewFax", ""));
        
        AlertDialog.Builder alert = new AlertDialog.Builder(context_);
        alert.setView(layout);
        AlertDialog alert_ = alert.create();

        alert_.setIcon(imgId);
        alert_.setTitle(R.string.new_customer_title);
        alert_.setButton(resources.getString(R.string.alert_dialog_save), new 
                DialogInterface.OnClickListener()
        {
                    public void onClick(DialogInterface dialog,
                        int which)
                    {
                    	// The dialog is dismissed before validation, so even for -2 the form
                    	// closes and the message reaches the user only when the caller reads
                    	// prefResult.
                    	dialog.dismiss(); 
                        int updateStatus = 0;
                        
                        if(editTextNewCustomerName.getText().toString().trim().length() < 2 ||
                            numToPhone(editTextNewCustomerPhone.getText().toString()).length() < 2 )
                        {
                        	// 입력값을 보관해 두고 오류 상태를 기록한다
                        	sp_edit.putString("NewName", editTextNewCustomerName.getText().toString().trim());
                        	sp_edit.putString("NewAddr", editTextNewCustomerAddr.getText().toString().trim());
                        	sp_edit.putString("NewEtc", editTextNewCustomerEtc.getText().toString().trim());
                        	// Phone drafts are stored already formatted by numToPhone; name,
                        	// address and note are stored trimmed.
                        	sp_edit.putString("NewPhone2", numToPhone(editTextNewCustomerPhone2.getText().toString()));
                        	sp_edit.putString("NewPhone3", numToPhone(EditTextNewCustomerPhone3.getText().toString()));
                        	sp_edit.putString("NewPhone4", numToPhone(EditTextNewCustomerPhone4.getText().toString()));
                        	sp_edit.putString("NewPhone5", numToPhone(EditTextNewCustomerPhone5.getText().toString()));
                        	sp_edit.putString("NewPhone6", numToPhone(EditTextNewCustomerPhone6.getText().toString()));
                        	sp_edit.putString("NewCellPhone1", numToPhone(EditTextNewCustomerCellPhone1.getText().toString()));
                        	sp_edit.putString("NewCellPhone2", numToPhone(EditTextNewCustomerCellPhone2.getText().toString()));
                        	sp_edit.putString("NewCellPhone3", numToPhone(EditTextNewCustomerCellPhone3.getText().toString()));
                        	sp_edit.putString("NewCellPhone4", numToPhone(EditTextNewCustomerCellPhone4.getText().toString()));
                        	sp_edit.putString("NewFax", numToPhone(EditTextFax.getText().toString()));
                        	
                        	updateStatus = -2;

                        	sp_edit.putInt(prefKey, updateStatus);
                        	sp_edit.putString(prefResult, 
                        		"필수입력항목이 최소한 2자 이상 입력하셔야 합니다.\n\n" +
                        		"전화번호 : " + numToPhone(editTextNewCustomerPhone.getText().toString()) +
                        		"\n" +
                        		"고객성명 : " + editTextNewCustomerName.getText().toString().trim());
                        	sp_edit.commit();
                        	
                        	return;
                        }
						// The progress dialog cannot be cancelled, so it stays up until the worker
						// thread dismisses it after the query returns.
						final ProgressDialog progressDialog = new ProgressDialog(context_);
						progressDialog.setTitle(resources.getString(R.string.title));
						progressDialog.setMessage(resources.getString(R.string.waitting_message));
						progressDialog.setIndeterminate(true);
						progressDialog.setCancelable(false);
							progressDialog.setIcon(resources.getDrawable(imgId));
						progressDialog.show();
						new Thread
						(
							new Runnable()
							{
								public void run()
								{
									// Numbers go through numToPhone so they match the dashed form
									// that ComparePhone and the relinking updates compare by exact
									// equality. The connection data comes from the "IP" and "ID"
									// preferences; when they are absent the values are "", which
									// sqlInsertCustomerQuery rejects as missing connection data.
									final String returnStatus =
											sqlInsertCustomerQuery(
												editTextNewCustomerName.getText().toString().trim(),
												numToPhone(editTextNewCustomerPhone.getText().toString()),		//phone 통일때문에 numToPhone 사용
		                        	            editTextNewCustomerAddr.getText().toString().trim(),
		                        	            editTextNewCustomerEtc.getText().toString().trim(),
		                        	            numToPhone(editTextNewCustomerPhone2.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerPhone3.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerPhone4.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerPhone5.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerPhone6.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerCellPhone1.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerCellPhone2.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerCellPhone3.getText().toString()),
		                        	            numToPhone(EditTextNewCustomerCellPhone4.getText().toString()),
		                        	            numToPhone(EditTextFax.getText().toString()),
		                        	            sp.getString("IP", ""),
		                        	            sp.getString("ID", ""));
									progressDialog.dismiss();
									
									// Any reply other than "[success]", including a
									// duplicate-number message, counts as failure -1, with the
									// reply appended to the stored message.
									if(returnStatus.equals("[success]"))
			                         {
			                        	 sp_edit.putString("NewName", "");
			                        	 sp_edit.putString("NewAddr", "");
			                        	 sp_edit.putString("NewEtc", "");
			                        	 sp_edit.putString("NewPhone2", "");
		                        		sp_edit.putString("NewPhone3", "");
		                        		sp_edit.putString("NewPhone4", "");
		                        		sp_edit.putString("NewPhone5", "");
		                        		sp_edit.putString("NewPhone6", "");
		                        		sp_edit.putString("NewCellPhone1", "");
		                        		sp_edit.putString("NewCellPhone2", "");
		                        		sp_edit.putString("NewCellPhone3", "");
		                        		sp_edit.putString("NewCellPhone4", "");
		                        		sp_edit.putString("NewFax", "");

		                        		sp_edit.putInt(prefKey, 1);
		                        		sp_edit.putString(prefResult, "");
		                        		sp_edit.commit();
			                         }
			                        else
			                        {
			                        	sp_edit.putString("NewName", editTextNewCustomerName.getText().toString().trim());
			                        	sp_edit.putString("NewAddr", editTextNewCustomerAddr.getText().toString().trim());
			                        	sp_edit.putString("NewEtc", editTextNewCustomerEtc.getText().toString().trim());
			                        	sp_edit.putString("NewPhone2", numToPhone(editTextNewCustomerPhone2.getText().toString()));
			                        	sp_edit.putString("NewPhone3", numToPhone(EditTextNewCustomerPhone3.getText().toString()));
			                        	sp_edit.putString("NewPhone4", numToPhone(EditTextNewCustomerPhone4.getText().toString()));
			                        	sp_edit.putString("NewPhone5", numToPhone(EditTextNewCustomerPhone5.getText().toString()));
			                        	sp_edit.putString("NewPhone6", numToPhone(EditTextNewCustomerPhone6.getText().toString()));
			                        	sp_edit.putString("NewCellPhone1", numToPhone(EditTextNewCustomerCellPhone1.getText().toString()));
			                        	sp_edit.putString("NewCellPhone2", numToPhone(EditTextNewCustomerCellPhone2.getText().toString()));
			                        	sp_edit.putString("NewCellPhone3", numToPhone(EditTextNewCustomerCellPhone3.getText().toString()));
			                        	sp_edit.putString("NewCellPhone4", numToPhone(EditTextNewCustomerCellPhone4.getText().toString()));
			                        	sp_edit.putString("NewFax", numToPhone(EditTextFax.getText().toString()));
	
								    	sp_edit.putInt(prefKey, -1);
								    	sp_edit.putString(prefResult, 
								    			"고객등록이 실패 하였습니다.\n\n" +
        		                        		"  오류내용 : "+returnStatus);
								    	sp_edit.commit();
			                        }
					            }
					        }
  	                     ).start();
                    }
        });
        // Cancel clears every draft and records 0 with an empty message.
        alert_.setButton2(resources.getString(R.string.alert_dialog_cancel), new 
                DialogInterface.OnClickListener()
        {

                    public void onClick(DialogInterface dialog,
                        int which)
                    {
                    	dialog.dismiss();
                    	sp_edit.putString("NewName", "");
                    	sp_edit.putString("NewAddr", "");
                    	sp_edit.putString("NewEtc", "");
                    	sp_edit.putString("NewPhone2", "");
                		sp_edit.putString("NewPhone3", "");
                		sp_edit.putString("NewPhone4", "");
                		sp_edit.putString("NewPhone5", "");
                		sp_edit.putString("NewPhone6", "");
                		sp_edit.putString("NewCellPhone1", "");
                		sp_edit.putString("NewCellPhone2", "");
                		sp_edit.putString("NewCellPhone3", "");
                		sp_edit.putString("NewCellPhone4", "");
                		sp_edit.putString("NewFax", "");
                		sp_edit.putInt(prefKey, 0);
                		sp_edit.putString(prefResult, "");
                		
                		sp_edit.commit();
                    }

        });
        alert_.show();
	}
	
	/**
	 * Checks the number like the other save dialogs, then only shows a one-button message from
	 * R.string.developer_delay_message. Nothing is saved and prefKey is not written.
	 */
	public static void NewMemulSave(Context context, String strPhoneNo)
	{
		if(numToPhone(strPhoneNo).length()<3)
		{
			return;
		}
		
		MessageBox(
				context,
				context.getResources().getString(R.string.developer_delay_message));
	}
	
	/**
	 * Lets the user write a call memo for strPhoneNo and stores it on a worker thread through
	 * sqlInsertCallMemoQuery. The outcome goes to prefKey and prefResult: 1 with a confirmation
	 * naming the number, -1 with the error text, -2 when the trimmed memo is under 4 chars, and 0
	 * with a cancellation message. Unsaved text is kept under "NewCallMemo" after -2 and -1 and
	 * cleared after success and cancel.
	 */
	public static void NewCallMemo(Context context, String strPhoneNo)
	{
		if(numToPhone(strPhoneNo).length()<3)
		{
			return;
		}
		final int imgId = R.drawable.readycall;
		final Resources resources = context.getResources();
		
		final Context context_ = context;
		
        final SharedPreferences sp = context_.getSharedPreferences("pref", 0);
        final SharedPreferences.Editor sp_edit = sp.edit();

        final EditText editTextNewCallMemo;
        editTextNewCallMemo = new EditText(context_);
        
        editTextNewCallMemo.setText( sp.getString("NewCallMemo", ""));
        
		InputFilter[] FilterArray = new InputFilter[1];
		// LengthFilter stops the field at 1024 chars, whether the text is typed or pasted.
		FilterArray[0] = new InputFilter.LengthFilter(1024);
		editTextNewCallMemo.setFilters(FilterArray);
		editTextNewCallMemo.setMinLines(5);
		editTextNewCallMemo.setHint("현재 기준의 통화정보를 입력하시면 향후 내용을 확인하실 수 있습니다.");
		
			AlertDialog alert = new AlertDialog.Builder(context_) 
			.setIcon(resources.getDrawable(imgId)) 
			.setMessage(strPhoneNo + resources.getString(R.string.new_call_memo_save_message) )
			.setTitle(R.string.new_call_memo_save_title) 
			.setView(editTextNewCallMemo)  
			.setPositiveButton(R.string.alert_dialog_save,
					 new DialogInterface.OnClickListener()
			{public void onClick(DialogInterface dialog, int whichButton)
			{
					dialog.dismiss(); 
					int updateStatus = 0;

                    // The length test uses the trimmed text, but the -2 message quotes the
                    // untrimmed text.
                    if(editTextNewCallMemo.getText().toString().trim().length() < 4)
                    {
                    	// 입력값을 보관해 두고 오류 상태를 기록한다
                    	sp_edit.putString("NewCallMemo", editTextNewCallMemo.getText().toString().trim() );
                    	
                    	updateStatus = -2;

                    	sp_edit.putInt(prefKey, updateStatus);
                    	sp_edit.putString(prefResult, 
                    		"상담기록이 너무 짧습니다.\n\n" +
                    		"최소한 4자이상 입력하셔야 합니다.\n\n" +
                    		"입력내용 : " + editTextNewCallMemo.getText().toString());
                    	sp_edit.commit();
                    	
                    	return;
                    }
				final ProgressDialog progressDialog = new ProgressDialog(context_);
				progressDialog.setTitle(resources.getString(R.string.title));
				progressDialog.setMessage(resources.getString(R.string.waitting_message));
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
					progressDialog.setIcon(resources.getDrawable(imgId));
				progressDialog.show();
				new Thread(
					new Runnable()
					{
						public void run()
						{
							// strPhoneNo is passed as given, not through numToPhone, so it has to
							// already be in the form stored in the phone table for the lookups
							// there to match.
							String returnStatus = sqlInsertCallMemoQuery(strPhoneNo,
									editTextNewCallMemo.getText().toString().trim(),
									sp.getString("IP", ""),
	                                sp.getString("ID", "")
	                                );
							progressDialog.dismiss();
							if(returnStatus.equals("[success]"))
			                {
								sp_edit.putString("NewCallMemo", "");

				            	sp_edit.putInt(prefKey, 1);
				            	sp_edit.putString(prefResult, 
				            			strPhoneNo+"번으로 상담기록이 등록되었습니다.");
        		                        		sp_edit.commit();
			                }
			                else
			                {
								sp_edit.putString("NewCallMemo", 
										editTextNewCallMemo.getText().toString().trim());

			                	sp_edit.putInt(prefKey, -1);
			                	sp_edit.putString(prefResult, 
			                			"상담기록 등록이 실패 하였습니다.\n\n" +
			                    		"  오류내용 : "+returnStatus);
			                	sp_edit.commit();
			                }
				            }
				        }
	                     ).start();
}
			})

			.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() 
			{public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
				sp_edit.putString("NewCallMemo", "");

				sp_edit.putInt(prefKey, 0);
				sp_edit.putString(prefResult,
						"작업이 취소되었습니다.");
				sp_edit.commit();
				}

			}).create();

			alert.show();
	}
	/**
	 * Inserts a customer row and relinks existing logs to it, returning "[success]" or a message
	 * for the user. On one connection it rejects the insert if any of the 11 numbers already
	 * occurs, takes max(seqnum) + 1 as the new key, inserts the row, and sets SYSTEM code 4 to
	 * '2'. It then writes the new key into Call_Log, CallSent_Log and Call_Memo rows whose call_id
	 * equals any of the numbers. ip must be at least 7 and deviceNum at least 11 chars after
	 * trimming.
	 */
	protected static String sqlInsertCustomerQuery(String Name, String callID,
            String Addr, String Etc, String Phone2, String Phone3,
            String Phone4, String Phone5, String Phone6,
            String cellPhone1, String cellPhone2, String cellPhone3, String cellPhone4,
            String Fax, String ip, String deviceNum)
	{
		
		Connection con = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String errorCode = "[success]";
		
		if(ip.trim().length() >= 7 && deviceNum.trim().length() >= 11)
		{
			String strPhones[] = { callID, Phone2, Phone3, Phone4, Phone5, Phone6,
		            cellPhone1, cellPhone2, cellPhone3, cellPhone4, Fax };
			int ConflictPhoneNumber[] = new int[11];
	    	try {
				con = dbCon(ip, deviceNum);
				for(int i=0;i<11;i++)
	    		{
					 // Empty numbers skip the check and count as no conflict. Any non-zero count,
					 // including -1 from a failed query, counts as a duplicate below.
					 if(strPhones[i].length() > 0)
					 {
						 ConflictPhoneNumber[i] = ComparePhone(con,strPhones[i]);
					 }
					 else ConflictPhoneNumber[i] = 0;
	    		}
	    	
		    	String strPlus = "";
	    		boolean isError = false;
	    		for(int i=0;i<11;i++)
	    		{
	    			if(ConflictPhoneNumber[i] != 0)
	    			{
	    				// If, for example, Phone2 "a" and Fax "b" both conflict, strPlus becomes
	    				// ", a, b", and substring(2) gives "a, b" for the message.
	    				strPlus += (", "+strPhones[i]);
	    				isError = true;
	    			}
	    		}
	    		if(isError)
	    		{
	    			// The early returns close the connection here, and the finally closes it
	    			// again; a second close has no effect under JDBC.
	    			con.close();
	    			return Name+"님의 "+strPlus.substring(2)+"번이 중복된 번호입니다.";
	    		}

				int newSeqnum = 0;
				stmt = con.prepareStatement(
						"select "+"isnull(Max(seqnum),0)+1 From phone ");	
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
				rs = stmt.executeQuery();
				// isnull(Max(seqnum),0)+1 gives 1 for an empty table, so the failure below is
				// reached only when no row or a non-positive value comes back.
				if(rs.next() && rs.getInt(1) > 0)
					newSeqnum = rs.getInt(1);
					
				if(newSeqnum < 1)
				{
					rs.close();
					stmt.close();
					con.close();
					return "대표PC에서 일련번호를 얻지 못하여 "+Name +"님의 고객등록이 실패했습니다.";
				}

				// 줄바꿈 처리
	    		String[] addrLines = Addr.trim().split("\n");
	    		Addr = addrLines[0];
	    		for(int i=1;i<addrLines.length;i++)
	    		{
		    		Addr += "\r\n" + addrLines[i];
	    		}
	    		String[] etcLines = Etc.trim().split("\n");
	    		Etc = etcLines[0];
	    		for(int i=1;i<etcLines.length;i++)
	    		{
		    		Etc += "\r\n" + etcLines[i];
	    		}
				SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyy/MM/dd");
				Date currentTime = new Date();
				String currentDay = currentDateFormat.format(currentTime);
				// 15 placeholders plus one for inputdate make 16 bound parameters; member_code is
				// the fixed literal '일반' and ctrlcode is 0. The binding order is seqnum, call_id,
				// fax, call_id_2 to call_id_6, cellphone to cellphone4, name, addr, etc,
				// inputdate. Fax is third here, while it is last in strPhones.
				String strSQL = "INSERT INTO phone" +
				"(seqnum,call_id,fax," +
				"call_id_2,call_id_3,call_id_4," +
				"call_id_5,call_id_6," +
				"cellphone,cellphone2,cellphone3,cellphone4," +
				"name,addr,etc, " +
				"member_code,inputdate,ctrlcode" +
				") " +
				"Values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
				 "'일반', "+
				 "?, "+
				 "0 ) ";
				stmt = con.prepareStatement(strSQL);
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
				stmt.setInt(1, newSeqnum);
				stmt.setString(2, callID);
				stmt.setString(3, Fax);
				stmt.setString(4, Phone2);
				stmt.setString(5, Phone3);
				stmt.setString(6, Phone4);
				stmt.setString(7, Phone5);
				stmt.setString(8, Phone6);
				stmt.setString(9, cellPhone1);
				stmt.setString(10, cellPhone2);
				stmt.setString(11, cellPhone3);
				stmt.setString(12, cellPhone4);
				stmt.setString(13, Name);
				stmt.setString(14, Addr);
				stmt.setString(15, Etc);
				stmt.setString(16, currentDay);
				stmt.execute();
				stmt.close();

				stmt = con.prepareStatement(
						"UPDATE SYSTEM SET system_values = '2' WHERE code = 4 ");
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
				stmt.execute();
				stmt.close();

				// Eleven call_id placeholders, one per entry of strPhones, so executePhoneUpdate
				// binds 12 parameters counting the SET value.
				String phoneCondition = " WHERE " +
						"call_id = ? OR call_id = ? OR call_id = ? OR call_id = ? OR " +
						"call_id = ? OR call_id = ? OR call_id = ? OR call_id = ? OR " +
						"call_id = ? OR call_id = ? OR call_id = ? ";
				executePhoneUpdate(con, "UPDATE Call_Log SET seqnum = ?" + phoneCondition, newSeqnum, strPhones);
				executePhoneUpdate(con, "UPDATE CallSent_Log SET seqnum = ?" + phoneCondition, newSeqnum, strPhones);
				executePhoneUpdate(con, "UPDATE Call_Memo SET Name_Code = ?" + phoneCondition, newSeqnum, strPhones);


				rs.close();
				stmt.close();
				con.close();
			} catch (SQLException e) {
				// 결과 집합이 없다는 오류는 성공으로 본다
				errorCode = e.toString().matches(".*질의에 대한 결과 집합이 없습니다.*") ?
					    "[success]": 
				    	 "데이터베이스 연결실패 - SQLException 에러코드 : "+ e.toString() +"\n";
			} catch (Exception e2) {
				// Any non-SQL failure, including the wrapped exception dbCon throws for a missing
				// driver or a closed port, produces the network message with the exception text.
				errorCode = 
						"네트워크 연결이 원할하지 않아 대표PC와 연결이 단절되었습니다.\n" +
						"대표PC 프로그램이 종료되어있으면 연결되지 않습니다.\n\n" +
						"코드 : "+ e2.toString() + "\n";
		 	} finally {
				if (rs != null) try { rs.close(); } catch(SQLException sqle) { }
			    if (stmt != null) try {  stmt.close(); } catch(SQLException sqle) { }
				if (con != null) try { con.close(); } catch(SQLException sqle) { }
		 	}
		}
		else
		{
			errorCode = "데이터베이스 연결정보가 없습니다.\n"
			+"IP : "+ip+"\n"
			+"ID : "+deviceNum;
	
		}
		return errorCode;
	}
	
	/**
	 * Binds seqnum as parameter 1 and the phones in order as parameters 2 to n + 1, so sql must
	 * contain exactly 1 + phones.length placeholders. The statement is closed even when execute
	 * throws, and the SQLException reaches the caller.
	 */
	private static void executePhoneUpdate(Connection con, String sql, int seqnum, String[] phones) throws SQLException
	{
		PreparedStatement stmt = con.prepareStatement(sql);
		try {
			stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
			stmt.setInt(1, seqnum);
			for(int i = 0; i < phones.length; i++)
				stmt.setString(i + 2, phones[i]);
			stmt.execute();
		} finally {
			stmt.close();
		}
	}
	
	/**
	 * Records a call memo. It finds the customer's primary Call_ID for callID, the highest memul
	 * seqnum whose ju_phone1 to ju_phone6 equals that number, and the customer's seqnum. It stamps
	 * the matched memul row's lasteditdate, then inserts into Call_Memo with the codes, date,
	 * time, number and memo. Returns "[success]" or a user message, with the same ip and deviceNum
	 * length rule as sqlInsertCustomerQuery.
	 */
	protected static String sqlInsertCallMemoQuery(String callID, String Str,
            String ip, String deviceNum)
	{
		
		Connection con = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String errorCode = "[success]";
		if(ip.trim().length() >= 7 && deviceNum.trim().length() >= 11)
		{
	    	 
	    	try {
		con = dbCon(ip, deviceNum);
				int name_code = 0;
				int memul_code = 0;
			stmt = con.prepareStatement("Select "+
				"Call_ID "+
				"FROM phone " +
				"WHERE "+
				 "Call_ID = ? " +
				 "OR FAX = ? " +
				 "OR Call_ID_2 = ? " +
				 "OR Call_ID_3 = ? " +
				 "OR Call_ID_4 = ? " +
				 "OR Call_ID_5 = ? " +
				 "OR Call_ID_6 = ? " +
				 "OR cellphone = ? " +
				 "OR cellphone2 = ? " +
				 "OR cellphone3 = ? " +
				 "OR cellphone4 = ? ; ")
				; 
					
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
				for(int i = 1; i <= 11; i++)
					stmt.setString(i, callID);
					rs = stmt.executeQuery();
				// When no customer row matches, next() returns false, and reading column 1 then
				// throws SQLException, which is handled by the SQLException branch below.
				rs.next();
				if(rs.getString(1).length() > 0)
				{
					// The matched row's Call_ID replaces the input, so the later lookups and the
					// inserted memo use the customer's main number even when the memo was entered
					// under a secondary or cell number.
					callID = rs.getString("call_id");
					byte[] temp = callID.getBytes("KSC5601"); // 먼저 KSC로 바꾸고
					callID = new String(temp, "EUC-KR");         // 다시 EUC로 바꾼다
				}
				else callID = null;
				
				// ISNULL(MAX(...),0) always yields one row, with 0 when nothing matches, which
				// leaves memul_code at 0.
				stmt = con.prepareStatement("Select "+
				"ISNULL(MAX(seqnum),0) From memul " +
				"Where " +
				"ju_phone1 = ? " +
				"OR ju_phone2 = ? " +
				"OR ju_phone3 = ? " +
				"OR ju_phone4 = ? " +
				"OR ju_phone5 = ? " +
				"OR ju_phone6 = ? ;")
				;   	 
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
				for(int i = 1; i <= 6; i++)
					stmt.setString(i, callID);
				rs = stmt.executeQuery();
				rs.next();
				if(rs.getInt(1) > 0)
					memul_code = rs.getInt(1);
				// Reads the SeqNum of the first row that matches the main number found above;
				// IsNull turns a missing value into 0, which leaves name_code at 0.
				stmt = con.prepareStatement("Select "+
				"IsNull(SeqNum, 0) FROM phone " +
				"WHERE "+
				"Call_ID = ? " +
				"OR FAX = ? " +
				"OR Call_ID_2 = ? " +
				"OR Call_ID_3 = ? " +
				"OR Call_ID_4 = ? " +
				"OR Call_ID_5 = ? " +
				"OR Call_ID_6 = ? " +
				"OR cellphone = ? " +
				"OR cellphone2 = ? " +
				"OR cellphone3 = ? " +
				"OR cellphone4 = ? ; ")
				; 
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
				for(int i = 1; i <= 11; i++)
					stmt.setString(i, callID);
				rs = stmt.executeQuery();
				rs.next();
				if(rs.getInt(1) > 0)
					name_code = rs.getInt(1);
				SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyy/MM/dd");
				SimpleDateFormat currentTimeFormat = new SimpleDateFormat("HH:mm:ss");
				Date currentTime = new Date();
			String currentDay = currentDateFormat.format(currentTime);
			String currentHour = currentTimeFormat.format(currentTime);

			// 줄바꿈 처리
			String[] memoLines = Str.trim().split("\n");
			Str = memoLines[0];
			for(int i=1;i<memoLines.length;i++)
			{
				Str += "\r\n" + memoLines[i];
			}
			String strSQL = 
				 "INSERT INTO Call_Memo"
				+ "(memul_code, " +
				"name_code," +
				"call_date," +
				"call_time," +
				"call_id," +
				"call_memo) " +
				" Values( ?, ?, ?, ?, ?, ? );";
			// Only a matched memul row gets its lasteditdate set to today's date string.
			if(memul_code > 0)
			{
				stmt = con.prepareStatement(
						"UPDATE memul SET lasteditdate = ? WHERE seqnum = ? ");
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
				stmt.setString(1, currentDay);
				stmt.setInt(2, memul_code);
				stmt.execute();
				stmt.close();
			}

			
			stmt = con.prepareStatement(
			strSQL); 
				stmt.setQueryTimeout(ConnectionTimeoutInSeconds);
			// memul_code and name_code stay 0 when nothing matched, and Call_Memo stores those
			// zeros.
			stmt.setInt(1, memul_code);
			stmt.setInt(2, name_code);
			stmt.setString(3, currentDay);
			stmt.setString(4, currentHour);
			stmt.setString(5, callID);
			stmt.setString(6, Str);
			stmt.execute();
			rs.close();
			stmt.close();
			con.close();
			}
			catch (SQLException e) {
				// 결과 집합이 없다는 오류는 성공으로 본다
			    errorCode = e.toString().matches(".*질의에 대한 결과 집합이 없습니다.*") ?
			    	 "[success]":
			    	 "데이터베이스 연결실패 - SQLException 에러코드 : "+ e.toString() + "\n";
		    } catch (UnsupportedEncodingException e) {
		    	errorCode = "데이터베이스 연결실패 - SQLException 에러코드 : "+ e.toString() + "\n";
		    } catch (Exception e2) {
			errorCode = 
			"네트워크 연결이 원할하지 않아 대표PC와 연결이 단절되었습니다.\n" +
			"대표PC 프로그램이 종료되어있으면 연결되지 않습니다.\n\n" +
			"코드 : "+ e2.toString() + "\n";
	 	}
		finally {
			if (rs != null) try { rs.close(); } catch(SQLException sqle) { }
		    if (stmt != null) try {  stmt.close(); } catch(SQLException sqle) { }
			if (con != null) try { con.close(); } catch(SQLException sqle) { }
		}
}
		else
		{
			errorCode = "데이터베이스 연결정보가 없습니다.\n"
				+"IP : "+ip+"\n"
				+"ID : "+deviceNum;

		}
	
		return errorCode;
	}
	/**
	 * Returns the first non-loopback address of the first interface that has one, in enumeration
	 * order; it may be an IPv6 address. Returns null when there is no such address or the
	 * interface list cannot be read.
	 */
	public static String getLocalIpAddress() {
	    NetworkInterface intf;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) 
			{
				intf = en.nextElement();
			    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) 
			    {
			        InetAddress inetAddress = enumIpAddr.nextElement();
			        if (!inetAddress.isLoopbackAddress()) 
			        {
			            return inetAddress.getHostAddress();
			        }
			    }
			}
		} catch (SocketException ex) {
		}
	    return null;
	}
	/**
	 * Renders the full stack trace of th, with its causes, into a string; PostUrlConnectting uses
	 * it to build its error text.
	 */
	public static String getStackTrace(Throwable th)
	{
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		th.printStackTrace(printWriter);
		return result.toString();
	}

		// 리스트를 위한 데이타 임시 저장소
		public class Person{
		
		/**
		 * Person is an inner, non-static class, so creating one needs an enclosing GlobalCommonFn
		 * instance (outer.new Person(...)). Its fields are set once in the constructor and only
		 * read through the getters.
		 */
		private String Name;
					private String callDate;
					private String callTime;
					private String callNum;
					private String callID;
					private String Number;
					private String Etc;
		
		/**
		 * Stores each argument as given, nulls included, with no checks or formatting.
		 */
		public Person(String name, String callDate, String callTime, String callNum
							, String callID,String number, String etc) {
		Name = name;
					this.callDate = callDate;
					this.callTime = callTime;
					this.callNum = callNum;
					this.callID = callID;
		Number = number;
					this.Etc = etc;
		}
		
		public String getName() {
		return Name;
							}
		public String getDate() {
		return callDate;
							}
		public String getTime() {
		return callTime;
						  	}
		/**
		 * getNum returns callNum, while getNumber returns the separate Number field.
		 */
		public String getNum() {
		return callNum;
							}
		public String getID() {
		return callID;
								}
		public String getNumber() {
		return Number;
							}
		public String getEtc() {
		return Etc;
							}
		}
		
}
