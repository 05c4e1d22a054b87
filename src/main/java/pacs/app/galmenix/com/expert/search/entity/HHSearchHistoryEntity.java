/*
 * Wraps one search-history record together with the row type that the history adapter switches on;
 * the one-argument constructor leaves the record null for rows that carry no history.
 */
package pacs.app.galmenix.com.expert.search.entity;

import pacs.app.galmenix.com.db.table.HHSearchHistory;

public class HHSearchHistoryEntity {
    public final int itemType;
    public HHSearchHistory searchHistory;

    public HHSearchHistoryEntity(HHSearchHistory history, int itemType) {
        this.itemType = itemType;
        this.searchHistory = history;
    }

    public HHSearchHistoryEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public HHSearchHistory getSearchHistory() {
        return searchHistory;
    }
}
