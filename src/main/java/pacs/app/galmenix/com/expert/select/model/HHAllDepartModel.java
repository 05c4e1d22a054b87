package pacs.app.galmenix.com.expert.select.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All standard departments, and the one selected by default.
 */
public class HHAllDepartModel implements Serializable {
    public ArrayList<HHDeptModel> deptList;
    public int selectDeptId;
}
