/*
 * Configures the HTTP client that RxHttp uses from then on: cookies stored on disk, 10-second
 * connect, read and write timeouts, the SSL parameters from HttpsUtils, and debug logging. It also
 * sets a response cache that is read when a network request fails.
 */
package ralsavel.celiang.two.data;

import android.app.Application;

import rxhttp.RxHttp;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkConfig {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        // Cookies persist under the external cache directory, so they outlast the process.
        final File cookieCacheDir = new File(context.getExternalCacheDir(), "RxHttpCookie");
        final HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        final OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieCacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                .build();
        RxHttp.init(client);
        RxHttp.setDebug(true, true);
        final File cacheDir = new File(context.getExternalCacheDir(), "RxHttpCache");
        // The cache lives beside the cookies with a size cap of 100000.
        RxHttpPlugins.setCache(cacheDir, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A request parameter named time is left out of the cache key, so requests that differ
        // only in it share one cached entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

    /**
     * The server's base address, ending in a slash: the system property klod.server, read at each
     * call, else http://localhost:8080/.
     */
    public static String serverUrl() {
        return System.getProperty("klod.server", "http://localhost:8080/");
    }



}
