package com.alvaza.tdlibrary;

/**
 * Data-binding variable ids of this module, in step with InnerBrLookup of DataBinderMapperImpl.
 */
public class BR {
  public static final int _all = 0;

  public static final int status = 1;
}
