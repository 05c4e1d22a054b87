package pacs.app.galmenix.com.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One search the user made: the generated id orders the rows (newest has the highest id) and key
 * is the search text.
 */
@DatabaseTable(tableName = "search_history")
public class HHSearchHistory {
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "key")
    private String key;

    /** For ORMLite. */
    public HHSearchHistory() {
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
