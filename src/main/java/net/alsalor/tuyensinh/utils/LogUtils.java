package net.alsalor.tuyensinh.utils;

public class LogUtils {
    // Logging is disabled in this build
    public static void d(String tag, String message) {
    }
}
