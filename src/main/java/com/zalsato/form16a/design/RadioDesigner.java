/*
 * Builds the digital-signature and manual-signature radio buttons once each and keeps them in
 * static fields; their listeners keep the pair mutually exclusive and show or hide
 * ButtonDesigner's signing buttons. Choosing manual also clears the certificate and eToken fields
 * and resets the generator's signing type.
 */
package com.zalsato.form16a.design;

import com.zalsato.form16a.pdfgenerator.Form16APDFGenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public class RadioDesigner 
{
	private static JRadioButton jEnableCertificate=null;
	private static JRadioButton jDisableCertificate=null;
	/**
	 * Returns null until getCertificateEnable has created the button.
	 */
	public static JRadioButton dscEnable()
	{
		return jEnableCertificate;
	}
	/**
	 * 
	 * @return a JRadioButton
	 */
	public static JRadioButton dscDisable()
	{
		return jDisableCertificate;
	}

	public static JRadioButton getCertificateEnable()
	{
		if(jEnableCertificate== null)
		{
			jEnableCertificate = new JRadioButton("Digital Signature (DSC)");
			jEnableCertificate.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					ButtonDesigner.getEnterCertificateBtn().setVisible(true);
					ButtonDesigner.getETokenBtn().setVisible(true);
					ButtonDesigner.getEnterCertificateBtn().setVisible(true);
					ButtonDesigner.getUnodSelectionBtn().setVisible(true);
					ButtonDesigner.getAutoDetectBtn().setVisible(true);
					// This needs getCertificateDisable to have run already, since it unselects
					// that button directly.
					jDisableCertificate.setSelected(false);
					
				}
			});
		}
		return jEnableCertificate;
	}
	public static JRadioButton getCertificateDisable() 
	{
		if(jDisableCertificate== null)
		{
			jDisableCertificate = new JRadioButton("Manual Signature");
			jDisableCertificate.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					ButtonDesigner.getUnodSelectionBtn().setVisible(false);
					ButtonDesigner.getETokenBtn().setVisible(false);
					ButtonDesigner.getEnterCertificateBtn().setVisible(false);
					ButtonDesigner.getAutoDetectBtn().setVisible(false);
					// These getters also hide each field, so clearing them leaves the certificate
					// and eToken inputs hidden.
					TextFieldDesigner.getCertificateName().setText(null);
					TextFieldDesigner.getPasswordText().setText(null);
					TextFieldDesigner.getETokenNameText().setText(null);
					TextFieldDesigner.getETokenPasswordText().setText(null);
					Form16APDFGenerator.settypeOfSigning(0);
					ButtonDesigner.hideETokenOptions();
					ButtonDesigner.hideInstalledCertificateOptions();
					jEnableCertificate.setSelected(false);
				}
			});
		}
		// Runs on every call, so each fetch reselects manual signing as the default.
		jDisableCertificate.setSelected(true);
		return jDisableCertificate;
	}
}
