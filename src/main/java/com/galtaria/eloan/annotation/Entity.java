/*
 * Runtime class-level annotation that reflection reads to pick the table an entity class maps to.
 */
package com.galtaria.eloan.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体类与数据库表的映射，table为空时用类名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entity {
	String table() default "";
}
