package outcome;

/** The value a completer is set to. */
public interface Outcome {
}
