package app.download.core;

// Base of the function objects (FunctionImpl).
public class BaseFunctionImpl {
}
