package pacs.app.galmenix.com.pathology.model;

import java.io.Serializable;

/**
 * A group of pathology slides (or one slide): its name, cover image URL and picture count.
 */
public class HHPGroupModel implements Serializable {
    public String name;
    public String url;
    public int count;
}
