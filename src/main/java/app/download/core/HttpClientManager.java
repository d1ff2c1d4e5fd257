/*
 * Builds OkHttp clients and caches one per engine class in the static engines map, keyed by the
 * class name's hashCode and shared by all managers. The client gets a hostname verifier that also
 * accepts certificates matching any host in trustedHosts, and a resolver that tries resolvedHosts,
 * then system DNS, then the shared DnsCache when useDnsFallback is set. createCall looks the
 * engine up by factoryClassName, so the constructor must have stored it first. Each construction
 * adds the configured hosts to the DNS cache registry and submits a refresh task.
 */
package app.download.core;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class HttpClientManager {
  public static final String TAG;


  /**
   * Replaced in the constructor with the real engine's class name; createCall uses its hashCode as
   * the key into engines.
   */
  public String factoryClassName = HttpEventConfig.class.getName();
  // Cached HTTP engines by engine class name hash.
  public static Map<Integer, AbstractBase> engines;
  // Trusted host set.
  public final Set<String> trustedHosts = new HashSet<>(5);
  /**
   * When false, a host the system resolver can't find fails immediately without consulting the
   * DnsCache.
   */
  public boolean useDnsFallback = true;
  // Resolved IP address list by host name.
  public final Map<String, List<InetAddress>> resolvedHosts = new HashMap<>(3);
  public final DnsCache dnsCache;
  public final LogCallback logConfig;

  public HostnameVerifier hostnameVerifier = new HostnameVerifier() {
    @Override
    public boolean verify(final String hostname, SSLSession session) {
      // Checks the certificate against each trusted host and returns true on the first match;
      // otherwise, or with an empty set, only the default check against the requested hostname
      // decides.
      if (trustedHosts.size() > 0) {
        for (String host : trustedHosts) {
          if (HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session))
            return true;
        }
      }
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
  };

  public Dns dns = new Dns() {
    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
      // A host present here never reaches the system resolver.
      if (resolvedHosts.containsKey(hostname)) {
        return resolvedHosts.get(hostname);
      } else {
        try {
          return Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
          LogHub.log(Log.WARN, StringHelper.getString(""), null, StringHelper.getString(""));
          HttpClientManager manager = HttpClientManager.this;
          // With the fallback off, the lookup fails here without looking at the cache.
          if (!manager.useDnsFallback) {
            throw new UnknownHostException(UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), hostname));
          }
          DnsCache cache = manager.dnsCache;
          // A host missing from the cache still fails, with only the host name as the message.
          if (!cache.hostCache.containsKey(hostname)) {
            throw new UnknownHostException(hostname);
          }
          return cache.hostCache.get(hostname);
        }
      }
    }
  };


  static {
    TAG = StringHelper.getString("");
    StringHelper.getString("");
    engines = new HashMap<>(2);
  }

  public <T> DownloadCall<T> createCall(final CachedRequest<T> request,
                                        final ThrowingSupplier network) {
    // If no engine is registered under this class name, Map.get yields null and DownloadCall
    // receives null.
    return new DownloadCall<>(request, network, HttpClientManager.engines.get(factoryClassName.hashCode()));
  }

  /**
   * Create a http manager instance with specified config.
   *
   * @param config the config instance.
   */
  public HttpClientManager(final Config config) {
    NetworkInit.init();
    this.dnsCache = DnsCache.getInstance();
    logConfig = new LogCallback(false);
    setDebug(false);

    // A missing engine defaults to a new HttpEventConfig.
    AbstractBase engine = config.httpEngine;
    if(null==engine){
      engine = new HttpEventConfig();
    }

    factoryClassName = engine.getClass().getName();
    int className = factoryClassName.hashCode();

    // Only the first manager for an engine class builds a client; later managers reuse it, so
    // their builder, timeouts, cookie jar and this instance's verifier and resolver are not
    // applied.
    if(!engines.containsKey(className)) {
      // Only HttpEventConfig engines can be registered; any other type fails this cast with
      // ClassCastException.
      HttpEventConfig httpEngine = (HttpEventConfig) engine;
      RetryInterceptor2 retryInterceptor2 = new RetryInterceptor2(logConfig);
      RetryInterceptor2.RetryMode retryMode = RetryInterceptor2.RetryMode.DEFAULT;
      if (retryMode == null) {
        throw new NullPointerException(StringHelper.getString(""));
      }
      retryInterceptor2.retryMode = retryMode;
      // clientBuilder must be set on the config, since Config leaves it null. Write timeout reuses
      // readTimeout, and application interceptors run in the order added: RetryInterceptor2,
      // RetryInterceptor with the cookie jar, then RateLimitInterceptor.
      httpEngine.client = config.clientBuilder
              .followRedirects(true)
              .followSslRedirects(true)
              .hostnameVerifier(hostnameVerifier)
              .dns(dns)
              .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
              .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
              .writeTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
              .eventListenerFactory(httpEngine.eventListenerFactory)
              .addInterceptor(retryInterceptor2)
              .addInterceptor(new RetryInterceptor(config.cookieJar))
              .addInterceptor(new RateLimitInterceptor())

              .build();
      engines.put(className, engine);
    }

    // Queue the configured hosts for the DNS cache and refresh it in the background.
    this.dnsCache.hostRegistry.hosts.addAll(config.hosts);
    // Runs on every construction, even when the engine was already cached.
    this.dnsCache.executor.execute(new DnsRefreshTask(this.dnsCache, null));
  }

  /**
   * Set debug mode, whether print the log or not.
   *
   * @param debug true if want to print debug logs
   */
  public void setDebug(boolean debug) {
    // Logging stays on whenever the default logger is loggable at DEBUG for TAG, so passing false
    // cannot turn it off then.
    logConfig.debug = debug || LogHub.defaultLogger.isLoggable(Log.DEBUG, TAG);
  }

  /**
   * The client config for creating {@link HttpClientManager} instance.
   */
  public static final class Config {
    /**
     * The cookie jar instance.
     */
    public CookieJarAdapter cookieJar;
    /**
     * The builder for creating the OkHttp client instance.
     */
    public OkHttpClient.Builder clientBuilder;
    /**
     * The host names registered with the DNS cache.
     */
    public List<String> hosts;
    /**
     * The connect timeout in milliseconds.
     */
    public int connectTimeout;
    /**
     * The read and write timeout in milliseconds.
     */
    public int readTimeout;
    public boolean debug = false;
    public Placeholder4 retryPolicy;

    public AbstractBase httpEngine;


    /**
     * Defaults are 15 s connect and 30 s read and write; hosts starts as an empty mutable list.
     */
    public Config() {
      connectTimeout = 15000;
      readTimeout = 30000;
      hosts = new LinkedList<>();

    }
  }
}
