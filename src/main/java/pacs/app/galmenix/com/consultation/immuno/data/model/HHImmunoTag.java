/*
 * One selectable immuno item; id keys the selection maps, and price is shown truncated to a whole
 * number.
 */
package pacs.app.galmenix.com.consultation.immuno.data.model;

import java.io.Serializable;

public class HHImmunoTag implements Serializable {
    public String indexname;
    public String id;
    public String state;
    public float price;
    public String name;
}
