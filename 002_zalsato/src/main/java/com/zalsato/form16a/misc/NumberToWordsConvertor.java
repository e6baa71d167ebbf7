package com.zalsato.form16a.misc;

public class NumberToWordsConvertor {

	/**
	 * This array is indexed 0 to 19. Each word has a leading space so words concatenate directly,
	 * and index 0 is empty.
	 */
	private String [] unitdo = {"", " One", " Two"," Three", " Four", " Five", " Six", " Seven", " Eight", " Nine", " Ten", " Eleven", " Twelve", " Thirteen"," Fourteen", " Fifteen", " Sixteen", " Seventeen", " Eighteen", " Nineteen"};
	private String [] tens = {"", "Ten", " Twenty", " Thirty", " Forty", " Fifty", " Sixty", " Seventy", " Eighty", " Ninety"};
	/**
	 * Index 1 is hundred, 2 thousand, 3 lakh (10^5) and 4 crore (10^7).
	 */
	private String [] digit = {"", " Hundred", " Thousand", " Lakh", " Crore"};

	private int reminder = 0;

	public void setReminder(int reminder) {
		this.reminder = reminder;
	}

	public int getReminder() {
		return reminder;
	}

	/**
	 * This returns the count of decimal digits, or 0 for zero or a negative number. As a side
	 * effect it leaves the leading digit in reminder, e.g. 4501 gives 4 with reminder 4.
	 */
	private int numberCount(int num){
		int cnt = 0;
		while (num >0){
			setReminder(num%10);
			cnt = cnt+1;
			num = num/10;
		}
		return cnt;
	}

	/**
	 * Valid for 0 to 99: 45 gives " Forty Five" and 12 gives " Twelve".
	 */
	private String twonum(int numq){

		int numr = 0;
		int nQuo = 0;

		StringBuffer ltr = new StringBuffer();

		nQuo = numq/10;
		numr = numq%10;

		if(numq > 19){
			ltr.append(tens[nQuo]);
			ltr.append(unitdo[numr]);
		} else {
			ltr.append(unitdo[numq]);
		}

		return ltr.toString();
	}

	/**
	 * Valid for 100 to 999: 305 gives " Three Hundred and Five" and 300 gives " Three Hundred".
	 */
	private String threenum(int numq){

		int numr = 0;
		int nQuo = 0;
		StringBuffer ltr = new StringBuffer();

		nQuo = numq/100;
		numr = numq%100;

		if (numr ==0){
			ltr.append(unitdo[nQuo]);
			ltr.append(digit[1]);
		} else {
			ltr.append(unitdo[nQuo]);
			ltr.append(digit[1]);
			ltr .append( " and");
			ltr.append( twonum(numr));
		}
		return ltr.toString();
	}
	
	/**
	 * The input is returned unchanged.
	 */
	public static String convert(String numberDec){
		return numberDec;
	}

	/**
	 * Converts a number into words using the Indian numbering system
	 * (Thousand, Lakh, Crore).
	 *
	 * @param num the number to convert
	 * @return the number in words
	 */
	public static String calculate(int num) {
		// Groups are taken from the top down. For example, 1234567 gives " Twelve Lakh Thirty Four
		// Thousand Five Hundred and Sixty Seven". Zero or a negative number gives "", and any
		// other result starts with a space.
		NumberToWordsConvertor nConverter = new NumberToWordsConvertor();
		int len = 0;
		int quotient = 0;
		int reminder = 0;
		String ltr = " ";
		StringBuffer numberString = new StringBuffer();

		while (num > 0){
			len = nConverter.numberCount(num);

			switch (len) {
			case 1	:
				numberString.append(nConverter.unitdo[num]);
				num = 0;
				break;

			case 2 :
				ltr = nConverter.twonum(num);
				numberString.append(ltr);
				num = 0;
				break;

			case 3 :
				if (len == 3)
					reminder = num;
				ltr = nConverter.threenum(reminder);
				numberString.append(ltr);
				num = 0;
				break;

			case 4:
			case 5:
				quotient = num/1000;
				reminder = num%1000;
				ltr = nConverter.twonum(quotient);
				numberString.append(ltr + (nConverter.digit[2]));
				num = reminder;

				break;

			case 6:
			case 7:
				quotient = num/100000;
				reminder = num%100000;
				ltr = nConverter.twonum(quotient);

				numberString.append(ltr + (nConverter.digit[3]));
				num = reminder;
				break;

			case 8:
			case 9:
				quotient = num/10000000;
				reminder = num%10000000;
				ltr = nConverter.twonum(quotient);

				numberString.append(ltr + (nConverter.digit[4]));
				num = reminder;
				break;

			// A ten-digit int has a crore quotient of 100 to 214, e.g. 1500000000 gives " One
			// Hundred and Fifty Crore".
			case 10:
					quotient = num/10000000;
					reminder = num%10000000;
					ltr = nConverter.threenum(quotient);

					numberString.append(ltr + (nConverter.digit[4]));
					num = reminder;
					break;

			// This is not reached for positive ints, which have at most ten digits.
			default :
				num = 0;
				break;
			}
		}

		return numberString.toString();
	}

	/**
	 * @return hte unitdo
	 */
	public String[] getUnitdo() {
		return (String[])unitdo.clone();
	}

	public String[] getTens() {
		return (String[])tens.clone();
	}

	public String[] getDigit() {
		return (String[])digit.clone();
	}

	public void setUnitdo(String[] unitdo) {
		this.unitdo = (String[])unitdo.clone();
	}

	public void setTens(String[] tens) {
		this.tens = (String[])tens.clone();
	}

	public void setDigit(String[] digit) {
		this.digit = (String[])digit.clone();
	}
}
