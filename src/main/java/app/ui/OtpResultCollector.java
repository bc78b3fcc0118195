package app.ui;

import com.sollerio.trustthread.utils.Resources;

import A2.SuspendLambda;
import H2.Function2;
import h3.l_2;
import t2.Unit;
import y2.Continuation;

public final class OtpResultCollector extends SuspendLambda implements Function2 {
    public Object resources;

    public OtpResultCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object resources2, Continuation continuation2) {
        // Each call builds a new instance with arity 2 holding the emitted value, so instances
        // never share resources.
        OtpResultCollector otpResultCollector = new OtpResultCollector(2, continuation2);
        otpResultCollector.resources = resources2;
        return otpResultCollector;
    }

    @Override
    public final Object invoke(Object resources2, Object continuation2) {
        ((OtpResultCollector) create((Resources) resources2, (Continuation) continuation2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l_2.i(obj);
        Resources resources2 = (Resources) this.resources;
        if (!(resources2 instanceof Resources.Empty)) {
            if (!(resources2 instanceof Resources.Error)) {
                if (!(resources2 instanceof Resources.Loading)) {
                    boolean z = resources2 instanceof Resources.Success;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
