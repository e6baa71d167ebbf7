package com.zalsato.form16a.validator;

import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.utility.MultiBatchUpload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Class contains method to validate the files sequences.
 * This class is used for validation of input files and sequencing those files .
 * This class has a static method isValidFileSequence(String pSeqString) for
 * validating files and it's sequence .
 */
public class FileSequenceValidator {
	
	/**
	 * Splits the list on ", ", checks each path, and passes each file's first line to
	 * MultiBatchUpload. A failure shows a message to the user and clears the input field.
	 * The method validates the files and their sequence . Each file path in
	 * the comma separated list must be a valid file ; the first line of each
	 * file is read and the sequence check is delegated to MultiBatchUpload .
	 * If the validation fails , the input file path field is cleared .
	 */
	public static boolean isValidFileSequence(String pSeqString) {
		boolean bValidSequence = true;
		FileReader fileReader = null;
		BufferedReader lineReader = null;
		try {
			// An empty string does not return here. The split below still yields one empty entry,
			// and that entry is checked as a path in the loop.
			if (pSeqString.length() == 0) {
				bValidSequence = false;
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Please Enter the files for generating Form16A PDFs");
			}
			// The separator is exactly comma plus space, so "a.txt,b.txt" stays one path. Other
			// surrounding whitespace is removed by trim() below.
			String[]  strSeqFiles = pSeqString.split(", ");
			// split drops trailing empty strings, so input such as ", " yields zero elements.
			if (strSeqFiles.length == 0) {
				bValidSequence = false;
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Please Enter proper files for generating Form16A PDFs");
			}
			for (int iCounter = 0; iCounter < strSeqFiles.length; iCounter++) {
				// Get the File Paths
				String strFilePath = strSeqFiles[iCounter].trim();
				// Validate the File Path
				if (FieldValidator.isValidFile(strFilePath)) {
					try {
						// Open the File
						fileReader = new FileReader(strFilePath);
						// Creating Reader for the File
						lineReader = new BufferedReader(fileReader);
						// Get the current File Name
						String strCurrFileName =  strFilePath;
						// Keeps the bare file name, so "dir\\a.txt" gives "a.txt" on Windows and "dir/a.txt" on Linux.
						strCurrFileName = new File(strCurrFileName).getName();
						// Set the Error File
						ErrorFileGenerator.setErrorFile(strCurrFileName);
						// Get the first Line of the File
						String line = lineReader.readLine();
						// Only the first line is passed; readLine returns null for an empty file.
						// A failure of an earlier file in the list must not be overwritten. The batch state
						// lasts from press to press, so a file that is already added is refused when the
						// batch is given again; that refusal fails the list only when it is the last file.
						boolean bEarlierFilesValid = bValidSequence;
						boolean bAddedBefore = iCounter < strSeqFiles.length - 1
								&& MultiBatchUpload.getFilePaths().contains(strFilePath);
						bValidSequence = MultiBatchUpload.isValidFileSequence(strFilePath, strCurrFileName, line);	
						bValidSequence = (bValidSequence || bAddedBefore) && bEarlierFilesValid;
					} catch (IOException io) {
						bValidSequence = false;
						ErrorFileGenerator.error(io);
						JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Error occured while reading file " + strFilePath);
					} finally {
						// Closing the File
						if (fileReader != null) {
					          try {
					            fileReader.close();
					          }
					          catch (Exception e) {
					        	  ErrorFileGenerator.error(e);
					          }
					        }
						// Closing the Reader
						if (lineReader != null) {
					          try {
					            lineReader.close();
					          }
					          catch (Exception e) {
					        	  ErrorFileGenerator.error(e);
					          }
					        }
					}
				} else {
					bValidSequence = false;
					JOptionPane.showMessageDialog(ContentPaneDesigner
							.getJContentPane(), "Invalid File Path " + strFilePath);
				}
			}
		} catch (Exception e) {
			bValidSequence = false;
			JOptionPane.showMessageDialog(ContentPaneDesigner
					.getJContentPane(), "Please Enter proper files for generating Form16A PDFs");
		}
		// Clears the field after any failure, including failures reported only by a dialog.
		if (!bValidSequence) {
			TextFieldDesigner.getInputFilePathName().setText("");
		}
		return bValidSequence;
	}

}
