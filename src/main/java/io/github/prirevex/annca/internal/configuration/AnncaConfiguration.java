/*
 * A write-once holder filled through Builder: the private constructor fixes the activity and
 * request code, and each Builder setter writes one field straight into the single instance the
 * Builder owns. build() returns that same object, not a copy, so a setter called after build()
 * still changes the configuration already handed out. A setter that is never called leaves its
 * field at 0.
 */
package io.github.prirevex.annca.internal.configuration;

import android.app.Activity;

/**
 * What the camera screen is asked for: who gets the result (activity, request code), photo or
 * video (mediaAction), quality and the video limits. Values of 0 mean "the camera's default".
 */
public final class AnncaConfiguration {
    /**
     * The media actions are plain ints. setMediaAction stores any int without checking it against
     * these, and an unset action stays 0, which matches none of them.
     */
    public static final int MEDIA_ACTION_VIDEO = 100;
    public static final int MEDIA_ACTION_PHOTO = 101;
    public static final int MEDIA_ACTION_BOTH = 102;

    private final Activity activity;
    private final int requestCode;
    private int mediaAction;
    private int mediaQuality;
    private int videoDuration;
    private long videoFileSize;
    private int minimumVideoDuration;

    private AnncaConfiguration(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getMediaAction() {
        return mediaAction;
    }

    public int getMediaQuality() {
        return mediaQuality;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public long getVideoFileSize() {
        return videoFileSize;
    }

    public int getMinimumVideoDuration() {
        return minimumVideoDuration;
    }

    public static class Builder {
        private final AnncaConfiguration configuration;

        public Builder(Activity activity, int requestCode) {
            configuration = new AnncaConfiguration(activity, requestCode);
        }

        public Builder setMediaAction(int mediaAction) {
            configuration.mediaAction = mediaAction;
            return this;
        }

        public Builder setMediaQuality(int mediaQuality) {
            configuration.mediaQuality = mediaQuality;
            return this;
        }

        public Builder setVideoDuration(int videoDuration) {
            configuration.videoDuration = videoDuration;
            return this;
        }

        public Builder setVideoFileSize(long videoFileSize) {
            configuration.videoFileSize = videoFileSize;
            return this;
        }

        public Builder setMinimumVideoDuration(int minimumVideoDuration) {
            configuration.minimumVideoDuration = minimumVideoDuration;
            return this;
        }

        /**
         * Every call returns the one instance made in the Builder's constructor, so two build()
         * calls give the same shared object.
         */
        public AnncaConfiguration build() {
            return configuration;
        }
    }
}
