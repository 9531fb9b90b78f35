package com.obsatro.dcas.filter.parser;

import java.math.BigDecimal;

/**
 * The {@link OpComparator}s of filter rules: the logical AND and OR, and the comparisons.
 *
 * <p>Values are compared as numbers (by value, as BigDecimal) when both read as numbers, since a
 * selector gives the text of a message field while a literal gives a BigDecimal; otherwise by their
 * text.</p>
 */
public final class OpComparators {

    private OpComparators() {
    }

    /**
     * The truth of a value, as {@link DefaultFilter#evaluate} reads it: null is false, any other
     * non-Boolean is true only when its text is "true", ignoring case.
     */
    static boolean isTrue(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(value.toString());
    }

    /**
     * The value as a number, or null when it does not read as one.
     */
    static BigDecimal toNumber(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number || value instanceof String) {
            try {
                return new BigDecimal(value.toString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Orders two values: negative, zero or positive; null when they cannot be ordered (a null
     * value, or values that are neither both numbers nor both texts).
     */
    static Integer order(Object left, Object right) {
        if (left == null || right == null) {
            return null;
        }
        BigDecimal leftNumber = toNumber(left);
        BigDecimal rightNumber = toNumber(right);
        if (leftNumber != null && rightNumber != null) {
            return leftNumber.compareTo(rightNumber);
        }
        if (left instanceof String && right instanceof String) {
            return ((String) left).compareTo((String) right);
        }
        return null;
    }

    /**
     * Equality: two nulls are equal, a null and a value are not; numbers by value, anything else
     * by text.
     */
    static boolean equal(Object left, Object right) {
        if (left == null || right == null) {
            return left == right;
        }
        BigDecimal leftNumber = toNumber(left);
        BigDecimal rightNumber = toNumber(right);
        if (leftNumber != null && rightNumber != null) {
            return leftNumber.compareTo(rightNumber) == 0;
        }
        return left.toString().equals(right.toString());
    }

    public static class And implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            return isTrue(left) && isTrue(right);
        }
    }

    public static class Or implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            return isTrue(left) || isTrue(right);
        }
    }

    public static class Equal implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            return equal(left, right);
        }
    }

    public static class NotEqual implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            return !equal(left, right);
        }
    }

    public static class Greater implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            Integer order = order(left, right);
            return order == null ? null : order > 0;
        }
    }

    public static class GreaterEqual implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            Integer order = order(left, right);
            return order == null ? null : order >= 0;
        }
    }

    public static class Less implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            Integer order = order(left, right);
            return order == null ? null : order < 0;
        }
    }

    public static class LessEqual implements OpComparator {
        @Override
        public Boolean compare(Object left, Object right) {
            Integer order = order(left, right);
            return order == null ? null : order <= 0;
        }
    }
}
