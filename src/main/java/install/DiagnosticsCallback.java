/*
 * Receives a result code with serializable data, and bare diagnostic signals.
 */
package install;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnostic();
}
