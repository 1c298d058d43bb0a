/*
 * A single process-wide token string, null until some code assigns it.
 */
package net.alsalor.tuyensinh.utils;

public class MyAccount {
    public static String token;
}
