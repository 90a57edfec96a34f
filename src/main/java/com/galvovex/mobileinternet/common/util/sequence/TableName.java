/*
 * Fixed set of keys, each a module prefix plus a table name, that name the rows of the SEQUENCE
 * table from which primary keys are drawn.
 */
package com.galvovex.mobileinternet.common.util.sequence;

/**
 * 表名以"模块名_表名"命名
 *
 */
public enum TableName {

//InteractiveMS
InteractiveMS_DISCLOSURE_REPLY,InteractiveMS_DISCLOSURE_ATTACHMENT,InteractiveMS_DISCLOSURE,InteractiveMS_VOTE,InteractiveMS_ITEM,
InteractiveMS_SITE_VOTE,InteractiveMS_ARTICLE_VOTE,InteractiveMS_DRIVER_VOTE,InteractiveMS_COMMENT,InteractiveMS_ACTIVITY,
InteractiveMS_INTEGRAL,InteractiveMS_SYSCONFIG,InteractiveMS_USER,InteractiveMS_TASK,InteractiveMS_TASK_MESSAGE,InteractiveMS_TASK_LOG,
InteractiveMS_ARTICLE_WRITE,
//CAS(统一认证中心)
CAS_USER,CAS_ROLE,CAS_USER2ROLE,
//OperationMS
OperationMS_TEMPLATE,OperationMS_APP,OperationMS_SYS_SHARE_BLOG,OperationMS_SYS_COMMON_CONFIG,OperationMS_SHARE_BLOG,OperationMS_COMMON_CONFIG,
//PushNotification:
PushNotification_MESSAGE,PushNotification_TOKEN,PushNotification_ANDROID_GETUI
	;
	/**
	 * 此方法返回Enum对象的String类型
	 * @return 枚举名
	 */
	public String getValue(){
		// Returns the constant's name, because toString is not overridden here. Renaming a
		// constant therefore points it at a new SEQUENCE row, and that row starts again from 0.
		return this.toString();
	}
}
