package pacs.app.galmenix.com.pathology.model;

import java.io.Serializable;
import java.util.List;

/**
 * A pathology "listall" answer for one slide: it is handed on whole, as JSON, to the map page.
 */
public class HHPDetailModel implements Serializable {
    public String name;
    public String hospital;
    public String url;
    public List<HHPGroupModel> list;
}
