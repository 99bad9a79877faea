/*
 * Forwards each static call unchanged to another class in the package: h goes to c2_2.a, and every
 * other method goes to d2_2. The letters shift from i onward, so i through m reach d2_2.h through
 * d2_2.l. Return values pass straight back, and nothing is stored.
 */
package yn;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class b2_2 {
    public static final y_2 a(y1_2 job) {
        return d2_2.a(job);
    }

    /**
     * b, e and f take an extra int and Object and pass them as given to the d2_2 methods of the
     * same letter.
     */
    public static y_2 b(y1_2 job, int defaultMask, Object marker) {
        return d2_2.b(job, defaultMask, marker);
    }

    public static final void c(gn.g_2 context, CancellationException exception) {
        d2_2.c(context, exception);
    }

    public static final void d(y1_2 job, String message, Throwable cause) {
        d2_2.d(job, message, cause);
    }

    public static void e(gn.g_2 context, CancellationException exception, int defaultMask, Object marker) {
        d2_2.e(context, exception, defaultMask, marker);
    }

    public static void f(y1_2 job, String message, Throwable cause, int defaultMask, Object marker) {
        d2_2.f(job, message, cause, defaultMask, marker);
    }

    public static final Object g(y1_2 job, gn.d_2<? super cn.t_2> completion) {
        return d2_2.g(job, completion);
    }

    public static final void h(m_2<?> continuation, Future<?> future) {
        c2_2.a(continuation, future);
    }

    public static final e1_2 i(y1_2 job, e1_2 handle) {
        return d2_2.h(job, handle);
    }

    public static final void j(gn.g_2 context) {
        d2_2.i(context);
    }

    public static final void k(y1_2 job) {
        d2_2.j(job);
    }

    public static final y1_2 l(gn.g_2 context) {
        return d2_2.k(context);
    }

    public static final boolean m(gn.g_2 context) {
        return d2_2.l(context);
    }
}
