/*
 * Exposes the app's push-message permission name as a string constant.
 */
package com.jalnonor.charitypharmacy;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.jalnonor.charitypharmacy.permission.JPUSH_MESSAGE";
    }
}
