/*
 * Stand-in for Baidu location's client (com.baidu.location; no location device here), like an emulator's
 * fake GPS: start() reports to the registered listeners, on the main thread, the position that
 * stubs/com/baidu/location/location.properties gives (latitude, longitude, address, city) as a network fix;
 * with a scan span of 1000 ms or more it reports again every span until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored: unlike the Baidu SDK, whose client uses it to bind its location
     * service, nothing is bound or started here.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * The position comes from location.properties beside this class, not from a network or
     * satellite fix. A missing or unreadable file gives TypeServerError at 0,0, with no address or
     * city.
     */
    private static BDLocation readLocation() {
        Properties settings = new Properties();
        try (InputStream in = LocationClient.class.getResourceAsStream("location.properties")) {
            if (in == null) {
                return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null, null);
            }
            settings.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null, null);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation,
                Double.parseDouble(settings.getProperty("latitude")),
                Double.parseDouble(settings.getProperty("longitude")),
                settings.getProperty("address"), settings.getProperty("city"),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    }
}
