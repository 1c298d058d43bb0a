/*
 * Shows news items in list rows using a layout id supplied by the caller, with a title, a time, an
 * image and a heart icon reflecting each item's favorite flag. Tapping the heart does not change
 * data here. It reports the position and the requested new flag to NewsAdapterListener, which owns
 * the update. setList swaps in a new list and refreshes the rows.
 */
package net.alsalor.tuyensinh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.database.NewsController;
import net.alsalor.tuyensinh.listener.NewsAdapterListener;
import net.alsalor.tuyensinh.model.model_api.listnew.News;

public class ItemListNewAdapter extends BaseAdapter {

    private List<News> listNews;
    private NewsController newsController;
    private Context context;
    private NewsAdapterListener listener;
    private int layoutId;

    public ItemListNewAdapter(Context context, int layout, List<News> listNews, NewsController newsController, NewsAdapterListener listener) {
        this.newsController = newsController;
        this.context = context;
        this.listener = listener;
        this.listNews = listNews;
        this.layoutId = layout;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives;
        // getItem still needs a non-null list.
        return listNews == null ? 0 : listNews.size();
    }

    /**
     * The reference replaces the old list, and notifyDataSetChanged makes the widget call getCount
     * and getView again.
     */
    public void setList(List<News> arrayList) {
        this.listNews = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public News getItem(int i) {
        return listNews.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutId, viewGroup, false);
            holder = new ViewHolder();
            holder.imgNew = view.findViewById(R.id.imgListNew);
            holder.txtTitleNew = view.findViewById(R.id.txtTitleNew);
            holder.txtTimeNew = view.findViewById(R.id.txtTimeNew);
            holder.imgHeart = view.findViewById(R.id.imgHeart);
            view.setTag(holder);
            // The heart view is also stored under its own id key, so code holding the row can get
            // it with getTag(R.id.imgHeart) without going through the holder.
            view.setTag(R.id.imgHeart, holder.imgHeart);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        News news = getItem(i);

        // The click listener is reset on every bind so a recycled heart reports the current
        // position. The requested flag is the opposite of the current one: 1 gives 0, and any
        // other value, such as 0, gives 1.
        holder.imgHeart.setOnClickListener(view1 -> listener.onClickItemFavorite(i, news.getFavorite() == 1 ? 0 : 1));

        // The image must be non-null. An empty string uses the default drawable; otherwise Glide
        // loads it and uses the same default on error.
        if (news.getImage().equals("")) {
            holder.imgNew.setImageResource(R.drawable.ic_img_default);
        } else {
            Glide.with(context)
                    .load(news.getImage())
                    .apply(new RequestOptions().error(R.drawable.ic_img_default))
                    .into(holder.imgNew);
        }
        holder.txtTitleNew.setText(news.getTitle());
        holder.txtTimeNew.setText(news.getCreatedDate());

        // Both icons are set explicitly because a recycled row may still show the previous item's
        // heart.
        if (news.getFavorite() == 1) {
            holder.imgHeart.setImageResource(R.drawable.imgheart1);
        } else {
            holder.imgHeart.setImageResource(R.drawable.imgheart2);
        }
        return view;
    }

    static class ViewHolder {
        private ImageView imgNew;
        private TextView txtTitleNew;
        private TextView txtTimeNew;
        private ImageView imgHeart;
    }
}
