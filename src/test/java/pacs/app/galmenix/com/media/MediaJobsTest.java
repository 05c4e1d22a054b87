package pacs.app.galmenix.com.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;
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
        byte[] bytes = from == null ? "%PDF-1.4\n%%EOF".getBytes() : new URL(server.url() + from).openStream().readAllBytes();
        model.imageurl = server.files.url(server.files.put(name, bytes));
        return model;
    }

    /** The browser's page at the position, laid out. */
    static View page(HHImageBrowser browser, int position) {
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) browser.binding.viewPager.getChildAt(0);
        browser.binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        browser.binding.viewPager.layout(0, 0, 1080, 1920);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browserSwipesPlaysReadsAndSaves() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        ArrayList<HHCaseImageModel> list = new ArrayList<>();
        list.add(file("chest.png", "/dicom/service/querydicom?action=thumbnail&path=r1/&name=CT1_1_1.dcm&width=400&center=40"));
        list.add(file("run.mp4", "/dicom/video/DSA1_2_1.mp4"));
        list.get(1).smallImage = list.get(0).imageurl;
        list.add(file("report.pdf", null));
        HHConsultationRoute.forwardImageBrowser(main, list, 0);
        HHImageBrowser browser = Robolectric.buildActivity(HHImageBrowser.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("1/3", browser.binding.indexLabel.getText().toString());

        // save the picture: the bottom sheet's first choice
        browser.binding.saveButton.performClick();
        com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet sheet = (com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        browser.adapter.onSaveSheetItemClick(sheet, null, 0, null);
        ImagingJobsTest.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        ContentValues saved = shadowOf(browser.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/HHDoctor", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));

        // swipe to the video: no save; its icon opens the player
        browser.binding.viewPager.setCurrentItem(1, false);
        ImagingJobsTest.until(() -> "2/3".equals(browser.binding.indexLabel.getText().toString()));
        assertEquals(View.GONE, browser.binding.saveButton.getVisibility());
        page(browser, 1).findViewById(R.id.video_icon).performClick();
        Intent play = shadowOf(browser).getNextStartedActivity();
        assertEquals(HHPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(list.get(1).imageurl, play.getStringExtra("URL"));

        browser.binding.viewPager.setCurrentItem(2, false);
        ImagingJobsTest.until(() -> "3/3".equals(browser.binding.indexLabel.getText().toString()));
        page(browser, 2).findViewById(R.id.pdf_icon).performClick();
        assertEquals(pacs.app.galmenix.com.pdf.reader.HHPdfReader.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName()); // PdfListActivity.read opens a single PDF in the reader
    }

    @Test
    public void playerPlaysTheServedVideoAndShowsErrorsOfOthers() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        String video = file("visit.mp4", "/dicom/video/DSA1_2_2.mp4").imageurl;
        String missing = Net.server().url() + "/files/missing.mp4";
        ImagingJobsTest.mediaFrom(video);
        ImagingJobsTest.mediaFrom(missing);

        HHPlayer.forward2Play(main, video, "");
        HHPlayer player = Robolectric.buildActivity(HHPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pacs.app.galmenix.com.media.player.IjkVideoView view = player.findViewById(R.id.video_view);
        ImagingJobsTest.until(view::isPlaying);
        assertEquals(View.GONE, player.findViewById(R.id.error_view).getVisibility());

        HHPlayer.forward2Play(main, missing, "");
        HHPlayer broken = Robolectric.buildActivity(HHPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ImagingJobsTest.until(() -> broken.findViewById(R.id.error_view).isShown());
    }

    /** What the camera sees: a QR code of the text, as a preview frame (NV21). */
    static byte[] frame(String text, int w, int h) throws Exception {
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        byte[] yuv = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(yuv, (byte) 255);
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
        HHQrUtils.openQr(main, param);
        HHScanAct scan = Robolectric.buildActivity(HHScanAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(scan.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // the camera delivers a preview frame to the scanner
        android.hardware.Camera camera = android.hardware.Camera.open();
        android.hardware.Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(320, 240);
        camera.setParameters(p);
        ((com.uuzuche.lib_zxing.activity.CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.zxing_container)).onPreviewFrame(frame(code, 320, 240), camera);
        camera.release();
        return scan;
    }

    @Test
    public void scanLinksTheOrderToTheComputer() throws Exception {
        HHMainAct main = ImagingJobsTest.login();
        StubServer server = Net.server();
        // an order of this doctor, as the consultation area's jobs write it
        java.util.Map<String, Object> order = new java.util.LinkedHashMap<>();
        order.put("doctorid", app.galmenix.com.hhsdk.account.HHAccount.getInstance(main).getmDoctorInfo().doctorid);
        String orderId = (String) server.orders.add(order).get("orderid");
        String code = server.imaging.screens.keySet().iterator().next();

        HHScanAct scan = scan(main, orderId, code);
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        ImagingJobsTest.until(scan::isFinishing);
        assertEquals(orderId, server.imaging.screens.get(code).get("orderId"));
        assertEquals("pcReply", server.imaging.screens.get(code).get("type"));

        HHScanAct unknown = scan(main, orderId, "HHPC:unknown");
        ImagingJobsTest.until(() -> "二维码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!unknown.isFinishing());
    }
}
