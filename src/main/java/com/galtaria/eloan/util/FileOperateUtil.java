/*
 * Saves objects of annotated classes as keyed text records, and offers small file helpers.
 * saveObj2Txt reads by reflection each FileOperateColumn field of a class marked OperateFile and
 * turns it into a "name=value" item. write2Txt then stores the items as one line
 * "key@item\0,\0item" in a per-class .txt file, URL-encoded so each record stays on one line, and
 * a newer save for the same key replaces the older line. readObjTxt goes the other way through
 * getStringSet, which finds the line by its "key@" prefix, splits it back into items and passes
 * each value to JavaBeanUtil under the real field name. Each read, save, key-list and delete call
 * that uses CONFIG_FILE_DIR has a twin that takes a directory prefix instead, and a read must use
 * the same directory as the save.
 */
package com.galtaria.eloan.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.annotation.FileOperateColumn;
import com.galtaria.eloan.baseh5plugin.annotation.OperateFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.util.EncodingUtils;

/**
 * Only static methods and constants; the files on disk are the only state shared between calls,
 * and every save re-reads and rewrites the whole file.
 */
@SuppressLint("SdCardPath")
public final class FileOperateUtil {
    /**
     * Charset for URL-encoding every stored line and for decoding it back, so non-ASCII names and
     * values survive the round trip.
     */
    public static final String CHARSET = "UTF-8";

    /**
     * Separates a record's key from its items. A record is found by starting with key plus this
     * character, so key "a" matches "a@x=1" but not "ab@x=1".
     */
    private static final String OBJECT_CONNECT_CHAR = "@";
    // 将Set<String> 一组string 拼接成String保存到文件的时候，每个item链接的标记
    public static final String setValueSeparate = "\0,\0";
    /**
     * Joins a stored name to its value. Readers split at the first "=", so "url=a=b" restores name
     * "url" with value "a=b".
     */
    public static final String keyValueSequence = "=";
    // java字段值为null时，存储到file中的标记，用于分辨值是null还是 字符串"null"
    public static final String stringNull = "javaValue-Null";

    /**
     * Fixed directory used by the overloads without a filePath argument; it ends with "/" because
     * file names are appended to it directly.
     */
    public static final String CONFIG_FILE_DIR = "/data/data/com.efund.jqb/files/cofig/";

