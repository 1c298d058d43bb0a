/*
 * Empty model type with no fields or methods, so it carries no data.
 */
package net.alsalor.tuyensinh.model.model_api.infofaculty;

public class InfoFaculty {
}
