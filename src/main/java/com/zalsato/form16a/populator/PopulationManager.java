package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Routes each caret-separated line to the populator for its record type. It holds the group of the
 * current PH line and the group of the PH line before it, so a new PH line closes the previous
 * group for merging.
 * Routes each "^"-separated line to a populator by its header. It keeps two groups: the current PH
 * with its L1–L4 records, and the group before it.
 */
public class PopulationManager {
	// Variables for holding and comparing previous data for populating lists
	private PHpopulator prePopPH = new PHpopulator();
	private L1populator prePopL1 = new L1populator();
	private L2populator prePopL2 = new L2populator();
	private L3populator prePopL3 = new L3populator();
	private L4populator prePopL4 = new L4populator();
	
	// Variables for data currently being populated in lists
	private PHpopulator popPH = new PHpopulator();
	private L1populator popL1 = new L1populator();
	private L2populator popL2 = new L2populator();
	private L3populator popL3 = new L3populator();
	private L4populator popL4 = new L4populator();
	private StringTokenizer strToken;
	private String lineNo, header; 

	/**
	 * @return the strToken
	 */
	public StringTokenizer getTokenizer() {
		return strToken;
	}

	/**
	 * @return the header
	 */
	public String getHeader() {
		return header;
	}

	/**
	 * @return the lineNo
	 */
	public String getLineNo() {
		return lineNo;
	}
	
	/**
	 * @return PHPopulator
	 */
	public PHpopulator getPhPopulator() {
		return popPH;
	}
	
	public RecordPopulator getPopulator(String line, String fileName) throws IOException {
		UtilityMode currentMode = UtilityMode.getCurrentMode();
		RecordPopulator rpPop =null;

		// Lines read as line number ^ record type ^ an ignored field ^ data. The remaining tokens
		// stay in strToken for the chosen populator. A line with fewer than three fields throws
		// NoSuchElementException here.
		strToken = new StringTokenizer(line, "^", false);			
		lineNo = strToken.nextToken();
		header = strToken.nextToken();
		strToken.nextToken();

		if (ValidationManager.validateRecordType(lineNo,header)) {
			if (header.equals("PH")) {
				// Update variables holding previous record to current data
				prePopPH = popPH;
				prePopL1 = popL1;
				prePopL2 = popL2;
				prePopL3 = popL3;
				prePopL4 = popL4;
				
				// The mode decides which PH and L2 subtypes collect this group. L1, L3 and L4 use
				// the same types in both modes.
				if (UtilityMode.FORM16A.equals(currentMode)){
					popPH = new PHpopulator();					
				} else if (UtilityMode.FORM16.equals(currentMode)){
					popPH = new PHForm16populator();					
				}
				popL1 = new L1populator();
				if (UtilityMode.FORM16A.equals(currentMode)){
					popL2 = new L2populator();					
				} else if (UtilityMode.FORM16.equals(currentMode)){
					popL2 = new L2Form16populator();					
				}
				popL3 = new L3populator();
				popL4 = new L4populator();
				// Only the PH populator receives the line number and file name.
				popPH.setLineNo(lineNo);
				popPH.setStrFileName(fileName);				
				rpPop = popPH;
			} else if ("L1".equals(header)) {
				rpPop  = popL1;
			} else if ("L2".equals(header)) {
				rpPop  = popL2;
			} else if ("L3".equals(header)) {
				rpPop = popL3;
			} else if ("L4".equals(header)) {
				rpPop = popL4;
			}
		}
		// This is null when the record type fails validation or the header is not PH or L1 to L4,
		// so callers must check for null.
		return rpPop;
	}

	/**
	 * Merges the previous group. Before the first PH line, the previous populators are the initial
	 * empty ones.
	 */
	public boolean mergeData(String pLineNo, List form16ADeducteeList)
			throws IOException {
			// Calls the merge function for each object with previous data
			return prePopPH.storeValues(pLineNo, form16ADeducteeList,
					prePopL1.getList(), prePopL2.getList(), prePopL3.getList(),
					prePopL4.getList());
	}

