/*
 * Logs member 1 in, opens farmer 2's page and its 帮扶 form. A help of 20 is paid from the wallet,
 * and a malformed amount is refused on the form.
 */
package com.brarono.ebusiness.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.brarono.ebusiness.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Helping a farmer (a help order, 互助): from the farmer's page through the pay screen, paid from the wallet. */
public class FarmHelpActivityTest extends FarmTestBase {

    private Activity helpForm() throws Exception {
        logIn("13800000001", "123456");
        click(farmer("2", "刘大姐"), "帮扶");
        Activity help = next();
        assertTrue(texts(help).contains("刘大姐"));
        return help;
    }

    @Test
    public void helpsAFarmerFromTheWallet() throws Exception {
        Activity help = helpForm();
        ((EditText) help.findViewById(R.id.et_amount)).setText("20");
        click(help, "确认帮扶");
        Activity pay = next();
        click(pay, "¥20.00去支付");
        assertTrue(texts(next()).contains("支付成功"));
        // A balance of 80.0 after paying 20 means member 1's wallet held 100.0 before this
        // payment.
        assertEquals(80.0, balance("1"), 0.001);
        // The farmer's page then counts one help totalling ¥20.00, against ¥3000 needed.
        assertTrue(texts(farmer("2", "刘大姐")).contains("已获帮扶1次，共¥20.00 · 需帮扶¥3000"));
    }

    @Test
    public void wrongAmountIsRefused() throws Exception {
        Activity help = helpForm();
        ((EditText) help.findViewById(R.id.et_amount)).setText("2.345");
        click(help, "确认帮扶");
        waitUntil("the refusal", () -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(help).contains("确认帮扶"));
    }
}
