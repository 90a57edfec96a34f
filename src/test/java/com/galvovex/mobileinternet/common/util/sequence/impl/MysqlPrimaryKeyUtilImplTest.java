/*
 * Checks that primary keys come from blocks of sequence_step keys reserved in SEQUENCE. Take STEP
 * = 100 with no CAS_USER row: the calls return 100 through 199. The next call reserves again and
 * returns 200, and the row's VALUE is then 200. A failed reservation returns -1 and leaves nothing
 * behind, so a later call reserves normally. A null table name also returns -1.
 */
package com.galvovex.mobileinternet.common.util.sequence.impl;

import static org.junit.Assert.assertEquals;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.DBUtil;
import com.galvovex.mobileinternet.common.persistence.jdbc.util.impl.DBUtilImpl;
import com.galvovex.mobileinternet.common.persistence.jdbc.util.impl.ProcessPropertyImpl;
import com.galvovex.mobileinternet.common.util.sequence.PrimaryKeyUtil;
import com.galvovex.mobileinternet.common.util.sequence.TableName;

import java.sql.Connection;

import org.junit.Test;

public class MysqlPrimaryKeyUtilImplTest {

	/**
	 * Read from the same process.properties as the utility; if sequence_step is missing,
	 * parseLong(null) throws while the class loads, and every test fails.
	 */
	private static final long STEP = Long.parseLong(new ProcessPropertyImpl().getProp("sequence_step"));

	@Test
	public void handsOutKeysFromBlocksReservedInTheSequenceTable() {
		DBUtil dbUtil = DBUtilImpl.getInstance();
		Connection connection = dbUtil.getConnection();
		// Without a row the name starts at 0, whatever an earlier run left.
		dbUtil.excuteUpdateSql(connection, "DELETE FROM SEQUENCE WHERE NAME='CAS_USER'");
		PrimaryKeyUtil primaryKeyUtil = MysqlPrimaryKeyUtilImpl.getInstance();
		// Walks the first block key by key: each expected value from STEP up to 2 * STEP - 1 must
		// come back in order.
		for (long expected = STEP; expected < 2 * STEP; expected++) {
			assertEquals(expected, primaryKeyUtil.getPrimaryKeyByTableName(TableName.CAS_USER));
		}
		// The block is used up, so the next key comes from a newly reserved one.
		assertEquals(2 * STEP, primaryKeyUtil.getPrimaryKeyByTableName(TableName.CAS_USER));
		assertEquals(2 * STEP, dbUtil.excuteSelectSql(connection, "SELECT VALUE FROM SEQUENCE WHERE NAME='CAS_USER'"));
		dbUtil.closeConnection(connection);
	}

	@Test
	public void failedReservationGivesMinusOneAndCachesNothing() {
		DBUtil dbUtil = DBUtilImpl.getInstance();
		Connection connection = dbUtil.getConnection();
		dbUtil.excuteUpdateSql(connection, "DELETE FROM SEQUENCE WHERE NAME='CAS_ROLE'");
		// With the table renamed, the reservation's SQL fails, which drives the utility down its
		// failure path.
		dbUtil.excuteUpdateSql(connection, "RENAME TABLE SEQUENCE TO SEQUENCE_AWAY");
		try {
			assertEquals(-1, MysqlPrimaryKeyUtilImpl.getInstance().getPrimaryKeyByTableName(TableName.CAS_ROLE));
		} finally {
			// Restored in finally so a failed assertion cannot leave the database without SEQUENCE
			// for other tests.
			dbUtil.excuteUpdateSql(connection, "RENAME TABLE SEQUENCE_AWAY TO SEQUENCE");
			dbUtil.closeConnection(connection);
		}
		// Once the table is back, the next call reserves a real block.
		assertEquals(STEP, MysqlPrimaryKeyUtilImpl.getInstance().getPrimaryKeyByTableName(TableName.CAS_ROLE));
	}

	@Test
	public void nullTableNameGivesMinusOne() {
		// A null table name returns -1 rather than throwing.
		assertEquals(-1, MysqlPrimaryKeyUtilImpl.getInstance().getPrimaryKeyByTableName(null));
	}
}
