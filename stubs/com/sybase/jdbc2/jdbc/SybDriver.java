/*
 * Stand-in for the older jConnect driver name that dbConnect loads; it works as the jdbc4 one.
 */
package com.sybase.jdbc2.jdbc;

public class SybDriver extends com.sybase.jdbc4.jdbc.SybDriver
{
	static
	{
		register(new SybDriver());
	}
}
