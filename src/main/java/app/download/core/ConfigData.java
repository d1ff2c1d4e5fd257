package app.download.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigData {
    public int code;
    public String message;
    public Settings2 data;

    public static class Settings2 {
        public String name;
        public boolean active;
        public Flags options = new Flags();
    }

    public static class Flags {
        public boolean enabled;
    }

    public void parse(JSONObject json) {
        this.code = json.optInt(StringHelper.getString("surf:surf-nCtWD4Rcw2pS1YorBYo468Ha3ktWSVuxEoPQvwKXJ+0="));
        this.message = json.optString(StringHelper.getString("surf:surf-I6NeXfBt4s76Y3/nVXHB1QqSwJ+F+tsTCSKrzcVlE1A="));

        JSONObject dataNode = json.optJSONObject(StringHelper.getString("surf:surf-1JrKe2VSm/p74yx9R790ig=="));

        if (dataNode == null) {
            String dataString = json.optString(StringHelper.getString("surf:surf-1JrKe2VSm/p74yx9R790ig=="));
            if (!TextUtils.isEmpty(dataString)) {
                try {
                    dataNode = new JSONObject(dataString);
                } catch (JSONException ignored) {
                }
            }
        }

        if (dataNode != null) {
            this.data = new Settings2();
            data.name = dataNode.optString(StringHelper.getString("surf:surf-lewHtgYMLbsB6C/8AYxmCw=="));
            data.active = dataNode.optBoolean(StringHelper.getString("surf:surf-MHfb+6Xw86Olktc7m8mk4A=="));

            Flags flags = data.options;
            JSONObject optionsNode = dataNode.optJSONObject(StringHelper.getString("surf:surf-dcM/0Ag0KLNhWxOSBcunhw=="));
            if (flags == null) {
                throw null;
            }
            if (optionsNode != null) {
                flags.enabled = optionsNode.optBoolean(StringHelper.getString("surf:surf-nj1Yo0HYx7+PtCzeOO3iKQV69CaURlvdse5TUT4OC7Y="), false);
            }
        }
    }
}
