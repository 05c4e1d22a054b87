package pacs.app.galmenix.com.consultation.model;

import java.io.Serializable;

/**
 * One gene test of the expert's list. needtype says what sample it needs: "1" blood, "2" a tissue
 * sample, "4" both. The counts are how many sections, bags and tubes the test takes.
 */
public class HHGeneItemModel implements Serializable {
    public String id;
    public String name;
    public float price;
    public String needtype;
    public int waxblockSectionCount;
    public int punctureSectionCount;
    public int waxblockBagCount;
    public int bloodCount;

    /** The sample the test needs, as shown under its name. */
    public String typeDesc() {
        if ("1".equals(needtype)) return "需要血液样本";
        if ("2".equals(needtype)) return "需要组织样本";
        if ("4".equals(needtype)) return "需要血液和组织样本";
        return "";
    }
}
