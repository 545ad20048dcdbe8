/*
 * Runtime class annotation read by BaseActivity.startActivity, which sends a user who is not
 * logged in to LoginActivity when needLogin is true.
 */
package com.galtaria.eloan.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面的属性：needLogin为true时需要登录后才能打开
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModelPanel {
	boolean needLogin() default false;
}
