package net.alsalor.tuyensinh.events;

import net.alsalor.tuyensinh.model.model_api.listfaculty.Faculty;

/**
 * Carries the faculty picked in the list dialog.
 */
public class SelectFacultyEvent {
    private Faculty faculty;

    public SelectFacultyEvent(Faculty faculty) {
        this.faculty = faculty;
    }

    public Faculty getFaculty() {
        return faculty;
    }
}
