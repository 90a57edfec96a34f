/*
 * Pluggable log store: one method builds a log object from an intercepted call, the other saves
 * it.
 */
package com.galvovex.mobileinternet.common.util.log.aop;

import org.aspectj.lang.JoinPoint;

/**
 * 此处提供扩展接口，可以使用Web系统原有session等实现日志接口
 * @param <T> 日志对象
 */
public interface RecordLog<T> {
	public void addLog(T operLog);

	public T createLogEntity(JoinPoint joinPoint,
			BusinessLogger loggerAnnotation);
}
