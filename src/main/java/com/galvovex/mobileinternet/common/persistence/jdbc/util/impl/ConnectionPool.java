/*
 * Keeps one c3p0 pooled data source for the whole process and lends connections from it. The data
 * source is configured once, when the class loads, from the sequence_ settings for URL, user,
 * password, pool sizes and checkout timeout.
 */
package com.galvovex.mobileinternet.common.persistence.jdbc.util.impl;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.ProcessProperty;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.sql.Connection;

public class ConnectionPool {

	private static ComboPooledDataSource ds;

	private static ProcessProperty processProperty = new ProcessPropertyImpl();

	static {
		ds = new ComboPooledDataSource();

		ds.setJdbcUrl(processProperty.getProp("sequence_connUrl"));
		ds.setUser(processProperty.getProp("sequence_username"));
		ds.setPassword(processProperty.getProp("sequence_password"));

		ds.setAcquireIncrement(15);
		// A pool-size setting that is not a number makes Integer.valueOf throw, which fails class
		// loading and every later use of this class.
		ds.setInitialPoolSize(Integer.valueOf(processProperty.getProp("sequence_initialpoolsize")));
		ds.setMinPoolSize(Integer.valueOf(processProperty.getProp("sequence_minpoolsize")));
		ds.setMaxPoolSize(Integer.valueOf(processProperty.getProp("sequence_maxpoolsize")));
		ds.setAcquireRetryAttempts(5);
		ds.setMaxIdleTime(10);
		ds.setCheckoutTimeout(Integer.valueOf(processProperty.getProp("sequence_checkouttimeout")));
		try {
			ds.setDriverClass("com.mysql.jdbc.Driver");
		} catch (PropertyVetoException e) {
		}

		ds.setMaxStatements(0);
	}

	public static Connection getConnection() {
		Connection conn = null;
		try {
			// Failures are printed and null is returned, so callers must check for null.
			conn = ds.getConnection();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return conn;
	}
}
