package app.ui;

import com.sollerio.trustthread.utils.Resources;

/**
 * Collects states without acting on any of them. Every branch returns the same unit value.
 */
public final class IgnoringResultCollector extends A2.j_2 implements H2.p_2 {
    public Object result;

    public IgnoringResultCollector(int i, y2.e continuation) {
        super(i, continuation);
    }

    @Override
    public final y2.e create(Object obj, y2.e continuation) {
        // Each new instance is built with 2, whatever value this one received.
        IgnoringResultCollector resultCollector = new IgnoringResultCollector(2, continuation);
        resultCollector.result = obj;
        return resultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IgnoringResultCollector) create((Resources) obj, (y2.e) obj2)).invokeSuspend(t2.u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z2.a coroutineSuspended = z2.a.COROUTINE_SUSPENDED;
        h3.l_2.i(obj);
        Resources resources = (Resources) this.result;
        if ((resources instanceof Resources.Empty) || (resources instanceof Resources.Error) || (resources instanceof Resources.Loading)) {
            return t2.u_2.a;
        }
        boolean isSuccess = resources instanceof Resources.Success;
        return t2.u_2.a;
    }
}
