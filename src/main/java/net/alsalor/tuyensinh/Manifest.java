/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package net.alsalor.tuyensinh;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.alsalor.tuyensinh.permission.C2D_MESSAGE";
  }
}
