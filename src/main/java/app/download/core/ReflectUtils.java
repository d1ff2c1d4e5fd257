/*
 * Reflection helpers that read and write fields and call methods by name, searching superclasses
 * when the member is not declared on the class itself. The field and invoke helpers catch any
 * Throwable, log its stack trace through logThrowable and return null (or nothing), so a null
 * result can mean either a real null value or a failure. Method calls pass their arguments through
 * toParameterTypes and toArguments, which let a ReflectArg carry an explicit declared type with
 * its value. findMethod then matches those types, treating wrapper and primitive types as
 * interchangeable through wrapperToPrimitive.
 */
package app.download.core;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具
 */
public class ReflectUtils {

    /**
     * 获取指定对象指定变量的值
     * @param targetObj 目标对象
     * @param fieldName 变量名称
     * @param <T> 值
     * @return 值
     */
    public static <T> T getFieldValue(Object targetObj, String fieldName){
        // Starts at the runtime class and moves to the superclass after each NoSuchFieldException;
        // once the chain ends, the thrown NoSuchFieldException is caught below and null is
        // returned, as it is for a null target.
        try {
            Class clazz = targetObj.getClass();
            Field field = null;

            while (field == null){
                try {
                    field = clazz.getDeclaredField(fieldName);
                    field.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    clazz = clazz.getSuperclass();
                }

                if(clazz == null){
                    throw new NoSuchFieldException();
                }
            }

            field.setAccessible(true);
            return (T) field.get(targetObj);
        }catch (Throwable e){
            logThrowable(e);
        }
        return null;
    }

    /**
     * 执行指定对象的方法
     * @param targetObj 目标对象
     * @param methodName 方法名称
     * @param args 方法输入参数集合
     * @param <T> 方法输出参数
     * @return 输出参数
     */
    public static <T> T invokeMethod(Object targetObj, String methodName, Object... args){
        try {
            Class clazz = targetObj.getClass();
            // With no arguments both helpers return null, which findMethod matches to
            // zero-parameter methods and Method.invoke treats as an empty argument list.
            Method method = findMethod(clazz, methodName, toParameterTypes(args));
            return (T) method.invoke(targetObj, toArguments(args));
        }catch (Throwable e){
            logThrowable(e);
        }
        return null;
    }

