/*
 * Pairs a header row-type key with its view model as an immutable value, with equality and hashing
 * over both fields. itemType picks the row layout in HHConsDetailHeaderAdapter.
 */
package pacs.app.galmenix.com.consultation.detail.model;

import java.util.Objects;

import unnamed.RecordBase;
import unnamed.RecordHash;
import unnamed.RecordToString;

public final class HHConsHeaderMultiEntity extends RecordBase {
    public final int type;
    public final HHConsDetailHeaderViewModel viewModel;

    public HHConsHeaderMultiEntity(int type, HHConsDetailHeaderViewModel viewModel) {
        this.type = type;
        this.viewModel = viewModel;
    }

    private boolean isEqual(Object o) {
        if (o instanceof HHConsHeaderMultiEntity) {
            HHConsHeaderMultiEntity entity = (HHConsHeaderMultiEntity) o;
            // HHConsDetailHeaderViewModel has no equals of its own, so two entities are equal only
            // when they share the same model object.
            if (type == entity.type && Objects.equals(viewModel, entity.viewModel)) {
                return true;
            }
        }
        return false;
    }

    private Object[] fieldValues() {
        return new Object[]{type, viewModel};
    }

    @Override
    public final boolean equals(Object o) {
        return isEqual(o);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equality compares, keeping equal entities in the same
        // hash bucket.
        return RecordHash.hash(type, viewModel);
    }

    public int itemType() {
        return type;
    }

    public HHConsDetailHeaderViewModel model() {
        return viewModel;
    }

    @Override
    public final String toString() {
        return RecordToString.format(fieldValues(), HHConsHeaderMultiEntity.class, "a;b");
    }
}
