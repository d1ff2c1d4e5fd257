/*
 * Converts a JSON array into a HashSet for any Set target type.
 */
package app.download.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class SetTypeAdapter implements JsonValueConverter {
    @Override
    public final boolean supports(Class<?> rawType) {
        return Set.class.isAssignableFrom(rawType);
    }

    @Override
    public final Object fromJson(Object json, Type typeOfT) {
        if (!json.getClass().equals(org.json.alipay.a_2.class)) {
            return null;
        }
        org.json.alipay.a_2 array = (org.json.alipay.a_2) json;
        Set set = new HashSet();
        Type typeArg = typeOfT instanceof ParameterizedType
                ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : Object.class;
        for (int i = 0; i < array.a(); i++) {
            Object element = array.a(i);
            set.add(JsonConverter2.fromJson(element, typeArg));
        }
        return set;
    }
}
