package com.ralnetix.weatherse.app.ui.radar;

import com.ralnetix.weatherse.app.ui.base.BasePresenter;

public interface RadarPresenter extends BasePresenter {
    /**
     * @param index - selected radar index
     */
    void selectRadarType(int index);

    /**
     * fromUser is true only when the change comes from dragging the seekbar.
     */
    void setSeekPosition(int position, boolean fromUser);

    /**
     * reverses current animation state
     */
    void toggleAnimation();
}
