package com.galvovex.mobileinternet.common.util.sequence;

/**
 * 主键生成器
 *
 */
public interface PrimaryKeyUtil {
	/**
	 * 从数据库中通过表名获得主键id，以long型返回
	 * @param tableName 表名
	 * @return 主键id
	 */
	public long getPrimaryKeyByTableName(TableName tableName);
	

}
