/*
 * Renders the specimens list as text in two ways. detectionInfo gives a flat list of tag names.
 * toString gives one line per specimen.
 */
package pacs.app.galmenix.com.consultation.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;

/**
 * The immunohistochemistry (or detection) component's content: its specimens, kept as JSON in
 * the component's text.
 */
public class HHImmunoModel implements Serializable {
    public ArrayList<HHImmunoItemModel> immunos = new ArrayList<>();

    /** The tags of all specimens, by name, joined with "、". */
    public String detectionInfo() {
        StringBuilder builder = new StringBuilder();
        for (HHImmunoItemModel item : immunos) {
            // Specimens whose tags list is null are skipped rather than failing.
            if (item.tags == null) continue;
            for (HHImmunoTag tag : item.tags) {
                if (TextUtils.isEmpty(tag.name)) continue;
                // The separator goes only between names, and empty names are skipped, so tags "A",
                // "", "B" give "A、B".
                if (builder.length() > 0) builder.append("、");
                builder.append(tag.name);
            }
        }
        return builder.toString();
    }

    /** One line per specimen: "number part count: tag、tag". */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (HHImmunoItemModel item : immunos) {
            // Newlines go between specimens only, with none at the end.
            if (builder.length() > 0) builder.append("\n");
            if (!TextUtils.isEmpty(item.number)) builder.append(item.number).append(" ");
            if (!TextUtils.isEmpty(item.part)) builder.append(item.part).append(" ");
            // The count is always written, even 0. Number "S1", empty part, count 2 and tags A, B
            // give "S1 2: A、B".
            builder.append(item.count).append(": ");
            boolean first = true;
            if (item.tags != null) {
                for (HHImmunoTag tag : item.tags) {
                    if (!first) builder.append("、");
                    // Unlike detectionInfo, names are appended as they are, empty ones included.
                    builder.append(tag.name);
                    first = false;
                }
            }
        }
        return builder.toString();
    }
}
