package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.LabelDesigner;
import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.misc.AppCloser;
import com.zalsato.form16a.pdfgenerator.Form16APDFGenerator;
import com.zalsato.form16a.utility.MultiBatchUpload;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public final class Form16APopulator {
	
	//Static Variables
	private static Form16ADeductorBean refForm16ADeductor;
	private static BufferedReader lineReader;
	//declaring of the different flags
	private static boolean finalLine = false;
	private static int countOfFile = 1;
	private static int validationFailCount = 0;
	private static boolean generatePdf = true;
	private static boolean validationPhase = true;
	private static boolean generationPhase = true;
	private static boolean pdfGenerated = false;
	private static FileReader  fileReader;
	private static HashChecker fileHashChecker = null;
	//constructor for class
	private Form16APopulator() {}
	
	
	/**
	 * Runs two passes over the same files. The first only validates, and the second builds the
	 * PDFs and runs only if the first found no errors.
	 * Reads the input twice. The first pass only validates. The second pass, run only when the
	 * first found no failures, generates the PDFs.
	 */
	public static void doPopulation(boolean pValidate,
									Form16ADeductorBean pForm16ADeductor,
									List pForm16ABeanList) throws IOException{
		
        try{
        	
        	if(pValidate){
        		LabelDesigner.getProgressLabel().setText("Generating PDFs, Please Wait");
            	List lFilePaths = null;
            	//Getting all the FileNames
            	if("Y".equals(MultiBatchUpload.getFlagCheck())){
            		lFilePaths = MultiBatchUpload.getFilePaths();
            	}else{
            		lFilePaths = new ArrayList();
            		lFilePaths.add(TextFieldDesigner.getInputFilePathName().getText());
            	}
            	refForm16ADeductor = pForm16ADeductor;
            	/** The first pass i.e. Validation Phase Starts.*/
            	validationPhase = true;
				generationPhase = false;
				pdfGenerated = false;
				// A new run starts from the first file and may generate again after an earlier failure.
				countOfFile = 1;
				generatePdf = true;
            	pForm16ABeanList = (ArrayList)populateData(lFilePaths);
            	/**The second pass must occure only if there are no validation
            	 * errors. Second Pass Starts. */
            	if(validationFailCount==0){
            		validationPhase = false;
    				generationPhase = true;
    				// The end flag and file cursor are reset because the first pass left them at
    				// the last file.
    				finalLine = false;
					countOfFile = 1;
					pdfGenerated = false;
    				pForm16ABeanList.clear();
    				pForm16ABeanList = (ArrayList)populateData(lFilePaths);
            	}
    			
            	// Success is reported only if the generation pass produced at least one PDF batch.
            	if(pdfGenerated){
            		ProgBar.stopProgressBar();
            		LabelDesigner.getProgressLabel().setText("PDFs created successfully!");
            		JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), 
    						"PDFs generated successfully");
            		AppCloser.closeMe();
            	}
            	else{
            		ProgBar.stopProgressBar();
            		LabelDesigner.getProgressLabel().setText("PDFs creation unsuccessful");
            	}	
        	}
        	else{
        		ProgBar.stopProgressBar();
        		LabelDesigner.getProgressLabel().setText("Incorrect Values Entred");
        	}
        	
        }catch(NoSuchElementException ne){
        	ProgBar.stopProgressBar();
        	JOptionPane.showMessageDialog(ContentPaneDesigner.
					getJContentPane(),"File Corrupted");
        } catch(OutOfMemoryError e){
        	JOptionPane.showMessageDialog(ContentPaneDesigner.
					getJContentPane(), 
        			"Low Memory condition has been Observed \nKindly double click Start_Form16A_Utility.bat file to restart" );
			AppCloser.closeMe();
		}
	}
	
	/**
	 * Populating Data Into the Header Bean.
	 * Fields are split on "^". StringTokenizer merges consecutive delimiters, so an empty field
	 * shifts every later value by one. Too few fields throw NoSuchElementException. A failed check
	 * is only counted; parsing still fills the bean.
	 */
	public static Form16ADeductorBean populateDeductor(String pHeaderLine) throws IOException{
		
		boolean validation = true;
		validation = ValidationManager.validateHeader(pHeaderLine);
		if(!validation) validationFailCount++;
		
		// StringTokenizer drops empty fields, so every header field must be non-empty or later
		// values shift. Too few fields throws NoSuchElementException.
		StringTokenizer strToken = new StringTokenizer(pHeaderLine,"^",false);
		
		// Fields 1 to 5 are skipped. Fields 6 to 19 fill the bean, fields 20 to 22 are
		// skipped, and field 23 is the entry date.
		strToken.nextToken();//To Skip 
		strToken.nextToken();//To Skip 
		strToken.nextToken();//To Skip 
		strToken.nextToken();//To Skip 
		strToken.nextToken();//To Skip 
		
		refForm16ADeductor.setDeductorTAN(strToken.nextToken());
		refForm16ADeductor.setDeductorName(strToken.nextToken());
		refForm16ADeductor.setDeductorAddress1(strToken.nextToken());
		refForm16ADeductor.setDeductorAddress2(strToken.nextToken());
		refForm16ADeductor.setDeductorAddress3(strToken.nextToken());
		refForm16ADeductor.setDeductorPAN(strToken.nextToken());
		refForm16ADeductor.setCitAddress1(strToken.nextToken());
		refForm16ADeductor.setCitAddress2(strToken.nextToken());
		refForm16ADeductor.setCitAddress3(strToken.nextToken());
		refForm16ADeductor.setCitAddress4(strToken.nextToken());
		refForm16ADeductor.setAssessMentYear(strToken.nextToken());
		
		// The quarter field exists only outside FORM16 mode. In FORM16 mode the period fields
		// follow the assessment year directly.
		if(!UtilityMode.FORM16.equals(UtilityMode.getCurrentMode())){
		refForm16ADeductor.setQuarter(strToken.nextToken());
		}
		
		refForm16ADeductor.setFromPeriod(strToken.nextToken());
		refForm16ADeductor.setToPeriod(strToken.nextToken());
		
		strToken.nextToken();//To Skip 
		strToken.nextToken();//To Skip 
		strToken.nextToken();//To Skip 
		
		refForm16ADeductor.setEntryDate(strToken.nextToken());
		validation = ValidationManager.validateHeaderDetails(refForm16ADeductor);
		if(!validation) validationFailCount++;
		
		if(validationFailCount !=0){
			ProgBar.stopProgressBar();
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
					"PDF file generation failed.Check error file for details!");
		}
		return refForm16ADeductor;
	}

	/**
	 * Opens only the first path here; getNextLine opens the rest. The deductor comes from the
	 * first file's header only.
	 */
	public static List populateData(List lFilePaths) throws IOException,NoSuchElementException{
		
		ArrayList form16ADeducteeList = null;
		String strCurrFileName = null;
		String headerLine = null;
		String line = null;
		PopulationManager popManager = null;
		RecordPopulator populate = null;
		FileReader fileReader = null;
		try{
			
			form16ADeducteeList = new ArrayList();	
			popManager = new PopulationManager();
			
			//Reseting the Validation Fail Count
			validationFailCount  = 0;
			// A new checker and a reset fail count are used per pass, so results from the earlier
			// pass are not carried over.
			fileHashChecker = new HashChecker();
			//Logic for multiple files upload
			if(lFilePaths.get(0) != null){
				fileReader = new FileReader(new File((String)lFilePaths.get(0)));
				lineReader = new BufferedReader(fileReader);
				strCurrFileName = (String)lFilePaths.get(0);
				// Only the bare file name is kept as the error file name.
				strCurrFileName = new File(strCurrFileName).getName();
				ErrorFileGenerator.setErrorFile(strCurrFileName);
				//reading Header
				headerLine = lineReader.readLine();
				fileHashChecker.updateHeaderLine(headerLine);
				refForm16ADeductor = populateDeductor(headerLine);
				line = lineReader.readLine();
				// reading Each File Line by Line
				fileHashChecker.updateLine(line);
				boolean bFirstPH = true;
				boolean validation = true;
				finalLine = false;
				while(!finalLine && line != null){
					populate = popManager.getPopulator(line,(String)lFilePaths.get(0));
					if(populate != null){
					if(validationPhase){
						populate.setValidate(true);
						populate.setGenerate(false);
					}
					if(generationPhase){
						populate.setValidate(false);
						populate.setGenerate(true);
					}
					}
					// A PH line starts a new deductee. At each PH after the first, the gathered
					// records are merged. In the generation pass with no errors, they are then
					// turned into PDFs and the list is cleared, so PDFs are built per batch.
					if("PH".equals(popManager.getHeader()) && !bFirstPH){
						validation = popManager.mergeData(popManager.getLineNo(),form16ADeducteeList);
						if(!validation) validationFailCount++;
						bFirstPH = false;
						if(validationFailCount==0 && validation
								&& generatePdf && generationPhase){
							Form16APDFGenerator.generatePDF(form16ADeducteeList,refForm16ADeductor);
							form16ADeducteeList.clear();
							pdfGenerated = true;
						}
					}
					else if("PH".equals(popManager.getHeader()) && bFirstPH){
						bFirstPH = false;
					}
					// A line with no matching populator counts as a validation error.
					if(populate == null){
						validationFailCount++;
					}else{
						validation = populate.doPopulate(popManager.getTokenizer(),line,popManager.getLineNo());
						if(!validation) validationFailCount++;
					}
					
					line = getNextLine(fileHashChecker,lFilePaths);
					fileHashChecker.updateLine(line);
				}
				//Merge Data for Last PAN Record Also
				validation = popManager.mergeDataLast(popManager.getLineNo(),form16ADeducteeList);
				if(!validation) validationFailCount++;
				// The record count is checked only in the validation pass, since the generation
				// pass clears the list after each batch.
				if(validationPhase){
					validation = ValidationManager.validateHeaderCount(headerLine,form16ADeducteeList.size());
					if(!validation) validationFailCount++;
				}
				if(validationFailCount>0){
					ProgBar.stopProgressBar();
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
							"PDF file generation failed.Check error file for details!");
					// generatePdf stays false until doPopulation starts the next run, so no later call
					// generates PDFs.
					generatePdf = false;
					pdfGenerated = false;
				}else if(validation && generatePdf && generationPhase){
					Form16APDFGenerator.generatePDF(form16ADeducteeList,refForm16ADeductor);
					form16ADeducteeList.clear();
					pdfGenerated = true;
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
			validationFailCount++;
			ErrorFileGenerator.error(e);
			pdfGenerated = false;
		} finally{
			try
			{
				if (lineReader != null)
					lineReader.close();
			}
			catch (Exception e)
			{
    			ErrorFileGenerator.error(e);
			}
			try
			{
				if (fileReader != null)
					fileReader.close();
			}
			catch (IOException e)
			{
    			ErrorFileGenerator.error(e);
			}
		}
		return form16ADeducteeList;
	}
	/**
	 * At the end of a file, this checks that file's hash and then opens the next one. The next
	 * header is fed to the hash but not parsed again, so the deductor from the first file is used
	 * for all files.
	 * At the end of a non-final file, checks that file's hash, opens the next path, and returns
	 * its first record line. That header line only feeds the hash. At the end of the last file,
	 * checks the hash and sets finalLine.
	 */
	private static String getNextLine(HashChecker pHashChecker, List lFilePaths) throws IOException{
		String line = lineReader.readLine();
		if (line == null){
			// countOfFile is the number of files opened so far. It starts at 1 because
			// populateData opens the first file.
			if(countOfFile<lFilePaths.size()){
				if( ! pHashChecker.isValidFileHash() ) {
					validationFailCount++;
					ErrorFileGenerator.writeToErrorFile("0", "File Corrupted, Invalid Hash");
				}
				try
				{
					if (lineReader != null)
						lineReader.close();
				}
				catch (Exception e)
				{
					ErrorFileGenerator.error(e);
				}
				try
				{
					if (fileReader != null)
						fileReader.close();
				}
				catch (IOException e)
				{
		    		ErrorFileGenerator.error(e);
				}
				// countOfFile is the number of files opened so far. It starts at 1 because
				// populateData opened the first.
				fileReader = new FileReader((String)lFilePaths.get(countOfFile));
				lineReader = new BufferedReader(fileReader);
				String headerLine = lineReader.readLine();
				fileHashChecker.updateHeaderLine(headerLine);
				line = lineReader.readLine();
				countOfFile++;
			}else if(countOfFile == lFilePaths.size() ){
				if( ! pHashChecker.isValidFileHash() ) {
					validationFailCount++;
					ErrorFileGenerator.writeToErrorFile("0", "File Corrupted, Invalid Hash");
				}
				finalLine = true;
			}

		}
		return line;
	}
	
}
