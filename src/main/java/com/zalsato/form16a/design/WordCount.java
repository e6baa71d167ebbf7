/*
 * Totals how many times the marker "^PH^" appears across every file in a list of path strings.
 * Each file is read line by line, and matches within a line are counted without overlap.
 */
package com.zalsato.form16a.design;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

 public class WordCount {
	 public static int CountPans(List filename)
	 {
		
		 int x = filename.size();
		 int ret = 0;
		 for(int i = 0 ; i < x ; i ++)
		 {
			
			 String sourcefile=(String)filename.get(i);
		 
		     String searchFor = "^PH^";
		     int searchLength = searchFor.length();
		     int index;
		     int lcnt;
		     int wcnt;
			
			try
		    	{
		    		BufferedReader reader = new BufferedReader(
		    	                               new FileReader(sourcefile));
		    	try {
		    	 
				     String line = null;
				     lcnt = 0; wcnt = 0;
		  
				     while ((line = reader.readLine()) != null)
				       {
				         lcnt++;
				    
				         // The next search starts just past the match (index + 4), so "^PH^PH^"
				         // counts 1, not 2.
				         for (int searchIndex = 0; searchIndex < line.length(); 
				              searchIndex = index + searchLength) 
				         {
					
				           index = line.indexOf(searchFor, searchIndex);
				           if (index == -1)
				             break;
				       
				          wcnt++;
				         } 
				   
				       }
				     ret += wcnt;
		    	} finally {
		    		reader.close();
		    	}
				     
		     }
		     catch (Exception j)
		  	 {
		  	 	// A failure opening or reading any file discards the running total and returns -1.
		  	 	return -1;
		  	 }
		}
	return ret;
   } 
}
