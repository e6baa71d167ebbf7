package com.zalsato.form16a.utility;

import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.design.ContentPaneDesigner;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Tracks a multi-file batch upload in static fields. This state lasts until it is changed through
 * the setters or the JVM ends.
 * Upload state is static and shared across calls. count starts at 1 and rises by one for each
 * accepted file of a multi-file batch.
 */
public final class MultiBatchUpload {

	private MultiBatchUpload() {
	}

	private static String fileRefNum = "";
	private static String currentBatch, flagCheck;
	private static boolean firstFileAdded = false;
	private static String files = "";
	private static int count = 1, totalBatchCount;
	private static List filePaths = new ArrayList();
	private static String strFilesAdded = "Files added are:";
	private static String nextFileName = ""; 
	private static String okToCont = "\nPress Ok To Continue";

	/**
	 * @return the flagCheck
	 */
	public static String getFlagCheck() {
		return flagCheck;
	}

	public static String getCurrentBatch() {
		return currentBatch;
	}

	public static int getTotalBatchCount() {
		return totalBatchCount;
	}
	
	/**
	 * Checks a file's header against the expected sequence. A header with too few fields throws
	 * NoSuchElementException to the caller.
	 * This is used to check valid file sequence
	 */
	public static boolean isValidFileSequence(String strFilePath, String pCurrFileName,
			String line){
	
				
		boolean bRtnVal = true;
		
		// Before the first file is added, any name passes. After that, the name must equal the
		// next-file name from the previous header.
		if (!nextFileName.equals(pCurrFileName)){
			if (firstFileAdded) {
				bRtnVal = false;
				JOptionPane.showMessageDialog(ContentPaneDesigner
				.getJContentPane(), new StringBuilder("Incorrect File Please Upload ").append(nextFileName).append(" in sequence ").toString());
			}
		}		
		if (bRtnVal){
			// Header fields are separated by '^'. By position: 2 is the file reference, 3 the
			// batch number, 4 the file count, 20 this file's name and 21 the next file's name.
			// StringTokenizer drops empty fields, and fewer than 22 fields throws
			// NoSuchElementException out of this method.
			StringTokenizer strToken = new StringTokenizer(line, "^", false);
			strToken.nextToken();
			strToken.nextToken();
			// Header fields 3 to 5 are the file reference, the batch number and the total file
			// count. Fourteen fields follow, or fifteen in FORM16A, before the current and next
			// file names.
			String fileRefNo = strToken.nextToken();
			String batchNo = strToken.nextToken();
			String strFiles = strToken.nextToken();
			// Skip the header fields between the file count and the file names
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			strToken.nextToken();
			if (UtilityMode.FORM16A.equals(UtilityMode.getCurrentMode())){
				strToken.nextToken();
			}
			
			String strCurrFileName = strToken.nextToken(); 
			// This is updated before the name and batch checks, so it changes even when this file
			// is then rejected, until it is put back below.
			String strExpectedFileName = nextFileName;
			nextFileName = strToken.nextToken();
			
			// The file name inside the header must match the file actually chosen.
			if (!pCurrFileName.equals(strCurrFileName)){
				bRtnVal = false;
				JOptionPane.showMessageDialog(ContentPaneDesigner
				.getJContentPane(), "Incorrect File Or File Corrupted");
			} 
		

		if (bRtnVal)
		bRtnVal = check(strFiles,batchNo,fileRefNo,strFilePath);
		if (!bRtnVal)
			nextFileName = strExpectedFileName;
		}
		return bRtnVal;
	}
	
