package net.alsalor.tuyensinh.utils;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ThrowableUtils {
    /**
     * For an HTTP error, the "message" of the JSON error body; otherwise, or when the body has
     * none, the throwable's own message.
     */
    public static String getMessageFromThrowable(Throwable throwable) {
        if (throwable instanceof HttpException) {
            try {
                String body = ((HttpException) throwable).response().errorBody().string();
                return new JSONObject(body).getString("message");
            } catch (Exception ignored) {
            }
        }
        return throwable.getMessage();
    }
}
