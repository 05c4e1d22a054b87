/*
 * Immutable pair of a row type and a section view model for the drawer's multi-type list, with
 * equality and hash built from both fields.
 */
package pacs.app.galmenix.com.avchat.wiget.module;

import androidx.annotation.Nullable;

import java.util.Objects;

import unnamed.RecordBase;
import unnamed.RecordHashes;
import unnamed.RecordStrings;

public final class HHBottomDrawerMultiEntity extends RecordBase {
    /**
     * Row layout selector: HHBottomDrawerAdapter registers 0 for titles and 1 for image strips.
     */
    public final int type;
    public final HHBottomDrawerViewModel viewModel;

    public HHBottomDrawerMultiEntity(int type, HHBottomDrawerViewModel viewModel) {
        this.type = type;
        this.viewModel = viewModel;
    }

    public int itemType() {
        return type;
    }

    public HHBottomDrawerViewModel model() {
        return viewModel;
    }

    /**
     * True only for another entity with the same type and a view model that is equal under its own
     * equals; Objects.equals also treats two nulls as equal.
     */
    public final boolean isEntityEqual(Object other) {
        if (other instanceof HHBottomDrawerMultiEntity) {
            HHBottomDrawerMultiEntity entity = (HHBottomDrawerMultiEntity) other;
            if (this.type == entity.type && Objects.equals(this.viewModel, entity.viewModel)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the fields in declaration order, which is the form toString passes on for
     * formatting.
     */
    public final Object[] values() {
        return new Object[]{this.type, this.viewModel};
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        return this.isEntityEqual(other);
    }

    @Override
    public final int hashCode() {
        return RecordHashes.hash(this.type, this.viewModel);
    }

    @Override
    public final String toString() {
        return RecordStrings.format(this.values(), HHBottomDrawerMultiEntity.class, "a;b");
    }
}
