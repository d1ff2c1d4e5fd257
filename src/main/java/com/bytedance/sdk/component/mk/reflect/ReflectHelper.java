/*
 * Reflection helpers that fill annotated fields of request handler objects from a parameter map
 * and decide whether a handler instance is reused or replaced. injectInto acts only on classes
 * marked with RequestType and then delegates to injectFields. injectFields walks the class and its
 * superclasses through getAllFields and passes each FieldName-annotated field to FieldFiller.
 * start returns one lazily created shared instance.
 */
package com.bytedance.sdk.component.mk.reflect;

import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.FieldName;
import com.bytedance.sdk.component.flow.annotation.RequestType;
import com.bytedance.sdk.component.flow.binding.field.FieldFiller;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.component.util.url.NameConverter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.download.core.StringHelper;

public class ReflectHelper extends ReflectBase {
    /**
     * Double-checked creation: the unlocked check skips the lock once the inherited instance field
     * is set. The second check inside the lock stops two threads from both creating an instance.
     */
    public static ReflectHelper start() {
        if (instance != null) {
            return instance;
        }
        synchronized (ReflectHelper.class) {
            if (instance != null) {
                return instance;
            }
            instance = new ReflectHelper();
        }
        return instance;
    }

    /**
     * Private fields are included because setAccessible(true) is called before filling. If a
     * field's annotation gives an empty name, the key comes from NameConverter applied to the
     * field's own name; if that is also empty, the field is left untouched.
     */
    public static void injectFields(Object instance, Map<String, Object> params, Class<?> clazz) {
        for (Field f : getAllFields(clazz)) {
            if (f == null) {
                continue;
            }
            if (f.isAnnotationPresent(FieldName.class)) {
                FieldName info = f.getAnnotation(FieldName.class);
                if (info == null) {
                    continue;
                }
                f.setAccessible(true);
                // Fall back to a key derived from the field name when none is given
                String key = info.name();
                if (TextUtils.isEmpty(key)) {
                    key = NameConverter.convert(f.getName(), true);
                }
                if (!TextUtils.isEmpty(key)) {
                    FieldFiller.fill(instance, params, f, key);
                }
            }
        }
    }

    /**
     * Collects declared fields from clazz up to, but not including, Object, with subclass fields
     * first. A null class, or Object itself, yields an empty array.
     */
    public static Field[] getAllFields(Class<?> clazz) {
        ArrayList<Field> fields = new ArrayList<>();
        Class<?> target = clazz;
        while (target != null) {
            if (target == Object.class) {
                break;
            }

            Field[] list = target.getDeclaredFields();
            fields.addAll(new ArrayList<>(Arrays.asList(list)));
            target = target.getSuperclass();
        }
        return fields.toArray(new Field[fields.size()]);
    }

    /**
     * Returns the same handler unless its class carries RequestType with a scope other than the
     * fixed string compared here. In that case a fresh instance is made through the no-argument
     * constructor. Any failure, such as a missing or inaccessible constructor, falls back to the
     * given handler.
     */
    public RequestHandler resolveInstance(RequestHandler input) {
        try {
            final Class clazz = input.getClass();
            if (!clazz.isAnnotationPresent(RequestType.class)) {
                return input;
            }
            RequestType ar = (RequestType) clazz.getAnnotation(RequestType.class);
            if (StringHelper.getString("PE5+QHQqUyBJ").equals(ar.scope())) {
                return input;
            }

            return (RequestHandler) clazz.newInstance();
        } catch (Throwable e) {
            return input;
        }
    }


    /**
     * A null object, or one whose class lacks RequestType, is left unchanged.
     */
    public void injectInto(Object object, Map<String, Object> params) {
        if (object == null) {
            return;
        }
        Class<?> clazz = object.getClass();
        if (!clazz.isAnnotationPresent(RequestType.class)) {
            return;
        }
        injectFields(object, params, clazz);
    }
}
