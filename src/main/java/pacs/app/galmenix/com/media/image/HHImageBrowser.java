/*
 * Full-screen pager that shows a list of case media models, one page each, with a "current/total"
 * label and a save action. The list is handed over through the shared ImageDataHolder, which
 * finish clears, and the start page comes from an intent extra. The inner adapter loads each
 * page's still image with Glide and opens videos and PDFs in their own screens. It saves the
 * current page's image to the gallery after a long press or the save button, asking for storage
 * permission first on older Android versions; after a grant, onRequestPermissionsResult runs the
 * save again.
 */
package pacs.app.galmenix.com.media.image;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detail.widget.pdf.PdfListActivity;
import pacs.app.galmenix.com.databinding.ActivityHhimageBrowserBinding;
import pacs.app.galmenix.com.media.player.HHPlayer;
import pacs.app.galmenix.com.uikit.gesturesview.GestureController;
import pacs.app.galmenix.com.uikit.gesturesview.views.GestureImageView;

public class HHImageBrowser extends AppCompatActivity {
    /**
     * Passed to requestPermissions in saveToGallery and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1001;

    public ActivityHhimageBrowserBinding binding;
    public ImagePagerAdapter adapter;
    public ViewPager2.OnPageChangeCallback pageCallback;
    /**
     * Item count, fixed when the pager is set up; used as the denominator of the index label.
     */
    public int count;

    @Override
    public void finish() {
        super.finish();
        // Clears the shared list so the holder does not keep the models after the browser closes;
        // the next launch must set new data before starting.
        ImageDataHolder.getInstance().setData(null);
    }

