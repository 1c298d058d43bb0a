/*
 * Keys passed as the data type of a school detail request.
 */
package net.alsalor.tuyensinh.view.school_detail;

public interface SchoolDetailType {
    String RATIO = "tile";
    String TARGETS = "chitieu";
    String POINT_REF = "diemchuan";
}
