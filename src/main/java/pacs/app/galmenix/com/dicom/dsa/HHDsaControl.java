/*
 * Plays a list of videos back to back in one IjkVideoView, moving to the next clip each time one
 * finishes. setVideoView must come first: it attaches the view once and builds the player setup,
 * and until then play, pause, resume and release do nothing. play replaces the list and starts
 * from the first clip. The state listener set up in initPlayer then advances the shared index and
 * reloads the view. When the last clip ends, the first is loaded again but not started, so a list
 * plays through once.
 */
package pacs.app.galmenix.com.dicom.dsa;

import android.content.Context;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.exo.ExoMediaSourceHelper;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.dicom.model.HHDsaVideo;
import pacs.app.galmenix.com.media.player.IjkVideoView;

public class HHDsaControl {
    /**
     * Set once by setVideoView; while it is null, every public control is a no-op.
     */
    private IjkVideoView videoView;
    /**
     * Position in videoList of the clip now loaded; play and the wrap-around both reset it to 0.
     */
    private int index;
    private final ArrayList<HHDsaVideo> videoList;
    private ExoMediaSourceHelper mediaSourceHelper;
    private StandardVideoController controller;
    private final Context context;


    public HHDsaControl(Context context) {
        index = 0;
        videoList = new ArrayList<>();
        this.context = context;
    }

    private void initPlayer() {
        // setConfig is static on VideoViewManager, so ExoPlayer decoding applies to every video
        // view created after this, not just this one.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //使用ExoPlayer解码
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());
        mediaSourceHelper = ExoMediaSourceHelper.getInstance(context);
        //创建StandardVideoController
        controller = new StandardVideoController(context);
        VodControlView vodControlView = new VodControlView(context);
        // Hides the fullscreen button and shows the split-view button in the playback bar.
        View button = vodControlView.findViewById(R.id.fullscreen);
        button.setVisibility(View.GONE);
        button = vodControlView.findViewById(R.id.split_view);
        button.setVisibility(View.VISIBLE);
        controller.addControlComponent(vodControlView);
        CompleteView completeView = new CompleteView(context);
        controller.addControlComponent(completeView);
        videoView.setVideoController(controller);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        videoView.requestFocus();
        videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    // Example: with three clips and index 2, completion makes index 3, which is
                    // past the end, so it wraps to 0.
                    index++;
                    if (index >= videoList.size()) {
                        index = 0;
                        // The finished player is released before setUrl, and the controller is
                        // attached again for the new source. There is no start here, so playback
                        // halts on the first clip.
                        videoView.release();
                        videoView.setUrl(videoList.get(index).name);
                        videoView.setVideoController(controller);
                    } else {
                        videoView.release();
                        videoView.setUrl(videoList.get(index).name);
                        videoView.setVideoController(controller);
                        videoView.start();
                    }
                }
            }
        });
    }

    public void setVideoView(IjkVideoView videoView) {
        // Later calls are ignored, so the view and player setup can be bound only once.
        if (this.videoView != null) {
            return;
        }
        setVisible(true);
        this.videoView = videoView;
        initPlayer();
    }

    public void setVisible(Boolean visible) {
        if (videoView != null)
            videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void play(ArrayList<HHDsaVideo> videos) {
        if (videoView == null) return;
        // Stops whatever was playing before the list is swapped.
        videoView.release();
        videoList.clear();
        index = 0;
        if (videos != null)
            videoList.addAll(videos);
        // A null or empty list leaves the view released with nothing loaded.
        if (videoList.isEmpty()) return;
        // HHDsaVideo.name is used as the playback URL.
        videoView.setUrl(videoList.get(index).name);
        videoView.start();
    }

    public void pause() {
        if (videoView != null)
            videoView.pause();
    }

    public void resume() {
        if (videoView != null)
            videoView.resume();
    }

    public void release() {
        if (videoView != null)
            videoView.release();
    }
}
