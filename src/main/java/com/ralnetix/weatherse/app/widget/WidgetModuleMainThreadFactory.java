/*
 * Dagger factory that supplies an ObserveSchedulerProvider by delegating each get call to
 * WidgetModule.provideMainThread. A null result is rejected with a NullPointerException carrying
 * the message below.
 */
package com.ralnetix.weatherse.app.widget;

import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModuleMainThreadFactory implements Factory<ObserveSchedulerProvider> {

  private final WidgetModule module;

  public WidgetModuleMainThreadFactory(WidgetModule module) {
    // The assert only checks when Java assertions are enabled; otherwise a null module only
    // surfaces later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ObserveSchedulerProvider get() {
    return Preconditions.checkNotNull(module.provideMainThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObserveSchedulerProvider> create(WidgetModule module) {
    return new WidgetModuleMainThreadFactory(module);
  }
}
