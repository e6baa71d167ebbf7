/*
 * Builds the form's captions and headings on demand: each getter creates its JLabel and sets the
 * text on the first call, stores it in a static field and hands back that same object afterwards.
 * Four getters, for the certificate path, certificate password, eToken name and eToken password,
 * also hide their label on every call, not only the first. ButtonDesigner's hide and reveal
 * methods call these getters and then set visibility on the returned label, so a wanted state must
 * be set after the getter returns. Section headings use a bold 12-point font, and the progress
 * label uses a plain 18-point font.
 */
package com.zalsato.form16a.design;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Static holder of shared labels, each created once on first request. Every later call returns the
 * same JLabel, so adding it to a second container moves it there.
 * This class initializes all JLabels used in the project
 */
public final class LabelDesigner {

	/**
	 * Private constructor: only the static getters are used.
	 * Private constructor: the class only hands out shared labels through its static getters.
	 */
	private LabelDesigner(){}

	/**
	 * Each field stays null until its getter first runs; after that the getter never replaces it.
	 */
	private static JLabel jLabelInputFile = null;

	private static JLabel jLabelOuputFile = null;

	private static JLabel jLabelPDFLoc = null;

	private static JLabel jLabelMessage = null;

	private static JLabel jLabelPlace = null;

	private static JLabel jLabelDate = null;

	private static JLabel jLabelDesignation = null;

	private static JLabel jLabelFullName = null;

	private static JLabel jLabelFatherName = null;

	private static JLabel jLabelProgress = null;

	private static JLabel jLabelCertificate = null;

	private static JLabel jLabelProvideDetails1 = null;

	private static JLabel jLabelDscDetailsLabel = null;

	private static JLabel jLabelProvideDetails2 = null;

	private static JLabel jLabelPassword = null;
	
	private static JLabel jLabelETokenName = null;
	
	private static JLabel jLabelETokenPassword = null;
	
	private static JLabel jLabelPersonDetails1 = null;

	private static JLabel jLabelPersonDetails2 = null;
	
	/**
	 * The null check means the caption is applied only once, so text changed later through setText
	 * on the returned label is kept on later calls.
	 */
	public static JLabel getInputFilePathLabel() {
		if (jLabelInputFile == null) {
			jLabelInputFile = new JLabel();
			jLabelInputFile.setText("Input File Name with Path ");
		}
		return jLabelInputFile;
	}

	public static JLabel getOuputFileLabel() {
		if (jLabelOuputFile == null) {
			jLabelOuputFile = new JLabel();
			jLabelOuputFile.setText("Output File Path");
		}
		return jLabelOuputFile;
	}

	/**
	 *
	 * @return JLabel
	 */
	public static JLabel getPDFFilePathLabel() {
		if (jLabelPDFLoc == null) {
			jLabelPDFLoc = new JLabel();
			jLabelPDFLoc.setText("Form 16/16A PDF File Path");
		}
		return jLabelPDFLoc;
	}
	
	/**
	 * Centering both the text and its position inside a fixed 420 by 50 preferred size keeps
	 * messages of any length centred in the same reserved area.
	 */
	public static JLabel getLabelMessage() {
		if (jLabelMessage == null) {
			jLabelMessage = new JLabel();
			jLabelMessage.setText("Message");
			jLabelMessage.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelMessage.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelMessage.setPreferredSize(new Dimension(420, 50));
		}
		return jLabelMessage;
	}

	public static JLabel getPlaceLabel() {
		if (jLabelPlace == null) {
			jLabelPlace = new JLabel();
			jLabelPlace.setText("Place");
		}
		return jLabelPlace;
	}

	public static JLabel getProvideDetailsLabel1() {
		if (jLabelProvideDetails1 == null) {
			jLabelProvideDetails1 = new JLabel();
			// A font family name the system does not know makes Java fall back to a default
			// family, but the bold style and the size of 12 still apply.
			jLabelProvideDetails1.setFont(new Font("Shouvik", Font.BOLD, 12));
			jLabelProvideDetails1.setText("Provide Details to be Printed on Form 16/16A");
		}
		return jLabelProvideDetails1;
	}

