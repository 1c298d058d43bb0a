package net.alsalor.tuyensinh.custom;

import android.widget.AbsListView;

import net.alsalor.tuyensinh.listener.ScrollListener;

/**
 * Tells the listener each time the last row of a non-empty list is in view.
 */
public class ListViewScroll implements AbsListView.OnScrollListener {
    private ScrollListener listener;

    public ListViewScroll(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            listener.onReachEndList();
        }
    }
}
