/*
 * Shows a card of forecast rows, one ExpandableWeatherView appended per forecast item, in one of
 * two modes set by configure. In collapsed mode each row shows an hour label and a formatted
 * temperature; otherwise it shows a day label and apparent temperature over dew point, and the
 * card's title and button take the day strings. Each row's detail click reports that forecast's
 * calendar to the listener, and a click on the show button is passed on as a click on the whole
 * card.
 */
package com.ralnetix.weatherse.app.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.forecast.ForecastItem;
import com.ralnetix.weatherse.format.DateTimeUtils;
import com.ralnetix.weatherse.format.ValueFormatter;
import com.ralnetix.weatherse.format.WindFormatter;

import java.util.Calendar;

public class ThreeWeatherCardView extends RelativeLayout {

  /**
   * Container that receives every row added by addDayView; nothing here removes rows, so repeated
   * addForecast calls accumulate.
   */
  @BindView(R.id.linear_three_hour)
  LinearLayout emptyLinear;
  @BindView(R.id.text_three_title)
  TextView title;
  @BindView(R.id.button_three_show)
  TextView show;
  @BindString(R.string.text_title_days)
  String titleDays;
  @BindString(R.string.show_more_days)
  String showMoreDays;

  private Context context;
  /**
   * Read by formatTemperature and formatLabel while each row is built, so changing it afterwards
   * does not restyle rows already added.
   */
  private boolean collapsed;
  /**
   * May be null; it is looked up when a detail is clicked, not when the row is built, so a later
   * configure call also affects existing rows.
   */
  private DateSelectListener listener;

  public ThreeWeatherCardView(Context context) {
    super(context);
    init(context);
  }

  private void init(final Context context) {
    // Inflating with this view as the root attaches the layout's children first, which the binding
    // in the next line needs to find its views.
    LayoutInflater.from(context).inflate(R.layout.view_card_three_weather, this);
    ButterKnife.bind(this);
    this.context = context;
    // Resolves the theme's selectable item background so the whole card shows touch feedback; the
    // TypedArray is recycled once the drawable is read.
    TypedArray ta = context.obtainStyledAttributes(new int[] { R.attr.selectableItemBackground });
    setBackgroundDrawable(ta.getDrawable(0));
    ta.recycle();
  }

  @OnClick(R.id.button_three_show) void buttonClicked() {
    // Turns a press on the show button into a click on the card itself, so whatever click listener
    // the card has handles both.
    performClick();
  }

  /**
   * Call before addForecast, because rows take their format from collapsed at build time; in
   * collapsed mode the title and button keep whatever text they already have.
   */
  public void configure(boolean collapsed, DateSelectListener listener) {
    this.collapsed = collapsed;
    this.listener = listener;
    if (!collapsed) {
      showDefaultTitles();
    }
  }

  public void addForecast(ForecastItem forecast) {
    addDayView(forecast);
  }

  private void showDefaultTitles() {
    title.setText(titleDays);
    show.setText(showMoreDays);
  }

  private void addDayView(final ForecastItem forecast) {
    // The label is formatted twice, once for the row title and once for the detail headline, while
    // the temperature text is computed once and shared.
    ExpandableWeatherView view = new ExpandableWeatherView(getContext());
    final String temperatureText = formatTemperature(forecast);
    view.setTitle(formatLabel(forecast))
        .setTemperature(temperatureText)
        .setWeatherImage(forecast.getLocalWeatherCondition())
        .setOnDetailClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (listener != null) {
              listener.onDateSelected(forecast.getCalendar());
            }
          }
        });
    view.getDetailedView()
        .setHeadline(formatLabel(forecast))
        .setWeatherIcon(forecast.getLocalWeatherCondition())
        .setWeatherTypeText(forecast.getWeatherCondition())
        .setTemperature(temperatureText)
        .setPrecipitation(ValueFormatter.formatPrecipitation(forecast.getPrecipitationAmountMean()))
        .setWind(WindFormatter.formatWind(context, forecast.getWindSpeed(), forecast.getWindDirection()))
        .setThunder(ValueFormatter.formatThunderRisk(context, forecast.getThunderStormProbability()));
    // Rows appear in the order addForecast is called.
    emptyLinear.addView(view);
  }

  private String formatTemperature(ForecastItem forecast) {
    // Collapsed uses the formatter on the temperature; otherwise an apparent temperature of 3 and
    // a dew point of -1 give "3/-1°".
    return collapsed ? ValueFormatter.formatTemperature(forecast.getTemperature())
        : forecast.getApparentTemperature() + "/" + forecast.getDewPoint() + "°";
  }

  private String formatLabel(ForecastItem forecast) {
    // Collapsed rows get an hour label for the date; expanded rows get a day label string resource
    // chosen for that date.
    return collapsed
        ? DateTimeUtils.formatHour(forecast.getDate())
        : context.getString(DateTimeUtils.getDayLabelResource(forecast.getDate()));
  }

  public interface DateSelectListener {
    void onDateSelected(Calendar calendar);
  }
}
