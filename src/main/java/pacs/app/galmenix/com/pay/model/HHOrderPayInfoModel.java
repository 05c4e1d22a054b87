/*
 * Serializable holder pairing a consultation order with a list of coupon models; a field that is
 * never assigned stays null.
 */
package pacs.app.galmenix.com.pay.model;

import java.io.Serializable;
import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;

public class HHOrderPayInfoModel implements Serializable
{
	public ArrayList<HHCouponModel> couponCodeList;
	public HHConsulationModel order;
}
