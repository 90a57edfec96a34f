package com.galvovex.mobileinternet.common.persistence.jdbc.util.impl;

import com.galvovex.mobileinternet.common.persistence.jdbc.util.ProcessProperty;

import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the settings from process.properties at the root of the classpath. The file is loaded
 * once; a missing file is logged and every key then reads as null.
 */
public class ProcessPropertyImpl implements ProcessProperty {

	private static Logger logger = LoggerFactory.getLogger(ProcessPropertyImpl.class);

	private static Properties properties = new Properties();

	static {
		try (InputStream in = ProcessPropertyImpl.class.getResourceAsStream("/process.properties")) {
			properties.load(in);
		} catch (Exception e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public String getProp(String key) {
		return properties.getProperty(key);
	}

}
