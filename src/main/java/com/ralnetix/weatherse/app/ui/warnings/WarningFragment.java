/*
 * Shows weather warnings in a RecyclerView and acts as the WarningView for a WarningPresenterImpl
 * it creates. onCreateView sets up the list and asks the presenter to load. The presenter then
 * calls back into showProgress, showWarnings or one of the message methods. The host must
 * implement ActivityCallbacks, which sets the title and shows progress. The stored context serves
 * the network check, the bottom sheets and the list layout.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.ui.base.ActivityCallbacks;
import com.ralnetix.weatherse.app.ui.util.BottomSheets;
import com.ralnetix.weatherse.app.ui.util.DividerItemDecoration;
import com.ralnetix.weatherse.app.ui.util.NetworkUtils;
import com.ralnetix.weatherse.warning.Warning;
import com.ralnetix.weatherse.warning.WarningSummary;

import java.util.List;

public class WarningFragment extends Fragment implements WarningView {

    @BindView(R.id.recycler_list_chart)
    RecyclerView mList;

    private Unbinder unbinder;
    private ActivityCallbacks activity;
    private Context context;
    private WarningPresenter presenter;

    public static WarningFragment newInstance() {
        return new WarningFragment();
    }

    // Called when the fragment is attached to its hosting activity.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ActivityCallbacks.
        activity = (ActivityCallbacks) context;
        this.context = context;
    }

    // Creates the list view and starts loading the warnings.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        activity.setTitle(R.string.drawer_warnings);
        View view = inflater.inflate(R.layout.fragment_list_recycler, container, false);
        // Binding must come before any use of mList. The unbinder is kept so onDestroyView can
        // clear the binding.
        unbinder = ButterKnife.bind(this, view);

        // A RecyclerView shows nothing without a layout manager, so this must be set before an
        // adapter arrives.
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.addItemDecoration(new DividerItemDecoration(context));

        // A new presenter is created and a new load started each time the view is created.
        presenter = new WarningPresenterImpl(this);
        presenter.loadWarnings();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList so the destroyed view is no longer referenced from the fragment.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onReset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both pending loads are dropped. onReset does nothing, so they are not restarted when
        // onResume runs again.
        presenter.onRefresh();
    }

    @Override
    public void showWarnings(WarningSummary summary, List<Warning> warnings) {
        WarningAdapter adapter = new WarningAdapter(summary, warnings);
        // Each result replaces the whole adapter instead of updating the old one.
        mList.setAdapter(adapter);
    }

    @Override
    public boolean hasNetwork() {
        // The presenter checks this before it starts a load.
        return NetworkUtils.isNetworkAvailable(context);
    }

    @Override
    public void showNetworkError() {
        BottomSheets.showNetworkSheet(context);
    }

    @Override
    public void showNoWarningsMessage() {
        BottomSheets.showMessageSheet(context, R.string.dialog_no_warnings_message);
    }

    @Override
    public void showProgress(boolean show) {
        // Progress is shown by the host activity, not by this fragment.
        activity.showProgress(show);
    }
}
