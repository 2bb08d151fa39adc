/*
 * Empty class in the app package; it declares no members.
 */
package com.seltevo.digital.chipactivation;

public class DataBindingInfo {}
