// Stand-in for the app's native library (outside code that can't be had: the tree neither holds nor loads it). Each method hands out the value the run sets for it in the system property obrimex.native.<method>; none is known here. The first commit's native declarations (src/main/java/com/obrimex/mobile/data/storages/NativeStorage.java) stay out of the build, since one copy of a class is built.
package com.obrimex.mobile.data.storages;

/**
 * a: the sign-in server client id (GoogleAuthManager); d: the AK header (AuthInterceptor); b and c:
 * values of the hidden session program (SessionWriter). The package name the callers pass is not
 * read.
 */
public class NativeStorage {

    /** The setting of method m is the system property {@code obrimex.native.m}. */
    public static final String PROPERTY = "obrimex.native.";

    public static String a(String firstId) {
        return value("a");
    }

    public static String d(String secondId) {
        return value("d");
    }

    public static String b(String mainID) {
        return value("b");
    }

    public static String c(String firstId) {
        return value("c");
    }

    static String value(String method) {
        String value = System.getProperty(PROPERTY + method);
        if (value == null) {
            throw new IllegalStateException("NativeStorage." + method + " has no native library here: run with -D" + PROPERTY + method + "=<value>");
        }
        return value;
    }
}
