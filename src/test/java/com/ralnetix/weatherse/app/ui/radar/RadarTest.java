/*
 * Drives the radar page of the main activity through Robolectric and checks the shown frame, the
 * map, the seek bar, the play button, control fading and the error sheets. Each test starts the
 * stub host, builds a fresh BaseActivity, opens the radar page from the navigation drawer, picks
 * an area in the action-bar spinner and waits for the time label before asserting. The shown
 * overlay is compared pixel by pixel with frames decoded from the stub folder, and the button's
 * look is compared by drawing it into bitmaps. The default time zone and a Robolectric property
 * are set for each test and restored afterwards.
 */
package com.ralnetix.weatherse.app.ui.radar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make Bitmap.sameAs and View.draw work on real pixels, which shows() and draw()
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadarTest {

    /**
     * Relative path, resolved against the test's working directory; expected frames are always
     * decoded from here, even when a different folder is being served.
     */
    private static final File RADAR = new File("stubs/smhi-data/radar");

    /**
     * Empty folder made new for each test; served as-is it gives the radar requests nothing, or it
     * is filled with a copy of the frames plus a broken one.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Read when the instance is created, before setUp changes the default, so tearDown can put the
     * original zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private BaseActivity main;

    @Before
    public void setUp() throws Exception {
        // The time label is shown in the default zone, so fixing it keeps strings such as "20:00"
        // the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Stockholm"));
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        TestHost.start();
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Area 3 is picked and its first frame must show at "20:00" over the matching map. A visit to
     * settings hides the spinner, and coming back restores both the spinner and the first frame.
     */
    @Test
    public void choosingAnAreaShowsItsFirstFrameOverItsMapAndIsKeptForTheNextVisitWithThePickerOnlyOnRadar() throws Exception {
        openRadar();
        choose(3, "20:00");
        assertTrue(shows("radarblixt_sswe_2612161900.png"));
        ImageView map = (ImageView) main.findViewById(R.id.background_radar);
        assertEquals(R.drawable.map_sswe, shadowOf(map.getDrawable()).getCreatedFromResId());
        // A max of 2 gives positions 0, 1 and 2, one for each frame of this area.
        assertEquals(2, seekBar().getMax());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());

        menu(R.id.drawer_settings);
        assertFalse(spinner().isShown());
        openRadar();
        assertTrue(spinner().isShown());
        // The choice of area 3 must outlive the trip to settings.
        assertEquals(3, spinner().getSelectedItemPosition());
        waitForTime("20:00");
    }

    @Test
    public void movingTheSeekBarShowsThatFrame() throws Exception {
        openRadar();
        choose(4, "20:00");
        SeekBar bar = seekBar();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the horizontal centre of the track; the test expects that position
        // to be the "20:15" frame.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        assertEquals("20:15", time());
        assertTrue(shows("radarblixt_swe_2612161915.png"));
    }

    @Test
    public void playAdvancesAndWrapsThePauseStopsAndTheButtonTurnsShape() throws Exception {
        openRadar();
        choose(3, "20:00");
        View fab = main.findViewById(R.id.radar_fab);
        // Snapshot of the idle button, compared with later drawings to see its shape change.
        Bitmap stopped = draw(fab);

        fab.performClick();
        // Runs only the tasks already due, so the first step happens without moving the clock.
        ShadowLooper.idleMainLooper();
        assertEquals("20:15", time());
        // Each further 500 ms step moves one frame: 20:15 becomes 20:30 at progress 2, the last
        // position.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertEquals("20:30", time());
        assertEquals(2, seekBar().getProgress());
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        // One step past progress 2 wraps to position 0, back to "20:00" and the first frame.
        assertEquals("20:00", time());
        assertTrue(shows("radarblixt_sswe_2612161900.png"));
        assertFalse(stopped.sameAs(draw(fab)));

        fab.performClick();
        // A full second, two play steps, passes without change, which proves the second click
        // paused playback.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals("20:00", time());
        assertTrue(stopped.sameAs(draw(fab)));
    }

    @Test
    public void tappingThePictureFadesTheControlsOutAndIn() {
        openRadar();
        View picture = main.findViewById(R.id.radarOverlayImage);
        View fab = main.findViewById(R.id.radar_fab);
        // One tap fades the button and seek bar out; a second tap brings them back.
        picture.performClick();
        // A second of clock time lets the fade finish, so visibility reads GONE rather than an
        // in-between state.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(View.GONE, fab.getVisibility());
        assertEquals(View.GONE, seekBar().getVisibility());

        picture.performClick();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(View.VISIBLE, seekBar().getVisibility());
        // Alpha 1 shows that the fade-in ran to the end and did not just flip visibility.
        assertEquals(1f, seekBar().getAlpha(), 0f);
    }

    @Test
    public void noNetworkShowsTheNetworkSheetAndAServerErrorTheNoRadarSheet() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored halfway through the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network info, opening the radar page must show a sheet that has a
        // settings button.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openRadar();
        final Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.button_settings) != null);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Serving the empty folder makes the radar request find nothing, which must bring up the
        // no-radar sheet.
        TestHost.serve(folder.getRoot());
        spinner().setSelection(3);
        // Waits for any new dialog to replace the network sheet, then reads its message.
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != sheet);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(main.getString(R.string.dialog_no_radar), message.getText().toString());
        // Even when loading fails, the progress bar must end up hidden.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aFrameThatFailsToParseIsSkippedAndTheOthersShow() throws Exception {
        File radar = folder.newFolder("radar");
        for (String frame : RADAR.list()) {
            Files.copy(new File(RADAR, frame).toPath(), new File(radar, frame).toPath());
        }
        // Same PNG bytes under a name whose time part cannot be parsed; the seek bar still has max
        // 2, so only the three valid frames count.
        Files.copy(new File(RADAR, "radarblixt_sswe_2612161900.png").toPath(), new File(radar, "radarblixt_sswe_0bad.png").toPath());
        TestHost.serve(folder.getRoot());
        openRadar();
        choose(3, "20:00");
        assertEquals(2, seekBar().getMax());
    }

    private void openRadar() {
        menu(R.id.drawer_radar);
    }

    private void menu(int id) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
        // Drains the posted work so the page switch from the menu is applied before any view
        // lookup.
        ShadowLooper.idleMainLooper();
    }

    private void choose(int area, String time) throws Exception {
        // Selection starts an asynchronous load; the wait polls until the time label shows the
        // expected text.
        spinner().setSelection(area);
        waitForTime(time);
    }

    private void waitForTime(final String time) throws Exception {
        TestHost.waitUntil(() -> time.equals(time()));
    }

    private String time() {
        return ((TextView) main.findViewById(R.id.radar_date_text)).getText().toString();
    }

    private Spinner spinner() {
        // The area spinner is the action bar's custom view, and the first test expects it to show
        // only on the radar page.
        return (Spinner) main.getSupportActionBar().getCustomView();
    }

    private SeekBar seekBar() {
        return (SeekBar) main.findViewById(R.id.radar_selecter_seekbar);
    }

    private boolean shows(String frame) throws Exception {
        byte[] png = Files.readAllBytes(new File(RADAR, frame).toPath());
        ImageView overlay = (ImageView) main.findViewById(R.id.radarOverlayImage);
        // Assumes the overlay holds a BitmapDrawable; sameAs compares size, config and every
        // pixel.
        return ((BitmapDrawable) overlay.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    private static Bitmap draw(View view) {
        // Uses the view's laid-out size; createBitmap throws if either side is zero, so the view
        // must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
