/*
 * Drives a farmer's page through Robolectric against the test server. Pressing 捐赠 opens a dialog
 * that shows the member's wallet; the amount typed there leads to the pay screen, and paying
 * updates both the wallet and the farmer's help tally. Helpers from FarmTestBase supply the login,
 * the launched page (farmer), the following screen (next) and the server balance. Each donation
 * test logs in before opening the page. Without a login, the member buttons lead to LoginActivity
 * instead.
 */
package com.brarono.ebusiness.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ScrollView;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A farmer's page ("fId"): the farmer, the goods on sale, donating from the wallet through the pay screen. */
public class FarmViewActivityTest extends FarmTestBase {

    /**
     * Waits for the dialog's wallet line before typing, because the amount field is looked up on
     * the latest dialog and the balance appears only once loaded. The wallet text must match the
     * app's formatting exactly, e.g. "100.0". The return value is the page passed in.
     */
    private Activity donate(FarmViewActivity farm, String wallet, String amount) {
        click(farm, "捐赠");
        waitUntil("the wallet", () -> texts(farm).contains("钱包余额：¥" + wallet));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_amount)).setText(amount);
        click(farm, "确定");
        return farm;
    }

    @Test
    public void donatesFromTheWallet() throws Exception {
        logIn("13800000001", "123456");
        FarmViewActivity farm = farmer("1", "张大伯");
        // A fresh farmer 1 shows zero helps and ¥0.00 against a need of ¥5000.
        assertTrue(texts(farm).contains("已获帮扶0次，共¥0.00 · 需帮扶¥5000"));
        donate(farm, "100.0", "10");
        Activity pay = next();
        click(pay, "¥10去支付");
        Activity result = next();
        assertTrue(texts(result).contains("支付成功"));
        // The wallet falls by the donation: 100.0 − 10 = 90.0.
        assertEquals(90.0, balance("1"), 0.001);
        // Reopening the page reloads the tally: one help of ¥10.00, while the ¥5000 need is
        // unchanged.
        assertTrue(texts(farmer("1", "张大伯")).contains("已获帮扶1次，共¥10.00 · 需帮扶¥5000"));
    }

    @Test
    public void refusedDonationsShowWhy() throws Exception {
        logIn("13800000002", "654321");
        FarmViewActivity farm = farmer("1", "张大伯");
        // An empty amount is refused by a toast before any pay screen starts.
        donate(farm, "0.0", "");
        waitUntil("the refusal", () -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        // With a balance of 0.0, ¥5 still reaches the pay screen; the wallet refuses it only
        // there.
        donate(farm, "0.0", "5");
        Activity pay = next();
        click(pay, "¥5去支付");
        waitUntil("the refusal", () -> "钱包余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity takes from the started-activity queue, so null means nothing was
        // started after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logInFirstForWhatIsTheMembers() throws Exception {
        FarmViewActivity farm = farmer("1", "张大伯");
        for (String button : new String[]{"捐赠", "帮扶", "加入亲友团", "我的购买"}) {
            click(farm, button);
            // Runs the click's posted work so the start of LoginActivity is queued before it is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void goodsOnSaleOpenTheirDetail() throws Exception {
        FarmViewActivity farm = farmer("1", "张大伯");
        ((ScrollView) farm.findViewById(R.id.ll_goods).getParent().getParent()).scrollTo(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        click(farm, "石岩荔枝（认养）  ¥25.00/斤");
        Activity detail = next();
        assertEquals(SaleDetailActivity.class, detail.getClass());
        assertEquals("101", detail.getIntent().getStringExtra("gid"));
    }
}
