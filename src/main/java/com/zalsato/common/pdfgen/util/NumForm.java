/*
 * Formats a BigDecimal with Indian digit grouping, where the last three whole digits form one
 * group and groups of two follow, so 1234567.89 becomes 12,34,567.89. It copies the characters of
 * num.toString() from the end into a reversed buffer, inserting commas, then reverses that buffer
 * to get the result.
 */
package com.zalsato.common.pdfgen.util;

import java.math.BigDecimal;

/*******************************************************************************
 * 
 * Formats a number into the Indian digit grouping (e.g. 12,34,567).
 * ******************************************************************************
 */
public class NumForm
{
	
	public static String IndianFormat(BigDecimal num)
	{
		if(num.equals(new BigDecimal(0.0)))
			return "0.00";		
		String reversedText = "";
        int flag1 = 1, skipFlag = 0, counter = 0;
        String numText = num.toString();
        // Any value below 1000, negatives included, is returned as its plain toString text.
        if(num.compareTo(new BigDecimal(1000)) == -1){
        	 return numText;
        }
        char [] arr = numText.toCharArray();    
        // build the grouped string in reverse order
        for(int i = arr.length-1;i>=0;--i){	            
           // skipFlag stops a leading comma. For 12345.67, a comma goes in after the 3, and at i=1
           // counter is 0, so no comma is added after the final 1. The result is 12,345.67, not
           // ,12,345.67.
           if(i<=1 && counter==0) skipFlag = 1;
           counter++;
           reversedText +=arr[i];
           // The first comma goes six characters from the end. That places it before the thousands
           // digit when the text ends in a point and two decimals: for 1234567.89 (length 10) it
           // comes at i=4, just before 567.
           if(i==numText.length()-6 && skipFlag == 0){
               reversedText+=",";
               flag1 = 0;
               counter = 0;
           }
           if(flag1==0 && counter==2 && skipFlag==0){
               reversedText+=",";
               counter=0;
           }
        }
        counter = 0;
        arr = reversedText.toCharArray();
        char groupedChars[] = new char[arr.length];
        for(int i = arr.length-1;i>=0;i--){
            groupedChars[counter++] = arr[i];
        }
        String groupedText = new String(groupedChars);
        return groupedText;
	}
}
