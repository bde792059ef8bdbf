package com.pelvinex.mobileEnablement.inAppCore;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.core.CipherState;
import com.guard.core.reflect.ClockMethods;
import com.guard.core.reflect.MemberCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BuildConfig {
    private static byte[] tableA = null;
    private static int tableASeed = 0;
    private static byte[] tableC = null;
    private static byte[] tableD = null;
    private static int tableDSeed = 0;
    private static int tableCSeed = 0;
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_HOOK_DETECTION = true;
    public static final int LIBRARY_VERSION_CODE = 5;
    private static char[] charTable;
    private static char xorKey;
    private static int predicateSeed;
    private static int predicateState;
    private static int initState;
    private static int initSeed;
    public static final String LIBRARY_VERSION_NAME;
    public static final String CHANNEL;
    public static final String BUILD_TYPE;
    public static final String LIBRARY_PACKAGE_NAME;

    static {
        initTableC();
        predicateSeed = 0;
        predicateState = 1;
        initTableD();
        initTableA();
        initState = 0;
        initSeed = 1;
        initCharTable();
        byte versionKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 94);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int versionLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
        Object[] versionOut = new Object[1];
        decode(versionKey, versionLength, "", versionOut);
        LIBRARY_VERSION_NAME = ((String) versionOut[0]).intern();
        byte channelKey = (byte) (Drawable.resolveOpacity(0, 0) + 82);
        int channelLength = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] channelOut = new Object[1];
        decode(channelKey, channelLength, "", channelOut);
        CHANNEL = ((String) channelOut[0]).intern();
        byte buildTypeKey = (byte) (TextUtils.getOffsetAfter("", 0) + 73);
        int buildTypeLength = 7 - View.MeasureSpec.getMode(0);
        Object[] buildTypeOut = new Object[1];
        decode(buildTypeKey, buildTypeLength, "", buildTypeOut);
        BUILD_TYPE = ((String) buildTypeOut[0]).intern();
        byte packageKey = (byte) (View.MeasureSpec.getMode(0) + 69);
        int packageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 35;
        Object[] packageOut = new Object[1];
        decode(packageKey, packageLength,
                "",
                packageOut);
        LIBRARY_PACKAGE_NAME = ((String) packageOut[0]).intern();
        int seed = initSeed + 75;
        initState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }

    public BuildConfig() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        try {
            Object stateField = MemberCache.get(-847116261);
            if (stateField == null) {
                int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                char nameKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                long uptimeMillis = SystemClock.uptimeMillis();
                int nameOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 994;
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                stateField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false,
                        (String) nameOut[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long timestamp;
            Object[] updated;
            resolve: {
                if (current != null) {
                    long storedTime = ((long[]) current[1])[0];
                    timestamp = (Long) ((Method) ClockMethods.methods[0]).invoke(null);
                    if (storedTime > timestamp) {
                        updated = new Object[2];
                        updated[0] = new int[1];
                        long[] times = (long[]) (updated[1] = new long[1]);
                        long storedTimeCopy = ((long[]) current[1])[0];
                        ((long[]) times)[0] = storedTimeCopy;
                        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                        int mixed = -1341898934 + (~(0xfbffb7fb | cpuTime) | ~(0x3591efbf | cpuTime)) * 69
                                + (~(cpuTime | 0x1481ca34) | (~(0xdaef9270 | cpuTime) | 0x2110258b)) * -69
                                + 1879287101;
                        // xorshift scrambling of the mixed value
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) updated[0])[0] = scrambled ^ scrambled << 5;
                        break resolve;
                    }
                }
                try {
                    Object[] args = {-48525747};
                    byte[] table = tableD;
                    byte classKey = (byte) table[13];
                    byte classKeyCopy = (byte) classKey;
                    Object[] classNameOut = new Object[1];
                    decodeString(classKey, classKeyCopy, (byte) classKeyCopy, classNameOut);
                    Class<?> target = Class.forName((String) classNameOut[0]);
                    byte methodKey = (byte) table[21];
                    byte methodKeyCopy = (byte) methodKey;
                    Object[] methodNameOut = new Object[1];
                    decodeString(methodKey, methodKeyCopy, (byte) methodKeyCopy, methodNameOut);
                    updated = (Object[]) target.getMethod((String) methodNameOut[0], int.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                timestamp = ((long[]) updated[1])[0];
            }
            long adjusted = timestamp + 4889L;
            ((long[]) updated[1])[0] = adjusted;
            Object targetField = MemberCache.get(-847116261);
            if (targetField == null) {
                int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 19;
                char nameKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int nameOffset = 995 - Color.blue(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeWithTableA(zero, zeroCopy, (byte) zeroCopy, nameOut);
                targetField = MemberCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false,
                        (String) nameOut[0], null);
            }
            ((Field) targetField).set(null, updated);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string pairwise over a grid built from the character table, then xors each char.
    private static void decode(byte key, int length, String encoded, Object[] out) {
        try {
            int seed = predicateSeed + 39;
            predicateState = seed % 128;
            if (seed % 2 == 0) {
                throw null;
            }
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            char[] table = BuildConfig.charTable;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object mapper = MemberCache.get(1560689926);
                            if (mapper == null) {
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                int nameLength = 20 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                                char nameKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 53162);
                                float otherZeroLength = PointF.length(0.0F, 0.0F);
                                int nameOffset = (otherZeroLength > 0.0F ? 1 : otherZeroLength == 0.0F ? 0 : -1) + 1435;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                mapper = MemberCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                        decodeWithTableC(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) mapper).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char rawWidth = BuildConfig.xorKey;
                char width;
                try {
                    Object[] args = {(int) rawWidth};
                    Object mapper = MemberCache.get(1560689926);
                    if (mapper == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20;
                        char nameKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 53162);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int nameOffset = 1435
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        mapper = MemberCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
                                decodeWithTableC(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) mapper).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    int oddSeed = predicateSeed + 51;
                    predicateState = oddSeed % 128;
                    if (oddSeed % 2 == 0) {
                        pairLength = length + 80;
                        result[pairLength] = (char) (input[pairLength] << key);
                    } else {
                        pairLength = length - 1;
                        result[pairLength] = (char) (input[pairLength] - key);
                    }
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.first = input[state.position];
                        state.second = input[state.position + 1];
                        if (state.first == state.second) {
                            result[state.position] = (char) (state.first - key);
                            result[state.position + 1] = (char) (state.second - key);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object locator = MemberCache.get(13762802);
                                if (locator == null) {
                                    int nameLength = 15 - TextUtils.lastIndexOf("", '0', 0);
                                    char nameKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    locator = MemberCache.resolve(nameLength, nameKey,
                                            (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 66, -1535827107,
                                            false, "",
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) locator).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            if (column == state.secondColumn) {
                                int columnSeed = predicateSeed + 119;
                                predicateState = columnSeed % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object locator = MemberCache.get(-207662413);
                                    if (locator == null) {
                                        int nameLength = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char nameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6185);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int nameOffset = 1240 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        locator = MemberCache.resolve(nameLength, nameKey, nameOffset, 1463316764, false,
                                                decodeWithTableC(zero, zeroCopy, (byte) zeroCopy),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) locator).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
        xorKey = '\u1a39';
    }

    private static String decodeWithTableC(short lengthKey, short offsetKey, int valueKey) {
        int offset = 4 - offsetKey * 4;
        int length = 1 - lengthKey * 4;
        byte[] table = tableC;
        int value = 116 - valueKey * 5;
        byte[] bytes = new byte[length];
        decoding: {
            int delta;
            int count;
            if (table == null) {
                delta = length;
                count = 0;
            } else {
                int index = 0;
                count = index + 1;
                bytes[index] = (byte) value;
                if (count == length) {
                    break decoding;
                }
                delta = table[offset];
            }
            while (true) {
                offset++;
                value += -delta;
                int index = count;
                count = index + 1;
                bytes[index] = (byte) value;
                if (count == length) {
                    break;
                }
                delta = table[offset];
            }
        }
        return new String(bytes, 0);
    }

    private static void decodeWithTableA(int offsetKey, short lengthKey, byte valueKey, Object[] out) {
        int length = lengthKey * 4 + 1;
        int value = 100 - valueKey * 2;
        int offset = 4 - offsetKey * 3;
        byte[] table = tableA;
        byte[] bytes = new byte[length];
        decoding: {
            int delta;
            int count;
            if (table == null) {
                delta = offset;
                value = length;
                count = 0;
            } else {
                int index = 0;
                count = index + 1;
                bytes[index] = (byte) value;
                if (count == length) {
                    break decoding;
                }
                delta = table[offset];
            }
            while (true) {
                offset++;
                value += -delta;
                int index = count;
                count = index + 1;
                bytes[index] = (byte) value;
                if (count == length) {
                    break;
                }
                delta = table[offset];
            }
        }
        out[0] = new String(bytes, 0);
    }

    private static void decodeString(int valueKey, byte lengthKey, short offsetKey, Object[] out) {
        int lastIndex = lengthKey * 55;
        int value = valueKey + 98;
        byte[] table = tableD;
        int offset = 59 - offsetKey * 55;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            index = 0;
            value = lastIndex + value + 1;
            offset++;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[offset];
            index++;
            value = value + delta + 1;
            offset++;
        }
    }

    static void initTableA() {
        tableA = new byte[]{};
        tableASeed = 122;
    }

    static void initTableD() {
        tableD = new byte[]{};
        tableDSeed = 164;
    }

    static void initTableC() {
        tableC = new byte[]{};
        tableCSeed = 13;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
