package lambdas;

public interface Lambda2 {
    Object invoke(Object data);
}
