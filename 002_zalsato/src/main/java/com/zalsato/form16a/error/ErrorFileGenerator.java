package com.zalsato.form16a.error;

import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.misc.AppCloser;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * The static block runs on first use of the class. It builds the error file path and deletes any
 * existing file there.
 */
public class ErrorFileGenerator {
  private static File errorFile;
  private static String errorFileName;
  private static  Logger log;
  static {
    errorFileName = "errorFile.txt";
    log = Logger.getLogger("error");
    init();
  }

  private static void init(){
    // The path is the output folder text plus a backslash separator and the file name.
    errorFile = new File(TextFieldDesigner.getOuputFilePathName().getText() +"\\"+errorFileName);
    // The result of delete() is ignored, so a file that cannot be deleted stays in place.
    if(errorFile.exists()){
      errorFile.delete();
    }
  }

  /**
   * Sets the name of the error file.<br/>
   * And also deletes the existing error file.
   * @param pFileName The name of the zip file.
   */
  public static void setErrorFile(String pFileName){
    // The last three characters are replaced, e.g. "data.zip" becomes "data.err". A name shorter
    // than three characters throws StringIndexOutOfBoundsException.
    errorFileName = pFileName.substring(0,pFileName.length() -3) + "err";
    init();
  }

  /**
   * Stops the progress bar, reports the failure to the user and closes the application.<br/>
   *
   * @param lineNo
   * @param fileName
   * @param error
   * @throws IOException
   */
  public static void writeToErrorFile(String lineNo,String fileName,String error) throws IOException {
	  // The progress bar is stopped first. The message dialog blocks until it is dismissed, then
	  // AppCloser ends the JVM.
	  ProgBar.stopProgressBar();
	  JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
	    "PDF file generation failed ");
	  AppCloser.closeMe();
  }
  /**
   * Stops the progress bar, reports the failure to the user and closes the application.
   * 
   */
  public static void writeToErrorFile(String lineNo,String error) throws IOException {
	  ProgBar.stopProgressBar();
	  JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
	    "PDF file generation failed");
	  AppCloser.closeMe();
  }

  /**
   * This method logs all the error and exceptions.<br/>>
   * This is the centralized error logging method.<br/>
   * @param exCaught The exception caught
   */
  public static void error(Throwable exCaught) {
    // AppCloser.closeMe() calls System.exit, so this method does not return to its caller.
    exCaught.printStackTrace();
    JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "PDF file generation failed");
    AppCloser.closeMe();
    log.throwing("ErrorFileGenerator", "error", exCaught);
  }
}
