package com.galtaria.eloan.baseh5plugin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 文件下载记录的字段与表数据库记录的映射关系
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FileOperateColumn
{
    /**
     * the mapped name of database table column.
     */
    public String name() default "";

}
