/*
 * Response type with no fields, so Gson fills nothing and any JSON object body parses into it.
 */
package net.alsalor.tuyensinh.model.model_api;

public class OneSignalResponse {
}
