/*
 * Base for self-typed builders that hold a transition, which starts as NO_OP_TRANSITION. clone and
 * copy both use Object.clone, a shallow copy, so each copy shares the same transition object; copy
 * returns it through an unchecked cast to CHILD.
 */
package app.download.core;

public abstract class TranscodeBuilder<CHILD extends TranscodeBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    public ResultCallback3<? super TranscodeType> transition = (ResultCallback3<? super TranscodeType>)
            TransitionFactories.NO_OP_TRANSITION;

    @Override
    public Object clone() {
        try {
            return (TranscodeBuilder<CHILD, TranscodeType>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final CHILD copy() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
