/*
 * Immutable event carrying one boolean flag, set at construction and read through isFilter.
 */
package net.alsalor.tuyensinh.events;

public class FilterFavoriteUniversitiesEvent {
    private boolean isFilter;

    public FilterFavoriteUniversitiesEvent(boolean isFilter) {
        this.isFilter = isFilter;
    }

    public boolean isFilter() {
        return isFilter;
    }
}
