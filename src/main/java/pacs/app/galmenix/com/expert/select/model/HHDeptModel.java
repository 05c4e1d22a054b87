package pacs.app.galmenix.com.expert.select.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHSubDept;

/**
 * A standard department and its sub-departments (directions).
 */
public class HHDeptModel implements Serializable {
    public int id;
    public String name;
    public ArrayList<HHSubDept> deptList;
}
