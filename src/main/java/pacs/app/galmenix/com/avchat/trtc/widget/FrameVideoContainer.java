/*
 * A frame that holds one participant's video and switches to an avatar-and-name panel when that
 * participant is audio-only. The constructor inflates the layout and loads a default avatar.
 * onAudio shows the panel and onVideo hides it, uncovering the preview frame that getVideoFrame
 * returns. setUserId only tags the frame so callers can match it to a user, and setSpeaking drives
 * the animated speaking icon.
 */
package pacs.app.galmenix.com.avchat.trtc.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.utils.HHImageRendUtil;

public class FrameVideoContainer extends FrameLayout {

    private final Context context;
    private ImageView speakingIcon;
    private FrameLayout videoPreview;
    private String userId;
    private LinearLayout audioFrame;
    private ImageView audioPhoto;
    private TextView audioName;

    public FrameVideoContainer(Context context) {
        this(context, null);
    }

    public FrameVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        // The default avatar is drawn up front so the audio panel has a picture even if onAudio
        // later gets no thumbnail.
        renderDefaultAvatar();
    }

    private void renderDefaultAvatar() {
        HHImageRendUtil.rendRadiusImage(getContext(), audioPhoto, R.drawable.hh_sdk_audio_avatar);
    }

    private void initViews() {
        View.inflate(context, R.layout.frame_video_container_layout, this);
        audioFrame = findViewById(R.id.frame_audio);
        videoPreview = findViewById(R.id.hh_video_preview);
        speakingIcon = findViewById(R.id.hh_iv_speaking);
        audioPhoto = findViewById(R.id.chat_audio_photo);
        audioName = findViewById(R.id.chat_audio_name);
    }

    public FrameLayout getVideoFrame() {
        return videoPreview;
    }

    public String getUserId() {
        return userId;
    }

    public void onAudio(String thumb, String name) {
        audioFrame.setVisibility(VISIBLE);
        // An empty thumbnail keeps the image already shown, which is the default avatar or an
        // earlier one.
        if (!TextUtils.isEmpty(thumb)) {
            HHImageRendUtil.rendRadiusImage(getContext(), audioPhoto, thumb);
        }
        audioName.setText(name);
    }

    public void onVideo() {
        audioFrame.setVisibility(GONE);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSpeaking(boolean isSpeaking) {
        if (speakingIcon != null) {
            try {
                // The icon's drawable has to be an AnimationDrawable; anything else throws here
                // and is caught, and visibility stays as it was.
                AnimationDrawable animation = (AnimationDrawable) speakingIcon.getDrawable();
                if (isSpeaking) {
                    animation.start();
                    speakingIcon.setVisibility(VISIBLE);
                } else {
                    animation.stop();
                    speakingIcon.setVisibility(GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
