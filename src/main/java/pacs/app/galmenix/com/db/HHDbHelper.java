/*
 * Opens the ORMLite-backed SQLite database named base_db at version 1 and shares it as a single
 * process-wide helper. getInstance creates the helper lazily under the class lock, and onCreate
 * builds the HHSearchHistory table when the database is first created.
 */
package pacs.app.galmenix.com.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import pacs.app.galmenix.com.db.table.HHSearchHistory;

public class HHDbHelper extends OrmLiteSqliteOpenHelper {

    private static HHDbHelper mDbHelp;

    private HHDbHelper(Context context) {
        super(context, "base_db", null, 1);
    }

    public static HHDbHelper getInstance(Context context) {
        synchronized (HHDbHelper.class) {
            // Keeps the application context rather than the caller's, so the shared helper does
            // not hold on to an activity.
            context = context.getApplicationContext();
            if (mDbHelp == null) {
                synchronized (HHDbHelper.class) {
                    mDbHelp = new HHDbHelper(context);
                }
            }
            return mDbHelp;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, HHSearchHistory.class);
        } catch (Exception e) {
            // Errors are only printed, so a failed table creation leaves the database without the
            // table.
            e.printStackTrace();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
