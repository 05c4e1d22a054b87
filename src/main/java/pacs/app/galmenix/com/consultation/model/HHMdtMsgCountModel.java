package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;

/** How many MDT discussion messages of an order the signed-in expert hasn't read. */
public class HHMdtMsgCountModel implements Serializable {
    public int count;
}
