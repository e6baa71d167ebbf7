/*
 * Opens Swing file choosers for three inputs of the form: one or more input files, a certificate
 * file and an output folder. Each handler starts its chooser at the location kept from its last
 * approved choice in a private static field. It writes the chosen path into a text field from
 * TextFieldDesigner and then calls InputValidator.enablePDFButton. The dialog's parent is the
 * component four levels above the clicked button, so the event source must be a JButton nested at
 * least that deep.
 */
package com.zalsato.form16a.design;

import com.zalsato.form16a.validator.FieldValidator;
import com.zalsato.form16a.validator.InputValidator;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * 
 * Designs and holds all the Actions related with File Choosers
 */
public final class FileChooserDesigner {

	private FileChooserDesigner() {
	}

	/**
	 * Last folder used for input files. While it is empty, the chooser keeps its default
	 * directory; it changes only after an approved selection.
	 */
	private static String previousSourceFileFolder = "";

	private static String previousOutputFileFolder = "";

	private static String previousCertificateFolder = "";

	/**
	 * Lets the user pick several files at once through Form16A16Filter and adds their paths to the
	 * input field as a comma-separated list.
	 */
	public static void getFileDialogInputFile(
			final java.awt.event.ActionEvent actionEvent) {
		JFileChooser jfChooser = new JFileChooser();
		jfChooser.setAcceptAllFileFilterUsed(true);
		jfChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		jfChooser.setFileFilter(new Form16A16Filter());
		jfChooser.setMultiSelectionEnabled(true);
		if (previousSourceFileFolder != null && "".equals(previousSourceFileFolder)) {
			jfChooser.setCurrentDirectory(jfChooser.getCurrentDirectory());
		} else {
			final File currentFile = new File(previousSourceFileFolder.trim());
			jfChooser.setCurrentDirectory(currentFile);
		}
		jfChooser.setDialogTitle("Open Input File Name");
		final int result = jfChooser.showOpenDialog(((JButton) actionEvent
				.getSource()).getParent().getParent().getParent().getParent());
		// showOpenDialog returns approve, cancel or error, so only an approved selection gets past
		// this test.
		if (result != JFileChooser.ERROR_OPTION
				&& result != JFileChooser.CANCEL_OPTION) {
			final File[] selectedFiles = jfChooser.getSelectedFiles();

			// Start a new list when the current entry ends in "0001" plus a
			// four-character extension
			if (TextFieldDesigner.getInputFilePathName().getText().length() >= 8) {
				int length = TextFieldDesigner.getInputFilePathName().getText()
						.length();
				if (TextFieldDesigner.getInputFilePathName().getText()
						.substring(length - 8, length - 4).equals("0001")) {
					TextFieldDesigner.getInputFilePathName().setText(null);
				}

			}
			// Each path is added after the field's current text, with ", " in front unless the
			// field is empty. For example, a field holding "a.txt" plus a selected "b.txt" gives
			// "a.txt, b.txt".
			for (int iCounter = 0; iCounter < selectedFiles.length; iCounter++) {
				String strFilePth = selectedFiles[iCounter].getPath();
				if (TextFieldDesigner.getInputFilePathName().getText().length() == 0) {
				} else {
					strFilePth = ", " + strFilePth;
				}
				strFilePth = TextFieldDesigner.getInputFilePathName().getText()
						+ strFilePth;
				TextFieldDesigner.getInputFilePathName().setText(strFilePth);
			}
			// The chooser's current directory is kept, not a selected file, so the next dialog
			// opens in the same folder.
			previousSourceFileFolder = jfChooser.getCurrentDirectory().getPath();
		}

		// Runs whether the dialog was approved or cancelled.
		InputValidator.enablePDFButton();

	}

	/**
	 * Single selection with no file filter; the path goes into the certificate field.
	 */
	public static void getFileDialogCertificateFile(
			final java.awt.event.ActionEvent actionEvent) {
		final JFileChooser jf = new JFileChooser();
		if (previousCertificateFolder.trim().length() == 0) {
			jf.setCurrentDirectory(jf.getCurrentDirectory());
		} else {
			final File currentFile = new File(previousCertificateFolder.trim());
			jf.setCurrentDirectory(currentFile);
		}
		jf.setDialogTitle("Open Certificate File");
		final int result = jf.showOpenDialog(((JButton) actionEvent.getSource())
				.getParent().getParent().getParent().getParent());
		if (result != JFileChooser.ERROR_OPTION
				&& result != JFileChooser.CANCEL_OPTION) {
			TextFieldDesigner.getCertificateName().setText(
					jf.getSelectedFile().getPath());
			// The selected file's path is the value the next call passes to setCurrentDirectory.
			previousCertificateFolder = jf.getSelectedFile().getPath();
			InputValidator.enablePDFButton();
		}

	}

	/**
	 * Only directories can be chosen. The folder's path fills the output field and becomes the
	 * starting folder for the next call.
	 */
	public static void getFileDialogOutputFile(
			final java.awt.event.ActionEvent actionEvent) {
		final JFileChooser jfChooser = new JFileChooser();
		jfChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (FieldValidator.isEmptyString(previousOutputFileFolder)) {
			jfChooser.setCurrentDirectory(jfChooser.getCurrentDirectory());
		} else {
			final File currentFile = new File(previousOutputFileFolder.trim());
			jfChooser.setCurrentDirectory(currentFile);
		}
		jfChooser.setDialogTitle("Select Folder to save Output ");
		jfChooser
				.setApproveButtonToolTipText("CHOOSE A FOLDER TO SAVE OUTPUT FILES");
		final int result = jfChooser.showOpenDialog(((JButton) actionEvent
				.getSource()).getParent().getParent().getParent().getParent());
		if (result != JFileChooser.ERROR_OPTION
				&& result != JFileChooser.CANCEL_OPTION) {
			TextFieldDesigner.getOuputFilePathName().setText(
					jfChooser.getSelectedFile().getPath());
			previousOutputFileFolder = jfChooser.getSelectedFile().getPath();
			InputValidator.enablePDFButton();
		}
	}

}
