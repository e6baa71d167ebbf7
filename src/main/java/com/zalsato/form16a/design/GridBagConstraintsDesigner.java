/*
 * Builds the GridBagConstraints that place each control of a GridBagLayout form by row, column,
 * span, padding, alignment and stretch. Each static getter creates a new instance, sets a few
 * fields and returns it. Fields it does not set keep the GridBagConstraints defaults: one-cell
 * span, zero weight, no fill, centered anchor and zero insets. Rows 0 to 2 share one pattern: a
 * label in column 0, a text field spanning columns 1 and 2, and a browse button in column 3. No
 * state is kept between calls, so callers may change a returned object and may call the getters in
 * any order.
 */
package com.zalsato.form16a.design;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Final class with only static methods, so it is never subclassed and never needs an instance.
 */
public final class GridBagConstraintsDesigner
{
	/**
	 * Private so the class cannot be instantiated; every getter is reached statically.
	 */
	private GridBagConstraintsDesigner()
	{
	}

	/**
	 * Label cell at row 0, column 0. Its insets add 13+9=22 px vertically, the text field's add
	 * 11+7=18 and the browse button's add 8+4=12. The row height is therefore the largest of label
	 * height plus 22, field height plus 18 and button height plus 12.
	 */
	public static GridBagConstraints getGridBagConstraintInputFilePathLabel()
	{
		GridBagConstraints		gridBagConstraintInputFilePathLabel = new GridBagConstraints();

		gridBagConstraintInputFilePathLabel.insets 	= new Insets(13,10,9,3);
		gridBagConstraintInputFilePathLabel.gridy	= 0;
		gridBagConstraintInputFilePathLabel.gridx	= 0;
		// WEST with fill NONE keeps the label at its preferred width, flush with the left of its
		// cell.
		gridBagConstraintInputFilePathLabel.anchor	= GridBagConstraints.WEST;
		gridBagConstraintInputFilePathLabel.fill	= GridBagConstraints.NONE;

		return gridBagConstraintInputFilePathLabel;
	}

	/**
	 * Text field at row 0 spanning columns 1 and 2, between the label and the browse button.
	 */
	public static GridBagConstraints getGridBagConstraintInputFilePathText()
	{
		GridBagConstraints		gridBagConstraintInputFilePathText	= new GridBagConstraints();

		gridBagConstraintInputFilePathText.insets 	= new Insets(11,7,7,3);
		gridBagConstraintInputFilePathText.fill		= GridBagConstraints.HORIZONTAL;
		// A non-zero weightx makes the spanned columns take extra width when the container widens.
		// Columns 0 and 3 get no weight from these row-0 constraints, so the label and button keep
		// their natural widths.
		gridBagConstraintInputFilePathText.weightx	= 1;
		gridBagConstraintInputFilePathText.gridwidth= 2;
		gridBagConstraintInputFilePathText.gridy	= 0;
		gridBagConstraintInputFilePathText.gridx	= 1;

		return gridBagConstraintInputFilePathText;
	}

	/**
	 * Browse button at row 0, column 3. Its right inset of 10 matches the label's left inset of
	 * 10, giving the row equal outer margins on both sides.
	 */
	public static GridBagConstraints getGridBagConstraintInputFileBrowse()
	{
		GridBagConstraints		gridBagConstraintInputFileBrowse	= new GridBagConstraints();

		gridBagConstraintInputFileBrowse.insets	= new Insets(8,7,4,10);
		gridBagConstraintInputFileBrowse.gridy	= 0;
		gridBagConstraintInputFileBrowse.gridx	= 3;
		gridBagConstraintInputFileBrowse.anchor	= GridBagConstraints.EAST;

		return gridBagConstraintInputFileBrowse;
	}

	/**
	 * Row 6 cell covering columns 1 and 2, centered by default because no anchor is set.
	 */
	public static GridBagConstraints getGridBagConstraintAutoDetect()
	{
		GridBagConstraints		gridBagConstraintAutoDetect	= new GridBagConstraints();

		gridBagConstraintAutoDetect.insets		= new Insets(13,20,10,10);
		gridBagConstraintAutoDetect.gridy 	 	= 6;
		gridBagConstraintAutoDetect.gridx	 	= 1;
		gridBagConstraintAutoDetect.gridwidth 	= 2;

		return gridBagConstraintAutoDetect;
	}

