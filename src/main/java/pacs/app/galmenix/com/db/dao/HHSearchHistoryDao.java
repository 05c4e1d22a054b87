/*
 * Stores search history rows through the ORMLite DAO for HHSearchHistory, which it gets from the
 * inherited helper. add keeps one row per key by deleting an existing match before it inserts, and
 * getAll lists rows by id, highest first.
 */
package pacs.app.galmenix.com.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.db.table.HHSearchHistory;

public class HHSearchHistoryDao extends HHDao<HHSearchHistory, String> {
    public HHSearchHistoryDao(Context context) {
        super(context);
    }

    @Override
    public int add(HHSearchHistory hhSearchHistory) {
        try {
            Dao<HHSearchHistory, String> dao = getDao();
            // Only the first row with the same key is deleted, so a re-added key is inserted as a
            // fresh row; any other duplicates remain.
            List<HHSearchHistory> list = dao.queryForEq("key", hhSearchHistory.getKey());
            if (null != list && !list.isEmpty()) {
                dao.delete(list.get(0));
            }
            return dao.create(hhSearchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // -1 marks a SQLException; on success the result is whatever dao.create returns.
        return -1;
    }

    @Override
    public List<HHSearchHistory> getAll() {
        QueryBuilder<HHSearchHistory, String> builder = getDao().queryBuilder();
        builder.orderBy("id", false);
        try {
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<HHSearchHistory>();
        }
    }

    @Override
    public Dao<HHSearchHistory, String> getDao() {
        try {
            return getmHelper().getDao(HHSearchHistory.class);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
