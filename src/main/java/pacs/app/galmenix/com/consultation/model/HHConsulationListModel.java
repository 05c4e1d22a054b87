package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The doctor's current orders: requested by them, sent to them, and of their department. */
public class HHConsulationListModel implements Serializable {
    public ArrayList<HHConsulationModel> requestOrderList;
    public ArrayList<HHConsulationModel> responseOrderList;
    public ArrayList<HHConsulationModel> deptOrderList;
}
