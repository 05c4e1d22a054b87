package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.Net;

/** The chat timer: 1 s ticks of elapsed seconds on the caller's thread, a heartbeat at once, stop ends both. */
@RunWith(RobolectricTestRunner.class)
public class HHAvChatTimerTest {

    @Test
    public void ticksEverySecondFromZeroAndBeatsAtStartUntilStopped() throws Exception {
        List<Long> ticks = new ArrayList<>();
        int[] hearts = {0};
        HHAvChatTimer timer = new HHAvChatTimer(new HHAvChatTimer.OnTimer() {
            @Override
            public void onTimer(long second) {
                ticks.add(second);
            }

            @Override
            public void onHeart() {
                hearts[0]++;
            }
        });
        timer.start();
        // ticks at 0, 1 and 2 s count the seconds from one
        Net.await(() -> ticks.size() >= 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(Long.valueOf(i + 1), ticks.get(i));
        }
        assertEquals(1, hearts[0]);

        timer.stop();
        shadowOf(Looper.getMainLooper()).idle();
        int afterStop = ticks.size();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(afterStop, ticks.size());

        // a restart counts from zero again
        timer.start();
        Net.await(() -> ticks.size() > afterStop && hearts[0] >= 2);
        assertEquals(Long.valueOf(1), ticks.get(afterStop));
        timer.stop();
    }
}
