/*
 * Shows a radar screen with a background map, an overlay image with its time, a seek bar over the
 * loaded frames, and a button that plays or stops them. It is the RadarView for a
 * RadarPresenterImpl that it creates with each new view, and the presenter calls back to show
 * images, move the seek bar and open sheets. An action bar spinner picks the radar type. The
 * choice is stored in shared preferences and selected again when the view is rebuilt. Tapping the
 * overlay fades the button and seek bar out or back in.
 */
package com.ralnetix.weatherse.app.ui.radar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.ActivityCallbacks;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.app.ui.util.NetworkUtils;
import com.ralnetix.weatherse.app.ui.drawables.ArrowProgressDrawable;

public class RadarFragment extends Fragment implements AdapterView.OnItemSelectedListener, RadarView {
    /**
     * Set from the platform's short animation time when the view is bound, and used as the fade
     * length.
     */
    @BindInt(android.R.integer.config_shortAnimTime) int mShortAnimationTime;

    @BindView(R.id.radarOverlayImage) ImageView mRadarImageView;
    @BindView(R.id.background_radar) ImageView mRadarBackground;
    @BindView(R.id.radar_date_text) TextView mRadarDateText;
    @BindView(R.id.radar_selecter_seekbar) SeekBar mRadarSeekbar;
    @BindView(R.id.radar_fab) FloatingActionButton mFab;

    private ActivityCallbacks host;
    private ArrowProgressDrawable loadingDrawable;
    private SharedPreferences preferences;
    private RadarPresenter presenter;
    private Context context;
    private Unbinder unbinder;
    /**
     * Whether the button and seek bar are shown; onRadarImageClick flips it on each tap.
     */
    private boolean controlsVisible = true;

    public static RadarFragment newInstance() {
        return new RadarFragment();
    }

    /**
     * @param context - {@link Context}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ActivityCallbacks, or this cast throws
        // ClassCastException on attach.
        host = (ActivityCallbacks) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_radar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made for each view. It is set to null again in onDestroyView.
        presenter = new RadarPresenterImpl(this);
        // preferences must be set before the spinner selection below, because getSavedRadarType
        // reads them.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        mRadarSeekbar.setOnSeekBarChangeListener(seekBarListener);
        loadingDrawable = new ArrowProgressDrawable(context);
        mFab.setImageDrawable(loadingDrawable);
        // Puts the button drawable in its end state, the same state stopLoadingAnimation returns
        // it to.
        loadingDrawable.animateToEnd();
        // A new view shows its controls.
        controlsVisible = true;
        // Assumes the host is an AppCompatActivity with a support action bar; a null action bar
        // would throw here.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Spinner radarSpinner = new Spinner(actionBar.getThemedContext());
        radarSpinner.setAdapter(createRadarTypeAdapter());
        radarSpinner.setOnItemSelectedListener(this);
        actionBar.setCustomView(radarSpinner);
        actionBar.setDisplayShowCustomEnabled(true);
        // The spinner reports this selection to onItemSelected, which loads that radar type
        // through the presenter.
        radarSpinner.setSelection(getSavedRadarType());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is null after onDestroyView, hence the check.
        if (presenter != null) presenter.onReset();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes onCreateView has run. onRefresh stops any playback and ends the current load.
        presenter.onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The area picker belongs to this screen only; onCreateView puts it back.
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
        // If the spinner fires while this is null, selectRadarType builds a new presenter.
        presenter = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner position is used directly as the radar type; the presenter has background
        // maps for positions 0 to 4.
        selectRadarType(i);
    }

    @Override public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * @return array of radartypes {@link ArrayAdapter}
     */
    private ArrayAdapter<CharSequence> createRadarTypeAdapter() {
        // Label order in R.array.radar_types must match the type indexes that the presenter
        // switches on.
        ArrayAdapter<CharSequence> result = ArrayAdapter.createFromResource(
                context, R.array.radar_types, R.layout.layout_spinner_first_item);
        result.setDropDownViewResource(R.layout.layout_spinner_dropdown_item);
        return result;
    }

