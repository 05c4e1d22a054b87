/*
 * A message about one change to a consultation being created. type says which of the optional
 * payload fields is filled. The fields a constructor does not set stay null or 0, so readers must
 * choose the field by type.
 */
package pacs.app.galmenix.com.consultation.create.event;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHCreateEvent {
    public HHCreateEventType type;
    public ArrayList<String> paths;
    public int value;

    public String url;
    public String title;
    public HashMap<String, HHImmunoTag> immunoTags;
    public List<HHGeneItemModel> geneItems;

    /**
     * The paths are copied into a new list, so later changes to the caller's list do not reach the
     * event. A null path list throws from addAll.
     */
    public HHCreateEvent(HHCreateEventType type, ArrayList<String> path) {
        this.type = type;
        paths = Lists.newArrayList();
        paths.addAll(path);
    }

    public HHCreateEvent(HHCreateEventType type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * The map is stored by reference, not copied, so the sender and the receiver share it.
     */
    public HHCreateEvent(HHCreateEventType type, HashMap<String, HHImmunoTag> immunoTags) {
        this.type = type;
        this.immunoTags = immunoTags;
    }

    /**
     * The list is stored by reference, the same as immunoTags.
     */
    public HHCreateEvent(HHCreateEventType type, List<HHGeneItemModel> geneItems) {
        this.type = type;
        this.geneItems = geneItems;
    }

    /**
     * This is the only constructor that fixes the type itself, always as url.
     */
    public HHCreateEvent(String url, String title) {
        this.url = url;
        this.title = title;
        this.type = HHCreateEventType.url;
    }
}