	/**
	 * Merges the current group. It is needed for the final group in a file, because no later PH
	 * line triggers mergeData for it.
	 */
	public boolean mergeDataLast(String pLineNo, List form16ADeducteeList)
			throws IOException {
		// Calls the merge function for each object with current data
		return popPH.storeValues(pLineNo, form16ADeducteeList, popL1.getList(),
				popL2.getList(), popL3.getList(), popL4.getList());
	}

	/**
	 * @return the popPH
	 */
	public PHpopulator getPopPH() {
		return popPH;
	}

	/**
	 * @return the popL1
	 */
	public L1populator getPopL1() {
		return popL1;
	}

	/**
	 * @return the popL2
	 */
	public L2populator getPopL2() {
		return popL2;
	}

	/**
	 * @return the popL3
	 */
	public L3populator getPopL3() {
		return popL3;
	}

	/**
	 * @return the popL4
	 */
	public L4populator getPopL4() {
		return popL4;
	}

	/**
	 * @return the strToken
	 */
	public StringTokenizer getStrToken() {
		return strToken;
	}

	/**
	 * @param popPH
	 *            the popPH to set
	 */
	public void setPopPH(PHpopulator popPH) {
		this.popPH = popPH;
	}

	/**
	 * @param popL1
	 *            the popL1 to set
	 */
	public void setPopL1(L1populator popL1) {
		this.popL1 = popL1;
	}

	/**
	 * @param popL2
	 *            the popL2 to set
	 */
	public void setPopL2(L2populator popL2) {
		this.popL2 = popL2;
	}

	/**
	 * @param popL3
	 *            the popL3 to set
	 */
	public void setPopL3(L3populator popL3) {
		this.popL3 = popL3;
	}

	/**
	 * @return the prePopPH
	 */
	public PHpopulator getPrePopPH() {
		return prePopPH;
	}

	/**
	 * @param prePopPH the prePopPH to set
	 */
	public void setPrePopPH(PHpopulator prePopPH) {
		this.prePopPH = prePopPH;
	}

	/**
	 * @return the prePopL1
	 */
	public L1populator getPrePopL1() {
		return prePopL1;
	}

	/**
	 * @param prePopL1 the prePopL1 to set
	 */
	public void setPrePopL1(L1populator prePopL1) {
		this.prePopL1 = prePopL1;
	}

	/**
	 * @return the prePopL2
	 */
	public L2populator getPrePopL2() {
		return prePopL2;
	}

	/**
	 * @param prePopL2 the prePopL2 to set
	 */
	public void setPrePopL2(L2populator prePopL2) {
		this.prePopL2 = prePopL2;
	}

	/**
	 * @return the prePopL3
	 */
	public L3populator getPrePopL3() {
		return prePopL3;
	}

	/**
	 * @param prePopL3 the prePopL3 to set
	 */
	public void setPrePopL3(L3populator prePopL3) {
		this.prePopL3 = prePopL3;
	}

	/**
	 * @return the prePopL4
	 */
	public L4populator getPrePopL4() {
		return prePopL4;
	}

	/**
	 * @param prePopL4 the prePopL4 to set
	 */
	public void setPrePopL4(L4populator prePopL4) {
		this.prePopL4 = prePopL4;
	}

	/**
	 * @param popL4
	 *            the popL4 to set
	 */
	public void setPopL4(L4populator popL4) {
		this.popL4 = popL4;
	}

	/**
	 * @param strToken
	 *            the strToken to set
	 */
	public void setStrToken(StringTokenizer strToken) {
		this.strToken = strToken;
	}

	/**
	 * @param lineNo the lineNo to set
	 */
	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	/**
	 * @param header the header to set
	 */
	public void setHeader(String header) {
		this.header = header;
	}

	
}
