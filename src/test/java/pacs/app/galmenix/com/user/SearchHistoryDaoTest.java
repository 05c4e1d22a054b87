/*
 * Runs the search-history DAO against the test application's context under Robolectric, adds three
 * keys with one repeated, and compares the stored keys in order; keys() reduces the returned rows
 * to their key strings so a plain list equality can check both count and order.
 */
package pacs.app.galmenix.com.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.db.dao.HHSearchHistoryDao;
import pacs.app.galmenix.com.db.table.HHSearchHistory;

/** The local search history: one row per key, newest first, and clearing. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    private static HHSearchHistory history(String key) {
        HHSearchHistory h = new HHSearchHistory();
        h.setKey(key);
        return h;
    }

    private static List<String> keys(List<HHSearchHistory> list) {
        List<String> keys = new ArrayList<>();
        for (HHSearchHistory h : list) {
            keys.add(h.getKey());
        }
        return keys;
    }

    @Test
    public void addKeepsOneRowPerKeyNewestFirstAndClearAllEmpties() {
        Context context = RuntimeEnvironment.getApplication();
        HHSearchHistoryDao dao = new HHSearchHistoryDao(context);
        // Starts from an empty table so that the exact list comparison below depends only on the
        // three adds.
        dao.clearAll();
        dao.add(history("心内科"));
        dao.add(history("王医生"));
        // Re-adding 心内科 must not create a second row and must move it ahead of 王医生, which is why
        // the expected list has two entries with 心内科 first.
        dao.add(history("心内科"));
        List<String> expected = new ArrayList<>();
        expected.add("心内科");
        expected.add("王医生");
        assertEquals(expected, keys(dao.getAll()));

        dao.clearAll();
        assertEquals(0, dao.getAll().size());
    }
}
