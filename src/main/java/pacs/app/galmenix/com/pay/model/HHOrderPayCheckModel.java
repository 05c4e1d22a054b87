/*
 * Serializable holder for a single consultation order in its order field.
 */
package pacs.app.galmenix.com.pay.model;

import java.io.Serializable;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHOrderPayCheckModel implements Serializable
{
    public HHConsulationModel order;

}
