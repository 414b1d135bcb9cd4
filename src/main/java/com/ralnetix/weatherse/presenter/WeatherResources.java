/*
 * Gathers the app's drawable and string resource ids under two nested holder classes, so that the
 * other weather code can refer to them through one place. Every field copies its value from the
 * app's R class, so it holds the same int id that R does.
 */
package com.ralnetix.weatherse.presenter;

import com.ralnetix.weatherse.app.R;

public final class WeatherResources {

    /**
     * Image ids. Some images come in _d and _n pairs, while others, such as cloudy, rain, snow,
     * fog and storm, have a single variant.
     */
    public static final class WeatherDrawables {

        public static final int image_chanceofrain_d;

        static {
            // Assigning in a static block makes the field a blank final rather than a compile-time
            // constant, so callers read it at run time instead of having the value inlined, and it
            // cannot be used as a switch case label.
            image_chanceofrain_d = R.drawable.image_chanceofrain_d;
        }

        public static final int image_chanceofrain_n;

        static {
            image_chanceofrain_n = R.drawable.image_chanceofrain_n;
        }

        public static final int image_chanceofsnow_d;

        static {
            image_chanceofsnow_d = R.drawable.image_chanceofsnow_d;
        }

        public static final int image_chanceofsnow_n;

        static {
            image_chanceofsnow_n = R.drawable.image_chanceofsnow_n;
        }

        public static final int image_chanceofstorm_d;

        static {
            image_chanceofstorm_d = R.drawable.image_chanceofstorm_d;
        }

        public static final int image_chanceofstorm_n;

        static {
            image_chanceofstorm_n = R.drawable.image_chanceofstorm_n;
        }

        public static final int image_clear_d;

        static {
            image_clear_d = R.drawable.image_clear_d;
        }

        public static final int image_clear_n;

        static {
            image_clear_n = R.drawable.image_clear_n;
        }

        /**
         * From here the images have no _d or _n pair, apart from mist, mostly_clear and
         * mostly_cloudy.
         */
        public static final int image_cloudy;

        static {
            image_cloudy = R.drawable.image_cloudy;
        }

        public static final int image_drizzle;

        static {
            image_drizzle = R.drawable.image_drizzle;
        }

        public static final int image_fog;

        static {
            image_fog = R.drawable.image_fog;
        }

        public static final int image_icyrain;

        static {
            image_icyrain = R.drawable.image_icyrain;
        }

        public static final int image_mist_d;

        static {
            image_mist_d = R.drawable.image_mist_d;
        }

        public static final int image_mist_n;

        static {
            image_mist_n = R.drawable.image_mist_n;
        }

        public static final int image_mostly_clear_d;

        static {
            image_mostly_clear_d = R.drawable.image_mostly_clear_d;
        }

        public static final int image_mostly_clear_n;

        static {
            image_mostly_clear_n = R.drawable.image_mostly_clear_n;
        }

        public static final int image_mostly_cloudy_d;

        static {
            image_mostly_cloudy_d = R.drawable.image_mostly_cloudy_d;
        }

        public static final int image_mostly_cloudy_n;

        static {
            image_mostly_cloudy_n = R.drawable.image_mostly_cloudy_n;
        }

        public static final int image_rain;

        static {
            image_rain = R.drawable.image_rain;
        }

        public static final int image_snow;

        static {
            image_snow = R.drawable.image_snow;
        }

        public static final int image_storm;

        static {
            image_storm = R.drawable.image_storm;
        }

        public static final int image_unknown;

        static {
            image_unknown = R.drawable.image_unknown;
        }

    }

    /**
     * String ids for condition text, compass directions, day names and the issued, unknown and
     * error messages.
     */
    public static final class WeatherStrings {

        public static final int mostly_clear;

        static {
            mostly_clear = R.string.mostly_clear;
        }

        public static final int clear_drizzle;

        static {
            clear_drizzle = R.string.clear_drizzle;
        }

        public static final int clear_rain;

        static {
            clear_rain = R.string.clear_rain;
        }

        public static final int clear_snow;

        static {
            clear_snow = R.string.clear_snow;
        }

        /**
         * Unlike its neighbours, this field is initialized in its declaration, so it becomes a
         * compile-time constant, inlined into callers, whenever R.string.forecast_issued is itself
         * one.
         */
        public static final int forecast_issued = R.string.forecast_issued;

        public static final int mostly_cloudy;

        static {
            mostly_cloudy = R.string.mostly_cloudy;
        }

        public static final int risk_for_storm;

        static {
            risk_for_storm = R.string.risk_for_storm;
        }

        public static final int thunder_risk;

        static {
            thunder_risk = R.string.thunder_risk;
        }

        public static final int clear;

        static {
            clear = R.string.clear;
        }

        public static final int cloudy;

        static {
            cloudy = R.string.cloudy;
        }

        public static final int rain;

        static {
            rain = R.string.rain;
        }

        public static final int snow_rain;

        static {
            snow_rain = R.string.snow_rain;
        }

        public static final int snow;

        static {
            snow = R.string.snow;
        }

        public static final int fog;

        static {
            fog = R.string.fog;
        }

        public static final int mist;

        static {
            mist = R.string.mist;
        }

        public static final int drizzle;

        static {
            drizzle = R.string.drizzle;
        }

        public static final int freezing_drizzle;

        static {
            freezing_drizzle = R.string.freezing_drizzle;
        }

        public static final int freezing_rain;

        static {
            freezing_rain = R.string.freezing_rain;
        }

        /**
         * The eight compass points follow in clockwise order, starting at north.
         */
        public static final int north;

        static {
            north = R.string.north;
        }

        public static final int northeast;

        static {
            northeast = R.string.northeast;
        }

        public static final int east;

        static {
            east = R.string.east;
        }

        public static final int southeast;

        static {
            southeast = R.string.southeast;
        }

        public static final int south;

        static {
            south = R.string.south;
        }

        public static final int southwest;

        static {
            southwest = R.string.southwest;
        }

        public static final int west;

        static {
            west = R.string.west;
        }

        public static final int northwest;

        static {
            northwest = R.string.northwest;
        }

        /**
         * Relative day labels come first, followed by the weekday names from Monday to Sunday.
         */
        public static final int today;

        static {
            today = R.string.today;
        }

        public static final int tomorrow;

        static {
            tomorrow = R.string.tomorrow;
        }

        public static final int monday;

        static {
            monday = R.string.monday;
        }

        public static final int tuesday;

        static {
            tuesday = R.string.tuesday;
        }

        public static final int wednesday;

        static {
            wednesday = R.string.wednesday;
        }

        public static final int thursday;

        static {
            thursday = R.string.thursday;
        }

        public static final int friday;

        static {
            friday = R.string.friday;
        }

        public static final int saturday;

        static {
            saturday = R.string.saturday;
        }

        public static final int sunday;

        static {
            sunday = R.string.sunday;
        }

        /**
         * Fallback texts for an unrecognised condition and for an error.
         */
        public static final int unknown;

        static {
            unknown = R.string.unknown;
        }

        public static final int error;

        static {
            error = R.string.error;
        }

    }

}
