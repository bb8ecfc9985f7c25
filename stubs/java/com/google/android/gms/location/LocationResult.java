// A small stand-in for com.google.android.gms:play-services-location, not the real library: location
// needs a device and Google Play services. No fixes arrive; the calls the app makes complete at once.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations == null ? new ArrayList<>() : locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
