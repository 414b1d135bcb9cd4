package com.ralnetix.weatherse.observation;

import com.ralnetix.weatherse.data.radar.RadarImage;
import com.ralnetix.weatherse.data.radar.RadarProvider;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each load method picks one radar index from the provider and turns every emitted image into one
 * ObservationRecord, keeping the provider's order.
 */
public class ObservationLoader extends com.ralnetix.weatherse.presenter.SubscriptionPresenter<ObservationRecord> {


    private RadarProvider repository;

    public ObservationLoader(SubscribeSchedulerProvider subSched, ObserveSchedulerProvider obsSched, RadarProvider repository) {
        super(subSched, obsSched);
        this.repository = repository;
    }


    public Observable<ObservationRecord> loadTomorrow() {
        // The index lookup and the loadRadarImages call happen when this method runs, not when
        // someone subscribes.
        Observable<com.ralnetix.weatherse.data.radar.RadarImage> tomorrow = repository.loadRadarImages(repository.getSweIndex());
        return mapToObservations(tomorrow);
    }

    public Observable<ObservationRecord> loadWeek() {
        Observable<RadarImage> week = repository.loadRadarImages(repository.getMsweIndex());
        return mapToObservations(week);
    }

    public Observable<ObservationRecord> loadMonth() {
        Observable<RadarImage> month = repository.loadRadarImages(repository.getSsweIndex());
        return mapToObservations(month);
    }

    public Observable<ObservationRecord> loadYear() {
        Observable<RadarImage> year = repository.loadRadarImages(repository.getNsweIndex());
        return mapToObservations(year);
    }

    public Observable<ObservationRecord> loadToday() {
        Observable<RadarImage> today = repository.loadRadarImages(repository.getNordenIndex());

        return mapToObservations(today);
    }

    /**
     * Mapping is one to one. An empty image stream gives an empty record stream, and provider
     * errors pass through unchanged.
     */
    private Observable<ObservationRecord> mapToObservations(Observable<RadarImage> recordsWithImage) {
        return recordsWithImage.map(new Func1<RadarImage, ObservationRecord>() {
            public ObservationRecord call(RadarImage img) {
                return ObservationMapper.toObservation(img);
            }
        });
    }


}
