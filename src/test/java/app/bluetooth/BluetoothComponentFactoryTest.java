/*
 * Checks BluetoothComponentFactory's roles: what get builds for each kind, how loadModule picks
 * between local and remote module versions, which throwable test accepts, and its callback
 * methods. Every case builds a fresh factory, because the int or Configuration given to the
 * constructor picks the behaviour, and state is never shared between factories. Log output is read
 * back through ShadowLog.
 */
package app.bluetooth;

import static org.junit.Assert.*;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import bluetooth.BluetoothHolder;
import clients.Client;
import factories.DefaultFactory;
import factories.Registry;
import holders.ClientHolder;
import modules.Selection;
import modules.VersionSource;
import pipeline.InputStage;
import platform.SdkVersion;
import providers.NetworkProvider;
import replies.ChannelReply;
import results.EmptyResult;
import threads.ExecutorWrapper;

@RunWith(RobolectricTestRunner.class)
public class BluetoothComponentFactoryTest {

    @Test
    public void getBuildsByKind() throws Exception {
        // Kinds 0, 3, 5, 6, the unlisted 42 and a Configuration-built factory are all expected to
        // give an ExecutorWrapper.
        BluetoothComponentFactory[] executors = {new BluetoothComponentFactory(0), new BluetoothComponentFactory(3),
                new BluetoothComponentFactory(5), new BluetoothComponentFactory(6), new BluetoothComponentFactory(42),
                new BluetoothComponentFactory(new setup.Configuration())};
        for (BluetoothComponentFactory factory : executors) {
            // The latch proves that each wrapper really runs a task, on whatever thread, within
            // five seconds.
            CountDownLatch ran = new CountDownLatch(1);
            ((ExecutorWrapper) factory.get()).execute(ran::countDown);
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        }
        // Two get calls must give two objects, so nothing is cached.
        assertNotSame(executors[0].get(), executors[0].get());
        assertNotNull(((NetworkProvider) new BluetoothComponentFactory(1).get()).client);
        // Kind 2 must return the platform's ENABLE_INDICATION_VALUE array itself, checked by
        // identity rather than by content.
        assertSame(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, new BluetoothComponentFactory(2).get());
        assertTrue(new BluetoothComponentFactory(4).get() instanceof DefaultFactory);
        Client client = (Client) Registry.clientSupplier.get();
        // The static supplier is swapped for one returning a known client, so kind 7's
        // ClientHolder can be checked by identity.
        Registry.clientSupplier = () -> client;
        assertSame(client, ((ClientHolder) new BluetoothComponentFactory(7).get()).client);
        assertEquals(35, ((SdkVersion) new BluetoothComponentFactory(8).get()).value);
    }

    /**
     * Builds a VersionSource from fixed versions and counts remote lookups in remoteAsked[0], so
     * tests can see whether loadModule asked for the remote version at all; the context is null.
     */
    private static Selection load(int local, int remote, int[] remoteAsked) {
        return new BluetoothComponentFactory(0).loadModule(null, "module", new VersionSource() {
            @Override
            public int getLocalVersion(Context context, String name) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String name, boolean forceStaging) {
                remoteAsked[0]++;
                return remote;
            }
        });
    }

    @Test
    public void loadModuleChoosesLocalThenRemote() {
        int[] asked = {0};
        // Local 3 wins over remote 5: choice -1, the local version is reported, and the remote
        // count stays 0 because the remote version is never asked for.
        Selection local = load(3, 5, asked);
        assertEquals(-1, local.choice);
        assertEquals(3, local.localVersion);
        assertEquals(0, asked[0]);
        // With no local version, remote 7 gives choice 1; with neither version, choice is 0.
        Selection remote = load(0, 7, asked);
        assertEquals(1, remote.choice);
        assertEquals(7, remote.remoteVersion);
        assertEquals(0, load(0, 0, asked).choice);
    }

    @Test
    public void testRecognisesOnlyUnavailable() {
        // test must accept only the BluetoothHolder.UNAVAILABLE instance; null and other
        // exceptions, even an IllegalStateException, are rejected.
        BluetoothComponentFactory factory = new BluetoothComponentFactory(0);
        assertTrue(factory.test(BluetoothHolder.UNAVAILABLE));
        assertFalse(factory.test(null));
        assertFalse(factory.test(new IllegalStateException()));
    }

    @Test
    public void callbacksAnswerLogAndPassThrough() {
        BluetoothComponentFactory factory = new BluetoothComponentFactory(0);
        // Starts as "none", so the null read afterwards proves success was called with null rather
        // than skipped.
        Object[] answer = {"none"};
        factory.onMethodCall(new channels.ChannelCall(), new ChannelReply() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }
        });
        assertNull(answer[0]);

        // accept with any object is expected to log the fixed adapter-unusable message as the
        // first entry under Logger.TAG.
        factory.accept(new Object());
        assertEquals("An exception received, indicating that the adapter has became unusable.",
                ShadowLog.getLogsForTag(logging.Logger.TAG).get(0).msg);
        // call must give an EmptyResult, and passThrough must return its argument unchanged.
        assertTrue(factory.call() instanceof EmptyResult);
        InputStage stage = new InputStage() { };
        assertSame(stage, factory.passThrough(stage));
    }
}
