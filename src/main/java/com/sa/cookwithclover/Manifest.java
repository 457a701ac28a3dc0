/*
 * Holds the custom permission string used for cloud-to-device messaging.
 */
package com.sa.cookwithclover;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.google.android.gcm.com.sa.cookwithclover.permission.C2D_MESSAGE";
    }
}
