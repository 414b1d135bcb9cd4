/*
 * Builds a vertical list of weather cards for the current location and forwards taps on them to a
 * parent listener. Cards load one after another: each request's callback adds its card to the
 * adapter and then starts the next load. This fixes the order as current weather, an optional rate
 * prompt, today, upcoming days and daylight times. If an Rx stream errors, onCompleted is not
 * called, so no later card is added. The injected fields must be set before the view is created.
 */
package com.ralnetix.weatherse.app.ui.forecast.cardsForecastList;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.app.ui.customViews.DetailedWeatherView;
import com.ralnetix.weatherse.app.ui.customViews.RateCardView;
import com.ralnetix.weatherse.app.ui.customViews.SunCardView;
import com.ralnetix.weatherse.app.ui.customViews.ThreeWeatherCardView;
import com.ralnetix.weatherse.app.ui.util.BottomSpacingDecoration;
import com.ralnetix.weatherse.app.ui.util.SlideItemAnimator;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.ValueFormatter;
import com.ralnetix.weatherse.format.WindFormatter;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.daylight.DaylightTimes;

import rx.functions.Func1;

import java.util.Calendar;

public class WeatherCardsListFragment extends Fragment {

	/**
	 * Package-private so the members injector can assign them.
	 */
	ForecastRepository weatherManager;
	DaylightLoader sunManager;
	AppPreferences settingsManager;

	@BindView(R.id.recycler_list_cards) RecyclerView mCardsList;

	private Unbinder unbinder;
	private Context context;
	/**
	 * The parent fragment, cast in onAttachFragment; card taps call into it.
	 */
	private CardsListListener listener;

	private WeatherCardsAdapter adapter;

	public static WeatherCardsListFragment newInstance(){
		return new WeatherCardsListFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// Takes the parent fragment as listener; a parent that does not implement
		// CardsListListener throws ClassCastException here.
		onAttachFragment(getParentFragment());
		// Injection runs at attach, before onCreateView starts any loads that use the injected
		// managers.
		WeatherSEApp.getComponent().inject(this);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		listener = (CardsListListener) fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_list_cards, container, false);
		unbinder = ButterKnife.bind(this, view);

		//  building RecyclerView
		mCardsList.setLayoutManager(new LinearLayoutManager(context));
		mCardsList.setItemAnimator(new SlideItemAnimator());
		// Spacing of 8 dp converted to pixels, e.g. 16 px at density 2.0; the int cast drops any
		// fraction.
		mCardsList.addItemDecoration(new BottomSpacingDecoration((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics())));

		// The adapter must exist before any load callback adds cards to it; with no current
		// location nothing is loaded and the list stays empty.
		adapter = new WeatherCardsAdapter();
		mCardsList.setAdapter(adapter);

