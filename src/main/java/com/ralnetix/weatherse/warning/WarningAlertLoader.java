/*
 * Fetches weather alert entities from a WarningApi and flattens them into a stream of single
 * Warning items. loadAlerts subscribes to WarningApi.getAlerts, toWarnings turns one entity's
 * mAlerts into an Observable, and toWarning converts each alert through WarningMapper.
 */
package com.ralnetix.weatherse.warning;

import com.ralnetix.weatherse.data.warning.WarningAlertEntity;
import com.ralnetix.weatherse.data.warning.WarningApi;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import rx.Observable;
import rx.functions.Func1;

public class WarningAlertLoader extends com.ralnetix.weatherse.presenter.SubscriptionPresenter<Warning> {
    private WarningApi api;

    public WarningAlertLoader(SubscribeSchedulerProvider subSched, ObserveSchedulerProvider obsSched, WarningApi api) {
        super(subSched, obsSched);
        this.api = api;
    }

    public Observable<Warning> loadAlerts() {
        // All alert entities come from this one API call. Each entity expands into a stream of its
        // individual warnings.
        return api.getAlerts().flatMap(new Func1<WarningAlertEntity, Observable<Warning>>() {
            @Override
            public Observable<Warning> call(WarningAlertEntity warningAlertEntity) {
                return toWarnings(warningAlertEntity);
            }
        });
    }

    /**
     * An entity whose mAlerts is empty adds no items and does not end the outer stream.
     */
    private Observable<Warning> toWarnings(WarningAlertEntity warning) {
        return Observable.from(warning.mAlerts).map(new Func1<WarningAlertEntity.Alert, Warning>() {
            @Override
            public Warning call(WarningAlertEntity.Alert alert) {
                return toWarning(alert);

            }
        });
    }

    /**
     * Any exception from WarningMapper here, such as one from a short eventCode array, reaches
     * subscribers as onError of loadAlerts.
     */
    private Warning toWarning(WarningAlertEntity.Alert warning) {
        return WarningMapper.toWarningAlert(warning);
    }
}
