// Stand-in for the file downloader's connection factory
package com.kwad.framework.filedownloader.download;

import java.io.IOException;

public final class b {
    private static final b INSTANCE = new b();

    private b() {
    }

    public static b xp() {
        return INSTANCE;
    }

    public com.kwad.framework.filedownloader.a.b bf(String url) throws IOException {
        return new com.kwad.framework.filedownloader.a.b(url);
    }
}
