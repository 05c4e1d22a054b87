package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // ticks at 0, 1 and 2 s (a loaded machine may lag one)
        assertTrue(ticks.size() == 3 || ticks.size() == 2);
        for (int i = 0; i < ticks.size(); i++) {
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
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(1), ticks.get(ticks.size() - 1));
        assertTrue(hearts[0] >= 2);
        timer.stop();
    }
}
