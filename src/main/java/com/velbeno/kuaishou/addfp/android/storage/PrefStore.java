package com.velbeno.kuaishou.addfp.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.download.core.StringHelper;

public class PrefStore {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefStore(Context context) {
        try {
            this.prefs = context.getSharedPreferences( StringHelper.getString(""), Context.MODE_PRIVATE );
            this.editor = this.prefs.edit();
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
    }

    public void saveString(String du) {
        editor.putString( StringHelper.getString(""), du );
        editor.commit();
    }

    public boolean isEnabled() {
        return this.prefs.getBoolean(StringHelper.getString(""), true);
    }

    public String loadString() {
        return this.prefs.getString( StringHelper.getString(""), "" );
    }
}
