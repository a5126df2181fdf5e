/*
 * Stand-in for the office PC's database server, which cannot be had here: an H2 TCP server on
 * 127.0.0.1 (port 2638, or the setting pc.port) holding the databases it is told, each with the
 * tables of pc_schema.sql and the user dba. The SybDriver stand-ins connect to it.
 *
 * Start: java stub.PcServer DBNAME PASSWORD [DBNAME PASSWORD ...]
 */
package stub;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.h2.tools.Server;

public class PcServer
{
	public static final int PORT = 2638;

	private final Server server;
	private final List<Connection> databases = new ArrayList<Connection>();

	private PcServer(Server server)
	{
		this.server = server;
	}

	/** Starts the server on port with one database for each name and password pair. */
	public static PcServer start(int port, String... namesAndPasswords) throws Exception
	{
		System.setProperty("h2.bindAddress", "127.0.0.1");
		String schema;
		try (InputStream in = PcServer.class.getResourceAsStream("pc_schema.sql")) {
			schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		PcServer pc = new PcServer(Server.createTcpServer("-tcpPort", String.valueOf(port)));
		for(int i = 0; i + 1 < namesAndPasswords.length; i += 2)
		{
			Properties login = new Properties();
			login.setProperty("user", "dba");
			login.setProperty("password", namesAndPasswords[i + 1]);
			// The open connection keeps the in-memory database alive until stop().
			Connection con = new org.h2.Driver().connect(
					"jdbc:h2:mem:" + namesAndPasswords[i] + ";MODE=MSSQLServer", login);
			pc.databases.add(con);
			try (Statement stmt = con.createStatement()) {
				for(String sql : schema.replaceAll("(?m)^--.*$", "").split(";"))
					if(sql.trim().length() > 0)
						stmt.execute(sql);
			}
		}
		pc.server.start();
		return pc;
	}

	/** Stops the server and drops its databases. */
	public void stop()
	{
		server.stop();
		for(Connection con : databases)
		{
			try (Statement stmt = con.createStatement()) {
				stmt.execute("SHUTDOWN");
			} catch (SQLException e) {
				// already closed
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		int port = Integer.parseInt(System.getProperty("pc.port", String.valueOf(PORT)));
		start(port, args);
		System.out.println("PC server on 127.0.0.1:" + port);
		Thread.currentThread().join();
	}
}
