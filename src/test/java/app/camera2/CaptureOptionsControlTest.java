/*
 * Drives CaptureOptionsControl with executors that only record tasks, so each step can be run by
 * hand and the state between steps inspected. It checks that applied options replace
 * currentOptions, that without an active session an update is only marked pending, and that
 * options replaced while a session is active are failed with a CanceledException. A second case
 * uses direct executors to check the tagged snapshot.
 */
package app.camera2;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import camera.CameraController;
import camera.CameraTask;
import errors.CanceledException;
import futures.Completer;
import outcome.Outcome;
import request.CaptureSettings;
import threads.SerialExecutor;

public class CaptureOptionsControlTest {

    /**
     * Completer that accepts every outcome and keeps the last exception it was given, so a test
     * can see cancellation.
     */
    static final class Options implements Completer {
        Throwable error;

        @Override
        public boolean set(Outcome outcome) {
            return true;
        }

        @Override
        public boolean setException(Throwable error) {
            this.error = error;
            return true;
        }
    }

    @Test
    public void appliedOptionsReplaceAndCancelTheOldOnes() {
        List<Runnable> cameraTasks = new ArrayList<>();
        List<Runnable> pending = new ArrayList<>();
        // cameraTasks collects what the CameraController is asked to run; pending collects the
        // task SerialExecutor dispatches, which the test then runs with remove(0).run().
        CaptureOptionsControl control = new CaptureOptionsControl(new CameraController(cameraTasks::add), new SerialExecutor(pending::add));
        Options c1 = new Options();
        Options c2 = new Options();

        // applyOptions only queues the work: kind 0 answers "addCaptureRequestOptions", and
        // currentOptions stays null until the queued task runs.
        assertEquals("addCaptureRequestOptions", new OptionApplier(control, 0).applyOptions(c1));
        assertNull(control.currentOptions);
        pending.remove(0).run();
        assertSame(c1, control.currentOptions);
        // With no active session the update is only marked pending, and no camera task is sent.
        assertTrue(control.updatePending);
        assertTrue(cameraTasks.isEmpty());

        // Set directly, so the next applied options are sent to the camera at once.
        control.sessionActive = true;
        assertEquals("clearCaptureRequestOptions", new OptionApplier(control, 1).applyOptions(c2));
        // pending again holds exactly one task: the first task's finally found the queue empty, so
        // c2's execute dispatched its own.
        pending.remove(0).run();
        assertSame(c2, control.currentOptions);
        assertFalse(control.updatePending);
        // The camera gets one CameraTask of kind 1, c1 is failed with the replacement message, and
        // c2 is left untouched.
        assertEquals(1, ((CameraTask) cameraTasks.get(0)).kind);
        assertTrue(c1.error instanceof CanceledException);
        assertEquals("Camera2CameraControl was updated with new options.", c1.error.getMessage());
        assertNull(c2.error);
    }

    @Test
    public void snapshotTagsTheCurrentOptions() {
        // Direct executors make updateOptions finish before getOptionsSnapshot reads the state.
        CaptureOptionsControl control = new CaptureOptionsControl(new CameraController(Runnable::run), new SerialExecutor(Runnable::run));
        Options options = new Options();
        control.updateOptions(options);
        CaptureSettings settings = control.getOptionsSnapshot();
        // The snapshot uses template 28 and tags the options with the Completer's hashCode under
        // TAG_OPTION.
        assertEquals(28, settings.template);
        assertEquals(options.hashCode(), settings.options.c(CaptureSettings.TAG_OPTION));
    }
}
