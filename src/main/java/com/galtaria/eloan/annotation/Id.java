/*
 * Runtime field annotation marking the primary-key field, with an SQL type defaulting to INTEGER
 * and a flag for whether the key autoincrements.
 */
package com.galtaria.eloan.annotation;

import com.galtaria.eloan.db.SqlType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键字段，name为空时用大写的字段名；setter参数为Integer
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	String name() default "";

	SqlType type() default SqlType.INTEGER;

	boolean autoincrement() default false;
}
