/*
 * Defines the node types of an evaluation tree. Literals, None and selector lookups sit at the
 * leaves, and TermExpression, Not, Binary, Regex and Contains combine their children's results.
 * Nothing is cached: each evaluate call re-evaluates the children, so Identifier leaves see
 * whatever SubScriptable the shared resolver holds at that moment. Results are loosely typed
 * Objects (Boolean, BigDecimal, String, Collection or null), and each node coerces what it
 * receives instead of failing, mostly by returning false or null.
 */
package com.obsatro.dcas.filter.parser;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * An operator in the rule tree built from a parsed filter rule.
 */
public interface Op {

    /**
     * May return null, which DefaultFilter turns into false.
     */
    Object evaluate();

    class TermExpression implements Op {
        private final Op term;

        public TermExpression(Op term) {
            this.term = term;
        }

        @Override
        public Object evaluate() {
            if (term == null) {
                return null;
            }
            Object res = term.evaluate();
            // Numbers are true unless they are zero at any scale, so 0.00 is false and -1 is true.
            // Collections and strings are true when non-empty, and null, maps and other objects
            // are false.
            if (res instanceof Boolean) {
                return res;
            } else if (res instanceof Number) {
                return new BigDecimal(res.toString()).compareTo(BigDecimal.ZERO) != 0; // zero is false, anything else true
            } else if (res instanceof Collection) {
                //noinspection rawtypes
                return ((Collection) res).size() > 0;
            } else if (res instanceof String) {
                return !((String) res).isEmpty();
            }
            return false;
        }
    }

    class Not implements Op {

        private final Op arg;

        public Not(Op arg) {
            this.arg = arg;
        }

        @Override
        public Object evaluate() {
            // A missing operand gives null, but an operand that evaluates to null gives true.
            if (this.arg == null) {
                return null;
            }
            Object evalRes = arg.evaluate();
            if (evalRes == null) {
                return true;
            }
            if (evalRes instanceof Boolean) {
                return !((Boolean) evalRes);
            }
            // Non-Boolean values go through Boolean.parseBoolean, which returns true only for the
            // text true in any case. So a string TRUE gives false, and the number 1 gives true.
            return !Boolean.parseBoolean(evalRes.toString());
        }
    }

    class Binary implements Op {
        private final Op right;
        private final Op left;
        private OpComparator comparator;

        public Binary(Op left, Op right, OpComparator comperator) {
            this.left = left;
            this.right = right;
            this.comparator = comperator;
        }

        @Override
        public Object evaluate() {
            // Both operands are evaluated before the comparator runs, so the comparator decides
            // what a null operand means.
            if (comparator == null || left == null || right == null) {
                return null;
            }
            Object leftObj = this.left.evaluate();
            Object rightObj = this.right.evaluate();
            return comparator.compare(leftObj, rightObj);
        }
    }

    class Regex implements Op {
        private final Op left;
        private final String regex;

        public Regex(Op left, String right) {
            this.left = left;
            // Trims one character from each end, so a 6-character token keeps its middle 4. A
            // token of 2 or fewer characters leaves an empty pattern, which find matches in every
            // string.
            if (right.length() > 2) {
                this.regex = right.substring(1, right.length() - 1);
            } else {
                this.regex = "";
            }
        }

        @Override
        public Object evaluate() {
            try {
                if (left == null || regex == null) {
                    return false;
                }
                Object res = this.left.evaluate();
                // Only String values are matched; numbers, booleans and null give false rather
                // than being converted.
                if (!(res instanceof String)) {
                    return false;
                }
                // The pattern is compiled on every evaluation, and find accepts a match anywhere
                // in the string.
                return Pattern.compile(this.regex).matcher(res.toString()).find();
            } catch (Exception e) {
                // An invalid pattern's PatternSyntaxException ends here and yields false.
                return false;
            }
        }
    }

    /**
     * Contains operator: tests whether the right value, a collection, holds the left value.
     */
    class Contains implements Op {

        private final Op left;
        private final Op right;

        public Contains(Op left, Op right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public Object evaluate() {
            if (this.left == null || this.right == null) {
                return false;
            }
            Object leftObj = this.left.evaluate();
            Object rightObj = this.right.evaluate();
            if (!(rightObj instanceof Collection)) {
                return false;
            }
            // A BigDecimal search value is compared by compareTo against each Number element, so 2
            // finds 2.0 or an Integer 2. Other values use the collection's own contains, which
            // relies on equals.
            if (leftObj instanceof BigDecimal) {
                //noinspection rawtypes
                for (Object contained : (Collection)rightObj) {
                    if (contained instanceof Number) {
                        if (new BigDecimal(contained.toString()).compareTo((BigDecimal) leftObj) == 0) {
                            return true;
                        }
                    }
                }
                return false;
            }
            //noinspection rawtypes
            return ((Collection) rightObj).contains(leftObj);
        }
    }

    /**
     * The NONE term; always evaluates to null.
     */
    class None implements Op {
        @Override
        public Object evaluate() {
            return null;
        }
    }

    class Identifier implements Op {
        private final String selector;
        private final SelectorResolver selectorResolver;

        public Identifier(String id, SelectorResolver selectorResolver) {
            this.selector = id;
            this.selectorResolver = selectorResolver;
        }

        @Override
        public Object evaluate() {
            if (selectorResolver == null || selector == null) {
                return null;
            }
            // Resolved against the resolver's current SubScriptable on each call, so one compiled
            // tree can give a different result for each record.
            return this.selectorResolver.resolve(this.selector);
        }
    }

    class Term implements Op {
        private final Object value;

        public Term(Object right) {
            this.value = right;
        }

        @Override
        public Object evaluate() {
            // An Identifier stored as the value is resolved; any other value, including null, is
            // returned as it is.
            if (this.value instanceof Identifier) {
                return ((Identifier) value).evaluate();
            }
            return this.value;
        }
    }
}
