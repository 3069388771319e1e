// Stand-in for RxHttp's cache modes (CacheMode): only the mode this app uses.
package rxhttp.wrapper.cache;

public enum CacheMode {
    /**
     * Asks the network first; when the network or the server fails, serves the last good answer
     * to the same request.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
