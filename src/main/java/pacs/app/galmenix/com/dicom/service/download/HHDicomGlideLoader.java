/*
 * Uses Glide to fetch DICOM image URLs as bitmaps. download only fetches them so that Glide's
 * caches are filled, while loadImage also shows the result in an ImageView. Both share one
 * RequestOptions that caches on disk and in memory. loadImage stores a fresh key for each
 * ImageView in a weak map and applies a result only if that key is still the latest for the view,
 * so a slow earlier request cannot overwrite a newer image. Results reach callers through the two
 * listener interfaces declared here.
 */
package pacs.app.galmenix.com.dicom.service.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.galmenix.com.hhsdk.config.HHConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;

import java.util.Map;
import java.util.WeakHashMap;

public class HHDicomGlideLoader {
    /**
     * Built lazily on first use and then shared. DiskCacheStrategy.ALL keeps both the fetched data
     * and the decoded bitmap on disk, so a later load of the same URL can be served without the
     * network.
     */
    public static RequestOptions downloadOptions;

    /**
     * The keys are weak, so an ImageView that is no longer referenced can be collected. Each value
     * is the identity token of the most recent loadImage call for that view.
     */
    private static final Map<ImageView, Object> latestRequests = new WeakHashMap<>();

    public static RequestOptions getDownloadOptions() {
        if (downloadOptions == null) {
            downloadOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
            ;
        }
        return downloadOptions;
    }

    /**
     * Glide 下载大量影像文件
     *
     * @param context          Context
     * @param url              影像文件的下载路径
     * @param downloadListener 下载回调
     */
    public static void download(Context context, final String url, final ImageDownloadListener downloadListener) {
        // The no-argument CustomTarget asks for the original size, so the full image is decoded.
        // The bitmap itself is not kept: success only means Glide now holds it in cache. A failure
        // is logged in debug mode and the listener is not told.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(getDownloadOptions())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        if (downloadListener != null) {
                            downloadListener.onDownloadSuccess(url);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (HHConfig.debug) {
                            Logger.e("DICOM download error: " + url);
                        }
                    }
                });
    }

    /**
     * 影像文件下载回调
     */
    public interface ImageDownloadListener {
        void onDownloadSuccess(String url);
    }


    /**
     * 大量小文件的加载
     *
     * @param context         Context
     * @param url             图片链接
     * @param imageView       ImageView
     * @param loadingListener 加载监听
     */
    public static void loadImage(Context context, final String url, final ImageView imageView, final DicomImageLoadingListener loadingListener) {
        // A new Object for every call, compared only by identity, marks this call as the current
        // one for the view.
        final Object requestKey = new Object();
        latestRequests.put(imageView, requestKey);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(getDownloadOptions())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (loadingListener != null) {
                            loadingListener.onLoadingStarted(url, imageView);
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        // For example, loadImage(A) and then loadImage(B) on the same view leave
                        // B's key in the map. When A's bitmap arrives later, the lookup returns
                        // B's key and A is dropped without calling onLoadingComplete.
                        // onLoadStarted and onLoadFailed run whether or not the call is still
                        // current.
                        if (latestRequests.get(imageView) != requestKey) {
                            return;
                        }
                        imageView.setImageBitmap(resource);
                        if (loadingListener != null) {
                            loadingListener.onLoadingComplete(url, imageView, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (loadingListener != null) {
                            loadingListener.onLoadingFailed(url, imageView, "Load failed");
                        }
                        if (HHConfig.debug) {
                            Logger.e("DICOM image load error: " + url);
                        }
                    }

                });
    }

    public interface DicomImageLoadingListener {
        void onLoadingStarted(String imageUri, ImageView view);

        void onLoadingFailed(String imageUri, ImageView view, String failReason);

        void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage);

        void onLoadingCancelled(String imageUri, ImageView view);
    }
}
