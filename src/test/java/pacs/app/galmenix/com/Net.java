package pacs.app.galmenix.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.galmenix.com.hhsdk.HHSdk;
import app.galmenix.com.hhsdk.net.HHUrl;
import pacs.app.galmenix.com.find.data.FindUrl;
import pacs.app.galmenix.com.server.StubServer;

/**
 * Test helper: the backend stand-in on this machine, and waiting for answers that Volley
 * delivers on the main looper.
 */
public final class Net {
    private static StubServer server;

    /** The stand-in, started once per test JVM; the app's hosts point at it. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) server = StubServer.start();
        HHSdk.init(RuntimeEnvironment.getApplication());
        HHUrl.HHHost.testUrl = server.url();
        HHUrl.HHHost.defaultUrl = server.url();
        HHUrl.HHHost.familyUrl = server.url();
        FindUrl.testHost = server.url();
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private Net() {}
}