	/**
	 * This is used to check file batch numbers
	 *
	 * @return boolean
	 */
	public static boolean check(String strFiles,String batchNo,String fileRefNo, String strFilePath){
		boolean bRtnVal = true;

		try {

			// Any total other than "1" marks a multi-file batch.
			if (!("1".equalsIgnoreCase(strFiles)))
				flagCheck = "Y";
			else
				flagCheck = "N";

			if ("N".equals(flagCheck)) {
				bRtnVal = true;
			}
			// Batch 1 cannot be added twice.
			if (("1".equals(batchNo)) && firstFileAdded) {
				
				bRtnVal = false;
				JOptionPane.showMessageDialog(ContentPaneDesigner
								.getJContentPane(), new StringBuilder("First file already added. Please upload file '").append(nextFileName).append("' in sequence").toString());
			} else {
				// For the first file of a multi-file batch, this records the path, sets count to 2
				// and takes the total from the header. A total that is not a number shows the
				// sequence message.
				if (bRtnVal && ("Y".equals(flagCheck))
						&& ("1".equals(batchNo)) && !firstFileAdded) {
					totalBatchCount = Integer.parseInt(strFiles);
					filePaths.add(strFilePath);
					files = "";
					for (int i = 0; i < filePaths.size(); i++) {
						files = files + "\n" + filePaths.get(i);
					}
					firstFileAdded = true;
					count = count + 1;
					currentBatch = batchNo;
					fileRefNum = fileRefNo;
					return bRtnVal;
				} else {
					// Each later file must carry the previous batch number plus one and the same
					// file reference.
					if (bRtnVal
							&& ("Y".equals(flagCheck))
							&& Integer.parseInt(batchNo) == Integer
									.parseInt(currentBatch) + 1
							&& fileRefNo.equals(fileRefNum)) {
						// With a total of 3, the second file leaves count at 3 and the third shows
						// "All files are added", leaving count at 4. Any further file then trips
						// this check.
						if (bRtnVal && (count > totalBatchCount)
								&& ("Y".equals(flagCheck))) {
							bRtnVal = false;
							JOptionPane
									.showMessageDialog(
											ContentPaneDesigner
													.getJContentPane(),
											"Number of files mentioned in first file header are uploaded.No more files allowed");
						} else {

							if (bRtnVal) 
							{
								bRtnVal = provideFileSeqInfo(bRtnVal, batchNo, strFilePath);
							}
						}
					} else {
						if (bRtnVal) {
							if (bRtnVal && (count > totalBatchCount)
									&& ("Y".equals(flagCheck))) {
								bRtnVal = false;
								JOptionPane
										.showMessageDialog(
												ContentPaneDesigner
														.getJContentPane(),
												"Number of files mentioned in first file header are uploaded.No more files allowed");
							} else if("Y".equals(flagCheck)) {
								bRtnVal = false;
								JOptionPane
								.showMessageDialog(ContentPaneDesigner
										.getJContentPane(),
										"Inappropriate file. Please upload file in proper format and sequence");
							}
						}
					}
				}
			}
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(ContentPaneDesigner
					.getJContentPane(),
					"Incorrect File.Please Upload the files in sequence");
			bRtnVal = false;
		} catch (NoSuchElementException e) {
			JOptionPane.showMessageDialog(ContentPaneDesigner
					.getJContentPane(),
					"Incorrect File.Please Upload the files in sequence");
			bRtnVal = false;
		}
		return bRtnVal;
	}
	
	/**
	 * Adds the path, rebuilds the list of files shown, and reports completion when count reaches
	 * the total. It always returns pRtnVal.
	 * Records the path, rebuilds the listing shown in the completion message and advances count
	 * and currentBatch. Returns pRtnVal unchanged.
	 */
	private static boolean provideFileSeqInfo(boolean pRtnVal, String pBatchNo, String strFilePath) {
		boolean bRtnVal = pRtnVal;
		
		filePaths.add(strFilePath);
		files = "";
		for (int i = 0; i < filePaths.size(); i++) {
			files = files + "\n" + filePaths.get(i);
		}
		if (bRtnVal && (count == (totalBatchCount - 1)))
		{
			// Do nothing
		}
		else if (bRtnVal && (count == totalBatchCount))
		{
			JOptionPane.showMessageDialog(ContentPaneDesigner
					.getJContentPane(),
					new StringBuilder("All files are added.\n").append(strFilesAdded).append(files).append(okToCont).toString());
		}

		count++;
		currentBatch = pBatchNo;
		
		return pRtnVal;
	}

	/**
	 * @return the filePaths
	 */
	public static List getFilePaths() {
		return filePaths;
	}

	/**
	 * @return the nextFileName
	 */
	public static String getNextFileName() {
		return nextFileName;
	}

	/**
	 * @param nextFileName the nextFileName to set
	 */
	public static void setNextFileName(String nextFileName) {
		MultiBatchUpload.nextFileName = nextFileName;
	}

	/**
	 * @return the firstFileAdded
	 */
	public static boolean isFirstFileAdded() {
		return firstFileAdded;
	}

	/**
	 * @param firstFileAdded the firstFileAdded to set
	 */
	public static void setFirstFileAdded(boolean firstFileAdded) {
		MultiBatchUpload.firstFileAdded = firstFileAdded;
	}

}
