/*
 * Every test builds BaseActivity with a place in its start intent, waits for the forecast cards,
 * and then taps, scrolls and goes back through the detail screens, checking their rows against
 * text patterns. All helpers share the activity field: start sets it, and cards and list poll it
 * until the wanted list is filled. row scrolls a position into view and runs the main looper, so
 * its view holder exists before it is read. Some tests serve a generated series from series(),
 * whose fixed values allow exact checks. launches sets the launch count that decides whether a
 * rate card sits at position 1.
 */
package com.ralnetix.weatherse.app.ui.forecast;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;
import com.ralnetix.weatherse.app.ui.customViews.RateCardView;
import com.ralnetix.weatherse.app.ui.customViews.SunCardView;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.BriefForecastItem;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;
import com.ralnetix.weatherse.search.Location;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forecast section as BaseActivity opens it for a place, against the SMHI stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastScreensTest {

    private static final Location STOCKHOLM = new Location(59.3293, 18.0686, "Stockholm", "Stockholm", "Sverige", 2673730);
    private static final Location TESTBY = new Location(59.3, 18.0, "Testby", "Testby", "Sverige", 1);
    /**
     * HOUR matches a whole hour such as 14:00; TIME matches any two-digit time such as 06:47.
     */
    private static final String HOUR = "\\d\\d:00";
    private static final String TIME = "\\d\\d:\\d\\d";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void cardsShowCurrentHourRateTodayDaysAndSun() throws Exception {
        // Four launches make the rate card appear, so there are five cards: now, rate, today, days
        // and sun. Tests without launches see four.
        launches(4);
        RecyclerView cards = open(STOCKHOLM);
        assertEquals(5, cards.getAdapter().getItemCount());
        View now = card(cards, 0);
        assertTrue(text(now, R.id.text_headline).matches(HOUR));
        assertNotNull(((ImageView) now.findViewById(R.id.image_weather_type)).getDrawable());
        assertFalse(text(now, R.id.text_weather_type).isEmpty());
        assertTrue(text(now, R.id.text_temperature).matches("-?\\d+°"));
        assertTrue(text(now, R.id.text_precipitation_amount).matches("\\d+\\.\\d mm/h"));
        assertTrue(text(now, R.id.text_wind).matches("\\d+\\.\\d m/s [NESW]+"));
        // With the default data the current hour shows no thunder line; the generated series shows
        // one.
        assertFalse(now.findViewById(R.id.text_thunder).isShown());
        assertTrue(card(cards, 1) instanceof RateCardView);

        ViewGroup today = card(cards, 2).findViewById(R.id.linear_three_hour);
        // Today's rows are two, four and six hours on from now, each on the hour. At 13:20 they
        // read 15:00, 17:00 and 19:00; at 23:20 the add wraps past midnight to 01:00, 03:00 and
        // 05:00.
        Calendar hour = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            hour.add(Calendar.HOUR_OF_DAY, 2);
            assertEquals(String.format(Locale.ROOT, "%02d:00", hour.get(Calendar.HOUR_OF_DAY)), text(today.getChildAt(i), R.id.weather_item_title));
        }
        View row = today.getChildAt(0);
        // Tapping the brief view swaps it for the same row's overview, and the contract button
        // swaps them back.
        tap(row.findViewById(R.id.brief_weather_view));
        assertTrue(row.findViewById(R.id.overview_weather_view).isShown());
        assertFalse(row.findViewById(R.id.brief_weather_view).isShown());
        tap(row.findViewById(R.id.contract));
        assertTrue(row.findViewById(R.id.brief_weather_view).isShown());
        assertFalse(row.findViewById(R.id.overview_weather_view).isShown());

        ViewGroup days = card(cards, 3).findViewById(R.id.linear_three_hour);
        assertTrue(days.getChildCount() >= 2);
        for (int i = 0; i < days.getChildCount(); i++) {
            // Titles are Today, Tomorrow or an English weekday name such as Monday.
            assertTrue(text(days.getChildAt(i), R.id.weather_item_title).matches("Today|Tomorrow|[A-Z][a-z]+day"));
            assertTrue(text(days.getChildAt(i), R.id.weather_item_text_temperature).matches("-?\\d+/-?\\d+°"));
        }

        View sun = card(cards, 4);
        assertTrue(text(sun, R.id.text_sunrise).matches(TIME));
        assertTrue(text(sun, R.id.text_sunset).matches(TIME));
        assertTrue(sun.findViewById(R.id.sun_view).isShown());
    }

    @Test
    public void currentHourAndAnExpandedTodayRowOpenTheHourDetails() throws Exception {
        // Without extra launches there is no rate card, so card 0 is the current hour and card 1
        // is today.
        View now = card(open(STOCKHOLM), 0);
        String hour = text(now, R.id.text_headline);
        now.performClick();
        // Runs the section's own pending transaction now, so the detail screen exists before its
        // list is looked up.
        screens().executePendingTransactions();
        // Registered before the rows arrive, so every insert reported past the adapter's row count
        // is counted.
        int[] misplaced = TestHost.insertsPastTheEnd(activity.findViewById(R.id.recycler_list_chart));
        // Nine rows: a header and the eight detail rows checked below.
        RecyclerView details = list(9);
        assertEquals(0, misplaced[0]);
        View header = row(details, 0);
        // The header's time ends with the hour shown on the card, such as a text ending in "
        // 14:00".
        assertTrue(text(header, R.id.detailed_time).endsWith(" " + hour));
        assertTrue(text(header, R.id.detailed_temperature).matches("-?\\d+°"));
        assertFalse(text(header, R.id.detailed_weather_type_text).isEmpty());
        assertNotNull(((ImageView) header.findViewById(R.id.detailed_weather_type_image)).getDrawable());
        String[][] rows = {{"Feels like", "-?\\d+°"}, {"Precipitation", "\\d+\\.\\d mm/h"}, {"Humidity", "\\d+ %"},
                {"Pressure", "\\d+\\.\\d hPa"}, {"Visibility", "\\d+\\.\\d km"}, {"Wind", "\\d+\\.\\d m/s [NESW]+"},
                {"Gust", "\\d+\\.\\d m/s"}, {"Thunder risk", "\\d+%"}};
        for (int i = 0; i < rows.length; i++) {
            View detail = row(details, i + 1);
            assertEquals(rows[i][0], text(detail, R.id.text_detailed_item_type));
            assertTrue(text(detail, R.id.text_detailed_item_content).matches(rows[i][1]));
        }

        activity.onBackPressed();
        // Back on the cards, the today card's second row is expanded and its overview tapped,
        // which opens the details for that row's hour.
        View row = ((ViewGroup) card(cards(), 1).findViewById(R.id.linear_three_hour)).getChildAt(1);
        tap(row.findViewById(R.id.brief_weather_view));
        String title = text(row, R.id.weather_item_title);
        tap(row.findViewById(R.id.overview_weather_view));
        assertTrue(text(row(list(9), 0), R.id.detailed_time).endsWith(" " + title));

        // Settings over the details, then back: the details are shown again with their rows.
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.drawer_settings, 0);
        // Lets the settings screen be in place before back is pressed.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        assertTrue(text(row(list(9), 0), R.id.detailed_time).endsWith(" " + title));
    }

    @Test
    public void hoursLeftBeforeTheyLoadGiveWayToTheCardsAgain() throws Exception {
        // No rate card here, so card 1 is today.
        View today = card(open(STOCKHOLM), 1);
        List<Throwable> errors = new ArrayList<>();
        // registerErrorHandler throws if a handler is already registered, so the plugins are reset
        // first and again in finally, leaving no handler behind for later tests.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        try {
            today.performClick();
            screens().executePendingTransactions();
            // Goes back right after opening, before the hours have loaded; late results must
            // neither add rows past the end of the card list nor reach RxJava as errors.
            activity.onBackPressed();
            screens().executePendingTransactions();
            int[] misplaced = TestHost.insertsPastTheEnd(activity.findViewById(R.id.recycler_list_cards));
            assertEquals(4, cards().getAdapter().getItemCount());
            assertEquals(0, misplaced[0]);
            assertEquals(Collections.emptyList(), errors);
        } finally {
            RxJavaPlugins.getInstance().reset();
        }
    }

    @Test
    public void todayCardItsMoreButtonAndADayOpenTheHoursOfThatDay() throws Exception {
        card(open(STOCKHOLM), 1).performClick();
        screens().executePendingTransactions();
        // One task at a time until the header is in, so the rows that follow it are all counted.
        RecyclerView list = activity.findViewById(R.id.recycler_list_chart);
        // 3000 tries of 10 ms bound the wait; if the adapter still has not arrived, counting
        // starts anyway.
        for (int i = 0; list.getAdapter() == null && i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
        int[] misplaced = TestHost.insertsPastTheEnd(list);
        assertHours(HOUR);
        assertEquals(0, misplaced[0]);
        activity.onBackPressed();
        // The today card's more button opens the same hours screen.
        tap(card(cards(), 1).findViewById(R.id.button_three_show));
        assertHours(HOUR);
        activity.onBackPressed();
        // Row 2 of the days list is a later day, so its hours start at midnight instead of near
        // the current hour.
        tap(card(cards(), 2));
        tap(row(list(3), 2));
        assertHours("00:00");
    }

    @Test
    public void daysCardOpensOneRowPerDay() throws Exception {
        tap(card(open(STOCKHOLM), 2));
        // The data covers ten days after today's 12:00 UTC, and today too while that is the current hour.
        RecyclerView days = list(11);
        for (int i = 1; i < days.getAdapter().getItemCount(); i++) {
            View day = row(days, i);
            assertTrue(text(day, R.id.weather_item_title).matches("Today|Tomorrow|[A-Z][a-z]+day"));
            assertNotNull(((ImageView) day.findViewById(R.id.weather_item_image_weather)).getDrawable());
            assertTrue(text(day, R.id.weather_item_text_temperature).matches("-?\\d+/-?\\d+°"));
            // Precipitation is either empty or like 1.5 mm/h.
            assertTrue(text(day, R.id.weather_item_text_precipitation).matches("|\\d+\\.\\d mm/h"));
        }
    }

    @Test
    public void sunCardOpensTwelveDaysOfSunTimes() throws Exception {
        tap(card(open(STOCKHOLM), 3));
        RecyclerView sun = list(12);
        // Exactly twelve rows, with no header.
        assertEquals(12, sun.getAdapter().getItemCount());
        // Row i is named after the weekday i days from today in CET, in English, such as Tuesday;
        // the calendar steps on one day for each row.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("CET"));
        for (int i = 0; i < 12; i++) {
            View row = row(sun, i);
            assertEquals(String.format(Locale.US, "%tA", day), text(row, R.id.item_sun_time));
            assertTrue(text(row, R.id.text_sunrise).matches(TIME));
            assertTrue(text(row, R.id.text_sunset).matches(TIME));
            day.add(Calendar.DATE, 1);
        }
    }

    @Test
    public void rateCardLaterAndNeverRemoveItUntilItIsDueAgain() throws Exception {
        launches(4);
        RecyclerView cards = open(STOCKHOLM);
        // "Later" hides the card both now and at the next open without a new launch. One more
        // launch brings it back, while "never" keeps it away even after a further launch.
        tap(card(cards, 1).findViewById(R.id.button_rate_later));
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals(4, open(STOCKHOLM).getAdapter().getItemCount());
        launches(1);
        cards = open(STOCKHOLM);
        tap(card(cards, 1).findViewById(R.id.button_rate_never));
        assertEquals(4, cards.getAdapter().getItemCount());
        launches(1);
        assertEquals(4, open(STOCKHOLM).getAdapter().getItemCount());
    }

    @Test
    public void rateNowOpensTheStorePageElseTheWebPage() throws Exception {
        launches(4);
        RecyclerView cards = open(STOCKHOLM);
        tap(card(cards, 1).findViewById(R.id.button_rate_now));
        assertEquals(4, cards.getAdapter().getItemCount());
        String id = "details?id=" + activity.getPackageName();
        assertEquals("market://" + id, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(4, open(STOCKHOLM).getAdapter().getItemCount());

        // Clearing the preferences resets the launch count and the rate card's state, so five
        // launches bring the card back.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        launches(5);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address has an activity, and checkActivities makes starting an intent that
        // no activity handles throw. What gets started is therefore the app's fallback to the web
        // page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(card(open(STOCKHOLM), 1).findViewById(R.id.button_rate_now));
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backAndUpReturnToTheCardsAndTheArrowShowsOnlyOnDetailScreens() throws Exception {
        RecyclerView cards = open(STOCKHOLM);
        // The progress of the toolbar's navigation icon, as these checks expect it: 0 on the cards
        // and 1 on detail screens.
        assertEquals(0f, arrow(), 0f);
        tap(card(cards, 2));
        tap(row(list(3), 2));
        assertHours("00:00");
        assertEquals(1f, arrow(), 0f);
        // Back from a day's hours returns to the days list, which still shows the arrow; the hours
        // header is gone.
        activity.onBackPressed();
        assertEquals(1f, arrow(), 0f);
        assertNull(activity.findViewById(R.id.text_title_day));
        assertNotNull(list(3));
        // Up goes straight to the cards; the sun list opened next shows the arrow again until the
        // following up.
        up();
        tap(card(cards(), 3));
        list(12);
        assertEquals(1f, arrow(), 0f);
        up();
        assertEquals(4, cards().getAdapter().getItemCount());
        assertEquals(0f, arrow(), 0f);
    }

    @Test
    public void knownSeriesShowsThunderRiskAndOneDayRowPerDateInDateOrder() throws Exception {
        TestHost.serve(series(true));
        RecyclerView cards = open(TESTBY);
        // The generated series gives the current hour a thunder line that reads 40%.
        assertEquals("Thunder risk 40%", text(card(cards, 0), R.id.text_thunder));
        tap(card(cards, 2));
        RecyclerView days = list(11);
        // Reads the adapter's private items list so the day entries' calendars can be compared.
        List<BriefForecastItem> items = ReflectionHelpers.getField(days.getAdapter(), "items");
        assertTrue(items.size() >= 10);
        // Each pair of neighbours has the same hour of day and rises in time, so there is one
        // entry per date, in date order.
        for (int i = 1; i < items.size(); i++) {
            Calendar before = items.get(i - 1).getCalendar();
            Calendar after = items.get(i).getCalendar();
            assertEquals(before.get(Calendar.HOUR_OF_DAY), after.get(Calendar.HOUR_OF_DAY));
            assertTrue(before.before(after));
        }
        // Row 2 is a whole day inside the four wet days. Its hours alternate between 5 and 2,
        // which reads 5/2°, and 6.0 is twelve times the 0.5 that each even hour carries.
        View full = row(days, 2);
        assertEquals("5/2°", text(full, R.id.weather_item_text_temperature));
        assertEquals("6.0 mm/h", text(full, R.id.weather_item_text_precipitation));
    }

    @Test
    public void reusedDayAndHourRowsShowOnlyTheirOwnPrecipitation() throws Exception {
        TestHost.serve(series(true));
        tap(card(open(TESTBY), 2));
        RecyclerView days = list(11);
        // With no cache for scrolled-off rows, rows scrolled back are rebound from the shared
        // pool, so any text a bind leaves over from an earlier row would show.
        days.setItemViewCacheSize(0);
        assertFalse(text(row(days, 1), R.id.weather_item_text_precipitation).isEmpty());
        // Rows 6 to 10 lie after the four wet days, so their precipitation is empty.
        for (int i = 6; i < 11; i++) {
            assertEquals("", text(row(days, i), R.id.weather_item_text_precipitation));
        }
        tap(row(days, 2));
        // 25 rows: a header and 24 hours, whose precipitation must alternate between empty and
        // filled, as the series does.
        RecyclerView hours = list(25);
        boolean dry = text(row(hours, 1), R.id.weather_item_text_precipitation).isEmpty();
        for (int i = 2; i < 25; i++) {
            boolean next = text(row(hours, i), R.id.weather_item_text_precipitation).isEmpty();
            assertNotEquals(dry, next);
            dry = next;
        }
    }

    @Test
    public void forecastServerErrorStopsTheCardsBeforeTheFirst() throws Exception {
        TestHost.serve(series(false));
        start(new Location(59.3, 18.0, "Nowhere", "Nowhere", "Sverige", 2));
        // Waits for the card fragment's log entry, then checks that no card was added.
        TestHost.waitUntil(() -> !ShadowLog.getLogsForTag("TAG_FRAGMENT_CARD").isEmpty());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_list_cards)).getAdapter().getItemCount());
    }

    /** A stand-in data folder with one place; its hourly series alternates wet and dry for four days. */
    private File series(boolean withForecast) throws IOException {
        File folder = tmp.newFolder();
        new File(folder, "forecast").mkdir();
        Files.write(new File(folder, "places.tsv").toPath(), "1\tTestby\tTestby\tTestby\tTest\tSverige\t59.3\t18.0\n".getBytes(StandardCharsets.UTF_8));
        StringBuilder rows = new StringBuilder();
        // 241 rows for hours 0 to 240. Even hours below 96 are wet, so hour 94 is wet and hour 96
        // is dry.
        for (int h = 0; h <= 240; h++) {
            rows.append(h).append(h % 2 == 0 ? " 5" : " 2").append(" 90 4.0 8.0 8 40 20.0 ")
                    .append(h % 2 == 0 && h < 96 ? "0.5 3" : "0.0 0").append(" 80 1000.0\n");
        }
        if (withForecast) {
            Files.write(new File(folder, "forecast/1.tsv").toPath(), rows.toString().getBytes(StandardCharsets.UTF_8));
        }
        return folder;
    }

    private void launches(int count) {
        for (int i = 0; i < count; i++) {
            // Each call raises the stored launch count by one.
            new AppPreferences(RuntimeEnvironment.getApplication()).incrementLaunchCount();
        }
    }

    private void start(Location place) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtras(BaseActivity.createLocationBundle(place));
        activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private RecyclerView open(Location place) throws Exception {
        start(place);
        return cards();
    }

    /** The card list once its chain has ended with the sun card. */
    private RecyclerView cards() throws Exception {
        TestHost.waitUntil(() -> {
            RecyclerView cards = activity.findViewById(R.id.recycler_list_cards);
            // Counts 0 while the list is not yet inflated, so the check keeps polling.
            int count = cards == null ? 0 : cards.getAdapter().getItemCount();
            return count > 0 && card(cards, count - 1) instanceof SunCardView;
        });
        return activity.findViewById(R.id.recycler_list_cards);
    }

    /** The forecast section's own screens: cards, lists and details. */
    private FragmentManager screens() {
        // The fragment in the container holds the cards and the detail screens in its child
        // manager, which is where their transactions run.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
    }

    /** The open detail screen's list once it has at least the given rows. */
    private RecyclerView list(int rows) throws Exception {
        TestHost.waitUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_list_chart);
            // The adapter can be set after the list appears, so both are checked before the rows
            // are counted.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
        });
        return activity.findViewById(R.id.recycler_list_chart);
    }

    private void assertHours(String firstHour) throws Exception {
        RecyclerView hours = list(2);
        View header = row(hours, 0);
        assertFalse(text(header, R.id.text_title_day).isEmpty());
        assertTrue(text(header, R.id.text_sunrise).matches(TIME));
        assertTrue(text(header, R.id.text_sunset).matches(TIME));
        View first = row(hours, 1);
        assertTrue(text(first, R.id.weather_item_title).matches(firstHour));
        assertNotNull(((ImageView) first.findViewById(R.id.weather_item_image_weather)).getDrawable());
        assertTrue(text(first, R.id.weather_item_text_temperature).matches("-?\\d+°"));
        // Hour precipitation is either empty or split by a line break before its unit, and so is
        // the wind text below.
        assertTrue(text(first, R.id.weather_item_text_precipitation).matches("|\\d+\\.\\d+ \n mm/h"));
        assertTrue(text(first, R.id.weather_item_text_wind).matches("\\d+\\.\\d [NESW]+ \n m/s"));
    }

    private float arrow() {
        // One second of main-looper time lets the icon's animation finish before its progress is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return ReflectionHelpers.<Float>getField(toolbar.getNavigationIcon(), "progress");
    }

    private void up() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is the toolbar's ImageButton child, and clicking it is the up
            // action.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static void tap(View view) {
        view.performClick();
        // Runs the work the click queued on the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling only requests a layout; 50 ms of looper time lets it run so the holder for the
        // position is bound, otherwise the lookup returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View card(RecyclerView cards, int position) {
        // Each card row wraps the card view as its first child.
        return ((ViewGroup) row(cards, position)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
