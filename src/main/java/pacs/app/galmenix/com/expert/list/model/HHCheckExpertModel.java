package pacs.app.galmenix.com.expert.list.model;

import java.io.Serializable;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * The server's answer to an expert check: the expert to book, and an activity notice to confirm
 * first when set. Handed to the create screen as "select_expert".
 */
public class HHCheckExpertModel implements Serializable {
    public HHDoctorInfo expert;
    public String orderId;
    public String oldOrderId;
    public String activityMessage;
}
