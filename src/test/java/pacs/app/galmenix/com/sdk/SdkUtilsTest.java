/*
 * Checks helpers of the SDK that need no server. It covers HHStringUtils' link string, signing and
 * bank-number masking, and HHDateUtils' parsing and formatting of the server's date forms,
 * including the values they return on bad input. It also checks Reservoir's size-limited cache
 * with synchronous and asynchronous reads. Each test calls the helpers directly; only the cache
 * test needs an initialised context.
 */
package pacs.app.galmenix.com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.galmenix.com.hhsdk.cache.Reservoir;
import app.galmenix.com.hhsdk.cache.ReservoirGetCallback;
import app.galmenix.com.hhsdk.utils.HHDateUtils;
import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.Net;

/** The SDK's text, date and cache rules. */
@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    @Test
    public void linkStringIsOrderedEncodedAndSkipsNulls() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "x y");
        params.put("a", 1);
        params.put("c", null);
        // Keys are sorted (a before b), the null value drops its key entirely, and with encoding
        // on the space becomes +.
        assertEquals("a=1&b=x+y", HHStringUtils.createLinkString(params, true));
        // With encoding off, the raw value is joined as it is.
        assertEquals("a=1&b=x y", HHStringUtils.createLinkString(params, false));
        // the signature changes with any value
        HashMap<String, Object> other = new HashMap<>(ImmutableMap.of("a", 1, "b", "x z"));
        // other differs from params only in b (x z against x y) and in lacking the null c, which
        // the link string skips anyway.
        assertFalse(HHStringUtils.sign(params).equals(HHStringUtils.sign(other)));
        // A 16-digit number keeps its first and last four digits, and the middle eight are shown
        // as two groups of ****.
        assertEquals("6222 **** **** 1234", HHStringUtils.formartBankNumber("6222000011111234"));
        // A four-digit number is too short to mask and comes back unchanged.
        assertEquals("1234", HHStringUtils.formartBankNumber("1234"));
    }

    @Test
    public void datesReadTheServersFormsAndFailSoftly() {
        // Parses the minute-precision form, which formatTime and formatDay print back at minute
        // and day precision.
        long t = HHDateUtils.timeStr2Long("2024-03-05 08:30");
        assertEquals("2024-03-05 08:30", HHDateUtils.formatTime(t));
        assertEquals("2024-03-05", HHDateUtils.formatDay(t));
        // cnTimeStr2Long reads a date only, giving midnight of that day; adding 8*60+30 = 510
        // minutes, or 30,600,000 ms, lands exactly on t.
        assertEquals(t, HHDateUtils.cnTimeStr2Long("2024年03月05日") + (8 * 60 + 30) * 60000L);
        // Unparsable text yields 0 instead of throwing, and 0 formats as an empty string.
        assertEquals(0, HHDateUtils.timeStr2Long("soon"));
        assertEquals("", HHDateUtils.formatTime(0));
        // parseNormal prints the time with seconds, filled with 00 since the input had none.
        assertEquals("08:30:00", HHDateUtils.parseNormal(HHDateUtils.str2Date("2024-03-05 08:30")));
        // parseTime drops the seconds of an input that has them.
        assertEquals("08:30", HHDateUtils.parseTime(HHDateUtils.str2Date("2024-03-05 08:30:15")));
        // A slash-separated date is not a form str2Date reads, so it returns null.
        assertNull(HHDateUtils.str2Date("2024/03/05"));
        // formatTimeFromLong takes seconds: 65 s is 1 min 5 s, shown as 01:05, and 3605 s is 1 h 0
        // min 5 s, where the hour gets no leading zero.
        assertEquals("01:05", HHDateUtils.formatTimeFromLong(65));
        assertEquals("1:00:05", HHDateUtils.formatTimeFromLong(3605));
    }

    /**
     * The object the cache stores and reads back; its one field has no accessors.
     */
    public static class Note {
        String text;
    }

    @Test
    public void reservoirKeepsObjectsAndDropsTheOldestPastItsSize() throws Exception {
        // A limit of 200 is small enough that the second put below must evict the first entry.
        Reservoir.init(RuntimeEnvironment.getApplication(), 200);
        Note note = new Note();
        note.text = "x".repeat(120);
        Reservoir.put("first", note);
        assertEquals(note.text, Reservoir.get("first", Note.class).text);
        // The pause gives the two entries different times, so the cache can tell which one is
        // older.
        Thread.sleep(20);
        Reservoir.put("second", note);
        // two of 120+ bytes do not fit in 200: the older goes
        assertFalse(Reservoir.contains("first"));
        assertTrue(Reservoir.contains("second"));

        AtomicReference<Object> answer = new AtomicReference<>();
        // Reading the evicted key asynchronously must end in onFailure, not in onSuccess with
        // null.
        Reservoir.getAsync("first", Note.class, new ReservoirGetCallback<Note>() {
            @Override
            public void onSuccess(Note object) {
                answer.set(object);
            }

            @Override
            public void onFailure(Exception e) {
                answer.set(e);
            }
        });
        // The callback may run later, so Net.await polls until either outcome is recorded.
        Net.await(() -> answer.get() != null);
        // The evicted key is reported as a FileNotFoundException.
        assertTrue(answer.get() instanceof FileNotFoundException);
    }
}
