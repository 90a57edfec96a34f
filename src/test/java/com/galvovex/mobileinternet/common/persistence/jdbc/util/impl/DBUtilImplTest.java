/*
 * Exercises the shared JDBC helper against the SEQUENCE table. Update calls return the affected
 * row count. Select calls return the VALUE read. -1 stands for no row, empty SQL or a null
 * connection.
 */
package com.galvovex.mobileinternet.common.persistence.jdbc.util.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.DBUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.Test;

public class DBUtilImplTest {

	private static final String SELECT = "SELECT VALUE FROM SEQUENCE WHERE NAME='DBUtilImplTest'";

	@Test
	public void runsUpdatesAndSelectsOnPooledConnections() throws SQLException {
		DBUtil dbUtil = DBUtilImpl.getInstance();
		Connection connection = dbUtil.getConnection();
		// Clears a row an earlier run may have left, so the insert below counts exactly one row;
		// this delete's own count is not checked because it may be 0 or 1.
		dbUtil.excuteUpdateSql(connection, "DELETE FROM SEQUENCE WHERE NAME='DBUtilImplTest'");
		assertEquals(1, dbUtil.excuteUpdateSql(connection, "INSERT INTO SEQUENCE(NAME,VALUE) VALUES ('DBUtilImplTest',42)"));
		assertEquals(42, dbUtil.excuteSelectSql(connection, SELECT));
		assertEquals(1, dbUtil.excuteUpdateSql(connection, "DELETE FROM SEQUENCE WHERE NAME='DBUtilImplTest'"));
		// no row to read
		assertEquals(-1, dbUtil.excuteSelectSql(connection, SELECT));
		dbUtil.closeConnection(connection);
		// After closeConnection the handle reports closed, so a caller must take a new connection
		// rather than reuse it.
		assertTrue(connection.isClosed());
	}

	@Test
	public void emptySqlOrNoConnectionGivesMinusOne() {
		DBUtil dbUtil = DBUtilImpl.getInstance();
		Connection connection = dbUtil.getConnection();
		assertEquals(-1, dbUtil.excuteUpdateSql(connection, ""));
		assertEquals(-1, dbUtil.excuteSelectSql(connection, ""));
		assertEquals(-1, dbUtil.excuteSelectSql(null, SELECT));
		dbUtil.closeConnection(connection);
	}
}
