/*
 * Converts between ImageView coordinates and the pixel coordinates of its drawable. The scale is
 * read from the view's image matrix, and the scaled drawable is assumed to be centred in the view.
 * getImageScal works out that scale and offset, and the convert and resume methods apply it in
 * opposite directions.
 */
package pacs.app.galmenix.com.dicom.service.parser;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

public class DUtils {
    public static class ImageScal {
        public float offsetX;
        public float offsetY;
        public float scaleX;
        public float scaleY;
    }

    /**
     * 获取ImageView 真实图片处理状态
     *
     * @param v ImageView
     */
    public static ImageScal getImageScal(ImageView v) {
        ImageScal scal = new ImageScal();
        // A missing view or drawable yields zero scale and offset. The convert methods then divide
        // by zero in float arithmetic.
        if (null == v || v.getDrawable() == null)
            return scal;
        Rect bounds = v.getDrawable().getBounds();
        int bitmapWidth = bounds.width();
        int bitmapHeight = bounds.height();
        float[] values = new float[10];
        Matrix matrix = v.getImageMatrix();
        matrix.getValues(values);

        // Entries 0 and 4 of the 3x3 matrix are the x and y scale. The translation entries are not
        // read: the offset is recomputed from the centring below instead.
        float scaleX = values[0];
        float scaleY = values[4];
        float imageWidth = bitmapWidth * scaleX;
        float imageHeight = bitmapHeight * scaleY;
        // Both operands are ints, so the halving is integer division. For example, a view 1000
        // wide showing a 512-wide drawable at scale 1.5 gives (1000 - 768) / 2 = 116.
        float offsetX = (v.getWidth() - (int) imageWidth) / 2;
        float offsetY = (v.getHeight() - (int) imageHeight) / 2;
        scal.offsetX = offsetX;
        scal.offsetY = offsetY;
        scal.scaleX = scaleX;
        scal.scaleY = scaleY;
        return scal;
    }

    /**
     * 从一个View的矩形转换到另一个ImageView上
     */
    public static RectF convertImageRect(RectF rect, ImageView des) {
        if (null == des || null == rect) {
            return rect;
        }
        ImageScal scal = DUtils.getImageScal(des);
        // Each edge is truncated to an int after the offset is removed and before it is divided by
        // the scale, so fractional view positions are lost.
        int left = (int) (rect.left - scal.offsetX);
        int top = (int) (rect.top - scal.offsetY);
        int right = (int) (rect.right - scal.offsetX);
        int bottom = (int) (rect.bottom - scal.offsetY);
        float scaleX = scal.scaleX;
        float scaleY = scal.scaleY;

        return new RectF(left / scaleX, top / scaleY, right / scaleX, bottom / scaleY);
    }

    /**
     * Point转换和还原
     */
    public static Point convertPoint(Point point, ImageView des) {
        if (null == des || null == point) {
            return new Point(0, 0);
        }
        ImageScal scal = getImageScal(des);
        float x = (point.x - scal.offsetX) / scal.scaleX;
        float y = (point.y - scal.offsetY) / scal.scaleY;
        return new Point((int) x, (int) y);
    }

    /**
     * The inverse of convertPoint. With scale 1.5 and offset 116, drawable x 100 maps back to view
     * x 100 * 1.5 + 116 = 266.
     */
    public static Point resumePoint(Point point, ImageView des) {
        if (null == des || null == point) {
            return new Point(0, 0);
        }
        ImageScal scal = getImageScal(des);
        float x = point.x * scal.scaleX + scal.offsetX;
        float y = point.y * scal.scaleY + scal.offsetY;
        return new Point((int) x, (int) y);
    }

}
