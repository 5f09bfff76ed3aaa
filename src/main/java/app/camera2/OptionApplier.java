package app.camera2;

import futures.Completer;
import futures.Resolver;

/**
 * Holds a control and a kind fixed at construction; each call only queues work on the control's
 * executor and returns the operation's name.
 */
public final class OptionApplier implements Resolver {
    public final int kind;
    public final CaptureOptionsControl controller;

    public OptionApplier(CaptureOptionsControl controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    // Kind 0 adds capture request options, any other kind clears them; both run the update on the control's executor.
    @Override
    public final Object applyOptions(Completer options) {
        switch (kind) {
            case 0:
                controller.executor.execute(new OptionUpdateTask(controller, options, 0));
                return "addCaptureRequestOptions";
            default:
                controller.executor.execute(new OptionUpdateTask(controller, options, 1));
                return "clearCaptureRequestOptions";
        }
    }
}
