/*
 * Contract between the activity that hosts the screens and the fragments inside it, for progress,
 * titles, the drawer indicator, snackbars and back navigation.
 */
package com.ralnetix.weatherse.app.ui.base;

import android.view.View;

public interface ActivityCallbacks {
    void showProgress(boolean progress);

    void setTitle(int titleId);

    void setToolbarTitle(String text);

    void setDrawerIndicatorEnabled(boolean enabled);

    void showSnackbar(int text, int length, int actionText, View.OnClickListener listener);

    void onBackPressed();
}
