/*
 * Produces a location's forecast as a stream of ForecastItem values and derives narrower views
 * from it. fetchForecast is the single source. It emits the cached collection when that collection
 * belongs to the same place, otherwise it fetches from the network; it then writes the chosen
 * collection back to the cache and maps each entry through ForecastItemMapper. The other methods
 * build on it: they filter by time, sort by ForecastItem's time ordering, or group by day into one
 * summary item per day. The class extends SubscriptionPresenter, so these observables can be run
 * and cancelled through its scheduler-aware subscribe and unsubscribe.
 */
package com.ralnetix.weatherse.forecast;

import com.ralnetix.weatherse.data.forecast.ForecastCacheApi;
import com.ralnetix.weatherse.data.forecast.ForecastDataCollectionEntity;
import com.ralnetix.weatherse.data.forecast.ForecastDataItemEntity;
import com.ralnetix.weatherse.data.forecast.ForecastNetworkApi;
import com.ralnetix.weatherse.presenter.SubscriptionPresenter;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;
import com.ralnetix.weatherse.search.Location;
import com.ralnetix.weatherse.search.LocationMapper;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

import java.util.Calendar;
import java.util.List;

public class ForecastRepository extends SubscriptionPresenter<ForecastItem> {

    private ForecastNetworkApi networkApi;
    private ForecastCacheApi cacheApi;

        public ForecastRepository(SubscribeSchedulerProvider subscribeScheduler, ObserveSchedulerProvider observeScheduler, ForecastNetworkApi networkApi, ForecastCacheApi cacheApi) {
        super(subscribeScheduler, observeScheduler);
        this.networkApi = networkApi;
        this.cacheApi = cacheApi;
    }

        public Observable<ForecastItem> fetchForecast(final Location location) {
        // The cache is used only when it holds a collection whose stored location has the same
        // place id as the requested one.
        Observable<ForecastDataCollectionEntity> cachedItems = cacheApi.getCachedForecast().filter(new Func1<ForecastDataCollectionEntity, Boolean>() {
            @Override
            public Boolean call(ForecastDataCollectionEntity entity) {
                return entity != null && entity.getLocation().getPlaceId() == location.getPlaceId();
            }
        });
        // concat subscribes to the network only after the filtered cache completes empty, and
        // first() keeps one collection; if neither source emits, first() signals
        // NoSuchElementException.
        return Observable.concat(cachedItems, networkApi.getWeatherData(location.getLatitude(), location.getLongitude()))
                .first()
                    .doOnNext(new Action1<ForecastDataCollectionEntity>() {
                        @Override
                        public void call(ForecastDataCollectionEntity result) {
                            // The location is stamped and the cache rewritten even when the
                            // collection came from the cache, so the cache always holds the last
                            // collection served.
                            result.setLocation(LocationMapper.toEntity(location));
                            cacheApi.setCachedForecast(result);
                        }
                    })
                    .concatMap(new Func1<ForecastDataCollectionEntity, Observable<ForecastItem>>() {
                        @Override
                        public Observable<ForecastItem> call(ForecastDataCollectionEntity dataCollection) {
                            // Items come out in the collection's list order; each is mapped with
                            // the requested location.
                            return Observable.from(dataCollection.getForecastDataItems())
                                    .map(new Func1<ForecastDataItemEntity, ForecastItem>() {
                                        @Override
                                        public ForecastItem call(ForecastDataItemEntity forecastDataItemEntity) {
                                            return ForecastItemMapper.toForecastItem(forecastDataItemEntity, location);
                                        }
                                    });
                        }
                    });
    }

