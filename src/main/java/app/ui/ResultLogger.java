package app.ui;

import android.util.Log;

import com.sollerio.trustthread.utils.Resources;

/**
 * Logs each emitted state under the "@@@" tag. Empty states are not logged.
 */
public final class ResultLogger extends A2.j_2 implements H2.p_2 {
    public Object result;

    public ResultLogger(int i, y2.e continuation) {
        super(i, continuation);
    }

    @Override
    public final y2.e create(Object obj, y2.e completion) {
        // create always passes 2, whatever value this instance was built with.
        ResultLogger resultLogger = new ResultLogger(2, completion);
        resultLogger.result = obj;
        return resultLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultLogger) create((Resources) obj, (y2.e) obj2)).invokeSuspend(t2.u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z2.a coroutineSuspended = z2.a.COROUTINE_SUSPENDED;
        h3.l_2.i(obj);
        Resources result = (Resources) this.result;
        if (!(result instanceof Resources.Empty)) {
            if (result instanceof Resources.Error) {
                Log.d("@@@", "onCreate: " + result.getError());
            } else if (result instanceof Resources.Loading) {
                Log.d("@@@", "onCreate: Loading");
            } else if (result instanceof Resources.Success) {
                Log.d("@@@", "onCreate: success");
            }
        }
        return t2.u_2.a;
    }
}
