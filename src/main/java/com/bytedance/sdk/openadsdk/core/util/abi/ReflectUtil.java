/*
 * Reads object fields by name through reflection. It searches the class and then each superclass
 * for a declared field, and caches found Field objects in fieldCache keyed by class and name.
 * getFieldValue runs the lookup through findField and the read through readField. It returns null
 * when no class in the hierarchy declares the field.
 */
package com.bytedance.sdk.openadsdk.core.util.abi;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class ReflectUtil {
   /**
    * Each access in findField happens while synchronized on this map, which is static and shared
    * by all callers.
    */
   public static Map<String, Field> fieldCache = new HashMap<>();

   // Looks the field up in the class and its superclasses, caching what it finds
   public static Field findField(Class<?> cls, String str) {
      String cacheKey = cacheKey(cls, str);
      Field field;
      synchronized (fieldCache) {
         field = fieldCache.get(cacheKey);
      }

      if (field != null) {
         if (!field.isAccessible()) {
            field.setAccessible(true);
         }

         return field;
      } else {
         // getDeclaredField sees only fields declared on that exact class, so each
         // NoSuchFieldException moves one level up until the superclass of Object, null, ends the
         // loop.
         while (cls != null) {
            try {
               field = cls.getDeclaredField(str);
               if (!field.isAccessible()) {
                  field.setAccessible(true);
               }

               synchronized (fieldCache) {
                  fieldCache.put(cacheKey, field);
                  return field;
               }
            } catch (NoSuchFieldException e) {
               cls = cls.getSuperclass();
            }
         }

         // Failed lookups are not cached, so a missing name repeats the full hierarchy walk on
         // every call.
         return null;
      }
   }

   public static String cacheKey(Class<?> cls, String str) {
      // Joining the class description and the field name keeps the same field name on different
      // classes in separate cache entries.
      return cls.toString() + StringHelper.getString("TA==") + str;
   }

   public static Object getFieldValue(Object obj, String str) throws IllegalAccessException {
      Field field = findField(obj.getClass(), str);
      return field != null ? readField(field, obj) : null;
   }

   public static Object readField(Field field, Object obj) throws IllegalAccessException {
      if (!field.isAccessible()) {
         field.setAccessible(true);
      }

      return field.get(obj);
   }
}