	/**
	 * Row 6 cell starting at column 2 and spanning three columns (2 to 4). LINE_END pushes the
	 * component to the trailing edge of that span, which is the right edge in left-to-right
	 * orientation.
	 */
	public static GridBagConstraints getGridBagConstraintUndoSelection()
	{
		GridBagConstraints		gridBagConstraintUndoSelection	= new GridBagConstraints();

		gridBagConstraintUndoSelection.insets		= new Insets(13,20,10,10);
		gridBagConstraintUndoSelection.gridy 	 	= 6;
		gridBagConstraintUndoSelection.gridx	 	= 2;
		gridBagConstraintUndoSelection.gridwidth 	= 3;
		gridBagConstraintUndoSelection.anchor       = GridBagConstraints.LINE_END;

		return gridBagConstraintUndoSelection;
	}

	/**
	 * Row 6, column 0, anchored to the leading edge. The grid width keeps its default of one
	 * column.
	 */
	public static GridBagConstraints getGridBagConstraintETokenBtn()
	{
		GridBagConstraints		gridBagConstraintETokent	= new GridBagConstraints();

		gridBagConstraintETokent.insets	= new Insets(13,20,10,10);
		gridBagConstraintETokent.gridy  = 6;
		gridBagConstraintETokent.gridx	= 0;
		gridBagConstraintETokent.anchor = GridBagConstraints.LINE_START;

		return gridBagConstraintETokent;

	}

	/**
	 * Label cell for row 1. Its values match the row 0 label except for gridy.
	 */
	public static GridBagConstraints getGridBagConstraintOuputFileLabel()
	{
		GridBagConstraints		gridBagConstraintOuputFileLabel	= new GridBagConstraints();

		gridBagConstraintOuputFileLabel.insets	= new Insets(13,10,9,3);
		gridBagConstraintOuputFileLabel.gridy 	= 1;
		gridBagConstraintOuputFileLabel.gridx	= 0;
		gridBagConstraintOuputFileLabel.anchor	= GridBagConstraints.WEST;
		gridBagConstraintOuputFileLabel.fill	= GridBagConstraints.NONE;

		return gridBagConstraintOuputFileLabel;
	}

	/**
	 * Row 3, column 0, flush left at preferred size. It uses the text-field style insets
	 * (11,7,7,3) rather than the label insets.
	 */
	public static GridBagConstraints getGridBagConstraintCertificateEnable()
	{
		GridBagConstraints		gridBagConstraintCertificateEnable	= new GridBagConstraints();

		gridBagConstraintCertificateEnable.insets	= new Insets(11,7,7,3);
		gridBagConstraintCertificateEnable.gridy 	= 3;
		gridBagConstraintCertificateEnable.gridx	= 0;
		gridBagConstraintCertificateEnable.anchor	= GridBagConstraints.WEST;
		gridBagConstraintCertificateEnable.fill		= GridBagConstraints.NONE;

		return gridBagConstraintCertificateEnable;
	}

	/**
	 * Row 3, column 1. Fill HORIZONTAL with weightx 0 stretches the component only to the width
	 * column 1 already has. It does not claim extra space.
	 */
	public static GridBagConstraints getGridBagConstraintCertificateDisable()
	{
		GridBagConstraints		gridBagConstraintCertificateDisable	= new GridBagConstraints();

		gridBagConstraintCertificateDisable.fill	= GridBagConstraints.HORIZONTAL;
		gridBagConstraintCertificateDisable.gridy	= 3;
		gridBagConstraintCertificateDisable.gridx	= 1;
		gridBagConstraintCertificateDisable.insets	= new Insets(11,7,7,3);

		return gridBagConstraintCertificateDisable;
	}

	/**
	 * Row 4, column 0 label cell.
	 */
	public static GridBagConstraints getGridBagConstraintCertificateLabel()
	{
		GridBagConstraints		gridBagConstraintCertificateLabel	= new GridBagConstraints();

		gridBagConstraintCertificateLabel.insets	= new Insets(13,10,9,3);
		gridBagConstraintCertificateLabel.gridy 	= 4;
		gridBagConstraintCertificateLabel.gridx		= 0;
		gridBagConstraintCertificateLabel.anchor	= GridBagConstraints.WEST;
		gridBagConstraintCertificateLabel.fill		= GridBagConstraints.NONE;

		return gridBagConstraintCertificateLabel;
	}

