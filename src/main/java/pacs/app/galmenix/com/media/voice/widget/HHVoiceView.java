/*
 * Chat voice-message bubble showing a duration, a speaker icon that animates during playback, a
 * loading spinner and an error icon. loadVoiceUrl binds a URL and syncs the icon with the shared
 * player. It then takes the duration from HHVoiceCache's table, from the local file, or after
 * downloading the file to the path HHVoiceCache derives. Tapping the bubble plays or stops the
 * local file through HHAudioPlayer, downloading it first if missing. The direction attribute picks
 * the receive or send layout and matching icons, and setLeftBlue swaps in a blue set.
 */
package pacs.app.galmenix.com.media.voice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhVoiceViewReceiveBinding;
import pacs.app.galmenix.com.databinding.HhVoiceViewSendBinding;
import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;

public class HHVoiceView extends FrameLayout {

    public ImageView voiceIcon;

    public TextView durationText;

    public ProgressBar loadingBar;

    public ImageView errorIcon;

    public View voiceLayout;

    /**
     * The URL currently bound. The download callback compares against it, since the view may have
     * been rebound while a download ran.
     */
    public String voiceUrl;

    public boolean blueTheme;

    public OnErrorClick errorListener;

    public final Context context;

    /**
     * 0 selects the receive layout and left-facing icons. Any other value selects the send layout
     * and right-facing icons.
     */
    public final int direction;

    public static class HHVoiceDirection {}

    public HHVoiceView(Context context, AttributeSet attr){
        super(context, attr);
        this.context = context;
        try (TypedArray arr = context.obtainStyledAttributes(attr, R.styleable.HHVoiceView)) {
            // Reads index 0 of the HHVoiceView styleable, or 0 when unset. try-with-resources
            // closes the array afterwards.
            direction = arr.getInt(0, 0);
        }
        initViews(context);
    }

    public final void initViews(Context context){
        if(direction == 0){
            final HhVoiceViewReceiveBinding binding = HhVoiceViewReceiveBinding.inflate(LayoutInflater.from(context), this, true);

            binding.voiceLayout.setOnClickListener(this::onClick);
            binding.errorLayout.setOnClickListener(this::onErrorClick);

            this.voiceIcon = binding.voiceIcon;
            durationText = binding.durationText;
            loadingBar = binding.loadingBar;
            errorIcon = binding.errorIcon;
            this.voiceLayout = binding.voiceLayout;
            // Only the receive layout hides the error icon on inflation. The send layout keeps its
            // XML visibility.
            errorIcon.setVisibility(View.GONE);
        }else{
            final HhVoiceViewSendBinding binding = HhVoiceViewSendBinding.inflate(LayoutInflater.from(context), this, true);

            binding.voiceLayout.setOnClickListener(this::onClick);
            binding.errorLayout.setOnClickListener(this::onErrorClick);

            voiceIcon = binding.voiceIcon;
            durationText = binding.durationText;
            loadingBar = binding.loadingBar;
            errorIcon = binding.errorIcon;
            this.voiceLayout = binding.voiceLayout;
        }
    }

    private int getVoiceIconRes(){
        // In blue mode the blue icon is used whatever the direction.
        if (blueTheme)
            return R.drawable.hh_voice_spearker_lift_b3;
        return direction == 0 ? R.drawable.hh_voice_spearker_left3 : R.drawable.hh_voice_spearker_right3;
    }

    private int getAnimIconRes(){
        if (blueTheme)
            return R.drawable.hh_im_stream_voice_left_blue_ani;
        return direction == 0 ? R.drawable.hh_im_stream_voice_left_ani : R.drawable.hh_im_stream_voice_right_ani;
    }

    public final void playOrDownload(){
        // existsFile maps an http URL to its cache path before checking, so a cached copy is
        // played without downloading.
        if(HHVoiceCache.existsFile(voiceUrl, context)){
            playAudio();
        }else{
            download(voiceUrl);
        }
    }

    public final void playAudio(){
        String localPath = HHVoiceCache.createPath(voiceUrl, context);
        boolean playing = HHAudioPlayer.getInstance(context).playing(localPath);
        // A tap while this bubble's own file plays stops it instead of restarting.
        if(playing){
            HHAudioPlayer.getInstance(context).stop();
            return;
        }

        boolean success = HHAudioPlayer.getInstance(context).play(localPath, new HHAudioPlayer.HHAudioListener() {
            @Override
            public void progress(int position, int percent) {

            }

            @Override
            public void finish() {
                stopVoiceAnim();
            }

            @Override
            public void cancel() {
                stopVoiceAnim();
            }
        });

        // The animation starts only when play reports success. finish and cancel restore the
        // static icon.
        if(success){
            startVoiceAnim();
        }
    }

