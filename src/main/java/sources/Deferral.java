/*
 * get casts the holder's target to BondState and returns its bonded flag, boxed.
 */
package sources;

import app.dispatch.ActionHolder;
import results.BondState;

public record Deferral(int kind, ActionHolder holder) {
    public Object get() {
        return ((BondState) holder.target()).isBonded();
    }
}
