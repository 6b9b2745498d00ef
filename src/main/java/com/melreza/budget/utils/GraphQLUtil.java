/*
 * Builds the query text for fetching cost lists; COST_LIST is the field selection for a whole
 * list, down to its materials.
 */
package com.melreza.budget.utils;

import java.util.Locale;

public class GraphQLUtil {
    private static final String COST_LIST = "{id name layout mainProfit auxiProfit laborProfit rooms{name area projects{name"
            + " constructions{name unit quantity ratio price loss materials{name unit price num main}}}}}";

    public static class Query {
        public static String rooms(double area, int bedroom, int hall, int kitchen, int toilet, int balcony) {
            // Locale.US keeps the decimal point. Example: rooms(80, 2, 1, 1, 1, 1) gives
            // area:80.0,bedroom:2,… followed by COST_LIST.
            return String.format(Locale.US, "{rooms(area:%s,bedroom:%d,hall:%d,kitchen:%d,toilet:%d,balcony:%d)%s}",
                    area, bedroom, hall, kitchen, toilet, balcony, COST_LIST);
        }
    }
}
