// Stand-in for the security SDK's touch record store: no touches are recorded, so it reads nothing new.
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

public class m1 {
    private static final m1 INSTANCE = new m1();

    public ArrayList<JSONArray> e = new ArrayList<>();

    public static m1 a(Context context) {
        return INSTANCE;
    }

    public JSONArray b() {
        return null;
    }
}
