package com.ralnetix.weatherse.app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnetix.weatherse.app.R;

/**
 * Shows bottom sheet dialogs: one for a missing network and one for disabled location, each with a
 * button that opens the matching system settings, and one that only shows a message string.
 */
public final class BottomSheets {

    public static void showNetworkSheet(Context context) {
        showSheet(context, R.layout.view_sheet_network,
                new Intent(android.provider.Settings.ACTION_SETTINGS));
    }

    public static void showGpsSheet(Context context) {
        showSheet(context, R.layout.view_sheet_gps,
                new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * The layout must contain a view with id button_settings, or findViewById returns null and the
     * call fails. A tap starts the given settings intent; the sheet is not dismissed here.
     */
    private static void showSheet(final Context context, int viewResource, final Intent intent) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = LayoutInflater.from(context).inflate(viewResource, null);

        bottomSheetDialog.setContentView(sheetView);
        sheetView.findViewById(R.id.button_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(intent);
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The layout must hold a TextView with id message; messageRes is a string resource id.
     */
    public static void showMessageSheet(Context context, int messageRes) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.view_sheet_message_problem, null);

        bottomSheetDialog.setContentView(sheetView);

        TextView textView = (TextView) sheetView.findViewById(R.id.message);
        textView.setText(messageRes);

        bottomSheetDialog.show();
    }
}
