/*
 * Each start call replaces the single instance with a new one, so isStarted turns true even when
 * no permission is held or no fix is found.
 */
package prinerel.sdk.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, taken when the SDK starts and the app holds a location
 * permission.
 */
public class PrineRelLocation {
    private static PrineRelLocation instance;
    private Location mLocation;

    public static boolean isStarted() {
        return instance != null;
    }

    public static PrineRelLocation getInstance() {
        return instance;
    }

    static void start(Context context) {
        instance = new PrineRelLocation();
        // Either location permission is enough; with neither, the instance stays without a
        // location.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are asked, and the newest last-known fix wins by its time: a fix
        // from time 2000 replaces one from time 1000.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (instance.mLocation == null || location.getTime() > instance.mLocation.getTime()))
                instance.mLocation = location;
        }
    }

    public boolean isFound() {
        return mLocation != null;
    }

    public Location location() {
        return mLocation;
    }

    /**
     * Reads mLocation directly, so call it only when isFound is true, as longitude also requires.
     */
    public double latitude() {
        return mLocation.getLatitude();
    }

    public double longitude() {
        return mLocation.getLongitude();
    }
}