	public static JLabel getDscDetailsLabel() {
		if (jLabelDscDetailsLabel == null) {
			jLabelDscDetailsLabel = new JLabel();
			jLabelDscDetailsLabel.setFont(new Font("Shouvik", Font.BOLD, 12));
			jLabelDscDetailsLabel.setText("Select option to sign Form 16/16A");
		}
		return jLabelDscDetailsLabel;
	}
	
	public static JLabel getProvideDetailsLabel2() {
		if (jLabelProvideDetails2 == null) {
			jLabelProvideDetails2 = new JLabel();
			jLabelProvideDetails2.setText("Printed on Form 16/16A");
		}
		return jLabelProvideDetails2;
	}

	public static JLabel getCertificateLabel() {
		if (jLabelCertificate == null) {
			jLabelCertificate = new JLabel();
			jLabelCertificate.setText("Digital Certificate Path");
		}
		// Hiding on every call means a shown label is hidden again by any later call to this
		// getter, so revealInstalledCertificateOptions calls the getter first and then
		// setVisible(true).
		jLabelCertificate.setVisible(false);
		return jLabelCertificate;
	}
	
	public static JLabel getETokenNameLabel() {
		if (jLabelETokenName == null) {
			jLabelETokenName = new JLabel();
			jLabelETokenName.setText("E-Token Name (Default - eToken)");
		}
		// Same rule as the certificate label: any call hides it, and revealETokenOptions shows it
		// again by setting visibility after the call.
		jLabelETokenName.setVisible(false);
		return jLabelETokenName;
	}
	
	public static JLabel getETokenPasswordLabel() {
		if (jLabelETokenPassword == null) {
			jLabelETokenPassword = new JLabel();
			jLabelETokenPassword.setText("E-Token Password");
		}
		// Hidden on every call, so it is shown or hidden together with the eToken name label by
		// the eToken hide and reveal methods.
		jLabelETokenPassword.setVisible(false);
		return jLabelETokenPassword;
	}
	
	public static JLabel getPasswordLabel() {
		if (jLabelPassword == null) {
			jLabelPassword = new JLabel();
			jLabelPassword.setText("Digital Certificate Password");
		}
		// Any call hides it, and the installed-certificate reveal method shows it again together
		// with the certificate path label.
		jLabelPassword.setVisible(false);
		return jLabelPassword;
	}

	public static JLabel getPersonDetailsLabel1() {
		if (jLabelPersonDetails1 == null) {
			jLabelPersonDetails1 = new JLabel();
			jLabelPersonDetails1.setFont(new Font("Shouvik", Font.BOLD, 12));
			jLabelPersonDetails1.setText("Details of Person Responsible for Deduction of Tax");
		}
		return jLabelPersonDetails1;
	}
	
	public static JLabel getPersonDetailsLabel2() {
		if (jLabelPersonDetails2 == null) {
			jLabelPersonDetails2 = new JLabel();
			jLabelPersonDetails2.setText("for Deduction of Tax ");
		}
		return jLabelPersonDetails2;
	}

	public static JLabel getDateLabel() {
		if (jLabelDate == null) {
			jLabelDate = new JLabel();
			jLabelDate.setText("Date (dd/mm/yyyy)");
		}
		return jLabelDate;
	}

	public static JLabel getDesignationLabel() {
		if (jLabelDesignation == null) {
			jLabelDesignation = new JLabel();
			jLabelDesignation.setText("Designation");
		}
		return jLabelDesignation;
	}

	public static JLabel getFullNameLabel() {
		if (jLabelFullName == null) {
			jLabelFullName = new JLabel();
			jLabelFullName.setText("Full Name");
		}
		return jLabelFullName;
	}
	
	public static JLabel getFatherNameLabel() {
		if (jLabelFatherName == null) {
			jLabelFatherName = new JLabel();
			jLabelFatherName.setText("Father's Name");
		}
		return jLabelFatherName;
	}

	public static JLabel getProgressLabel() {
		if (jLabelProgress == null) {
			jLabelProgress = new JLabel();
			jLabelProgress.setFont(new Font("Shouvik",Font.PLAIN , 18));
			// A single space instead of empty text gives the label one line of font height, so it
			// holds its place in the layout before any progress text is set.
			jLabelProgress.setText(" ");
		}
		return jLabelProgress;
	}
}
