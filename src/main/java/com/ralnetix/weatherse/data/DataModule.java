/*
 * Creates the data layer's dependencies: Retrofit services for the SMHI forecast, location and
 * warning hosts, plus an astronomy calculator, a radar provider, a latest-location store and a
 * SQLite widget store. Each provide method stands alone. The static cache is built lazily under a
 * class-wide lock. The location and warning services are built without a client, so Retrofit gives
 * each its own default OkHttp client without that cache.
 */
package com.ralnetix.weatherse.data;

import android.content.Context;

import com.ralnetix.weatherse.data.astronomy.AstronomyCalculator;
import com.ralnetix.weatherse.data.astronomy.AstronomyProvider;
import com.ralnetix.weatherse.data.forecast.ForecastCacheApi;
import com.ralnetix.weatherse.data.forecast.ForecastCacheImpl;
import com.ralnetix.weatherse.data.forecast.ForecastNetworkApi;
import com.ralnetix.weatherse.data.forecast.ForecastNetworkApiImpl;
import com.ralnetix.weatherse.data.location.LatestLocationApi;
import com.ralnetix.weatherse.data.location.LatestLocationApiImpl;
import com.ralnetix.weatherse.data.location.LocationApi;
import com.ralnetix.weatherse.data.location.LocationApiImpl;
import com.ralnetix.weatherse.data.location.SmhiLocationApi;
import com.ralnetix.weatherse.data.radar.RadarProvider;
import com.ralnetix.weatherse.data.radar.SmhiRadarProvider;
import com.ralnetix.weatherse.data.warning.WarningApi;
import com.ralnetix.weatherse.data.widget.SqliteWidgetRepository;
import com.ralnetix.weatherse.data.widget.WidgetRepository;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the data layer's network clients and stores; every method creates a new instance on each
 * call, and only the forecast clients' HTTP cache is kept here.
 */
public class DataModule {

    /**
     * OkHttp lets one cache at a time use a directory, so every forecast client of the process
     * shares this one.
     */
    private static Cache cache;

    /**
     * Every call shares one cache directory, which is kept from one start to the next.
     */
    public ForecastNetworkApi provideForecastNetworkApi(Context context) {
        // The lock is on the class, not the instance, because the cache is static. Without it, two
        // DataModule instances racing on the first call could each create a Cache on the same
        // directory.
        synchronized (DataModule.class) {
            // Only the first caller's Context chooses the directory. Later calls skip this branch,
            // so their Context is not used for caching.
            if (cache == null) {
                // 10 * 1024 * 1024 = 10,485,760 bytes, the most OkHttp keeps on disk for it.
                cache = new Cache(new File(context.getCacheDir(), "forecast"), 10 * 1024 * 1024);
            }
        }

        // A new client is built per call, but every one of them points at the same Cache object.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cache(cache).build();

        ForecastNetworkApi api = new Retrofit.Builder()
                .baseUrl("http://opendata-download-metfcst.smhi.se")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ForecastNetworkApi.class);

        // The Retrofit proxy is wrapped in ForecastNetworkApiImpl, so callers get the wrapper
        // rather than the raw service.
        return new ForecastNetworkApiImpl(api);
    }

    public ForecastCacheApi provideForecastCacheApi() {
        return new ForecastCacheImpl();
    }

    /**
     * The SmhiLocationApi is passed in rather than built here, so the caller decides which
     * instance LocationApiImpl uses.
     */
    public LocationApi provideLocationApi(Context context, SmhiLocationApi api) {
        return new LocationApiImpl(context, api);
    }

    public SmhiLocationApi provideSmhiLocationApi() {
        return new Retrofit.Builder().baseUrl("http://www.smhi.se/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SmhiLocationApi.class);
    }

    public LatestLocationApi provideLatestLocationApi(Context context) {
        return new LatestLocationApiImpl(context);
    }

    public RadarProvider provideRadarProvider(){
        return new SmhiRadarProvider();
    }

    public AstronomyProvider provideAstronomyProvider(){
        return new AstronomyCalculator();
    }

    public WarningApi provideWarningApi(){
        return new Retrofit.Builder().baseUrl("http://opendata-download-warnings.smhi.se/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(WarningApi.class);
    }

    public WidgetRepository provideWidgetRepository(Context context){
        return new SqliteWidgetRepository(context);
    }
}