	/**
	 * Same values as the certificate label getter, so both components land in the same cell, row
	 * 4, column 0.
	 */
	public static GridBagConstraints getGridBagConstraintETokenNameLabel()
	{
		GridBagConstraints		gridBagConstraintETokenNameLabel	= new GridBagConstraints();

		gridBagConstraintETokenNameLabel.insets		= new Insets(13,10,9,3);
		gridBagConstraintETokenNameLabel.gridy 	    = 4;
		gridBagConstraintETokenNameLabel.gridx		= 0;
		gridBagConstraintETokenNameLabel.anchor	    = GridBagConstraints.WEST;
		gridBagConstraintETokenNameLabel.fill		= GridBagConstraints.NONE;

		return gridBagConstraintETokenNameLabel;

	}

	/**
	 * Declared to return Object while building a GridBagConstraints. The result can go straight to
	 * Container.add(Component, Object), but a caller must cast it to read or change its fields.
	 */
	public static Object getGridBagConstraintPasswordText()
	{

		GridBagConstraints		gridBagConstraintPasswordText	= new GridBagConstraints();

		gridBagConstraintPasswordText.fill		= GridBagConstraints.HORIZONTAL;
		gridBagConstraintPasswordText.gridy		= 5;
		gridBagConstraintPasswordText.gridx		= 1;
		gridBagConstraintPasswordText.insets	= new Insets(11,7,7,3);

		return gridBagConstraintPasswordText;
	}

	/**
	 * Same values as the password text getter: row 5, column 1, horizontal fill, no weight. It
	 * also returns Object.
	 */
	public static Object getGridBagConstraintETokenPasswordText()
	{
		GridBagConstraints		gridBagConstraintETokenPasswordText	= new GridBagConstraints();

		gridBagConstraintETokenPasswordText.fill	= GridBagConstraints.HORIZONTAL;
		gridBagConstraintETokenPasswordText.gridy	= 5;
		gridBagConstraintETokenPasswordText.gridx	= 1;
		gridBagConstraintETokenPasswordText.insets	= new Insets(11,7,7,3);

		return gridBagConstraintETokenPasswordText;
	}

	/**
	 * Row 5 cell spanning columns 2 and 3, right-aligned. Its insets match the browse buttons of
	 * rows 0 to 2.
	 */
	public static Object getGridBagConstraintETokenDetectCert()
	{
		GridBagConstraints		gridBagConstraintETokenDetectCert	= new GridBagConstraints();

		gridBagConstraintETokenDetectCert.insets	= new Insets(8,7,4,10);
		gridBagConstraintETokenDetectCert.gridy		= 5;
		gridBagConstraintETokenDetectCert.gridx		= 2;
		gridBagConstraintETokenDetectCert.gridwidth = 2;
		gridBagConstraintETokenDetectCert.anchor	= GridBagConstraints.EAST;

		return gridBagConstraintETokenDetectCert;
	}

	/**
	 * Row 5, column 0 label. Its bottom inset is 7 rather than the 9 used by the labels of rows 0
	 * to 4, so the label adds 20 px of vertical padding instead of 22.
	 */
	public static Object getGridBagConstraintPasswordLabel()
	{
		GridBagConstraints		gridBagConstraintPasswordLabel	= new GridBagConstraints();

		gridBagConstraintPasswordLabel.anchor	= GridBagConstraints.WEST;
		gridBagConstraintPasswordLabel.insets	= new Insets(13,10,7,3);
		gridBagConstraintPasswordLabel.gridy	= 5;
		gridBagConstraintPasswordLabel.gridx	= 0;
		gridBagConstraintPasswordLabel.fill		= GridBagConstraints.NONE;

		return gridBagConstraintPasswordLabel;
	}

	/**
	 * Same values as the password label getter; returns Object, so callers cast before editing it.
	 */
	public static Object getGridBagConstraintETokenPasswordLabel()
	{
		GridBagConstraints		gridBagConstraintETokenPassLabel	= new GridBagConstraints();

		gridBagConstraintETokenPassLabel.anchor		= GridBagConstraints.WEST;
		gridBagConstraintETokenPassLabel.insets		= new Insets(13,10,7,3);
		gridBagConstraintETokenPassLabel.gridy 		= 5;
		gridBagConstraintETokenPassLabel.gridx		= 0;
		gridBagConstraintETokenPassLabel.fill		= GridBagConstraints.NONE;

		return gridBagConstraintETokenPassLabel;
	}

