/*
 * Implements the database contract over ConnectionPool. getConnection borrows a pooled connection,
 * and each execute method opens one Statement, runs one SQL string and closes what it opened in
 * finally. Errors are logged and returned as null or -1 instead of being thrown, so callers detect
 * failure only by those values. Closing the connection is left to the caller.
 */
package com.galvovex.mobileinternet.common.persistence.jdbc.util.impl;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.DBUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBUtilImpl implements DBUtil{

	private static Logger logger = LoggerFactory.getLogger(DBUtilImpl.class);
	public static DBUtilImpl instance;

	private DBUtilImpl() {
	}

	/**
	 * Creates the single instance on the first call; the execute methods reach the close helpers
	 * through it.
	 */
	public static DBUtil getInstance() {

		if (instance == null) {
			instance = new DBUtilImpl();
		}
		return instance;
	}

	@Override
	public Connection getConnection() {
		Connection connection = null;
		try {
			// Loads and instantiates the MySQL driver class before borrowing; if that reflection
			// fails, the pool is not asked and null is returned.
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			connection = ConnectionPool.getConnection();
		} catch (ClassNotFoundException e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		} catch (InstantiationException e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}
		return connection;
	}

	@Override
	public  int excuteUpdateSql(Connection connection, String updateSql) {
		// Null or empty input and SQL errors both give -1; success gives the row count from
		// executeUpdate, which is 0 or more.
		if (connection == null || updateSql == null || "".equals(updateSql)) {
			logger.info("请检查数据的参数");
			return -1;
		}
		Statement statement = null;
		try{
			statement = connection.createStatement();
			return statement.executeUpdate(updateSql);
		}catch(SQLException e){
			logger.info(e.getMessage());
			e.printStackTrace();
			return -1;
		}finally {
			DBUtilImpl.getInstance().closeStatement(statement);
		}
	}

	@Override
	public  void closeConnection(Connection connection) {
		try{
			if (connection != null && !connection.isClosed()) {
				connection.close();
			}
		} catch (SQLException e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		} finally {
			connection = null;
		}
	}

	@Override
	public long excuteSelectSql(Connection connection, String selectSql) {
		if (connection == null || selectSql == null || "".equals(selectSql)) {
			logger.info("请检查数据的参数");
			return -1;
		}
		Statement statement = null;
		ResultSet rs = null;
		try{
			statement = connection.createStatement();
			rs = statement.executeQuery(selectSql);
			rs.next();
			// Reads only column 1 of the first row, so the query must yield one numeric value,
			// such as a count; JDBC reads a SQL NULL there as 0.
			return rs.getLong(1);
		}catch(SQLException e){
			logger.info(e.getMessage());
			e.printStackTrace();
			return -1;
		}finally {
			DBUtilImpl.getInstance().closeResultSet(rs);
			DBUtilImpl.getInstance().closeStatement(statement);
		}
	}
	
	@Override
	public  void closeStatement(Statement statement) {
		try{
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		} finally {
			statement = null;
		}
	}
	
	@Override
	public  void closeResultSet(ResultSet resultSet) {
		try{
			if (resultSet != null) {
				resultSet.close();
			}
		} catch (SQLException e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		} finally {
			resultSet = null;
		}
	}


}
