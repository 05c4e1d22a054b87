/*
 * Tests for the patient list view model and the part picker. The list tests build a model with a
 * page of records, fill a PatientListVM from it and check the rows. Open records should come
 * first, then one header row, then the completed ones, with the patient and waiting counts shown
 * as text. The part test checks that a PartCellVM starts with every part's id selected and that
 * select adds and removes ids.
 */
package pacs.app.galmenix.com.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pacs.app.galmenix.com.patient.data.model.OperationPart;
import pacs.app.galmenix.com.patient.data.model.PatientListModel;
import pacs.app.galmenix.com.patient.data.model.PatientRecordItem;
import pacs.app.galmenix.com.patient.data.model.PatientRecordPage;
import pacs.app.galmenix.com.patient.entity.PartCellVM;
import pacs.app.galmenix.com.patient.viewModel.PatientListVM;

/** Patient list rows (open records first, then a header and the completed ones) and part picks. */
@RunWith(RobolectricTestRunner.class)
public class PatientListRulesTest {

    /**
     * Builds a record whose diagnose is "d-" plus its name, so the diagnosis text shown for a row
     * can be traced back to the record it came from.
     */
    private static PatientRecordItem record(String name, int state, int follow) {
        PatientRecordItem r = new PatientRecordItem();
        r.setName(name);
        r.setState(state);
        r.setFollow(follow);
        r.setDiagnose("d-" + name);
        return r;
    }

    @Test
    public void openRecordsFirstThenHeaderThenCompleted() {
        PatientListModel model = new PatientListModel();
        model.setPatientCount(3);
        model.setWaitOperationCount(2);
        PatientRecordPage page = new PatientRecordPage();
        // The records are given out of display order. A is open and followed, B has state 1 and
        // should land in the completed part, and C has state -1 and should stay among the open
        // ones, ahead of the header.
        page.setRecords(Arrays.asList(record("A", 0, 1), record("B", 1, 0), record("C", -1, 0)));
        model.setPage(page);

        PatientListVM vm = new PatientListVM(RuntimeEnvironment.getApplication());
        vm.fillFromModel(model);

        // Three records plus one header row make four rows.
        assertEquals(4, vm.getMList().size());
        assertEquals("A", vm.data(0).getName());
        assertTrue(vm.data(0).isSF());
        assertEquals("C", vm.data(1).getName());
        // Item type 1 marks the header, which sits between the last open record (C) and the first
        // completed one (B).
        assertEquals(1, vm.data(2).getItemType());
        assertEquals("B", vm.data(3).getName());
        assertTrue(vm.data(3).isComplete());
        // Both count texts come from the model's counts, not from the size of the records list.
        assertEquals("患者3人", vm.getPatientNumber());
        assertEquals("待手术2人", vm.getWaitOperation());
        assertEquals("诊断：d-A", vm.data(0).getDiagnosis());
    }

    @Test
    public void noHeaderWithoutCompletedRecords() {
        PatientListModel model = new PatientListModel();
        PatientRecordPage page = new PatientRecordPage();
        page.setRecords(Arrays.asList(record("A", 0, 0)));
        model.setPage(page);
        PatientListVM vm = new PatientListVM(RuntimeEnvironment.getApplication());
        vm.fillFromModel(model);
        // A single open record gives a single row: no header is added when no record is completed.
        assertEquals(1, vm.getMList().size());
        assertFalse(vm.data(0).isComplete());
    }

    @Test
    public void partsStartAllSelectedAndToggle() {
        OperationPart a = new OperationPart();
        a.setId(1);
        OperationPart b = new OperationPart();
        b.setId(4);
        PartCellVM vm = new PartCellVM(Arrays.asList(a, b));
        // The ids keep the order of the parts passed in.
        assertEquals(Arrays.asList(1, 4), vm.getSelectIds());
        vm.select(false, 1);
        vm.select(true, 5);
        // Deselecting 1 drops it, and selecting 5, an id no part has, appends it after 4.
        assertEquals(Arrays.asList(4, 5), vm.getSelectIds());
    }
}
