package pacs.app.galmenix.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;

import app.galmenix.com.hhsdk.HHSdk;
import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.net.HHRequestQueue;
import app.galmenix.com.hhsdk.utils.HHStringUtils;
import app.galmenix.com.hhsdk.net.HHUrl;
import pacs.app.galmenix.com.find.data.FindUrl;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.HHLoginAct;
import pacs.app.galmenix.com.utils.HHCommonUtils;

/**
 * Test helper: the backend stand-in on this machine, and waiting for answers that Volley
 * delivers on the main looper.
 */
public final class Net {
    /** The password of the accounts that {@link #login} makes. */
    public static final String PASSWORD = "doctor123";
    private static StubServer server;
    private static final java.util.concurrent.atomic.AtomicInteger IN_FLIGHT = new java.util.concurrent.atomic.AtomicInteger();
    private static android.app.Application queued;

    /** The stand-in, started once per test JVM; the app's hosts point at it. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) server = StubServer.start();
        // Robolectric starts each test's clock anew, but this static outlives the test: a tap of the
        // last test must not make the first tap of this one look like a double tap
        java.lang.reflect.Field lastClick = HHCommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        HHSdk.init(RuntimeEnvironment.getApplication());
        countRequests();
        HHUrl.HHHost.testUrl = server.url();
        HHUrl.HHHost.defaultUrl = server.url();
        HHUrl.HHHost.familyUrl = server.url();
        FindUrl.testHost = server.url();
        pacs.app.galmenix.com.dicom.DicomViewer.testHost = server.url();
        return server;
    }

    /**
     * A doctor logged in the way a doctor logs in: the account is made on the stand-in (once per
     * JVM), the login screen is filled in and submitted, and the main screen it opens is returned.
     */
    public static HHMainAct login(String phone, String name) throws Exception {
        StubServer server = server();
        HHAccount.instance = null; // the account singleton belongs to one Application
        try {
            server.accounts.register(phone, HHStringUtils.getSHA1(PASSWORD), name);
        } catch (StubServer.ApiError alreadyThere) {
            // one JVM runs several tests
        }
        HHLoginAct login = Robolectric.buildActivity(HHLoginAct.class).setup().get();
        login.binding.accountInput.setText(phone);
        login.binding.passwordInput.setText(PASSWORD);
        login.binding.loginButton.performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        bindDownloadService();
        HHMainAct main = Robolectric.buildActivity(HHMainAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Runs the main looper until the condition holds (20 s at most), then until the app's requests
     * in flight have been answered (2 s more at most): a condition read off the stand-in can hold
     * before its answer reaches the screen.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        long settle = System.currentTimeMillis() + 2000;
        while (IN_FLIGHT.get() > 0 && System.currentTimeMillis() < settle) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** FileDownloader's own service, bound as Android would bind it (Robolectric starts no service itself). */
    public static void bindDownloadService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        pacs.app.galmenix.com.dicom.service.download.HHDicomFileDownloader.instance = null; // it belongs to one Application
        try {
            com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService(); // a connection of an earlier test's application
        } catch (RuntimeException notBound) {
            // none
        }
        Intent bind = new Intent(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        android.os.IBinder binder = Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
    }

    /**
     * Counts the app's requests between queued and finished (answer delivered). Each test's
     * Application gets a queue of its own: an earlier test's answer still on its way (a detail it
     * opened last, say) is cancelled, so it can't reach this test's screens, where the account
     * singleton has been made anew and holds no doctor until the login is answered.
     */
    private static void countRequests() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (app == queued) return;
        queued = app;
        if (HHRequestQueue.queue != null) {
            HHRequestQueue.queue.cancelAll(request -> true);
            HHRequestQueue.queue.stop();
            HHRequestQueue.queue = null;
        }
        RequestQueue queue = HHRequestQueue.getApplicationQueue(app);
        IN_FLIGHT.set(0);
        queue.addRequestEventListener((request, event) -> {
            if (queue != HHRequestQueue.queue) return; // a stopped queue of an earlier test
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) IN_FLIGHT.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) IN_FLIGHT.decrementAndGet();
        });
    }

    private Net() {}
}
