/*
 * Checks that PAN-detail validation passes an address whose formatted text exceeds 200 characters.
 * It also checks that "-" address lines become empty lines, and that the address getters on both
 * bean types give the same text on repeated calls. The deductee helper keeps every other field
 * fixed, so only the address lines vary between cases.
 */
package com.zalsato.form16a.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.utility.Harness;

public class ValidationManagerTest {

	/**
	 * Fills every field but the three address lines with fixed valid values, so each case changes
	 * only the address.
	 */
	static Form16ADeducteeBean deductee(String line1, String line2, String line3) {
		Form16ADeducteeBean bean = new Form16ADeducteeBean();
		bean.setDeducteePAN("ABCDE1234F");
		bean.setDeducteeName("Ravi Kumar");
		bean.setDeducteeAddress1(line1);
		bean.setDeducteeAddress2(line2);
		bean.setDeducteeAddress3(line3);
		bean.setCertNo("ABCDEFG");
		bean.setMaxBookingDate("15/06/2014");
		bean.setCountL1("1");
		bean.setTotL1("100000.00");
		bean.setCountL2("1");
		bean.setTotL2Deducted("10000.00");
		bean.setTotL2Deposited("10000.00");
		bean.setCountL3Deposited("0");
		bean.setTotL3Deposited("0.00");
		bean.setCountL4Deposited("1");
		bean.setTotL4Deposited("10000.00");
		return bean;
	}

	@Test
	public void addressIsMeasuredWithoutItsLineBreaks() throws Exception {
		Harness.start();
		// 3 x 66 = 198 characters of text; the layout's wraps and ",\n" joiners take it past 200
		String line = "Flat 12 Building Seven Sector Twenty One Near The Old Market Road";
		// The literal is 65 characters, so one x is added to reach exactly 66; the substring call
		// only works for text of 57 to 66 characters.
		line = line + "xxxxxxxxx".substring(0, 66 - line.length());
		Form16ADeducteeBean bean = deductee(line, line, line);
		assertTrue(bean.getDeducteeAddress().length() > 200);
		// A fresh bean is passed, so the getter call above cannot have changed what the validator
		// sees.
		assertTrue(ValidationManager.validatePanDetails("3", deductee(line, line, line)));

		// Each "-" line gives an empty line, leaving the two newlines of the joins after the one
		// real line.
		assertEquals("Andheri East\n\n", deductee("-", "Andheri East", "-").getDeducteeAddress());
		Form16ADeductorBean deductor = new Form16ADeductorBean();
		deductor.setDeductorAddress1("-");
		deductor.setDeductorAddress2("Nariman Point");
		deductor.setDeductorAddress3("-");
		assertEquals("Nariman Point\n\n", deductor.getDeductorAddress());

		// a space at the wrap width: a second wrap of the wrapped text would break the line again
		String wide = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx Mumbai";
		// Dropping five x's moves the space to a different column than in wide, so the deductee
		// and the deductor are tested with the space in different places.
		Form16ADeducteeBean twice = deductee(wide.substring(5), "Andheri East", "-");
		// Two calls on the same bean must match, showing the getter leaves the stored lines
		// unchanged instead of re-wrapping them on each call.
		assertEquals(twice.getDeducteeAddress(), twice.getDeducteeAddress());
		deductor.setDeductorAddress1(wide);
		assertEquals(deductor.getDeductorAddress(), deductor.getDeductorAddress());
	}
}
