/*
 * A request decorator holding a base URL, name sets for headers, cookies, params and extras, and a
 * header map; its event hook does nothing.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HeaderConfig extends Placeholder implements RequestDecorator {
    public String baseUrl;
    public Set<String> headerNames = new HashSet<>();
    public Set<String> cookieNames = new HashSet<>();
    public Set<String> paramNames = new HashSet<>();
    public Set<String> extraNames = new HashSet<>();
    public Map<String, List<String>> headers;

    /**
     * Sorts a copy of the set with StringOrderComparator, leaving the set itself unordered, and
     * joins the names with semicolons and no trailing separator. If the comparator puts a before
     * b, then {b, a} gives a;b, and an empty set gives an empty string.
     */
    public String joinSorted(Set<String> names) {
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted, new StringOrderComparator(this));
        StringBuilder sb = new StringBuilder();
        for (String name : sorted) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    @Override
    public <T> void onEvent(HttpRequestBase<T> httpRequestBase, Labeled2 credentials, String authorization) {
    }
}
