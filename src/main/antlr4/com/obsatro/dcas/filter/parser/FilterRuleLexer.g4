/*
 * Tokens of DCAS filter rules (the "expression" of a filter), for example
 *   *
 *   msg.dataclass.fcd
 *   msg.body.log.level >= 3 and not msg.dataclass.analytics
 *   ['a', 'b'] contains msg.body.log.module
 *   msg.body.log.plain matches /time(out)?/
 * Keywords are matched ignoring case.
 */
lexer grammar FilterRuleLexer;

options { caseInsensitive = true; }

ANY      : '*' ;

AND      : 'and' | '&&' ;
OR       : 'or' | '||' ;
NOT      : 'not' | '!' ;

CONTAINS : 'contains' ;
MATCHES  : 'matches' | '=~' ;

GE       : '>=' ;
EG       : '=>' ;
LE       : '<=' ;
EL       : '=<' ;
NE       : '!=' | '<>' ;
EQ       : '==' | '=' ;
GT       : '>' ;
LT       : '<' ;

TRUE     : 'true' ;
FALSE    : 'false' ;
NONE     : 'none' | 'null' ;

LPAREN   : '(' ;
RPAREN   : ')' ;
LBRACKET : '[' ;
RBRACKET : ']' ;
COMMA    : ',' ;

FLOAT    : '-'? DIGIT+ '.' DIGIT+ ([e] [+-]? DIGIT+)? ;
INT      : '-'? DIGIT+ ;

// Quoted with ' or ", with backslash escapes; the quotes are part of the token.
STRING   : '\'' ( '\\' . | ~['\\\r\n] )* '\''
         | '"' ( '\\' . | ~["\\\r\n] )* '"'
         ;

// A pattern between slashes; the slashes are part of the token.
REGEX    : '/' ( '\\' . | ~[/\\\r\n] )* '/' ;

// A selector: names joined by dots, such as msg.body.analytics.generic.speed.
IDENTIFIER : NAME ( '.' ( NAME | DIGIT+ ) )* ;

WS       : [ \t\r\n]+ -> skip ;

fragment DIGIT : [0-9] ;
fragment NAME  : [a-z_$] [a-z_$0-9\-]* ;
