/*
 * Drives the goods detail opened with a "gid" extra against the test server, and the screens it
 * starts. Checked are the fields shown for a goods, sold-out and pick-up cases, an unknown goods,
 * the countdown, tabs, praise, favourites, sharing, video, pictures, and adding to the cart up to
 * the stock. open() returns once the name view exists or any toast appeared. press() runs the main
 * looper dry after each click. nextScreen() takes the next started intent, and loading() reports a
 * loading dialog still showing.
 */
package com.brarono.ebusiness.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.HostedApplication;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.farm.FarmViewActivity;
import com.brarono.ebusiness.shoppingcart.ComfirmOrderActivity;
import com.brarono.ebusiness.shoppingcart.ShopCarActivity;
import com.brarono.ebusiness.user.LoginActivity;
import com.brarono.ebusiness.widget.PhoViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The goods detail, opened as the goods lists open it ("gid"), and the screens it opens: all comments,
 * the video of a growth record, the pictures.
 */
public class SaleDetailActivityTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private SaleDetailActivity open(String gid) {
        SaleDetailActivity screen = launch(SaleDetailActivity.class, new Intent(app, SaleDetailActivity.class).putExtra("gid", gid));
        // Accepting any toast lets open("999") return, since that goods never gets a name view.
        waitUntil("the goods", () -> screen.findViewById(R.id.tx_name) != null || ShadowToast.shownToastCount() > 0);
        return screen;
    }

    /** Clicks what shows the text, as a finger does (the next click is taken only after this one is done). */
    private static void press(Activity screen, String text) {
        click(screen, text);
        // Running all posted main-looper work makes the next step see the state this click left.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks what shows the text and waits for the toast it brings. */
    private static void clickForToast(Activity screen, String text, String toast) {
        press(screen, text);
        // Only the latest toast is compared, and it must match the text exactly.
        waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as not loading, as does no dialog at all.
        return dialog != null && dialog.isShowing();
    }

    private static void assertShows(Activity screen, String... expected) {
        List<String> texts = texts(screen);
        for (String text : expected) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void showsTheGoodsTheFarmerTipsAndTopComments() throws Exception {
        SaleDetailActivity screen = open("101");
        assertShows(screen, "商品详情", "预售", "石岩荔枝（认养）", "25.00点/斤", "库存：200", "90", "2024-03-01", "25.0点", "加入购物车", "立即购买");
        // The screen is scrolled 450 px down before the farmer tips and top comments are checked.
        screen.findViewById(R.id.scrollayout).scrollTo(0, 450);
        assertShows(screen, "小王认养了 5 斤荔枝", "农户姓名：张大伯", "家庭：4口人", "年收入：¥3600", "商品评价：", "1", "阿梅");
        press(screen, "农户主页 >");
        assertEquals(FarmViewActivity.class.getName(), nextScreen());
        // 农户主页 opens without a login; the login comes only before 立即购买 and 购物车.
        logIn("13800000001", "123456");
        press(screen, "立即购买");
        assertEquals(ComfirmOrderActivity.class.getName(), nextScreen());
        press(screen, "购物车");
        assertEquals(ShopCarActivity.class.getName(), nextScreen());
    }

    @Test
    public void soldOutOffShelfAndPickUpOnlyGoodsCannotBeAddedToTheCart() {
        SaleDetailActivity soldOut = open("107");
        assertShows(soldOut, "商品已经卖完了~");
        assertFalse(texts(soldOut).contains("加入购物车"));
        assertShows(open("108"), "商品已经下架啦~");
        SaleDetailActivity pickUp = open("106");
        assertShows(pickUp, "提货");
        // A pick-up-only goods (gid 106) shows neither the add button nor the cart entry.
        assertFalse(texts(pickUp).contains("加入购物车") || texts(pickUp).contains("购物车"));
    }

    @Test
    public void aGoodsTheServerDoesNotKnowIsToldAndLeavesNoLoadingUp() {
        open("999");
        waitUntil("the refusal", () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must also leave no loading dialog showing.
        assertFalse(loading());
    }

    @Test
    public void aLimitedTimeCountdownSurvivesLeavingTheDetailTab() {
        SaleDetailActivity screen = open("105");
        TextView time = screen.findViewById(R.id.txt_time);
        String shown = time.getText().toString();
        press(screen, "记录");
        // Two seconds pass while the 记录 tab is shown, so the countdown has to keep running
        // off-screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        press(screen, "详情");
        // The view is looked up again after switching back, so the check reads the one now on
        // screen.
        time = screen.findViewById(R.id.txt_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown.equals(time.getText().toString()));
    }

    @Test
    public void theStoryTab() {
        SaleDetailActivity screen = open("101");
        press(screen, "历史");
        assertShows(screen, "张大伯从父亲手里接过这片果园，已经守了三十年。");
    }

    @Test
    public void growthRecordsArePraisedOncePerMember() throws Exception {
        logIn("13800000001", "123456");
        SaleDetailActivity screen = open("101");
        press(screen, "记录");
        waitUntil("the records", () -> texts(screen).contains("赞 1"));
        assertShows(screen, "张大伯", "2024-05-20 10:00:00", "果子挂满枝头。", "视频", "荔枝开花了。");
        press(screen, "赞 1");
        waitUntil("the praise", () -> texts(screen).contains("赞 2"));
        // A second praise by the same member is refused with a toast, and the count stays at 2.
        clickForToast(screen, "赞 2", "您已经赞过了");
        assertShows(screen, "赞 2");
    }

    @Test
    public void praiseAfterLoggingOutAsksForTheLogin() throws Exception {
        SignInfo member = logIn("13800000001", "123456");
        // The member row is kept but marked logged out and not in use, so the detail finds no
        // current user.
        member.setLogin(false);
        member.setIsUse(0);
        member.save();
        SaleDetailActivity screen = open("101");
        press(screen, "记录");
        waitUntil("the records", () -> texts(screen).contains("赞 1"));
        press(screen, "赞 1");
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // The refused praise opens LoginActivity without changing the count.
        assertShows(screen, "赞 1");
    }

    @Test
    public void allCommentsEvenLoggedOut() throws Exception {
        // Comments open without any login.
        tap(open("101"), R.id.tv_all_comment);
        Activity comments = launchStarted();
        assertTrue(comments instanceof SaleCommentsActivity);
        waitUntil("the comments", () -> texts(comments).contains("很甜，明年还认养。"));
        assertShows(comments, "全部评价", "阿梅", "2024-06-20 12:00:00");
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        logIn("13800000001", "123456");
        SaleDetailActivity screen = open("102");
        clickForToast(screen, "收藏", "收藏成功！");
        // getCreatedFromResId shows that the favourite icon switched to R.drawable.fav. Reopening
        // 102 and clicking again unfavourites it.
        assertEquals(R.drawable.fav, shadowOf(((ImageView) screen.findViewById(R.id.img_fa)).getDrawable()).getCreatedFromResId());
        clickForToast(open("102"), "收藏", "取消成功！");
    }

    @Test
    public void favouriteWhileLoggedOutAsksForTheLogin() {
        press(open("102"), "收藏");
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void shareToWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes the share board find the WeChat client
        // installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        SaleDetailActivity screen = open("101");
        press(screen, "分享");
        waitUntil("the share board", () -> texts(screen).contains("朋友圈"));
        clickForToast(screen, "微信", "分享成功");
        // The first "ShareAction" log line must carry the goods title and its /share/goods/101
        // link.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        assertTrue(shared, shared.contains("石岩荔枝（认养）") && shared.contains("/share/goods/101"));
    }

    @Test
    public void shareWithoutTheWeChatClientIsRefused() {
        SaleDetailActivity screen = open("101");
        press(screen, "分享");
        waitUntil("the share board", () -> texts(screen).contains("朋友圈"));
        clickForToast(screen, "朋友圈", "该客户端尚未安装");
        // Without the client, the refusal toast comes and nothing is logged under "ShareAction".
        assertTrue(ShadowLog.getLogsForTag("ShareAction").isEmpty());
    }

    @Test
    public void theVideoOfAGrowthRecordPlaysFromTheServer() throws Exception {
        SaleDetailActivity screen = open("101");
        press(screen, "记录");
        waitUntil("the records", () -> texts(screen).contains("视频"));
        press(screen, "视频");
        Activity player = launchStarted();
        assertTrue(player instanceof TempVideoPreviewActivity);
        // The video path is the server URL with /video/grow2.mp4 appended.
        assertEquals(HostedApplication.server().url() + "/video/grow2.mp4", shadowOf((VideoView) player.findViewById(R.id.bbvideoview)).getVideoPath());
    }

    @Test
    public void picturesFullScreen() throws Exception {
        press(open("101"), "图片1");
        Activity photos = launchStarted();
        assertTrue(photos instanceof PhoViewActivity);
        assertEquals(HostedApplication.server().url() + "/img/lychee.png", photos.getIntent().getStringArrayListExtra("data").get(0));
        assertShows(photos, "1/2");
        ((ViewPager) photos.findViewById(R.id.vp_photo)).setCurrentItem(1, false);
        assertShows(photos, "2/2");
    }

    @Test
    public void addToCartWithinTheStock() throws Exception {
        logIn("13800000001", "123456");
        SaleDetailActivity screen = open("102");
        tap(screen, R.id.bt_a);
        tap(screen, R.id.bt_a);
        // Two taps take the quantity from 1 to 3, and 25.5点 makes the unit 8.5点 (3 × 8.5).
        assertShows(screen, "3", "25.5点");
        clickForToast(screen, "加入购物车", "添加成功！");
        TextView badge = screen.findViewById(R.id.tv_car_num);
        waitUntil("the cart badge", () -> badge.isShown() && "1".equals(badge.getText().toString()));
        // The loop taps until the limit toast; the quantity stops at 50, for 50 × 8.5 = 425.0点.
        while (!"超过最大可买数量！".equals(ShadowToast.getTextOfLatestToast())) {
            tap(screen, R.id.bt_a);
        }
        assertShows(screen, "50", "425.0点");
        clickForToast(screen, "加入购物车", "库存不足");
        // Refused for stock, the add still leaves no loading dialog showing.
        assertFalse(loading());
    }
}
