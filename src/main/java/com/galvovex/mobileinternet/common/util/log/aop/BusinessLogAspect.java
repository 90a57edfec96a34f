/*
 * After-advice for annotated methods. It asks the injected RecordLog to build a log object from
 * the call and its BusinessLogger values, then to store it; any error is printed and swallowed.
 */
package com.galvovex.mobileinternet.common.util.log.aop;

import org.aspectj.lang.JoinPoint;

/**
 * 记录日志切面类
 * 
 * @param <T>
 *            日志对象
 */
public class BusinessLogAspect<T> {

	private RecordLog<T> recordLogImpl;

	// 用于方法执行后记录日志
	public void afterLog(JoinPoint joinPoint, BusinessLogger loggerAnnotation) {
		System.out.println("*****开始记录日志！*****");
		T operLog = null;
		try {
			// The catch also covers the NullPointerException raised when no RecordLog was set.
			operLog = recordLogImpl.createLogEntity(joinPoint,
					loggerAnnotation);
			System.out.println("*****operLog 创建成功！*****");
			recordLogImpl.addLog(operLog);
		} catch (Exception e) {
			System.out.println("*****记录日志失败！*****");
			e.printStackTrace();
			return;
		}
		System.out.println("*****记录日志成功！*****");
		return;
	}

	public RecordLog<T> getRecordLogImpl() {
		return recordLogImpl;
	}

	public void setRecordLogImpl(RecordLog<T> recordLogImpl) {
		this.recordLogImpl = recordLogImpl;
	}

}
