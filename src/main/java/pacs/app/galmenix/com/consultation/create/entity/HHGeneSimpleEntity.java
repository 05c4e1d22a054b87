/*
 * Gene section that behaves exactly like its parent but reports item type 14.
 */
package pacs.app.galmenix.com.consultation.create.entity;

public class HHGeneSimpleEntity extends HHGeneEntity {
    public HHGeneSimpleEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 14;
    }
}
