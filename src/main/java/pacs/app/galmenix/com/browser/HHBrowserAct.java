/*
 * Hosts a WebView screen that loads either a URL from the launching intent, optionally extended
 * with product and doctor query parameters, or raw HTML, and keeps the toolbar title and progress
 * bar in step with the page. Page navigation goes through handleUrl, which closes the screen,
 * opens PDFs, lets ordinary web URLs load or hands other schemes to external apps. A page's file
 * chooser runs a chain of permission check, picker dialog, picker or camera and onActivityResult,
 * all sharing filePathCallback and photoPath. Fullscreen video is shown in a wrapper over the
 * decor view, and the share menu builds a ShareModel, optionally with a downloaded icon.
 */
package pacs.app.galmenix.com.browser;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.utils.HHFilePathUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galmenix.matisse.Matisse;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.logger.Logger;
import com.picker.PhotoPicker;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.ActivityHhbrowserBinding;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.adapter.HHBottomSheetAdapter;
import pacs.app.galmenix.com.uikit.widget.ShareDialog;
import pacs.app.galmenix.com.uikit.widget.ShareType;
import pacs.app.galmenix.com.wxapi.CheckShareUrl;
import pacs.app.galmenix.com.wxapi.ShareModel;
import pacs.app.galmenix.com.wxapi.WeixinShare;

public class HHBrowserAct extends HHActivity {

    /**
     * The FrameLayout wrapper added to the decor view, not the WebView's own fullscreen view; null
     * whenever no fullscreen view is showing, which onBackPressed and enterCustomView test.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Pending file-chooser callback from the page; the denial, cancel and activity-result paths
     * answer it with null or the chosen Uris.
     */
    public ValueCallback filePathCallback;
    /**
     * Path returned by HHAppUtils.onTakePhoto, read back when the request code 101 result arrives.
     */
    public String photoPath;
    public ActivityResultLauncher permissionLauncher;
    public ActivityHhbrowserBinding binding;
    public String title;
    /**
     * Passed into the ShareModel alongside the title and URL.
     */
    public String liveTime;
    /**
     * Icon address for sharing; when empty, sharing skips the download.
     */
    public String liveIcon;

    @Override
    public ViewBinding createBinding() {
        // Inflates only once, so repeated calls return the same binding that the other methods
        // use.
        binding = binding != null ?
                binding : ActivityHhbrowserBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        liveTime = getIntent().getStringExtra("live_time");
        liveIcon = getIntent().getStringExtra("live_icon");
        String url = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(url)) {
            // Appends parameters unless the caller sets ignore_params. For example "page?x=1" with
            // doctorid 7 becomes "page?x=1&sdkProductId=" followed by HHConfig.productId, then
            // "&from_app=hh&doctorId=7&user_id=7&uid=7"; a URL without "?" gets "?" as the
            // separator instead.
            if (!getIntent().getBooleanExtra("ignore_params", false)) {
                HHDoctorInfo info = HHAccount.getInstance(this).getmDoctorInfo();
                String param = "sdkProductId=" + HHConfig.productId + "&from_app=hh";
                // With no doctor info, only sdkProductId and from_app are added.
                if (info != null) {
                    StringBuilder sb = new StringBuilder(param);
                    sb.append("&doctorId=").append(info.doctorid);
                    sb.append("&user_id=").append(info.doctorid);
                    sb.append("&uid=").append(info.doctorid);
                    param = sb.toString();
                }
                if (url.contains("?")) {
                    StringBuilder sb = new StringBuilder(url);
                    sb.append("&").append(param);
                    url = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder(url);
                    sb.append("?").append(param);
                    url = sb.toString();
                }
            }
            binding.webView.loadUrl(url);
        } else {
            // Used only when web_url is empty; if html_content is also empty, nothing is loaded.
            String html = getIntent().getStringExtra("html_content");
            if (!TextUtils.isEmpty(html)) {
                binding.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            }
        }
        // An explicit hh_title wins over page titles, because updateTitle only applies page titles
        // while this field is empty.
        title = getIntent().getStringExtra("hh_title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbarLayout.toolbar);
        configureWeb();
        setupWebClients();
        registerPermissionLauncher();
        // Shows the loading text only when no hh_title was stored; onReceivedTitle replaces it
        // later.
        if (TextUtils.isEmpty(title)) {
            setTitle(getString(R.string.hh_loading));
        }
    }

