/*
 * Builds the permission explainer with video and storage requested and audio and location not,
 * then inflates its view. It checks which rows are shown and that pressing start runs the callback
 * once.
 */
package pacs.app.galmenix.com.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.widget.PermissionPresent;

/** The permission explainer: only the asked permissions are described, and "next" goes on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPresentTest {

    @Test
    public void showsOnlyAskedPermissionsAndNextCallsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the application context the app theme before createView inflates the layout with
        // it.
        context.setTheme(R.style.AppTheme);
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        final int[] next = {0};
        // The four flags map in order to the video, audio, location and storage rows, as the
        // assertions below show.
        View view = new PermissionPresent(context, true, false, false, true, () -> next[0]++).createView();

        assertEquals(View.VISIBLE, view.findViewById(R.id.permission_video).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.permission_audio).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.permission_location).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.permission_storage).getVisibility());

        view.findViewById(R.id.start).performClick();
        assertEquals(1, next[0]);
    }
}
