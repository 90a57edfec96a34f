/*
 * Plain mutable bean for one business log entry. Each field has an unchecked getter and setter, so
 * any field stays null until the recorder sets it. The stored document uses the field names as its
 * keys, as the aspect test reads back entityName, userID, method and time.
 */
package com.galvovex.mobileinternet.common.util.log.aop;

import java.util.Date;

/**
 * The business log entry that MongodbRecordLogImpl records after a method marked @BusinessLogger. The first
 * five values come from the annotation; the user is read from the HTTP session.
 */
public class OperLog {

	private String entityName;
	private String entityID;
	private String description;
	private String logType;
	private String action;
	private String userName;
	/**
	 * Kept as a String: a session value of 42L is stored as "42" in the aspect test.
	 */
	private String userID;
	/**
	 * Holds the declaring class's full name, a dot and the method name, such as ItemService's full
	 * name followed by ".rename".
	 */
	private String method;
	private Date time;

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityID() {
		return entityID;
	}

	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

}
