/*
 * Checks the career screens by clicking through them and comparing their flat texts. The first
 * test signs in and switches the date tab. It then follows 提现 to the cash-out screen and its
 * record, and 查看团队 to the team. The other two tests run without signing in: one checks the order
 * rule of the date range dialog, the other the field checks of the bank card form, each read from
 * the latest toast.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The career screens, as the code has them: they send nothing, so the earnings and team lists stay
 * empty; the date tabs and the date range dialog, cash-out and its record, the team, and the bank card form.
 */
public class CauseActivityTest extends AppTestBase {

    @Test
    public void careerScreensAsTheCodeJoinsThem() throws Exception {
        logIn("13800000001", "123456");
        CauseActivity cause = launch(CauseActivity.class);
        // The total is 0.00 and the list ends in 暂无记录 because no earnings are loaded.
        assertEquals(Arrays.asList("返回", "我的事业", "查看团队", "累计收益", "0.00", "提现", "今日", "本月", "全部", "更多", "暂无记录"), texts(cause));
        click(cause, "本月");
        // A tab shows as chosen by being selected and by its underline being visible while the
        // other underlines are invisible.
        assertTrue(cause.findViewById(R.id.btn_month).isSelected());
        assertEquals(View.VISIBLE, cause.findViewById(R.id.line_month).getVisibility());
        assertEquals(View.INVISIBLE, cause.findViewById(R.id.line_today).getVisibility());

        click(cause, "提现");
        Activity cashIn = launchStarted();
        click(cashIn, "提现说明");
        click(cashIn, "知道啦");
        click(cashIn, "提现"); // the title is not clickable, the button is
        // With the amount left empty the button refuses at once, so the toast is read without
        // waiting.
        assertEquals("输入金额!", ShadowToast.getTextOfLatestToast());
        click(cashIn, "提现记录");
        Activity record = launchStarted();
        assertEquals(Arrays.asList("返回", "提现记录"), texts(record));

        // The team screen is reached from the main career screen, which is still live after the
        // cash-out screens were started over it.
        click(cause, "查看团队");
        Activity team = launchStarted();
        // The direct and indirect counts are shown even though the list has no rows.
        assertEquals(Arrays.asList("返回", "我的团队", "直接（4）", "间接（10）", "暂无数据"), texts(team));
    }

    @Test
    public void dateRangeMustNotEndBeforeItStarts() {
        CauseActivity cause = launch(CauseActivity.class);
        click(cause, "更多");
        assertTrue(cause.findViewById(R.id.btn_more).isSelected());
        Dialog range = ShadowDialog.getLatestDialog();
        DatePicker start = range.findViewById(R.id.dp_start);
        // Moving the start a year forward puts it after the date of the end picker, so 确定 must be
        // refused and the dialog must stay open.
        start.updateDate(start.getYear() + 1, start.getMonth(), start.getDayOfMonth());
        click(cause, "确定");
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isShowing());
        ((DatePicker) range.findViewById(R.id.dp_end)).updateDate(start.getYear(), start.getMonth(), start.getDayOfMonth());
        // With the end set equal to the start the range is accepted and the dialog closes, so
        // equal dates are allowed.
        click(cause, "确定");
        assertFalse(range.isShowing());
    }

    @Test
    public void bankCardFormAsksForEachFieldInTurn() {
        BankBindActivity bind = launch(BankBindActivity.class);
        String[] asks = {"输入姓名!", "输入银行名称!", "输入银行卡号!"};
        int[] fields = {R.id.edt_name, R.id.edt_bank_name, R.id.edt_bank_num};
        // Each pass clicks while field i is still empty and the earlier fields are filled, so the
        // toasts must come in the order name, bank name, card number.
        for (int i = 0; i < fields.length; i++) {
            click(bind, "确定");
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            ((EditText) bind.findViewById(fields[i])).setText("x");
        }
        click(bind, "确定");
        // Once all three fields pass, the form shows a ProgressDialog instead of another toast.
        assertTrue("the form is taken (the code sends nothing yet)", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
