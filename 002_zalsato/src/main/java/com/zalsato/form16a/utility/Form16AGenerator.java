package com.zalsato.form16a.utility;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.misc.AppCloser;

import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Main window. getInstance returns the frame built in main, or null before main has run or after
 * setInstance(null).
 */
public class Form16AGenerator extends JFrame
{
	private static final long serialVersionUID = 1L;
	private static Form16AGenerator instance;

	public Form16AGenerator()
	{
		initVars();
	}

	public static Form16AGenerator getInstance()
	{
		return instance;
	}

	public static void setInstance(Form16AGenerator instance)
	{
		Form16AGenerator.instance = instance;
	}

	public static void main(String[] args)
	{
		try
		{
			// The look and feel is set before the frame is built so that its components use it. If
			// this fails, the error is logged and no window is shown.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

			instance = new Form16AGenerator();
			instance.setVisible(true);
		}
		catch (ClassNotFoundException e)
		{
			ErrorFileGenerator.error(e);
		}
		catch (InstantiationException e)
		{
			ErrorFileGenerator.error(e);
		}
		catch (IllegalAccessException e)
		{
			ErrorFileGenerator.error(e);
		}
		catch (UnsupportedLookAndFeelException e)
		{
			ErrorFileGenerator.error(e);
		}
	}

	private void initVars()
	{
		setSize(610, 500);
		setLocation(200, 150);
		setContentPane(ContentPaneDesigner.getJContentPane());
		setTitle("Form 16A PDF Converter Utility Version 1.3");
		setResizable(false);
		ButtonDesigner.getGeneratePDFBtn().setEnabled(false);
		setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/nsdl-logo.jpg")));
		// Listeners receive windowClosing before the EXIT_ON_CLOSE handling, so AppCloser.closeMe
		// runs before the JVM exits.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent eClosing)
			{
				AppCloser.closeMe();
			}
		});
	}
}
