// Stand-in for RxHttp's plugin settings (RxHttpPlugins): the answer cache (folder, size, mode) and
// the form fields left out of cache keys. Each answer is a file named by the MD5 of its request.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import rxhttp.wrapper.cache.CacheMode;

public final class RxHttpPlugins {

    private static File cacheDir;
    private static long maxCacheSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    /**
     * Caches answers in dir, dropping the oldest ones while the folder holds more than maxSize
     * bytes; mode says when a cached answer is served.
     */
    public static synchronized void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        maxCacheSize = maxSize;
        cacheMode = mode;
    }

    /**
     * Form fields whose values change from call to call (a timestamp, say) and so are left out of
     * the cache key.
     */
    public static synchronized void setExcludeCacheKeys(String... keys) {
        excludedKeys.clear();
        excludedKeys.addAll(Arrays.asList(keys));
    }

    /**
     * The stored answer for this request, or null when there is none or no cache is set.
     */
    static synchronized String readCache(String url, Map<String, String> fields) {
        File file = cacheFile(url, fields);
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || !file.isFile()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stores a good answer for this request. A cache that cannot be written leaves it uncached.
     */
    static synchronized void writeCache(String url, Map<String, String> fields, String body) {
        if (cacheMode == null) {
            return;
        }
        cacheDir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(cacheFile(url, fields)))) {
            sink.writeUtf8(body);
        } catch (IOException e) {
            return;
        }
        trimCache();
    }

    private static File cacheFile(String url, Map<String, String> fields) {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!excludedKeys.contains(field.getKey())) {
                key.append('&').append(field.getKey()).append('=').append(field.getValue());
            }
        }
        return new File(cacheDir, ByteString.encodeUtf8(key.toString()).md5().hex());
    }

    private static void trimCache() {
        File[] files = cacheDir.listFiles();
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > maxCacheSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
