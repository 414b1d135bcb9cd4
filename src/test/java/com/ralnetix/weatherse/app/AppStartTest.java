/*
 * Checks the first screen of a fresh start and saves a picture of it. The test resets the shared
 * host state and creates BaseActivity through its whole lifecycle. It then checks that the
 * dependency graph exists, that the drawer lists exactly six items in the given order, and that
 * both ways of choosing a place are visible. Native graphics mode lets the decor view be drawn
 * into a real bitmap.
 */
package com.ralnetix.weatherse.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;

import com.ralnetix.weatherse.TestHost;
import com.ralnetix.weatherse.app.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: WeatherSEApp builds its graph, BaseActivity opens with the drawer and, with no place
 * chosen yet, the forecast section shows the "no forecast" screen. Saves the screen to
 * target/screen.png (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startShowsDrawerAndNoForecastScreen() throws Exception {
        TestHost.start();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Runs the tasks the activity queued during setup, so the views they add exist before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertNotNull(WeatherSEApp.getComponent());
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        String[] titles = {"Forecast", "Warnings", "Charts", "Radar", "Settings", "Remove ads"};
        // Checking the size first makes an extra or missing drawer item fail here, not as an index
        // error inside the loop.
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
        assertTrue(activity.findViewById(R.id.empty_use_search).isShown());
        assertTrue(activity.findViewById(R.id.empty_use_gps).isShown());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream throws rather than
        // creating it.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
