package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import android.content.Context;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;

public final class AnalyticsDaoImpl implements AnalyticsDao {
    private static byte[] stringData = null;
    private static int stringKey = 0;
    private static char[] cipherTable;
    private static char cipherSeed;
    private static char[] cipherKeys;
    final EntityInsertionAdapter<AnalyticsEvent3> __insertionAdapterOfAnalyticsEvent3;

    final EntityDeletionOrUpdateAdapter<AnalyticsEvent3> __deletionAdapterOfAnalyticsEvent3;

    static void initCipherTables() {
        cipherTable = new char[]{};
        cipherKeys = new char[]{};
        cipherSeed = '\u1a38';
    }

    // Reads values from the entries of the app's package data and compares each with two expected
    // values; on a match the second slot holds state ^ 1, otherwise it holds state unchanged.
    public static Object[] nextRandomSeed(Context context, int state, int seed) {
        if (context == null) {
            Object[] result = new Object[4];
            int[] stateOut = (int[]) (result[1] = new int[1]);
            result[2] = new int[1];
            ((int[]) (result[3] = new int[1]))[0] = state;
            stateOut[0] = state;
            result[0] = null;
            int memory = (int) Runtime.getRuntime().maxMemory();
            int notMemory = ~memory;
            int mixed = seed + (-1843076622 + (~(0x401834e | notMemory) | 0x2e23b4be) * -90 + (~(0x401834e | memory) | 0x340) * -45
                    + (~(memory | 0xd1dc4b41) | 0x401834e | ~(notMemory | 0x2e23b4be)) * 45);
            int shifted = mixed ^ mixed << 13;
            int shifted2 = shifted ^ shifted >>> 17;
            ((int[]) result[2])[0] = shifted2 ^ shifted2 << 5;
            return result;
        }
        try {
            Object[] decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            Object[] expected = (Object[]) Array.newInstance(Class.forName((String) decoded[0]), 2);
            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            String firstValue = (String) decoded[0];

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            expected[0] = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(firstValue);

            decoded = new Object[1];
            decryptWithByte((byte) (TextUtils.indexOf("", "", 0) + 114),
                    31 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", decoded);
            String secondValue = (String) decoded[0];

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            expected[1] = Class.forName((String) decoded[0]).getDeclaredConstructor(String.class).newInstance(secondValue);

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            Class<?> contextClass = Class.forName((String) decoded[0]);
            decoded = new Object[1];
            decryptWithTable(true, null, new int[]{}, decoded);
            Object provider = contextClass.getMethod((String) decoded[0]).invoke(context);

            decoded = new Object[1];
            decryptWithTable(true, "", new int[]{}, decoded);
            Class<?> contextType = Class.forName((String) decoded[0]);
            byte nameKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 111);
            float complexToFloat = TypedValue.complexToFloat(0);
            decoded = new Object[1];
            decryptWithByte(nameKey, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14, "", decoded);
            Object lookupName = contextType.getMethod((String) decoded[0]).invoke(context);

            decoded = new Object[1];
            decryptWithKey("", AndroidCharacter.getMirror('0') + 2531, decoded);
            Class<?> providerClass = Class.forName(((String) decoded[0]).intern());
            decoded = new Object[1];
            decryptWithChar(View.resolveSize(0, 0), "", (char) (41196 - TextUtils.getCapsMode("", 0, 0)), "", "", decoded);
            Object info = providerClass.getMethod(((String) decoded[0]).intern(), String.class, int.class)
                    .invoke(provider, lookupName, 64);

            decoded = new Object[1];
            decryptWithKey("", 44729 - (ViewConfiguration.getEdgeSlop() >> 16), decoded);
            Class<?> infoClass = Class.forName(((String) decoded[0]).intern());
            decoded = new Object[1];
            decryptWithChar(Color.blue(0), "", (char) (TextUtils.lastIndexOf("", '0', 0) + 1), "", "", decoded);
            Object[] entries = (Object[]) infoClass.getField(((String) decoded[0]).intern()).get(info);

            for (Object entry : entries) {
                decoded = new Object[1];
                decryptWithTable(false, "", new int[]{}, decoded);
                String factoryType = (String) decoded[0];

                decoded = new Object[1];
                decryptWithByte((byte) (1 - View.combineMeasuredStates(0, 0)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 37, "", decoded);
                Class<?> factoryClass = Class.forName((String) decoded[0]);
                byte methodKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 52);
                float scaledZero = TypedValue.complexToFloat(0);
                decoded = new Object[1];
                decryptWithByte(methodKey, 11 - (scaledZero > 0.0F ? 1 : scaledZero == 0.0F ? 0 : -1), "", decoded);
                Object factory = factoryClass.getMethod((String) decoded[0], String.class).invoke(null, factoryType);

                decoded = new Object[1];
                decryptWithChar(ViewConfiguration.getScrollBarFadeDuration() >> 16, "",
                        (char) (33494 - AndroidCharacter.getMirror('0')), "", "", decoded);
                Class<?> entryClass = Class.forName(((String) decoded[0]).intern());
                decoded = new Object[1];
                decryptWithChar((ViewConfiguration.getTouchSlop() >> 8) + 1657957152, "",
                        (char) TextUtils.getCapsMode("", 0, 0), "", "", decoded);
                byte[] encoded = (byte[]) entryClass.getMethod(((String) decoded[0]).intern()).invoke(entry);

                ByteArrayInputStream stream = new ByteArrayInputStream(encoded);

                decoded = new Object[1];
                decryptWithByte((byte) (1 - View.resolveSizeAndState(0, 0, 0)),
                        37 - (ViewConfiguration.getScrollBarSize() >> 8), "", decoded);
                Class<?> parserClass = Class.forName((String) decoded[0]);
                decoded = new Object[1];
                decryptWithTable(false, "", new int[]{}, decoded);
                Object parsed = parserClass.getMethod((String) decoded[0], InputStream.class).invoke(factory, stream);

                for (int index = 0; index < 2; index++) {
                    Object expectedValue = expected[index];

                    decoded = new Object[1];
                    decryptWithTable(false, "", new int[]{}, decoded);
                    Class<?> parsedClass = Class.forName((String) decoded[0]);
                    decoded = new Object[1];
                    decryptWithByte((byte) (35 - Color.blue(0)), 22 - TextUtils.lastIndexOf("", '0', 0, 0), "", decoded);
                    Object actualValue = parsedClass.getMethod((String) decoded[0]).invoke(parsed);

                    if (expectedValue.equals(actualValue)) {
                        Object[] result = new Object[4];
                        int[] stateOut = (int[]) (result[1] = new int[1]);
                        int[] seedOut = (int[]) (result[2] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = state;
                        stateOut[0] = state ^ 1;
                        result[0] = null;
                        int mixed = seed + (-660541044 + ~(~state | 0xf6ee73de) * 433
                                + (~(0xf178d31 | state) | 0xc6c6415e) * -433 + (~(0xc6c6415e | state) | 0x6060110) * 433
                                + 16);
                        int shifted = mixed << 13 ^ mixed;
                        int shifted2 = shifted ^ shifted >>> 17;
                        seedOut[0] = shifted2 ^ shifted2 << 5;
                        return result;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        Object[] result = new Object[4];
        int[] stateOut = (int[]) (result[1] = new int[1]);
        result[2] = new int[1];
        ((int[]) (result[3] = new int[1]))[0] = state;
        stateOut[0] = state;
        result[0] = null;
        int startTime = (int) android.os.Process.getStartElapsedRealtime();
        int notStartTime = ~startTime;
        int mixed = seed + (1802490276 + (~(0xdf3e45f1 | notStartTime) | 0x2081880e) * 98
                + (~(notStartTime | 0xf69f889e) | 0xdf3e45f1 | ~(0x9607761 | startTime)) * -49 + (~(startTime | 0xdf3e45f1) | 0xd61e0090) * 49);
        int shifted = mixed ^ mixed << 13;
        int shifted2 = shifted ^ shifted >>> 17;
        ((int[]) result[2])[0] = shifted2 ^ shifted2 << 5;
        return result;
    }

    // Builds a string from the bytes of stringData.
    private static String decodeString(int count, byte offset, int base) {
        int index = 4 - offset * 2;
        byte[] data = stringData;
        int last = count * 4;
        int value = base + 65;
        byte[] out = new byte[last + 1];
        int pos;
        if (data == null) {
            pos = 0;
            value = index + -value;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value += -data[index];
            index++;
        }
    }

    static void initStringData() {
        stringData = new byte[]{};
        stringKey = 215;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
