/*
 * Builds an Op tree while the parse tree is walked. Enter events for numbers, bools, strings and
 * arrays push literal values onto valueStack, and term exit events turn the top value into an
 * Op.Term on the Op stack. Expression exit events pop their operands, right first and then left,
 * and push one combined Op. After the walk, getLastExpression returns the top Op, and each
 * Identifier in it keeps the shared SelectorResolver, so values are looked up only when the tree
 * is evaluated.
 */
package com.obsatro.dcas.filter.parser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Listener class to walk the Tree of parsed tokens provided by the antlr lexer and parser.
 * Literal values are collected on a value stack; the built Ops are kept on an Op stack, where exit methods
 * take their operands off and place the combined Op back.
 */
public class Listener extends FilterRuleParserBaseListener {

    /**
     * Holds literal values (a BigDecimal, a Boolean, a String, or an ArrayList still being filled)
     * until their term's exit event moves them onto the Op stack.
     */
    private final Stack<Object> valueStack = new Stack<>();

    /**
     * Holds the Ops built so far; a completed sub-expression normally leaves one combined Op on
     * top.
     */
    private final Stack<Op> stack = new Stack<>();

    private final SelectorResolver selectorResolver;

    public Listener(SelectorResolver selectorResolver) {
        this.selectorResolver = selectorResolver;
    }

    /**
     * Returns the top Op, which after a complete walk is the whole rule; any Ops left below it are
     * ignored.
     */
    public Op getLastExpression() {
        if (stack.size() == 0) {
            return new Op.Term(false); //Empty string will always test false.
        }
        return stack.get(stack.size() - 1);
    }

    @Override
    public void exitFilterRule(FilterRuleParser.FilterRuleContext ctx) {
        // ANY pushes a constant true Term on top, so getLastExpression returns it whatever else
        // the rule built.
        if (ctx.ANY() != null) {
            stack.add(new Op.Term(true));
        }
    }

    //-------------------------------------------------------------------------------------------
    //------------------------------------Exit events--------------------------------------------
    //-------------------------------------------------------------------------------------------
    private void addTermFromValueStack() {
        // Used by the bool, array and number term exits to move the most recent literal into a
        // Term; if no literal is waiting, the Op stack is left unchanged.
        if (valueStack.size() == 0) {
            return;
        }
        Object val = valueStack.pop();
        stack.add(new Op.Term(val));
    }

    @Override
    public void exitBoolTerm(FilterRuleParser.BoolTermContext ctx) {
        addTermFromValueStack();
    }

    @Override
    public void exitArrayTerm(FilterRuleParser.ArrayTermContext ctx) {
        addTermFromValueStack();
    }

    @Override
    public void exitNumberTerm(FilterRuleParser.NumberTermContext ctx) {
        addTermFromValueStack();
    }

    @Override
    public void exitContainsExpression(FilterRuleParser.ContainsExpressionContext ctx) {
        // The pops reverse the operands. The operand pushed last becomes Contains' searched value,
        // and the one pushed first becomes the collection.
        Op right = stack.pop();
        Op left = stack.pop();
        stack.add(new Op.Contains(right, left));
    }

    @Override
    public void exitIdentifierTerm(FilterRuleParser.IdentifierTermContext ctx) {
        if (ctx.identifier() == null) {
            return; //nothing we can do
        }
        // Only the selector text is stored here; its value is fetched through selectorResolver on
        // every evaluation.
        String ident = ctx.identifier().getText();
        stack.add(new Op.Identifier(ident, selectorResolver));
    }

    @Override
    public void exitNoneTerm(FilterRuleParser.NoneTermContext ctx) {
        // None evaluates to null, which a TermExpression reduces to false and a Not turns into
        // true.
        stack.add(new Op.None());
    }

    @Override
    public void exitTermExpression(FilterRuleParser.TermExpressionContext ctx) {
        // The term's own Op (a selector or a literal) is reduced to a boolean by TermExpression. A
        // parenthesized expression is kept as it is.
        Op inner = stack.pop();
        // The pop above throws EmptyStackException if the term pushed nothing, for example a
        // string literal shorter than two characters.
        if (ctx.term() instanceof FilterRuleParser.ParenTermContext) {
            stack.add(inner);
        } else {
            stack.add(new Op.TermExpression(inner));
        }
    }

    @Override
    public void exitNotExpression(FilterRuleParser.NotExpressionContext ctx) {
        // With an empty Op stack nothing happens; otherwise the top Op is replaced by its
        // negation.
        if (stack.size() == 0) {
            return;
        }
        Op notToDo = stack.pop();
        stack.add(new Op.Not(notToDo));
    }

    @Override
    public void exitBinaryExpression(FilterRuleParser.BinaryExpressionContext ctx) {
        // Any operator other than OR is built as And.
        OpComparator comparator = ctx.op.OR() != null ? new OpComparators.Or() : new OpComparators.And();
        Op right = stack.pop();
        Op left = stack.pop();
        stack.add(new Op.Binary(right, left, comparator));
    }

