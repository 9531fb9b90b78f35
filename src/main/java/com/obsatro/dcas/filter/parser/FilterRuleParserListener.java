package com.obsatro.dcas.filter.parser;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FilterRuleParser}.
 */
public interface FilterRuleParserListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#filterRule}.
	 * @param ctx the parse tree
	 */
	void enterFilterRule(FilterRuleParser.FilterRuleContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#filterRule}.
	 * @param ctx the parse tree
	 */
	void exitFilterRule(FilterRuleParser.FilterRuleContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#binaryExpression}.
	 * @param ctx the parse tree
	 */
	void enterBinaryExpression(FilterRuleParser.BinaryExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#binaryExpression}.
	 * @param ctx the parse tree
	 */
	void exitBinaryExpression(FilterRuleParser.BinaryExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#comparatorExpression}.
	 * @param ctx the parse tree
	 */
	void enterComparatorExpression(FilterRuleParser.ComparatorExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#comparatorExpression}.
	 * @param ctx the parse tree
	 */
	void exitComparatorExpression(FilterRuleParser.ComparatorExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#termExpression}.
	 * @param ctx the parse tree
	 */
	void enterTermExpression(FilterRuleParser.TermExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#termExpression}.
	 * @param ctx the parse tree
	 */
	void exitTermExpression(FilterRuleParser.TermExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#notExpression}.
	 * @param ctx the parse tree
	 */
	void enterNotExpression(FilterRuleParser.NotExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#notExpression}.
	 * @param ctx the parse tree
	 */
	void exitNotExpression(FilterRuleParser.NotExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#containsExpression}.
	 * @param ctx the parse tree
	 */
	void enterContainsExpression(FilterRuleParser.ContainsExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#containsExpression}.
	 * @param ctx the parse tree
	 */
	void exitContainsExpression(FilterRuleParser.ContainsExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#regexExpression}.
	 * @param ctx the parse tree
	 */
	void enterRegexExpression(FilterRuleParser.RegexExpressionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#regexExpression}.
	 * @param ctx the parse tree
	 */
	void exitRegexExpression(FilterRuleParser.RegexExpressionContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#stringTerm}.
	 * @param ctx the parse tree
	 */
	void enterStringTerm(FilterRuleParser.StringTermContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#stringTerm}.
	 * @param ctx the parse tree
	 */
	void exitStringTerm(FilterRuleParser.StringTermContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#numberTerm}.
	 * @param ctx the parse tree
	 */
	void enterNumberTerm(FilterRuleParser.NumberTermContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#numberTerm}.
	 * @param ctx the parse tree
	 */
	void exitNumberTerm(FilterRuleParser.NumberTermContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#boolTerm}.
	 * @param ctx the parse tree
	 */
	void enterBoolTerm(FilterRuleParser.BoolTermContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#boolTerm}.
	 * @param ctx the parse tree
	 */
	void exitBoolTerm(FilterRuleParser.BoolTermContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#identifierTerm}.
	 * @param ctx the parse tree
	 */
	void enterIdentifierTerm(FilterRuleParser.IdentifierTermContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#identifierTerm}.
	 * @param ctx the parse tree
	 */
	void exitIdentifierTerm(FilterRuleParser.IdentifierTermContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#noneTerm}.
	 * @param ctx the parse tree
	 */
	void enterNoneTerm(FilterRuleParser.NoneTermContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#noneTerm}.
	 * @param ctx the parse tree
	 */
	void exitNoneTerm(FilterRuleParser.NoneTermContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#parenTerm}.
	 * @param ctx the parse tree
	 */
	void enterParenTerm(FilterRuleParser.ParenTermContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#parenTerm}.
	 * @param ctx the parse tree
	 */
	void exitParenTerm(FilterRuleParser.ParenTermContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#arrayTerm}.
	 * @param ctx the parse tree
	 */
	void enterArrayTerm(FilterRuleParser.ArrayTermContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#arrayTerm}.
	 * @param ctx the parse tree
	 */
	void exitArrayTerm(FilterRuleParser.ArrayTermContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#binary}.
	 * @param ctx the parse tree
	 */
	void enterBinary(FilterRuleParser.BinaryContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#binary}.
	 * @param ctx the parse tree
	 */
	void exitBinary(FilterRuleParser.BinaryContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#comparator}.
	 * @param ctx the parse tree
	 */
	void enterComparator(FilterRuleParser.ComparatorContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#comparator}.
	 * @param ctx the parse tree
	 */
	void exitComparator(FilterRuleParser.ComparatorContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#identifier}.
	 * @param ctx the parse tree
	 */
	void enterIdentifier(FilterRuleParser.IdentifierContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#identifier}.
	 * @param ctx the parse tree
	 */
	void exitIdentifier(FilterRuleParser.IdentifierContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#string}.
	 * @param ctx the parse tree
	 */
	void enterString(FilterRuleParser.StringContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#string}.
	 * @param ctx the parse tree
	 */
	void exitString(FilterRuleParser.StringContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#number}.
	 * @param ctx the parse tree
	 */
	void enterNumber(FilterRuleParser.NumberContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#number}.
	 * @param ctx the parse tree
	 */
	void exitNumber(FilterRuleParser.NumberContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#bool}.
	 * @param ctx the parse tree
	 */
	void enterBool(FilterRuleParser.BoolContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#bool}.
	 * @param ctx the parse tree
	 */
	void exitBool(FilterRuleParser.BoolContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#array}.
	 * @param ctx the parse tree
	 */
	void enterArray(FilterRuleParser.ArrayContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#array}.
	 * @param ctx the parse tree
	 */
	void exitArray(FilterRuleParser.ArrayContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterRuleParser#array_element}.
	 * @param ctx the parse tree
	 */
	void enterArray_element(FilterRuleParser.Array_elementContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterRuleParser#array_element}.
	 * @param ctx the parse tree
	 */
	void exitArray_element(FilterRuleParser.Array_elementContext ctx);
}
