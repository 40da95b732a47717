// Stand-in for Baidu location SDK (com.baidu.location.LocationClient): not served by any registry; only the members the app calls.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Baidu location client: the privacy-consent switch the SDK needs before use, and fixes from the
 * platform LocationManager handed to the registered listeners on the main thread.
 */
public class LocationClient {

    /**
     * The consent flag is only stored and nothing in this stub checks it before locating, whereas
     * the Baidu SDK refuses to create a client until privacy consent has been given.
     */
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts locating: the last known fix comes at once, then updates every scan span. */
    public void start() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.GPS_PROVIDER.equals(provider) && !option.openGps) continue;
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0,
                        platformListener, Looper.getMainLooper());
            }
            if (best != null) deliver(best);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(platformListener);
    }

    private void deliver(Location location) {
        if (!started) return;
        BDLocation bd = new BDLocation();
        bd.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        // Coordinates are passed on exactly as the platform reports them, because the option's
        // coorType is never applied here; the Baidu SDK instead converts each fix into the
        // requested coordinate system, such as gcj02.
        bd.setLatitude(location.getLatitude());
        bd.setLongitude(location.getLongitude());
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    bd.setAddrStr(a.getAddressLine(0));
                    bd.setCountry(a.getCountryName());
                    bd.setProvince(a.getAdminArea());
                    bd.setCity(a.getLocality());
                    bd.setDistrict(a.getSubLocality());
                    bd.setStreet(a.getThoroughfare());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bd);
        }
        if (option.scanSpan < 1000) stop();
    }
}
