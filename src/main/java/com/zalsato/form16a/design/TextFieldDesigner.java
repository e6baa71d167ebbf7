/*
 * Creates and caches the application's text and password fields in static fields, each built
 * lazily on its first getter call and returned as the same instance afterwards. The file path,
 * place, date, designation, full name and father name fields call InputValidator.enablePDFButton
 * on keystrokes (the path fields also on focus changes), so the PDF button's state follows what
 * the user types. The certificate and eToken fields start hidden, and each of their getters hides
 * the field again on every call, so other code must show them after fetching them.
 */
package com.zalsato.form16a.design;

import com.zalsato.form16a.validator.InputValidator;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * This class initializes TextFields used in the project
 */
public final class TextFieldDesigner 
{
	/**
	 * Only static getters are used; the private constructor blocks instances.
	 */
	private TextFieldDesigner()
	{}
	/**
	 * Each field stays null until its getter first runs, and later calls return that same
	 * instance.
	 */
	private static JTextField jTextInputFile=null;
	private static JTextField jTextOuputFile = null;
	private static JTextField jTextPlace,jTextDate,jTextDesignation,jTextFullName,jTextFatherName;
	private static JTextField jTextCertificate = null;
	private static JPasswordField jTextPassword = null;
	private static JTextField jETokenName = null;
	private static JPasswordField jETokenPassword = null;


	/**
	 * 
	 * @return the input file path text field
	 */
	public  static JTextField  getInputFilePathName()
	{
		if(jTextInputFile == null)
		{
			jTextInputFile = new JTextField();
			jTextInputFile.setEditable(true);
			jTextInputFile.setPreferredSize(new Dimension(150,19));
			// Re-checks the PDF button whenever the field gains or loses focus, so leaving the
			// field also updates the button.
			jTextInputFile.addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
				@Override
				public void focusGained(FocusEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
			});
			// All three key events re-check the button; on keyTyped and keyPressed the new
			// character is not yet in the document, so keyReleased is the call that sees the
			// finished text.
			jTextInputFile.addKeyListener(new KeyListener() {	
				@Override
				public void keyTyped(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
				@Override
				public void keyPressed(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
			});
		}
		return jTextInputFile;
	}
	public static JTextField getOuputFilePathName()
	{
		
		if(jTextOuputFile == null)
		{
			// Unlike the input path field, setEditable is not called; JTextField is editable by
			// default.
			jTextOuputFile = new JTextField();
			jTextOuputFile.setPreferredSize(new Dimension(150,19));
			jTextOuputFile.addFocusListener(new FocusListener() {	
				@Override
				public void focusLost(FocusEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
				@Override
				public void focusGained(FocusEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
			});
			jTextOuputFile.addKeyListener(new KeyListener() {	
				@Override
				public void keyTyped(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
				@Override
				public void keyPressed(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
			});
		}
		
		return jTextOuputFile;
	}
	public static JTextField getCertificateName()
	{
		if(jTextCertificate == null)
		{
			jTextCertificate = new JTextField();
			jTextCertificate.setPreferredSize(new Dimension(150,19));
		}
		// Runs on every call, not only at creation, so any later fetch hides a field that was
		// shown.
		jTextCertificate.setVisible(false);
		return jTextCertificate;
	}
	public static JPasswordField getPasswordText() 
	{
		// The password fields follow the same hide-on-every-fetch rule as the certificate name.
		if(jTextPassword == null)
		{
			jTextPassword = new JPasswordField();
			jTextPassword.setPreferredSize(new Dimension(150,19));
		}
		jTextPassword.setVisible(false);
		return jTextPassword;
	}
	public static JPasswordField getETokenPasswordText() 
	{
		if(jETokenPassword == null)
		{
			jETokenPassword = new JPasswordField();
			jETokenPassword.setPreferredSize(new Dimension(150,19));
		}
		jETokenPassword.setVisible(false);
		return jETokenPassword;
	}
	public static JTextField getETokenNameText()
	{
		if(jETokenName == null)
		{
			jETokenName = new JTextField();
			// The document is set before the default text so that text lands in the limited
			// document; setting it afterwards would replace the document and drop the text.
			jETokenName.setDocument(new JTextFieldLimit(75));
			jETokenName.setPreferredSize(new Dimension(150,19));
			jETokenName.setText("eToken");
			// Every handler is empty, so typing here does not re-check the PDF button.
			jETokenName.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) 
				{
				}

				@Override
				public void keyReleased(KeyEvent arg0) 
				{
				}

				@Override
				public void keyPressed(KeyEvent arg0)
				{
				}
			});
		}
		jETokenName.setVisible(false);
		return jETokenName;
	}

	public static JTextField getPlaceText()
	{
		if(jTextPlace == null)
		{
			jTextPlace = new JTextField();
			jTextPlace.setDocument(new JTextFieldLimit(75));
			jTextPlace.setPreferredSize(new Dimension(150,19));
			// Only key events re-check the button here; text changed through setText fires none of
			// them.
			jTextPlace.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyReleased(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyPressed(KeyEvent arg0)
				{
					InputValidator.enablePDFButton();
					
				}
			});
		}
		return jTextPlace;
	}
	public static JTextField getDateText()
	{
		if(jTextDate == null)
		{
			jTextDate = new JTextField();
			// Same 75 limit and key-driven re-check as the place field.
			jTextDate.setDocument(new JTextFieldLimit(75));
			jTextDate.setPreferredSize(new Dimension(150,19));
			jTextDate.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyReleased(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyPressed(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
			});
		}
		return jTextDate;
	}
	public static JTextField getDesignationText()
	{
		if(jTextDesignation == null)
		{
			jTextDesignation = new JTextField();
			jTextDesignation.setDocument(new JTextFieldLimit(75));
			// Sized 170 by 25, larger than the other fields' 150 by 19.
			jTextDesignation.setPreferredSize(new Dimension(170,25));
			jTextDesignation.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyReleased(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyPressed(KeyEvent arg0)
				{
					InputValidator.enablePDFButton();
					
				}
			});
		}
		
		return jTextDesignation;
	}
	public static JTextField getFullNameText()
	{
		if(jTextFullName == null)
		{
			jTextFullName = new JTextField();
			// Built like the place field: limited document, preferred size, and a re-check on each
			// key event.
			jTextFullName.setDocument(new JTextFieldLimit(75));
			jTextFullName.setPreferredSize(new Dimension(150,19));
			jTextFullName.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyReleased(KeyEvent arg0)
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyPressed(KeyEvent arg0) {
					InputValidator.enablePDFButton();
					
				}
			});
		}
		return jTextFullName;
	}
	public static JTextField getFatherNameText() 
	{	
		// Same pattern; since the instance is cached, the listener is added once however often the
		// getter runs.
		if(jTextFatherName == null)
		{
			jTextFatherName = new JTextField();
			jTextFatherName.setDocument(new JTextFieldLimit(75));
			jTextFatherName.setPreferredSize(new Dimension(150,19));
			jTextFatherName.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyReleased(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}

				@Override
				public void keyPressed(KeyEvent arg0) 
				{
					InputValidator.enablePDFButton();
					
				}
			});
		}
		return jTextFatherName;
	}
}