	/**
	 * Row 1 text field spanning columns 1 and 2 with weightx 1, mirroring the row 0 path field.
	 */
	public static GridBagConstraints getGridBagConstraintOuputFileText()
	{
		GridBagConstraints		gridBagConstraintOuputFileText	= new GridBagConstraints();

		gridBagConstraintOuputFileText.insets		= new Insets(11,7,7,3);
		gridBagConstraintOuputFileText.fill			= GridBagConstraints.HORIZONTAL;
		gridBagConstraintOuputFileText.weightx		= 1;
		gridBagConstraintOuputFileText.gridwidth 	= 2;
		gridBagConstraintOuputFileText.gridy		= 1;
		gridBagConstraintOuputFileText.gridx		= 1;

		return gridBagConstraintOuputFileText;
	}

	/**
	 * Row 4 text field spanning columns 1 and 2. It lies between the row 4 label in column 0 and
	 * the browse cell in column 3.
	 */
	public static GridBagConstraints getGridBagConstraintCertificateText()
	{
		GridBagConstraints		gridBagConstraintCertificateText= new GridBagConstraints();

		gridBagConstraintCertificateText.insets		= new Insets(11,7,7,3);
		gridBagConstraintCertificateText.fill		= GridBagConstraints.HORIZONTAL;
		gridBagConstraintCertificateText.weightx	= 1;
		gridBagConstraintCertificateText.gridwidth 	= 2;
		gridBagConstraintCertificateText.gridy		= 4;
		gridBagConstraintCertificateText.gridx		= 1;

		return gridBagConstraintCertificateText;
	}

	/**
	 * Same values as the certificate text getter, placing the component in row 4 across columns 1
	 * and 2.
	 */
	public static GridBagConstraints getGridBagConstraintETokenNameText()
	{
		GridBagConstraints		gridBagConstraintETokenNameText	= new GridBagConstraints();

		gridBagConstraintETokenNameText.insets		= new Insets(11,7,7,3);
		gridBagConstraintETokenNameText.fill		= GridBagConstraints.HORIZONTAL;
		gridBagConstraintETokenNameText.weightx		= 1;
		gridBagConstraintETokenNameText.gridwidth 	= 2;
		gridBagConstraintETokenNameText.gridy		= 4;
		gridBagConstraintETokenNameText.gridx		= 1;

		return gridBagConstraintETokenNameText;

	}

	/**
	 * Row 1 browse button in column 3, right-aligned, with the same insets as the row 0 button.
	 */
	public static GridBagConstraints getGridBagConstraintOuputFileBrowse()
	{
		GridBagConstraints		gridBagConstraintOuputFileBrowse = new GridBagConstraints();

		gridBagConstraintOuputFileBrowse.insets	= new Insets(8,7,4,10);
		gridBagConstraintOuputFileBrowse.gridy	= 1;
		gridBagConstraintOuputFileBrowse.gridx	= 3;
		gridBagConstraintOuputFileBrowse.anchor	= GridBagConstraints.EAST;

		return gridBagConstraintOuputFileBrowse;
	}

	/**
	 * Row 4 browse button in column 3, matching the other browse cells apart from gridy.
	 */
	public static GridBagConstraints getGridBagConstraintCertificateBrowse()
	{
		GridBagConstraints		gridBagConstraintCertificateBrowse = new GridBagConstraints();

		gridBagConstraintCertificateBrowse.insets	= new Insets(8,7,4,10);
		gridBagConstraintCertificateBrowse.gridy	= 4;
		gridBagConstraintCertificateBrowse.gridx	= 3;
		gridBagConstraintCertificateBrowse.anchor	= GridBagConstraints.EAST;

		return gridBagConstraintCertificateBrowse;

	}

	/**
	 * Row 6 cell starting at column 0 and spanning columns 0 and 1, centered by default. It begins
	 * in the same cell as the row 6 leading-edge button.
	 */
	public static GridBagConstraints getGridBagConstraintCertificateSelect()
	{
		GridBagConstraints		gridBagConstraintCertificateSelect = new GridBagConstraints();

		gridBagConstraintCertificateSelect.insets		= new Insets(13,20,10,10);
		gridBagConstraintCertificateSelect.gridy 	 	= 6;
		gridBagConstraintCertificateSelect.gridx	 	= 0;
		gridBagConstraintCertificateSelect.gridwidth 	= 2;

		return gridBagConstraintCertificateSelect;
	}

