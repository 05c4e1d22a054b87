/*
 * SpinKit sprite container drawing ten vertical bars whose heights pulse in a staggered wave. Each
 * bar scales on the Y axis over a 1200 ms cycle. Start delays step by 100 ms, so neighbouring bars
 * peak one after another.
 */
package pacs.app.galmenix.com.media.voice.widget;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.RectSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class HHVoiceWave extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        WaveItem[] items = new WaveItem[10];
        for (int i = 0; i < 10; i++) {
            WaveItem waveItem = new WaveItem();
            // Delays run 600, 700, up to 1500 ms for bars 0 to 9.
            waveItem.setAnimationDelay(600 + i * 100);
            items[i] = waveItem;
        }
        return items;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect squarBounds = clipSquare(bounds);
        int width = squarBounds.width();
        // Example with 100 by 100 bounds: lineWidth = 100/10 = 10 and wW = 100/10*3/10 = 3 by
        // integer division. Bar i then spans x from 10i+1 to 10i+4.
        int lineWidth = width / getChildCount();
        int wW = width / 10 * 3 / 10;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite bar = getChildAt(i);
            int left = squarBounds.left + i * lineWidth + lineWidth / 10;
            bar.setDrawBounds(left, squarBounds.top, left + wW, squarBounds.bottom);
        }
    }

    public class WaveItem extends RectSprite {

        public WaveItem() {
            // Starting scale before the animation's first keyframe applies.
            setScaleY(0.4f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Scale rests at 0.1, rises to 0.3 at 20% of the cycle and falls back to 0.1 by 40%,
            // holding there to the end.
            float fractions[] = new float[]{0f, 0.2f, 0.4f, 1f};

            return new SpriteAnimatorBuilder(this).
                    scaleY(fractions, 0.1f, 0.3f, 0.1f, 0.1f).
                    duration(1200).
                    easeInOut(fractions).
                    build();
        }
    }
}
