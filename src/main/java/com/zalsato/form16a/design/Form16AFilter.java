/*
 * Recognises Form16A text files by name alone. A name passes when it has 57 characters, ends in
 * ".txt" and splits on "_" into nine parts with fixed words and checked TAN, assessment year,
 * quarter and numeric fields. accept applies this check to files and lets directories through,
 * while the static checks can also be called directly, as Form16A16Filter does.
 */
package com.zalsato.form16a.design;

import com.zalsato.form16a.validator.FieldValidator;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 
 * Filters Expected File Formats
 */
public class Form16AFilter extends FileFilter {

	@Override
	public boolean accept(final File optFile) {
		// Rejects only entries that are neither a directory nor a file with a valid name.
		if (!optFile.isDirectory()
				&& !(optFile.isFile() && isValidForm16AFileName(optFile
						.getName()))) {
			return false;
		}
		return true;
	}

	@Override
	public String getDescription() {
		return "Form16A Files";
	}

	public static boolean isValidForm16AFileName(final String pFileName) {
		boolean bRtnVal = true;
		try {
			if (pFileName.length() != 57) {
				bRtnVal = false;

			} else if (!pFileName.endsWith(".txt")) {
				bRtnVal = false;
			} else {
				// Takes the text before the first ".txt" match and splits it on underscores. Parts
				// 3, 4 and 7 must be FORM, 16A and OF; part 0 is the TAN, part 1 the year, part 2
				// the quarter, and parts 5, 6 and 8 must be integers.
				String[] splittedName = pFileName.split(".txt")[0].split("_");
				if (splittedName.length != 9) {
					bRtnVal = false;

				} else if (!"FORM".equals(splittedName[3])
						|| !"16A".equals(splittedName[4])
						|| !"OF".equals(splittedName[7])) {
					bRtnVal = false;
				} else {
					if (isValidTan(splittedName[0])
							&& isValidAssesMentYear(splittedName[1])
							&& isValidQuater(splittedName[2])
							&& isValidNumber(splittedName[5])
							&& isValidNumber(splittedName[6])&& isValidNumber(splittedName[8])) {
						bRtnVal = true;

					} else {
						bRtnVal = false;
					}

				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// If the split yields no parts, indexing them throws, and the name counts as invalid.
			bRtnVal = false;
		}
		return bRtnVal;

	}

	/**
	 * Uses Integer.parseInt's rules: a leading sign is accepted, while empty text and values
	 * outside the int range fail.
	 */
	private static boolean isValidNumber(String pData) {
		boolean bRtnVal = true;
		try {
			Integer.parseInt(pData);
			bRtnVal = true;
		} catch (NumberFormatException ne) {
			bRtnVal = false;
		}

		return bRtnVal;
	}

	private static boolean isValidAssesMentYear(String pData) {
		boolean bRtnVal = true;
		try {
			// Needs six digits whose last two equal the two before plus one. For example, "201415"
			// gives 14 and 15 and passes, while "201416" fails, and so does "209900", since 0 is
			// not 100.
			if (pData.length() == 6) {
				if (isValidNumber(pData)) {
					int iPart1 = Integer.parseInt(pData.substring(2, 4));
					int iPart2 = Integer.parseInt(pData.substring(4, 6));
					if (iPart2 == iPart1 + 1) {
						bRtnVal = true;
					} else {
						bRtnVal = false;
					}

				} else {
					bRtnVal = false;
				}
			} else {
				bRtnVal = false;
			}
		} catch (NumberFormatException ne) {
			bRtnVal = false;
		}

		return bRtnVal;
	}

	private static boolean isValidTan(String pData) {

		return FieldValidator.isValidTAN(pData);
	}

	public static boolean isValidForm16AFilePath(String path) {
		boolean bRtnVal = true;
		try {
			String strFileName = "";

			// Without a separator in the path, the whole string is checked as the file name.
			String separatorChar = System.getProperty("file.separator");
			int index = path.lastIndexOf(separatorChar);
			if (index < 0) {
				strFileName = path;
			} else {
				strFileName = path.substring(index + 1);
			}
			bRtnVal = isValidForm16AFileName(strFileName);
		} catch (ArrayIndexOutOfBoundsException aie) {
			bRtnVal = false;
		}

		return bRtnVal;
	}

	private static boolean isValidQuater(String string) {

		return FieldValidator.isValidQuarter(string);
	}

}
