/*
 * Checks by name alone whether a file looks like a Form 16 text file. The Swing file-chooser
 * filter lets directories through and keeps only files whose names pass the static name check.
 * That check splits the name on underscores and tests each part, using FieldValidator for the TAN
 * part. The path check strips the directory prefix and reuses the name check.
 */
package com.zalsato.form16a.design;

import com.zalsato.form16a.validator.FieldValidator;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class Form16Filter extends FileFilter
{

	public boolean accept(File optFile)
	{
		// Directories are always accepted so the user can browse into them, while plain files must
		// pass the name check.
		if (!(optFile.isDirectory() || (optFile.isFile() && isValidForm16AFileName(optFile.getName()))))
		{
			return false;
		}
		return true;
	}

	public String getDescription()
	{
		return "Form16 Files";
	}

	public static boolean isValidForm16AFileName(String pFileName)
	{
		boolean bRtnVal = true;
		try {
			// An exact length of 53 characters is required before any splitting is tried.
			if (pFileName.length() != 53)
			{
				bRtnVal = false;
			}
			else if (!pFileName.endsWith(".txt"))
			{
				bRtnVal = false;
			}
			else
			{
				// The expected shape is eight underscore-separated parts: TAN, assessment year,
				// FORM, 16, number, number, OF, number.
				String[] splittedName = pFileName.split(".txt")[0].split("_");
				if (splittedName.length != 8)
				{
					bRtnVal = false;
				}
				else if ("FORM".equals(splittedName[2]) && "16".equals(splittedName[3]) && "OF".equals(splittedName[6]))
				{
					if (isValidTan(splittedName[0]) && isValidAssesMentYear(splittedName[1]) &&
							isValidNumber(splittedName[4]) && isValidNumber(splittedName[5]) &&
							isValidNumber(splittedName[7]))
					{
						bRtnVal = true;
					}
					else
					{
						bRtnVal = false;
					}
				}
				else
				{
					bRtnVal = false;
				}
			}
		}
		catch(ArrayIndexOutOfBoundsException e) {
			bRtnVal = false;
		}
		return bRtnVal;
	}

	private static boolean isValidNumber(String pData)
	{
		boolean bRtnVal = true;
		try {
			// Integer.parseInt rejects empty strings, non-digits and values beyond int range, so
			// such parts fail.
			Integer.parseInt(pData);
			bRtnVal = true;
		}
		catch(NumberFormatException ne) {
			bRtnVal = false;
		}
		return bRtnVal;
	}

	private static boolean isValidAssesMentYear(String pData)
	{
		boolean bRtnVal = true;
		try {
			if (pData.length() == 6)
			{
				if (isValidNumber(pData))
				{
					// The last four digits must be consecutive two-digit years. For example,
					// "201920" gives 19 and 20, and since 20 equals 19+1 the check passes.
					int iPart1 = Integer.parseInt(pData.substring(2, 4));
					int iPart2 = Integer.parseInt(pData.substring(4, 6));
					if (iPart2 == (iPart1+1))
					{
						bRtnVal = true;
					}
					else
					{
						bRtnVal = false;
					}
				}
				else
				{
					bRtnVal = false;
				}
			}
			else
			{
				bRtnVal = false;
			}
			
		}
		catch(NumberFormatException ne) {
			bRtnVal = false;
		}
		return bRtnVal;
	}

	private static boolean isValidTan(String pData)
	{
		return FieldValidator.isValidTAN(pData);
	}
	
	public static boolean isValidForm16FilePath(String path)
	{
		boolean bRtnVal = true;
		try {
			String strFileName = "";
			String separatorChar = System.getProperty("file.separator");
			// Only the platform separator is searched for. If it is absent, the whole path is
			// treated as the file name.
			int index = path.lastIndexOf(separatorChar);
			if (index < 0)
			{
				strFileName = path;
			}
			else
			{
				strFileName = path.substring(index+1);
			}
			bRtnVal = Form16Filter.isValidForm16AFileName(strFileName);
		}
		catch(ArrayIndexOutOfBoundsException aie) {
			bRtnVal = false;
		}
		return bRtnVal;
	}
	
	private static boolean isValidQuater(String string)
	{
		return FieldValidator.isValidQuarter(string);
	}

}
