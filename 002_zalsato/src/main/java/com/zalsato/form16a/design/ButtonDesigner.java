package com.zalsato.form16a.design;

import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.dsc.pdf.DetectETokenCertificates;
import com.zalsato.form16a.dsc.pdf.DetectInstalledCertificates;
import com.zalsato.form16a.dsc.ui.SignatureUI;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.misc.AppCloser;
import com.zalsato.form16a.pdfgenerator.Form16APDFGenerator;
import com.zalsato.form16a.populator.Form16APopulator;
import com.zalsato.form16a.validator.InputValidator;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Holds each push button of the main form as a lazily created single instance, plus the values
 * handed from the generate button to its worker threads. A getter builds its button and listener
 * only on the first call. Later calls return the same object.
 */
public final class ButtonDesigner {
	
private ButtonDesigner()
{
	/**
	 * This constructor is made private to ensure that this class cannot be
	 * instantiated. The buttons are accessed via its public static methods.
	 */	
	
}

/**
 * Each field stays null until its getter runs. The generate listener reads the input and output
 * browse fields directly, so those getters must have run before a generate click.
 */
private static JButton  jBtnInputFile = null;
private static JButton  jBtnOutputFile = null;
private static JButton	jBtnPDFGenerator =null;
private static JButton 	jBtnExit = null;
private static JButton  jBtnHelp = null;
private static JButton 	jBtnAutoDetect = null;
private static JButton 	jBtnEToken = null;
private static JButton  jDetectETokenCert = null;
/**
 * Read and written only through the synchronized accessors below.
 */
private static boolean isGeneratingFlag = false;
private static JButton  jBtnCertificate = null; private static JButton  jBtnUndoSelection = null; private static JButton  jBtnCertSelection = null;

/**
 * Hides the eToken name and password inputs and their detect button. revealETokenOptions undoes
 * this for the same five components.
 */
public static void hideETokenOptions()
	{
		TextFieldDesigner.getETokenNameText().setVisible(false);
		TextFieldDesigner.getETokenPasswordText().setVisible(false);
		LabelDesigner.getETokenNameLabel().setVisible(false);
		LabelDesigner.getETokenPasswordLabel().setVisible(false);
		ButtonDesigner.getDetectETokenCertBtn().setVisible(false);
	}

	public static void revealETokenOptions()
	{
		TextFieldDesigner.getETokenNameText().setVisible(true);
		TextFieldDesigner.getETokenPasswordText().setVisible(true);
		LabelDesigner.getETokenNameLabel().setVisible(true);
		LabelDesigner.getETokenPasswordLabel().setVisible(true);
		// The getter hides the detect button on every call, so this setVisible(true) must come
		// after it.
		ButtonDesigner.getDetectETokenCertBtn().setVisible(true);
	}

	/**
	 * Hides the .pfx path and password inputs and their browse button.
	 * revealInstalledCertificateOptions undoes this for the same five components.
	 */
	public static void hideInstalledCertificateOptions()
	{
		TextFieldDesigner.getCertificateName().setVisible(false);
		TextFieldDesigner.getPasswordText().setVisible(false);
		LabelDesigner.getCertificateLabel().setVisible(false);
		LabelDesigner.getPasswordLabel().setVisible(false);
		ButtonDesigner.getCertificateBrowseBtn().setVisible(false);
	}
	
