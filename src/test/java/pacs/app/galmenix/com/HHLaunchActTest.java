package pacs.app.galmenix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import pacs.app.galmenix.com.privacy.HHPrivacySDK;
import pacs.app.galmenix.com.privacy.browser.HHBrowserAct;
import pacs.app.galmenix.com.privacy.config.HHPrivacySharedPreferences;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.HHLoginAct;

/** The first start: the privacy consent, and the agreement pages its links open. */
@RunWith(RobolectricTestRunner.class)
public class HHLaunchActTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.server();
        // Without this reset, consent given in an earlier test would still count and no dialog
        // would open.
        HHPrivacySDK.Companion.resetPrivacyState(RuntimeEnvironment.getApplication());
    }

    private HHLaunchAct launch() {
        ActivityController<HHLaunchAct> controller = Robolectric.buildActivity(HHLaunchAct.class).setup();
        // Runs the work posted to the main looper during setup before the test looks for the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void agreeingRecordsBothContentsAndGoesOnToLogin() throws Exception {
        HHLaunchAct launcher = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        Spanned content = (Spanned) text(consent, R.id.content).getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        // Exactly two links: the user agreement first and the privacy policy second, which
        // linkOpensTheAgreementPage relies on.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());
        int before = server.protocols.agreements.size();
        // both contents load before the doctor agrees
        Net.await(() -> ReflectionHelpers.getField(consent, "privacyModel") != null
                && ReflectionHelpers.getField(consent, "userModel") != null);
        // Agree is clicked only after both content models are set; the next test covers clicking
        // earlier.
        consent.findViewById(R.id.agree).performClick();
        Net.await(() -> server.protocols.agreements.size() == before + 2);
        // The ids are compared as sets because the two agreements may be recorded in either order.
        assertEquals(java.util.Set.of(server.protocols.content("1004").id, server.protocols.content("10397").id),
                java.util.Set.of(server.protocols.agreements.get(before).id, server.protocols.agreements.get(before + 1).id));
        assertEquals("true", HHPrivacySharedPreferences.Companion.getValue(launcher, "hh_agree_protocol"));
        // Advances the paused looper clock by 1.1 s, so a step delayed up to that long, such as
        // the move to login, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HHLoginAct.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // a second start asks nothing
        ShadowDialog.reset();
        // After the reset, a null latest dialog shows this launch opened none, because the stored
        // agreement now skips the consent.
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void agreeingBeforeTheContentsLoadRecordsThemOnceTheyDo() throws Exception {
        // the network is down while the consent opens, so neither content loads
        app.galmenix.com.hhsdk.net.HHUrl.HHHost.testUrl = app.galmenix.com.hhsdk.net.HHUrl.HHHost.defaultUrl = "http://127.0.0.1:9";
        // The hosts point at an address that does not answer, so both content requests fail while
        // the dialog opens.
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The condition holds at once, so await only drains the requests in flight, letting the
        // failed loads finish before the field is read.
        Net.await(() -> true);
        assertNull(ReflectionHelpers.getField(consent, "privacyModel"));
        Net.server(); // the network is back
        int before = server.protocols.agreements.size();
        consent.findViewById(R.id.agree).performClick();
        // Two agreements still arrive with the expected ids, so the contents are fetched after the
        // click.
        Net.await(() -> server.protocols.agreements.size() == before + 2);
        assertEquals(java.util.Set.of(server.protocols.content("1004").id, server.protocols.content("10397").id),
                java.util.Set.of(server.protocols.agreements.get(before).id, server.protocols.agreements.get(before + 1).id));
    }

    @Test
    public void rejectingOffersToLeaveOrToReadAgain() {
        HHLaunchAct launcher = launch();
        // Refusing opens a second dialog, which getLatestDialog now returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_agree).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        assertEquals(launcher.getString(R.string.hh_not_agree_tip), text(reject, R.id.content).getText().toString());
        // confirm: the consent again
        reject.findViewById(R.id.agree).performClick();
        // Agree on the reject dialog reopens the consent instead of closing the launcher.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertNotNull(text(again, R.id.content).getText());
        assertFalse(launcher.isFinishing());
        // cancel: the launcher closes
        again.findViewById(R.id.not_agree).performClick();
        // This not_agree is on the new reject dialog from the line above; that click finishes the
        // launcher.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_agree).performClick();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void linkOpensTheAgreementPage() {
        HHLaunchAct launcher = launch();
        TextView content = text(ShadowDialog.getLatestDialog(), R.id.content);
        Spanned spanned = (Spanned) content.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // onClick is called directly instead of simulating a touch on the span.
        links[1].onClick(content);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), page.getComponent().getClassName());
        HHBrowserAct browser = Robolectric.buildActivity(HHBrowserAct.class, page).setup().get();
        assertEquals("隐私政策", browser.getTitle().toString());
        String url = shadowOf(browser.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        // pid=10397 matches the content id the agreement tests expect for the privacy link.
        assertTrue(url, url.contains("pid=10397") && url.contains("ref=d2d") && url.contains("videoType=TRTC"));
    }
}
