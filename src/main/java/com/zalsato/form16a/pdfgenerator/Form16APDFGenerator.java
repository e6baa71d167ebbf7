/*
 * Generates one PDF per deductee through BuildPdf and appends one tab-separated line per deductee
 * to a PAN-wise summary file. State lives in static fields and carries across calls to
 * generatePDF. The first call fixes the output folder and summary path, sizes the progress bar to
 * the PAN count and starts a fresh summary with a header. Later calls reuse that folder and append
 * to the same summary. A rejected build status stops the progress bar, removes the summary and
 * closes the application.
 */
package com.zalsato.form16a.pdfgenerator;

import com.zalsato.common.pdfgen.BuildPdf;
import com.zalsato.common.pdfgen.PdfManager;
import com.zalsato.common.pdfgen.builder.TableBuilderManager;
import com.zalsato.common.pdfgen.util.PdfGenerationException;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.design.WordCount;
import com.zalsato.form16a.dsc.pdf.DetectETokenCertificates;
import com.zalsato.form16a.dsc.pdf.DetectInstalledCertificates;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.expander.Faker;
import com.zalsato.form16a.misc.AppCloser;
import com.zalsato.form16a.misc.DateGeinus;
import com.zalsato.form16a.utility.MultiBatchUpload;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * This is main class used for PDF generation.
 * It calls BuildPdf to create a PDF file for each Deductee object
 * and writes the PAN wise summary file.
 */
public final class Form16APDFGenerator {
	
	
	//Class prevents from object creation
	private Form16APDFGenerator(){}
	//Encapsulating All the Static fields of this class 
	private static int fileCount = 0;
	/**
	 * Tracks first-call setup: 0 before any call, 1 after setup, 2 once an older summary has been
	 * deleted, and 5 once the header is written, so later calls skip both setup and header.
	 */
	private static int count = 0;
	/**
	 * Running count of PDFs started across all calls; it moves the progress bar toward fileCount,
	 * so a batch split over several calls shows one continuous bar.
	 */
	private static int progress = 0;
	/**
	 * Passed unchanged to every BuildPdf call and stays 0 until settypeOfSigning is called.
	 */
	private static int typeOfSigning = 0;
	//Static Attributes of the class.
	private static String pdfDirectoryPath = "";
	private static String summaryFilePath = "";
	//fields for Generating File
	private static FileWriter fstream ;
	private static BufferedWriter out;
	private static File summaryFile;
	private static File pdfDirectory ;
	/**
	 * Kept across calls, so when neither certificate flag is set, the key and chain from an
	 * earlier call are reused, or null if none was ever set.
	 */
	private static PrivateKey key = null;
	private static Certificate[] chain = null;
	
  
	public static void settypeOfSigning(int value){
		typeOfSigning = value;
	}
	
