/*
 * Integer ids for the data-binding variables. _all is 0, and the others run from 1 in alphabetical
 * order of their names.
 */
package pacs.app.galmenix.com;

/**
 * Binding property ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  /**
   * In data binding, id 0 means all properties at once; a change notified with it refreshes every
   * binding.
   */
  public static final int _all = 0;
  public static final int context = 1;
  public static final int headerModel = 2;
  public static final int hideEndText = 3;
  public static final int loadingModel = 4;
  public static final int loginModel = 5;
  public static final int mainContext = 6;
  public static final int model = 7;
  public static final int paramModel = 8;
  public static final int patient = 9;
  public static final int patientViewModel = 10;
  public static final int textViewModel = 11;
  public static final int typeViewModel = 12;
  public static final int viewModel = 13;
  public static final int vm = 14;
}
