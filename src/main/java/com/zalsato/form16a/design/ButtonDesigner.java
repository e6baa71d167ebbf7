package com.zalsato.form16a.design;

import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.dsc.pdf.DetectETokenCertificates;
import com.zalsato.form16a.dsc.pdf.DetectInstalledCertificates;
import com.zalsato.form16a.dsc.ui.SignatureUI;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.misc.AppCloser;
import com.zalsato.form16a.misc.Constants;
import com.zalsato.form16a.pdfgenerator.Form16APDFGenerator;
import com.zalsato.form16a.populator.Form16APopulator;
import com.zalsato.form16a.validator.InputValidator;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Designs all Buttons
 * Holds each push button of the main form as a lazily created single instance, plus the values
 * handed from the generate button to its worker threads. A getter builds its button and listener
 * only on the first call. Later calls return the same object.
 */
public final class ButtonDesigner {
	/**
	 * This constructor is made private to ensure that this class cannot be
	 * instantiated. The buttons are accessed via its public static methods.
	 */
	private ButtonDesigner() {
	}

	/**
	 * Each field stays null until its getter runs. The generate listener reads the input and output
	 * browse fields directly, so those getters must have run before a generate click.
	 */
	private static JButton jBtnInputFile = null;

	private static JButton jBtnOutputFile = null;

	private static JButton jBtnPDFGenerator = null;

	private static JButton jBtnExit = null;

	private static JButton jBtnHelp = null;

	private static JButton jBtnAutoDetect = null;

	private static JButton jBtnEToken = null;

	private static JButton jDetectETokenCert = null;

	/**
	 * Read and written only through the synchronized accessors below.
	 */
	private static boolean isGeneratingFlag = false;

	private static JButton jBtnCertificate = null;

	private static JButton jBtnUndoSelection = null;

	private static JButton jBtnCertSelection = null;
	/**
	 * Passed from the Generate PDF handler to pdfThread; they are assigned before that thread is
	 * started, so the thread sees them.
	 * Values handed from the generate pdf button to the pdf generation thread.
	 */
	static boolean inputValid;
	static Form16ADeductorBean deductorBean;
	static ArrayList beanList;

	/**
	 * Hides every eToken field together with the Detect Certificates button.
	 * Hides the eToken name and password inputs and their detect button. revealETokenOptions undoes
	 * this for the same five components.
	 */
	public static void hideETokenOptions() {
		TextFieldDesigner.getETokenNameText().setVisible(false);
		TextFieldDesigner.getETokenPasswordText().setVisible(false);
		LabelDesigner.getETokenNameLabel().setVisible(false);
		LabelDesigner.getETokenPasswordLabel().setVisible(false);
		getDetectETokenCertBtn().setVisible(false);

	}

	public static void revealETokenOptions() {
		TextFieldDesigner.getETokenNameText().setVisible(true);
		TextFieldDesigner.getETokenPasswordText().setVisible(true);
		LabelDesigner.getETokenNameLabel().setVisible(true);
		LabelDesigner.getETokenPasswordLabel().setVisible(true);
		getDetectETokenCertBtn().setVisible(true);

	}

	/**
	 * Hides the .pfx path and password inputs and their browse button.
	 * revealInstalledCertificateOptions undoes this for the same five components.
	 */
	public static void hideInstalledCertificateOptions() {
		TextFieldDesigner.getCertificateName().setVisible(false);
		TextFieldDesigner.getPasswordText().setVisible(false);
		LabelDesigner.getCertificateLabel().setVisible(false);
		LabelDesigner.getPasswordLabel().setVisible(false);
		getCertificateBrowseBtn().setVisible(false);

	}

	public static void revealInstalledCertificateOptions() {
		TextFieldDesigner.getCertificateName().setVisible(true);
		TextFieldDesigner.getPasswordText().setVisible(true);
		LabelDesigner.getCertificateLabel().setVisible(true);
		LabelDesigner.getPasswordLabel().setVisible(true);
		getCertificateBrowseBtn().setVisible(true);

	}

