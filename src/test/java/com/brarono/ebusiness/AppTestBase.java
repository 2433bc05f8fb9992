package com.brarono.ebusiness;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.user.LoginActivity;
import com.brarono.ebusiness.util.bean.Request;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests: the app runs as HostedApplication (a fresh replacement server per test, the
 * app's host_setting pointing at it). Helpers to start screens, wait for the app's answers, log a seed
 * member in, read what a screen shows and click what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public abstract class AppTestBase {

    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** Starts the activity as the system does (created, started, resumed, shown); closed after the test. */
    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** Starts the activity the app asked for next (startActivity from any screen); fails when there is none. */
    protected Activity launchStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity was started");
        }
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Brings a launched screen back to the front (paused, then resumed), as when the screen above it closes. */
    protected void backTo(Activity activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what the screens posted first: ButterKnife's click listeners take clicks again only once their
     * posted runnable has run, and a runnable left queued would be dropped with the looper of the test.
     */
    @After
    public void closeLaunched() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = launched.size() - 1; i >= 0; i--) {
            launched.get(i).close();
        }
    }

    /**
     * Runs the main looper (Retrofit hands answers to it; OkHttp works on its own threads), with the
     * clock moving, until the condition holds; fails after 10 seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.yield();
        }
    }

    /**
     * Logs a seed member in as LoginActivity stores it: member/login with the md5 password, then the
     * member's SignInfo record in use (isUse 1, login true). The chat service is not logged in.
     */
    protected static SignInfo logIn(String mobile, String password) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", CommonUtil.md5Hex(password));
        SignInfo info = ApiAdapter.create(ApiManager.class)
                .login(new Request<>(RuntimeEnvironment.getApplication(), "YOUR_API_KEY", params))
                .execute().body().getData();
        SignInfo saved = CommonUtil.findSignInfoByMemberId(info.getMemberId());
        if (saved == null) {
            saved = new SignInfo();
        }
        saved.setHeadPic(ImageUrlHelper.getFullUrl(info.getHeadPic()));
        saved.setMemberId(info.getMemberId());
        saved.setMobile(info.getMobile());
        saved.setRealName(info.getRealName());
        saved.setNickName(info.getNickName());
        saved.setLogin(true);
        saved.setIsUse(1);
        saved.setUid(info.getUid());
        saved.setUtype(info.getUtype());
        saved.setPassword(CommonUtil.md5Hex(password));
        saved.setPwd(info.getPwd());
        saved.save();
        return saved;
    }

    /** Logs a seed member in through LoginActivity, which also logs in to the chat, and waits for the chat groups. */
    protected void chatLogIn(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_usrname)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        click(login, "登录");
        waitUntil("the chat groups", () -> !EMClient.getInstance().groupManager().getAllGroups().isEmpty());
    }

    /**
     * Drags a finger over the screen from three quarters of its height by dy pixels (dy < 0 scrolls the
     * content on, dy > 0 pulls a list down from its top), slowly, so that nothing flings.
     */
    public static void drag(Activity activity, float dy) {
        View root = activity.getWindow().getDecorView();
        float x = root.getWidth() / 2f;
        float y = root.getHeight() * 3 / 4f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen shows, in layout order: a shown dialog first, then the activity, then a shown popup window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) {
            for (View view : shownViews(root, new ArrayList<View>())) {
                texts.add(label(view));
            }
        }
        return texts;
    }

    /**
     * Clicks the shown view that shows the text (a dialog's first, a popup window's last); a row of a list is
     * clicked as its item.
     * The screen settles (the main looper runs what is due) before and after, as between a user's taps
     * (ButterKnife takes the next click only after the main looper has run once).
     */
    public static void click(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View root : roots(activity)) {
            if (clickIn(root, text)) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("nothing shows \"" + text + "\" in " + texts(activity));
    }

    public static boolean clickIn(View root, String text) {
        for (View view : shownViews(root, new ArrayList<View>())) {
            if (!text.equals(label(view))) {
                continue;
            }
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    v.performClick(); // false for a switch that has no click listener, though it toggled
                    return true;
                }
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    return list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
            }
        }
        return false;
    }

    /** Long-presses the shown view that shows the text (a dialog's first); a row of a list as its item. */
    public static void longClick(Activity activity, String text) {
        for (View root : roots(activity)) {
            for (View view : shownViews(root, new ArrayList<View>())) {
                for (View v = view; text.equals(label(view)) && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.isLongClickable()) {
                        v.performLongClick();
                        return;
                    }
                    if (v.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) v.getParent();
                        int position = list.getPositionForView(v);
                        list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                        return;
                    }
                }
            }
        }
        fail("nothing shows \"" + text + "\" in " + texts(activity));
    }

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        return roots;
    }

    /** The shown views (on screen) that have a label, in layout order. */
    private static List<View> shownViews(View view, List<View> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (!TextUtils.isEmpty(label(view))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A text view's text (an empty field's hint), else the view's content description. */
    private static String label(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() == 0 && view instanceof EditText ? textView.getHint() : textView.getText();
            return text == null ? "" : text.toString();
        }
        return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
    }
}
