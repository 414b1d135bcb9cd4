package com.ralnetix.weatherse.data.radar;

import rx.Observable;

/**
 * Provides access to radar images
 */
public interface RadarProvider {

    /**
     * Each index getter returns a value to pass to loadRadarImages.
     */
    int getNordenIndex();

    int getMsweIndex();

    int getNsweIndex();

    int getSsweIndex();

    int getSweIndex();

    /**
     * Emits one image per matching link on the radar page; links that fail to load are skipped.
     */
    Observable<RadarImage> loadRadarImages(int radarIndex);
}
