/*
 * Builds random strings of letters and digits from one shared SecureRandom.
 */
package com.syvivio.libcommon.utils;

import java.security.SecureRandom;

public class PasswordUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Random string of upper-case letters, lower-case letters and digits.
     */
    public static String getChar(int length){
        // A length of 0 yields an empty string, and a negative one throws
        // NegativeArraySizeException.
        char[] passwords=new char[length];
        for (int i = 0; i < passwords.length; i++) {
            double random = RANDOM.nextDouble();
            // j is 0, 1 or 2 with equal odds, so each character is upper case, lower case or a
            // digit about a third of the time.
            int j = (int) (random*3);
            if(j==0){
                // Codes 65 to 90 are 'A' to 'Z', e.g. 0.5*26+65 = 78 gives 'N'.
                int num = (int) (RANDOM.nextDouble()*26+65);
                passwords[i]= (char) num;
            }else if(j==1){
                int num = (int) (RANDOM.nextDouble()*26+97);
                passwords[i]= (char) num;
            }else {
                int num = (int) (RANDOM.nextDouble()*10+48);
                passwords[i]= (char) num;
            }
        }
        String string = new String(passwords);
        return string;
    }
}
