package com.zalsato.form16a.misc;

/**
 * convertor for converting digits to words
 */

public class NumberToWordsConvertor {
    /**
     * Index equals value, 0 to 19. Each word has a leading space, so the result starts with a
     * space, for example " Five".
     */
    private String[] unitdo = {
                              "", " One", " Two", " Three", " Four", " Five",
                              " Six", " Seven", " Eight", " Nine", " Ten",
                              " Eleven", " Twelve", " Thirteen", " Fourteen",
                              " Fifteen", " Sixteen", " Seventeen", " Eighteen",
                              " Nineteen"
    };
    /**
     * Only indices 2 to 9 are read, because twonum uses unitdo for anything up to 19.
     */
    private String[] tens = {
                            "", "Ten", " Twenty", " Thirty", " Forty",
                            " Fifty", " Sixty", " Seventy", " Eighty",
                            " Ninety"
    };
    /**
     * Index 1 is hundred, 2 thousand, 3 lakh and 4 crore, which is the Indian grouping used by
     * calculate.
     */
    private String[] digit = {
                             "", " Hundred", " Thousand", " Lakh", " Crore"
    };

    private int reminder = 0;
    /**
     * set method for reminder
     * @param reminder int
     */
    public void setReminder(int reminder){
      this.reminder = reminder;
    }
    /**
     * get method reminder
     * @return int
     */
    public int getReminder(){
      return(reminder);
    }
    /**
     * number count
     * This returns the count of decimal digits, or 0 for zero or a negative number. As a side
     * effect it leaves the leading digit in reminder, e.g. 4501 gives 4 with reminder 4.
     *
     * @param num int
     * @return int
     */
    private int numberCount(int num){
        int cnt = 0;
        while (num > 0){
          // Ends holding the leading digit.
          this.setReminder(num % 10);
          num = num / 10;
          cnt++;
        }
        return(cnt);
      }
/**
 * convert for two digit number
 * Valid for 0 to 99: 45 gives " Forty Five" and 12 gives " Twelve".
 *
 * @param numq int
 * @return String
 */
      private String twonum(int numq){
        int numr = 0;
        int nQuo = 0;
        StringBuffer ltr = new StringBuffer();
        nQuo = (numq/10);
        numr = (numq % 10);
        // 45 gives " Forty Five" and 17 gives " Seventeen". Input must be 0 to 99.
        if (numq > 19){
          ltr.append(tens[nQuo]);
          ltr.append(unitdo[numr]);

        } else {
          ltr.append(unitdo[numq]);
        }
        return(ltr.toString());
      }

      /**
       * convert for three digit number
       * Valid for 100 to 999: 305 gives " Three Hundred and Five" and 300 gives " Three Hundred".
       *
       * @param numq int
       * @return String
       */
      private String threenum(int numq){
        int numr = 0;
        int nQuo = 0;
        StringBuffer ltr = new StringBuffer();
        nQuo = (numq/100);
        numr = (numq % 100);
        // 200 gives " Two Hundred" and 215 gives " Two Hundred and Fifteen". Input must be 100 to
        // 999.
        if (numr == 0){
          ltr.append(unitdo[nQuo]);
          ltr.append(digit[1]);
        } else {
          ltr.append(unitdo[nQuo]);
          ltr.append(digit[1]);
          ltr.append(" and");
          ltr.append(twonum(numr));
        }
        return(ltr.toString());
      }

      /**
       * The input is returned unchanged.
       */
      public static String convert(String numberDec) {
        // Returns its argument unchanged.
        return (numberDec);
      }
      /**
       * calculate words
       * Converts a number into words using the Indian numbering system
       * (Thousand, Lakh, Crore).
       *
       * @param num int
       * @return String
       */
      public static String calculate(int num) {
        // A fresh instance with the default tables, so setters called on other instances have no
        // effect here.
        NumberToWordsConvertor nConverter = new NumberToWordsConvertor();
        int len = 0;
        int quotient = 0;
        int reminder = 0;
        String ltr = " ";
        StringBuffer numberString = new StringBuffer();
        // Zero or negative input gives an empty string. Each pass removes the highest group.
        // 1234567 gives " Twelve Lakh", then " Thirty Four Thousand", then " Five Hundred and
        // Sixty Seven".
        while (num > 0){
          len = nConverter.numberCount(num);
          switch (len){
            case 1:
                    numberString.append(nConverter.unitdo[num]);
                    num = 0;
                    break;
            case 2:
                    ltr = nConverter.twonum(num);
                    numberString.append(ltr);
                    num = 0;
                    break;
            case 3:
                    if (len == 3) reminder = num;
                    ltr = nConverter.threenum(reminder);
                    numberString.append(ltr);
                    num = 0;
                    break;
            case 4:
            case 5:
                    quotient = num / 1000;
                    reminder = num % 1000;
                    ltr = nConverter.twonum(quotient);
                    numberString.append(ltr + nConverter.digit[2]);
                    // A zero remainder ends the loop, so 100000 gives just " One Lakh".
                    num = reminder;
                    break;
            case 6:
            case 7:
                    quotient = num / 100000;
                    reminder = num % 100000;
                    ltr = nConverter.twonum(quotient);
                    numberString.append(ltr + nConverter.digit[3]);
                    num = reminder;
                    break;
            case 8:
            case 9:
                    quotient = num / 10000000;
                    reminder = num % 10000000;
                    ltr = nConverter.twonum(quotient);
                    numberString.append(ltr + nConverter.digit[4]);
                    num = reminder;
                    break;

            // A ten-digit int has a crore quotient of 100 to 214, e.g. 1500000000 gives " One
            // Hundred and Fifty Crore".
            case 10:
                    // Only reachable for ten-digit ints. 2147483647 gives " Two Hundred and
                    // Fourteen Crore" followed by the remainder.
                    quotient = num / 10000000;
                    reminder = num % 10000000;
                    ltr = nConverter.threenum(quotient);
                    numberString.append(ltr + nConverter.digit[4]);
                    num = reminder;
                    break;
            // This is not reached for positive ints, which have at most ten digits.
            default:
                    num = 0;
                    break;
          }
        }
        return(numberString.toString());
      }

      /**
       *
       * @return String[]
       */
      public String[] getUnitdo(){
        return((String[])this.unitdo.clone());
      }
      /**
       *
       * @return String[]
       */
      public String[] getTens(){
        return((String[])this.tens.clone());
      }
      /**
       *
       * @return String[]
       */
      public String[] getDigit(){
        return((String[])this.digit.clone());
      }

      /**
       *
       * @param unitdo String[]
       */
      public void setUnitdo(String[] unitdo){
       // Copies are kept, and replacement arrays must keep the index layout described above.
       this.unitdo = (String[])unitdo.clone();
      }
      /**
       *
       * @param tens String[]
       */
      public void setTens(String[] tens){
       this.tens = (String[])tens.clone();
      }
      /**
       *
       * @param digit String[]
       */
      public void setDigit(String[] digit){
       this.digit = (String[])digit.clone();
      }


}
