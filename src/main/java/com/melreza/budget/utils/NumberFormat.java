/*
 * Turns numbers into display text; Locale.US makes the decimal separator a dot.
 */
package com.melreza.budget.utils;

import java.util.Locale;

public class NumberFormat {

    /** 80.0 → "80", 12.5 → "12.5" */
    public static String doubleToString(double d) {
        String s = String.format(Locale.US, "%.2f", d);
        // Rounds to two places first, then drops trailing zeros and a bare dot: 12.50 becomes
        // "12.5" and 80.00 becomes "80".
        return s.contains(".") ? s.replaceAll("0+$", "").replaceAll("\\.$", "") : s;
    }

    /** money for display; extras (a unit, say) follow it, null ones add nothing */
    public static String formatSpecialPrice(double price, String... extras) {
        // Example: 1234.5 with "/m²" gives "¥1,234.50/m²".
        StringBuilder sb = new StringBuilder("¥").append(String.format(Locale.US, "%,.2f", price));
        if (extras != null) {
            for (String extra : extras) {
                if (extra != null) sb.append(extra);
            }
        }
        return sb.toString();
    }
}
