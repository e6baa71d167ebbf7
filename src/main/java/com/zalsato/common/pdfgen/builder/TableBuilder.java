package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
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
 * Main builder for PDF generation. This class is used to build PDF Table
 * elements with a given cell beans.
 * Builds PdfPTables from PDFCellBean arrays. prepareRupeeSymbol must run before any rupee cell is
 * built. Until then rupeePath holds no image path, and loading the image throws.
 */
public final class TableBuilder {
	/**
	 * Only used to locate the system temp directory for the rupee image.
	 */
	private static File tempDirProbe;

	private TableBuilder() {
	}

	/**
	 * Stays empty until prepareRupeeSymbol runs, and Image.getInstance fails on an empty path.
	 */
	private static String rupeePath = "";

	/**
	 * buildTable:To build the tables of given number of columns, this function
	 * is meant for constructing building tables from CellBeans. It renders the
	 * cells in the same order as given in the CellBeans
	 * 
	 * Cells fill rows of noOfColumns in array order. A failing cell is logged and left blank, so
	 * every later cell keeps its position.
	 *
	 * @param noOfColumns
	 *            Number of columns
	 * @param cellBeans
	 *            The order for building this Table
	 * @return the created PdfPTable instance
	 */
	public static PdfPTable buildTable(final int noOfColumns,
			final PDFCellBean[] cellBeans) {
		PdfPTable table = new PdfPTable(noOfColumns);
		PdfPCell cell = null;
		// The try is per cell, so a failing cell is left blank; the later cells and the cells
		// added before it are returned.
		for (int iCounter = 0; iCounter < cellBeans.length; iCounter++) {
			try {
				PDFCellBean cellBean = (PDFCellBean) cellBeans[iCounter];
				// The chunk form stacks the name and the chunk text on separate lines, then
				// appends the rupee image and " )".
				if (cellBean.isChunkPresent()) {
					Paragraph para = new Paragraph();
					// Each text part ends with a newline, so the name, the chunk and the rupee image sit on
					// separate lines.
					para.add(new Chunk(cellBean.getName() + "\n", cellBean
							.getFont()));
					para.add(new Chunk(cellBean.getChunkName() + "\n",
							cellBean.getChunkFont()));
					if (cellBean.getRupeeFlag()) {
						Image rupeeImage = Image.getInstance(rupeePath);
						// Scaled to fit within 6 by 7 points, and set 1 point below the baseline.
						rupeeImage.scaleToFit(6f, 7f);
						Chunk rupeeChunk = new Chunk(rupeeImage, 0, -1, false);
						Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
						para.add(rupeeChunk);
						para.add(c1);
					}
					cell = new PdfPCell(para);
				} else {
					Paragraph para = new Paragraph(cellBean.getName(), cellBean
							.getFont());
					if (cellBean.getRupeeFlag()) {
						Image rupeeImage = Image.getInstance(rupeePath);
						rupeeImage.scaleToFit(6f, 7f);
						Chunk rupeeChunk = new Chunk(rupeeImage, 0, -1, false);
						Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
						para.add(rupeeChunk);
						para.add(c1);

					}
					cell = new PdfPCell(para);
				}
				if (cellBean.isColspanPresent()) {
					cell.setColspan(cellBean.getColspan());
				}
				cell.setPadding(5.0f);
				// Centre is the default; only the exact strings "LEFT" and "RIGHT" override it. A
				// null alignment throws.
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				if (cellBean.getAllignment().equals("LEFT")) {
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				}
				if (cellBean.getAllignment().equals("RIGHT")) {
					cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				}
				// Flag 1 removes the bottom border and 2 removes the top. Any other value keeps
				// all four.
				if (cellBean.getBorderFlag() == 1) {
					cell.setBorderWidthBottom(0.0f);
				}
				if (cellBean.getBorderFlag() == 2) {
					cell.setBorderWidthTop(0.0f);
				}
				table.addCell(cell);
			} catch (Exception e) {
				ErrorFileGenerator.error(e);
				table.addCell("");
			}
		}

		return table;
	}

