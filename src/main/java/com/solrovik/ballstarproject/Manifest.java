/*
 * Holds one custom permission name as a string constant that code can reference.
 */
package com.solrovik.ballstarproject;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.solrovik.ballstarproject.permission.JPUSH_MESSAGE";
  }

}
