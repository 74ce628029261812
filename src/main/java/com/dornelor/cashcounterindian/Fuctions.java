/*
 * Formats amounts as en-IN currency and spells whole numbers in English words. convert() pads the
 * number to twelve digits, splits it into four three-digit groups, spells each with
 * convertLessThanOneThousand() from the two name tables, appends each group's Indian scale label
 * and tidies the spacing.
 */
package com.dornelor.cashcounterindian;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Fuctions {


    /**
     * Uses the en-IN locale's currency format, so the symbol and digit grouping come from the
     * platform's locale data.
     */
    public static String currencyconvert(int price) {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        return format.format(price);
    }

    /**
     * Each name starts with a space so pieces concatenate into words; index 0 is empty so a zero
     * digit adds nothing.
     */
    private static final String[] tensNames = {
            "",
            " Ten",
            " Twenty",
            " Thirty",
            " Forty",
            " Fifty",
            " Sixty",
            " Seventy",
            " Eighty",
            " Ninety"
    };

    private static final String[] numNames = {
            "",
            " One",
            " Two",
            " Three",
            " Four",
            " Five",
            " Six",
            " Seven",
            " Eight",
            " Nine",
            " Ten",
            " Eleven",
            " Twelve",
            " Thirteen",
            " Fourteen",
            " Fifteen",
            " Sixteen",
            " Seventeen",
            " Eighteen",
            " Nineteen"
    };

    /**
     * Spells 0 to 999: below 20 it uses numNames directly, otherwise the units and tens tables.
     * Example: 345 gives " Three Hundred  Forty Five", with the double space left for convert() to
     * collapse, and 0 gives "".
     */
    public static String convertLessThanOneThousand(int number) {
        String current;

        if (number % 100 < 20) {
            current = numNames[number % 100];
            number /= 100;
        } else {
            current = numNames[number % 10];
            number /= 10;

            current = tensNames[number % 10] + current;
            number /= 10;
        }
        if (number == 0) return current;
        return numNames[number] + " Hundred " + current;
    }

    public static String convert(long number) {
        // 0 to 999 999 999 999
        if (number == 0) {
            return "Zero";
        }

        String snumber = Long.toString(number);

        // pad with "0"
        String mask = "000000000000";
        DecimalFormat df = new DecimalFormat(mask);
        snumber = df.format(number);

        // Counts of 10^9, 10^6, 10^3 and units, labelled hundred crores, ten lakhs and thousand:
        // 1234567890 pads to "001234567890" and splits into 1, 234, 567, 890.
        int hundredCrores = Integer.parseInt(snumber.substring(0, 3));
        int tenLakhs = Integer.parseInt(snumber.substring(3, 6));
        int thousands = Integer.parseInt(snumber.substring(6, 9));
        int hundreds = Integer.parseInt(snumber.substring(9, 12));

        String hundredCroreNames;
        switch (hundredCrores) {
            case 0:
                hundredCroreNames = "";
                break;
            case 1:
                hundredCroreNames = convertLessThanOneThousand(hundredCrores) + " Hundred crores ";
                break;
            default:
                hundredCroreNames = convertLessThanOneThousand(hundredCrores) + " Hundred crores ";
        }

        String tenLakhNames;
        switch (tenLakhs) {
            case 0:
                tenLakhNames = "";
                break;
            default:
                tenLakhNames = convertLessThanOneThousand(tenLakhs) + " Ten Lakhs ";
        }

        String thousandNames;

        switch (thousands) {
            case 0:
                thousandNames = "";
                break;
            case 1:
                thousandNames = "One Thousand ";
                break;
            default:
                thousandNames = convertLessThanOneThousand(thousands) + " Thousand ";
        }

        // Example: 1005 gives "One Thousand " + " Five", joined as "One Thousand Five".
        String hundredNames = convertLessThanOneThousand(hundreds);

        // trim leading blanks and collapse runs of spaces between words
        return (hundredCroreNames + tenLakhNames + thousandNames + hundredNames).replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
    }

}
