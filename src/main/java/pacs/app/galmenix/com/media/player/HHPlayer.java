/*
 * Shows a single video in an activity: forward2Play packs a URL and title into the launching
 * intent, initData2 reads them back, selects the Exo-based player factory and starts playback, and
 * initView attaches the standard controller, the error view and the close button to the VideoView.
 * The binding created lazily in createBinding is the shared state through which every callback
 * reaches the views. The activity's pause, resume, back and destroy callbacks are passed on to the
 * VideoView so playback follows the screen's lifecycle.
 */
package pacs.app.galmenix.com.media.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import pacs.app.galmenix.com.databinding.ActivityHhplayerBinding;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHPlayer extends HHActivity {
    private void onCloseClick(View view) {
        finish();
    }

    private ActivityHhplayerBinding binding;

    /**
     * The extra keys "URL" and "title" must match the ones initData2 reads; a null or empty url
     * still opens the screen, but playUrl then starts nothing.
     */
    public static void forward2Play(Context ctx, String url, String title) {
        Intent intent = new Intent(ctx, HHPlayer.class);
        intent.putExtra("URL", url);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated once and cached, so repeated calls return the same binding that all other
        // methods use.
        if (binding == null) binding = ActivityHhplayerBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        setTitle(getIntent().getStringExtra("title"));
        // The player factory is configured before playUrl, so the Exo factory is already set when
        // start runs.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create()).build());

        playUrl(getIntent().getStringExtra("URL"));
    }

    private void playUrl(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            binding.videoView.setUrl(videoUrl);
            binding.videoView.start();
        }
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The controller gets two extra components, the on-demand control bar and the completion
        // view, before it is attached to the VideoView.
        BaseVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new CompleteView(this));
        binding.videoView.setVideoController(controller);
        binding.videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // binding.errorView is visible only in STATE_ERROR and is hidden on every other play
                // state.
                binding.errorView.setVisibility(playState == VideoView.STATE_ERROR ? View.VISIBLE : View.GONE);
            }
        });
        binding.videoView.requestFocus();
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public void onBackPressed() {
        // The VideoView sees the back press first; only when it returns false does the activity
        // handle it and close.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoView.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; an empty result array counts as a denial, which
        // shows a toast and closes the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {
            showToast("没有播放权限");
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new extras.
        setIntent(intent);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is resumed and paused together with the activity, so the video does not keep
        // playing while the screen is in the background.
        binding.videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
