/*
 * Integer ids for data-binding property names, turned back into names by the mapper's
 * InnerBrLookup.
 */
package com.melvonix.amany;

public class BR {
  public static final int _all = 0;

  public static final int imageUrl = 1;

  public static final int infoType = 2;

  public static final int isPurchased = 3;

  public static final int title = 4;

  public static final int viewModel = 5;
}
