/*
 * Holds the text and formatting settings for one PDF table cell: its name text, font, height and
 * chunk flags, colspan, alignment, border mode and a rupee flag. Each constructor fills a
 * different subset of fields, and the rest keep their defaults: alignment "CENTER", border flag 0,
 * colspan 0, and null chunk name and chunk font. Alignment, border flag and rupee flag have
 * getters but no setters, so they are fixed once the object is built. The other fields can still
 * be changed afterwards through their setters.
 */
package com.zalsato.common.pdfgen.beans;

import com.lowagie.text.Font;

public class PDFCellBean {
  private String name;
  private Font font;
  private boolean heigthFix;
  private boolean chunkPresent;
  private boolean colspanPresent;
  private boolean rupeeFlag;
  private String chunkName;
  /**
   * Every constructor without an alignment argument keeps this default, and with no setter it can
   * only change at construction.
   */
  private String allignment = "CENTER";
  /**
   * Stays 0 unless the constructor taking a double flag receives exactly 1.0 or 2.0.
   */
  private int borderFlag = 0;
  private Font chunkFont;
  /**
   * Stays 0 unless a constructor taking pColspan or setColspan sets it, and it is stored
   * independently of colspanPresent.
   */
  private int colspan;

  public boolean isColspanPresent() {
    return colspanPresent;
  }

  public void setColspanPresent(boolean pColspanPresent) {
    this.colspanPresent = pColspanPresent;
  }

  public int getColspan() {
    return colspan;
  }

  public void setColspan(int pColspan) {
    this.colspan = pColspan;
  }

  public PDFCellBean(String pName, Font pFont, boolean pHeigthFix,
      boolean pChunkPresent, boolean pColspanPresent, boolean pRupeeFlag) {
    this.name = pName;
    this.font = pFont;
    this.heigthFix = pHeigthFix;
    this.chunkPresent = pChunkPresent;
    this.colspanPresent = pColspanPresent;
    this.rupeeFlag = pRupeeFlag;
  }

  /**
   * Takes the same flags as the first constructor plus a double that selects the border mode.
   */
  public PDFCellBean(String pName, Font pFont, boolean pHeigthFix,
      boolean pChunkPresent, boolean pColspanPresent, double pFlag,
      boolean pRupeeFlag) {
    this.name = pName;
    this.font = pFont;
    this.heigthFix = pHeigthFix;
    this.chunkPresent = pChunkPresent;
    this.colspanPresent = pColspanPresent;
    // The exact equality checks map 1.0 to 1 and 2.0 to 2, while any other value, such as 1.5 or
    // 0.0, leaves borderFlag at 0.
    if (pFlag == 1.0)
      this.borderFlag = 1;
    if (pFlag == 2.0) {
      this.borderFlag = 2;
    }
    this.rupeeFlag = pRupeeFlag;
  }

  public PDFCellBean(String pName, Font pFont, boolean pHeigthFix,
      boolean pChunkPresent, boolean pColspanPresent, String pAllignment,
      boolean pRupeeFlag) {
    this.name = pName;
    this.font = pFont;
    this.heigthFix = pHeigthFix;
    this.chunkPresent = pChunkPresent;
    this.colspanPresent = pColspanPresent;
    this.allignment = pAllignment;
    this.rupeeFlag = pRupeeFlag;
  }

  /**
   * Stores colspan and colspanPresent as given without tying them together, so passing 3 with
   * false keeps both values exactly as passed.
   */
  public PDFCellBean(String pName, Font pFont, boolean pHeigthFix,
      boolean pChunkPresent, boolean pColspanPresent, int pColspan,
      boolean pRupeeFlag) {
    this.name = pName;
    this.font = pFont;
    this.heigthFix = pHeigthFix;
    this.chunkPresent = pChunkPresent;
    this.colspanPresent = pColspanPresent;
    this.colspan = pColspan;
    this.rupeeFlag = pRupeeFlag;
  }

  public PDFCellBean(String pName, Font pFont, boolean pHeigthFix,
      boolean pChunkPresent, boolean pColspanPresent, int pColspan,
      String pAllignment, boolean pRupeeFlag) {
    this.name = pName;
    this.font = pFont;
    this.heigthFix = pHeigthFix;
    this.chunkPresent = pChunkPresent;
    this.colspanPresent = pColspanPresent;
    this.colspan = pColspan;
    this.allignment = pAllignment;
    this.rupeeFlag = pRupeeFlag;
  }

  /**
   * This is the only constructor that sets the chunk name and chunk font; the other constructors
   * leave them null until their setters are called.
   */
  public PDFCellBean(String pName, Font pFont, boolean pHeigthFix,
      boolean pChunkPresent, boolean pColspanPresent, String pChunkName,
      Font pChunkFont, boolean pRupeeFlag) {
    this.name = pName;
    this.font = pFont;
    this.heigthFix = pHeigthFix;
    this.chunkPresent = pChunkPresent;
    this.colspanPresent = pColspanPresent;
    this.chunkName = pChunkName;
    this.chunkFont = pChunkFont;
    this.rupeeFlag = pRupeeFlag;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Font getFont() {
    return font;
  }

  public void setFont(Font font) {
    this.font = font;
  }

  public boolean isHeigthFix() {
    return heigthFix;
  }

  public void setHeigthFix(boolean heigthFix) {
    this.heigthFix = heigthFix;
  }

  public boolean isChunkPresent() {
    return chunkPresent;
  }

  public void setChunkPresent(boolean chunkPresent) {
    this.chunkPresent = chunkPresent;
  }

  public String getChunkName() {
    return chunkName;
  }

  public void setChunkName(String chunkName) {
    this.chunkName = chunkName;
  }

  public Font getChunkFont() {
    return chunkFont;
  }

  public void setChunkFont(Font chunkFont) {
    this.chunkFont = chunkFont;
  }

  public String getAllignment() {
    return allignment;
  }

  public int getBorderFlag() {
    return borderFlag;
  }

  public boolean getRupeeFlag() {
    return rupeeFlag;
  }

}
