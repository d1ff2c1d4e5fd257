/*
 * Runs one fetch as a Callable. It loads the stored result, asks the provider for a new one with
 * the stored one as the previous attempt, writes the new one back as JSON and records it in
 * provider.last. On any exception it copies the message onto provider.last, if there is one, and
 * returns null.
 */
package com.bytedance.ads.convert.flat.session;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

import app.download.core.StringHelper;

public class OaidFetchTask implements Callable {
    public final OaidProvider provider;

    public OaidFetchTask(final OaidProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object call() {
        final OaidProvider provider = this.provider;
        OaidResult result;
        try {
            final OaidResult stored = provider.store.load();
            if (stored != null) {
                provider.last = stored;
            }
            result = provider.createResult(provider.context, stored);
            if (result != null) {
                final OaidStore store = provider.store;
                final SharedPreferences.Editor editor = store.prefs.edit();
                final String json = result.toJson().toString();
                // apply writes in the background. This key must name the entry that OaidStore.load
                // reads, or the next run loses the request id and attempt count.
                editor.putString(StringHelper.getString(""), json).apply();
            }
            if (result != null) {
                provider.last = result;
            }
        } catch (Exception e) {
            final OaidResult last = provider.last;
            if (last != null) {
                last.error = e.getMessage();
            }
            StringHelper.getString("");
            e.getMessage();
            result = null;
        }
        return result;
    }
}
