/*
 * Starts the camera screen for a result. The held AnncaConfiguration is turned into an Intent for
 * Camera1Activity, which the configured Activity launches with the configured request code.
 */
package io.github.prirevex.annca;

import android.app.Activity;
import android.content.Intent;

import io.github.prirevex.annca.internal.configuration.AnncaConfiguration;
import io.github.prirevex.annca.internal.ui.camera.Camera1Activity;

public class Annca {

    private AnncaConfiguration anncaConfiguration;

    /**
     * Uses the Builder with only the activity and request code set, so every other option keeps
     * the Builder's value.
     */
    public Annca(Activity activity, int requestCode) {
        anncaConfiguration = new AnncaConfiguration.Builder(activity, requestCode).build();
    }

    public Annca(AnncaConfiguration anncaConfiguration) {
        this.anncaConfiguration = anncaConfiguration;
    }

    public void launchCamera() {
        // With no configuration or no activity, nothing is launched and no error is reported.
        if (anncaConfiguration == null || anncaConfiguration.getActivity() == null) return;
        Intent intent = new Intent(anncaConfiguration.getActivity(), Camera1Activity.class);
        // The request code is always sent, and the same code is passed to startActivityForResult
        // below.
        intent.putExtra("io.prirevex.annca.request_code", anncaConfiguration.getRequestCode());

        // Each optional extra is put only when positive, so a zero or negative setting leaves its
        // key absent from the Intent.
        if (anncaConfiguration.getMediaAction() > 0) {
            intent.putExtra("io.prirevex.annca.media_action", anncaConfiguration.getMediaAction());
        }
        if (anncaConfiguration.getMediaQuality() > 0) {
            intent.putExtra("io.prirevex.annca.camera_media_quality", anncaConfiguration.getMediaQuality());
        }
        if (anncaConfiguration.getVideoDuration() > 0) {
            intent.putExtra("io.prirevex.annca.video_duration", anncaConfiguration.getVideoDuration());
        }
        if (anncaConfiguration.getVideoFileSize() > 0) {
            intent.putExtra("io.prirevex.annca.camera_video_file_size", anncaConfiguration.getVideoFileSize());
        }
        if (anncaConfiguration.getMinimumVideoDuration() > 0) {
            intent.putExtra("io.prirevex.annca.minimum.video_duration", anncaConfiguration.getMinimumVideoDuration());
        }
        // The result comes back to this activity's onActivityResult under the same request code.
        anncaConfiguration.getActivity().startActivityForResult(intent, anncaConfiguration.getRequestCode());
    }


}
