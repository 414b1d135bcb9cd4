package com.ralnetix.weatherse.app.ui.radar;

import android.os.Handler;
import android.util.Log;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.WeatherSEApp;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.observation.ObservationLoader;
import com.ralnetix.weatherse.observation.ObservationRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Loads radar frames for the chosen type and loops them, one frame every 500 ms, on the Handler of
 * the thread that created this presenter.
 */
public class RadarPresenterImpl implements RadarPresenter {
    private boolean playing;
    /**
     * Indexed by radar type id, in the same order as the cases in loadFrames. Ids 0 and 4 share
     * one map.
     */
    private static final int[] radarMapDrawables = {
            R.drawable.map_norden,
            R.drawable.map_mswe,
            R.drawable.map_nswe,
            R.drawable.map_sswe,
            R.drawable.map_norden
    };
    @Inject ObservationLoader repository;

    private RadarView view;

    /**
     * @param view - implementation of {@link RadarView}
     */
    public RadarPresenterImpl(RadarView view) {
        this.view = view;
        WeatherSEApp.getComponent().inject(this);
    }

    @Override
    public void onReset() {}

    @Override
    public void onRefresh() {
        // Stops playback before refreshing so the handler stops posting frames.
        if (playing) stopAnimation();
        repository.unsubscribe();
    }

    /**
     * Stops radar animation, clears any previous frames and loads
     * the frames of the selected radar type
     * @param id - selected radar type
     */
    @Override
    public void selectRadarType(int id) {
        // Any running animation stops before frames change, so frameAdvancer never reads a list
        // that is being cleared.
        if (playing) stopAnimation();
        if (view.isNetworkAvailable()) {
            // Old frames are dropped only when a new load can start. Without network the previous
            // frames stay.
            frames.clear();
            loadFrames(id);
            view.showBackground(radarMapDrawables[id]);
            view.saveRadarType(id);
        }
        else view.showNetworkSheet();
    }

    /**
     * Toggles the state of animating frames
     */
    @Override
    public void toggleAnimation() {
        // Nothing plays until a load has delivered frames.
        if (frames.size() == 0) return;
        if (playing) stopAnimation();
        else {
            // A zero delay shows the next frame at once. After that, frameAdvancer reposts itself
            // every 500 ms.
            handler.postDelayed(frameAdvancer, 0);
            playing = true;
            view.startLoadingAnimation();
        }
    }

    /**
     * {@inheritDoc}
     * @param frameIndex - position of seekbar
     * @param fromUser - was change made by user interaction
     */
    @Override
    public void setSeekPosition(int frameIndex, boolean fromUser) {
        // Playback continues from the stored index. Progress set by showFrame also lands here,
        // with fromUser false.
        this.frameIndex = frameIndex;
        if (fromUser) showFrame(frameIndex);
    }

    private final List<ObservationRecord> frames = new ArrayList<>();
    private final Handler handler = new Handler();
    private int frameIndex = 0;

    private final Runnable frameAdvancer = new Runnable() {
        @Override
        public void run() {
            nextFrame();
            // Reposts itself, so a single post keeps the loop running until stopAnimation removes
            // it.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Fetches the frames of the selected radar type.
     * @param index - selected radar type for which frames to load
     */
    private void loadFrames(int index) {
        repository.unsubscribe();
        rx.Observable<ObservationRecord> request;
        switch (index) {
            case 0:
                request = repository.loadNorden();
                break;
            case 1:
                request = repository.loadMswe();
                break;
            case 2:
                request = repository.loadNswe();
                break;
            case 3:
                request = repository.loadSswe();
                break;
            case 4:
                request = repository.loadSwe();
                break;
            default:
                request = repository.loadNorden();
                break;
        }
        // Items arrive through RadarSubscriber and are appended to frames.
        repository.subscribe(request, new RadarSubscriber());
    }

    /**
     * A subscriber for fetching available radar frames
     */
    private class RadarSubscriber extends ResultSubscriber<ObservationRecord> {
        @Override
        public void onNext(ObservationRecord item) {
            frames.add(item);
        }

        @Override
        public void onStart() {
            view.setLoading(true);
        }

        /**
         * Disables loading animation, sets the seekbar range, shows the
         * first frame and unsubscribes from the {@link ObservationLoader}.
         */
        @Override
        public void onCompleted() {
            view.setLoading(false);
            // Max is size minus 1, so seekbar positions map one-to-one to frame indexes. For
            // example, 12 frames give 0 to 11.
            view.setSeekMax(frames.size() - 1);
            // Shows the first frame. This does nothing if no frames arrived.
            showFrame(0);
            repository.unsubscribe();
        }

        /**
         * Loading frames failed and error is displayed to user.
         * @param e - {@link Throwable}
         */
        @Override
        public void onError(Throwable e) {
            Log.e(RadarPresenterImpl.this.getClass().getSimpleName(), e.toString());
            // The loading indicator also turns off on failure, so it never stays on after an
            // error.
            view.setLoading(false);
            view.showNoRadarError();
        }
    }

    /**
     * Displays frame on a desired position
     * @param index - position of frame
     */
    private void showFrame(int index) {
        // Indexes past the end are ignored, which covers any index on an empty list.
        if (index > frames.size() - 1) return;
        ObservationRecord frame = frames.get(index);
        view.showRadarImage(frame.getImageBytes(),
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(frame.getTime()));
        // Triggers onProgressChanged with fromUser false, which only stores the index.
        view.setSeekProgress(index);
    }

    /**
     * Displays the next frame
     */
    private void nextFrame() {
        // Wraps to 0 after the last frame. With 5 frames, index 4 goes to 0.
        if (++frameIndex == frames.size()) frameIndex = 0;
        showFrame(frameIndex);
    }

    /**
     * Disables loading animation and prevents next frame from showing.
     */
    private void stopAnimation() {
        // Removes pending frameAdvancer posts, so no further frame is shown.
        handler.removeCallbacks(frameAdvancer);
        playing = false;
        view.stopLoadingAnimation();
    }
}
