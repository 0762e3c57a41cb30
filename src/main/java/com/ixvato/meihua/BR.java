/*
 * Integer ids for bindable names: 0 stands for every property and 1 for the data variable.
 */
package com.ixvato.meihua;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
