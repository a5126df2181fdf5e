/*
 * Stand-in for Sybase's jConnect JDBC driver, which cannot be had here. It takes the
 * jdbc:sybase:Tds:IP:PORT/DB URLs that GlobalCommonFn builds and hands them on to H2 at the
 * stand-in PC server (stub.PcServer), user and password passed through.
 */
package com.sybase.jdbc4.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SybDriver implements Driver
{
	static final String PREFIX = "jdbc:sybase:Tds:";

	static
	{
		register(new SybDriver());
	}

	protected static void register(Driver driver)
	{
		try {
			DriverManager.registerDriver(driver);
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if(!acceptsURL(url))
			return null;
		// Unlike jConnect, which speaks TDS to a Sybase server, this opens H2 over TCP, drops any
		// ?properties and fails for a database the server does not hold.
		String rest = url.substring(PREFIX.length());
		int query = rest.indexOf('?');
		if(query >= 0)
			rest = rest.substring(0, query);
		int slash = rest.indexOf('/');
		String hostPort = rest.substring(0, slash);
		String dbName = rest.substring(slash + 1);
		// H2's driver is called directly: DriverManager would not find it from another sandbox.
		return new org.h2.Driver().connect("jdbc:h2:tcp://" + hostPort + "/mem:" + dbName
				+ ";MODE=MSSQLServer;IFEXISTS=TRUE", info);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 4;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
