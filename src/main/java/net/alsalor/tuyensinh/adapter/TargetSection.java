/*
 * Builds one sectioned-RecyclerView section for a year: a header row with that year and a row per
 * Trades entry. Each row shows the quota in the point column, along with faculty name and code,
 * group code and optional info. It reuses the point-section header and item layouts, which the
 * library inflates before calling the holder factories here. Item positions are relative to this
 * section, starting at zero.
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

public class TargetSection extends StatelessSection {

    private List<Trades> targets;
    private int header;
    private Context context;

    public TargetSection(Context context, int header, List<Trades> targets) {
        // Header and item layouts are handed to the library, which inflates them and passes the
        // views to getHeaderViewHolder and getItemViewHolder.
        super(R.layout.layout_header_point, R.layout.layout_item_point);
        this.targets = targets;
        this.header = header;
        this.context = context;
    }

    @Override
    public int getContentItemsTotal() {
        // Gives the count of item rows only; the header is added by the library, so an empty list
        // still shows the year.
        return targets.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Trades target = targets.get(position);
        // The quota, not a score, fills the point column, converted to text with String.valueOf
        // whatever the getter's type.
        itemHolder.tvPoint.setText(String.valueOf(target.getChitieu()));
        itemHolder.tvFaculty.setText(String.valueOf(target.getTen_nganh()));
        itemHolder.tvTradesCode.setText(target.getMa_nganh());

        // Only the last row in the section gets the rounded-bottom shape; earlier rows are painted
        // white. With four targets, only position 3 is rounded. Both branches are needed because a
        // recycled holder may still carry the other background.
        if (position == targets.size() - 1) {
            itemHolder.rootView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_radius_bottom));
        } else {
            itemHolder.rootView.setBackgroundColor(Color.WHITE);
        }
        itemHolder.tvUnit.setText(target.getMa_khoi());
        // Null or empty info hides the line with GONE so it takes no space. Non-empty info makes
        // it visible again, undoing a hidden state left by recycling.
        if (TextUtils.isEmpty(target.getThong_tin_nganh())) {
            itemHolder.tvFacultyInfo.setVisibility(View.GONE);
        } else {
            itemHolder.tvFacultyInfo.setVisibility(View.VISIBLE);
            itemHolder.tvFacultyInfo.setText(target.getThong_tin_nganh());
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // Formats the year string resource with the header int given at construction.
        headerHolder.tvYear.setText(context.getResources().getString(R.string.year, header));
    }

    /**
     * Keeps the root view and its text children found once, so binding only sets values.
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
