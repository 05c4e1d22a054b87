/*
 * Hosts the study viewer. At start it reads the request parameter passed in the intent and asks
 * the data controller for study details, then fills the study list and opens the default series as
 * a still-image window or a DSA video player. Taps on the toolbar, the bottom menu and the study
 * list go to the window manager, which drives two window views and the localizer view; the
 * activity then sets button text, icons and visibility from the booleans it returns.
 * dataController.showDsa keeps the two modes apart: DSA mode hides the image area and body-type
 * spinner and ignores the multi-window and localizer menu items. The ROI and auto-play buttons are
 * reset by event-bus events handled on the main thread.
 */
package pacs.app.galmenix.com.dicom;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhdicomDetailBinding;
import pacs.app.galmenix.com.dicom.adapter.HHDicomStudyAdapter;
import pacs.app.galmenix.com.dicom.datacontroller.HHDetailDataController;
import pacs.app.galmenix.com.dicom.dsa.HHDsaControl;
import pacs.app.galmenix.com.dicom.localizer.HHDicomlocalizersView;
import pacs.app.galmenix.com.dicom.multiwindow.HHDicomWindowManager;
import pacs.app.galmenix.com.dicom.request.HHDicomRequestParam;
import pacs.app.galmenix.com.dicom.service.download.HHDicomFileDownloader;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel;
import pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView;
import pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowViewListener;
import pacs.app.galmenix.com.media.player.IjkVideoView;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.widget.nickSpinner.NiceSpinner;

public class HHDicomDetailAct extends HHActivity {

    public HHDetailDataController dataController;
    public HHDicomWindowManager windowManager;
    /**
     * Created on the first call to getDsaControl, which onPause, onResume and onDestroy also make,
     * so other code should read it through that getter.
     */
    public HHDsaControl dsaControl;

    public ActivityHhdicomDetailBinding binding;
    public Toolbar toolbar;
    public RecyclerView studyRecyclerView;
    public ImageButton listToggleButton;
    public HHDicomWindowView primaryWindowView;
    public HHDicomWindowView secondaryWindowView;
    public HHDicomlocalizersView localizersView;
    public NiceSpinner bodyTypeSpinner;
    public TextView syncTitleView;
    public TextView spaceInfoView;
    public View overlayView;
    public Button autoPlayButton;
    public Button roiButton;
    public View imageModeView;
    public IjkVideoView videoView;

    @Override
    public ViewBinding createBinding() {
        // Inflates once and caches the result, so every call returns the same binding that
        // initView reads its views from.
        return binding == null ? binding = ActivityHhdicomDetailBinding.inflate(getLayoutInflater()) : binding;
    }

    @Override
    public void initData2() {
        // HHDicomHomeAct.openDetail puts the parameter under this same "model_path" key; if the
        // extra is absent, the controller gets null.
        HHDicomRequestParam param = (HHDicomRequestParam) getIntent().getSerializableExtra("model_path");
        dataController = new HHDetailDataController(this, param);
        // The progress indicator stays up until onDetailLoaded dismisses it, on success or failure
        // alike.
        showProgress();
        dataController.requestDetail(this::onDetailLoaded);
    }

    /**
     * Callback for requestDetail. On success, bindData runs before setupWindows, because
     * setupWindows reads the study and window view models from the controller. On failure, the
     * message is shown as a toast.
     */
    public final void onDetailLoaded(boolean status, String message) {
        dismissProgress();
        if (status) {
            dataController.bindData();
            setupWindows();
        } else {
            showToast(message);
        }
    }


