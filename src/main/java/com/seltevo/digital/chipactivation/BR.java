/*
 * Declares binding property ids; only _all, numbered 0, exists here.
 */
package com.seltevo.digital.chipactivation;

public class BR {
  public static final int _all = 0;
}
