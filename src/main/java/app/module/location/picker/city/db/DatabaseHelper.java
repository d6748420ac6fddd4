/*
 * Builds a SQLite open helper over a database copied from the app's assets: the constructor copies
 * the asset of the same name into the databases directory if no file is there yet, then creates
 * the helper, which opens the file lazily.
 */
package app.module.location.picker.city.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the picker's city database: the database shipped as the asset of the same name, copied to the app's
 * databases on first use (no name: an empty database in memory).
 */
public class DatabaseHelper {
    public final SupportSQLiteOpenHelper openHelper;

    public DatabaseHelper(Context context, String name, int version) {
        if (name != null) {
            copyAsset(context, name);
        }
        openHelper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    // Both callbacks are empty: the copied file is used as shipped, and a version
                    // change runs no migration.
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    private static void copyAsset(Context context, String name) {
        File file = context.getDatabasePath(name);
        // The copy is skipped once a file exists, so a changed asset does not replace an earlier
        // copy.
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            // Deletes the partial file so that the exists check does not keep a broken copy on the
            // next run.
            file.delete();
            throw new RuntimeException("Unable to copy database asset " + name, e);
        }
    }
}
