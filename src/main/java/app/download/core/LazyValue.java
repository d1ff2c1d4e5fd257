/*
 * Computes a value on the first getValue call and caches it after that. SharedInstance.INSTANCE
 * serves as the not-yet-computed marker.
 */
package app.download.core;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LazyValue<T> implements ValueProvider2<T>, Serializable {
  public Function0<? extends T> initializer;
  public Object _value;

  @Override
  @NotNull
  public String toString() {
    // toString does not force the value to be computed; the marker still means not initialized.
    boolean initialized = this._value != SharedInstance.INSTANCE;
    return initialized ? String.valueOf(this.getValue()) : StringHelper.getString("");
  }

  public LazyValue(@NotNull Function0<? extends T> initializer) {
    KotlinChecks.checkParameterNotNull(initializer, StringHelper.getString(""));
    this.initializer = initializer;
    this._value = SharedInstance.INSTANCE;
  }

  /**
   * Serialization hook: it computes the value and writes an InitializedValue holding it in place
   * of this object.
   */
  private Object writeReplace() {
    Object value = this.getValue();
    return new InitializedValue(value);
  }

  @Override
  public T getValue() {
    if(this._value == SharedInstance.INSTANCE) {
      Function0<? extends T> init = this.initializer;
      KotlinChecks.checkNotNull(init);
      this._value = init.invoke();
      // The initializer is dropped once used so it can be garbage-collected; the cached value is
      // the only guard from here on.
      this.initializer = null;
    }

    return (T) this._value;

  }
}
