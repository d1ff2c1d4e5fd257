// Stand-in for the payment SDK's JSON array (its own small JSON format encoder and parser).
package org.json.alipay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class a_2 {

    public final List<Object> list = new ArrayList<>();

    public a_2(Collection<?> values) {
        list.addAll(values);
    }

    /** Parses a JSON array text. */
    public a_2(String text) {
        // Parse errors are IllegalArgumentException here, where org.json reports them as
        // JSONException.
        b.Parser parser = new b.Parser(text);
        Object value = parser.value();
        parser.end();
        if (!(value instanceof a_2)) {
            throw new IllegalArgumentException("not a JSON array");
        }
        list.addAll(((a_2) value).list);
    }

    a_2() {
    }

    /** The number of values. */
    public int a() {
        return list.size();
    }

    /** The value at the index. */
    public Object a(int index) {
        return list.get(index);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (Object value : list) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(b.write(value));
        }
        return out.append(']').toString();
    }
}
