/*
 * Calls the Fuctions helpers directly, with no Android host. The expected strings fix the exact
 * wording and spacing, including leading, trailing and doubled spaces, so any change in how the
 * words are joined fails here.
 */
package com.dornelor.cashcounterindian;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FuctionsTest {

    @Test
    public void convertNamesEachGroupAndZero() {
        assertEquals("Zero", Fuctions.convert(0));
        assertEquals("One Thousand ", Fuctions.convert(1000));
        // The twelve digits split from the right into 123, 456, 789 and 012; each group is read as
        // a number below one thousand and followed by its group word.
        assertEquals("One Hundred Twenty Three Hundred crores Four Hundred Fifty Six Ten Lakhs Seven Hundred Eighty Nine Thousand Twelve",
                Fuctions.convert(123456789012L));
    }

    @Test
    public void convertLessThanOneThousandReadsTeensAndTens() {
        assertEquals("", Fuctions.convertLessThanOneThousand(0));
        assertEquals(" Thirteen", Fuctions.convertLessThanOneThousand(13));
        assertEquals(" Forty Five", Fuctions.convertLessThanOneThousand(45));
        assertEquals(" Three Hundred  Nineteen", Fuctions.convertLessThanOneThousand(319));
        assertEquals(" Three Hundred  Forty Five", Fuctions.convertLessThanOneThousand(345));
    }

    @Test
    public void currencyconvertUsesTheIndianRupeeForm() {
        // 1540 gets the rupee sign, a comma at the thousands and two decimals.
        assertEquals("₹1,540.00", Fuctions.currencyconvert(1540));
        assertEquals("₹0.00", Fuctions.currencyconvert(0));
    }
}
