/*
 * Wraps a single result object from expression evaluation, together with optional, strict and
 * hidden flags that callers set through chainable methods. isTruthy and asNumber read the wrapped
 * object by its runtime type, and toString renders strings between a decoded prefix and suffix.
 * The private decode helper XORs a stored key table with a per-position mask under the CharState
 * lock, since it loops with CharState's static counter.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class Value {
    private Object value;
    /**
     * Starts false. markOptional only sets it, and nothing clears it.
     */
    private boolean optional;
    /**
     * Starts false and can be set either way through setStrict.
     */
    private boolean strict;
    /**
     * Starts false. markHidden only sets it, and nothing clears it.
     */
    private boolean hidden;

    /**
     * Truthiness follows the wrapped type: null is false, a Boolean is its own value, an Integer
     * is true when non-zero, and a String is true when non-empty.
     */
    public final boolean isTruthy() {
        Object object = this.value;
        if (object == null) {
            return false;
        }
        if (object instanceof Boolean) {
            index = (counter + 123) % 128;
            return (Boolean) object;
        }
        if (object instanceof Integer) {
            int step = counter + 117;
            index = step % 128;
            if (step % 2 != 0) {
                int intValue = ((Integer) object).intValue();
                int trap = 13 / 0;
                if (intValue != 0) {
                    return true;
                }
            } else if (((Integer) object).intValue() != 0) {
                return true;
            }
            counter = (index + 65) % 128;
            return false;
        }
        if (object instanceof Long) {
            if (((Long) object).longValue() != 0L) {
                int step = counter + 23;
                index = step % 128;
                return step % 2 == 0;
            }
            return false;
        }
        if (object instanceof Double) {
            // NaN is not equal to 0.0, so a NaN double counts as true. -0.0 equals 0.0 and counts
            // as false.
            if (((Double) object).doubleValue() != 0.0d) {
                int step = (index = (counter + 69) % 128) + 9;
                counter = step % 128;
                if (step % 2 == 0) {
                    int trap = 60 / 0;
                }
                return true;
            }
            return false;
        }
        if (object instanceof String) {
            return !TextUtils.isEmpty((String) object);
        }
        // Any other type, such as a list or a JSONObject, counts as true, even when it is empty.
        return true;
    }

    public final Object getValue() {
        int current = counter;
        Object result = this.value;
        index = (current + 13) % 128;
        return result;
    }

    private static long mask = 6009343407601333369L;

    private static char[] keyChars = {'\u58b3'};

    public final Value markHidden() {
        int current = index;
        this.hidden = true;
        counter = (current + 47) % 128;
        return this;
    }

    /**
     * Returns the boxed number only for Integer, Long or Double. A Float, Short, numeric string or
     * null gives null.
     */
    public final Number asNumber() {
        Object obj = this.value;
        if (obj instanceof Integer) {
            return (Integer) obj;
        } else if (obj instanceof Long) {
            Long longValue = (Long) obj;
            counter = (index + 49) % 128;
            return longValue;
        } else {
            if (obj instanceof Double) {
                return (Double) obj;
            }
            int step = counter + 43;
            index = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return null;
        }
    }

    private static int index;

    private static int counter = 1;

    /**
     * Returns this so calls can be chained. Unlike the optional and hidden markers, it can also
     * clear the flag.
     */
    public final Value setStrict(boolean strict) {
        int next = counter = (index + 13) % 128;
        this.strict = strict;
        int step = next + 35;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this;
    }

    public final boolean isHidden() {
        index = (counter + 45) % 128;
        boolean result = this.hidden;
        counter = (index + 89) % 128;
        return result;
    }

    // Decodes an obfuscated string by XOR-ing the stored chars with a position-dependent mask.
    private static String decode(char c, int length, int offset) {
        // Each output char i is keyChars[offset + i] XOR (i × mask) XOR c, cut to 16 bits. For i =
        // 0 the mask term is 0, so only c changes the key char.
        char[] convertedChars = new char[length];
        // CharState.counter is static and shared, so the lock keeps concurrent decodes from
        // advancing each other's loop.
        synchronized (CharState.lock) {
            CharState.counter = 0;
            while (CharState.counter < length) {
                char k = keyChars[offset + CharState.counter];
                long stateMask = (long) CharState.counter * mask;
                convertedChars[CharState.counter] = (char) (int) (k ^ stateMask ^ c);
                CharState.counter = CharState.counter + 1;
            }
            return new String(convertedChars);
        }
    }

    public Value(Object obj) {
        this.value = obj;
    }

    @Override
    public final String toString() {
        counter = (index + 113) % 128;
        // Non-strings go through String.valueOf, so a null value prints as "null". Only strings
        // get the decoded prefix and suffix around them.
        if (!(this.value instanceof String)) {
            String result = String.valueOf(this.value);
            index = (counter + 45) % 128;
            return result;
        }
        StringBuilder builder = new StringBuilder()
                .append(decode((char) (22673 - TextUtils.indexOf("", "")), -ExpandableListView.getPackedPositionChild(0L), ViewConfiguration.getKeyRepeatDelay() >> 16).intern())
                .append(this.value);
        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 22673);
        int length = -TextUtils.lastIndexOf("", '0', 0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        return com.ironsource.adapters.ironsource.StringBuilderUtils.appendAndBuild(decode(c, length, (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1), builder);
    }

    /**
     * Returns this for chaining and never clears the flag. The parity value is computed but never
     * used.
     */
    public final Value markOptional() {
        int step = counter + 27;
        int next = index = step % 128;
        int parity = step % 2;
        this.optional = true;
        int nextStep = next + 65;
        counter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 64 / 0;
        }
        return this;
    }

    public final boolean isStrict() {
        int next = counter = (index + 117) % 128;
        boolean result = this.strict;
        int step = next + 119;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final boolean isOptional() {
        int current = index;
        boolean result = this.optional;
        counter = (current + 37) % 128;
        return result;
    }
}
