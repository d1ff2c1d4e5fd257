/*
 * Provides shared no-op instances: one of this holder type and one NoTransition, neither of which
 * adds behaviour of its own.
 */
package app.download.core;

public class TransitionFactories<R> implements ResultTypeHolder<R> {
   public static final TransitionFactories<?> NO_OP_FACTORY = new TransitionFactories<>();
   public static final ResultCallback3<?> NO_OP_TRANSITION = new TransitionFactories.NoTransition<>();

   public static class NoTransition<R> implements ResultCallback3<R> {
   }
}
