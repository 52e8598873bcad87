/*
 * Represents a map literal in an expression tree. It stores each value expression under an encoded
 * form of its key, and evaluation turns the map into a JSONObject of raw results. equals and
 * hashCode delegate to the entries map. toString lists key and value pairs between separators
 * built by the private decode helper. decode holds the StringCipher lock because it loops with
 * StringCipher's static index and counter fields.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapExpression extends Expression {
    /**
     * Keys here are the KeyEncoder output, not the keys given to the constructor. These encoded
     * keys are the ones written to the JSON and shown by toString.
     */
    private Map<String, Expression> entries = new HashMap();

    /**
     * Feeds StringCipher.transform and also scales the per-position mask in decode.
     */
    private static long key = 6137695888030872762L;

    private static int index = 1;

    private static int count;

    // Decodes an obfuscated string; the first four chars of the transformed array act as the key.
    private static String decode(String input, int offset) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.transform(key, chars, offset);
            StringCipher.index = 4;
            // Chars 0 to 3 of the transformed array act as a key. The loop starts at 4 and never
            // changes them, so every later char XORs against unmodified key chars.
            while (StringCipher.index < decoded.length) {
                int position = StringCipher.index;
                int keyIndex = StringCipher.counter = position - 4;
                // The long result is cut to its low 16 bits. For example, position 5 uses
                // decoded[1] and 1 × key, and position 9 uses decoded[1] and 5 × key.
                decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4] ^ keyIndex * key);
                StringCipher.index = position + 1;
            }
            // The four key chars are dropped, so the result is four chars shorter than the
            // transformed array.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    public MapExpression(Map<String, Expression> map, Scope scope) {
        super(scope);
        for (String str : map.keySet()) {
            // If two source keys encode to the same string, HashMap.put keeps the value of
            // whichever key the loop reaches later.
            this.entries.put(KeyEncoder.encode(str), map.get(str));
        }
    }

    @Override
    public final boolean equals(Object paramObject) {
        int current = count;
        int step = current + 51;
        index = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this == paramObject) {
            return true;
        }
        if (paramObject != null) {
            current += 25;
            index = current % 128;
            // Needs the exact same class. Map.equals then compares encoded keys and value
            // expressions regardless of iteration order.
            if (MapExpression.class == paramObject.getClass()) {
                MapExpression mapExpression = (MapExpression) paramObject;
                Map<String, Expression> map = this.entries;
                if (map != null) {
                    // When both entries maps are null, the objects count as equal; when only one
                    // is null, they do not.
                    return map.equals(mapExpression.entries);
                }
                if (mapExpression.entries == null) {
                    index = (count + 25) % 128;
                    return true;
                }
                return false;
            }
        }
        count = (index + 9) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int step = count + 109;
        int next = step % 128;
        index = next;
        if (step % 2 == 0) {
            Map<String, Expression> map = this.entries;
            int trap = 34 / 0;
            if (map != null) {
                return this.entries.hashCode();
            }
        } else if (this.entries != null) {
            // Map.hashCode is independent of iteration order, matching equals; a null map hashes
            // to 0.
            return this.entries.hashCode();
        }
        next += 39;
        count = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decode("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern());
        // Iteration follows HashMap order, not the order of the source map.
        Iterator<String> iterator = this.entries.keySet().iterator();
        index = (count + 27) % 128;
        boolean first = true;
        while (iterator.hasNext()) {
            int step = index + 39;
            count = step % 128;
            if (step % 2 != 0) {
                iterator.next();
                throw null;
            }
            String str = iterator.next();
            // The separator is written only before the second and later pairs, so n pairs get n -
            // 1 separators.
            if (!first) {
                stringBuilder.append(decode("", KeyEvent.getDeadChar(0, 0)).intern());
                index = (count + 99) % 128;
            }
            stringBuilder.append(decode("", ViewConfiguration.getScrollBarSize() >> 8).intern());
            stringBuilder.append(str);
            stringBuilder.append(decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
            // The value expression is appended through its own toString.
            stringBuilder.append(this.entries.get(str));
            first = false;
        }
        return com.ironsource.adapters.ironsource.StringBuilderUtils.appendAndBuild(decode("", Color.green(0)), stringBuilder);
    }

    @Override
    public final Value onEvaluate(Environment environment, Session session) {
        // Each entry's expression is evaluated, and its raw value is stored under the encoded key.
        JSONObject jSONObject = new JSONObject();
        Iterator<String> iterator = this.entries.keySet().iterator();
        index = (count + 15) % 128;
        while (iterator.hasNext()) {
            count = (index + 49) % 128;
            String entryKey = iterator.next();
            Value entryValue = this.entries.get(entryKey).evaluate(environment, session);
            try {
                jSONObject.put(entryKey, entryValue.getValue());
            } catch (JSONException jSONException) {
                Logger.error(session.getTag(), decode("", Color.alpha(0)).intern() + this.getKey(), jSONException);
            }
        }
        return new Value(jSONObject);
    }
}
