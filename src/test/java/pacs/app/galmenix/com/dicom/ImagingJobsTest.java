/*
 * Drives the imaging and pathology screens end to end under Robolectric, from a logged-in main
 * screen against the test server reached through Net. Most tests log in, open a list by tapping a
 * row of the me tab and wait for its asynchronous load. They then tap through to the web viewer,
 * the native DICOM viewer, the snapshot annotator or the pathology map. openViewer fills the
 * static viewers list and closeViewers empties it after each test, while until, drag and mediaFrom
 * supply the clock, touch and media-player control the viewer needs.
 */
package pacs.app.galmenix.com.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.TBSBrowser;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.pathology.HHPathologyDetailAct;
import pacs.app.galmenix.com.pathology.HHPathologyHomeAct;
import pacs.app.galmenix.com.pathology.HHPathologyMapAct;
import pacs.app.galmenix.com.user.HHUserFragment;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

/** The imaging and pathology jobs, from the main screen against the stand-in's imaging service. */
@RunWith(RobolectricTestRunner.class)
public class ImagingJobsTest {
    /** The seeded doctor with a film nurse, of 北京协和医院, where the stand-in's studies and pathology are. */
    public static final String PHONE = "13860000900";
    /** The viewers a test opened: closed after it, so their timers don't reach the next test. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<HHDicomDetailAct>> viewers = new java.util.ArrayList<>();

    @org.junit.After
    public void closeViewers() {
        // Runs pause, stop and destroy in lifecycle order for every viewer, then clears the static
        // list so each test starts with none.
        for (org.robolectric.android.controller.ActivityController<HHDicomDetailAct> v : viewers) v.pause().stop().destroy();
        viewers.clear();
    }

    /** The seeded doctor, logged in. */
    public static HHMainAct login() throws Exception {
        return Net.login(PHONE, "郑医生");
    }

