/*
 * Shows each item of a mixed list by name in an item_faculty row, choosing the getter by the
 * item's runtime class. The tapped item goes to the IOnItemClickListener as a plain Object, which
 * the receiver must cast back.
 */
package net.alsalor.tuyensinh.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.listener.IOnItemClickListener;
import net.alsalor.tuyensinh.model.model_api.allschool.University;
import net.alsalor.tuyensinh.model.model_api.listfaculty.Faculty;

/**
 * Rows of faculties or universities (a raw list holding either), showing the name; a tap hands
 * the item to the listener.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    private Context context;
    private List datas;
    private IOnItemClickListener listener;

    public ListAdapter(Context context, List datas, IOnItemClickListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    /**
     * Swaps in the given list as is and redraws every row.
     */
    public void setDatas(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_faculty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An item that is neither Faculty nor University leaves tvName untouched, so a recycled
        // row keeps the previous item's name.
        Object item = datas.get(position);
        if (item instanceof Faculty) {
            holder.tvName.setText(((Faculty) item).getName());
        } else if (item instanceof University) {
            holder.tvName.setText(((University) item).getName());
        }
        // A new listener is set on every bind, so a recycled row reports its current item and not
        // the one it first showed.
        holder.itemView.setOnClickListener(v -> listener.onClicked(item));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
