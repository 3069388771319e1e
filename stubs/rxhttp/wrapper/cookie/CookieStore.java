// Stand-in for RxHttp's CookieStore: an OkHttp CookieJar that keeps the cookies servers set and
// saves the persistent ones to a file in its folder, so they outlive the process.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class CookieStore implements CookieJar {

    private final File dir;
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    /**
     * Loads the cookies saved in dir before. Each line of its file is a domain, a tab and the
     * cookie as a Set-Cookie value.
     */
    public CookieStore(File dir) {
        this.dir = dir;
        this.file = new File(dir, "cookies");
        if (!file.isFile()) {
            return;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                String[] parts = line.split("\t", 2);
                Cookie cookie = Cookie.parse(HttpUrl.get("http://" + parts[0] + "/"), parts[1]);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            cookies.clear();
        }
    }

    /**
     * Replaces cookies of the same name, domain and path, then saves the persistent ones. A folder
     * that cannot be written keeps them in memory only.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
        dir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            for (Cookie cookie : cookies) {
                if (cookie.persistent()) {
                    sink.writeUtf8(cookie.domain() + "\t" + cookie + "\n");
                }
            }
        } catch (IOException ignored) {
            // kept in memory only
        }
    }

    /**
     * The unexpired cookies that match url; expired ones are dropped.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
