package app.download.core;

public abstract class TabItemsProvider extends BaseProvider {

    public TabItemsProvider(String key, String fallback) {
        super(key, fallback);
    }

    @Override
    public TabItem[] buildRequests(DownloadRequest request) {
        final String[] suffixes = {
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString("")
        };
        TabItem[] items = new TabItem[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            items[i] = new TabItem(suffixes[i], request.appendDefaultSuffix(key), request.alias,
                    request.buildFullPath(key, fallback));
        }
        return items;
    }
}
