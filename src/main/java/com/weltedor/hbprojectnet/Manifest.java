/*
 * Holds one permission name string as a constant for other code to reference.
 */
package com.weltedor.hbprojectnet;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.weltedor.hbprojectnet.permission.JPUSH_MESSAGE";
    }
}
