// Stand-in for the download library's settings supplier (obfuscated name): hands the downloader its settings json.
package com.ss.android.socialbase.downloader.remote;

import org.json.JSONObject;

public interface us {
    JSONObject d();
}
