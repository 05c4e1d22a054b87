package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;
import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;

/** One specimen of an immunohistochemistry or detection order: its number, part, count and tags. */
public class HHImmunoItemModel implements Serializable {
    public String number;
    public String part;
    public int count;
    public ArrayList<HHImmunoTag> tags = new ArrayList<>();
}
