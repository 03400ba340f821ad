package com.ralsanex.blqk.quick;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
