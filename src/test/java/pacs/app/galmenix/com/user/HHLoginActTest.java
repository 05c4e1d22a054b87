/*
 * Drives the login screen against a stub server through an empty form, a wrong password and the
 * right one. It registers the account first, then checks each attempt's toast and that the session
 * is set only after success. On success it checks the main-screen intent, the cached doctor info
 * and the login history. A second start while signed in must forward at once with the auto-update
 * flag set.
 */
package pacs.app.galmenix.com.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.server.StubServer;

/** Logging in: the form bound to its view model, the session kept, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HHLoginActTest {

    @Test
    public void loginKeepsTheSessionAndOpensMain() throws Exception {
        StubServer server = Net.server();
        HHAccount.instance = null; // the account singleton belongs to one Application
        try {
            // The password is stored as its SHA-1 hash; registering a number that already exists
            // throws ApiError, which is ignored here.
            server.accounts.register("13900000002", HHStringUtils.getSHA1("secret1"), "李医生");
        } catch (StubServer.ApiError alreadyThere) {
            // one JVM runs several tests
        }
        HHLoginAct login = Robolectric.buildActivity(HHLoginAct.class).setup().get();
        login.binding.loginButton.performClick();
        // With both fields empty, the click only produces the empty-form error toast.
        assertEquals(login.getString(R.string.hh_login_error_empty), ShadowToast.getTextOfLatestToast());

        login.binding.accountInput.setText("13900000002");
        login.binding.passwordInput.setText("wrong");
        // Typing into the input is reflected in the view model's observable account, which shows
        // the two-way binding.
        assertEquals("13900000002", login.viewModel.account.get());
        login.binding.loginButton.performClick();
        // Login answers asynchronously, so Net.await polls until the server's wrong-credentials
        // message becomes the latest toast.
        Net.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(HHAccount.getInstance(login).isLogin());

        login.binding.passwordInput.setText("secret1");
        login.binding.loginButton.performClick();
        // Waits for the asynchronous success path to start the next activity.
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(HHMainAct.class.getName(), main.getComponent().getClassName());
        // The default here is true, so the check passes only if a fresh login sets
        // need_auto_update to false.
        assertFalse(main.getBooleanExtra("need_auto_update", true));
        assertTrue(HHAccount.getInstance(login).isLogin());
        assertEquals("李医生", HHAccountCache.getCachedDoctorInfo().name);
        assertEquals("13900000002", HHAccountCache.getLoginHistory(login).get(0).getPhoneNumber());

        // signed in already: the next start goes straight on
        HHLoginAct again = Robolectric.buildActivity(HHLoginAct.class).setup().get();
        // Idling the main looper runs the posted work that forwards an already signed-in user.
        shadowOf(Looper.getMainLooper()).idle();
        // The default here is false, so the check passes only if the extra is present and true.
        assertTrue(shadowOf(again).getNextStartedActivity().getBooleanExtra("need_auto_update", false));
    }
}
