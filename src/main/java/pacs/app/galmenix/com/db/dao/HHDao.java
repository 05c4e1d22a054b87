package pacs.app.galmenix.com.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import pacs.app.galmenix.com.db.HHDbHelper;

/**
 * Base of the app's table DAOs, all on the shared "base_db" helper.
 */
public abstract class HHDao<T, ID> {
    private final HHDbHelper mHelper;

    public HHDao(Context context) {
        mHelper = HHDbHelper.getInstance(context);
    }

    public HHDbHelper getmHelper() {
        return mHelper;
    }

    /** Stores the row; returns the number of rows created, or -1 on error. */
    public abstract int add(T t);

    public abstract List<T> getAll();

    public abstract Dao<T, ID> getDao();

    /** Deletes every row of the table; returns the number deleted, or -1 on error. */
    public int clearAll() {
        try {
            return getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
