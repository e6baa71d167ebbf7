package com.zalsato.form16a.validator;

import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.utility.MultiBatchUpload;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * This class is used for validation of input files and sequencing those files .
 * This class has a static method isValidFileSequence(String pSeqString) for
 * validating files and it's sequence .
 */

public class FileSequenceValidator {

	/**
	 * The method validates the files and their sequence . Each file path in
	 * the comma separated list must be a valid file ; the first line of each
	 * file is read and the sequence check is delegated to MultiBatchUpload .
	 * If the validation fails , the input file path field is cleared .
	 * 
	 * @param pSeqString
	 *            String having list of files for validation.
	 * 
	 * @return boolean return true if files and it sequence is valid else return
	 *         false .
	 * 
	 */
	public static boolean isValidFileSequence(final String pSeqString) {
		boolean bValidSequence = true;

		FileReader zFile = null;
		BufferedReader zipReader = null;
		try {
			// An empty string does not return here. The split below still yields one empty entry,
			// and that entry is checked as a path in the loop.
			if (pSeqString.length() == 0) {
				bValidSequence = false;
				JOptionPane
						.showMessageDialog(
								ContentPaneDesigner.getJContentPane(),
								"Please Enter the files for generating Form16A PDFs");

			}
			// Entries must be separated by a comma followed by one space, so "a.txt,b.txt" stays a
			// single entry.
			String[] strSeqFiles = pSeqString.split(", ");

			if (strSeqFiles.length == 0) {
				bValidSequence = false;
				JOptionPane
						.showMessageDialog(
								ContentPaneDesigner.getJContentPane(),
								"Please Enter proper files for generating Form16A PDFs");
			}

			for (int iCounter = 0; iCounter < strSeqFiles.length; iCounter++) {
				String strFilePath = strSeqFiles[iCounter].trim();
				if (FieldValidator.isValidFile(strFilePath)) {
					try {
						zFile = new FileReader(strFilePath);
						zipReader = new BufferedReader(zFile);
						String strCurrFileName = strFilePath;

						// The name is what follows the last backslash, so C:\in\b1.txt gives
						// "b1.txt". With no backslash, lastIndexOf gives -1 and the whole path is
						// kept.
						strCurrFileName = strCurrFileName
								.substring(strCurrFileName
										.lastIndexOf("\\") + 1);
						ErrorFileGenerator.setErrorFile(strCurrFileName);

						// Only the first line is read. An empty file passes null on to the
						// sequence check.
						String line = zipReader.readLine();

						// Each file's result replaces the value left by the previous file.
						bValidSequence = MultiBatchUpload
								.isValidFileSequence(strFilePath,
										strCurrFileName, line);

					} catch (IOException io) {
						ErrorFileGenerator.error(io);
						JOptionPane
								.showMessageDialog(
										ContentPaneDesigner.getJContentPane(),
										"Error occured while reading file "
												+ strFilePath);

					} finally {
						if (zFile != null) {
							try {
								zFile.close();
							} catch (Exception e) {
								ErrorFileGenerator.error(e);
							}
						}

						if (zipReader != null) {
							try {
								zipReader.close();
							} catch (Exception e) {
								ErrorFileGenerator.error(e);
							}
						}

					}

				} else {
					bValidSequence = false;
					JOptionPane
							.showMessageDialog(
									ContentPaneDesigner.getJContentPane(),
									"Invalid File Path "
											+ strFilePath);
				}

			}

		} catch (Exception e) {
			JOptionPane
					.showMessageDialog(
							ContentPaneDesigner.getJContentPane(),
							"Please Enter proper files for generating Form16A PDFs");

		}

		// Clearing the input path also makes enablePDFButton keep Generate PDF disabled until
		// files are chosen again.
		if (!bValidSequence) {
			TextFieldDesigner.getInputFilePathName().setText("");
		}
		return bValidSequence;
	}
}
