package pacs.app.galmenix.com.expert.search.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.expert.list.model.HHExpertBaseModel;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

/**
 * A search answer: the groups of experts found and the departments to narrow by.
 */
public class HHSearchResult implements Serializable {
    public List<HHExpertBaseModel> dataList;
    public ArrayList<HHDeptModel> deptList;
}