	/**
	 * Returns null if the image cannot be loaded.
	 */
	public static Chunk getRupee() {
		Chunk rupeeChunk = null;
		try {
			Image rupeeImage = Image.getInstance(rupeePath);
			rupeeImage.scaleToFit(6f, 7f);
			rupeeChunk = new Chunk(rupeeImage, 0, -1, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rupeeChunk;
	}

	/**
	 * buildTable: To build a table with given relative widths of columns, This
	 * function constructs tables from given cellbeans as given order.
	 * 
	 * Widths are relative column widths. Here each cell has its own try, so a failing cell is logged
	 * and skipped while later cells are still added. Skipping shifts every later cell one position
	 * left.
	 *
	 * @param widths
	 *            relative width for columns
	 * @param cellBeans
	 *            The order for building this Table
	 * @return the created PdfPTable instance
	 */
	public static PdfPTable buildTable(final float[] widths,
			final PDFCellBean[] cellBeans) {

		PdfPTable table = new PdfPTable(widths);
		PdfPCell cell = null;
		PDFCellBean cellBean;
		final double dFifty = 50;
		final double dTen = 10;
		for (int iCounter = 0; iCounter < cellBeans.length; iCounter++) {
			cellBean = (PDFCellBean) cellBeans[iCounter];
			// Unlike the column-count variant, the try is per cell, so a failing cell is skipped
			// and the rest of the table is still built.
			try {
				if (cellBean.isChunkPresent()) {
					Paragraph para = new Paragraph();
					para.add(new Chunk(cellBean.getName() + "\n", cellBean
							.getFont()));
					para.add(new Chunk(cellBean.getChunkName() + "\n",
							cellBean.getChunkFont()));
					if (cellBean.getRupeeFlag()) {
						Image rupeeImage = Image.getInstance(rupeePath);
						rupeeImage.scaleToFit(6f, 7f);
						Chunk rupeeChunk = new Chunk(rupeeImage, 0, -1, false);
						Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
						para.add(rupeeChunk);
						para.add(c1);
					}
					cell = new PdfPCell(para);
				} else {
					Paragraph para = new Paragraph(cellBean.getName(), cellBean
							.getFont());
					if (cellBean.getRupeeFlag()) {
						Image rupeeImage = Image.getInstance(rupeePath);
						rupeeImage.scaleToFit(6f, 7f);
						Chunk rupeeChunk = new Chunk(rupeeImage, 0, -1, false);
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
					// fixed height grows by ten points per fifty characters of the name
					double iVal = ((cellBean.getName().length() / dFifty) * dTen);

					cell.setFixedHeight((float) Math.ceil(iVal));
				}
				if (cellBean.isColspanPresent()) {
					cell.setColspan(cellBean.getColspan());
				}

				cell.setPadding(5.0f);
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				if (cellBean.getAllignment().equals("LEFT")) {
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				}
				if (cellBean.getAllignment().equals("RIGHT")) {
					cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				}
				if (cellBean.getBorderFlag() == 1) {
					cell.setBorderWidthBottom(0.0f);
				}
				if (cellBean.getBorderFlag() == 2) {
					cell.setBorderWidthTop(0.0f);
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
			// This temp file exists only to find the temp directory, and each call creates another
			// one. The suffix has no dot.
			tempDirProbe = File.createTempFile("strHtmlFile", "html");
			tempDirProbe.deleteOnExit();
			pathDestination = tempDirProbe.getParent()
					+ System.getProperty("file.separator")
					+ "rupeeS.PNG";
			tempDirProbe.delete();
			FileCopy.doCopy(pathDestination);
		} catch (IOException e) {

			ErrorFileGenerator.error(e);
		}
		// If creating the temp file fails, the path stays empty. If the copy fails, the path is
		// still set even though the image may be missing.
		rupeePath = pathDestination;
	}

	public static String getRupeePath() {
		return rupeePath;
	}
}
