package com.zalsato.form16a.populator;

import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Base for record populators: subclasses parse fields into beans and validate them, and parsed
 * beans collect in data.
 */
public abstract class RecordPopulator
{
    /**
     * getData and getList both return this live list; setData replaces it.
     */
    protected List data=new ArrayList();    
    private boolean generate=true;
    private boolean validate=true;
    
    
    /**Returns the populated data as list
     * 
     * @return A <code>List</code> instance representing the data contained in the populator
     */
    public List getData()
    {
        return data;
    }
    
    /**Sets data as a list 
     * 
     * @param lData a List instance to be set as the data
     */
    public void setData(List lData)
    {
        data = lData;
    }
    
    /**
     * 
     * @param line line specifying record type
     * @throws IOException 
     * @throws NoSuchElementException 
     */
    public boolean doPopulate(String line) throws IOException, NoSuchElementException 
    {
        boolean bRtnVal=false;        
        boolean bValidated=false;
        
        // The tokenizer passed to storeValues is left just after the header, so the record fields
        // must start there.
        StringTokenizer strToken=new StringTokenizer(line,"^",false);
        String lineNo=strToken.nextToken();
        String header = strToken.nextToken();
        
        // With validate off, both the line and data checks are skipped and any line that parses
        // counts as success.
        if(validate)
        {
	        if(ValidationManager.validateRecordType(lineNo,header)){        
	    		if(isValidLine(line,lineNo))
	    		{
	    			bValidated=true;
	    		}	    			    	    	                
	    		else{
	    			bValidated=false;
	    		}
	        }
	        else{
	        	bValidated=false;
	        } 
        }
        else
        {
        	bValidated=true;        		        	
        }
        
        if(bValidated)
        {
            // storeValues must run before isValidData, which checks the bean just built. A short
            // line throws NoSuchElementException to the caller.
            storeValues(strToken);                       
            
            if(validate)
            {
            	bRtnVal=isValidData(lineNo);            //Call the validation function to get the status
            }
            else
            {
                bRtnVal=true;
            }                                       
        }
        
        return bRtnVal;
    }
    
    /**
     * @param pTokenizer tokenizer positioned at the record detail to be populated
     * @param line line specifying record detail to be populated.
     * @param lineNo line number of the record
     * @throws IOException
     */
    public boolean doPopulate(StringTokenizer pTokenizer, String line, String lineNo) throws IOException        
    {
        boolean bRtnVal=false;
        boolean bValidated=false;               
        
        // Unlike doPopulate(String), a line with too few fields returns false here instead of
        // throwing.
        try
        {
        	if(validate)
	        {
	            if(isValidLine(line,lineNo)) // Check if string matches pattern specific to the concrete class implementation
	            {
	            	bValidated=true;
	            }	            
	            else
	            {
	                bValidated=false;	                
	            } 	          
	        }
	        else
	        {
	        	bValidated=true;	        	
	        }
        	
        	if(bValidated)
        	{
	            // The caller positions pTokenizer at the first field; line is used only by
	            // isValidLine.
	            storeValues(pTokenizer);             
	            
	            if(validate)
	            {
	            	bRtnVal=isValidData(lineNo);            //Call the validation function to get the status
	            }
	            else
	            {
	            	bRtnVal=true;
	            }
	        }
        }
        catch(java.util.NoSuchElementException scee)
        {
            bRtnVal=false;
        }
        
        return bRtnVal;
    }
    
    /**overridden in populator
     * Assigns the values to array list form the string
     * @param pTokensizer a string tokenizer instance
     * 
     */
    public abstract void storeValues(StringTokenizer pTokensizer)
        throws IOException, NoSuchElementException;
   
    /**overridden in populator
     * Check if string matches pattern specific to the concrete class. 
     * @param pLine the record line
     * @param lineNo line number of the record
     */
    
    public abstract boolean isValidLine(String pLine, String lineNo) throws IOException;
    
    
    /**
     * Used to validate the current row in terms of the  required data 
     * @return
     * 	true If correct else false
     */
    public abstract boolean isValidData(String lineNo) throws IOException;
    
    
    /**Returns the Populate list
     * 
     * @return The populated data
     */
    public List getList()
    {
        return data;
    }        
    
    /**
     * Clear the curently populated data
     *  
     */
    public void clear()
    {
        // Empties the list in place, so callers holding it from getList also see it empty.
        data.clear();
    } 
    
	/**
	 * Returns the generate.
	 * 
	 * @return boolean
	 */
	public boolean isGenerate() {
		return generate;
	}

	/**
	 * Sets the generate.
	 * 
	 * @param generate
	 *            The generate to set
	 */
	public void setGenerate(boolean generate) {
		this.generate = generate;
	}
	
	public boolean isValidate() {
		return validate;
	}

	public void setValidate(boolean validate) {
		this.validate = validate;
	}

}
