/*
 * Two app-wide integer constants, read statically wherever they are needed.
 */
package net.alsalor.tuyensinh.utils;

public class Config {
    public static final int SIZE_LOAD= 15;
    public static final int BACK_PRESSED_TIME_TO_EXIT = 2000;
}
