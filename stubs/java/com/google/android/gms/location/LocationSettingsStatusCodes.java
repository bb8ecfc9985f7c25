// A small stand-in for com.google.android.gms:play-services-location, not the real library: location
// needs a device and Google Play services. No fixes arrive; the calls the app makes complete at once.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
