package pacs.app.galmenix.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.databinding.ActivityLoginBinding;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.HHLoginAct;

/**
 * The README's start: the app from its launcher against the backend stand-in. It prints what each
 * screen shows and saves a screenshot of each under target/start/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Registration sends its SHA-1, while the login form is typed with the plain value.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "doctor123";
    /**
     * A relative path, so it resolves against the test run's working directory.
     */
    private final File dir = new File("target/start");

    @Test
    public void start() throws Exception {
        StubServer server = Net.server();
        register(server);
        // mkdirs does nothing when the folder exists, and later runs overwrite the same PNG names.
        dir.mkdirs();

        HHLaunchAct launcher = Robolectric.buildActivity(HHLaunchAct.class).setup().get();
        // Runs the launcher's posted work so the consent dialog exists when it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== 1-consent: the privacy consent over HHLaunchAct");
        // A dialog has its own window, so its decor view is captured rather than the launcher's.
        show("1-consent", consent.getWindow().getDecorView());
        consent.findViewById(R.id.agree).performClick();
        // The 1.1 s idle lets a delayed start of the login screen run, as in HHLaunchActTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        Intent toLogin = shadowOf(launcher).getNextStartedActivity();
        HHLoginAct login = Robolectric.buildActivity(HHLoginAct.class, toLogin).setup().get();
        ActivityLoginBinding binding = login.binding;
        binding.accountInput.setText(PHONE);
        binding.passwordInput.setText(PASSWORD);
        show("2-login", login);
        binding.loginButton.performClick();
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent toMain = shadowOf(login).getNextStartedActivity();
        HHMainAct main = Robolectric.buildActivity(HHMainAct.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("3-main", main);
    }

    /** An account made the way a doctor makes one: a code by SMS, then the registration. */
    private void register(StubServer server) throws Exception {
        post(server, "/api/sms/sendCode", "{\"mobile\":\"" + PHONE + "\",\"type\":\"registe\"}");
        String code = server.accounts.smsCodes.get(PHONE);
        if (code == null) return; // registered by an earlier run of this JVM
        post(server, "/api/doctor/register", "{\"mobile\":\"" + PHONE + "\",\"smsCode\":\"" + code
                + "\",\"password\":\"" + HHStringUtils.getSHA1(PASSWORD) + "\",\"name\":\"张医生\"}");
    }

    private static void post(StubServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the response is what sends the request and waits for it; the body is discarded.
        c.getInputStream().readAllBytes();
    }

    private void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName()
                + (activity.getTitle() == null ? "" : " \"" + activity.getTitle() + "\""));
        show(name, activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        printTexts(root, "  ");
        // 360 dp by 640 dp at xhdpi, two pixels per dp, gives 720 by 1280 pixels.
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        // Height is AT_MOST, so a shorter screen keeps its measured height; the minimum of 1 is
        // needed because createBitmap rejects a zero height.
        root.layout(0, 0, w, Math.max(root.getMeasuredHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(w, Math.max(root.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    private static void printTexts(View view, String indent) {
        // A hidden or gone view is skipped along with its whole subtree, so only what the screen
        // shows is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Empty fields print their hint in brackets, which sets it apart from typed text.
            if (text != null && text.length() > 0) System.out.println(indent + text);
            else if (hint != null && hint.length() > 0) System.out.println(indent + "[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
