/*
 * Holds a fixed 305-byte table, RUPEES_IMAGE_PNG, which the static initializer fills once when the
 * class is initialized, and writes all of it to a file path given by the caller. doCopy opens the
 * path with FileOutputStream, writes elements 0 through 304 one at a time, closes the stream, and
 * passes any exception to ErrorFileGenerator.error instead of throwing it. The table is the only
 * shared state. doCopy reads the public array as it stands at call time, so the array length, the
 * last index assigned in the initializer and the loop bound in doCopy must stay in step.
 */
package com.zalsato.common.pdfgen.util;

import java.io.FileOutputStream;

/**
 * Utility class to dump a static byte array to a file.
 */
public class FileCopy {

    /**
     * The array reference is final but its elements are not, so doCopy writes whatever values the
     * array holds when it runs. Its length of 305 matches the 305 assignments below and the
     * inclusive loop bound of 304 in doCopy.
     */
    public static final byte[] RUPEES_IMAGE_PNG = new byte[305];

    static{
        // The initializer sets each index in order from 0 to 304, so every slot gets a value.
        // Literals stay within the signed byte range of -128 to 127. A negative literal is how
        // Java spells a byte whose unsigned value is above 127, and the stored bit pattern is
        // exactly what doCopy writes out.
        RUPEES_IMAGE_PNG[0] = -119;
        RUPEES_IMAGE_PNG[1] = 80;
        RUPEES_IMAGE_PNG[2] = 78;
        RUPEES_IMAGE_PNG[3] = 71;
        RUPEES_IMAGE_PNG[4] = 13;
        RUPEES_IMAGE_PNG[5] = 10;
        RUPEES_IMAGE_PNG[6] = 26;
        RUPEES_IMAGE_PNG[7] = 10;
        RUPEES_IMAGE_PNG[8] = 0;
        RUPEES_IMAGE_PNG[9] = 0;
        RUPEES_IMAGE_PNG[10] = 0;
        RUPEES_IMAGE_PNG[11] = 13;
        RUPEES_IMAGE_PNG[12] = 73;
        RUPEES_IMAGE_PNG[13] = 72;
        RUPEES_IMAGE_PNG[14] = 68;
        RUPEES_IMAGE_PNG[15] = 82;
        RUPEES_IMAGE_PNG[16] = 0;
        RUPEES_IMAGE_PNG[17] = 0;
        RUPEES_IMAGE_PNG[18] = 0;
        RUPEES_IMAGE_PNG[19] = 7;
        RUPEES_IMAGE_PNG[20] = 0;
        RUPEES_IMAGE_PNG[21] = 0;
        RUPEES_IMAGE_PNG[22] = 0;
        RUPEES_IMAGE_PNG[23] = 10;
        RUPEES_IMAGE_PNG[24] = 8;
        RUPEES_IMAGE_PNG[25] = 2;
        RUPEES_IMAGE_PNG[26] = 0;
        RUPEES_IMAGE_PNG[27] = 0;
        RUPEES_IMAGE_PNG[28] = 0;
        RUPEES_IMAGE_PNG[29] = -9;
        RUPEES_IMAGE_PNG[30] = -82;
        RUPEES_IMAGE_PNG[31] = -45;
        RUPEES_IMAGE_PNG[32] = 90;
        RUPEES_IMAGE_PNG[33] = 0;
        RUPEES_IMAGE_PNG[34] = 0;
        RUPEES_IMAGE_PNG[35] = 0;
        RUPEES_IMAGE_PNG[36] = 1;
        RUPEES_IMAGE_PNG[37] = 115;
        RUPEES_IMAGE_PNG[38] = 82;
        RUPEES_IMAGE_PNG[39] = 71;
        RUPEES_IMAGE_PNG[40] = 66;
        RUPEES_IMAGE_PNG[41] = 0;
        RUPEES_IMAGE_PNG[42] = -82;
        RUPEES_IMAGE_PNG[43] = -50;
        RUPEES_IMAGE_PNG[44] = 28;
        RUPEES_IMAGE_PNG[45] = -23;
        RUPEES_IMAGE_PNG[46] = 0;
        RUPEES_IMAGE_PNG[47] = 0;
        RUPEES_IMAGE_PNG[48] = 0;
        RUPEES_IMAGE_PNG[49] = 4;
        RUPEES_IMAGE_PNG[50] = 103;
        RUPEES_IMAGE_PNG[51] = 65;
        RUPEES_IMAGE_PNG[52] = 77;
        RUPEES_IMAGE_PNG[53] = 65;
        RUPEES_IMAGE_PNG[54] = 0;
        RUPEES_IMAGE_PNG[55] = 0;
        RUPEES_IMAGE_PNG[56] = -79;
        RUPEES_IMAGE_PNG[57] = -113;
        RUPEES_IMAGE_PNG[58] = 11;
        RUPEES_IMAGE_PNG[59] = -4;
        RUPEES_IMAGE_PNG[60] = 97;
        RUPEES_IMAGE_PNG[61] = 5;
        RUPEES_IMAGE_PNG[62] = 0;
        RUPEES_IMAGE_PNG[63] = 0;
        RUPEES_IMAGE_PNG[64] = 0;
        RUPEES_IMAGE_PNG[65] = 32;
        RUPEES_IMAGE_PNG[66] = 99;
        RUPEES_IMAGE_PNG[67] = 72;
        RUPEES_IMAGE_PNG[68] = 82;
        RUPEES_IMAGE_PNG[69] = 77;
        RUPEES_IMAGE_PNG[70] = 0;
        RUPEES_IMAGE_PNG[71] = 0;
        RUPEES_IMAGE_PNG[72] = 122;
        RUPEES_IMAGE_PNG[73] = 38;
        RUPEES_IMAGE_PNG[74] = 0;
        RUPEES_IMAGE_PNG[75] = 0;
        RUPEES_IMAGE_PNG[76] = -128;
        RUPEES_IMAGE_PNG[77] = -124;
        RUPEES_IMAGE_PNG[78] = 0;
        RUPEES_IMAGE_PNG[79] = 0;
        RUPEES_IMAGE_PNG[80] = -6;
        RUPEES_IMAGE_PNG[81] = 0;
        RUPEES_IMAGE_PNG[82] = 0;
        RUPEES_IMAGE_PNG[83] = 0;
        RUPEES_IMAGE_PNG[84] = -128;
        RUPEES_IMAGE_PNG[85] = -24;
        RUPEES_IMAGE_PNG[86] = 0;
        RUPEES_IMAGE_PNG[87] = 0;
        RUPEES_IMAGE_PNG[88] = 117;
        RUPEES_IMAGE_PNG[89] = 48;
        RUPEES_IMAGE_PNG[90] = 0;
        RUPEES_IMAGE_PNG[91] = 0;
        RUPEES_IMAGE_PNG[92] = -22;
        RUPEES_IMAGE_PNG[93] = 96;
        RUPEES_IMAGE_PNG[94] = 0;
        RUPEES_IMAGE_PNG[95] = 0;
        RUPEES_IMAGE_PNG[96] = 58;
        RUPEES_IMAGE_PNG[97] = -104;
        RUPEES_IMAGE_PNG[98] = 0;
        RUPEES_IMAGE_PNG[99] = 0;
        RUPEES_IMAGE_PNG[100] = 23;
        RUPEES_IMAGE_PNG[101] = 112;
        RUPEES_IMAGE_PNG[102] = -100;
        RUPEES_IMAGE_PNG[103] = -70;
        RUPEES_IMAGE_PNG[104] = 81;
        RUPEES_IMAGE_PNG[105] = 60;
        RUPEES_IMAGE_PNG[106] = 0;
        RUPEES_IMAGE_PNG[107] = 0;
        RUPEES_IMAGE_PNG[108] = 0;
        RUPEES_IMAGE_PNG[109] = -81;
        RUPEES_IMAGE_PNG[110] = 73;
        RUPEES_IMAGE_PNG[111] = 68;
        RUPEES_IMAGE_PNG[112] = 65;
        RUPEES_IMAGE_PNG[113] = 84;
        RUPEES_IMAGE_PNG[114] = 24;
        RUPEES_IMAGE_PNG[115] = 87;
        RUPEES_IMAGE_PNG[116] = 99;
        RUPEES_IMAGE_PNG[117] = 72;
        RUPEES_IMAGE_PNG[118] = 76;
        RUPEES_IMAGE_PNG[119] = 76;
        RUPEES_IMAGE_PNG[120] = 100;
        RUPEES_IMAGE_PNG[121] = 101;
        RUPEES_IMAGE_PNG[122] = 101;
        RUPEES_IMAGE_PNG[123] = 101;
        RUPEES_IMAGE_PNG[124] = 0;
        RUPEES_IMAGE_PNG[125] = 3;
        RUPEES_IMAGE_PNG[126] = 54;
        RUPEES_IMAGE_PNG[127] = 54;
        RUPEES_IMAGE_PNG[128] = 54;
        RUPEES_IMAGE_PNG[129] = 65;
        RUPEES_IMAGE_PNG[130] = 65;
        RUPEES_IMAGE_PNG[131] = 65;
        RUPEES_IMAGE_PNG[132] = -96;
        RUPEES_IMAGE_PNG[133] = 8;
        RUPEES_IMAGE_PNG[134] = -61;
        RUPEES_IMAGE_PNG[135] = -49;
        RUPEES_IMAGE_PNG[136] = -97;
        RUPEES_IMAGE_PNG[137] = 63;
        RUPEES_IMAGE_PNG[138] = -34;
        RUPEES_IMAGE_PNG[139] = -67;
        RUPEES_IMAGE_PNG[140] = 123;
        RUPEES_IMAGE_PNG[141] = 123;
        RUPEES_IMAGE_PNG[142] = -23;
        RUPEES_IMAGE_PNG[143] = -46;
        RUPEES_IMAGE_PNG[144] = 69;
        RUPEES_IMAGE_PNG[145] = 71;
        RUPEES_IMAGE_PNG[146] = 71;
        RUPEES_IMAGE_PNG[147] = 71;
        RUPEES_IMAGE_PNG[148] = 33;
        RUPEES_IMAGE_PNG[149] = 33;
        RUPEES_IMAGE_PNG[150] = -95;
        RUPEES_IMAGE_PNG[151] = -25;
        RUPEES_IMAGE_PNG[152] = -49;
        RUPEES_IMAGE_PNG[153] = -97;
        RUPEES_IMAGE_PNG[154] = -67;
        RUPEES_IMAGE_PNG[155] = 127;
        RUPEES_IMAGE_PNG[156] = -1;
        RUPEES_IMAGE_PNG[157] = -114;
        RUPEES_IMAGE_PNG[158] = 33;
        RUPEES_IMAGE_PNG[159] = 61;
        RUPEES_IMAGE_PNG[160] = 61;
        RUPEES_IMAGE_PNG[161] = 93;
        RUPEES_IMAGE_PNG[162] = 9;
        RUPEES_IMAGE_PNG[163] = 12;
        RUPEES_IMAGE_PNG[164] = -92;
        RUPEES_IMAGE_PNG[165] = -92;
        RUPEES_IMAGE_PNG[166] = -92;
        RUPEES_IMAGE_PNG[167] = -128;
        RUPEES_IMAGE_PNG[168] = -54;
        RUPEES_IMAGE_PNG[169] = 101;
        RUPEES_IMAGE_PNG[170] = 101;
        RUPEES_IMAGE_PNG[171] = 101;
        RUPEES_IMAGE_PNG[172] = 11;
        RUPEES_IMAGE_PNG[173] = 11;
        RUPEES_IMAGE_PNG[174] = 11;
        RUPEES_IMAGE_PNG[175] = 25;
        RUPEES_IMAGE_PNG[176] = -2;
        RUPEES_IMAGE_PNG[177] = -61;
        RUPEES_IMAGE_PNG[178] = 64;
        RUPEES_IMAGE_PNG[179] = 111;
        RUPEES_IMAGE_PNG[180] = 111;
        RUPEES_IMAGE_PNG[181] = -81;
        RUPEES_IMAGE_PNG[182] = -92;
        RUPEES_IMAGE_PNG[183] = -92;
        RUPEES_IMAGE_PNG[184] = -28;
        RUPEES_IMAGE_PNG[185] = -17;
        RUPEES_IMAGE_PNG[186] = -33;
        RUPEES_IMAGE_PNG[187] = -65;
        RUPEES_IMAGE_PNG[188] = -128;
        RUPEES_IMAGE_PNG[189] = 2;
        RUPEES_IMAGE_PNG[190] = 12;
        RUPEES_IMAGE_PNG[191] = 123;
        RUPEES_IMAGE_PNG[192] = -10;
        RUPEES_IMAGE_PNG[193] = -20;
        RUPEES_IMAGE_PNG[194] = -103;
        RUPEES_IMAGE_PNG[195] = 48;
        RUPEES_IMAGE_PNG[196] = 97;
        RUPEES_IMAGE_PNG[197] = 66;
        RUPEES_IMAGE_PNG[198] = 124;
        RUPEES_IMAGE_PNG[199] = 124;
        RUPEES_IMAGE_PNG[200] = -68;
        RUPEES_IMAGE_PNG[201] = -118;
        RUPEES_IMAGE_PNG[202] = -118;
        RUPEES_IMAGE_PNG[203] = -54;
        RUPEES_IMAGE_PNG[204] = -79;
        RUPEES_IMAGE_PNG[205] = 99;
        RUPEES_IMAGE_PNG[206] = 71;
        RUPEES_IMAGE_PNG[207] = 33;
        RUPEES_IMAGE_PNG[208] = 106;
        RUPEES_IMAGE_PNG[209] = 24;
        RUPEES_IMAGE_PNG[210] = -54;
        RUPEES_IMAGE_PNG[211] = -53;
        RUPEES_IMAGE_PNG[212] = -53;
        RUPEES_IMAGE_PNG[213] = -103;
        RUPEES_IMAGE_PNG[214] = -103;
        RUPEES_IMAGE_PNG[215] = -103;
        RUPEES_IMAGE_PNG[216] = 87;
        RUPEES_IMAGE_PNG[217] = -81;
        RUPEES_IMAGE_PNG[218] = 94;
        RUPEES_IMAGE_PNG[219] = -3;
        RUPEES_IMAGE_PNG[220] = -21;
        RUPEES_IMAGE_PNG[221] = -41;
        RUPEES_IMAGE_PNG[222] = 79;
        RUPEES_IMAGE_PNG[223] = -72;
        RUPEES_IMAGE_PNG[224] = 62;
        RUPEES_IMAGE_PNG[225] = -122;
        RUPEES_IMAGE_PNG[226] = -17;
        RUPEES_IMAGE_PNG[227] = -33;
        RUPEES_IMAGE_PNG[228] = -65;
        RUPEES_IMAGE_PNG[229] = -103;
        RUPEES_IMAGE_PNG[230] = -101;
        RUPEES_IMAGE_PNG[231] = -101;
        RUPEES_IMAGE_PNG[232] = 27;
        RUPEES_IMAGE_PNG[233] = 27;
        RUPEES_IMAGE_PNG[234] = 27;
        RUPEES_IMAGE_PNG[235] = 127;
        RUPEES_IMAGE_PNG[236] = -3;
        RUPEES_IMAGE_PNG[237] = -6;
        RUPEES_IMAGE_PNG[238] = 5;
        RUPEES_IMAGE_PNG[239] = 33;
        RUPEES_IMAGE_PNG[240] = 10;
        RUPEES_IMAGE_PNG[241] = 100;
        RUPEES_IMAGE_PNG[242] = 61;
        RUPEES_IMAGE_PNG[243] = 125;
        RUPEES_IMAGE_PNG[244] = -6;
        RUPEES_IMAGE_PNG[245] = 68;
        RUPEES_IMAGE_PNG[246] = 70;
        RUPEES_IMAGE_PNG[247] = 70;
        RUPEES_IMAGE_PNG[248] = 38;
        RUPEES_IMAGE_PNG[249] = 34;
        RUPEES_IMAGE_PNG[250] = 34;
        RUPEES_IMAGE_PNG[251] = -30;
        RUPEES_IMAGE_PNG[252] = -33;
        RUPEES_IMAGE_PNG[253] = -65;
        RUPEES_IMAGE_PNG[254] = -65;
        RUPEES_IMAGE_PNG[255] = 80;
        RUPEES_IMAGE_PNG[256] = 19;
        RUPEES_IMAGE_PNG[257] = 32;
        RUPEES_IMAGE_PNG[258] = -44;
        RUPEES_IMAGE_PNG[259] = -23;
        RUPEES_IMAGE_PNG[260] = -45;
        RUPEES_IMAGE_PNG[261] = -89;
        RUPEES_IMAGE_PNG[262] = -72;
        RUPEES_IMAGE_PNG[263] = -72;
        RUPEES_IMAGE_PNG[264] = -72;
        RUPEES_IMAGE_PNG[265] = -102;
        RUPEES_IMAGE_PNG[266] = -102;
        RUPEES_IMAGE_PNG[267] = -102;
        RUPEES_IMAGE_PNG[268] = 80;
        RUPEES_IMAGE_PNG[269] = 68;
        RUPEES_IMAGE_PNG[270] = -127;
        RUPEES_IMAGE_PNG[271] = -100;
        RUPEES_IMAGE_PNG[272] = 101;
        RUPEES_IMAGE_PNG[273] = -53;
        RUPEES_IMAGE_PNG[274] = -106;
        RUPEES_IMAGE_PNG[275] = 49;
        RUPEES_IMAGE_PNG[276] = 49;
        RUPEES_IMAGE_PNG[277] = 49;
        RUPEES_IMAGE_PNG[278] = -83;
        RUPEES_IMAGE_PNG[279] = 91;
        RUPEES_IMAGE_PNG[280] = -73;
        RUPEES_IMAGE_PNG[281] = 14;
        RUPEES_IMAGE_PNG[282] = -56;
        RUPEES_IMAGE_PNG[283] = 6;
        RUPEES_IMAGE_PNG[284] = 0;
        RUPEES_IMAGE_PNG[285] = -7;
        RUPEES_IMAGE_PNG[286] = 127;
        RUPEES_IMAGE_PNG[287] = -126;
        RUPEES_IMAGE_PNG[288] = -11;
        RUPEES_IMAGE_PNG[289] = -11;
        RUPEES_IMAGE_PNG[290] = 23;
        RUPEES_IMAGE_PNG[291] = -16;
        RUPEES_IMAGE_PNG[292] = -14;
        RUPEES_IMAGE_PNG[293] = 0;
        RUPEES_IMAGE_PNG[294] = 0;
        RUPEES_IMAGE_PNG[295] = 0;
        RUPEES_IMAGE_PNG[296] = 0;
        RUPEES_IMAGE_PNG[297] = 73;
        RUPEES_IMAGE_PNG[298] = 69;
        RUPEES_IMAGE_PNG[299] = 78;
        RUPEES_IMAGE_PNG[300] = 68;
        RUPEES_IMAGE_PNG[301] = -82;
        RUPEES_IMAGE_PNG[302] = 66;
        RUPEES_IMAGE_PNG[303] = 96;
        // Index 304 is the final slot. Adding or removing entries means changing the array length
        // of 305 and the loop bound in doCopy together.
        RUPEES_IMAGE_PNG[304] = -126;
    }

