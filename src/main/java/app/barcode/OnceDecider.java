package app.barcode;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * One-time consensus. perform builds a proposal while the value is undecided and installs it with
 * compare-and-set, so only the first successful proposal is stored. Callers that lose the race
 * adopt the stored value, and onDecided always receives the final value.
 */
public abstract class OnceDecider extends AtomicOperation {

    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(OnceDecider.class, Object.class, "_consensus");
    /**
     * Starts as UNDECIDED and changes only once, through consensusUpdater.
     */
    private volatile Object _consensus = SharedHelpers.UNDECIDED;

    // the first proposal stored wins; later callers see the decided value
    @Override
    public final Object perform(Object obj) {
        Object current = consensusUpdater.get(this);
        SentinelSymbol undecided = SharedHelpers.UNDECIDED;
        if (current == undecided) {
            SentinelSymbol proposal = createProposal(obj);
            // The value is read again after createProposal, since another thread may have decided
            // in the meantime.
            current = consensusUpdater.get(this);
            if (current == undecided) {
                do {
                    if (consensusUpdater.compareAndSet(this, undecided, proposal)) {
                        current = proposal;
                        onDecided(obj, current);
                        return current;
                    }
                } while (consensusUpdater.get(this) == undecided);
                current = consensusUpdater.get(this);
            }
        }
        onDecided(obj, current);
        return current;
    }

    public abstract void onDecided(Object affected, Object proposal);

    public abstract SentinelSymbol createProposal(Object affected);
}
