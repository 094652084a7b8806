/*
 * Declares four static native methods, each taking one string and returning a string.
 */
package com.obrimex.mobile.data.storages;

public class NativeStorage {

    public static native String a(String firstId);
    public static native String d(String secondId);
    public static native String b(String mainID);
    public static native String c(String firstId);
}
