// Stand-in for the ad SDK's name converter: a camel-case name as an underscore-separated key ("materialMeta" ->
// "material_meta"), its letters lower-cased when asked.
package com.bytedance.sdk.component.util.url;

public class NameConverter {
    public static String convert(String name, boolean lowerCase) {
        if (name == null) {
            return null;
        }
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c) && i > 0) {
                key.append('_');
            }
            key.append(lowerCase ? Character.toLowerCase(c) : c);
        }
        return key.toString();
    }
}
