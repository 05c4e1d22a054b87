/*
 * Parsed list reply: the base service price plus the tag categories.
 */
package pacs.app.galmenix.com.consultation.immuno.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HHImmunoList implements Serializable {
    public float baseServicePrice = 0;
    public ArrayList<HHImmunoCatogery> immuno;
}
