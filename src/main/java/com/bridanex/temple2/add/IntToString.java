/*
 * Converts an int to decimal text with a shared StringBuilder and char buffer, writing digits from
 * the right. All scratch state is static and shared by every call, so conv must not run from two
 * threads at once.
 */
package com.bridanex.temple2.add;

public class IntToString{
	private static int len,absValue;
	private static final char[] chars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
    private static final char[] workspace = new char[20];
    /**
     * Largest value for each digit count; entry n covers numbers with n+1 digits.
     */
    private static final long[] cutoffs = { 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE };
    private static StringBuilder builder=new StringBuilder(10);
    
    /**
     * Returns the position of the first cutoff at or above the value, plus one. For example, 0 to
     * 9 give 1 and 12345 gives 5.
     */
    private static int getStringLength(int value) {
        int absValue = Math.abs(value);
        for (int n = 0; n < cutoffs.length; n++) {
            if (absValue <= cutoffs[n])
                return n + 1;
        }
        return 0; // unreachable
    }
    
    public static String conv(int value) {
        builder.setLength(0);
        absValue = Math.abs(value);

        if (value < 0){
            builder.append('-');
        }
        len = getStringLength(absValue);
        // Fills workspace from the last position back. For 407, len is 3 and the loop writes 7, 0
        // and 4 at positions 2, 1 and 0.
        for (int n = len - 1; n >= 0; n--) {
            workspace[n] = chars[absValue % 10];
            absValue = absValue / 10;
        }
        // Only the first len characters are appended, so digits left over from a longer earlier
        // number are ignored.
        builder.append(workspace, 0, len);
        return builder.toString();
    }
}
