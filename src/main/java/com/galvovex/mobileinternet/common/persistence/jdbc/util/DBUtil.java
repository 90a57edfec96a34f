/*
 * Contract for database access: get a connection, run one update or one single-value query on it,
 * and close connections, statements and result sets.
 */
package com.galvovex.mobileinternet.common.persistence.jdbc.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * 数据库工具类.需要实现连接数据库,执行更新及查询语句,关闭连接等操作
 */
public interface DBUtil {
	public Connection getConnection();
	
	public int excuteUpdateSql(Connection connection,String updateSql);

	public long excuteSelectSql(Connection connection,String selectSql);

	public void closeConnection(Connection connection);
	
	public void closeStatement(Statement statement);
	
	public void closeResultSet(ResultSet resultSet);
	

}
