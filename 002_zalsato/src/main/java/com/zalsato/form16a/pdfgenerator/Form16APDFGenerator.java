package com.zalsato.form16a.pdfgenerator;

import com.zalsato.common.pdfgen.BuildPdf;
import com.zalsato.common.pdfgen.builder.TableBuilderManager;
import com.zalsato.common.pdfgen.util.PdfGenerationException;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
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

	/**
	 * Holds only static state and is never instantiated. The counters below persist across calls,
	 * so every batch of one run shares one output folder, one summary file and one progress bar.
	 */
	private Form16APDFGenerator(){}

	/**
	 * Total PANs across the input files. It is the progress bar maximum.
	 */
	private static int fileCount = 0;
	/**
	 * Call-state marker: 0 before the first call, 1 after setup, 2 if an old summary file was
	 * deleted, 5 once the summary header is written.
	 */
	private static int count = 0;
	private static int progress = 0;
	private static int typeOfSigning = 0;
	private static String pdfDirectoryPath = "";
	private static String summaryFilePath = "";
	private static FileWriter fstream;
	private static BufferedWriter out;
	private static File summaryFile;
	private static File pdfDirectory;
	private static PrivateKey key = null;
	private static Certificate[] chain = null;

	public static void settypeOfSigning(int value) {
		typeOfSigning = value;
	}

	public static void setFileCount(int count){
		fileCount = count;
	}

	/**
	 * Main Method for PDF generation. It calls BuildPdf to create the PDFs.
	 * @param form16ABeanList deductees to create PDFs for
	 * @param form16ADeductor deductor details
	 * @throws IOException,Exception
	 */
	public static void generatePDF(List form16ABeanList, Form16ADeductorBean form16ADeductor) throws IOException,Exception {

		String pdfFileName="";
		String strDate = DateGeinus.getCurrentDate();
		// Folder name shared by every batch, in the form <TAN>_FORM16A_<AY>_<quarter>_<date>.
		String saras = form16ADeductor.getDeductorTAN() + "_FORM16A_" + form16ADeductor.getAssessMentYear() + "_" + form16ADeductor.getQuarter() + "_" + strDate;
		String strErrString = "Exception occured while generating pdf\n";

		try {
				// first call only: set up output paths and the progress bar
				if(count == 0)
				{
				 pdfDirectoryPath = TextFieldDesigner.getOuputFilePathName().getText() + System.getProperty("file.separator") + saras;
				 summaryFilePath = TextFieldDesigner.getOuputFilePathName().getText() + System.getProperty("file.separator") + saras + System.getProperty("file.separator") + "PAN_WISE_SUMMARY.txt";

				 // Counts PANs across the multi-batch paths. A count of 0 falls back to the single
				 // input file field.
				 setFileCount(WordCount.CountPans(MultiBatchUpload.getFilePaths()));
				 if(fileCount ==0)
				  {
					List lFilePaths = new ArrayList();
					lFilePaths.add(TextFieldDesigner.getInputFilePathName().getText());
					setFileCount(WordCount.CountPans(lFilePaths));					
				  }

				 ProgBar.getBar().setMaximum(fileCount);
				 count++;
				 ProgBar.clearStopFlag();
				}
			if(DetectETokenCertificates.getETokenFlag())
			{
				key = DetectETokenCertificates.getKey();
				chain = DetectETokenCertificates.getCertChain();
			}

			// This check runs after the eToken check, so when both flags are set the installed
			// certificate's key and chain are used.
			if(DetectInstalledCertificates.getInstalledCertFlag())
			{
				key = DetectInstalledCertificates.getKey();
				chain = DetectInstalledCertificates.getCertChain();
			}
			pdfDirectory = new File(pdfDirectoryPath);
			if(!pdfDirectory.exists())
				pdfDirectory.mkdir();

			summaryFile = new File(summaryFilePath);
			// Only the first call deletes a summary file left by an earlier run. Later calls
			// append to it.
			if(summaryFile.exists() && count == 1) {
				summaryFile.delete();
				count++;
			}

			if(!summaryFile.exists())
				summaryFile.createNewFile();

			// Opened in append mode so each batch adds its rows after the earlier batches.
			fstream = new FileWriter(summaryFile, true);
			out = new BufferedWriter(fstream);

			// The column header is written once per run. Setting count to 5 blocks it on every
			// later call.
			if(count==1||count==2)
			{
				out.write("PAN \t Name \t        FORM16A PDF Name\t                Total Tax Deducted\tTotal Tax Deposited\n");count = 5;
			}

			for (int iCounter=0; iCounter<form16ABeanList.size(); iCounter++) {
				Form16ADeducteeBean fbDeductee=(Form16ADeducteeBean)form16ABeanList.get(iCounter);

				// Each PDF is named <PAN>_FORM16A_<AY>_<quarter>.pdf inside the shared folder.
				pdfFileName = TextFieldDesigner.getOuputFilePathName().getText() + System.getProperty("file.separator") + saras + System.getProperty("file.separator") + fbDeductee.getDeducteePAN() + "_FORM16A_" + form16ADeductor.getAssessMentYear() + "_" + form16ADeductor.getQuarter() + ".pdf";

				File fileDir=new File(TextFieldDesigner.getOuputFilePathName().getText()+System.getProperty("file.separator")+saras);
				if(!fileDir.exists())
					fileDir.mkdirs();

				ProgBar.setProgress(++progress,(fbDeductee.getDeducteePAN() + "_FORM16A_" + form16ADeductor.getAssessMentYear() + "_" + form16ADeductor.getQuarter() + ".pdf"));
				int signStatus = BuildPdf.build(pdfFileName,Faker.fake(fbDeductee),form16ADeductor,TextFieldDesigner.getDesignationText().getText(),TextFieldDesigner.getPlaceText().getText(),TextFieldDesigner.getDateText().getText(),TextFieldDesigner.getFullNameText().getText(),TextFieldDesigner.getFatherNameText().getText(),TextFieldDesigner.getCertificateName().getText().trim(),TextFieldDesigner.getPasswordText().getText().trim(),typeOfSigning,key,chain);
				// Status 0, -101 and 888 each close the summary writer, remove the summary file,
				// report the error and close the application.
				if(signStatus == 0)
				{
					ProgBar.stopProgressBar();
					try{
						out.close();
						fstream.close();
					}
					catch(Exception e){
						e.printStackTrace();
					}
					cleanFiles(summaryFilePath);
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid DSC file or password.");
					AppCloser.closeMe();
				}
				if(signStatus==-101)
				{
					try{
						out.close();
						fstream.close();
					}
					catch(Exception e){
						e.printStackTrace();
					}
					ProgBar.stopProgressBar();
					cleanFiles(summaryFilePath);
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Low Memory condition has been Observed \nJava Heap size has to be increased");
					AppCloser.closeMe();
				}
				if(signStatus == 888)
				{
					try{
						out.close();
						fstream.close();
					}
					catch(Exception e){
						e.printStackTrace();
					}
					ProgBar.stopProgressBar();
					cleanFiles(summaryFilePath);
					JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Error ocuured while generating FORM16A \nfor pan "+fbDeductee.getDeducteePAN());
					AppCloser.closeMe();
				}
				// Tax deducted and deposited are read after BuildPdf.build, so they are the
				// figures for this deductee.
				out.write(
						fbDeductee.getDeducteePAN()
						+ "\t"
						+ fbDeductee.getDeducteeName()
						+ "\t"
						+ fbDeductee.getDeducteePAN()+ "_FORM16A_" + form16ADeductor.getAssessMentYear() + "_" + form16ADeductor.getQuarter()
						+ ".pdf"
						+ "\t"
						+ TableBuilderManager.getTaxDeducted()
						+ "\t"+ "             "+ TableBuilderManager.getTaxDeposited()+'\n');

				}
				out.close();
				fstream.close();

		 }
		 catch(PdfGenerationException e){
			cleanFiles(summaryFilePath);
			ErrorFileGenerator.writeToErrorFile("NA",strErrString+e.toString());
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Error occured while creating PDF");
			AppCloser.closeMe();
		  }

	}

	 /**
	  * Deletes the summary file, then removes its folder only if nothing else is left in it. PDFs
	  * already written keep the folder.
	  */
	 private static void cleanFiles(String pFilePath){
	 		try{
	 			File fOut = new File(pFilePath);
	 			if(fOut.exists()){
	 				fOut.delete();
	 			}
	 			File fParentDir= new File(fOut.getParent());
	 			if(fParentDir.exists() && fParentDir.isDirectory()){
	 				if(fParentDir.list().length == 0){
	 					fParentDir.delete();
	 				}
	 			}
	 		}
	 		catch(Exception ex){
	 			ex.printStackTrace();
	 		}
	 }
}
