/*
 * Drives the about list: position 0 is always a header showing the version and a contact link, and
 * each later position shows one Notice. getItemViewType gives 0 for the header and 1 otherwise,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the bind path by
 * holder class. Taps on a library row or on the contact text go to the OnLibraryActionListener.
 */
package com.ralnetix.weatherse.app.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnetix.weatherse.app.R;

import de.psdev.licensesdialog.model.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter uses the raw ViewHolder type, so creation and binding work with the base class and
 * tell the two row kinds apart with instanceof.
 */
public class LibrariesAdapterRecycler extends RecyclerView.Adapter {
    private List<Notice> libraries = new ArrayList<>();
    private final String version;
    private final OnLibraryActionListener listener;

    public LibrariesAdapterRecycler(String version, OnLibraryActionListener listener) {
        this.version = version;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 and 1 are produced by getItemViewType; any other value would leave
        // this null.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                vh = new HeaderViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.view_list_header_about, parent, false));
                break;
            case 1:
                vh = new LibraryViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.view_list_item_about, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LibraryViewHolder) {
            LibraryViewHolder viewHolder = (LibraryViewHolder) holder;
            // position 0 is the header
            final Notice library = libraries.get(position - 1);
            viewHolder.name.setText(library.getName());
            viewHolder.copyright.setText(library.getCopyright());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLibraryClick(library);
                }
            });
        }
        else if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.version.setText(version);
            viewHolder.contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact TextView's displayed text is what is passed on as the email
                    // address.
                    listener.onContactClick(viewHolder.contact.getText().toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so six notices give seven rows and an empty list still
        // shows the header.
        return libraries.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Observers are not notified, so notices added after the list has laid out do not show until
     * it is refreshed; AboutFragment adds all of them inside onCreateView.
     */
    public void addLibrary(Notice library) {
        libraries.add(library);
    }

    class LibraryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.copyright)
        TextView copyright;

        LibraryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.version)
        TextView version;
        @BindView(R.id.contact)
        TextView contact;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnLibraryActionListener {
        void onLibraryClick(Notice library);

        void onContactClick(String email);
    }
}
