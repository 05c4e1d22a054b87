package pacs.app.galmenix.com.coupon.model;

import java.io.Serializable;

/**
 * One of the doctor's coupons: its value (fee), the condition it applies under (description) and
 * the days it is valid. cstatus is "unused" while it can be used; enable is set from that when
 * the list is built.
 */
public class HHCouponModel implements Serializable {
    public long codeid;
    public String title;
    public float fee;
    public String description;
    public String displayStarttime;
    public String displayEndtime;
    public String cstatus;
    public boolean enable;
}
