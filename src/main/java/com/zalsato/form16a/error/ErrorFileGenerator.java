package com.zalsato.form16a.error;

import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.misc.AppCloser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Failures are reported by printing to standard error, appending the line number and reason to
 * the error file in the output folder, showing a dialog and closing the application.
 * The static block runs on first use of the class. It builds the error file path and deletes any
 * existing file there.
 */
public class ErrorFileGenerator {
 private static File errorFile;
 private static String errorFileName = "errorFile.txt";
 private static Logger log;

  static{
   log = Logger.getLogger("error");
   // remove any error file left over in the output folder
   init();
  }

private static void init(){
 // Built when the class loads, so the output path text field must already exist by the first use
 // of this class.
 errorFile = new File(TextFieldDesigner.getOuputFilePathName().getText(),
   errorFileName);
 // The result of delete() is ignored, so a file that cannot be deleted stays in place.
 if (errorFile.exists())
       errorFile.delete();

}

  /**
   * Derives the error file name from the given file name by replacing
   * its last three characters with "err".
   * Sets the name of the error file.<br/>
   * And also deletes the existing error file.
   *
   * @param pFileName String
   */
  public static void setErrorFile(String pFileName) {
   // Needs at least three characters. For example "data.txt" becomes "data.err".
   errorFileName = pFileName.substring(0,pFileName.length()-3) + "err";
   init();
  }

  /**
   * Reports an invalid record and closes the application.
   * Stops the progress bar, writes the line number and reason to the error file, reports the
   * failure to the user and closes the application.<br/>
   *
   * @param lineNo String
   * @param fileName String
   * @param error String
   * @throws IOException
   */
  public static void writeToErrorFile(String lineNo,String fileName,String error) throws IOException {
   //Log it
      ProgBar.stopProgressBar();
      System.err.println(lineNo+" "+error);
      append(lineNo, error);
      JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid Form 16/16A file ");
      AppCloser.closeMe();
  }

  /**
   *
   * Stops the progress bar, writes the line number and reason to the error file, reports the
   * failure to the user and closes the application.
   *
   * @param lineNo String
   * @param error String
   * @throws IOException
   */
  public static void writeToErrorFile(String lineNo,String error) throws IOException {
    ProgBar.stopProgressBar();
     System.err.println(lineNo+" "+error);
     append(lineNo, error);
     JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid Form 16/16A file");
     AppCloser.closeMe();
  }

  /**
   * Adds one line, the line number and the reason, to the error file.
   */
  private static void append(String lineNo, String error) throws IOException {
    FileWriter writer = new FileWriter(errorFile, true);
    writer.write("Line " + lineNo + ": " + error + System.getProperty("line.separator"));
    writer.close();
  }

  /**
   * This method logs all the error and exceptions.<br/>>
   * This is the centralized error logging method.<br/>
   * @param exCaught The exception caught
   */
  public static void error(Throwable exCaught){
    // AppCloser.closeMe() calls System.exit, so this method does not return to its caller.
    exCaught.printStackTrace();
    //Let user know about the error
    JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid Form 16/16A file");
    AppCloser.closeMe();
    // Logged only after closeMe returns.
    log.throwing("ErrorFileGenerator", "error", exCaught);
  }
}
