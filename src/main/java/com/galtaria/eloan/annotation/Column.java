/*
 * Runtime field annotation that reflection reads to map a field to a table column, with an SQL
 * type defaulting to VARCHAR and a not-null flag.
 */
package com.galtaria.eloan.annotation;

import com.galtaria.eloan.db.SqlType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段与表中列的映射，name为空时用大写的字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String name() default "";

	SqlType type() default SqlType.VARCHAR;

	boolean notNull() default false;
}
