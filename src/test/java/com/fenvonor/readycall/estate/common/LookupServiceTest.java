/*
 * Tests GlobalCommonFn's HTTP helpers against two local servers on free ports: LookupServer for
 * the address lookup and an echo server that returns what it received, so a test can check both
 * how replies are mapped and what request was sent. Both servers are rebuilt before and stopped
 * after every test.
 */
package com.fenvonor.readycall.estate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Hashtable;

import org.apache.commons.httpclient.methods.PostMethod;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.LookupServer;
import stub.PcServer;

@RunWith(RobolectricTestRunner.class)
public class LookupServiceTest
{
	static final String ID = "010-1234-5678";

	private HttpServer lookup;
	private HttpServer echo;
	private String lookupUrl;
	private String echoUrl;

	@Before
	public void start() throws IOException
	{
		lookup = LookupServer.start(0);
		lookupUrl = "http://127.0.0.1:" + lookup.getAddress().getPort() + "/readycall/check/viewmyserveripis.php";
		// answers with the request's query and body, to see what the code sent
		echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/", exchange -> {
			// The reply is the raw query, a bar, then the body; a request with no query prints
			// "null" before the bar.
			byte[] reply = (exchange.getRequestURI().getRawQuery() + "|"
					+ new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1")).getBytes("ISO-8859-1");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		echo.start();
		echoUrl = "http://127.0.0.1:" + echo.getAddress().getPort() + "/";
	}

	@After
	public void stop()
	{
		lookup.stop(0);
		echo.stop(0);
	}

	/**
	 * Binds a free port and releases it at once, giving a URL where nothing listens.
	 */
	private static String closedUrl() throws IOException
	{
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
	}

	private static void assertLookupFails(String url, String phone, String serial, String message) throws Exception
	{
		try {
			GlobalCommonFn.getMyServerIP("127.0.0.1", phone, serial, url);
			fail("no address expected");
		} catch (Exception e) {
			// Any exception type passes as long as its message holds the expected text.
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	@Test
	public void getMyServerIpReturnsRunningPcAddress() throws Exception
	{
		// LookupServer only returns an address when port 2638 takes a connection, so the PC server
		// must be running.
		PcServer pc = PcServer.start(PcServer.PORT, ID, "<db-password>");
		try {
			assertEquals("127.0.0.1", GlobalCommonFn.getMyServerIP("127.0.0.1", ID, "0001", lookupUrl));
		} finally {
			pc.stop();
		}
	}

	@Test
	public void getMyServerIpMapsReplies() throws Exception
	{
		// With no PC server up, these four lines reach LookupServer's 0, 1, -100 and -1 replies in
		// turn.
		assertLookupFails(lookupUrl, ID, "0001", "대표PC의 레디콜 프로그램이 종료상태입니다.");
		assertLookupFails(lookupUrl, "010-0000-0000", "0001", "등록되지 않은 휴대폰번호입니다.");
		assertLookupFails(lookupUrl, ID, "9999", "패스워드가 틀리거나 패스워드를 등록하지 않았습니다.");
		assertLookupFails(lookupUrl, ID, "", "패스워드나 접속아이디를 입력하지 않았습니다.");
		// a reply with letters but no "[Success]" marker is an unknown error
		assertLookupFails(echoUrl, ID, "0001", "특정할 수 없는 오류");
		try {
			// The test expects an empty message here even though the URL is closed.
			GlobalCommonFn.getMyServerIP("1.2.3", ID, "0001", closedUrl());
			fail("short IP");
		} catch (Exception e) {
			assertEquals("", e.getMessage());
		}
	}

	@Test
	public void connectOpenApiPostsEveryEntry() throws Exception
	{
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("number", ID);
		params.put("message", "가나");
		String body = GlobalCommonFn.connectOpenApi(params, echoUrl);
		assertTrue(body, body.contains("number=010-1234-5678"));
		// The Korean text must arrive as percent-encoded UTF-8 bytes.
		assertTrue(body, body.contains("message=%EA%B0%80%EB%82%98"));
		try {
			GlobalCommonFn.connectOpenApi(params, closedUrl());
			fail("nothing listens");
		} catch (IOException e) {
			// expected
		}
	}

	@Test
	public void urlConnectionsReturnBodyAndNeverThrow() throws Exception
	{
		assertEquals("a=1|", GlobalCommonFn.GetUrlConnectting(echoUrl + "?a=1"));
		PostMethod post = new PostMethod(echoUrl);
		post.addParameter("b", "2");
		// A POST has no query, hence "null"; both helpers turn a connection failure into text
		// starting "error : " rather than an exception.
		assertEquals("null|b=2", GlobalCommonFn.PostUrlConnectting(post));

		assertTrue(GlobalCommonFn.GetUrlConnectting(closedUrl()).startsWith("error : "));
		assertTrue(GlobalCommonFn.PostUrlConnectting(new PostMethod(closedUrl())).startsWith("error : "));
	}
}
