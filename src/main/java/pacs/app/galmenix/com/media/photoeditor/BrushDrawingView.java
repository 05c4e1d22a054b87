/*
 * Records finger strokes on a transparent layer and repaints them in order. Each touch-down starts
 * a Stroke whose Paint is built at that moment from the current ShapeBuilder, so later colour or
 * size changes leave older strokes as they were drawn. Moves extend the open stroke and any other
 * action closes it. onDraw paints the whole list, and undo drops its last entry.
 */
package pacs.app.galmenix.com.media.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.media.photoeditor.shape.ShapeBuilder;

/**
 * The brush layer over the photo: each stroke keeps the colour and width it was drawn with.
 */
class BrushDrawingView extends View {
    /**
     * Pairs a path with its own paint so that each stroke keeps its look.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Drawing order, oldest first; undo removes the newest.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private ShapeBuilder shape = new ShapeBuilder();
    private boolean drawingEnabled;
    /**
     * The stroke being drawn; null between gestures, so a move that follows no down is ignored.
     */
    private Stroke current;

    BrushDrawingView(Context context) {
        super(context);
    }

    void setShape(ShapeBuilder shape) {
        // A null shape falls back to the defaults (red, 6 dp) so newPaint never reads null.
        this.shape = shape == null ? new ShapeBuilder() : shape;
    }

    void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    boolean undo() {
        if (strokes.isEmpty()) return false;
        strokes.remove(strokes.size() - 1);
        invalidate();
        return true;
    }

    int strokeCount() {
        return strokes.size();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(shape.getShapeColor());
        // The width is in dp times the screen density, e.g. 6 dp at density 3 gives 18 px.
        paint.setStrokeWidth(shape.getShapeSize() * getResources().getDisplayMetrics().density);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch reach the views underneath.
        if (!drawingEnabled) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tap without a move still adds a stroke, and strokeCount and undo count it.
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(x, y);
                break;
            // Up and cancel end the stroke here; so does a second finger, whose action value
            // carries a pointer index and matches neither case above.
            default:
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) canvas.drawPath(stroke.path, stroke.paint);
    }
}
