/*
 * Holds the download items, the stores and the content resolver that a request needs, so they
 * travel as one unchanging object. Every instance shares the same static default provider instead
 * of taking one from the caller.
 */
package app.download.core;

import android.content.ContentResolver;

import java.util.List;

public class RequestContext {

    public static final String TAG = StringHelper.getString("");
    public final PreferenceStore preferenceStore;
    public final EmptyHolder2 provider;
    public final ResourceStore resourceStore;
    public final ContentResolver contentResolver;
    public final List<DownloadItem> items;
    public static final EmptyHolder2 defaultProvider = new EmptyHolder2();

    public RequestContext(List<DownloadItem> items, ResourceStore resourceStore, PreferenceStore preferenceStore, ContentResolver contentResolver) {
        this.provider = defaultProvider;
        this.resourceStore = resourceStore;
        this.preferenceStore = preferenceStore;
        this.contentResolver = contentResolver;
        this.items = items;
    }
}