    /**
     * Write bytes to the provided location.
     * @param pDestPath Path to destination file
     */
    public static void doCopy(String pDestPath) {
        // The outer catch exists because the close() call in the inner catch can itself throw.
        // Every failure ends here and is logged. The method always returns normally, so a
        // caller cannot tell whether the file was fully written, partly written, or not created at
        // all.
        try {
            // fos is declared outside the inner try so that the inner catch can still reach the
            // stream to close it. It is still null if the constructor throws.
            FileOutputStream fos = null;
            try {
                // Opening by path creates the file, or truncates an existing file to zero length,
                // before any byte is written. A failure after this point therefore leaves whatever
                // prefix was written, not the earlier contents.
                fos = new FileOutputStream(pDestPath);
                // The bound 304 is inclusive, giving 305 iterations, one per element. If the array
                // were shorter, the loop would throw ArrayIndexOutOfBoundsException after a
                // partial write, and the inner catch would handle it. If the array were longer,
                // its tail would never be written.
                for (int incrementor = 0; incrementor <= 304; incrementor++) {
                    // write(int) receives the byte widened to int, sign included, and writes only
                    // the low eight bits. A negative element such as -1 therefore lands in the
                    // file as the same byte it holds in the array. FileOutputStream has no buffer,
                    // so each call is a separate write to the underlying file.
                    fos.write(RUPEES_IMAGE_PNG[incrementor]);
                }
                // This close is reached only after all 305 writes succeed, and it releases the
                // file handle. If it throws, control moves to the inner catch, which calls close
                // on the same stream again.
                fos.close();
            }
            catch (Exception e) {
                // Runs for a failure in opening, in writing, or in the close above. The exception
                // is reported before cleanup starts, so it is recorded even if the cleanup close
                // then fails.
                ErrorFileGenerator.error(e);
                // fos is null only when the constructor threw, and then there is no stream to
                // close.
                if (fos != null) {
                    // Releases the handle after a failed write. If this close throws, the outer
                    // catch calls ErrorFileGenerator.error a second time, so one call to doCopy
                    // can report two exceptions: the first failure, then the close failure.
                    fos.close();
                }
            }
        }
        catch (Exception e) {
            // Catches whatever the inner catch block throws, such as an exception from the cleanup
            // close. Nothing is rethrown, so doCopy returns normally.
            ErrorFileGenerator.error(e);
        }
    }
}
