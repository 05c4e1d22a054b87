/*
 * Drives the app's media screens under Robolectric against the StubServer that Net.server()
 * returns. It covers the picture browser over a picture, a clip and a PDF, the player, the QR
 * scanner linking an order, picture compression with its settings switch, the photo privacy
 * editor, and in-app camera uploads from the consultation form, the record form and an MDT talk.
 * Each test starts from a login. Most steps click something and then build the next activity from
 * shadowOf(caller).getNextStartedActivity(), so clicks and builds must follow the order in which
 * activities are started. shoot() plays the in-app camera for three tests and returns its answer
 * to whichever screen opened it.
 */
package pacs.app.galmenix.com.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.dicom.ImagingJobsTest;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.media.image.HHImageBrowser;
import pacs.app.galmenix.com.media.player.HHPlayer;
import pacs.app.galmenix.com.qr.HHQrUtils;
import pacs.app.galmenix.com.qr.HHScanAct;
import pacs.app.galmenix.com.qr.HHScanParam;
import pacs.app.galmenix.com.server.StubServer;

/** The picture, video and PDF jobs an order's tiles start, against the stand-in's files. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /** A file of an order as the consultation area's upload job stores it, copied from the stand-in's imaging service. */
    static HHCaseImageModel file(String name, String from) throws Exception {
        StubServer server = Net.server();
        HHCaseImageModel model = new HHCaseImageModel();
        // A null source gives a minimal PDF body instead of a download. Otherwise the bytes are
        // read from a path on the same server, such as a rendered thumbnail or a served clip.
        byte[] bytes = from == null ? "%PDF-1.4\n%%EOF".getBytes() : new URL(server.url() + from).openStream().readAllBytes();
        // Whatever files.put returns for the stored bytes is turned into an address by files.url,
        // so imageurl points at the stored copy, not at the source path.
        model.imageurl = server.files.url(server.files.put(name, bytes));
        return model;
    }

    /** The browser's page at the position, laid out. */
    static View page(HHImageBrowser browser, int position) {
        // The pager's first child is the RecyclerView that holds its pages. Measuring and laying
        // the pager out at a fixed 1080 by 1920 makes that list bind the holder for the position.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) browser.binding.viewPager.getChildAt(0);
        browser.binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        browser.binding.viewPager.layout(0, 0, 1080, 1920);
        // Throws a NullPointerException if the position still has no bound holder after layout.
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browserSwipesPlaysReadsAndSaves() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        ArrayList<HHCaseImageModel> list = new ArrayList<>();
        list.add(file("chest.png", "/dicom/service/querydicom?action=thumbnail&path=r1/&name=CT1_1_1.dcm&width=400&center=40"));
        list.add(file("run.mp4", "/dicom/video/DSA1_2_1.mp4"));
        // The clip's smallImage is set to the picture's URL, so the video page has a cover image
        // to load.
        list.get(1).smallImage = list.get(0).imageurl;
        list.add(file("report.pdf", null));
        // Starting at index 0 puts the picture page first, so the label reads 1/3 for the three
        // files.
        HHConsultationRoute.forwardImageBrowser(main, list, 0);
        // The browser is built from the intent main has just started, so it sees whatever the
        // route put into that intent.
        HHImageBrowser browser = Robolectric.buildActivity(HHImageBrowser.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("1/3", browser.binding.indexLabel.getText().toString());

        // save the picture: the bottom sheet's first choice
        browser.binding.saveButton.performClick();
        com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet sheet = (com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Calls the adapter's sheet listener as if item 0 had been tapped, passing null for the
        // view and tag arguments.
        browser.adapter.onSaveSheetItemClick(sheet, null, 0, null);
        // The resolver is read only after the success toast has appeared, because the insert is
        // checked once the save has finished.
        ImagingJobsTest.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first insert recorded by the shadow resolver is the saved picture. Its relative path
        // shows which folder of the shared Pictures collection it went to.
        ContentValues saved = shadowOf(browser.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/HHDoctor", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));

        // swipe to the video: no save; its icon opens the player
        browser.binding.viewPager.setCurrentItem(1, false);
        // The label is waited for rather than read at once after the page switch.
        ImagingJobsTest.until(() -> "2/3".equals(browser.binding.indexLabel.getText().toString()));
        assertEquals(View.GONE, browser.binding.saveButton.getVisibility());
        page(browser, 1).findViewById(R.id.video_icon).performClick();
        // The player is started with the clip's own URL in the URL extra, not with the cover held
        // in smallImage.
        Intent play = shadowOf(browser).getNextStartedActivity();
        assertEquals(HHPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(list.get(1).imageurl, play.getStringExtra("URL"));

        browser.binding.viewPager.setCurrentItem(2, false);
        ImagingJobsTest.until(() -> "3/3".equals(browser.binding.indexLabel.getText().toString()));
        // The PDF page's icon starts the reader activity directly from the browser.
        page(browser, 2).findViewById(R.id.pdf_icon).performClick();
        assertEquals(pacs.app.galmenix.com.pdf.reader.HHPdfReader.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName()); // PdfListActivity.read opens a single PDF in the reader

        // no network while a picture is saved: the save's loading closes again
        HHCaseImageModel gone = new HHCaseImageModel();
        gone.imageurl = "http://127.0.0.1:9/files/chest.png"; // a closed port
        // The single model is wrapped in an ArrayList, the same type the first call passed.
        HHConsultationRoute.forwardImageBrowser(main, new ArrayList<>(java.util.List.of(gone)), 0);
        HHImageBrowser missing = Robolectric.buildActivity(HHImageBrowser.class, shadowOf(main).getNextStartedActivity()).setup().get();
        missing.binding.saveButton.performClick();
        missing.adapter.onSaveSheetItemClick((com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet) org.robolectric.shadows.ShadowDialog.getLatestDialog(), null, 0, null);
        // Right after the sheet choice, the latest dialog is the save's loading dialog. It must
        // already be showing, and the test then waits for it to close once the download from the
        // unreachable address fails.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ImagingJobsTest.until(() -> !loading.isShowing());
    }

    @Test
    public void playerPlaysTheServedVideoAndShowsErrorsOfOthers() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        // The clip is copied into the file store so it has a served URL. The second URL names a
        // file that was never stored.
        String video = file("visit.mp4", "/dicom/video/DSA1_2_2.mp4").imageurl;
        String missing = Net.server().url() + "/files/missing.mp4";
        ImagingJobsTest.mediaFrom(video);
        ImagingJobsTest.mediaFrom(missing);

        HHPlayer.forward2Play(main, video, "");
        HHPlayer player = Robolectric.buildActivity(HHPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pacs.app.galmenix.com.media.player.IjkVideoView view = player.findViewById(R.id.video_view);
        // The player counts as working once the video view reports playback, and then no error
        // view may be showing.
        ImagingJobsTest.until(view::isPlaying);
        assertEquals(View.GONE, player.findViewById(R.id.error_view).getVisibility());

        HHPlayer.forward2Play(main, missing, "");
        HHPlayer broken = Robolectric.buildActivity(HHPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // For the missing file only the error view is awaited. isShown also requires every parent
        // to be visible.
        ImagingJobsTest.until(() -> broken.findViewById(R.id.error_view).isShown());
    }

    /**
     * Scrolls the position into range, then lays the list out at a fixed 1080 by 1920 so that its
     * holder gets bound. It returns null if the position still has no holder, for example beyond
     * the adapter's count.
     */
    static androidx.recyclerview.widget.RecyclerView.ViewHolder laidOut(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** What the camera sees: a QR code of the text, as a preview frame (NV21). */
    static byte[] frame(String text, int w, int h) throws Exception {
        // The code is rendered at 200 by 200 pixels, and code.get(x, y) is true for a dark pixel.
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        // An NV21 frame holds w*h luma bytes followed by w*h/2 interleaved chroma bytes. For 320
        // by 240 that is 76800 + 38400 = 115200 bytes.
        byte[] yuv = new byte[w * h * 3 / 2];
        // Every byte starts at 255, so the luma plane is white and only the code's dark pixels are
        // written, as 0.
        java.util.Arrays.fill(yuv, (byte) 255);
        // Each dark pixel goes into the luma plane at column x+60, row y+20. With 320 by 240 the
        // code spans columns 60..259 and rows 20..219, leaving white on every side, so the frame
        // needs w of at least 260 and h of at least 220.
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) if (code.get(x, y)) yuv[(y + 20) * w + x + 60] = 0;
        return yuv;
    }

    /** The scanner opened for the order, shown the code, and left to answer. */
    static HHScanAct scan(HHMainAct main, String orderId, String code) throws Exception {
        // the parameters the consultation detail's scan menu builds (HHConsDetailViewModel.getPCReplyParam)
        HHScanParam param = new HHScanParam();
        param.mTitle = main.getString(R.string.hh_pc_reply_title);
        param.mNotifyStr = main.getString(R.string.hh_pc_scan_notify);
        param.mOderId = orderId;
        param.mType = HHScanParam.HHScanType.pcReply;
        // openQr starts the scanner, which is then built from main's next started intent.
        HHQrUtils.openQr(main, param);
        HHScanAct scan = Robolectric.buildActivity(HHScanAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Camera permission is granted only after setup. The test later checks that the scanner
        // asked for it.
        shadowOf(scan.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // the camera delivers a preview frame to the scanner
        android.hardware.Camera camera = android.hardware.Camera.open();
        android.hardware.Camera.Parameters p = camera.getParameters();
        // The preview size matches the 320 by 240 frame built below, so the camera's parameters
        // and the bytes agree on the dimensions.
        p.setPreviewSize(320, 240);
        camera.setParameters(p);
        ((com.uuzuche.lib_zxing.activity.CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.zxing_container)).onPreviewFrame(frame(code, 320, 240), camera);
        // The camera is released once the single frame has been delivered, so that a later scan
        // can open it again.
        camera.release();
        return scan;
    }

    @Test
    public void scanLinksTheOrderToTheComputer() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        StubServer server = Net.server();
        String orderId = ImagingJobsTest.order("王五"); // an order of this doctor
        // The first pending screen code the server holds is used, and its entry is where the link
        // gets recorded.
        String code = server.imaging.screens.keySet().iterator().next();

        HHScanAct scan = scan(main, orderId, code);
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // The scanner finishes after a known code is linked. The server entry for that code then
        // carries the order id and the scan type.
        ImagingJobsTest.until(scan::isFinishing);
        assertEquals(orderId, server.imaging.screens.get(code).get("orderId"));
        assertEquals("pcReply", server.imaging.screens.get(code).get("type"));

        // For a code the server doesn't know, the test waits for the error toast and the scanner
        // stays open.
        HHScanAct unknown = scan(main, orderId, "HHPC:unknown");
        ImagingJobsTest.until(() -> "二维码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!unknown.isFinishing());
    }

    @Test
    public void compressShrinksUnlessOriginalPicturesIsSet() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        pacs.app.galmenix.com.media.image.HHImageConfig.setCompress(main, true); // the app's default; another test may have switched it
        // A 2400 by 1800 picture of seeded random pixels compresses poorly as PNG, so the file is
        // large and a re-encoded copy comes out smaller. Seed 1 keeps the input the same on every
        // run.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(2400, 1800, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(1);
        for (int y = 0; y < 1800; y++) for (int x = 0; x < 2400; x++) image.setRGB(x, y, random.nextInt());
        java.io.File big = new java.io.File(main.getCacheDir(), "big.png");
        javax.imageio.ImageIO.write(image, "png", big);
        // The original size is taken before compressing, because the output is compared against
        // it.
        long size = big.length();

        ArrayList<ArrayList<String>> out = new ArrayList<>();
        pacs.app.galmenix.com.media.image.HHImageCompress.HHImageCompressListener l = new pacs.app.galmenix.com.media.image.HHImageCompress.HHImageCompressListener() {
            public void onSuccess(ArrayList<String> paths) { out.add(paths); }
            // Any compression error fails the test at once through the thrown AssertionError.
            public void onError(String error) { throw new AssertionError(error); }
        };
        ArrayList<String> paths = new ArrayList<>();
        paths.add(big.getPath());
        new pacs.app.galmenix.com.media.image.HHImageCompress(main).compress(paths, l); // as the editor, record form and chat call it
        ImagingJobsTest.until(() -> out.size() == 1);
        assertTrue(new java.io.File(out.get(0).get(0)).length() < size);

        // me tab → settings → "original pictures" on: the picture comes back as it is
        main.navigation.setSelectedItemId(R.id.tab_user);
        // Idling the main looper lets the selected tab's fragment be created and attached before
        // it is read from tabs[4].
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pacs.app.galmenix.com.user.HHUserFragment me = (pacs.app.galmenix.com.user.HHUserFragment) main.tabs[4];
        java.util.List<pacs.app.galmenix.com.user.viewModel.HHUserHomeSection> rows = ((pacs.app.galmenix.com.user.adapter.HHUserHomeAdapter) me.adapter).getItems();
        // Finds the first row whose data is a home item of type setting. If there is none,
        // rows.get throws IndexOutOfBoundsException.
        int row = 0;
        while (!(rows.get(row).data instanceof pacs.app.galmenix.com.user.viewModel.HHUserHomeItem) || ((pacs.app.galmenix.com.user.viewModel.HHUserHomeItem) rows.get(row).data).type != pacs.app.galmenix.com.user.config.HHUserItemType.setting) row++;
        laidOut(me.recyclerView, row).itemView.performClick();
        // In the settings list, index 2 holds the original-pictures switch. One click turns it on,
        // since compression was set on at the start.
        pacs.app.galmenix.com.user.HHSetAct set = Robolectric.buildActivity(pacs.app.galmenix.com.user.HHSetAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((pacs.app.galmenix.com.user.adapter.HHSetAdapter.ItemVH) laidOut(set.recyclerView, 2)).binding.switchButton.performClick();
        ArrayList<String> original = new ArrayList<>();
        original.add(new java.io.File(main.getCacheDir(), "original.png").getPath());
        // With compression off, the path comes back unchanged even though original.png was never
        // written. The assertion follows with no wait, so the listener has already answered by the
        // time compress returns.
        new pacs.app.galmenix.com.media.image.HHImageCompress(main).compress(original, l);
        assertEquals(original, out.get(1));
    }

    @Test
    public void photoPrivacyEditReplacesThePictureInTheCollection() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        StubServer server = Net.server();
        // a joined project's collect button (the find area's screen) checks the project's expert, then opens the editor in collection mode
        String expert = (String) server.experts.byName("陈静").get("doctorid");
        Object answer = AppOrder.call(AppOrder.login(ImagingJobsTest.PHONE), "/ordercreate/check_expert", "expertId", expert, "provideType", "normal");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The generic answer is round-tripped through Gson to turn it into the typed check model
        // that the route takes.
        pacs.app.galmenix.com.expert.HHExpertRoute.forSubmitItemData(main, gson.fromJson(gson.toJson(answer), pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel.class), expert, false, 7L, false);
        pacs.app.galmenix.com.consultation.create.HHCreateAct create = Robolectric.buildActivity(pacs.app.galmenix.com.consultation.create.HHCreateAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The form's entities are read only after its adapter exists.
        Net.await(() -> create.adapter != null);
        pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity photo = null;
        // Keeps the first photo entity in form order. Later ones are skipped because photo is
        // already set.
        for (Object e : create.viewModel.entities) if (photo == null && e instanceof pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity) photo = (pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity) e;
        pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel form = photo.photoViewModel;

        // one picture from the gallery: the photo row's button, the sheet's gallery choice, the picker's answer
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The row's button is clicked with a null view, and idling the looper lets the choice
        // sheet show.
        form.submitListener.onClick(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet is the first ListView found in a depth-first walk of the window's view tree,
        // and item 0 is the gallery choice.
        android.widget.ListView sheet = (android.widget.ListView) find(create.getWindow().getDecorView(), android.widget.ListView.class);
        sheet.performItemClick(null, 0, 0);
        java.io.File picture = new java.io.File(main.getCacheDir(), "card.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent();
        // The picker's answer carries the picture as ClipData with one URI and an empty label.
        picked.setClipData(android.content.ClipData.newRawUri("", android.net.Uri.fromFile(picture)));
        // The result is returned against the form's next started intent. With exactly one picture
        // picked, the form then starts the editor.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), android.app.Activity.RESULT_OK, picked);

        // the one picture opens in the privacy editor: draw, undo, draw, save
        Intent editing = shadowOf(create).getNextStartedActivity();
        pacs.app.galmenix.com.ocr.EditPhotoAct edit = Robolectric.buildActivity(pacs.app.galmenix.com.ocr.EditPhotoAct.class, editing).setup().get();
        // The drawing surface is the second child of the editor layout, and the strokes are
        // dispatched to it.
        View canvas = ((ViewGroup) edit.findViewById(R.id.hh_photo_edit)).getChildAt(1);
        stroke(canvas);
        edit.findViewById(R.id.btn_undo).performClick();
        // After the undo button, a further undo returning false shows that nothing is left to
        // undo.
        assertTrue(!edit.getEditor().undo()); // the stroke is gone
        stroke(canvas);
        // The stored-file count is taken before saving, so any later growth shows that an upload
        // happened.
        int stored = server.files.stored.size();
        edit.findViewById(R.id.save_btn).performClick();
        ImagingJobsTest.until(edit::isFinishing);
        // The editor returns the path of the edited file, and its bytes are what the server must
        // receive.
        String edited = shadowOf(edit).getResultIntent().getStringExtra("hh.edit.photo.path");
        byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(edited).toPath());

        // The editor's result goes back to the form against the intent that opened the editor, and
        // the upload follows from that.
        shadowOf(create).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Waits both for a new stored file and for no upload still pending.
        Net.await(() -> server.files.stored.size() > stored && !form.haveUploading());
        // A single thumbnail shows that the edited picture replaced the picked one rather than
        // being added beside it.
        assertEquals(1, form.thumbnails.images.size());
        assertTrue(server.files.stored.values().stream().anyMatch(b -> java.util.Arrays.equals(b, bytes))); // the edited picture went up, not the original

        // the template's video component opens the in-app camera as a video camera; the clip goes up as it is
        pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel clip = null;
        // Unlike the loop above, this one keeps the last photo entity flagged as video.
        for (Object e : create.viewModel.entities) if (e instanceof pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity && ((pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity) e).photoViewModel.video) clip = ((pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity) e).photoViewModel;
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        clip.submitListener.onClick(null);
        shoot(create, 12);
        // Copied into a final local because clip is reassigned in the loop, and a lambda can
        // capture only effectively final variables.
        pacs.app.galmenix.com.consultation.create.viewModel.HHPhotoViewModel video = clip;
        Net.await(() -> video.thumbnails.images.size() == 1 && !video.haveUploading());
    }

    /**
     * Sends one stroke: a press at (10,10), a move to (40,30) and a release at (60,40), at event
     * times 0, 5 and 10 ms.
     */
    static void stroke(View v) {
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_MOVE, 40, 30, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /**
     * Depth-first walk that returns the root itself, or the first matching descendant in child
     * order, or null.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void cameraPictureReturnsToTheRecordForm() throws Exception {
        // patients tab → add patient → a record waiting to be filled in → its "before" photo cell
        HHMainAct main = Net.login("13871000102", "影像医生");
        main.findViewById(R.id.tab_patient).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // tabs[3] is the patients fragment, and its add button starts the list of patients waiting
        // for a record.
        main.tabs[3].getView().findViewById(R.id.add_patient).performClick();
        pacs.app.galmenix.com.patient.AddPatientListAct add = Robolectric.buildActivity(pacs.app.galmenix.com.patient.AddPatientListAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> add.adapter != null);
        laidOut(add.recyclerView, 0).itemView.performClick();
        pacs.app.galmenix.com.patient.MedicDetailAct form = Robolectric.buildActivity(pacs.app.galmenix.com.patient.MedicDetailAct.class, shadowOf(add).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView cells = form.findViewById(R.id.hh_write_recycler);
        Net.await(() -> cells.getAdapter() != null);
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cell 6 is the before-operation photo cell. With the permissions already granted, its
        // button goes straight to the in-app camera.
        laidOut(cells, 6).itemView.findViewById(R.id.select_photo).performClick();

        // The record form asks the in-app camera for quality 14.
        shoot(form, 14);

        // the form shows it, uploaded
        Net.await(() -> {
            java.util.List<String> urls = form.getViewModel().getImageUrls(pacs.app.galmenix.com.patient.widget.PhotoType.Before);
            return urls != null && urls.size() == 1 && !urls.get(0).startsWith("/");
        });

        // the chat: this doctor's order to the MDT team, discussed by its member 李秀英: the talk's camera item
        StubServer server = Net.server();
        // The order map returned here is read again later. Its mdtTalk entry is what the await
        // below polls for the sent message.
        java.util.Map<String, Object> mdt = AppOrder.send("13871000102", "MDT1", "normal", "王患者", false);
        HHMainAct member = Net.login("13840009002", "李秀英");
        HHConsultationRoute.discuss(member, (String) mdt.get("orderid"), null); // the detail's MDT talk menu
        pacs.app.galmenix.com.consultation.mdt.HHDiscussAct talk = Robolectric.buildActivity(pacs.app.galmenix.com.consultation.mdt.HHDiscussAct.class, shadowOf(member).getNextStartedActivity()).setup().get();
        Net.await(() -> talk.viewModel != null);
        pacs.app.galmenix.com.message.widget.funcView.HHFuncViewAdapter funcs = (pacs.app.galmenix.com.message.widget.funcView.HHFuncViewAdapter) talk.binding4.keyboardBar.funcView.binding.recyclerView.getAdapter();
        // Finds the camera entry's index in the talk's function panel. An absent entry would run
        // past the end of the list.
        int item = 0;
        while (!pacs.app.galmenix.com.consultation.constants.HHFuncIds.CAMER.equals(funcs.getItem(item).type)) item++;
        talk.binding4.keyboardBar.funcView.dispatchItemClick(item);
        // Count of stored files before the shot, compared below to confirm the upload.
        int stored = server.files.stored.size();
        shoot(talk, 14);
        // uploaded, sent to the talk, shown there once it is read back
        Net.await(() -> mdt.get("mdtTalk") != null && ((java.util.List<?>) mdt.get("mdtTalk")).size() == 1);
        assertTrue(server.files.stored.size() > stored);
        // The talk is refreshed by hand so that it reads the sent message back from the server.
        talk.onRefresh();
        Net.await(() -> talk.getLastPosition() == 1);
        pacs.app.galmenix.com.message.HHMessageViewModel sent = ((pacs.app.galmenix.com.message.HHMessageAdapter) talk.adapter).getItems().get(0).getModel();
        assertEquals(pacs.app.galmenix.com.message.HHMessageType.image, sent.type);
        // The cover URL's last path segment is the key under which the file store keeps the
        // upload.
        String url = ((HHCaseImageModel) sent.caseImages.get(0)).getCoverUrl();
        assertTrue(server.files.stored.containsKey(url.substring(url.lastIndexOf('/') + 1))); // the uploaded picture, as the team sees it
        // a tap on it in the talk opens the picture browser at it
        laidOut(talk.recyclerView, 0).itemView.findViewById(R.id.h_chat_image).performClick();
        HHImageBrowser browser = Robolectric.buildActivity(HHImageBrowser.class, shadowOf(talk).getNextStartedActivity()).setup().get();
        assertEquals("1/1", browser.binding.indexLabel.getText().toString());
        // The browser opens on the same picture, identified by the same cover URL.
        assertEquals(url, ((HHCaseImageModel) browser.adapter.models.get(0)).getCoverUrl());
    }

    /** The in-app camera the caller opened (request code and quality of both callers) takes a picture; its answer goes back to the caller. */
    static void shoot(android.app.Activity caller, int quality) throws Exception {
        // FileProvider keeps an authority's folders from its first call, while each test here has its own data folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // FileProvider's static sCache field is private, so reflection opens it. Clearing it makes
        // the next URI lookup rebuild the authority's folders under this test's data folder.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        // Both the consultation form and the record form open the camera with this request code,
        // and the quality differs per caller.
        assertEquals(368, opened.requestCode);
        assertEquals(quality, opened.intent.getIntExtra(io.github.prirevex.annca.internal.ui.camera.Camera1Activity.EXTRA_MEDIA_QUALITY, 0));
        // The media action picks which capture intent the camera activity is expected to start.
        boolean video = opened.intent.getIntExtra(io.github.prirevex.annca.internal.ui.camera.Camera1Activity.EXTRA_MEDIA_ACTION, 0) == io.github.prirevex.annca.internal.configuration.AnncaConfiguration.MEDIA_ACTION_VIDEO;
        io.github.prirevex.annca.internal.ui.camera.Camera1Activity camera = Robolectric.buildActivity(io.github.prirevex.annca.internal.ui.camera.Camera1Activity.class, opened.intent).setup().get();
        // the device's camera writes its picture where it was asked to
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(video ? android.provider.MediaStore.ACTION_VIDEO_CAPTURE : android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output file's name is the last path segment of the EXTRA_OUTPUT URI, placed under
        // the cache folder's annca directory. The test writes the shot there in place of the
        // device camera.
        java.io.File shot = new java.io.File(new java.io.File(camera.getCacheDir(), "annca"), output.getLastPathSegment());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) { // a clip's bytes stand in for a video
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The capture result carries no data, so the camera activity answers from the file it
        // named.
        shadowOf(camera).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The camera activity's answer must list exactly the one written path.
        assertEquals(java.util.List.of(shot.getAbsolutePath()), shadowOf(camera).getResultIntent().getStringArrayListExtra(io.github.prirevex.annca.internal.ui.camera.Camera1Activity.RESULT_PATHS));
        // The answer is returned against opened.intent, so the caller receives it under request
        // code 368.
        shadowOf(caller).receiveResult(opened.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
