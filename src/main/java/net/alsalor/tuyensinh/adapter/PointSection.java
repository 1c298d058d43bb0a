/*
 * One section of a sectioned RecyclerView: a header row showing a year, followed by one row per
 * Trades entry. Each row shows the cutoff score, faculty name and code, group code and optional
 * extra info. The sectioned adapter inflates the two layouts given to the super constructor and
 * asks this class for holders and bindings. Positions passed to onBindItemViewHolder count from
 * zero within this section only.
 */
package net.alsalor.tuyensinh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;

public class PointSection extends StatelessSection {

    private List<Trades> trades;
    private int header;
    private Context context;

    public PointSection(Context context, int header, List<Trades> trades) {
        // The first layout is used for the header and the second for each item; both are inflated
        // by the library, not here.
        super(R.layout.layout_header_point, R.layout.layout_item_point);
        this.trades = trades;
        this.header = header;
        this.context = context;
    }

    @Override
    public int getContentItemsTotal() {
        // Gives the number of item rows, not counting the header; an empty list leaves only the
        // header.
        return trades.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Trades trades = this.trades.get(position);
        // String.valueOf turns the score, whatever type the getter returns, into text for the
        // point column.
        itemHolder.tvPoint.setText(String.valueOf(trades.getDiem_chuan()));
        itemHolder.tvFaculty.setText(String.valueOf(trades.getTen_nganh()));
        itemHolder.tvTradesCode.setText(trades.getMa_nganh());

        // Only the section's last row gets the rounded-bottom drawable; all others get plain
        // white. With three trades, position 2 is rounded and 0 and 1 are white. The else branch
        // matters because holders are recycled across positions.
        if (position == this.trades.size() - 1) {
            itemHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_radius_bottom));
        } else {
            itemHolder.rootView.setBackgroundColor(Color.WHITE);
        }
        itemHolder.tvUnit.setText(trades.getMa_khoi());
        // The info line is removed when null or empty and restored otherwise, since a recycled
        // holder may carry the opposite state.
        if (TextUtils.isEmpty(trades.getThong_tin_nganh())) {
            itemHolder.tvFacultyInfo.setVisibility(View.GONE);
        } else {
            itemHolder.tvFacultyInfo.setVisibility(View.VISIBLE);
            itemHolder.tvFacultyInfo.setText(trades.getThong_tin_nganh());
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // The header text comes from the year string resource, formatted with the int passed to
        // the constructor.
        headerHolder.tvYear.setText(context.getResources().getString(R.string.year, header));
    }

    /**
     * Caches the item row's children, keeping the root itself so its background can be changed per
     * position.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView tvFaculty;
        private TextView tvPoint;
        private TextView tvUnit;
        private TextView tvFacultyInfo;
        private TextView tvTradesCode;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvFaculty = itemView.findViewById(R.id.tvFaculty);
            tvPoint = itemView.findViewById(R.id.tvPoint);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            tvFacultyInfo = itemView.findViewById(R.id.tvFacultyInfo);
            tvTradesCode = itemView.findViewById(R.id.tvTradesCode);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvYear;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tvYear);
        }
    }
}
