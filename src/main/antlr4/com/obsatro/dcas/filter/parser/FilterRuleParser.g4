/*
 * Grammar of DCAS filter rules. Listener (in the same package) builds the evaluable Op tree
 * from the parse tree: comparisons and "contains" take terms as operands, "and"/"or" and "not"
 * take expressions, and a term standing alone is read as a selector whose value is taken as true
 * or false.
 */
parser grammar FilterRuleParser;

options { tokenVocab = FilterRuleLexer; }

filterRule
    : ANY EOF
    | expression EOF
    ;

expression
    : NOT expression                                  # notExpression
    | left=term op=comparator right=term              # comparatorExpression
    | left=term CONTAINS right=term                   # containsExpression
    | left=term MATCHES right=REGEX                   # regexExpression
    | left=expression op=binary right=expression      # binaryExpression
    | term                                            # termExpression
    ;

term
    : string                                          # stringTerm
    | number                                          # numberTerm
    | bool                                            # boolTerm
    | identifier                                      # identifierTerm
    | NONE                                            # noneTerm
    | LPAREN expression RPAREN                        # parenTerm
    | array                                           # arrayTerm
    ;

binary
    : AND
    | OR
    ;

comparator
    : GT
    | GE
    | EG
    | LT
    | LE
    | EL
    | EQ
    | NE
    ;

identifier
    : IDENTIFIER
    ;

string
    : STRING
    ;

number
    : FLOAT
    | INT
    ;

bool
    : TRUE
    | FALSE
    ;

array
    : LBRACKET ( array_element ( COMMA array_element )* )? RBRACKET
    ;

array_element
    : string
    | number
    | bool
    ;