    @Override
    public void exitStringTerm(FilterRuleParser.StringTermContext ctx) {
        // Behaves like addTermFromValueStack: if enterString skipped a too-short literal, no Term
        // is pushed.
        if (valueStack.size() == 0) {
            return;
        }
        stack.add(new Op.Term(valueStack.pop()));
    }

    @Override
    public void exitRegexExpression(FilterRuleParser.RegexExpressionContext ctx) {
        // Only the left operand is on the Op stack. The pattern comes from the right token's raw
        // text, which Regex trims by one character at each end.
        if (ctx.left == null) {
            return;
        }
        if (ctx.right == null) {
            return;
        }
        Op one = stack.pop();
        stack.add(new Op.Regex(one, ctx.right.getText()));
    }

    @Override
    public void exitComparatorExpression(FilterRuleParser.ComparatorExpressionContext ctx) {
        OpComparator comparator;
        // Each operator token selects a comparator. EG builds the same GreaterEqual as GE, EL
        // builds the same LessEqual as LE, and any token not matched falls through to NotEqual.
        if (ctx.op.GT() != null) {
            comparator = new OpComparators.Greater();
        } else if (ctx.op.GE() != null) {
            comparator = new OpComparators.GreaterEqual();
        } else if (ctx.op.EG() != null) {
            comparator = new OpComparators.GreaterEqual();
        } else if (ctx.op.LT() != null) {
            comparator = new OpComparators.Less();
        } else if (ctx.op.LE() != null) {
            comparator = new OpComparators.LessEqual();
        } else if (ctx.op.EL() != null) {
            comparator = new OpComparators.LessEqual();
        } else if (ctx.op.EQ() != null) {
            comparator = new OpComparators.Equal();
        } else {
            comparator = new OpComparators.NotEqual();
        }
        // The operands are popped right first but passed to Binary in parse order, so the left
        // operand is evaluated first.
        Op right = stack.pop();
        Op left = stack.pop();
        stack.add(new Op.Binary(left, right, comparator));
    }

//-------------------------------------------------------------------------------------------
//------------------------------------Enter events-------------------------------------------
//-------------------------------------------------------------------------------------------

    @Override
    public void enterNumber(FilterRuleParser.NumberContext ctx) {
        // FLOAT and INT both become BigDecimal, so numeric checks in Contains treat 3 and 3.0 as
        // equal.
        if (ctx.FLOAT() != null) {
            valueStack.add(new BigDecimal(ctx.FLOAT().getText()));
        } else if (ctx.INT() != null) {
            valueStack.add(new BigDecimal(ctx.INT().getText()));
        }
    }

    @Override
    public void enterBool(FilterRuleParser.BoolContext ctx) {
        if (ctx.TRUE() != null) {
            valueStack.add(Boolean.TRUE);
        } else if (ctx.FALSE() != null) {
            valueStack.add(Boolean.FALSE);
        }
    }

    @Override
    public void enterString(FilterRuleParser.StringContext ctx) {
        String text = ctx.getText();
        // Drops the first and last characters, so a 5-character token yields its 3 inner
        // characters. Text shorter than 2 characters pushes nothing.
        if (text.length() < 2) {
            return;
        }
        valueStack.add(text.substring(1, text.length() - 1));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void enterArray_element(FilterRuleParser.Array_elementContext ctx) {
        // This runs before the element's own number, bool or string enter event, so the top of
        // valueStack is still the ArrayList from enterArray and the literal is added to it
        // directly.
        if (valueStack.size() == 0) {
            return;
        }
        if (valueStack.lastElement() instanceof ArrayList) {
            if (ctx.bool() != null) {
                if (ctx.bool().TRUE() != null) {
                    ((ArrayList<Object>) valueStack.lastElement()).add(Boolean.TRUE);
                } else {
                    ((ArrayList<Object>) valueStack.lastElement()).add(Boolean.FALSE);
                }
            } else if (ctx.number() != null) {
                ((ArrayList<Object>) valueStack.lastElement()).add(new BigDecimal(ctx.number().getText()));
            } else if (ctx.string() != null) {
                // Uses the same trimming as enterString; a text shorter than 2 characters adds
                // nothing to the list.
                String text = ctx.string().getText();
                if (text.length() < 2) {
                    return;
                }
                ((ArrayList<Object>) valueStack.lastElement()).add(text.substring(1, text.length() - 1));
            }
        }
    }

    @Override
    public void exitArray_element(FilterRuleParser.Array_elementContext ctx) {
        // The element's literal was also pushed by its own enter event; it is already in the list.
        if (valueStack.size() > 0 && !(valueStack.lastElement() instanceof ArrayList)) {
            // Removing this duplicate keeps the ArrayList on top for the next element and for
            // exitArrayTerm.
            valueStack.pop();
        }
    }

    @Override
    public void enterArray(FilterRuleParser.ArrayContext ctx) {
        // The empty list collects the elements until exitArrayTerm wraps it in a Term; for
        // example, an array of 1 and 2 ends as a list of two BigDecimals.
        valueStack.add(new ArrayList<>());
    }
}
