package com.ralvitec.tv;

/** Ids of the bindable variables, as the generated bindings' setVariable reads them. */
public class BR {
  public static final int _all = 0;

  public static final int catId = 2;

  public static final int chId = 5;

  public static final int clickListener = 6;

  public static final int modelChannel = 7;

  public static final int modelSource = 8;

  public static final int position = 9;

  public static final int searchAdapter = 10;
}
