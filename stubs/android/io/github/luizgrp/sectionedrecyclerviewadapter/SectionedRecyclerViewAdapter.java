// Stand-in for SectionedRecyclerViewAdapter: each added section shows as its header row followed by its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every section always shows its header and all of its items; the library also handles hidden
 * sections, footers, and loading, failed or empty states.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StatelessSection> sections = new ArrayList<>();

    /**
     * Returns nothing, where the library returns the section's generated tag.
     */
    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection s : sections) count += 1 + s.getContentItemsTotal();
        return count;
    }

    // View type: section index * 2, plus 1 for an item row.
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).getContentItemsTotal();
            if (position < size) return i * 2 + (position == 0 ? 0 : 1);
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection s = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? s.headerResourceId : s.itemResourceId, parent, false);
        return header ? s.getHeaderViewHolder(view) : s.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection s : sections) {
            int size = 1 + s.getContentItemsTotal();
            if (position < size) {
                if (position == 0) s.onBindHeaderViewHolder(holder);
                else s.onBindItemViewHolder(holder, position - 1);
                return;
            }
            position -= size;
        }
    }
}
