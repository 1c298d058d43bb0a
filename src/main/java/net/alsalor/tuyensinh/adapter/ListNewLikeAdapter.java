/*
 * Lists liked news held in Realm results, one row per item, with an image, a title, a time and a
 * delete icon. The delete icon does not remove anything itself. It hands the News at that row to
 * ListNewsLikeListener. setList replaces the results and refreshes the list.
 */
package net.alsalor.tuyensinh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.RealmResults;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.model.model_api.listnew.News;
import net.alsalor.tuyensinh.utils.Utils;

public class ListNewLikeAdapter extends BaseAdapter {
    private Context context;
    private RealmResults<News> listNewLikes;
    private ListNewsLikeListener likeListener;

    public ListNewLikeAdapter(Context context, RealmResults<News> listNewLikes, ListNewsLikeListener likeListener) {
        this.context = context;
        this.listNewLikes = listNewLikes;
        this.likeListener = likeListener;
    }

    @Override
    public int getCount() {
        // The row count comes directly from the results, so the results must be non-null.
        return listNewLikes.size();
    }

    @Override
    public News getItem(int position) {
        return listNewLikes.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setList(RealmResults<News> list) {
        this.listNewLikes = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the row's root gets no layout params from the
            // list at this point.
            view = View.inflate(context, R.layout.item_list_new_like, null);
            holder = new ViewHolder();
            holder.imgNewLike = view.findViewById(R.id.imgNewLike);
            holder.imgDelete = view.findViewById(R.id.imgDelete);
            holder.txtTitleNewLike = view.findViewById(R.id.txtTitleNewLike);
            holder.txtTimeNewLike = view.findViewById(R.id.txtTimeNewLike);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        News itemListNewLike = getItem(position);
        Utils.displayImage(context, itemListNewLike.getImage(), holder.imgNewLike);
        holder.txtTitleNewLike.setText(itemListNewLike.getTitle());
        holder.txtTimeNewLike.setText(itemListNewLike.getCreatedDate());

        // The row position is kept on the delete icon as a tag, in addition to the click listener
        // below.
        holder.imgDelete.setTag(position);
        // The lambda reads listNewLikes when the tap happens, not when the row was bound. If the
        // field or results changed in between, the item now at that position is sent.
        holder.imgDelete.setOnClickListener(v -> likeListener.onDeleteClicked(listNewLikes.get(position)));
        return view;
    }

    private static class ViewHolder {
        private ImageView imgNewLike, imgDelete;
        private TextView txtTitleNewLike;
        private TextView txtTimeNewLike;
    }

    /**
     * Implemented by the screen that owns the results, which decides how a liked item is removed.
     */
    public interface ListNewsLikeListener {
        void onDeleteClicked(News news);
    }
}
