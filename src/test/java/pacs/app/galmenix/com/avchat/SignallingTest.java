/*
 * Sends each TCommand through Signalling after a real login, then inspects what the StubServer
 * stored for each one. The sender and receiver are on the stored message; the command, the order
 * and the other fields are in its JSON body string. The receiver, order and expert are set on the
 * signalling object before any send. sendCall reports back through a Kotlin callback, while the
 * other sends return nothing, so the test waits on the number of stored messages instead.
 */
package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.avchat.trtc.tim.Signalling;
import pacs.app.galmenix.com.avchat.trtc.tim.TCommand;
import pacs.app.galmenix.com.server.StubServer;

/**
 * The call signalling: each command goes to /api/im/sendTRTCMsg from the signed-in doctor to the
 * receiver, the command and order in the JSON body; only CALL names the expert.
 */
@RunWith(RobolectricTestRunner.class)
public class SignallingTest {

    @Test
    public void commandsCarryOrderSenderAndReceiverAndOnlyCallNamesTheExpert() throws Exception {
        StubServer server = Net.server();
        Net.login("13880000211", "李医生");
        // The signed-in uuid is expected both as the message's fromUuid and as the body's uuid.
        long me = HHAccountCache.getCacheUUID();
        int from = server.videos.messages.size();
        // what the IM server passed on from now
        List<Map<String, Object>> sent = new AbstractList<Map<String, Object>>() {
            @Override public Map<String, Object> get(int i) { return server.videos.messages.get(from + i); }
            @Override public int size() { return server.videos.messages.size() - from; }
        };
        Signalling signalling = new Signalling(RuntimeEnvironment.getApplication());
        // The setters chain. The receiver 42 is given as a long but is stored as the string "42".
        signalling.setOrderId("A1").setReceiverId(42L).setExpertId("E7");

        Boolean[] called = {null};
        // sendCall takes a Kotlin function, so the lambda must return Unit. called stays null
        // until it runs, which is what the await polls.
        signalling.sendCall(ok -> {
            called[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        Net.await(() -> called[0] != null);
        assertTrue(called[0]);
        Map<String, Object> call = sent.get(0);
        JsonObject body = body(call);
        assertEquals(TCommand.CALL.getCommand(), body.get("command").getAsString());
        assertEquals("A1", body.get("orderId").getAsString());
        assertEquals("E7", body.get("doctorId").getAsString());
        // Besides the expert id, CALL's body carries source "expert" and the sender's uuid as a
        // number.
        assertEquals("expert", body.get("source").getAsString());
        assertEquals(me, body.get("uuid").getAsLong());
        assertEquals(String.valueOf(me), call.get("fromUuid"));
        assertEquals("42", call.get("toUuid"));

        signalling.sendRefuse();
        signalling.sendCancel();
        signalling.sendHangup();
        // Four messages: the CALL plus the three sends above.
        Net.await(() -> sent.size() == 4);
        // the server answers on several threads, so the order of arrival is not fixed
        Map<String, Object> refuse = find(sent, TCommand.REJECT_wmp);
        // Only checks that CANCEL was sent; find fails the test otherwise.
        find(sent, TCommand.CANCEL);
        assertFalse(body(refuse).has("doctorId"));
        // A hangup travels as INTERRUPT and goes to the configured receiver.
        assertEquals("42", find(sent, TCommand.INTERRUPT).get("toUuid"));

        // a command to one member goes to that member
        signalling.sendCommand("77", TCommand.SWITCH_TO_AUDIO_WMP.getCommand());
        Net.await(() -> sent.size() == 5);
        assertEquals("77", sent.get(4).get("toUuid"));
        assertEquals("SWITCH_TO_AUDIO_WMP", command(sent.get(4)));
        // a member id that is no uuid sends nothing
        signalling.sendCommand("abc", TCommand.SWITCH_TO_VIDEO_WMP.getCommand());
        Thread.sleep(200);
        Net.await(() -> true);
        assertEquals(5, sent.size());
        // The per-member command's body has no doctorId either.
        assertNull(body(sent.get(4)).get("doctorId"));
        // and hanging up afterwards still goes to the receiver
        signalling.sendHangup();
        Net.await(() -> sent.size() == 6);
        assertEquals("42", sent.get(5).get("toUuid"));
    }

    /**
     * Each stored message keeps its JSON body as a string under "body"; it is parsed here to read
     * fields.
     */
    private static JsonObject body(Map<String, Object> m) {
        return JsonParser.parseString((String) m.get("body")).getAsJsonObject();
    }

    private static String command(Map<String, Object> m) {
        return body(m).get("command").getAsString();
    }

    /**
     * Returns the first stored message carrying this command. If none does, it throws an
     * AssertionError naming the command, so a missing send fails the test.
     */
    private static Map<String, Object> find(List<Map<String, Object>> sent, TCommand command) {
        for (Map<String, Object> r : sent) {
            if (command.getCommand().equals(command(r))) return r;
        }
        throw new AssertionError("not sent: " + command);
    }
}
