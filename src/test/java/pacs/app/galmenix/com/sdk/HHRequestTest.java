/*
 * Exercises the SDK's request core against the StubServer. A request config's URL must carry
 * common parameters signed by HHStringUtils.sign. A data controller must deliver a parsed answer,
 * or turn an error status into the failure message. A lost session must reach the observers
 * registered on HHNetApplicationConfig. Each test starts the server with Net.server() and uses
 * Net.await to wait for the asynchronous callbacks before asserting.
 */
package pacs.app.galmenix.com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHNetApplicationConfig;
import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC;
import pacs.app.galmenix.com.protocol_confirm.ProtocolContentModel;
import pacs.app.galmenix.com.protocol_confirm.config.AgreeProtocolConfig;
import pacs.app.galmenix.com.protocol_confirm.config.GetConfirmContentConfig;

/** The request core: URL, signing, the envelope and its errors, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HHRequestTest {

    @Test
    public void urlCarriesSignedCommonParamsAndKeepsTheCallersPid() throws Exception {
        Net.server();
        // The config's URL has the common query parameters appended, while the path comes from the
        // config itself.
        Uri url = Uri.parse(new GetConfirmContentConfig("1004").getRequestUrl());
        assertEquals("/orderapp/system/getDrugConfirmContent.do", url.getPath());
        HashMap<String, Object> query = new HashMap<>();
        // Copies every query parameter into a map, so the signature can be computed again from the
        // same values.
        for (String key : url.getQueryParameterNames()) query.put(key, url.getQueryParameter(key));
        // sign is taken out before signing again, because the signature is computed over the other
        // parameters and not over itself.
        String sign = (String) query.remove("sign");
        // A mismatch means a query parameter was added or changed after the URL was signed.
        assertEquals(HHStringUtils.sign(query), sign);
        // pid stays in the body; the query gets the product's own
        assertEquals(query.get("sdkProductId"), query.get("pid"));

        // commonParams fills the given map in place, and a pid the caller already put there must
        // survive it.
        HashMap<String, Object> withPid = new HashMap<>(ImmutableMap.of("pid", "42"));
        app.galmenix.com.hhsdk.net.HHUrl.commonParams(withPid);
        assertEquals("42", withPid.get("pid"));
    }

    @Test
    public void answerIsDeliveredAndAnErrorStatusBecomesTheMessage() throws Exception {
        Net.server();
        AgreeProtocolDC dc = new AgreeProtocolDC(RuntimeEnvironment.getApplication());
        AtomicReference<ProtocolContentModel> content = new AtomicReference<>();
        // The Kotlin callback has to return Unit, hence the explicit kotlin.Unit.INSTANCE.
        dc.getConfirmContent("1004", model -> { content.set(model); return kotlin.Unit.INSTANCE; });
        // The answer arrives asynchronously, so Net.await polls until the reference is set.
        Net.await(() -> content.get() != null);
        assertNotNull(content.get().getId());

        List<Object[]> results = new ArrayList<>();
        HHDataController<HHEmptyModel> plain = new HHDataController<>(RuntimeEnvironment.getApplication());
        // Agreeing to the id just fetched is expected to succeed.
        plain.request(new AgreeProtocolConfig(content.get().getId(), "1.0", null), (ok, msg) -> results.add(new Object[]{ok, msg}));
        // An id of -1 names no agreement, so the server answers with an error status whose text
        // becomes msg.
        plain.request(new AgreeProtocolConfig(-1, "1.0", null), (ok, msg) -> results.add(new Object[]{ok, msg}));
        // The two replies may arrive in either order, so they are collected and matched by their
        // ok flag rather than by position.
        Net.await(() -> results.size() == 2);
        boolean[] seen = new boolean[2];
        for (Object[] r : results) {
            if ((Boolean) r[0]) seen[0] = true;
            else {
                seen[1] = true;
                assertTrue(String.valueOf(r[1]).contains("协议不存在"));
            }
        }
        // Both a success and a failure must have been seen; two successes or two failures fail
        // this check.
        assertTrue(seen[0] && seen[1]);
    }

    @Test
    public void lostSessionGoesToTheObserver() throws Exception {
        Net.server();
        List<Integer> codes = new ArrayList<>();
        // The observer list is static, which is why clear() is called at the end of the test.
        HHNetApplicationConfig.addObserver((code, msg) -> codes.add(code));
        AtomicReference<Boolean> result = new AtomicReference<>();
        // A session id the server does not know makes it answer as for a lost session.
        new HHDataController<Object>(RuntimeEnvironment.getApplication()).request(
                new app.galmenix.com.hhsdk.account.HHUserInfoRequestConfig(ImmutableMap.of("session_id", "none", "doctor_id", "x")),
                (ok, msg) -> result.set(ok));
        Net.await(() -> result.get() != null);
        assertFalse(result.get());
        // Exactly one notification, with code 401, reaches the observer, in addition to the
        // request's own false result.
        assertEquals(List.of(401), codes);
        // Removes the observer so that later tests' requests do not add to this list.
        HHNetApplicationConfig.clear();
    }
}
