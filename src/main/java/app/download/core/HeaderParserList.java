/*
 * Holds a mutable, initially empty list of DownloadItem objects that callers fill directly.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

public final class HeaderParserList {

	public final List<DownloadItem> items = new ArrayList<DownloadItem>();
}
