/*
 * Checks record rules as plain unit tests without an activity. It covers each record-form cell's
 * getContent value, including the default a cell gives when built with null, and how
 * MedicRecordData turns its operation parts into a display string and an id list.
 */
package pacs.app.galmenix.com.patient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import pacs.app.galmenix.com.patient.data.model.MedicRecordData;
import pacs.app.galmenix.com.patient.data.model.OperationPart;
import pacs.app.galmenix.com.patient.entity.FollowCellEntity;
import pacs.app.galmenix.com.patient.entity.InputCellEntity;
import pacs.app.galmenix.com.patient.entity.MedicTextType;
import pacs.app.galmenix.com.patient.entity.SelectDateEntity;
import pacs.app.galmenix.com.patient.widget.MedicFollowVM;
import pacs.app.galmenix.com.patient.widget.MedicInputVM;

/** What the record form's cells hand back on save, and how a record shows its parts. */
public class MedicCellRulesTest {

    @Test
    public void cellsGiveTheirValuesWithDefaults() throws Exception {
        // A follow cell built from a view model set to true gives 1, and one built from null gives
        // 0.
        assertEquals(Integer.valueOf(1), new FollowCellEntity(new MedicFollowVM("f", true)).getContent());
        assertEquals(Integer.valueOf(0), new FollowCellEntity(null).getContent());
        // An input cell gives its model's text, and the empty string when the model is null.
        assertEquals("pain", new InputCellEntity(new MedicInputVM("t", "h", "pain"), MedicTextType.MainSuit).getContent());
        assertEquals("", new InputCellEntity(null, MedicTextType.Sign).getContent());
        // The date cell parses its shown text in the Chinese year, month, day pattern into epoch
        // milliseconds at local midnight. The expected value is parsed in the same default time
        // zone, so the two agree.
        long expected = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2024-03-05").getTime();
        assertEquals(Long.valueOf(expected), new SelectDateEntity("2024年03月05日").getContent());
        assertEquals(Long.valueOf(0), new SelectDateEntity(null).getContent());
    }

    /**
     * Builds a part with only its id and name set.
     */
    private static OperationPart part(int id, String name) {
        OperationPart p = new OperationPart();
        p.setId(id);
        p.setName(name);
        return p;
    }

    @Test
    public void partNamesJoinAndIdsFollowTheList() {
        MedicRecordData record = new MedicRecordData();
        // A record with no parts gives an empty string and an empty id list.
        assertEquals("", record.operationPartShow());
        assertEquals(0, record.partIds().size());
        record.setOperationPartList(Arrays.asList(part(1, "A"), part(2, ""), part(3, "C")));
        // The part with an empty name is left out of the joined names, but its id 2 stays in the
        // id list, so names and ids can differ in count.
        assertEquals("A,C", record.operationPartShow());
        assertEquals(Arrays.asList(1, 2, 3), record.partIds());
    }
}
