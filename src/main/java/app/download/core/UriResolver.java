/*
 * Resolves an int id, a name and a value to a Uri; implementations define the mapping.
 */
package app.download.core;

import android.net.Uri;

public interface UriResolver {
    Uri resolve(int id, String name, String value);
}
