/*
 * Stand-in for the company's server-address lookup service (viewmyserveripis.php and
 * viewmyserveripispost.php), which cannot be had here: an HTTP server on 127.0.0.1 (port from the
 * setting lookup.port) that answers from the posted fields and registrations.properties.
 * Replies: -1 when number or num is empty, 1 for an unregistered number, -100 when num does not
 * match, 0 when the PC's database port takes no connection, else "[Success]" and the PC's address.
 */
package stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class LookupServer implements HttpHandler
{
	private final Properties registrations = new Properties();

	private LookupServer() throws IOException
	{
		try (InputStream in = LookupServer.class.getResourceAsStream("registrations.properties")) {
			registrations.load(in);
		}
	}

	/** Starts the service on port (0 picks a free one). */
	public static HttpServer start(int port) throws IOException
	{
		LookupServer lookup = new LookupServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/readycall/check/viewmyserveripis.php", lookup);
		server.createContext("/readycall/check/viewmyserveripispost.php", lookup);
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		// HttpClient sends form fields in ISO-8859-1.
		Map<String, String> fields = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for(String pair : body.split("&"))
		{
			String[] kv = pair.split("=", 2);
			if(kv.length == 2)
				fields.put(URLDecoder.decode(kv[0], "ISO-8859-1"), URLDecoder.decode(kv[1], "ISO-8859-1"));
		}
		byte[] reply = answer(fields.getOrDefault("number", ""), fields.getOrDefault("num", ""))
				.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private String answer(String number, String num)
	{
		if(number.trim().length() == 0 || num.trim().length() == 0)
			return "-1";
		String registration = registrations.getProperty(number.trim());
		if(registration == null)
			return "1";
		String[] serialAndAddress = registration.split(",");
		if(!serialAndAddress[0].trim().equals(num.trim()))
			return "-100";
		String address = serialAndAddress[1].trim();
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(address, PcServer.PORT), 2000);
		} catch (IOException e) {
			return "0";
		}
		return "[Success]" + address;
	}

	public static void main(String[] args) throws Exception
	{
		int port = Integer.parseInt(System.getProperty("lookup.port", "8080"));
		start(port);
		System.out.println("Lookup service on http://127.0.0.1:" + port + "/readycall/check/viewmyserveripis.php");
		Thread.currentThread().join();
	}
}
