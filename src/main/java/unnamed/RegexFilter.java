/*
 * Serializable holder for a regular expression. The String constructor compiles it, and matches2
 * requires the whole input to match. The no-argument form starts with no pattern, and toString
 * then prints String.valueOf of whatever pattern holds.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexFilter implements Serializable {
    public final byte kind;
    public Object pattern;

    public RegexFilter() {
        kind = 0;
    }

    public RegexFilter(String pattern) {
        this.kind = 1;
        // A malformed pattern throws PatternSyntaxException here.
        Pattern raw = Pattern.compile(pattern);
        raw.getClass();
        this.pattern = raw;
    }

    public boolean matches2(CharSequence input) {
        // getClass() rejects a null input with NullPointerException.
        input.getClass();
        // matches() needs the whole input to fit, so "ab" matches a+b but "xab" does not.
        return ((Pattern) pattern).matcher(input).matches();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return String.valueOf(pattern);
            default:
                String it = ((Pattern) pattern).toString();
                it.getClass();
                return it;
        }
    }
}
