// Stand-in for the ad SDK's template manager: no SDK host hands in a provider, a template database, a key store or express settings, so it has none.
package com.bytedance.sdk.component.adexpress.template.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;

import com.bytedance.sdk.component.adexpress.template.model.TemplateKey;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The size of the screen the host renders on, when the host hands one in. */
    public interface ScreenConfig {
        int getWidth();
    }

    public ScreenConfig getScreenConfig() {
        return null;
    }

    public Provider getProvider() {
        return null;
    }

    public TemplateDb getTemplateDb() {
        return null;
    }

    public KeyStore getKeyStore() {
        return null;
    }

    public com.bytedance.sdk.component.adexpress.template.config.ExpressConfig getExpressConfig() {
        return null;
    }

    public interface Provider {
        Handler getHandler();

        android.content.Context getContext();

        com.bytedance.sdk.component.adexpress.template.model.TemplateModel getPreloadTemplate();
    }

    public interface TemplateDb {
        Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

        void insert(String table, ContentValues values);

        void update(String table, ContentValues values, String whereClause, String[] whereArgs);

        void delete(String table, String whereClause, String[] whereArgs);
    }

    public interface KeyStore {
        void delete(String cacheKey, String id);

        void update(String cacheKey, TemplateKey key);
    }
}
