package com.galbenex.bean;

// No field of the core config is read.
public class CoreConfigRootModel {
}
