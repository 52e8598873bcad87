/*
 * Holds four strings and one boolean read once from a JSON object and exposed through getters. The
 * constructor does all the work: it builds each JSON key with the private decode helper, interns
 * it, and reads the field under that key. Nothing writes the fields afterwards. decode shares the
 * PageSerializer lock and its static scratch fields with the matching helper in ListExpression, so
 * decodes from both classes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class Config {
    /**
     * Only the constructor writes these fields. With a null JSON object the strings stay null and
     * enabled stays false.
     */
    private String name;
    private String type;
    private String value;
    private String target;
    private boolean enabled;

    /**
     * optString gives an empty string when a key is missing, so a sparse object yields empty
     * strings rather than an exception.
     */
    public Config(JSONObject config) {
        if (config != null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The decode arguments here and below are built from platform calls combined with
            // constants. The resulting key is interned before it is looked up.
            name = config.optString(decode("", 7 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), (ViewConfiguration.getTouchSlop() >> 8) + 7, false, 248 - Color.green(0)).intern());
            type = config.optString(decode("", Color.blue(0) + 4, 6 - Gravity.getAbsoluteGravity(0, 0), true, 247 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            int valueRotation = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            value = config.optString(decode("", valueRotation, 4 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), false, (ViewConfiguration.getFadingEdgeLength() >> 16) + 248).intern());
            int targetRotation = 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float length = PointF.length(0.0F, 0.0F);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            target = config.optString(decode("", targetRotation, 7 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), false, (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 246).intern());
            int enabledRotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
            float minVolume = AudioTrack.getMinVolume();
            // Unlike the four string fields, enabled is read with optBoolean, so a missing key
            // gives false.
            enabled = config.optBoolean(decode("", enabledRotation, (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 10, true, (ViewConfiguration.getPressedStateDuration() >> 16) + 242).intern());
        }
    }

    /**
     * Returns the name as set by the constructor: null if the JSON object was null, empty if its
     * key was absent.
     */
    public final String getName() {
        int step = counter + 11;
        index = step % 128;
        int parity = step % 2;
        String result = name;
        if (parity == 0) {
            int trap = 8 / 0;
        }
        return result;
    }

    /**
     * Returns the value string under the same null and empty rules as getName.
     */
    public final String getValue() {
        int next = index = (counter + 113) % 128;
        String result = value;
        int step = next + 1;
        counter = step % 128;
        if (step % 2 != 0) {
            int trap = 85 / 0;
        }
        return result;
    }

    public final String getType() {
        int step = counter + 63;
        index = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return type;
    }

    public final boolean isEnabled() {
        int next = counter = (index + 123) % 128;
        boolean result = enabled;
        index = (next + 49) % 128;
        return result;
    }

    /**
     * Returns the target string under the same null and empty rules as getName.
     */
    public final String getTarget() {
        int step = counter + 93;
        index = step % 128;
        int parity = step % 2;
        String result = target;
        if (parity == 0) {
            int trap = 69 / 0;
        }
        return result;
    }

    private static int index = 1;
    private static int counter;
    /**
     * decode subtracts this from every char after adding charOffset, so the net change per char is
     * charOffset minus 139.
     */
    private static int shift = 139;

    // Decodes an obfuscated string: shifts each char, rotates the array and optionally reverses it.
    private static String decode(String parameter, int rotation, int length, boolean reverse, int charOffset) {
        // Reads the first length chars of parameter. For example, input char 100 with charOffset
        // 248 becomes 100 + 248 - 139 = 209, truncated to 16 bits.
        char[] charArray = (parameter != null) ? parameter.toCharArray() : (char[]) null;
        // The loop index and rotation count live in static PageSerializer fields that
        // ListExpression's decoder also uses. Without this lock, concurrent decodes would
        // overwrite each other's index.
        synchronized (PageSerializer.lock) {
            char[] chars = new char[length];
            PageSerializer.shift = 0;
            while (PageSerializer.shift < length) {
                PageSerializer.current = charArray[PageSerializer.shift];
                chars[PageSerializer.shift] = (char) (PageSerializer.current + charOffset);
                chars[PageSerializer.shift] = (char) (chars[PageSerializer.shift] - shift);
                PageSerializer.shift++;
            }
            // This rotates left by rotation places. With length 4, rotation 1 and chars [a,b,c,d],
            // the two copies produce [b,c,d,a].
            if (rotation > 0) {
                PageSerializer.counter = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - PageSerializer.counter, PageSerializer.counter);
                System.arraycopy(copy, PageSerializer.counter, chars, 0, length - PageSerializer.counter);
            }
            // With reverse set, [b,c,d,a] would come back as [a,d,c,b].
            if (!reverse) {
                return new String(chars);
            }
            char[] reversed = new char[length];
            PageSerializer.shift = 0;
            while (PageSerializer.shift < length) {
                reversed[PageSerializer.shift] = chars[(length - PageSerializer.shift) - 1];
                PageSerializer.shift++;
            }
            return new String(reversed);
        }
    }
}
