package com.zalsato.form16a.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class FieldValidatorTest {

	@Test
	public void presentDateAcceptsTodayAndRefusesTomorrow() {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Calendar day = Calendar.getInstance();
		assertTrue(FieldValidator.isValidPresentDate(format.format(day.getTime())));
		day.add(Calendar.DATE, 1);
		assertFalse(FieldValidator.isValidPresentDate(format.format(day.getTime())));
	}
}
