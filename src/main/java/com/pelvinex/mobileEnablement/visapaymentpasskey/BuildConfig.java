package com.pelvinex.mobileenablement.visapaymentpasskey;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.crypto.LoopState;
import app.crypto.MethodLookup;

public final class BuildConfig {
    private static int decodeCounter;
    private static int decodeToggle = 1;
    public static final boolean DEBUG = false;
    public static final int PROFILING_TIMEOUT = 10;
    public static final String THM_ORG_ID_PROD;
    public static final String THM_ORG_ID_NON_PROD;

    public static final String THM_DOMAIN;
    public static final String LIBRARY_VERSION_NAME;
    public static final String BUILD_TYPE;
    public static final String LIBRARY_PACKAGE_NAME;

    private static char[] encodedChars;

    private static long decodeKey;
    private static int initCounter;
    private static int initToggle;

    static {
        initToggle = 1;
        initKeys();
        char c = (char) (28107 - ExpandableListView.getPackedPositionGroup(0L));
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        int i = 8 - TextUtils.getOffsetAfter("", 0);
        Object[] arr = new Object[1];
        decode(c, absoluteGravity, i, arr);
        THM_ORG_ID_PROD = ((String)arr[0]).intern();
        char c2 = (char) (Color.blue(0) + 10468);
        int i3 = 8 - Color.blue(0);
        int i4 = 8 - TextUtils.getOffsetBefore("", 0);
        Object[] arr2 = new Object[1];
        decode(c2, i3, i4, arr2);
        THM_ORG_ID_NON_PROD = ((String)arr2[0]).intern();
        char c3 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int i5 = 16 - KeyEvent.keyCodeFromString("");
        int i6 = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] arr3 = new Object[1];
        decode(c3, i5, i6, arr3);
        THM_DOMAIN = ((String)arr3[0]).intern();
        char c4 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int i7 = MotionEvent.axisFromString("") + 36;
        int i8 = ExpandableListView.getPackedPositionChild(0L) + 7;
        Object[] arr4 = new Object[1];
        decode(c4, i7, i8, arr4);
        LIBRARY_VERSION_NAME = ((String)arr4[0]).intern();
        char c5 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 43677);
        int i9 = (android.os.Process.myTid() >> 22) + 41;
        int i10 = TextUtils.indexOf("", "") + 7;
        Object[] arr5 = new Object[1];
        decode(c5, i9, i10, arr5);
        BUILD_TYPE = ((String)arr5[0]).intern();
        char c6 = (char) (KeyEvent.getDeadChar(0, 0) + 43840);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i11 = 49 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int i12 = View.MeasureSpec.getSize(0) + 44;
        Object[] arr6 = new Object[1];
        decode(c6, i11, i12, arr6);
        LIBRARY_PACKAGE_NAME = ((String)arr6[0]).intern();
        int i13 = initCounter + 21;
        initToggle = i13 % 128;
    }

    static void initKeys() {
        encodedChars = new char[]{};
        decodeKey = 8429739620155417821L;
    }

    /**
     * Decodes length characters of encodedChars starting at offset into out[0].
     */
    private static void decode(char seed, int offset, int length, Object[] out) {
        try {
            LoopState state = new LoopState();
            long[] values = new long[length];
            state.index = 0;
            int i4 = decodeCounter + 93;
            decodeToggle = i4 % 128;
            Throwable failure;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int i6 = decodeToggle + 93;
                        decodeCounter = i6 % 128;
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodLookup.findCached(1404447937);
                            if (method == null) {
                                method = MethodLookup.load(14 - Color.green(0), ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) TextUtils.indexOf("", "", 0, 0), -1280140993, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                int i6 = decodeCounter + 119;
                decodeToggle = i6 % 128;
                if (i6 % 2 == 0) {
                    int index = state.index;
                    char current = encodedChars[offset >> index];
                    Long mapped;
                    try {
                        Object[] args = {(int) current};
                        Object method = MethodLookup.findCached(-1510533753);
                        if (method == null) {
                            method = MethodLookup.load(Drawable.resolveOpacity(0, 0) + 14, ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1), 1173594233, false, "",
                                    new Class[]{int.class});
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                        mapped.longValue();
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long position = index;
                    long key = BuildConfig.decodeKey;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = MethodLookup.findCached(-1086873538);
                        if (method == null) {
                            method = MethodLookup.load(14 - Color.blue(0), ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) TextUtils.indexOf("", ""), 1597183424, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[index] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLookup.findCached(1404447937);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = MethodLookup.load(15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), -1280140993,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                } else {
                    int index = state.index;
                    char current = encodedChars[offset + index];
                    Long mapped;
                    try {
                        Object[] args = {(int) current};
                        Object method = MethodLookup.findCached(-1510533753);
                        if (method == null) {
                            method = MethodLookup.load(TextUtils.getOffsetBefore("", 0) + 14, TextUtils.indexOf("", '0') + 1,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8), 1173594233, false, "",
                                    new Class[]{int.class});
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                        mapped.longValue();
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long position = index;
                    long key = BuildConfig.decodeKey;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = MethodLookup.findCached(-1086873538);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = MethodLookup.load(14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 1597183424, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[index] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLookup.findCached(1404447937);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.load(14 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1280140993, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                break;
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

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
