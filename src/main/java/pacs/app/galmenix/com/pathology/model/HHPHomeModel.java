package pacs.app.galmenix.com.pathology.model;

import java.io.Serializable;
import java.util.List;

/**
 * A pathology "listmenu" answer: the hospital and the groups under the requested path.
 */
public class HHPHomeModel implements Serializable {
    public String hospital;
    public List<HHPGroupModel> list;
}
