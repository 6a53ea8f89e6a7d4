/*
 * Holds the custom RECEIVE_MSG permission name as a compile-time string constant.
 */
package com.welvenor.docteam;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义内部permission
     */
    public static final String RECEIVE_MSG = "com.welvenor.docteam.permission.RECEIVE_MSG";
  }
}
