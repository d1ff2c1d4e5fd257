// Stand-in for the ad SDK's row that its cache store writes to SQLite
package com.kwad.components.core.cache;

import android.content.ContentValues;

public interface Persistable {
    ContentValues toContentValues();
}
