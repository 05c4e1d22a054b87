// Stand-in for the Matisse picker fork (com.galmenix.matisse), which is not served here. Only the
// member the app calls: read the picked items from a picker result (the one the system picker,
// opened by com.picker.PhotoPicker, returns).
package com.galmenix.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    private Matisse() {
    }

    /** The picked Uris: every item of a multiple pick, else the single data Uri. Empty if none. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
