/*
 * Stand-in for LitePal 1.x (org.litepal), which no Maven registry serves: the application base class
 * whose static context the ORM in org.litepal.crud uses to open its SQLite database.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
