package com.galvovex.mobileinternet.common.util.log.aop.impl;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.ProcessProperty;
import com.galvovex.mobileinternet.common.persistence.jdbc.util.impl.ProcessPropertyImpl;
import com.galvovex.mobileinternet.common.util.log.aop.BusinessLogger;
import com.galvovex.mobileinternet.common.util.log.aop.OperLog;
import com.galvovex.mobileinternet.common.util.log.aop.RecordLog;

import com.mongodb.ConnectionString;
import com.mongodb.MongoClientSettings;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.bson.codecs.configuration.CodecRegistries;
import org.bson.codecs.pojo.PojoCodecProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * RecordLog的实现类
 */
public class MongodbRecordLogImpl implements RecordLog<OperLog>{
	private static Logger logger = LoggerFactory
			.getLogger(MongodbRecordLogImpl.class);

	private static ProcessProperty processProperty = new ProcessPropertyImpl();

	/**
	 * The address, with the database as its path, comes from the log_connUrl setting. The client
	 * connects on first use.
	 */
	private static ConnectionString connectionString = new ConnectionString(processProperty.getProp("log_connUrl"));

	// OperLog is written as a document with one field per property.
	private static MongoCollection<OperLog> collection = MongoClients.create(connectionString)
			.getDatabase(connectionString.getDatabase())
			.withCodecRegistry(CodecRegistries.fromRegistries(MongoClientSettings.getDefaultCodecRegistry(),
					CodecRegistries.fromProviders(PojoCodecProvider.builder().automatic(true).build())))
			.getCollection("operLog", OperLog.class);

	private String sessionKeyOfUsername;
	private String sessionKeyOfUserID;

	public MongodbRecordLogImpl() {
	}

	/**
	 * Takes the names under which the HTTP session holds the user name and the user id.
	 */
	public MongodbRecordLogImpl(String sessionKeyOfUsername, String sessionKeyOfUserID) {
		this.sessionKeyOfUsername = sessionKeyOfUsername;
		this.sessionKeyOfUserID = sessionKeyOfUserID;
	}

	@Override
	public OperLog createLogEntity(JoinPoint joinPoint,
			BusinessLogger loggerAnnotation) {
		OperLog log = new OperLog();
		log.setEntityName(loggerAnnotation.entityName());
		log.setEntityID(loggerAnnotation.entityID());
		log.setDescription(loggerAnnotation.description());
		log.setLogType(loggerAnnotation.logType());
		log.setAction(loggerAnnotation.action());
		log.setUserName(getSessionValue(sessionKeyOfUsername));
		log.setUserID(getSessionValue(sessionKeyOfUserID));
		log.setMethod(joinPoint.getSignature().getDeclaringTypeName() + "." + joinPoint.getSignature().getName());
		log.setTime(new Date());
		return log;
	}

	/**
	 * Reads a value from the current request's HTTP session; null outside a request, without a
	 * session or without a key name.
	 */
	private String getSessionValue(String key) {
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		if (key == null || attributes == null) {
			return null;
		}
		Object value = attributes.getAttribute(key, RequestAttributes.SCOPE_SESSION);
		return value == null ? null : value.toString();
	}

	@Override
	public void addLog(OperLog operLog){
		collection.insertOne(operLog);
	}

}
