/*
 * Exercises TaskHolder, whose ordinal and field choose the role each call plays: message dispatch,
 * an empty camera config, event cleanup, stream transforms, binder calls, latches, main-thread
 * events, GATT connection, store updates, providers, profile-install logging and predicates.
 * Everything a role delivers goes through a Sink into the shared out list, which each assertion
 * then compares. Helpers wait for off-thread delivery and set the reported SDK level.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import androidx.camera.core.impl.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import connection.*;
import disposables.Subscription;
import messaging.*;
import reactive.*;
import results.*;
import session.ConnectionSession;
import signin.*;

@RunWith(RobolectricTestRunner.class)
public class TaskHolderTest {
    final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Thread-safe, since some roles deliver from background threads; thread keeps the last
     * delivering thread and is volatile for the same reason.
     */
    final List<Object> out = new CopyOnWriteArrayList<>();
    volatile Thread thread;

    /** What a caller hands in: all it gets goes to out; as a parcelable it writes 42. */
    class Sink implements Subscriber, observers.Emitter, EventSinkWrapper, BinaryReply, MessageHandler,
            handlers.ValueHandler, payload.LogPayload, Request {
        public void onSubscribe(Subscription s) {}
        public void setSubscription(Subscription s) {}
        public void onNext(Object item) { accept(item); }
        public void onError(Throwable e) { accept(e); }
        public void signalError(Throwable e) { accept(e); }
        public void success(Object event) { accept(event); }
        public void reply(ByteBuffer reply) { accept(reply); }
        /**
         * Echoes the buffer through the reply when there is one, so a sender's reply sink also
         * lands in out.
         */
        public void onMessage(ByteBuffer m, BinaryReply r) { accept(m); if (r != null) r.reply(m); }
        public void accept(Object value) { out.add(value); thread = Thread.currentThread(); }
        public int describeContents() { return 0; }
        public void writeToParcel(Parcel p, int flags) { p.writeInt(42); }
    }

    /**
     * Builds a TaskHolder from an ordinal and the field its role works on.
     */
    static TaskHolder h(int ordinal, Object field) {
        return new TaskHolder(ordinal, field);
    }

    /**
     * Polls every 10 ms, at most 500 times (about five seconds), until out holds size items, then
     * asserts that the last delivery ran on a thread other than the test's.
     */
    void awaitOffThread(int size) throws Exception {
        for (int i = 0; i < 500 && out.size() < size; i++) Thread.sleep(10);
        assertNotSame(Thread.currentThread(), thread);
    }

    /**
     * Overwrites Build.VERSION.SDK_INT by reflection to drive branches that depend on the version;
     * the value lasts until it is set again.
     */
    static void sdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    @Test
    public void messengerDispatchesByChannel() throws Exception {
        TaskHolder m = h(0, new engine.MessageDispatcher());
        ByteBuffer b = ByteBuffer.allocate(1);
        m.setMessageHandler("a", new Sink());
        // Trace: the handler on "a" records b and replies b to the sender's sink, and the second
        // send records b again; the send to unregistered "b" answers its reply with null, giving
        // b, b, b, null.
        m.send("a", b, new Sink());
        m.send("a", b);
        m.send("b", b, new Sink());
        assertEquals(Arrays.asList(b, b, b, null), out);
        // "c" is bound to a background task queue, so its message arrives off the test thread as
        // the fifth item.
        m.setMessageHandler("c", new Sink(), m.makeBackgroundTaskQueue());
        m.send("c", b);
        awaitOffThread(5);
    }

    @Test
    public void cameraConfigReadsTheEmptyBundle() {
        // With a null field, every call below is expected to find option x absent: one throws, one
        // returns the default "d", the rest report nothing, and the visitor is never called.
        o_2 config = h(0, null);
        c_2 option = new c_2("x");
        assertThrows(IllegalArgumentException.class, () -> config.c(option));
        assertEquals("d", config.V(option, "d"));
        assertFalse(config.m(option) || !config.k().isEmpty() || !config.B(option).isEmpty());
        config.e(o -> { throw new AssertionError(); });
    }

    @Test
    public void cleanUpDeletesEventsOlderThanMaxAge() {
        events.SchemaManager schema = new events.SchemaManager(4, app, "e");
        SQLiteDatabase db = schema.getWritableDatabase();
        // The clock reads 100000 and maxAgeMs is 60000, so the cutoff is 100000 - 60000 = 40000:
        // rows 30000 and 39999 are deleted and execute returns 2, while 40000 itself survives.
        for (long time : new long[] {30000, 39999, 40000, 90000}) {
            db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, uptime_ms, payload) VALUES (1, 't', ?, 0, '')",
                    new Object[] {time});
        }
        assertEquals(2, h(0, new storage.EventStore(() -> 100000, new storage.EventStore.Config(9, 60000), schema)).execute());
        assertEquals("40000,90000", DatabaseUtils.stringForQuery(db, "SELECT group_concat(timestamp_ms) FROM events", null));
    }

    @Test
    public void transformersFlatMapOrMapTheItems() {
        Subscriber[] up = new Subscriber[2];
        // Ordinal 8 with a Function to Stream flat-maps, so item 1 becomes a stream emitting -1;
        // ordinal 0 with a plain Function maps 1 to 2. up keeps each upstream subscriber so items
        // can be pushed in by hand.
        h(8, (Function<Object, Stream>) x -> s -> s.onNext(-(int) x)).apply(s -> up[0] = s).subscribe(new Sink());
        h(0, (Function<Object, Object>) x -> (int) x + 1).apply(s -> up[1] = s).subscribe(new Sink());
        up[0].onNext(1);
        up[1].onNext(1);
        assertEquals(List.of(-1, 2), out);
    }

    @Test
    public void remoteCallsTransactOneWayOnTheServiceBinder() {
        // The fake service checks the interface token by code (1 for reporting, otherwise sign-in)
        // and records code, flags and what it reads; for code 1 both binder checks are skipped and
        // recorded as true.
        Binder service = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(code == 1 ? "reporting.IReportingService" : "signin.IService");
                // Sign-in data is expected as a ResultCallback binder, the int 1, the Sink's
                // parcel int 42, then a null binder; reporting sends only the two ints.
                out.addAll(Arrays.asList(code, flags, code == 1 || data.readStrongBinder() instanceof ResultCallback,
                        data.readInt(), data.readInt(), code == 1 || data.readStrongBinder() == null));
                return true;
            }
        };
        tasks.TaskSource source = new tasks.TaskSource();
        h(11, new Sink()).accept(new reporting.ReportingClient() {
            public Object q() { return new reporting.ReportingService(service); }
        }, source);
        // getNow returns null rather than the default "", so the reporting call has already
        // completed the task with null.
        assertNull(source.task.getNow(""));
        new TaskHolder(null, new Sink()).accept(new ServiceClient() {
            public Object q() { return new ServiceProxy(service); }
        }, source);
        // Flags 1 on both calls is IBinder.FLAG_ONEWAY, which the test's name refers to.
        assertEquals(List.of(1, 1, true, 1, 42, true, 2, 1, true, 1, 42, true), out);
    }

    @Test
    public void latchTaskAndSnapshot() {
        // Ordinal 28 holds a CountDownLatch, which onFailure brings to zero even with a null
        // exception.
        TaskHolder latch = new TaskHolder(28);
        latch.onFailure(null);
        assertEquals(0, ((CountDownLatch) latch.getField()).getCount());
        // Ordinal 27 wraps a TaskImpl in an ActionHolder; completeTask completes it with null, so
        // getNow gives null instead of the default.
        TaskHolder completer = new TaskHolder(27);
        completer.completeTask();
        assertNull(((tasks.TaskImpl) ((ActionHolder) completer.getField()).target()).getNow(""));
        // Ordinal 17 holds a list: snapshot gives the shared empty list while the list is empty,
        // and otherwise a copy that later adds do not change.
        TaskHolder list = new TaskHolder(17);
        assertSame(Collections.emptyList(), list.snapshot());
        ((List<Object>) list.getField()).add(1);
        List<?> snapshot = list.snapshot();
        ((List<Object>) list.getField()).add(2);
        assertEquals(List.of(1), snapshot);
    }

    @Test
    public void eventStreamHandsMapsToTheSinkOnTheMainLooper() {
        // A map posted while listening reaches the sink only once the main looper runs; the second
        // map is posted, but onCancel clears the sink first, so MainRunnable drops it.
        TaskHolder handler = h(0, null);
        handler.onListen(null, new Sink());
        handler.postToMainThread(Map.of());
        assertTrue(out.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        handler.postToMainThread(Map.of());
        handler.onCancel(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Map.of()), out);
    }

    @Test
    public void connectPublishesConnectingThenConnectsAndKeepsTheFirstGatt() {
        // Keeps the subscriber to the GATT error stream, so an error can be pushed after
        // connecting.
        Subscriber[] errors = new Subscriber[1];
        ConnectionContext context = new ConnectionContext(new Publisher() {}, (delay, unit, scheduler) -> s -> {},
                new GattCallback(), new ConnectionContext.GattEvents(() -> s -> errors[0] = s));
        // Wraps the real connector to record the autoConnect flag that each connect receives.
        ble.GattConnector connector = new ble.GattConnector() {
            public BluetoothGatt connect(GattCallback callback, BluetoothDevice device, boolean autoConnect) {
                out.add(autoConnect);
                return super.connect(callback, device, autoConnect);
            }
        };
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        AtomicReference<BluetoothGatt> gatt = new AtomicReference<>();
        // One run at SDK 35 without autoConnect and one at SDK 23 with it; after both, the kept
        // gatt must still be the first one the shadow device recorded.
        for (boolean auto : new boolean[] {false, true}) {
            sdk(auto ? 23 : 35);
            h(0, new ConnectionSession(context, new ConnectionSession.StateRelay(new Sink()), connector, device, auto,
                    new ConnectionSession.GattHolder(gatt))).connect(new Sink());
            assertSame(shadowOf(device).getBluetoothGatts().get(0), gatt.get());
        }
        sdk(35);
        errors[0].onError(new Exception("x"));
        // Expected order: CONNECTING from the relay, then the flag seen by the connector, for each
        // run, and finally the pushed error reaching a Sink.
        assertEquals("[CONNECTING, false, CONNECTING, true, java.lang.Exception: x]", out.toString());
        assertTrue(ShadowLog.getLogsForTag("Bluetooth").get(1).msg.startsWith("Error while trying to connect via reflection"));
    }

    @Test
    public void updateDataReturnsTheAcknowledgedDataOrThrows() {
        // The store starts at 1 and the transform adds 2, so updateData returns the acknowledged 3
        // and the state becomes StoreState(3).
        store.LocalStore store = new store.LocalStore(1);
        assertEquals(3, h(0, store).updateData(data -> (int) data + 2, new coroutines.ContinuationFrame(null)));
        assertEquals(new store.StoreState(3), store.stateFlow.getValue());
        // LocalStore turns the thrown exception into a Failure; updateData is expected to rethrow
        // that same instance, and the state stays at 3.
        RuntimeException boom = new RuntimeException();
        assertSame(boom, assertThrows(RuntimeException.class,
                () -> h(0, store).updateData(data -> { throw boom; }, new coroutines.ContinuationFrame(null))));
    }

    @Test
    public void getOpensTheEventDatabaseOrGivesTheBondStream() throws Exception {
        // Ordinal 1 over a ContextHolder yields the SchemaManager; the database must open under
        // that name at version 4 with all three tables, since queryNumEntries throws for a missing
        // table.
        SQLiteDatabase db = ((events.SchemaManager) h(1, new platform.ContextHolder(app)).get()).getWritableDatabase();
        assertTrue(db.getPath().endsWith("/com.google.android.datatransport.events"));
        assertEquals(4, db.getVersion());
        for (String table : List.of("transport_contexts", "events", "event_metadata")) DatabaseUtils.queryNumEntries(db, table);
        // Ordinal 2 gives a bond stream: the items expected are true for the stream got at SDK 22
        // and false, the BondState's answer, for the one got at 35, both delivered off the test
        // thread.
        di.BondProvider bond = () -> (BondState) () -> false;
        sdk(22);
        ((Stream) h(2, bond).get()).subscribe(new Sink());
        sdk(35);
        ((Stream) h(2, bond).get()).subscribe(new Sink());
        awaitOffThread(2);
        assertEquals(List.of(true, false), out);
        // Ordinal 3 turns DeviceModule(1, 2) into an equal DeviceConnection(1, 2); ordinal 0 with
        // a ClientProvider yields ConfigOptions of kind 9.
        assertEquals(new ble.DeviceConnection(1, 2), h(3, new ble.DeviceModule(1, 2)).get());
        assertEquals(9, ((config.ConfigOptions) h(0, (ble.ClientProvider) () -> null).get()).kind);
    }

    @Test
    public void profileInstallResultsAreLoggedAndSetOnTheReceiver() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // The receiver needs a PendingResult before a result code can be set on it.
        receiver.setPendingResult(new android.content.BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        Exception error = new Exception();
        // Code 7 with an error must log RESULT_IO_EXCEPTION at level 6 with the throwable and set
        // result code 7; code 99 logs an empty message at level 3, and onDiagnostic logs
        // DIAGNOSTIC_PROFILE_IS_COMPRESSED at level 3.
        h(0, receiver).onResultReceived(7, error);
        assertEquals(7, receiver.getResultCode());
        h(0, receiver).onResultReceived(99, null);
        h(0, receiver).onDiagnostic();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ProfileInstaller")) out.addAll(Arrays.asList(log.type, log.msg, log.throwable));
        assertEquals(Arrays.asList(6, "RESULT_IO_EXCEPTION", error, 3, "", null, 3, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null), out);
    }

    @Test
    public void testMatchesTheDescriptorOrAnUnmetCondition() {
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(UUID.randomUUID(), 0);
        // Ordinal 13 compares a DescriptorResult with the held descriptor by identity: the same
        // object matches, while another descriptor or a null one does not; a null held descriptor
        // matches a null result.
        assertTrue(h(13, descriptor).test(new DescriptorResult(descriptor)));
        assertFalse(h(13, descriptor).test(new DescriptorResult(new BluetoothGattDescriptor(UUID.randomUUID(), 0))));
        assertFalse(h(13, descriptor).test(new DescriptorResult(null)));
        assertTrue(h(13, null).test(new DescriptorResult(null)));
        // Ordinal 0 with a Condition passes exactly when isMet is false.
        assertTrue(h(0, (Condition) () -> false).test(null));
        assertFalse(h(0, (Condition) () -> true).test(null));
    }
}
