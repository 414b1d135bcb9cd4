/*
 * Turns forecast values (cloud cover, visibility, precipitation category and amount, thunderstorm
 * probability) into a condition index from 0 to 17. That index then picks a condition string
 * resource or a day or night icon. Both public methods go through resolveConditionIndex, so the
 * text and the icon for the same inputs come from the same index. The three tables are parallel:
 * position n in each describes the same condition, so adding or reordering a condition means
 * editing all three together.
 */
package com.ralnetix.weatherse.format;

import com.ralnetix.weatherse.presenter.WeatherResources;

/**
 * Maps weather condition and cloudiness to an icon and the
 * respective resource string for displaying status information.
 */
public final class WeatherIconMapper {
    /**
     * String resources by condition index. Indexes 6 and 7 share risk_for_storm, so the text does
     * not tell the two storm cases apart, though the icons do.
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
     * Daytime icons by condition index. Some conditions share an icon: 10, 15 and 16 all use
     * image_icyrain, and 12 and 14 both use the day chance-of-rain icon.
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
     * Night version of dayIconIds. Only the entries whose day icon ends in _d switch to the _n
     * form, and all others are identical.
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
     * Returns a string resource id, not a numeric code. For example, cloud cover 1 with
     * precipitation category 0 gives index 0, the clear string.
     */
    public static int getConditionCode(int totalCloudCover, float visibility, int precipitationCategory, float precipitationAmount, int thunderStormProbability) {
        return conditionCodes[resolveConditionIndex(totalCloudCover, visibility, precipitationCategory, precipitationAmount, thunderStormProbability)];
    }

    public static int getIconResource(boolean isDaytime, int totalCloudCover, float visibility, int precipitationCategory, float precipitationAmount, int thunderStormProbability) {
        // Only the chosen branch of the conditional runs, so the index is computed once per call.
        return isDaytime ? dayIconIds[resolveConditionIndex(totalCloudCover, visibility, precipitationCategory, precipitationAmount, thunderStormProbability)] : nightIconIds[resolveConditionIndex(totalCloudCover, visibility, precipitationCategory, precipitationAmount, thunderStormProbability)];
    }

    /**
     * The checks run in order. A precipitationCategory of 0 or a precipitationAmount of exactly 0
     * is decided by cloudiness alone. The storm test only runs when that check fails. The result
     * is always in 0 to 17.
     */
    private static int resolveConditionIndex(int totalCloudCover, double visibility, int precipitationCategory, double precipitationAmount, int thunderStormProbability) {
        int conditionIndex;

        // Worked case: cloud cover 8, visibility 20, category 3, amount 0.5 and thunder
        // probability 40 pass the first check. They fail the storm test because 0.5 is not above
        // 1, and reach case 3, which gives 11 because 8 is above 5.
        if (hasNoPrecipitation(precipitationAmount, precipitationCategory)) {
            conditionIndex = cloudinessIndex(totalCloudCover);
        } else if (isStormy(thunderStormProbability, precipitationAmount)) {
            // This branch is a storm when thunderStormProbability is above 25 and
            // precipitationAmount is above 1. It gives index 7 when totalCloudCover is above 5,
            // otherwise 6.
            conditionIndex = stormConditionIndex(totalCloudCover);
        } else {
            // Codes 1, 3 and 4 split on totalCloudCover being above 5. Negative codes and codes
            // above 6 map to 17, the unknown entry.
            switch (precipitationCategory) {
                case 0:
                    conditionIndex = isLowVisibility(visibility) ? fogOrMistIndex(visibility) : cloudinessIndex(totalCloudCover);
                    break;
                case 1:
                    conditionIndex = isCloudy(totalCloudCover) ? 8 : 9;
                    break;
                case 2:
                    // Category 2 ignores cloud cover and always gives 10, as do categories 5 and 6
                    // with 15 and 16.
                    conditionIndex = 10;
                    break;
                case 3:
                    conditionIndex = isCloudy(totalCloudCover) ? 11 : 12;
                    break;
                case 4:
                    conditionIndex = isCloudy(totalCloudCover) ? 13 : 14;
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
     * Visibility strictly below 10 counts as low.
     */
    private static boolean isLowVisibility(double visibility) {
        return visibility < 10;
    }

    /**
     * A visibility below 1 gives index 4 (fog), otherwise 5 (mist). For example, 0.5 gives 4 and
     * 3.0 gives 5.
     */
    private static int fogOrMistIndex(double visibility) {
        return visibility < 1 ? 4 : 5;
    }

    /**
     * Maps cloud cover to a clear-to-cloudy index: below 2 gives 0, 2 to 4 gives 1, 5 and 6 give
     * 2, and above 6 gives 3. Negative values fall in the first band, so -1 gives 0.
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
     * This is an exact float comparison, so only a precipitationAmount of exactly 0 counts.
     */
    private static boolean hasNoPrecipitation(double precipitationAmount, int precipitationCategory) {
        return precipitationCategory == 0 || precipitationAmount == 0;
    }

    /**
     * The comparison is strict, so 5 itself is not cloudy.
     */
    private static boolean isCloudy(int totalCloudCover) {
        return totalCloudCover > 5;
    }

    /**
     * Both comparisons are strict. A probability of 25 or an amount of 1 is not stormy.
     */
    private static boolean isStormy(int thunderStormProbability, double precipitationAmount) {
        return thunderStormProbability > 25 && precipitationAmount > 1;
    }

    private static int stormConditionIndex(int totalCloudCover) {
        return isCloudy(totalCloudCover) ? 7 : 6;
    }
}