	/**
	 * Label cell for row 2, column 0, with the same insets and alignment as the row 0 and row 1
	 * labels.
	 */
	public static GridBagConstraints getGridBagConstraintPDFPathLabel()
	{
		GridBagConstraints		gridBagConstraintPDFPathLabel = new GridBagConstraints();

		gridBagConstraintPDFPathLabel.insets 	= new Insets(13,10,9,3);
		gridBagConstraintPDFPathLabel.gridy		= 2;
		gridBagConstraintPDFPathLabel.gridx		= 0;
		gridBagConstraintPDFPathLabel.anchor	= GridBagConstraints.WEST;
		gridBagConstraintPDFPathLabel.fill		= GridBagConstraints.NONE;

		return gridBagConstraintPDFPathLabel;
	}

	/**
	 * Row 2 text field spanning columns 1 and 2. Because weightx is 1, the row 2 field widens with
	 * the window like the other path fields.
	 */
	public static GridBagConstraints getGridBagConstraintPDFPathText()
	{
		GridBagConstraints		gridBagConstraintPDFPathText = new GridBagConstraints();

		gridBagConstraintPDFPathText.insets	= new Insets(11,7,7,3);
		gridBagConstraintPDFPathText.gridwidth = 2;
		gridBagConstraintPDFPathText.gridy	= 2;
		gridBagConstraintPDFPathText.gridx	= 1;
		gridBagConstraintPDFPathText.fill	= GridBagConstraints.HORIZONTAL;
		gridBagConstraintPDFPathText.weightx = 1;

		return gridBagConstraintPDFPathText;
	}

	/**
	 * Row 2 browse button in column 3, right-aligned.
	 */
	public static GridBagConstraints getGridBagConstraintPDFPathBrowse()
	{
		GridBagConstraints		gridBagConstraintPDFPathBrowse = new GridBagConstraints();

		gridBagConstraintPDFPathBrowse.insets = new Insets(8,7,4,10);
		gridBagConstraintPDFPathBrowse.gridy = 2;
		gridBagConstraintPDFPathBrowse.gridx = 3;
		gridBagConstraintPDFPathBrowse.anchor = GridBagConstraints.EAST;

		return gridBagConstraintPDFPathBrowse;

	}

	/**
	 * Row 11, column 0. Setting gridwidth to 1 only restates the default.
	 */
	public static GridBagConstraints getGridBagConstraintGeneratePDFBtn()
	{
		GridBagConstraints    		gridBagConstraintGeneratePDFBtn    = new GridBagConstraints();

		gridBagConstraintGeneratePDFBtn.insets 		= new Insets(13,20,12,5);
		gridBagConstraintGeneratePDFBtn.gridwidth 	= 1;
		gridBagConstraintGeneratePDFBtn.gridy 		= 11;
		gridBagConstraintGeneratePDFBtn.gridx 		= 0;

		return gridBagConstraintGeneratePDFBtn;
	}

	/**
	 * Row 11 cell spanning columns 1 and 2, flush left. The right inset of 170 keeps 170 px clear
	 * to the right of the component inside the span. It also adds 170 to the minimum width the
	 * span needs.
	 */
	public static GridBagConstraints getGridBagConstraintExitBtn()
	{
		GridBagConstraints		gridBagConstraintExitBtn = new GridBagConstraints();

		gridBagConstraintExitBtn.insets	= new Insets(13,10,10,170);
		gridBagConstraintExitBtn.gridy 	= 11;
		gridBagConstraintExitBtn.gridx	= 1;
		gridBagConstraintExitBtn.gridwidth = 2;
		gridBagConstraintExitBtn.anchor	= GridBagConstraints.WEST;

		return gridBagConstraintExitBtn;
	}

	/**
	 * Row 11, column 2. Fill VERTICAL stretches the component to the full row height while its
	 * width stays at its preferred size.
	 */
	public static GridBagConstraints getGridBagConstraintHelpBtn()
	{
		GridBagConstraints		gridBagConstraintHelpBtn = new GridBagConstraints();

		gridBagConstraintHelpBtn.gridy 				= 11;
		gridBagConstraintHelpBtn.gridx 				= 2;
		gridBagConstraintHelpBtn.gridwidth 			= 1;
		gridBagConstraintHelpBtn.insets				= new Insets(13,20,10,10);
		gridBagConstraintHelpBtn.fill				= GridBagConstraints.VERTICAL;

		return gridBagConstraintHelpBtn;
	}

