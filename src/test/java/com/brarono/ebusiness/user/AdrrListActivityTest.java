/*
 * Drives the address screens end to end under Robolectric. Each test signs the member in, opens
 * the list and waits for a row text, then clicks through to the add or edit form started from it
 * and reads the outcome from the toast that 保存 raises. The list is checked by comparing the flat
 * texts() output of the screen, including its order of texts and the single 默认 tag. The choose
 * screen is checked through the result it sets when a row is clicked.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdrrBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Addresses: the member's list (收货地址), adding one through 新增 with the city picker, editing one
 * from its row, and the checks of the form; choosing one for an order (ChooseAdrrListActivity, "selAddrId").
 */
public class AdrrListActivityTest extends AppTestBase {

    /**
     * Every test here needs a signed-in member, because the list and the forms are read for that
     * member; JUnit runs this before each test.
     */
    @Before
    public void signIn() throws Exception {
        logIn("13800000001", "123456");
    }

    private AdrrListActivity openList(String showing) {
        AdrrListActivity list = launch(AdrrListActivity.class);
        // The list loads asynchronously, so returning before the awaited text appears would let
        // texts() see an empty or stale screen.
        waitUntil(showing, () -> texts(list).contains(showing));
        return list;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks 保存 and answers the toast that follows. */
    private static String save(Activity screen) {
        // Clearing the last toast first means the wait below only sees the toast this click
        // raises; a toast left from an earlier save would otherwise satisfy the wait at once and
        // be returned again.
        ShadowToast.reset();
        click(screen, "保存");
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listShowsTheMembersAddressWithItsDefaultTag() {
        AdrrListActivity list = openList("王小明");
        assertEquals(Arrays.asList("返回", "收货地址", "新增", "王小明", "13800000001", "广东省深圳市宝安区石岩街道塘头村 8 号", "默认"), texts(list));
    }

    @Test
    public void addAnAddressFromThePickerAsTheNewDefault() throws Exception {
        click(openList("王小明"), "新增");
        // launchStarted picks up the activity that the 新增 click started, so it must follow that
        // click.
        Activity add = launchStarted();
        assertTrue(texts(add).contains("新增地址"));
        type(add, R.id.edt_name, "李四");
        type(add, R.id.edt_phone, "13900000009");
        type(add, R.id.edt_adrr, "南山大道 1 号");
        click(add, "请选择城市");
        click(add, "确定"); // the picker opens on 广东省 深圳市 全部
        // Ticking 设为默认地址 makes the new address the default, and the checks below expect it to take
        // the tag from the earlier default.
        click(add, "设为默认地址");
        assertEquals("添加成功", save(add));
        assertTrue(add.isFinishing());

        List<String> shown = texts(openList("李四"));
        // The sublist from the new name to the end must be exactly its four row texts, so the new
        // row is listed last and carries the tag.
        assertEquals(Arrays.asList("李四", "13900000009", "广东省深圳市南山大道 1 号", "默认"), shown.subList(shown.indexOf("李四"), shown.size()));
        // Exactly one 默认 in the list shows that the earlier default lost its tag.
        assertEquals("one default", 1, Collections.frequency(shown, "默认"));
    }

    @Test
    public void editAnAddressFromItsRow() throws Exception {
        click(openList("王小明"), "王小明");
        Activity edit = launchStarted();
        // The edit form splits the stored address into the picked region and the detail part,
        // which the list shows joined.
        assertEquals(Arrays.asList("返回", "编辑地址", "王小明", "13800000001", "广东省深圳市宝安区", "石岩街道塘头村 8 号", "设为默认地址", "保存"), texts(edit));
        type(edit, R.id.edt_name, "王大明");
        assertEquals("修改成功", save(edit));
        // subList(3, 7) skips the three header texts, so the edited address still fills the first
        // row with its tag.
        assertEquals(Arrays.asList("王大明", "13800000001", "广东省深圳市宝安区石岩街道塘头村 8 号", "默认"), texts(openList("王大明")).subList(3, 7));
    }

    @Test
    public void formIsCheckedInOrderBeforeAnythingIsSent() throws Exception {
        click(openList("王小明"), "新增");
        Activity add = launchStarted();
        // Each save gets the next message as one more field is filled, so the order checked is
        // phone, phone format (a ten-digit number is refused), name, city, then detail address.
        assertEquals("请输入手机号", save(add));
        type(add, R.id.edt_phone, "1390000000");
        assertEquals("a bad phone number is refused", "请输入正确的手机号", save(add));
        type(add, R.id.edt_phone, "13900000009");
        assertEquals("输入姓名", save(add));
        type(add, R.id.edt_name, "李四");
        assertEquals("请选择城市！", save(add));
        click(add, "请选择城市");
        click(add, "确定");
        assertEquals("输入详细地址", save(add));
        // Seven texts are the header's three plus the four of the single original row, so none of
        // the refused saves added a row.
        assertEquals("nothing was added", 7, texts(openList("王小明")).size());
    }

    @Test
    public void chooseAnAddressForAnOrder() {
        // The chooser is started with an explicit intent carrying a selAddrId extra of "1" instead
        // of through launch's default intent.
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), ChooseAdrrListActivity.class).putExtra("selAddrId", "1");
        ChooseAdrrListActivity choose = launch(ChooseAdrrListActivity.class, asked);
        waitUntil("the addresses", () -> texts(choose).contains("王小明"));
        click(choose, "王小明");
        // Clicking a row finishes the chooser with RESULT_OK and puts the chosen AdrrBean in the
        // parcelable selAddress extra, which is how the caller receives it.
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        AdrrBean chosen = shadowOf(choose).getResultIntent().getParcelableExtra("selAddress");
        assertEquals("石岩街道塘头村 8 号", chosen.getDetailAddr());
    }
}
