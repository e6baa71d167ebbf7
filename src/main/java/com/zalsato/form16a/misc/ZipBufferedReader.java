package com.zalsato.form16a.misc;

import com.zalsato.form16a.error.ErrorFileGenerator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the entries of a ZipFile in turn as lines of text.
 */
public class ZipBufferedReader extends Reader implements Serializable {
	
	private static final long serialVersionUID = -5557576728091048437L;
	/**
	 * These fields are transient, so serialization does not carry the open zip state.
	 */
	private transient Enumeration zEntries = null;
	private transient ZipEntry zeFile = null;
	private transient ZipFile zfCompfile = null;
	private transient BufferedReader brReader = null;
	
	public ZipBufferedReader(ZipFile pCompfile) {
		super();
		zfCompfile = pCompfile;
		zEntries = pCompfile.entries();
	}

	/**
	 * Closes the current entry's reader before opening the next one. When no entries remain it
	 * returns false and leaves the current reader as it is.
	 */
	public boolean hasMoreFiles() throws IOException {
		boolean bMoreFiles = zEntries.hasMoreElements();
		if (bMoreFiles) {
			close();
			zeFile = (ZipEntry) zEntries.nextElement();
			// Moving to the next entry closes the previous entry's reader first. Entries are
			// decoded with the platform default charset.
			brReader = new BufferedReader(new InputStreamReader(
					zfCompfile.getInputStream(zeFile)));
		}
		return bMoreFiles;
	}
	
	public String readLine() throws IOException{
		if (brReader == null){
			// The first call opens the first entry. readLine() returns null at the end of the current
			// entry and does not move on; hasMoreFiles() advances.
			hasMoreFiles();
		}
		// An archive with no entries opens no reader and has no lines.
		if (brReader == null)
			return null;
		return brReader.readLine();
	}
	
	public void close() throws IOException{
		if (brReader != null ){
			brReader.close();
		}
	}
	
	 public int read(char cbuf[], int off, int len) throws IOException {
		 return brReader.read(cbuf, off, len);
	}
	 /**
	  * Uses its own enumeration, so counting never moves the current entry position.
	  * A fresh enumeration is used, so the reading position is unaffected. Directory entries are
	  * counted too.
	  */
	 public int countFiles(){
		 Enumeration enTmp = zfCompfile.entries();
		 int iCounter = 0;
		 while(enTmp.hasMoreElements() ){
			 enTmp.nextElement();
			 iCounter++;
		 }
		 return iCounter;
	 }
	 
	 /**
	  * Returns true only before the first entry is opened, because close() leaves the reader
	  * reference set.
	  * This is true only before the first entry is opened, since close() does not reset brReader.
	  */
	 public boolean isClosed(){
		 if (brReader == null)
			 return true;
		 else
			 return false;
	 }
	 
	 
    /**
     * Closing the ZipFile also ends any entry stream still open.
     */
    protected void finalize() throws Throwable {
    	try{
    		zfCompfile.close();
    	}catch(IOException e){
    		ErrorFileGenerator.error(e);
    	}
        super.finalize();
    }
	
}