	/**
	 * Row 2, column 0. With fill HORIZONTAL the component already spans the cell width, so EAST
	 * has no horizontal effect and only keeps it vertically centered.
	 */
	public static GridBagConstraints getGridBagConstraintPersonDetailsLabel1()
	{
		GridBagConstraints    		gridBagConstraintPlaceLabel   = new GridBagConstraints();

		gridBagConstraintPlaceLabel.insets		    = new Insets(13,10,7,3);
		gridBagConstraintPlaceLabel.gridy		    = 2;
		gridBagConstraintPlaceLabel.gridx		    = 0;
		gridBagConstraintPlaceLabel.anchor		    = GridBagConstraints.EAST;
		gridBagConstraintPlaceLabel.fill 			= GridBagConstraints.HORIZONTAL;

		return gridBagConstraintPlaceLabel;
	}

	/**
	 * Row 3, column 1. As in the row 2 getter, horizontal fill makes the WEST anchor matter only
	 * vertically.
	 */
	public static GridBagConstraints getGridBagConstraintPersonDetailsLabel2()
	{
		GridBagConstraints    		gridBagConstraintPlaceLabel   = new GridBagConstraints();

		gridBagConstraintPlaceLabel.insets		    = new Insets(13,10,7,3);
		gridBagConstraintPlaceLabel.gridy		    = 3;
		gridBagConstraintPlaceLabel.gridx		    = 1;
		gridBagConstraintPlaceLabel.anchor		    = GridBagConstraints.WEST;
		gridBagConstraintPlaceLabel.fill 			= GridBagConstraints.HORIZONTAL;

		return gridBagConstraintPlaceLabel;
	}

	/**
	 * Row 10, column 0 label at preferred size, flush left.
	 */
	public static GridBagConstraints getGridBagConstraintPlaceLabel()
	{
		GridBagConstraints    		gridBagConstraintPlaceLabel   = new GridBagConstraints();

		gridBagConstraintPlaceLabel.insets		    = new Insets(13,10,7,3);
		gridBagConstraintPlaceLabel.gridy		    = 10;
		gridBagConstraintPlaceLabel.gridx		    = 0;
		gridBagConstraintPlaceLabel.anchor		    = GridBagConstraints.WEST;
		gridBagConstraintPlaceLabel.fill 			= GridBagConstraints.NONE;

		return gridBagConstraintPlaceLabel;
	}

	/**
	 * Shares row 10, column 0 with the label above. The left inset of 90 starts the field 90 px
	 * into the cell. After the label's own left inset of 10, that leaves 80 px for the label text
	 * before the two overlap. weightx 1 lets column 0 widen.
	 */
	public static GridBagConstraints getGridBagConstraintPlaceText()
	{
		GridBagConstraints			gridBagConstraintPlaceText 		= new GridBagConstraints();

		gridBagConstraintPlaceText.insets		    = new Insets(13,90,3,4);
		gridBagConstraintPlaceText.fill				= GridBagConstraints.HORIZONTAL;
		gridBagConstraintPlaceText.weightx			= 1;
		gridBagConstraintPlaceText.gridy 			= 10;
		gridBagConstraintPlaceText.gridx 			= 0;

		return gridBagConstraintPlaceText;
	}

	/**
	 * Row 10, column 1. No anchor or fill is set, so the component is centered at preferred size,
	 * 30 px in from the left of its cell.
	 */
	public static GridBagConstraints getGridBagConstraintDateLabel()
	{
		GridBagConstraints    		gridBagConstraintDateLabel     = new GridBagConstraints();

		gridBagConstraintDateLabel.gridy			= 10;
		gridBagConstraintDateLabel.gridx			= 1;
		gridBagConstraintDateLabel.insets			= new Insets(13,30,7,3);

		return gridBagConstraintDateLabel;
	}

