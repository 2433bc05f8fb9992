package com.brarono.ebusiness;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import shopserver.ShopServer;

/**
 * The app's start (README, "Start"); not a test, run only by -Dtest=AppStart. As a phone would: the
 * application of the manifest (as HostedApplication: a fresh replacement server, host_setting pointing at
 * it), the permissions a user grants, the launcher activity of the manifest; then every screen the app
 * opens is started, and screens that finish go back to the one below. Each screen that opens is printed
 * with its class and what it shows, and so is the screen after each action of -Dstart.actions (";"
 * between them): tab:TITLE, click:TEXT, click:TEXT#N (the N-th shown view that holds TEXT), type:ID_NAME=TEXT (a shown dialog's field first), swipe (next
 * page, or half a list on), scroll (drag up), pull (drag down, to refresh a list), back (a dialog shown over the
 * screen takes it first), wait:SECONDS,
 * hold:TEXT (long press), push:UID@GROUP=TEXT (member UID's phone sends TEXT into chat group GROUP:
 * EMClient.pushGroupText).
 * -Dstart.firstLaunch=true starts as a first launch (the intro).
 */
public class AppStart extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int toasts;

    @Test
    public void start() throws Exception {
        ShopServer.shipDelaySeconds = Integer.getInteger("shopserver.shipDelaySeconds", 5);
        System.out.println("shop server " + HostedApplication.server().url() + " (members 13800000001/123456, 13800000002/654321)");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        if (Boolean.getBoolean("start.firstLaunch")) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("first_launch").commit();
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(2000);
        for (String action : System.getProperty("start.actions", "").split(";")) {
            if (!action.trim().isEmpty()) {
                try {
                    act(action.trim());
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("    ! " + e.getMessage());
                }
            }
        }
        while (!screens.isEmpty()) {
            screens.pop().close();
        }
    }

    private Activity top() {
        return screens.peek().get();
    }

    private void act(String action) throws Exception {
        System.out.println("> " + action);
        String verb = action.split(":", 2)[0].trim();
        String arg = action.contains(":") ? action.split(":", 2)[1] : "";
        long wait = 2000;
        if (verb.equals("tab")) {
            clickIn(find(top().getWindow().getDecorView(), CommonTabLayout.class), arg);
        } else if (verb.equals("click") && arg.matches(".+#\\d+")) {
            ArrayList<View> found = new ArrayList<>();
            top().getWindow().getDecorView().findViewsWithText(found, arg.substring(0, arg.lastIndexOf('#')),
                    View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            found.removeIf(v -> !v.isShown());
            View v = found.get(Integer.parseInt(arg.substring(arg.lastIndexOf('#') + 1)) - 1);
            while (!v.isClickable()) {
                v = (View) v.getParent();
            }
            v.performClick();
        } else if (verb.equals("click")) {
            click(top(), arg);
        } else if (verb.equals("type")) {
            String[] field = arg.split("=", 2);
            int id = top().getResources().getIdentifier(field[0], "id", top().getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean inDialog = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
            ((EditText) (inDialog ? dialog.findViewById(id) : top().findViewById(id))).setText(field[1]);
        } else if (verb.equals("swipe")) {
            ViewPager pager = find(top().getWindow().getDecorView(), ViewPager.class);
            if (pager != null) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            } else {
                RecyclerView list = find(top().getWindow().getDecorView(), RecyclerView.class);
                list.scrollBy(0, list.getHeight() / 2);
            }
        } else if (verb.equals("scroll") || verb.equals("pull")) {
            drag(top(), (verb.equals("scroll") ? -0.5f : 0.5f) * top().getWindow().getDecorView().getHeight());
        } else if (verb.equals("hold")) {
            longClick(top(), arg);
        } else if (verb.equals("push")) {
            String[] to = arg.split("=", 2)[0].split("@");
            System.out.println("    delivered: " + EMClient.pushGroupText(to[0], to[1], arg.split("=", 2)[1]));
        } else if (verb.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && ownerOf(dialog) == top()) {
                dialog.onBackPressed(); // as on a phone, back goes to the dialog shown over the screen first
            } else {
                top().onBackPressed();
            }
        } else if (verb.equals("wait")) {
            wait = (long) (Double.parseDouble(arg) * 1000);
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
        if (!settle(wait)) {
            print("");
        }
    }

    /** The activity a dialog was made for (its context, unwrapped). */
    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The first shown view of the type under root. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        if (!screens.isEmpty()) {
            screens.peek().pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
        print("opens: ");
    }

    /**
     * Runs the app for the time given (longer while screens change): opens the screens it starts, closes
     * the ones that finish (their result goes to the one below). Answers whether a screen changed.
     */
    private boolean settle(long millis) throws Exception {
        boolean changed = false;
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (top().isFinishing()) {
                ActivityController<? extends Activity> done = screens.pop();
                done.close();
                if (screens.isEmpty() && next == null) {
                    System.out.println("[the app has closed]");
                    return true;
                } else if (!screens.isEmpty()) {
                    try {
                        shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // it was started without asking for a result
                    }
                    screens.peek().resume();
                    if (next == null) {
                        print("back to: ");
                    }
                }
            } else if (next == null) {
                Thread.sleep(20);
                continue;
            }
            if (next != null) {
                open(next);
            }
            changed = true;
            end = System.currentTimeMillis() + millis;
        }
        return changed;
    }

    private void print(String how) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("[" + how + top().getClass().getName() + "]");
        List<String> texts = texts(top());
        System.out.println("    " + (texts.isEmpty() ? "(no text)" : TextUtils.join(" | ", texts)));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("    toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