	/**
	 * Any call to this getter hides the button, not only the first call, so a caller that wants it
	 * shown must call setVisible(true) afterwards.
	 * This method initializes jBtnUndoSelection
	 */
	public static JButton getUnodSelectionBtn() {
		if (jBtnUndoSelection == null) {
			jBtnUndoSelection = new JButton();
			jBtnUndoSelection.setText("Undo Selection");
			jBtnUndoSelection.setToolTipText("Click to clear certificate selection");
			jBtnUndoSelection.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnUndoSelection.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					// Returns the form to its starting DSC state. It clears the selection, hides both
					// input groups and lets the disable radio be chosen again.
					SignatureUI.clearSelection();
					ButtonDesigner.hideETokenOptions();
					ButtonDesigner.hideInstalledCertificateOptions();
					RadioDesigner.dscDisable().setEnabled(true);
					// The eToken name field is put back to its default text "eToken" and
					// re-enabled.
					TextFieldDesigner.getCertificateName().setText(null);
					TextFieldDesigner.getPasswordText().setText(null);
					// The name is blanked, then set back to the default text eToken and made editable
					// again.
					TextFieldDesigner.getETokenNameText().setText(null);
					TextFieldDesigner.getETokenNameText().setEnabled(true);
					TextFieldDesigner.getETokenNameText().setText("eToken");
					TextFieldDesigner.getETokenPasswordText().setEnabled(true);
					// The getter hides the button, so setVisible(true) must come after it; the
					// E-Token and DSC from Browser buttons below follow the same order.
					ButtonDesigner.getEnterCertificateBtn().setEnabled(true);
					ButtonDesigner.getEnterCertificateBtn().setVisible(true);

					ButtonDesigner.getETokenBtn().setEnabled(true);
					ButtonDesigner.getETokenBtn().setVisible(true);

					// The detect button is enabled but stays hidden, because both hideETokenOptions
					// and its getter hid it.
					ButtonDesigner.getDetectETokenCertBtn().setEnabled(true);
					ButtonDesigner.getAutoDetectBtn().setEnabled(true);
					ButtonDesigner.getAutoDetectBtn().setVisible(true);

					// Both detection flags and the generator's signing type are reset together, so
					// no part of the cleared selection is left behind.
					DetectETokenCertificates.clearETokenFlag();
					DetectInstalledCertificates.clearInstalledCertFlag();

					Form16APDFGenerator.settypeOfSigning(0);

					System.gc();

				}
			});
		}
		// Unlike the browse, exit and help getters, this one hides the button on every call, not
		// only on creation.
		jBtnUndoSelection.setVisible(false);
		return jBtnUndoSelection;
	}

	/**
	 * This method initializes jBtnInputFile
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getInputFileBrowseBtn() {
		if (jBtnInputFile == null) {
			jBtnInputFile = new JButton();
			jBtnInputFile.setText("Browse");
			jBtnInputFile.setToolTipText("CHOOSE A FILE FOR PDF GENERATION");
			jBtnInputFile.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnInputFile.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					FileChooserDesigner.getFileDialogInputFile(actionEvent);
				}
			});
		}
		return jBtnInputFile;
	}

	/**
	 * This method initializes jBtnAutoDetect
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getAutoDetectBtn() {
		if (jBtnAutoDetect == null) {
			jBtnAutoDetect = new JButton();
			jBtnAutoDetect.setText("DSC from Browser");
			jBtnAutoDetect
					.setToolTipText("Display all imported certificates");
			jBtnAutoDetect.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnAutoDetect.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					try {
						// Both option panels are hidden before detection and hidden again on
						// failure, so neither panel stays open next to the browser certificate
						// list.
						ButtonDesigner.hideETokenOptions();
						ButtonDesigner.hideInstalledCertificateOptions();
						DetectInstalledCertificates.autoDetect();
					} catch (Exception e) {
						e.printStackTrace();
						JOptionPane
								.showMessageDialog(
										ContentPaneDesigner.getJContentPane(),
										"Error in detecting Certificates in the System");
						ButtonDesigner.hideETokenOptions();
						ButtonDesigner.hideInstalledCertificateOptions();

					}
				}
			});
		}
		// Any call to this getter hides the button; callers must show it again afterwards.
		jBtnAutoDetect.setVisible(false);
		return jBtnAutoDetect;

	}

	/**
	 * This method initializes jBtnEToken
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getETokenBtn() {
		if (jBtnEToken == null) {
			jBtnEToken = new JButton();
			jBtnEToken.setText("  E-Token  ");
			jBtnEToken.setToolTipText("Display all certificates in the E-Token");
			jBtnEToken.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnEToken.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					ButtonDesigner.hideInstalledCertificateOptions();
					ButtonDesigner.revealETokenOptions();
				}
			});
		}
		jBtnEToken.setVisible(false);
		return jBtnEToken;

	}

	/**
	 * This method initializes jDetectETokenCert
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getDetectETokenCertBtn() {
		if (jDetectETokenCert == null) {
			jDetectETokenCert = new JButton();
			jDetectETokenCert.setText("Detect Certificates");
			jDetectETokenCert
					.setToolTipText("Display all certificates in the E-Token");
			jDetectETokenCert.setPreferredSize(new java.awt.Dimension(84, 25));
			jDetectETokenCert.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					detectEtokenCertificates();

				}
			});
		}
		jDetectETokenCert.setVisible(false);
		return jDetectETokenCert;

	}

	/**
	 * On failure the eToken fields are shown again, so the user can correct the name or password
	 * and retry.
	 * On failure the eToken inputs are revealed rather than hidden, which leaves them on screen
	 * for another attempt.
	 */
	private static void detectEtokenCertificates() {
		try {
			DetectETokenCertificates.autoDetect();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(
					ContentPaneDesigner.getJContentPane(),
					"Error in EToken handling");
			hideInstalledCertificateOptions();
			revealETokenOptions();

		}

	}

	/**
	 * This method initializes jBtnOutputFile
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getOuputFileBrowseBtn() {
		if (jBtnOutputFile == null) {
			jBtnOutputFile = new JButton();
			jBtnOutputFile.setText("Browse");
			jBtnOutputFile
					.setToolTipText("CHOOSE A FOLDER TO SAVE OUTPUT FILE");
			jBtnOutputFile.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnOutputFile.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					FileChooserDesigner.getFileDialogOutputFile(actionEvent);
				}
			});
		}
		return jBtnOutputFile;
	}

	/**
	 * This method initializes jBtnCertificate
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getCertificateBrowseBtn() {
		if (jBtnCertificate == null) {
			jBtnCertificate = new JButton();
			jBtnCertificate.setText("Browse");
			jBtnCertificate
					.setToolTipText("CHOOSE CERTIFICATE FOR SIGNING THE GENERATED PDF");
			jBtnCertificate.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnCertificate.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					// The path field is shown again once the dialog call returns, whether or not a
					// file was picked.
					FileChooserDesigner.getFileDialogCertificateFile(actionEvent);
					// Runs even when the dialog is cancelled, so the certificate name field is
					// always visible after a click.
					TextFieldDesigner.getCertificateName().setVisible(true);
				}
			});
		}
		// Hidden on every call, like the other DSC buttons.
		jBtnCertificate.setVisible(false);
		return jBtnCertificate;
	}

	/**
	 * This method initializes jBtnCertSelection
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getEnterCertificateBtn() {
		if (jBtnCertSelection == null) {
			jBtnCertSelection = new JButton();
			jBtnCertSelection.setText("Import DSC (.pfx file)");
			jBtnCertSelection.setToolTipText("ENTER CERTIFICATE PATH AND PASSWORD");
			jBtnCertSelection.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnCertSelection.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {
					ButtonDesigner.hideETokenOptions();
					ButtonDesigner.revealInstalledCertificateOptions();
				}
			});
		}
		// Hidden on every call, like the other DSC buttons.
		jBtnCertSelection.setVisible(false);
		return jBtnCertSelection;
	}

	/**
	 * This method initializes jBtnExit
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getExitBtn() {
		if (jBtnExit == null) {
			jBtnExit = new JButton();
			jBtnExit.setText("Exit");
			jBtnExit.setToolTipText("EXIT");
			jBtnExit.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnExit.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent event) {
					AppCloser.closeMe();
				}
			});
		}
		return jBtnExit;
	}

	/**
	 * This method initializes jBtnHelp
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getHelpBtn() {
		if (jBtnHelp == null) {
			jBtnHelp = new JButton();
			jBtnHelp.setText("Disclaimer");
			jBtnHelp.setToolTipText("Disclaimer");
			jBtnHelp.setPreferredSize(new java.awt.Dimension(84, 25));
			jBtnHelp.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent event) {
					// Disabled so repeated clicks cannot open more disclaimer panes; nothing in
					// this class enables it again.
					jBtnHelp.setEnabled(false);
					TextPaneDesigner textPane = new TextPaneDesigner();
					textPane.setTextPane();
				}
			});
		}
		return jBtnHelp;
	}

	/**
	 * This method initializes jBtnPDFGenerator
	 *
	 * @return javax.swing.JButton
	 */
	public static JButton getGeneratePDFBtn() {
		if (jBtnPDFGenerator == null) {
			jBtnPDFGenerator = new JButton();
			jBtnPDFGenerator.setText("Generate PDF");
			jBtnPDFGenerator.setToolTipText("GENERATE PDF");
			jBtnPDFGenerator.setPreferredSize(new java.awt.Dimension(125, 25));
			jBtnPDFGenerator.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(
						final java.awt.event.ActionEvent actionEvent) {

					// The flag accessors are synchronized, so a click that arrives while the flag
					// is set only gets the wait message.
					if (!isGenerating()) {
						boolean started = false;
						try {
							setGenerating(true);
							jBtnPDFGenerator.setEnabled(false);
							jBtnInputFile.setEnabled(false);
							jBtnOutputFile.setEnabled(false);

							// Only the first entry of the comma-separated list decides the mode;
							// for example "a.txt, b.txt" gives "a.txt". Empty text still yields
							// one empty element, so index 0 exists.
							String strFileName = TextFieldDesigner
									.getInputFilePathName().getText().trim()
									.split(",")[0];

							UtilityMode.setCurrentMode(UtilityMode
									.detectMode(strFileName));

							// Must run after setCurrentMode, because it is initialised from the
							// mode that was just set.
							Constants.init(UtilityMode.getCurrentMode());

							TextFieldDesigner.getInputFilePathName()
									.setEditable(false);
							TextFieldDesigner.getOuputFilePathName()
									.setEditable(false);
							// A new empty list and bean are made for each click, so a run never sees
							// the results of the previous one.
							ArrayList form16ABeanList = new ArrayList();
							Form16ADeductorBean form16ADeductor = new Form16ADeductorBean();

							// Validation runs here, before the threads start, and its result is
							// handed to population whether it is true or false.
							boolean valid = InputValidator.checkInputValues();
							inputValid = valid;
							deductorBean = form16ADeductor;
							beanList = form16ABeanList;

							// The progress bar and the population run on separate threads with no
							// ordering between them.
							new Thread(new progThread()).start();

							started = true;
							new Thread(new pdfThread()).start();

						} catch (IndexOutOfBoundsException e) {
							ErrorFileGenerator.error(e);
							JOptionPane
									.showMessageDialog(
											ContentPaneDesigner
													.getJContentPane(),
											"Error in I/O Operation while writing to error file");

						} catch (NumberFormatException e) {
							ErrorFileGenerator.error(e);
							JOptionPane
									.showMessageDialog(
											ContentPaneDesigner
													.getJContentPane(),
											"Error in I/O Operation while writing to error file");

						} catch (NullPointerException e) {
							ErrorFileGenerator.error(e);
							JOptionPane.showMessageDialog(
									ContentPaneDesigner.getJContentPane(),
									"Error Occured while generating PDFs");

						} finally {
							// Runs on every exit from the try, including the caught exceptions, so
							// the buttons and path fields are never left disabled or read-only.
							// Once the population thread has started, it resets them when it ends.
							if (!started) {
							jBtnPDFGenerator.setEnabled(true);
							jBtnInputFile.setEnabled(true);
							jBtnOutputFile.setEnabled(true);
							TextFieldDesigner.getInputFilePathName()
									.setEditable(true);
							TextFieldDesigner.getOuputFilePathName()
									.setEditable(true);
							setGenerating(false);
							}

						}
					} else {
						JOptionPane.showMessageDialog(
								ContentPaneDesigner.getJContentPane(),
								"Generating PDFs Please Wait");

					}

				}
			});
		}
		return jBtnPDFGenerator;
	}

	/**
	 * Reads the inputs that the Generate PDF handler stored in the static fields; a later run
	 * overwrites them.
	 * Runs the population with the values stored by the most recent generate click.
	 */
	public static class pdfThread implements Runnable {
		@Override
		public void run() {
			try {
				/*
				 * Any exception raised while populating goes to the error file.
				 */
				Form16APopulator.doPopulation(inputValid, deductorBean,
						beanList);
			} catch (Exception e) {
				ErrorFileGenerator.error(e);
			} finally {
				// The run has ended, so Generate PDF may start another.
				jBtnPDFGenerator.setEnabled(true);
				jBtnInputFile.setEnabled(true);
				jBtnOutputFile.setEnabled(true);
				TextFieldDesigner.getInputFilePathName().setEditable(true);
				TextFieldDesigner.getOuputFilePathName().setEditable(true);
				setGenerating(false);
			}
		}

	}

	/**
	 * Builds the progress bar before showing it; any failure goes to the error file.
	 * Builds and shows the progress bar off the event thread. Failures go to the error file, not to a
	 * dialog.
	 */
	public static class progThread implements Runnable {
		@Override
		public void run() {
			try {
				ProgBar.pdfProgBar();
				ProgBar.getProgBar().setVisible(true);
			} catch (Exception e) {
				ErrorFileGenerator.error(e);

			}
		}
	}

	/**
	 * Synchronized together with setGenerating, so the flag is seen consistently across threads.
	 */
	public static synchronized boolean isGenerating() {
		return isGeneratingFlag;
	}

	public static synchronized void setGenerating(boolean isGenerating) {
		isGeneratingFlag = isGenerating;
	}
}
