// Stand-in for the Bugly crash report SDK's type-name helper: a value's type names, outermost first, as one nested name.
package com.tencent.bugly.proguard;

import java.util.ArrayList;

public final class a {

    public static String a(ArrayList<String> typeNames) {
        if (typeNames.isEmpty()) {
            return "";
        }
        String name = typeNames.get(typeNames.size() - 1);
        for (int i = typeNames.size() - 2; i >= 0; i--) {
            name = typeNames.get(i) + "<" + name + ">";
        }
        return name;
    }
}
