/*
 * Fetches the warning message from a WarningApi and emits it as a WarningSummary. loadMessage maps
 * every entity that getMessage emits through toWarningSummary, which delegates to
 * WarningMapper.toWarningMessage. The schedulers are only passed on to SubscriptionPresenter.
 */
package com.ralnetix.weatherse.warning;

import com.ralnetix.weatherse.data.warning.WarningApi;
import com.ralnetix.weatherse.data.warning.WarningsMessageEntity;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;

import rx.Observable;
import rx.functions.Func1;

public class WarningMessageLoader extends com.ralnetix.weatherse.presenter.SubscriptionPresenter<WarningSummary> {
    private WarningApi api;

    public WarningMessageLoader(SubscribeSchedulerProvider subSched, ObserveSchedulerProvider obsSched, WarningApi api) {
        super(subSched, obsSched);
        this.api = api;
    }

    public Observable<WarningSummary> loadMessage() {
        // Each entity is converted only when the returned Observable emits it, and a mapping
        // exception becomes onError.
        return api.getMessage().map(new Func1<WarningsMessageEntity, WarningSummary>() {
            @Override
            public WarningSummary call(WarningsMessageEntity warningsMessageEntity) {
                return toWarningSummary(warningsMessageEntity);
            }
        });
    }

    private WarningSummary toWarningSummary(WarningsMessageEntity warningsMessageEntity) {
        return WarningMapper.toWarningMessage(warningsMessageEntity);
    }


}