    /**
     * Toggles animation state on view click
     */
    @OnClick(R.id.radar_fab) void fabClicked() {
        // The presenter ignores this click until some frames have loaded.
        presenter.toggleAnimation();
    }

    /**
     * Toggles visibility of button and seekbar when radar image is clicked
     */
    @OnClick(R.id.radarOverlayImage) void onRadarImageClick(){
        if (controlsVisible) {
            fadeOut(mFab);
            fadeOut(mRadarSeekbar);
        } else {
            fadeIn(mFab);
            fadeIn(mRadarSeekbar);
        }
        // Flipped at once rather than when the fade ends, so a tap during a fade starts the
        // opposite fade.
        controlsVisible = ! controlsVisible;
    }

    private void selectRadarType(int radarType) {
        // The spinner can report a selection while presenter is null, so one is created here.
        if (presenter == null) presenter = new RadarPresenterImpl(this);
        presenter.selectRadarType(radarType);
    }

    @Override public void showNoRadarError() {
        BottomSheets.showMessageSheet(context, R.string.dialog_no_radar);
    }

    @Override public void setLoading(boolean status) {
        host.showProgress(status);
    }

    @Override public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(context);
    }

    @Override public void showNetworkSheet() {
        BottomSheets.showNetworkSheet(context);
    }

    @Override public void saveRadarType(int radarType) {
        // The key must match the one read in getSavedRadarType.
        preferences.edit().putInt("pref_radar_used", radarType).apply();
    }

    /**
     * @return int representing radar type id
     */
    public int getSavedRadarType() {
        // Returns position 0 when no type has been saved yet.
        return preferences.getInt("pref_radar_used", 0);
    }

    /**
     * Replaces overlay image and sets timestamp beneath it
     * @param blob - bitmap as byte array
     * @param timestamp - time of image creation
     */
    @Override public void showRadarImage(byte[] blob, String timestamp) {
        // The whole byte array is decoded as one image, and the timestamp is the HH:mm text made
        // by the presenter.
        mRadarImageView.setImageDrawable(new BitmapDrawable(getResources(),
                BitmapFactory.decodeByteArray(blob, 0, blob.length)));
        mRadarDateText.setText(timestamp);
    }

    @Override
    public void showBackground(int backgroundId) {
        mRadarBackground.setImageDrawable(getResources().getDrawable(backgroundId));
    }

    @Override public void startLoadingAnimation() {
        // Playback start moves the button drawable to its start state; stopLoadingAnimation
        // returns it to the end state.
        loadingDrawable.animateToStart();
    }

    @Override public void stopLoadingAnimation() {
        loadingDrawable.animateToEnd();
    }

    @Override public void setSeekProgress(int index) {
        // setProgress makes seekBarListener fire with fromUser false, so the presenter only
        // records the index and does not redraw the frame.
        mRadarSeekbar.setProgress(index);
    }

    @Override public void setSeekMax(int max) {
        // The presenter passes frame count minus one, so progress covers every frame, e.g. 10
        // frames give max 9.
        mRadarSeekbar.setMax(max);
    }

    /**
     * Fades out given view
     * @param view - {@link View}
     */
    private void fadeOut(final View view) {
        view.animate()
                .alpha(0f)
                .setDuration(mShortAnimationTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The view leaves the layout only once its alpha has reached 0.
                        view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fades in given view
     * @param view - {@link View}
     */
    private void fadeIn(final View view) {
        // Resets alpha to 0 so the fade starts from transparent even if a fade-out was cut short.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // The listener is cleared so an earlier fadeOut listener cannot set GONE when this
        // animation ends.
        view.animate()
                .alpha(1f)
                .setDuration(mShortAnimationTime)
                .setListener(null);
    }

    /**
     * Listens to seekbar state changing
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener
            = new SeekBar.OnSeekBarChangeListener() {
        @Override public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
            // A user drag shows that frame at once. Changes made in code only update the index
            // that nextFrame continues from.
            presenter.setSeekPosition(progress, fromUser);
        }
        @Override public void onStartTrackingTouch(SeekBar seekbar) {
        }
        @Override public void onStopTrackingTouch(SeekBar seekbar) {
        }
    };
}
