/*
 * Stacks the brush layer over a centred ImageView of the photo inside one RelativeLayout, and
 * holds the selection state that PhotoEditor clears before saving. The brush layer is added
 * second, so it is drawn above the photo and is offered touches first. The photo's gesture
 * detector therefore only sees touches the brush layer turns down, which happens while brush
 * drawing is off.
 */
package pacs.app.galmenix.com.media.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The photo being edited (getSource()) with the brush layer over it. A tap on the photo clears
 * any selection.
 */
public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;
    /**
     * Package-private so that PhotoEditor can drive drawing, undo and selection through these
     * fields directly.
     */
    final BrushDrawingView brushView;
    final PhotoEditorViewState viewState = new PhotoEditorViewState();

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setAdjustViewBounds(true);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Full width and wrapped height, with adjusted bounds and FIT_CENTER, keep the photo's
        // aspect ratio and centre it vertically.
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT);
        addView(source, imageParams);
        brushView = new BrushDrawingView(context);
        // Covers the whole view, so strokes can also start outside the photo.
        LayoutParams brushParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(brushView, brushParams);
        GestureDetector detector = new GestureDetector(context,
                new PhotoEditorImageViewListener(viewState, viewState::clearSelectedView));
        source.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public ImageView getSource() {
        return source;
    }
}
