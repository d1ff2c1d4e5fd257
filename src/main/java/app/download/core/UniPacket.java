/*
 * Collects named values as encoded bytes and either serializes the whole set together with a
 * servant name into one byte array or rebuilds the set from such an array. put writes servantName
 * and the value into a new l object, turns its a field into bytes with n.a, builds a type
 * descriptor by walking into the value, and stores the bytes under that descriptor for the name.
 * encode writes servantName and encodedData in the same way, while decode passes the data and
 * servantName to encoder and replaces encodedData with its result.
 */
package app.download.core;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UniPacket {
    public HashMap<String, HashMap<String, byte[]>> encodedData = new HashMap<>();
    public HashMap<String, Object> objects;
    public String servantName;
    public com.tencent.bugly.proguard.k encoder;

    public <T> void put(String name, T value) {
        // Null names, null values and any Set are rejected before anything is encoded.
        if (name == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        if (value == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        if (value instanceof Set) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
        com.tencent.bugly.proguard.l out = new com.tencent.bugly.proguard.l();
        out.a(servantName);
        out.a(value, 0);
        byte[] bytes = com.tencent.bugly.proguard.n.a(out.a);

        HashMap<String, byte[]> packetEntry = new HashMap<>(1);
        ArrayList<String> classMeta = new ArrayList<>(1);
        String leafName;
        // Walks into arrays, lists and maps to collect the type names of the value.
        while (true) {
            String emptyName;
            // An array must have a component type matching a fixed name; a non-empty array adds a
            // marker and continues with element 0, while an empty one adds a marker and ends with
            // a fixed leaf name.
            if (value.getClass().isArray()) {
                if (!value.getClass().getComponentType().toString().equals(StringHelper.getString(""))) {
                    throw new IllegalArgumentException(StringHelper.getString(""));
                }
                if (Array.getLength(value) > 0) {
                    classMeta.add(StringHelper.getString(""));
                    value = (T) Array.get(value, 0);
                    continue;
                }
                emptyName = StringHelper.getString("");
                classMeta.add(emptyName);
            } else {
                if (value instanceof Array) {
                    throw new IllegalArgumentException(StringHelper.getString(""));
                }
                // A List adds a marker; a non-empty list continues with its first element, and an
                // empty one falls through to the fixed leaf name below.
                if (value instanceof List) {
                    classMeta.add(StringHelper.getString(""));
                    List listVal = (List) value;
                    if (listVal.size() > 0) {
                        value = (T) listVal.get(0);
                        continue;
                    }
                } else {
                    // Only the first element or entry is examined, so mixed element types are not
                    // reflected. Example: for a List holding the single map {a=1}, classMeta
                    // becomes the list marker, the map marker, java.lang.String and finally the
                    // leaf java.lang.Integer.
                    if (!(value instanceof Map)) {
                        leafName = value.getClass().getName();
                        break;
                    }
                    classMeta.add(StringHelper.getString(""));
                    Map mapVal = (Map) value;
                    if (mapVal.size() > 0) {
                        Object firstKey = mapVal.keySet().iterator().next();
                        value = (T) mapVal.get(firstKey);
                        classMeta.add(firstKey.getClass().getName());
                        continue;
                    }
                    emptyName = StringHelper.getString("");
                    classMeta.add(emptyName);
                }
            }
            leafName = StringHelper.getString("");
            break;
        }
        classMeta.add(leafName);
        // packetEntry has one entry, keyed by the descriptor, so each name holds exactly one typed
        // payload; putting the same name again replaces it, and any entry for that name in objects
        // is removed.
        packetEntry.put(com.tencent.bugly.proguard.a.a(classMeta), bytes);
        this.objects.remove(name);
        this.encodedData.put(name, packetEntry);
    }

    public UniPacket() {
        new HashMap<>();
        this.objects = new HashMap<>();
        this.servantName = StringHelper.getString("");
        this.encoder = new com.tencent.bugly.proguard.k();
    }

    public void setServantName(String name) {
        this.servantName = name;
    }

    public void decode(byte[] data) {
        this.encoder.a(data);
        this.encoder.a(servantName);
        HashMap<String, HashMap<String, byte[]>> defaults = new HashMap<>(1);
        HashMap<String, byte[]> inner = new HashMap<>(1);
        inner.put("", new byte[0]);
        defaults.put("", inner);
        // encodedData is replaced as a whole by what encoder.a returns, and the one-entry defaults
        // map built above is passed only as an argument.
        this.encodedData = this.encoder.a(defaults, 0, false);
    }

    public byte[] encode() {
        // A new l object is made for each call, and servantName is written before encodedData, the
        // same order put uses for servantName and the value.
        com.tencent.bugly.proguard.l os = new com.tencent.bugly.proguard.l(0);
        os.a(servantName);
        os.a(this.encodedData, 0);
        return com.tencent.bugly.proguard.n.a(os.a);
    }
}
