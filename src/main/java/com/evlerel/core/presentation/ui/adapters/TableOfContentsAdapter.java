/*
 * Shows a list of TocItem entries in a RecyclerView, one row per item, with each row showing only
 * the item's title. The list passed to the constructor is stored as given and read on every bind
 * and count, so the adapter follows whatever that list holds.
 */
package com.evlerel.core.presentation.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerel.anblibrary.model.TocItem;
import com.evlerel.core.R;

import java.util.List;

public class TableOfContentsAdapter extends RecyclerView.Adapter<TableOfContentsAdapter.ViewHolder> {

    private List<TocItem> mTableOfContents;

    public TableOfContentsAdapter(List<TocItem> data) {
        mTableOfContents = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_of_contents_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTocItemTitle.setText(mTableOfContents.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mTableOfContents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTocItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the title view once per row, so rebinding a recycled row only has to set
            // its text.
            tvTocItemTitle = (TextView) itemView.findViewById(R.id.tvTocItemTitle);
        }
    }
}
