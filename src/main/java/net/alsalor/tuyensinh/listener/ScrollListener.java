/*
 * Called when a list reaches its end, for example by ListViewScroll.
 */
package net.alsalor.tuyensinh.listener;

public interface ScrollListener {
    void onReachEndList();
}
