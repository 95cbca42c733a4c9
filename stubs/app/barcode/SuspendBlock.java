// Stand-in for the coroutine runtime's base of suspend lambdas: runStep runs the block's body.
package app.barcode;

public abstract class SuspendBlock extends LambdaBase {
    public final ContinuationRef completion;

    protected SuspendBlock(int arity, ContinuationRef completion) {
        super(arity);
        this.completion = completion;
    }

    public abstract Object runStep(Object result);
}
