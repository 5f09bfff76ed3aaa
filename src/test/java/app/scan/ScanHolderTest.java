/*
 * Exercises ScanHolder, whose behaviour is set by the leading int and the argument types, with one
 * behaviour per test. The test instance doubles as subscriber, completer and queue operation, so
 * every callback lands in got in arrival order and the assertions read that order. Tests that
 * change the API level write Build.VERSION.SDK_INT by reflection, and restoreSdk puts back the
 * value captured at construction.
 */
package app.scan;

import static org.junit.Assert.*;

import android.bluetooth.le.ScanRecord;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;

import androidx.camera.core.impl.*;

import app.dispatch.*;
import bluetooth.*;
import com.google.android.gms.common.api.Status;
import disposables.Subscription;
import events.SchemaManager;
import futures.Completer;
import observers.*;
import operation.QueueOperation;
import outcome.Outcome;
import pending.WorkQueue;
import reactive.Subscriber;
import result.StatusException;
import storage.*;
import tasks.CompletionSource;
import timeout.Timeout;
import transport.EventContext;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanHolderTest implements Subscriber, Completer, QueueOperation {
    /**
     * Assertions read fixed positions, so subscriberKinds clears this once to restart at index 0.
     */
    private final List<Object> got = new ArrayList<>();
    /**
     * JUnit makes a fresh instance for each test, so this holds the level from before that test's
     * setSdk calls.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    public void onSubscribe(Subscription s) { got.add(s); }
    public void onNext(Object o) { got.add(o); }
    public void onError(Throwable t) { got.add(t); }
    public boolean set(Outcome o) { return got.add(o); }
    public boolean setException(Throwable t) { return got.add(t); }
    public Throwable wrapDeadObject(DeadObjectException e) { return new IllegalStateException(e); }

    /**
     * Throws DeadObjectException while got is empty and Error after that, so two execute calls
     * meet both failures in order.
     */
    public void run(Provider p, emitter.Emitter e) throws DeadObjectException {
        if (got.isEmpty()) throw new DeadObjectException();
        throw new Error();
    }

    /**
     * SDK_INT is static, so the change outlives the test unless restoreSdk undoes it.
     */
    private static void setSdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    @After
    public void restoreSdk() {
        setSdk(sdk);
    }

    private static void insert(SQLiteDatabase db, String table, String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        db.insert(table, null, values);
    }

    @Test
    public void queryEvents() {
        EventStore store = new EventStore(() -> 0, new EventStore.Config(2, 0),
                new SchemaManager(4, RuntimeEnvironment.getApplication(), "e.db"));
        SQLiteDatabase db = store.getDatabase();
        insert(db, "transport_contexts", "backend_name", "b");
        // The events get row ids 1 to 4, and ids 1, 3 and 4 point at context 1, the only context
        // row, with backend b. Only two events come back, and the second is id 3.
        for (String context : new String[]{"1", "2", "1", "1"}) {
            insert(db, "events", "context_id", context, "transport_name", "t", "timestamp_ms", "5", "uptime_ms", "6", "payload", "p");
        }
        // Only event 3 has metadata, so the second result is the one that carries {k=v}.
        insert(db, "event_metadata", "event_id", "3", "name", "k", "value", "v");
        List<PersistedEvent> events = (List) new ScanHolder(0, new EventSource(store), new EventContext("b")).queryEvents();
        assertEquals(2, events.size());
        assertEquals(3, events.get(1).id);
        assertEquals(Map.of("k", "v"), events.get(1).event.metadata);
        assertEquals(List.of(), new ScanHolder(0, new EventSource(store), new EventContext("c")).queryEvents());
        db.close();
    }

    @Test
    public void subscriberKinds() {
        // The mapper turns the empty string into null, and the expected got shows that null
        // arriving through onError as a NullPointerException, not through onNext.
        ScanHolder map = new ScanHolder(0, this, (functions.Function) o -> "".equals(o) ? null : o + "!");
        map.onNext("a");
        map.onNext("");
        assertEquals("[a!, java.lang.NullPointerException: The mapper function returned a null value.]", got.toString());
        Error boom = new Error(), error = new Error();
        // got already holds two entries, so this error sits at index 2, with the original error as
        // its cause and the consumer's throw suppressed.
        new ScanHolder(9, this, new ConsumerHolder((callbacks.Consumer) e -> { throw boom; })).onError(error);
        assertSame(error, ((Throwable) got.get(2)).getCause());
        assertSame(boom, ((Throwable) got.get(2)).getSuppressed()[0]);
        got.clear();
        // The handler records each value and then throws on null. The expected x, x, null, boom
        // shows x forwarded downstream and boom sent to onError in place of the null.
        ScanHolder peek = new ScanHolder(10, this, new ConsumerHolder((handlers.ValueHandler) o -> { if (got.add(o) && o == null) throw boom; }));
        peek.onNext("x");
        peek.onNext(null);
        Outcome outcome = new Outcome() {};
        // onNext(null) completes with outcome through set, and onFailure passes error to
        // setException.
        new ScanHolder(5, this, outcome).onNext(null);
        new ScanHolder(5, this, outcome).onFailure(error);
        SubscriptionSlot slot = new SubscriptionSlot();
        // Running s1 adds 1 and running s2 adds 2. The expected tail 2, 1, f means s2 runs first
        // and then s1, while the slot keeps s2.
        Subscription s1 = () -> got.add(1), s2 = () -> got.add(2);
        new ScanHolder(4, this, slot).onSubscribe(s1);
        new ScanHolder(4, this, slot).onSubscribe(s2);
        new ScanHolder(11, slot, this).onSubscribe(s2);
        new ScanHolder(11, slot, this).onNext("f");
        assertSame(s2, slot.get());
        assertEquals(Arrays.asList("x", "x", null, boom, outcome, error, 2, 1, "f"), got);
    }

    @Test
    public void acceptPushesTimeout() {
        handler.ScanHandler handler = new handler.ScanHandler();
        // Even with a null argument, accept pushes one Timeout, which the test expects as 20 of
        // the given unit on the default scheduler.
        new ScanHolder(0, TimeUnit.SECONDS, handler).accept(null);
        Timeout timeout = handler.timeoutRelay.peek();
        assertEquals(20, timeout.time);
        assertEquals(TimeUnit.SECONDS, timeout.unit);
        assertSame(schedulers.Schedulers.DEFAULT, timeout.scheduler);
    }

    @Test
    public void linkedQueue() {
        ScanHolder queue = new ScanHolder(1);
        queue.offer("a");
        queue.offer("b");
        assertEquals("a", queue.poll());
        assertFalse(queue.isEmpty());
        queue.clear();
        assertTrue(queue.isEmpty());
        assertEquals("Null is not a valid element", assertThrows(NullPointerException.class, () -> queue.offer(null)).getMessage());
    }

    @Test
    public void captureResultWhenNone() {
        // Built from nulls, it reports each 3A state as UNKNOWN and has no timestamp to give.
        ScanHolder none = new ScanHolder(0, null, null);
        assertEquals(List.of(m_2.UNKNOWN, l_2.UNKNOWN, k_2.UNKNOWN), List.of(none.g(), none.t(), none.u()));
        assertEquals("No timestamp is available.", assertThrows(IllegalStateException.class, none::e).getMessage());
    }

    @Test
    public void scanRecord() {
        byte[] bytes = {3, 0x14, 15, 24, 5, 0x1F, 1, 2, 3, 4, 17, 0x15, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
        ScanHolder record = new ScanHolder(0, ScanRecord.parseFromBytes(bytes), new ScanRecordParser());
        // From API 29 the platform parses the record; below it ScanRecordParser must give the same.
        List<?> solicited = record.getServiceSolicitationUuids();
        assertEquals(3, solicited.size());
        setSdk(28);
        assertEquals(solicited, record.getServiceSolicitationUuids());
    }

    private static String permissions(int target, boolean without) {
        // The Object[] of permission sets is flattened and the android.permission. prefix is
        // stripped, so the expectations stay short.
        Object sets = new ScanHolder(7, (sdk.TargetSdkProvider) () -> target, (inject.ValueProvider) () -> without).get();
        return Arrays.deepToString((Object[]) sets).replace("android.permission.", "");
    }

    @Test
    public void getByKind() {
        // Target 30 gives fine location alone. At 33 BLUETOOTH_SCAN is required, plus a second set
        // with fine location when the flag is false.
        assertEquals("[[ACCESS_FINE_LOCATION]]", permissions(30, true));
        assertEquals("[[BLUETOOTH_SCAN]]", permissions(33, true));
        assertEquals("[[BLUETOOTH_SCAN], [ACCESS_FINE_LOCATION]]", permissions(33, false));
        // A holder over a null adapter makes get throw the very UNAVAILABLE instance.
        assertSame(BluetoothHolder.UNAVAILABLE, assertThrows(RuntimeException.class,
                () -> new ScanHolder(14, new scanrecord.MacAddress("00:11:22:33:44:55"), (lazy.LazyValue) () -> new BluetoothHolder(null)).get()));
        PlatformStatus early = new PlatformStatus() {}, late = new PlatformStatus() {};
        // The pick is made from SDK_INT on every get: late at the runner's default level, early at
        // 30, and a LegacyPlatformStatus at 22.
        ScanHolder status = new ScanHolder(6, (InstanceProvider) () -> early, (InstanceProvider) () -> late);
        assertSame(late, status.get());
        BluetoothHolder holder = new BluetoothHolder(android.bluetooth.BluetoothAdapter.getDefaultAdapter());
        assertEquals("00:11:22:33:44:55", ((android.bluetooth.BluetoothDevice) new ScanHolder(14,
                new scanrecord.MacAddress("00:11:22:33:44:55"), (lazy.LazyValue) () -> holder).get()).getAddress());
        // status acts as the provider here and the level is still the default, so the scanner
        // holds late.
        assertSame(late, ((scanner.AdapterScanner) new ScanHolder(0, (lazy.LazyValue) () -> holder, status).get()).status);
        scanner.ScanApi api = new scanner.ScanApi() {};
        assertSame(api, new ScanHolder(8, null, (Provider) () -> api).get());
        setSdk(30);
        assertSame(early, status.get());
        setSdk(22);
        assertTrue(status.get() instanceof LegacyPlatformStatus);
    }

    @Test
    public void taskRegistry() {
        ScanHolder registry = new ScanHolder(24);
        Map<Object, Object> sources = (Map) registry.second;
        CompletionSource marked = e -> got.add(((StatusException) e).status), other = e -> got.add("other");
        sources.put(marked, true);
        sources.put(other, false);
        ((Map) registry.first).put((CompletionSource) e -> got.add("first"), true);
        Status status = new Status(8);
        // With false, second-map entries flagged false are skipped. First-map entries run before
        // second-map ones, which gives first and then the status carried by the StatusException.
        registry.failAll(false, status);
        assertEquals(List.of("first", status), got);
        registry.failAll(true, status);
        assertTrue(got.contains("other"));
        // Built with marked, unregister removes that source from the second map even for a null
        // argument.
        new ScanHolder(25, marked, registry).unregister(null);
        assertEquals(Set.of(other), sources.keySet());
    }

    @Test
    public void executeSignalsErrors() {
        ScanHolder holder = new ScanHolder(0, null, this);
        // The first failure arrives wrapped by wrapDeadObject and the second Error arrives
        // unchanged, with two entries appearing under the log tag Bluetooth.
        holder.execute(got::add);
        holder.execute(got::add);
        assertTrue(((Throwable) got.get(0)).getCause() instanceof DeadObjectException);
        assertEquals(Error.class, got.get(1).getClass());
        assertEquals(2, ShadowLog.getLogsForTag("Bluetooth").size());
    }

    @Test
    public void appendAndToString() {
        ScanHolder text = new ScanHolder("x");
        // append takes the value first and then the name, and toString lists name=value in
        // insertion order.
        text.append(1, "a");
        text.append(2, "b");
        assertEquals("String{a=1, b=2}", text.toString());
    }

    @Test
    public void hasPending() {
        ScanHolder pending = new ScanHolder(20);
        assertFalse(pending.hasPending());
        ((WorkQueue) pending.second).work.add(() -> {});
        assertTrue(pending.hasPending());
    }
}