	public static  void setFileCount(int count) {
		fileCount = count;
	}
	/**
	 * Main Method for PDF generation. It calls BuildPdf to create the PDFs.
	 * @param form16ABeanList deductees to create PDFs for
	 * @param form16ADeductor deductor details
	 * @throws IOException,Exception
	 */
	public static void generatePDF(List form16ABeanList , Form16ADeductorBean form16ADeductor) throws IOException,Exception{
		String pdfFileName = "";
		String pdfFileNameOnly = "";
		String modeText =  UtilityMode.getCurrentMode().toString();
		DateGeinus.getCurrentDate();
		String pdfDirName = PdfManager.getPdfDirName(TextFieldDesigner.getOuputFilePathName().getText(),form16ADeductor);
		String strErrString = "Exception occured while generating pdf\n";
		Form16ADeducteeBean fbDeductee = null;
		int iCounter =0;
		int signStatus = 0;
		try{
			if(count == 0){
				pdfDirectoryPath = pdfDirName;
				summaryFilePath = pdfDirectoryPath+System.getProperty("file.separator")+"PAN_WISE_SUMMARY.txt";
				// The bar's maximum is the PAN count over the multi-batch input files; when that
				// count is 0, the PANs in the single input file field are counted instead.
				setFileCount(WordCount.CountPans(MultiBatchUpload.getFilePaths()));
				if(fileCount == 0){
					List lFilePaths = new ArrayList();
					lFilePaths.add(TextFieldDesigner.getInputFilePathName().getText());
					setFileCount(WordCount.CountPans(lFilePaths));
				}
				ProgBar.getBar().setMaximum(fileCount);
				count++;
				ProgBar.clearStopFlag();
			}
			if (DetectETokenCertificates.getETokenFlag()) {
				key = DetectETokenCertificates.getKey();
				chain =  DetectETokenCertificates.getCertChain();
    		}
    		// When both flags are set, the installed certificate wins because its values are read
    		// second.
    		if (DetectInstalledCertificates.getInstalledCertFlag()) {
    			key = DetectInstalledCertificates.getKey();
    			chain =  DetectInstalledCertificates.getCertChain();
			}
			pdfDirectory = new File(pdfDirectoryPath);
			if(!pdfDirectory.exists()){
				pdfDirectory.mkdir();
			}
			summaryFile = new File(summaryFilePath);
			// An old summary is deleted only while count is 1, on the first call, so later calls
			// append to the summary this run created.
			if(summaryFile.exists() && count == 1){
				summaryFile.delete();
				count++;
			}
			if(!summaryFile.exists()){
				summaryFile.createNewFile();
			}
			fstream = new FileWriter(summaryFile,true);
			out = new BufferedWriter(fstream);
			// The header is written once, because count then jumps to 5 and no later call matches.
			if(count == 1 || count == 2){
				out.write("PAN \t Name \t        "+modeText+" PDF Name"+"\t                Total Tax Deducted"+"\tTotal Tax Deposited"+'\n');
				count = 5;
			}
			for( iCounter =0; iCounter < form16ABeanList.size();iCounter++){
				fbDeductee= (Form16ADeducteeBean)form16ABeanList.get(iCounter);	
				// PDF paths use pdfDirName computed on this call, while the summary stays in the
				// folder fixed by the first call.
				pdfFileName = PdfManager.getPdfUrl(pdfDirName,form16ADeductor,fbDeductee);
				pdfFileNameOnly = PdfManager.getPdfName(form16ADeductor, fbDeductee);
				File fileDir = new File(pdfDirName);
				if(!fileDir.exists()){
					fileDir.mkdirs();
				}
				// Progress advances before the build, so the label names the PDF being built.
				ProgBar.setProgress(++progress,pdfFileNameOnly);	    	
				signStatus = BuildPdf.build(pdfFileName,Faker.fake(fbDeductee),form16ADeductor,
						TextFieldDesigner.getDesignationText().getText(),
						TextFieldDesigner.getPlaceText().getText(),
						TextFieldDesigner.getDateText().getText(),
						TextFieldDesigner.getFullNameText().getText(),
						TextFieldDesigner.getFatherNameText().getText(),
						TextFieldDesigner.getCertificateName().getText().trim(),
						TextFieldDesigner.getPasswordText().getText().trim(),
						typeOfSigning,key,chain);
				// A status of 0 is reported as an invalid DSC file or password; the summary is
				// closed and deleted before the application is closed.
				if (signStatus == 0) {
					ProgBar.stopProgressBar();
					try {
						out.close();
						fstream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					cleanFiles(summaryFilePath);
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Invalid DSC file or password.");
					AppCloser.closeMe();
				}
				// A status of -101 is reported as low memory, with the same cleanup as status 0.
				if(signStatus == -101)  {
					try {
						out.close();
						fstream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					ProgBar.stopProgressBar();
					cleanFiles(summaryFilePath);
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Low Memory condition has been Observed \nJava Heap size has to be increased");
					AppCloser.closeMe();
				}
				// A status of 888 is reported as a failure for this deductee's PAN, with the same
				// cleanup.
				if(signStatus==888){
					try {
						out.close();
						fstream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					ProgBar.stopProgressBar();
					cleanFiles(summaryFilePath);
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Error ocuured while generating "+ modeText + " \nfor pan "+fbDeductee.getDeducteePAN());
					AppCloser.closeMe();
				}
				// The tax totals are read from TableBuilderManager right after this deductee's
				// build call.
				out.write(fbDeductee.getDeducteePAN()+"\t"+fbDeductee.getDeducteeName()+"\t"
						+ pdfFileNameOnly + "\t"	+TableBuilderManager.getTaxDeducted()+"\t"+"             "
						+TableBuilderManager.getTaxDeposited()+'\n');
			}
			out.close();
			fstream.close();
		}catch(PdfGenerationException e){
			// The summary is closed before it is removed.
			if (out != null) out.close();
			cleanFiles(summaryFilePath);
			// The error file gets NA as its line number, since this failure is tied to no input
			// line.
			ErrorFileGenerator.writeToErrorFile("NA", strErrString+e.toString());
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Error occured while creating PDF");
			AppCloser.closeMe();
		} finally {
			// Closes the summary on every other way out of the loop too.
			if (out != null) out.close();
		}
		
	}
	
	/**
	 * Removes the summary file, then removes its directory only if nothing else is left in it, so
	 * generated PDFs are kept.
	 * Deletes the summary file, then removes its folder only if nothing else is left in it. PDFs
	 * already written keep the folder.
	 */
	private static void cleanFiles(String pFilePath){
		try{
			  File fOut = new File(pFilePath); 
			  if ( fOut.exists() ){
				  fOut.delete();
			  }
			  File fParentDir = new File(fOut.getParent());
			  if ( fParentDir.exists() && fParentDir.isDirectory() && fParentDir.list().length == 0 )
			  {
				  fParentDir.delete();
			  }
	     }catch(Exception ex){
	    	 ex.printStackTrace();
	     } 		
	}
	
}
