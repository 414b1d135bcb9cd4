package com.ralnetix.weatherse.format;

import com.ralnetix.weatherse.presenter.WeatherResources;

/**
 * Maps weather condition and cloudiness to an icon and the
 * respective resource string for displaying status information.
 */
public final class WeatherIconMapper {
    /**
     * These three tables are indexed in parallel by resolveConditionIndex, which only returns 0 to
     * 17. Each table must keep 18 entries in the same order. Indices 6 and 7 share one string but
     * use different icons.
     */
    private static final int[] conditionCodes = {
        WeatherResources.WeatherStrings.clear,
        WeatherResources.WeatherStrings.mostly_clear,
        WeatherResources.WeatherStrings.mostly_cloudy,
        WeatherResources.WeatherStrings.cloudy,
        WeatherResources.WeatherStrings.fog,
        WeatherResources.WeatherStrings.mist,
        WeatherResources.WeatherStrings.risk_for_storm,
        WeatherResources.WeatherStrings.risk_for_storm,
        WeatherResources.WeatherStrings.snow,
        WeatherResources.WeatherStrings.clear_snow,
        WeatherResources.WeatherStrings.snow_rain,
        WeatherResources.WeatherStrings.rain,
        WeatherResources.WeatherStrings.clear_rain,
        WeatherResources.WeatherStrings.drizzle,
        WeatherResources.WeatherStrings.clear_drizzle,
        WeatherResources.WeatherStrings.freezing_rain,
        WeatherResources.WeatherStrings.freezing_drizzle,
        WeatherResources.WeatherStrings.unknown
    };

    /**
     * Day icons. Where a condition has no day or night variant, the entry matches the night table
     * at the same index.
     */
    private static final int[] dayIconIds = {
        WeatherResources.WeatherDrawables.image_clear_d,
        WeatherResources.WeatherDrawables.image_mostly_clear_d,
        WeatherResources.WeatherDrawables.image_mostly_cloudy_d,
        WeatherResources.WeatherDrawables.image_cloudy,
        WeatherResources.WeatherDrawables.image_fog,
        WeatherResources.WeatherDrawables.image_mist_d,
        WeatherResources.WeatherDrawables.image_chanceofstorm_d,
        WeatherResources.WeatherDrawables.image_storm,
        WeatherResources.WeatherDrawables.image_snow,
        WeatherResources.WeatherDrawables.image_chanceofsnow_d,
        WeatherResources.WeatherDrawables.image_icyrain,
        WeatherResources.WeatherDrawables.image_rain,
        WeatherResources.WeatherDrawables.image_chanceofrain_d,
        WeatherResources.WeatherDrawables.image_drizzle,
        WeatherResources.WeatherDrawables.image_chanceofrain_d,
        WeatherResources.WeatherDrawables.image_icyrain,
        WeatherResources.WeatherDrawables.image_icyrain,
        WeatherResources.WeatherDrawables.image_unknown
    };

    /**
     * Night counterpart of dayIconIds, with the same length and order.
     */
    private static final int[] nightIconIds = {
        WeatherResources.WeatherDrawables.image_clear_n,
        WeatherResources.WeatherDrawables.image_mostly_clear_n,
        WeatherResources.WeatherDrawables.image_mostly_cloudy_n,
        WeatherResources.WeatherDrawables.image_cloudy,
        WeatherResources.WeatherDrawables.image_fog,
        WeatherResources.WeatherDrawables.image_mist_n,
        WeatherResources.WeatherDrawables.image_chanceofstorm_n,
        WeatherResources.WeatherDrawables.image_storm,
        WeatherResources.WeatherDrawables.image_snow,
        WeatherResources.WeatherDrawables.image_chanceofsnow_n,
        WeatherResources.WeatherDrawables.image_icyrain,
        WeatherResources.WeatherDrawables.image_rain,
        WeatherResources.WeatherDrawables.image_chanceofrain_n,
        WeatherResources.WeatherDrawables.image_drizzle,
        WeatherResources.WeatherDrawables.image_chanceofrain_n,
        WeatherResources.WeatherDrawables.image_icyrain,
        WeatherResources.WeatherDrawables.image_icyrain,
        WeatherResources.WeatherDrawables.image_unknown
    };

