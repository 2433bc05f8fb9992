package com.brarono.ebusiness;

import android.content.Context;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;

import com.brarono.ebusiness.api.HostConfig;
import com.hyphenate.chat.EMClient;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import shopserver.ShopServer;

/**
 * The application as the tests and the start run it (each run of it is a new start of the app): before
 * MyApplication.onCreate it stops the previous replacement server, starts a fresh one from its seed on
 * 127.0.0.1 and writes its URL into the app's host_setting, which HostConfig.getHost then reads, so no
 * run reaches the fixed addresses of HostConfig. Nobody is logged in to the chat service yet.
 * The intro counts as seen (first_launch false); the intro's test and -Dstart.firstLaunch clear it.
 * Goods ship at once (ShopServer.shipDelaySeconds 0); a test that needs the wait sets it itself.
 */
public class HostedApplication extends MyApplication {

    private static ShopServer server;

    public static ShopServer server() {
        return server;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (server != null) {
            server.stop();
        }
        try {
            server = ShopServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShopServer.shipDelaySeconds = 0;
        EMClient.getInstance().logout(true);
        // the phone has a default notification sound (the chat plays it on a new message)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(500, 0));
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(HostConfig.HOST_SET, server.url())
                .putBoolean("first_launch", false)
                .commit();
    }
}
