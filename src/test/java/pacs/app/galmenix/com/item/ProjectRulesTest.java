/*
 * Checks item-project rules without any screen. AuthData keeps a joined flag per project id in the
 * application context. ItemDetailData's needAuth, needSign and isMany are false until the server
 * fields are set. CheckShowResult reports component 12 as invisible before ids are set, and after
 * 12,13 is set it reports 13 invisible and 14 visible. MyItemInfo.create builds an order row's
 * patient and group text.
 */
package pacs.app.galmenix.com.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pacs.app.galmenix.com.item.adapter.MyItemInfo;
import pacs.app.galmenix.com.item.data.CheckShowResult;
import pacs.app.galmenix.com.item.data.ItemDetailData;
import pacs.app.galmenix.com.item.data.ItemOrderData;
import pacs.app.galmenix.com.item.vm.AuthData;

/** Joining a project, what a project order asks for, and how an order row reads. */
@RunWith(RobolectricTestRunner.class)
public class ProjectRulesTest {

    @Test
    public void joiningIsRememberedPerProject() {
        Context context = RuntimeEnvironment.getApplication();
        // Project 7 starts out unjoined, and setting it leaves project 8 unjoined, which shows the
        // flag is kept per id.
        assertFalse(AuthData.Companion.isAuth(context, 7));
        AuthData.Companion.setAuth(context, 7);
        assertTrue(AuthData.Companion.isAuth(context, 7));
        assertFalse(AuthData.Companion.isAuth(context, 8));
    }

    @Test
    public void projectAsksForLicenceSignatureAndManyCasesOnlyWhenTheServerSaysSo() {
        ItemDetailData data = new ItemDetailData();
        assertFalse(data.needAuth());
        assertFalse(data.needSign());
        assertFalse(data.isMany());
        // authDoctor 1, userSign 1 and orderType MANY are the values that turn each check on.
        data.setAuthDoctor(1);
        data.setUserSign(1);
        data.setOrderType("MANY");
        assertTrue(data.needAuth());
        assertTrue(data.needSign());
        assertTrue(data.isMany());
    }

    @Test
    public void componentsAreHiddenWhenTheServerNamesNone() {
        CheckShowResult result = new CheckShowResult();
        assertTrue(result.isInVisible("12"));
        result.setComponentIds("12,13");
        assertTrue(result.isInVisible("13"));
        assertFalse(result.isInVisible("14"));
    }

    @Test
    public void orderRowJoinsNameSexAndAge() {
        ItemOrderData order = new ItemOrderData();
        order.setPatientName("张三");
        order.setAge("30");
        order.setExpertName("专家组");
        MyItemInfo info = MyItemInfo.Companion.create(order);
        // With no sex set, the middle part is empty: 张三, then " | ", an empty part, " | ", then 30
        // followed by a space.
        assertEquals("张三 |  | 30 ", info.getMPatientInfo());
        assertEquals("专家组", info.getMGroupName());
    }
}
