/*
 * Loads radar images from a RadarProvider and exposes them as ObservationRecord streams. Each
 * public load method asks the provider for one of its index values, passes that index to
 * loadRadarImages, and feeds the resulting Observable through mapToObservations. The methods
 * differ only in which index getter they call. The scheduler providers are passed to
 * SubscriptionPresenter and are not applied here.
 */
package com.ralnetix.weatherse.observation;

import com.ralnetix.weatherse.data.radar.RadarImage;
import com.ralnetix.weatherse.data.radar.RadarProvider;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import rx.Observable;
import rx.functions.Func1;

public class ObservationLoader extends com.ralnetix.weatherse.presenter.SubscriptionPresenter<ObservationRecord> {


    private RadarProvider repository;

    public ObservationLoader(SubscribeSchedulerProvider subSched, ObserveSchedulerProvider obsSched, RadarProvider repository) {
        super(subSched, obsSched);
        this.repository = repository;
    }


    public Observable<ObservationRecord> loadSwe() {
        return mapToObservations(repository.loadRadarImages(repository.getSweIndex()));
    }

    public Observable<ObservationRecord> loadMswe() {
        return mapToObservations(repository.loadRadarImages(repository.getMsweIndex()));
    }

    public Observable<ObservationRecord> loadSswe() {
        return mapToObservations(repository.loadRadarImages(repository.getSsweIndex()));
    }

    public Observable<ObservationRecord> loadNswe() {
        return mapToObservations(repository.loadRadarImages(repository.getNsweIndex()));
    }

    public Observable<ObservationRecord> loadNorden() {
        return mapToObservations(repository.loadRadarImages(repository.getNordenIndex()));
    }

    /**
     * Converts each emitted RadarImage with ObservationMapper as it arrives, keeping the
     * provider's order and count of items.
     */
    private Observable<ObservationRecord> mapToObservations(Observable<RadarImage> recordsWithImage) {
        return recordsWithImage.map(new Func1<RadarImage, ObservationRecord>() {
            public ObservationRecord call(RadarImage img) {
                return ObservationMapper.toObservation(img);
            }
        });
    }


}
