/*
 * Callback for a faculty load; the success list holds plain strings, not Faculty objects.
 */
package net.alsalor.tuyensinh.listener;

import java.util.List;

public interface FacultyCallback {
    void onGetFacultySuccess(List<String> industries);

    void onGetFacultyFail();
}
