/*
 * User profile returned at login, Serializable so an instance can be written and read back whole
 * through Java serialization. Preferences arrive as strings and the getters convert them:
 * comma-separated 1-based codes become fixed-size boolean flag arrays, single codes become ints
 * with a fallback, and the verified string becomes a boolean. Each degrees value has a raw String
 * getter and a parsed int getter, told apart only by letter case.
 */
package com.teltator.pokimall.bean.response.mine;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserModel implements Serializable {
    private int id;
    private String token;
    private String emailAddress;
    private String leftdegrees;
    private String rightdegrees;
    private String contactlenscolor;
    private String eyecolor;
    private String contactlensperiod;
    private String skinconcern;
    private String skintype;
    private String verified;
    private String fireBaseToken;
    private String huanxinname;
    private String huanxinpassword;

    /**
     * Maps comma-separated 1-based codes onto six flags, code n setting arr[n-1]; for example
     * "2,5" sets indexes 1 and 4 true, while a piece that fails to parse, such as " 3" with a
     * space, is printed and skipped.
     */
    public boolean[] getContactlenscolor() {
        boolean[] arr = new boolean[6];
        for (int i = 0; i < 6; i++) {
            arr[i] = false;
        }
        if (contactlenscolor != null && !contactlenscolor.isEmpty()) {
            String[] strings = contactlenscolor.split(",");
            if (strings.length > 0) {
                for (String arrStr : strings) {
                    try {
                        int i = Integer.valueOf(arrStr);
                        // Codes above 6 are dropped by this check; 0 or negative codes pass it but
                        // give a negative index, whose exception is caught below, so that piece is
                        // skipped.
                        if (i < 7) {
                            arr[i - 1] = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return arr;
    }

    /**
     * Same scheme with three flags, so only codes 1 to 3 are kept; "1,3" yields true, false, true.
     */
    public boolean[] getContactlensperiod() {
        boolean[] arr = new boolean[3];
        for (int i = 0; i < 3; i++) {
            arr[i] = false;
        }
        if (contactlensperiod != null && !contactlensperiod.isEmpty()) {
            String[] strings = contactlensperiod.split(",");
            if (strings.length > 0) {
                for (String arrStr : strings) {
                    try {
                        int i = Integer.valueOf(arrStr);
                        if (i < 4) {
                            arr[i - 1] = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return arr;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Parses a single code, returning -1 when the string is null or empty; non-numeric text throws
     * NumberFormatException to the caller, since nothing catches it here.
     */
    public int getEyecolor() {
        if (eyecolor != null && !eyecolor.isEmpty()) {
            return Integer.valueOf(eyecolor);
        }

        return -1;
    }

    public String getFireBaseToken() {
        return fireBaseToken;
    }

    public String getHuanxinname() {
        return huanxinname;
    }

    public String getHuanxinpassword() {
        return huanxinpassword;
    }

    public int getId() {
        return id;
    }

    public String getLeftDegrees() {
        return leftdegrees;
    }

    /**
     * Parsed form of leftdegrees, 0 when null or empty, so a missing value reads as 0; non-numeric
     * text throws NumberFormatException.
     */
    public int getLeftdegrees() {
        if (leftdegrees != null && !leftdegrees.isEmpty()) {
            return Integer.valueOf(leftdegrees);
        }
        return 0;
    }

    public String getRightDegrees() {
        return rightdegrees;
    }

    public int getRightdegrees() {
        if (rightdegrees != null && !rightdegrees.isEmpty()) {
            return Integer.valueOf(rightdegrees);
        }
        return 0;
    }

    /**
     * Five-flag version of the same scheme; "5,6" sets only the last flag because 6 fails the
     * check.
     */
    public boolean[] getSkinconcern() {
        boolean[] arr = new boolean[5];
        for (int i = 0; i < 5; i++) {
            arr[i] = false;
        }
        if (skinconcern != null && !skinconcern.isEmpty()) {
            String[] strings = skinconcern.split(",");
            if (strings.length > 0) {
                for (String arrStr : strings) {
                    try {
                        int i = Integer.valueOf(arrStr);
                        if (i < 6) {
                            arr[i - 1] = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return arr;
    }

    public int getSkintype() {
        if (skintype != null && !skintype.isEmpty()) {
            return Integer.valueOf(skintype);
        }
        return -1;
    }

    public String getToken() {
        return token;
    }

    /**
     * True only for the exact string "0"; null or any other value, including " 0", gives false.
     */
    public boolean isVerified() {
        return verified != null && verified.equals("0");
    }
}
