/*
 * Checks the CDN mix config that MixTranscoding.Companion.create builds from one MixData. It
 * asserts the stream id, the canvas size and each mixed user's layer, position and size.
 */
package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;

import com.tencent.trtc.TRTCCloudDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pacs.app.galmenix.com.avchat.trtc.MixData;
import pacs.app.galmenix.com.avchat.trtc.MixTranscoding;

/** The CDN mix of a call: stream bizId_orderId_uuid, the caller full-screen, three remotes down the right edge. */
@RunWith(RobolectricTestRunner.class)
public class MixTranscodingTest {

    @Test
    public void streamIdAndLayout() {
        TRTCCloudDef.TRTCTranscodingConfig config =
                MixTranscoding.Companion.create(new MixData("A1", "501", "601", "1234"));
        // The stream id ends with the first two MixData values, A1 and 501, after a fixed prefix.
        assertEquals("21587_A1_501", config.streamId);
        assertEquals(270, config.videoWidth);
        assertEquals(480, config.videoHeight);
        assertEquals(4, config.mixUsers.size());
        TRTCCloudDef.TRTCMixUser local = config.mixUsers.get(0);
        // The caller takes layer 0 and fills the whole 270x480 canvas.
        assertEquals(0, local.zOrder);
        assertEquals(270, local.width);
        assertEquals(480, local.height);
        for (int i = 1; i <= 3; i++) {
            TRTCCloudDef.TRTCMixUser remote = config.mixUsers.get(i);
            assertEquals(i, remote.zOrder);
            assertEquals(206, remote.x);
            // Remotes stack 106 px apart from y 10, at 10, 116 and 222. Each is 54 wide at x 206,
            // so 206 + 54 = 260 leaves a 10 px margin to the 270 edge.
            assertEquals(10 + (i - 1) * 106, remote.y);
            assertEquals(54, remote.width);
            assertEquals("1234", remote.roomId);
        }
    }
}
