/*
 * Starts the Swing application. main sets the system look and feel, builds the frame, stores it in
 * the static instance and shows it. The constructor sets up a fixed-size, non-resizable window
 * around the shared content pane, with the generate button disabled, and closing the window calls
 * AppCloser.closeMe. If setting the look and feel fails, the error goes to ErrorFileGenerator and
 * no frame is created.
 */
package com.zalsato.form16a.utility;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.misc.AppCloser;
import com.zalsato.form16a.misc.Constants;

import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Form16AGenerator extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Set only by main or setInstance, so it stays null if the look-and-feel call throws before
	 * the frame is built.
	 */
	private static Form16AGenerator instance;

	public Form16AGenerator() {
		initVars();
	}
	
	/**
	 * @return the instance
	 */
	public static Form16AGenerator getInstance() {
		return instance;
	}
	/**
	 * @param instance the instance to set
	 */
	public static void setInstance(Form16AGenerator instance) {
		Form16AGenerator.instance = instance;
	}
	public static void main(String[] args) {
		try {
			// This runs before the frame is built so that its components use the system look and
			// feel.
			UIManager.setLookAndFeel(
			    UIManager.getSystemLookAndFeelClassName());
			instance = new Form16AGenerator();
			instance.setVisible(true);			
		} catch (ClassNotFoundException e) {
			ErrorFileGenerator.error(e);
		} catch (InstantiationException e) {
			ErrorFileGenerator.error(e);
		} catch (IllegalAccessException e) {
			ErrorFileGenerator.error(e);
		} catch (UnsupportedLookAndFeelException e) {
			ErrorFileGenerator.error(e);
		} 
	}
	
	/**
	 * Sets up app frame
	 */
	private void initVars() {
		setSize(610, 500);
		setLocation(200, 150);
		setContentPane(ContentPaneDesigner.getJContentPane());
		setTitle(new StringBuilder(" PDF Converter Utility Version ").append(Constants.UTILITY_VERSION).toString());
		setResizable(false);
		// The button starts disabled, and nothing in this class enables it.
		ButtonDesigner.getGeneratePDFBtn().setEnabled(false);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/nsdl-logo.jpg")));
		// Swing calls this listener before the EXIT_ON_CLOSE handling, so closeMe runs before the
		// default exit.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent eClosing) {
				AppCloser.closeMe();
			}
		});
	}

}
