/*
 * Immutable event carrying a single University; ListDialogFragment posts it when the user picks a
 * university from its list.
 */
package net.alsalor.tuyensinh.events;

import net.alsalor.tuyensinh.model.model_api.allschool.University;

public class FilterNewsWithUniversityEvent {
    private University university;

    public FilterNewsWithUniversityEvent(University university) {
        this.university = university;
    }

    public University getUniversity() {
        return university;
    }
}
