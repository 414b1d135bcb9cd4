/*
 * Retrofit interface: each method issues a GET relative to the client's base URL and emits the
 * parsed entity as an Observable.
 */
package com.ralnetix.weatherse.data.warning;

import retrofit2.http.GET;
import rx.Observable;

/**
 * SMHI warnings API, version 2.
 */
public interface WarningApi {

    @GET("api/version/2/messages.json")
    Observable<WarningsMessageEntity> getMessage();

    @GET("api/version/2/alerts.json")
    Observable<WarningAlertEntity> getAlerts();
}
