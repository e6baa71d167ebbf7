/*
 * Chooser filter that shows directories and any file whose name passes either the Form16A or the
 * Form16 name check. The final decision goes to the filter instance for whichever check matched
 * first.
 */
package com.zalsato.form16a.design;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class Form16A16Filter extends FileFilter {
	Form16Filter form16Filter= new Form16Filter();
	Form16AFilter form16AFilter=new Form16AFilter(); 

	@Override
	public boolean accept(File optFile) {
		boolean bRtnValue=false;
		// Directories always pass so the chooser can browse into them.
		if (optFile.isDirectory()) {
			bRtnValue = true;
			
		} else if (optFile.isFile() && Form16AFilter.isValidForm16AFileName(optFile.getName())) {
			bRtnValue =form16AFilter.accept(optFile);
			
		}else if (optFile.isFile() && Form16Filter.isValidForm16FilePath(optFile.getName())) {
			bRtnValue =form16Filter.accept(optFile);
			
		} else {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	@Override
	public String getDescription() {
		return "Merge Files";
	}

}
