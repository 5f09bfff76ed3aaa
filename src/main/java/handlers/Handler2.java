package handlers;

public interface Handler2 {
    void accept(Object value);
}
