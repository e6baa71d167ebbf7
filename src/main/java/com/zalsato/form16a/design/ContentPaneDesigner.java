/*
 * Assembles the main form panel. A single static method creates a JPanel under GridBagLayout on
 * its first call and fills it with labels, text fields, radio buttons and buttons from the sibling
 * designer classes. Each component is paired with its own constraints object from
 * GridBagConstraintsDesigner. The panel is kept in a static field, so every later call returns
 * that same instance without building it again.
 */
package com.zalsato.form16a.design;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Builds the main content panel of the application
 * from the components of this package.
 */


public final class ContentPaneDesigner 
{
	/**
	 * The private constructor and the static-only members mean the class is never instantiated, so
	 * all access goes through getJContentPane.
	 */
	private ContentPaneDesigner(){}
	/**
	 * Holds the panel once it is built. Null means it is not built yet, and nothing here resets
	 * it, so the build runs at most once per class load.
	 */
	private static JPanel jContentPane = null;
	
	/**
	 * Lazily builds the main content panel and returns it.
	 *	
	 * @return javax.swing.JPanel
	 */
	public static JPanel getJContentPane() 
	{
		// Only the first call builds the panel. Later calls skip straight to the return and get
		// the same panel with the same children.
		if (jContentPane == null) 
		{
			jContentPane = new JPanel();
			// The layout must be set before the add calls. Each constraints object only takes
			// effect through a GridBagLayout, and the JPanel's default FlowLayout would ignore it.
			jContentPane.setLayout(new GridBagLayout());
			// Each row is one add call pairing a component with its constraints. Grid position
			// comes from the constraints, not from add order. GridBagLayout copies the constraints
			// when it registers a component, so later changes to that object do not move the
			// component.
			jContentPane.add(LabelDesigner.getInputFilePathLabel(), GridBagConstraintsDesigner.getGridBagConstraintInputFilePathLabel());
			jContentPane.add(TextFieldDesigner.getInputFilePathName(), GridBagConstraintsDesigner.getGridBagConstraintInputFilePathText());
			jContentPane.add(ButtonDesigner.getInputFileBrowseBtn(), GridBagConstraintsDesigner.getGridBagConstraintInputFileBrowse());		
			jContentPane.add(LabelDesigner.getOuputFileLabel(), GridBagConstraintsDesigner.getGridBagConstraintOuputFileLabel());			
			jContentPane.add(TextFieldDesigner.getOuputFilePathName(), GridBagConstraintsDesigner.getGridBagConstraintOuputFileText());
			jContentPane.add(ButtonDesigner.getOuputFileBrowseBtn(), GridBagConstraintsDesigner.getGridBagConstraintOuputFileBrowse());
			jContentPane.add(LabelDesigner.getDscDetailsLabel(), GridBagConstraintsDesigner.getGridBagConstraintDscDetailsLabel1());
			// Nothing here links the two radio components to each other. This method only places
			// them in the grid.
			jContentPane.add(RadioDesigner.getCertificateEnable(),GridBagConstraintsDesigner.getGridBagConstraintCertificateEnable());			
			jContentPane.add(RadioDesigner.getCertificateDisable(),GridBagConstraintsDesigner.getGridBagConstraintCertificateDisable());			
			jContentPane.add(LabelDesigner.getCertificateLabel(), GridBagConstraintsDesigner.getGridBagConstraintCertificateLabel());
			jContentPane.add(TextFieldDesigner.getCertificateName(), GridBagConstraintsDesigner.getGridBagConstraintCertificateText());			
			jContentPane.add(ButtonDesigner.getCertificateBrowseBtn(), GridBagConstraintsDesigner.getGridBagConstraintCertificateBrowse());
			jContentPane.add(LabelDesigner.getETokenNameLabel(), GridBagConstraintsDesigner.getGridBagConstraintETokenNameLabel());
			jContentPane.add(TextFieldDesigner.getETokenNameText(), GridBagConstraintsDesigner.getGridBagConstraintETokenNameText());			
			jContentPane.add(LabelDesigner.getPasswordLabel(), GridBagConstraintsDesigner.getGridBagConstraintPasswordLabel());
			jContentPane.add(TextFieldDesigner.getPasswordText(), GridBagConstraintsDesigner.getGridBagConstraintPasswordText());		
			jContentPane.add(LabelDesigner.getETokenPasswordLabel(), GridBagConstraintsDesigner.getGridBagConstraintETokenPasswordLabel());
			jContentPane.add(TextFieldDesigner.getETokenPasswordText(), GridBagConstraintsDesigner.getGridBagConstraintETokenPasswordText());
			jContentPane.add(ButtonDesigner.getDetectETokenCertBtn(), GridBagConstraintsDesigner.getGridBagConstraintETokenDetectCert());
			jContentPane.add(ButtonDesigner.getETokenBtn(), GridBagConstraintsDesigner.getGridBagConstraintETokenBtn());
			jContentPane.add(ButtonDesigner.getEnterCertificateBtn(), GridBagConstraintsDesigner.getGridBagConstraintCertificateSelect());
			jContentPane.add(ButtonDesigner.getAutoDetectBtn(), GridBagConstraintsDesigner.getGridBagConstraintAutoDetect());
			// Add order only decides each child's index within the panel. Inserting a new row
			// anywhere in this sequence does not shift the others, because their grid cells are
			// fixed by their own constraints.
			jContentPane.add(ButtonDesigner.getUnodSelectionBtn(), GridBagConstraintsDesigner.getGridBagConstraintUndoSelection());
			jContentPane.add(LabelDesigner.getProvideDetailsLabel1(), GridBagConstraintsDesigner.getGridBagConstraintProvideDetailsLabel1());			
			jContentPane.add(LabelDesigner.getDesignationLabel(), GridBagConstraintsDesigner.getGridBagConstraintDesignationLabel());			
			jContentPane.add(TextFieldDesigner.getDesignationText(), GridBagConstraintsDesigner.getGridBagConstraintDesignationText());			
			jContentPane.add(LabelDesigner.getFullNameLabel(), GridBagConstraintsDesigner.getGridBagConstraintFullNameLabel());			
			jContentPane.add(TextFieldDesigner.getFullNameText(), GridBagConstraintsDesigner.getGridBagConstraintFullNameText());
			jContentPane.add(LabelDesigner.getFatherNameLabel(), GridBagConstraintsDesigner.getGridBagConstraintFatherNameLabel());
			jContentPane.add(TextFieldDesigner.getFatherNameText(), GridBagConstraintsDesigner.getGridBagConstraintFatherNameText());			
			jContentPane.add(LabelDesigner.getPlaceLabel(), GridBagConstraintsDesigner.getGridBagConstraintPlaceLabel());
			jContentPane.add(TextFieldDesigner.getPlaceText(), GridBagConstraintsDesigner.getGridBagConstraintPlaceText());						
			jContentPane.add(LabelDesigner.getDateLabel(), GridBagConstraintsDesigner.getGridBagConstraintDateLabel());
			jContentPane.add(TextFieldDesigner.getDateText(), GridBagConstraintsDesigner.getGridBagConstraintDateText());
			// A Swing component can belong to only one container at a time. If any getter returns
			// a component already placed elsewhere, adding it here moves it into this panel.
			jContentPane.add(ButtonDesigner.getGeneratePDFBtn(), GridBagConstraintsDesigner.getGridBagConstraintGeneratePDFBtn());
			jContentPane.add(ButtonDesigner.getExitBtn(), GridBagConstraintsDesigner.getGridBagConstraintExitBtn());
			jContentPane.add(ButtonDesigner.getHelpBtn(), GridBagConstraintsDesigner.getGridBagConstraintHelpBtn());				
		}
		// Returns the cached panel, the same object on every call. Adding it to a second container
		// would remove it from the first.
		return jContentPane;
	}
}
