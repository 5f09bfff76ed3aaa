/*
 * Gathers several small callback roles into one class: passing a stage through unchanged, logging
 * a fixed message for any object, choosing a module version, answering channel calls with null,
 * spotting an unavailable adapter error, and building objects on demand. Only get() depends on the
 * kind field, which the constructors set; the other methods behave the same for every kind.
 */
package app.bluetooth;

import results.EmptyResult;
import results.Result;
import results.ResultFactory;

import logging.Logger;

import providers.NetworkProvider;

import modules.Selection;

import util.Preconditions;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Build;

import androidx.camera.core.impl.a0;

import camera.StateListener;

import channels.ChannelCall;
import channels.ChannelCallHandler;
import channels.ChannelResult;

import java.util.concurrent.Executors;

import filters.Filter;

import pipeline.InputStage;
import pipeline.Stage;
import pipeline.StageMapper;

import threads.ExecutorWrapper;

import handlers.ValueHandler;
import handlers.StateHandler;

public final class BluetoothComponentFactory implements Filter, ResultFactory, ValueHandler, StateHandler, StageMapper, modules.SelectionPolicy, ChannelCallHandler, StateListener, callbacks.Callback {
    /**
     * Set only by the constructors; kinds without a case of their own in get(), such as 3, 5, 6 or
     * the 10 from the Configuration constructor, fall to the default branch.
     */
    public int kind;

    @Override
    public Stage passThrough(InputStage inputValue) {
        return inputValue;
    }

    @Override
    public void onUpdate(a0 diff) {
    }

    @Override
    public void accept(Object obj) {
        Logger.log("An exception received, indicating that the adapter has became unusable.");
    }

    @Override
    public Selection loadModule(Context context, String name, modules.VersionSource loader) {
        // The local version wins: a nonzero local version sets choice to -1 and the remote source
        // is never asked. Only a local version of 0 leads to fetching the remote one, and a
        // nonzero remote sets choice to 1. Example: local 0 and remote 7 give remoteVersion 7 and
        // choice 1; if both are 0, choice keeps the value Selection starts with.
        Selection result = new Selection();
        int localVersion = loader.getLocalVersion(context, name);
        result.localVersion = localVersion;
        if (localVersion != 0) {
            result.choice = -1;
        } else {
            int remoteVersion = loader.getRemoteVersion(context, name, true);
            result.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                result.choice = 1;
            }
        }
        return result;
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    @Override
    public Result call() {
        return new EmptyResult();
    }

    @Override
    public void onPowerChanged(boolean newState) {
    }

    @Override
    public Object get() {
        // Every call builds a new object, so kind 0 and the default branch start a fresh
        // single-thread executor each time.
        switch (this.kind) {
            case 0:
                return new ExecutorWrapper(1, Executors.newSingleThreadExecutor());
            case 1:
                net.NetworkClient network = new net.NetworkClient();
                return new NetworkProvider(network);
            case 2:
                byte[] value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                Preconditions.checkNotNull(value);
                return value;
            case 3:
            case 5:
            case 6:
            default:
                return new ExecutorWrapper(1, Executors.newSingleThreadExecutor());
            case 4:
                return new factories.DefaultFactory();
            case 7:
                clients.Client client = (clients.Client) factories.Registry.clientSupplier.get();
                return new holders.ClientHolder(client);
            case 8:
                return new platform.SdkVersion(Build.VERSION.SDK_INT);
        }
    }

    @Override
    public void onMethodCall(ChannelCall call, ChannelResult result) {
        ((replies.ChannelReply) result).send(null);
    }

    @Override
    public boolean test(Object obj) {
        // A non-Throwable argument makes the cast throw ClassCastException; null passes the cast
        // and fails the instanceof check, so the result is false.
        Throwable exception = (Throwable) obj;
        return exception instanceof adapter.AdapterException && ((adapter.AdapterException) exception).reason == adapter.ErrorCode.UNAVAILABLE;
    }

    public BluetoothComponentFactory(int i, Object obj) {
        this.kind = i;
    }

    public BluetoothComponentFactory(setup.Configuration configuration) {
        this.kind = 10;
    }

    public BluetoothComponentFactory(int i) {
        this.kind = i;
    }
}
