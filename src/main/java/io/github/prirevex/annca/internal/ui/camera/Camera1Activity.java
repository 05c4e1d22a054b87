/*
 * On first creation it chooses photo or video from the media-action extra and makes a timestamped
 * file under the cache's annca folder. It then starts the system capture intent with a
 * FileProvider uri for that file. The path is kept in the instance state, so a recreated activity
 * can still answer the result. onActivityResult accepts the capture only when the result is OK and
 * the file has content; any other case answers RESULT_CANCELED.
 */
package io.github.prirevex.annca.internal.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import io.github.prirevex.annca.internal.configuration.AnncaConfiguration;

/**
 * Takes one photo (or, for the video action, one video) with the device's camera app into the
 * app's cache and hands its path back: extra {@link #RESULT_PATHS} (a list with the path) and
 * {@link #RESULT_PICKER} false. Reads the extras Annca puts.
 */
public class Camera1Activity extends Activity {
    public static final String EXTRA_REQUEST_CODE = "io.prirevex.annca.request_code";
    public static final String EXTRA_MEDIA_ACTION = "io.prirevex.annca.media_action";
    public static final String EXTRA_MEDIA_QUALITY = "io.prirevex.annca.camera_media_quality";
    public static final String EXTRA_VIDEO_DURATION = "io.prirevex.annca.video_duration";
    public static final String EXTRA_VIDEO_FILE_SIZE = "io.prirevex.annca.camera_video_file_size";
    public static final String EXTRA_MIN_VIDEO_DURATION = "io.prirevex.annca.minimum.video_duration";
    public static final String RESULT_PATHS = "io.prirevex.annca.camera_video_file_path";
    public static final String RESULT_PICKER = "picker";
    /**
     * Only results carrying this request code are handled; onActivityResult ignores any other.
     */
    private static final int CAPTURE = 1;
    private static final String STATE_PATH = "path";

    private String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture is already running, so only the path is restored. Going on
        // here would start a second capture into a new file.
        if (savedInstanceState != null) {
            outputPath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        // Any other action, including MEDIA_ACTION_BOTH or a missing extra (0), takes a photo.
        boolean video = getIntent().getIntExtra(EXTRA_MEDIA_ACTION, 0) == AnncaConfiguration.MEDIA_ACTION_VIDEO;
        File dir = new File(getCacheDir(), "annca");
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        outputPath = out.getAbsolutePath();
        // The provider registered as the package name plus ".provider" must cover the cache's
        // annca folder; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", out);
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the capture app write the file through the uri, even though the file
        // sits in this app's private cache.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            // The extra is read as milliseconds and cut to whole seconds. For example, 15500 gives
            // 15, while anything under 1000 gives 0 and sets no limit.
            int seconds = getIntent().getIntExtra(EXTRA_VIDEO_DURATION, 0) / 1000;
            if (seconds > 0) capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
            long size = getIntent().getLongExtra(EXTRA_VIDEO_FILE_SIZE, 0);
            if (size > 0) capture.putExtra(MediaStore.EXTRA_SIZE_LIMIT, size);
        }
        // When no app handles the capture intent, the exception is caught and the activity ends
        // cancelled, so it never waits for a result that will not come.
        try {
            startActivityForResult(capture, CAPTURE);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, outputPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE) return;
        // A missing file also has length 0, so an OK result with nothing written is still answered
        // as cancelled.
        if (resultCode == RESULT_OK && outputPath != null && new File(outputPath).length() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(outputPath);
            Intent result = new Intent();
            result.putStringArrayListExtra(RESULT_PATHS, paths);
            result.putExtra(RESULT_PICKER, false);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
