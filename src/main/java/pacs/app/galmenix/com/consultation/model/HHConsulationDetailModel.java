package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;

/** The answer of the order detail request. */
public class HHConsulationDetailModel implements Serializable {
    public HHConsulationModel order;
    public String feedbackStar;
}
