/*
 * Rolling file appender that puts the given file name under logs/ beside the classes folder; for
 * example, file:/app/WEB-INF/classes/ gives /app/WEB-INF/logs/.
 */
package com.galvovex.mobileinternet.common.util.log.logback;

import ch.qos.logback.core.rolling.RollingFileAppender;

public class CustomFileAppender<E> extends RollingFileAppender<E> {

	@Override
	public void setFile(String file) {
		String codeResource = CustomFileAppender.class.getResource("/").toString();
		String path = codeResource.replace("file:/", "/").replace("classes/", "") + "logs/";

		path = path.replace("%20", " ");
		System.out.println("【LOG FILE PATH】 = " + path + file);
		super.setFile(path + file);
	}

}
