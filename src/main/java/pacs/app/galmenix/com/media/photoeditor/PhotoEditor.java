package pacs.app.galmenix.com.media.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import pacs.app.galmenix.com.media.photoeditor.shape.ShapeBuilder;

/**
 * Draws on a PhotoEditorView with a brush, undoes strokes, and saves the photo with its drawing
 * as a JPEG file.
 */
public class PhotoEditor {
    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    private final PhotoEditorView editorView;

    private PhotoEditor(Builder builder) {
        editorView = builder.editorView;
    }

    public void setBrushDrawingMode(boolean enabled) {
        editorView.brushView.setDrawingEnabled(enabled);
    }

    public void setShape(ShapeBuilder shape) {
        editorView.brushView.setShape(shape);
    }

    /** Removes the last stroke; false when there is none. */
    public boolean undo() {
        return editorView.brushView.undo();
    }

    /** Renders the view as shown (photo and strokes) and writes it to path off the main thread. */
    public void saveAsFile(String path, OnSaveListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        editorView.viewState.clearSelectedView();
        final Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(Math.max(1, editorView.getWidth()), Math.max(1, editorView.getHeight()), Bitmap.Config.ARGB_8888);
            editorView.draw(new Canvas(bitmap));
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                main.post(() -> listener.onSuccess(path));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }, "photo-editor-save").start();
    }

    public static class Builder {
        private final PhotoEditorView editorView;

        public Builder(Context context, PhotoEditorView editorView) {
            this.editorView = editorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