        public Observable<ForecastItem> fetchForecastAtTime(final Location location, final Calendar calendar) {
        // Matches on day of month and hour only, so month and year are not compared and the minute
        // is ignored.
        return fetchForecast(location)
                .filter(new Func1<ForecastItem, Boolean>() {
                    @Override
                    public Boolean call(ForecastItem item) {
                        return item.getCalendar().get(Calendar.DATE) == calendar.get(Calendar.DATE)
                                && item.getCalendar().get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY);
                    }
                });
    }

        public Observable<ForecastItem> fetchNextForecasts(final Location location, final Calendar calendar, final int maxAmount) {
        // The matching hourly item or items come first, then the daily summaries, cut at
        // maxAmount; with maxAmount 5 and one match that is one item plus up to four summaries.
        return Observable.concat(
                fetchForecastAtTime(location, calendar),
                fetchDailySummaries(location))
                .take(maxAmount);
    }

        public Observable<ForecastItem> fetchForecastsInWindow(final Location location, final Calendar calendar, int hours) {
        // The caller's calendar is truncated to the whole hour in place, and that changed calendar
        // stays with the caller.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final long startTimestamp = calendar.getTimeInMillis();
        final Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(calendar.getTime());
        // The window is inclusive at both ends: a start of 14:00 and hours 3 give an end of 16:00,
        // which covers three hourly slots; hours 0 puts the end before the start, so nothing
        // matches.
        endCalendar.add(Calendar.HOUR_OF_DAY, hours - 1);
        final long endTimestamp = endCalendar.getTimeInMillis();
        return fetchForecast(location)
                .filter(new Func1<ForecastItem, Boolean>() {
                    @Override
                    public Boolean call(ForecastItem forecastItem) {
                        long timestamp = forecastItem.getCalendar().getTimeInMillis();
                        return startTimestamp == timestamp
                                || endTimestamp == timestamp
                                || (startTimestamp < timestamp && endTimestamp > timestamp);
                    }
                })
                .toSortedList()
                .concatMap(new Func1<List<ForecastItem>, Observable<? extends ForecastItem>>() {
                    @Override
                    public Observable<? extends ForecastItem> call(List<ForecastItem> forecastItems) {
                        return Observable.from(forecastItems);
                    }
                });
    }

        public Observable<ForecastItem> fetchForecastsForDay(final Location location, final int dayOfMonth) {
        return fetchForecast(location)
                .filter(new Func1<ForecastItem, Boolean>() {
                    @Override
                    public Boolean call(ForecastItem item) {
                        // Compares the day of month only, so the same day number in another month
                        // in the data would also match.
                        return item.getCalendar().get(Calendar.DATE) == dayOfMonth;
                    }
                })
                .toSortedList()
                .concatMap(new Func1<List<ForecastItem>, Observable<? extends ForecastItem>>() {
                    @Override
                    public Observable<? extends ForecastItem> call(List<ForecastItem> forecastItems) {
                        return Observable.from(forecastItems);
                    }
                });
    }

        public Observable<ForecastItem> fetchDailySummaries(final Location location) {
        // Picks the hour of each day whose item represents that day; for an offset of 2 this is
        // 14. If the sum falls outside 0 to 23, no item matches and no day yields a summary.
        final int hour = DateTimeUtils.getTimezoneOffsetHours() + 12;
        // Eager: every day's group is subscribed as it opens, so groupBy never waits on an unread
        // group (it would with a small ring buffer), and the days still come out in date order.
        return fetchForecast(location).groupBy(new Func1<ForecastItem, Integer>() {
            @Override
            public Integer call(ForecastItem item) {
                // Days are grouped by day of month, in the order they first appear in the
                // forecast.
                return item.getCalendar().get(Calendar.DATE);
            }
        }).concatMapEager(new Func1<GroupedObservable<Integer, ForecastItem>, Observable<ForecastItem>>() {
            @Override
            public Observable<ForecastItem> call(GroupedObservable<Integer, ForecastItem> group) {
                return group.toList().concatMap(new Func1<List<ForecastItem>, Observable<ForecastItem>>() {
                    @Override
                    public Observable<ForecastItem> call(List<ForecastItem> forecastItems) {
                        // The sentinels -999 and 999 are replaced by the first item's temperature,
                        // since every list from toList has at least one item.
                        float precipitation = 0;
                        int highTemperature = -999;
                        int lowTemperature = 999;
                        ForecastItem next = null;
                        for (ForecastItem item : forecastItems) {
                            precipitation += item.getPrecipitationAmountMean();
                            int temperature = item.getTemperature();
                            if (temperature > highTemperature) {
                                highTemperature = temperature;
                            }
                            if (temperature < lowTemperature) {
                                lowTemperature = temperature;
                            }
                            // Only the item at the chosen hour becomes the day's summary; the
                            // other items contribute only to the totals.
                            if (item.getCalendar().get(Calendar.HOUR_OF_DAY) == hour) {
                                next = item;
                            }
                        }
                        Observable<ForecastItem> observable;
                        if (next != null) {
                            // The summary item is mutated in place. Precipitation holds the day's
                            // total (for example 0.2, 0.5 and 0.0 give 0.7), apparent temperature
                            // holds the day's high and dew point holds the day's low, so readers
                            // of summaries must interpret these fields that way.
                            next.setPrecipitationAmountMean(precipitation)
                                    .setApparentTemperature(highTemperature)
                                    .setDewPoint(lowTemperature);
                            observable = Observable.just(next);
                        } else {
                            // A day with no item at the chosen hour produces no summary.
                            observable = Observable.empty();
                        }
                        return observable;
                    }
                });
            }
        });
    }

}