    /**
     * 获取类的静态变量的值
     * @param className 类名称
     * @param fieldName 变量名称
     * @param <T> 变量值
     * @return 变量值
     */
    public static <T> T getStaticFieldValue(String className, String fieldName){
        try {
            // Looks only at fields declared on the named class itself, with no superclass search,
            // unlike getFieldValue and setStaticField.
            Class clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);

            return (T) field.get(null);
        }catch (Throwable e){
            logThrowable(e);
        }
        return null;
    }

    /**
     * 执行类的静态方法
     * @param className 类名
     * @param methodName 方法名
     * @param args 方法输入
     * @param <T> 方法输出
     * @return 方法输出
     */
    public static <T> T invokeStaticMethod(String className, String methodName, Object... args){
        try {
            Class clazz = Class.forName(className);
            Method method = findMethod(clazz, methodName, toParameterTypes(args));
            // A null receiver is passed because the method is expected to be static.
            return (T) method.invoke(null, toArguments(args));
        }catch (Throwable e){
            logThrowable(e);
        }

        return null;
    }

    /**
     * 按名称和参数类型查找方法，当前类找不到时到父类中查找
     */
    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method method = null;
        // The first declared method with a matching name and compatible parameters wins;
        // getDeclaredMethods returns methods in no particular order, so among several matching
        // overloads the choice is not fixed.
        for(Method item : clazz.getDeclaredMethods()){
            if(!item.getName().equals(name)){
                continue;
            }

            Class<?>[] types = item.getParameterTypes();
            boolean ifEquals = false;
            if (types == null) {
                if (parameterTypes == null || parameterTypes.length == 0) {
                    ifEquals = true;
                }
            } else if(parameterTypes == null){
                if (types.length == 0) {
                    ifEquals = true;
                }
            }else if (types.length == parameterTypes.length) {
                ifEquals = true;
                for (int i = 0; i < types.length; ++i) {
                    // A parameter matches when its declared type accepts the argument type, or
                    // when both map to the same primitive: declared int with an Integer argument
                    // maps int to int and Integer to int, so it matches, while declared long with
                    // Integer gives long and int, so it does not.
                    if (!types[i].isAssignableFrom(parameterTypes[i])) {
                        if (wrapperToPrimitive.containsKey(types[i])) {
                            if (!wrapperToPrimitive.get(types[i]).equals(wrapperToPrimitive.get(parameterTypes[i]))) {
                                ifEquals = false;
                                break;
                            }
                        } else {
                            ifEquals = false;
                            break;
                        }
                    }
                }
            }

            if(ifEquals){
                method = item;
                break;
            }
        }
        // A match is made accessible; otherwise the search recurses into the superclass, and
        // NoSuchMethodException is thrown once the chain ends, so interface methods are never
        // searched.
        if(method != null){
            method.setAccessible(true);
        }else{
            if(clazz.getSuperclass() != null){
                return findMethod(clazz.getSuperclass(), name, parameterTypes);
            }
            throw new NoSuchMethodException();
        }
        return method;
    }

    /**
     * 设置类（或其父类）中静态变量的值
     */
    public static void setStaticField(Class<?> clazz, String fieldName, Object value){
        // Walks up the superclass chain like getFieldValue, then sets the field with a null
        // receiver, so it must be static; any failure is logged and ignored.
        try {
            Field field = null;

            while (field == null){
                try {
                    field = clazz.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    clazz = clazz.getSuperclass();
                }

                if(clazz == null){
                    throw new NoSuchFieldException();
                }
            }

            field.setAccessible(true);
            field.set(null, value);
        }catch (Throwable e){
            logThrowable(e);
        }
    }

    /**
     * Holds both wrapper and primitive classes as keys, each mapped to its primitive, so a lookup
     * from either side yields the same primitive class.
     */
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive = new HashMap<Class<?>, Class<?>>();
    static {
        wrapperToPrimitive.put(Boolean.class, boolean.class);
        wrapperToPrimitive.put(Byte.class, byte.class);
        wrapperToPrimitive.put(Character.class, char.class);
        wrapperToPrimitive.put(Short.class, short.class);
        wrapperToPrimitive.put(Integer.class, int.class);
        wrapperToPrimitive.put(Float.class, float.class);
        wrapperToPrimitive.put(Long.class, long.class);
        wrapperToPrimitive.put(Double.class, double.class);

        wrapperToPrimitive.put(Boolean.TYPE, Boolean.TYPE);
        wrapperToPrimitive.put(Byte.TYPE, Byte.TYPE);
        wrapperToPrimitive.put(Character.TYPE, Character.TYPE);
        wrapperToPrimitive.put(Short.TYPE, Short.TYPE);
        wrapperToPrimitive.put(Integer.TYPE, Integer.TYPE);
        wrapperToPrimitive.put(Float.TYPE, Float.TYPE);
        wrapperToPrimitive.put(Long.TYPE, Long.TYPE);
        wrapperToPrimitive.put(Double.TYPE, Double.TYPE);
    }

    /**
     * 输出异常堆栈日志
     * @param throwable 异常
     */
    public static void logThrowable(Throwable throwable){
        // Whether this is written depends on SdkHelper.logErrorIfEnabled; the tag comes from
        // StringHelper.getString.
        String log = Log.getStackTraceString(throwable);
        SdkHelper.logErrorIfEnabled(StringHelper.getString(""), log);
    }

    /**
     * 数据对象转换为对应的参数类型
     * @param args 参数
     * @return 对应的数据类型
     */
    public static Class<?>[] toParameterTypes(Object... args){
        // Returns null, not an empty array, for null or empty input; a null element gives a null
        // type at that index.
        Class<?>[] types = null;
        if(args != null && args.length > 0){
            types = new Class[args.length];
            for(int i=0;i<args.length;i++){
                Object object = args[i];
                // A ReflectArg supplies the type to match instead of the runtime class, for
                // example type int.class with value 5 to reach a method declared with an int
                // parameter.
                if(object != null && object instanceof ReflectArg){
                    types[i] = ((ReflectArg) object).type;
                }else {
                    types[i] = object == null ? null : object.getClass();
                }
            }
        }
        return types;
    }

    /**
     * 参数对象转换
     * @param args 参数
     * @return 实际的参数
     */
    public static Object[] toArguments(Object... args){
        // Mirrors toParameterTypes index for index, so each unwrapped value lines up with the type
        // used for matching.
        Object[] arguments = null;
        if(args != null && args.length > 0){
            arguments = new Object[args.length];
            for(int i=0;i<args.length;i++){
                Object object = args[i];
                if(object != null && object instanceof ReflectArg){
                    arguments[i] = ((ReflectArg) object).value;
                }else {
                    arguments[i] = object;
                }
            }
        }
        return arguments;
    }

    /**
     * Pairs a declared type with its value for the reflective calls; both fields are public and
     * start out null.
     */
    public static class ReflectArg<T>{
        public Class<? extends T> type;
        public T value;
    }
}
