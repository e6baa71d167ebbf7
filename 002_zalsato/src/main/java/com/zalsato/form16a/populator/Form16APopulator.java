package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.Form16ADeductorBean;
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

    private static Form16ADeductorBean refForm16ADeductor=null;
    private Form16APopulator(){}
    private static BufferedReader zipReader = null;
    private static boolean finalLine = false;
    private static int countOfFile = 1;
    private static int validationFailCount = 0;
    private static boolean generatePdf = true;
    private static boolean validationPhase = true;
    private static boolean generationPhase = true;
    private static boolean pdfGenerated = false;
    private static FileReader zFile = null;
    private static HashChecker fileHashChecker = null;

    /**
     * Reads the input twice. The first pass only validates. The second pass, run only when the
     * first found no failures, generates the PDFs.
     */
    public static void doPopulation(boolean valid,Form16ADeductorBean form16ADeductor,List form16ABeanList)
        throws IOException
      {
        try
        {
          if (valid)
          {
            LabelDesigner.getProgressLabel().setText("Generating PDFs, Please Wait");

            List lFilePaths = null;

            if ("Y".equals(MultiBatchUpload.getFlagCheck()))
            {
              lFilePaths = MultiBatchUpload.getFilePaths();
            }else
            {
              lFilePaths = new ArrayList();
              lFilePaths.add(TextFieldDesigner.getInputFilePathName().getText());
            }

            // populateDeductor fills this shared bean, so it must be set before populateData runs.
            refForm16ADeductor = form16ADeductor;
            validationPhase = true; generationPhase = false;
            pdfGenerated = false;
            form16ABeanList = (ArrayList)populateData(lFilePaths);
            if (validationFailCount == 0)
            {
              validationPhase = false; generationPhase = true;
              // getNextLine advances finalLine and countOfFile during the first pass, so both must
              // be reset before rereading from the first file.
              finalLine=false;countOfFile = 1;pdfGenerated = false;
              form16ABeanList.clear();
              form16ABeanList = (ArrayList)populateData(lFilePaths);
            }

            if (pdfGenerated) {
              ProgBar.stopProgressBar();
              LabelDesigner.getProgressLabel().setText("PDFs created successfully!");
              JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "PDFs generated successfully");
              AppCloser.closeMe();
            } else {
              ProgBar.stopProgressBar();
              LabelDesigner.getProgressLabel().setText("PDFs creation unsuccessful");
            }
          } else {
            ProgBar.stopProgressBar();
            LabelDesigner.getProgressLabel().setText("Incorrect Values Entred");
          }
        }
        catch (NoSuchElementException ne) {
          ProgBar.stopProgressBar();
          JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "File Corrupted");
        }
        catch(OutOfMemoryError e){
          JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Low Memory condition has been Observed \nKindly double click Start_Form16A_Utility.bat file to restart");
          AppCloser.closeMe();
        }
      }

    /**
     * Fields are split on "^". StringTokenizer merges consecutive delimiters, so an empty field
     * shifts every later value by one. Too few fields throw NoSuchElementException. A failed check
     * is only counted; parsing still fills the bean.
     */
    public static Form16ADeductorBean populateDeductor(String pHeaderLine)
            throws IOException
          {
            boolean validation = true;

            validation = ValidationManager.validateHeader(pHeaderLine);
            if (!validation) {
              validationFailCount += 1;
            }
            StringTokenizer strToken = new StringTokenizer(pHeaderLine, "^", false);

            // Fields 1 to 5 are skipped. Fields 6 to 19 fill the bean, fields 20 to 22 are
            // skipped, and field 23 is the entry date.
            strToken.nextToken();
            strToken.nextToken();
            strToken.nextToken();
            strToken.nextToken();
            strToken.nextToken();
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
            refForm16ADeductor.setQuarter(strToken.nextToken());
            refForm16ADeductor.setFromPeriod(strToken.nextToken());
            refForm16ADeductor.setToPeriod(strToken.nextToken());
            strToken.nextToken();
            strToken.nextToken();
            strToken.nextToken();
            refForm16ADeductor.setEntryDate(strToken.nextToken());

            validation = ValidationManager.validateHeaderDetails(refForm16ADeductor);
            if (!validation) {
              validationFailCount += 1;
            }

            if (validationFailCount != 0)
            {
              ProgBar.stopProgressBar();
              JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "PDF file generation failed.Check error file for details!");
            }

            return refForm16ADeductor;
          }

    /**
     * Opens only the first path here; getNextLine opens the rest. The deductor comes from the
     * first file's header only.
     */
    public static List populateData(List lFilePaths)
            throws IOException, NoSuchElementException
          {
            ArrayList form16ADeducteeList = null;
            PopulationManager popManager = null;
            String strCurrFileName = null;
            RecordPopulator populate = null;
            String headerLine = null;
            FileReader zFile = null;
            String line = null;
            try
            {
              form16ADeducteeList = new ArrayList();
              popManager = new PopulationManager();
              // Reset for each pass, so doPopulation sees only the failures of the pass just run.
              validationFailCount = 0;
              fileHashChecker = new HashChecker();
              if (lFilePaths.get(0) != null) {
                zFile = new FileReader(new File((String)lFilePaths.get(0)));
                zipReader = new BufferedReader(zFile);
                strCurrFileName = (String)lFilePaths.get(0);
                // Keeps only the part after the last backslash as the error-file name.
                strCurrFileName = strCurrFileName.substring(strCurrFileName.lastIndexOf("\\") + 1);
                ErrorFileGenerator.setErrorFile(strCurrFileName);
                headerLine = zipReader.readLine();
                fileHashChecker.updateHeaderLine(headerLine);
                refForm16ADeductor = populateDeductor(headerLine);
                line = zipReader.readLine();
                fileHashChecker.updateLine(line);
                boolean bFirstPH = true;
                boolean validation = true;
                for (finalLine = false; (!finalLine) && (line != null); ) {
                  populate = popManager.getPopulator(line, (String)lFilePaths.get(0));
                  if (validationPhase) {
                    populate.setValidate(true);
                    populate.setGenerate(false);
                  }
                  if (generationPhase) {
                    populate.setValidate(false);
                    populate.setGenerate(true);
                  }
                  // A PH record after the first one closes the previous group. That group is
                  // merged before this line is populated, and in the generation pass its PDFs are
                  // written and the list is cleared.
                  if (("PH".equals(popManager.getHeader())) && (!bFirstPH)) {
                    validation = popManager.mergeData(popManager.getLineNo(), form16ADeducteeList);
                    if (!validation) {
                      validationFailCount += 1;
                    }
                    bFirstPH = false;
                    if ((validationFailCount == 0) && (validation) && (generatePdf) && (generationPhase)) {
                      Form16APDFGenerator.generatePDF(form16ADeducteeList, refForm16ADeductor);
                      form16ADeducteeList.clear();
                      pdfGenerated = true;
                    }
                  }
                  else if (("PH".equals(popManager.getHeader())) && (bFirstPH)) {
                    bFirstPH = false;
                  }

                  // A line with no matching populator counts as a failure.
                  if (populate == null) {
                    validationFailCount += 1;
                  } else {
                    validation = populate.doPopulate(popManager.getTokenizer(), line, popManager.getLineNo());
                    if (!validation) {
                      validationFailCount += 1;
                    }
                  }
                  line = getNextLine(fileHashChecker, lFilePaths);
                  fileHashChecker.updateLine(line);
                }

                // The last group has no PH record after it, so it is merged here.
                validation = popManager.mergeDataLast(popManager.getLineNo(), form16ADeducteeList);
                if (!validation) {
                  validationFailCount += 1;
                }
                // Only the validation pass checks the header count. In the generation pass the
                // list is cleared after each group, so its size is not the total.
                if (validationPhase) {
                  validation = ValidationManager.validateHeaderCount(headerLine, form16ADeducteeList.size());
                  if (!validation) {
                    validationFailCount += 1;
                  }
                }
                if (validationFailCount > 0) {
                  ProgBar.stopProgressBar();
                  JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "PDF file generation failed.Check error file for details!");
                  generatePdf = false; pdfGenerated = false;
                }
                else if ((validation) && (generatePdf) && (generationPhase)) {
                  Form16APDFGenerator.generatePDF(form16ADeducteeList, refForm16ADeductor);
                  form16ADeducteeList.clear();
                  pdfGenerated = true;
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
              ErrorFileGenerator.error(e);
              pdfGenerated = false;
            }
            finally {
              try {
                if (zipReader != null)
                  zipReader.close();
              } catch (Exception e) {
                ErrorFileGenerator.error(e);
              }
              try {
                if (zFile != null)
                  zFile.close();
              } catch (IOException e) {
                ErrorFileGenerator.error(e);
              }
            }
            return form16ADeducteeList;
          }

    /**
     * At the end of a non-final file, checks that file's hash, opens the next path, and returns
     * its first record line. That header line only feeds the hash. At the end of the last file,
     * checks the hash and sets finalLine.
     */
    private static String getNextLine(HashChecker pHashChecker,List lFilePaths)
            throws IOException
          {
            String line = zipReader.readLine();

            if ((line == null) && (countOfFile < lFilePaths.size()))
            {
              if (!pHashChecker.isValidFileHash()) {
                validationFailCount += 1;
                ErrorFileGenerator.writeToErrorFile("0", "File Corrupted, Invalid Hash");
              }

              try
              {
                if (zipReader != null)
                  zipReader.close();
              } catch (Exception e) {
                ErrorFileGenerator.error(e);
              }
              try {
                if (zFile != null)
                  zFile.close();
              } catch (IOException e) {
                ErrorFileGenerator.error(e);
              }
              // countOfFile is the number of files opened so far. It starts at 1 because
              // populateData opened the first.
              zFile = new FileReader((String)lFilePaths.get(countOfFile));
              zipReader = new BufferedReader(zFile);
              String headerLine = zipReader.readLine();
              fileHashChecker.updateHeaderLine(headerLine);
              line = zipReader.readLine();
              countOfFile += 1;
            } else if ((line == null) && (countOfFile == lFilePaths.size())) {
              if (!pHashChecker.isValidFileHash()) {
                validationFailCount += 1;
                ErrorFileGenerator.writeToErrorFile("0", "File Corrupted, Invalid Hash");
              }
              finalLine = true;
            }

            return line;
          }
}
