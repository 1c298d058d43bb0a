/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package net.alsalor.tuyensinh.events;

public class ShowAllNewsEvent {
    public ShowAllNewsEvent() {
    }
}
