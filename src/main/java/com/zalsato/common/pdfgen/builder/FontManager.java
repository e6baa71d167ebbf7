/*
 * Supplies the Times Roman fonts used by the PDF builders, and each static getter returns a newly
 * created Font. Headers get 12-point bold and the others get 8 or 9 point, so a caller can alter
 * the font it gets back without affecting any other caller.
 */
package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Font;

public final class FontManager {

  private FontManager() {
  }

  public static Font getHeaderFont() {
    return new Font(Font.TIMES_ROMAN, 12, Font.BOLD);
  }

  public static Font getValueFont() {
    return new Font(Font.TIMES_ROMAN, 8, Font.NORMAL);
  }

  public static Font getTitleFont() {
    return new Font(Font.TIMES_ROMAN, 8, Font.BOLD);
  }

  public static Font getSideHeaderFont() {
    return new Font(Font.TIMES_ROMAN, 8, Font.NORMAL);
  }

  public static Font getFirstSideHeaderFont() {
    return new Font(Font.TIMES_ROMAN, 9, Font.NORMAL);
  }

  public static Font getPageFont() {
    return new Font(Font.TIMES_ROMAN, 8, Font.BOLD);
  }

  public static Font getNotesFont() {
    return new Font(Font.TIMES_ROMAN, 8, Font.NORMAL);
  }
}