    /**
     * 把字段值存储到本地的方法
     * var字段存储到/data/data/com.efund.jqb/files/cofig/ 目录
     *
     * @param var 反射出某个具体类对象
     * @return
     */
    public static boolean saveObj2Txt(Object var, String objKey) {
        // Stays false for a null object or a class without OperateFile, in which case nothing is
        // written.
        boolean result = false;
        try {
            if (null == var) {
                return result;
            }
            Class<?> classType = var.getClass();
            OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
            if (null != fileAnnotation) {
                // 1. 获取要读取文件的名字
                String sFileName;
                // An empty annotation name means the file takes the class's simple name, e.g. a
                // class Profile marked @OperateFile is saved to Profile.txt.
                if (fileAnnotation.name().equals("")) {
                    sFileName = classType.getSimpleName();
                } else {
                    sFileName = fileAnnotation.name();
                }
                // 2. 根据注解名获取成员变量值
                Field[] attribute = classType.getDeclaredFields();
                Log.e("base", "fileName => " + sFileName);
                // Only fields declared on the class itself are read, not inherited ones. A HashSet
                // holds the items, so their order in the saved line carries no meaning.
                Set<String> cValues = new HashSet<>();
                for (int i = 0; i < attribute.length; i++) {
                    Field f = attribute[i];
                    FileOperateColumn varAnnotation = f.getAnnotation(FileOperateColumn.class);
                    // 在这个属性上找到这个注解
                    if (null != varAnnotation) {
                        String sVarName;
                        if (varAnnotation.name().equals("")) {
                            sVarName = f.getName();
                        } else {
                            sVarName = varAnnotation.name();
                        }
                        // Lets private fields be read; without it f.get throws
                        // IllegalAccessException, which the outer catch turns into false.
                        f.setAccessible(true);
                        // objToString writes null as the stringNull marker, so a null field and
                        // the text "null" stay distinct after a round trip.
                        String varValue = objToString(f.get(var));
                        cValues.add(sVarName + keyValueSequence + varValue);
                    }
                }

                // 储存中
                result = saveString2Txt(sFileName, objKey, cValues);

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection or runtime failure is logged and reported as false rather than
            // thrown.
            result = false;
        }

        return result;
    }

    /**
     * 把cValues值存储到sFileName指定的文件里
     *
     * @param sFileName
     * @param cValues
     * @param key       每一条数据的标识
     * @return
     */
    private static boolean saveString2Txt(String sFileName, String key, Set<String> cValues) {
        // Creates the config directory when it is missing, then hands off to write2Txt. The result
        // is false for an empty file name or key, a failed mkdirs or an IOException; otherwise it
        // is true, including when write2Txt wrote nothing because cValues was empty.
        boolean isSave = false;
        try {
            if (!TextUtils.isEmpty(sFileName) && !TextUtils.isEmpty(key)) {
                File configDir = new File(CONFIG_FILE_DIR);
                File configFile = new File(CONFIG_FILE_DIR + sFileName + ".txt");
                if (configDir != null) {
                    if (configDir.exists()) {
                        write2Txt(key, cValues, configFile);
                        isSave = true;
                    } else { // 文件夹不存
                        // mkdirs also creates missing parent directories; if it fails, nothing is
                        // written and false comes back.
                        if (configDir.mkdirs()) {
                            write2Txt(key, cValues, configFile);
                            isSave = true;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSave;
    }

    /**
     * 把字段值存储到本地的方法
     * var字段存储到filePath目录
     *
     * @param filePath 文件路径，一般以"/"结尾
     * @param var      反射出某个具体类对象
     * @param objKey   每一条数据的标识
     * @return
     */
    public static boolean saveObj2Txt(String filePath, Object var, String objKey) {
        // Same steps as the other saveObj2Txt, but the file lives under filePath joined to the
        // name with no separator. filePath "/a/b" and name Profile give "/a/bProfile.txt", so pass
        // a path ending in "/".
        boolean result = false;
        try {
            if (null == var) {
                return result;
            }
            Class<?> classType = var.getClass();
            OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
            if (null != fileAnnotation) {
                // 1. 获取要读取文件的名字
                String sFileName;
                if (fileAnnotation.name().equals("")) {
                    sFileName = classType.getSimpleName();
                } else {
                    sFileName = fileAnnotation.name();
                }
                // 2. 根据注解名获取成员变量值
                Field[] attribute = classType.getDeclaredFields();
                Set<String> cValues = new HashSet<>();
                for (int i = 0; i < attribute.length; i++) {
                    Field f = attribute[i];
                    FileOperateColumn varAnnotation = f.getAnnotation(FileOperateColumn.class);
                    // 在这个属性上找到这个注解
                    if (null != varAnnotation) {
                        String sVarName;
                        if (varAnnotation.name().equals("")) {
                            sVarName = f.getName();
                        } else {
                            sVarName = varAnnotation.name();
                        }
                        f.setAccessible(true);
                        String varValue = objToString(f.get(var));
                        cValues.add(sVarName + keyValueSequence + varValue);
                    }
                }

                // 储存中
                result = saveString2Txt(filePath, sFileName, objKey, cValues);

            }

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * 从文件读取对象
     *
     * @param classType
     * @param objKey    每一条数据的标识
     * @return
     */
    public static <T> T readObjTxt(Class<T> classType, String objKey) {
        // Returns null when classType is null, lacks OperateFile, or has no stored record for
        // objKey. An exception while building or filling the object also discards it and gives
        // null.
        T value = null;
        if (null == classType) {
            return value;
        }
        OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
        if (null != fileAnnotation) { // 找注解
            // 1. 获取要读取文件的名字
            String sFileName;
            if (fileAnnotation.name().equals("")) {
                sFileName = classType.getSimpleName();
            } else {
                sFileName = fileAnnotation.name();
            }
            // Passing null as the default means that a missing file and a missing key both arrive
            // here as null.
            Set<String> values = getStringSet(sFileName, objKey, null);
            if (null == values) { // 根据描述的内容，没有找到
                return value;
            }

            try {
                // newInstance needs an accessible no-argument constructor; fields without a stored
                // item keep whatever that constructor set.
                value = classType.newInstance();
                for (Iterator<String> it = values.iterator(); it.hasNext(); ) {
                    String s = it.next();
                    // * 从本地文件获取java class对象
                    // * 根据这个对象java 名字获得，注解信息
                    // * 把注解名称java 的key，复制给java 的对应的值
                    String e = s.substring(0, s.indexOf(keyValueSequence));
                    String svalue = s.substring(s.indexOf(keyValueSequence) + 1);
                    // Stored names may be annotation names; this maps them back to the Java field
                    // name passed to JavaBeanUtil.
                    e = getFieldNameByAnnotationName(classType, e);
                    // Turns the null marker back into a real null before the value is set.
                    svalue = formatStringNull(svalue);
                    JavaBeanUtil.setFieldValue(e, value, svalue);
                }
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
        }
        return value;
    }

    /**
     * 根据objKey作为每一条数据的区分，获取Set
     * 没有找到时，导致的原因有：
     * 1. 文件未找到
     * 2. objKey没有找到
     *
     * @param sFileName
     * @param objKey    每一条数据的标识
     * @param defaultSet objKey没有找到时返回什么set；文件未找到时返回null
     * @return
     */
    private static Set<String> getStringSet(String sFileName, String objKey, Set<String> defaultSet) {
        try {
            Log.e("getStringSet", "getStringSet");
            // Uses the same path rule as the saves: CONFIG_FILE_DIR + name + ".txt".
            File configFile = new File(CONFIG_FILE_DIR + sFileName + ".txt");
            if (configFile != null && configFile.exists() && configFile.isFile()) {
                // The whole file is loaded and decoded before searching, and blank lines are
                // skipped.
                BufferedReader br = new BufferedReader(new FileReader(configFile));
                ArrayList<String> strs = new ArrayList<>();
                String str = "";
                while ((str = br.readLine()) != null) {
                    if (!TextUtils.isEmpty(str)) {
                        try {
                            // A line that is not valid URL encoding raises
                            // IllegalArgumentException; it is logged and skipped so the other
                            // records can still be read.
                            strs.add(URLDecoder.decode(str, CHARSET));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                br.close();
                Log.e("getStringSet", "strs.size():" + strs.size());
                String objStr = "";
                // Only the first line that starts with key + "@" is used. contains together with
                // indexOf == 0 is a prefix test, so key "a" skips "ba@x=1".
                String prefixKey = objKey + OBJECT_CONNECT_CHAR;
                for (String ss : strs) {
                    if (!TextUtils.isEmpty(ss) && ss.contains(prefixKey) && ss.indexOf(prefixKey) == 0) {
                        objStr = ss.substring(prefixKey.length());
                        break;
                    }
                }
                Log.e("getStringSet", "objStr:" + objStr);
                // With no matching line, or a record with nothing after the prefix, objStr stays
                // empty and defaultSet comes back.
                if (!TextUtils.isEmpty(objStr)) {
                    // The separator has no regex metacharacters, so split takes it literally:
                    // "x=1\0,\0y=2" gives ["x=1", "y=2"].
                    String[] values = objStr.split(setValueSeparate);
                    Set<String> set = new HashSet<>();
                    Log.e("getStringSet", "values = size:" + values.length);
                    for (int i = 0; i < values.length; i++) {
                        set.add(values[i]);
                    }
                    return set;
                }
                return defaultSet;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached after any caught I/O failure, and when the path is missing or is not a regular
        // file.
        return null;
    }

    /**
     * 从文件读取对象
     *
     * @param filePath
     * @param classType
     * @param objKey    每一条数据的标识
     * @return
     */
    public static <T> T readObjTxt(String filePath, Class<T> classType, String objKey) {
        // Twin of the readObjTxt above, reading filePath + name + ".txt"; pass the same filePath
        // that was used to save.
        T value = null;
        if (null == classType) {
            return value;
        }
        OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
        if (null != fileAnnotation) { // 找注解
            // 1. 获取要读取文件的名字
            String sFileName;
            if (fileAnnotation.name().equals("")) {
                sFileName = classType.getSimpleName();
            } else {
                sFileName = fileAnnotation.name();
            }
            Set<String> values = getStringSet(filePath, sFileName, objKey, null);
            if (null == values) { // 根据描述的内容，没有找到
                return value;
            }

            try {
                value = classType.newInstance();
                for (Iterator<String> it = values.iterator(); it.hasNext(); ) {
                    String s = it.next();
                    // * 从本地文件获取java class对象
                    // * 根据这个对象java 名字获得，注解信息
                    // * 把注解名称java 的key，复制给java 的对应的值
                    String e = s.substring(0, s.indexOf(keyValueSequence));
                    String svalue = s.substring(s.indexOf(keyValueSequence) + 1);
                    e = getFieldNameByAnnotationName(classType, e);
                    svalue = formatStringNull(svalue);
                    JavaBeanUtil.setFieldValue(e, value, svalue);
                }
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
        }
        return value;
    }

    // return String if java value is String
    // return className if java value is Class
    // return value.toString if java value is Object
    // return stringNull if java value is null
    private static String objToString(Object obj) {
        // Class values are stored by fully qualified name, e.g. String.class as
        // "java.lang.String"; numbers and booleans use toString, so Integer 5 becomes "5".
        if (null == obj) {
            return stringNull;
        } else if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof Class) {
            Class<?> cla = (Class<?>) obj;
            return cla.getName();
        } else { // object, base type
            return obj.toString();
        }
    }

    private static String formatStringNull(String svalue) {
        // The comparison is exact, so any stored value equal to the marker reads back as null.
        if (stringNull.equals(svalue)) {
            return null;
        } else {
            return svalue;
        }
    }

    /**
     * Scans the declared fields and returns the Java name of the one whose column name (the
     * annotation name, or the field name when that is blank) equals annotationName. When none
     * match, the input itself is returned and passed on.
     */
    private static String getFieldNameByAnnotationName(Class<?> classType, String annotationName) {
        // 根据注解名查找成员变量名
        Field[] attribute = classType.getDeclaredFields();
        for (int i = 0; i < attribute.length; i++) {
            Field f = attribute[i];
            FileOperateColumn varAnnotation = f.getAnnotation(FileOperateColumn.class);
            // 在这个属性上找到这个注解
            if (null != varAnnotation) {
                String sVarName;
                if (varAnnotation.name().equals("")) {
                    sVarName = f.getName();
                } else {
                    sVarName = varAnnotation.name();
                }
                if (sVarName.equals(annotationName)) {
                    return f.getName();
                }
            }
        }

        return annotationName;
    }

    /**
     * 把cValues值存储到sFileName指定的文件里
     *
     * @param filePath  文件路径，一般以"/"结尾
     * @param sFileName
     * @param objKey    每一条数据的标识
     * @param cValues
     * @return
     */
    private static boolean saveString2Txt(String filePath, String sFileName, String objKey, Set<String> cValues) {
        // filePath is used as given for the directory, and the file name is appended to it
        // directly. The return rules are the same as in the other saveString2Txt.
        boolean isSave = false;
        try {
            if (!TextUtils.isEmpty(sFileName) && !TextUtils.isEmpty(objKey)) {
                File configDir = new File(filePath);
                if (configDir.exists()) {
                    File configFile = new File(filePath + sFileName + ".txt");
                    write2Txt(objKey, cValues, configFile);
                    isSave = true;
                } else { // 文件夹不存
                    if (configDir.mkdirs()) {
                        File configFile = new File(filePath + sFileName + ".txt");
                        write2Txt(objKey, cValues, configFile);
                        isSave = true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSave;
    }

    /**
     * 把cValues值存储到file对应的文件里
     *
     * @param objKey  每一条数据的标识
     * @param cValues
     * @param file
     * @throws IOException
     */
    private static void write2Txt(String objKey, Set<String> cValues, File file) throws IOException {
        // A null or empty key, or a null or empty set, returns without touching the file, so
        // callers see no error.
        if (null == objKey || objKey.length() <= 0 || null == cValues || 0 >= cValues.size()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Counts down so that the separator goes only between items. Three items get it after the
        // first and the second: "a\0,\0b\0,\0c".
        int increment = cValues.size() - 1;
        for (Iterator<String> it = cValues.iterator(); it.hasNext(); ) {
            String s = it.next();
            sb.append(s);
            if (increment > 0) {
                sb.append(setValueSeparate);
            }
            --increment;
        }

        // Before encoding, a record looks like "u1@name=Ann\0,\0age=30".
        String prefixKey = objKey + OBJECT_CONNECT_CHAR;
        String objStr = prefixKey + sb.toString();

        // For an existing file: load every decoded non-blank line, drop the first one with this
        // key, append the new record and rewrite the file. The updated key moves to the end while
        // other keys keep their order, e.g. lines "a@x=1", "b@y=2" with a saved as x=3 become
        // "b@y=2", "a@x=3".
        if (null != file && file.exists() && file.isFile()) {
            BufferedReader br = new BufferedReader(new FileReader(file));
            ArrayList<String> strs = new ArrayList<String>();
            String str = "";
            try {
                while ((str = br.readLine()) != null) {
                    if (!TextUtils.isEmpty(str)) {
                        // A badly encoded line throws IllegalArgumentException here, which leaves
                        // write2Txt and saveString2Txt; saveObj2Txt's catch turns it into false.
                        strs.add(URLDecoder.decode(str, CHARSET));
                    }
                }
            } finally {
                br.close();
            }
            int size = strs.size();
            int indexDel = -1;
            for (int i = 0; i < size; i++) {
                String ss = strs.get(i);
                if (!TextUtils.isEmpty(ss) && ss.contains(prefixKey) && ss.indexOf(prefixKey) == 0) {
                    indexDel = i;
                    break;
                }
            }
            if (indexDel > -1) {
                strs.remove(indexDel);
            }

            strs.add(objStr);
            // false truncates the file, so afterwards it holds exactly strs. URL-encoding each
            // record turns the "\0" separators and any line breaks in values into %-escapes,
            // keeping one record per line.
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, false)); // false means covering the newest
            for (String ss : strs) {
                bw.write(URLEncoder.encode(ss, CHARSET));
                // write a new line
                bw.newLine();
                bw.flush();
            }
            bw.close();
        } else {
            // With no existing file, FileWriter creates it holding only this record. It throws
            // IOException if the directory is missing, and saveString2Txt turns that into false.
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, false)); // false means covering the newest
            bw.write(URLEncoder.encode(objStr, CHARSET));
            // write a new line
            bw.newLine();
            bw.flush();
            bw.close();
        }
    }

    /**
     * 根据objKey作为每一条数据的区分，获取Set
     * 没有找到时，导致的原因有：
     * 1. 文件未找到
     * 2. objKey没有找到
     *
     * @param filePath
     * @param sFileName
     * @param objKey   每一条数据的标识
     * @param defaultSet objKey没有找到时返回什么set；文件未找到时返回null
     * @return
     */
    private static Set<String> getStringSet(String filePath, String sFileName, String objKey, Set<String> defaultSet) {
        // Same search as the other getStringSet, reading filePath + name + ".txt" instead of the
        // fixed directory.
        try {
            Log.e("getStringSet", "getStringSet");
            File configFile = new File(filePath + sFileName + ".txt");
            if (configFile != null && configFile.exists() && configFile.isFile()) {
                BufferedReader br = new BufferedReader(new FileReader(configFile));
                ArrayList<String> strs = new ArrayList<>();
                String str = "";
                while ((str = br.readLine()) != null) {
                    if (!TextUtils.isEmpty(str)) {
                        strs.add(URLDecoder.decode(str, CHARSET));
                    }
                }
                br.close();
                Log.e("getStringSet", "strs.size():" + strs.size());
                String objStr = "";
                String prefixKey = objKey + OBJECT_CONNECT_CHAR;
                for (String ss : strs) {
                    if (!TextUtils.isEmpty(ss) && ss.contains(prefixKey) && ss.indexOf(prefixKey) == 0) {
                        objStr = ss.substring(prefixKey.length());
                        break;
                    }
                }
                Log.e("getStringSet", "objStr:" + objStr);
                if (!TextUtils.isEmpty(objStr)) {
                    String[] values = objStr.split(setValueSeparate);
                    Set<String> set = new HashSet<String>();
                    Log.e("getStringSet", "values = size:" + values.length);
                    for (int i = 0; i < values.length; i++) {
                        set.add(values[i]);
                    }
                    return set;
                }
                return defaultSet;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取文件里锁存的全部key键
     *
     * @param classType
     * @return
     */
    public static String[] getAllFileKey(String filePath, Class<?> classType) {
        // Returns null when the class lacks OperateFile, the file is missing, or reading fails; an
        // existing file with no records gives an empty array.
        String[] keys = null;
        try {
            OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
            if (null != fileAnnotation) {
                // 1. 获取要读取文件的名字
                String sFileName;
                if (fileAnnotation.name().equals("")) {
                    sFileName = classType.getSimpleName();
                } else {
                    sFileName = fileAnnotation.name();
                }
                // Like the saves, filePath needs a trailing "/" because the name is appended
                // directly.
                File configFile = new File(filePath + sFileName + ".txt");
                if (null != configFile && configFile.exists() && configFile.isFile()) {
                    BufferedReader br = new BufferedReader(new FileReader(configFile));
                    ArrayList<String> strs = new ArrayList<>();
                    String str = "";
                    String keyword = OBJECT_CONNECT_CHAR;
                    while ((str = br.readLine()) != null) {
                        str = URLDecoder.decode(str, CHARSET);
                        // indexOf > 0 needs at least one character before the first "@", so lines
                        // without a key are skipped; each line is decoded before the test.
                        if (!TextUtils.isEmpty(str) && str.contains(keyword) && str.indexOf(keyword) > 0) {
                            strs.add(str);
                        }
                    }
                    br.close();
                    int size = strs.size();
                    // One slot per kept line, in file order. Splitting on "@" keeps the text
                    // before the first "@", so "u1@name=Ann" yields "u1", and a key that contains
                    // "@" comes back cut at that point.
                    keys = new String[size];
                    for (int i = 0; i < size; i++) {
                        String ss = strs.get(i);
                        if (!TextUtils.isEmpty(ss) && ss.contains(keyword) && ss.indexOf(keyword) > 0) {
                            String[] tt = ss.split(keyword);
                            if (null != tt && tt.length > 0) {
                                keys[i] = tt[0];
                            }
                        }
                    }
                }

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return keys;
    }

    /**
     * 获取文件里锁存的全部key键
     *
     * @param classType
     * @return
     */
    public static String[] getAllFileKey(Class<?> classType) {
        // Same as the overload above, reading from CONFIG_FILE_DIR.
        String[] keys = null;
        try {
            OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
            if (null != fileAnnotation) {
                // 1. 获取要读取文件的名字
                String sFileName;
                if (fileAnnotation.name().equals("")) {
                    sFileName = classType.getSimpleName();
                } else {
                    sFileName = fileAnnotation.name();
                }
                File configFile = new File(CONFIG_FILE_DIR + sFileName + ".txt");
                if (null != configFile && configFile.exists() && configFile.isFile()) {
                    BufferedReader br = new BufferedReader(new FileReader(configFile));
                    ArrayList<String> strs = new ArrayList<>();
                    String str = "";
                    String keyword = OBJECT_CONNECT_CHAR;
                    while ((str = br.readLine()) != null) {
                        str = URLDecoder.decode(str, CHARSET);
                        if (!TextUtils.isEmpty(str) && str.contains(keyword) && str.indexOf(keyword) > 0) {
                            strs.add(str);
                        }
                    }
                    br.close();
                    int size = strs.size();
                    keys = new String[size];
                    for (int i = 0; i < size; i++) {
                        String ss = strs.get(i);
                        if (!TextUtils.isEmpty(ss) && ss.contains(keyword) && ss.indexOf(keyword) > 0) {
                            String[] tt = ss.split(keyword);
                            if (null != tt && tt.length > 0) {
                                keys[i] = tt[0];
                            }
                        }
                    }
                }

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return keys;
    }

    /**
     * Rewrites the class's file in CONFIG_FILE_DIR without the matching lines, using a ".tmp" copy
     * that then replaces the original. lineToRemove is matched against decoded text, so passing
     * "u1@" removes the record whose key is u1. Nothing happens when the class lacks OperateFile
     * or the file is missing.
     */
    public static void removeLineFromFile(Class<?> classType, String lineToRemove) {
        try {
            OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
            if (null != fileAnnotation) {
                // 1. 获取要读取文件的名字
                String sFileName;
                if (fileAnnotation.name().equals("")) {
                    sFileName = classType.getSimpleName();
                } else {
                    sFileName = fileAnnotation.name();
                }
                String inputFile = CONFIG_FILE_DIR + sFileName + ".txt";
                File inFile = new File(inputFile);

                if (!inFile.isFile()) {
                    Log.e("FileOperateUtile", "removeLineFromFile Parameter is not an existing file");
                    return;
                }

                // Construct the new file that will later be renamed to the original
                File tempFile = new File(inFile.getAbsolutePath() + ".tmp");

                BufferedReader br = new BufferedReader(new FileReader(inputFile));
                PrintWriter pw = new PrintWriter(new FileWriter(tempFile));

                String line = null;
                boolean copied = false;
                // Read from the original file and write to the new
                // unless content matches data to be removed.
                try {
                    while ((line = br.readLine()) != null) {
                        String decoded = URLDecoder.decode(line, CHARSET);
                        // A line is dropped when its decoded, trimmed text contains lineToRemove
                        // anywhere, not only in the key, and every such line goes. Kept lines are
                        // written back as read, still encoded.
                        if (!decoded.trim().contains(lineToRemove)) {
                            pw.println(line);
                            pw.flush();
                            Log.e("FileOperateUtil", "lineToRemove==>" + lineToRemove);
                        }
                    }
                    copied = true;
                } finally {
                    pw.close();
                    br.close();
                    // If reading or writing threw, the partial copy is deleted and the original
                    // stays untouched; the exception is then caught and logged below.
                    if (!copied) {
                        tempFile.delete();
                    }
                }

                // Delete the original file
                if (!inFile.delete()) {
                    Log.e("FileOperateUtil", "Could not delete file");
                    return;
                }

                //Rename the new file to the filename the original file had.
                if (!tempFile.renameTo(inFile)) {
                    Log.e("FileOperateUtil", "Could not rename file");
                }
            }

        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 删除指定的文件
     *
     * @param classType
     * @return
     */
    public static boolean deleteFile(String filePath, Class<?> classType) {
        // Returns true only when filePath + name + ".txt" existed as a regular file and was
        // deleted; a directory of that name is left alone.
        boolean result = false;
        if (null != classType) {
            OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
            if (null != fileAnnotation) {
                // 1. 获取要读取文件的名字
                String sFileName;
                if (fileAnnotation.name().equals("")) {
                    sFileName = classType.getSimpleName();
                } else {
                    sFileName = fileAnnotation.name();
                }
                File configFile = new File(filePath + sFileName + ".txt");
                if (null != configFile && configFile.exists() && configFile.isFile()) {
                    result = configFile.delete();
                }
            }
        }

        return result;
    }

    public static boolean deleteFile(Class<?> classType) {
        // Same rule as the overload above, applied under CONFIG_FILE_DIR.
        boolean result = false;
        if (null != classType) {
            OperateFile fileAnnotation = classType.getAnnotation(OperateFile.class);
            if (null != fileAnnotation) {
                // 1. 获取要读取文件的名字
                String sFileName;
                if (fileAnnotation.name().equals("")) {
                    sFileName = classType.getSimpleName();
                } else {
                    sFileName = fileAnnotation.name();
                }
                File configFile = new File(CONFIG_FILE_DIR + sFileName + ".txt");
                if (null != configFile && configFile.exists() && configFile.isFile()) {
                    result = configFile.delete();
                }
            }
        }

        return result;
    }

    public static String getSDCardPath() {

        // Storage state is read on each call, so the result can change when storage is mounted or
        // removed; save and read with the same returned path.
        String sdPath = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // The external path is used only when storage is mounted; otherwise the config
            // directory in this app's files. Both end with "/" so callers can append a file name.
            sdPath = Environment.getExternalStorageDirectory().toString() + "/.DeviceInfo/";
        } else {
            sdPath = BaseApplication.getInstance().getFilesDir().getPath() + "/cofig/";
        }

        return sdPath;
    }

    /***
     * 从文件中读取String对象
     *
     * @param fileName
     * @return
     * @throws Exception
     */
    public static String getContentsFromFile(String fileName) throws Exception {
        // The buffer size comes from available(), and a single read call fills it before the bytes
        // are decoded as UTF-8. I/O errors reach the caller.
        FileInputStream fin = new FileInputStream(fileName);
        int length = fin.available();

        byte[] buffer = new byte[length];
        fin.read(buffer);

        String res = EncodingUtils.getString(buffer, "UTF-8");

        fin.close();

        return res;
    }

    public static byte[] getByteWithContentsFromFile(String fileName) throws Exception {
        // Returns null for a null name or an empty file, otherwise every byte. It reads 1000-byte
        // chunks until read returns -1, so a 2500-byte file takes reads of 1000, 1000 and 500. A
        // missing file throws FileNotFoundException to the caller.
        byte[] temp = null;
        if (fileName != null) {
            File f = new File(fileName);
            FileInputStream fis = new FileInputStream(f);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte buf[] = new byte[1000];
            int len = fis.read(buf);
            if (len != -1) {
                // 读取整个文件，而不只是第一块
                do {
                    baos.write(buf, 0, len);
                    len = fis.read(buf);
                } while (len != -1);
                fis.close();
                baos.close();
                temp = baos.toByteArray();
            } else {
                fis.close();
                baos.close();
            }
        }
        return temp;
    }

    public static Map<String, String> getMapWithContentsFromFile(String fileName) throws Exception {
        // Expects "key=value" pairs separated by commas, e.g. "a=1,b=2" gives {a=1, b=2}. Each
        // part splits at its first "=", so "c=x=y" maps c to "x=y", and a repeated key keeps its
        // last value. Every part needs an "=", since substring(0, -1) throws otherwise, and
        // whitespace or line breaks stay inside keys and values.
        Map<String, String> temp = new HashMap<String, String>();

        String str = getContentsFromFile(fileName);

        String[] m = str.split(",");
        for (int i = 0; i < m.length; i++) {
            String key = m[i].substring(0, m[i].indexOf("="));
            String value = m[i].substring(m[i].indexOf("=") + 1, m[i].length());
            temp.put(key, value);
        }

        Log.e("FileOperateUtil getMapWithContentsFromFile", temp.toString());
        return temp;
    }


    public static boolean deleteFile(String filePath) {
        // A blank path gives false; only an existing regular file is deleted, never a directory.
        boolean result = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (null != file && file.exists() && file.isFile()) {
                result = file.delete();
            }
        }

        return result;
    }

    public static boolean deleteFile(File file) {
        // A null file, a missing path or a directory gives false; true only when File.delete
        // succeeds.
        boolean result = false;
        if (null != file && file.exists() && file.isFile()) {
            result = file.delete();
        }

        return result;
    }


    /**
     * @param apkSize apk文件的大小，单位b
     * @return sd卡是否有足够空间存放apk文件
     */
    public static boolean isSDFreeSizeEnough(long apkSize) {
        // Compares whole megabytes. Free space is blockSize × availableBlocks bytes truncated to
        // MB; the need is apkSize in MB truncated, plus one. Example: 4096-byte blocks × 262144
        // free = 1024 MB, and apkSize 52428800 needs 50 + 1 = 51 MB, so 1024 > 51 gives true.
        Log.e("FileOperateUtil", "apkSize->" + apkSize);
        boolean result = false;

        boolean sDCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (sDCardExist) {
            File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            // Both counts are held in long before multiplying, so the product does not overflow
            // int on large storage.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            long allSDSize = blockSize * availableBlocks / 1024 / 1024; //M
            long apkNeedSize = apkSize / 1024 / 1024 + 1;

            // Strictly greater is required, so free space exactly equal to the rounded need gives
            // false.
            if (allSDSize > apkNeedSize) {
                result = true;
            } else {
                result = false;
            }
        } else {
            // When external storage is not mounted, no space check is made and the result is true.
            result = true;
        }

        return result;
    }
}
