/*
 * Lets the user trace a zone on a Google map with a finger and hands the zone's points back to the
 * calling activity. After the map is ready, drawZone(View) shows an overlay view. onTouch turns
 * each touch on that view into a map coordinate in mLatlngs and draws a polyline while the finger
 * moves. The shape becomes a filled polygon when the path runs back into itself or the finger
 * lifts. Cont(View) packs the points into a string extra and finishes with RESULT_OK. Alongside
 * this, startup asks for location permission, then initializeMap loads the map, asks the user to
 * turn GPS on if it is off, and centres the camera on one location fix.
 */
package gr.brivetia.sidemenufeature;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.PolyUtil;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MapDrawing extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Intent extra key under which Cont(View) stores the point list string.
     */
    public static final String LOCATIONS = "LOCATIONS";
    private static final String TAG = "polygon";


    private GoogleMap mGoogleMap;
    private PolylineOptions mPolylineOptions;
    private PolygonOptions mPolygonOptions;
    private View mMapShelterView;
    private GestureDetector mGestureDetector;
    private boolean sameCord = true;
    /**
     * Gates ACTION_UP in onTouch: while true, lifting the finger closes the shape. Both drawZone
     * methods set it true. Closing the shape from ACTION_MOVE sets it false, so the lift that
     * follows neither adds a point nor redraws.
     */
    private boolean end = true;
    /**
     * Points of the current trace in drawing order; after a shape closes it holds the outline,
     * possibly thinned, that Cont(View) returns and Contains tests.
     */
    private ArrayList<LatLng> mLatlngs = new ArrayList<>();
    private Utils utils = new Utils();
    private DBUtils dbUtils = new DBUtils();
    private SettingsO settings;

    /**
     * True only between drawZone(View) and the closing of a shape; while true, ACTION_MOVE adds
     * points to the trace.
     */
    private boolean mDrawFinished = false;

    /**
     * Continue button, tinted light grey while no shape is closed and recoloured with the theme
     * colour once one is.
     */
    private Button cont;


    /**
     * High-accuracy request (every 5 s, at most every 2 s), used both for the one-shot camera fix
     * and for the GPS settings check in turnOnGPS.
     */
    LocationRequest locationRequest;
    /**
     * Kept so onDestroy can unregister it if no fix has arrived yet.
     */
    private LocationCallback mLocationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_drawning);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Theme colours come from the stored "layout" setting; its GENERAL_BUTTON entry is later
        // parsed with Color.parseColor for the polyline, the polygon and the Continue button.
        settings = dbUtils.getSetting("layout");
        if (null != settings) {
            new Utils().colorActionBar(settings, this, getSupportActionBar(), getString(R.string.map_search));
        } else {
            // With no stored layout the drawn shape and the button are blue.
            settings = new SettingsO();
            settings.getColors().put(Utils.GENERAL_BUTTON, "#0000FF");
        }

        // Overlay that takes the drawing touches; while it is GONE it receives no touch events, so
        // the map handles gestures itself.
        mMapShelterView = findViewById(R.id.drawer_view);
        mGestureDetector = new GestureDetector(this, new GestureListener());

        // Set the touch listener for the shelter view
        mMapShelterView.setOnTouchListener(this);

        // Initially disabled
        mMapShelterView.setVisibility(View.GONE);

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        // The callback calls initializeMap whatever is granted. Without permission the map still
        // loads, and onMapReady only skips the location layer and the camera fix.
        ActivityResultLauncher<String[]> locationPermissionRequest =
                registerForActivityResult(new ActivityResultContracts
                                .RequestMultiplePermissions(), result -> {
                    Boolean fineLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_FINE_LOCATION, false);
                    Boolean coarseLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_COARSE_LOCATION, false);
                    if (fineLocationGranted != null && fineLocationGranted) {
                        initializeMap();
                    } else if (coarseLocationGranted != null && coarseLocationGranted) {
                        initializeMap();
                    } else {
                        initializeMap();
                    }
                }
        );

        locationPermissionRequest.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        });
        final Button button = (Button) findViewById(R.id.draw_button);



        cont = (Button) findViewById(R.id.cont);

        // Grey until a shape is closed, the same state both drawZone methods restore.
        cont.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.light_grey)));
    }

    /**
     * TOUCH LISTENER METHOD IN USING GOOGLE MAPS v2
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each event's screen position is projected to a map coordinate first. mGoogleMap is set
        // by then, because the overlay only gets touches after drawZone(View), which itself uses
        // the map.
        int x = (int) event.getX();
        int y = (int) event.getY();
        final Point point = new Point();
        point.x = x;
        point.y = y;
        final LatLng lastKnownLocation = mGoogleMap.getProjection().fromScreenLocation(point);

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // In drawing mode the point is tested against the trace so far. Once it falls
                // inside, the path has looped back on itself and the shape is closed; otherwise
                // the point extends the path.
                if (mDrawFinished) {


                    // Recomputes the same projected point as above from the same event.
                    int xcor = (int) event.getX();
                    int ycor = (int) event.getY();
                    final Point pointcor = new Point();
                    pointcor.x = xcor;
                    pointcor.y = ycor;
                    final LatLng lastKnownLocationcor = mGoogleMap.getProjection().fromScreenLocation(pointcor);
                    if (PolyUtil.containsLocation(lastKnownLocationcor, mLatlngs, true)) {
                        mDrawFinished = false;
                        // The closing point is appended before the polygon is built from the list.
                        mLatlngs.add(lastKnownLocation);

                        // Clearing removes the polylines drawn during the trace; hiding the
                        // overlay and re-enabling gestures hands the map back to the user.
                        mGoogleMap.clear();
                        mPolylineOptions = null;
                        mMapShelterView.setVisibility(View.GONE);
                        mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                        mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
                        // Polygon object used to draw the shape
                        mPolygonOptions = new PolygonOptions();
                        mPolygonOptions.fillColor(Color.parseColor(settings.getColors().get(Utils.GENERAL_BUTTON)));
                        mPolygonOptions.strokeColor(Color.parseColor(settings.getColors().get(Utils.GENERAL_BUTTON)));
                        mPolygonOptions.strokeWidth(5);
                        mPolygonOptions.addAll(mLatlngs);
                        mGoogleMap.addPolygon(mPolygonOptions);
                        end = false;


                        // Outlines of more than 10 points are thinned after the polygon is drawn,
                        // so the map shows the full trace while the list keeps fewer points. The
                        // last point is replaced by a copy of the point at index 5. The five
                        // removals then each act on the already shifted list, so they drop
                        // original indices 0, 2, 4, 6 and 8. For 12 points a0..a11 this leaves a1,
                        // a3, a5, a7, a9, a10, a5.
                        if(mLatlngs.size() > 10) {
                            mLatlngs.remove(mLatlngs.size() - 1);
                            mLatlngs.add(mLatlngs.get(5));

                            mLatlngs.remove(0);
                            mLatlngs.remove(1);
                            mLatlngs.remove(2);
                            mLatlngs.remove(3);
                            mLatlngs.remove(4);
                        }


                        // Clearing the grey tint lets changeDrawbleColor colour the Continue
                        // button, which marks a shape as ready.
                        cont.setBackgroundTintList(null);
                        utils.changeDrawbleColor(cont, settings.getColors().get(Utils.GENERAL_BUTTON));





                        // If the finger is still inside the thinned shape, drawZone() wipes it and
                        // shows the overlay again. It leaves mDrawFinished false and end is set
                        // false, so moves and lifts add no points until drawZone(View) runs.
                        if(PolyUtil.containsLocation(lastKnownLocation, mLatlngs, true)){
                            drawZone();
                            end = false;
                        }
                    } else {
                        // Each move adds the point and lays a new polyline of the whole path over
                        // the earlier ones; mGoogleMap.clear() removes them all when the shape
                        // closes or is redrawn.
                        if (mDrawFinished) {
                            mLatlngs.add(lastKnownLocationcor);

                            // Draw the path traced so far as a polyline
                            mPolylineOptions = new PolylineOptions();
                            mPolylineOptions.color(Color.parseColor(settings.getColors().get(Utils.GENERAL_BUTTON)));
                            mPolylineOptions.width(3);
                            mPolylineOptions.addAll(mLatlngs);
                            mGoogleMap.addPolyline(mPolylineOptions);
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // Lifting the finger closes the shape with the lift point added, unless a move
                // already closed it and set end false.
                if(end) {
                    Log.d(TAG, "Poinnts array size " + mLatlngs.size());

                    mLatlngs.add(lastKnownLocation);

                    mGoogleMap.clear();
                    mPolylineOptions = null;
                    mMapShelterView.setVisibility(View.GONE);
                    mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                    mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
                    // Polygon object used to draw the shape
                    mPolygonOptions = new PolygonOptions();
                    mPolygonOptions.fillColor(Color.parseColor(settings.getColors().get(Utils.GENERAL_BUTTON)));
                    mPolygonOptions.strokeColor(Color.parseColor(settings.getColors().get(Utils.GENERAL_BUTTON)));
                    mPolygonOptions.strokeWidth(5);
                    mPolygonOptions.addAll(mLatlngs);
                    mGoogleMap.addPolygon(mPolygonOptions);
                    // Ends drawing mode, as the ACTION_MOVE closure does.
                    mDrawFinished = false;



                    // Same thinning as in ACTION_MOVE, with the same result for the same points.
                    if(mLatlngs.size() > 10) {
                        mLatlngs.remove(mLatlngs.size() - 1);
                        mLatlngs.add(mLatlngs.get(5));

                        mLatlngs.remove(0);
                        mLatlngs.remove(1);
                        mLatlngs.remove(2);
                        mLatlngs.remove(3);
                        mLatlngs.remove(4);
                    }



                    cont.setBackgroundTintList(null);
                    utils.changeDrawbleColor(cont, settings.getColors().get(Utils.GENERAL_BUTTON));

                    // A lift point inside the thinned outline wipes the shape via drawZone().
                    // Setting end false then keeps the next lift from closing the now empty trace
                    // with a single point.
                    if(PolyUtil.containsLocation(lastKnownLocation, mLatlngs, true)){
                        drawZone();
                        end = false;
                    }

                }
                break;
        }

        // GestureListener.onDown returns true, which makes this true for ACTION_DOWN. That keeps
        // the MOVE and UP events of the stroke coming to this listener.
        return mGestureDetector.onTouchEvent(event);
    }



    /**
     * Fetches the map only while mGoogleMap is null; onActivityResult clears the field to run it
     * again. If Play services report a user-recoverable error, nothing happens and no map is
     * requested.
     */
    private void initializeMap() {

        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());

        if (status != ConnectionResult.SUCCESS) { // Google Play Services are not available
            if (!GooglePlayServicesUtil.isUserRecoverableError(status)) {
                Toast.makeText(this, "No Support for Google Play Service", Toast.LENGTH_LONG).show();
                return;
            }

        } else { // Google Play Services are available
            if (mGoogleMap == null) {
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        mGoogleMap = googleMap;
                        // Without either location permission the map stays usable for drawing, but
                        // it shows no location and the camera is not moved.
                        if (ActivityCompat.checkSelfPermission(MapDrawing.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MapDrawing.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            return;
                        }
                        mGoogleMap.setMyLocationEnabled(true);

                        // Only the GPS provider counts here. If it is off, turnOnGPS asks the user
                        // to enable location, and onActivityResult retries from here.
                        if (isGPSEnabled()) {

                            LocationServices.getFusedLocationProviderClient(MapDrawing.this)
                                    .requestLocationUpdates(locationRequest, mLocationCallback = new LocationCallback() {
                                        @Override
                                        public void onLocationResult(@NonNull LocationResult locationResult) {
                                            super.onLocationResult(locationResult);

                                            // The callback unregisters itself on its first result,
                                            // so only one fix moves the camera.
                                            LocationServices.getFusedLocationProviderClient(MapDrawing.this)
                                                    .removeLocationUpdates(this);

                                            if (locationResult != null && locationResult.getLocations().size() > 0) {

                                                // The last location in the batch is the newest one.
                                                int latestlocIndex = locationResult.getLocations().size() - 1;
                                                double lati = locationResult.getLocations().get(latestlocIndex).getLatitude();
                                                double longi = locationResult.getLocations().get(latestlocIndex).getLongitude();

                                                // Two animations to the same point are issued back
                                                // to back, first at zoom 13 and then at zoom 12.
                                                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lati, longi), 13));
                                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                                        .target(new LatLng(lati, longi))
                                                        .zoom(12)
                                                        .build();
                                                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                                            }
                                        }
                                    }, Looper.getMainLooper());
                        } else {
                            turnOnGPS();
                        }
                    }
                });

            }
        }
    }


    /**
     * Checks the device's location settings against locationRequest, with setAlwaysShow(true)
     * asking for the dialog to be shown; success needs nothing more.
     */
    private void turnOnGPS() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        LocationServices.getSettingsClient(getApplicationContext())
                .checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {

                        try {
                            LocationSettingsResponse response = task.getResult(ApiException.class);

                        } catch (ApiException e) {

                            // Only RESOLUTION_REQUIRED is handled: the system dialog starts with
                            // request code 2, which onActivityResult matches. Any other failure
                            // leaves location off with no message.
                            switch (e.getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                        resolvableApiException.startResolutionForResult(MapDrawing.this, 2);
                                    } catch (IntentSender.SendIntentException ex) {
                                        ex.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Checks only the GPS provider, so with network location alone this is false and turnOnGPS
     * runs.
     */
    private boolean isGPSEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Starts a new trace: wipes the map and the points, turns drawing mode on and sets end, shows
     * the overlay and greys out the Continue button. Scroll gestures go off; the closing code in
     * onTouch turns all gestures back on.
     */
    public void drawZone(View view) {
        sameCord = true;
        mGoogleMap.clear();
        mLatlngs.clear();
        mPolylineOptions = null;
        mPolygonOptions = null;
        mDrawFinished = true;
        end = true;

        mMapShelterView.setVisibility(View.VISIBLE);


        cont.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.light_grey)));


        mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
    }

    /**
     * Same reset as drawZone(View), except that it does not turn drawing mode on.
     */
    public void drawZone() {
        sameCord = true;
        mGoogleMap.clear();
        mLatlngs.clear();
        mPolylineOptions = null;
        mPolygonOptions = null;
        end = true;

        cont.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.light_grey)));


        mMapShelterView.setVisibility(View.VISIBLE);

        mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
    }

    /**
     * Returns the current points to the caller; an empty list shows the please-draw alert instead.
     */
    public void Cont(View view) {
        if (mLatlngs.isEmpty() || !sameCord) {

            utils.AlertDialog(this, getString(R.string.please_draw));
            return;

        } else {

                Intent returnIntent = new Intent();
                List<String> locationList = new ArrayList<>();

                // Each point becomes "(lat|lng)" and the list's toString joins them. For example,
                // points (37.9, 23.7) and (38.0, 23.8) give "[(37.9|23.7), (38.0|23.8)]". The list
                // is sent as it stands, including a thinned outline with its duplicate point.
                for (int i = 0; i < mLatlngs.size(); i++) {
                    String str = "("+mLatlngs.get(i).latitude+"|"+mLatlngs.get(i).longitude+")";

                    locationList.add(str);
                }

                Log.e("locations",locationList.toString());
                returnIntent.putExtra(LOCATIONS, locationList.toString());
                // RESULT_OK with the LOCATIONS extra, then finish() returns control to the caller.
                setResult(RESULT_OK, returnIntent);
                finish();
            }

    }

    /**
     * Even-odd test of whether a location lies inside the polygon in mLatlngs, casting the ray
     * north along the location's meridian; an empty list gives false.
     */
    public synchronized boolean Contains(Location location) {

        int size = mLatlngs.size();
        if (size > 0) {
            int intersectCount = 0;
            // Starting with the last vertex makes the first edge the closing one, from last back
            // to first.
            LatLng p1 = mLatlngs.get(mLatlngs.size() - 1);
            double longitude = location.getLongitude();
            // Walk the edges of the polygon
            for (LatLng p2 : mLatlngs) {
                double p1Long = p1.longitude;
                double p2Long = p2.longitude;
                double diffLong = p2Long - p1Long;

                // Hack to deal with line segments that span the International Date Line.
                if (Math.abs(diffLong) > 180.0) {
                    // If we're heading out past the East side of the IDL...
                    if (longitude > 0) {
                        // Example: an edge from 170 to -170 (difference -340) tested at longitude
                        // 175 becomes 170 to 190, which crosses 175.
                        while (p1Long < 0.0)
                            p1Long += 360.0;
                        while (p2Long < 0.0)
                            p2Long += 360.0;
                    } else { // We're heading out past the West side of the IDL...
                        // Mirrored for a western point: an edge from -170 to 170 tested at
                        // longitude -175 becomes -170 to -190, which crosses -175.
                        while (p1Long > 0.0)
                            p1Long -= 360.0;
                        while (p2Long > 0.0)
                            p2Long -= 360.0;
                    }
                    diffLong = p2Long - p1Long;
                }
                // Half-open test: an edge counts only if it crosses the point's meridian, and a
                // vertex lying on that meridian is treated as lying west of it. Here
                // p1Long never equals p2Long, so diffLong below is never zero.
                if ((p1Long <= longitude && p2Long > longitude) || (p2Long <= longitude && p1Long > longitude)) {
                    // Linear interpolation gives the edge's latitude where it meets the meridian;
                    // each crossing north of the point flips the parity bit. Example with corners
                    // (0,0), (0,10), (10,10), (10,0) as (lat, lng) and point (5,5): only edges
                    // (0,0)-(0,10), meeting at latitude 0, and (10,10)-(10,0), meeting at latitude
                    // 10, cross longitude 5. Only the second is north of 5, so the count ends at 1
                    // and the point is inside.
                    double latIntersection = p1.latitude + (longitude - p1Long) * ((p2.latitude - p1.latitude) / diffLong);
                    if (latIntersection > location.getLatitude()) {
                        intersectCount ^= 1;
                    }
                }
                p1 = p2;
            }

            // An odd number of crossings means inside.
            if (intersectCount != 0) {

                return true;
            } else {
                return false;

            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the GPS dialog from turnOnGPS. On success the map field is reset, so
        // initializeMap fetches the map again and this time requests the location fix.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mGoogleMap = null;
            initializeMap();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops updates if the one-shot callback never received a result.
        if (mLocationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    //Handeling menu click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow finishes without setResult, so the caller gets RESULT_CANCELED and no
            // LOCATIONS extra.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Supplies the gesture detector's answers that onTouch returns; only onDown and onFling are
     * overridden.
     */
    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

    }

}
