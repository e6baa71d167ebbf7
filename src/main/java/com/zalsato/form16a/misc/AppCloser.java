/*
 * Shuts down the application by disposing the generator singleton, then exiting the JVM with
 * status zero.
 */
package com.zalsato.form16a.misc;

import com.zalsato.form16a.utility.Form16AGenerator;

public final class AppCloser {
  private AppCloser() {
    super();
  }

  /**
   * 
   * This closes the application.
   *
   */
  public static void closeMe() {
    System.gc();
    Form16AGenerator.getInstance().dispose();
    System.exit(0);
  }
}
