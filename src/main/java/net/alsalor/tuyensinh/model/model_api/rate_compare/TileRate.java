package net.alsalor.tuyensinh.model.model_api.rate_compare;

/**
 * Empty model type; with no fields, it carries no data.
 */
public class TileRate {
}
