/*
 * Fills a flat response object from a JSONObject: text fields, int fields, a list of Item entries
 * and a single detail Item. Each text is read with optString, and a value equal to the text
 * JSONObject.NULL prints is replaced with "", so a JSON null comes back as an empty string. A
 * missing key leaves a text at "" and an int at 0, except the outer number2, which falls back to
 * -1.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigResponse {
    /**
     * One entry of the array, also used for the single detail object; it is filled the same way as
     * the outer class.
     */
    public static class Item {
        public String text1;

        public String text2;

        public String text3;

        public String text4;

        public int number1;

        public int number2;

        public String text5;




        /**
         * Writes into obj rather than this; every caller here passes the same instance as both
         * receiver and argument.
         */
        public void fillFromJson(Item obj, JSONObject json) {
            // A null json, from a non-object array element or a missing detail key, returns early.
            // That leaves the fields at Java defaults: null strings and zero ints, not "".
            if (json == null) {
                return;
            }
            obj.text5 = json.optString(
                    StringHelper.getString(""));
            if (JSONObject.NULL.toString()
                    .equals(obj.text5)) {
                obj.text5 = "";
            }

            obj.number1 = json.optInt(
                    StringHelper.getString(""));
            obj.number2 = json.optInt(
                    StringHelper.getString(""));
            obj.text1 = json.optString(
                    StringHelper.getString(""));
            if (JSONObject.NULL.toString()
                    .equals(obj.text1)) {
                obj.text1 = "";
            }

            obj.text2 = json.optString(
                    StringHelper.getString(""));
            if (JSONObject.NULL.toString()
                    .equals(obj.text2)) {
                obj.text2 = "";
            }

            obj.text3 = json.optString(
                    StringHelper.getString(""));
            if (JSONObject.NULL.toString()
                    .equals(obj.text3)) {
                obj.text3 = "";
            }

            obj.text4 = json.optString(
                    StringHelper.getString(""));
            if (JSONObject.NULL.toString()
                    .equals(obj.text4)) {
                obj.text4 = "";
            }

        }
    }

    public String text1;

    public String text2;

    public String text3;

    public String text4;

    public int number1;

    public int number2;

    public int number3;

    public int number4;


    public String text5;

    public String text6;

    public String text7;

    public String text8;

    public String text9;

    public String text10;

    public String text11;

    public String text12;

    public List<ConfigResponse.Item> items;

    public ConfigResponse.Item detail;

    /**
     * Unlike Item.fillFromJson, there is no null check, so a null json throws NullPointerException
     * at the first optString.
     */
    public void fillFromJson(ConfigResponse obj, JSONObject json) {

        obj.text5 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text5)) {
            obj.text5 = "";
        }

        obj.text6 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text6)) {
            obj.text6 = "";
        }

        obj.text7 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text7)) {
            obj.text7 = "";
        }

        obj.text8 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text8)) {
            obj.text8 = "";
        }

        obj.text9 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text9)) {
            obj.text9 = "";
        }

        obj.text10 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text10)) {
            obj.text10 = "";
        }

        obj.text11 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text11)) {
            obj.text11 = "";
        }

        obj.text1 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text1)) {
            obj.text1 = "";
        }

        obj.text2 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text2)) {
            obj.text2 = "";
        }

        obj.text3 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text3)) {
            obj.text3 = "";
        }

        obj.text4 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text4)) {
            obj.text4 = "";
        }

        obj.text12 = json.optString(
                StringHelper.getString(""));
        if (JSONObject.NULL.toString()
                .equals(obj.text12)) {
            obj.text12 = "";
        }

        // The -1 default lets callers tell a missing number2 from an explicit 0; number3 and
        // number4 fall back to 0.
        obj.number2 = json.optInt(
                StringHelper.getString(""), -1);
        obj.number3 = json.optInt(
                StringHelper.getString(""));
        obj.number4 = json.optInt(
                StringHelper.getString(""));

        // items is replaced by a new list on each call, so repeated fills never pile up. It stays
        // empty when the key is missing or its value is not an array.
        obj.items = new ArrayList<ConfigResponse.Item>();
        JSONArray jArray = json.optJSONArray(
                StringHelper.getString(""));
        if (jArray != null) {
            for (int i = 0; i < jArray.length(); i++) {
                ConfigResponse.Item bufObj1 = new ConfigResponse.Item();
                // optJSONObject returns null for a non-object element, for example a number at
                // index 2, yet that slot still gets an empty Item. As a result, items.size()
                // equals jArray.length().
                JSONObject obj2 = jArray.optJSONObject(i);
                bufObj1.fillFromJson(bufObj1, obj2);
                obj.items.add(bufObj1);
            }
        }

        // detail is non-null after every fill, even when the key is missing; only its fields show
        // whether data was present.
        obj.detail = new ConfigResponse.Item();
        JSONObject obj3 = json.optJSONObject(
                StringHelper.getString(""));
        obj.detail.fillFromJson(obj.detail, obj3);
    }
}