    /**
     * Returns a string resource id from conditionCodes for the resolved index.
     */
    public static int getConditionCode(int cloudinessCode, float precipitationRate, int symbolCode, float floatRate, int floatTemp) {
        return conditionCodes[resolveConditionIndex(cloudinessCode, precipitationRate, symbolCode, floatRate, floatTemp)];
    }

    /**
     * Chooses the day or night table by isDaytime. Both use the same index.
     */
    public static int getIconResource(boolean isDaytime, int cloudinessCode, float precipitationRate, int symbolCode, float floatRate, int floatTemp) {
        return isDaytime ? dayIconIds[resolveConditionIndex(cloudinessCode, precipitationRate, symbolCode, floatRate, floatTemp)] : nightIconIds[resolveConditionIndex(cloudinessCode, precipitationRate, symbolCode, floatRate, floatTemp)];
    }

    /**
     * The checks run in order. A symbolCode of 0 or a floatRate of exactly 0 is decided by
     * cloudiness alone. The storm test only runs when that check fails. The result is always in 0
     * to 17.
     */
    private static int resolveConditionIndex(int cloudinessCode, double precipitationRate, int symbolCode, double floatRate, int floatTemp) {
        int conditionIndex;

        if (isClearSky(floatRate, symbolCode)) {
            conditionIndex = cloudinessIndex(cloudinessCode);
        } else if (isStormy(floatTemp, floatRate)) {
            // This branch is a storm when floatTemp is above 25 and floatRate is above 1. It gives
            // index 7 when cloudinessCode is above 5, otherwise 6.
            conditionIndex = stormConditionCode(cloudinessCode);
        } else {
            // Codes 1, 3 and 4 split on cloudinessCode being above 5. Negative codes and codes
            // above 6 map to 17, the unknown entry.
            switch (symbolCode) {
                case 0:
                    conditionIndex = isLightPrecipitation(precipitationRate) ? precipitationLevel(precipitationRate) : cloudinessIndex(cloudinessCode);
                    break;
                case 1:
                    conditionIndex = isWarm(cloudinessCode) ? 8 : 9;
                    break;
                case 2:
                    conditionIndex = 10;
                    break;
                case 3:
                    conditionIndex = isWarm(cloudinessCode) ? 11 : 12;
                    break;
                case 4:
                    conditionIndex = isWarm(cloudinessCode) ? 13 : 14;
                    break;
                case 5:
                    conditionIndex = 15;
                    break;
                case 6:
                    conditionIndex = 16;
                    break;
                default:
                    conditionIndex = 17;
                    break;
            }
        }

        return conditionIndex;
    }

    /**
     * Rates strictly below 10 count as light.
     */
    private static boolean isLightPrecipitation(double precipitationRate) {
        return precipitationRate < 10;
    }

    /**
     * A rate below 1 gives index 4 (fog), otherwise 5 (mist). For example, 0.5 gives 4 and 3.0
     * gives 5.
     */
    private static int precipitationLevel(double precipitationRate) {
        return precipitationRate < 1 ? 4 : 5;
    }

    /**
     * Values below 2 give 0, 2 to 4 give 1, 5 to 6 give 2, and above 6 give 3. For example, 5
     * gives 2 (mostly cloudy). Negative values give 0.
     */
    private static int cloudinessIndex(int cloudiness) {
        int index;

        if (cloudiness < 2) {
            index = 0;
        } else if (cloudiness <= 4) {
            index = 1;
        } else {
            if (cloudiness <= 6) {
                index = 2;
            } else {
                index = cloudiness > 6 ? 3 : 17;
            }
        }

        return index;
    }

    /**
     * This is an exact float comparison, so only a floatRate of exactly 0 counts.
     */
    private static boolean isClearSky(double floatRate, int symbolCode) {
        return symbolCode == 0 || floatRate == 0;
    }

    /**
     * The comparison is strict, so 5 itself is not warm.
     */
    private static boolean isWarm(int floatTemp) {
        return floatTemp > 5;
    }

    /**
     * Both comparisons are strict. A value of 25 or a rate of 1 is not stormy.
     */
    private static boolean isStormy(int cloudiness, double floatRate) {
        return cloudiness > 25 && floatRate > 1;
    }

    private static int stormConditionCode(int floatTemp) {
        return isWarm(floatTemp) ? 7 : 6;
    }
}
