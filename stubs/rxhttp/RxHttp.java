// Stand-in for RxHttp's entry point (RxHttp): keeps the OkHttpClient that requests use and starts
// form POSTs. Written on the served OkHttp; only the calls this app makes.
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttp {

    private static OkHttpClient client;

    private RxHttp() {
    }

    /**
     * Sets the client every request uses.
     */
    public static synchronized void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * Turns request logging on or off; this stand-in logs nothing, so both flags change nothing.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
    }

    /**
     * A form POST to url; add fields, then asClass sends it.
     */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /**
     * The client given to init, or a default one when init was not called.
     */
    static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
