/*
 * Two static flags live here, so their values outlive each activity; the main screen resets both
 * before it opens the calculator.
 */
package com.dornelor.cashcounterindian;

/**
 * Calculator state shared between MainActivity and CalculatorActivity. flag is 0 while the first
 * operand is being typed and nonzero once an operator has been chosen; gstflag is 1 after a GST
 * result, so the next digit starts a fresh entry.
 */
public class util {
    public static int flag;
    public static int gstflag;
}
