/*
 * Looks up a configuration value by its key, as a String.
 */
package com.galvovex.mobileinternet.common.persistence.jdbc.util;

public interface ProcessProperty {

	public String getProp(String key);
	
}
