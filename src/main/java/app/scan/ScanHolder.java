/*
 * A single class whose methods play many roles picked by kind, each role reading its own pair of
 * objects from first and second. Some kinds wrap a reactive subscriber, forwarding, mapping or
 * inspecting values and errors on their way downstream. Other kinds are providers whose get builds
 * platform-dependent objects such as permission groups, scanners or a remote Bluetooth device. The
 * single-int constructor's default branch turns both fields into the tail and head references of a
 * linked queue used by offer, poll, isEmpty and clear. Further methods delegate to a ScanRecord,
 * read stored events with their metadata from SQLite, run a queued operation, or fail pending
 * completion sources.
 */
package app.scan;

import app.dispatch.EventSource;
import app.dispatch.InstanceProvider;
import app.dispatch.Provider;

import availability.AvailabilityChecker;

import bluetooth.BluetoothHolder;
import bluetooth.LegacyPlatformStatus;
import bluetooth.PlatformStatus;
import bluetooth.ScanRecordParser;

import builder.EventBuilder;

import callbacks.Consumer;

import camera.CaptureHelper;

import checks.ErrorReporter;
import util.Preconditions;

import futures.Completer;

import config.BaseConfig;
import config.ScanConfig;

import device.Device;

import disposables.Subscription;

import disposal.SubscriptionHelper;

import emitter.Emitter;

import errors.CompositeException;

import functions.Function;
import handlers.ValueHandler;

import fusion.Cancellable;

import futures.Callback;

import guard.Task;

import handler.PolicyHandler;
import handler.ScanHandler;
import handler.SettingsHandler;

import inject.ValueProvider;

import labels.LabelSource;

import lazy.LazyValue;

import listener.Listener;

import metadata.MetadataLoader;

import observers.ConsumerHolder;
import observers.SubscriptionSlot;

import operation.DeviceOperation;
import operation.Logger;
import operation.QueueOperation;

import config.ConfigOptions;

import outcome.Outcome;

import pending.WorkQueue;

import queue.LinkedNode;

import reactive.Observer;
import reactive.Subscriber;

import result.StatusException;

import scanner.AdapterScanner;
import scanner.ScanApi;

import scanrecord.Filter;
import scanrecord.MacAddress;

import schedulers.Schedulers;

import sdk.TargetSdkProvider;

import storage.EventListener;
import storage.EventReader;
import storage.EventStore;
import storage.Metadata;
import storage.PersistedEvent;

import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.Registration;

import timeout.Timeout;
import timeout.TimeoutPolicy;
import timeout.TimeoutSettings;
import timeout.TimeoutSettingsProvider;

import transport.EventContext;

import validation.NullChecks;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureResult;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.ParcelUuid;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind}; {@code first} and
 * {@code second} hold the objects each kind works on.
 */
public final class ScanHolder implements Task, n, EventListener, Subscriber, Callback, Filter, Observer, Cancellable, ValueHandler, Registration, Listener {
	public final int kind;
	public Object first;
	public Object second;

