package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Chunk;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.zalsato.common.pdfgen.beans.PDFCellBean;
import com.zalsato.common.pdfgen.util.ErrorFileGenerator;
import com.zalsato.common.pdfgen.util.FileCopy;

import java.io.File;
import java.io.IOException;

/**
 * Builds PdfPTables from PDFCellBean arrays. prepareRupeeSymbol must run before any rupee cell is
 * built. Until then rupeePath holds no image path, and loading the image throws.
 */
public final class TableBuilder {
  private static File htmlTemp;

  private TableBuilder() {
  }

  private static String rupeePath = "";

  /**
   * Cells fill rows of noOfColumns in array order. The first failing cell is logged and ends the
   * loop, so the returned table holds only the cells added before it.
   */
  public static PdfPTable buildTable(int noOfColumns, PDFCellBean[] cellBeans) {
    PdfPTable table = new PdfPTable(noOfColumns);
    PdfPCell cell = null;
    try {
      for (int iCounter = 0; iCounter < cellBeans.length; iCounter++) {
        PDFCellBean cellBean = cellBeans[iCounter];
        if (cellBean.isChunkPresent()) {
          Paragraph para = new Paragraph();
          // Each text part ends with a newline, so the name, the chunk and the rupee image sit on
          // separate lines.
          para.add(new Chunk(cellBean.getName() + "\n", cellBean.getFont()));
          para.add(new Chunk(cellBean.getChunkName() + "\n", cellBean
              .getChunkFont()));
          if (cellBean.getRupeeFlag()) {
            Image rupeeImage = Image.getInstance(rupeePath);
            // Fits the image within 6 by 7 points, keeping its aspect ratio. The -1 offset lowers
            // it 1 point below the baseline, and " )" follows it.
            rupeeImage.scaleToFit(6f, 7f);
            Chunk rupeeChunk = new Chunk(rupeeImage, 0f, -1, false);
            Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
            para.add(rupeeChunk);
            para.add(c1);
          }
          cell = new PdfPCell(para);
        } else {
          Paragraph para = new Paragraph(cellBean.getName(), cellBean.getFont());
          if (cellBean.getRupeeFlag()) {
            Image rupeeImage = Image.getInstance(rupeePath);
            rupeeImage.scaleToFit(6f, 7f);
            Chunk rupeeChunk = new Chunk(rupeeImage, 0f, -1, false);
            Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
            para.add(rupeeChunk);
            para.add(c1);
          }
          cell = new PdfPCell(para);
        }

        if (cellBean.isColspanPresent())
          cell.setColspan(cellBean.getColspan());
        cell.setPadding(5);
        // Center is the default. Only exact "LEFT" or "RIGHT" overrides it.
        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        if (cellBean.getAllignment().equals("LEFT"))
          cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        if (cellBean.getAllignment().equals("RIGHT"))
          cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        if (cellBean.getBorderFlag() == 1) {
          cell.setBorderWidthBottom(0.0F);
        }
        if (cellBean.getBorderFlag() == 2) {
          cell.setBorderWidthTop(0.0F);
        }
        table.addCell(cell);
      }
    } catch (Exception e) {
      ErrorFileGenerator.error(e);
    }
    return table;
  }

  /**
   * Widths are relative column widths. Here each cell has its own try, so a failing cell is logged
   * and skipped while later cells are still added. Skipping shifts every later cell one position
   * left.
   */
  public static PdfPTable buildTable(float[] widths, PDFCellBean[] cellBeans) {
    PdfPTable table = new PdfPTable(widths);
    PdfPCell cell = null;
    double dFifty = 50;
    double dTen = 10;
    for (int iCounter = 0; iCounter < cellBeans.length; iCounter++) {
      PDFCellBean cellBean = cellBeans[iCounter];
      try {

        if (cellBean.isChunkPresent()) {
          Paragraph para = new Paragraph();
          para.add(new Chunk(cellBean.getName() + "\n", cellBean.getFont()));
          para.add(new Chunk(cellBean.getChunkName() + "\n", cellBean
              .getChunkFont()));
          if (cellBean.getRupeeFlag()) {
            Image rupeeImage = Image.getInstance(rupeePath);
            rupeeImage.scaleToFit(6, 7);
            Chunk rupeeChunk = new Chunk(rupeeImage, 0f, -1, false);
            Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
            para.add(rupeeChunk);
            para.add(c1);
          }
          cell = new PdfPCell(para);
        } else {
          Paragraph para = new Paragraph(cellBean.getName(), cellBean.getFont());
          if (cellBean.getRupeeFlag()) {
            Image rupeeImage = Image.getInstance(rupeePath);
            rupeeImage.scaleToFit(6, 7);
            Chunk rupeeChunk = new Chunk(rupeeImage, 0f, -1, false);
            Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
            para.add(rupeeChunk);
            para.add(c1);
          }
          cell = new PdfPCell(para);
        }

        // Uses double division so short text still gets a height. For example, 120 characters give
        // 120/50*10 = 24 points, and 7 characters give 1.4, rounded up to 2. An empty name gives a
        // height of 0.
        if (cellBean.isHeigthFix()) {
          // Height grows with text length: 10 points per 50 characters
          double iVal = ((cellBean.getName().length()) / dFifty) * dTen;
          cell.setFixedHeight((float) Math.ceil(iVal));
        }
        if (cellBean.isColspanPresent())
          cell.setColspan(cellBean.getColspan());
        cell.setPadding(5);
        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

        if (cellBean.getAllignment().equals("LEFT"))
          cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        if (cellBean.getAllignment().equals("RIGHT"))
          cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        if (cellBean.getBorderFlag() == 1) {
          cell.setBorderWidthBottom(0.0F);
        }
        if (cellBean.getBorderFlag() == 2) {
          cell.setBorderWidthTop(0.0F);
        }
        table.addCell(cell);
      } catch (Exception e) {
        ErrorFileGenerator.error(e);
      }
    }
    return table;
  }

  public static void prepareRupeeSymbol() {
    String pathDestination = "";
    try {
      // The temp file only locates the temp directory and is deleted on JVM exit. The image is
      // copied beside it as rupeeS.PNG.
      htmlTemp = File.createTempFile("strHtmlFile", "html");
      htmlTemp.deleteOnExit();
      pathDestination = htmlTemp.getParent()
          + System.getProperty("file.separator") + "rupeeS.PNG";
      FileCopy.doCopy(pathDestination);
    } catch (IOException e) {
      ErrorFileGenerator.error(e);
    }
    // If createTempFile fails, the path stays empty. If only the copy fails, the path is still set
    // even though the file may be missing.
    rupeePath = pathDestination;
  }

  public static String getRupeePath() {
    return rupeePath;
  }
}
