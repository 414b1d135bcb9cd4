/*
 * Turns either the device position or a search text into LocationEntity values through
 * SmhiLocationApi. The position path uses the last known fix, or waits for one fresh coarse fix.
 * It then asks SmhiLocationApi for places near those coordinates and keeps the one with the
 * smallest distance. The query path splits the returned list, keeps entries whose country is
 * "sverige" in any letter case and maps each one to a LocationEntity.
 */
package com.ralnetix.weatherse.data.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;

import rx.functions.Func0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.util.List;

public class LocationApiImpl implements LocationApi {

    private Context mContext;
    private SmhiLocationApi mLocationApi;

    public LocationApiImpl(Context context, SmhiLocationApi locationApi) {
        mContext = context;
        mLocationApi = locationApi;
    }

    @Override
    public Observable<LocationEntity> getGpsLocation() {
        // defer runs getUserLocation at subscription time, so each subscriber reads fresh
        // last-known positions instead of ones captured when this Observable was built.
        return Observable.defer(new Func0<Observable<LocationEntity>>() {
            @Override
            public Observable<LocationEntity> call() {
                // map wraps each position in a lookup Observable that is not yet subscribed; the
                // flatMap below subscribes to it and passes its result on.
                return getUserLocation().map(new Func1<LocationEntity, Observable<List<SmhiLocationData>>>() {
                    @Override
                    public Observable<List<SmhiLocationData>> call(LocationEntity location) {
                        return mLocationApi.getLocationFromGps(location.getLatitude(), location.getLongitude());
                    }
                }).flatMap(new Func1<Observable<List<SmhiLocationData>>, Observable<LocationEntity>>() {
                    @Override
                    public Observable<LocationEntity> call(Observable<List<SmhiLocationData>> locationsObservable) {
                        return locationsObservable.map(new Func1<List<SmhiLocationData>, LocationEntity>() {
                            @Override
                            public LocationEntity call(List<SmhiLocationData> locationList) {
                                // Picks the entry with the smallest distance; only a strictly
                                // smaller value replaces the candidate, so the first of several
                                // equal distances wins.
                                SmhiLocationData closestLocation = null;
                                double closestDistance = 999999999;

                                for (SmhiLocationData location : locationList) {
                                    if (location.distance < closestDistance) {
                                        closestLocation = location;
                                        closestDistance = location.distance;
                                    }
                                }
                                // If no entry beat the starting value the first entry is used. On
                                // an empty list get(0) throws IndexOutOfBoundsException, which map
                                // delivers to the subscriber as an error.
                                return (closestLocation == null)
                                        ? locationList.get(0).mapToLocationEntity()
                                        : closestLocation.mapToLocationEntity();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public Observable<LocationEntity> getLocationForQuery(String query) {
        // Each returned list is split into single entries so that filter and map act on each
        // place, and one query can emit several locations.
        return mLocationApi.getLocationsFromQuery(query).flatMap(new Func1<List<SmhiLocationData>, Observable<SmhiLocationData>>() {
            @Override
            public Observable<SmhiLocationData> call(List<SmhiLocationData> locations) {
                return Observable.from(locations);
            }
        }).filter(new Func1<SmhiLocationData, Boolean>() {
            @Override
            public Boolean call(SmhiLocationData location) {
                // toLowerCase makes the match case-insensitive, so "Sverige" and "SVERIGE" both
                // pass; a null country throws NullPointerException.
                return location.country.toLowerCase().equals("sverige");
            }
        }).map(new Func1<SmhiLocationData, LocationEntity>() {
            @Override
            public LocationEntity call(SmhiLocationData location) {
                return location.mapToLocationEntity();
            }
        });
    }

    /**
     * Chooses between the cached GPS and network fixes and falls back to a live single update only
     * when both are absent.
     */
    private Observable<LocationEntity> getUserLocation() {
        final LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        Location locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (locationGps == null && locationNetwork == null) {
            // Each subscription to this Observable starts its own update request and looper
            // thread.
            return Observable.create(new Observable.OnSubscribe<LocationEntity>() {
                @Override
                public void call(final Subscriber<? super LocationEntity> subscriber) {
                    Criteria criteria = new Criteria();
                    // ACCURACY_COARSE is the only requirement set, so any provider meeting that
                    // accuracy can answer.
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);

                    // The fix is delivered on a thread of its own with a running Looper, which
                    // ends after the first fix.
                    final HandlerThread looperThread = new HandlerThread("location");
                    looperThread.start();

                    locationManager.requestSingleUpdate(criteria, new LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    // A subscriber that left before the fix arrives gets nothing,
                                    // but the listener and thread are still released below.
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onNext(new LocationEntity(location.getLatitude(), location.getLongitude()));
                                        subscriber.onCompleted();
                                    }
                                    // Removing the listener and quitting the thread after the fix
                                    // keeps neither alive past the single request.
                                    locationManager.removeUpdates(this);
                                    looperThread.quit();
                                }

                                @Override
                                public void onStatusChanged(String s, int i, Bundle bundle) {
                                }

                                @Override
                                public void onProviderEnabled(String s) {
                                }

                                @Override
                                public void onProviderDisabled(String s) {
                                }
                            }, looperThread.getLooper()
                    );
                }
            });
        } else if (locationGps == null) {
            // Only the network fix exists; the two-argument constructor fills placeholder text
            // fields and place id -1.
            return Observable.just(new LocationEntity(locationNetwork.getLatitude(), locationNetwork.getLongitude()));
        } else if (locationNetwork == null) {
            return Observable.just(new LocationEntity(locationGps.getLatitude(), locationGps.getLongitude()));
        } else {
            // Use the more recent of the two fixes
            if (locationGps.getTime() > locationNetwork.getTime()) {
                // getTime is in milliseconds, so a GPS time of 1000 against a network time of 900
                // takes this branch.
                return Observable.just(new LocationEntity(locationGps.getLatitude(), locationGps.getLongitude()));
            } else {
                // Equal times land here, so the network fix wins a tie.
                return Observable.just(new LocationEntity(locationNetwork.getLatitude(), locationNetwork.getLongitude()));
            }
        }
    }
}
