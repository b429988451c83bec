/*
 * Holds the name of the app's cloud-to-device messaging permission.
 */
package com.velravia;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.example.kannadaenewspaper.permission.C2D_MESSAGE";
  }
}
