/*
 * Serializable payload of a talk-list reply, holding its order-ask records.
 */
package pacs.app.galmenix.com.consultation.mdt.data;

import java.io.Serializable;
import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.model.HHOrderAskModel;

public class HHMdtTalkModel implements Serializable {
    public ArrayList<HHOrderAskModel> orderaskList;
}
