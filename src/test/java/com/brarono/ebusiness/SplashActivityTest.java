/*
 * Checks the splash screen's path with a saved user who was logged in before. Either the stored
 * SignInfo is logged in again, or, when its password is refused, it is taken out of use. In both
 * cases MainActvity is the next screen started. Both tests go through opensMainScreen, which
 * launches the splash and reads the started intent from the application shadow. Storage write
 * permission is granted before each test.
 */
package com.brarono.ebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.CommonUtil;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The splash screen: update check ("no update"), then the saved user's auto-login, then the main screen.
 */
public class SplashActivityTest extends AppTestBase {

    /**
     * The application's shadow records every activity the app starts, which is how the next screen
     * is read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void opensMainScreen() {
        launch(SplashActivity.class);
        waitUntil("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        // peek leaves the intent in place, while get removes it, so only this first started screen
        // is checked.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActvity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedUserIsLoggedInAgain() throws Exception {
        SignInfo saved = logIn("13800000001", "123456");
        opensMainScreen();
        SignInfo info = CommonUtil.findSignInfoInUse();
        assertTrue(info.isLogin());
        assertEquals("小王", info.getNickName());
        // The chat login is checked separately: EMClient's current user must become the saved uid,
        // not just the app's own login flag.
        waitUntil("the chat login", () -> saved.getUid().equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void refusedPasswordLogsOutAndStillOpensMain() throws Exception {
        SignInfo saved = logIn("13800000001", "123456");
        // Replacing the stored password with the MD5 of a different one makes the saved
        // credentials disagree with the ones logIn used, and save() writes that to the table the
        // splash reads.
        saved.setPassword(CommonUtil.md5Hex("654321"));
        saved.save();
        opensMainScreen();
        // No SignInfo in use means the refused login logged the user out before the main screen
        // opened.
        assertNull(CommonUtil.findSignInfoInUse());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }
}
