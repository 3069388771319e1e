/*
 * Keeps the running Application in a static field set in onCreate before NetworkConfig.init, so
 * getInstance and getContext return null until then; getDatabaseDir takes the databases folder
 * from one database file's path.
 */
package ralsavel.celiang.two;

import android.app.Application;
import android.content.Context;

import ralsavel.celiang.two.data.NetworkConfig;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The app's databases folder, where the bundled database is copied.
     */
    public String getDatabaseDir() {
        return getDatabasePath("xiaomi_weather.db").getParent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkConfig.init(this);
    }
}
