/*
 * One evaluation tag as parsed from the server: id, display name and role.
 */
package pacs.app.galmenix.com.consultation.evaluation;

import java.io.Serializable;

public class HHEvaTagModel implements Serializable{
    public int role;
    public int id;
    public String name;
}
