/*
 * Holds the settings of one download, copied from a DownloadRequestBuilder whose fields carry the
 * defaults, plus string helpers that resolve a url and add suffixes to names. Only url, alias and
 * the resumable flag travel through a Parcel. Every other field returns to its builder default or
 * null when rebuilt from one.
 */
package app.download.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class DownloadRequest implements Parcelable {

  public String fileName;
  public String suffix;

  public String cachedUrl;

  public boolean resumable;

  public CookieJarAdapter policy;
  public boolean allowOverwrite;
  public boolean autoStart;

  public Executor executor;

  public Map<String, List<String>> headers;

  public int retryCount;
  public int connectTimeoutMs;
  public int readTimeoutMs;
  public String url;

  public String pendingPath;

  public Placeholder4 listener;

  public boolean cancelled;

  public List<String> extraValues;
  public String alias;

  public String altName;
  public boolean useSuffix;

  static {
    StringHelper.getString("");
    StringHelper.getString("");
  }

  public static final String TEMP_SUFFIX = StringHelper.getString("");
  public static final String KEY_HOST = StringHelper.getString("");
  public static final String KEY_PATH = StringHelper.getString("");
  public static final String KEY_PORT = StringHelper.getString("");
  public static final String DEFAULT_NAME = Constants.LOG_TAG;

  public DownloadRequest(DownloadRequestBuilder builder){

    // pendingPath is filled only for the emptiness check below and is set back to null later in
    // the constructor.
    this.pendingPath = StringHelper.getString("");
    this.url = builder.url;
    this.fileName = builder.fileName;
    this.resumable = builder.resumable;
    this.suffix = null;
    this.alias = builder.alias;
    this.altName = null;
    this.retryCount = builder.retryCount;
    this.cachedUrl = null;
    this.useSuffix = builder.useSuffix;
    this.headers = builder.headers;
    this.extraValues = builder.extraValues;

   // altName is always null at this point, so the request is rejected with
   // IllegalArgumentException when both pendingPath and alias are empty.
   if (TextUtils.isEmpty(pendingPath) && TextUtils.isEmpty(alias) && TextUtils.isEmpty(altName)) {
      throw new IllegalArgumentException(StringHelper.getString(""));
    }

    this.policy = builder.policy;
    this.listener = null;
    this.readTimeoutMs = builder.readTimeoutMs;
    this.connectTimeoutMs = builder.connectTimeoutMs;
    this.pendingPath = null;
    this.executor = null;
    this.allowOverwrite = builder.allowOverwrite;
    this.cancelled = false;
    this.autoStart = builder.autoStart;
  }

  @Deprecated
  public String resolveUrl(String url, boolean safeRefresh) {
    // An empty url falls back to alias. Without a cachedUrl one is built from url, then a marker
    // is replaced by url, and with safeRefresh a url-derived piece is replaced by TEMP_SUFFIX. The
    // result is null when cachedUrl, url and alias are all null.
    if (TextUtils.isEmpty(url)) {
      url = this.alias;
    }
    String replacedUrl = this.cachedUrl;
    if (replacedUrl == null && url != null) {
      replacedUrl = UiStringHelper.appendDecodedThreeStrings("", new StringBuilder(), url, "");
    }
    if (!TextUtils.isEmpty(replacedUrl) && url != null) {
      replacedUrl = replacedUrl.replace(StringHelper.getString(""), url);
    }
    if(replacedUrl != null && safeRefresh) {
      replacedUrl = replacedUrl.replace(UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), url), TEMP_SUFFIX);
    }
    return replacedUrl;
  }

  /**
   * 添加默认的后缀
   */
  public String appendDefaultSuffix(String url) {
    return appendSuffix(url, suffix);
  }

  /**
   * 添加自定义后缀
   */
  public String appendSuffix(String url, String suffix) {
    // Returns url unchanged when it is null, when suffix is empty, or when it already ends with
    // the helper string plus suffix. Otherwise the helper builds a new string from url and suffix.
    if (url != null && !url.endsWith(StringHelper.getString("") + suffix) && !TextUtils.isEmpty(suffix)) {
      return UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(url), suffix);
    } else {
      return url;
    }
  }

  public String buildFullPath(String fileName, String suffix) {
    final StringBuilder res = new StringBuilder();
    // The fileName part appears only when useSuffix is set, and it is checked against the field
    // this.suffix, while the trailing part uses the suffix argument.
    if (useSuffix) {
      String safeName;

      if (fileName.endsWith(StringHelper.getString("") + this.suffix) || TextUtils.isEmpty(this.suffix)) {
        safeName = fileName;
      } else {
        safeName = UiStringHelper.newBuilderWithString(fileName).append(StringHelper.getString("")).append(this.suffix).toString();
      }

      res.append(StringHelper.getString("")).append(safeName);
    }


    // The marker string is inserted only when the argument does not already start with it.
    if (suffix != null && !suffix.startsWith(StringHelper.getString(""))) {
      res.append(StringHelper.getString(""));
    }
    res.append(suffix);
    return res.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order of url, alias and resumable must match the read order in
    // CREATOR.createFromParcel.
    dest.writeString(this.url);
    dest.writeString(this.alias);
    dest.writeInt(this.resumable ? 1 : 0);
  }

  /**
   *自定义解析对象
   *
   */

   public static final Parcelable.Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {

    @Override
    public DownloadRequest createFromParcel(Parcel source) {
      final DownloadRequestBuilder builder = new DownloadRequestBuilder();
      // The first string read only consumes the url slot; builder.url is taken from StringHelper,
      // not from the parcel.
      builder.url = StringHelper.getString(!StringHelper.getString("").equals(source.readString()) ? "" : "");
      builder.alias = source.readString();
      builder.resumable = source.readInt() == 1;
      return new DownloadRequest(builder);
    }

    @Override
    public DownloadRequest[] newArray(int size) {
      return new DownloadRequest[size];
    }
  };

  public static final class DownloadRequestBuilder {
    public String url = StringHelper.getString("");
    public String fileName = DownloadRequest.DEFAULT_NAME;
    public boolean useSuffix = false;
    public String alias;
    public boolean resumable = false;
    public CookieJarAdapter policy = CookieJarAdapter.DEFAULT;

    public int retryCount = -1;

    /**
     * Defaults of 15000 ms to connect and 30000 ms to read are copied into the request unless the
     * caller changes them first.
     */
    public int connectTimeoutMs = 15000;
    public int readTimeoutMs = 30000;
    public boolean allowOverwrite = false;

    public boolean autoStart = true;

    /**
     * The header map and extra-value list are passed by reference, so a request and its builder
     * share the same collections.
     */
    public Map<String, List<String>> headers = new HashMap<>();
    public List<String> extraValues = new LinkedList<>();

    public DownloadRequestBuilder(){

    }
  }
  
}