    private void setupWebClients() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("url --->" + url);
                // Returning true stops the WebView from loading the URL itself; handleUrl decides.
                return handleUrl(url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.webviewProgressbar.setProgress(newProgress);
                // At 100 the bar is hidden; any lower value, such as a new navigation starting at
                // 10, shows it again.
                if (newProgress == 100) {
                    binding.webviewProgressbar.setVisibility(View.INVISIBLE);
                } else {
                    binding.webviewProgressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                updateTitle(pageTitle);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                enterCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                exitCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before the request so each later branch can answer the page; returning
                // true tells the WebView the chooser is being handled here.
                HHBrowserAct.this.filePathCallback = filePathCallback;
                requestPermissionsAndPick();
                return true;
            }
        });
    }

    public final void registerPermissionLauncher() {
        // Registers the multiple-permissions contract; the result map goes to onPermissionResult.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        onPermissionResult(result);
                    }
                });
    }

    public final void onPermissionResult(Map<String, Boolean> result) {
        for (String permission : getRequiredPermissions()) {
            // A permission missing from the result map counts as denied through the false default,
            // so the page gets null and no dialog opens.
            if (Boolean.FALSE.equals(result.getOrDefault(permission, false))) {
                // 用户拒绝了相机权限
                HHAppUtils.Permission.alert(HHBrowserAct.this, R.string.hh_permission_camera);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                return;
            }
        }
        showPhotoPickerDialog();
    }

    public final void requestPermissionsAndPick() {
        if (hasAllPermissions()) {
            showPhotoPickerDialog();
        } else {
            // Asks for the whole set from getRequiredPermissions, even the ones already granted.
            permissionLauncher.launch(getRequiredPermissions());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 101 reports the single file at photoPath as a file Uri; the intent data
            // is not read here.
            if (requestCode == 101) {
                try {
                    if (filePathCallback != null && !TextUtils.isEmpty(photoPath)) {
                        Uri[] uris = new Uri[1];
                        uris[0] = Uri.fromFile(new File(photoPath));
                        filePathCallback.onReceiveValue(uris);
                    }
                } catch (Exception e) {
                    Logger.e("onActivityResult error:" + e.getLocalizedMessage());
                }
            } else if (requestCode == 10001 && data != null) {
                try {
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null && !uris.isEmpty()) {
                        Uri[] results = new Uri[uris.size()];
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(uris.toArray(results));
                        }
                    }
                } catch (Exception e) {
                    Logger.e("onActivityResult error:" + e.getLocalizedMessage());
                }
            }
        } else {
            // Any non-OK result, such as the user backing out of the camera, answers the page with
            // null.
            try {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
                Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen video, then steps back through WebView history, and only
        // then leaves the screen.
        if (customView != null) {
            exitCustomView();
            return;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hh_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity's own teardown so it stops loading and frees its
        // resources.
        binding.webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            onShareClicked();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView with the activity so pages stop their timers and media
        // while hidden.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    public final String[] getRequiredPermissions() {
        // API 33 and up uses the split image and video read permissions; older versions use
        // external storage read and write. Camera is requested in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }

    public final boolean hasAllPermissions() {
        for (String permission : getRequiredPermissions()) {
            // Blank entries are skipped, so they never block the result.
            if (permission != null && !permission.trim().isEmpty()) {
                try {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        continue;
                    }
                } catch (Exception ignore) {
                    // a failed check counts as not granted
                }
                return false;
            }
        }
        return true;
    }

    public final void showPhotoPickerDialog() {
        // Bottom-sheet list whose rows come from R.array.hh_select_photo; the order of that array
        // must match the positions handled in onPhotoDialogItemClick.
        DialogPlus.newDialog(this).setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setAdapter(new HHBottomSheetAdapter(this, getResources().getStringArray(R.array.hh_select_photo)))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnCancelListener(plus -> onPhotoDialogCancel(plus))
                .setOnItemClickListener((plus, item, view, position) -> onPhotoDialogItemClick(plus, item, view, position))
                .create()
                .show();
    }

    public final void onPhotoDialogCancel(DialogPlus plus) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    }

    public final void onPhotoDialogItemClick(DialogPlus plus, Object item, View view, int position) {
        // Position 0 opens the image and video picker and position 1 the camera; other positions
        // start nothing.
        plus.dismiss();
        switch (position) {
            case 0:
                PhotoPicker.forImageAndVideo(this);
                break;
            case 1:
                // The returned path is kept so onActivityResult can build the file Uri once the
                // camera returns.
                photoPath = HHAppUtils.onTakePhoto(this);
                break;
        }
    }

    public final void configureWeb() {
        HHCommonUI.configWeb(binding.webView);
    }

    public void updateTitle(String title) {
        // Page titles only fill the toolbar when no explicit title was set.
        if (TextUtils.isEmpty(this.title)) {
            setTitle(title);
        }
    }

    public boolean handleUrl(String url) {
        Logger.e("filterUrl " + url);
        if (url == null) return false;
        // The close scheme is matched case-insensitively and ends the screen without loading
        // anything.
        if (url.toLowerCase().startsWith("hh://close_web")) {
            finish();
            return true;
        }
        // Schemes that URLUtil.isValidUrl accepts, such as http or https, load in place unless
        // they point to a PDF, which HHPdfReader opens instead.
        if (URLUtil.isValidUrl(url)) {
            if (HHFilePathUtils.hasExtension(url, ".pdf")) {
                HHPdfReader.Companion.read(this, url, null);
                return true;
            }
            return false;
        } else {
            // Any other scheme is tried as an external intent; if that fails it is only logged,
            // and true is still returned so the WebView never tries to load it.
            try {
                openExternalIntent(url);
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
        return true;
    }

    // 处理外部跳转的辅助方法
    public final void openExternalIntent(String url) throws URISyntaxException {
        Intent intent;
        // Parses intent-scheme strings into an Intent; a plain custom scheme becomes a view intent
        // for that URI.
        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector and adding BROWSABLE limits the launch to activities
        // that accept browsable links, not a specific component named by the page.
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
    }

    public final void enterCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request, or a view that already has a parent, is refused at once
        // through the callback so the WebView does not wait.
        if (customView != null || view.getParent() != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The wrapper goes on the decor view so it covers the toolbar and the whole window.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        FrameLayout root = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(view, params);
        decor.addView(root, params);
        customView = root;
        customViewCallback = callback;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public final void exitCustomView() {
        if (customView == null) return;
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customView);
        // Cleared before the callback so a new fullscreen request made during onCustomViewHidden
        // is not refused.
        customView = null;
        customViewCallback.onCustomViewHidden();
        binding.webView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public final void onShareClicked() {
        // Without an icon the share dialog opens at once; otherwise it opens only after the icon
        // download finishes or fails.
        if (TextUtils.isEmpty(liveIcon)) {
            new ShareDialog(this).build(type -> shareWithoutIcon(type)).show();
        } else {
            downloadIcon();
        }
    }

    public final void showIconShareDialog(Bitmap bitmap) {
        new ShareDialog(this).build(type -> shareWithIcon(bitmap, type)).show();
    }

    public final ShareModel buildShareModel(Bitmap bitmap) {
        // Uses the current toolbar title, which is either hh_title or the last page title, and the
        // WebView's current URL after CheckShareUrl.
        String title = getTitle().toString();
        String webUrl = CheckShareUrl.Companion.check(binding.webView.getUrl());
        return new ShareModel(title, webUrl, liveTime, bitmap);
    }

    public final void downloadIcon() {
        // Loads the icon as a 100 by 100 center-cropped bitmap.
        Glide.with(this).asBitmap().load(liveIcon).override(100, 100).centerCrop().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // A failed download still opens the share dialog, just without a bitmap.
                showIconShareDialog(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide deliver the bitmap to the target below, which opens
                // the dialog.
                return false;
            }
        }).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    Logger.e("downLoadIcon load success");
                    showIconShareDialog(resource);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    public final void shareWithIcon(Bitmap bitmap, ShareType type) {
        // Both share paths differ only in whether a bitmap goes into the ShareModel.
        ShareModel model = buildShareModel(bitmap);
        WeixinShare.INSTANCE.share(this, model, type);
    }

    public final void shareWithoutIcon(ShareType type) {
        ShareModel model = buildShareModel(null);
        WeixinShare.INSTANCE.share(this, model, type);
    }

}
