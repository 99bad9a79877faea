/*
 * Forwards each static call with unchanged arguments and returns the delegate's result: a through
 * d and g go to i_2, while e and f go to h_2. The only letter that changes is g, which maps to
 * i_2.e.
 */
package yn;

public final class g_2 {
    public static final <T> u0_2<T> a(m0_2 scope, gn.g_2 context, o0_2 start,
            nn.p_2<? super m0_2, ? super gn.d_2<? super T>, ? extends Object> block) {
        return i_2.a(scope, context, start, block);
    }

    /**
     * b and d pass their extra int and Object through to i_2.b and i_2.d unchanged.
     */
    public static u0_2 b(m0_2 scope, gn.g_2 context, o0_2 start, nn.p_2 block, int defaultMask, Object marker) {
        return i_2.b(scope, context, start, block, defaultMask, marker);
    }

    public static final y1_2 c(m0_2 scope, gn.g_2 context, o0_2 start,
            nn.p_2<? super m0_2, ? super gn.d_2<? super cn.t_2>, ? extends Object> block) {
        return i_2.c(scope, context, start, block);
    }

    public static y1_2 d(m0_2 scope, gn.g_2 context, o0_2 start, nn.p_2 block, int defaultMask, Object marker) {
        return i_2.d(scope, context, start, block, defaultMask, marker);
    }

    /**
     * Declares InterruptedException, so callers of e and f must handle it; no other method here
     * does.
     */
    public static final <T> T e(gn.g_2 context, nn.p_2<? super m0_2, ? super gn.d_2<? super T>, ? extends Object> block)
            throws InterruptedException {
        return h_2.a(context, block);
    }

    public static Object f(gn.g_2 context, nn.p_2 block, int defaultMask, Object marker) throws InterruptedException {
        return h_2.b(context, block, defaultMask, marker);
    }

    public static final <T> Object g(gn.g_2 context, nn.p_2<? super m0_2, ? super gn.d_2<? super T>, ? extends Object> block,
            gn.d_2<? super T> completion) {
        return i_2.e(context, block, completion);
    }
}
