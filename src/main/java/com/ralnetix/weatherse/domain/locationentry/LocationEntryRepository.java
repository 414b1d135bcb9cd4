/*
 * Domain-side access to widget settings: writes and deletes go straight to the WidgetRepository,
 * and reads come back as an Observable of LocationEntry objects. Each call converts between
 * WidgetConfig and LocationEntry through LocationEntryMapper, so the store only ever sees
 * WidgetConfig. The two scheduler providers are passed on unchanged to the SubscriptionPresenter
 * superclass.
 */
package com.ralnetix.weatherse.domain.locationentry;

import com.ralnetix.weatherse.data.widget.WidgetConfig;
import com.ralnetix.weatherse.data.widget.WidgetRepository;
import com.ralnetix.weatherse.presenter.SubscriptionPresenter;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import rx.Observable;
import rx.functions.Func1;

public class LocationEntryRepository extends SubscriptionPresenter<LocationEntry> {

    private WidgetRepository store;

    public LocationEntryRepository(SubscribeSchedulerProvider subscribeSchedulerProvider,
                                   ObserveSchedulerProvider observeSchedulerProvider,
                                   WidgetRepository store) {

        super(subscribeSchedulerProvider, observeSchedulerProvider);
        this.store = store;
    }

    public long insert(LocationEntry entry) {
        // Returns the store's saveWidget result unchanged.
        return store.saveWidget(LocationEntryMapper.toEntity(entry));
    }

    /**
     * Every WidgetConfig emitted by loadWidgets is converted first. The predicate passed to filter is
     * true only for entries whose id equals the requested id.
     */
    public Observable<LocationEntry> observeById(final int id) {

        // Example: if loadWidgets emits configs with ids 3 and 7, observeById(7) passes on only
        // the entry for 7. A stream with no matching id emits no items, but its completion or
        // error still reaches the subscriber.
        return store.loadWidgets()
                .map(new Func1<WidgetConfig, LocationEntry>() {
                    @Override
                    public LocationEntry call(WidgetConfig entry) {
                        return LocationEntryMapper.toLocationEntry(entry);
                    }
                })
                .filter(new Func1<LocationEntry, Boolean>() {
                    @Override
                    public Boolean call(LocationEntry entry) {
                        return id == entry.getId();
                    }
                });
    }

    public boolean deleteWidget(int id) {
        // Only the id is passed, so no mapping is needed; the store's boolean result is returned
        // unchanged.
        return store.deleteWidget(id);
    }
}
