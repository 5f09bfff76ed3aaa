/*
 * Uses direct executors (Runnable::run) so every step finishes before the next print; it asserts
 * nothing, and its only output is the printed lines.
 */
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bluetooth.BluetoothComponentFactory;
import app.camera2.CaptureOptionsControl;
import app.camera2.OptionApplier;
import app.lookup.CodeTableLarge;
import camera.CameraController;
import futures.Completer;
import modules.Selection;
import modules.VersionSource;
import outcome.Outcome;
import threads.SerialExecutor;
import util.IdPair;

/** The README's example: calls a table lookup, the component factory and the camera options, and prints the answers. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        long code = IdPair.pack(4292, 33110);
        // binarySearch needs SORTED_CODES in ascending order; a non-negative index means the
        // packed pair is present.
        System.out.println("4292/33110 listed: " + (java.util.Arrays.binarySearch(CodeTableLarge.SORTED_CODES, code) >= 0));

        BluetoothComponentFactory factory = new BluetoothComponentFactory(8);
        // Kind 8 is expected to give an SdkVersion; the factory test pins its value at 35.
        System.out.println("get() of kind 8: SdkVersion " + ((platform.SdkVersion) factory.get()).value);
        // Local 0 and remote 12 steer the choice: the factory test shows that no local version
        // with a positive remote gives choice 1 and reports that remote version, so 1 and 12 are
        // expected here.
        Selection selection = factory.loadModule(RuntimeEnvironment.getApplication(), "scanner", new VersionSource() {
            @Override
            public int getLocalVersion(Context context, String name) {
                return 0;
            }

            @Override
            public int getRemoteVersion(Context context, String name, boolean forceStaging) {
                return 12;
            }
        });
        System.out.println("loadModule: choice " + selection.choice + ", remote version " + selection.remoteVersion);

        // Both executors are direct, so the option update runs inside applyOptions instead of
        // waiting in a queue as it does in CaptureOptionsControlTest.
        CaptureOptionsControl control = new CaptureOptionsControl(new CameraController(Runnable::run), new SerialExecutor(Runnable::run));
        // Accepts every outcome; setException prints a message, which would show if newer options
        // canceled these.
        Completer options = new Completer() {
            @Override
            public boolean set(Outcome outcome) {
                return true;
            }

            @Override
            public boolean setException(Throwable error) {
                System.out.println("earlier options failed: " + error.getMessage());
                return true;
            }
        };
        // For kind 0 the control test expects the name "addCaptureRequestOptions" back.
        System.out.println("applyOptions: " + new OptionApplier(control, 0).applyOptions(options));
        // The snapshot stores the current Completer's hashCode under TAG_OPTION, so the two
        // printed numbers should match.
        System.out.println("snapshot tag: " + control.getOptionsSnapshot().options.c(request.CaptureSettings.TAG_OPTION)
                + " (options hash " + options.hashCode() + ")");
    }
}
