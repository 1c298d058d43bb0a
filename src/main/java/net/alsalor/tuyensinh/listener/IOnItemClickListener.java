/*
 * Single-method click callback; the clicked data arrives as Object, and the receiver casts it.
 */
package net.alsalor.tuyensinh.listener;

public interface IOnItemClickListener {
    void onClicked(Object data);
}
