/*
 * Holds the brush colour and its width in dp, red and 6 by default. Each setter returns the same
 * instance so calls can be chained, and BrushDrawingView reads both values again whenever a stroke
 * starts.
 */
package pacs.app.galmenix.com.media.photoeditor.shape;

import android.graphics.Color;

/**
 * How the brush draws: its colour and stroke width (dp).
 */
public class ShapeBuilder {
    private int shapeColor = Color.RED;
    private float shapeSize = 6f;

    public ShapeBuilder withShapeColor(int color) {
        this.shapeColor = color;
        return this;
    }

    public ShapeBuilder withShapeSize(float size) {
        this.shapeSize = size;
        return this;
    }

    public int getShapeColor() {
        return shapeColor;
    }

    public float getShapeSize() {
        return shapeSize;
    }
}
