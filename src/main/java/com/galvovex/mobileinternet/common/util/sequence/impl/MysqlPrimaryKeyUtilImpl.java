/*
 * Hands out primary keys per TableName from a MySQL SEQUENCE table without a database trip for
 * every key. On the first request for a table, and whenever its block runs out, the table's row is
 * raised by step and the new value is read back through LAST_INSERT_ID(). Keys from that value
 * through value+step-1 are then served from an in-memory Counter, kept in a map by table name. All
 * callers share the instance from getInstance, whose synchronized getPrimaryKeyByTableName guards
 * the map and the counters.
 */
package com.galvovex.mobileinternet.common.util.sequence.impl;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.DBUtil;
import com.galvovex.mobileinternet.common.persistence.jdbc.util.ProcessProperty;
import com.galvovex.mobileinternet.common.persistence.jdbc.util.impl.DBUtilImpl;
import com.galvovex.mobileinternet.common.persistence.jdbc.util.impl.ProcessPropertyImpl;
import com.galvovex.mobileinternet.common.util.sequence.PrimaryKeyUtil;
import com.galvovex.mobileinternet.common.util.sequence.TableName;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过数据库方式生成主键,配合连接池特性得到一个密集性的主键序列
 */
public class MysqlPrimaryKeyUtilImpl implements PrimaryKeyUtil {

	private static Logger logger = LoggerFactory.getLogger(MysqlPrimaryKeyUtilImpl.class);

	private static MysqlPrimaryKeyUtilImpl instance;

	/**
	 * Supplies sequence_step; step is read when the single instance is built, so a non-numeric
	 * value makes that construction throw.
	 */
	private static ProcessProperty processProperty = new ProcessPropertyImpl();

	// 步长
	private final int step = new Integer(processProperty.getProp("sequence_step"));
	// 表名 -> 计数器
	private Map<String, Counter> map = new HashMap<String, Counter>();

	private MysqlPrimaryKeyUtilImpl() {

	};

	/**
	 * Synchronized so that concurrent first calls get the same instance, which owns the per-table
	 * counters.
	 */
	public static synchronized MysqlPrimaryKeyUtilImpl getInstance() {
		if (instance == null) {
			instance = new MysqlPrimaryKeyUtilImpl();
		}
		return instance;
	}

	/**
	 * Holds the current block for one table: currentValue is the next key to issue and maxValue is
	 * the block's last key, inclusive.
	 */
	private class Counter {
		private long maxValue = 0;
		private AtomicLong currentValue = new AtomicLong();

		public Counter() {
			super();
			this.currentValue = new AtomicLong(0);
		}

		public long getMaxValue() {
			return maxValue;
		}

		public void setMaxValue(long maxValue) {
			this.maxValue = maxValue;
		}

		public AtomicLong getCurrentValue() {
			return currentValue;
		}

	}

	/**
	 * 
	 * 方法用途: 将SEQUENCE表中该表名对应的值增加STEP,并取出更新后的值<br>
	 * 
	 * @param tableName 表名
	 * @return 更新后的值,失败时返回-1
	 */
	private long getPrimaryKeyByTableNameFromDB(TableName tableName) {
		logger.info("读取序列数据库.............");
		DBUtil dbUtil = DBUtilImpl.getInstance();
		Connection connection = null;
		long result;
		try {
			// All three statements must run on this one connection, because LAST_INSERT_ID()
			// reports the value set by the UPDATE only on the connection that ran it.
			connection = dbUtil.getConnection();
			// 保证与之对应的表名存在
			result = dbUtil.excuteSelectSql(connection,
					"SELECT count(*) from SEQUENCE where name ='" + tableName.getValue() + "'");
			// A failed count (-1) is treated like a missing row. The row is inserted with value 0,
			// so with a step of 1000 the first block is 1000 to 1999, and keys below step are
			// never issued.
			if (result == -1 || result == 0) {
				dbUtil.excuteUpdateSql(connection,
						"insert into SEQUENCE(NAME,VALUE) value ('" + tableName.getValue() + "',0)");
			}
			// 更新
			int updateResult = dbUtil.excuteUpdateSql(connection,
					"UPDATE SEQUENCE SET value=LAST_INSERT_ID(value+" + step + ") WHERE name='" + tableName.getValue() + "'");
			if (updateResult == -1) {
				return -1;
			}
			result = dbUtil.excuteSelectSql(connection, "SELECT LAST_INSERT_ID()");
			return result;
		} catch (Exception e) {
			logger.info(e.getMessage());
			return -1;
		} finally {
			try {
				// Closing gives the connection back to the c3p0 pool.
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galvovex.mobileinternet.common.util.sequence.PrimaryKeyUtil#getPrimaryKeyByTableName(com.galvovex.
	 * mobileinternet.common.util.sequence.TableName)
	 */
	@Override
	public synchronized long getPrimaryKeyByTableName(TableName tableName) {
		// -1 is returned for null input as well as for database failures.
		if (tableName == null || "".equals(tableName.getValue())) {
			logger.info("请检查输入的参数");
			return -1;
		}
		// 结果
		Counter counter;
		// 判断map中是否包含该key， 如果不包含,进行put操作
		if (!map.containsKey(tableName.getValue())) {
			// 获取当前数据库里的值,例如：10000
			long currentDBValue = getPrimaryKeyByTableNameFromDB(tableName);
			// No block was reserved: nothing is cached, so the next call asks the database again.
			if (currentDBValue == -1) {
				return -1;
			}
			// 创建一个counter
			counter = new Counter();
			// 设置最大值： 如果数据库中的值为10000,步长为1000,则设置maxValue为10999;
			counter.setMaxValue(currentDBValue + step - 1);
			// 设置当前值为10000
			counter.getCurrentValue().set(currentDBValue);
			// 将当前的counter缓存到map中
			map.put(tableName.getValue(), counter);
			// 返回当前值：先返回10000,再将currentValue+1
			return counter.getCurrentValue().getAndIncrement();
		}
		// 如果map中存在该key
		// 取出counter
		counter = map.get(tableName.getValue());
		// Example: with maxValue 10999 and currentValue 10999, this call returns 10999. The next
		// call reads 11000, which exceeds maxValue, and reserves a new block.
		long result;
		// 返回，并将currentValue+1
		result = counter.getCurrentValue().getAndIncrement();
		// 判断是否大于最大值
		if (result > counter.getMaxValue()) {
			// 获取当前数据库里的值,例如：21000
			long currentDBValue = getPrimaryKeyByTableNameFromDB(tableName);
			// No block was reserved: the counter stays past maxValue, so the next call asks again.
			if (currentDBValue == -1) {
				return -1;
			}
			// 设置最大值： 如果数据库中的值为21000,步长为1000,则设置maxValue为21999;
			counter.setMaxValue(currentDBValue + step - 1);
			// 设置当前值为21000
			counter.getCurrentValue().set(currentDBValue);
			// 返回当前值：先返回21000,再将currentValue+1
			result = counter.getCurrentValue().getAndIncrement();
		}
		// 返回当前值
		return result;
	}

	/**
	 * Draws one key for InteractiveMS_ITEM and prints it with the current time in milliseconds;
	 * the first draw in a process reads the database.
	 */
	public static void main(String[] args) throws InterruptedException {
		long l = MysqlPrimaryKeyUtilImpl.getInstance().getPrimaryKeyByTableName(TableName.InteractiveMS_ITEM);
		System.out.println("----------------------------l1=" + l);
		System.out.println("---------------------------" + System.currentTimeMillis());
	}

}
