/*
 * Checked exception built from either a message or a wrapped cause.
 */
package com.zalsato.form16a.error;

public class InternalException extends Exception {
  private static final long serialVersionUID = -6435312658355440072L;

  public InternalException(String pMessage){
    super(pMessage);
  }
  public InternalException(Throwable pCause) {
    super(pCause);
  }
  /**
   * Returns just the message, without the usual class-name prefix.
   */
  public String toString() {
    return super.getLocalizedMessage();
  }
}
