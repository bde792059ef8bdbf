// Stand-in for the missing protection runtime (outside code): its member table, shared state, clock and helpers.
package runtime;

import android.os.SystemClock;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The registries in the callers' packages delegate here. A caller asks {@link #cache} with a key for a
 * member and calls it by reflection; {@link #resolve} is its fallback on a miss and answers by the id
 * (its fourth argument) and ignores the name it is given. Each key and id stands for one member
 * below: a static field, or a static method with the parameter types the callers pass. The helpers
 * decode nothing: transforms hand their input back, advances move the holder's counter.
 */
public final class StandIn {
    /** Window in milliseconds for which the shared state stays valid after it was set. */
    private static final long WINDOW = 60_000L;
    /** Counter fields of the state holders; an advance moves each one the holder has. */
    private static final List<String> COUNTERS =
            List.of("index", "position", "cursor", "readPosition", "blockIndex", "field", "value", "round");
    private static final Map<Integer, Member> BY_KEY = new HashMap<>();
    private static final Map<Integer, Member> BY_ID = new HashMap<>();

    /** Shared state: [0] an int slot, [1][0] the expiry on {@link #now}; the guarded code renews it. */
    public static Object state = new Object[]{new int[1], new long[]{now() + WINDOW}};
    /** Plain environment values: a time stamp, a cached snapshot, and a probed value. */
    public static long stamp;
    public static Object snapshot;
    public static Object none;
    /** The clock tables: [0] is {@link #now}. */
    public static final Object[] clock = {member("now")};

    static {
        // member, then the (cache key, id) pairs of runtime-keys.tsv that stand for it
        add("state", -847116261, 1764043700);
        add("stamp", 1566476566, -101078343);
        add("snapshot", 1565553045, -101232070);
        add("none", -1971830538, 786391897, -1972754059, 785189594);
        add("step", 1267571216, -282412609, -1900052008, 706257527, -1676047153, 784808966,
                -876015714, 1869491249, -828753709, 2084866074, -1903242130, 707393473,
                -1013505346, 1731199249, -605484429, 2135828956, 1347979977, -494519808,
                77039811, -1236715510, 1223906730, -97655453, 259613134, -1113075449,
                -1561079117, 1123510093, 1404447937, -1280140993, -954859072, 655537214,
                674154645, -936739477, 1521448089, -1163148953);
        add("step2", -771587669, 1990566404, 1106906578, -215696101, 1610004893, -78538190,
                -587680310, 1847985411, -1195932471, 1488138551);
        add("at", 893872615, -2019960530, 1316574441, -56105952, 909885260, -1835229981,
                -1504960606, 48970765, -1388374442, 1295754152, -1811076268, 1946787498);
        add("toLong", -762892927, 1981812270, 783854777, -1671029648, -1510533753, 1173594233);
        add("toChar", 1560689926, -106881367, -1381260461, 151814396, -1379681538, 157587793,
                784122896, -1671269159, 782633346, -1669809845, 783646240, -1670656279,
                -1511725393, 1172329297);
        add("same", -1018990638, 1743015037, 783556867, -1670737462, -1510414589, 1174164221,
                -1414945760, 252610447, 782603555, -1669650966, -1510712499, 1173417651);
        add("toByte", -642999366, 2097920021);
        add("first", 1226025709, -306935486, -307645829, 229443461);
        add("charOf", 282845981, -1266892622, -1174660960, 492518159, 108247683, -1563125460,
                -665905968, 1787929625,
                -951008186, 1972270223, 1568951748, -279249651, -1052598401, 558246529,
                1895014860, -1862855630, -560551020, 1049763434);
        add("mixed", 2139156184, -849453551, 1459292988, -228841325, -1797550973, 1960786301);
        add("quad", 1038177734, -1723435415, -311475020, 1605497981);
        add("longChar", 958091084, -1648595741, -334790979, 1591070324, 1396230769, -1287880817);
        add("longOf", 1047826020, -1697403445, 1689128526, -697254265, -1086873538, 1597183424);
        add("codeOf", -1760366744, 867552455, -385062115, 1540545492, 906452752, -704386322);
        add("round", -1381944328, 151392343, -21782454, 1282216067, -1843698102, 1914688436);
        add("put", -278527546, 1572385039, 1161058117, -510429974, -239051019, 298117899);
        add("append", -1577635943, 89132086, -1013354852, 597547874);
        add("grid13", 13762802, -1535827107, 2014771489, -892843544);
        add("grid11", -207662413, 1463316764, 899022571, -2025107934);
        add("names", 1320853972, -367164805);
        add("property", 770659533, -1991739550);
        add("propertyLong", -1216195543, 321222534);
        add("zero", 2067854691, -538454324);
    }

    private StandIn() {
    }

    /** The member a cache key stands for. */
    public static Object cache(int key) {
        return BY_KEY.get(key);
    }

    /** The member an id stands for; a[3] is the id, the other arguments are not needed. */
    public static Object resolve(Object... a) {
        Member m = BY_ID.get((Integer) a[3]);
        if (m == null) {
            throw new IllegalArgumentException("no member for id " + a[3]);
        }
        return m;
    }

    private static void add(String name, int... pairs) {
        Member m = member(name);
        for (int i = 0; i < pairs.length; i += 2) {
            BY_KEY.put(pairs[i], m);
            BY_ID.put(pairs[i + 1], m);
        }
    }

    private static Member member(String name) {
        for (Method m : StandIn.class.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        try {
            return StandIn.class.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Android's monotonic clock, in milliseconds. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /** Moves each counter field of the holder by n. */
    private static void move(Object holder, int n) throws IllegalAccessException {
        for (Field f : holder.getClass().getDeclaredFields()) {
            if (f.getType() == int.class && COUNTERS.contains(f.getName())) {
                f.setAccessible(true);
                f.setInt(holder, f.getInt(holder) + n);
            }
        }
    }

    public static void step(Object holder, Object same) throws IllegalAccessException {
        move(holder, 1);
    }

    public static void step2(Object holder, Object same) throws IllegalAccessException {
        move(holder, 2);
    }

    /** The holder's counter: its first field among {@link #COUNTERS}. */
    public static int at(Object holder) throws IllegalAccessException {
        for (String name : COUNTERS) {
            for (Field f : holder.getClass().getDeclaredFields()) {
                if (f.getType() == int.class && f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.getInt(holder);
                }
            }
        }
        return 0;
    }

    public static long toLong(int value) {
        return value;
    }

    public static char toChar(int code) {
        return (char) code;
    }

    public static int same(int value) {
        return value;
    }

    public static byte toByte(int value) {
        return (byte) value;
    }

    public static int first(int value, int key) {
        return value;
    }

    public static char charOf(int code, int key) {
        return (char) code;
    }

    public static char mixed(int product, int code) {
        return (char) code;
    }

    public static char quad(int code, int mixed, int shifted, int key) {
        return (char) code;
    }

    public static char longChar(long value, long position, long key) {
        return (char) value;
    }

    public static long longOf(long value, long position, long key, int code) {
        return value;
    }

    public static long codeOf(int code, Object holder, Object same) {
        return code;
    }

    public static int round(Object holder, int value, Object same, Object again) {
        return value;
    }

    public static void put(Object holder, int product, int code) {
    }

    /** Hands the builder back, with nothing appended. */
    public static Object append(Object holder, int seed, int code, Object builder) {
        return builder;
    }

    public static int grid13(Object h, Object a, int w, Object b, Object c, int x, Object d, Object e, int y,
            Object f, Object g, int z, Object i) throws IllegalAccessException {
        return at(h);
    }

    public static int grid11(Object h, Object a, int w, int x, Object b, Object c, int y, int z, Object d,
            int v, Object e) throws IllegalAccessException {
        return at(h);
    }

    public static Set<Object> names() {
        return Collections.emptySet();
    }

    public static Object property(String name) {
        return "";
    }

    public static long propertyLong(String name) {
        return 0L;
    }

    public static long zero() {
        return 0L;
    }
}
