package com.zalsato.form16a.populator;

import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Routes each "^"-separated line to a populator by its header. It keeps two groups: the current PH
 * with its L1–L4 records, and the group before it.
 */
public class PopulationManager {

	private PHpopulator prePopPH = new PHpopulator();		
    private L1populator prePopL1 = new L1populator();
    private L2populator prePopL2 = new L2populator();
    private L3populator prePopL3 = new L3populator();
    private L4populator prePopL4 = new L4populator();
    private PHpopulator popPH = new PHpopulator();
    private L1populator popL1 = new L1populator();
    private L2populator popL2 = new L2populator();
    private L3populator popL3 = new L3populator();
    private L4populator popL4 = new L4populator();
    private StringTokenizer strToken;
    private String lineNo;  
    private String header;
    
    
    
    public StringTokenizer getTokenizer(){
    	return strToken;
    }
    
    public String getHeader(){
    	return header;
    }
    
    public String getLineNo(){
    	return lineNo;
    }
    
    public PHpopulator getPhPopulator(){  
    	return popPH;
    }
   
    public RecordPopulator getPopulator(String line, String fileName) throws IOException{
    	   	   
    	RecordPopulator rpPop = null;
    	
    	// Line layout is line number, header, one field skipped here, then the record fields.
    	// Fewer than three tokens throws NoSuchElementException.
    	strToken  = new StringTokenizer(line,"^",false); 	   	
    	
    	lineNo = strToken.nextToken();
    	header = strToken.nextToken();
    	
    	strToken.nextToken();
    	
    	if(ValidationManager.validateRecordType(lineNo,header)){
    		if (header.equals("PH")){
    			// A PH line starts a new deductee. The current group moves to prePop* so mergeData
    			// can combine it, and fresh populators with empty lists collect the records that
    			// follow.
    			prePopPH = popPH;
    			prePopL1 = popL1;
    			prePopL2 = popL2;
    			prePopL3 = popL3;
    			prePopL4 = popL4; 
    			
    			popPH = new PHpopulator();
    			popL1 = new L1populator();
    			popL2 = new L2populator();
    			popL3 = new L3populator();
    			popL4 = new L4populator();
    			
    			popPH.setLineNo(lineNo);
    			popPH.setStrFileName(fileName);
    			
    			rpPop = popPH;    			
    		}else if ("L1".equals(header)){
    			rpPop = popL1;   			
    		}else if("L2".equals(header)){
    			rpPop = popL2;    			
    		}else if("L3".equals(header)){
    			rpPop = popL3;
    		}else if("L4".equals(header)){
    			rpPop = popL4;   			
    		}  
    		   		
    	}    	
		// Null when the record type fails validation or the header is not PH or L1–L4.
		return rpPop;
    }
    
    public boolean mergeData(String pLineNo, List form16ADeducteeList) throws IOException{
    	    	
    	// Merges the previous group. This only makes sense after a second PH line, since until
    	// then prePopPH has never stored a deductee.
    	return prePopPH.storeValues(pLineNo, form16ADeducteeList, prePopL1.getList(), prePopL2.getList(), prePopL3.getList(), prePopL4.getList());
    }
    
 public boolean mergeDataLast(String pLineNo, List form16ADeducteeList) throws IOException{
    	    	
    	// Merges the current group. This is for the last deductee in a file, which no later PH
    	// line shifts into prePop*.
    	return popPH.storeValues(pLineNo,form16ADeducteeList, popL1.getList(), popL2.getList(), popL3.getList(), popL4.getList());
    }
    
	public PHpopulator getPopPH() {
		return popPH;
	}

	public L1populator getPopL1() {
		return popL1;
	}

	public L2populator getPopL2() {
		return popL2;
	}

	public L3populator getPopL3() {
		return popL3;
	}

	public L4populator getPopL4() {
		return popL4;
	}

	public StringTokenizer getStrToken() {
		return strToken;
	}

	
	public void setPopPH(PHpopulator popPH) {
		this.popPH = popPH;
	}

	public void setPopL1(L1populator popL1) {
		this.popL1 = popL1;
	}

	public void setPopL2(L2populator popL2) {
		this.popL2 = popL2;
	}

	public void setPopL3(L3populator popL3) {
		this.popL3 = popL3;
	}
    
    
	public PHpopulator getPrePopPH() {
		return prePopPH;
	}

	public void setPrePopPH(PHpopulator prePopPH) {
		this.prePopPH = prePopPH;
	}

	public L1populator getPrePopL1() {
		return prePopL1;
	}

	public void setPrePopL1(L1populator prePopL1) {
		this.prePopL1 = prePopL1;
	}

	public L2populator getPrePopL2() {
		return prePopL2;
	}

	public void setPrePopL2(L2populator prePopL2) {
		this.prePopL2 = prePopL2;
	}

	public L3populator getPrePopL3() {
		return prePopL3;
	}

	public void setPrePopL3(L3populator prePopL3) {
		this.prePopL3 = prePopL3;
	}

	public L4populator getPrePopL4() {
		return prePopL4;
	}

	public void setPrePopL4(L4populator prePopL4) {
		this.prePopL4 = prePopL4;
	}

	public void setPopL4(L4populator popL4) {
		this.popL4 = popL4;
	}

	public void setStrToken(StringTokenizer strToken) {
		this.strToken = strToken;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public void setHeader(String header) {
		this.header = header;
	}	

}
