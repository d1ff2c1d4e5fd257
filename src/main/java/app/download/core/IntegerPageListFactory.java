/*
 * Turns the keyframe list held by BaseDataSourceFactory into an IntegerEvaluator; each
 * createAnimation call builds a new evaluator over that same field.
 */
package app.download.core;

import java.util.List;

public class IntegerPageListFactory extends BaseDataSourceFactory<Integer, Integer> {
    public IntegerPageListFactory(List<Keyframe2<Integer>> list) {
        super(list);
    }

    @Override
    public AnimationValue<Integer, Integer> createAnimation() {
        return new IntegerEvaluator(this.keyframes);
    }
}
