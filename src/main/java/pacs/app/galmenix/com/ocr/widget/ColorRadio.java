/*
 * Radio button that draws its own indicator in place of the standard one: a filled circle in
 * fillColor and a ring in strokeColor. Both are centered and sized from half the smaller view
 * side. Checking or unchecking runs a shared 200 ms animator between progress 0 and 1. Each frame
 * stores the progress and redraws, so both circles grow or shrink.
 */
package pacs.app.galmenix.com.ocr.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatRadioButton;

import pacs.app.galmenix.com.R;

public class ColorRadio extends AppCompatRadioButton implements ValueAnimator.AnimatorUpdateListener {

    /**
     * -1 is the int value of opaque white, the same default that initAttributes applies.
     */
    public int fillColor = -1;
    public int strokeColor = -1;

    public float animationProgress = 0;    //动画进度值

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ValueAnimator animator;

    public ColorRadio(Context context) {
        this(context, null, 0);
    }

    public ColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ColorRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private ValueAnimator getAnimator() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(this);
            animator.setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        return animator;
    }

    public final float computeFillRadius(float radius) {
        // The fill grows from 0.6 to about 0.72 of the radius; for radius 40 that is 24 to 28.8.
        return radius * (0.6f + 0.120000005f * animationProgress);
    }

    public final float computeStrokeRadius(float radius) {
        // The ring grows from 0.6 to about 0.9 of the radius; for radius 40 that is 24 to 36, so
        // the ring ends outside the fill.
        return radius * (0.6f + 0.29999995f * animationProgress);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices 0 and 1 of the ColorRadio styleable give the fill and stroke colors, both white
        // by default. Removing the button drawable leaves only the circles drawn in draw.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorRadio);
        fillColor = a.getColor(0, Color.WHITE);
        strokeColor = a.getColor(1, Color.WHITE);
        a.recycle();
        setButtonDrawable(null);
        paint.setColor(fillColor);
        paint.setStrokeWidth(5f);
    }

    @Override
    public void setChecked(boolean checked) {
        // The change is computed before calling super, because afterwards isChecked already equals
        // checked. Only real changes animate, and unchecking plays the animator back toward 0.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed) {
            ValueAnimator animator = getAnimator();
            if (checked) {
                animator.start();
            } else {
                animator.reverse();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        float centerX = getWidth() * 0.5f;
        float centerY = getHeight() * 0.5f;
        // A 100x80 view gives center (50, 40) and radius 40. The paint is recolored and restyled
        // before each circle because one Paint serves both.
        float radius = Math.min(centerX, centerY);

        canvas.save();

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(centerX, centerY, computeFillRadius(radius), paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(centerX, centerY, computeStrokeRadius(radius), paint);

        canvas.restore();

    }

    public int getColor() {
        return fillColor;
    }

    public void setColor(int color) {
        // Changes only the fill, which shows on the next draw.
        this.fillColor = color;
        paint.setColor(color);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animationProgress = (float) animation.getAnimatedValue();
        invalidate();
    }
}
