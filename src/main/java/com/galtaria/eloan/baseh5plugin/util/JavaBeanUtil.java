/*
 * Reflection helpers that copy values into and out of objects by name. Values are first coerced by
 * formatType to the target type, then written through a public setter, a public field or a private
 * field, whichever is found first. Reads go through getX methods or directly through fields,
 * getAllField collects declared fields up the superclass chain, and objectToMap and cloneObject
 * build on it to dump or copy a whole object.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unchecked")
public class JavaBeanUtil {
	
	/**
	 * 通过set方法设置变量值
	 * @param field 属性字段名
	 * @param o - 目标对象,由哪个对象调用
	 * @param type - set方法参数类型
	 * @param trueValue - 经过映射后的正确值
	 */
	public static void fieldToSetter(String field,Object o,Class<?> type,Object trueValue){
		
		// Builds the setter name by upper-casing the first letter, e.g. "age" gives "setAge";
		// field must be non-empty or charAt(0) throws.
		String fileName="set"+field.toUpperCase(Locale.ENGLISH).charAt(0)+field.substring(1);
		try {
			// Coercion happens before lookup, so a NumberFormatException from formatType is not
			// caught here and reaches the caller.
			trueValue=JavaBeanUtil.formatType(trueValue, type);
			Method m = null;
			Field f=null;
			try{
				// getMethod needs an exact parameter match, so type must be the setter's declared
				// type: int.class and Integer.class find different setters.
				m=o.getClass().getMethod(fileName, type);
			}catch(NoSuchMethodException e){
				
			}
			if(m!=null){
				m.invoke(o, trueValue);
			}else{
				// Without a setter, a public field (inherited ones included) is tried before a
				// declared field of the object's own class, which is made accessible so private
				// fields can be written.
				try {
					f=o.getClass().getField(field);
				} catch (NoSuchFieldException e) {
					try {
						f=o.getClass().getDeclaredField(field);
						f.setAccessible(true);
					} catch (NoSuchFieldException e1) {
						e1.printStackTrace();
					}
				}
				if(f!=null){
					f.set(o, trueValue);
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 通过反射设置变量值
	 * @param field 属性字段名
	 * @param o - 目标对象,由哪个对象调用
	 * @param value - 经过映射后的正确值
	 */
	public static void setFieldValue(String field,Object o,Object value){
		Field f;
		try {
			f =o.getClass().getDeclaredField(field);
		} catch (NoSuchFieldException e) {
			try {
				f =o.getClass().getField(field);
			} catch (NoSuchFieldException e2) {
				e2.printStackTrace();
				return;
			}
		}
		// Unlike fieldToSetter, the declared field is tried first and its own type drives the
		// coercion, so no type argument is needed.
		Object trueValue=formatType(value, f.getType());
		f.setAccessible(true);
		if((f.getModifiers() & Modifier.FINAL) == Modifier.FINAL){
			try {
				Map<String, Field> fs=getAllField(Field.class, new HashMap<String,Field>());
				for(Map.Entry<String, Field> entry:fs.entrySet()){
					Log.e("fs:", ""+entry.getKey());
				}
				// 临时去掉final修饰符后再赋值
				Field modifiers =  Field.class.getDeclaredField("modifiers");
				modifiers.setAccessible(true);       
				modifiers.setInt(f, f.getModifiers() & ~Modifier.FINAL);      
				f.set(o, trueValue);     
				modifiers.setInt(f, f.getModifiers() | Modifier.FINAL);    
				modifiers.setAccessible(false);  

			} catch (NoSuchFieldException e) {
				try {
					f.set(o, trueValue);
				} catch (IllegalArgumentException e1) {
					e1.printStackTrace();
				} catch (IllegalAccessException e1) {
					e1.printStackTrace();
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}     
		}else{
			try {
				f.set(o, trueValue);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}     
		}
		
	}
	
	/**
	 * 通过get方法取得变量值
	 * @param field 属性字段名
	 * @param o - 目标对象,由哪个对象调用
	 * @param isThrowExceptionOnNoGetMethod - 是否在找不到get方法时抛异常
	 * @return
	 */
	public static Object fieldToGetter(String field,Object o,boolean... isThrowExceptionOnNoGetMethod){
		String fileName="get"+field.toUpperCase(Locale.ENGLISH).charAt(0)+field.substring(1);
		Method[] ms=o.getClass().getMethods();
		// Takes the first public method with the getter name whatever its parameters; if invoking
		// it fails, the error is printed and the search goes on to later matches.
		for(Method m:ms)
			if(m.getName().equals(fileName)){
				try {
					return m.invoke(o);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		
		// Only a true first vararg makes a missing getter an error; with no flag, or false, the
		// result is null, the same as a getter that returned null.
		if(isThrowExceptionOnNoGetMethod.length>0&&isThrowExceptionOnNoGetMethod[0])
			throw new RuntimeException("no method :"+fileName);
		return null;
	}
	
	/**
	 * <p>函数说明/描述:<p>
	 * 通过反射获取属性(包含私有属性)
	 * @param field  - 属性字段名称
	 * @param o      - 目标对象
	 * @return
	 */
	public static Object getFieldValue(String field,Object o){
		return getFieldValue(field, o, o.getClass());
	}
	public static Object getFieldValue(String field,Object o,Class<?> c){
		Object result=null;
		// Declared fields of c only are searched first, so private fields of c are found but
		// private fields of its superclasses are not.
		Field[] fs=c.getDeclaredFields();
		for(Field f:fs){
			if(f.getName().equals(field)){
				try {
					boolean isAccess = f.isAccessible();
					f.setAccessible(true);
					result=f.get(o);
					f.setAccessible(isAccess);
					return result;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		// Falls back to public fields, inherited ones included; the accessible flag is restored
		// after each read in both loops.
		fs=c.getFields();
		for(Field f:fs){
			if(f.getName().equals(field)){
				try {
					boolean isAccess = f.isAccessible();
					f.setAccessible(true);
					result=f.get(o);
					f.setAccessible(isAccess);
					break;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * <p>函数说明/描述:<p>
	 * 取得类对象所有属性
	 */
	public static Map<String,Field> getAllField(Class<?> clazz,Map<String,Field> map){
		// The superclass is walked before this class's own fields are added, so a subclass field
		// overwrites a same-named superclass field in the map. clazz must have a superclass:
		// Object itself, interfaces and primitives give null here.
		Class<?> superClass = clazz.getSuperclass();
		if(!superClass.equals(Object.class)){
			getAllField(superClass, map);
		}
		for(Field f:clazz.getDeclaredFields()){
			map.put(f.getName(), f);
		}
		return map;
	}
	
	/**
	 * Converts trueValue to type by its toString() text. Integer and int map null to 0, String and
	 * Date and Class map null to null, and the other numeric and boolean types need a non-null
	 * value because toString() is called on it.
	 */
	public static <T> T formatType(Object trueValue,Class<T> type){
		Object result=null;
		if(type==String.class)
		{
			if(trueValue!=null)result=trueValue.toString();
		}
		else if (type==Integer.class||type==int.class) 
			result=trueValue==null?new Integer(0):new Integer(trueValue.toString());
		else if(type==Double.class||type==double.class)result=new Double(trueValue.toString());
		else if(type==Float.class||type==float.class)result=new Float(trueValue.toString());
		else if(type==Short.class||type==short.class)result=new Short(trueValue.toString());
		else if(type==Long.class||type==long.class)result=new Long(trueValue.toString());
		else if(type==Boolean.class||type==boolean.class)result=new Boolean(trueValue.toString());
		else if(type==Date.class)
		{
			if(trueValue!=null)
			try {
				// Strings are parsed as "yyyy-MM-dd HH:mm:ss" first; on failure the text is read
				// as epoch milliseconds, so "0" gives the epoch. If both fail the result stays
				// null.
				result=(trueValue instanceof Date)?trueValue:new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.parse(trueValue.toString());
			} catch (ParseException e) {
				try {
					
					result=new Date(Long.valueOf(trueValue.toString()));
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				
					e.printStackTrace();
				}
			}
		}else if(type==Class.class)
		{
			if(trueValue!=null)
			if (trueValue instanceof String) {
				try {
					result=Class.forName((String) trueValue);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}else if(trueValue instanceof Class){
				result=trueValue;
			}
		}else{
			// Any other target type gets the value unchanged; the cast to T is unchecked, so a
			// mismatch shows up only where the caller uses the result.
			result=trueValue;
		}
		
		return (T) result;
	}
	
	/**
	 * boolean 2 int
	 * @param trueValue
	 * @return
	 */
	public static int booleanToInt(boolean trueValue){
		return trueValue?1:0;
	}
	
	/**
	 * int 2 boolean
	 * @param trueValue
	 * @return
	 */
	public static boolean intToBoolean(int trueValue){
		// Only exactly 1 maps to true; 2 or -1 give false.
		return trueValue==1?true:false;
	}
	
	public static Map<String,Object> objectToMap(Object model){
	    Map<String, Object> map = new HashMap<String, Object>();
	    // Keys come from every field of the class chain, statics included; a field without a
	    // matching getter maps to null.
	    Map<String, Field> fields=getAllField(model.getClass(), new HashMap<String,Field>());
	    for(String fieldName:fields.keySet()){
	        map.put(fieldName, JavaBeanUtil.fieldToGetter(fieldName, model, false));
	    }
	    return  map;
	}
	public static Integer objectToInteger(Object trueValue){
		Integer result;
		if(trueValue==null){result=null;}
		else if (trueValue instanceof Integer) {
			result=(Integer) trueValue;
		}else if(trueValue instanceof String){
			result=null;
			try {
				// Unparseable text such as "1.5" gives null rather than an exception.
				result=Integer.valueOf(trueValue.toString());
			} catch (Exception e) {
				// Nothing
			}
		}else if(trueValue instanceof Float){
			// Fractional values are truncated toward zero, e.g. 3.9f gives 3; Long values beyond
			// the int range wrap.
			result=((Float)trueValue).intValue();
		}else if(trueValue instanceof Long){
			result=((Long)trueValue).intValue();
		}else if(trueValue instanceof Double){
			result=((Double)trueValue).intValue();
		}else{result=null;}
		return result;
	}
	
	public static void cloneObject(Object source,Object target) throws Exception {
		// Fields are taken from source's class, so target must be an instance of that class or a
		// subclass, or field.set throws and the copy stops partway.
		Map<String, Field> fields=getAllField(source.getClass(), new HashMap<String,Field>());
		Iterator<Field> iterator=fields.values().iterator();
		while(iterator.hasNext()){
			Field field=iterator.next();
			field.setAccessible(true);
			field.set(target, field.get(source));
		}
	}
}
