package com.zalsato.form16a.utility;

import com.zalsato.form16a.design.ContentPaneDesigner;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Upload state is static and shared across calls. count starts at 1 and rises by one for each
 * accepted file of a multi-file batch.
 */
public final class MultiBatchUpload
{
	private MultiBatchUpload()
	{
	}

	private static String fileRefNum = "";
	private static String currentBatch;
	private static boolean firstFileAdded = false;
	private static String files = "";
	private static int count = 1;
	private static int totalBatchCount;
	private static List filePaths = new ArrayList();
	private static String flagCheck;
	private static String strFilesAdded = "Files added are:";
	private static String nextFileName = "";
	private static String okToCont = "\nPress Ok To Continue";

	public static String getFlagCheck()
	{
		return flagCheck;
	}

	public static String getCurrentBatch()
	{
		return currentBatch;
	}

	public static int getTotalBatchCount()
	{
		return totalBatchCount;
	}

	/**
	 * This is used to check valid file sequence
	 * 
	 * @return boolean
	 */
	public static boolean isValidFileSequence(String strFilePath, String pCurrFileName, String line)
	{
		boolean bRtnVal = true;

		// nextFileName comes from the header of the previous accepted file. For the first file
		// this check is skipped because firstFileAdded is still false.
		if (!nextFileName.equals(pCurrFileName) && firstFileAdded)
		{
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Incorrect File Please Upload "
					+ nextFileName + " in sequence ");
			bRtnVal = false;
		}

		if (bRtnVal)
		{
			// Header fields are separated by '^'. By position: 2 is the file reference, 3 the
			// batch number, 4 the file count, 20 this file's name and 21 the next file's name.
			// StringTokenizer drops empty fields, and fewer than 22 fields throws
			// NoSuchElementException out of this method.
			StringTokenizer strToken = new StringTokenizer(line, "^", false);

			strToken.nextToken();
			strToken.nextToken();

			String fileRefNo = strToken.nextToken();
			String batchNo = strToken.nextToken();
			String strFiles = strToken.nextToken();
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
			strToken.nextToken();
			String strCurrFileName = strToken.nextToken();
			// Stored before the name check, so it changes even when this file is then rejected.
			nextFileName = strToken.nextToken();

			if (!pCurrFileName.equals(strCurrFileName))
			{
				JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Incorrect File Or File Corrupted");
				bRtnVal = false;
			}

			if (bRtnVal)
			{
				bRtnVal = check(strFiles, batchNo, fileRefNo, strFilePath);
			}
		}
		return bRtnVal;
	}

	/**
	 * This is used to check file batch numbers
	 * 
	 * @return boolean
	 */
	public static boolean check(String strFiles, String batchNo, String fileRefNo, String strFilePath)
	{
		boolean bRtnVal = true;
		try
		{
			if (!"1".equalsIgnoreCase(strFiles))
			{
				flagCheck = "Y";
			}
			else
			{
				flagCheck = "N";
			}

			if ("N".equals(flagCheck))
			{
				bRtnVal = true;
			}

			if ("1".equals(batchNo) && firstFileAdded)
			{
				JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
						"First file already added. Please upload file '" + nextFileName + "' in sequence");
				bRtnVal = false;
			}
			else if (bRtnVal && "Y".equals(flagCheck) && "1".equals(batchNo) && !firstFileAdded)
			{
				filePaths.add(strFilePath);
				files = "";
				for (int iCounter = 0; iCounter < filePaths.size(); iCounter++)
				{
					files = files + "\n" + filePaths.get(iCounter);
				}
				firstFileAdded = true;
				count++;
				totalBatchCount = Integer.parseInt(strFiles);
				currentBatch = batchNo;
				fileRefNum = fileRefNo;
			}
			else if (bRtnVal && "Y".equals(flagCheck)
					&& Integer.parseInt(batchNo) == Integer.parseInt(currentBatch) + 1 && fileRefNo.equals(fileRefNum))
			{
				// With a file count of 3: the first file leaves count at 2 and the second at 3.
				// The third shows the completion message and leaves count at 4. A fourth file is
				// refused here because 4 > 3.
				if (bRtnVal && count > totalBatchCount && "Y".equals(flagCheck))
				{
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
							"Number of files mentioned in first file header are uploaded.No more files allowed");
					bRtnVal = false;
				}
				else if (bRtnVal)
				{
					bRtnVal = provideFileSeqInfo(bRtnVal, batchNo, strFilePath);
				}
			}
			else if (bRtnVal)
			{
				if (bRtnVal && count > totalBatchCount && "Y".equals(flagCheck))
				{
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
							"Number of files mentioned in first file header are uploaded.No more files allowed");
					bRtnVal = false;
				}
				else if (bRtnVal == false)
				{
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
							"Inappropriate file. Please upload file in proper format and sequence");
					bRtnVal = false;
				}
			}

		}
		catch (NumberFormatException e)
		{
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
					"Exception occured.File not in proper format");
			bRtnVal = false;
		}
		catch (NoSuchElementException e)
		{
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
					"Exception occured.File not in proper format");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * Records the path, rebuilds the listing shown in the completion message and advances count
	 * and currentBatch. Returns pRtnVal unchanged.
	 */
	private static boolean provideFileSeqInfo(boolean pRtnVal, String pBatchNo, String strFilePath)
	{
		boolean bRtnVal = pRtnVal;
		filePaths.add(strFilePath);
		files = "";
		for (int iCounter = 0; iCounter < filePaths.size(); iCounter++)
		{
			files = files + "\n" + filePaths.get(iCounter);
		}

		if (bRtnVal && count == totalBatchCount - 1)
		{

		}
		else if (bRtnVal && count == totalBatchCount)
		{

			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "All files are added.\n"
					+ strFilesAdded + files + okToCont);
		}

		count++;
		currentBatch = pBatchNo;
		return pRtnVal;
	}

	public static List getFilePaths()
	{
		return filePaths;
	}

	public static String getNextFileName()
	{
		return nextFileName;
	}

	public static void setNextFileName(String nextFileName)
	{
		MultiBatchUpload.nextFileName = nextFileName;
	}

	public static boolean isFirstFileAdded()
	{
		return firstFileAdded;
	}

	public static void setFirstFileAdded(boolean firstFileAdded)
	{
		MultiBatchUpload.firstFileAdded = firstFileAdded;
	}
}
