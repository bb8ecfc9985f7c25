// A small stand-in for com.google.android.gms:play-services-location, not the real library: location
// needs a device and Google Play services. No fixes arrive; the calls the app makes complete at once.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
