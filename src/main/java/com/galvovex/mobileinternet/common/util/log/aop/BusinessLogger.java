/*
 * Method annotation whose five string values describe a business operation for the log record; any
 * value left unset keeps its placeholder default.
 */
package com.galvovex.mobileinternet.common.util.log.aop;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention lets advice read these values at call time.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BusinessLogger{
    
    /**实体*/
    String entityName() default "entityName";
    
    /**对应实体的id*/
    String entityID() default "entityID";
	
    /**日志记录的相关描述*/
    String description() default "miss description";
    
    /**日志的类型,可自由定义*/
    String logType() default "logType";
    
    /**用户执行的操作*/
    String action() default "action";
}
