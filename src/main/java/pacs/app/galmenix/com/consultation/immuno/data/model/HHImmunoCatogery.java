/*
 * A named group of immuno tags, as parsed from the list reply.
 */
package pacs.app.galmenix.com.consultation.immuno.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HHImmunoCatogery implements Serializable {
    public String indexName;
    public ArrayList<HHImmunoTag> imCatogery;
}
