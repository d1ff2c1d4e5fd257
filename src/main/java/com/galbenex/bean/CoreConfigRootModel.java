package com.galbenex.bean;

/**
 * The core SDK's config (CoreConfigCallback keeps it in AppConfigLoader.config); no field of it is read.
 */
public class CoreConfigRootModel {
}