	/**
	 * Row 10, column 2. It fills the column's width horizontally but has zero weight, so it grows
	 * only if other constraints widen column 2.
	 */
	public static GridBagConstraints getGridBagConstraintDateText()
	{
		GridBagConstraints		gridBagConstraintDateText	 		= new GridBagConstraints();

		gridBagConstraintDateText.fill				= GridBagConstraints.HORIZONTAL;
		gridBagConstraintDateText.gridy				= 10;
		gridBagConstraintDateText.gridx				= 2;
		gridBagConstraintDateText.insets			= new Insets(13,10,3,1);

		return gridBagConstraintDateText;
	}

	/**
	 * Row 7, column 0 with horizontal fill, so only vertical placement is affected by the EAST
	 * anchor.
	 */
	public static GridBagConstraints getGridBagConstraintProvideDetailsLabel1()
	{
		GridBagConstraints    gridBagConstraintPlaceLabel   = new GridBagConstraints();

		gridBagConstraintPlaceLabel.insets		    = new Insets(13,10,7,3);
		gridBagConstraintPlaceLabel.gridy		    = 7;
		gridBagConstraintPlaceLabel.gridx		    = 0;
		gridBagConstraintPlaceLabel.anchor		    = GridBagConstraints.EAST;
		gridBagConstraintPlaceLabel.fill 			= GridBagConstraints.HORIZONTAL;

		return gridBagConstraintPlaceLabel;
	}

	/**
	 * Same values as the row 2 person-details label: row 2, column 0, horizontal fill, EAST
	 * anchor.
	 */
	public static GridBagConstraints getGridBagConstraintDscDetailsLabel1()
	{
		GridBagConstraints    gridBagConstraintDscLabel   = new GridBagConstraints();

		gridBagConstraintDscLabel.insets 		    = new Insets(13,10,7,3);
		gridBagConstraintDscLabel.gridy			    = 2;
		gridBagConstraintDscLabel.gridx			    = 0;
		gridBagConstraintDscLabel.anchor		    = GridBagConstraints.EAST;
		gridBagConstraintDscLabel.fill 			    = GridBagConstraints.HORIZONTAL;

		return gridBagConstraintDscLabel;
	}

	/**
	 * Row 6, column 1, flush left at preferred size. Unlike the row 7 label it has no fill.
	 */
	public static GridBagConstraints getGridBagConstraintProvideDetailsLabel2()
	{
		GridBagConstraints    gridBagConstraintPlaceLabel   = new GridBagConstraints();

		gridBagConstraintPlaceLabel.insets		    = new Insets(13,10,7,3);
		gridBagConstraintPlaceLabel.gridy		    = 6;
		gridBagConstraintPlaceLabel.gridx		    = 1;
		gridBagConstraintPlaceLabel.anchor		    = GridBagConstraints.WEST;
		gridBagConstraintPlaceLabel.fill 			= GridBagConstraints.NONE;

		return gridBagConstraintPlaceLabel;
	}

	/**
	 * Row 8, column 1. No anchor is set, so the component is centered in its cell at preferred
	 * size.
	 */
	public static GridBagConstraints getGridBagConstraintDesignationLabel()
	{
		GridBagConstraints    		gridBagConstraintDesignationLabel   = new GridBagConstraints();

		gridBagConstraintDesignationLabel.insets		    = new Insets(13,10,7,3);
		gridBagConstraintDesignationLabel.gridy		        = 8;
		gridBagConstraintDesignationLabel.gridx		        = 1;
		gridBagConstraintDesignationLabel.fill 			    = GridBagConstraints.NONE;

		return gridBagConstraintDesignationLabel;
	}

	/**
	 * Row 8, column 2 with weightx 1. Horizontal fill spans the cell width, so the WEST anchor
	 * does not move it sideways.
	 */
	public static GridBagConstraints getGridBagConstraintDesignationText()
	{
		GridBagConstraints		gridBagConstraintDesignationText	 		= new GridBagConstraints();

		gridBagConstraintDesignationText.insets			= new Insets(13,10,3,2);
		gridBagConstraintDesignationText.fill		    = GridBagConstraints.HORIZONTAL;
		gridBagConstraintDesignationText.anchor		    =	GridBagConstraints.WEST;
		gridBagConstraintDesignationText.weightx 		= 1;
		gridBagConstraintDesignationText.gridy 			= 8;
		gridBagConstraintDesignationText.gridx 			= 2;

		return gridBagConstraintDesignationText;
	}