		//  adding cards
		if(WeatherSEApp.getCurrentLocation() != null) loadCurrentWeather();

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Loads the forecast for the current moment into a detailed weather card; each emitted item
	 * adds the card and then starts the rate-card step.
	 */
	private void loadCurrentWeather() {
		DetailedWeatherView weatherView = new DetailedWeatherView(context);
		weatherView.findViewById(R.id.contract).setVisibility(View.GONE);
		weatherManager.subscribe(weatherManager.fetchForecastAtTime(WeatherSEApp.getCurrentLocation(), Calendar.getInstance()),
								 new ResultSubscriber<ForecastItem>() {

			@Override
			public void onNext(ForecastItem item) {
				bindForecast(item);
			}

			@Override
			public void onError(Throwable e) {
				// Errors are only logged, so the chain of later cards never starts.
				Log.e(WeatherCardsListFragment.this.getTag(), e.toString());
			}

			public void bindForecast(final ForecastItem item) {
				weatherView
						.setHeadline(DateTimeUtils.formatHour(item.getDate()))
						.setWeatherIcon(item.getLocalWeatherCondition())
						.setWeatherTypeText(item.getWeatherCondition())
						.setTemperature(ValueFormatter.formatTemperature(item.getTemperature()))
						.setPrecipitation(ValueFormatter.formatPrecipitation(item.getPrecipitationAmountMean()))
						.setWind(WindFormatter.formatWind(context, item.getWindSpeed(), item.getWindDirection()))
						.setThunder(ValueFormatter.formatThunderRisk(context, item.getThunderStormProbability()));
				weatherView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Opens the detailed forecast at the item's own time rather than the
						// current time.
						listener.showDetailedForecast(item.getCalendar());
					}
				});
				adapter.addView(weatherView);
				addRateCard();
			}
		});
	}

	private void addRateCard() {
		final RateCardView rateCardView;
		// The rate card is added only when preferences allow it, but addTodayCard below runs
		// either way, keeping the chain going.
		if(settingsManager.shouldShowRateApp()) {
			rateCardView = new RateCardView(context);
			adapter.addView(rateCardView);
			rateCardView.setRateCardListener(new RateCardView.RateCardListener() {
				@Override
				public void onDismiss() {
					settingsManager.dismissRateApp();
				}

				@Override
				public void onPostpone() {
					settingsManager.postponeRateApp();
				}

				@Override
				public void onRate() {
					settingsManager.dismissRateApp();
					Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// NO_HISTORY keeps the store screen off the back stack once the user leaves
					// it.
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

					// FLAG_ACTIVITY_NEW_DOCUMENT is only available from Lollipop on
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

					// If no app handles the market scheme, the same listing opens as a web page
					// instead.
					try {
						WeatherCardsListFragment.this.startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						WeatherCardsListFragment.this.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
					}
				}
			});
		}
		addTodayCard();
	}

	private void addTodayCard() {
		final ThreeWeatherCardView threeWeatherCardView = new ThreeWeatherCardView(context);
		// The current hour and day are captured once, when the card is built, and each forecast
		// item below is compared against them.
		Calendar calendar = Calendar.getInstance();
		final int hour = calendar.get(Calendar.HOUR_OF_DAY);
		final int day = calendar.get(Calendar.DAY_OF_MONTH);
		threeWeatherCardView.configure(true, new ThreeWeatherCardView.DateSelectListener() {
			@Override
			public void onDateSelected(Calendar calendar) {
				listener.showDetailedForecast(calendar);
			}
		});
		threeWeatherCardView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the card itself opens the hourly forecast from the current time.
				listener.showHourForecast(Calendar.getInstance());
			}
		});
		// keeps items 2, 4 or 6 hours after the current hour; a kept item's calendar is shifted back to its own time
		weatherManager.subscribe(weatherManager.fetchForecast(WeatherSEApp.getCurrentLocation()).take(15).filter(new Func1<ForecastItem, Boolean>() {
			@Override
			public Boolean call(ForecastItem item) {
				// The item's calendar is changed in place. Example: at 14:00 on the 5th, an item
				// at 18:00 becomes 16:00, then 14:00, which matches at i = 1, so 4 hours are added
				// back to give 18:00.
				Calendar calendar = item.getCalendar();
				for (int i = 0; i < 3; i++) {
					calendar.add(Calendar.HOUR_OF_DAY, -2);
					if (calendar.get(Calendar.HOUR_OF_DAY) == hour
							&& calendar.get(Calendar.DAY_OF_MONTH) == day) {
						calendar.add(Calendar.HOUR_OF_DAY, (2 * (i + 1)));
						return true;
					}
				}
				// Items that are not 2, 4 or 6 hours ahead, including one at the current hour
				// itself, are dropped.
				return false;
			}
		}),
		new ResultSubscriber<ForecastItem>() {

			@Override
			public void onNext(ForecastItem item) {
				bindForecast(item);
			}

			public void bindForecast(final ForecastItem item) {
				threeWeatherCardView.addForecast(item);
			}

			@Override
			public void onCompleted() {
				// The today card is added only after the filtered stream completes, so it appears
				// with all its forecasts at once; it then starts the upcoming card.
				adapter.addView(threeWeatherCardView);
				addUpcomingCard();
			}
		});
	}

	private void addUpcomingCard() {
		final ThreeWeatherCardView threeWeatherCardView = new ThreeWeatherCardView(context);
		threeWeatherCardView.configure(false, new ThreeWeatherCardView.DateSelectListener() {
			@Override
			public void onDateSelected(Calendar calendar) {
				// Tapping a day in this card opens the hourly forecast at that day's calendar.
				listener.showHourForecast(calendar);
			}
		});
		threeWeatherCardView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onUpcomingCardClicked();
			}
		});
		// Only the first three daily summaries are shown in the upcoming card.
		weatherManager.subscribe(weatherManager.fetchDailySummaries(WeatherSEApp.getCurrentLocation()).take(3),
				new ResultSubscriber<ForecastItem>() {

					@Override
					public void onNext(ForecastItem item) {
						bindForecast(item);
					}

					public void bindForecast(final ForecastItem item) {
						threeWeatherCardView.addForecast(item);
					}

					@Override
					public void onCompleted() {
						// Added on completion, then the sun card load begins; an error skips both.
						adapter.addView(threeWeatherCardView);
						addSunCard();
					}
				});
	}

	private void addSunCard() {
		final SunCardView sunCardView = new SunCardView(context);
		sunCardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onSunCardClicked();
			}
		});
		// Last step of the chain: today's daylight times at the current location.
		sunManager.subscribe(sunManager.loadToday(WeatherSEApp.getCurrentLocation()), new ResultSubscriber<DaylightTimes>() {

			@Override
			public void onNext(DaylightTimes times) {
				bindTimes(times);
			}

			public void bindTimes(DaylightTimes times) {
				sunCardView.setSunTimes(times);
				// The card is added only once its times are set, so it never shows empty.
				adapter.addView(sunCardView);
			}
		});
	}
}
