package com.welvenor.mylibs;

/**
 * Variable ids matched in setVariable; _all (0) stands for every property changing at once.
 */
public class BR {
  public static final int _all = 0;
  public static final int doClick = 1;
  public static final int enabled = 2;
  public static final int item = 3;
  public static final int model = 4;
  public static final int onLongClick = 5;
  public static final int onclick = 6;
  public static final int parentModel = 7;
  public static final int title = 8;
  public static final int topOne = 9;
  public static final int topThree = 10;
  public static final int topTwo = 11;
}
