/*
 * Checks how HHExpertInfo turns an HHDoctorInfo into the price view model an expert row shows, and
 * into the id and title text the row stands for. Each test starts from doctor(), which fixes a
 * base price of 100.9, and changes only the fields its case needs.
 */
package pacs.app.galmenix.com.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHPriceViewModel;

/** The price an expert row shows, and who the row stands for. */
@RunWith(RobolectricTestRunner.class)
public class ExpertPriceTest {

    /**
     * The base price 100.9 has a fraction, so tests can see that shown prices drop decimals.
     */
    private static HHDoctorInfo doctor(String types) {
        HHDoctorInfo info = new HHDoctorInfo();
        info.doctorid = "D1";
        info.name = "王医生";
        info.providetype = types;
        info.price = 100.9f;
        return info;
    }

    @Test
    public void hiddenPriceShowsItsAliasWithoutAnOldPrice() {
        HHDoctorInfo info = doctor("normal");
        info.hidePrice = true;
        info.priceAlias = "面议";
        info.discountprice = 50;
        // With hidePrice set, the alias is shown and the discount is ignored: no discount flag and
        // no old price.
        HHPriceViewModel model = new HHExpertInfo(info).getPriceViewModel();
        assertEquals("面议", model.mShowPrice);
        assertFalse(model.haveDiscountPrice);
        assertNull(model.mOldPrice);
    }

    @Test
    public void oneTypeShowsTheDiscountAndStrikesTheTruncatedPrice() {
        HHDoctorInfo info = doctor("normal");
        info.discountprice = 80.6f;
        // One type with a discount shows the discount 80.6 as "80" and strikes the base price
        // 100.9 as "100". Decimals are dropped, not rounded, since rounding would give "81" and
        // "101".
        HHPriceViewModel model = new HHExpertInfo(info).getPriceViewModel();
        assertEquals("80", model.mShowPrice);
        assertTrue(model.haveDiscountPrice);
        assertEquals("100", model.mOldPrice);
        assertFalse(model.showMinPrice);
    }

    @Test
    public void severalTypesShowTheLowestPriceAsAFromPrice() {
        HHDoctorInfo info = doctor("normal,video,feidao");
        info.discountprice = 80;
        info.videoprice = 60;
        info.feidaoprice = 500;
        info.feidaodiscountprice = 450;
        // With three types, the lowest price among them is the video price, 60, below the 80
        // discount and the 450 feidao discount. It is shown as a minimum price with no struck old
        // price.
        HHPriceViewModel model = new HHExpertInfo(info).getPriceViewModel();
        assertEquals("60", model.mShowPrice);
        assertTrue(model.showMinPrice);
        assertFalse(model.haveDiscountPrice);
    }

    @Test
    public void aChosenTypeShowsThatTypesPrice() {
        HHDoctorInfo info = doctor("normal,video");
        info.videoprice = 300;
        info.videodiscountprice = 200;
        // Passing a type makes only that type's prices count: the video discount 200 is shown and
        // the video price 300 is struck.
        HHPriceViewModel model = new HHExpertInfo(info, "video").getPriceViewModel();
        assertEquals("200", model.mShowPrice);
        assertTrue(model.haveDiscountPrice);
        assertEquals("300", model.mOldPrice);
    }

    @Test
    public void idFallsBackToTheTeamIdAndMarksATeam() {
        HHDoctorInfo info = doctor("normal");
        // A null doctorid falls back to MDTId and marks the row as a team with empty title text. A
        // single expert's title text joins department and title with " | ".
        info.doctorid = null;
        info.MDTId = "MDT7";
        HHExpertInfo expert = new HHExpertInfo(info);
        assertEquals("MDT7", expert.doctorId);
        assertTrue(expert.isMdt);
        assertEquals("", expert.titleText);

        HHDoctorInfo plain = doctor("normal");
        plain.department = "心内科";
        plain.title = "主任医师";
        HHExpertInfo one = new HHExpertInfo(plain);
        assertFalse(one.isMdt);
        assertEquals("心内科 | 主任医师", one.titleText);
    }
}
