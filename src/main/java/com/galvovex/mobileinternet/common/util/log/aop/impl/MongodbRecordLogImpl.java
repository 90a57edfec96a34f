package com.galvovex.mobileinternet.common.util.log.aop.impl;

import com.galvovex.mobileinternet.common.util.log.aop.BusinessLogger;
import com.galvovex.mobileinternet.common.util.log.aop.OperLog;
import com.galvovex.mobileinternet.common.util.log.aop.RecordLog;

import org.aspectj.lang.JoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RecordLog的实现类
 */
public class MongodbRecordLogImpl implements RecordLog<OperLog>{
	private static Logger logger = LoggerFactory
			.getLogger(MongodbRecordLogImpl.class);

	private String sessionKeyOfUsername;
	private String sessionKeyOfUserID;

	public MongodbRecordLogImpl() {
	}

	/**
	 * Takes the two session key names and only stores them.
	 */
	public MongodbRecordLogImpl(String sessionKeyOfUsername, String sessionKeyOfUserID) {
		this.sessionKeyOfUsername = sessionKeyOfUsername;
		this.sessionKeyOfUserID = sessionKeyOfUserID;
	}

	@Override
	public OperLog createLogEntity(JoinPoint joinPoint,
			BusinessLogger loggerAnnotation) {
		OperLog log = null;
		return log;
	}

	@Override
	public void addLog(OperLog t){
	}

}
