/*
 * Base screen for configuring a widget. It reads the widget id from the launching intent, lets the
 * user pick background and text colors, and lets the user choose either the device location
 * through a GPS switch or a place from SearchListActivity. The result stays canceled unless the
 * done action passes validateSelection; that path calls the subclass's saveConfiguration and
 * returns RESULT_OK with the widget id. Subclasses supply the layout, which must contain every
 * view id the ButterKnife binding looks up. weatherRepository is injected here but not used by
 * this class itself.
 */
package com.ralnetix.weatherse.app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melrazo.vintagechroma.ChromaDialog;
import com.melrazo.vintagechroma.IndicatorMode;
import com.melrazo.vintagechroma.OnColorSelectedListener;
import com.melrazo.vintagechroma.colormode.ColorMode;
import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.customViews.CircleColorView;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.app.ui.util.LocationPermissionHelper;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;
import com.ralnetix.weatherse.search.Location;

public abstract class BaseWidgetConfigActivity extends AppCompatActivity {
    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent carries no extras or no id.
     */
    protected int widgetId;
    protected LocationEntryRepository weatherRepository;

    @BindView(R.id.widget_color_background) protected CircleColorView mBackgroundColorView;
    @BindView(R.id.widget_color_text) protected CircleColorView mTextColorView;
    @BindView(R.id.widget_switch_gps) protected Switch mGpsSwitch;
    @BindView(R.id.widget_search_location) protected TextView mSearchView;

    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Null until SearchListActivity returns a place. validateSelection treats null as no choice
     * unless the GPS switch is on.
     */
    protected Location selectedLocation = null;

    /**
     * Theme colors read in onCreate. The search field shows hintTextColor while GPS is on and
     * primaryTextColor otherwise.
     */
    private int primaryTextColor;
    private int hintTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so that leaving the screen any way other than the done action reports
        // canceled, which tells the host not to add the widget.
        setResult(RESULT_CANCELED);


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.red_800));
        }

        // The layout must be in place before ButterKnife.bind below, because the binding looks up
        // its views in it.
        setContentView(getLayoutResId());

        // A fresh component for each activity instance; injectActivity sets weatherRepository.
        WidgetInjector injector = WidgetComponent.builder().widgetModule(new WidgetModule(getApplicationContext())).build();
        injector.injectActivity(this);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }else{
            widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        }

        ButterKnife.bind(this);
        setTitle(R.string.configure);
        setSupportActionBar(mToolbar);

        // Indexes 0 and 1 follow the order of this attribute array. Black and gray are used when
        // the theme has no value, and recycle must come after both reads.
        TypedArray a = obtainStyledAttributes(new int[] { android.R.attr.textColorPrimary, android.R.attr.textColorHint });
        this.primaryTextColor = a.getColor(0, Color.BLACK);
        this.hintTextColor = a.getColor(1, Color.GRAY);
        a.recycle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_widget_config, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;


        // The done item always counts as handled. An invalid selection keeps the screen open, with
        // the message already shown by validateSelection.
        if(item.getItemId() == R.id.action_widget_done){
            if(validateSelection()) {
                saveConfiguration();

                // The widget id goes back in the result intent so the host knows which widget was
                // configured.
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                setResult(RESULT_OK, resultValue);
                handled = true;
                finish();
            }else{
                handled = true;
            }
        }

        if(!handled){
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is acted on, but every code still passes to super afterwards.
        if (requestCode == 0) {
            // Exactly one result that is granted turns the switch on, which runs onGpsChecked
            // again with true.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mGpsSwitch.setChecked(true);
            } else {
                // On denial, a snackbar explains the need and offers to open this app's system
                // settings page, and the switch is forced off.
                Snackbar.make(findViewById(R.id.widget_config_root), R.string.permission_location_rationale,
                        Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getApplication().getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .show();
                mGpsSwitch.setChecked(false);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the request started in onSearchClicked. A result other than OK leaves the
        // previous selection and text as they were.
        switch(requestCode) {
            //SearchListActivity
            case 1:
                if (resultCode == RESULT_OK) {
                    Location location = SearchListActivity.readLocation(data);
                    mSearchView.setText(location.getName());
                    selectedLocation = location;
                }
                break;
        }
    }

    @OnClick(R.id.widget_container_switch_gps) void onGpsContainerClicked(){
        // Toggling the switch fires its checked listener, so onGpsChecked performs the permission
        // check and the field updates.
        mGpsSwitch.setChecked(!mGpsSwitch.isChecked());
    }

    @OnClick(R.id.widget_container_color_background) void backgroundColorClicked(){
        showColorPicker(mBackgroundColorView);
    }

    @OnClick(R.id.widget_container_color_text) void textColorClicked(){
        showColorPicker(mTextColorView);
    }

    @OnClick(R.id.widget_search_location) void onSearchClicked(){
        Intent intent = new Intent(this, SearchListActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Turning GPS on asks LocationPermissionHelper first. If it returns false, setting the switch
     * back off fires this method again with false, which enables the search field; setting an
     * unchanged value does not fire the listener again, so the calls stop there.
     */
    @OnCheckedChanged(R.id.widget_switch_gps) void onGpsChecked(boolean checked){
        if(checked){
            checked = LocationPermissionHelper.checkLocationPermission(this, findViewById(R.id.widget_config_root));
        }

        Switch gpsSwitch = (Switch) findViewById(R.id.widget_switch_gps);
        gpsSwitch.setChecked(checked);

        mSearchView.setEnabled(!checked);

        int color = checked ? this.hintTextColor : this.primaryTextColor;
        mSearchView.setTextColor(color);
    }


    private void showColorPicker(final CircleColorView colorView){
        // Opens an ARGB picker with a hex readout, starting at the view's current color. The
        // chosen color is written only to that view, and this class stores it nowhere else.
        new ChromaDialog.Builder().initialColor(colorView.getColor()).colorMode(ColorMode.ARGB).indicatorMode(IndicatorMode.HEX).onColorSelected(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                colorView.setColor(color);
            }
        }).create().show(getSupportFragmentManager(), "ColorSelectDialog");
    }

    /**
     * Valid when a place was picked or the GPS switch is on; otherwise a message sheet is shown
     * and false is returned.
     */
    private boolean validateSelection(){
        boolean result = true;
        if(selectedLocation == null && !mGpsSwitch.isChecked()){
            BottomSheets.showMessageSheet(this, R.string.widget_error_no_location_selected);
            result = false;
        }

        return result;
    }

    /**
     * Called only after validateSelection passes, and before RESULT_OK is set and the screen
     * finishes.
     */
    protected abstract void saveConfiguration();
    /**
     * Read in onCreate before binding. The layout must also hold widget_config_root, which the
     * snackbar and the permission helper look up.
     */
    protected abstract int getLayoutResId();
}
