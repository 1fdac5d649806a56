/*
 * Splits the characters of source from startIndex up to endIndex into tokens, one per nextToken
 * call: Int or Double for numbers, String for quoted text, an entry from the operator tables for
 * punctuation, and for words either a named operator or whatever OperatorTable.lookupRef returns,
 * with null at the end. Each call saves its start position and the previous token, so rewind can
 * undo that one call and give the caller one token of lookahead. The previous token also decides
 * whether '-' begins a negative number. toString shows the text around the current position with a
 * '^' and is appended to each error message.
 */
package com.kwai.network.core

/**
 * Lexical analyzer for path expressions
 */
class ExpressionTokenizer(private val source: String, private val startIndex : Int, private val endIndex : Int, private val tokenFactory: OperatorTable) {

    /**
     * Indexes into chars are absolute positions in source, so startIndex and endIndex bound every
     * read directly.
     */
    private val chars = source.toCharArray()

    /**
     * pos is the absolute index of the next unread character; mark holds pos as it was when the
     * latest nextToken call began, or -1 once rewind has used it.
     */
    private var pos = startIndex
    private var mark = -1
    /**
     * The last token returned decides whether a '-' starts a negative number or is the minus
     * operator; it is cleared at end of input and restored by rewind.
     */
    private var lastToken: Any? = null
    /**
     * The lastToken value from before the latest nextToken call, so rewind can put it back.
     */
    private var markToken: Any? = null

    /**
     * A word with no '.' (dotIndex -1) is first looked up in opsByName, so named operators win
     * over references; dotted words such as "a.b" go straight to lookupRef.
     */
    private fun resolveWord(wordBuilder: StringBuilder?, dotIndex: Int) :Any? {

        val ss = wordBuilder.toString()

        if (dotIndex == -1) {
            // no dot so assume it is an operator
            val single = tokenFactory.opsByName[ss]
            if (single != null) {
                return single
            }
        }

        // A lookupRef failure is rethrown as a new IllegalArgumentException with the caret snippet
        // added to its message.
        try {
            return tokenFactory.lookupRef(ss)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(e.message+": "+this)
        }
    }

    /**
     * Undoes only the most recent nextToken call: mark is reset to -1, so a second rewind without
     * another nextToken in between throws IllegalStateException.
     */
    fun rewind() {
        if (mark == -1) throw IllegalStateException()
        pos = mark
        mark = -1
        // lastToken goes back to the token before the undone one, so a '-' reads as it did.
        lastToken = markToken
    }

    /**
     * Builds a short context string: starting one character before pos it scans up to 30
     * characters each way inside the range, stopping at ';', '{' or '}' (kept on the right,
     * dropped on the left), inserts '^' at pos and trims characters up to ' ' from both ends; for
     * source "a + b" with pos 3 it gives "a +^ b".
     */
    override fun toString(): String {
        var posend = pos
        // Stepping back one character centers the window on the character just before pos; at
        // startIndex there is nothing to step back over.
        if (posend > startIndex) posend -= 1
        val lower = maxOf(posend-30, startIndex)
        var start = posend
        while (start > lower) {
            val ch = chars[start-1]
            if (ch == ';' || ch == '{' || ch == '}') {
                break
            }
            --start
        }
        val upper = minOf(posend+30, endIndex)
        var end = posend
        while (end < upper) {
            val ch = chars[end]
            if (ch == ';' || ch == '{' || ch == '}') {
                end++
                break
            }
            ++end
        }
        val s = (source.substring(start, pos)) + "^" + (source.substring(pos, end))
        var tst = 0
        var dst = s.length -1
        var stripping = true
        // Two-phase trim: while stripping, tst moves past leading whitespace; at the first visible
        // character the loop switches to moving dst back over trailing whitespace and stops at the
        // first visible one there. An all-whitespace string ends with tst past dst and yields an
        // empty string.
        while (tst <= dst) {
            val ch = s[if (stripping) tst else dst]
            if (ch <= ' ') {
                if (stripping) {
                    tst++
                }
                else {
                    dst--
                }
            }
            else {
                if (stripping) {
                    stripping = false
                }
                else {
                    break
                }
            }
        }
        return s.subSequence(tst, dst+1).toString()
    }

