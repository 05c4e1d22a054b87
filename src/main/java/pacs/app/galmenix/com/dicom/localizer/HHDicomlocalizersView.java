/*
 * Draws a line over a localizer image to show where the slice viewed elsewhere cuts through it.
 * setLocalizerImageUrl loads the image and sets the canSyncLine flag once loading completes.
 * updateLine, reached through HHLocalizerObserver with a file name, looks that name up in
 * localizerModels and parses the model's first result into a line in image pixels. drawLine scales
 * and offsets that line into view coordinates and paints it on a touch-locked canvas layered over
 * the image.
 */
package pacs.app.galmenix.com.dicom.localizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import pacs.app.galmenix.com.databinding.HhDicomLocalizersViewBinding;
import pacs.app.galmenix.com.dicom.model.HHDicomLocalizerModel;
import pacs.app.galmenix.com.dicom.model.HHLocalizerResultModel;
import pacs.app.galmenix.com.dicom.service.download.HHDicomGlideLoader;
import pacs.app.galmenix.com.dicom.widget.HHDicomCanvasView;

/**
 * 描述:定位像和层面的联动
 */
public class HHDicomlocalizersView extends FrameLayout implements HHLocalizerObserver {
    private HhDicomLocalizersViewBinding binding;
    // 线条数据
    public ArrayList<HHDicomLocalizerModel> localizerModels;
    private boolean lineSyncEnabled;                                        //是否进行联动(定位像加载完成后才联动）

    public HHDicomlocalizersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = HhDicomLocalizersViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The canvas only renders lines and ignores touches, so gestures cannot change the line.
        binding.localizerCanvas.setDrawer(HHDicomCanvasView.Drawer.LINE);
        binding.localizerCanvas.lockTouch();
    }

    // 将图片坐标换算到视图坐标后画线
    public void drawLine(RectF rect) {
        // Needs an image already set on localizerImage. Image-pixel points are mapped with the
        // ImageView matrix scale (values[0] for x, values[4] for y) plus a centring offset worked
        // out from sizes. Example: a 512-wide image at sx 2 in a 1200-wide view gives left = (1200
        // - 1024) / 2 = 88, so image x 10 lands at 10 * 2 + 88 = 108.
        Rect srcRect = binding.localizerImage.getDrawable().getBounds();
        int width = srcRect.width();
        int height = srcRect.height();
        float[] values = new float[10];
        Matrix matrix = binding.localizerImage.getImageMatrix();
        matrix.getValues(values);
        float sx = values[0];
        float sy = values[4];
        int left = (binding.localizerImage.getWidth() - (int) (width * sx)) / 2;
        int top = (binding.localizerImage.getHeight() - (int) (height * sy)) / 2;
        RectF dstRect = new RectF(rect.left * sx + left, rect.top * sy + top, rect.right * sx + left, rect.bottom * sy + top);
        // The rect is read as a line from (left, top) to (right, bottom), not as a box.
        binding.localizerCanvas.drawLine(dstRect);
    }

    public void setLocalizerImageUrl(String localizerUrl) {
        HHDicomGlideLoader.loadImage(getContext(), localizerUrl, binding.localizerImage, new HHDicomGlideLoader.DicomImageLoadingListener() {
            @Override
            public void onLoadingStarted(String remote, ImageView localImage) {
            }

            @Override
            public void onLoadingFailed(String remote, ImageView localImage, String error) {
            }

            @Override
            public void onLoadingComplete(String url, ImageView imageView, Bitmap loadedImage) {
                // Only a successful load enables syncing; failure or cancellation leaves the flag
                // as it was.
                lineSyncEnabled = true;
            }

            @Override
            public void onLoadingCancelled(String remote, ImageView localImage) {
            }
        });
    }

    private RectF parseRect(HHLocalizerResultModel localizerResult) {
        // A missing result or an empty endpoint yields a zero rect, a line of no length at the
        // image origin.
        if (localizerResult == null || TextUtils.isEmpty(localizerResult.start) || TextUtils.isEmpty(localizerResult.end))
            return new RectF(0, 0, 0, 0);
        String start = localizerResult.start;
        String end = localizerResult.end;
        // Each endpoint is "x,y" text. For example, start "10,20" and end "30,40" give RectF(10,
        // 20, 30, 40). A value with no comma or a non-number throws.
        String[] data = start.split(",");
        float startX = Float.parseFloat(data[0]);
        float startY = Float.parseFloat(data[1]);
        data = end.split(",");
        float endX = Float.parseFloat(data[0]);
        float endY = Float.parseFloat(data[1]);
        return new RectF(startX, startY, endX, endY);
    }

    // 查询
    private HHDicomLocalizerModel findModel(String name) {
        HHDicomLocalizerModel model = null;
        // Linear scan that returns the first model whose name equals the given one, or null when
        // none does; TextUtils.equals lets a null name match only a null name.
        for (HHDicomLocalizerModel item : localizerModels) {
            if (TextUtils.equals(name, item.name)) {
                model = item;
                break;
            }
        }
        return model;
    }

    @Override
    public void updateLine(String fileName) {
        HHDicomLocalizerModel model = findModel(fileName);
        // Only the model's first result is drawn; an unknown name or a model with no results
        // leaves the earlier line on screen.
        if (model == null || model.result.isEmpty()) return;
        HHLocalizerResultModel firstResult = model.result.get(0);
        RectF line = parseRect(firstResult);
        drawLine(line);
    }

    public boolean canSyncLine() {
        return lineSyncEnabled;
    }
}