	public static void revealInstalledCertificateOptions()
	{
		TextFieldDesigner.getCertificateName().setVisible(true);
		TextFieldDesigner.getPasswordText().setVisible(true);
		LabelDesigner.getCertificateLabel().setVisible(true);
		LabelDesigner.getPasswordLabel().setVisible(true);
		ButtonDesigner.getCertificateBrowseBtn().setVisible(true);
	}
	
	
	/**
	 * This method initializes jBtnUndoSelection
	 * 	
	 * @return javax.swing.JButton	
	 */
	public static JButton getUnodSelectionBtn()
	{
		if (jBtnUndoSelection == null)
		{
			jBtnUndoSelection = new JButton();
			jBtnUndoSelection.setText("Undo Selection");
			jBtnUndoSelection.setToolTipText("Click to clear certificate selection");
			jBtnUndoSelection.setPreferredSize(new Dimension(84,25));
			jBtnUndoSelection.addActionListener(new java.awt.event.ActionListener() 
			{   
			 public void actionPerformed(java.awt.event.ActionEvent e)    
			 {   
				 // Returns the form to its starting DSC state. It clears the selection, hides both
				 // input groups and lets the disable radio be chosen again.
				 SignatureUI.clearSelection();
				 hideETokenOptions();
				 hideInstalledCertificateOptions();
				 RadioDesigner.dscDisable().setEnabled(true);
				 TextFieldDesigner.getCertificateName().setText(null);
				 TextFieldDesigner.getPasswordText().setText(null);
				 // The name is blanked, then set back to the default text eToken and made editable
				 // again.
				 TextFieldDesigner.getETokenNameText().setText(null);
				 TextFieldDesigner.getETokenNameText().setEnabled(true);
				 TextFieldDesigner.getETokenNameText().setText("eToken");
				 TextFieldDesigner.getETokenPasswordText().setEnabled(true);
				 // Each getter here hides its button again, so setVisible(true) has to follow the
				 // getter wherever the button must stay shown.
				 ButtonDesigner.getEnterCertificateBtn().setEnabled(true);
				 ButtonDesigner.getEnterCertificateBtn().setVisible(true);
				 ButtonDesigner.getETokenBtn().setEnabled(true);
				 ButtonDesigner.getETokenBtn().setVisible(true);
				 // The detect button is enabled but stays hidden, because both hideETokenOptions
				 // and its getter hid it.
				 ButtonDesigner.getDetectETokenCertBtn().setEnabled(true);
				 ButtonDesigner.getAutoDetectBtn().setEnabled(true);
				 ButtonDesigner.getAutoDetectBtn().setVisible(true);
				 // Resets the state kept by both detection classes and sets the generator's
				 // signing type to 0, so no earlier certificate choice carries over.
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
	public static JButton getInputFileBrowseBtn()
	{
		if (jBtnInputFile == null)
		{
			jBtnInputFile = new JButton();
			jBtnInputFile.setText("Browse");
			jBtnInputFile.setToolTipText("CHOOSE A FILE FOR PDF GENERATION");
			jBtnInputFile.setPreferredSize(new Dimension(84,25));
			
			jBtnInputFile.addActionListener(new java.awt.event.ActionListener() 
			{   
				 public void actionPerformed(java.awt.event.ActionEvent e)    
				 {   
					 FileChooserDesigner.getFileDialogInputFile(e);  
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
	public static JButton getAutoDetectBtn()
	{
		if (jBtnAutoDetect == null)
		{
			jBtnAutoDetect = new JButton();
			jBtnAutoDetect.setText("DSC from Browser");
			jBtnAutoDetect.setToolTipText("Display all imported certificates");
			jBtnAutoDetect.setPreferredSize(new Dimension(84,25));
			jBtnAutoDetect.addActionListener(new java.awt.event.ActionListener() 
			{   
			 public void actionPerformed(java.awt.event.ActionEvent e)    
			 {   
				 try
				 {
					 // Both input groups are hidden before detection and again on failure, so a
					 // failed detection leaves neither group on screen.
					 ButtonDesigner.hideETokenOptions();
					 ButtonDesigner.hideInstalledCertificateOptions();
					 DetectInstalledCertificates.autoDetect();
				 }
				 catch(Exception exp)
				 {
					 exp.printStackTrace();
					 JOptionPane.
					 showMessageDialog(ContentPaneDesigner.getJContentPane(),
 					 "Error in detecting Certificates in the System");
					 ButtonDesigner.hideETokenOptions();
					 ButtonDesigner.hideInstalledCertificateOptions();
				 }
			 }     
			});    
		}
		// As with the undo button, every call to this getter hides the button.
		jBtnAutoDetect.setVisible(false);
		return jBtnAutoDetect;
	}
	/**
	 * This method initializes jBtnEToken
	 * 
	 * @return javax.swing.JButton	
	 */
	public static JButton getETokenBtn()
	{
		if (jBtnEToken == null)
		{
			jBtnEToken = new JButton();
			jBtnEToken.setText("  E-Token  ");
			jBtnEToken.setToolTipText("Display all certificates in the E-Token");
			jBtnEToken.setPreferredSize(new Dimension(84,25));
			jBtnEToken.addActionListener(new java.awt.event.ActionListener() 
			{   
			 public void actionPerformed(java.awt.event.ActionEvent e)    
			 {   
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
	public static JButton getDetectETokenCertBtn()
	{
		if (jDetectETokenCert == null)
		{
			jDetectETokenCert = new JButton();
			jDetectETokenCert.setText("Detect Certificates");
			jDetectETokenCert.setToolTipText("Display all certificates in the E-Token");
			jDetectETokenCert.setPreferredSize(new Dimension(84,25));
			jDetectETokenCert.addActionListener(new java.awt.event.ActionListener() 
			{   
			 public void actionPerformed(java.awt.event.ActionEvent e)    
			 {   
				 detectEtokenCertificates();
			 }     
			});    
		}
		jDetectETokenCert.setVisible(false);
		return jDetectETokenCert;
	}
	
	/**
	 * On failure the eToken inputs are revealed rather than hidden, which leaves them on screen
	 * for another attempt.
	 */
	private static void detectEtokenCertificates() 
	{
		try
		{

			DetectETokenCertificates.autoDetect();
		}
		 catch(Exception exp)
		 {
			 exp.printStackTrace();
			 JOptionPane.
			 showMessageDialog
			 (ContentPaneDesigner.getJContentPane(),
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
	public static JButton getOuputFileBrowseBtn()
	{
		if (jBtnOutputFile == null)
		{
			jBtnOutputFile = new JButton();
			jBtnOutputFile.setText("Browse");
			jBtnOutputFile.setToolTipText("CHOOSE A FOLDER TO SAVE OUTPUT FILE");
			jBtnOutputFile.setPreferredSize(new Dimension(84,25));
			
			jBtnOutputFile.addActionListener(new java.awt.event.ActionListener() 
			{   
				 public void actionPerformed(java.awt.event.ActionEvent e)    
				 {   
					 FileChooserDesigner.getFileDialogOutputFile(e);  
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
	public static JButton getCertificateBrowseBtn()
	{
		if (jBtnCertificate == null)
		{
			jBtnCertificate = new JButton();
			jBtnCertificate.setText("Browse");
			jBtnCertificate.setToolTipText("CHOOSE CERTIFICATE FOR SIGNING THE GENERATED PDF");
			jBtnCertificate.setPreferredSize(new Dimension(84,25));
			
			jBtnCertificate.addActionListener(new java.awt.event.ActionListener() 
			{   
				 public void actionPerformed(java.awt.event.ActionEvent e)    
				 {   
					// The path field is shown again once the dialog call returns, whether or not a
					// file was picked.
					FileChooserDesigner.getFileDialogCertificateFile(e);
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
	public static JButton getEnterCertificateBtn()
	{
		if (jBtnCertSelection == null)
		{
			jBtnCertSelection = new JButton();
			jBtnCertSelection.setText("Import DSC (.pfx file)");
			jBtnCertSelection.setToolTipText("ENTER CERTIFICATE PATH AND PASSWORD");
			jBtnCertSelection.setPreferredSize(new Dimension(84,25));
			
			jBtnCertSelection.addActionListener(new java.awt.event.ActionListener() 
			{   
				 public void actionPerformed(java.awt.event.ActionEvent e)    
				 {   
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
	public static JButton getExitBtn()
	{
		if (jBtnExit == null)
		{
			jBtnExit = new JButton();
			jBtnExit.setText("Exit");
			jBtnExit.setToolTipText("EXIT");
			jBtnExit.setPreferredSize(new Dimension(84,25));

	        jBtnExit.addActionListener(new java.awt.event.ActionListener() 
	        {   
	         public void actionPerformed(java.awt.event.ActionEvent e)    
	         {   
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
	public static JButton getHelpBtn()
	{
		if (jBtnHelp == null)
		{
			jBtnHelp = new JButton();
			jBtnHelp.setText("Disclaimer");
			jBtnHelp.setToolTipText("Disclaimer");
			jBtnHelp.setPreferredSize(new Dimension(84,25));
			jBtnHelp.addActionListener(new java.awt.event.ActionListener() 
			{   
			 public void actionPerformed(java.awt.event.ActionEvent e)    
			 {   
				 // Disabled before the pane is built, so repeated clicks cannot open a second one.
				 // Nothing in this class enables it again.
				 jBtnHelp.setEnabled(false);
				TextPaneDesigner textPane=new TextPaneDesigner();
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
	public static JButton getGeneratePDFBtn()
	{
		if (jBtnPDFGenerator == null)
		{	
			jBtnPDFGenerator = new JButton();
			jBtnPDFGenerator.setText("Generate PDF");
			jBtnPDFGenerator.setToolTipText("GENERATE PDF");
			jBtnPDFGenerator.setPreferredSize(new Dimension(125,25));
			
	        jBtnPDFGenerator.addActionListener(new java.awt.event.ActionListener() 
	        {   
	         public void actionPerformed(java.awt.event.ActionEvent e)    
	         {
	        	 // While the flag is set, a click only shows a wait message and starts nothing.
	        	 if(!ButtonDesigner.isGenerating())
	        	 {
		        	 try
		        	 {			        		 
		        		 ButtonDesigner.setGenerating(true);
		        		 jBtnPDFGenerator.setEnabled(false);
		        		 jBtnInputFile.setEnabled(false);
		        		 jBtnOutputFile.setEnabled(false);
		        		 TextFieldDesigner.getInputFilePathName().setEditable(false);
		        		 TextFieldDesigner.getOuputFilePathName().setEditable(false);
		        		 
		        		 // A new empty list and bean are made for each click, so a run never sees
		        		 // the results of the previous one.
		        		 final ArrayList form16ABeanList=new ArrayList();
		        	     final Form16ADeductorBean form16ADeductor=new Form16ADeductorBean();
		        	     
					       /**
					        *Validate the values entered by the user
					        */	        	     
		        	     final boolean valid = InputValidator.checkInputValues();
		        	     // These statics carry the values to pdfThread, which takes no constructor
		        	     // arguments. They are assigned before t2.start(), and Thread.start makes
		        	     // every earlier write visible to the new thread.
		        	     ButtonDesigner.inputValid=valid;
		        	     ButtonDesigner.deductorBean=form16ADeductor;
		        	     ButtonDesigner.beanList=form16ABeanList;
		        	     
		        	   /**Starting the progress bar of the application
		        	    */
		        	   Thread t=new Thread(new ButtonDesigner.progThread());
	        	        t.start();
		        	   /**
		        	    * Starting the pdf generation thread for the application             
	        	        */
	        	   	    Thread t2=new Thread(new ButtonDesigner.pdfThread());
	        	   	    t2.start();
		        		 
		 			}
		        	catch(IndexOutOfBoundsException exp)
		        	{
		        		ErrorFileGenerator.error(exp);
		        		JOptionPane.
						showMessageDialog(ContentPaneDesigner.getJContentPane(),
								"Error in I/O Operation while writing to error file");
		        	}
		        	 catch(NumberFormatException exp)
	        	     {
	        		    ErrorFileGenerator.error(exp);
	        		    JOptionPane.showMessageDialog
					         (ContentPaneDesigner.getJContentPane(),
					          "Error in I/O Operation while writing to error file");
	        	     }
		        	catch(NullPointerException exp)
		        	{
		        		ErrorFileGenerator.error(exp);
		        		JOptionPane.
						showMessageDialog(ContentPaneDesigner.getJContentPane(),
								"Error Occured while generating PDFs");
		        	}
		        	finally 
		        	{
		        		jBtnPDFGenerator.setEnabled(true);
						jBtnInputFile.setEnabled(true);
						jBtnOutputFile.setEnabled(true);
						TextFieldDesigner.getInputFilePathName().setEditable(true);
        	  		    TextFieldDesigner.getOuputFilePathName().setEditable(true);
        	  		    ButtonDesigner.setGenerating(false);
		        	}
	        	 }
	        	 else
	        	 {
	        		 JOptionPane.
						showMessageDialog(ContentPaneDesigner.getJContentPane(),
								"Generating PDFs Please Wait");
	        	 }
	        }
	      })	;    
		}
		return jBtnPDFGenerator;
		}
	/*
	 * Synchronized access to the flag that tells whether the
	 * generate pdf button is currently starting a generation.
	 */
	public static synchronized boolean isGenerating() 
	{
		return isGeneratingFlag;
	}

	public static synchronized void setGenerating(final boolean isGenerating) 
	{
		isGeneratingFlag = isGenerating;
	}
		
	/**
	 * Values handed from the generate pdf button to the pdf generation thread.
	 */
static boolean inputValid;
static Form16ADeductorBean deductorBean;
static ArrayList beanList;

/**
 * Runs the population with the values stored by the most recent generate click.
 */
public static class pdfThread implements Runnable
{

	public void run()
	{
		try
		{	/*
		 	* Any exception raised while populating is ignored here.
		 	*/
			Form16APopulator.doPopulation(inputValid,deductorBean,beanList);
		}
		catch(Exception exp)
		{
			
		}
	}
}

/**
 * Builds and shows the progress bar off the event thread. Failures go to the error file, not to a
 * dialog.
 */
public static class progThread implements Runnable
{

	public void run()
	{
		try
		{	
			ProgBar.pdfProgBar();
			ProgBar.getProgBar().setVisible(true);
		}
		catch(Exception exp)
		{
			ErrorFileGenerator.error(exp);       		       	   	
		}
	}
}
}
