/*
 * Empty marker event class; it carries no data, so only its type identifies it.
 */
package net.alsalor.tuyensinh.events;

public class DismissDialogEvent {
    public DismissDialogEvent() {
    }
}
