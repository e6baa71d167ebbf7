/*
 * Checks two field rules: a dd/MM/yyyy date counts as present for today but not for tomorrow, and
 * mode detection gives UNKNOWN for a file name of neither form and Form 16A for a name in the Form
 * 16A pattern.
 */
package com.zalsato.form16a.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

import com.zalsato.form16a.beans.UtilityMode;

public class FieldValidatorTest {

	@Test
	public void presentDateAcceptsTodayAndRefusesTomorrow() {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Calendar day = Calendar.getInstance();
		assertTrue(FieldValidator.isValidPresentDate(format.format(day.getTime())));
		// The same Calendar moved forward one day and formatted with the same pattern differs only
		// in the date.
		day.add(Calendar.DATE, 1);
		assertFalse(FieldValidator.isValidPresentDate(format.format(day.getTime())));
	}

	@Test
	public void fileNameOfNeitherFormIsOfUnknownMode() {
		assertEquals("UNKNOWN", UtilityMode.detectMode("returns/notes.txt").toString());
		assertEquals("Form 16A", UtilityMode.detectMode("MUMA12345E_201415_Q1_FORM_16A_1000000123_0001_OF_0001.txt").toString());
	}
}