	public ScanHolder(final int kind, final Object first, final Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public Object queryEvents() {
		// Wraps the store and context into a kind-3 holder, whose apply reads that context's
		// events from a database, and returns what inTransaction yields.
		final EventStore eventStore = ((EventSource) this.first).store;
		return eventStore.inTransaction(new ScanHolder(3, eventStore, (EventContext) this.second));
	}

	@Override
	public void onError(Throwable th) {
		switch (this.kind) {
			case 4:
				((Subscriber) this.first).onError(th);
				return;
			// Kind 9 lets the consumer in second see the error first; if the consumer throws,
			// throwIfFatal runs and the downstream then gets a CompositeException of both errors,
			// so neither is lost.
			case 9:
				try {
					((Consumer) ((ConsumerHolder) this.second).target).accept(th);
				} catch (final Throwable consumerError) {
					ErrorReporter.throwIfFatal(consumerError);
					th = new CompositeException(th, consumerError);
				}
				((Subscriber) this.first).onError(th);
				return;
			case 10:
				((Subscriber) this.first).onError(th);
				return;
			// Kind 11 keeps its downstream subscriber in second rather than first.
			case 11:
				((Subscriber) this.second).onError(th);
				return;
			default:
				((Subscriber) this.first).onError(th);
				return;
		}
	}

	/**
	 * Ignores its argument and pushes a fresh Timeout of 20 in the TimeUnit held in first onto the
	 * handler's relay; with SECONDS that is a 20-second timeout on the default scheduler.
	 */
	@Override
	public void accept(final Object o) {
		((ScanHandler) this.second).timeoutRelay.push(new Timeout(20, (TimeUnit) this.first, Schedulers.DEFAULT));
	}

	/**
	 * Works on an open database: loads up to pageSize events for the context in second, then all
	 * their metadata in one query, and returns the list with metadata attached.
	 */
	@Override
	public Object apply(final Object o) {
		final SQLiteDatabase db = (SQLiteDatabase) o;
		final EventStore store = (EventStore) this.first;
		final ArrayList list = new ArrayList();
		final EventContext eventContext = (EventContext) this.second;
		final Long contextId = EventStore.findContextId(db, eventContext);
		// Without a stored context id no events are read and the list stays empty.
		if (contextId != null) {
			final Cursor query = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.config.pageSize));
			EventStore.readCursor(query, new EventReader(store, list, eventContext, 0));
		}
		final HashMap hashMap = new HashMap();
		final StringBuilder sb = new StringBuilder();
		// Builds the id list for the IN clause with commas only between entries; ids 4 and 7 give
		// event_id IN (4,7).
		sb.append("event_id IN (");
		for (int i = 0; i < list.size(); ++i) {
			sb.append(((PersistedEvent) list.get(i)).id);
			if (i < list.size() - 1) {
				sb.append(',');
			}
		}
		sb.append(')');
		// MetadataLoader fills the map from event id to a Set of Metadata rows.
		EventStore.readCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new MetadataLoader(hashMap));
		final ListIterator listIterator = list.listIterator();
		while (listIterator.hasNext()) {
			final PersistedEvent event = (PersistedEvent) listIterator.next();
			// Events with no metadata rows stay as read; others are rebuilt with the same id and
			// context and replaced in place through the iterator.
			if (hashMap.containsKey(event.id)) {
				final EventBuilder builder = event.event.toBuilder();
				final long id = event.id;
				for (final Object metadata : (Set) hashMap.get(id)) {
					builder.addMetadata(((Metadata) metadata).name, ((Metadata) metadata).value);
				}
				listIterator.set(new PersistedEvent(id, event.context, builder.build()));
			}
		}
		return list;
	}

	@Override
	public i0_2 b() {
		return (i0_2) this.second;
	}

	/**
	 * Kind 4 attaches the upstream subscription to the slot in second, kind 11 replaces whatever
	 * the slot in first holds, and every other kind hands it to the subscriber in first.
	 */
	@Override
	public void onSubscribe(final Subscription d) {
		switch (this.kind) {
			case 4:
				SubscriptionHelper.attach((SubscriptionSlot) this.second, d);
				return;
			case 11:
				SubscriptionHelper.replace((SubscriptionSlot) this.first, d);
				return;
			default:
				((Subscriber) this.first).onSubscribe(d);
		}
	}

	/**
	 * Drains the queue by polling until poll yields null or the queue reports empty; the polled
	 * values are discarded.
	 */
	@Override
	public void clear() {
		while (this.poll() != null) {
			if (this.isEmpty()) {
				break;
			}
		}
	}

	@Override
	public void onNext(final Object o) {
		switch (this.kind) {
			// Kind 5 ignores the value and completes the Completer with the fixed Outcome held in
			// second.
			case 5:
				((Completer) this.first).set((Outcome) this.second);
				return;
			case 4:
				((Subscriber) this.first).onNext(o);
				return;
			case 9:
				((Subscriber) this.first).onNext(o);
				return;
			// Kind 10 runs the handler before forwarding; if it throws, the value is dropped and
			// the error goes downstream in place of onNext.
			case 10:
				final Subscriber subscriber = (Subscriber) this.first;
				try {
					((ValueHandler) ((ConsumerHolder) this.second).target).accept(o);
				} catch (final Throwable t) {
					ErrorReporter.throwIfFatal(t);
					subscriber.onError(t);
					return;
				}
				subscriber.onNext(o);
				return;
			case 11:
				((Subscriber) this.second).onNext(o);
				return;
			// Other kinds map the value with the Function in second; a null result counts as
			// failure, and failures go through this.onError, which for these kinds reaches the
			// subscriber in first.
			default:
				final Object apply;
				try {
					apply = ((Function) this.second).apply(o);
					NullChecks.requireNonNull(apply, "The mapper function returned a null value.");
				} catch (final Throwable mapperError) {
					ErrorReporter.throwIfFatal(mapperError);
					this.onError(mapperError);
					return;
				}
				((Subscriber) this.first).onNext(apply);
		}
	}

	/**
	 * Delegates to the n in first and, unlike g, t and u, throws IllegalStateException when first
	 * is null instead of returning an UNKNOWN fallback.
	 */
	@Override
	public long e() {
		if (this.first == null) {
			throw new IllegalStateException("No timestamp is available.");
		}
		return ((n) this.first).e();
	}

	@Override
	public String getDeviceName() {
		return ((ScanRecord) this.first).getDeviceName();
	}

	@Override
	public m_2 g() {
		if (this.first != null) {
			return ((n) this.first).g();
		}
		return m_2.UNKNOWN;
	}

	@Override
	public Object get() {
		switch (this.kind) {
			// Kind 6: below API 23 a LegacyPlatformStatus is built directly; API 23 to 30 uses the
			// provider in first, API 31 and up the provider in second.
			case 6:
				return (Build.VERSION.SDK_INT < 23) ? new LegacyPlatformStatus() : ((Build.VERSION.SDK_INT < 31) ? ((PlatformStatus) ((InstanceProvider) this.first).get()) : ((PlatformStatus) ((InstanceProvider) this.second).get()));
			case 7:
				// Kind 7 returns permission groups chosen by the lower of device and target SDK;
				// device 33 with target 30 gives 30, so only fine location, and below 23 there are
				// no groups.
				final int sdkInt = Build.VERSION.SDK_INT;
				final int targetSdk = (Integer) ((TargetSdkProvider) this.first).get();
				final boolean scanWithoutLocation = (Boolean) ((ValueProvider) this.second).get();
				final int min = Math.min(sdkInt, targetSdk);
				// At 31 and up, scanWithoutLocation true asks only for BLUETOOTH_SCAN; otherwise
				// fine location is added as a second group.
				return (min < 23) ? new String[0][] : ((min < 29) ? new String[][]{{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}} : ((min < 31) ? new String[][]{{"android.permission.ACCESS_FINE_LOCATION"}} : (scanWithoutLocation ? new String[][]{{"android.permission.BLUETOOTH_SCAN"}} : new String[][]{{"android.permission.BLUETOOTH_SCAN"}, {"android.permission.ACCESS_FINE_LOCATION"}})));
			// Kind 8: below API 24 the ScanApi comes from the holder in first, otherwise from the
			// provider in second.
			case 8:
				return (Build.VERSION.SDK_INT < 24) ? ((ScanApi) ((ScanHolder) this.first).get()) : ((ScanApi) ((Provider) this.second).get());
			// Kind 14 resolves the address in first to a BluetoothDevice; with no adapter it
			// throws the shared UNAVAILABLE exception.
			case 14:
				final String address = ((MacAddress) this.first).address;
				final BluetoothAdapter adapter = ((BluetoothHolder) ((LazyValue) this.second).get()).adapter;
				if (adapter == null) {
					throw BluetoothHolder.UNAVAILABLE;
				}
				final BluetoothDevice remoteDevice = adapter.getRemoteDevice(address);
				Preconditions.checkNotNull(remoteDevice);
				return remoteDevice;
			case 16:
				return new DeviceOperation(((Device) ((ValueProvider) this.first).get()), (Provider) this.second);
			case 18:
				return new PolicyHandler(((ScanConfig) ((ValueProvider) this.first).get()), (TimeoutPolicy) ((EventBuilder) this.second).get());
			case 19:
				return new SettingsHandler(((BaseConfig) ((ValueProvider) this.first).get()), (TimeoutSettings) ((TimeoutSettingsProvider) this.second).get());
			// The remaining kinds build an AdapterScanner from the lazily fetched BluetoothHolder
			// and the PlatformStatus supplied by the holder in second.
			default:
				return new AdapterScanner((BluetoothHolder) ((LazyValue) this.first).get(), (PlatformStatus) ((ScanHolder) this.second).get());
		}
	}

	/**
	 * Consumer side of the linked queue: second points at the current sentinel node and first at
	 * the most recently offered node. Taking a value moves second to the next node, which becomes
	 * the new sentinel, and clears its value so the queue stops holding it.
	 */
	@Override
	public Object poll() {
		final LinkedNode current = (LinkedNode) ((AtomicReference) this.second).get();
		final LinkedNode next = (LinkedNode) current.get();
		if (next != null) {
			final Object value = next.value;
			next.value = null;
			((AtomicReference) this.second).lazySet(next);
			return value;
		}
		// The tail has moved but the link from the sentinel is not visible yet, because offer
		// swaps the tail before linking the old one; spin until that link appears.
		if (current != ((AtomicReference) this.first).get()) {
			LinkedNode following;
			do {
				following = (LinkedNode) current.get();
			} while (following == null);
			final Object value = following.value;
			following.value = null;
			((AtomicReference) this.second).lazySet(following);
			return value;
		}
		// Both references on the same node means nothing is queued.
		return null;
	}

	@Override
	public List getServiceUuids() {
		return ((ScanRecord) this.first).getServiceUuids();
	}

	/**
	 * Empty when head and tail refer to the same node; a value offered but not yet linked already
	 * makes this false.
	 */
	@Override
	public boolean isEmpty() {
		return ((AtomicReference) this.second).get() == ((AtomicReference) this.first).get();
	}

	/**
	 * From API 29 the platform ScanRecord supplies the list; earlier, the raw record bytes are
	 * parsed with the parser in second.
	 */
	@Override
	public List getServiceSolicitationUuids() {
		if (Build.VERSION.SDK_INT >= 29) {
			return ((ScanRecord) this.first).getServiceSolicitationUuids();
		}
		return ((ScanRecordParser) this.second).parse(((ScanRecord) this.first).getBytes()).serviceSolicitationUuids;
	}

	@Override
	public byte[] getBytes() {
		return ((ScanRecord) this.first).getBytes();
	}

	/**
	 * Ignores the task and removes the completion source in first from the map stored as second on
	 * the holder in second.
	 */
	@Override
	public void unregister(final PendingTask task) {
		((Map) ((ScanHolder) this.second).second).remove((CompletionSource) this.first);
	}

	/**
	 * Runs the operation in second with the provider in first; a DeadObjectException is converted
	 * by the operation before reaching the emitter, any other throwable is passed on as is, and
	 * both are logged after signalling.
	 */
	@Override
	public void execute(final Emitter emitter) {
		final QueueOperation operation = (QueueOperation) this.second;
		try {
			operation.run((Provider) this.first, emitter);
		} catch (final DeadObjectException ex) {
			emitter.signalError(operation.wrapDeadObject(ex));
			Logger.error(ex, "QueueOperation terminated with a DeadObjectException");
		} catch (final Throwable t) {
			emitter.signalError(t);
			Logger.error(t, "QueueOperation terminated with an unexpected exception");
		}
	}

	@Override
	public Map getServiceData() {
		return ((ScanRecord) this.first).getServiceData();
	}

	@Override
	public SparseArray getManufacturerSpecificData() {
		return ((ScanRecord) this.first).getManufacturerSpecificData();
	}

	/**
	 * Producer side: null is rejected because poll uses null to mean empty. The tail is swapped to
	 * the new node atomically and only then is the old tail linked to it, which is the gap poll
	 * spins across.
	 */
	@Override
	public boolean offer(final Object value) {
		if (value == null) {
			throw new NullPointerException("Null is not a valid element");
		}
		final LinkedNode node = new LinkedNode();
		node.value = value;
		((LinkedNode) ((AtomicReference) this.first).getAndSet(node)).lazySet(node);
		return true;
	}

	@Override
	public CaptureResult q() {
		return CaptureHelper.captureResult();
	}

	@Override
	public byte[] getServiceDataFor(final ParcelUuid parcelUuid) {
		return ((ScanRecord) this.first).getServiceData(parcelUuid);
	}

	@Override
	public byte[] getManufacturerDataFor(final int n) {
		return ((ScanRecord) this.first).getManufacturerSpecificData(n);
	}

	@Override
	public l_2 t() {
		if (this.first != null) {
			return ((n) this.first).t();
		}
		return l_2.UNKNOWN;
	}

	@Override
	public String toString() {
		// Kind 26 prints the simple class name of second followed by the entries gathered by
		// append, for example Foo{count=5, name=x}; other kinds use Object.toString.
		switch (this.kind) {
			case 26:
				final StringBuilder sb = new StringBuilder(100);
				sb.append(this.second.getClass().getSimpleName());
				sb.append('{');
				final List list = (List) this.first;
				for (int size = list.size(), i = 0; i < size; ++i) {
					sb.append((String) list.get(i));
					if (i < size - 1) {
						sb.append(", ");
					}
				}
				sb.append('}');
				return sb.toString();
		}
		return super.toString();
	}

	@Override
	public k_2 u() {
		if (this.first != null) {
			return ((n) this.first).u();
		}
		return k_2.UNKNOWN;
	}

	@Override
	public void onFailure(final Throwable t) {
		((Completer) this.first).setException(t);
	}

	/**
	 * The value is the first argument and the name the second, so append(5, "count") adds count=5
	 * to the list in first.
	 */
	public void append(final Object o, final String s) {
		((List) this.first).add(s + "=" + o);
	}

	/**
	 * True when either of the two WorkQueues set up for kind 20 has work.
	 */
	public boolean hasPending() {
		return ((WorkQueue) this.first).hasWork() || ((WorkQueue) this.second).hasWork();
	}

	/**
	 * Fails pending completion sources kept as keys in the two maps, whose values are Boolean
	 * flags.
	 */
	public void failAll(final boolean all, final Status status) {
		final HashMap hashMap;
		// Each map is copied under its own lock, so sources are failed outside the lock and
		// concurrent changes to the map cannot disturb the iteration.
		synchronized ((Map) this.first) {
			hashMap = new HashMap((Map) this.first);
		}
		final HashMap hashMap2;
		synchronized ((Map) this.second) {
			hashMap2 = new HashMap((Map) this.second);
		}
		// Same rule as the second loop below, applied to the first map.
		for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
			if (all || (Boolean) entry.getValue()) {
				((CompletionSource) entry.getKey()).fail(new StatusException(status));
			}
		}
		for (final Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
			// With all true every source fails. Otherwise only entries whose value is true fail,
			// each with a StatusException carrying the status.
			if (all || (Boolean) entry2.getValue()) {
				((CompletionSource) entry2.getKey()).fail(new StatusException(status));
			}
		}
	}

	/**
	 * Leaves first and second null and ignores the boolean.
	 */
	public ScanHolder(final int kind, final boolean b) {
		this.kind = kind;
	}

	/**
	 * The arguments land crosswise: o goes to second and o2 to first.
	 */
	public ScanHolder(final Object o, final Object o2, final int kind, final boolean b) {
		this.kind = kind;
		this.second = o;
		this.first = o2;
	}

	/**
	 * Kind 26 collector: second is the object named by toString and first an empty list that
	 * append fills.
	 */
	public ScanHolder(final Object o) {
		this.kind = 26;
		this.second = o;
		this.first = new ArrayList();
	}

	/**
	 * Kind 22 keeps the string in second and the label source in first; configOptions is not
	 * stored.
	 */
	public ScanHolder(final String s, final LabelSource labelSource, final ConfigOptions configOptions) {
		this.kind = 22;
		this.second = s;
		this.first = labelSource;
	}

	/**
	 * Kinds 20, 24 and 27 get their own field setup; every other kind becomes an empty linked
	 * queue.
	 */
	public ScanHolder(final int kind) {
		this.kind = kind;
		switch (kind) {
			default: {
				// Both references start on one shared sentinel node, which is the state isEmpty
				// tests for.
				final AtomicReference first = new AtomicReference();
				this.first = first;
				final AtomicReference second = new AtomicReference();
				this.second = second;
				final LinkedNode node = new LinkedNode();
				second.lazySet(node);
				first.getAndSet(node);
				return;
			}
			case 20: {
				this.first = new WorkQueue();
				this.second = new WorkQueue();
				return;
			}
			case 24: {
				// Weak keys let an entry go once its key is no longer strongly reachable; the
				// wrappers synchronize single calls, and failAll still locks them while copying.
				this.first = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
				this.second = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
				return;
			}
			case 27: {
				this.first = new SparseIntArray();
				this.second = AvailabilityChecker.INSTANCE;
				return;
			}
		}
	}
}
