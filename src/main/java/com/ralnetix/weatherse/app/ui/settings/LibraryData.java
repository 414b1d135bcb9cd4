/*
 * Describes the libraries credited on the about screen as four parallel arrays, where index i of
 * each array belongs to the same library. AboutFragment reads them by index up to names.length, so
 * all four must keep the same length and order.
 */
package com.ralnetix.weatherse.app.ui.settings;

import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.licenses.License;

public class LibraryData {
    public static final String[] names = new String[]{
            "LicencesDialog",
            "Butter Knife",
            "MPAndroidChart",
            "Sunrise/SunsetLib",
            "Retrofit",
            "LeakCanary"
    };

    public static final String[] urls = new String[]{
            "http://psdev.de",
            "http://jakewharton.github.io/butterknife/",
            "https://github.com/PhilJay/MPAndroidChart",
            "https://github.com/mikereedell/sunrisesunsetlib-java",
            "http://square.github.io/retrofit/",
            "https://github.com/square/leakcanary"
    };

    public static final String[] copyrights = new String[]{
            "Copyright 2013 Philip Schiffer",
            "Copyright 2013 Jake Wharton",
            "Copyright 2015 Philipp Jahoda",
            "Copyright 2014 Mike Reedell",
            "Copyright 2013 Square, Inc.",
            "Copyright 2015 Square, Inc."
    };

    /**
     * Each library gets its own license instance, matching the count and order of names.
     */
    public static final License[] licenses = new License[]{
            new ApacheSoftwareLicense20(),
            new ApacheSoftwareLicense20(),
            new ApacheSoftwareLicense20(),
            new ApacheSoftwareLicense20(),
            new ApacheSoftwareLicense20(),
            new ApacheSoftwareLicense20()
    };
}
