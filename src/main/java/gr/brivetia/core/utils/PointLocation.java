package gr.brivetia.core.utils;

/**
 * A point given by latitude and longitude in degrees.
 */
public class PointLocation {

    public double latitude;
    public double longitude;

    public PointLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