    /**
     * Scans from pos with at most one of numBuilder, strBuilder or wordBuilder active. A number or
     * word ends at the first character that cannot extend it, which is left unread for the next
     * call, while a string's closing quote and operator characters are consumed.
     */
    fun nextToken(): Any? {

        var numBuilder: StringBuilder? = null
        var dotIndex = -1
        var strBuilder: StringBuilder? = null
        var wordBuilder: StringBuilder? = null
        var token: Any?

        this.mark = pos
        // Saved before any scanning, so rewind restores both the position and the '-' context of
        // this call.
        this.markToken = lastToken

        while (pos < endIndex) {
            val ch = chars[pos]

            // Digits and '.' extend the number, with dotIndex recording where the last '.' went.
            // Without a dot the text is parsed as Int and falls back to Double on overflow, so
            // "42" gives 42 but "3000000000" gives 3.0E9; with a dot it is always a Double.
            if (numBuilder != null) {
                when (ch) {
                    in '0' .. '9' -> { numBuilder.append(ch) }
                    '.' -> { dotIndex = numBuilder.length ; numBuilder.append(ch)}
                    else -> {

                        val numtext = numBuilder.toString()
                        token = if (dotIndex == -1) {
                            try {
                                numtext.toInt()
                            } catch (e: NumberFormatException)
                            {
                                numtext.toDouble()
                            }
                        }
                        else {
                            numtext.toDouble()
                        }
                        this.lastToken = token
                        return token
                    }
                }
            }
            else if (strBuilder != null) {
                when (ch) {
                    '\\' -> {
                        // escape sequence: the backslash stays current until the escape is consumed
                        val nextCh = if (pos+1 < this.endIndex) chars[pos+1] else 0.toChar()
                        when (nextCh) {
                            't' -> strBuilder.append('\t')
                            'n' -> strBuilder.append('\n')
                            'r' -> strBuilder.append('\r')
                            '\\' -> strBuilder.append('\\')
                            '"' -> strBuilder.append('"')
                            '\'' -> strBuilder.append('\'')
                            'b' -> strBuilder.append('\b')
                            'f' -> strBuilder.append('\u000c')
                            'u' -> {
                                if (pos+5 < this.endIndex) {
                                    try {
                                        strBuilder.append(source.substring(pos+2, pos+6).toInt(16).toChar())
                                        pos += 4
                                    } catch (e: java.lang.NumberFormatException)
                                    {
                                        throw IllegalArgumentException("unicode error: " + this)
                                    }
                                }
                                else {
                                    throw IllegalArgumentException("unicode error: " + this)
                                }
                            }
                            else -> {
                                 // Any escape letter other than those listed above throws.
                                 throw IllegalArgumentException("unicode error: " + this)
                            }
                        }
                        // This and the shared increment at the end of the loop step over the
                        // backslash and the escape letter.
                        pos++

                    }
                    '"' -> {


                        // The closing quote is consumed so the next call starts after it.
                        this.pos++

                        token = strBuilder.toString()
                        this.lastToken = token
                        return token

                    }
                    else -> {
                        strBuilder.append(ch)
                    }
                }
            }
            else if (wordBuilder != null) {
                // Letters, digits, '_' and '$' extend a word; '.' also extends it and records
                // dotIndex, so resolveWord skips the operator lookup.
                if (ch in '0' .. '9' || ch in 'a' .. 'z' || ch in 'A' .. 'Z' || ch == '_' || ch == '$') {
                    wordBuilder.append(ch)
                }
                else if(ch == '.') {
                    dotIndex = wordBuilder.length
                    wordBuilder.append(ch)
                }
                else {
                    token = resolveWord(wordBuilder, dotIndex)
                    this.lastToken = token
                    return token
                }
            }
            else if (ch in '0' .. '9' || ch == '.') {
                numBuilder = StringBuilder().append(ch)
            }
            else if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\r') {
                if (ch in 'a' .. 'z' || ch in 'A' .. 'Z' || ch == '_' || ch == '$') {
                    wordBuilder = StringBuilder().append(ch)
                }
                else if ( ch == '"') {
                    strBuilder = StringBuilder()
                }
                else if (ch == '-') {
                    val last = this.lastToken
                    // '-' starts a negative number when lastToken is null or is any Operator
                    // except closeParen: in "(-2" it yields -2, while in "2 - 1" or after ")" it
                    // is the minus operator.
                    if (last == null || last is Operator && last != Operator.closeParen) {
                        numBuilder = StringBuilder().append(ch)
                    }
                    else {
                        // minus operator

                        val endPos = pos+1
                        val nextCh = if (endPos < endIndex) chars[endPos] else 0.toChar()

                        if (nextCh == '=') {
                            when (ch) {
                                '=' -> {this.pos += 2; this.lastToken = Operator.equal; return Operator.equal}
                                '<' -> {this.pos += 2; this.lastToken = Operator.lessOrEqual; return Operator.lessOrEqual}
                                '>' -> {this.pos += 2; this.lastToken = Operator.greaterOrEqual; return Operator.greaterOrEqual}
                                '!' -> {this.pos += 2; this.lastToken = Operator.notEqual; return Operator.notEqual}
                                else -> {}
                            }
                        }
                        else if (ch == '&' && nextCh == '&') {
                            this.pos += 2; this.lastToken = Operator.logicalAnd; return Operator.logicalAnd
                        }
                        else if (ch == '|' && nextCh == '|') {
                            this.pos += 2; this.lastToken = Operator.logicalOr; return Operator.logicalOr
                        }

                        // Here ch is '-', so the minus comes from singleCharOps indexed by
                        // character code; with no entry a syntax error is raised.
                        if (ch.code < tokenFactory.singleCharOps.size) {
                            token = tokenFactory.singleCharOps[ch.code]
                            if (token != null) {
                                this.pos++
                                this.lastToken = token
                                return token
                            }
                        }

                        throw IllegalArgumentException("syntax error: " + this)
                    }


                }
                else {
                    // The two-character operators ==, <=, >= and != and the pairs && and || are
                    // matched by peeking one character ahead before falling back to the
                    // single-character table.
                    val endPos = pos+1
                    val nextCh = if (endPos < endIndex) chars[endPos] else 0.toChar()

                    if (nextCh == '=') {
                        when (ch) {
                            '=' -> {this.pos += 2; this.lastToken = Operator.equal; return Operator.equal}
                            '<' -> {this.pos += 2; this.lastToken = Operator.lessOrEqual; return Operator.lessOrEqual}
                            '>' -> {this.pos += 2; this.lastToken = Operator.greaterOrEqual; return Operator.greaterOrEqual}
                            '!' -> {this.pos += 2; this.lastToken = Operator.notEqual; return Operator.notEqual}
                            else -> {}
                        }
                    }
                    else if (ch == '&' && nextCh == '&') {
                        this.pos += 2; this.lastToken = Operator.logicalAnd; return Operator.logicalAnd
                    }
                    else if (ch == '|' && nextCh == '|') {
                        this.pos += 2; this.lastToken = Operator.logicalOr; return Operator.logicalOr
                    }

                    // singleCharOps is indexed by character code; a code beyond its size or an
                    // empty slot means the character is no token, and a syntax error is raised.
                    if (ch.code < tokenFactory.singleCharOps.size) {
                        token = tokenFactory.singleCharOps[ch.code]
                        if (token != null) {
                            this.pos++
                            this.lastToken = token
                            return token
                        }
                    }

                    throw IllegalArgumentException("syntax error: " + this)
                }
            }

            // Shared advance for characters appended to a builder and for skipped whitespace.
            pos++
        }

        // Reaching endIndex ends a pending number or word the same way a terminator would; a
        // string still open throws.
        if (numBuilder != null) {
            val numtext = numBuilder.toString()

            token = if (dotIndex == -1) {
                try {
                    numtext.toInt()
                } catch (e: NumberFormatException)
                {
                    numtext.toDouble()
                }
            }
            else {
                numtext.toDouble()
            }

            this.lastToken = token
            return token
        }
        else if (strBuilder != null) {
            throw IllegalArgumentException("string not closed: "+this)
        }
        else if (wordBuilder != null) {
            token = resolveWord(wordBuilder, dotIndex)
            this.lastToken = token
            return token as Any
        }

        // Clearing lastToken makes a '-' read afterwards count as a negative sign; mark stays set,
        // so this null result can still be rewound.
        this.lastToken = null
        return null
    }
}
