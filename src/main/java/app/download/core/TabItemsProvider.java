/*
 * KeyedTask that turns one DownloadRequest into five Endpoints, one for each suffix string.
 */
package app.download.core;

public abstract class TabItemsProvider extends KeyedTask {

    public TabItemsProvider(String key, String fallback) {
        super(key, fallback);
    }

    @Override
    public Endpoint[] buildRequests(DownloadRequest request) {
        final String[] suffixes = {
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString("")
        };
        Endpoint[] items = new Endpoint[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            // Only the first argument varies; the suffixed path, the alias and the full path built
            // from the inherited path and value are the same for every endpoint.
            items[i] = new Endpoint(suffixes[i], request.appendDefaultSuffix(path), request.alias,
                    request.buildFullPath(path, value));
        }
        return items;
    }
}
