/*
 * Represents a list literal in an expression tree. It keeps its element expressions in a fixed
 * array, evaluates them in order, and wraps their raw results in a Value holding an ArrayList.
 * equals and hashCode compare the array element by element. toString renders the elements through
 * Expression.describe between a prefix and suffix built by decode. decode uses the same
 * PageSerializer lock and static scratch fields as Config's helper, with offset as its own
 * subtraction.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListExpression extends Expression {
    /**
     * Set once by the constructor in list order. That order matters to equals, hashCode and
     * evaluation.
     */
    private Expression[] items;

    private static int position = 1;

    private static int counter;

    /**
     * decode subtracts this from each char after adding charOffset.
     */
    private static int offset = 141;

    // Decodes an obfuscated string: shifts each char, rotates the array and optionally reverses it.
    private static String decode(String input, int shift, int decodeLength, boolean reverse, int charOffset) {
        // Same three steps as Config's decoder: shift each char by charOffset minus offset, rotate
        // left by shift places, then optionally reverse.
        char[] decodedChars = (input != null) ? input.toCharArray() : null;
        synchronized (PageSerializer.lock) {
            char[] resultChars = new char[decodeLength];
            PageSerializer.shift = 0;

            while (PageSerializer.shift < decodeLength) {
                PageSerializer.current = decodedChars[PageSerializer.shift];
                resultChars[PageSerializer.shift] = (char) (PageSerializer.current + charOffset);
                resultChars[PageSerializer.shift] = (char) (resultChars[PageSerializer.shift] - offset);
                PageSerializer.shift++;
            }

            if (shift > 0) {
                PageSerializer.counter = shift;
                char[] tempArray = new char[decodeLength];

                System.arraycopy(resultChars, 0, tempArray, 0, decodeLength);
                System.arraycopy(tempArray, 0, resultChars, decodeLength - PageSerializer.counter, PageSerializer.counter);
                System.arraycopy(tempArray, PageSerializer.counter, resultChars, 0, decodeLength - PageSerializer.counter);
            }

            if (reverse) {
                char[] reversedChars = new char[decodeLength];
                PageSerializer.shift = 0;

                while (PageSerializer.shift < decodeLength) {
                    reversedChars[PageSerializer.shift] = resultChars[(decodeLength - PageSerializer.shift) - 1];
                    PageSerializer.shift++;
                }

                return new String(reversedChars);
            } else {
                return new String(resultChars);
            }
        }
    }

    public ListExpression(List<Expression> list, Scope scope) {
        super(scope);
        // toArray into an array of exactly list.size() fills that array, so items holds the list's
        // elements in order.
        this.items = new Expression[list.size()];
        list.toArray(this.items);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            position = (counter + 9) % 128;
            return true;
        }
        if (obj != null) {
            int step = position + 39;
            counter = step % 128;
            if (step % 2 != 0) {
                obj.getClass();
                throw null;
            }
            // Requires the exact same class. Arrays.equals then needs equal lengths and
            // pairwise-equal elements in the same order, so [a, b] and [b, a] are not equal.
            if (ListExpression.class == obj.getClass()) {
                ListExpression listExpression = (ListExpression) obj;
                return Arrays.equals(this.items, listExpression.items);
            }
        }
        int step = position + 41;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = position + 35;
        counter = step % 128;
        int parity = step % 2;
        Expression[] items = this.items;
        if (parity != 0) {
            Arrays.hashCode(items);
            throw null;
        }
        // Arrays.hashCode is order-sensitive like Arrays.equals, so lists that are equal always
        // hash alike.
        int result = Arrays.hashCode(items);
        position = (counter + 99) % 128;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder()
                .append(decode("", TextUtils.getOffsetAfter("", 0) + 1, Color.green(0) + 1, true, 232 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())
                .append(Expression.describe(this.items));
        // appendAndBuild adds the decoded suffix after the prefix and the described items to
        // finish the string.
        String result = com.ironsource.adapters.ironsource.StringBuilderUtils.appendAndBuild(decode("", AndroidCharacter.getMirror('0') - 47, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1, false, 233 - TextUtils.indexOf("", '0', 0, 0)), builder);
        position = (counter + 41) % 128;
        return result;
    }

    @Override
    public final Value onEvaluate(Environment environment, Session session) {
        ArrayList arrayList = new ArrayList();
        Expression[] expressionArr = this.items;
        int length = expressionArr.length;
        counter = (position + 31) % 128;
        // Items are evaluated left to right, each with the same environment and session.
        for (int i = 0; i < length; i++) {
            // Only the raw object from getValue is kept, so any optional, strict or hidden marks
            // on element Values are lost.
            arrayList.add(expressionArr[i].evaluate(environment, session).getValue());
        }
        // For example, items evaluating to Value(1) and Value("x") give a Value wrapping [1, "x"];
        // no items give an empty list.
        Value value = new Value(arrayList);
        int step = position + 89;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }
}
