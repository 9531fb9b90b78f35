package com.obsatro.dcas.filter.parser;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

/**
 * A filter that compiles a given FilterRule and has an evaluate method that evaluates the compiled FilterRule with a
 * {@link SubScriptable}.
 *
 * <p>A FilterRule is a string that contains logic that can be evaluated to result in a boolean value.</p>
 */
public class DefaultFilter {
    private final SelectorResolver selectorResolver = new DefaultSelectorResolver();

    private final Op expression;

    public DefaultFilter(String rule) {
        CodePointCharStream codes = CharStreams.fromString(rule);

        FilterRuleLexer lexer = new FilterRuleLexer(codes);

        CommonTokenStream tokens = new CommonTokenStream(lexer);

        FilterRuleParser parser = new FilterRuleParser(tokens);
        // With the bail strategy, a malformed rule makes this constructor throw a
        // ParseCancellationException, so no expression is built from a partly recovered tree.
        parser.setErrorHandler(new BailErrorStrategy()); //On first error, bail with a ParseCancellationException

        //parses the rule
        FilterRuleParser.FilterRuleContext ctx = parser.filterRule();
        Listener listener = new Listener(selectorResolver);
        //Walks the parsed tree so that the listener can build the expression.
        ParseTreeWalker walker = new ParseTreeWalker();
        walker.walk(listener, ctx);
        this.expression = listener.getLastExpression();
    }

    /**
     * Evaluates the expression with the given SubScriptable.
     *
     * @return the evaluated result
     */
    public boolean evaluate(SubScriptable subScriptable) {
        // Every Identifier built for this filter shares this one resolver. Each call therefore
        // retargets it, and one instance must not evaluate two SubScriptables at once.
        this.selectorResolver.setSubScriptable(subScriptable);
        Object res = expression.evaluate();
        if (res == null) {
            return false;
        }
        if (res instanceof Boolean) {
            return (boolean) res;
        }
        // Any other result counts as true only when its text is "true", ignoring case. A number,
        // or a string such as "yes", gives false.
        return Boolean.parseBoolean(res.toString());
    }
}