	/**
	 * Row 8, column 0 label, flush left. Fill stays at its default of NONE.
	 */
	public static GridBagConstraints getGridBagConstraintFullNameLabel()
	{
		GridBagConstraints		gridBagConstraintFullNameLabel		= new GridBagConstraints();

		gridBagConstraintFullNameLabel.gridy				= 8;
		gridBagConstraintFullNameLabel.gridx				= 0;
		gridBagConstraintFullNameLabel.anchor				= GridBagConstraints.WEST;
		gridBagConstraintFullNameLabel.insets				= new Insets(13,10,7,3);

		return gridBagConstraintFullNameLabel;

	}

	/**
	 * Shares row 8, column 0 with the full-name label and starts 90 px in, leaving 80 px past the
	 * label's left inset. Unlike the place and father-name fields it has zero weight, so it does
	 * not widen column 0 by itself.
	 */
	public static GridBagConstraints getGridBagConstraintFullNameText()
	{
		GridBagConstraints		gridBagConstraintFullNameText		= new GridBagConstraints();

		gridBagConstraintFullNameText.fill					= GridBagConstraints.HORIZONTAL;
		gridBagConstraintFullNameText.gridy					= 8;
		gridBagConstraintFullNameText.gridx 				= 0;
		gridBagConstraintFullNameText.insets 				= new Insets(13,90,3,1);

		return gridBagConstraintFullNameText;

	}

	/**
	 * Row 9, column 0 label at preferred size, flush left.
	 */
	public static GridBagConstraints getGridBagConstraintFatherNameLabel()
	{
		GridBagConstraints    	gridBagConstraintFatherNameLabel    = new GridBagConstraints();

		gridBagConstraintFatherNameLabel.insets			    = new Insets(13,10,7,3);
		gridBagConstraintFatherNameLabel.gridy			    = 9;
		gridBagConstraintFatherNameLabel.gridx			    = 0;
		gridBagConstraintFatherNameLabel.anchor			    = GridBagConstraints.WEST;
		gridBagConstraintFatherNameLabel.fill 			    = GridBagConstraints.NONE;

		return gridBagConstraintFatherNameLabel;
	}

	/**
	 * Shares row 9, column 0 with the father-name label. The 90 px left inset and weightx 1 give
	 * it the same layout as the row 10 place field.
	 */
	public static GridBagConstraints getGridBagConstraintFatherNameText()
	{
		GridBagConstraints		gridBagConstraintFatherNameText	 		= new GridBagConstraints();

		gridBagConstraintFatherNameText.insets		    = new Insets(13,90,3,4);
		gridBagConstraintFatherNameText.fill			= GridBagConstraints.HORIZONTAL;
		gridBagConstraintFatherNameText.weightx			= 1;
		gridBagConstraintFatherNameText.gridy 			= 9;
		gridBagConstraintFatherNameText.gridx 			= 0;

		return gridBagConstraintFatherNameText;
	}

	/**
	 * Row 9 cell spanning columns 1 and 2 with weight and horizontal fill. Its insets match the
	 * path text fields, so it widens the same way.
	 */
	public static GridBagConstraints getGridBagConstraintProgressBar()
	{
		GridBagConstraints			gridBagConstraintProgressBar	= new GridBagConstraints();

		gridBagConstraintProgressBar.insets 	= new Insets(11,7,7,3);
		gridBagConstraintProgressBar.fill		= GridBagConstraints.HORIZONTAL;
		gridBagConstraintProgressBar.weightx	= 1;
		gridBagConstraintProgressBar.gridwidth	= 2;
		gridBagConstraintProgressBar.gridy		= 9;
		gridBagConstraintProgressBar.gridx		= 1;

		return gridBagConstraintProgressBar;
	}

	/**
	 * Row 11 cell spanning columns 1 and 2, filling horizontally with weightx 1d, which equals 1.
	 * Its left inset is 5 rather than the 7 used by the other spanning fields.
	 */
	public static GridBagConstraints getGridBagConstraintFilesList()
	{
		GridBagConstraints		gridBagConstraintFilesList	= new GridBagConstraints();

		gridBagConstraintFilesList.insets	= new Insets(11,5,7,3);
		gridBagConstraintFilesList.fill		= GridBagConstraints.HORIZONTAL;
		gridBagConstraintFilesList.weightx	= 1d;
		gridBagConstraintFilesList.gridwidth= 2;
		gridBagConstraintFilesList.gridy	= 11;
		gridBagConstraintFilesList.gridx	= 1;

		return gridBagConstraintFilesList;
	}
}
