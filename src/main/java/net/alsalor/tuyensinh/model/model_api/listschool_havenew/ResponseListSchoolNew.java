/*
 * Empty model type; with no fields, it carries no data.
 */
package net.alsalor.tuyensinh.model.model_api.listschool_havenew;

public class ResponseListSchoolNew {
}
