/*
 * Holds the names of custom permissions as string constants, so code that checks or requests them
 * can use these fields instead of repeating the literals.
 */
package com.caltedor.myapplication;

public final class Manifest {
  public static final class permission {
    /**
     * Each value starts with the application package name.
     */
    public static final String C2D_MESSAGE = "com.caltedor.myapplication.permission.C2D_MESSAGE";

    public static final java.lang.String JPUSH_MESSAGE = "com.caltedor.myapplication.permission.JPUSH_MESSAGE";

    public static final java.lang.String MIPUSH_RECEIVE = "com.caltedor.myapplication.permission.MIPUSH_RECEIVE";

    public static final java.lang.String PROCESS_PUSH_MSG = "com.caltedor.myapplication.permission.PROCESS_PUSH_MSG";

    public static final java.lang.String PUSH_PROVIDER = "com.caltedor.myapplication.permission.PUSH_PROVIDER";

    public static final java.lang.String PUSH_WRITE_PROVIDER = "com.caltedor.myapplication.permission.PUSH_WRITE_PROVIDER";
  }
}
