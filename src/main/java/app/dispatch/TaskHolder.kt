/*
 * Packs many unrelated callback, factory and listener interfaces into one class: each constructor
 * stores an integer in ORDINAL and a target object in field, and the branching methods (apply,
 * accept, get, test) pick their behavior from ORDINAL. Most other methods cast field to the one
 * type they expect and forward to it. Each entry point therefore works only on a holder built with
 * a matching target, and a wrong pairing fails with ClassCastException at the cast. field is the
 * only mutable state: onListen replaces it and onCancel clears it, so later casts see whichever
 * value was set last.
 */
package app.dispatch

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.util.Log

import androidx.camera.core.impl.A_2
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.z_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import ble.ClientProvider
import ble.ConnectionState
import ble.DeviceConnection
import ble.DeviceModule
import ble.GattConnector

import binder.BaseProxy
import binder.ParcelWriter

import checks.Checks

import concurrency.AwaitContinuation
import concurrency.CancellableContinuation
import concurrency.Deferred
import concurrency.DisposeOnCancel
import concurrency.Failure
import concurrency.Incomplete
import concurrency.ResumeAwaitOnCompletion
import concurrency.States

import config.ConfigOptions

import configs.ConfigDefaults

import connection.ConnectionContext
import connection.GattCallback
import connection.Mapping
import connection.NotificationHub
import connection.Operation
import connection.OperationQueue
import connection.OperationSource
import connection.QueueAdapter

import coroutines.ContinuationFrame

import di.BondProvider

import disposables.Disposables

import engine.MessageDispatcher

import storage.EventStore
import events.OperationQueueProvider
import events.SchemaDefaults
import events.SchemaManager

import factory.Factory

import flows.ArraySource
import flows.FlatMapFlow
import flows.SubscriberAdapter

import functions.Predicate

import guard.GuardedWork

import app.dispatch.Provider

import install.DiagnosticsCallback

import lambdas.Transform

import logging.ClientSupplier
import logging.Logger

import mappers.Mapper

import messaging.BinaryMessenger
import messaging.BinaryReply
import messaging.EventSink
import messaging.EventSinkWrapper
import messaging.MessageHandler
import messaging.StreamHandler
import messaging.TaskQueueOptions

import observers.Action
import observers.Emitter
import observers.IdentityFunction

import operators.BaseStream
import operators.BufferedStream
import operators.DeferredStream
import operators.EmptyStream
import operators.MappedStream
import operators.SubscribeOnStream
import operators.TransformedStream

import payload.LogPayload

import platform.ContextHolder

import reactive.Flow
import reactive.Publisher
import reactive.Source
import reactive.Stream
import reactive.StreamSource
import reactive.Transformer

import remote.RemoteCall

import reporting.ReportingClient
import reporting.ReportingService

import results.BondState
import results.Condition
import results.DescriptorResult
import results.ResultObserver

import runnables.MainRunnable

import scheduling.Scheduler

import schedulers.Schedulers

import session.ConnectionSession
import session.SessionTask

import signin.ApiClient
import signin.Request
import signin.ResultCallback
import signin.ServiceClient
import signin.ServiceProxy

import sources.Deferral
import sources.SourceOp

import store.LocalStore
import store.StoreState
import store.UpdateMessage

import supply.Supplier

import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskImpl
import tasks.TaskSource

import update.UpdateBlock

import util.Continuations
import util.ErrorReporter

import visitors.OptionVisitor

import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose callback holder: [ORDINAL] selects what each entry point does and
 * [field] holds the object it works on.
 */
