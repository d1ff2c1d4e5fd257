package app.download.core;

/** A class or package whose members can be looked up. */
public interface DeclarationContainer {
}
