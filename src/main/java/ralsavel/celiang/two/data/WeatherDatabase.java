/*
 * Reads weather-related tables from a bundled SQLite file, xiaomi_weather.db. On first use
 * openDatabase copies the asset into the app's database directory, then opens that copy. Each
 * query method opens the database, reads a cursor into plain values or DataModel objects, and
 * closes both the cursor and the database before returning, so no handle outlives a call. The
 * tuwen queries take a type filter and a row offset, newest id first.
 */
package ralsavel.celiang.two.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import ralsavel.celiang.two.App;
import ralsavel.celiang.two.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class WeatherDatabase {

    /**
     * Returns the city_num of the first citys row whose name matches exactly, or null for an empty
     * name or no match.
     */
    public static String findCityCode(String name){
        if (TextUtils.isEmpty(name)) return null;
        // replace removes every "市", so "北京市" is looked up as "北京".
        if (name.contains("市")) {
            name = name.replace("市", "");
        }
        final WeatherDatabase database = new WeatherDatabase();
        final SQLiteDatabase db = database.openDatabase(App.getInstance());
        final Cursor cursor = db.rawQuery("select * from citys where name=?", new String[]{name});
        if (cursor.moveToFirst()){
            final String code = cursor.getString(cursor.getColumnIndex("city_num"));
            cursor.close();
            db.close();
            return code;
        }
        cursor.close();
        db.close();
        return null;
    }


    public static List<DataModel> loadLyModels() {
        final WeatherDatabase database = new WeatherDatabase();
        final SQLiteDatabase db = database.openDatabase(App.getInstance());
        // SQLite's "limit 31,100" skips the first 31 rows and returns at most the next 100.
        final Cursor cursor = db.rawQuery("select * from lymodel limit 31,100", null);

        final List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                final DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("image"));
                // Reads the column spelled coetent, as the table names it.
                model.content = cursor.getString(cursor.getColumnIndex("coetent"));
                models.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return models;
    }

    /**
     * Loads every datamodel row that has a non-empty img, content and title, and skips the rest.
     */
    public static List<DataModel> loadDataModels() {
        final WeatherDatabase database = new WeatherDatabase();
        final SQLiteDatabase db = database.openDatabase(App.getInstance());

        final Cursor cursor = db.rawQuery("select * from datamodel", null);

        final List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                final DataModel model = new DataModel();
                String img = cursor.getString(cursor.getColumnIndex("img"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                if (!TextUtils.isEmpty(img)
                        && !TextUtils.isEmpty(content)
                        && !TextUtils.isEmpty(title)) {
                    // Every ">>" in a title is removed, so "天气>>" becomes "天气".
                    if (title.contains(">>")) {
                        title = title.replace(">>", "");
                    }
                    model.title = title;
                    model.img = img;
                    model.content = content;
                    models.add(model);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return models;
    }

    /**
     * Returns at most 30 rows of the given type, ordered by id from newest.
     */
    public static List<DataModel> queryTuwenPage(String type, int page) {
        final WeatherDatabase database = new WeatherDatabase();
        final SQLiteDatabase db = database.openDatabase(App.getInstance());
        // page is bound directly as the OFFSET, so it counts rows, not pages: page 30 skips the
        // first 30 rows.
        final Cursor cursor = db.rawQuery("select * from tuwenmodel where type = ? order by id desc limit 30 OFFSET ? ", new String[]{type, page + ""});

        final List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                final DataModel model = new DataModel();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                if (title.contains(">>")) {
                    title = title.replace(">>", "");
                }
                model.title = title;
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return models;
    }

    /**
     * Like queryTuwenPage, but returns up to 80 rows after skipping old rows.
     */
    public static List<DataModel> queryTuwenRange(String type, int old) {
        final WeatherDatabase database = new WeatherDatabase();
        final SQLiteDatabase db = database.openDatabase(App.getInstance());
        // "limit ?,80" takes the offset first, so old = 10 skips 10 rows and returns the next 80.
        final Cursor cursor = db.rawQuery("select * from tuwenmodel where type = ? order by id desc limit ?,80 ", new String[]{type, old + ""});

        final List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                final DataModel model = new DataModel();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                if (title.contains(">>")) {
                    title = title.replace(">>", "");
                }
                model.title = title;
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Returns an open handle to the local copy, or null when copying the asset fails.
     */
    public SQLiteDatabase openDatabase(final Context context) {
        final String dir = App.getInstance().getDatabaseDir();
        final String cache = dir + "/xiaomi_weather.db";
        final File cacheFile = new File(cache);
        // An existing file is opened as it is and never copied again.
        if (cacheFile.exists()) {
            Log.i("Q_TAG", "存在数据库");

            return SQLiteDatabase.openOrCreateDatabase(cacheFile, null);
        } else {
            final File pathStr = new File(dir);
            Log.i("Q_TAG", "pathStr=" + pathStr);
            // mkdir creates only the last directory level; its result is logged but the copy is
            // tried either way.
            boolean mkdir = pathStr.mkdir();
            Log.i("Q_TAG", mkdir ? "创建成功" : "创建失败");
            // Both streams are closed however the copy ends; a failed copy is deleted so that it is
            // never opened as the database.
            try (final InputStream open = context.getAssets().open("xiaomi_weather.db");
                 final FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                Log.i("Q_TAG", open + "");
                final byte[] buffer = new byte[1024];
                int len = 0;
                // Copies in 1024-byte chunks until read signals the end of the stream.
                while ((len = open.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial file would otherwise pass the exists check on the next call.
                cacheFile.delete();
                return null;
            }
        }
        // The database has just been copied from the assets; open it now
        return openDatabase(context);
    }


}
