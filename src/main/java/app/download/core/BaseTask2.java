package app.download.core;

public abstract class BaseTask2 {

    public TaskHost host;

    public int getFlags() {
        return 536870912;
    }

    public abstract void run();
}