    /** Taps the me tab's row of the type and returns the intent it starts. */
    static Intent tapUserRow(HHMainAct main, HHUserItemType type) {
        // The user tab is selected first, so the fragment held in tabs[4] has been shown before
        // its rows are scanned.
        main.navigation.setSelectedItemId(R.id.tab_user);
        HHUserFragment me = (HHUserFragment) main.tabs[4];
        // Every row whose section data is an item of the given type is clicked, and other rows are
        // skipped; if none matches, nothing starts and the returned intent is null.
        for (int i = 0; i < me.adapter.getItemCount(); i++) {
            Object data = ((HHUserHomeSection) me.adapter.getItem(i)).data;
            if (data instanceof HHUserHomeItem && ((HHUserHomeItem) data).type == type) me.onItemClick(i);
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** This doctor's order for the patient to 李秀英, sent the app's way (not paid); its id. */
    public static String order(String patient) throws Exception {
        // The expert is looked up by name on the test server to get the doctor id. The order is
        // sent with the "normal" type and false as the last argument, and only its orderid field
        // is returned.
        return (String) AppOrder.send(PHONE, (String) Net.server().experts.byName("李秀英").get("doctorid"), "normal", patient, false).get("orderid");
    }

    static boolean shows(View view, String text) {
        // A TextView with exactly this text decides its own branch by isShown, so a hidden match
        // yields false and the search goes on through the remaining siblings. Groups are searched
        // depth first, and the first visible match returns true.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Reads the whole body of a GET as UTF-8; HttpURLConnection throws IOException on an error
        // status, so a missing page fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void studyListOfTheHospitalAndOfAnOrder() throws Exception {
        HHMainAct main = login();
        HHDicomHomeAct list = Robolectric.buildActivity(HHDicomHomeAct.class, tapUserRow(main, HHUserItemType.dicom)).setup().get();
        // Each list is read only after Net.await sees its adapter set, since the counts and names
        // below come from the loaded studies.
        Net.await(() -> list.adapter != null);
        assertEquals("北京协和医院", list.getTitle().toString());
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("张三_胸部CT", list.adapter.getItem(0).name);

        // forward2Dicom starts the study list of a single order; a fresh order for another patient
        // shows just that patient's one study.
        HHConsultationRoute.forward2Dicom(main, order("王五"));
        HHDicomHomeAct ofOrder = Robolectric.buildActivity(HHDicomHomeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> ofOrder.adapter != null);
        assertEquals("北京协和医院", ofOrder.getTitle().toString()); // the hospital the order's doctor sent it from
        assertEquals("王五_头颅MR", ofOrder.adapter.getItem(0).name);
        assertEquals(1, ofOrder.adapter.getItemCount());

        HHConsultationRoute.forward2Dicom(main, order("赵六"));
        HHDicomHomeAct none = Robolectric.buildActivity(HHDicomHomeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // An order whose patient has no studies never gets rows, and the empty message appears in
        // progressLayout instead.
        Net.await(() -> shows(none.progressLayout, none.getString(R.string.hh_dicom_empty)));
    }

    @Test
    public void studyOpensInTheWebViewer() throws Exception {
        HHMainAct main = login();
        HHDicomHomeAct list = Robolectric.buildActivity(HHDicomHomeAct.class, tapUserRow(main, HHUserItemType.dicom)).setup().get();
        Net.await(() -> list.adapter != null);
        // onItemClick2 opens the row's study in TBSBrowser rather than the native viewer, passing
        // the address in the web_url extra.
        list.onItemClick2(1);
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(TBSBrowser.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("web_url");
        assertTrue(url, url.startsWith(Net.server().url() + "/dicom/dicomviewer/viewer.html?Nonce=2&"));
        // The browser is started with the intent, and the page is then fetched directly to check
        // that it names the study of row 1.
        Robolectric.buildActivity(TBSBrowser.class, web).setup();
        assertTrue(get(url).contains("李四_冠脉造影"));
    }

    /** The native viewer of the list's row, opened by a tap on the row's picture. */
    static HHDicomDetailAct openViewer(HHDicomHomeAct list, int row) throws Exception {
        Net.bindDownloadService();
        Net.await(() -> list.adapter != null);
        // The recycler view is measured and laid out by hand because
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        // The click goes to the row's dicom_icon, which starts the native viewer, whereas
        // onItemClick2 opens the web viewer.
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.dicom_icon).performClick();
        org.robolectric.android.controller.ActivityController<HHDicomDetailAct> controller = Robolectric.buildActivity(HHDicomDetailAct.class, shadowOf(list).getNextStartedActivity()).setup();
        // The viewer is registered before any wait, so closeViewers tears it down even when a
        // later assertion fails, because @After runs regardless.
        viewers.add(controller);
        HHDicomDetailAct viewer = controller.get();
        // The viewer counts as ready with either an image window's view model or a DSA control,
        // since a study may open in either mode.
        Net.await(() -> viewer.primaryWindowView.viewModel != null || viewer.dsaControl != null);
        return viewer;
    }

    /** Runs the main looper with its clock (bindings rebind on frames) until the condition holds. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds of wall time. Each round advances the main looper's clock by
        // 20 ms, running frame and timer callbacks, then sleeps 5 ms so background loads can
        // progress; the last check fails with "not in time" if the condition never held.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /** The device's media player (Robolectric's) plays a video the stand-in serves and fails on anything else. */
    public static void mediaFrom(String url) {
        // The key is built from the same URL string the player is later given, because the shadow
        // player matches media info by DataSource.
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(url);
        try {
            java.net.URLConnection c = new URL(url).openConnection();
            // A content type that does not start with "video/" is raised as an exception, and a
            // null content type or a failed connection lands in the same catch.
            if (!c.getContentType().startsWith("video/")) throw new java.io.IOException(c.getContentType());
            // Registers a 2000 ms clip with no preparation delay.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(source, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        } catch (Exception notAVideo) {
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo info = new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0);
            // Addresses that are not videos get the same length but an unknown/IO error 10 ms into
            // playback.
            info.scheduleErrorAtOffset(10, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(source, info);
        }
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        // All four events share the down time t and are spaced 50 ms apart, with one move at the
        // midpoint and one at the end; idling the main looper afterwards runs whatever the gesture
        // posted.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeViewerSeriesSlicesWindowRoiAndLocalizer() throws Exception {
        HHMainAct main = login();
        HHDicomHomeAct list = Robolectric.buildActivity(HHDicomHomeAct.class, tapUserRow(main, HHUserItemType.dicom)).setup().get();
        HHDicomDetailAct viewer = openViewer(list, 0);
        assertEquals(3, viewer.studyRecyclerView.getAdapter().getItemCount()); // the study and its two series
        pacs.app.galmenix.com.dicom.widget.window.HHDicomWindowView window = viewer.primaryWindowView;
        // The index text counts from 1, so the first of eight slices reads "1/8".
        assertEquals("1/8", window.binding.indexText.getText().toString());

        // a slice from the seek bar: its thumbnail, then its raw pixels
        until(() -> window.binding.seekBar.getMax() == 7);
        window.binding.seekBar.setProgress(3);
        until(() -> "4/8".equals(window.binding.indexText.getText().toString()));
        assertEquals("4/8", window.binding.indexText.getText().toString());
        pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomViewModel image = window.viewModel.dicomViewModel;
        // Before any change, the thumbnail address names the slice file and carries the series'
        // window, width 400 and center 40; the raw pixels load afterwards.
        assertTrue(image.imageUrl.get().endsWith("name=CT1_1_4.dcm&width=400&center=40"));
        until(() -> image.dicomLoaded);
        assertEquals(64, image.dicomFile.width);

        // a drag changes the window on the raw pixels, and the picture with it
        android.widget.ImageView picture = window.binding.dicomView.binding.dicomImage;
        // A drag of 100 to the right and 40 down only has to raise ww above 400; the exact amount
        // isn't checked.
        drag(picture, 100, 100, 200, 140);
        until(() -> image.dicomFile.ww != 400);
        assertTrue(image.dicomFile.ww > 400);
        // The bitmap is kept so the preset's redraw can be recognised as a new object.
        android.graphics.Bitmap dragged = image.cachedBitmap;
        // a body-type preset (bone: 2000/800)
        viewer.bodyTypeSpinner.setSelection(3);
        until(() -> image.dicomFile.ww == 2000);
        assertEquals(800, image.dicomFile.wl);
        until(() -> image.cachedBitmap != dragged);
        // After the preset, the image view shows the freshly cached bitmap.
        assertEquals(image.cachedBitmap, ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap());

        // ROI ellipse and its statistics
        viewer.roiButton.performClick();
        drag(window.binding.dicomView.binding.dicomCanvas, 300, 300, 500, 450);
        until(() -> window.binding.dicomView.binding.roiText.isShown());
        assertTrue(viewer.roiButton.isEnabled());

        // the next slice asks whether to keep the changed window
        window.binding.seekBar.setProgress(2);
        until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming keeps the bone window, so the previous slice is requested with width 2000 and
        // center 800 instead of the series' own 400/40.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "3/8".equals(window.binding.indexText.getText().toString()));
        assertTrue(image.imageUrl.get().endsWith("name=CT1_1_3.dcm&width=2000&center=800"));

        // auto play runs to the last slice and stops
        viewer.autoPlayButton.performClick();
        // While playback runs, the button offers to stop; it reverts to the auto play label only
        // when playback ends, here on the last slice.
        assertEquals(viewer.getString(R.string.dicom_menu_stop_play), viewer.autoPlayButton.getText().toString());
        until(() -> viewer.getString(R.string.dicom_menu_auto_play).equals(viewer.autoPlayButton.getText().toString()));
        assertEquals("8/8", window.binding.indexText.getText().toString());

        // two windows; with sync on, a drag on the first window's seek bar moves the second along
        shadowOf(viewer).clickMenuItem(R.id.action_dicom_multiwindow);
        assertTrue(viewer.secondaryWindowView.isShown());
        // The second window shows the same eight-slice series, its address built on the query URL.
        assertEquals(8, viewer.secondaryWindowView.viewModel.getFileCount());
        assertTrue(viewer.secondaryWindowView.viewModel.dicomViewModel.imageUrl.get().startsWith(HHDicomConstants.getDicomQueryUrl()));
        viewer.syncTitleView.performClick();
        assertEquals(viewer.getString(R.string.dicom_multi_unsync_title), viewer.syncTitleView.getText().toString());
        int second = viewer.secondaryWindowView.viewModel.getLoadIndex();
        // The seek bar gets an exact 400 by 40 size so a touch's x maps onto progress, and the
        // drag from x 0 to x 400 sweeps its full range.
        window.binding.seekBar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        window.binding.seekBar.layout(0, 0, 400, 40);
        drag(window.binding.seekBar, 0, 20, 400, 20);
        // Only an advance of the second window's index is required, not any particular slice.
        until(() -> viewer.secondaryWindowView.viewModel.getLoadIndex() > second);
        // The same menu item closes the second window again before the localizer check.
        shadowOf(viewer).clickMenuItem(R.id.action_dicom_multiwindow);

        // the localizer: the scout and the line of the current slice
        shadowOf(viewer).clickMenuItem(R.id.action_dicom_position);
        assertTrue(viewer.localizersView.isShown());
        until(() -> viewer.localizersView.localizerModels != null);
        // There is one localizer model per slice, and the start of slice index 3's first line is
        // compared as a comma-separated string.
        assertEquals(8, viewer.localizersView.localizerModels.size());
        assertEquals("0,33.25", viewer.localizersView.localizerModels.get(3).result.get(0).start);

        // a study without a localizer, and its DSA series played as video
        HHDicomDetailAct other = openViewer(list, 1);
        shadowOf(other).clickMenuItem(R.id.action_dicom_position);
        assertEquals("此序列无定位线", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Each DSA clip address is registered before the series opens, so the shadow player has
        // media info for every address the viewer may hand it.
        for (pacs.app.galmenix.com.dicom.model.HHDsaVideo v : other.dataController.getAllDsaUrl(0, 1)) mediaFrom(v.name);
        other.studyRecyclerView.measure(0, 0);
        // The study list is laid out 400 wide so the holder at position 2, the DSA series, exists
        // to be clicked.
        other.studyRecyclerView.layout(0, 0, 400, 1920);
        other.studyRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.series_layout).performClick(); // the DSA series
        assertTrue(other.videoView.isShown());
        assertEquals(View.GONE, other.imageModeView.getVisibility());
        until(() -> other.videoView.isPlaying());

        // the clips play to the end of the list; play then starts over from the first
        java.util.List<pacs.app.galmenix.com.dicom.model.HHDsaVideo> clips = other.dataController.getAllDsaUrl(0, 1);
        // Clips play in list order. Once the last clip's address is the player's source and
        // playback stops, start begins again from clip 0.
        until(() -> playing(other.videoView, clips.get(clips.size() - 1).name));
        until(() -> !other.videoView.isPlaying());
        other.videoView.start();
        until(() -> other.videoView.isPlaying());
        assertTrue(playing(other.videoView, clips.get(0).name));
    }

    /** Whether the video view's device player was given the address. */
    static boolean playing(View videoView, String url) {
        // Reads the view's private mMediaPlayer field, then that object's own mMediaPlayer field,
        // and compares the latter's shadow data source with the URL's; while no player exists the
        // result is false.
        Object player = org.robolectric.util.ReflectionHelpers.getField(videoView, "mMediaPlayer");
        return player != null && org.robolectric.shadows.util.DataSource.toDataSource(url).equals(
                shadowOf((android.media.MediaPlayer) org.robolectric.util.ReflectionHelpers.getField(player, "mMediaPlayer")).getDataSource());
    }

    @Test
    public void snapshotAnnotated() throws Exception {
        HHMainAct main = login();
        HHDicomHomeAct list = Robolectric.buildActivity(HHDicomHomeAct.class, tapUserRow(main, HHUserItemType.dicom)).setup().get();
        HHDicomDetailAct viewer = openViewer(list, 0);
        viewer.binding.bottomMenu.tagButton.performClick();
        HHDicomTagActivity tag = Robolectric.buildActivity(HHDicomTagActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        // The annotator shows HHDicomConstants.defaultBitmap itself, compared by identity rather
        // than by content.
        assertTrue(((android.graphics.drawable.BitmapDrawable) tag.binding.imageView.getDrawable()).getBitmap() == HHDicomConstants.defaultBitmap);
        drag(tag.binding.drawView, 10, 10, 80, 60);
        drag(tag.binding.drawView, 20, 90, 60, 20);
        // Each drag makes one stroke, undo removes one, and hide and show only toggle the drawing
        // view's visibility.
        assertEquals(2, tag.binding.drawView.getStrokeCount());
        tag.binding.undoButton.performClick();
        assertEquals(1, tag.binding.drawView.getStrokeCount());
        tag.binding.hideButton.performClick();
        assertEquals(View.GONE, tag.binding.drawView.getVisibility());
        tag.binding.showButton.performClick();
        assertTrue(tag.binding.drawView.isShown());
    }

    @Test
    public void pathologyGroupsSlidesAndMap() throws Exception {
        HHMainAct main = login();
        HHPathologyHomeAct home = Robolectric.buildActivity(HHPathologyHomeAct.class, tapUserRow(main, HHUserItemType.bingli)).setup().get();
        Net.await(() -> home.adapter != null);
        assertEquals("北京协和医院", home.getTitle().toString());
        // The pathology list holds two groups, and the first row's count text must be visible
        // after a manual layout pass.
        assertEquals(2, home.adapter.getItemCount());
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1080, 1920);
        assertTrue(shows(home.recyclerView, "共3张"));

        // Row 0 opens the group's slides, and the screen is titled with the group's name.
        home.onItemClick2(0);
        HHPathologyDetailAct group = Robolectric.buildActivity(HHPathologyDetailAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Net.await(() -> group.adapter != null);
        assertEquals("胃镜活检", group.getTitle().toString());
        assertEquals("胃窦免疫组化", group.adapter.getItem(1).name);

        group.onItemClick2(1);
        // Row 1 starts the map only after an asynchronous step, so the started intent is awaited
        // before the activity is built.
        Net.await(() -> shadowOf(group).peekNextStartedActivity() != null);
        Activity map = Robolectric.buildActivity(HHPathologyMapAct.class, shadowOf(group).getNextStartedActivity()).setup().get();
        assertEquals("胃窦免疫组化", map.getTitle().toString());
        String url = shadowOf(((HHPathologyMapAct) map).binding.webView).getLastLoadedUrl();
        // The map's web view loads a page from the server, and fetching it directly checks that
        // its heading names the chosen slide.
        assertTrue(get(url).contains("<h1>胃窦免疫组化</h1>"));

        // a doctor whose hospital has no pathology (none given at registration)
        HHPathologyHomeAct none = Robolectric.buildActivity(HHPathologyHomeAct.class, tapUserRow(Net.login("13890000301", "病理医生"), HHUserItemType.bingli)).setup().get();
        Net.await(() -> shows(none.progressLayout, none.getString(R.string.hh_pathology_empty)));
    }
}
