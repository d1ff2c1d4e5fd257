/*
 * DeclarationContainer that also exposes a non-null Class through getType.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

public interface TypeProvider extends DeclarationContainer {

    @NotNull Class<?> getType();
}
