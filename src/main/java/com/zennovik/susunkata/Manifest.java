/*
 * Holds the app's custom permission name as a string constant.
 */
package com.zennovik.susunkata;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zennovik.susunkata.permission.C2D_MESSAGE";
    }
}
