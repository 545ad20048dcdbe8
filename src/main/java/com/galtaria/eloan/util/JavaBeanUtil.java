/*
 * Reflection helpers that read and write object fields by name, preferring public setX/getX
 * methods and falling back to direct field access, with formatType converting values to the target
 * type first. getAllField walks the superclass chain and feeds objectToMap and cloneObject, while
 * the small converters map between int, boolean and Integer. Most failures are printed and
 * swallowed, leaving the target unchanged or returning null.
 */
package com.galtaria.eloan.util;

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

public class JavaBeanUtil {

/**
 * 给目标类,属性或方法赋值
 * 
 * @param maybe
 *            属性名或方法名
 * @param obj
 *            目标类
 * @param paramCls
 *            参数类
 * @param paramVlu
 *            参数值
 */
public static void fieldToSetter(String maybe, Object obj, Class<?> paramCls,
		Object paramVlu) {

	// Capitalises only the first letter with English rules: "name" becomes "setName".
	String methodName = "set" + maybe.toUpperCase(Locale.ENGLISH).charAt(0)
			+ maybe.substring(1);

	try {

		// Conversion happens before lookup; a NumberFormatException from formatType is an
		// IllegalArgumentException, so it is caught below and nothing is set.
		paramVlu = formatType(paramVlu, paramCls);

		Method m = null;
		Field f = null;
		try {
			// getMethod needs an exact public parameter type, so a setter taking int is not found
			// when paramCls is Integer.
			m = obj.getClass().getMethod(methodName, paramCls);
		} catch (NoSuchMethodException e) {

		}
		if (m != null) {
			m.invoke(obj, paramVlu);
		} else {
			try {
				// Falls back to a public field, possibly inherited, then to one declared directly
				// on the object's own class, made accessible.
				f = obj.getClass().getField(maybe);
			} catch (NoSuchFieldException e) {
				try {
					f = obj.getClass().getDeclaredField(maybe);
					f.setAccessible(true);
				} catch (NoSuchFieldException e1) {
					e1.printStackTrace();
				}
			}
			if (f != null) {
				f.set(obj, paramVlu);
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
 * 给目标类的属性赋值
 * 
 * @param fieldName
 *            属性名
 * @param obj
 *            目标类
 * @param value
 *            设置值
 */
public static void setFieldValue(String fieldName, Object obj, Object value) {

	Field field = null;
	try {
		// Looks first at fields declared on the object's own class, then at public inherited ones;
		// if neither exists it returns without setting.
		field = obj.getClass().getDeclaredField(fieldName);
	} catch (NoSuchFieldException e) {
		try {
			field = obj.getClass().getField(fieldName);
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
			return;
		}
	}

	value = formatType(value, field.getType());
	field.setAccessible(true);
	if ((field.getModifiers() & Modifier.FINAL) == Modifier.FINAL) {
		try {
			// Logs the names of all fields declared by Field and its superclasses before the
			// write.
			Map<String, Field> fs = JavaBeanUtil.getAllField(Field.class,
					new HashMap<String, Field>());
			Iterator it= fs.entrySet().iterator();     //定义一个迭代器
			while(it.hasNext()){
				Map.Entry<String, Field> es = (Map.Entry<String, Field>) it.next();
				Log.e("fs:", es.getKey() + "");}



			// Clears the FINAL bit in Field's private modifiers slot, sets the value, then
			// restores the bit.
			Field modifiersField = Field.class.getDeclaredField("modifiers");
			modifiersField.setAccessible(true);
			modifiersField.setInt(field,
					field.getModifiers() & ~Modifier.FINAL);
			field.set(obj, value);
			modifiersField.setInt(field, field.getModifiers() | Modifier.FINAL);
			modifiersField.setAccessible(false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	} else {
		try {
			field.set(obj, value);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

}

/**
 * 
 * <br/>
 * 功能说明：通过字段的get方法取值，未找到get方法且要求时抛出异常
 * 
 * @param maybe
 * @param obj
 */
public static Object fieldToGetter(String maybe, Object obj,
		boolean... IsThrowExceptionOnNoGetMethod) {

	String methodName = "get" + maybe.toUpperCase(Locale.ENGLISH).charAt(0)
			+ maybe.substring(1);

	// The first public method named getX is invoked with no arguments; if that call throws, later
	// methods of the same name are tried. When none succeeds it returns null, or throws
	// RuntimeException if the optional flag's first value is true. A getter returning null looks
	// the same as a missing one.
	for (Method m : obj.getClass().getMethods()) {
		if (m.getName().equals(methodName)) {
			try {
				return m.invoke(obj);
			} catch (IllegalArgumentException e) {

				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {

				e.printStackTrace();
			}
		}

	}

	if (IsThrowExceptionOnNoGetMethod.length > 0
			&& IsThrowExceptionOnNoGetMethod[0]) {
		throw new RuntimeException("no method :" + methodName);
	}

	return null;

}

/**
 * 根据字段获取字段值
 * 
 * @param fieldName
 *            字段
 * @param obj
 *            目标类
 */
public static Object getFieldValue(String fieldName, Object obj) {
	return getFieldValue(fieldName, obj, obj.getClass());

}

/**
 * 根据字段获取字段值
 * 
 * @param fieldName
 *            字段
 * @param obj
 *            目标类
 * @param clazz
 *            目标类的Class
 * @return 返回获取得到的属性
 */
public static Object getFieldValue(String fieldName, Object obj, Class<?> clazz) {

	Object result = null;// 存储结果
	Field[] fields = null;

	// Searches fields declared on clazz first, restoring each field's previous accessibility, then
	// public fields including inherited ones; returns null when neither has the name.
	fields = clazz.getDeclaredFields();
	for (Field f : fields) {
		if (f.getName().equals(fieldName)) {
			try {
				boolean b = f.isAccessible();
				f.setAccessible(true);
				result = f.get(obj);
				f.setAccessible(b);
				return result;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}

	}

	fields = clazz.getFields();
	for (Field f : fields) {
		if (f.getName().equals(fieldName)) {
			try {
				boolean b = f.isAccessible();
				f.setAccessible(true);
				result = f.get(obj);
				f.setAccessible(b);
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
 * 递归获取所有父类的字段
 * 
 * @param clazz
 *            object.getClass
 * @param fields
 *            field容器
 */
public static Map<String, Field> getAllField(Class<?> clazz,
		Map<String, Field> fields) {
	// clazz must have a superclass, since parentClz is used before the Object check; interfaces,
	// primitives and Object itself fail here.
	Class<?> parentClz = clazz.getSuperclass();

	if (!parentClz.equals(Object.class)) {
		getAllField(parentClz, fields);
	}

	// Superclass fields are inserted first, so a subclass field with the same name replaces its
	// parent's entry.
	Field[] fs = clazz.getDeclaredFields();

	for (Field f : fs) {
		fields.put(f.getName(), f);
	}

	return fields;
}

/**
 * 将对象中的值转入到一个MAP容器对象中
 * 
 * @param obj
 */
public static Map<String, Object> objectToMap(Object obj) {

	Map<String, Object> result = new HashMap<String, Object>();
	Map<String, Field> fields = new HashMap<String, Field>();

	// Keys are every field name up the hierarchy; values come from public getters, so fields
	// without one map to null.
	fields = getAllField(obj.getClass(), fields);

	for (String s : fields.keySet()) {
		result.put(s, fieldToGetter(s, obj, false));
	}
	return result;
}

/**
 * 
 * <br/>
 * 功能说明： 格式化数据类型，注意 如果时间格式类型的数据转化为Long或者Date类型为yyyy-MM-dd HH:mm:ss格式
 * 
 * @param value
 *            值
 * @param clz
 *            想要转化的的类
 */
@SuppressWarnings("unchecked")
static public <T> T formatType(Object value, Class<T> clz) {
	// Integer and int turn null into 0, while the other numeric and boolean types keep null;
	// non-numeric text throws NumberFormatException, e.g. "abc" to Integer.
	Object o = null;

	if (clz == String.class) {
		if (value != null) {
			o = value.toString();
		}
	} else if (clz == Integer.class || clz == int.class) {
		if (value == null) {
			o = new Integer(0);
		} else {
			o = new Integer(value.toString());
		}
	} else if (clz == Double.class || clz == double.class) {
		o = value == null ? null : new Double(value.toString());
	} else if (clz == Float.class || clz == float.class) {
		o = value == null ? null : new Float(value.toString());
	} else if (clz == Short.class || clz == short.class) {
		o = value == null ? null : new Short(value.toString());
	} else if (clz == Long.class || clz == long.class) {
		o = value == null ? null : new Long(value.toString());
	} else if (clz == Boolean.class || clz == boolean.class) {
		// Only "true", in any case, becomes true; "yes" or "1" give false.
		o = value == null ? null : new Boolean(value.toString());
	} else if (clz == Date.class) {
		if (value != null) {
			try {
				if (value instanceof Date) {
					o = value;
				} else {
					// Strings are parsed as yyyy-MM-dd HH:mm:ss; on a parse error the text is read
					// as epoch milliseconds, so "123" becomes new Date(123).
					o = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.parse(value.toString());
				}

			} catch (ParseException e) {
				try {
					if (value != null) {
						o = new Date(Long.valueOf(value.toString()));
					}

				} catch (NumberFormatException e1) {
					e1.printStackTrace();
					e.printStackTrace();
				}
			}
		}

	} else if (clz == Class.class) {
		// A String is resolved with Class.forName and a missing class leaves null; values of other
		// types also give null.
		if (value != null) {
			if (value instanceof String) {
				try {
					o = Class.forName((String) value);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else if (value instanceof Class<?>) {
				o = value;
			}
		}
	} else {
		// Any other target type passes the value through unchanged, with no type check until the
		// caller uses it.
		o = value;
	}
	return (T) o;
}

/**
 * 
 * 
 * <br/>
 * 功能说明：true 转换程1 false转换程0
 * 
 * @param value
 */
public static int booleanToInt(boolean value) {
	return value ? 1 : 0;
}

/**
 * 
 * 
 * <br/>
 * 功能说明：1转换程true，其他转换程false
 * 
 * @param value
 */
public static boolean intToBoolean(int value) {
	// Only exactly 1 is true; 2 or -1 give false.
	return value == 1;
}

/**
 * 
 * 
 * <br/>
 * 功能说明： 将object对象转换为Integer，无法转换时返回null.若是浮点型数字，则会去掉小数点后数字，仅保留整数部分
 * 
 * @param object
 */
public static Integer objectToInteger(Object object) {

	// Floating values are truncated toward zero (3.9 gives 3) and Long keeps only its low 32 bits
	// (4294967297L gives 1); unparsable strings and other types such as Short give null.
	Integer value = null;
	if (object == null) {
		return null;
	} else if (object instanceof Integer) {
		return (Integer) object;
	} else if (object instanceof String) {

		try {
			value = Integer.valueOf(object.toString());
		} catch (Exception e) {

		}

	} else if (object instanceof Float) {
		value = Integer.valueOf(((Float) object).intValue());
	} else if (object instanceof Long) {
		value = Integer.valueOf(((Long) object).intValue());
	} else if (object instanceof Double) {
		value = Integer.valueOf(((Double) object).intValue());
	}

	return value;
}

/**
 * 
 * 
 * <br/>
 * 功能说明： 克隆一个对象，把源对象的值给目标对象，使其二者所有属性的值一样，此方法不适合克隆jdk中的类
 * 
 * @param source
 * @param target
 * @throws Exception
 */

public static void cloneObject(Object source, Object target) throws Exception {

	// Copies every field from source's class upward into target, including private and static
	// ones; target must be an instance of source's class or a subclass, or Field.set throws
	// IllegalArgumentException, which propagates.
	Map<String, Field> fields = new HashMap<String, Field>();
	fields = getAllField(source.getClass(), fields);
	for (Iterator<Field> it = fields.values().iterator(); it.hasNext();) {
		Field f = it.next();
		f.setAccessible(true);
		f.set(target, f.get(source));
	}
}

}
