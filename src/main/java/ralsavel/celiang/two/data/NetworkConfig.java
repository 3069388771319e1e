package ralsavel.celiang.two.data;

import android.app.Application;

import g.f.b.b_2;
import g.f.i.o;
import g.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkConfig {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        // Cookies and the response cache use separate subfolders of the external cache dir.
        final File cookieCacheDir = new File(context.getExternalCacheDir(), "RxHttpCookie");
        final a.c_2 sslParams = a.c();
        // Connect, read and write each allow 10 seconds before the request fails.
        final OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new g.f.e.a(cookieCacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b)
                .build();
        o.m(client);
        o.p(true, true);
        final File cacheDir = new File(context.getExternalCacheDir(), "RxHttpCache");
        g.e_2.h(cacheDir, 100000L, b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        g.e_2.j("time");
    }



}
