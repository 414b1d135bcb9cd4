/*
 * Shows an about screen: a header row with the app version and a contact link, then one row per
 * library notice. onAttach keeps the context, sets the toolbar title and builds the adapter with
 * the version text; onCreateView binds the list, adds a divider decoration and fills the adapter
 * from LibraryData. A library tap opens a licenses dialog for that notice, and a contact tap opens
 * an email chooser. The title is set again in onActivityCreated and cleared in onPause.
 */
package com.ralnetix.weatherse.app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.ActivityCallbacks;
import com.ralnetix.weatherse.app.ui.util.DividerItemDecoration;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.model.Notice;

public class AboutFragment extends Fragment implements LibrariesAdapterRecycler.OnLibraryActionListener {
    @BindView(R.id.recycler_list_chart)
    RecyclerView mList;

    private Unbinder unbinder;
    private LibrariesAdapterRecycler adapter;
    /**
     * Held from onAttach for the later callbacks that build dialogs, intents and decorations.
     */
    private Context context;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((ActivityCallbacks) context).setToolbarTitle(this.context.getString(R.string.about));
        // The adapter is built in onAttach so it already exists when onCreateView attaches it to
        // the list.
        adapter = new LibrariesAdapterRecycler(getVersionName(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_recycler, container, false);
        unbinder = ButterKnife.bind(this, v);

        mList.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context);
        // Row 0 of the adapter is the header, which is why the decoration is told to skip its
        // first item.
        itemDecoration.skipFirstItem();
        mList.addItemDecoration(itemDecoration);
        mList.setAdapter(adapter);

        populateLibraries();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ActivityCallbacks) getActivity()).setToolbarTitle(context.getString(R.string.about));
    }

    @Override
    public void onPause() {
        super.onPause();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view when the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Reads the four LibraryData arrays in parallel by index, with names giving the count, so
     * every array needs at least as many entries as names.
     */
    private void populateLibraries() {
        for (int i = 0; i < LibraryData.names.length; i++) {
            adapter.addLibrary(new Notice(
                    LibraryData.names[i],
                    LibraryData.urls[i],
                    LibraryData.copyrights[i],
                    LibraryData.licenses[i]
            ));
        }
    }

    @Override
    public void onLibraryClick(Notice library) {
        // The dialog is given only the tapped notice, so it shows that one library's license.
        new LicensesDialog.Builder(context)
                .setNotices(library)
                .setThemeResourceId(R.style.AlertDialogStyle)
                .build()
                .show();
    }

    @Override
    public void onContactClick(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Uri.encode escapes the address so the resulting mailto URI stays valid whatever
        // characters the text holds.
        intent.setData(Uri.parse("mailto:" + Uri.encode(email)));
        startActivity(Intent.createChooser(intent, ""));
    }

    private String getVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName "1.2" with versionCode 12 gives "v1.2 (12)"; if the package
            // lookup fails, the empty string is returned and the header shows no version.
            versionName = "v" + packageInfo.versionName + " (" + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(AboutFragment.class.getSimpleName(), e.toString());
        }
        return versionName;
    }
}