    public final void startVoiceAnim(){
        // The resource must give an AnimationDrawable, since the next line casts it.
        voiceIcon.setImageResource(getAnimIconRes());
        ((AnimationDrawable) voiceIcon.getDrawable()).start();
    }

    public final void stopVoiceAnim(){
        // The check keeps the cast off a static icon that is already showing.
        if(isAnimating()){
            ((AnimationDrawable)voiceIcon.getDrawable()).stop();
        }
        voiceIcon.setImageResource(getVoiceIconRes());
    }

    public final boolean isAnimating(){
        return voiceIcon.getDrawable() instanceof AnimationDrawable;
    }

    public final void download(String url){
        showLoading();
        FileDownloader.getImpl()
                .create(url).setPath(HHVoiceCache.createPath(url, context)).setListener(new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            public void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            public void completed(BaseDownloadTask baseDownloadTask) {
                Logger.e("audio file download success---->" + baseDownloadTask.getUrl());
                // The duration is loaded only if the view still shows the same URL. For a rebound
                // view, the file just stays cached for later.
                if(TextUtils.equals(baseDownloadTask.getUrl(), voiceUrl)) loadAudioDuration();
            }

            @Override
            public void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                Logger.e("audio file download error---->" + baseDownloadTask.getUrl() + " ---  error info--->" + throwable.getMessage());
                // Hides the spinner and shows the error icon.
                showErrorState();
            }

            @Override
            public void warn(BaseDownloadTask baseDownloadTask) {

            }
        }).start();
    }

    public final void showErrorState(){
        error();
    }

    public final void loadAudioDuration(){
        String localPath = HHVoiceCache.createPath(voiceUrl, context);
        String duration = HHAudioPlayer.getInstance(context).getAudioTime(localPath);
        // An empty duration is treated as an unreadable file: the error icon shows and nothing is
        // cached.
        if(!TextUtils.isEmpty(duration)) {
            durationText.setText(duration);
            // Caching the text lets later loadVoiceUrl calls for this URL skip reading the file.
            HHVoiceCache.addCacheTime(voiceUrl, duration);
        }else{
            errorIcon.setVisibility(View.VISIBLE);
        }
        // The spinner is hidden on both branches.
        loadingBar.setVisibility(View.GONE);
    }

    public final void refreshPlayState(){
        String localPath = HHVoiceCache.createPath(voiceUrl, context);
        if(HHAudioPlayer.getInstance(context).playing(localPath)){
            startVoiceAnim();
        }else{
            stopVoiceAnim();
        }
    }

    public final void resetState(){
        loadingBar.setVisibility(View.GONE);
        errorIcon.setVisibility(View.GONE);
        durationText.setText("");
    }

    public final void showLoading(){
        loadingBar.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(View.GONE);
    }

    public void error(){
        loadingBar.setVisibility(View.GONE);
        errorIcon.setVisibility(View.VISIBLE);
    }

    public void hiddenError(){
        loadingBar.setVisibility(View.GONE);
        errorIcon.setVisibility(View.GONE);
    }

    public void loadVoiceUrl(String url){
        voiceUrl = url;
        // The icon is synced first, so a reused view animates only if its new file is the one
        // playing.
        refreshPlayState();
        String duration = HHVoiceCache.getCacheTime(url);
        // Clears the previous text and indicators before new values are filled in.
        resetState();
        // A cached duration is shown without checking that the file still exists.
        if(duration != null){
            durationText.setText(duration);
        }else {
            if(HHVoiceCache.existsFile(url, context)){
                loadAudioDuration();
            }else{
                download(voiceUrl);
            }
        }
    }

    public void onClick(View v){
        // Only taps on the bubble itself lead to play or download.
        if (R.id.voice_layout == v.getId()) {
            playOrDownload();
        }
    }

    public void onErrorClick(View v){
        if(errorListener != null){
            // showLoading also hides the error icon. Without a listener the tap does nothing.
            showLoading();
            errorListener.onClick();
        }
    }

    public void setLeftBlue() {
        durationText.setTextColor(ContextCompat.getColor(getContext(), R.color.hh_blue));
        voiceLayout.setBackgroundResource(R.drawable.hh_im_voice_left_blue);
        // blueTheme is set before the icon refresh, so getVoiceIconRes returns the blue icon.
        // Later animation starts and stops also use blue resources.
        blueTheme = true;
        voiceIcon.setImageResource(getVoiceIconRes());
    }

    public interface OnErrorClick{
        void onClick();
    }
}
