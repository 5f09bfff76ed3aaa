/*
 * Carries one completer to CaptureOptionsControl.updateOptions when run; run ignores kind, so
 * tasks built with kind 0 and kind 1 act the same.
 */
package app.camera2;

import futures.Completer;

public final class OptionUpdateTask implements Runnable {
    public final int kind;
    public final CaptureOptionsControl controller;
    public final Completer options;

    public OptionUpdateTask(CaptureOptionsControl controller, Completer options, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.options = options;
    }

    @Override
    public final void run() {
        controller.updateOptions(options);
    }
}
