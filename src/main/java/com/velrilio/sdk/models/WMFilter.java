package com.velrilio.sdk.models;

import com.velrilio.sdk.WindMillError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A filter is a stack of condition groups; a group matches when all its items match.
 */
public abstract class WMFilter {

    protected final List<List<WMFilterItem>> stack = new ArrayList<>();

    public WMFilter addFilterGroup(WMFilterItem... items) {
        stack.add(Arrays.asList(items));
        return this;
    }

    public abstract WindMillError doFilter(WaterfallFilterData data);

    /**
     * One condition: the data's value under key compared with value by op (1 equal, 2 in,
     * 4 greater or equal, 5 less or equal, 6 greater, 7 less).
     */
    public static class WMFilterItem {
        public final String key;
        public final int op;
        public final Object value;

        public WMFilterItem(String key, int op, Object value) {
            this.key = key;
            this.op = op;
            this.value = value;
        }
    }
}
