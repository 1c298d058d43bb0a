package net.alsalor.tuyensinh.model.model_api.target_compare;

/**
 * Empty model type; with no fields, it carries no data.
 */
public class ResponseTargetCompare {
}