    public void onClose(View v) {
        // The callback is removed before finishing so it no longer fires for this pager.
        if (pageCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        binding = ActivityHhimageBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The callback must exist before setupPager runs, because setupPager registers it only
        // when it is non-null.
        initPageCallback();
        setupPager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            // Only the first result is checked because only one permission is requested; when it
            // is granted, the save starts again from the page shown now.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (adapter != null) {
                    adapter.saveToGallery();
                }
            } else {
                Logger.e("存储权限被拒绝，无法保存图片到相册");
            }
        }
    }

    public void onSave(View v) {
        if (adapter != null) {
            adapter.showSaveDialog();
        }
    }

    public void initPageCallback() {
        // The action bar is hidden here, before any page is shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        pageCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change refreshes the label and the save button for the new position.
                updateCounter(position);
            }
        };
    }

    public void setupPager() {
        // Precondition: the holder's list must be set before this activity starts; a null list
        // fails at size().
        ArrayList<HHCaseImageModel> data = ImageDataHolder.getInstance().getData();
        // Defaults to the first page when the extra is absent.
        int index = getIntent().getIntExtra("hh_images_browser_index", 0);
        count = data.size();
        adapter = new ImagePagerAdapter(this, data);
        binding.viewPager.setAdapter(adapter);
        if (pageCallback != null) {
            binding.viewPager.registerOnPageChangeCallback(pageCallback);
        }
        binding.viewPager.setCurrentItem(index);
        // Called directly so the label and save button are right for the start page without
        // waiting for the callback.
        updateCounter(index);
    }

    public final void updateCounter(int index) {
        if (adapter != null) {
            boolean video = adapter.isVideoAt(index);
            // Videos cannot be saved to the gallery, so the save action is hidden for them
            binding.saveButton.setVisibility(video || adapter.isPdfAt(index) ? View.GONE : View.VISIBLE);
        }
        // The label is 1-based: index 2 with 5 items shows "3/5".
        binding.indexLabel.setText((1 + index) + "/" + count);
    }

    public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ViewHolder> {

        public final Context context;
        /**
         * Raw list of HHCaseImageModel, cast at every access; it is the same list object that
         * setupPager took from the holder.
         */
        public final ArrayList models;
        public final LayoutInflater inflater;
        /**
         * Created lazily by getSaver and reused for every save.
         */
        public Save saver;


        public ImagePagerAdapter(Context context, ArrayList<HHCaseImageModel> models) {
            this.context = context;
            this.models = models;
            this.inflater = getLayoutInflater();
        }

        public final Save getSaver() {
            if (saver == null) {
                // Built from the pager's context, which is this activity.
                saver = new Save(binding.viewPager.getContext());
            }
            return saver;
        }

        public String getImageUrl(int position) {
            HHCaseImageModel model = (HHCaseImageModel) models.get(position);
            // Video pages show their cover image; the video itself is opened from imageurl in
            // playVideo.
            if (model.isVideo()) {
                return model.getCoverUrl();
            } else {
                return model.getOrgUrl();
            }
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        public boolean isVideoAt(int position) {
            return ((HHCaseImageModel) models.get(position)).isVideo();
        }

        public boolean isPdfAt(int position) {
            return ((HHCaseImageModel) models.get(position)).isPdf();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            boolean video = isVideoAt(position);
            boolean pdf = isPdfAt(position);
            holder.video_icon.setVisibility(video ? View.VISIBLE : View.GONE);
            holder.pdf_icon.setVisibility(pdf ? View.VISIBLE : View.GONE);

            // Click handlers capture the bound position and are set again on every bind, because
            // holders are recycled across positions.
            holder.video_icon.setOnClickListener(v -> playVideo(position, v));
            holder.pdf_icon.setOnClickListener(v -> readPdf(position, v));
            // Tapping the failure view reloads the same URL for this page.
            holder.fail_layout.setOnClickListener(v -> retryLoad(position, holder, v));
            loadImage(getImageUrl(position), holder.loading, holder.fail_layout, holder.image);

            // Video and PDF pages get no long-press save; only plain images attach a gesture
            // listener whose long press opens the save sheet.
            if (video || pdf) {
                holder.image.setLongClickable(false);
            } else {
                holder.image.setLongClickable(true);
                holder.image.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
                    @Override
                    public void onDown(MotionEvent event) {
                    }

                    @Override
                    public void onUpOrCancel(MotionEvent event) {
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        return false;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent event) {
                        return false;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent event) {
                        showSaveDialog();
                    }
                });
            }
        }

        /**
         * Reuses loadImage so the loading and failure views reset the same way as on the first
         * bind.
         */
        public final void retryLoad(int position, @NonNull ViewHolder holder, View v) {
            loadImage(getImageUrl(position), holder.loading, holder.fail_layout, holder.image);
        }

        public final void playVideo(int position, View v) {
            // Both playVideo and readPdf pass imageurl, not the cover or original URL shown on the
            // page.
            String url = ((HHCaseImageModel) models.get(position)).imageurl;
            HHPlayer.forward2Play(HHImageBrowser.this, url, "");
        }

        public final void readPdf(int position, View v) {
            String url = ((HHCaseImageModel) models.get(position)).imageurl;
            PdfListActivity.Companion.read(HHImageBrowser.this, url, "");
        }

        public final void loadImage(String url, View loading, View failLayout, ImageView image) {
            // The spinner is shown and the failure view hidden before each request, so a retry
            // starts from a clean state.
            loading.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            // The thumbnail request loads the same URL at a tenth of the size and shows first; the
            // full image then replaces it.
            Glide.with(context).load(url)
                    .thumbnail(Glide.with(context).load(url).sizeMultiplier(0.1f))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the spinner gives way to the tappable failure view.
                            loading.setVisibility(View.GONE);
                            failLayout.setVisibility(View.VISIBLE);
                            // Returning false lets Glide continue its normal handling; in
                            // onResourceReady this means it still sets the drawable into the image
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            failLayout.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(image);
        }

        public final void showSaveDialog() {
            // The sheet shows the first two strings of the hp_save_photo array; item 0 is the save
            // choice handled in onSaveSheetItemClick.
            String[] items = context.getResources().getStringArray(R.array.hp_save_photo);
            new QMUIBottomSheet.BottomListSheetBuilder(context)
                    .addItem(items[0])
                    .addItem(items[1])
                    .setOnSheetItemClickListener((dialog, itemView, position, tag) -> onSaveSheetItemClick(dialog, itemView, position, tag)).build().show();
        }

        public final void onSaveSheetItemClick(QMUIBottomSheet sheet, View itemView, int position, String tag) {
            // The sheet is dismissed for every choice; only position 0 saves, and any other choice
            // just closes it.
            sheet.dismiss();
            if (position == 0) {
                saveToGallery();
            }
        }

        public void saveToGallery() {
            try {
                // Before Android Q, writing to the gallery needs the storage permission
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    int hasWritePermission = ContextCompat.checkSelfPermission(binding.viewPager.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(((AppCompatActivity) binding.viewPager.getContext()),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                        // Returns without saving; the save resumes in onRequestPermissionsResult
                        // if the user grants the permission.
                        return;
                    }
                }
                // Saves the page shown at this moment, read from the pager rather than from a
                // bound position.
                int index = binding.viewPager.getCurrentItem();
                HHCaseImageModel model = (HHCaseImageModel) models.get(index);
                // The full imageurl is downloaded again as a Bitmap, separate from the Drawable
                // loaded for display.
                String url = model.imageurl;
                // On load failure the loading state is dismissed in onLoadFailed, while the
                // success path hands the bitmap to save2Gallery.
                getSaver().showLoading();
                Glide.with(binding.viewPager.getContext())
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    getSaver().save2Gallery(resource);
                                } catch (Exception e) {
                                    // Errors while writing the bitmap are only logged.
                                    Logger.e(e.getMessage());
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                getSaver().dismissLoading();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } catch (Exception e) {
                // Any exception during the permission check or request setup is logged, and the
                // save is dropped.
                Logger.e(e.getMessage());
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching, because RecyclerView attaches the item view itself.
            View view = inflater.inflate(R.layout.hh_image_browser_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Holds the page views, looked up once per created holder so that binds do not search the
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public GestureImageView image;
            public ProgressBar loading;
            public ImageView video_icon;
            public ImageView pdf_icon;
            public View fail_layout;

            public ViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
                loading = view.findViewById(R.id.loading);
                video_icon = view.findViewById(R.id.video_icon);
                pdf_icon = view.findViewById(R.id.pdf_icon);
                fail_layout = view.findViewById(R.id.fail_layout);
            }
        }
    }
}
