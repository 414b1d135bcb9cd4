package com.ralnetix.weatherse.app.ui.radar;

/**
 * UI operations the radar presenter drives. setSeekMax takes the highest frame index, not a count.
 */
public interface RadarView {
    boolean isNetworkAvailable();

    void showNetworkSheet();

    /**
     * @param isLoading - starts or stops loading animation
     */
    void setLoading(boolean isLoading);

    void showNoRadarError();

    void showRadarImage(byte[] blob, String timestamp);

    void saveRadarType(int radarType);

    /**
     * @param backgroundId - displayed radar type background map
     */
    void showBackground(int backgroundId);

    void startLoadingAnimation();

    void stopLoadingAnimation();

    void setSeekProgress(int index);

    void setSeekMax(int max);
}
