package com.galtaria.eloan.baseh5plugin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对文件操作的注释.<br/>
 * 文件下载记录数据库映射关系的标注，实体类和表的映射关系
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OperateFile
{
    /**
     * 对应于数据库文件下载表的名字，实体类和表的映射关系
     * 
     */
    public String name() default "";

}
