package com.zalsato.form16a.expander;

import com.zalsato.form16a.beans.Form16ADeducteeBean;

public final class Faker {
  private Faker() {
  }

  /**
   * Both limits are fixed at 500 and have no setters.
   */
  private static int iL1MaxSize  = 500;
  private static int iL2MaxSize  = 500;

  public static int getiL2MaxSize() {
    return iL2MaxSize;
  }

  /**
   *  Retunr the last maximum fakeable size of L1 Line
   *
   * @return int
   */
  public static int getiL1MaxSize() {
    return iL1MaxSize;
  }

  	/**
  	 * The same bean is returned, unchanged.
  	 */
  	public static Form16ADeducteeBean fake(Form16ADeducteeBean pDdeBean){
		return pDdeBean;
	}
}
