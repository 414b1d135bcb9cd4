/*
 * Loads daily forecast summaries for a location and turns them into seven line-chart series:
 * temperature, precipitation, cloud cover, wind, gust, humidity and pressure. Each summary emitted
 * adds one date label and one point per series at a shared x index. Only when the stream completes
 * are the seven charts handed to the view, in headers order. The work is subscribed on the io
 * scheduler and observed on the Android main thread, so every view call runs on the main thread.
 */
package com.ralnetix.weatherse.app.ui.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.search.Location;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChartListPresenterImpl implements ChartListPresenter {

    /**
     * Package-private so the members injector can set it, which happens in the constructor through
     * the app component.
     */
    ForecastRepository repository;
    private ChartListView view;
    /**
     * Starts at -1 so the first summary gets x index 0.
     */
    private int index = -1;
    /**
     * Shared by every published LineData as its x labels, with labels[i] belonging to the points
     * at x index i.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Entry> temperatureEntries = new ArrayList<>();
    private final List<Entry> precipitationEntries = new ArrayList<>();
    private final List<Entry> cloudCoverEntries = new ArrayList<>();
    private final List<Entry> windEntries = new ArrayList<>();
    private final List<Entry> gustEntries = new ArrayList<>();
    private final List<Entry> humidityEntries = new ArrayList<>();
    private final List<Entry> pressureEntries = new ArrayList<>();

    /**
     * Must hold at least seven titles, since publishDataSets reads indexes 0 to 6.
     */
    private final String[] headers;

    public ChartListPresenterImpl(ChartListView view, String[] headers) {
        this.view = view;
        WeatherSEApp.getComponent().inject(this);
        this.headers = headers;
    }

    private void addDataSet(List<Entry> dataSet, String title) {
        view.addChart(new LineData(labels, new LineDataSet(dataSet, title)));
    }

    @Override
    public void loadWeather(Location location) {
        repository.fetchDailySummaries(location).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<ForecastItem>() {
                    @Override
                    public void onNext(ForecastItem item) {
                        addWeatherData(item);
                    }

                    @Override
                    public void onStart() {
                        view.setLoading(true);
                    }

                    @Override
                    public void onCompleted() {
                        view.setLoading(false);
                        publishDataSets();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error nothing is published, even if some summaries have already
                        // arrived.
                        view.setLoading(false);
                        view.showError();
                    }
                }
        );
    }

    @Override
    public void unsubscribe() {
        repository.unsubscribe();
    }

    private void addWeatherData(ForecastItem item) {
        // Incremented first, so the label added next and every entry below share the same index.
        index++;
        labels.add(DateTimeUtils.formatDayMonth(item.getDate()));
        temperatureEntries.add(new Entry(item.getTemperature(), index));
        precipitationEntries.add(new Entry(item.getPrecipitationAmountMean(), index));
        cloudCoverEntries.add(new Entry(toPercent(item.getTotalCloudCover()), index));
        windEntries.add(new Entry(item.getWindSpeed(), index));
        gustEntries.add(new Entry(item.getGustSpeed(), index));
        humidityEntries.add(new Entry(item.getHumidity(), index));
        pressureEntries.add(new Entry(item.getPressure(), index));
    }

    private void publishDataSets() {
        addDataSet(temperatureEntries, headers[0]);
        addDataSet(precipitationEntries, headers[1]);
        addDataSet(cloudCoverEntries, headers[2]);
        addDataSet(windEntries, headers[3]);
        addDataSet(gustEntries, headers[4]);
        addDataSet(humidityEntries, headers[5]);
        addDataSet(pressureEntries, headers[6]);
    }

    private int toPercent(int amount) {
        // Uses integer maths with truncation: 8 gives 100, 4 gives 50 and 3 gives 37.
        return amount * 100 / 8;
    }
}
