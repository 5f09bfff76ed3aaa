/*
 * Stream subtype; lambdas in EmptyStream and SubscribeOnStream implement it.
 */
package operators;

import reactive.Stream;

public interface BaseStream extends Stream {}