    @Override
    public void initView() {
        toolbar = binding.toolbar;
        studyRecyclerView = binding.studyRecyclerView;
        listToggleButton = binding.listToggleButton;
        primaryWindowView = binding.primaryWindowView;
        secondaryWindowView = binding.secondaryWindowView;
        localizersView = binding.localizersView;
        bodyTypeSpinner = binding.toolbarMenu.bodyTypeSpinner;
        syncTitleView = binding.toolbarMenu.syncTitleView;
        spaceInfoView = binding.toolbarMenu.spaceInfoView;
        overlayView = binding.bottomMenu.overlayView;
        autoPlayButton = binding.bottomMenu.autoPlayButton;
        roiButton = binding.bottomMenu.roiButton;
        imageModeView = binding.imageModeView;
        videoView = binding.videoView;

        setupToolbar(toolbar);

        binding.bottomMenu.editWindowButton.setOnClickListener(this::onEditWindowClick);
        binding.toolbarMenu.syncTitleView.setOnClickListener(this::onSyncClick);
        binding.toolbarMenu.spaceInfoView.setOnClickListener(this::onBackgroundClick);
        binding.bottomMenu.roiButton.setOnClickListener(this::onRoiClick);
        binding.bottomMenu.autoPlayButton.setOnClickListener(this::onAutoPlayClick);
        binding.bottomMenu.clearDrawButton.setOnClickListener(this::onClearDrawClick);
        binding.bottomMenu.tagButton.setOnClickListener(this::onTagClick);
        binding.listToggleButton.setOnClickListener(this::onListToggleClick);
        studyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        setTitle("");
        // Spinner positions follow the entries of R.array.dicom_body_type; the chosen position
        // becomes the preset index passed to updateDicomConfig.
        bodyTypeSpinner.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.dicom_body_type)));
        bodyTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HHDicomDetailAct.onBodyTypeSelected(HHDicomDetailAct.this, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Both window views receive updates from the window manager, and the localizer view is set
        // as its localizer observer.
        ArrayList<HHDicomWindowViewListener> listeners = new ArrayList<>();
        listeners.add(primaryWindowView);
        listeners.add(secondaryWindowView);
        windowManager = new HHDicomWindowManager(listeners);
        windowManager.localizerObserver = localizersView;
        // The list starts visible, so the toggle starts selected; toggleList keeps the selected
        // state equal to the list's visibility.
        listToggleButton.setSelected(true);
    }

    public final void onEditWindowClick(View view) {
        editWindowCenter();
    }

    public final void onSyncClick(View view) {
        updateSyncTitle();
    }

    public final void onBackgroundClick(View view) {
        updateBackgroundColor();
    }

    /**
     * The button stays disabled until a dicomDrawSuccess event re-enables it in handleEvent, which
     * blocks repeated taps until then.
     */
    private void onRoiClick(View view) {
        roiButton.setEnabled(false);
        windowManager.clickRoi();
    }

    private void onAutoPlayClick(View view) {
        // The return value of autoPlayClick is taken as the new playing state: true turns the
        // button into stop with a pause icon, false restores play.
        if (windowManager.autoPlayClick()) {
            autoPlayButton.setText(R.string.dicom_menu_stop_play);
            autoPlayButton.setCompoundDrawables(null, loadIconDrawable(R.drawable.hh_dicom_menu_icon_pause), null, null);
        } else {
            showAutoPlayIcon();
        }
    }

    public final void onClearDrawClick(View view) {
        windowManager.clearDraw();
    }

    public final void onTagClick(View view) {
        openDicomTag();
    }

    public final void onListToggleClick(View view) {
        toggleList();
    }

    /**
     * The adapter reports a tapped series as study and series indices to playDicomWindow. For the
     * first view model, autoLoadEnabled means the default series plays all its DSA URLs in DSA
     * mode; otherwise the model goes only to the primary window view, not through the window
     * manager.
     */
    public final void setupWindows() {
        studyRecyclerView.setAdapter(new HHDicomStudyAdapter(
                dataController.getStudyViewModel(),
                this::playDicomWindow));

        HHDicomWindowViewModel vm = dataController.getDicomWindowViewModel(getApplicationContext());
        if (vm.autoLoadEnabled) {
            showDsaMode();
            getDsaControl().play(dataController.getAllDsaUrl(dataController.getDefaultLoadSid()));
        } else {
            primaryWindowView.setViewModel(vm);
        }
    }

    /**
     * Applies the same split to a series picked from the list. Before a new DSA series plays, the
     * previous playback is released. In image mode, the model goes through the window manager, so
     * both windows are updated.
     */
    public final void playDicomWindow(int studyIndex, int seriesIndex) {
        HHDicomWindowViewModel vm = dataController.getDicomWindowVMByIndex(studyIndex, seriesIndex, getApplicationContext());
        if (vm.autoLoadEnabled) {
            showDsaMode();
            getDsaControl().release();
            getDsaControl().play(dataController.getAllDsaUrl(studyIndex, seriesIndex));
        } else {
            showImageMode();
            windowManager.setDicomWindowModel(vm);
        }
    }

    public final void showImageMode() {
        imageModeView.setVisibility(View.VISIBLE);
        // The overlay stays hidden while multiple windows are shown.
        overlayView.setVisibility(windowManager.isShowMultiWindow() ? View.GONE : View.VISIBLE);
        bodyTypeSpinner.setVisibility(View.VISIBLE);
        dataController.showDsa = false;
        // Reads the field directly, so no control is created here just to hide it.
        if (dsaControl != null) {
            getDsaControl().setVisible(false);
        }
    }

    public final void showDsaMode() {
        // The video view is attached before the player is made visible.
        getDsaControl().setVideoView(videoView);
        getDsaControl().setVisible(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.show();

        imageModeView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        bodyTypeSpinner.setVisibility(View.GONE);
        dataController.showDsa = true;
    }

    public final void editWindowCenter() {
        windowManager.editWC(this);
    }

    public final void openDicomTag() {
        HHDicomRoute.dicomTag(this, primaryWindowView.getDicomImage());
    }

    public final void updateDicomConfig(int index) {
        windowManager.updateDicomConfig(HHDicomConstants.getWindowLevelPreset(index));
    }

    public final void updateBackgroundColor() {
        // The value returned by space() chooses the colour: true paints the info view blue, false
        // makes it transparent.
        spaceInfoView.setBackgroundColor(ContextCompat.getColor(this, windowManager.space() ? R.color.hh_blue : android.R.color.transparent));
    }

    public final void updateSyncTitle() {
        // lock() returns the new sync state, which selects the synced or unsynced title text.
        boolean syncEnabled = windowManager.lock();
        syncTitleView.setText(syncEnabled ? R.string.dicom_multi_sync_title : R.string.dicom_multi_unsync_title);
    }

    /**
     * Needs a localizer name for the current series; if it is null or empty, a toast is shown and
     * nothing else changes. Otherwise it shows the localizer view with its image URL, applies the
     * chrome state returned by localizersClick and requests the localizer data for that name.
     */
    public final void showLocalizer() {
        String sid = windowManager.getLocalizerName();
        if (TextUtils.isEmpty(sid)) {
            showToast("此序列无定位线");
            return;
        }
        localizersView.setVisibility(View.VISIBLE);
        localizersView.setLocalizerImageUrl(windowManager.getLocalizerUrl());
        setChromeVisible(windowManager.localizersClick());
        // Must come after setChromeVisible, which may have just made the sync title visible.
        syncTitleView.setVisibility(View.GONE);
        loadLocalizers(sid);
    }

    // In multi-window mode the title views show and the bottom menu and action bar hide
    public final void setChromeVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        syncTitleView.setVisibility(visibility);
        // The space info view appears only when chrome is visible and the window manager reports
        // space info.
        spaceInfoView.setVisibility(windowManager.haveSpaceInfo() ? visibility : View.GONE);
        overlayView.setVisibility(visible ? View.GONE : View.VISIBLE);
        ActionBar actionBar = getSupportActionBar();
        if (visible) {
            if (actionBar != null)
                actionBar.hide();
        } else {
            if (actionBar != null)
                actionBar.show();
        }
    }

    /**
     * Its result is what onKeyDown returns for the back key. In multi-window mode, back toggles
     * the layout through multiWindowClick, hides the localizer view and returns false, so the
     * activity stays open. Otherwise the activity finishes and the method returns true.
     */
    public final boolean handleBackPressed() {
        if (windowManager.isShowMultiWindow()) {
            setChromeVisible(windowManager.multiWindowClick());
            localizersView.setVisibility(View.GONE);
            return false;
        } else {
            finish();
            return true;
        }
    }

    public final void toggleList() {
        // Holds the new state: a hidden list becomes shown, and a shown one becomes hidden.
        boolean visible = studyRecyclerView.getVisibility() == View.GONE;
        studyRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        listToggleButton.setSelected(visible);
    }

    public final void loadLocalizers(String sid) {
        // A progress indicator with no label stays up until onLocalizerLoaded dismisses it.
        showProgressWithLabel(null);
        dataController.requestLocalizers(sid, this, this::onLocalizerLoaded);
    }

    public final void onLocalizerLoaded(boolean status, String message) {
        dismissProgress();
        if (status) {
            bindLocalizer();
        } else {
            showToast(message);
        }
    }

    /**
     * The toast for missing data does not end the method: the controller's localizer list is still
     * handed to the view, and the line is synced only when the view reports that it can sync.
     */
    public final void bindLocalizer() {
        if (!dataController.haveLocalizerData()) {
            showToast("没有定位线数据");
        }
        localizersView.localizerModels = dataController.mLocalizerDatas;
        if (localizersView.canSyncLine()) {
            windowManager.autoSyncLocalizer();
        }
    }

    public final Drawable loadIconDrawable(int iconRes) {
        Drawable icon = ContextCompat.getDrawable(this, iconRes);
        if (icon != null) {
            // setCompoundDrawables draws a drawable only within bounds already set on it, so the
            // minimum size is applied here; a null result is returned unchanged.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        }
        return icon;
    }

    public final void showAutoPlayIcon() {
        autoPlayButton.setText(R.string.dicom_menu_auto_play);
        autoPlayButton.setCompoundDrawables(null, loadIconDrawable(R.drawable.hh_dicom_menu_icon_play), null, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets handleEvent receive events; onDestroy unregisters before the other
        // teardown.
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Keeps the screen on while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onReady();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Shuts down the shared downloader, the window manager and the DSA player before the
        // superclass teardown.
        HHDicomFileDownloader.getInstance(getApplicationContext()).destory();
        windowManager.destroy();
        getDsaControl().release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.hh_dicom_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_dicom_multiwindow) {
            // In DSA mode the item is consumed and nothing happens, and the same holds for the
            // localizer item below.
            if (dataController.showDsa)
                return true;
            setChromeVisible(windowManager.multiWindowClick());
            return true;
        } else if (item.getItemId() == R.id.action_dicom_position) {
            if (dataController.showDsa) {
                return true;
            }
            showLocalizer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key reports not handled without reaching the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return handleBackPressed();
        return false;
    }


    /**
     * Runs on the main thread because both cases change views. The null check on autoPlayButton
     * covers an auto-stop event that arrives before initView has assigned it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HHDicomEvent event) {
        switch (event.type) {
            case dicomAutoStopPlay:
                if (autoPlayButton != null)
                    showAutoPlayIcon();
                break;
            case dicomDrawSuccess:
                roiButton.setEnabled(true);
                break;
            default:
                break;
        }
    }


    public final HHDsaControl getDsaControl() {
        if (dsaControl == null) {
            dsaControl = new HHDsaControl(this);
        }
        return dsaControl;
    }

    /**
     * Static bridge used by the spinner listener; the position is passed on unchanged as the
     * preset index.
     */
    public static void onBodyTypeSelected(HHDicomDetailAct hhDicomDetailAct, int position) {
        hhDicomDetailAct.updateDicomConfig(position);
    }

    static {
        // Loaded once, when the class is initialised, before any instance is created.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onPause() {
        // DSA playback pauses and resumes with the activity; these calls create the control if it
        // does not exist yet.
        getDsaControl().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        getDsaControl().resume();
        super.onResume();
    }
}