class TaskHolder : GuardedWork,
    Provider,
    Factory,
    Supplier,
    Transformer,
    DiagnosticsCallback,
    Predicate,
    StreamHandler,
    RemoteCall,
    BinaryMessenger,
    o_2,
    SuccessListener,
    FailureListener,
    CancelListener {

    /**
     * Chooses the branch in apply, accept, get and test. In the ordinal-only constructor it also
     * chooses the initial value of field.
     */
    val ORDINAL: Int
    /**
     * Untyped target that the methods cast on use. It is a var because onListen and onCancel
     * overwrite it after construction.
     */
    var field: Any?

    constructor(ordinal: Int, target: Any?) {
        ORDINAL = ordinal
        field = target
    }

    /**
     * Builds default TaskQueueOptions and lets the dispatcher in field create the queue, so field
     * must hold a MessageDispatcher.
     */
    override fun makeBackgroundTaskQueue(): ConfigOptions {
        val options = TaskQueueOptions()
        return (field as MessageDispatcher).makeBackgroundTaskQueue(options)
    }

    /**
     * The single-letter option methods here and below hand this holder and their arguments to
     * ConfigDefaults and return its answer unchanged.
     */
    override fun B(option: androidx.camera.core.impl.c_2?): Set<*>? {
        return ConfigDefaults.getPriorities(this, option)
    }

    override fun L(): A_2 {
        return T_2.L
    }

    /** Deletes the stored events that are older than the configured maximum age. */
    override fun execute(): Any? {
        val store = field as EventStore
        // Rows strictly older than the cutoff go. For example, clock 1,000,000 ms minus maxAgeMs
        // 600,000 gives cutoff 400,000, which deletes a row at 399,999 but keeps one at exactly
        // 400,000.
        val cutoff = store.clock.getTime() - store.config.maxAgeMs
        val database: SQLiteDatabase = store.getDatabase()
        // If delete throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the transaction back and the exception propagates to the caller.
        database.beginTransaction()
        val delete: Int
        try {
            delete = database.delete("events", "timestamp_ms < ?", arrayOf(cutoff.toString()))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Returns the number of deleted rows, which is 0 when nothing is older than the cutoff.
        return delete
    }

    override fun apply(stream: Stream?): StreamSource? {
        when (ORDINAL) {
            // Ordinal 8 buffers the stream, then flat-maps through Mapping(5, this) with
            // Integer.MAX_VALUE concurrency, so every inner stream is subscribed without limit.
            8 -> {
                val operation = Operation(5)
                val bufferSize = Flow.BUFFER_SIZE
                // Rejects a non-positive buffer size before the buffered stream is built.
                Checks.verifyPositive("bufferSize", bufferSize)
                return BufferedStream(stream, operation, bufferSize, 1).flatMap(Mapping(5, this), Integer.MAX_VALUE)
            }
            else -> {
                // Every other ordinal maps each item one to one through Mapping(6, this).
                val mapping = Mapping(6, this)
                return MappedStream(stream, mapping, 2)
            }
        }
    }

    override fun accept(client: Any?, source: Any?) {
        when (ORDINAL) {
            // Ordinal 11 sends a one-way transaction with code 1 and no reply parcel, so transact
            // returns without waiting for the remote side. The task is then completed with null,
            // which marks that the call was dispatched, not that it was handled.
            11 -> {
                val apiClient: com.google.android.gms.common.internal.a_2 = client as ReportingClient
                val completion = source as TaskSource
                val proxy: BaseProxy = apiClient.q() as ReportingService
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.descriptor)
                ParcelWriter.writeParcelable(parcel, field as LogPayload)
                try {
                    // The finally block recycles the parcel even if transact throws; in that case
                    // setResult below never runs and the task stays incomplete.
                    proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
                } finally {
                    parcel.recycle()
                }
                completion.task.setResult(null)
                return
            }
            else -> {
                // The default branch does not complete the task itself. It passes a ResultCallback
                // wrapping the completion source as a binder, so the task is finished only when
                // that callback is invoked.
                val apiClient: com.google.android.gms.common.internal.a_2 = client as ServiceClient
                val completion = source as TaskSource
                val callback = ResultCallback(completion, 1)
                val proxy: BaseProxy = apiClient.q() as ServiceProxy
                val request = field as Request
                val parcel = Parcel.obtain()
                // Arguments are written in a fixed order: token, callback binder, request, then a
                // null binder. The receiving side must read them in the same order.
                parcel.writeInterfaceToken(proxy.descriptor)
                ParcelWriter.writeBinder(parcel, callback)
                ParcelWriter.writeParcelable(parcel, request)
                parcel.writeStrongBinder(null)
                proxy.transactOneWay(parcel, 2)
                return
            }
        }
    }

    /**
     * onCanceled, onFailure and onSuccess all count down the latch in field. With the count of 1
     * set by ordinal 28, the first outcome of any kind releases a waiting thread.
     */
    override fun onCanceled() {
        (field as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception?) {
        (field as CountDownLatch).countDown()
    }

    override fun U(option: androidx.camera.core.impl.c_2?): z_2? {
        return ConfigDefaults.getOptionPriority(this, option)
    }

    override fun V(option: androidx.camera.core.impl.c_2?, defaultValue: Any?): Any? {
        return ConfigDefaults.retrieveOptionOrDefault(this, option, defaultValue)
    }

    /**
     * field must be an ActionHolder whose target is a TaskImpl, which this completes with a null
     * result.
     */
    fun completeTask() {
        ((field as ActionHolder).target as TaskImpl).trySetResult(null)
    }

    /**
     * The isEmpty check reads the list without locking and returns a shared immutable empty list.
     * A non-empty list is copied while holding its own monitor, so callers can iterate the copy
     * without the lock.
     */
    fun snapshot(): List<*> {
        if ((field as ArrayList<*>).isEmpty()) {
            return Collections.emptyList<Any?>()
        }
        synchronized(field as ArrayList<*>) {
            return ArrayList<Any?>(field as ArrayList<*>)
        }
    }

    /**
     * Posts to the main looper rather than running inline, so the runnable executes later on the
     * main thread even when called from it.
     */
    fun postToMainThread(map: Map<*, *>?) {
        Handler(Looper.getMainLooper()).post(MainRunnable(0, this, map))
    }

    /**
     * Subscribes the emitter first, then publishes CONNECTING, then opens GATT. The observer is
     * therefore attached before any GATT callback or error can arrive. The merged flow combines a
     * zero-delay timer on the context scheduler with the GATT error source, and the identity
     * function flattens both into one flow.
     */
    fun connect(emitter: Emitter) {
        val session = field as ConnectionSession
        val sessionTask = SessionTask(session, 1)
        val action = Action(3, sessionTask)
        val context: ConnectionContext = session.context
        val unit = TimeUnit.SECONDS
        val scheduler: Publisher = context.scheduler
        val timer = context.timeSource.timer(0L, unit, scheduler)
        val mapper = Mapper(8)
        val mapped = TransformedStream(timer, mapper, 2)
        val sources = arrayOf<Source>(SourceOp(1, action, mapped), context.gattEvents.errors.asSource())
        val arraySource = ArraySource(0, sources)
        val flow: Flow = FlatMapFlow(arraySource, IdentityFunction.INSTANCE, Flow.BUFFER_SIZE)
        val observer = ResultObserver(emitter, 0)
        try {
            flow.subscribe(SubscriberAdapter(observer))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            val wrapped: Throwable = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        // Links the observer's disposal to the emitter.
        Disposables.attach(emitter, observer)
        val state = ConnectionState.CONNECTING
        session.stateRelay.relay.accept(state)
        val connector: GattConnector = session.connector
        val device: BluetoothDevice = session.device
        val callback: GattCallback = context.gattCallback
        val sdkInt = Build.VERSION.SDK_INT
        val autoConnect = session.autoConnect
        var gatt: BluetoothGatt?
        if (sdkInt < 24 && autoConnect) {
            try {
                Logger.info("Trying to connectGatt using reflection.")
                val iBluetoothGatt = GattConnector.getBluetoothGatt(GattConnector.getBluetoothManager())
                if (iBluetoothGatt == null) {
                    Logger.warn("Couldn't get iBluetoothGatt object")
                    gatt = connector.connect(callback, device, true)
                } else {
                    gatt = connector.createGattViaReflection(iBluetoothGatt, device)
                    if (gatt == null) {
                        Logger.warn("Couldn't create BluetoothGatt object")
                        gatt = connector.connect(callback, device, true)
                    } else if (!GattConnector.connectViaReflection(gatt, callback)) {
                        Logger.warn("Connection using reflection failed, closing gatt")
                        gatt.close()
                    }
                }
            } catch (e: Exception) {
                // Only these reflection-related exceptions fall back to the normal connect; any
                // other exception propagates out of connect.
                if (e !is NoSuchMethodException && e !is IllegalAccessException && e !is IllegalArgumentException &&
                    e !is InvocationTargetException && e !is InstantiationException && e !is NoSuchFieldException
                ) {
                    throw e
                }
                Logger.log(5, e, "Error while trying to connect via reflection")
                gatt = connector.connect(callback, device, true)
            }
        } else {
            // From API 24 on, or without autoConnect, connects directly using the session's own
            // autoConnect flag.
            gatt = connector.connect(callback, device, autoConnect)
        }
        val gattRef = session.gattHolder.ref
        // Stores gatt only while the reference is empty. The empty loop ends once the
        // compare-and-set succeeds or another thread has stored a non-null value. For example, if
        // the ref already holds G1, the compare-and-set fails, get() is non-null, and the new gatt
        // is not stored.
        while (!gattRef.compareAndSet(null, gatt) && gattRef.get() == null) {
        }
    }

    /** Queues an update of the store and waits for its acknowledgement. */
    fun updateData(transform: Transform?, frame: ContinuationFrame): Any? {
        // The message carries the block, the acknowledgement Deferred, the current store state and
        // the caller's coroutine context. The actor completes ack after it handles the message.
        val block = UpdateBlock(transform, null)
        val store = field as LocalStore
        val ack = Deferred(true)
        ack.initParentJob(null)
        val state = store.stateFlow.getValue() as StoreState
        val context = frame.context
        val message = UpdateMessage(block, ack, state, context)
        store.actor.offer(message)
        var result: Any?
        while (true) {
            val current = ack.getState()
            if (current !is Incomplete) {
                if (current is Failure) {
                    throw current.cause
                }
                result = States.unboxState(current)
                break
            }
            if (ack.startInternal(current) < 0) {
                continue
            }
            // Otherwise a cancellable continuation is resumed when ack completes. Cancelling it
            // disposes the completion handler, and getResult's value is returned as is.
            val continuation: CancellableContinuation = AwaitContinuation(Continuations.intercepted(frame), ack)
            continuation.initCancellability()
            val handle = ack.invokeOnCompletion(false, true, ResumeAwaitOnCompletion(1, continuation))
            continuation.invokeOnCancellation(DisposeOnCancel(handle))
            result = continuation.getResult()
            break
        }
        return result
    }

    /**
     * This two-argument overload and send below pass null for the task queue and the reply,
     * respectively.
     */
    override fun setMessageHandler(channel: String?, handler: MessageHandler?) {
        (field as MessageDispatcher).setMessageHandler(channel, handler, null)
    }

    override fun c(option: androidx.camera.core.impl.c_2?): Any? {
        return ConfigDefaults.retrieveOption(this, option)
    }

    override fun onSuccess(result: Any?) {
        (field as CountDownLatch).countDown()
    }

    override fun e(visitor: OptionVisitor?) {
        ConfigDefaults.findOptions(this, visitor)
    }

    override fun get(): Any? {
        when (ORDINAL) {
            1 -> {
                // Ordinal 1 builds a SchemaManager for the current schema version from the
                // holder's context.
                val context = (field as ContextHolder).context
                return SchemaManager(SchemaDefaults.VERSION.get() as Int, context, "com.google.android.datatransport.events")
            }
            2 -> {
                val intValue = Build.VERSION.SDK_INT
                val bondState = (field as BondProvider).get() as BondState
                val stream: BaseStream
                // Below API 23, the stream just starts with true. From API 23 on, a deferred
                // stream over the bond state is subscribed and observed on the background
                // scheduler. The bond state is fetched in both cases.
                if (intValue < 23) {
                    stream = EmptyStream.INSTANCE.startWith(true)
                } else {
                    val holder = ActionHolder(12, bondState)
                    val deferral = Deferral(3, holder)
                    val deferred = DeferredStream(deferral, 0)
                    val scheduler: Scheduler = Schedulers.BACKGROUND
                    Checks.requireNonNull(scheduler, "scheduler is null")
                    stream = SubscribeOnStream(deferred, scheduler, 0).runOn(scheduler)
                }
                return stream
            }
            3 -> {
                val module = field as DeviceModule
                return DeviceConnection(module.primary, module.secondary)
            }
            4 -> {
                val queue = (field as OperationQueueProvider).get() as OperationQueue
                return QueueAdapter(queue)
            }
            5 -> {
                (field as ClientSupplier).get()
                return NotificationHub()
            }
            6 -> {
                val operationSource = (field as Mapper).get() as OperationSource
                return OperationQueue(operationSource, 1)
            }
            else -> {
                (field as ClientProvider).get()
                return ConfigOptions(9)
            }
        }
    }

    override fun send(channel: String?, message: ByteBuffer?, reply: BinaryReply?) {
        (field as MessageDispatcher).send(channel, message, reply)
    }

    override fun k(): Set<*>? {
        return ConfigDefaults.listOptions(this)
    }

    override fun m(option: androidx.camera.core.impl.c_2?): Boolean {
        return ConfigDefaults.containsOption(this, option)
    }

    override fun onResultReceived(code: Int, data: Serializable?) {
        // Codes not listed give an empty message, which is still logged.
        val message: String = when (code) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the profile-not-found, IO and parse codes are logged as errors, with data cast to
        // Throwable; any other data type there throws ClassCastException. Every code is then set
        // on the receiver.
        if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code != ProfileInstaller.RESULT_IO_EXCEPTION && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (field as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onCancel(arguments: Any?) {
        // Clearing field makes later casts of it see null until onListen sets a new sink.
        field = null
    }

    override fun onListen(arguments: Any?, sink: EventSink?) {
        // Stores the sink so later events can reach the listener.
        field = sink as EventSinkWrapper?
    }

    override fun setMessageHandler(channel: String?, handler: MessageHandler?, taskQueue: ConfigOptions?) {
        (field as MessageDispatcher).setMessageHandler(channel, handler, taskQueue)
    }

    override fun test(value: Any?): Boolean {
        when (ORDINAL) {
            // Ordinal 13 matches results whose descriptor equals the one in field, using Kotlin
            // ==, so two nulls also match. Every other ordinal returns true while the condition is
            // not yet met.
            13 -> return (value as DescriptorResult).descriptor as BluetoothGattDescriptor? == field as BluetoothGattDescriptor?
            else -> return !(field as Condition).isMet()
        }
    }

    override fun send(channel: String?, message: ByteBuffer?) {
        (field as MessageDispatcher).send(channel, message, null)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun z(option: androidx.camera.core.impl.c_2?, priority: z_2?): Any? {
        return ConfigDefaults.retrieveOptionWithPriority(this, option, priority)
    }

    /**
     * The flag is not used; field starts as null.
     */
    constructor(ordinal: Int, flag: Boolean) {
        ORDINAL = ordinal
        field = null
    }

    constructor(client: ApiClient?, request: Request?) {
        // Ordinal is fixed at 15 and only the request is kept; the client argument is not stored.
        ORDINAL = 15
        field = request
    }

    constructor(ordinal: Int) {
        ORDINAL = ordinal
        // Ordinals 17, 24, 25, 27 and 28 create their own initial target: the list used by
        // snapshot, a locked holder, a new object, an ActionHolder(26) and the single-count latch
        // used by the task listeners. Any other ordinal gets an empty PriorityBlockingQueue.
        when (ordinal) {
            17 -> {
                field = ArrayList<Any?>()
            }
            24 -> {
                val lock = Any()
                field = androidx.camera.core.impl.d_2(lock)
            }
            25 -> {
                field = androidx.lifecycle.z_2()
            }
            27 -> field = ActionHolder(26)
            28 -> field = CountDownLatch(1)
            else -> field = PriorityBlockingQueue<Any?>()
        }
    }
}
